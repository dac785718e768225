/*
 * Keeps a LazyArrayList for the PENDING_QUEUE archive with a DefaultFactory, plus a static reset
 * of SceneManager's tracked state.
 */
package unnamed;

import java.util.List;

public class PendingQueue extends LazyArrayList {

    /**
     * size and capacity compute the same product of the capacity field and a fixed constant, so
     * they always agree.
     */
    @Override
    public int size(short dummy) {
        try {
            return this.capacity * -1530804739;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "anh.n(" + ')');
        }
    }

    public PendingQueue(ConfigRef mode, Language locale, FileStore store, boolean enabled) {
        super(mode, locale, Archive.PENDING_QUEUE, store, new DefaultFactory(), enabled);

        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "anh.<init>(" + ')');
        }
    }

    @Override
    public int capacity() {
        return this.capacity * -1530804739;
    }

    /**
     * Replaces SceneManager.cache8 with a new NodeTable of 8, sets the cursor back to 0, then
     * resets each entity. The list cast is unchecked, so a non-Widget2 element throws
     * ClassCastException partway through, after earlier elements were already reset.
     */
    public static void resetTracked(int dummy) {
        try {
            SceneManager.cache8 = new NodeTable(8);
            SceneManager.cacheCursor = 0;
            for (Widget2 request : (List<Widget2>) SceneManager.entities) {
                request.reset();
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "anh.g(" + ')');
        }
    }
}

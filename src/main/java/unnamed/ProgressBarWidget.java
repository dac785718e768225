/*
 * Keeps a SpriteCache for the PROGRESS_BAR archive whose ProgressCounter loader is used through
 * SyncBuffer casts. Each override runs a base SpriteCache step and then a SyncBuffer call:
 * removals queue the index, flushes clear the queue, and clears drain one item.
 */
package unnamed;

public class ProgressBarWidget extends SpriteCache {

    public ProgressBarWidget(ConfigRef mode, Language locale, FileStore store, FileStore sourceStore) {
        super(mode, locale, store, Archive.PROGRESS_BAR, 64, new ProgressCounter(sourceStore));

        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ane.<init>(" + ')');
        }
    }

    /**
     * setTarget and setOpacity both pass the value to setLimitAndReset, so they change the same
     * limit. Only setTarget wraps failures, and its int argument is ignored.
     */
    public void setTarget(int limit, int dummy) {
        try {
            ((SyncBuffer) this.loader).setLimitAndReset(limit, -655764302);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ane.f(" + ')');
        }
    }

    public void setOpacity(int limit) {
        ((SyncBuffer) this.loader).setLimitAndReset(limit, 2055360742);
    }

    /**
     * discard, evict and removeEntry do the same thing: remove the index from the base cache, then
     * queue it on the loader with an identical constant.
     */
    @Override
    public void discard(int index) {
        super.removeEntry(index, (short) 255);
        ((SyncBuffer) this.loader).queueEntry(index, -1441242538);
    }

    @Override
    public void evict(int index) {
        super.removeEntry(index, (short) 255);
        ((SyncBuffer) this.loader).queueEntry(index, -1441242538);
    }

    /**
     * clearEntries and flush both flush the base cache and then clear the loader's queue.
     */
    @Override
    public void clearEntries() {
        super.flush((byte) 2);
        ((SyncBuffer) this.loader).clearQueue((byte) 8);
    }

    /**
     * clearCache and clearAll both clear the base cache and then call drainOne exactly once.
     */
    @Override
    public void clearCache() {
        super.clearAll(952157072);
        ((SyncBuffer) this.loader).drainOne(1172039623);
    }

    @Override
    public void removeEntry(int index, short dummy) {
        try {
            super.removeEntry(index, (short) 255);
            ((SyncBuffer) this.loader).queueEntry(index, -1441242538);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ane.m(" + ')');
        }
    }

    @Override
    public void flush(byte dummy) {
        try {
            super.flush((byte) 80);
            ((SyncBuffer) this.loader).clearQueue((byte) 8);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ane.l(" + ')');
        }
    }

    @Override
    public void clearAll(int dummy) {
        try {
            super.clearAll(-704699465);
            ((SyncBuffer) this.loader).drainOne(627289283);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ane.h(" + ')');
        }
    }
}

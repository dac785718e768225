/*
 * Keeps a SpriteCache for the GRID_WIDGET archive whose loader is a SpriteContext over the source
 * store, and the loader casts match that object. Each override pairs a base SpriteCache step with
 * a SpriteContext call: removals go with setValue(index), clears with setFlag and flushes with
 * clearValue. Resizes reset the base cache at an index and then move the loader to a slot.
 */
package unnamed;

public class GridWidget extends SpriteCache {

    /**
     * These match the 64 passed to the base and to SpriteContext, but the constructor uses
     * literals, so changing them alters neither.
     */
    public static final int ROW_HEIGHT = 64;
    public static final int COLUMN_WIDTH = 64;

    public GridWidget(ConfigRef mode, Language locale, FileStore store, FileStore sourceStore) {
        super(mode, locale, store, Archive.GRID_WIDGET, 64, new SpriteContext(sourceStore, 64));

        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ank.<init>(" + ')');
        }
    }

    /**
     * setRange, layoutItems and setSize all resize the same way: reset the base cache at index,
     * then set the loader's slot. Only layoutItems wraps RuntimeExceptions, and its last int is
     * ignored.
     */
    public void setRange(int index, int slot) {
        super.resetCache(index, (byte) 13);
        ((SpriteContext) this.loader).setSlot(slot, 1178774818);
    }

    /**
     * evict, removeEntry and discard share one path: drop the index from the base cache, then
     * record it on the loader with setValue.
     */
    @Override
    public void evict(int index) {
        super.removeEntry(index, (short) 255);
        ((SpriteContext) this.loader).setValue(index, 1408976975);
    }

    @Override
    public void removeEntry(int index, short dummy) {
        try {
            super.removeEntry(index, (short) 255);
            ((SpriteContext) this.loader).setValue(index, 1495187889);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ank.m(" + ')');
        }
    }

    /**
     * clearAll and clearCache both run the base clearAll and then set the loader's flag; the int
     * argument is ignored.
     */
    @Override
    public void clearAll(int dummy) {
        try {
            super.clearAll(101725551);
            ((SpriteContext) this.loader).setFlag(2143077581);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ank.h(" + ')');
        }
    }

    @Override
    public void clearCache() {
        super.clearAll(929801474);
        ((SpriteContext) this.loader).setFlag(2031156778);
    }

    public void layoutItems(int index, int slot, int dummy) {
        try {
            super.resetCache(index, (byte) 55);
            ((SpriteContext) this.loader).setSlot(slot, 937083660);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ank.f(" + ')');
        }
    }

    @Override
    public void discard(int index) {
        super.removeEntry(index, (short) 255);
        ((SpriteContext) this.loader).setValue(index, 1490757618);
    }

    /**
     * flush and clearEntries both flush the base cache and then clear the loader's value.
     */
    @Override
    public void flush(byte dummy) {
        try {
            super.flush((byte) -109);
            ((SpriteContext) this.loader).clearValue(-928149722);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ank.l(" + ')');
        }
    }

    @Override
    public void clearEntries() {
        super.flush((byte) 61);
        ((SpriteContext) this.loader).clearValue(-1169174858);
    }

    // The world map's reset (Category2.resetState) name for the one (size, slot, dummy) resize, layoutItems.
    public void setSize(int index, int slot, int dummy) { this.layoutItems(index, slot, dummy); }
}

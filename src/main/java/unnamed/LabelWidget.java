/*
 * Keeps a SpriteCache for the LABEL_WIDGET archive, built with 256 and a LabelSource loader. Each
 * override runs a base SpriteCache step and then a ResourceCache3 call: removals call
 * touchCaches(index), clears call flushCaches and flushes call clearCaches. setHighlighted,
 * setLocked, setSelected, setBorder, setWrapping and setActive all end in the loader's single
 * setActive, so they change the same state. The casts need the LabelSource to be usable as a
 * ResourceCache3, or every call throws ClassCastException.
 */
package unnamed;

import java.awt.Font;

public class LabelWidget extends SpriteCache {

    public LabelWidget(ConfigRef mode, Language locale, boolean enabled, FileStore store, FileStore sourceStore) {
        super(mode, locale, store, Archive.LABEL_WIDGET, 256, new LabelSource(enabled, sourceStore, locale, mode));

        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "anl.<init>(" + ')');
        }
    }

    @Override
    public void clearCache() {
        super.clearAll(-1301322369);
        ((ResourceCache3) this.loader).flushCaches(1458456973);
    }

    /**
     * The int argument is ignored; among the flag setters only this one wraps RuntimeExceptions.
     */
    public void setHighlighted(boolean active, int dummy) {
        try {
            ((ResourceCache3) this.loader).setActive(active, 422565604);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "anl.f(" + ')');
        }
    }

    @Override
    public void flush(byte dummy) {
        try {
            super.flush((byte) 56);
            ((ResourceCache3) this.loader).clearCaches((byte) 0);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "anl.l(" + ')');
        }
    }

    public void setLocked(boolean active) {
        ((ResourceCache3) this.loader).setActive(active, 902794231);
    }

    public void setSelected(boolean active) {
        ((ResourceCache3) this.loader).setActive(active, -680919546);
    }

    /**
     * discard, removeEntry and evict share one path: remove the index from the base cache, then
     * touch the loader's caches for that index.
     */
    @Override
    public void discard(int index) {
        super.removeEntry(index, (short) 255);
        ((ResourceCache3) this.loader).touchCaches(index, -403338930);
    }

    @Override
    public void removeEntry(int index, short dummy) {
        try {
            super.removeEntry(index, (short) 255);
            ((ResourceCache3) this.loader).touchCaches(index, -511087154);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "anl.m(" + ')');
        }
    }

    @Override
    public void evict(int index) {
        super.removeEntry(index, (short) 255);
        ((ResourceCache3) this.loader).touchCaches(index, -1224183937);
    }

    @Override
    public void clearAll(int dummy) {
        try {
            super.clearAll(-1501541329);
            ((ResourceCache3) this.loader).flushCaches(24258758);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "anl.h(" + ')');
        }
    }

    @Override
    public void clearEntries() {
        super.flush((byte) 38);
        ((ResourceCache3) this.loader).clearCaches((byte) 0);
    }

    /**
     * Hands the value to the loader's setStampAndClear; the int argument is ignored.
     */
    public void setAlpha(int stamp, int dummy) {
        try {
            ((ResourceCache3) this.loader).setStampAndClear(stamp, -141697432);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "anl.o(" + ')');
        }
    }

    public void setBorder(boolean active) {
        ((ResourceCache3) this.loader).setActive(active, 68264602);
    }

    public void setWrapping(boolean active) {
        ((ResourceCache3) this.loader).setActive(active, -315359611);
    }

    static Font labelFont;
    static int fontIndex;
    /**
     * This equals the 256 passed to the base, but the constructor uses the literal, so changing
     * this constant alters nothing there.
     */
    public static final int BUFFER_SIZE = 256;

    // The location type by id under the map loader's name (SceneRenderer2)
    public Codec getEntityDef(int id, int unused) {
        // Passes unused on as getEntry's int, so the result is whatever the inherited getEntry
        // returns for id.
        return this.getEntry(id, unused);
    }

    // ClientLoop's login reply's name for setHighlighted (the one (boolean, int dummy) flag setter here; the
    // same reply sets the same flag on the other definition stores with setEnabled).
    public void setActive(boolean active, int dummy) {
        this.setHighlighted(active, dummy);
    }
}

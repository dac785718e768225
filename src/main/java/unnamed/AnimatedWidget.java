/*
 * Keeps a SpriteCache for the ANIMATED_WIDGET archive, built with 64 and a NodeFactory2 loader
 * made from the mode, locale, enabled flag, source store and item list. Each cache-maintenance
 * override first runs the base SpriteCache step and then the matching AbstractCacheBase call on
 * the loader, so both layers drop or refresh the same entries. The build methods draw nothing
 * themselves: they pass their arguments to the loader's fetchCached or loadModel. Every loader
 * call casts this.loader to AbstractCacheBase, so the NodeFactory2 given to the base must be
 * usable as one, or each call throws ClassCastException.
 */
package unnamed;

public class AnimatedWidget extends SpriteCache {

    public AnimatedWidget(ConfigRef mode, Language locale, boolean enabled, ItemList items, FileStore store, FileStore sourceStore) {
        super(mode, locale, store, Archive.ANIMATED_WIDGET, 64, new NodeFactory2(mode, locale, enabled, sourceStore, items));

        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ang.<init>(" + ')');
        }
    }

    /**
     * evict, discard and removeEntry all take the same two steps: remove the index from the base
     * cache, then have the loader evict it, so neither layer keeps an entry the other has dropped.
     * They differ only in the constant handed to evictEntry, and only removeEntry wraps
     * RuntimeExceptions with its own tag.
     */
    @Override
    public void evict(int index) {
        super.removeEntry(index, (short) 255);
        ((AbstractCacheBase) this.loader).evictEntry(index, -469492735);
    }

    @Override
    public void discard(int index) {
        super.removeEntry(index, (short) 255);
        ((AbstractCacheBase) this.loader).evictEntry(index, -660759928);
    }

    /**
     * clearEntries and flush both flush the base cache and then call the loader's flushAll;
     * clear(byte) reaches the same result through clearEntries.
     */
    @Override
    public void clearEntries() {
        super.flush((byte) 85);
        ((AbstractCacheBase) this.loader).flushAll(-507001504);
    }

    /** Drops every cached model and the loader's entries (Player, when the local player's colours change). */
    public void clear(byte dummy) {
        this.clearEntries();
    }

    /**
     * clearAll and clearCache take the same pair of steps: the base clearAll, then the loader's
     * refreshCaches. The int argument is ignored.
     */
    @Override
    public void clearAll(int dummy) {
        try {
            super.clearAll(-1056313621);
            ((AbstractCacheBase) this.loader).refreshCaches(827806648);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ang.h(" + ')');
        }
    }

    @Override
    public void clearCache() {
        super.clearAll(-683422422);
        ((AbstractCacheBase) this.loader).refreshCaches(-1958866158);
    }

    /**
     * buildIcon and the three methods after it differ only in the byte constant passed to
     * fetchCached. The loader decides which Sprite comes back, and the final int here is ignored.
     */
    public Sprite buildIcon(Renderer renderer, int id, int x, int y, int width, int height, MessageSender2 model, int dummy) {
        try {
            return ((AbstractCacheBase) this.loader).fetchCached(renderer, id, x, y, width, height, model, (byte) 9);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ang.f(" + ')');
        }
    }

    public Sprite buildPreview(Renderer renderer, int id, int x, int y, int width, int height, MessageSender2 model) {
        return ((AbstractCacheBase) this.loader).fetchCached(renderer, id, x, y, width, height, model, (byte) 57);
    }

    public Sprite buildHighlight(Renderer renderer, int id, int x, int y, int width, int height, MessageSender2 model) {
        return ((AbstractCacheBase) this.loader).fetchCached(renderer, id, x, y, width, height, model, (byte) 11);
    }

    public Sprite buildOutline(Renderer renderer, int id, int x, int y, int width, int height, MessageSender2 model) {
        return ((AbstractCacheBase) this.loader).fetchCached(renderer, id, x, y, width, height, model, (byte) 73);
    }

    /** buildIcon under CanvasHolder's name: null when the icon cannot be built yet. */
    public Sprite lookup(Renderer renderer, int id, int x, int y, int width, int height, MessageSender2 model, int dummy) {
        return this.buildIcon(renderer, id, x, y, width, height, model, dummy);
    }

    /** buildSequence under CanvasHolder's name (the queued item icons drawn into the target). */
    public Sprite drawModel(Renderer primary, Renderer secondary, int id, int x, int y, int width, boolean firstFlag, boolean secondFlag, int color, RichText text, MessageSender2 model, FieldDefinition field, short dummy) {
        return this.buildSequence(primary, secondary, id, x, y, width, firstFlag, secondFlag, color, text, model, field, dummy);
    }

    /**
     * Unlike the fetchCached variants, this passes the widget itself to loadModel along with the
     * loader's own arguments. buildAnimation does the same with another int constant but without
     * wrapping failures.
     */
    public Sprite buildSequence(Renderer primary, Renderer secondary, int id, int x, int y, int width, boolean firstFlag, boolean secondFlag, int color, RichText text, MessageSender2 model, FieldDefinition field, short dummy) {
        try {
            return ((AbstractCacheBase) this.loader).loadModel(primary, secondary, id, x, y, width, firstFlag, secondFlag, color, text, model, field, this, -1981061313);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ang.o(" + ')');
        }
    }

    public Sprite buildAnimation(Renderer primary, Renderer secondary, int id, int x, int y, int width, boolean firstFlag, boolean secondFlag, int color, RichText text, MessageSender2 model, FieldDefinition field) {
        return ((AbstractCacheBase) this.loader).loadModel(primary, secondary, id, x, y, width, firstFlag, secondFlag, color, text, model, field, this, -1816457256);
    }

    /**
     * setIndex, setCount and setSpacing all reduce to the loader's resetAt(index, constant); none
     * of them touches the base cache.
     */
    public void setIndex(int index) {
        ((AbstractCacheBase) this.loader).resetAt(index, (byte) -35);
    }

    public void setCount(int index) {
        ((AbstractCacheBase) this.loader).resetAt(index, (byte) 33);
    }

    /**
     * From here through resetCounters, each method calls only the loader's clearSecondary, each
     * with its own int constant; resetCounters alone wraps failures.
     */
    public void clearBuffer() {
        ((AbstractCacheBase) this.loader).clearSecondary(-1710207718);
    }

    public void clearCache2() {
        ((AbstractCacheBase) this.loader).clearSecondary(-1462697027);
    }

    public void flushQueue() {
        ((AbstractCacheBase) this.loader).clearSecondary(-1740147386);
    }

    public void resetSecondary() {
        ((AbstractCacheBase) this.loader).clearSecondary(-964479758);
    }

    public void resetCounters(byte dummy) {
        try {
            ((AbstractCacheBase) this.loader).clearSecondary(-1539997209);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ang.y(" + ')');
        }
    }

    /**
     * The loader's visibility is set before the base flush, so the flush runs after the loader
     * holds the new flag. The int argument is ignored.
     */
    public void setEnabled(boolean enabled, int dummy) {
        try {
            ((AbstractCacheBase) this.loader).setVisible(enabled, (byte) 2);
            super.flush((byte) -1);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ang.z(" + ')');
        }
    }

    public void setSpacing(int index, int dummy) {
        try {
            ((AbstractCacheBase) this.loader).resetAt(index, (byte) -11);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ang.u(" + ')');
        }
    }

    @Override
    public void removeEntry(int index, short dummy) {
        try {
            super.removeEntry(index, (short) 255);
            ((AbstractCacheBase) this.loader).evictEntry(index, -956051485);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ang.m(" + ')');
        }
    }

    @Override
    public void flush(byte dummy) {
        try {
            super.flush((byte) 80);
            ((AbstractCacheBase) this.loader).flushAll(2036176633);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ang.l(" + ')');
        }
    }

    /**
     * Takes the secondary slot loader when state.active is true and the primary one otherwise. It
     * then hands that loader's entry and group, with the whole state, to TileGrid2.pullPosition. A
     * null loader throws NullPointerException, which is wrapped with this method's tag.
     */
    static final void runScript(ScriptContext2 state, int dummy) {
        try {
            SlotLoader slotLoader = state.active ? state.secondaryLoader : state.primaryLoader;
            TileGrid2.pullPosition(slotLoader.entry, slotLoader.group, state, -1541745430);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ang.fh(" + ')');
        }
    }

}

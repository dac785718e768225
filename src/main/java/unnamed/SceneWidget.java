/*
 * Keeps a SpriteCache for the SCENE_WIDGET archive, built with a Counter2 loader that the
 * overrides use as ScriptOpcodes. Removals pair the base removeEntry with applyIndexed(index),
 * flushes pair the base flush with applyDefault, and clears pair the base clearAll with applyFlag.
 * A static helper pushes a field of the chosen slot loader's definition onto the script int stack.
 */
package unnamed;

public class SceneWidget extends SpriteCache {

    public SceneWidget(ConfigRef mode, Language locale, FileStore store, FileStore sourceStore) {
        super(mode, locale, store, Archive.SCENE_WIDGET, 64, new Counter2(sourceStore));

        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amz.<init>(" + ')');
        }
    }

    @Override
    public void clearEntries() {
        super.flush((byte) 57);
        ((ScriptOpcodes) this.loader).applyDefault(-841324647);
    }

    @Override
    public void evict(int index) {
        super.removeEntry(index, (short) 255);
        ((ScriptOpcodes) this.loader).applyIndexed(index, (byte) 115);
    }

    @Override
    public void discard(int index) {
        super.removeEntry(index, (short) 255);
        ((ScriptOpcodes) this.loader).applyIndexed(index, (byte) 62);
    }

    @Override
    public void clearCache() {
        super.clearAll(-595448973);
        ((ScriptOpcodes) this.loader).applyFlag((byte) 17);
    }

    @Override
    public void removeEntry(int index, short dummy) {
        try {
            super.removeEntry(index, (short) 255);
            ((ScriptOpcodes) this.loader).applyIndexed(index, (byte) 95);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amz.m(" + ')');
        }
    }

    @Override
    public void flush(byte dummy) {
        try {
            super.flush((byte) -48);
            ((ScriptOpcodes) this.loader).applyDefault(-841324647);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amz.l(" + ')');
        }
    }

    @Override
    public void clearAll(int dummy) {
        try {
            super.clearAll(-562826259);
            ((ScriptOpcodes) this.loader).applyFlag((byte) 19);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amz.h(" + ')');
        }
    }

    /**
     * Picks the secondary loader when state.active is set and the primary one otherwise, then
     * pushes its entry's modeFlags times a fixed factor. The pointer is raised before the write,
     * so the value lands one below the new pointer product.
     */
    static final void pushValue(ScriptContext2 state, int dummy) {
        try {
            SceneObjectDef def = (state.active ? state.secondaryLoader : state.primaryLoader).entry;
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = def.modeFlags * -695134203;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amz.qg(" + ')');
        }
    }
}

package unnamed;

/**
 * One loaded interface: its components by index (DisplayMode.loadGroup fills defs), whether it was
 * loaded as a strong reference, and the order its top-level components are drawn in. Scripts reach
 * it through ModelRef.contexts[id >> 16] and the loaders of ScriptContext2.
 */
public class ScriptContext {

    // Set and read encoded by ScriptHandler (1971668147 / 1494420091).
    static int menuTitleEdgeSpriteId;

    SceneObjectDef[] defs;
    boolean strongReference;
    // Draw order of the components, made from defs on first use so that reordering it leaves the
    // id lookup in defs untouched.
    SceneObjectDef[] drawOrder;

    ScriptContext(boolean strongReference, SceneObjectDef[] defs) {
        try {
            this.defs = defs;
            this.strongReference = strongReference;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ScriptContext.<init>(" + ')');
        }
    }

    /**
     * The component of this interface that a packed id names; the low 16 bits are its index.
     * An index beyond the loaded components gives null.
     */
    SceneObjectDef fetchEntry(int id, byte unused) {
        try {
            int index = id & 0xffff;
            if (index >= defs.length) {
                return null;
            }
            return defs[index];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ScriptContext.fetchEntry(" + ')');
        }
    }

    /**
     * The components in draw order. The same array is returned on every call, so callers that
     * move a component within it change the order for later draws.
     */
    SceneObjectDef[] getEntries(int unused) {
        try {
            if (drawOrder == null) {
                SceneObjectDef[] order = new SceneObjectDef[defs.length];
                System.arraycopy(defs, 0, order, 0, defs.length);
                drawOrder = order;
            }
            return drawOrder;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ScriptContext.getEntries(" + ')');
        }
    }

    /** getEntries under AbstractActor's name (its draw passes, as ResetListener's). */
    SceneObjectDef[] getKey(int unused) {
        return this.getEntries(unused);
    }
}

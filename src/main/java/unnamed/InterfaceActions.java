package unnamed;

// ops 511 and its twin on a popped component id (ScriptOps3): a step the program does not carry;
// like hv's default case, it throws.
public class InterfaceActions {

    // The entries IntRect.findEntryById scans (uncalled); nothing registers one.
    static IdEntry[] entries = new IdEntry[0];

    static IdEntry[] getAll(byte dummy) {
        return entries;
    }

    static void runScript(SceneObjectDef component, ScriptContext group, ScriptContext2 state, byte dummy) {
        throw new RuntimeException();
    }

    static void runAction(SceneObjectDef component, ScriptContext group, ScriptContext2 state, byte dummy) {
        throw new RuntimeException();
    }
}

package unnamed;

// part cache: members added by core.
// ops 511 and its twin on a popped component id (ScriptOps3): absent from the first commit; no file shows what they do
// (an opcode the program does not carry, as hv's default case).
public class InterfaceActions {

    // The entries IntRect.findEntryById scans (uncalled); nothing in the first commit registers one.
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

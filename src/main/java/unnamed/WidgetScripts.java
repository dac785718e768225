package unnamed;

/**
 * The component op LevelCycler.handleOpcode (hv op 1134) runs on a popped component id. Op 1134:
 * absent from the first commit; no file shows what it does (an opcode the program does not carry,
 * as hv's default case).
 */
public class WidgetScripts {

    static final void runWidgetOp(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
        throw new RuntimeException();
    }
}

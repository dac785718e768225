package unnamed;

/**
 * The component op LevelCycler.handleOpcode (hv op 1134) runs on a popped component id. Op 1134:
 * a step the program does not carry; like hv's default case, it throws.
 */
public class WidgetScripts {

    static final void runWidgetOp(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
        throw new RuntimeException();
    }
}

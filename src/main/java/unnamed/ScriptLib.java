package unnamed;

// part start: members added by ui
// WidgetType.invokeScript's step on the active component; no file shows what it does: a component op step absent from the first commit. Like hv's
// default case for an opcode the program does not carry, it does not run.
public class ScriptLib {

	static void invokeAt(SceneObjectDef component, ScriptContext group, ScriptContext2 state, byte dummy) {
		throw new RuntimeException();
	}
}

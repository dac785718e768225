package unnamed;

// WidgetType.invokeScript's step on the active component; a component op step the program does not carry. Like hv's
// default case for an opcode the program does not carry, it does not run.
public class ScriptLib {

	static void invokeAt(SceneObjectDef component, ScriptContext group, ScriptContext2 state, byte dummy) {
		throw new RuntimeException();
	}
}

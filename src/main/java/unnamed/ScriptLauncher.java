package unnamed;

// part render: members added by render
// op 82: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
public class ScriptLauncher {

	// CanvasWidget.layoutWidget's step on the active component.
	static void launch(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}
}

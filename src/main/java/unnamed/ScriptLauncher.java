package unnamed;

// op 82: a step the program does not carry; like hv's default case, it throws.
public class ScriptLauncher {

	// CanvasWidget.layoutWidget's step on the active component.
	static void launch(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}
}

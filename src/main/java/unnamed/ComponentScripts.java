package unnamed;

// op 738 (ResourceIndex.dispatchCall: run, popped component id) and op 593 (WorldLoader.runComponentOp: handleComponent,
// the active component): a step the program does not carry; like hv's default case, it throws.
public class ComponentScripts {
	static void run(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}

	static void handleComponent(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}
}

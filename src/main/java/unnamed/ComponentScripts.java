package unnamed;

// part cache: op 738 (ResourceIndex.dispatchCall: run, popped component id) and op 593 (WorldLoader.runComponentOp:
// handleComponent, the active component): absent from the first commit; no file shows what they do (an opcode the program
// does not carry, as hv's default case).
public class ComponentScripts {
	static void run(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}

	static void handleComponent(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}
}

package unnamed;

// The member SceneryDefinition.renderStatement (hv op 427, on the active component) calls.
// A component op the program does not carry. Like hv's default case for an
// opcode the program does not carry, it does not run.
public class ScriptCalls {

	static void invoke(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}
}

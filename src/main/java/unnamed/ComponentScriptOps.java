package unnamed;

// part cache: op 949 (CacheDirectory.runLinkOp, popped component id): absent from the first commit; no file shows what it does
// (an opcode the program does not carry, as hv's default case).
public class ComponentScriptOps {
	static void runComponentOp(SceneObjectDef component, ScriptContext group, ScriptContext2 state, byte dummy) {
		throw new RuntimeException();
	}
}

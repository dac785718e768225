package unnamed;

// op 949 (CacheDirectory.runLinkOp, popped component id): a step the program does not carry; like hv's
// default case, it throws.
public class ComponentScriptOps {
	static void runComponentOp(SceneObjectDef component, ScriptContext group, ScriptContext2 state, byte dummy) {
		throw new RuntimeException();
	}
}

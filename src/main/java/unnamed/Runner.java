package unnamed;

// Called only by ScriptOps9 (assertBoolStackA/B), which with debugChecks set passes its three
// popped flags to ObjectDefinition6.doNothing, MiscUtils.reserved and this; the first two do nothing,
// and so does this third check.
public class Runner {

	static void applyFlag(boolean flag, short dummy) {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Runner.applyFlag(" + ')');
		}
	}

	// ComponentListener.runRead's popped-id op; the active twin is VarBinder.dispatchOpcode, both
	// VarBinder.runIndexedOp (the only (component, context, int) op body nothing else calls).
	static void execute(SceneObjectDef obj, ScriptContext2 context, int id) {
		VarBinder.runIndexedOp(obj, context, id);
	}
}

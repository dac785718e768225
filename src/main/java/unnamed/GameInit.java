package unnamed;

// part net: members added by scene. TileCoord.pushLocationOp (hv op 1190, on a popped component id) calls
// handleOp; no file shows what it does: a component op absent from the first commit. Like hv's default
// case for an opcode the program does not carry, it does not run.
public class GameInit {

	static void handleOp(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}

	// part start: ClientStateUpdater.runFrameOpcode's step on the active component (hv op 11); no file shows what it does: a component op step absent from the first commit. Like hv's
	// default case for an opcode the program does not carry, it does not run.
	static void openFrame(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}
}

package unnamed;

// Called only by ScriptOpcodeHandler (ATTACH_NODE, ATTACH_MODEL, ATTACH_SPRITE, ATTACH_ANIMATED, ATTACH_TEXT): attaches the
// component it is given under parentId, with four int keys. The program does not carry what attaching does; like hv's
// default case for an opcode the program does not carry, it does not run.
public class JumpHelper {

	static void attach(int parentId, Object component, int[] keys, boolean flag, int dummy) {
		throw new RuntimeException();
	}
}

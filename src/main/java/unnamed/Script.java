package unnamed;

// part scripts: members added by scripts (ScriptOps9.pushScriptLookup; other files call more members on
// this name). No file shows what the lookup does: a script op absent from the first commit; like hv's
// default case for an opcode the program does not carry, it does not run.
public class Script {

	static int lookup(int value, int dummy) {
		throw new RuntimeException();
	}

    // part scene: the camera x at the start of a camera transition (CameraBuffer.updateCamera eases from it; read
    // * 969740461). Nothing in the first commit records the start of a transition yet.
    static int startX;
}

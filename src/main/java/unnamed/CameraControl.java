package unnamed;

// part scene: members added by scripts (ScriptOpcodeHandler CAMERA_MOVE).
// No file shows what it does: a packet action absent from the first commit. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class CameraControl {

	static void move(int x, int targetX, int height, int acceleration, int speed, int dummy) {
		throw new RuntimeException();
	}
}

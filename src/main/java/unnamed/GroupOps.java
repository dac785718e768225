package unnamed;

// op 1165: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
public class GroupOps {

	static int h(int value, byte dummy) {
		throw new RuntimeException();
	}
}

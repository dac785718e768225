package unnamed;

// op 1165: a step the program does not carry; like hv's default case, it throws.
public class GroupOps {

	static int h(int value, byte dummy) {
		throw new RuntimeException();
	}
}

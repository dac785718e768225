package unnamed;

// part scripts: members added by scripts (SceneObjectSlot.pushLookupValue, hv op 1165).
// op 1165: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
public class GroupOps {

	static int h(int value, byte dummy) {
		throw new RuntimeException();
	}
}

package unnamed;

// part start: ToggleState2's script op hands a popped record id to updateRecord; no file shows what it does: an
// op step absent from the first commit. Like hv's default case for an opcode the program does not carry, it does not run.
public class DefaultFactory2 {
	static void updateRecord(int record, int dummy) {
		throw new RuntimeException();
	}
}

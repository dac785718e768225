package unnamed;

// ToggleState2's script op hands a popped record id to updateRecord; An op step the program does not carry. Like hv's
// default case for an opcode the program does not carry, it does not run.
public class DefaultFactory2 {
	static void updateRecord(int record, int dummy) {
		throw new RuntimeException();
	}
}

package unnamed;

// Called only by ScriptOpcodeHandler (CHAT_MESSAGE, type 98).
// A packet action the program does not carry. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class BroadcastLog {

	static void add(String text, int dummy) {
		throw new RuntimeException();
	}
}

package unnamed;

// part net: members added by scripts (ScriptOpcodeHandler SESSION_END).
// No file shows what it does: a packet action absent from the first commit. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class Disconnector {

	static void terminate(int dummy) {
		throw new RuntimeException();
	}
}

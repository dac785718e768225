package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (STAT_AMOUNT: whether the game mode is one of a set).
// No file shows what it does: a packet action absent from the first commit. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class ClientModes {

	static boolean matches(int mode, int dummy) {
		throw new RuntimeException();
	}
}

package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (SETTINGS_RESET).
// No file shows what it does: a packet action absent from the first commit. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class SpriteFactoryHolder {

	static int current(int dummy) {
		throw new RuntimeException();
	}
}

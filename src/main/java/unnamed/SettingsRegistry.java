package unnamed;

// part net: members added by scripts (ScriptOpcodeHandler SETTINGS_RESET, SETTINGS_TOGGLE with 6 or 4).
// No file shows what it does: a packet action absent from the first commit. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class SettingsRegistry {

	static void apply(int mode, int dummy) {
		throw new RuntimeException();
	}
}

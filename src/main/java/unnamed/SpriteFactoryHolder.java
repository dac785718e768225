package unnamed;

// Called only by ScriptOpcodeHandler (SETTINGS_RESET).
// A packet action the program does not carry. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class SpriteFactoryHolder {

	static int current(int dummy) {
		throw new RuntimeException();
	}
}

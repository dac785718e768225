package unnamed;

// A packet action the program does not carry. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class SettingsRegistry {

	static void apply(int mode, int dummy) {
		throw new RuntimeException();
	}
}

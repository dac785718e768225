package unnamed;

// Called only by ScriptOpcodeHandler (ZONE_REGISTER).
// A packet action the program does not carry. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class ZoneRegistry {

	static void register(int key, int id, int value, int dummy) {
		throw new RuntimeException();
	}
}

package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (ZONE_REGISTER).
// No file shows what it does: a packet action absent from the first commit. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class ZoneRegistry {

	static void register(int key, int id, int value, int dummy) {
		throw new RuntimeException();
	}
}

package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (MAP_MODE).
// No file shows what it does: a packet action absent from the first commit. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class MapState {

	static void setMode(int mode, byte dummy) {
		throw new RuntimeException();
	}
}

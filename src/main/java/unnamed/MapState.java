package unnamed;

// Called only by ScriptOpcodeHandler (MAP_MODE).
// A packet action the program does not carry. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class MapState {

	static void setMode(int mode, byte dummy) {
		throw new RuntimeException();
	}
}

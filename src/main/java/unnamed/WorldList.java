package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (WORLD_HOP).
// No file shows what it does: a packet action absent from the first commit. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class WorldList {

	static WorldList instance = new WorldList();

	void select(int worldId, short dummy) {
		throw new RuntimeException();
	}
}

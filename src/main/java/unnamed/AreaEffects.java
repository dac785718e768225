package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (AREA_EFFECT).
// No file shows what it does: a packet action absent from the first commit. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class AreaEffects {

	static void play(int effectId, int revision, int radius, int delay, int proc, boolean flag, byte dummy) {
		throw new RuntimeException();
	}
}

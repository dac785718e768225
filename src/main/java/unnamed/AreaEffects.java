package unnamed;

// Called only by ScriptOpcodeHandler (AREA_EFFECT).
// A packet action the program does not carry. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class AreaEffects {

	static void play(int effectId, int revision, int radius, int delay, int proc, boolean flag, byte dummy) {
		throw new RuntimeException();
	}
}

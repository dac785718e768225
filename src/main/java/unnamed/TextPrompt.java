package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (SHOW_PROMPT).
// No file shows what it does: a packet action absent from the first commit. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class TextPrompt {

	static void show(String text, int dummy) {
		throw new RuntimeException();
	}
}

package unnamed;

// Called only by ScriptOpcodeHandler (SHOW_PROMPT).
// A packet action the program does not carry. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class TextPrompt {

	static void show(String text, int dummy) {
		throw new RuntimeException();
	}
}

package unnamed;

// Called only by ScriptOpcodeHandler (WIDGET_UPDATE).
// A packet action the program does not carry. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class WindowState {

	static void updateWidget(int row, int column, int dummy) {
		throw new RuntimeException();
	}
}

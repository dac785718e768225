package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (WIDGET_UPDATE).
// No file shows what it does: a packet action absent from the first commit. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class WindowState {

	static void updateWidget(int row, int column, int dummy) {
		throw new RuntimeException();
	}
}

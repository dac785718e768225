package unnamed;

// The text filter op 1068 (BitFlag.pushLookupString) applies to a string when it holds any entry
// (ConfigHolder.textFilter). Nothing fills it or shows how an entry changes a text: it stays empty, and the
// filtering itself does not run (as hv's default case for an opcode the program does not carry).
public class TextFilter {
	final java.util.ArrayList entries = new java.util.ArrayList();

	int size(int dummy) {
		return this.entries.size();
	}

	String filter(String text, int dummy) {
		throw new RuntimeException();
	}
}

package unnamed;

// The text NetTask's loading-screen loop appends to a renderer failure before it logs it (VarType.logError).
// Like the program's other hidden texts, it is not written here: as TextLookup's tables, it shows its key.
public class Messages {
	static TextLookup renderFailure = new TextLookup(new String[] {"renderFailure"});
}

package unnamed;

// part net: the text NetTask's loading-screen loop appends to a renderer failure before it logs it (VarType.logError).
// Like the other texts the first commit keeps hidden, it is not written here: as TextLookup's tables, it shows its key.
public class Messages {
	static TextLookup renderFailure = new TextLookup(new String[] {"renderFailure"});
}

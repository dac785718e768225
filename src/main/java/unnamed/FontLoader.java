package unnamed;

// The text Login's logout reset reads back into FontHolder.font. Hidden like the other texts (TextLookup) and not
// written here: it shows its key.
public class FontLoader {
	static TextLookup instance = new TextLookup(new String[] {"instance"});
}

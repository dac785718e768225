package unnamed;

// part net: the text Login's logout reset reads back into FontHolder.font. Like the other texts the first commit keeps
// hidden, it is not written here; nothing sets it yet.
public class FontLoader {
	static TextLookup instance;
}

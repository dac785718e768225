package unnamed;

// part net: the text Login's logout reset (resetForLogout, resetForLogoutAlt) puts back from FontLoader.instance in
// FontIds.main's language (the (Language, (byte) 102) text lookup); no reader in the first commit.
public class FontHolder {
	static String font;
}

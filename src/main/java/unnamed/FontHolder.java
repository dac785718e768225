package unnamed;

// The text Login's logout reset (resetForLogout, resetForLogoutAlt) puts back from FontLoader.instance in
// FontIds.main's language (the (Language, (byte) 102) text lookup); nothing reads it.
public class FontHolder {
	static String font;
}

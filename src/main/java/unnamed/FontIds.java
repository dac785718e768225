package unnamed;

// The language Login's logout reset looks FontLoader.instance up in; nothing sets it (the
// start sets Language.current from the language parameter).
public class FontIds {
	static Language main;
}

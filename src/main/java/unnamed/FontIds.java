package unnamed;

// part net: the language Login's logout reset looks FontLoader.instance up in; nothing in the first commit sets it (the
// start sets Language.current from the language parameter).
public class FontIds {
	static Language main;
}

package unnamed;

// part core: members added by start
/**
 * A text in each language, indexed by language id; a language without its own text gets the
 * text of language 0.
 */
public class TextLookup {

	final String[] texts;

	TextLookup(String[] texts) {
		this.texts = texts;
	}

	public String lookup(Language language, byte dummy) {
		try {
			String text = language.id < texts.length ? texts[language.id] : null;
			return text != null ? text : texts[0];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "TextLookup.lookup(" + ')');
		}
	}

	/** The same as lookup. */
	public String get(Language language, byte dummy) {
		return lookup(language, dummy);
	}
}

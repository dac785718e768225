package unnamed;

/**
 * A text language, known by its id. current is the language the client was started with (the
 * language parameter); primary is the one whose texts the chat and command prefixes are matched
 * in. Both stay on the instance of id 0 until the start sets them.
 */
public class Language {

	static final Language[] byId = new Language[16];
	static Language current;
	static Language primary;

	final int id;

	Language(int id) {
		this.id = id;
	}

	/** The one instance for an id; ids outside the table fall back to 0. */
	static Language forId(int id) {
		try {
			if (id < 0 || id >= byId.length) {
				id = 0;
			}
			if (byId[id] == null) {
				byId[id] = new Language(id);
			}
			return byId[id];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Language.forId(" + ')');
		}
	}

	static {
		current = forId(0);
		primary = current;
	}
}

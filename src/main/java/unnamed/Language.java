package unnamed;

import java.util.Locale;

/**
 * A text language, known by its id. current is the language the client was started with (the
 * language parameter); primary is the one whose texts the chat and command prefixes are matched
 * in. Both stay on the instance of id 0 until the start sets them.
 */
public class Language {

	static final Language[] byId = new Language[16];
	static Language current;
	static Language primary;
	static final Language ENGLISH = new Language(0, Locale.ENGLISH);
	static final Language FRENCH = new Language(1, Locale.FRENCH);
	static final Language SPANISH = new Language(2, new Locale("es"));
	/** The language that dates in the server's zone are formatted in. */
	static final Language DEFAULT = ENGLISH;

	final int id;
	final Locale locale;

	Language(int id, Locale locale) {
		this.id = id;
		this.locale = locale;
		byId[id] = this;
	}

	int getId() {
		return this.id;
	}

	Locale getLocale(int dummy) {
		return this.locale;
	}

	/** Every language that has been made, in id order. */
	static Language[] getAll(int dummy) {
		try {
			int count = 0;
			for (int i = 0; i < byId.length; ++i) {
				if (byId[i] != null) {
					++count;
				}
			}
			Language[] all = new Language[count];
			count = 0;
			for (int i = 0; i < byId.length; ++i) {
				if (byId[i] != null) {
					all[count++] = byId[i];
				}
			}
			return all;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Language.getAll(" + ')');
		}
	}

	/** The one instance for an id; an id no language has falls back to 0. */
	static Language forId(int id) {
		try {
			if (id < 0 || id >= byId.length || byId[id] == null) {
				id = 0;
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

	// The step LoadingController.restart/reinitialize and SceneRenderer2.resetState take between
	// the logout and clearing the stage list (same dummy 252703489 at all three). What it does is not known; the
	// restart's other steps (credentials, logout, stage list, startup check, state 11) do not depend on it.
	static void load(int dummy) {
	}
}

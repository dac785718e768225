package unnamed;

/** The game a client runs as; its name names the preference files. */
public class ConfigRef implements ClientMode {
	public String name;
	public int id;

	// The two games the menu tells apart (level label, attack option order) against
	// client.currentMode; primaryMode is the same constant under another name.
	static final ConfigRef MODE_PRIMARY = new ConfigRef();
	static final ConfigRef MODE_SECONDARY = new ConfigRef();
	static final ConfigRef primaryMode = MODE_PRIMARY;
	// The game in which an object definition's default options carry labelB in slot 5 (AbstractCacheBase); nothing shows which
	// game that is.
	static final ConfigRef MODE_SHARED = new ConfigRef();

	// The games by id (ParamTypes.getValueTypes lists them, ModeKind2.findByLookupId finds one by
	// -352215983 * id); the names say the ids. Their names (preference files) are not.
	static final ConfigRef ZERO = withId(0);
	static final ConfigRef ONE = withId(1);
	static final ConfigRef TWO = withId(2);
	static final ConfigRef THREE = withId(3);
	static final ConfigRef FOUR = withId(4);
	static final ConfigRef FIVE = withId(5);

	static ConfigRef withId(int id) {
		ConfigRef game = new ConfigRef();
		game.id = id * 209005745;
		return game;
	}
}

package unnamed;

// part scripts: members added by start
/** The game a client runs as; its name names the preference files. */
public class ConfigRef implements ClientMode {
	public String name;
	public int id;

	// part ui: the two games the menu tells apart (level label, attack option order) against
	// client.currentMode; primaryMode is the same constant under another name.
	static final ConfigRef MODE_PRIMARY = new ConfigRef();
	static final ConfigRef MODE_SECONDARY = new ConfigRef();
	static final ConfigRef primaryMode = MODE_PRIMARY;
}

package unnamed;

// part scripts: members added by start
/** The game a client runs as; its name names the preference files. */
public class ConfigRef {
	public String name;
	public int id;
}

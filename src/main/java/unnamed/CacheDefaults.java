package unnamed;

// part scene: members added by start
/** Holds the config archive the LOAD_DEFAULTS and LOAD_CONFIGS stages read the defaults from. */
public class CacheDefaults {
	public static FileStore defaultsArchive;
}

package unnamed;

// part cache: members added by start
/** Holds the world map archive LoadingController opens in OPEN_ARCHIVES. */
public class CacheEntry {
	public static FileStore entryArchive;
}

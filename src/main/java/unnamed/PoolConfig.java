package unnamed;

// part cache: members added by start
/** Holds the table archive LoadingController opens in OPEN_ARCHIVES. */
public class PoolConfig {
	public static FileStore poolArchive;
}

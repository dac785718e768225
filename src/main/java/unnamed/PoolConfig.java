package unnamed;

/** Holds the table archive LoadingController opens in OPEN_ARCHIVES. */
public class PoolConfig {
	public static FileStore poolArchive;
	/** The size PooledNode2.pool may grow to (read as limit * -233535597); 0 keeps no nodes. */
	static int limit;
	// The category the stream service's errors are reported under (LayoutEntry: a library that fails to load;
	// AssetLoader names it errorContext). Nothing names which IdEntity it is, so it is left unset.
	static IdEntity errorCategory;
	static IdEntity errorContext;
}

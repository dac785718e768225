package unnamed;

/**
 * The eviction policy of a bounded TimedLruCache: mode 0 raises an entry's priority on every use
 * (least often used goes first), mode 1 sets it from the time of use (least recently used goes
 * first). mode is kept with the pair TimedLruCache reads it by (-489636939 / 694941).
 */
public class CacheMode {
	// Inferred: DEFAULT is the first mode (0); ShuffleTables' cache is the only one built.
	static final CacheMode DEFAULT = new CacheMode(0);

	final int mode;

	CacheMode(int mode) {
		this.mode = mode * 694941;
	}
}

package unnamed;

import java.util.Comparator;

/**
 * Orders a TimedLruCache's entries (KeyPair) by the time of their last use, oldest first, for its
 * expiry queue: evictExpired peeks the head and removes it while it is older than the cutoff.
 * sequence is decoded with the same constant evictExpired uses.
 */
public class ExpiryComparator implements Comparator {
	final TimedLruCache cache;

	ExpiryComparator(TimedLruCache cache) {
		this.cache = cache;
	}

	@Override
	public int compare(Object first, Object second) {
		long a = 1764050934023832073L * ((KeyPair) first).sequence;
		long b = 1764050934023832073L * ((KeyPair) second).sequence;
		return a < b ? -1 : (a > b ? 1 : 0);
	}
}

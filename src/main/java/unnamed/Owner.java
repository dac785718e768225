package unnamed;

/**
 * The key of an entry in a CacheTable2: a 64-bit hash that picks the bucket, and an equality
 * test for the keys that share it. The four equality methods agree, and so do the two hashes.
 */
public interface Owner {
	boolean keyEquals(Owner owner);

	boolean keySame(Owner owner);

	boolean keyMatches(Owner owner);

	boolean keyCompare(Owner owner);

	long computeCrc();

	long computeCrcRaw();
}

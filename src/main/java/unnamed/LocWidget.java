package unnamed;

/**
 * Sprite cache over the LOCS archive, capacity 64. Every override casts loader to ResourceCache,
 * so a loader of any other type fails with ClassCastException.
 */
public class LocWidget extends SpriteCache {

	public LocWidget(ConfigRef config, Language language, FileStore store, FileStore entryStore,
			FileStore extraStore, PoseHandler poseHandler) {
		super(config, language, store, Archive.LOCS, 64, new EntryFactory(poseHandler, entryStore, extraStore));

	}

	/**
	 * Removes any loaded and queued entries in the cache.
	 */
	@Override
	public void clearEntries() {
		// The superclass cache is cleared before the loader. The same order is used in every
		// eviction method here.
		super.flush((byte) -45);
		((ResourceCache) this.loader).evictEntry(930431066);
	}

	/**
	 * Removes the specified entry from both the internal cache and the loader.
	 *
	 * @param entryIndex
	 *            the entry index
	 */
	@Override
	public void evict(int entryIndex) {
		super.removeEntry(entryIndex, (short) 255);
		((ResourceCache) this.loader).removeEntryWithFlag(entryIndex, -319431967);
	}

	/**
	 * Removes the specified entry from both the internal cache and the loader.
	 *
	 * @param entryIndex
	 *            the entry index
	 */
	@Override
	public void discard(int entryIndex) {
		super.removeEntry(entryIndex, (short) 255);
		((ResourceCache) this.loader).removeEntryWithFlag(entryIndex, -319431967);
	}

	/**
	 * Clears and releases the internal cache resources.
	 */
	@Override
	public void clearCache() {
		super.clearAll(131531591);
		((ResourceCache) this.loader).evictAll(1891785976);
	}

	/**
	 * getEntry, findEntry, getEntryAt2 and getEntryByIndex read only from the loader, never from
	 * the superclass cache.
	 */
	public EntryTable getEntry(int entryIndex) {
		return ((ResourceCache) this.loader).getSpriteOrNull(entryIndex, (byte) 1);
	}

	/**
	 * The dummy argument is ignored and a fixed value is passed to super instead.
	 */
	@Override
	public void flush(byte dummy) {
		try {
			super.flush((byte) 30);
			((ResourceCache) this.loader).evictEntry(-41508009);
		} catch (RuntimeException e) {
			// Rethrows with a tag naming this method, so the failing call can be located from the
			// wrapped error.
			throw ErrorWrapper.wrap(e,
					"amr.l(" + ')');
		}
	}

	@Override
	public void clearAll(int dummy) {
		try {
			super.clearAll(254687811);
			((ResourceCache) this.loader).evictAll(1563512208);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amr.h(" + ')');
		}
	}

	@Override
	public void removeEntry(int entryIndex, short dummy) {
		try {
			super.removeEntry(entryIndex, (short) 255);
			((ResourceCache) this.loader).removeEntryWithFlag(entryIndex, -319431967);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amr.m(" + ')');
		}
	}

	public EntryTable findEntry(int entryIndex, int dummy) {
		try {
			return ((ResourceCache) this.loader).getSpriteOrNull(entryIndex, (byte) 1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amr.f(" + ')');
		}
	}

	public EntryTable getEntryAt2(int entryIndex) {
		return ((ResourceCache) this.loader).getSpriteOrNull(entryIndex, (byte) 1);
	}

	public EntryTable getEntryByIndex(int entryIndex) {
		return ((ResourceCache) this.loader).getSpriteOrNull(entryIndex, (byte) 1);
	}

}

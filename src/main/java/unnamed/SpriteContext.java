package unnamed;

/**
 * The loader of GridWidget's store: creates its SpriteLoader elements and holds what they share,
 * the archive their pixels are read from and the cache of the sprites built from them. GridWidget
 * calls each cache operation here right after the same one on its own definition cache, so the
 * built sprites are cleared, aged and resized together with their definitions.
 */
public class SpriteContext implements ElementFactory {

	final FileStore archive;

	NodeCache spriteCache;

	SpriteContext(FileStore archive, int cacheSize) {
		try {
			this.archive = archive;
			this.spriteCache = new NodeCache(cacheSize);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "SpriteContext.<init>(" + ')');
		}
	}

	@Override
	public Codec createElement(int id, ItemList list, int dummy) {
		return new SpriteLoader(id, this);
	}

	@Override
	public Codec createPlaceholder(int id, ItemList list) {
		return new SpriteLoader(id, this);
	}

	@Override
	public Class getStorageClass() {
		return SpriteLoader.class;
	}

	@Override
	public Class getPlaceholderClass() {
		return SpriteLoader.class;
	}

	@Override
	public Class getElementClass(short dummy) {
		return SpriteLoader.class;
	}

	@Override
	public Class getFallbackClass() {
		return SpriteLoader.class;
	}

	/** With SpriteCache.resetCache: a new, empty sprite cache of the given capacity. */
	void setSlot(int capacity, int dummy) {
		NodeCache cache = this.spriteCache;
		synchronized (cache) {
			cache.clearAll(-866884825);
			this.spriteCache = new NodeCache(capacity);
		}
	}

	/** With SpriteCache.removeEntry: drops the sprites older than the given age. */
	void setValue(int maxAge, int dummy) {
		NodeCache cache = this.spriteCache;
		synchronized (cache) {
			cache.expireByTime(maxAge, 1468027026);
		}
	}

	/** With SpriteCache.clearAll. */
	void setFlag(int dummy) {
		NodeCache cache = this.spriteCache;
		synchronized (cache) {
			cache.purgeSome(-408400597);
		}
	}

	/** With SpriteCache.flush. */
	void clearValue(int dummy) {
		NodeCache cache = this.spriteCache;
		synchronized (cache) {
			cache.clearAll(-1977412334);
		}
	}

	/** A player's stat record changed (Player): it is tracked from now on (ActorTracker). */
	static void refresh(Player player, int dummy) {
		ActorTracker.track(player, dummy);
	}
}

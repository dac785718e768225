/*
 * Serves decoded objects, their entries and sprite arrays by integer id, using two file stores.
 * The primary store supplies the raw bytes that are decoded into objects and the bitmaps that
 * become sprites. The secondary store supplies entries through EntryLoader. Each lookup tries, in
 * order, the preloaded map filled by the load methods, then a NodeCache, then the stores, and an
 * object can only be decoded once its entry has been found. Sprites are built by a renderer, so
 * switching renderer empties the sprite cache. The count methods report how many files of the
 * preloaded ids are ready, counting two files per id.
 */
package unnamed;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ResourceCache2 implements ModelLoader3 {

	/**
	 * Source of the bytes that are decoded into objects and of the bitmaps that become sprites;
	 * its readiness is the first of each id's two counted files.
	 */
	final FileStore primaryStore;

	/**
	 * Source of the entries, read through EntryLoader; its readiness is the second of each id's
	 * two counted files.
	 */
	final FileStore secondaryStore;

	/**
	 * Decoded objects, keyed by the id shifted left one bit with the variant flag in the low bit,
	 * so both variants of one id can be cached side by side.
	 */
	final NodeCache objectCache = new NodeCache(20);

	/**
	 * Entries, keyed by the plain id.
	 */
	final NodeCache entryCache = new NodeCache(20);

	/**
	 * The renderer whose sprites fill modelCache; a null renderer argument falls back to it.
	 */
	Renderer sceneContext = null;

	/**
	 * Sprite arrays keyed by id; every sprite method returns null while this is null.
	 */
	NodeCache modelCache;

	/**
	 * Ids that the load methods load in full; a position in this array is the key into entries,
	 * and the array's length fixes the total count at twice that length.
	 */
	final int[] ids;

	/**
	 * Maps a position in ids, not the id itself, to Pair(decoded value, entry). It is null until a
	 * load method runs; until then getObject and findEntry load a preloaded id like any other id
	 * (the loading's CLEANUP switches the toolkit, which reloads the fonts, before it starts the cache).
	 */
	Map entries = null;

	/**
	 * Fills a new map with every id's entry and the object decoded from its primary bytes, always
	 * with the variant flag true; the value getters return these stored values for either variant.
	 */
	public void loadEntries(DecodeStrategy strategy) {
		this.entries = new HashMap(this.ids.length);
		for (int index = 0; index < this.ids.length; index++) {
			int id = this.ids[index];
			GameState entry = EntryLoader.load(this.secondaryStore, id, this, (byte) 91);
			Object value = strategy.decode(this.primaryStore.lookupFileData(id, -405076898), entry, true, 1683824851);
			this.entries.put(index, new Pair(value, entry));
		}
	}

	/**
	 * Same fill as loadEntries, except that runtime exceptions are rethrown through
	 * ErrorWrapper.wrap with a tag for this method.
	 */
	public void populateEntries(DecodeStrategy strategy, int unused) {
		try {
			this.entries = new HashMap(this.ids.length);
			for (int index = 0; index < this.ids.length; index++) {
				int id = this.ids[index];
				GameState entry = EntryLoader.load(this.secondaryStore, id, this, (byte) 53);
				Object value = strategy.decode(this.primaryStore.lookupFileData(id, -1499572448), entry, true, 1849152569);
				this.entries.put(index, new Pair(value, entry));
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ny.t(" + ')');
		}
	}

	/**
	 * Sprite lookup: a renderer other than sceneContext first empties the cache and becomes
	 * sceneContext, and a null renderer means sceneContext. On a miss, each of the primary store's
	 * bitmaps for the id becomes one sprite and the array is cached. Example: id 7 with renderer A
	 * builds and caches sprites; a call with B clears the cache and rebuilds with B; a later call
	 * with null reuses B's array. No bitmaps, or an empty array, gives null and caches nothing, so
	 * the next call tries again.
	 */
	@Override
	public Sprite[] fetchModels(Renderer renderer, int id) {
		if (null == this.modelCache) {
			return null;
		} else {
			if (null != renderer) {
				if (renderer != this.sceneContext) {
					// Cleared before sceneContext changes, because the cache key is the plain id
					// and the cache holds sprites made by the previous renderer.
					this.modelCache.clearAll(-1384044895);
				}

				this.sceneContext = renderer;
			} else {
				renderer = this.sceneContext;
			}

			if (renderer != null) {
				Sprite[] sprites = (Sprite[]) this.modelCache.takeValue(id);
				if (sprites == null) {
					BaseBitmap[] bitmaps = SpriteFactory2.loadBitmaps(this.primaryStore, id, 0);
					if (null != bitmaps && bitmaps.length > 0) {
						sprites = new Sprite[bitmaps.length];

						for (int index = 0; index < bitmaps.length; index++) {
							sprites[index] = renderer.createSprite(bitmaps[index], true);
						}

						this.modelCache.putOne(sprites, id);
					}
				}

				return sprites;
			} else {
				return null;
			}
		}
	}

	public int getEntryCount() {
		// Two files per id, one in each store, so 3 ids give 6.
		return null == this.ids ? 0 : 2 * this.ids.length;
	}

	/**
	 * Once the map is filled and recount is false, reports every file as ready without asking the
	 * stores; otherwise counts the ready files in both stores. Example: with 3 ids, primary ready
	 * for 2 and secondary ready for all 3, this returns 5 of getEntryCount's 6.
	 */
	public int countEntries(boolean recount, int unused) {
		try {
			if (this.ids == null) {
				return 0;
			} else if (!recount && this.entries != null) {
				return this.ids.length * 2;
			} else {
				int count = 0;

				for (int index = 0; index < this.ids.length; index++) {
					int id = this.ids[index];
					if (this.primaryStore.isFileReady(id, (short) -7279)) {
						count++;
					}

					if (this.secondaryStore.isFileReady(id, (short) -6226)) {
						count++;
					}
				}

				return count;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ny.j(" + ')');
		}
	}

	/**
	 * Same total as getEntryCount, with the exception wrapping.
	 */
	public int getCapacityFor(int unused) {
		try {
			return null == this.ids ? 0 : 2 * this.ids.length;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ny.g(" + ')');
		}
	}

	/**
	 * Object lookup: the map answers the ids it holds, then objectCache is tried under the
	 * id-and-variant key, and only a miss reads the primary bytes and the entry and decodes them.
	 */
	public Object getObject(DecodeStrategy strategy, int id, boolean cacheEntry, boolean variant, byte unused) {
		try {
			// -1 stands for no id and yields null before any lookup.
			if (id == -1) {
				return null;
			} else {
				// A linear scan over ids; when an id appears twice, the first position wins.
				if (this.ids != null && this.entries != null) {
					for (int index = 0; index < this.ids.length; index++) {
						if (id == this.ids[index]) {
							// Pair.first holds the decoded object and Pair.second holds the entry,
							// as the load methods store them.
							return ((Pair) this.entries.get(index)).first;
						}
					}
				}

				// the cache key combines the id with the variant flag
				Object value = this.objectCache.takeValue(id << 1 | (variant ? 1 : 0));
				if (value != null) {
					return value;
				} else {
					// The bytes are read before the entry, so missing data returns null without
					// loading an entry.
					byte[] data = this.primaryStore.lookupFileData(id, -1545939583);
					if (data == null) {
						return null;
					} else {
						// No prefetch here; cacheEntry alone decides whether a freshly loaded
						// entry goes into entryCache.
						GameState entry = this.findEntry(strategy, id, cacheEntry, false, (byte) 8);
						if (null == entry) {
							return null;
						} else {
							value = strategy.decode(data, entry, variant, 1451151863);
							// Stored under the same key it was looked up with, so the next call
							// with this id and variant returns it from the cache.
							this.objectCache.putOne(value, id << 1 | (variant ? 1 : 0));
							return value;
						}
					}
				}
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ny.b(" + ')');
		}
	}

	public GameState getEntry(DecodeStrategy strategy, int id, int unused) {
		try {
			// Caches and prefetches every entry it loads.
			return this.findEntry(strategy, id, true, true, (byte) 8);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ny.q(" + ')');
		}
	}

	/**
	 * Entry lookup in the same order as getObject: the map, then entryCache, then EntryLoader on
	 * the secondary store.
	 */
	GameState findEntry(DecodeStrategy strategy, int id, boolean cache, boolean prefetch, byte unused) {
		try {
			if (-1 == id) {
				return null;
			} else {
				if (null != this.ids && null != this.entries) {
					for (int index = 0; index < this.ids.length; index++) {
						if (id == this.ids[index]) {
							return (GameState) ((Pair) this.entries.get(index)).second;
						}
					}
				}

				if (prefetch) {
					// only the request matters, the result is ignored
					this.primaryStore.isFileReady(id, (short) -22133);
				}

				GameState entry = (GameState) this.entryCache.takeValue(id);
				if (entry != null) {
					return entry;
				} else {
					entry = EntryLoader.load(this.secondaryStore, id, this, (byte) 122);
					if (entry == null) {
						return null;
					} else {
						// With cache false the entry is returned but not kept, so the next lookup
						// loads it again; a null load is never cached.
						if (cache) {
							this.entryCache.putOne(entry, id);
						}

						return entry;
					}
				}
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ny.d(" + ')');
		}
	}

	public int getTotalSlots() {
		return null == this.ids ? 0 : 2 * this.ids.length;
	}

	/**
	 * Same logic as countEntries, without the exception wrapping.
	 */
	public int countMatching(boolean recount) {
		if (this.ids == null) {
			return 0;
		} else if (!recount && this.entries != null) {
			return this.ids.length * 2;
		} else {
			int count = 0;

			for (int index = 0; index < this.ids.length; index++) {
				int id = this.ids[index];
				if (this.primaryStore.isFileReady(id, (short) 11942)) {
					count++;
				}

				if (this.secondaryStore.isFileReady(id, (short) -821)) {
					count++;
				}
			}

			return count;
		}
	}

	/**
	 * Empties all three caches but leaves the preloaded map, so preloaded ids are still answered
	 * from it.
	 */
	public void clearCaches(int unused) {
		try {
			this.entryCache.clearAll(-177808688);
			this.objectCache.clearAll(265915415);
			if (null != this.modelCache) {
				this.modelCache.clearAll(-602017333);
			}

		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ny.h(" + ')');
		}
	}

	/**
	 * Count without recount, which gives the full total once the map is filled.
	 */
	public int countAll() {
		return this.countEntries(false, 489345571);
	}

	/**
	 * Returns the width of the first sprite for the id, drawn with sceneContext, or 0 when there
	 * are no sprites; the sprite methods here only build and cache non-empty arrays.
	 */
	@Override
	public int computeIndex(int id, int unused) {
		try {
			Sprite[] sprites = this.loadModelsB(this.sceneContext, id, 1812969592);
			return null != sprites ? sprites[0].getWidth() : 0;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ny.c(" + ')');
		}
	}

	/**
	 * Same fill as loadEntries.
	 */
	public void reloadEntries(DecodeStrategy strategy) {
		this.entries = new HashMap(this.ids.length);
		for (int index = 0; index < this.ids.length; index++) {
			int id = this.ids[index];
			GameState entry = EntryLoader.load(this.secondaryStore, id, this, (byte) 4);
			Object value = strategy.decode(this.primaryStore.lookupFileData(id, -989601765), entry, true, 1404049115);
			this.entries.put(index, new Pair(value, entry));
		}
	}

	public int countDefault(byte unused) {
		try {
			return this.countEntries(false, 832178707);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ny.p(" + ')');
		}
	}

	/**
	 * Leaves entries null, so every id goes through the caches and stores until a load method
	 * runs.
	 */
	public ResourceCache2(Renderer renderer, FileStore primaryStore, FileStore secondaryStore, int[] ids) {
		try {
			this.sceneContext = renderer;
			this.primaryStore = primaryStore;
			this.secondaryStore = secondaryStore;
			this.ids = ids;
			this.modelCache = new NodeCache(20);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ny.<init>(" + ')');
		}
	}

	/**
	 * Same fill as loadEntries.
	 */
	public void refreshEntries(DecodeStrategy strategy) {
		this.entries = new HashMap(this.ids.length);
		for (int index = 0; index < this.ids.length; index++) {
			int id = this.ids[index];
			GameState entry = EntryLoader.load(this.secondaryStore, id, this, (byte) 114);
			Object value = strategy.decode(this.primaryStore.lookupFileData(id, -667366414), entry, true, 1433789733);
			this.entries.put(index, new Pair(value, entry));
		}
	}

	/**
	 * Dropping the map sends preloaded ids back through the caches and stores, and makes the
	 * counts ask the stores again.
	 */
	public void resetEntries() {
		this.entries = null;
	}

	/**
	 * Same renderer handling and caching as fetchModels, with the exception wrapping; the width
	 * methods call this one.
	 */
	@Override
	public Sprite[] loadModelsB(Renderer renderer, int id, int unused) {
		try {
			if (null == this.modelCache) {
				return null;
			} else {
				if (null != renderer) {
					if (renderer != this.sceneContext) {
						this.modelCache.clearAll(-1765858170);
					}

					this.sceneContext = renderer;
				} else {
					renderer = this.sceneContext;
				}

				if (renderer != null) {
					Sprite[] sprites = (Sprite[]) this.modelCache.takeValue(id);
					if (sprites == null) {
						BaseBitmap[] bitmaps = SpriteFactory2.loadBitmaps(this.primaryStore, id, 0);
						if (null != bitmaps && bitmaps.length > 0) {
							sprites = new Sprite[bitmaps.length];

							for (int index = 0; index < bitmaps.length; index++) {
								sprites[index] = renderer.createSprite(bitmaps[index], true);
							}

							this.modelCache.putOne(sprites, id);
						}
					}

					return sprites;
				} else {
					return null;
				}
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ny.a(" + ')');
		}
	}

	/**
	 * Same as computeIndex, without the exception wrapping.
	 */
	@Override
	public int lookupIndex(int id) {
		Sprite[] sprites = this.loadModelsB(this.sceneContext, id, 1110036898);
		return null != sprites ? sprites[0].getWidth() : 0;
	}

	/**
	 * Same fill as loadEntries.
	 */
	public void rebuildEntries(DecodeStrategy strategy) {
		this.entries = new HashMap(this.ids.length);
		for (int index = 0; index < this.ids.length; index++) {
			int id = this.ids[index];
			GameState entry = EntryLoader.load(this.secondaryStore, id, this, (byte) 74);
			Object value = strategy.decode(this.primaryStore.lookupFileData(id, -1590528865), entry, true, 1969467789);
			this.entries.put(index, new Pair(value, entry));
		}
	}

	/**
	 * Same clearing as clearCaches.
	 */
	public void deactivateKey(int unused) {
		try {
			this.entryCache.clearAll(-1534693739);
			this.objectCache.clearAll(-1334225667);
			if (null != this.modelCache) {
				this.modelCache.clearAll(-2130202496);
			}

		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ny.l(" + ')');
		}
	}

	public int countOwned() {
		return this.countEntries(false, 295201355);
	}

	/**
	 * Same steps as findEntry, without the exception wrapping.
	 */
	GameState lookupEntry(DecodeStrategy strategy, int id, boolean cache, boolean prefetch) {
		if (-1 == id) {
			return null;
		} else {
			if (null != this.ids && null != this.entries) {
				for (int index = 0; index < this.ids.length; index++) {
					if (id == this.ids[index]) {
						return (GameState) ((Pair) this.entries.get(index)).second;
					}
				}
			}

			if (prefetch) {
				this.primaryStore.isFileReady(id, (short) 16741);
			}

			GameState entry = (GameState) this.entryCache.takeValue(id);
			if (entry != null) {
				return entry;
			} else {
				entry = EntryLoader.load(this.secondaryStore, id, this, (byte) 90);
				if (entry == null) {
					return null;
				} else {
					if (cache) {
						this.entryCache.putOne(entry, id);
					}

					return entry;
				}
			}
		}
	}

	/**
	 * Same logic as countEntries, without the exception wrapping.
	 */
	public int countPresent(boolean recount) {
		if (this.ids == null) {
			return 0;
		} else if (!recount && this.entries != null) {
			return this.ids.length * 2;
		} else {
			int count = 0;

			for (int index = 0; index < this.ids.length; index++) {
				int id = this.ids[index];
				if (this.primaryStore.isFileReady(id, (short) 22106)) {
					count++;
				}

				if (this.secondaryStore.isFileReady(id, (short) 7407)) {
					count++;
				}
			}

			return count;
		}
	}

	public int countStored() {
		return this.countEntries(false, 288758837);
	}

	public int getSlotCount() {
		return null == this.ids ? 0 : 2 * this.ids.length;
	}

	/**
	 * Same clearing as clearCaches, without the exception wrapping.
	 */
	public void flushAll() {
		this.entryCache.clearAll(1219847661);
		this.objectCache.clearAll(-130958529);
		if (null != this.modelCache) {
			this.modelCache.clearAll(-637298729);
		}

	}

	/**
	 * Same steps as getObject, without the exception wrapping.
	 */
	public Object getValue(DecodeStrategy strategy, int id, boolean cacheEntry, boolean variant) {
		if (id == -1) {
			return null;
		} else {
			if (this.ids != null && this.entries != null) {
				for (int index = 0; index < this.ids.length; index++) {
					if (id == this.ids[index]) {
						return ((Pair) this.entries.get(index)).first;
					}
				}
			}

			Object value = this.objectCache.takeValue(id << 1 | (variant ? 1 : 0));
			if (value != null) {
				return value;
			} else {
				byte[] data = this.primaryStore.lookupFileData(id, -1111110713);
				if (data == null) {
					return null;
				} else {
					GameState entry = this.findEntry(strategy, id, cacheEntry, false, (byte) 8);
					if (null == entry) {
						return null;
					} else {
						value = strategy.decode(data, entry, variant, 2137394517);
						this.objectCache.putOne(value, id << 1 | (variant ? 1 : 0));
						return value;
					}
				}
			}
		}
	}

	/**
	 * Same steps as getObject, without the exception wrapping.
	 */
	public Object fetchValue(DecodeStrategy strategy, int id, boolean cacheEntry, boolean variant) {
		if (id == -1) {
			return null;
		} else {
			if (this.ids != null && this.entries != null) {
				for (int index = 0; index < this.ids.length; index++) {
					if (id == this.ids[index]) {
						return ((Pair) this.entries.get(index)).first;
					}
				}
			}

			Object value = this.objectCache.takeValue(id << 1 | (variant ? 1 : 0));
			if (value != null) {
				return value;
			} else {
				byte[] data = this.primaryStore.lookupFileData(id, -1014932826);
				if (data == null) {
					return null;
				} else {
					GameState entry = this.findEntry(strategy, id, cacheEntry, false, (byte) 8);
					if (null == entry) {
						return null;
					} else {
						value = strategy.decode(data, entry, variant, 1382894353);
						this.objectCache.putOne(value, id << 1 | (variant ? 1 : 0));
						return value;
					}
				}
			}
		}
	}

	/**
	 * Same steps as getObject, without the exception wrapping.
	 */
	public Object loadValue(DecodeStrategy strategy, int id, boolean cacheEntry, boolean variant) {
		if (id == -1) {
			return null;
		} else {
			if (this.ids != null && this.entries != null) {
				for (int index = 0; index < this.ids.length; index++) {
					if (id == this.ids[index]) {
						return ((Pair) this.entries.get(index)).first;
					}
				}
			}

			Object value = this.objectCache.takeValue(id << 1 | (variant ? 1 : 0));
			if (value != null) {
				return value;
			} else {
				byte[] data = this.primaryStore.lookupFileData(id, -1667496337);
				if (data == null) {
					return null;
				} else {
					GameState entry = this.findEntry(strategy, id, cacheEntry, false, (byte) 8);
					if (null == entry) {
						return null;
					} else {
						value = strategy.decode(data, entry, variant, 1506526157);
						this.objectCache.putOne(value, id << 1 | (variant ? 1 : 0));
						return value;
					}
				}
			}
		}
	}

	/**
	 * Same as getEntry: caches and prefetches.
	 */
	public GameState getEntryByKey(DecodeStrategy strategy, int id) {
		return this.findEntry(strategy, id, true, true, (byte) 8);
	}

	public GameState peekEntry(DecodeStrategy strategy, int id) {
		return this.findEntry(strategy, id, true, true, (byte) 8);
	}

	/**
	 * Same steps as findEntry, without the exception wrapping.
	 */
	GameState findEntryCached(DecodeStrategy strategy, int id, boolean cache, boolean prefetch) {
		if (-1 == id) {
			return null;
		} else {
			if (null != this.ids && null != this.entries) {
				for (int index = 0; index < this.ids.length; index++) {
					if (id == this.ids[index]) {
						return (GameState) ((Pair) this.entries.get(index)).second;
					}
				}
			}

			if (prefetch) {
				this.primaryStore.isFileReady(id, (short) -6331);
			}

			GameState entry = (GameState) this.entryCache.takeValue(id);
			if (entry != null) {
				return entry;
			} else {
				entry = EntryLoader.load(this.secondaryStore, id, this, (byte) 96);
				if (entry == null) {
					return null;
				} else {
					if (cache) {
						this.entryCache.putOne(entry, id);
					}

					return entry;
				}
			}
		}
	}

	/**
	 * Passes age to each cache's expireByTime; the preloaded map is not affected.
	 */
	public void removeKey(int age) {
		this.entryCache.expireByTime(age, 932703617);
		this.objectCache.expireByTime(age, -2105735059);
		if (null != this.modelCache) {
			this.modelCache.expireByTime(age, -1559409735);
		}

	}

	/**
	 * Same steps as findEntry, without the exception wrapping.
	 */
	GameState fetchEntry(DecodeStrategy strategy, int id, boolean cache, boolean prefetch) {
		if (-1 == id) {
			return null;
		} else {
			if (null != this.ids && null != this.entries) {
				for (int index = 0; index < this.ids.length; index++) {
					if (id == this.ids[index]) {
						return (GameState) ((Pair) this.entries.get(index)).second;
					}
				}
			}

			if (prefetch) {
				this.primaryStore.isFileReady(id, (short) -647);
			}

			GameState entry = (GameState) this.entryCache.takeValue(id);
			if (entry != null) {
				return entry;
			} else {
				entry = EntryLoader.load(this.secondaryStore, id, this, (byte) 59);
				if (entry == null) {
					return null;
				} else {
					if (cache) {
						this.entryCache.putOne(entry, id);
					}

					return entry;
				}
			}
		}
	}

	/**
	 * Same as removeKey.
	 */
	public void evictKey(int age) {
		this.entryCache.expireByTime(age, -840106435);
		this.objectCache.expireByTime(age, -526141511);
		if (null != this.modelCache) {
			this.modelCache.expireByTime(age, -2003969072);
		}

	}

	public void purgeAll() {
		this.entryCache.clearAll(-1295314738);
		this.objectCache.clearAll(-1588681952);
		if (null != this.modelCache) {
			this.modelCache.clearAll(-1391474556);
		}

	}

	/**
	 * Same as resetEntries, with the exception wrapping.
	 */
	public void discardEntries(int unused) {
		try {
			this.entries = null;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ny.n(" + ')');
		}
	}

	public void resetAll() {
		this.entries = null;
	}

	/**
	 * Same as computeIndex, without the exception wrapping.
	 */
	@Override
	public int lookupCount(int id) {
		Sprite[] sprites = this.loadModelsB(this.sceneContext, id, 2091363177);
		return null != sprites ? sprites[0].getWidth() : 0;
	}

	public void flushAllCaches() {
		this.entryCache.clearAll(1410847020);
		this.objectCache.clearAll(-1125498349);
		if (null != this.modelCache) {
			this.modelCache.clearAll(-32779150);
		}

	}

	public void clearMap() {
		this.entries = null;
	}

	/**
	 * Same renderer handling and caching as fetchModels.
	 */
	@Override
	public Sprite[] loadModelsD(Renderer renderer, int id) {
		if (null == this.modelCache) {
			return null;
		} else {
			if (null != renderer) {
				if (renderer != this.sceneContext) {
					this.modelCache.clearAll(-1600900971);
				}

				this.sceneContext = renderer;
			} else {
				renderer = this.sceneContext;
			}

			if (renderer != null) {
				Sprite[] sprites = (Sprite[]) this.modelCache.takeValue(id);
				if (sprites == null) {
					BaseBitmap[] bitmaps = SpriteFactory2.loadBitmaps(this.primaryStore, id, 0);
					if (null != bitmaps && bitmaps.length > 0) {
						sprites = new Sprite[bitmaps.length];

						for (int index = 0; index < bitmaps.length; index++) {
							sprites[index] = renderer.createSprite(bitmaps[index], true);
						}

						this.modelCache.putOne(sprites, id);
					}
				}

				return sprites;
			} else {
				return null;
			}
		}
	}

	/**
	 * Same renderer handling and caching as fetchModels.
	 */
	@Override
	public Sprite[] loadModelsA(Renderer renderer, int id) {
		if (null == this.modelCache) {
			return null;
		} else {
			if (null != renderer) {
				if (renderer != this.sceneContext) {
					this.modelCache.clearAll(-1394349602);
				}

				this.sceneContext = renderer;
			} else {
				renderer = this.sceneContext;
			}

			if (renderer != null) {
				Sprite[] sprites = (Sprite[]) this.modelCache.takeValue(id);
				if (sprites == null) {
					BaseBitmap[] bitmaps = SpriteFactory2.loadBitmaps(this.primaryStore, id, 0);
					if (null != bitmaps && bitmaps.length > 0) {
						sprites = new Sprite[bitmaps.length];

						for (int index = 0; index < bitmaps.length; index++) {
							sprites[index] = renderer.createSprite(bitmaps[index], true);
						}

						this.modelCache.putOne(sprites, id);
					}
				}

				return sprites;
			} else {
				return null;
			}
		}
	}

	/**
	 * Same renderer handling and caching as fetchModels.
	 */
	@Override
	public Sprite[] loadModelsE(Renderer renderer, int id) {
		if (null == this.modelCache) {
			return null;
		} else {
			if (null != renderer) {
				if (renderer != this.sceneContext) {
					this.modelCache.clearAll(-917219275);
				}

				this.sceneContext = renderer;
			} else {
				renderer = this.sceneContext;
			}

			if (renderer != null) {
				Sprite[] sprites = (Sprite[]) this.modelCache.takeValue(id);
				if (sprites == null) {
					BaseBitmap[] bitmaps = SpriteFactory2.loadBitmaps(this.primaryStore, id, 0);
					if (null != bitmaps && bitmaps.length > 0) {
						sprites = new Sprite[bitmaps.length];

						for (int index = 0; index < bitmaps.length; index++) {
							sprites[index] = renderer.createSprite(bitmaps[index], true);
						}

						this.modelCache.putOne(sprites, id);
					}
				}

				return sprites;
			} else {
				return null;
			}
		}
	}

	/**
	 * Same steps as findEntry, without the exception wrapping.
	 */
	GameState loadEntry(DecodeStrategy strategy, int id, boolean cache, boolean prefetch) {
		if (-1 == id) {
			return null;
		} else {
			if (null != this.ids && null != this.entries) {
				for (int index = 0; index < this.ids.length; index++) {
					if (id == this.ids[index]) {
						return (GameState) ((Pair) this.entries.get(index)).second;
					}
				}
			}

			if (prefetch) {
				this.primaryStore.isFileReady(id, (short) -888);
			}

			GameState entry = (GameState) this.entryCache.takeValue(id);
			if (entry != null) {
				return entry;
			} else {
				entry = EntryLoader.load(this.secondaryStore, id, this, (byte) 39);
				if (entry == null) {
					return null;
				} else {
					if (cache) {
						this.entryCache.putOne(entry, id);
					}

					return entry;
				}
			}
		}
	}

	/**
	 * Same as removeKey, with the exception wrapping.
	 */
	public void removeEntry(int age, int unused) {
		try {
			this.entryCache.expireByTime(age, -1877816939);
			this.objectCache.expireByTime(age, -1432000254);
			if (null != this.modelCache) {
				this.modelCache.expireByTime(age, -1487376136);
			}

		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ny.m(" + ')');
		}
	}

	/**
	 * Advances the context's int stack pointer first, then writes the scaled
	 * RenderFactory.currentSetting into the slot computed from the new pointer.
	 */
	static final void pushConstant(ScriptContext2 context, int unused) {
		try {
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 1182830015 * RenderFactory.currentSetting;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ny.zd(" + ')');
		}
	}

	/**
	 * The reverse step: moves the pointer back first, then passes the slot it now addresses to
	 * AbstractZoomHandler.setZoom.
	 */
	static final void popArgument(ScriptContext2 context, int unused) {
		try {
			AbstractZoomHandler.setZoom(context.intStack[(context.intSp -= 1239022665) * 717927929], (short) -12259);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ny.ahi(" + ')');
		}
	}

	/**
	 * primary picks which helper sets the date on CalendarHolder.calendar, and both branches then
	 * read that same calendar. Language 3 goes to TimeUtils.formatDateTime; any other language
	 * builds day-month-year hour:minute, with the month name taken from monthNames[language].
	 */
	public static String formatTimestamp(long time, int language, boolean primary, short unused) {
		try {
			Calendar calendar;
			if (primary) {
				NamedEntryList.setDate(time);
				calendar = CalendarHolder.calendar;
			} else {
				TimeStateHolder.setDate(time);
				calendar = CalendarHolder.calendar;
			}

			// Calendar fields 5, 2, 1, 11 and 12 are the day of month, the zero-based month, the
			// year, the 24-hour hour and the minute.
			int day = calendar.get(5);
			int month = calendar.get(2);
			int year = calendar.get(1);
			int hour = calendar.get(11);
			int minute = calendar.get(12);
			if (3 == language) {
				return TimeUtils.formatDateTime(time, language, primary, 1281669227);
			} else {
				// Dividing by 10 and taking the remainder pads day, hour and minute to two digits:
				// day 7, hour 9 and minute 5 give "07" and "09:05"; the year is not padded.
				return Integer.toString(day / 10) + day % 10 + "-" + CalendarHolder.monthNames[language][month] + "-" + year + " " + hour / 10 + hour % 10 + ":" + minute / 10
						+ minute % 10;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ny.n(" + ')');
		}
	}

	/**
	 * A null category, or any scaled priority other than 5, gives 12; a scaled priority of 5 gives
	 * 20.
	 */
	static final int getLayoutHeight(Category category, int i) {
		try {
			if (category == null) {
				return 12;
			}

			switch (113261371 * category.priority) {
				case 5:
					return 20;
				default:
					return 12;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ny.t(" + ')');
		}
	}

	// The names the loading screen (GameView), the component fonts (SceneObjectDef) and the font
	// loads (SceneState2, Dimension2) use for the methods above (same arguments and dummies).
	public int getReadyCount(byte unused) {
		// Count without recount, with the exception wrapping.
		return this.countDefault(unused);
	}

	public int getTotalCount(int unused) {
		// Two per id, or 0 without ids.
		return this.getCapacityFor(unused);
	}

	public int getLoadedCount(boolean recount, int unused) {
		return this.countEntries(recount, unused);
	}

	public void start(DecodeStrategy strategy, int unused) {
		// Fills the preloaded map, after which counts without recount report the full total.
		this.populateEntries(strategy, unused);
	}

	public Object getFont(DecodeStrategy strategy, int id, boolean cacheEntry, boolean variant, byte unused) {
		// getFont, loadRichText and loadResource all return getObject's result for the same
		// arguments.
		return this.getObject(strategy, id, cacheEntry, variant, unused);
	}

	public Object loadRichText(DecodeStrategy strategy, int id, boolean cacheEntry, boolean variant, byte unused) {
		return this.getObject(strategy, id, cacheEntry, variant, unused);
	}

	public Object loadResource(DecodeStrategy strategy, int id, boolean cacheEntry, boolean variant, byte unused) {
		return this.getObject(strategy, id, cacheEntry, variant, unused);
	}

	public GameState getMetrics(DecodeStrategy strategy, int id, int unused) {
		// getMetrics, loadGameState and loadData return getEntry's result, which caches and
		// prefetches.
		return this.getEntry(strategy, id, unused);
	}

	public GameState loadGameState(DecodeStrategy strategy, int id, int unused) {
		return this.getEntry(strategy, id, unused);
	}

	public GameState loadData(DecodeStrategy strategy, int id, int unused) {
		return this.getEntry(strategy, id, unused);
	}
}

/*
 * Base for a loader that holds three NodeCache instances of capacity 30, 50 and 500, a four-slot
 * MeshData array and a pool pair; subclasses supply the byte-loading and readiness methods.
 * Changing active clears every cache and replaces slots and pool, while a stamp reset clears only
 * the caches. Each cache is locked with synchronized on itself for its own clear, purge or expire
 * step, so at most one cache lock is held at a time. Static handlers for script draw and call ops
 * share the file.
 */
package unnamed;

public abstract class ResourceCache3 {
	boolean       active;
	final         NodeCache smallCache;
	final         NodeCache mediumCache;
	final         NodeCache largeCache;
	/**
	 * Six entries; only index 5 can hold text, set when the client mode is STANDARD.
	 */
	final         String[]  labels;
	MeshData[]     slots;
	Pair    pool;
	int                 stamp;

	abstract boolean isLoaded(int fileId);

	abstract boolean isReady(int fileId, int padding);

	abstract byte[] loadEntry(int fileId);

	/**
	 * Creates all three caches before anything else, so later clear and purge calls never meet
	 * null.
	 */
	ResourceCache3(final boolean active, final Language language, final ClientMode clientMode) {
		try {
			this.largeCache  = new NodeCache(500);
			this.smallCache  = new NodeCache(30);
			this.mediumCache = new NodeCache(50);
			this.slots       = new MeshData[4];
			this.pool        = new Pair(null, null);
			this.active      = active;
			// Compared by reference, so only the shared STANDARD instance gets the looked-up
			// label.
			if (ClientMode.STANDARD == clientMode) {
				this.labels = new String[]{null, null, null, null, null, TextLookup.INSTANCE.lookup(language, (byte) 102)};
			} else {
				this.labels = new String[]{null, null, null, null, null, null};
			}
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vt.<init>(" + ')');
		}
	}

	/**
	 * Clears only when the flag actually changes; the int argument is unused, and the three
	 * overloads below act the same.
	 */
	void setActive(final boolean active, final int i) {
		try {
			if (active != this.active) {
				this.active = active;
				this.clearCaches((byte) 0);
			}
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vt.t(" + ')');
		}
	}

	void setActive(final boolean active) {
		if (active != this.active) {
			this.active = active;
			this.clearCaches((byte) 0);
		}
	}

	void updateActive(final boolean active) {
		if (active != this.active) {
			this.active = active;
			this.clearCaches((byte) 0);
		}
	}

	void toggleActive(final boolean active) {
		if (active != this.active) {
			this.active = active;
			this.clearCaches((byte) 0);
		}
	}

	/**
	 * Stores the stamp scaled by a constant and empties all three caches, but unlike clearCaches
	 * keeps slots and pool.
	 */
	void setStampAndClear(final int i, final int n) {
		try {
			this.stamp = i * 369450985;
			synchronized (this.largeCache) {
				this.largeCache.clearAll(-1807497050);
			}
			synchronized (this.smallCache) {
				this.smallCache.clearAll(-1186394697);
			}
			synchronized (this.mediumCache) {
				this.mediumCache.clearAll(-1023420692);
			}
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vt.n(" + ')');
		}
	}

	/**
	 * Same as setStampAndClear without the exception wrapping.
	 */
	void resetStamp(final int i) {
		this.stamp = i * 369450985;
		synchronized (this.largeCache) {
			this.largeCache.clearAll(-1713662432);
		}
		synchronized (this.smallCache) {
			this.smallCache.clearAll(-1185848648);
		}
		synchronized (this.mediumCache) {
			this.mediumCache.clearAll(-1090022801);
		}
	}

	abstract byte[] loadBytesAt(final int id);

	abstract byte[] loadBytes(final int fileId, final int padding);

	/**
	 * Besides emptying the caches, replaces slots and pool with new empty ones, dropping any
	 * references to old mesh data.
	 */
	void clearCaches(final byte b) {
		try {
			synchronized (this.largeCache) {
				this.largeCache.clearAll(-1429884714);
			}
			synchronized (this.smallCache) {
				this.smallCache.clearAll(-1374480491);
			}
			synchronized (this.mediumCache) {
				this.mediumCache.clearAll(-1415402094);
			}
			this.slots = new MeshData[4];
			this.pool  = new Pair(null, null);
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vt.p(" + ')');
		}
	}

	void clear() {
		synchronized (this.largeCache) {
			this.largeCache.clearAll(-1373852810);
		}
		synchronized (this.smallCache) {
			this.smallCache.clearAll(-917359002);
		}
		synchronized (this.mediumCache) {
			this.mediumCache.clearAll(-876234878);
		}
		this.slots = new MeshData[4];
		this.pool  = new Pair(null, null);
	}

	/**
	 * Calls purgeSome on each cache in turn, each under its own lock; purgeCaches, sweepCaches and
	 * flushCaches do the same.
	 */
	void emptyCaches() {
		synchronized (this.largeCache) {
			this.largeCache.purgeSome(-2053169425);
		}
		synchronized (this.smallCache) {
			this.smallCache.purgeSome(-520657022);
		}
		synchronized (this.mediumCache) {
			this.mediumCache.purgeSome(695000005);
		}
	}

	void purgeCaches() {
		synchronized (this.largeCache) {
			this.largeCache.purgeSome(1937772568);
		}
		synchronized (this.smallCache) {
			this.smallCache.purgeSome(-1832260013);
		}
		synchronized (this.mediumCache) {
			this.mediumCache.purgeSome(-1735124031);
		}
	}

	void sweepCaches() {
		synchronized (this.largeCache) {
			this.largeCache.purgeSome(-174863245);
		}
		synchronized (this.smallCache) {
			this.smallCache.purgeSome(-1516358363);
		}
		synchronized (this.mediumCache) {
			this.mediumCache.purgeSome(-211017408);
		}
	}

	void flushCaches(final int n) {
		try {
			synchronized (this.largeCache) {
				this.largeCache.purgeSome(-1786192772);
			}
			synchronized (this.smallCache) {
				this.smallCache.purgeSome(1334387179);
			}
			synchronized (this.mediumCache) {
				this.mediumCache.purgeSome(-1134748026);
			}
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vt.g(" + ')');
		}
	}

	/**
	 * Passes n through to each cache's expireByTime; dummy is unused.
	 */
	void touchCaches(final int n, final int dummy) {
		try {
			synchronized (this.largeCache) {
				this.largeCache.expireByTime(n, 1204828748);
			}
			synchronized (this.smallCache) {
				this.smallCache.expireByTime(n, 552288987);
			}
			synchronized (this.mediumCache) {
				this.mediumCache.expireByTime(n, -1370222582);
			}
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vt.j(" + ')');
		}
	}

	static final void handleDrawOp(final ScriptContext2 context, final int n) {
		try {
			// pops four ints from the script stack
			context.intSp -= 661123364;
			final int first  = context.intStack[context.intSp * 717927929];
			final int second = context.intStack[1 + 717927929 * context.intSp];
			final int third  = context.intStack[2 + context.intSp * 717927929];
			final int fourth = context.intStack[3 + context.intSp * 717927929];
			// third is passed near the end of the argument list, after the fixed 0 and 256, not
			// beside first and second.
			ScriptOps4.cache.drawSprite(ScreenMode.EMBEDDED, first, second, fourth, TypeKind.KIND_1.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0f, 0.0f, null, 0, 256, third, 982657670);
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vt.ud(" + ')');
		}
	}

	/**
	 * Pops one id; its upper 16 bits select the entry in ModelRef.contexts, while the whole id
	 * goes to ItemLoader.lookup.
	 */
	static final void handleCallOp(final ScriptContext2 context, final int n) {
		try {
			final int id = context.intStack[(context.intSp -= 1239022665) * 717927929];
			WidgetFactory.updateFlag(ItemLoader.lookup(id, (byte) -18), ModelRef.contexts[id >> 16], context, (byte) 26);
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vt.cx(" + ')');
		}
	}
}

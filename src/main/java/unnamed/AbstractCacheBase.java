/*
 * Caches sprites drawn from rendered object icons. buildModel and loadModel first probe the
 * 250-entry secondary table under a key built from the renderer slot, id, column, tag, variant,
 * priority and whether model data is present. On a miss they resolve the object definition,
 * possibly switch to a morph variant, render its outlined icon pixels, draw a sprite and store it.
 * The 50-entry primary cache is cleared whenever the timestamp is set, and a visibility change
 * empties both caches. Each method takes each cache's monitor on its own and never holds both at
 * once, so no lock order has to be kept.
 */
package unnamed;

public abstract class AbstractCacheBase implements ElementFactory {

	/**
	 * Built once in the constructor from the language: slot 2 always holds labelA's text, slot 5
	 * holds labelB's text only for ConfigRef.MODE_SHARED, and every other slot stays null.
	 */
	final String[] optionLabels;

	final ItemList cacheStore;

	final FileStore archiveSource;

	final NodeCache primaryCache;

	final CacheTable2 secondaryCache;

	/**
	 * The one reusable lookup key shared by all lookup methods; it is only written while the
	 * secondary cache's monitor is held, and it is never the key object stored in the table.
	 */
	final CacheKey cacheKey;

	final Language language;

	/**
	 * Only a real change made through setVisible, setActive or setHidden flushes both caches;
	 * setting the same value again leaves them intact.
	 */
	boolean visible;

	/**
	 * Holds the time passed to setTimestamp, resetAt or touch multiplied by a fixed constant; each
	 * of those methods also clears the primary cache.
	 */
	int timestamp;

	final String[] actionLabels;

	/**
	 * Stores the scaled time first and then clears the primary cache under its monitor; resetAt
	 * and touch run the same two steps.
	 */
	void setTimestamp(int time) {
		timestamp = 387061539 * time;
		synchronized (primaryCache) {
			primaryCache.clearAll(-995934072);
		}
	}

	/**
	 * Fills the one shared cacheKey in place and then looks it up, both under the secondary
	 * cache's monitor, so no other caller refills that key mid-lookup.
	 */
	Sprite fetchCached(Renderer renderer, int rowIndex, int columnIndex, int tagId, int variant, int priority, MessageSender2 modeldata, byte check) {
		try {

			synchronized (secondaryCache) {
				cacheKey.groupId = -778836521 * renderer.slot;
				cacheKey.rowIndex = -2053717103 * rowIndex;
				cacheKey.columnIndex = -1516218263 * columnIndex;
				cacheKey.tagId = -166297795 * tagId;
				cacheKey.variant = variant * -1606070413;
				cacheKey.priority = 2030420175 * priority;
				cacheKey.visible = null != modeldata;

				return (Sprite) secondaryCache.get(cacheKey);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"aak.t(" + ')');
		}
	}

	/**
	 * Runs purgeSome on the primary cache and then evictUnlocked on the secondary table, each
	 * under its own monitor; invalidateCaches, refreshCaches and resetCaches run the same two
	 * steps.
	 */
	void clearCaches() {
		synchronized (primaryCache) {
			primaryCache.purgeSome(-2132018470);
		}
		synchronized (secondaryCache) {
			secondaryCache.evictUnlocked();
		}
	}

	void setVisible(boolean visible, byte check) {
		try {
			// Returning early on an unchanged value means both caches are flushed only when
			// visibility actually changes.
			if (visible == this.visible)
				return;

			this.visible = visible;
			flushAll(37163226);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"aak.p(" + ')');
		}
	}

	void resetAt(int time, byte check) {
		try {
			timestamp = 387061539 * time;
			synchronized (primaryCache) {
				primaryCache.clearAll(-866641372);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"aak.j(" + ')');
		}
	}

	/**
	 * Empties both caches, primary first; the first monitor is released before the second is
	 * taken, so a caller blocked on one cache never holds the other.
	 */
	void flushAll(int check) {
		try {
			synchronized (primaryCache) {
				primaryCache.clearAll(-1278903568);
			}
			synchronized (secondaryCache) {
				secondaryCache.clear();
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"aak.g(" + ')');
		}
	}

	void clearSecondary(int check) {
		try {
			synchronized (secondaryCache) {
				secondaryCache.clear();
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"aak.b(" + ')');
		}
	}

	/**
	 * Passes the same time to the expiry methods of both caches, primary then secondary; evictAt
	 * and evictIndex do exactly the same.
	 */
	void evictEntry(int time, int check) {
		try {
			synchronized (primaryCache) {
				primaryCache.expireByTime(time, 371473686);
			}
			synchronized (secondaryCache) {
				secondaryCache.expireIdle(time);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"aak.q(" + ')');
		}
	}

	void touch(int time) {
		timestamp = 387061539 * time;
		synchronized (primaryCache) {
			primaryCache.clearAll(-2086503028);
		}
	}

	/**
	 * Does the same lookup as fetchCached but lets runtime exceptions pass unwrapped; probeCached
	 * and findCached are identical to this method.
	 */
	Sprite peekCached(Renderer renderer, int rowIndex, int columnIndex, int tagId, int variant, int priority, MessageSender2 modeldata) {

		synchronized (secondaryCache) {
			cacheKey.groupId = -778836521 * renderer.slot;
			cacheKey.rowIndex = -2053717103 * rowIndex;
			cacheKey.columnIndex = -1516218263 * columnIndex;
			cacheKey.tagId = -166297795 * tagId;
			cacheKey.variant = variant * -1606070413;
			cacheKey.priority = 2030420175 * priority;
			cacheKey.visible = null != modeldata;

			return (Sprite) secondaryCache.get(cacheKey);
		}
	}

	/**
	 * Creates the caches with capacities 50 and 250 and builds both label arrays from the given
	 * language. The MODE_SHARED test uses reference equality, so only that exact ConfigRef object
	 * fills optionLabels[5].
	 */
	AbstractCacheBase(ConfigRef configRef, Language language, boolean visible, FileStore archive2,
									ItemList itemList) {
		try {
			primaryCache = new NodeCache(50);
			secondaryCache = new CacheTable2(250);
			cacheKey = new CacheKey();
			this.language = language;
			this.visible = visible;
			archiveSource = archive2;
			cacheStore = itemList;

			if (ConfigRef.MODE_SHARED == configRef)
				optionLabels = new String[]{null, null,
						TextLookup.labelA.lookup(this.language, (byte) 102),
						null, null,
						TextLookup.labelB.lookup(this.language, (byte) 102)};
			else
				optionLabels = new String[]{null, null,
						TextLookup.labelA.lookup(this.language, (byte) 102),
						null, null, null};
			// Only slot 4 of actionLabels is filled, with labelC's text.
			actionLabels = new String[]{null, null, null, null,
					TextLookup.labelC.lookup(this.language, (byte) 102)};
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"aak.<init>(" + ')');
		}
	}

	void refreshCaches(int check) {
		try {
			synchronized (primaryCache) {
				primaryCache.purgeSome(2005610400);
			}
			synchronized (secondaryCache) {
				secondaryCache.evictUnlocked();
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"aak.d(" + ')');
		}
	}

	/**
	 * Returns the cached sprite when skipCache is false and an entry exists; otherwise it renders,
	 * and it stores the result only when skipCache is false. A null pixel array gives a null
	 * result and caches nothing.
	 */
	Sprite buildModel(Renderer primaryRenderer, Renderer secondaryRenderer, int id, int columnIndex, int tagId, int variant, boolean outlined, boolean skipCache, int priority, RichText richtext, MessageSender2 modeldata, FieldDefinition fielddefinition, ItemList itemlist) {
		if (!skipCache) {
			Sprite cached = fetchCached(secondaryRenderer, id, columnIndex, tagId, variant, priority, modeldata, (byte) 79);

			if (null != cached)
				return cached;
		}

		ObjectDefinition def = ((ObjectDefinition) itemlist.getEntry(id, 741894780));

		// Morphing applies only when columnIndex is above 1, and the loop reads ten entries from
		// both morph arrays. Example: thresholds {3, 0, 8, then zeros} with columnIndex 5 match
		// only index 0, so morphVarpIds[0] is used; the zero at index 1 is skipped.
		if (columnIndex > 1 && def.morphVarpIds != null) {
			int morphId = -1;

			// the last variant whose non-zero threshold is reached wins
			for (int index = 0; index < 10; index++) {
				if (columnIndex >= def.morphVarpThresholds[index] && def.morphVarpThresholds[index] != 0)
					morphId = def.morphVarpIds[index];
			}

			// If no threshold is reached, the original definition is kept.
			if (-1 != morphId)
				def = ((ObjectDefinition) itemlist.getEntry(morphId, -487464075));

		}

		int[] pixels = def.renderIconWithOutline(primaryRenderer,
				secondaryRenderer, columnIndex, tagId, variant, outlined, priority, richtext,
				modeldata, fielddefinition, (byte) 0);

		if (null == pixels)
			return null;

		Sprite sprite;
		// An uncached sprite is drawn with the primary renderer, while a sprite to be cached uses
		// the secondary renderer, whose slot is part of its key.
		if (skipCache)
			sprite = primaryRenderer.drawIndexed(pixels, 0, 36, 36, 32,
					-1662779886);
		else
			sprite = secondaryRenderer.drawIndexed(pixels, 0, 36, 36, 32,
					-1181941272);

		if (!skipCache) {
			// A fresh key is stored because every lookup overwrites the shared cacheKey, which
			// would silently change a stored entry's key. The multipliers match those in
			// fetchCached, so a later lookup with the same arguments finds this entry.
			CacheKey key = new CacheKey();
			key.groupId = -778836521 * secondaryRenderer.slot;
			key.rowIndex = -2053717103 * id;
			key.columnIndex = -1516218263 * columnIndex;
			key.tagId = tagId * -166297795;
			key.variant = -1606070413 * variant;
			key.priority = 2030420175 * priority;
			key.visible = (modeldata != null);

			// The lookup above and this store take the monitor separately, so two callers that
			// miss at the same moment both render and both call putEntry.
			synchronized (secondaryCache) {
				secondaryCache.putEntry(sprite, key);
			}
		}

		return sprite;
	}

	void setActive(boolean visible) {
		if (visible == this.visible) {
			return;
		}
		this.visible = visible;
		flushAll(1526895356);
	}

	void setHidden(boolean visible) {
		if (visible == this.visible) {
			return;
		}
		this.visible = visible;
		flushAll(-854967037);
	}

	void evictAt(int time) {
		synchronized (primaryCache) {
			primaryCache.expireByTime(time, 1173935164);
		}
		synchronized (secondaryCache) {
			secondaryCache.expireIdle(time);
		}
	}

	void invalidateCaches() {
		synchronized (primaryCache) {
			primaryCache.purgeSome(-713363708);
		}
		synchronized (secondaryCache) {
			secondaryCache.evictUnlocked();
		}
	}

	void flushPrimary() {
		synchronized (primaryCache) {
			primaryCache.clearAll(-1246369996);
		}
		synchronized (secondaryCache) {
			secondaryCache.clear();
		}
	}

	void flushSecondary() {
		synchronized (secondaryCache) {
			secondaryCache.clear();
		}
	}

	void evictIndex(int time) {
		synchronized (primaryCache) {
			primaryCache.expireByTime(time, -1260717220);
		}
		synchronized (secondaryCache) {
			secondaryCache.expireIdle(time);
		}
	}

	Sprite probeCached(Renderer renderer, int rowIndex, int columnIndex, int tagId, int variant, int priority, MessageSender2 modeldata) {
		synchronized (secondaryCache) {
			cacheKey.groupId = -778836521 * renderer.slot;
			cacheKey.rowIndex = -2053717103 * rowIndex;
			cacheKey.columnIndex = -1516218263 * columnIndex;
			cacheKey.tagId = -166297795 * tagId;
			cacheKey.variant = variant * -1606070413;
			cacheKey.priority = 2030420175 * priority;
			cacheKey.visible = null != modeldata;
			return (Sprite) secondaryCache.get(cacheKey);
		}
	}

	void resetCaches() {
		synchronized (primaryCache) {
			primaryCache.purgeSome(453103409);
		}
		synchronized (secondaryCache) {
			secondaryCache.evictUnlocked();
		}
	}

	/**
	 * Follows the same steps as buildModel, with any runtime exception wrapped under this method's
	 * tag.
	 */
	Sprite loadModel(Renderer primaryRenderer, Renderer secondaryRenderer, int id, int columnIndex, int tagId, int variant, boolean outlined, boolean skipCache, int priority, RichText richtext, MessageSender2 modeldata, FieldDefinition fielddefinition, ItemList itemlist, int check) {
		try {
			if (!skipCache) {
				Sprite sprite = fetchCached(secondaryRenderer, id, columnIndex, tagId, variant, priority, modeldata, (byte) 101);

				if (null != sprite)
					return sprite;
			}

			ObjectDefinition objectdefinition = ((ObjectDefinition) itemlist.getEntry(id, 1907084003));

			if (columnIndex > 1
					&& objectdefinition.morphVarpIds != null) {
				int morphId = -1;

				for (int index = 0; index < 10; index++) {
					if (columnIndex >= objectdefinition.morphVarpThresholds[index]
							&& objectdefinition.morphVarpThresholds[index] != 0)
						morphId = objectdefinition.morphVarpIds[index];
				}

				if (-1 != morphId)
					objectdefinition = ((ObjectDefinition) itemlist.getEntry(morphId, 2046748325));
			}

			int[] pixels = objectdefinition.renderIconWithOutline(primaryRenderer, secondaryRenderer, columnIndex, tagId, variant, outlined, priority, richtext, modeldata, fielddefinition, (byte) 0);
			if (null == pixels)
				return null;

			Sprite sprite;
			if (skipCache)
				sprite = primaryRenderer.drawIndexed(pixels, 0, 36, 36, 32, -504587072);
			else
				sprite = secondaryRenderer.drawIndexed(pixels, 0, 36, 36, 32, -193287027);

			if (!skipCache) {
				CacheKey key = new CacheKey();
				key.groupId = -778836521 * secondaryRenderer.slot;
				key.rowIndex = -2053717103 * id;
				key.columnIndex = -1516218263 * columnIndex;
				key.tagId = tagId * -166297795;
				key.variant = -1606070413 * variant;
				key.priority = 2030420175 * priority;
				key.visible = (modeldata != null);

				synchronized (secondaryCache) {
					secondaryCache.putEntry(sprite, key);
				}
			}
			return sprite;

		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"aak.n(" + ')');
		}
	}

	Sprite findCached(Renderer renderer, int rowIndex, int columnIndex, int tagId, int variant, int priority, MessageSender2 modeldata) {
		synchronized (secondaryCache) {
			cacheKey.groupId = -778836521 * renderer.slot;
			cacheKey.rowIndex = -2053717103 * rowIndex;
			cacheKey.columnIndex = -1516218263 * columnIndex;
			cacheKey.tagId = -166297795 * tagId;
			cacheKey.variant = variant * -1606070413;
			cacheKey.priority = 2030420175 * priority;
			cacheKey.visible = null != modeldata;
			return (Sprite) secondaryCache.get(cacheKey);
		}
	}

	/**
	 * Uses secondaryLoader when ctx.active is true and primaryLoader otherwise, then passes that
	 * loader's entry, together with ctx, to CacheIterator.storeIntoArray.
	 */
	static final void refreshWidget(ScriptContext2 ctx, int check) {
		try {
			SlotLoader scriptframe2 = (ctx.active ? ctx.secondaryLoader : ctx.primaryLoader);
			SceneObjectDef frame = scriptframe2.entry;
			CacheIterator.storeIntoArray(frame, ctx, (byte) -14);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"aak.rb(" + ')');
		}
	}

	/**
	 * Chooses the loader the same way as refreshWidget, but also passes the loader's group on to
	 * PingTask.setTextVar.
	 */
	static final void applyWidgetState(ScriptContext2 ctx, byte check) {
		try {
			SlotLoader loader = (ctx.active ? ctx.secondaryLoader : ctx.primaryLoader);
			SceneObjectDef frame = loader.entry;

			PingTask.setTextVar(frame, loader.group, ctx, -2145211232);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"aak.ok(" + ')');
		}
	}
}

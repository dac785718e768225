/*
 * Manages a pool of ActorController entries, the Storage objects they are begun from, and a tree
 * of per-group scale factors, and drives all of them from one per-frame update. Storage objects
 * are looked up in two NodeCaches and two key maps and created on a miss. spawnEntity takes a free
 * pooled entry for one, sets its alpha, delay, radius and route handler, and callers such as
 * spawnEffect start it and hand it to activeEntities under this layer. Two single slots sit on
 * top: a target entry set by the setTargetIndex methods, and a selected HOVER entry set by
 * setInteraction and prepareHover, whose ids go out over client.gameConnection when they start or
 * end. update must follow initScene; it ticks every pooled entry and settles ended ones this layer
 * owns by rules that depend on their attachment, the target slot and the KIND_6 scale, while every
 * read of lastTargetKey, pendingId, selectedIndex and maxEntries uses one fixed multiplier and
 * every write another.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class SceneLayer {

	/**
	 * Route handler for entries spawned with SizeMode.RIGHT, such as the positional HOVER entries
	 * setInteraction creates; built once in the constructor with this layer passed in.
	 */
	VertexTransformer selectHandler;
	static final int SIZE_8K = 8192;
	static final int SIZE_16K = 16384;
	/**
	 * Set as the last step of initScene; until then spawning, lookups, loading and update return
	 * early, so calls made before initialization are dropped without an error.
	 */
	boolean initialized;
	/**
	 * Group id to ObserverList; a group is created the first time addToGroup names its id and is
	 * not taken out of the map by this class, while update removes single ended entries from
	 * whichever group holds them.
	 */
	HashMap listsByKey;

	/**
	 * Storage objects waiting to leave the key maps: update removes each from staticSprites or
	 * dynamicSprites by its key and then empties the list; getEntityList and getLoadedList return
	 * this very list.
	 */
	List loadedEntries;
	static final int SIZE_4K = 4096;
	/**
	 * Route handler for entries spawned with SizeMode.LEFT.
	 */
	VertexTransformer attackHandler;
	static final int SIZE_8K_ALT = 8192;

	/**
	 * Entries handed to this layer by addEntity; every release path in this class removes them
	 * again. It is a plain list, so an entry added twice sits in it twice.
	 */
	List activeEntities;
	/**
	 * Storage by key for lookups with secondary false; filled by getOrCreateSprite and emptied key
	 * by key by update from loadedEntries.
	 */
	HashMap staticSprites;
	/**
	 * Storage by key for lookups with secondary true, kept apart from staticSprites so the same
	 * key can exist once on each side.
	 */
	HashMap dynamicSprites;
	static final int ZERO = 0;
	/**
	 * Created by initScene with the caller's size and 100 and given a ListRemover listener;
	 * consulted before staticSprites for keys with secondary false. Null until initScene.
	 */
	NodeCache primaryCache;
	/**
	 * Created by initScene with size 10 and consulted before dynamicSprites for secondary keys.
	 * Null until initScene.
	 */
	NodeCache secondaryCache;
	/**
	 * Handed to TileLocator.createRenderer for every Storage this layer creates.
	 */
	NodeCache fallbackCache;
	/**
	 * Route handler for entries spawned with SizeMode.CENTER.
	 */
	VertexTransformer talkHandler;
	/**
	 * Player x and z with y forced to 0, refreshed in place by each update; spawnEntity measures
	 * positional entries from this point. Null until an update has seen a player position.
	 */
	Coordinates lastPosition;
	/**
	 * Key of the live target entry in scaled form: written as -527707309 * id, read as -423237413
	 * * lastTargetKey, and set to 527707309 when update ends the target. Only compared while
	 * targetActive is true.
	 */
	int lastTargetKey;
	/**
	 * Id of the selected HOVER entry in scaled form: written as id * 2002439981 and read as
	 * pendingId * -1461364571; every reset in this class writes the constant -2002439981.
	 */
	int pendingId;
	static final int SIZE_16K_ALT = 16384;
	/**
	 * HOVER entry prepared by prepareHover and held clamped outside activeEntities until
	 * setInteraction takes it over or a newer prepareHover hands it to activeEntities; update
	 * sends its key once while it is in state THREE.
	 */
	ActorController hoverEntity;
	/**
	 * Whether update has already sent hoverEntity's key; cleared whenever the hover slot changes,
	 * so the next prepared entry is sent once too.
	 */
	boolean hoverSent;
	/**
	 * Scaled id: written as 359829173 * index, read as -970559587 * selectedIndex; setInteraction
	 * puts an entry whose id equals it into the Tier.BASE group instead of KIND_6.
	 */
	int selectedIndex;

	static final int SIZE_4K_ALT = 4096;
	/**
	 * True from the moment a setTargetIndex method adds a DEFAULT entry until that entry is
	 * released, either by the next call with another id or by update when the entry ends.
	 */
	boolean targetActive;
	/**
	 * Route handler for SizeMode.DEFAULT entries, which renderLocation uses for effects of actors
	 * other than the player.
	 */
	VertexTransformer moveHandler;
	/**
	 * Currently selected HOVER entry, set by setInteraction and cleared by resetInteraction and by
	 * update when the selected entry ends with no target.
	 */
	ActorController selectedEntity;
	/**
	 * Pool cap in scaled form: initScene writes maxEntries * 832908119 and the pool methods
	 * compare against -651759513 * maxEntries.
	 */
	int maxEntries;
	/**
	 * Every entry the pool has created; entries in state NINE are reused, and update ticks all of
	 * them whether or not this layer owns them.
	 */
	List entities;

	/**
	 * Returns the first pooled entry in state NINE after begin rebinds it to the given storage,
	 * otherwise a new entry from storage.create while the pool is below its cap, otherwise null.
	 */
	ActorController takeEntityFromPool(Storage storage, byte flag) {
		try {
			// Nicht initialisiert.
			if (!initialized) {
				return null;
			}

			// finde freies Element im Pool.
			int count = 0;
			for (ActorController entry : (List<ActorController>) entities) {
				// count rises before the state test, so once the loop ends without a return it
				// equals entities.size().
				count++;
				if (entry.getState((byte) 1) == ActionMode.NINE) {
					entry.begin(storage, 937834506);
					return entry;
				}
			}

			// falls nicht möglich, neuen Eintrag anlegen.
			if (count < -651759513 * maxEntries) {
				// Growth is capped: with a cap of 3 and three pooled entries none in NINE, 3 < 3
				// fails and null comes back, which spawnEntity passes on. A newly created entry is
				// not begun here.
				ActorController entry = storage.create(-1354201626);
				// The new entry joins the pool at once, so later calls count it even while it is
				// busy.
				entities.add(entry);
				return entry;
			} else {
				return null;
			}
		} catch (RuntimeException e) {
			// Each wrapped method rethrows runtime failures through ErrorWrapper.wrap with its own
			// tag string.
			throw ErrorWrapper.wrap(e, "fr.y(" + ')');
		}
	}

	List getEntityList(byte flag) {
		try {
			// Returns the field itself, so changes made through the result show up in what update
			// drains.
			return loadedEntries;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.n(" + ')');
		}
	}

	NodeCache getPrimaryCache(int index) {
		try {
			// Null until initScene has created the cache.
			return primaryCache;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.p(" + ')');
		}
	}

	NodeCache getSecondaryCache(int index) {
		try {
			return secondaryCache;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.j(" + ')');
		}
	}

	Coordinates getLastPosition(int index) {
		try {
			// The same object update overwrites each frame, so a caller that keeps it sees later
			// positions; null before the first update with a player.
			return lastPosition;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.g(" + ')');
		}
	}

	public SceneLayer() {
		try {
			// Only collections and route handlers are built here; caches and the pool cap wait for
			// initScene.
			entities = new ArrayList();
			activeEntities = new ArrayList();
			staticSprites = new HashMap();
			dynamicSprites = new HashMap();
			loadedEntries = new ArrayList();
			listsByKey = new HashMap();
			hoverEntity = null;
			hoverSent = false;
			// Each handler is built once with this layer and then shared by every entry routed to
			// it.
			this.moveHandler = new StereoPanner(this);
			this.attackHandler = new AttackHandlerImpl(this);
			this.selectHandler = new AlphaFader(this);
			this.talkHandler = new CacheLookup(this);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.<init>(" + ')');
		}
	}

	/**
	 * Initialisiert den Manager.
	 *
	 * @param maxEntries Höchstzahl der Einträge im Pool.
	 * @param cacheSize  Größe des primären Caches.
	 */
	public void initScene(int maxEntries, int cacheSize, int extra) {
		// A second call returns at once, so only the first call's pool cap and cache size take
		// effect. initialized is set last, so if a step throws the flag stays false and a later
		// call runs every step again, creating fresh caches and registering again.
		try {
			// Bereits initialisiert.
			if (initialized) {
				return;
			}
			// Nimm die übergebene Größe für den Pool.
			this.maxEntries = maxEntries * 832908119;

			// Erzeuge den primären Cache.
			primaryCache = new NodeCache(cacheSize, 100);

			// Erzeuge den sekundären Cache.
			secondaryCache = new NodeCache(10);

			// Setze den Aufräum-Listener des primären Caches.
			primaryCache.setListenerChecked(new ListRemover(this), -1372240693);

			// Registriere die Pool-Konfiguration.
			PoolRegistry.register(new PoolConfig3(Codec.instance), -1625308870);

			// Registriere die Gruppen.
			registerEffects((byte) 117);

			// Setzte Referenz-Markierungsnummer auf ungültig
			pendingId = -2002439981;

			// Markiere als 'Initialisiert'.
			initialized = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.b(" + ')');
		}
	}

	/**
	 * Cache first, then the key map for the same flag; returns null when neither has the key or
	 * before initScene. Nothing is created here, unlike getOrCreateSprite.
	 */
	Storage findSpriteQuick(int key, boolean secondary) {
		// Nicht initialisiert.
		if (!initialized) {
			return null;
		}

		// Versuche das entsprechende Storage über den Cache auszulesen.
		Storage storage = (Storage) (secondary ? secondaryCache.takeValue(key) : primaryCache.takeValue(key));

		// Cache-Miss: Interne Map nutzen.
		if (storage == null) {
			// The map searched follows the same flag as the cache, so a secondary key is never
			// found in staticSprites.
			if (secondary) {
				storage = (Storage) dynamicSprites.get(key);
			} else {
				storage = (Storage) staticSprites.get(key);
			}
		}

		// Gebe das Storage zurück.
		return storage;
	}

	public void flushPending() {
		// Passes a fixed constant to ClearWrap.clear; clearDelta, flushPendingB and flushPendingC
		// make the same call.
		ClearWrap.clear(717927929);
	}

	List getActiveEntities() {
		// Live list, as with getEntityList.
		return activeEntities;
	}

	/**
	 * Advances every member of the group that reports no ticks and leaves members with ticks as
	 * they are; an id with no group does nothing.
	 */
	public void stopGroup(int groupId, int extra) {
		try {
			ObserverList group = (ObserverList) listsByKey.get(groupId);
			if (group == null) {
				return;
			}
			// Members come from the group's snapshot, the same call update uses to find which
			// group holds an entry.
			List list = group.snapshot((short) -1753);
			for (ActorController entry : (List<ActorController>) list) {
				if (!entry.hasTicks(-337662480)) {
					entry.advanceState((byte) -125);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.m(" + ')');
		}
	}

	/**
	 * Calls stopTasks(50) on every member, the same 50 markMatchingEntities uses.
	 */
	public void pauseGroup(int groupId, int extra) {
		try {
			ObserverList group = (ObserverList) listsByKey.get(groupId);
			if (group == null) {
				return;
			}
			List list = group.snapshot((short) -17243);
			for (ActorController entry : (List<ActorController>) list) {
				entry.stopTasks(50, 2022255626);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.h(" + ')');
		}
	}

	/**
	 * Clamps every member's state, the call prepareHover uses to hold a new hover entry back.
	 */
	public void clearGroup(int groupId, int extra) {
		try {
			ObserverList group = (ObserverList) listsByKey.get(groupId);
			if (null == group) {
				return;
			}
			List list = group.snapshot((short) -15669);
			for (ActorController entry : (List<ActorController>) list) {
				entry.clampState((byte) -73);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.a(" + ')');
		}
	}

	/**
	 * Builds the scale tree through BufferedStreamWriter.playSound: each call gives an id, its
	 * parent id, a factor and an optional listener built with this layer. Parents come before the
	 * children that name them, for example TOP before KIND_9 and KIND_9 before KIND_2 and KIND_7,
	 * the rule queueSound checks before it adds a node.
	 */
	void registerEffects(byte flag) {
		try {
			ColorProvider colorProvider = new ColorProvider(this);
			UiHelpers uiHelpers = new UiHelpers(this);
			ChannelRedSource redSource = new ChannelRedSource(this);
			ColorSource colorSource = new ColorSource(this);
			ChannelBlueSource blueSource = new ChannelBlueSource(this);
			// Registriere Basis-Gruppen.
			BufferedStreamWriter.playSound(Tier.LEAF.maskOf(-2047561991), Tier.ROOT.maskOf(-2027558736), 0.2F, colorProvider, -2033156126);
			BufferedStreamWriter.playSound(Tier.MID.maskOf(-1707314798), Tier.ROOT.maskOf(-1885324797), 1.0F, uiHelpers, -2031913115);

			BufferedStreamWriter.playSound(Tier.BASE.maskOf(-1702325323), Tier.ROOT.maskOf(-1895146753), 1.0F, redSource, -2091968486);
			// TOP gets 0.8, so nodes placed under TOP, such as KIND_9, carry that factor in their
			// chain product.
			BufferedStreamWriter.playSound(Tier.TOP.maskOf(-1943429594), Tier.ROOT.maskOf(-1853582705), 0.8F, colorSource, -2077211564);
			BufferedStreamWriter.playSound(Tier.EDGE.maskOf(-1747903747), Tier.ROOT.maskOf(-1952052503), 1.0F, blueSource, -2016079697);

			// KIND_6 sits under MID; it is the group the target and hover entries use, and its own
			// factor is set to 0.75 once the tree is complete.
			BufferedStreamWriter.playSound(TypeKind.KIND_6.getTypeBitsWith(-1560776500), Tier.MID.maskOf(-2100477172), 1.0f, null, -2130388923);

			// These KIND nodes carry factor 1.0, so their chain product equals that of their
			// parents until setScale changes them.
			BufferedStreamWriter.playSound(TypeKind.KIND_4.getTypeBitsWith(-1560776500), Tier.EDGE.maskOf(-2137826718), 1.0f, null, -2041392065);
			BufferedStreamWriter.playSound(TypeKind.KIND_1.getTypeBitsWith(-1560776500), Tier.LEAF.maskOf(-1749485484), 1.0f, null, -2041627972);
			BufferedStreamWriter.playSound(TypeKind.KIND_3.getTypeBitsWith(-1560776500), Tier.LEAF.maskOf(-1750988887), 1.0f, null, -2037453482);
			BufferedStreamWriter.playSound(TypeKind.KIND_0.getTypeBitsWith(-1560776500), Tier.LEAF.maskOf(-2087762978), 1.0f, null, -2050081104);
			BufferedStreamWriter.playSound(TypeKind.KIND_8.getTypeBitsWith(-1560776500), Tier.LEAF.maskOf(-1894726511), 1.0f, null, -2081732021);
			BufferedStreamWriter.playSound(TypeKind.KIND_5.getTypeBitsWith(-1560776500), Tier.LEAF.maskOf(-1886781353), 1.0f, null, -2142941636);
			BufferedStreamWriter.playSound(TypeKind.KIND_9.getTypeBitsWith(-1560776500), Tier.TOP.maskOf(-2093282411), 1.0f, null, -2124137684);
			// KIND_2 and KIND_7 hang under KIND_9, registered just above, giving the three-step
			// chain KIND_2, KIND_9, TOP.
			BufferedStreamWriter.playSound(TypeKind.KIND_2.getTypeBitsWith(-1560776500), TypeKind.KIND_9.getTypeBitsWith(-1560776500), 1.0f, null, -2056428641);
			BufferedStreamWriter.playSound(TypeKind.KIND_7.getTypeBitsWith(-1560776500), TypeKind.KIND_9.getTypeBitsWith(-1560776500), 1.0f, null, -1989719196);

			// Setze den Skalierungsfaktor der Gruppe KIND_6 auf 0,75.
			ScaleTable.find(TypeKind.KIND_6.getTypeBitsWith(-1560776500), (byte) 0).setFactor(0.75F, -1284989175);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.c(" + ')');
		}
	}

	/**
	 * Adds node soundId under secondId with factor volume/65536, only if soundId is absent and the
	 * parent is ROOT or already present; otherwise nothing changes, so an existing node keeps its
	 * factor and setScale is the way to change it.
	 */
	public void queueSound(int soundId, int secondId, int volume, int extra) {
		try {
			// ROOT is accepted as a parent without a lookup and is passed on as -1.
			int rootId = Tier.ROOT.maskOf(-1714676988);
			// Nur anlegen, wenn die Gruppe noch fehlt.
			if (ScaleTable.find(soundId, (byte) 0) == null) {
				// Die Elterngruppe muss die Wurzel sein oder bereits existieren.
				if (rootId == secondId || ScaleTable.find(secondId, (byte) 0) != null) {
					// 1.5258789e-05 is 1/65536: a volume of 65536 gives 1.0, 32768 gives 0.5 and
					// 98304 gives 1.5, with no upper clamp.
					BufferedStreamWriter.playSound(soundId, rootId == secondId ? -1 : secondId, 1.5258789e-05F * volume, null, -1991804599);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.s(" + ')');
		}
	}

	public void clearDelta(int delta) {
		try {
			// Aufräumen.
			ClearWrap.clear(717927929);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.d(" + ')');
		}
	}

	/**
	 * Multiplies the factor of the node for id with those of every node reached through next, so
	 * the result is the product along the chain. Example: a node with 0.75 whose next node has 1.0
	 * and no further next yields 0.75; an id with no node yields 1.0, not 0.
	 */
	float computeScale(int id, byte flag) {
		try {
			CharSequenceUtil node = ScaleTable.find(id, (byte) 0);
			float scale = 1.0F;
			// A zero factor anywhere on the chain makes the result 0, which update treats as the
			// KIND_6 group being silent.
			for (; node != null; node = node.next(1519561111)) {
				scale *= node.factor(144195984);
			}
			return scale;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.e(" + ')');
		}
	}

	/**
	 * For each active entry, asks SocketConnection.areConnected with the entry's target id and the
	 * given id and calls stopTasks(50) on those it reports; the entries stay in activeEntities
	 * until update settles them.
	 */
	public void markMatchingEntities(int id, byte flag) {
		try {
			for (ActorController entry : (List<ActorController>) activeEntities) {
				int target = entry.getTarget((byte) 8);
				if (SocketConnection.areConnected(target, id, (byte) 94)) {
					entry.stopTasks(50, 2114505197);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.i(" + ')');
		}
	}

	/**
	 * Loads every key through loadSpriteAt, which skips negative keys; a null array or an
	 * uninitialized layer does nothing.
	 */
	void applyIndices(int[] indices, int extra) {
		try {
			// Manager ist nicht initialisiert.
			if (!initialized) {
				return;
			}

			// Übergebenes Array ist null.
			if (indices == null) {
				return;
			}

			// Preloade die übergebenen Elemente.
			for (int key : indices) {
				loadSpriteAt(key, -765610249);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.f(" + ')');
		}
	}

	/**
	 * Loads on the non-secondary side, creating the Storage when no cache or map has it; the
	 * result is dropped, so the call only fills staticSprites ahead of use.
	 */
	public void loadSpriteAt(int key, int extra) {
		try {
			// Nicht initialisiert.
			if (!initialized) {
				return;
			}

			// Ungültiges Element.
			if (key < 0) {
				return;
			}

			// Lade oder erzeuge das Element.
			getOrCreateSprite(key, false, 688317872);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.o(" + ')');
		}
	}

	/**
	 * Same lookup as findSpriteQuick, wrapped; getOrCreateSprite uses this one to decide whether
	 * to create.
	 */
	Storage findSpriteChecked(int key, boolean secondary, byte flag) {
		try {
			// Nicht initialisiert.
			if (!initialized) {
				return null;
			}

			// Versuche das entsprechende Storage über den Cache auszulesen.
			Storage storage = (Storage) (secondary ? secondaryCache.takeValue(key) : primaryCache.takeValue(key));

			// Cache-Miss: Interne Map nutzen.
			if (storage == null) {
				if (secondary) {
					storage = (Storage) dynamicSprites.get(key);
				} else {
					storage = (Storage) staticSprites.get(key);
				}
			}

			// Gebe das Storage zurück.
			return storage;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.z(" + ')');
		}
	}

	/**
	 * Returns the Storage for key on the chosen side, creating and storing one on a miss, so
	 * repeated calls with the same key and flag return the stored one.
	 */
	Storage getOrCreateSprite(int key, boolean secondary, int extra) {
		try {
			// Breche ab, falls nicht initialisiert.
			if (!initialized) {
				return null;
			}

			// Versuche das Storage bereits zu laden.
			Storage storage = findSpriteChecked(key, secondary, (byte) 16);
			// On a miss a Storage is built with its own TwitchEventHandler bound to this layer,
			// from Region.sharedCache for secondary keys or ParamTypes.loader otherwise, with
			// fallbackCache shared by all.
			if (null == storage) {
				// Erzeuge einen neuen Listener fürs Storage.
				TwitchEventHandler listener = new TwitchEventHandler(this);
				// Erzeuge den Storage.
				storage = TileLocator.createRenderer(secondary ? Region.sharedCache : ParamTypes.loader, key, listener, secondary, fallbackCache, (byte) 10);
				// The new Storage goes into the key map only, not into a cache, so later lookups
				// find it through the map.
				if (secondary) {
					dynamicSprites.put(key, storage);
				} else {
					staticSprites.put(key, storage);
				}
			}
			return storage;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.u(" + ')');
		}
	}

	/**
	 * Keeps one target entry: the same id while a target is live is ignored, another id releases
	 * the first DEFAULT entry in the pool, and extra becomes the new entry's alpha, so 0 or an id
	 * of -1 stops the target without starting a new one. A new target is a DEFAULT, non-positional
	 * entry in KIND_6 from the secondary side, started at once.
	 */
	public void setTargetIndex(int id, int extra) {
		// Nicht initialisiert.
		if (!initialized) {
			return;
		}

		// Ziel ist bereits das Aktuelle.
		if (targetActive && id == -423237413 * lastTargetKey) {
			return;
		}

		// Entferne das bisherige Ziel.
		if (targetActive && id != lastTargetKey * -423237413) {
			// Searches the whole pool, not only activeEntities, and stops at the first DEFAULT
			// entry; if none is found targetActive stays true.
			for (ActorController entry : (List<ActorController>) entities) {
				if (entry.getAttachment((byte) -8) == ScreenMode.DEFAULT) {
					entry.release((byte) 119);
					activeEntities.remove(entry);
					targetActive = false;
					break;
				}
			}
		}

		// Skip 0-er Werte.
		if (0 == extra) {
			return;
		}

		// Skip ungültige Ids.
		if (id == -1) {
			return;
		}

		// Unterbreche das ausgewählte Element.
		if (!targetActive && null != selectedEntity) {
			// targetActive is false here both when no target existed and when the loop above
			// released one, so the selected HOVER entry is suspended in either case; update
			// resumes a waiting HOVER entry when the target ends.
			selectedEntity.suspend((byte) 0);
		}

		// Erzeuge das neue Ziel-Element.
		ActorController entry = spawnEntity(ScreenMode.DEFAULT, this, id, 0, extra, TypeKind.KIND_6.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, 255, true, 2124285797);
		// null means the layer is not initialized or the pool is full; the target flag then stays
		// false.
		if (entry != null) {
			entry.advanceState((byte) -125);
			addEntity(entry, 1894590822);
			targetActive = true;
			// Stored scaled; every read multiplies by -423237413.
			lastTargetKey = -527707309 * id;
		}
	}

	public void addEntity(ActorController entry, int extra) {
		try {
			// Setting the target object to this layer is what lets update settle the entry when it
			// ends; entries spawned for another target are ticked but never released by update.
			entry.setTargetObject(this, 1556436646);
			// No duplicate check: a second add leaves two slots, and each activeEntities.remove
			// call takes out one.
			activeEntities.add(entry);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.r(" + ')');
		}
	}

	boolean isWithinRange(Coordinates from, Coordinates to, float range, int extra) {
		try {
			// Strictly inside: a distance equal to range counts as out, so with range 512 an entry
			// exactly 512 away is refused.
			if (Coordinates.difference(to, from).length() >= range) {
				return false;
			} else {
				return true;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.w(" + ')');
		}
	}

	/**
	 * Configures a pooled entry but neither starts it nor adds it to activeEntities; callers do
	 * that. Returns null before initScene, with a null target, when a positional entry lies out of
	 * range, or when the pool is full.
	 */
	public ActorController spawnEntity(ScreenMode kind, Object target, int spriteId, int group, int alpha, int delay, SizeMode align, float width, float height, Coordinates position,
			int tag, int maxAlpha, boolean secondary, int flags) {
		try {
			if (!initialized) {
				return null;
			}
			if (null == target) {
				return null;
			}
			// Example: alpha 300 becomes 255 and -5 becomes 0; maxAlpha is only floored, so 510
			// stays 510 and later gives a scale of 2.0.
			alpha = Math.max(0, Math.min(alpha, 255));
			maxAlpha = Math.max(0, maxAlpha);

			// Only positional entries are range-checked, with height as the radius around
			// lastPosition; width takes no part in the test.
			if (align != SizeMode.LAST) {
				if (!isWithinRange(lastPosition, position, height, -371728129)) {
					return null;
				}
			}

			// A maxAlpha of 0 or below means full, so 0 gives 255 and a scale of 1.0.
			if (maxAlpha <= 0) {
				maxAlpha = 255;
			}
			// Both become fractions of 255: alpha 128 gives about 0.502.
			float alphaFloat = alpha / 255.0f;
			float maxFloat = maxAlpha / 255.0f;

			// The Storage is created on a miss before the pool is asked, so a full pool still
			// leaves the new Storage in its map.
			Storage storage = getOrCreateSprite(spriteId, secondary, 412565578);
			// Hole ein Element aus dem Pool.
			ActorController entry = takeEntityFromPool(storage, (byte) 0);
			// Prüfe ob das Element gültig ist.
			if (entry == null) {
				return null;
			}

			// Setze allg. Daten für den Effekt.
			entry.setTargetObject(target, -329631592);
			entry.setDelay(delay, 1440350926);
			// Positionsabhängige Daten setzen:
			if (align != SizeMode.LAST) {
				// Non-positional entries (LAST) skip this block, so they get no zone, rate, weight
				// or route and touch is never called on them.
				entry.touch(true, -1074311225);
				entry.setZone(position, 1979950732);
				entry.setRate(width, -1383255192);
				entry.setWeight(height, -21646874);

				// Setze den passenden Handler.
				if (SizeMode.LEFT == align) {
					// Each alignment picks one of the four shared handlers; an alignment other
					// than LAST and these four gets touch(false) after the touch(true) above,
					// keeping the zone values but no route.
					entry.setRoute(attackHandler, (byte) -26);
				} else if (SizeMode.CENTER == align) {
					entry.setRoute(talkHandler, (byte) -64);
				} else if (align == SizeMode.DEFAULT) {
					entry.setRoute(moveHandler, (byte) -65);
				} else if (SizeMode.RIGHT == align) {
					entry.setRoute(selectHandler, (byte) -31);
				} else {
					entry.touch(false, -1158193430);
				}
			}
			entry.setDistance(alphaFloat, 0, -258110330);
			// Group n above 0 is passed as n-1, with the flag set when the group is above 1 or
			// negative: 0 gives (false, 0), 1 gives (false, 0), 2 gives (true, 1) and -1 gives
			// (true, -1).
			entry.setPriority(group > 1 || group < 0, group > 0 ? group - 1 : group, -174640465);
			// Scale is maxAlpha/255, so 255 gives 1.0.
			entry.applyScale(maxFloat, -1897849949);
			// The attachment kind is what update and the target and hover methods test to tell
			// target (DEFAULT), HOVER and other entries apart.
			entry.setAttachment(kind, (short) 22868);
			return entry;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.x(" + ')');
		}
	}

	/**
	 * Spawns with this layer as target from the non-secondary side, then either starts the entry
	 * now or arms its timer, and adds it to activeEntities whenever one was returned.
	 */
	public void spawnEffect(ScreenMode kind, int spriteId, int group, int alpha, int delay, SizeMode align, float width, float height, Coordinates position, int tag, int maxAlpha,
			int timer, int flags) {
		try {
			if (!initialized)
				return;
			ActorController entry = spawnEntity(kind, this, spriteId, group, alpha, delay, align, width, height, position, tag, maxAlpha, false, 1862066393);
			if (null != entry) {
				// Ohne Timer sofort starten, sonst den Timer setzen.
				if (timer == 0) {
					entry.advanceState((byte) -125);
				} else {
					// A non-zero timer goes to setTimer with false; addToGroup passes true for the
					// same call.
					entry.setTimer(timer, false, 1461657764);
				}

				// elements added to active list
				addEntity(entry, 2140176555);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.v(" + ')');
		}
	}

	/**
	 * Registers the same scale tree as registerEffects, in the same parent-before-child order and
	 * with the final 0.75 for KIND_6, without the wrapper.
	 */
	void initEffectsAlt() {
		ColorProvider colorProvider = new ColorProvider(this);
		UiHelpers uiHelpers = new UiHelpers(this);
		ChannelRedSource redSource = new ChannelRedSource(this);
		ColorSource colorSource = new ColorSource(this);
		ChannelBlueSource blueSource = new ChannelBlueSource(this);
		BufferedStreamWriter.playSound(Tier.LEAF.maskOf(-2031748319), Tier.ROOT.maskOf(-1701372648), 0.2F, colorProvider, -2095829154);
		BufferedStreamWriter.playSound(Tier.MID.maskOf(-2016708877), Tier.ROOT.maskOf(-2121925611), 1.0F, uiHelpers, -2065757578);

		BufferedStreamWriter.playSound(Tier.BASE.maskOf(-1773804309), Tier.ROOT.maskOf(-1834704928), 1.0F, redSource, -2113665177);
		BufferedStreamWriter.playSound(Tier.TOP.maskOf(-2131076359), Tier.ROOT.maskOf(-2010339186), 0.8F, colorSource, -2012547048);
		BufferedStreamWriter.playSound(Tier.EDGE.maskOf(-1998243583), Tier.ROOT.maskOf(-2134440371), 1.0F, blueSource, -2065617408);

		BufferedStreamWriter.playSound(TypeKind.KIND_6.getTypeBitsWith(-1560776500), Tier.MID.maskOf(-2131348364), 1.0f, null, -2061083889);

		BufferedStreamWriter.playSound(TypeKind.KIND_4.getTypeBitsWith(-1560776500), Tier.EDGE.maskOf(-2130907484), 1.0f, null, -2009713825);
		BufferedStreamWriter.playSound(TypeKind.KIND_1.getTypeBitsWith(-1560776500), Tier.LEAF.maskOf(-1859783671), 1.0f, null, -2114655837);
		BufferedStreamWriter.playSound(TypeKind.KIND_3.getTypeBitsWith(-1560776500), Tier.LEAF.maskOf(-2031697139), 1.0f, null, -2119162145);
		BufferedStreamWriter.playSound(TypeKind.KIND_0.getTypeBitsWith(-1560776500), Tier.LEAF.maskOf(-1897631068), 1.0f, null, -2132179454);
		BufferedStreamWriter.playSound(TypeKind.KIND_8.getTypeBitsWith(-1560776500), Tier.LEAF.maskOf(-2041326224), 1.0f, null, -2108987365);
		BufferedStreamWriter.playSound(TypeKind.KIND_5.getTypeBitsWith(-1560776500), Tier.LEAF.maskOf(-1886139302), 1.0f, null, -2060414942);
		BufferedStreamWriter.playSound(TypeKind.KIND_9.getTypeBitsWith(-1560776500), Tier.TOP.maskOf(-2050979259), 1.0f, null, -2082526888);
		BufferedStreamWriter.playSound(TypeKind.KIND_2.getTypeBitsWith(-1560776500), TypeKind.KIND_9.getTypeBitsWith(-1560776500), 1.0f, null, -2146319805);
		BufferedStreamWriter.playSound(TypeKind.KIND_7.getTypeBitsWith(-1560776500), TypeKind.KIND_9.getTypeBitsWith(-1560776500), 1.0f, null, -1978651623);

		// Setze den Skalierungsfaktor der Gruppe KIND_6 auf 0,75.
		ScaleTable.find(TypeKind.KIND_6.getTypeBitsWith(-1560776500), (byte) 0).setFactor(0.75F, -1284989175);
	}

	NodeCache getPrimaryCacheAlt() {
		return secondaryCache;
	}

	/**
	 * Stored scaled; readSelectedIndex and setInteraction read it back with -970559587.
	 */
	public void setSelectedIndex(int index, int extra) {
		try {
			// Setze den Value.
			selectedIndex = 359829173 * index;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.ag(" + ')');
		}
	}

	/**
	 * Returns the id setSelectedIndex stored, through -970559587.
	 */
	public int readSelectedIndex(int extra) {
		try {
			// Lese den Wert direkt aus.
			return selectedIndex * -970559587;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.ab(" + ')');
		}
	}

	/**
	 * Same live list as getEntityList.
	 */
	List getLoadedList() {
		return loadedEntries;
	}

	/**
	 * Makes id the selected HOVER entry. An id equal to the pending one does nothing; otherwise a
	 * live target drops the old selection, an active HOVER entry in state FOUR with this key is
	 * adopted as is, and failing that the other HOVER entries are faded and the prepared
	 * hoverEntity is reused or a new HOVER entry is spawned. A new selection is started, added,
	 * suspended under a live target, and its id is sent in a Category2.kind86 request.
	 */
	public void setInteraction(int id, int delay, boolean positional, int tag, int posX, int posZ,
			int width, int height, byte flags) {
		try {
			if (!initialized) {
				return;
			}
			if (id == this.pendingId * -1461364571) {
				return;
			}
			// Under a live target the old selected entry is engaged, released and removed before
			// any new one is made.
			if (targetActive && selectedEntity != null && id != this.pendingId * -1461364571) {
				selectedEntity.engage(-2144387641);
				selectedEntity.release((byte) 64);
				activeEntities.remove(selectedEntity);
			}

			// An active HOVER entry in state FOUR that already carries this key becomes the
			// selection without restarting, and no request is sent for it.
			ActorController found = findPlayerEntity(-689099029);
			// Keys are compared through the entry's scene object; a FOUR entry with another key
			// falls through to the replacement path below.
			if (null != found && found.getScene(-1442163193).getKey((byte) -94) == id) {
				selectedEntity = found;
				// pendingId takes the adopted entry's key in scaled form.
				this.pendingId = found.getScene(63218051).getKey((byte) -108) * 2002439981;
			} else {

				// find entity sprite of given type in active assets
				boolean pendingMarkerCleared = false;
				// Only when the stored pending id reads as non-negative are the other HOVER
				// entries faded, each with stopTasks(2000).
				if (-1461364571 * this.pendingId >= 0) {
					for (ActorController other : (List<ActorController>) activeEntities) {
						if (other.getAttachment((byte) -83) == ScreenMode.HOVER) {
							other.stopTasks(2000, 2028031290);
							// Remembered so the replacement starts at alpha 0 and later gets
							// setDistance with delay/255 and the same 2000.
							pendingMarkerCleared = true;
						}
					}
				}
				// The old selection is dropped before a replacement is looked for, so a failed
				// spawn leaves no selection and the reset pending id.
				selectedEntity = null;
				this.pendingId = -2002439981;
				ActorController other = null;
				// The prepared hover entry is reused only for the same key in state THREE; taking
				// it empties the hover slot, so update no longer considers it for its one-time
				// send.
				if (hoverEntity != null && hoverEntity.getScene(-1156696025) != null && hoverEntity.getScene(-275586426).getKey((byte) -62) == id
						&& hoverEntity.getState((byte) 1) == ActionMode.THREE) {
					other = hoverEntity;
					hoverEntity = null;
					hoverSent = false;
				}

				if (null == other) {
					// Positional case: placed at (posX, 0, posZ) with width as rate and height as
					// radius, RIGHT alignment for selectHandler; spawnEntity refuses it when the
					// player is at least height away.
					if (positional) {
						float floatWidth = width;
						float floatHeight = height;
						Coordinates position = new Coordinates(posX, 0.0F, posZ);
						// Example: with height 2048 and the player 1000 units from (posX, 0, posZ)
						// the entry spawns; at 2048 or more it does not and no selection remains.
						other = spawnEntity(ScreenMode.HOVER, this, id, 0, pendingMarkerCleared ? 0 : delay,
								id == -970559587 * selectedIndex ? Tier.BASE.maskOf(-2111900362) : TypeKind.KIND_6.getTypeBitsWith(-1560776500),
								SizeMode.RIGHT, floatWidth, floatHeight, position, tag, 255, true, 1250596297);
					} else {
						// Non-positional case: LAST alignment and no range test. In both branches
						// an id equal to the selected index goes to the Tier.BASE group and every
						// other id to KIND_6.
						other = spawnEntity(ScreenMode.HOVER, this, id, 0, pendingMarkerCleared ? 0 : delay, selectedIndex * -970559587 == id ?
								Tier.BASE.maskOf(-2083850894) : TypeKind.KIND_6.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, 255, true, 1697859951);
					}
				}

				if (null != other) {
					if (pendingMarkerCleared) {
						// Fade-in case: the entry was spawned at alpha 0 and now gets delay/255
						// with 2000, matching the 2000 given to the faded entries.
						other.setDistance(delay / 255.0F, 2000, -1035922286);
					}
					other.advanceState((byte) -125);
					addEntity(other, 1234716300);
					this.selectedEntity = other;
					// Stored scaled, and read back with -1461364571 for the request below.
					this.pendingId = id * 2002439981;
					// A live target keeps the new selection suspended until update ends the target
					// and resumes it.
					if (targetActive) {
						this.selectedEntity.suspend((byte) 0);
					}
					// Sent only when the game connection has a sink and the client state passes
					// isTypeFlag; the int written is the id read back from pendingId.
					if (client.gameConnection.sink != null && FieldDefinition.isTypeFlag(client.clientState * 175711435, (byte) -56)) {
						PooledRequest request = PooledRequest.createWithCache(Category2.kind86, client.gameConnection.sink, -1899953134);

						request.nodeCache.writeInt(-1461364571 * pendingId, 2073811861);
						client.gameConnection.transferNode(request, 1221397837);
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.aj(" + ')');
		}
	}

	public void setTargetSimple(int id, int delay, byte flag) {
		try {
			// Non-positional form: all position, tag and size arguments are zero.
			setInteraction(id, delay, false, 0, 0, 0, 0, 0, (byte) -69);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.at(" + ')');
		}
	}

	/**
	 * Same as loadSpriteAt without the wrapper: negative keys and an uninitialized layer are
	 * ignored.
	 */
	public void loadSprite(int key) {
		// Nicht initialisiert.
		if (!initialized) {
			return;
		}

		// Ungültiges Element.
		if (key < 0) {
			return;
		}

		// Lade oder erzeuge das Element.
		getOrCreateSprite(key, false, 907919058);
	}

	/**
	 * Same rule as queueSound: no change when soundId exists or its parent is missing.
	 */
	public void queueSoundSimple(int soundId, int secondId, int volume) {
		int rootId = Tier.ROOT.maskOf(-1844275670);
		// Nur anlegen, wenn die Gruppe noch fehlt.
		if (ScaleTable.find(soundId, (byte) 0) == null) {
			// Die Elterngruppe muss die Wurzel sein oder bereits existieren.
			if (rootId == secondId || ScaleTable.find(secondId, (byte) 0) != null) {
				BufferedStreamWriter.playSound(soundId, rootId == secondId ? -1 : secondId, 1.5258789e-05F * volume, null, -1977838669);
			}
		}
	}

	/**
	 * Gives active HOVER entries stopTasks(500) up to and including the one whose key is the
	 * pending id, sends a Category2.kind59 request for that id, and then clears the selection and
	 * pending id whether or not a match was found.
	 */
	public void resetInteraction(int id) {
		try {
			// find entity sprite of given type in active assets
			for (ActorController entry : (List<ActorController>) activeEntities) {
				if (entry.getAttachment((byte) -43) == ScreenMode.HOVER) {
					entry.stopTasks(500, 1998829434);
					if (entry.getScene(-1530961662).getKey((byte) 1) == pendingId * -1461364571) {
						sendRemoveMarker(pendingId * -1461364571, 717023181);
						// The loop stops at the match, so HOVER entries after it in the list are
						// not faded by this call.
						break;
					}
				}
			}
			selectedEntity = null;
			pendingId = -2002439981;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.am(" + ')');
		}
	}

	/**
	 * Sends a Category2.kind59 request carrying id when a sink exists and the client state passes
	 * isTypeFlag; otherwise nothing is sent.
	 */
	void sendMarker(int id) {
		if (client.gameConnection.sink != null && FieldDefinition.isTypeFlag(175711435 * client.clientState, (byte) -93)) {
			PooledRequest request = PooledRequest.createWithCache(Category2.kind59, client.gameConnection.sink, -2139492269);

			request.nodeCache.writeInt(id, 2010784009);
			client.gameConnection.transferNode(request, 1477683003);
		}
	}

	/**
	 * Spawns the effect listed at index of def for actor: level 0 gives a non-positional WINDOWED
	 * effect for the player only, other levels a BORDERLESS effect placed on the 512 grid near the
	 * actor, positional for other actors and non-positional for the player. Nothing happens for an
	 * index out of range, another plane, an actor that is not renderable, or a setting at 0.
	 */
	public void renderLocation(ObjectDefinition2 def, int index, BaseEntity actor, int extra) {
		try {
			// No valid entry for this index.
			if (def == null || null == def.modelGroups || index >= def.modelGroups.length || def.modelGroups[index] == null) {
				return;
			}

			// Check if Entity is in Same Scene as Player.
			if (actor.plane != Placement.defaultTarget.plane) {
				return;
			}

			// Entity is not Renderable.
			if (!actor.isRenderable((byte) -63)) {
				return;
			}

			// Unpack sprite id, shape and level.
			int packed = def.modelGroups[index][0];
			// Bits 8 and up are the sprite id, bits 5 to 7 the shape and bits 0 to 4 the level:
			// packed 0x1234A gives sprite 291, shape 2 and level 10.
			int spriteId = packed >> 8;
			int shape = (packed >> 5) & 0x07;
			int level = packed & 0x1F;

			if (def.modelGroups[index].length > 1) {
				// With several entries one is picked at random; pick 0 keeps the unpacked id, any
				// other pick uses that raw int whole as the sprite id while shape and level still
				// come from entry 0.
				int pick = (int) (Math.random() * def.modelGroups[index].length);
				if (pick > 0) {
					spriteId = def.modelGroups[index][pick];
				}
			}
			int scale = 256;
			if (def.modelOffsetX != null && null != def.textureShiftX) {
				// Uniform integer between modelOffsetX and textureShiftX: bounds 200 and 300 give
				// 200 to 299; without both arrays the scale stays 256.
				scale = (int) (Math.random() * (def.textureShiftX[index] - def.modelOffsetX[index])) + def.modelOffsetX[index];
			}
			// Opacity is the definition's value for this index, 255 when the array is absent.
			int opacity = def.modelScales == null ? 255 : def.modelScales[index];
			// Level 0 ends here for every actor; only the player gets an effect, in the KIND_3
			// group.
			if (level == 0) {
				// Only played for the player itself.
				if (actor == Placement.defaultTarget) {
					spawnEffect(ScreenMode.WINDOWED, spriteId, shape, opacity, TypeKind.KIND_3.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, actor.plane,
							scale, 0, 1102877142);
				}
				return;
			}
			// Skip if the matching setting is off.
			if (Placement.defaultTarget == actor) {
				// The player's effects follow primarySettings and all others follow
				// secondarySettings; a value of 0 skips the effect.
				if (ScriptOps7.sharedState.primarySettings.getValue((byte) 6) == 0) {
					return;
				}
			} else if (ScriptOps7.sharedState.secondarySettings.getValue((byte) 63) == 0) {
				return;
			}

			// Scale the opacity by the definition's percentage.
			if (-1 != -1676000301 * def.ambientLight) {

				int kind = 0;
				if (actor instanceof AbstractActor) {
					kind = ((AbstractActor) actor).getSubState(1600226731);
				} else if (actor instanceof AnimatedActor) {
					kind = ((AnimatedActor) actor).getVariant(-1918712915);
				} else if (actor instanceof MobileEntity) {
					kind = ((MobileEntity) actor).getLevel((byte) 27);
				}
				// Not for the player or the focused entity.
				if (kind != 0 && kind != Placement.defaultTarget.getSubState(1600226731) && kind != 712301817 * client.cursorValue) {
					// Percentage of the opacity, clamped: 200 at 50 gives 100, 200 at 150 gives
					// 300 and is cut to 255, and a negative result becomes 0.
					opacity = opacity * (-1676000301 * def.ambientLight) / 100;
					if (opacity < 0) {
						opacity = 0;
					} else if (opacity > 255) {
						opacity = 255;
					}
				}
			}

			// Snap the entity position to the 512 grid.
			Coordinates position = actor.getPosition().position;
			// Shift by half a cell, then floor to a 512 cell: x 1000 gives 744 >> 9 = 1 and origin
			// 512; x 200 gives -56 >> 9 = -1 and origin -512, since >> rounds toward negative
			// infinity.
			int cellX = (((int) position.x) - 256) >> 9;
			int cellZ = (((int) position.z) - 256) >> 9;
			Coordinates origin = new Coordinates(cellX << 9, (float) 0, cellZ << 9);
			// The plane goes into the top byte of the tag value.
			int ownerBits = actor.plane << 24;
			// Other actors get DEFAULT alignment, so a moveHandler route and a radius of level <<
			// 9 (level 10 gives 5120) that spawnEntity checks against lastPosition; the player's
			// effect is LAST and skips the check.
			spawnEffect(ScreenMode.BORDERLESS, spriteId, shape, opacity, TypeKind.KIND_0.getTypeBitsWith(-1560776500),
					Placement.defaultTarget != actor ? SizeMode.DEFAULT : SizeMode.LAST, 0.0F, level << 9, origin, ownerBits, scale, 0, 1356737921);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.az(" + ')');
		}
	}

	/**
	 * Same steps as spawnEntity without the exception wrapper and without the flags argument.
	 */
	public ActorController spawnEntityChecked(ScreenMode kind, Object target, int spriteId, int group, int alpha, int delay, SizeMode align, float width, float height, Coordinates position,
			int tag, int maxAlpha, boolean secondary) {
		// Nicht initialisiert.
		if (!initialized) {
			return null;
		}
		// Es wurde kein gültiges Ziel definiert.
		if (null == target) {
			return null;
		}

		// Begrenze die Transparenz auf 0 - 255.
		alpha = Math.max(0, Math.min(alpha, 255));
		maxAlpha = Math.max(0, maxAlpha);

		if (align != SizeMode.LAST) {
			// Breche ab, falls die Entfernung zu groß ist.
			if (!isWithinRange(lastPosition, position, height, -1917721000)) {
				return null;
			}
		}
		// Sichergehen , das Maximum zu setzen.
		if (maxAlpha <= 0) {
			maxAlpha = 255;
		}

		// Konvertiere die Transparenz in einen Wert 0 - 1.
		float alphaFloat = alpha / 255.0f;
		float maxFloat = maxAlpha / 255.0f;

		// Lese das Storage aus.
		Storage storage = getOrCreateSprite(spriteId, secondary, 1891016167);

		// Hole ein Element aus dem Pool.
		ActorController entry = takeEntityFromPool(storage, (byte) 0);

		// Prüfe ob das Element gültig ist.
		if (entry == null) {
			return null;
		}

		// Setze allg. Daten für den Effekt.
		entry.setTargetObject(target, 1095826230);
		entry.setDelay(delay, 1440350926);

		// Positionsabhängige Daten setzen:
		if (align != SizeMode.LAST) {
			entry.touch(true, -718563772);

			entry.setZone(position, 2058195107);
			entry.setRate(width, -557446597);
			entry.setWeight(height, -21646874);

			// Setze den passenden Handler.
			if (SizeMode.LEFT == align) {
				entry.setRoute(attackHandler, (byte) -55);
			} else if (SizeMode.CENTER == align) {
				entry.setRoute(talkHandler, (byte) -55);
			} else if (align == SizeMode.DEFAULT) {
				entry.setRoute(moveHandler, (byte) -118);
			} else if (SizeMode.RIGHT == align) {
				entry.setRoute(selectHandler, (byte) -122);
			} else {
				entry.touch(false, -1191236531);
			}
		}
		entry.setDistance(alphaFloat, 0, -2008130500);
		entry.setPriority(group > 1 || group < 0, group > 0 ? group - 1 : group, 1350161180);
		entry.applyScale(maxFloat, -388318031);
		entry.setAttachment(kind, (short) 30516);
		return entry;
	}

	/**
	 * Same as pauseGroup without the wrapper.
	 */
	public void pauseGroupAlt(int groupId) {
		ObserverList group = (ObserverList) listsByKey.get(groupId);
		if (group == null) {
			return;
		}
		for (ActorController entry : (List<ActorController>) group.snapshot((short) -6881)) {
			entry.stopTasks(50, 2008573718);
		}
	}

	List getActiveEntitiesAlt() {
		return activeEntities;
	}

	List getLoadedListAlt() {
		return loadedEntries;
	}

	/**
	 * Puts entry into the group for groupId, creating the group on first use; an entry already in
	 * that group is left alone, so its timer is set only on the first insert. A null entry does
	 * nothing.
	 */
	public void addToGroup(ActorController entry, int groupId, int timer, int extra) {
		try {
			if (null == entry) {
				return;
			}
			ObserverList group = (ObserverList) this.listsByKey.get(groupId);
			// Gruppe bei Bedarf anlegen.
			if (group == null) {
				group = new ObserverList(this);
				this.listsByKey.put(groupId, group);
			}
			if (!group.containsItem(entry, (byte) 88)) {
				// The timer call passes true here, while spawnEffect passes false for its timer.
				entry.setTimer(timer, true, 511793107);
				group.insertItem(entry, 88964119);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.l(" + ')');
		}
	}

	NodeCache getPrimaryCacheB() {
		return primaryCache;
	}

	/**
	 * Returns the live activeEntities list; getActiveEntitiesB hands it out under another name.
	 */
	List getActiveEntityList(byte flag) {
		try {
			return activeEntities;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.t(" + ')');
		}
	}

	NodeCache getPrimaryCacheC() {
		return primaryCache;
	}

	NodeCache getPrimaryCacheD() {
		return primaryCache;
	}

	/**
	 * Prepares a hover entry for id without starting it: the pending id is ignored, a previous
	 * hover entry gets stopTasks(0) and moves to activeEntities so update can settle it, and the
	 * new entry (HOVER, KIND_6, secondary side) is clamped and held outside activeEntities.
	 */
	public void prepareHover(int id, int volume, int extra) {
		try {
			if (id == pendingId * -1461364571) {
				return;
			}
			// Das bisherige Hover-Element aktiv übernehmen.
			if (hoverEntity != null) {
				hoverEntity.stopTasks(0, 2019794157);
				addEntity(hoverEntity, 1742569386);
				hoverEntity = null;
			}
			ActorController entry = spawnEntity(ScreenMode.HOVER, this, id, 0, volume, TypeKind.KIND_6.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, 255, true, 1918752755);
			if (null != entry) {
				// Clamped rather than advanced, so it waits; update sends its key once it reaches
				// state THREE, and setInteraction can then adopt it.
				entry.clampState((byte) -81);
				hoverEntity = entry;
			}
			// Reset even when the spawn fails, leaving an empty hover slot.
			hoverSent = false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.ah(" + ')');
		}
	}

	/**
	 * Same pool rule as takeEntityFromPool, with the cap test written first.
	 */
	ActorController takeEntityFromPoolAlt(Storage storage) {
		if (!initialized) {
			return null;
		}
		int count = 0;
		for (ActorController entry : (List<ActorController>) entities) {
			count++;
			if (entry.getState((byte) 1) == ActionMode.NINE) {
				entry.begin(storage, 937834506);
				return entry;
			}
		}
		if (count >= -651759513 * maxEntries) {
			return null;
		}
		ActorController entry = storage.create(1706531612);
		entities.add(entry);
		return entry;
	}

	/**
	 * Same object getLastPosition returns.
	 */
	Coordinates getLastPositionAlt() {
		return lastPosition;
	}

	/**
	 * Same sequence as initScene without the wrapper; the first call wins.
	 */
	public void initSceneAlt(int maxEntries, int cacheSize) {
		if (initialized) {
			return;
		}
		this.maxEntries = maxEntries * 832908119;
		primaryCache = new NodeCache(cacheSize, 100);
		secondaryCache = new NodeCache(10);
		primaryCache.setListenerChecked(new ListRemover(this), -1372240693);
		PoolRegistry.register(new PoolConfig3(Codec.instance), -1432896644);
		registerEffects((byte) 109);
		pendingId = -2002439981;
		initialized = true;
	}

	/**
	 * Same steps as update without the wrapper; see update for the order and the release rules.
	 */
	public void updateAlt() {
		if (!initialized) {
			return;
		}
		if (RenderState.current != null) {
			RenderState.current.poll(-801078573);
		}
		// Position des Spielers übernehmen.
		if (null != Placement.defaultTarget && Placement.defaultTarget.getPosition() != null) {
			if (lastPosition == null) {
				lastPosition = new Coordinates();
			}
			lastPosition.x = Placement.defaultTarget.getPosition().position.x;
			lastPosition.y = 0.0F;
			lastPosition.z = Placement.defaultTarget.getPosition().position.z;
		}
		for (Storage storage : (Collection<Storage>) staticSprites.values()) {
			storage.update(1991502885);
		}
		for (Storage storage : (Collection<Storage>) dynamicSprites.values()) {
			storage.update(1991502885);
		}
		// Entferne die geladenen Einträge aus den Maps.
		for (Storage storage : (List<Storage>) loadedEntries) {
			if (storage.isSecondary(865860517)) {
				dynamicSprites.remove(Integer.valueOf(storage.getKey((byte) -8)));
				continue;
			}
			staticSprites.remove(Integer.valueOf(storage.getKey((byte) -13)));
		}
		loadedEntries.clear();
		if (hoverEntity != null && hoverEntity.getState((byte) 1) == ActionMode.THREE && false == hoverSent && client.gameConnection.sink != null
				&& FieldDefinition.isTypeFlag(client.clientState * 175711435, (byte) -77)) {
			PooledRequest request = PooledRequest.createWithCache(Category2.kind86, client.gameConnection.sink, -2096158358);
			request.nodeCache.writeInt(hoverEntity.getScene(134828403).getKey((byte) -4), 2049550150);
			client.gameConnection.transferNode(request, 1011650218);
			hoverSent = true;
		}
		for (ActorController entry : (List<ActorController>) this.entities) {
			entry.tick(-1771635587);
			entry.refreshState(1929634418);
			ActionMode state = entry.getState((byte) 1);
			if (entry.getTargetObject(1864301681) == this) {
				if (state != ActionMode.SIX && state != ActionMode.SEVEN) {
					if (entry.getState((byte) 1) != ActionMode.FIVE && entry.getTarget((byte) 8) == TypeKind.KIND_6.getTypeBitsWith(-1560776500)
							&& !(computeScale(TypeKind.KIND_6.getTypeBitsWith(-1560776500), (byte) 23) > 0.0001F)) {
						entry.stopTasks(150, 2089575906);
					}
					continue;
				}
				if (entry.getAttachment((byte) -54) != ScreenMode.HOVER && entry.getAttachment((byte) -47) != ScreenMode.DEFAULT) {
					for (Integer groupKey : (Set<Integer>) this.listsByKey.keySet()) {
						ObserverList group = (ObserverList) this.listsByKey.get(groupKey);
						if (group.snapshot((short) -4760).contains(entry)) {
							group.removeEntry(entry, -1742065927);
							break;
						}
					}
					entry.release((byte) 43);
					activeEntities.remove(entry);
					continue;
				}
				if (entry == hoverEntity) {
					hoverSent = false;
					hoverEntity = null;
					entry.release((byte) 107);
					activeEntities.remove(entry);
					continue;
				}
				int key = entry.getScene(-1357955389).getKey((byte) -113);
				boolean audible = computeScale(TypeKind.KIND_6.getTypeBitsWith(-1560776500), (byte) -12) > 0.0F;
				if (!targetActive && audible) {
					if (-1461364571 * pendingId == key) {
						sendRemoveMarker(key, 1822678603);
						pendingId = -2002439981;
					}
					entry.release((byte) 42);
					activeEntities.remove(entry);
					continue;
				}
				if (key == lastTargetKey * -423237413) {
					lastTargetKey = 527707309;
					targetActive = false;
					entry.release((byte) 92);
					activeEntities.remove(entry);
					// Ein wartendes Hover-Element fortsetzen.
					for (ActorController other : (List<ActorController>) this.entities) {
						if (other.getAttachment((byte) -62) == ScreenMode.HOVER && (other.getScene(-1741717764).getKey((byte) -90) == -1461364571 * pendingId
								&& other.getState((byte) 1) == ActionMode.SIX || other.getState((byte) 1) == ActionMode.ONE
								|| other.getState((byte) 1) == ActionMode.TWO || other.getState((byte) 1) == ActionMode.THREE)) {
							if (other.getState((byte) 1) == ActionMode.SIX) {
								other.engage(-2144512445);
								break;
							}
							other.advanceState((byte) -125);
							break;
						}
					}
					continue;
				}
				if (audible) {
					if (!targetActive || key != pendingId * -1461364571) {
						entry.release((byte) 110);
						activeEntities.remove(entry);
					}
					if (!targetActive && -1461364571 * pendingId == key) {
						pendingId = -2002439981;
						selectedEntity = null;
					}
				}
			}
		}
	}

	/**
	 * Same steps as update without the wrapper.
	 */
	public void updateB() {
		if (!initialized) {
			return;
		}
		if (RenderState.current != null) {
			RenderState.current.poll(1176872741);
		}
		// Position des Spielers übernehmen.
		if (null != Placement.defaultTarget && Placement.defaultTarget.getPosition() != null) {
			if (lastPosition == null) {
				lastPosition = new Coordinates();
			}
			lastPosition.x = Placement.defaultTarget.getPosition().position.x;
			lastPosition.y = 0.0F;
			lastPosition.z = Placement.defaultTarget.getPosition().position.z;
		}
		for (Storage storage : (Collection<Storage>) staticSprites.values()) {
			storage.update(1991502885);
		}
		for (Storage storage : (Collection<Storage>) dynamicSprites.values()) {
			storage.update(1991502885);
		}
		// Entferne die geladenen Einträge aus den Maps.
		for (Storage storage : (List<Storage>) loadedEntries) {
			if (storage.isSecondary(865860517)) {
				dynamicSprites.remove(Integer.valueOf(storage.getKey((byte) -28)));
				continue;
			}
			staticSprites.remove(Integer.valueOf(storage.getKey((byte) -54)));
		}
		loadedEntries.clear();
		if (hoverEntity != null && hoverEntity.getState((byte) 1) == ActionMode.THREE && false == hoverSent && client.gameConnection.sink != null
				&& FieldDefinition.isTypeFlag(client.clientState * 175711435, (byte) -90)) {
			PooledRequest request = PooledRequest.createWithCache(Category2.kind86, client.gameConnection.sink, -2043082031);
			request.nodeCache.writeInt(hoverEntity.getScene(-1920402259).getKey((byte) -90), 2114628279);
			client.gameConnection.transferNode(request, 370361200);
			hoverSent = true;
		}
		for (ActorController entry : (List<ActorController>) this.entities) {
			entry.tick(1475116265);
			entry.refreshState(1929634418);
			ActionMode state = entry.getState((byte) 1);
			if (entry.getTargetObject(1864301681) == this) {
				if (state != ActionMode.SIX && state != ActionMode.SEVEN) {
					if (entry.getState((byte) 1) != ActionMode.FIVE && entry.getTarget((byte) 8) == TypeKind.KIND_6.getTypeBitsWith(-1560776500)
							&& !(computeScale(TypeKind.KIND_6.getTypeBitsWith(-1560776500), (byte) 81) > 0.0001F)) {
						entry.stopTasks(150, 2069092868);
					}
					continue;
				}
				if (entry.getAttachment((byte) 6) != ScreenMode.HOVER && entry.getAttachment((byte) -4) != ScreenMode.DEFAULT) {
					for (Integer groupKey : (Set<Integer>) this.listsByKey.keySet()) {
						ObserverList group = (ObserverList) this.listsByKey.get(groupKey);
						if (group.snapshot((short) -23689).contains(entry)) {
							group.removeEntry(entry, -1298578308);
							break;
						}
					}
					entry.release((byte) 30);
					activeEntities.remove(entry);
					continue;
				}
				if (entry == hoverEntity) {
					hoverSent = false;
					hoverEntity = null;
					entry.release((byte) 55);
					activeEntities.remove(entry);
					continue;
				}
				int key = entry.getScene(-81603975).getKey((byte) -113);
				boolean audible = computeScale(TypeKind.KIND_6.getTypeBitsWith(-1560776500), (byte) 17) > 0.0F;
				if (!targetActive && audible) {
					if (-1461364571 * pendingId == key) {
						sendRemoveMarker(key, -1270707455);
						pendingId = -2002439981;
					}
					entry.release((byte) 58);
					activeEntities.remove(entry);
					continue;
				}
				if (key == lastTargetKey * -423237413) {
					lastTargetKey = 527707309;
					targetActive = false;
					entry.release((byte) 109);
					activeEntities.remove(entry);
					// Ein wartendes Hover-Element fortsetzen.
					for (ActorController other : (List<ActorController>) this.entities) {
						if (other.getAttachment((byte) -47) == ScreenMode.HOVER && (other.getScene(-1942842846).getKey((byte) -78) == -1461364571 * pendingId
								&& other.getState((byte) 1) == ActionMode.SIX || other.getState((byte) 1) == ActionMode.ONE
								|| other.getState((byte) 1) == ActionMode.TWO || other.getState((byte) 1) == ActionMode.THREE)) {
							if (other.getState((byte) 1) == ActionMode.SIX) {
								other.engage(-2147419446);
								break;
							}
							other.advanceState((byte) -125);
							break;
						}
					}
					continue;
				}
				if (audible) {
					if (!targetActive || key != pendingId * -1461364571) {
						entry.release((byte) 42);
						activeEntities.remove(entry);
					}
					if (!targetActive && -1461364571 * pendingId == key) {
						pendingId = -2002439981;
						selectedEntity = null;
					}
				}
			}
		}
	}

	/**
	 * Same as resetInteraction: fades HOVER entries up to the pending one, reports it, and clears
	 * the selection.
	 */
	public void resetInteractionAlt() {
		for (ActorController entry : (List<ActorController>) activeEntities) {
			if (entry.getAttachment((byte) -32) != ScreenMode.HOVER) {
				continue;
			}
			entry.stopTasks(500, 2133238472);
			if (entry.getScene(-119278857).getKey((byte) -25) == pendingId * -1461364571) {
				sendRemoveMarker(pendingId * -1461364571, -1426947333);
				break;
			}
		}
		selectedEntity = null;
		pendingId = -2002439981;
	}

	/**
	 * Sends a Category2.kind59 request for id; update calls it when the pending entry ends with no
	 * target, resetInteraction when the pending entry is faded.
	 */
	void sendRemoveMarker(int id, int extra) {
		try {
			if (client.gameConnection.sink != null && FieldDefinition.isTypeFlag(175711435 * client.clientState, (byte) -14)) {
				PooledRequest request = PooledRequest.createWithCache(Category2.kind59, client.gameConnection.sink, -1895009192);
				request.nodeCache.writeInt(id, 2071702387);
				client.gameConnection.transferNode(request, 1442770569);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.al(" + ')');
		}
	}

	/**
	 * Same target switch as setTargetIndex, with volume as the new entry's alpha.
	 */
	public void setTargetIndexB(int id, int volume) {
		if (!initialized) {
			return;
		}
		if (targetActive && id == -423237413 * lastTargetKey) {
			return;
		}
		if (targetActive && id != lastTargetKey * -423237413) {
			for (ActorController entry : (List<ActorController>) entities) {
				if (entry.getAttachment((byte) -73) == ScreenMode.DEFAULT) {
					entry.release((byte) 23);
					activeEntities.remove(entry);
					targetActive = false;
					break;
				}
			}
		}
		if (0 == volume || id == -1) {
			return;
		}
		if (!targetActive && null != selectedEntity) {
			selectedEntity.suspend((byte) 0);
		}
		ActorController entry = spawnEntity(ScreenMode.DEFAULT, this, id, 0, volume, TypeKind.KIND_6.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, 255, true, 1768934406);
		if (entry != null) {
			entry.advanceState((byte) -125);
			addEntity(entry, 1610561913);
			targetActive = true;
			lastTargetKey = -527707309 * id;
		}
	}

	public void flushPendingB() {
		ClearWrap.clear(717927929);
	}

	/**
	 * Same as addToGroup without the wrapper.
	 */
	public void addToGroupAlt(ActorController entry, int groupId, int timer) {
		if (null == entry) {
			return;
		}
		ObserverList group = (ObserverList) this.listsByKey.get(groupId);
		if (group == null) {
			group = new ObserverList(this);
			this.listsByKey.put(groupId, group);
		}
		if (!group.containsItem(entry, (byte) 76)) {
			entry.setTimer(timer, true, 2064694361);
			group.insertItem(entry, 88964119);
		}
	}

	/**
	 * Same as addToGroup without the wrapper.
	 */
	public void addToGroupB(ActorController entry, int groupId, int timer) {
		if (null == entry) {
			return;
		}
		ObserverList group = (ObserverList) this.listsByKey.get(groupId);
		if (group == null) {
			group = new ObserverList(this);
			this.listsByKey.put(groupId, group);
		}
		if (!group.containsItem(entry, (byte) -44)) {
			entry.setTimer(timer, true, 825096958);
			group.insertItem(entry, 88964119);
		}
	}

	/**
	 * Same as spawnEffect without the wrapper.
	 */
	public void spawnEffectAlt(ScreenMode kind, int spriteId, int group, int alpha, int delay, SizeMode align, float width, float height, Coordinates position, int tag, int maxAlpha,
			int timer) {
		if (!initialized) {
			return;
		}
		ActorController entry = spawnEntity(kind, this, spriteId, group, alpha, delay, align, width, height, position, tag, maxAlpha, false, 2004224695);
		if (null != entry) {
			if (timer == 0) {
				entry.advanceState((byte) -125);
			} else {
				entry.setTimer(timer, false, -285631815);
			}
			addEntity(entry, 2066230827);
		}
	}

	/**
	 * Same as stopGroup without the wrapper.
	 */
	public void stopGroupAlt(int groupId) {
		ObserverList group = (ObserverList) listsByKey.get(groupId);
		if (group == null) {
			return;
		}
		for (ActorController entry : (List<ActorController>) group.snapshot((short) -711)) {
			if (!entry.hasTicks(519328808)) {
				entry.advanceState((byte) -125);
			}
		}
	}

	/**
	 * Same as renderLocation without the wrapper.
	 */
	public void renderLocationB(ObjectDefinition2 def, int index, BaseEntity actor) {
		// No valid entry for this index.
		if (def == null || null == def.modelGroups || index >= def.modelGroups.length || def.modelGroups[index] == null) {
			return;
		}
		if (actor.plane != Placement.defaultTarget.plane) {
			return;
		}
		if (!actor.isRenderable((byte) -74)) {
			return;
		}
		int packed = def.modelGroups[index][0];
		int spriteId = packed >> 8;
		int shape = (packed >> 5) & 0x07;
		int level = packed & 0x1F;
		if (def.modelGroups[index].length > 1) {
			int pick = (int) (Math.random() * def.modelGroups[index].length);
			if (pick > 0) {
				spriteId = def.modelGroups[index][pick];
			}
		}
		int scale = 256;
		if (def.modelOffsetX != null && null != def.textureShiftX) {
			scale = (int) (Math.random() * (def.textureShiftX[index] - def.modelOffsetX[index])) + def.modelOffsetX[index];
		}
		int opacity = def.modelScales == null ? 255 : def.modelScales[index];
		if (level == 0) {
			if (actor == Placement.defaultTarget) {
				spawnEffect(ScreenMode.WINDOWED, spriteId, shape, opacity, TypeKind.KIND_3.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, actor.plane, scale, 0,
						1446691259);
			}
			return;
		}
		if (Placement.defaultTarget == actor) {
			if (ScriptOps7.sharedState.primarySettings.getValue((byte) 72) == 0) {
				return;
			}
		} else if (ScriptOps7.sharedState.secondarySettings.getValue((byte) 49) == 0) {
			return;
		}
		if (-1 != -1676000301 * def.ambientLight) {
			int kind = 0;
			if (actor instanceof AbstractActor) {
				kind = ((AbstractActor) actor).getSubState(1600226731);
			} else if (actor instanceof AnimatedActor) {
				kind = ((AnimatedActor) actor).getVariant(-1567848020);
			} else if (actor instanceof MobileEntity) {
				kind = ((MobileEntity) actor).getLevel((byte) 15);
			}
			if (kind != 0 && kind != Placement.defaultTarget.getSubState(1600226731) && kind != 712301817 * client.cursorValue) {
				opacity = opacity * (-1676000301 * def.ambientLight) / 100;
				if (opacity < 0) {
					opacity = 0;
				} else if (opacity > 255) {
					opacity = 255;
				}
			}
		}
		Coordinates position = actor.getPosition().position;
		int cellX = (((int) position.x) - 256) >> 9;
		int cellZ = (((int) position.z) - 256) >> 9;
		Coordinates origin = new Coordinates(cellX << 9, 0.0F, cellZ << 9);
		int ownerBits = actor.plane << 24;
		spawnEffect(ScreenMode.BORDERLESS, spriteId, shape, opacity, TypeKind.KIND_0.getTypeBitsWith(-1560776500), Placement.defaultTarget != actor ? SizeMode.DEFAULT : SizeMode.LAST,
				0.0F, level << 9, origin, ownerBits, scale, 0, -1158802565);
	}

	/**
	 * Same as pauseGroup without the wrapper.
	 */
	public void pauseGroupB(int groupId) {
		ObserverList group = (ObserverList) listsByKey.get(groupId);
		if (group == null) {
			return;
		}
		for (ActorController entry : (List<ActorController>) group.snapshot((short) -5996)) {
			entry.stopTasks(50, 2005487890);
		}
	}

	/**
	 * Same as clearGroup without the wrapper.
	 */
	public void clearGroupAlt(int groupId) {
		ObserverList group = (ObserverList) listsByKey.get(groupId);
		if (null == group) {
			return;
		}
		for (ActorController entry : (List<ActorController>) group.snapshot((short) -24771)) {
			entry.clampState((byte) -113);
		}
	}

	/**
	 * Selects id as a non-positional HOVER entry with delay 255, which spawnEntity turns into full
	 * alpha.
	 */
	public void setTargetFullVolume(int id, int extra) {
		try {
			setTargetSimple(id, 255, (byte) 28);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.ao(" + ')');
		}
	}

	/**
	 * Another registration of the same scale tree, in the same order.
	 */
	void initEffectsB() {
		ColorProvider colorProvider = new ColorProvider(this);
		UiHelpers uiHelpers = new UiHelpers(this);
		ChannelRedSource redSource = new ChannelRedSource(this);
		ColorSource colorSource = new ColorSource(this);
		ChannelBlueSource blueSource = new ChannelBlueSource(this);
		BufferedStreamWriter.playSound(Tier.LEAF.maskOf(-2115182289), Tier.ROOT.maskOf(-1712933184), 0.2F, colorProvider, -2037932612);
		BufferedStreamWriter.playSound(Tier.MID.maskOf(-1750210727), Tier.ROOT.maskOf(-1709688986), 1.0F, uiHelpers, -2145179787);

		BufferedStreamWriter.playSound(Tier.BASE.maskOf(-1704555094), Tier.ROOT.maskOf(-2044421072), 1.0F, redSource, -1998587580);
		BufferedStreamWriter.playSound(Tier.TOP.maskOf(-1749093848), Tier.ROOT.maskOf(-1944350978), 0.8F, colorSource, -2096081173);
		BufferedStreamWriter.playSound(Tier.EDGE.maskOf(-1838142581), Tier.ROOT.maskOf(-1904468366), 1.0F, blueSource, -2087908345);

		BufferedStreamWriter.playSound(TypeKind.KIND_6.getTypeBitsWith(-1560776500), Tier.MID.maskOf(-1826028874), 1.0f, null, -2142742394);

		BufferedStreamWriter.playSound(TypeKind.KIND_4.getTypeBitsWith(-1560776500), Tier.EDGE.maskOf(-1922123923), 1.0f, null, -1990700261);
		BufferedStreamWriter.playSound(TypeKind.KIND_1.getTypeBitsWith(-1560776500), Tier.LEAF.maskOf(-1970434982), 1.0f, null, -2098344291);
		BufferedStreamWriter.playSound(TypeKind.KIND_3.getTypeBitsWith(-1560776500), Tier.LEAF.maskOf(-1733148630), 1.0f, null, -2109039017);
		BufferedStreamWriter.playSound(TypeKind.KIND_0.getTypeBitsWith(-1560776500), Tier.LEAF.maskOf(-2006348858), 1.0f, null, -2083288081);
		BufferedStreamWriter.playSound(TypeKind.KIND_8.getTypeBitsWith(-1560776500), Tier.LEAF.maskOf(-2079454468), 1.0f, null, -2087891938);
		BufferedStreamWriter.playSound(TypeKind.KIND_5.getTypeBitsWith(-1560776500), Tier.LEAF.maskOf(-2077921819), 1.0f, null, -2074225796);
		BufferedStreamWriter.playSound(TypeKind.KIND_9.getTypeBitsWith(-1560776500), Tier.TOP.maskOf(-1865472094), 1.0f, null, -2044875264);
		BufferedStreamWriter.playSound(TypeKind.KIND_2.getTypeBitsWith(-1560776500), TypeKind.KIND_9.getTypeBitsWith(-1560776500), 1.0f, null, -2056828611);
		BufferedStreamWriter.playSound(TypeKind.KIND_7.getTypeBitsWith(-1560776500), TypeKind.KIND_9.getTypeBitsWith(-1560776500), 1.0f, null, -2066556517);

		// Setze den Skalierungsfaktor der Gruppe KIND_6 auf 0,75.
		ScaleTable.find(TypeKind.KIND_6.getTypeBitsWith(-1560776500), (byte) 0).setFactor(0.75F, -1284989175);
	}

	/**
	 * queueSound's two checks joined into one condition.
	 */
	public void queueSoundB(int soundId, int secondId, int volume) {
		int rootId = Tier.ROOT.maskOf(-2108219148);
		if (ScaleTable.find(soundId, (byte) 0) == null && (rootId == secondId || ScaleTable.find(secondId, (byte) 0) != null)) {
			BufferedStreamWriter.playSound(soundId, rootId == secondId ? -1 : secondId, 1.5258789e-05F * volume, null, -2008284399);
		}
	}

	/**
	 * Same as queueSoundB.
	 */
	public void queueSoundC(int soundId, int secondId, int volume) {
		int rootId = Tier.ROOT.maskOf(-1744404789);
		if (ScaleTable.find(soundId, (byte) 0) == null && (rootId == secondId || ScaleTable.find(secondId, (byte) 0) != null)) {
			BufferedStreamWriter.playSound(soundId, rootId == secondId ? -1 : secondId, 1.5258789e-05F * volume, null, -2099077708);
		}
	}

	/**
	 * Same pool rule as takeEntityFromPool.
	 */
	ActorController takeEntityFromPoolB(Storage storage) {
		if (!initialized) {
			return null;
		}
		int count = 0;
		for (ActorController entry : (List<ActorController>) entities) {
			count++;
			if (entry.getState((byte) 1) == ActionMode.NINE) {
				entry.begin(storage, 937834506);
				return entry;
			}
		}
		if (count >= -651759513 * maxEntries) {
			return null;
		}
		ActorController entry = storage.create(-1849639156);
		entities.add(entry);
		return entry;
	}

	/**
	 * Non-positional COMPACT effect for a tile: same unpacking and random pick as renderLocation,
	 * but no level, plane or settings checks, and the tag slot is 0.
	 */
	public void renderTileAlt(ObjectDefinition2 def, int index, int extra) {
		try {
			if (def != null && def.modelGroups != null && index < def.modelGroups.length && def.modelGroups[index] != null) {
				int packed = def.modelGroups[index][0];
				int spriteId = packed >> 8;
				int shape = (packed >> 5) & 0x07;
				if (def.modelGroups[index].length > 1) {
					int pick = (int) (Math.random() * def.modelGroups[index].length);
					if (pick > 0) {
						spriteId = def.modelGroups[index][pick];
					}
				}
				int scale = 256;
				if (null != def.modelOffsetX && null != def.textureShiftX) {
					// Same range as renderLocation's scale, computed in float first: bounds 200
					// and 300 give 200 to 299.
					scale = (int) (def.modelOffsetX[index] + Math.random() * (def.textureShiftX[index] - def.modelOffsetX[index]));
				}
				int opacity = def.modelScales == null ? 255 : def.modelScales[index];
				spawnEffect(ScreenMode.COMPACT, spriteId, shape, opacity, TypeKind.KIND_0.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, scale, 0, -1216903882);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.av(" + ')');
		}
	}

	/**
	 * Same chain product as computeScale without the wrapper.
	 */
	float computeScaleAlt(int id) {
		CharSequenceUtil node = ScaleTable.find(id, (byte) 0);
		float scale = 1.0F;
		for (; node != null; node = node.next(-1373630489)) {
			scale *= node.factor(-858636933);
		}
		return scale;
	}

	/**
	 * Per-frame step that needs initScene first. Order: poll the render state, copy the player
	 * position, update every Storage, drop loadedEntries from the key maps, send the hover key
	 * once, then tick every pooled entry and settle the ended ones this layer owns.
	 */
	public void update(int extra) {
		try {
			if (!initialized) {
				return;
			}
			if (RenderState.current != null) {
				RenderState.current.poll(-27330934);
			}
			// Position des Spielers übernehmen.
			if (null != Placement.defaultTarget && Placement.defaultTarget.getPosition() != null) {
				// Created on first use and then overwritten in place, so holders of the object see
				// the new position; y stays 0 so range tests work on x and z.
				if (lastPosition == null) {
					lastPosition = new Coordinates();
				}
				lastPosition.x = Placement.defaultTarget.getPosition().position.x;
				lastPosition.y = 0.0F;
				lastPosition.z = Placement.defaultTarget.getPosition().position.z;
			}
			// Storage updates run before loadedEntries is drained, so a Storage listed there still
			// gets this frame's update.
			for (Storage storage : (Collection<Storage>) staticSprites.values()) {
				storage.update(1991502885);
			}
			for (Storage storage : (Collection<Storage>) dynamicSprites.values()) {
				storage.update(1991502885);
			}
			// Entferne die geladenen Einträge aus den Maps.
			for (Storage storage : (List<Storage>) loadedEntries) {
				// Each Storage's own flag says which map holds its key; the list is emptied after
				// the loop, not during it.
				if (storage.isSecondary(865860517)) {
					dynamicSprites.remove(Integer.valueOf(storage.getKey((byte) -39)));
					continue;
				}
				staticSprites.remove(Integer.valueOf(storage.getKey((byte) -26)));
			}
			loadedEntries.clear();
			// Sends the prepared hover entry's key once: it must be in state THREE and not yet
			// sent, and the connection must have a sink and pass isTypeFlag; otherwise the send is
			// tried again next update.
			if (hoverEntity != null && hoverEntity.getState((byte) 1) == ActionMode.THREE && false == hoverSent && client.gameConnection.sink != null
					&& FieldDefinition.isTypeFlag(client.clientState * 175711435, (byte) -37)) {
				PooledRequest request = PooledRequest.createWithCache(Category2.kind86, client.gameConnection.sink, -2009644292);
				request.nodeCache.writeInt(hoverEntity.getScene(-284216163).getKey((byte) -55), 2018978706);
				client.gameConnection.transferNode(request, 702904916);
				hoverSent = true;
			}
			for (ActorController entry : (List<ActorController>) this.entities) {
				// Every pooled entry is ticked and refreshed, including free ones and those owned
				// by other targets; only entries whose target object is this layer are settled
				// below.
				entry.tick(-1150564602);
				entry.refreshState(1929634418);
				ActionMode state = entry.getState((byte) 1);
				if (entry.getTargetObject(1864301681) == this) {
					// States other than SIX and SEVEN count as running: a running KIND_6 entry not
					// in FIVE gets stopTasks(150) once the KIND_6 scale is at or below 0.0001, and
					// stays owned.
					if (state != ActionMode.SIX && state != ActionMode.SEVEN) {
						if (entry.getState((byte) 1) != ActionMode.FIVE && entry.getTarget((byte) 8) == TypeKind.KIND_6.getTypeBitsWith(-1560776500)
								&& !(computeScale(TypeKind.KIND_6.getTypeBitsWith(-1560776500), (byte) -91) > 0.0001F)) {
							entry.stopTasks(150, 2085376853);
						}
						continue;
					}
					// Ended plain effects, neither HOVER nor DEFAULT, are removed from the first
					// group holding them, released and dropped from activeEntities.
					if (entry.getAttachment((byte) -122) != ScreenMode.HOVER && entry.getAttachment((byte) -55) != ScreenMode.DEFAULT) {
						for (Integer groupKey : (Set<Integer>) this.listsByKey.keySet()) {
							ObserverList group = (ObserverList) this.listsByKey.get(groupKey);
							if (group.snapshot((short) -14133).contains(entry)) {
								group.removeEntry(entry, -1410686863);
								break;
							}
						}
						entry.release((byte) 125);
						activeEntities.remove(entry);
						continue;
					}
					// An ended hover entry empties the hover slot so the next prepared entry is
					// sent again.
					if (entry == hoverEntity) {
						hoverSent = false;
						hoverEntity = null;
						entry.release((byte) 52);
						activeEntities.remove(entry);
						continue;
					}
					int key = entry.getScene(-1437278889).getKey((byte) -105);
					// audible is true when the KIND_6 chain product is above 0; when it is not, an
					// ended HOVER or DEFAULT entry is released only if it is the target.
					boolean audible = computeScale(TypeKind.KIND_6.getTypeBitsWith(-1560776500), (byte) -21) > 0.0F;
					// No target and audible: the ended entry is released, and if it was the
					// pending one its id is reported with sendRemoveMarker and pendingId is reset.
					if (!targetActive && audible) {
						if (-1461364571 * pendingId == key) {
							sendRemoveMarker(key, 988165123);
							pendingId = -2002439981;
						}
						entry.release((byte) 65);
						activeEntities.remove(entry);
						continue;
					}
					// The ended entry is the target: the slot is cleared, the entry released, and
					// the first waiting HOVER entry resumed.
					if (key == lastTargetKey * -423237413) {
						lastTargetKey = 527707309;
						targetActive = false;
						entry.release((byte) 89);
						activeEntities.remove(entry);
						// Ein wartendes Hover-Element fortsetzen.
						for (ActorController other : (List<ActorController>) this.entities) {
							// A HOVER entry qualifies when it is the pending one in state SIX, or
							// any HOVER entry in state ONE, TWO or THREE, since && binds tighter
							// than ||; SIX gets engage, the others advanceState, and only the
							// first match is touched.
							if (other.getAttachment((byte) -19) == ScreenMode.HOVER && (other.getScene(253161309).getKey((byte) -122) == -1461364571 * pendingId
									&& other.getState((byte) 1) == ActionMode.SIX || other.getState((byte) 1) == ActionMode.ONE
									|| other.getState((byte) 1) == ActionMode.TWO || other.getState((byte) 1) == ActionMode.THREE)) {
								if (other.getState((byte) 1) == ActionMode.SIX) {
									other.engage(-2142316681);
									break;
								}
								other.advanceState((byte) -125);
								break;
							}
						}
						continue;
					}
					// Reached only with a live target: the ended entry is released unless it is
					// the pending one, which stays for the resume above.
					if (audible) {
						if (!targetActive || key != pendingId * -1461364571) {
							entry.release((byte) 99);
							activeEntities.remove(entry);
						}
						if (!targetActive && -1461364571 * pendingId == key) {
							pendingId = -2002439981;
							selectedEntity = null;
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.q(" + ')');
		}
	}

	/**
	 * Same as applyIndices without the wrapper.
	 */
	void applyIndicesAlt(int[] indices) {
		if (!initialized) {
			return;
		}
		if (indices == null) {
			return;
		}
		for (int key : indices) {
			loadSpriteAt(key, 278984890);
		}
	}

	/**
	 * Same as applyIndices without the wrapper.
	 */
	void applyIndicesB(int[] indices) {
		if (!initialized) {
			return;
		}
		if (indices == null) {
			return;
		}
		for (int key : indices) {
			loadSpriteAt(key, -1428286120);
		}
	}

	/**
	 * Same as applyIndices without the wrapper.
	 */
	void applyIndicesC(int[] indices) {
		if (!initialized) {
			return;
		}
		if (indices == null) {
			return;
		}
		for (int key : indices) {
			loadSpriteAt(key, -1156877162);
		}
	}

	/**
	 * Same chain product as computeScale.
	 */
	float computeScaleB(int id) {
		CharSequenceUtil node = ScaleTable.find(id, (byte) 0);
		float scale = 1.0F;
		for (; node != null; node = node.next(-598631625)) {
			scale *= node.factor(2007353206);
		}
		return scale;
	}

	/**
	 * Same lookup as findSpriteQuick.
	 */
	Storage findSpriteB(int key, boolean secondary) {
		if (!initialized) {
			return null;
		}
		Storage storage = (Storage) (secondary ? secondaryCache.takeValue(key) : primaryCache.takeValue(key));
		if (storage == null) {
			if (secondary) {
				storage = (Storage) dynamicSprites.get(key);
			} else {
				storage = (Storage) staticSprites.get(key);
			}
		}
		return storage;
	}

	/**
	 * Same lookup as findSpriteQuick.
	 */
	Storage findSpriteC(int key, boolean secondary) {
		if (!initialized) {
			return null;
		}
		Storage storage = (Storage) (secondary ? secondaryCache.takeValue(key) : primaryCache.takeValue(key));
		if (storage == null) {
			if (secondary) {
				storage = (Storage) dynamicSprites.get(key);
			} else {
				storage = (Storage) staticSprites.get(key);
			}
		}
		return storage;
	}

	/**
	 * Same as findPlayerEntity without the wrapper.
	 */
	ActorController findPlayerEntityAlt() {
		for (ActorController entry : (List<ActorController>) activeEntities) {
			if (entry.getAttachment((byte) -82) == ScreenMode.HOVER && entry.getState((byte) 1) == ActionMode.FOUR) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * Same target switch as setTargetIndex, with volume as the new entry's alpha; setTrackValue
	 * calls this one.
	 */
	public void setTargetIndexChecked(int id, int volume, int extra) {
		try {
			if (!initialized) {
				return;
			}
			if (targetActive && id == -423237413 * lastTargetKey) {
				return;
			}
			if (targetActive && id != lastTargetKey * -423237413) {
				for (ActorController entry : (List<ActorController>) entities) {
					if (entry.getAttachment((byte) -53) == ScreenMode.DEFAULT) {
						entry.release((byte) 72);
						activeEntities.remove(entry);
						targetActive = false;
						break;
					}
				}
			}
			if (0 == volume || id == -1) {
				return;
			}
			if (!targetActive && null != selectedEntity) {
				selectedEntity.suspend((byte) 0);
			}
			ActorController entry = spawnEntity(ScreenMode.DEFAULT, this, id, 0, volume, TypeKind.KIND_6.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, 255, true, 1719566027);
			if (entry != null) {
				entry.advanceState((byte) -125);
				addEntity(entry, 2106102922);
				targetActive = true;
				lastTargetKey = -527707309 * id;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.ak(" + ')');
		}
	}

	/**
	 * Same chain product as computeScale.
	 */
	float computeScaleC(int id) {
		CharSequenceUtil node = ScaleTable.find(id, (byte) 0);
		float scale = 1.0F;
		for (; node != null; node = node.next(-625942287)) {
			scale *= node.factor(1127039724);
		}
		return scale;
	}

	/**
	 * Same steps as spawnEntity, with the Storage passed straight into the pool call.
	 */
	public ActorController spawnEntityB(ScreenMode kind, Object target, int spriteId, int group, int alpha, int delay, SizeMode align, float width, float height, Coordinates position,
			int tag, int maxAlpha, boolean secondary) {
		if (!initialized) {
			return null;
		}
		if (null == target) {
			return null;
		}
		alpha = Math.max(0, Math.min(alpha, 255));
		maxAlpha = Math.max(0, maxAlpha);
		if (align != SizeMode.LAST && !isWithinRange(lastPosition, position, height, 194310388)) {
			return null;
		}
		if (maxAlpha <= 0) {
			maxAlpha = 255;
		}
		float alphaFloat = alpha / 255.0f;
		float maxFloat = maxAlpha / 255.0f;
		ActorController entry = takeEntityFromPool(getOrCreateSprite(spriteId, secondary, 787713204), (byte) 0);
		if (entry == null) {
			return null;
		}
		entry.setTargetObject(target, 216909670);
		entry.setDelay(delay, 1440350926);
		if (align != SizeMode.LAST) {
			entry.touch(true, -1218418566);
			entry.setZone(position, 2026674936);
			entry.setRate(width, -2014726588);
			entry.setWeight(height, -21646874);
			if (SizeMode.LEFT == align) {
				entry.setRoute(attackHandler, (byte) 4);
			} else if (SizeMode.CENTER == align) {
				entry.setRoute(talkHandler, (byte) 11);
			} else if (align == SizeMode.DEFAULT) {
				entry.setRoute(moveHandler, (byte) 4);
			} else if (SizeMode.RIGHT == align) {
				entry.setRoute(selectHandler, (byte) -80);
			} else {
				entry.touch(false, 146198687);
			}
		}
		entry.setDistance(alphaFloat, 0, -996370728);
		entry.setPriority(group > 1 || group < 0, group > 0 ? group - 1 : group, -153965574);
		entry.applyScale(maxFloat, -1293829558);
		entry.setAttachment(kind, (short) 22274);
		return entry;
	}

	/**
	 * Same as addEntity without the wrapper.
	 */
	public void addEntityAlt(ActorController entry) {
		entry.setTargetObject(this, 1599971582);
		activeEntities.add(entry);
	}

	/**
	 * Same lookup as findSpriteQuick.
	 */
	Storage findSpriteD(int key, boolean secondary) {
		if (!initialized) {
			return null;
		}
		Storage storage = (Storage) (secondary ? secondaryCache.takeValue(key) : primaryCache.takeValue(key));
		if (storage == null) {
			if (secondary) {
				storage = (Storage) dynamicSprites.get(key);
			} else {
				storage = (Storage) staticSprites.get(key);
			}
		}
		return storage;
	}

	/**
	 * Same steps as spawnEntity without the wrapper.
	 */
	public ActorController spawnEntityC(ScreenMode kind, Object target, int spriteId, int group, int alpha, int delay, SizeMode align, float width, float height, Coordinates position,
			int tag, int maxAlpha, boolean secondary) {
		if (!initialized) {
			return null;
		}
		if (null == target) {
			return null;
		}
		alpha = Math.max(0, Math.min(alpha, 255));
		maxAlpha = Math.max(0, maxAlpha);
		if (align != SizeMode.LAST && !isWithinRange(lastPosition, position, height, -146470183)) {
			return null;
		}
		if (maxAlpha <= 0) {
			maxAlpha = 255;
		}
		float alphaFloat = alpha / 255.0f;
		float maxFloat = maxAlpha / 255.0f;
		ActorController entry = takeEntityFromPool(getOrCreateSprite(spriteId, secondary, 1227496378), (byte) 0);
		if (entry == null) {
			return null;
		}
		entry.setTargetObject(target, 306760428);
		entry.setDelay(delay, 1440350926);
		if (align != SizeMode.LAST) {
			entry.touch(true, -1369126673);
			entry.setZone(position, 2011956133);
			entry.setRate(width, -1328521990);
			entry.setWeight(height, -21646874);
			if (SizeMode.LEFT == align) {
				entry.setRoute(attackHandler, (byte) -110);
			} else if (SizeMode.CENTER == align) {
				entry.setRoute(talkHandler, (byte) -85);
			} else if (align == SizeMode.DEFAULT) {
				entry.setRoute(moveHandler, (byte) -2);
			} else if (SizeMode.RIGHT == align) {
				entry.setRoute(selectHandler, (byte) -63);
			} else {
				entry.touch(false, 317625722);
			}
		}
		entry.setDistance(alphaFloat, 0, 310671621);
		entry.setPriority(group > 1 || group < 0, group > 0 ? group - 1 : group, 1962135123);
		entry.applyScale(maxFloat, -1536277419);
		entry.setAttachment(kind, (short) 13220);
		return entry;
	}

	/**
	 * Sets an existing node's factor to volume/65536: 49152 gives 0.75 and 0 silences every chain
	 * through the node; an id with no node is left alone, so queueSound must create it first.
	 */
	public void setScale(int id, int volume, int extra) {
		try {
			CharSequenceUtil node = ScaleTable.find(id, (byte) 0);
			if (node != null) {
				node.setFactor(volume * 1.5258789e-05F, -1284989175);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.k(" + ')');
		}
	}

	/**
	 * Same steps as spawnEntity without the wrapper.
	 */
	public ActorController spawnEntityD(ScreenMode kind, Object target, int spriteId, int group, int alpha, int delay, SizeMode align, float width, float height, Coordinates position,
			int tag, int maxAlpha, boolean secondary) {
		if (!initialized) {
			return null;
		}
		if (null == target) {
			return null;
		}
		alpha = Math.max(0, Math.min(alpha, 255));
		maxAlpha = Math.max(0, maxAlpha);
		if (align != SizeMode.LAST && !isWithinRange(lastPosition, position, height, 661148674)) {
			return null;
		}
		if (maxAlpha <= 0) {
			maxAlpha = 255;
		}
		float alphaFloat = alpha / 255.0f;
		float maxFloat = maxAlpha / 255.0f;
		ActorController entry = takeEntityFromPool(getOrCreateSprite(spriteId, secondary, 493320315), (byte) 0);
		if (entry == null) {
			return null;
		}
		entry.setTargetObject(target, 19070558);
		entry.setDelay(delay, 1440350926);
		if (align != SizeMode.LAST) {
			entry.touch(true, -152121964);
			entry.setZone(position, 2020685560);
			entry.setRate(width, -144625957);
			entry.setWeight(height, -21646874);
			if (SizeMode.LEFT == align) {
				entry.setRoute(attackHandler, (byte) -10);
			} else if (SizeMode.CENTER == align) {
				entry.setRoute(talkHandler, (byte) -9);
			} else if (align == SizeMode.DEFAULT) {
				entry.setRoute(moveHandler, (byte) -4);
			} else if (SizeMode.RIGHT == align) {
				entry.setRoute(selectHandler, (byte) 8);
			} else {
				entry.touch(false, 258921397);
			}
		}
		entry.setDistance(alphaFloat, 0, -950223439);
		entry.setPriority(group > 1 || group < 0, group > 0 ? group - 1 : group, -750923493);
		entry.applyScale(maxFloat, -621768924);
		entry.setAttachment(kind, (short) 24277);
		return entry;
	}

	/**
	 * Same as spawnEffect without the wrapper.
	 */
	public void spawnEffectB(ScreenMode kind, int spriteId, int group, int alpha, int delay, SizeMode align, float width, float height, Coordinates position, int tag, int maxAlpha,
			int timer) {
		if (!initialized) {
			return;
		}
		ActorController entry = spawnEntity(kind, this, spriteId, group, alpha, delay, align, width, height, position, tag, maxAlpha, false, 1754126480);
		if (null != entry) {
			if (timer == 0) {
				entry.advanceState((byte) -125);
			} else {
				entry.setTimer(timer, false, 15740753);
			}
			addEntity(entry, 1854564583);
		}
	}

	/**
	 * Same steps as update without the wrapper.
	 */
	public void updateC() {
		if (!initialized) {
			return;
		}
		if (RenderState.current != null) {
			RenderState.current.poll(-541823629);
		}
		// Position des Spielers übernehmen.
		if (null != Placement.defaultTarget && Placement.defaultTarget.getPosition() != null) {
			if (lastPosition == null) {
				lastPosition = new Coordinates();
			}
			lastPosition.x = Placement.defaultTarget.getPosition().position.x;
			lastPosition.y = 0.0F;
			lastPosition.z = Placement.defaultTarget.getPosition().position.z;
		}
		for (Storage storage : (Collection<Storage>) staticSprites.values()) {
			storage.update(1991502885);
		}
		for (Storage storage : (Collection<Storage>) dynamicSprites.values()) {
			storage.update(1991502885);
		}
		// Entferne die geladenen Einträge aus den Maps.
		for (Storage storage : (List<Storage>) loadedEntries) {
			if (storage.isSecondary(865860517)) {
				dynamicSprites.remove(Integer.valueOf(storage.getKey((byte) -10)));
				continue;
			}
			staticSprites.remove(Integer.valueOf(storage.getKey((byte) 0)));
		}
		loadedEntries.clear();
		if (hoverEntity != null && hoverEntity.getState((byte) 1) == ActionMode.THREE && false == hoverSent && client.gameConnection.sink != null
				&& FieldDefinition.isTypeFlag(client.clientState * 175711435, (byte) -13)) {
			PooledRequest request = PooledRequest.createWithCache(Category2.kind86, client.gameConnection.sink, -1898176984);
			request.nodeCache.writeInt(hoverEntity.getScene(-1275464373).getKey((byte) -90), 2081524318);
			client.gameConnection.transferNode(request, 488227491);
			hoverSent = true;
		}
		for (ActorController entry : (List<ActorController>) this.entities) {
			entry.tick(1414814677);
			entry.refreshState(1929634418);
			ActionMode state = entry.getState((byte) 1);
			if (entry.getTargetObject(1864301681) == this) {
				if (state != ActionMode.SIX && state != ActionMode.SEVEN) {
					if (entry.getState((byte) 1) != ActionMode.FIVE && entry.getTarget((byte) 8) == TypeKind.KIND_6.getTypeBitsWith(-1560776500)
							&& !(computeScale(TypeKind.KIND_6.getTypeBitsWith(-1560776500), (byte) 26) > 0.0001F)) {
						entry.stopTasks(150, 2012778150);
					}
					continue;
				}
				if (entry.getAttachment((byte) -74) != ScreenMode.HOVER && entry.getAttachment((byte) -53) != ScreenMode.DEFAULT) {
					for (Integer groupKey : (Set<Integer>) this.listsByKey.keySet()) {
						ObserverList group = (ObserverList) this.listsByKey.get(groupKey);
						if (group.snapshot((short) -21782).contains(entry)) {
							group.removeEntry(entry, -1848475813);
							break;
						}
					}
					entry.release((byte) 74);
					activeEntities.remove(entry);
					continue;
				}
				if (entry == hoverEntity) {
					hoverSent = false;
					hoverEntity = null;
					entry.release((byte) 66);
					activeEntities.remove(entry);
					continue;
				}
				int key = entry.getScene(-2127116460).getKey((byte) -126);
				boolean audible = computeScale(TypeKind.KIND_6.getTypeBitsWith(-1560776500), (byte) -98) > 0.0F;
				if (!targetActive && audible) {
					if (-1461364571 * pendingId == key) {
						sendRemoveMarker(key, 1732661638);
						pendingId = -2002439981;
					}
					entry.release((byte) 38);
					activeEntities.remove(entry);
					continue;
				}
				if (key == lastTargetKey * -423237413) {
					lastTargetKey = 527707309;
					targetActive = false;
					entry.release((byte) 59);
					activeEntities.remove(entry);
					// Ein wartendes Hover-Element fortsetzen.
					for (ActorController other : (List<ActorController>) this.entities) {
						if (other.getAttachment((byte) -40) == ScreenMode.HOVER && (other.getScene(-1599760169).getKey((byte) -17) == -1461364571 * pendingId
								&& other.getState((byte) 1) == ActionMode.SIX || other.getState((byte) 1) == ActionMode.ONE
								|| other.getState((byte) 1) == ActionMode.TWO || other.getState((byte) 1) == ActionMode.THREE)) {
							if (other.getState((byte) 1) == ActionMode.SIX) {
								other.engage(-2146633557);
								break;
							}
							other.advanceState((byte) -125);
							break;
						}
					}
					continue;
				}
				if (audible) {
					if (!targetActive || key != pendingId * -1461364571) {
						entry.release((byte) 109);
						activeEntities.remove(entry);
					}
					if (!targetActive && -1461364571 * pendingId == key) {
						pendingId = -2002439981;
						selectedEntity = null;
					}
				}
			}
		}
	}

	/**
	 * Same as prepareHover without the wrapper.
	 */
	public void prepareHoverAlt(int id, int volume) {
		if (id == pendingId * -1461364571) {
			return;
		}
		if (hoverEntity != null) {
			hoverEntity.stopTasks(0, 2097227973);
			addEntity(hoverEntity, 1249912037);
			hoverEntity = null;
		}
		ActorController entry = spawnEntity(ScreenMode.HOVER, this, id, 0, volume, TypeKind.KIND_6.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, 255, true, 1398634796);
		if (null != entry) {
			entry.clampState((byte) -39);
			hoverEntity = entry;
		}
		hoverSent = false;
	}

	/**
	 * Same as prepareHover without the wrapper.
	 */
	public void prepareHoverB(int id, int volume) {
		if (id == pendingId * -1461364571) {
			return;
		}
		if (hoverEntity != null) {
			hoverEntity.stopTasks(0, 2013092833);
			addEntity(hoverEntity, 1752014907);
			hoverEntity = null;
		}
		ActorController entry = spawnEntity(ScreenMode.HOVER, this, id, 0, volume, TypeKind.KIND_6.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, 255, true, 1540166159);
		if (null != entry) {
			entry.clampState((byte) -79);
			hoverEntity = entry;
		}
		hoverSent = false;
	}

	/**
	 * Pending id read back with the same multiplier as everywhere else.
	 */
	public int getPendingIdAlt() {
		return pendingId * -1461364571;
	}

	public int getPendingIdB() {
		return pendingId * -1461364571;
	}

	/**
	 * Same scaled write as setSelectedIndex.
	 */
	public void setSelectedIndexAlt(int index) {
		selectedIndex = 359829173 * index;
	}

	/**
	 * Same scaled write as setSelectedIndex.
	 */
	public void setSelectedIndexB(int index) {
		selectedIndex = 359829173 * index;
	}

	/**
	 * Same scaled read as readSelectedIndex.
	 */
	public int readSelectedIndexAlt() {
		return selectedIndex * -970559587;
	}

	/**
	 * Same as addToGroup without the wrapper.
	 */
	public void addToGroupC(ActorController entry, int groupId, int timer) {
		if (null == entry) {
			return;
		}
		ObserverList group = (ObserverList) this.listsByKey.get(groupId);
		if (group == null) {
			group = new ObserverList(this);
			this.listsByKey.put(groupId, group);
		}
		if (!group.containsItem(entry, (byte) -1)) {
			entry.setTimer(timer, true, 1518817346);
			group.insertItem(entry, 88964119);
		}
	}

	/**
	 * Same full-alpha selection as setTargetFullVolume.
	 */
	public void setTargetFullVolumeAlt(int id) {
		setTargetSimple(id, 255, (byte) 17);
	}

	/**
	 * Same full-alpha selection as setTargetFullVolume.
	 */
	public void setTargetFullVolumeB(int id) {
		setTargetSimple(id, 255, (byte) -6);
	}

	/**
	 * Same non-positional setInteraction call as setTargetSimple.
	 */
	public void setTargetSimpleAlt(int id, int delay) {
		setInteraction(id, delay, false, 0, 0, 0, 0, 0, (byte) -3);
	}

	/**
	 * Same as renderLocation without the wrapper.
	 */
	public void renderLocationC(ObjectDefinition2 def, int index, BaseEntity actor) {
		// No valid entry for this index.
		if (def == null || null == def.modelGroups || index >= def.modelGroups.length || def.modelGroups[index] == null) {
			return;
		}
		if (actor.plane != Placement.defaultTarget.plane) {
			return;
		}
		if (!actor.isRenderable((byte) -76)) {
			return;
		}
		int packed = def.modelGroups[index][0];
		int spriteId = packed >> 8;
		int shape = (packed >> 5) & 0x07;
		int level = packed & 0x1F;
		if (def.modelGroups[index].length > 1) {
			int pick = (int) (Math.random() * def.modelGroups[index].length);
			if (pick > 0) {
				spriteId = def.modelGroups[index][pick];
			}
		}
		int scale = 256;
		if (def.modelOffsetX != null && null != def.textureShiftX) {
			scale = (int) (Math.random() * (def.textureShiftX[index] - def.modelOffsetX[index])) + def.modelOffsetX[index];
		}
		int opacity = def.modelScales == null ? 255 : def.modelScales[index];
		if (level == 0) {
			if (actor == Placement.defaultTarget) {
				spawnEffect(ScreenMode.WINDOWED, spriteId, shape, opacity, TypeKind.KIND_3.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, actor.plane, scale, 0,
						1906390473);
			}
			return;
		}
		if (Placement.defaultTarget == actor) {
			if (ScriptOps7.sharedState.primarySettings.getValue((byte) 102) == 0) {
				return;
			}
		} else if (ScriptOps7.sharedState.secondarySettings.getValue((byte) 36) == 0) {
			return;
		}
		if (-1 != -1676000301 * def.ambientLight) {
			int kind = 0;
			if (actor instanceof AbstractActor) {
				kind = ((AbstractActor) actor).getSubState(1600226731);
			} else if (actor instanceof AnimatedActor) {
				kind = ((AnimatedActor) actor).getVariant(-1730820150);
			} else if (actor instanceof MobileEntity) {
				kind = ((MobileEntity) actor).getLevel((byte) -10);
			}
			if (kind != 0 && kind != Placement.defaultTarget.getSubState(1600226731) && kind != 712301817 * client.cursorValue) {
				opacity = opacity * (-1676000301 * def.ambientLight) / 100;
				if (opacity < 0) {
					opacity = 0;
				} else if (opacity > 255) {
					opacity = 255;
				}
			}
		}
		Coordinates position = actor.getPosition().position;
		int cellX = (((int) position.x) - 256) >> 9;
		int cellZ = (((int) position.z) - 256) >> 9;
		Coordinates origin = new Coordinates(cellX << 9, 0.0F, cellZ << 9);
		int ownerBits = actor.plane << 24;
		spawnEffect(ScreenMode.BORDERLESS, spriteId, shape, opacity, TypeKind.KIND_0.getTypeBitsWith(-1560776500), Placement.defaultTarget != actor ? SizeMode.DEFAULT : SizeMode.LAST,
				0.0F, level << 9, origin, ownerBits, scale, 0, 925960142);
	}

	NodeCache getSecondaryCacheAlt() {
		return secondaryCache;
	}

	NodeCache getPrimaryCacheE() {
		return primaryCache;
	}

	/**
	 * Same target switch as setTargetIndexB.
	 */
	public void setTargetIndexC(int id, int volume) {
		if (!initialized) {
			return;
		}
		if (targetActive && id == -423237413 * lastTargetKey) {
			return;
		}
		if (targetActive && id != lastTargetKey * -423237413) {
			for (ActorController entry : (List<ActorController>) entities) {
				if (entry.getAttachment((byte) -58) == ScreenMode.DEFAULT) {
					entry.release((byte) 21);
					activeEntities.remove(entry);
					targetActive = false;
					break;
				}
			}
		}
		if (0 == volume || id == -1) {
			return;
		}
		if (!targetActive && null != selectedEntity) {
			selectedEntity.suspend((byte) 0);
		}
		ActorController entry = spawnEntity(ScreenMode.DEFAULT, this, id, 0, volume, TypeKind.KIND_6.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, 255, true, 1757887988);
		if (entry != null) {
			entry.advanceState((byte) -125);
			addEntity(entry, 1543066440);
			targetActive = true;
			lastTargetKey = -527707309 * id;
		}
	}

	/**
	 * Same target switch as setTargetIndexB.
	 */
	public void setTargetIndexD(int id, int volume) {
		if (!initialized) {
			return;
		}
		if (targetActive && id == -423237413 * lastTargetKey) {
			return;
		}
		if (targetActive && id != lastTargetKey * -423237413) {
			for (ActorController entry : (List<ActorController>) entities) {
				if (entry.getAttachment((byte) -89) == ScreenMode.DEFAULT) {
					entry.release((byte) 77);
					activeEntities.remove(entry);
					targetActive = false;
					break;
				}
			}
		}
		if (0 == volume || id == -1) {
			return;
		}
		if (!targetActive && null != selectedEntity) {
			selectedEntity.suspend((byte) 0);
		}
		ActorController entry = spawnEntity(ScreenMode.DEFAULT, this, id, 0, volume, TypeKind.KIND_6.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, 255, true, 1668821659);
		if (entry != null) {
			entry.advanceState((byte) -125);
			addEntity(entry, 1723922059);
			targetActive = true;
			lastTargetKey = -527707309 * id;
		}
	}

	/**
	 * Returns the first active HOVER entry in state FOUR, or null; setInteraction adopts it when
	 * its key matches.
	 */
	ActorController findPlayerEntity(int extra) {
		try {
			for (ActorController entry : (List<ActorController>) activeEntities) {
				if (entry.getAttachment((byte) -99) == ScreenMode.HOVER && entry.getState((byte) 1) == ActionMode.FOUR) {
					return entry;
				}
			}
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.ac(" + ')');
		}
	}

	/**
	 * Same target switch as setTargetIndexB.
	 */
	public void setTargetIndexE(int id, int volume) {
		if (!initialized) {
			return;
		}
		if (targetActive && id == -423237413 * lastTargetKey) {
			return;
		}
		if (targetActive && id != lastTargetKey * -423237413) {
			for (ActorController entry : (List<ActorController>) entities) {
				if (entry.getAttachment((byte) 7) == ScreenMode.DEFAULT) {
					entry.release((byte) 37);
					activeEntities.remove(entry);
					targetActive = false;
					break;
				}
			}
		}
		if (0 == volume || id == -1) {
			return;
		}
		if (!targetActive && null != selectedEntity) {
			selectedEntity.suspend((byte) 0);
		}
		ActorController entry = spawnEntity(ScreenMode.DEFAULT, this, id, 0, volume, TypeKind.KIND_6.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, 255, true, 2043081034);
		if (entry != null) {
			entry.advanceState((byte) -125);
			addEntity(entry, 1406551355);
			targetActive = true;
			lastTargetKey = -527707309 * id;
		}
	}

	/**
	 * Same target switch as setTargetIndexB.
	 */
	public void setTargetIndexF(int id, int volume) {
		if (!initialized) {
			return;
		}
		if (targetActive && id == -423237413 * lastTargetKey) {
			return;
		}
		if (targetActive && id != lastTargetKey * -423237413) {
			for (ActorController entry : (List<ActorController>) entities) {
				if (entry.getAttachment((byte) -59) == ScreenMode.DEFAULT) {
					entry.release((byte) 47);
					activeEntities.remove(entry);
					targetActive = false;
					break;
				}
			}
		}
		if (0 == volume || id == -1) {
			return;
		}
		if (!targetActive && null != selectedEntity) {
			selectedEntity.suspend((byte) 0);
		}
		ActorController entry = spawnEntity(ScreenMode.DEFAULT, this, id, 0, volume, TypeKind.KIND_6.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, 255, true, 1374455586);
		if (entry != null) {
			entry.advanceState((byte) -125);
			addEntity(entry, 735171707);
			targetActive = true;
			lastTargetKey = -527707309 * id;
		}
	}

	/**
	 * Reads the pending id through -1461364571, as setInteraction and update do.
	 */
	public int getPendingId(int extra) {
		try {
			return pendingId * -1461364571;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.af(" + ')');
		}
	}

	/**
	 * Same call as flushPending.
	 */
	public void flushPendingC() {
		// Aufräumen.
		ClearWrap.clear(717927929);
	}

	/**
	 * Same as renderLocation without the wrapper.
	 */
	public void renderLocationD(ObjectDefinition2 def, int index, BaseEntity actor) {
		// No valid entry for this index.
		if (def == null || null == def.modelGroups || index >= def.modelGroups.length || def.modelGroups[index] == null) {
			return;
		}

		// Check if Entity is in Same Scene as Player.
		if (actor.plane != Placement.defaultTarget.plane) {
			return;
		}

		// Entity is not Renderable.
		if (!actor.isRenderable((byte) -44)) {
			return;
		}

		// Unpack sprite id, shape and level.
		int packed = def.modelGroups[index][0];
		int spriteId = packed >> 8;
		int shape = (packed >> 5) & 0x07;
		int level = packed & 0x1F;

		if (def.modelGroups[index].length > 1) {
			int pick = (int) (Math.random() * def.modelGroups[index].length);
			if (pick > 0) {
				spriteId = def.modelGroups[index][pick];
			}
		}

		int scale = 256;
		if (def.modelOffsetX != null && null != def.textureShiftX) {
			scale = (int) (Math.random() * (def.textureShiftX[index] - def.modelOffsetX[index])) + def.modelOffsetX[index];
		}
		int opacity = def.modelScales == null ? 255 : def.modelScales[index];
		if (level == 0) {
			// Only played for the player itself.
			if (actor == Placement.defaultTarget) {
				spawnEffect(ScreenMode.WINDOWED, spriteId, shape, opacity, TypeKind.KIND_3.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, actor.plane, scale, 0,
						254438839);
			}
			return;
		}
		// Skip if the matching setting is off.
		if (Placement.defaultTarget == actor) {
			if (ScriptOps7.sharedState.primarySettings.getValue((byte) 34) == 0) {
				return;
			}
		} else if (ScriptOps7.sharedState.secondarySettings.getValue((byte) 85) == 0) {
			return;
		}

		// Scale the opacity by the definition's percentage.
		if (-1 != -1676000301 * def.ambientLight) {

			int kind = 0;
			if (actor instanceof AbstractActor) {
				kind = ((AbstractActor) actor).getSubState(1600226731);
			} else if (actor instanceof AnimatedActor) {
				kind = ((AnimatedActor) actor).getVariant(-1641226607);
			} else if (actor instanceof MobileEntity) {
				kind = ((MobileEntity) actor).getLevel((byte) 56);
			}
			// Not for the player or the focused entity.
			if (kind != 0 && kind != Placement.defaultTarget.getSubState(1600226731) && kind != 712301817 * client.cursorValue) {
				opacity = opacity * (-1676000301 * def.ambientLight) / 100;
				if (opacity < 0) {
					opacity = 0;
				} else if (opacity > 255) {
					opacity = 255;
				}
			}
		}

		// Snap the entity position to the 512 grid.
		Coordinates position = actor.getPosition().position;
		int cellX = (((int) position.x) - 256) >> 9;
		int cellZ = (((int) position.z) - 256) >> 9;
		Coordinates origin = new Coordinates(cellX << 9, (float) 0, cellZ << 9);
		int ownerBits = actor.plane << 24;
		spawnEffect(ScreenMode.BORDERLESS, spriteId, shape, opacity, TypeKind.KIND_0.getTypeBitsWith(-1560776500), Placement.defaultTarget != actor ? SizeMode.DEFAULT : SizeMode.LAST,
				0.0F, level << 9, origin, ownerBits, scale, 0, 1041530311);
	}

	/**
	 * Same as renderTileAlt without the wrapper.
	 */
	public void renderTile(ObjectDefinition2 def, int index) {
		// No Valid Model and Index not Contained in Array.
		if (def == null || def.modelGroups == null || index >= def.modelGroups.length || def.modelGroups[index] == null) {
			return;
		}

		// Unpack sprite id and shape.
		int packed = def.modelGroups[index][0];
		int spriteId = packed >> 8;
		int shape = (packed >> 5) & 0x07;

		if (def.modelGroups[index].length > 1) {
			int pick = (int) (Math.random() * def.modelGroups[index].length);
			if (pick > 0) {
				spriteId = def.modelGroups[index][pick];
			}
		}

		int scale = 256;
		if (null != def.modelOffsetX && null != def.textureShiftX) {
			scale = (int) (def.modelOffsetX[index] + Math.random() * (def.textureShiftX[index] - def.modelOffsetX[index]));
		}

		int opacity = def.modelScales == null ? 255 : def.modelScales[index];
		spawnEffect(ScreenMode.COMPACT, spriteId, shape, opacity, TypeKind.KIND_0.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, scale, 0, -1064323602);
	}

	/**
	 * Same as renderTile.
	 */
	public void renderTileB(ObjectDefinition2 def, int index) {
		// No Valid Model and Index not Contained in Array.
		if (def == null || def.modelGroups == null || index >= def.modelGroups.length || def.modelGroups[index] == null) {
			return;
		}

		// Unpack sprite id and shape.
		int packed = def.modelGroups[index][0];
		int spriteId = packed >> 8;
		int shape = (packed >> 5) & 0x07;

		if (def.modelGroups[index].length > 1) {
			int pick = (int) (Math.random() * def.modelGroups[index].length);
			if (pick > 0) {
				spriteId = def.modelGroups[index][pick];
			}
		}

		int scale = 256;
		if (null != def.modelOffsetX && null != def.textureShiftX) {
			scale = (int) (def.modelOffsetX[index] + Math.random() * (def.textureShiftX[index] - def.modelOffsetX[index]));
		}

		int opacity = def.modelScales == null ? 255 : def.modelScales[index];
		spawnEffect(ScreenMode.COMPACT, spriteId, shape, opacity, TypeKind.KIND_0.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, scale, 0, 1235933058);
	}

	/**
	 * Same as renderTile.
	 */
	public void renderTileC(ObjectDefinition2 def, int index) {
		// No Valid Model and Index not Contained in Array.
		if (def == null || def.modelGroups == null || index >= def.modelGroups.length || def.modelGroups[index] == null) {
			return;
		}

		int packed = def.modelGroups[index][0];
		int spriteId = packed >> 8;
		int shape = (packed >> 5) & 0x07;

		if (def.modelGroups[index].length > 1) {
			int pick = (int) (Math.random() * def.modelGroups[index].length);
			if (pick > 0) {
				spriteId = def.modelGroups[index][pick];
			}
		}

		int scale = 256;
		if (null != def.modelOffsetX && null != def.textureShiftX) {
			scale = (int) (def.modelOffsetX[index] + Math.random() * (def.textureShiftX[index] - def.modelOffsetX[index]));
		}

		int opacity = def.modelScales == null ? 255 : def.modelScales[index];
		spawnEffect(ScreenMode.COMPACT, spriteId, shape, opacity, TypeKind.KIND_0.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, scale, 0, 1815498686);
	}

	/**
	 * Returns a NanoClock, or a FrameTimer if constructing NanoClock throws anything, errors
	 * included, since the inner catch takes Throwable.
	 */
	public static Clock2 createRenderer(byte flag) {
		try {
			try {
				return new NanoClock();
			} catch (Throwable e) {
				return new FrameTimer();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.t(" + ')');
		}
	}

	static final void sendOpcodePacket(ScriptContext2 scriptContext, byte flag) {
		try {
			// Pops the top int: the stack pointer moves down one slot in its scaled form and the
			// index is that pointer times 717927929.
			int i = scriptContext.intStack[(scriptContext.intSp -= 1239022665) * 717927929];

			// Erzeuge das Paket und sende es.
			PooledRequest request = PooledRequest.createWithCache(Category2.kind27, client.gameConnection.sink, -2033172833);

			// The popped int is written with writeValue into a Category2.kind27 request and sent
			// over the game connection.
			request.nodeCache.writeValue(i, (byte) 5);
			client.gameConnection.transferNode(request, 1607107782);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.tf(" + ')');
		}
	}

	static final void pushPairFromStack(ScriptContext2 scriptContext, int extra) {
		try {
			// Pops one index and pushes two ints, slot id then slot value, so the value ends on
			// top and the stack grows by one.
			int spriteIndex = scriptContext.intStack[(scriptContext.intSp -= 1239022665) * 717927929];
			MobActor mob = (MobActor) scriptContext.renderer;
			int slotId = mob.getSlotId(spriteIndex, -1074302335);
			int slotValue = mob.getSlotValueAlt(spriteIndex, (byte) 1);
			// Each push raises the scaled pointer first and writes to the slot just below it.
			scriptContext.intStack[(scriptContext.intSp += 1239022665) * 717927929 - 1] = slotId;
			scriptContext.intStack[(scriptContext.intSp += 1239022665) * 717927929 - 1] = slotValue;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.avu(" + ')');
		}
	}

	static final void setStringOperand(SceneObjectDef def, ScriptContext script, ScriptContext2 scriptContext, int extra) {
		try {
			// Pops one object off the object stack, which is kept scaled with 1600226731 and
			// -520794877, and stores it as def.stringParamB. A value there that is not a String
			// throws ClassCastException, which is wrapped.
			def.stringParamB = (String) scriptContext.objStack[(scriptContext.objSp -= 1600226731) * -520794877];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.ju(" + ')');
		}
	}

	/**
	 * renderTileAlt as the flat tile player calls it.
	 */
	public void renderPlain(ObjectDefinition2 def, int index, int extra) {
		this.renderTileAlt(def, index, extra);
	}

	/**
	 * renderLocation as the actors' sequence players call it.
	 */
	public void render(ObjectDefinition2 def, int index, BaseEntity actor, int extra) {
		this.renderLocation(def, index, actor, extra);
	}

	public void renderWithEntity(ObjectDefinition2 def, int index, BaseEntity actor, int extra) {
		this.renderLocation(def, index, actor, extra);
	}

	/**
	 * setTargetIndexChecked as TrackPlayer calls it (track id, volume), like PLAY_TRACK does.
	 */
	public void setTrackValue(int id, int volume, int extra) {
		this.setTargetIndexChecked(id, volume, extra);
	}

	/**
	 * addEntity as the effect widgets call it after stopTasks: the layer takes the fading entry over.
	 */
	public void removeEffect(ActorController entry, int extra) {
		this.addEntity(entry, extra);
	}

	/**
	 * spawnEntity as the effect widgets call it (SoundEffect, WidgetEffect): the widget is the target.
	 */
	public ActorController spawnEffect(ScreenMode kind, Object target, int spriteId, int group, int alpha, int delay, SizeMode align, float width, float height,
			Coordinates position, int tag, int maxAlpha, boolean secondary, int flags) {
		return this.spawnEntity(kind, target, spriteId, group, alpha, delay, align, width, height, position, tag, maxAlpha, secondary, flags);
	}

	/**
	 * setInteraction as the AREA_SOUND packet calls it (id, loops as delay, positional, plane, x, z,
	 * radius, range).
	 */
	public void playAreaSound(int id, int delay, boolean positional, int tag, int posX, int posZ, int width, int height, byte flags) {
		this.setInteraction(id, delay, positional, tag, posX, posZ, width, height, flags);
	}

	public ActorController createEffect(ScreenMode kind, Object target, int spriteId, int group, int alpha, int delay, SizeMode align, float width, float height,
			Coordinates position, int tag, int maxAlpha, boolean secondary, int flags) {
		return this.spawnEntity(kind, target, spriteId, group, alpha, delay, align, width, height, position, tag, maxAlpha, secondary, flags);
	}

	// Sound packets (ScriptOpcodeHandler) under their handler names; Each is the method of this
	// layer with the same parameters and job (the music/interaction entry, groups and their factors).
	public void stopTrack(int id, int extra) { this.resetInteraction(id); }
	/**
	 * volume becomes the new selection's alpha, or 0 followed by setDistance when other HOVER
	 * entries were faded.
	 */
	public void setTrackVolume(int id, int volume, byte flag) { this.setTargetSimple(id, volume, flag); }
	/**
	 * Fades active entries whose target areConnected reports as linked to typeBits.
	 */
	public void setChannel(int typeBits, byte flag) { this.markMatchingEntities(typeBits, flag); }
	public void fadeOut(int groupId, int extra) { this.pauseGroup(groupId, extra); }
	/**
	 * The value becomes selectedIndex, which moves a matching id into the Tier.BASE group on the
	 * next setInteraction.
	 */
	public void setMasterVolume(int volume, int extra) { this.setSelectedIndex(volume, extra); }
	public void setTrackDelay(int id, int delay, int extra) { this.prepareHover(id, delay, extra); }
	/**
	 * Same call as flushPending.
	 */
	public void stopAll(int extra) { this.clearDelta(extra); }
	public void playJingle(int id, int parentId, int volume, int extra) { this.queueSound(id, parentId, volume, extra); }
	/**
	 * The factor becomes volume/65536, on an existing node only.
	 */
	public void crossFade(int id, int volume, int extra) { this.setScale(id, volume, extra); }
	/**
	 * Full alpha, non-positional selection.
	 */
	public void setTrack(int id, int extra) { this.setTargetFullVolume(id, extra); }

	// Drop a sound handle this layer runs (BufferedStreamWriter, CacheKey), as update does
	public void release(ActorController entry, int extra) {
		// Releases and drops the entry from activeEntities without the group removal update does
		// for plain effects.
		try {
			entry.release((byte) 119);
			activeEntities.remove(entry);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fr.release(" + ')');
		}
	}

	// UrlLauncher's script op plays a UI sound under this name; the call has spawnEffect's
	// shape (Counter.display, ResourceCache3.drawSprite and ClientHelpers.draw pass the same arguments)
	public void render(ScreenMode kind, int spriteId, int group, int alpha, int delay, SizeMode align, float width, float height, Coordinates position, int tag, int maxAlpha,
			int timer, int flags) {
		this.spawnEffect(kind, spriteId, group, alpha, delay, align, width, height, position, tag, maxAlpha, timer, flags);
	}

	// The keep-alive loops (SessionManager.updateEntities, its twin FrameUpdater.updateClients)
	// tick the sound layer under these names, with update's dummy-int shape, before and after flushing
	public void poll(int extra) { this.update(extra); }

	/**
	 * Both names run the full per-frame update.
	 */
	public void refresh(int extra) { this.update(extra); }

	// CacheKey.updateEntity starts its ambient sounds under this name (same parameters as spawnEntity)
	public ActorController createSound(ScreenMode kind, Object target, int spriteId, int group, int alpha, int delay, SizeMode align, float width, float height,
			Coordinates position, int tag, int maxAlpha, boolean secondary, int flags) {
		// Returns the configured entry unstarted, as spawnEntity does.
		return this.spawnEntity(kind, target, spriteId, group, alpha, delay, align, width, height, position, tag, maxAlpha, secondary, flags);
	}

	// The sound script ops' names for spawnEffect (Counter: display, ResourceCache3: drawSprite; same 13 arguments)
	public void display(ScreenMode kind, int spriteId, int group, int alpha, int delay, SizeMode align, float width, float height, Coordinates position, int tag, int maxAlpha, int timer, int flags) {
		// Runs spawnEffect, so the entry is owned by this layer and added to activeEntities.
		this.spawnEffect(kind, spriteId, group, alpha, delay, align, width, height, position, tag, maxAlpha, timer, flags);
	}

	public void drawSprite(ScreenMode kind, int spriteId, int group, int alpha, int delay, SizeMode align, float width, float height, Coordinates position, int tag, int maxAlpha, int timer, int flags) {
		this.spawnEffect(kind, spriteId, group, alpha, delay, align, width, height, position, tag, maxAlpha, timer, flags);
	}

	// The script ops that start a music track at a volume
	// (ObjectType.writeByteOp: popped id at 255; EffectSpawner: the login track at 255; ModelRef: popped id
	// and volume) call this layer's one (int, int, byte) entry, setTargetSimple (= setTrackVolume), under
	// these names; ImageDecoder's list of sprite indices to have ready calls loadSprite as preload.
	public void write(int id, int volume, byte flag) { this.setTargetSimple(id, volume, flag); }
	public void setLevel(int id, int volume, byte flag) { this.setTargetSimple(id, volume, flag); }
	public void invoke(int id, int volume, byte flag) { this.setTargetSimple(id, volume, flag); }
	/**
	 * loadSprite ignores negative keys and does nothing before initScene.
	 */
	public void preload(int key, int dummy) { this.loadSprite(key); }

	// SoundController's start and stop of its sound (id, then the short param as volume): the hover entry
	// prepareHover sets up (id, volume) and resetInteraction stops, the pair the sound packets use (setTrackDelay / stopTrack).
	public void startSound(int id, int volume, int extra) { this.prepareHover(id, volume, extra); }

	/**
	 * Clears the selection and pending id after fading HOVER entries, whatever id is passed.
	 */
	public void stopSound(int id, int extra) { this.resetInteraction(id); }

	// ListRemover's name for getActiveEntityList (the running controllers it releases when their storage leaves the cache).
	List getActiveEntitiesB(byte flag) { return this.getActiveEntityList(flag); }

	// EventQueue2.dispatchCommand's name for the one (id, volume, byte) method, setTargetSimple (as write/setLevel/invoke).
	public void applyArgs(int id, int volume, byte flag) { this.setTargetSimple(id, volume, flag); }

	// LoadingController's names for loadSpriteAt (keep a sound's storage loaded; negative ids ignored):
	// spawnSprite requests an ambient sound's ids (-1 for none), and the defaults' config blocks add the ids they list.
	public void request(int id, int extra) { this.loadSpriteAt(id, extra); }

	public void addSound(int id, int extra) { this.loadSpriteAt(id, extra); }

	public void requestAll(int[] ids, int extra) {
		// A null array does nothing; each key goes through loadSpriteAt, which checks
		// initialization and skips negatives.
		if (ids != null) {
			for (int i = 0; i < ids.length; i++) {
				this.loadSpriteAt(ids[i], extra);
			}
		}
	}

	// ViewportManager.flushCachedValue's script op pops one group id and calls the layer
	// under this name; the layer's group ops that no caller reaches are stopGroup (starts every idle member) and
	// clearGroup: taken as stopGroup (inference: the queued group is flushed to playback).
	public void flush(int groupId, int extra) {
		this.stopGroup(groupId, extra);
	}

	// Codes2.cacheTopInt's script op (787) pops one group id and calls the layer under this name; of the
	// per-group ops, clearGroup is the one nothing else reaches (stopGroup = flush, pauseGroup = fadeOut): taken as that.
	public void add(int groupId, int extra) {
		this.clearGroup(groupId, extra);
	}

	// ClientHelpers' name for the same sound op (sx.uk: EMBEDDED, KIND_1, LAST, 0, 0, null, 0, 256 as Counter's
	// display and ResourceCache3's drawSprite).
	public void draw(ScreenMode kind, int spriteId, int group, int alpha, int delay, SizeMode align, float width, float height, Coordinates position, int tag, int maxAlpha, int timer, int flags) {
		// Same spawnEffect call as display and drawSprite.
		this.spawnEffect(kind, spriteId, group, alpha, delay, align, width, height, position, tag, maxAlpha, timer, flags);
	}
}

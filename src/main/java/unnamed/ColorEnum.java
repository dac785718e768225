package unnamed;

/**
 * The id of one cache archive: its slot in NodeList.entries and LoadingController.weights. The
 * five archives the INIT stage opens (the two title archives, the loading screens, the sprites
 * and the config) sit in slots of weight 0; the thirty that OPEN_ARCHIVES opens take the slots
 * with a weight, in the order they are opened, so UPDATE_ARCHIVES reaches 100 exactly when all
 * of them are complete.
 */
public class ColorEnum {
	static final ColorEnum ITEMS = new ColorEnum(0);
	static final ColorEnum SCRIPT_STATE = new ColorEnum(1);
	static final ColorEnum RECORDS = new ColorEnum(2);
	static final ColorEnum SHARED_BUFFER = new ColorEnum(3);
	static final ColorEnum PRIMARY_INDEX = new ColorEnum(4);
	static final ColorEnum CANVAS = new ColorEnum(5);
	static final ColorEnum FALLBACK_INDEX = new ColorEnum(6);
	static final ColorEnum PROJECTILES = new ColorEnum(7);
	static final ColorEnum DEFINITIONS = new ColorEnum(8);
	static final ColorEnum SHARED_CONFIG = new ColorEnum(9);
	static final ColorEnum SPRITES = new ColorEnum(10);
	static final ColorEnum MODEL_CACHE = new ColorEnum(11);
	static final ColorEnum INSTANCES = new ColorEnum(12);
	static final ColorEnum POOL = new ColorEnum(13);
	static final ColorEnum STORE = new ColorEnum(14);
	static final ColorEnum DEFAULTS = new ColorEnum(15);
	static final ColorEnum PARAM_TYPES = new ColorEnum(16);
	static final ColorEnum REGIONS = new ColorEnum(17);
	static final ColorEnum VOICES = new ColorEnum(18);
	static final ColorEnum CACHE_FILE = new ColorEnum(19);
	static final ColorEnum SCRIPTS = new ColorEnum(20);
	static final ColorEnum MODES = new ColorEnum(21);
	static final ColorEnum ITEM_SORTER = new ColorEnum(23);
	static final ColorEnum SOUNDS = new ColorEnum(24);
	static final ColorEnum POOL_CONFIG = new ColorEnum(25);
	static final ColorEnum VIEWS = new ColorEnum(26);
	static final ColorEnum SESSIONS = new ColorEnum(27);
	static final ColorEnum ENTRIES = new ColorEnum(28);
	static final ColorEnum CONFIG_TYPES = new ColorEnum(29);
	static final ColorEnum DEFAULT_FACTORY = new ColorEnum(30);
	static final ColorEnum SPRITE_DATA = new ColorEnum(31);
	static final ColorEnum NOTIFIER = new ColorEnum(40);
	static final ColorEnum MESSAGES = new ColorEnum(41);
	static final ColorEnum CHAT = new ColorEnum(43);
	static final ColorEnum MODE_POOL = new ColorEnum(44);

	final int index;

	ColorEnum(int index) {
		this.index = index;
	}

	public int getIndex(int dummy) {
		return this.index;
	}

	// The packet handler calls this before it changes a component (50 sites in ScriptOpcodeHandler): the
	// pending varp changes and queued component events (Message2) are applied first, so the server's change
	// lands after them. PacketType.processUpdates is that drain and nothing else calls it.
	static void flushMode(int dummy) { PacketType.processUpdates(dummy); }

	// CacheKey.values(): the archive slots 0-39 in id order (Login/TextLayoutEntry send one revision per slot).
	// Inferred: COLOR_n is the archive with id n; ids no archive above names (22, 32-39) get their own slot.
	static final ColorEnum COLOR_0 = ITEMS;
	static final ColorEnum COLOR_1 = SCRIPT_STATE;
	static final ColorEnum COLOR_2 = RECORDS;
	static final ColorEnum COLOR_3 = SHARED_BUFFER;
	static final ColorEnum COLOR_4 = PRIMARY_INDEX;
	static final ColorEnum COLOR_5 = CANVAS;
	static final ColorEnum COLOR_6 = FALLBACK_INDEX;
	static final ColorEnum COLOR_7 = PROJECTILES;
	static final ColorEnum COLOR_8 = DEFINITIONS;
	static final ColorEnum COLOR_9 = SHARED_CONFIG;
	static final ColorEnum COLOR_10 = SPRITES;
	static final ColorEnum COLOR_11 = MODEL_CACHE;
	static final ColorEnum COLOR_12 = INSTANCES;
	static final ColorEnum COLOR_13 = POOL;
	static final ColorEnum COLOR_14 = STORE;
	static final ColorEnum COLOR_15 = DEFAULTS;
	static final ColorEnum COLOR_16 = PARAM_TYPES;
	static final ColorEnum COLOR_17 = REGIONS;
	static final ColorEnum COLOR_18 = VOICES;
	static final ColorEnum COLOR_19 = CACHE_FILE;
	static final ColorEnum COLOR_20 = SCRIPTS;
	static final ColorEnum COLOR_21 = MODES;
	static final ColorEnum COLOR_22 = new ColorEnum(22);
	static final ColorEnum COLOR_23 = ITEM_SORTER;
	static final ColorEnum COLOR_24 = SOUNDS;
	static final ColorEnum COLOR_25 = POOL_CONFIG;
	static final ColorEnum COLOR_26 = VIEWS;
	static final ColorEnum COLOR_27 = SESSIONS;
	static final ColorEnum COLOR_28 = ENTRIES;
	static final ColorEnum COLOR_29 = CONFIG_TYPES;
	static final ColorEnum COLOR_30 = DEFAULT_FACTORY;
	static final ColorEnum COLOR_31 = SPRITE_DATA;
	static final ColorEnum COLOR_32 = new ColorEnum(32);
	static final ColorEnum COLOR_33 = new ColorEnum(33);
	static final ColorEnum COLOR_34 = new ColorEnum(34);
	static final ColorEnum COLOR_35 = new ColorEnum(35);
	static final ColorEnum COLOR_36 = new ColorEnum(36);
	static final ColorEnum COLOR_37 = new ColorEnum(37);
	static final ColorEnum COLOR_38 = new ColorEnum(38);
	static final ColorEnum COLOR_39 = new ColorEnum(39);

	// The archive the login block's revision list leaves out (TextLayoutEntry.writeAllPanelStates, Login's
	// sendSettings copies write one int per CacheKey.values entry except this one). A protocol choice, made here once so
	// the server stand-in can share it: archive 22, the first of the archives no loader of this client opens (22, 32-39).
	static final ColorEnum EXCLUDED = COLOR_22;
}

package unnamed;

/**
 * Fixed set of constants, each holding an ordinal key and a flag value; all are created once
 * during class initialisation and compared by reference.
 */
public class Category2 {

	public static final Category2 kind48;
	public static final Category2 kind1;
	public static final Category2 kind2;
	public static final Category2 kind3;
	public static final Category2 kind4;
	public static final Category2 kind79;
	public static final Category2 kind6;
	public static final Category2 kind54;
	public static final Category2 kind8;
	/**
	 * This constant is built at its declaration, so it exists before the static block runs; every
	 * other constant is assigned in that block.
	 */
	public static final Category2 kind0 = new Category2(0, 8);
	public static final Category2 kind10;
	public static final Category2 kind11;
	public static final Category2 kind12;
	public static final Category2 kind91;
	public static final Category2 kind94;
	public static final Category2 kind15;
	public static final Category2 kind9;
	public static final Category2 kind17;
	public static final Category2 kind18;
	public static final Category2 kind19;
	public static final Category2 kind20;
	public static final Category2 kind21;
	public static final Category2 kind22;
	public static final Category2 kind23;
	public static final Category2 kind24;
	public static final Category2 kind92;
	public static final Category2 kind26;
	public static final Category2 kind27;
	public static final Category2 kind28;
	public static final Category2 kind34;
	public static final Category2 kind30;
	public static final Category2 kind31;
	public static final Category2 kind32;
	public static final Category2 kind33;
	public static final Category2 kind70;
	public static final Category2 kind35;
	public static final Category2 kind49;
	public static final Category2 kind37;
	public static final Category2 kind38;
	public static final Category2 kind77;
	public static final Category2 kind83;
	public static final Category2 kind16;
	public static final Category2 kind42;
	public static final Category2 kind71;
	public static final Category2 kind119;
	public static final Category2 kind45;
	public static final Category2 kind29;
	public static final Category2 kind47;
	public static final Category2 kind113;
	public static final Category2 kind121;
	public static final Category2 kind50;
	public static final Category2 kind51;
	public static final Category2 kind52;
	public static final Category2 kind53;
	public static final Category2 kind65;
	public static final Category2 kind55;
	public static final Category2 kind56;
	public static final Category2 kind57;
	public static final Category2 kind58;
	public static final Category2 kind59;
	public static final Category2 kind60;
	public static final Category2 kind61;
	public static final Category2 kind103;
	public static final Category2 kind63;
	static final Category2 kind64;
	public static final Category2 kind97;
	public static final Category2 kind39;
	public static final Category2 kind67;
	public static final Category2 kind68;
	public static final Category2 kind69;
	public static final Category2 kind102;
	public static final Category2 kind82;
	public static final Category2 kind72;
	public static final Category2 kind73;
	public static final Category2 kind74;
	public static final Category2 kind75;
	public static final Category2 kind76;
	public static final Category2 kind46;
	public static final Category2 kind78;
	public static final Category2 kind40;
	public static final Category2 kind80;
	public static final Category2 kind81;
	public static final Category2 kind44;
	public static final Category2 kind14;
	public static final Category2 kind118;
	public static final Category2 kind85;
	public static final Category2 kind86;
	public static final Category2 kind43;
	public static final Category2 kind88;
	public static final Category2 kind89;
	static final Category2 kind90;
	public static final Category2 kind41;
	public static final Category2 kind7;
	public static final Category2 kind93;
	public static final Category2 kind36;
	public static final Category2 kind95;
	public static final Category2 kind96;
	public static final Category2 kind13;
	public static final Category2 kind98;
	public static final Category2 kind99;
	public static final Category2 kind100;
	public static final Category2 kind101;
	public static final Category2 kind87;
	public static final Category2 kind84;
	public static final Category2 kind104;
	public static final Category2 kind105;
	public static final Category2 kind106;
	static final Category2 kind107;
	public static final Category2 kind108;
	public static final Category2 kind109;
	public static final Category2 kind110;
	public static final Category2 kind111;
	public static final Category2 kind112;
	public static final Category2 kind5;
	public static final Category2 kind25;
	public static final Category2 kind115;
	public static final Category2 kind116;
	public static final Category2 kind117;
	public static final Category2 kind114;
	public static final Category2 kind62;
	public static final Category2 kind66;
	static final Category2 kind120;
	/**
	 * Both fields hold the constructor arguments multiplied by fixed factors, not the raw values.
	 */
	final int ordinalKey;
	final int flagValue;

	static {
		// Each ordinal is used exactly once from 0 to 121; flag values repeat freely, and -1 and
		// -2 are the most common.
		kind1 = new Category2(1, -2);
		kind2 = new Category2(2, -1);
		kind3 = new Category2(3, 3);
		kind4 = new Category2(4, 8);
		kind5 = new Category2(5, 5);
		kind6 = new Category2(6, 15);
		kind7 = new Category2(7, -1);
		kind8 = new Category2(8, 4);
		kind9 = new Category2(9, -1);
		kind10 = new Category2(10, -1);
		kind11 = new Category2(11, 3);
		kind12 = new Category2(12, -2);
		kind13 = new Category2(13, -2);
		kind14 = new Category2(14, 8);
		kind15 = new Category2(15, 9);
		kind16 = new Category2(16, -2);
		kind17 = new Category2(17, 7);
		kind18 = new Category2(18, 3);
		kind19 = new Category2(19, 3);
		kind20 = new Category2(20, 4);
		kind21 = new Category2(21, 18);
		kind22 = new Category2(22, -1);
		kind23 = new Category2(23, 15);
		kind24 = new Category2(24, 7);
		kind25 = new Category2(25, 8);
		kind26 = new Category2(26, 4);
		kind27 = new Category2(27, 2);
		kind28 = new Category2(28, 9);
		kind29 = new Category2(29, 7);
		kind30 = new Category2(30, -2);
		kind31 = new Category2(31, -1);
		kind32 = new Category2(32, 3);
		kind33 = new Category2(33, 0);
		kind34 = new Category2(34, 3);
		kind35 = new Category2(35, -1);
		kind36 = new Category2(36, 16);
		kind37 = new Category2(37, -2);
		kind38 = new Category2(38, 3);
		kind39 = new Category2(39, 6);
		kind40 = new Category2(40, 9);
		kind41 = new Category2(41, -1);
		kind42 = new Category2(42, 11);
		kind43 = new Category2(43, -1);
		kind44 = new Category2(44, 16);
		kind45 = new Category2(45, 3);
		kind46 = new Category2(46, 8);
		kind47 = new Category2(47, 1);
		kind48 = new Category2(48, 7);
		kind49 = new Category2(49, 3);
		kind50 = new Category2(50, 1);
		kind51 = new Category2(51, -2);
		kind52 = new Category2(52, 4);
		kind53 = new Category2(53, 3);
		kind54 = new Category2(54, -1);
		kind55 = new Category2(55, -2);
		kind56 = new Category2(56, -1);
		kind57 = new Category2(57, 1);
		kind58 = new Category2(58, -1);
		kind59 = new Category2(59, 4);
		kind60 = new Category2(60, -1);
		kind61 = new Category2(61, 9);
		kind62 = new Category2(62, -1);
		kind63 = new Category2(63, -1);
		kind64 = new Category2(64, -2);
		kind65 = new Category2(65, 1);
		kind66 = new Category2(66, 4);
		kind67 = new Category2(67, 8);
		kind68 = new Category2(68, 9);
		kind69 = new Category2(69, 8);
		kind70 = new Category2(70, 6);
		kind71 = new Category2(71, -1);
		kind72 = new Category2(72, 3);
		kind73 = new Category2(73, -1);
		kind74 = new Category2(74, -1);
		kind75 = new Category2(75, 8);
		kind76 = new Category2(76, 0);
		kind77 = new Category2(77, 4);
		kind78 = new Category2(78, 9);
		kind79 = new Category2(79, 12);
		kind80 = new Category2(80, 2);
		kind81 = new Category2(81, 7);
		kind82 = new Category2(82, 3);
		kind83 = new Category2(83, -1);
		kind84 = new Category2(84, 8);
		kind85 = new Category2(85, 9);
		kind86 = new Category2(86, 4);
		kind87 = new Category2(87, 3);
		kind88 = new Category2(88, 5);
		kind89 = new Category2(89, 8);
		kind90 = new Category2(90, 9);
		kind91 = new Category2(91, 0);
		kind92 = new Category2(92, 1);
		kind93 = new Category2(93, -1);
		kind94 = new Category2(94, 3);
		kind95 = new Category2(95, -1);
		kind96 = new Category2(96, 0);
		kind97 = new Category2(97, 4);
		kind98 = new Category2(98, 7);
		kind99 = new Category2(99, 18);
		kind100 = new Category2(100, 4);
		kind101 = new Category2(101, -1);
		kind102 = new Category2(102, -1);
		kind103 = new Category2(103, -1);
		kind104 = new Category2(104, 11);
		kind105 = new Category2(105, 6);
		kind106 = new Category2(106, 0);
		kind107 = new Category2(107, 1);
		kind108 = new Category2(108, -1);
		kind109 = new Category2(109, -2);
		kind110 = new Category2(110, -1);
		kind111 = new Category2(111, -2);
		kind112 = new Category2(112, 3);
		kind113 = new Category2(113, 7);
		kind114 = new Category2(114, 17);
		kind115 = new Category2(115, 3);
		kind116 = new Category2(116, 0);
		kind117 = new Category2(117, 2);
		kind118 = new Category2(118, -1);
		kind119 = new Category2(119, -1);
		kind120 = new Category2(120, -2);
		kind121 = new Category2(121, 3);
	}
/**
 * Multiplication wraps on int overflow without error, so any argument is accepted.
 */
Category2(int ordinal, int value) {
		try {
			this.ordinalKey = ordinal * 886510887;
			this.flagValue = value * -1394522701;
		} catch (RuntimeException e) {
			// Every method here rethrows runtime failures wrapped with a tag naming the method, so
			// the failing step can be told apart.
			throw ErrorWrapper.wrap(e, "nj.<init>(" + ')');
		}
	}
static final void executeScript(ScriptContext2 state, int slot) {
		try {
			// When state.active is true the secondary loader is used, otherwise the primary one;
			// pushFlag chooses the same way.
			SlotLoader loader = state.active ? state.secondaryLoader : state.primaryLoader;
			InterfaceActions.runScript(loader.entry, loader.group, state, (byte) 26);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nj.ox(" + ')');
		}
	}
static final void handleClick(ScriptContext2 state, byte flag) {
		try {
			// Pops one int from the script stack.
			int packed = state.intStack[(state.intSp -= 1239022665) * 717927929];
			// The mouse offset changes only when an active stats object exists and project returns
			// true; otherwise the click has no effect. For example, packed = (1 << 28) | (3200 <<
			// 14) | 3200 gives plane 1, x 3200 and y 3200. The masks keep plane in 0..3 and x and
			// y in 0..16383, even when packed is negative.
			ItemStats stats = ClientEventListener.getActive((byte) 48);
			// packed holds plane (bits 28-29), x (bits 14-27) and y (bits 0-13)
			if (stats != null && stats.project((packed >> 28) & 0x3, (packed >> 14) & 0x3fff, packed & 0x3fff, GameConstants.coords, (byte) 50)) ModelDataLoader.setMouseOffset(GameConstants.coords[1], GameConstants.coords[2], (byte) 52);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nj.ahq(" + ')');
		}
	}
// Maps accented Latin letters to their unaccented ASCII forms.
static char foldChar(char letter, Language language, int variant) {
		try {
			// Only the Latin-1 letter range 192..255 is folded here. Symbols and letters with no
			// entry, such as 215, 247, 216 and 248, fall through and come back unchanged. 209 and
			// 241 stay as they are for Spanish. 223 folds to a single 's'.
			if (letter >= 192 && letter <= 255) {
				if (letter >= 192 && letter <= 198) return 'A';
				else if (199 == letter) return 'C';
				else if (letter >= 200 && letter <= 203) return 'E';
				else if (letter >= 204 && letter <= 207) return 'I';
				else if (209 == letter && Language.SPANISH != language) return 'N';
				else if (letter >= 210 && letter <= 214) return 'O';
				else if (letter >= 217 && letter <= 220) return 'U';
				else if (221 == letter) return 'Y';
				else if (letter == 223) return 's';
				else if (letter >= 224 && letter <= 230) return 'a';
				else if (231 == letter) return 'c';
				else if (letter >= 232 && letter <= 235) return 'e';
				else if (letter >= 236 && letter <= 239) return 'i';
				else if (letter == 241 && Language.SPANISH != language) return 'n';
				else if (letter >= 242 && letter <= 246) return 'o';
				else if (letter >= 249 && letter <= 252) return 'u';
				else if (letter == 253 || letter == 255) return 'y';
			}
			// Œ, œ and Ÿ lie outside Latin-1, so they are checked separately; Œ and œ fold to one
			// letter, not two.
			if (letter == 338) return 'O';
			else if (339 == letter) return 'o';
			else if (376 == letter) return 'Y';
			else return letter;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nj.n(" + ')');
		}
	}
public static final void clearCachedRefs(byte flag) {
		try {
			// Drops two static references; nothing is rebuilt here.
			RefHolder.value = null;
			LabelWidget.labelFont = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nj.al(" + ')');
		}
	}
static void pushArrayLength(ScriptContext2 state, short slot) {
		try {
			// Pops a config id. A config missing from the cache fails on the dereference below and
			// is wrapped like any other failure.
			ObjectConfig config = (ObjectConfig) ScriptRegistry.pendingQueue.getEntry(state.intStack[(state.intSp -= 1239022665) * 717927929], 208185473);
			// Writes into the slot just popped, so stack depth is unchanged; a config with no
			// child ids pushes 0.
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = config.childIds == null ? 0 : config.childIds.length;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nj.q(" + ')');
		}
	}
/**
 * Clears counters, tables, pools and queues before resizing caches. Only sharedCache2 is resized
 * without a null check, so it must already exist.
 */
static void resetState(int flags) {
		try {
			OpcodeGroup.pendingCache = null;
			ClientFlags.activeCount = 0;
			ClientFlags.queuedCount = 0;
			ValueHelper.activeScreen = null;
			ClientFlags.clearTables();
			ClientFlags.pool.clear((byte) -11);
			ClientFlags.current = null;
			ClientFlags.primaryQueue.reset(-1985194492);
			ClientFlags.secondaryQueue.reset(-1842028027);
			TrackPlayer.trackConfig = null;
			ClientFlags.cursorIndex = -847541453;
			ClientFlags.selectionIndex = 1998421085;
			if (null != ClientFlags.primaryCache) {
				// The primary cache is trimmed before its size is set.
				ClientFlags.primaryCache.trim((byte) 5);
				ClientFlags.primaryCache.setSize(128, 64, -1337765981);
			}
			if (null != ClientFlags.secondaryCache) ClientFlags.secondaryCache.setSize(64, 64, -605457311);
			if (null != ClientFlags.modelCache) ClientFlags.modelCache.ensureCapacity(256, (byte) 49);
			ScriptRunner.sharedCache2.ensureCapacity(64, (byte) 68);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nj.du(" + ')');
		}
	}
/**
 * The code places node directly before anchor, between anchor.prev and anchor. A node that is
 * already linked is unlinked first, so it is moved rather than linked twice. anchor.prev must be
 * non-null or the neighbour update throws.
 */
public static void linkAfter(LinkNode2 node, LinkNode2 anchor, short slot) {
		try {
			if (node.prev != null) node.unlink((byte) -125);
			// node's own links are set before its neighbours are pointed at it.
			node.prev = anchor.prev;
			node.next2 = anchor;
			node.prev.next2 = node;
			node.next2.prev = node;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nj.p(" + ')');
		}
	}

	// EventChannel's requests, on kinds nothing else sends, by their sizes: a batch of
	// input events (variable, byte length) like the mouse channel's kind31, one event (int, short,
	// byte: 7 bytes), and the ten component options with x, y and id (8 bytes). Declared after the
	// static block, which sets the kinds.
	static final Category2 EVENT_BATCH = kind2;
	static final Category2 EVENT_SINGLE = kind17;
	static final Category2 STYLE_UPDATE_1 = kind0;
	static final Category2 STYLE_UPDATE_2 = kind4;
	static final Category2 STYLE_UPDATE_3 = kind14;
	static final Category2 STYLE_UPDATE_4 = kind25;
	static final Category2 STYLE_UPDATE_5 = kind46;
	static final Category2 STYLE_UPDATE_6 = kind67;
	static final Category2 STYLE_UPDATE_7 = kind69;
	static final Category2 STYLE_UPDATE_8 = kind75;
	static final Category2 STYLE_UPDATE_9 = kind84;
	static final Category2 STYLE_UPDATE_10 = kind89;

	// The menu's requests (MenuActions' three action handlers, MenuActionHandler, ItemActionHandler, IntTag),
	// matched by the bytes each site writes to the declared sizes, taking kinds no other file sends:
	//   walk to a tile (x, y shorts: 4)                          WALK = kind20
	//   NPC option 1..5 / examine (short id, byte: 3)            NPC_OPTION_1..5 = kind3, 11, 19, 32, 38; NPC_EXAMINE = kind45
	//   player option 1..10 (byte, short id: 3)                  PLAYER_OPTION_1..8 = kind49, 53, 72, 87, 94, 112, 115, 121;
	//                                                            9, 10 = kind18, kind34 (only 14 size-3 kinds are free;
	//                                                            SessionManager's body-less sends are kind33, as their twin TaskQueue.sendLogout)
	//   ground item option 1..5 / examine (short, byte, 2 shorts: 7)  kind24, 29, 48, 81, 98; examine kind113
	//   object option 1..5 / examine (short, int, short, byte: 9)     kind15, 28, 40, 61, 68; examine kind78
	//   selected item/spell on tile (4 shorts, int: 12)          SELECTED_ON_TILE = kind79
	//   ... on NPC (3 shorts, int, byte: 11)                     SELECTED_ON_NPC = kind104
	//   ... on player (11; IntTag's send)                        SELECTED_ON_PLAYER = kind42
	//   ... on ground item (5 shorts, int, byte: 15)             SELECTED_ON_GROUND_ITEM = kind6
	//   ... on object (4 shorts, 2 ints, byte: 17)               SELECTED_ON_OBJECT = kind114
	// The other names the handlers use for the same sends (MOB_*, *_EXTRA, *_OPTION_6, *_TARGET_ACTION, COMPONENT_ON_*,
	// MOVE_TO_TILE and MenuActionHandler's lower-case names) are aliases of these.
	// MenuActionHandler's copies (the ones a menu choice runs) write the NPC and player id as a short, as MenuActions'
	// copies do.
	static final Category2 WALK = kind20;
	static final Category2 NPC_OPTION_1 = kind3;
	static final Category2 NPC_OPTION_2 = kind11;
	static final Category2 NPC_OPTION_3 = kind19;
	static final Category2 NPC_OPTION_4 = kind32;
	static final Category2 NPC_OPTION_5 = kind38;
	static final Category2 NPC_EXAMINE = kind45;
	static final Category2 PLAYER_OPTION_1 = kind49;
	static final Category2 PLAYER_OPTION_2 = kind53;
	static final Category2 PLAYER_OPTION_3 = kind72;
	static final Category2 PLAYER_OPTION_4 = kind87;
	static final Category2 PLAYER_OPTION_5 = kind94;
	static final Category2 PLAYER_OPTION_6 = kind112;
	static final Category2 PLAYER_OPTION_7 = kind115;
	static final Category2 PLAYER_OPTION_8 = kind121;
	static final Category2 PLAYER_OPTION_9 = kind18;
	static final Category2 PLAYER_OPTION_10 = kind34;
	static final Category2 GROUND_ITEM_OPTION_1 = kind24;
	static final Category2 GROUND_ITEM_OPTION_2 = kind29;
	static final Category2 GROUND_ITEM_OPTION_3 = kind48;
	static final Category2 GROUND_ITEM_OPTION_4 = kind81;
	static final Category2 GROUND_ITEM_OPTION_5 = kind98;
	static final Category2 GROUND_ITEM_EXAMINE = kind113;
	static final Category2 OBJECT_OPTION_1 = kind15;
	static final Category2 OBJECT_OPTION_2 = kind28;
	static final Category2 OBJECT_OPTION_3 = kind40;
	static final Category2 OBJECT_OPTION_4 = kind61;
	static final Category2 OBJECT_OPTION_5 = kind68;
	static final Category2 OBJECT_EXAMINE = kind78;
	static final Category2 SELECTED_ON_TILE = kind79;
	static final Category2 SELECTED_ON_NPC = kind104;
	static final Category2 SELECTED_ON_PLAYER = kind42;
	static final Category2 SELECTED_ON_GROUND_ITEM = kind6;
	static final Category2 SELECTED_ON_OBJECT = kind114;
	static final Category2 MOVE_TO_TILE = WALK;
	static final Category2 moveToTile = WALK;
	static final Category2 MOB_OPTION_1 = NPC_OPTION_1;
	static final Category2 npcOption1 = NPC_OPTION_1;
	static final Category2 locOption1 = OBJECT_OPTION_1;
	static final Category2 groundItemOption1 = GROUND_ITEM_OPTION_1;
	static final Category2 MOB_OPTION_2 = NPC_OPTION_2;
	static final Category2 npcOption2 = NPC_OPTION_2;
	static final Category2 locOption2 = OBJECT_OPTION_2;
	static final Category2 groundItemOption2 = GROUND_ITEM_OPTION_2;
	static final Category2 MOB_OPTION_3 = NPC_OPTION_3;
	static final Category2 npcOption3 = NPC_OPTION_3;
	static final Category2 locOption3 = OBJECT_OPTION_3;
	static final Category2 groundItemOption3 = GROUND_ITEM_OPTION_3;
	static final Category2 MOB_OPTION_4 = NPC_OPTION_4;
	static final Category2 npcOption4 = NPC_OPTION_4;
	static final Category2 locOption4 = OBJECT_OPTION_4;
	static final Category2 groundItemOption4 = GROUND_ITEM_OPTION_4;
	static final Category2 MOB_OPTION_5 = NPC_OPTION_5;
	static final Category2 npcOption5 = NPC_OPTION_5;
	static final Category2 locOption5 = OBJECT_OPTION_5;
	static final Category2 groundItemOption5 = GROUND_ITEM_OPTION_5;
	static final Category2 playerOption1 = PLAYER_OPTION_1;
	static final Category2 playerOption2 = PLAYER_OPTION_2;
	static final Category2 playerOption3 = PLAYER_OPTION_3;
	static final Category2 playerOption4 = PLAYER_OPTION_4;
	static final Category2 playerOption5 = PLAYER_OPTION_5;
	static final Category2 playerOption6 = PLAYER_OPTION_6;
	static final Category2 playerOption7 = PLAYER_OPTION_7;
	static final Category2 playerOption8 = PLAYER_OPTION_8;
	static final Category2 playerOption9 = PLAYER_OPTION_9;
	static final Category2 playerOption10 = PLAYER_OPTION_10;
	static final Category2 MOB_EXTRA = NPC_EXAMINE;
	static final Category2 NPC_OPTION_6 = NPC_EXAMINE;
	static final Category2 npcExamine = NPC_EXAMINE;
	static final Category2 OBJECT_EXTRA = OBJECT_EXAMINE;
	static final Category2 OBJECT_OPTION_6 = OBJECT_EXAMINE;
	static final Category2 locExamine = OBJECT_EXAMINE;
	static final Category2 GROUND_ITEM_EXTRA = GROUND_ITEM_EXAMINE;
	static final Category2 GROUND_ITEM_OPTION_6 = GROUND_ITEM_EXAMINE;
	static final Category2 groundItemExamine = GROUND_ITEM_EXAMINE;
	static final Category2 GROUND_TARGET_ACTION = SELECTED_ON_TILE;
	static final Category2 COMPONENT_ON_TILE = SELECTED_ON_TILE;
	static final Category2 widgetOnTile = SELECTED_ON_TILE;
	static final Category2 MOB_TARGET_ACTION = SELECTED_ON_NPC;
	static final Category2 COMPONENT_ON_NPC = SELECTED_ON_NPC;
	static final Category2 widgetOnNpc = SELECTED_ON_NPC;
	static final Category2 PLAYER_TARGET_ACTION = SELECTED_ON_PLAYER;
	static final Category2 COMPONENT_ON_PLAYER = SELECTED_ON_PLAYER;
	static final Category2 widgetOnPlayer = SELECTED_ON_PLAYER;
	static final Category2 GROUND_ITEM_TARGET_ACTION = SELECTED_ON_GROUND_ITEM;
	static final Category2 COMPONENT_ON_GROUND_ITEM = SELECTED_ON_GROUND_ITEM;
	static final Category2 widgetOnGroundItem = SELECTED_ON_GROUND_ITEM;
	static final Category2 OBJECT_TARGET_ACTION = SELECTED_ON_OBJECT;
	static final Category2 COMPONENT_ON_OBJECT = SELECTED_ON_OBJECT;
	static final Category2 widgetOnLoc = SELECTED_ON_OBJECT;
	// Two more requests of the component code, by size: the continue click on a pause
	// component (int id, short child: 6; RenderState.setArea) and a component used on a component
	// (2 ints, 4 shorts: 16; UrlLauncher.notifyChange).
	static final Category2 RESUME_PAUSE = kind105;
	static final Category2 componentTarget = kind36;
	// A script's key/value text pair (ComponentTree.sendPair: byte length, two strings) on a free byte-sized kind.
	static final Category2 SCRIPT_KEY_VALUE = kind9;
	// The reply to the server's REQUEST_RESPONSE packet (ScriptOpcodeHandler): one byte and two
	// ints, 9 bytes; the first entry of that size no alias above takes (kind85, kind90).
	static final Category2 RESPONSE = kind85;
	// The request ScriptOps3.closeAllInterfaces sends before closing the open sub-interfaces writes no
	// payload; kind91 and kind96 are the size-0 kinds nothing else sends, the first is taken (protocol choice).
	static final Category2 CLOSE_MODAL = kind91;
	// The requests of the game tick (GameLoop.processGameTick), the chat send (UpdateLoop2.sendChatMessage)
	// and StateKind's reconnect request, by size, on kinds no other file sends (protocol choice, the first free ones):
	//   reflection-check reply (length byte, body)            REFLECTION_REPLY = kind22  (size -1)
	//   chat message (length byte, two strings)                CHAT_MESSAGE = kind54      (size -1)
	//   plane/region position (one int: 4)                     POSITION = kind26
	//   reconnect (one int: 4)                                 RECONNECT = kind52
	//   keep-alive (no body: 0)                                KEEP_ALIVE = kind96        (kind91 is CLOSE_MODAL)
	//   GC report (short, int, byte: 7)                        GC_REPORT = kind113: no size-7 kind is free (the six
	//     ground-item sends and EVENT_SINGLE take all seven); it shares GROUND_ITEM_EXAMINE's kind so that the
	//     stream keeps its framing. Open: one of the eight size-7 senders is not what its table says.
	static final Category2 REFLECTION_REPLY = kind22;
	static final Category2 CHAT_MESSAGE = kind54;
	static final Category2 POSITION = kind26;
	static final Category2 RECONNECT = kind52;
	static final Category2 KEEP_ALIVE = kind96;
	static final Category2 GC_REPORT = kind113;

	// The system probe's report (DetectionResult, queued through ScriptHandlers.flushOutput): variable size
	// with a byte length (flags int, six metric ints, toolkit and level bytes), on a var-byte kind nothing else sends.
	static final Category2 PROBE_REPORT = kind63;

	// Two more outgoing requests on free kinds (by their written length field):
	//   ClientPacket.widgetTargetOp (SlotTable: a one-byte length written first, then short, int, int, short, string)
	//     -> kind60, var-byte, nothing else sends it;
	//   PacketType.accountDetails (NetworkScripts.sendAccountDetails: setLength over an encrypted span, a 2-byte length)
	//     -> kind12, the first var-short kind nothing else sends.
	static final Category2 WIDGET_TARGET_OP = kind60;
	static final Category2 ACCOUNT_DETAILS = kind12;
}

package unnamed;

/**
 * A kind of definition kept in the cache: the group that holds it and how many of its files share a
 * group. With one file per group every id is a file of the base group; with more, id / filesPerGroup
 * is the group and id % filesPerGroup the file in it. The group ids are this program's own numbering,
 * the same for the client and the data the update server is given.
 */
public class Archive {
	/** The base group, encoded like every site that reads it (times -787098075). */
	final int baseGroupId;
	/** baseGroupId under the names other readers use. */
	final int groupKey;
	final int singleGroupId;
	final int filesPerGroup;

	public static final Archive GROUP_0 = new Archive(0, 1);
	public static final Archive GROUP_1 = new Archive(1, 1);
	public static final Archive GROUP_2 = new Archive(2, 1);
	public static final Archive GROUP_3 = new Archive(3, 1);
	public static final Archive GROUP_4 = new Archive(4, 1);
	public static final Archive GROUP_5 = new Archive(5, 1);
	public static final Archive GROUP_6 = new Archive(6, 1);
	public static final Archive GROUP_7 = new Archive(7, 1);
	public static final Archive GROUP_8 = new Archive(8, 1);
	public static final Archive GROUP_9 = new Archive(9, 1);
	public static final Archive GROUP_10 = new Archive(10, 1);
	public static final Archive MINIMAP_WIDGET = new Archive(11, 1);
	public static final Archive FLAGS = new Archive(12, 1);
	public static final Archive ANIMATED_WIDGET = new Archive(13, 1);
	public static final Archive LOCS = new Archive(14, 1);
	public static final Archive STATUS_WIDGET = new Archive(15, 1);
	public static final Archive PROGRESS_BAR = new Archive(16, 1);
	public static final Archive TEXT_LIST = new Archive(17, 1);
	public static final Archive LABEL_WIDGET = new Archive(18, 1);
	public static final Archive SCENE_WIDGET = new Archive(19, 1);
	public static final Archive BUFFERS = new Archive(20, 1);
	public static final Archive ITEM_WIDGET = new Archive(21, 1);
	public static final Archive MENU_WIDGET = new Archive(22, 1);
	public static final Archive GRID_WIDGET = new Archive(23, 1);
	public static final Archive PENDING_QUEUE = new Archive(24, 1);
	public static final Archive SCRIPTS = new Archive(25, 1);
	public static final Archive PARAMS = new Archive(26, 1);
	public static final Archive locTemplates = new Archive(27, 1);
	public static final Archive fieldDecoders = new Archive(28, 1);
	public static final Archive modelLoaders = new Archive(29, 1);
	/** The ConfigEntry records (min, step, default, max) SceneBuilder reads for preset-31 voices (CacheEntry2.hookType). */
	public static final Archive CONFIG_ENTRIES = new Archive(30, 1);

	Archive(int groupId, int filesPerGroup) {
		try {
			this.baseGroupId = groupId * 1884575149;
			this.groupKey = this.baseGroupId;
			this.singleGroupId = this.baseGroupId;
			this.filesPerGroup = filesPerGroup;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Archive.<init>(" + ')');
		}
	}

	int getFilesPerGroup(byte unused) {
		return this.filesPerGroup;
	}

	int getGroupCount(byte unused) {
		return this.getFilesPerGroup(unused);
	}

	/** The group that holds id where groups are split (then the store is this archive's own). */
	int getGroupId(int id, byte unused) {
		try {
			return id / this.filesPerGroup;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Archive.getGroupId(" + ')');
		}
	}

	int getFileId(int id, int unused) {
		try {
			return id % this.filesPerGroup;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Archive.getFileId(" + ')');
		}
	}

	static MeshData load(FileStore store, int group, int file) {
		return MeshData.load(store, group, file);
	}

	static MapSpawn readSpawn(PacketBuffer buffer, int unused) {
		return MapSpawn.decodeSpawn(buffer);
	}

	// The group of the char-keyed tables ScreenMode.renderer (ScreenRenderer, EnumDefinitions) keeps.
	public static final Archive ENUMS = new Archive(31, 1);
	// The group of the struct records GameState.structs (SearchWidget, a ScreenRenderer) keeps (script op 1006).
	public static final Archive STRUCTS = new Archive(32, 1);
	// The group of the hit mark types Resources.barDefinitions (ItemSlotWidget) keeps (ObjectDefinition4 records).
	public static final Archive HITMARKS = new Archive(33, 1);

	static MapSpawn readMapSpawn(PacketBuffer buffer, int unused) {
		return MapSpawn.decodeSpawn(buffer);
	}
}

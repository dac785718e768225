package unnamed;

/** Holds the layout table LoadingController reads in LOAD_CONFIGS. */
public class ItemDefinitions {
	public static ObjectDefinition6 objectDefinitions;

	// The world map areas by id (ConfigEntry, NodeLink, ScaleMode, ClientFlags.setMode). An area
	// is read by LineRenderer.createModel (group 0, file id, of the archive ItemDefinitions.setup is handed first:
	// ViewState.viewArchive) and kept once read.
	static final java.util.HashMap areas = new java.util.HashMap();

	static ItemStats lookup(int id) {
		try {
			ItemStats area = (ItemStats) areas.get(Integer.valueOf(id));
			if (area == null && ViewState.viewArchive != null) {
				area = LineRenderer.createModel(ViewState.viewArchive, id, 0);
				areas.put(Integer.valueOf(id), area);
			}
			return area;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ItemDefinitions.lookup(" + ')');
		}
	}

	// OpcodeGroup.pushPlayerName's name for lookup (an area by id; it pushes the area's name).
	static ItemStats get(int id) {
		return lookup(id);
	}

	// WorldDataLoader.pushObjectId's lookup: the first area read so far (areas) one of whose regions holds the world
	// tile (x, y) on any plane (Region.containsXY), or null.
	static ItemStats find(int x, int y) {
		try {
			for (java.util.Iterator it = areas.values().iterator(); it.hasNext();) {
				ItemStats area = (ItemStats) it.next();
				if (area == null) {
					continue;
				}
				for (Region region = (Region) area.regions.first(1060652177); null != region; region = (Region) area.regions.stepForward(1060652177)) {
					if (region.containsXY(x, y)) {
						return area;
					}
				}
			}
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ItemDefinitions.find(" + ')');
		}
	}

	// ScriptRunner.checkLocationObject's lookup, the list form of find: every area read so far with a region
	// holding the world tile (x, y), in a new list (an area is linked into it, as a LinkNode2 is into one list at a time).
	static NodeList getObjectsAt(int x, int y) {
		try {
			NodeList found = new NodeList();
			for (java.util.Iterator it = areas.values().iterator(); it.hasNext();) {
				ItemStats area = (ItemStats) it.next();
				if (area == null) {
					continue;
				}
				for (Region region = (Region) area.regions.first(1060652177); null != region; region = (Region) area.regions.stepForward(1060652177)) {
					if (region.containsXY(x, y)) {
						found.insertAtTail(area, 0);
						break;
					}
				}
			}
			return found;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ItemDefinitions.getObjectsAt(" + ')');
		}
	}

	// The world map's stores, handed over at INIT_HUD (LoadingController/GameView). The area archive is the
	// one lookup reads (ViewState.viewArchive, the same field the stage passes first); the two borrowed caches are the
	// ones Category2.resetState sizes back (ClientFlags.primaryCache/secondaryCache); the rest are kept as handed.
	static FileStore dataArchive;
	static MenuWidget menuDefinitions;
	static WorldSelectWidget worldDefinitions;
	static LabelWidget labelDefinitions;
	static ResourceIndex primaryVars;
	static ResourceIndex secondaryVars;

	static void setup(FileStore areaArchive, FileStore data, MenuWidget menus, WorldSelectWidget worlds, LabelWidget labels,
			ByteBufferWidget fontCache, GridWidget spriteCache, ResourceIndex varsA, ResourceIndex varsB) {
		try {
			dataArchive = data; // areaArchive is ViewState.viewArchive itself
			menuDefinitions = menus;
			worldDefinitions = worlds;
			labelDefinitions = labels;
			ClientFlags.primaryCache = fontCache;
			ClientFlags.secondaryCache = spriteCache;
			primaryVars = varsA;
			secondaryVars = varsB;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ItemDefinitions.setup(" + ')');
		}
	}
}

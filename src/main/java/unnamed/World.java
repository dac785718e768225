package unnamed;

/**
 * The loaded world around the player: its size in tiles, its base tile, the per-tile settings of
 * the map area, and the tables of the current region (client.world and the other names the
 * callers read it under). The region loader fills the fields; the getters take the dummy
 * argument their callers pass.
 */
public class World {

	/** Size of the loaded area in tiles along x and along z. */
	int sizeX;
	int sizeZ;
	/** The tile at local (0, 0) of the loaded area. */
	Tile2 base;
	/** Per-tile settings of the loaded area ([level][x][y]). */
	CollisionMap tileSettings;
	AccessMode accessMode;
	LabelWidget labelWidget;
	ConfigIndex configIndex;
	/** Id of the current region; set with the region. */
	int regionId;
	/** Set while a reset of the loaded area is still to be done. */
	boolean resetPending;

	int getSizeX(short dummy) {
		return sizeX;
	}

	int getWidth(short dummy) {
		return sizeX;
	}

	int getSize(short dummy) {
		return sizeX;
	}

	int getSizeY(int dummy) {
		return sizeZ;
	}

	int getSizeZ(int dummy) {
		return sizeZ;
	}

	int getLength(int dummy) {
		return sizeZ;
	}

	int getHeight(int dummy) {
		return sizeZ;
	}

	Tile2 getBase(int dummy) {
		return base;
	}

	Tile2 getBaseLocation(int dummy) {
		return base;
	}

	Tile2 getBaseTile(int dummy) {
		return base;
	}

	Tile2 getOrigin(int dummy) {
		return base;
	}

	Tile2 getOriginTile(int dummy) {
		return base;
	}

	Tile2 getRegionBase(int dummy) {
		return base;
	}

	Tile2 getTile(int dummy) {
		return base;
	}

	Tile2 lookupTile(int dummy) {
		return base;
	}

	CollisionMap getCollisionMap(byte dummy) {
		return tileSettings;
	}

	CollisionMap getTileSettings(byte dummy) {
		return tileSettings;
	}

	CollisionMap getCollision(byte dummy) {
		return getCollisionMap(dummy);
	}

	CollisionMap getTileFlags(byte dummy) {
		return tileSettings;
	}

	// members added by scripts: the packet handlers' name (same .isRaised(x, y, dummy) use as getTileFlags((byte) 0) in MobActor)
	CollisionMap getFlags(byte dummy) { return tileSettings; }
	// the camera updates' names (CameraController3, GameLoop): the collision map a camera update clamps to
	CollisionMap getLevel(byte dummy) { return tileSettings; }
	CollisionMap getPlane(byte dummy) { return tileSettings; }

	AccessMode getAccessMode(byte dummy) {
		return accessMode;
	}
	// part scripts: ScriptOpcodes' name (x11): the same mode TileCoord.placeLocation checks, whose READ_ONLY skips the
	// update as ScriptOpcodes' MapMode.DISABLED does.
	AccessMode getMapMode(byte dummy) { return getAccessMode(dummy); }

	LabelWidget getLabelWidget(short dummy) {
		return labelWidget;
	}

	LabelWidget getDefinitionStore(short dummy) {
		return labelWidget;
	}

	LabelWidget getRegionData(short dummy) {
		return labelWidget;
	}

	// the location types under the config ops' name (OverlayRenderer2: a loc's param)
	LabelWidget getConfigTable(short dummy) {
		return labelWidget;
	}

	ConfigIndex lookupConfig(int dummy) {
		return configIndex;
	}

	// members added by scene: the scene of the loaded area
	ObjectCache scene;

	ObjectCache getScene(byte dummy) {
		return scene;
	}

	ObjectCache getObjectCache(byte dummy) {
		return scene;
	}

	// members added by net: the names the player sync (PlayerSync, EntityUpdate2) builds a Player with
	ObjectCache getContext(byte dummy) {
		return scene;
	}

	ObjectCache getPlayerContext(byte dummy) {
		return scene;
	}

	// getScene as EntityRenderer calls it (render)
	ObjectCache getCache(byte dummy) {
		return scene;
	}

	/** GameLoop's request into the worker queue: the same call (dummy 1268833808) as ClientLoop's client.jobQueue.enqueue. */
	void enqueue(ScriptBuffer request, int dummy) {
		client.jobQueue.enqueue(request, dummy);
	}

	// part ui: the names MenuActions (entry icons) and ClientUtil3 (scene object entries) use for the
	// world's definition store, whose entries they read as LocType.
	LabelWidget getEntityTable(short dummy) { return labelWidget; }
	LabelWidget getTypes(short dummy) { return labelWidget; }
	// part scripts: the packet handler's name for the scene object the tile effects are built in (getScene).
	ObjectCache getRegion(byte dummy) { return this.getScene(dummy); }
	// the spawn tasks' name (SpawnTask): the scene a spot animation is placed in
	ObjectCache getAssetLoader(byte dummy) { return this.getScene(dummy); }
	// Clock2's name for the scene of the loaded area (getScene).
	ObjectCache getWorld(byte dummy) { return this.getScene(dummy); }
	// part scripts: the MAP_LOAD packet's loader (ScriptOpcodeHandler). No file shows what it does: a packet action absent
	// from the first commit; like hv's default case for an opcode the program does not carry, it does not run.
	MapDescriptor getLoader(int dummy) {
		throw new RuntimeException();
	}

	// part scene: what the settings ops call after a change that needs the loaded area built again (CameraUpdate,
	// LayoutUtil: reset; GameLoop/StateSync: refresh; ScaleMode2: flush; Masks: resetState; ClientHelper: rebuild;
	// one call under five names, same dummy): the reset is marked pending (resetPending) for the region loader.
	void reset(int dummy) {
		this.resetPending = true;
	}

	void refresh(int dummy) { this.reset(dummy); }

	void flush(int dummy) { this.reset(dummy); }

	void resetState(int dummy) { this.reset(dummy); }

	void rebuild(int dummy) { this.reset(dummy); }

	// part core: ByteBuffer2.renderTileOverlays' name for the loc definition store (as getLocTypes).
	LabelWidget getObjectDefinitions(short dummy) { return labelWidget; }

	// part cache: TimedLruCache.canMoveTo's name for the scene whose height maps it reads (as HeightCalc: getScene().heightMaps).
	ObjectCache getTerrain(byte dummy) { return this.getScene(dummy); }

	// part scripts: ScriptOpcodes' name for the definition store it reads a LocType from (as getEntityTable/getTypes).
	LabelWidget getLocTypes(short dummy) { return labelWidget; }

	// part start: the per-level tile height offsets (unsigned byte, times 32 in scene units) ClientUtil samples
	// around the camera focus; null until the region loader gives a level one.
	byte[][][] heightOffsets;

	byte[][] getHeightOffsets(int level, byte dummy) {
		return this.heightOffsets == null ? null : this.heightOffsets[level];
	}

	// part scene: the loading stage hands the world its definition store (GameView CREATE_DEFINITIONS: add) and
	// reads it back for the world map setup (INIT_HUD: getPrimary = getLabelWidget).
	void add(LabelWidget widget, int dummy) {
		this.labelWidget = widget;
	}

	LabelWidget getPrimary(short dummy) {
		return this.getLabelWidget(dummy);
	}

	// part ui: the builder of the loaded area (SceneBuilder over this world's scene) that the loc-change packets place and
	// remove locs through (OverlayEntry: getSceneLoader, RenderHelper: getRenderer; same dummy -765386834); set with the area.
	SceneBuilder sceneBuilder;

	SceneBuilder getSceneLoader(int dummy) { return this.sceneBuilder; }

	SceneBuilder getRenderer(int dummy) { return this.sceneBuilder; }

	// part ui: ComponentGroup.syncActiveIndex's name for getScene (whether an area is loaded before the minimap follows the plane).
	ObjectCache getCurrent(byte dummy) { return this.getScene(dummy); }
}

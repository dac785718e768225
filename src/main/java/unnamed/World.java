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
	// The world tile origin until an area is built: the login places the local player against the base
	// (EntityUpdate2.initLocalPlayers) before the region worker has built the first area (publishArea moves it on).
	Tile2 base = new Tile2(0, 0, 0);
	/** Per-tile settings of the loaded area ([level][x][y]). */
	// Before the first area an empty map (no flags): the login's initLocalPlayers asks it for a bridge.
	CollisionMap tileSettings = new CollisionMap();
	// The mode of the loaded area the zone packets test (getMapMode): DEFAULT, as nothing else sets it.
	AccessMode accessMode = AccessMode.DEFAULT;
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

	// The packet handlers' name (same .isRaised(x, y, dummy) use as getTileFlags((byte) 0) in MobActor)
	CollisionMap getFlags(byte dummy) { return tileSettings; }
	// the camera updates' names (CameraController3, GameLoop): the collision map a camera update clamps to
	CollisionMap getLevel(byte dummy) { return tileSettings; }
	CollisionMap getPlane(byte dummy) { return tileSettings; }

	AccessMode getAccessMode(byte dummy) {
		return accessMode;
	}
	// ScriptOpcodes' name (x11): the same mode TileCoord.placeLocation checks, whose READ_ONLY skips the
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

	// The scene of the loaded area
	ObjectCache scene;

	ObjectCache getScene(byte dummy) {
		return scene;
	}

	ObjectCache getObjectCache(byte dummy) {
		return scene;
	}

	// The names the player sync (PlayerSync, EntityUpdate2) builds a Player with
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

	// The names MenuActions (entry icons) and ClientUtil3 (scene object entries) use for the
	// world's definition store, whose entries they read as LocType.
	LabelWidget getEntityTable(short dummy) { return labelWidget; }
	LabelWidget getTypes(short dummy) { return labelWidget; }
	// The packet handler's name for the scene object the tile effects are built in (getScene).
	ObjectCache getRegion(byte dummy) { return this.getScene(dummy); }
	// the spawn tasks' name (SpawnTask): the scene a spot animation is placed in
	ObjectCache getAssetLoader(byte dummy) { return this.getScene(dummy); }
	// Clock2's name for the scene of the loaded area (getScene).
	ObjectCache getWorld(byte dummy) { return this.getScene(dummy); }
	// The MAP_LOAD packet's loader (ScriptOpcodeHandler). A packet action the program does not carry; like hv's default
	// case for an opcode the program does not carry, it does not run.
	MapDescriptor getLoader(int dummy) {
		throw new RuntimeException();
	}

	// What the settings ops call after a change that needs the loaded area built again (CameraUpdate,
	// LayoutUtil: reset; GameLoop/StateSync: refresh; ScaleMode2: flush; Masks: resetState; ClientHelper: rebuild;
	// one call under five names, same dummy): the reset is marked pending (resetPending) for the region loader.
	void reset(int dummy) {
		this.resetPending = true;
	}

	void refresh(int dummy) { this.reset(dummy); }

	void flush(int dummy) { this.reset(dummy); }

	void resetState(int dummy) { this.reset(dummy); }

	void rebuild(int dummy) { this.reset(dummy); }

	// ByteBuffer2.renderTileOverlays' name for the loc definition store (as getLocTypes).
	LabelWidget getObjectDefinitions(short dummy) { return labelWidget; }

	// TimedLruCache.groundHeightAt's name for the scene whose height maps it reads (as HeightCalc: getScene().heightMaps).
	ObjectCache getTerrain(byte dummy) { return this.getScene(dummy); }

	// ScriptOpcodes' name for the definition store it reads a LocType from (as getEntityTable/getTypes).
	LabelWidget getLocTypes(short dummy) { return labelWidget; }

	// The per-level tile height offsets (unsigned byte, times 32 in scene units) ClientUtil samples
	// around the camera focus; null until the region loader gives a level one.
	byte[][][] heightOffsets;

	byte[][] getHeightOffsets(int level, byte dummy) {
		return this.heightOffsets == null ? null : this.heightOffsets[level];
	}

	// The loading stage hands the world its definition store (GameView CREATE_DEFINITIONS: add) and
	// reads it back for the world map setup (INIT_HUD: getPrimary = getLabelWidget).
	void add(LabelWidget widget, int dummy) {
		this.labelWidget = widget;
	}

	LabelWidget getPrimary(short dummy) {
		return this.getLabelWidget(dummy);
	}

	// The builder of the loaded area (SceneBuilder over this world's scene) that the loc-change packets place and
	// remove locs through (OverlayEntry: getSceneLoader, RenderHelper: getRenderer; same dummy -765386834); set with the area.
	SceneBuilder sceneBuilder;

	SceneBuilder getSceneLoader(int dummy) { return this.sceneBuilder; }

	SceneBuilder getRenderer(int dummy) { return this.sceneBuilder; }

	// ScriptOps5.applyTileObject's names: the builder (same dummy -765386834 as getSceneLoader) and, for its
	// "nothing loaded" check, the loaded area's scene.
	SceneBuilder getLevel(int dummy) { return this.getSceneLoader(dummy); }
	// CameraController3's name (same dummy -765386834) for the builder whose corner heights the camera reads.
	SceneBuilder getSettings(int dummy) { return this.getSceneLoader(dummy); }
	// Player.teleport's "scene camera" (comment there) that the local player's teleport
	// resets: the camera the scene is drawn from, MapScene.sharedBuffer (inference: no other camera is the scene's).
	MapScene getCamera(int dummy) { return MapScene.sharedBuffer; }
	ObjectCache getTiles(byte dummy) { return this.getScene(dummy); }

	// ComponentGroup.syncActiveIndex's name for getScene (whether an area is loaded before the minimap follows the plane).
	ObjectCache getCurrent(byte dummy) { return this.getScene(dummy); }

	// The region worker's sink (RequestWorker.sink = new World(true)). The worker hands each queued request to
	// handleState (same dummy 1268833808 as enqueue, the path taken without the worker), or a BLOCKED one to syncFromClient
	// (same dummy 2016078152 as reset, CameraUpdate's path without the worker), spins on loadRegion until it answers true,
	// then calls resetTimers and client.sceneView.refresh. setCollisionMap is the loading stages' register (= add).
	/** Set for the worker's own world. */
	boolean async;
	/** The region request handed in and not yet taken by loadRegion. */
	ScriptBuffer pendingRequest;
	/** The payload of the last region request taken (its layout is not known). */
	BitBuffer regionData;
	/** Clock stamp of the last requested rebuild, encoded as RegionLoader's command 26 writes it (* -8826400789005528605L). */
	long resetTime;

	World() {
	}

	World(boolean async) {
		this.async = async;
	}

	void handleState(ScriptBuffer request, int dummy) {
		this.pendingRequest = request;
		this.resetPending = true;
	}

	void syncFromClient(int dummy) {
		this.reset(dummy);
	}

	/**
	 * Takes the pending request's payload and starts the area it names (startArea): SCENE_LOAD_FULL's (WRITE_ONLY) and
	 * SCENE_LOAD_PARTIAL's (NONE; the login sends NONE too, as its packet type is already cleared when the type is
	 * tested) are read alike, as what a partial load carries more is not known. Answers true once no request waits and
	 * the area is built (buildArea: false while its map files are still being fetched, so the worker asks again).
	 */
	boolean loadRegion(byte dummy) {
		ScriptBuffer request = this.pendingRequest;
		if (request != null) {
			this.pendingRequest = null;
			if (request.request != null) {
				this.regionData = request.request;
				this.startArea(request.request);
			}
		}
		if (this.pendingRegions != null && !this.buildArea()) {
			return false;
		}
		return this.pendingRequest == null;
	}

	/** The rebuild asked for (resetPending, resetTime) is done. */
	void resetTimers(int dummy) {
		this.resetPending = false;
		this.resetTime = 0L;
	}

	void setCollisionMap(LabelWidget widget, int dummy) {
		this.add(widget, dummy);
	}

	// The per-tile stamps of the roof pass (BitBuffer.walkToTarget), [plane][x][y], kept with the scene as
	// ObjectCache.handle; made on first use at the area's size.
	byte[][][] getTileData(byte dummy) {
		ObjectCache scene = this.getScene(dummy);
		if (scene.handle == null || scene.handle[0].length != this.sizeX || scene.handle[0][0].length != this.sizeZ) {
			scene.handle = new byte[4][this.sizeX][this.sizeZ];
		}
		return scene.handle;
	}
	// GameLoop.processGameTick's camera steps run while the world has a focus: the local player
	// (Placement.defaultTarget), the entity the camera follows.
	Player getFocus(byte dummy) { return Placement.defaultTarget; }

	// Plain stand-in for the world's per-tick controller (GameLoop.processGameTick); the program does not carry one.
	World getController(int dummy) { return this; }
	void update(World world, int dummy) {
	}

	// The last step of NameResolver.loadWorldState, after the local player and the camera are placed
	// (getView(...).update). Plain stand-in like getController's: what the world's view is or does there is not known.
	World getView(int dummy) { return this; }
	void update(int dummy) {
	}

	// VarBinder's scene draw reads the area's environment through this (getCurrent, update).
	final EnvironmentManager environment = new EnvironmentManager();

	EnvironmentManager getEnvironment(int dummy) { return this.environment; }
	// IntObjectSorter.canAccess's name for the loc table (client.configManager is this world; the same short
	// dummy family as getLocTypes/getPrimary).
	LabelWidget getEntityLoader(short dummy) { return labelWidget; }

	// VarBinder's scene draw hands the scene the roof pass's stamps under this name (getTileData: the same
	// [plane][x][y] bytes BitBuffer.walkToTarget and GameInit.queueWalk write; the draw hides the stamped tiles).
	byte[][][] getLevelIndex(byte dummy) { return this.getTileData(dummy); }

	// VarBinder.releaseRenderer's steps before the renderer is destroyed (plainest form, inference): the
	// scene's pick list gives its results (and the models they hold) back to the pool, and clear drops the sky model
	// and sprite the renderer made for the current environment frame (with its crossfade node when the flag is set), so
	// that the next renderer builds them again (SceneNode.updateTiles reloads a null model).
	void releaseResources(int dummy) {
		if (this.scene != null) {
			this.scene.entries.removeAll(dummy);
		}
	}

	void clear(boolean withParent, int dummy) {
		SceneNode sky = this.environment.getCurrent(dummy).getSprite((byte) 0);
		if (sky != null) {
			sky.releaseRendered(withParent);
		}
	}

	// ClientHelpers.updateInteractables' name for the scene it places animating actors in (getScene).
	ObjectCache getTracker(byte dummy) { return this.getScene(dummy); }
	// ClientEventListener.clearAllCaches' name for getLabelWidget (client.cacheSlots is this world).
	LabelWidget findSlot(short dummy) { return this.getLabelWidget(dummy); }
	// ClientLoop's login reply sets the members flag on this world's definition store under this name (the short
	// dummy family of getLabelWidget); the worker's own world gets the same call (RequestWorker.getEntry).
	LabelWidget get(short dummy) { return this.getLabelWidget(dummy); }

	// The region load. SCENE_LOAD_FULL's region payload (the bytes after the player bits; a layout of this program's own,
	// which the server stand-in writes: GameServer.regionPayload): u16 base tile x and u16 base tile y of the area (its
	// local tile 0, 0), u8 its size in chunks of 8 tiles (13: 104 by 104 tiles). The area is read from the map archive
	// (ColorEnum.PROJECTILES, 7, held as Projectile.sharedCache: opened for on-demand fetches, outside the archives the
	// loading stages wait for, its group names kept and its file names dropped at INIT_GAME), one group a 64 by 64 region,
	// group id region x << 8 | region y (the packing the player sync gives other players' regions), file 0 the region's
	// locs in the layout SceneBuilder.loadRegionLocs reads. Nothing holds a terrain decoder (MapLoader's heights and tile
	// flags are only read), so the ground is flat: every corner height 0.
	static final int MAP_PLANES = 4;
	/** The area being loaded: its base tile, size in tiles and the map groups it needs; null when none is pending. */
	Tile2 pendingBase;
	int pendingSize;
	int[] pendingRegions;

	/** Decodes the region payload and names the regions the area covers. */
	void startArea(BitBuffer payload) {
		try {
			payload.position = 0;
			int baseX = payload.readUnsignedShort(0);
			int baseY = payload.readUnsignedShort(0);
			int size = payload.readUnsignedByte((byte) 0) << 3;
			int first = baseX >> 6;
			int last = baseX + size - 1 >> 6;
			int bottom = baseY >> 6;
			int top = baseY + size - 1 >> 6;
			int[] regions = new int[(last - first + 1) * (top - bottom + 1)];
			int n = 0;
			for (int regionX = first; regionX <= last; regionX++) {
				for (int regionY = bottom; regionY <= top; regionY++) {
					regions[n++] = regionX << 8 | regionY;
				}
			}
			this.pendingBase = new Tile2(0, baseX, baseY);
			this.pendingSize = size;
			this.pendingRegions = regions;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "World.startArea(" + ')');
		}
	}

	/**
	 * Builds the pending area once every map group it needs is at hand (a region the archive does not list has no
	 * locs): a scene of MAP_PLANES planes, flat ground, the locs of each region placed by SceneBuilder, then the
	 * build's last step (bridges, occluders). The area then becomes the world's (publishArea). Answers false while a
	 * group is still being fetched.
	 */
	boolean buildArea() {
		try {
			FileStore maps = Projectile.sharedCache;
			int[] regions = this.pendingRegions;
			for (int i = 0; i < regions.length; i++) {
				if (maps.hasIndex(regions[i], (byte) 0) && !maps.isFileReady(regions[i], 0, 0)) {
					return false;
				}
			}
			int size = this.pendingSize;
			Tile2 base = this.pendingBase;
			// The area also waits for the models of its locs (SceneBuilder.countUnloadedLocs counts the locs in
			// the area whose models are not in the model archive yet, asking for them; only this load calls it): a loc built before
			// its model is at hand keeps no model (SceneObject loads it once, when it is made).
			byte[][] regionLocs = new byte[regions.length][];
			for (int i = 0; i < regions.length; i++) {
				byte[] locs = regionLocs[i] = maps.hasIndex(regions[i], (byte) 0) ? maps.readFile(regions[i], 0, null, (short) 0) : null;
				if (locs != null && SceneBuilder.countUnloadedLocs(this.labelWidget, locs, ((regions[i] >> 8) << 6) - base.x * 961465569, ((regions[i] & 0xff) << 6) - base.y * -173815201, size, size, new Counter3(0), null) > 0) {
					return false;
				}
			}
			ObjectCache scene = new ObjectCache(MAP_PLANES, size, size);
			CollisionMap settings = new CollisionMap();
			settings.flags = new byte[MAP_PLANES][size][size];
			SceneBuilder builder = new SceneBuilder(scene, this.labelWidget, size, size, MAP_PLANES, false, settings, null);
			for (int plane = 0; plane < MAP_PLANES; plane++) {
				scene.heightMaps[plane] = new HeightSampler(size, size, builder.heights[plane]);
			}
			// the scene's ground as the scene objects read it (GameUtil.grids, Constants), set with the scene: the same
			// grids, the corner heights; no secondary layer
			GameUtil.grids = scene.heightMaps;
			GameUtil.nearGrids = new ScaledGrid[MAP_PLANES];
			Constants.planeGrids = GameUtil.grids;
			Constants.heights = scene.heightMaps;
			Renderer renderer = DefinitionList.tileSet;
			for (int i = 0; i < regions.length; i++) {
				byte[] locs = regionLocs[i]; // read once: the map archive lets a file go once it is read
				if (locs != null) {
					builder.loadRegionLocs(renderer, locs, ((regions[i] >> 8) << 6) - base.x * 961465569, ((regions[i] & 0xff) << 6) - base.y * -173815201, (short) 0);
				}
			}
			builder.finishBuild(renderer, false, (byte) 0);
			this.pendingRegions = null;
			// The area is built and no timeline runs: the world's own view (client.gameState 4, as drawScene and the game tick read it; inference:
			// nothing sets 4, and the end of a timeline, WorldLoader, leaves 2 until the world is built again).
			if (2 == client.gameState * 345087519) {
				client.gameState = 975796092;
			}
			this.publishArea(scene, builder, settings, base, size);
			if (client.world != this) {
				client.world.publishArea(scene, builder, settings, base, size);
			}
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "World.buildArea(" + ')');
		}
	}

	/**
	 * The built area becomes this world's. The players keep their absolute tiles: their paths are moved by the
	 * difference of the two bases (EntityUpdate2.initLocalPlayers and PingTask.decodeUpdate placed them against the previous base).
	 */
	void publishArea(ObjectCache scene, SceneBuilder builder, CollisionMap settings, Tile2 base, int size) {
		Tile2 previous = this.base;
		this.scene = scene;
		this.sceneBuilder = builder;
		this.tileSettings = settings;
		this.base = base;
		this.sizeX = size;
		this.sizeZ = size;
		// Each area is a new scene; the players built before it (the login's local player, on the previous
		// scene or on none) stand on this one (AbstractActor.getHeight reads its scene's tiles), their tiles moved to its base
		// (every player, as the other players the first update adds hold tiles of the previous base too).
		for (int i = 0; this == client.world && client.players != null && i < client.players.length; i++) {
			Player player = client.players[i];
			if (player != null) {
				player.scene = scene;
				if (previous != null) {
					player.teleport(player.pathX[0] + (previous.x - base.x) * 961465569, player.pathY[0] + (previous.y - base.y) * -173815201, 0);
				}
			}
		}
	}
}

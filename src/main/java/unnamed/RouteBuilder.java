/*
 * Holds one route read from a PacketBuffer: a waypoint count, two unsigned-short bases and one
 * signed byte offset per waypoint for each array, plus a RenderModel loaded for routeId. The step
 * builders walk from each waypoint to the next. They keep a ShadowActor for every visited tile
 * inside the ObjectCache bounds, raising its level on bridge tiles and taking its height from
 * HeightCalc. renderRoute rebuilds that list, adds its actors to the cache and then sets
 * routeActive; the draw methods hand the same list to addRouteNode, and the clear methods drop
 * routeActive and routeTarget together. Runtime failures are rethrown through ErrorWrapper.wrap
 * with a method tag.
 */
package unnamed;

import com.jagex.twitchtv.TwitchWebcamFrameData;

import java.util.Iterator;
import java.util.LinkedList;

public class RouteBuilder
{

	final int[] tileX;
	final int routeId;
	final int waypointCount;
	final int[] tileY;
	/**
	 * Raw LinkedList of ShadowActor, null until a step builder runs, which is why the draw methods
	 * check it before iterating. Each builder swaps in a new list rather than clearing the old
	 * one.
	 */
	LinkedList routeSteps;
	/**
	 * Null while the mesh for routeId cannot be loaded; loadRouteTargetD and loadRouteTargetY
	 * retry the load and report whether a model is now set.
	 */
	public RenderModel routeTarget;
	/**
	 * Static, so every RouteBuilder shares it; changing it only affects models created afterwards,
	 * not a routeTarget that is already loaded.
	 */
	static int routeSlot = 0;
	/**
	 * Set only by renderRoute once its steps are in the cache; cleared by the reset and clear
	 * methods.
	 */
	boolean routeActive;
	public static ArchiveCache webcamHandler;

	/**
	 * Wraps each step in a RouteStepView and registers it at that step's x, y and level. It never
	 * rebuilds the list, so it shows whatever the last builder produced and does nothing before
	 * any builder has run.
	 */
	public void drawRoute(ObjectCache objectCache, int i) {
		try {
			if (null != objectCache && null != routeSteps) {
				Iterator iterator = routeSteps.iterator();
				while (iterator.hasNext()) {
					ShadowActor shadowActor = ((ShadowActor)
											   iterator.next());
					objectCache.addRouteNode(shadowActor.x,
											 shadowActor.y,
											 shadowActor.level,
											 new RouteStepView(shadowActor),
											 -739272912);
				}
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sq.p(" + ')');
		}
	}

	/**
	 * Returns null while the mesh is unavailable so callers can retry later. A mesh below version
	 * 13 is upgraded on the MeshData object itself before the model is built, since the upgrade
	 * result is not assigned anywhere.
	 */
	RenderModel loadRouteTarget(Renderer renderer, int i) {
		try {
			MeshData meshData
				= MeshData.load(ModelStore.archive,
								1388121779 * routeId, 0);
			if (meshData == null)
				return null;
			if (meshData.version < 13)
				meshData.upgrade(2);
			RenderModel model
				= renderer.createModel(meshData, 2048,
									   -1817347227 * routeSlot, 64,
									   768);
			return model;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sq.t(" + ')');
		}
	}

	/**
	 * A null cache or a route without waypoints leaves everything untouched, routeActive included.
	 * Otherwise the steps are rebuilt against the current world origin before being added, so a
	 * moved origin is picked up on every call.
	 */
	public void renderRoute(ObjectCache objectCache, byte i) {
		try {
			if (null != objectCache && waypointCount * 1318942069 > 0) {
				rebuildRouteSteps(objectCache, (byte) -90);
				Iterator iterator = routeSteps.iterator();
				while (iterator.hasNext()) {
					ShadowActor shadowActor = ((ShadowActor)
											   iterator.next());
					objectCache.addRouteActor(shadowActor, false,
											  1612014468);
				}
				routeActive = true;
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sq.n(" + ')');
		}
	}

	/**
	 * Starts at waypoint 0 and records a tile only after a move, so waypoint 0's own tile is never
	 * added while each later waypoint's tile is (if in bounds). Repeated consecutive waypoints add
	 * nothing, and a single waypoint leaves the list empty.
	 */
	void buildRouteSteps(ObjectCache objectCache) {
		routeSteps = new LinkedList();
		CollisionMap collisionMap
			= client.world.getCollisionMap((byte) 0);
		Tile2 baseOrigin
			= client.world.getOriginTile(1273279609);
		Tile2 current
			= new Tile2(1926870089 * SlotTrigger.sceneLimit, tileY[0], tileX[0]);
		for (int i = 1; i < waypointCount * 1318942069; i++) {
			Tile2 target
				= new Tile2(1926870089 * SlotTrigger.sceneLimit, tileY[i],
							tileX[i]);
			// Step one tile at a time towards the next waypoint
			while ((961465569 * current.x != 961465569 * target.x)
				   || (-173815201 * target.y
					   != current.y * -173815201)) {
				// x and y are both adjusted in the same pass, so the walk moves on both axes at
				// once until one matches and then runs straight along the other.
				if (current.x * 961465569 < target.x * 961465569)
					current.x += 2080077601;
				else if (961465569 * current.x > 961465569 * target.x)
					current.x -= 2080077601;
				if (current.y * -173815201 < target.y * -173815201)
					current.y -= 615837281;
				else if (current.y * -173815201 > -173815201 * target.y)
					current.y -= -615837281;
				int level = 1926870089 * SlotTrigger.sceneLimit;
				int localX = (961465569 * current.x
							- baseOrigin.x * 961465569);
				int localY = ((-173815201 * current.y)
							- baseOrigin.y * -173815201);
				// Tiles outside the cache's width and length are skipped, but the walk still
				// passes through them, so a route can leave the loaded area and come back in.
				if (localX >= 0 && localX < -1102718643 * objectCache.width
					&& localY >= 0
					&& localY < objectCache.length * -532233529) {
					// Each tile spans 512 fine units and the extra 256 puts the point at the
					// midpoint: local tile 3 gives 256 + 1536 = 1792.
					int fineX = 256 + (localX << 9);
					int fineY = 256 + (localY << 9);
					// The bridge bump changes only the level handed to ShadowActor; the height
					// lookup below still uses the unraised scene level.
					if (collisionMap.isBridge(localX, localY,
												 (short) 15380))
						level++;
					int height
						= HeightCalc.getHeight(fineX, fineY,
												   SlotTrigger.sceneLimit * 1926870089,
												   -759833206);
					routeSteps
						.add(new ShadowActor(objectCache, this,
											 SlotTrigger.sceneLimit * 1926870089,
											 level, fineX, height, fineY));
				}
			}
			// target becomes the cursor for the next leg. It is a fresh Tile2, so later moves
			// never touch tileX or tileY.
			current = target;
		}
	}

	/**
	 * The same walk as buildRouteSteps, but with failures wrapped. renderRoute calls it, so the
	 * list is recomputed each time the route is put into the cache.
	 */
	void rebuildRouteSteps(ObjectCache objectCache, byte i) {
		try {
			routeSteps = new LinkedList();
			CollisionMap collisionMap
				= client.world.getCollisionMap((byte) 0);
			Tile2 baseOrigin
				= client.world.getOriginTile(1273279609);
			Tile2 current
				= new Tile2(1926870089 * SlotTrigger.sceneLimit, tileY[0], tileX[0]);
			for (int waypoint = 1; waypoint < waypointCount * 1318942069;
				 waypoint++) {
				Tile2 target
					= new Tile2((SlotTrigger.sceneLimit * 1926870089),
								tileY[waypoint], tileX[waypoint]);
				while ((961465569 * current.x
						!= 961465569 * target.x)
					   || (-173815201 * target.y
						   != -173815201 * current.y)) {
					if (current.x * 961465569 < target.x * 961465569)
						current.x += 2080077601;
					else if (961465569 * current.x > 961465569 * target.x)
						current.x -= 2080077601;
					if (current.y * -173815201 < target.y * -173815201)
						current.y -= 615837281;
					else if (current.y * -173815201
							 > -173815201 * target.y)
						current.y -= -615837281;
					int level = 1926870089 * SlotTrigger.sceneLimit;
					int localX = (961465569 * current.x
								 - baseOrigin.x * 961465569);
					int localY = ((-173815201 * current.y)
								 - baseOrigin.y * -173815201);
					if (localX >= 0
						&& localX < -1102718643 * objectCache.width
						&& localY >= 0
						&& localY < objectCache.length * -532233529) {
						int fineX = 256 + (localX << 9);
						int fineY = 256 + (localY << 9);
						if (collisionMap.isBridge(localX, localY,
													 (short) 4875))
							level++;
						int height
							= HeightCalc.getHeight(fineX, fineY,
													   (SlotTrigger.sceneLimit * 1926870089),
													   -759833206);
						routeSteps
							.add(new ShadowActor(objectCache, this,
												 (SlotTrigger.sceneLimit * 1926870089),
												 level, fineX, height,
												 fineY));
					}
				}
				current = target;
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sq.j(" + ')');
		}
	}

	/**
	 * Drops the model along with the active flag, so loadRouteTargetD or loadRouteTargetY has to
	 * run again before the route has a model.
	 */
	public void resetRouteB(byte i) {
		try {
			routeActive = false;
			routeTarget = null;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sq.b(" + ')');
		}
	}

	public boolean isRouteActive(int i) {
		try {
			return routeActive;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sq.q(" + ')');
		}
	}

	/**
	 * Same walk as drawRoute, without the exception wrapping.
	 */
	public void drawRouteSteps(ObjectCache objectCache) {
		if (null != objectCache && null != routeSteps) {
			Iterator iterator = routeSteps.iterator();
			while (iterator.hasNext()) {
				ShadowActor shadowActor = (ShadowActor) iterator.next();
				objectCache.addRouteNode(shadowActor.x, shadowActor.y,
										 shadowActor.level,
										 new RouteStepView(shadowActor),
										 -577723169);
			}
		}
	}

	/**
	 * Same load as loadRouteTarget; the result is returned only and not stored in routeTarget.
	 */
	RenderModel loadRouteTargetL(Renderer renderer) {
		MeshData meshData
			= MeshData.load(ModelStore.archive, 1388121779 * routeId, 0);
		if (meshData == null)
			return null;
		if (meshData.version < 13)
			meshData.upgrade(2);
		RenderModel model
			= renderer.createModel(meshData, 2048, -1817347227 * routeSlot,
								   64, 768);
		return model;
	}

	RenderModel loadRouteTargetM(Renderer renderer) {
		MeshData meshData
			= MeshData.load(ModelStore.archive, 1388121779 * routeId, 0);
		if (meshData == null)
			return null;
		if (meshData.version < 13)
			meshData.upgrade(2);
		RenderModel model
			= renderer.createModel(meshData, 2048, -1817347227 * routeSlot,
								   64, 768);
		return model;
	}

	public boolean isRouteActiveZ() {
		return routeActive;
	}

	/**
	 * Same tile walk as buildRouteSteps, replacing any previous list.
	 */
	void planRouteSteps(ObjectCache objectCache) {
		routeSteps = new LinkedList();
		CollisionMap collisionMap
			= client.world.getCollisionMap((byte) 0);
		Tile2 baseOrigin
			= client.world.getOriginTile(1273279609);
		Tile2 current
			= new Tile2(1926870089 * SlotTrigger.sceneLimit, tileY[0], tileX[0]);
		for (int i = 1; i < waypointCount * 1318942069; i++) {
			Tile2 target
				= new Tile2(1926870089 * SlotTrigger.sceneLimit, tileY[i],
							tileX[i]);
			while ((961465569 * current.x != 961465569 * target.x)
				   || (-173815201 * target.y
					   != current.y * -173815201)) {
				if (current.x * 961465569 < target.x * 961465569)
					current.x += 2080077601;
				else if (961465569 * current.x > 961465569 * target.x)
					current.x -= 2080077601;
				if (current.y * -173815201 < target.y * -173815201)
					current.y -= 615837281;
				else if (current.y * -173815201 > -173815201 * target.y)
					current.y -= -615837281;
				int level = 1926870089 * SlotTrigger.sceneLimit;
				int localX = (961465569 * current.x
							 - baseOrigin.x * 961465569);
				int localY = ((-173815201 * current.y)
							 - baseOrigin.y * -173815201);
				if (localX >= 0 && localX < -1102718643 * objectCache.width
					&& localY >= 0
					&& localY < objectCache.length * -532233529) {
					int fineX = 256 + (localX << 9);
					int fineY = 256 + (localY << 9);
					if (collisionMap.isBridge(localX, localY,
												 (short) -474))
						level++;
					int height
						= HeightCalc.getHeight(fineX, fineY,
												   SlotTrigger.sceneLimit * 1926870089,
												   -759833206);
					routeSteps
						.add(new ShadowActor(objectCache, this,
											 SlotTrigger.sceneLimit * 1926870089,
											 level, fineX, height, fineY));
				}
			}
			current = target;
		}
	}

	/**
	 * Sets the static slot shared by all routes.
	 */
	public static void setRouteSlotK(int i) {
		routeSlot = 440417901 * i;
	}

	/**
	 * Reads the waypoint count, then two unsigned shorts, then a signed byte pair for each
	 * waypoint. tileY entries are originX plus the first byte and tileX entries are originY plus
	 * the second, so every waypoint lies within -128..127 of its base. The model load is tried at
	 * once and may leave routeTarget null.
	 */
	public RouteBuilder(Renderer renderer, PacketBuffer packetBuffer,
						int id) {
		try {
			routeId = 338055291 * id;
			waypointCount = -1899629859 * packetBuffer.readSmartSigned(-1941807432);
			tileY = new int[waypointCount * 1318942069];
			tileX = new int[waypointCount * 1318942069];
			int originX = packetBuffer.readUnsignedShort(-1544834263);
			int originY = packetBuffer.readUnsignedShort(-19606927);
			for (int i = 0; i < waypointCount * 1318942069; i++) {
				tileY[i] = originX + packetBuffer.readByte(-1765020066);
				tileX[i] = originY + packetBuffer.readByte(-1877365953);
			}
			routeTarget = loadRouteTarget(renderer, 1587708285);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sq.<init>(" + ')');
		}
	}

	/**
	 * Retries the model load and returns true once routeTarget is non-null. A failed load
	 * overwrites an earlier model with null.
	 */
	public boolean loadRouteTargetD(Renderer renderer, int i) {
		try {
			routeTarget = loadRouteTarget(renderer, 1094364840);
			return routeTarget != null;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sq.d(" + ')');
		}
	}

	public static void setRouteSlotE(int i) {
		routeSlot = 440417901 * i;
	}

	public void clearRouteI() {
		routeActive = false;
		routeTarget = null;
	}

	public static void setRouteSlotS(int i) {
		routeSlot = 440417901 * i;
	}

	public boolean isRouteActiveO() {
		return routeActive;
	}

	public void clearRoute() {
		routeActive = false;
		routeTarget = null;
	}

	public boolean isRouteActiveU() {
		return routeActive;
	}

	public boolean loadRouteTargetY(Renderer renderer) {
		routeTarget = loadRouteTarget(renderer, 1560453180);
		return routeTarget != null;
	}

	/**
	 * Replaces Resources.webcamData before the index is checked, so even a rejected index resets
	 * it. Returns -1 for an index outside webcamDevices; otherwise it returns what
	 * StartWebcamDevice gives for that device's own index.
	 */
	public static int startWebcam(int deviceIndex, int options, byte b) {
		try {
			Resources.webcamData = new TwitchWebcamFrameData();
			if (deviceIndex >= 0 && deviceIndex < Resources.webcamDevices.length)
				return CanvasWrapper.twitchTv.StartWebcamDevice((-2005136543
																 * (Resources
																	   .webcamDevices[deviceIndex]
																	   .index)),
																options);
			return -1;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sq.aj(" + ')');
		}
	}

	/**
	 * Pops one int from the script stack, stores it as the def's modeFlags and then refreshes the
	 * widget through ColorPalette.
	 */
	static final void setWidgetBuild(SceneObjectDef def,
									 ScriptContext calling,
									 ScriptContext2 script, int i) {
		try {
			int value
				= (script.intStack
				   [((script.intSp -= 1239022665) * 717927929)]);
			def.modeFlags = value * -1305479987;
			ColorPalette.refreshWidget(def, 1435904523);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sq.cm(" + ')');
		}
	}

	/**
	 * Builds a new seven-element array on every call, so a caller can change it without affecting
	 * later calls.
	 */
	static OpcodeType[] routeClassList(int i) {
		try {
			return (new OpcodeType[]
					{
						OpcodeType.TYPE_Q, OpcodeType.TYPE_G,
						OpcodeType.TYPE_P, OpcodeType.TYPE_B,
						OpcodeType.TYPE_J, OpcodeType.TYPE_N,
						OpcodeType.TYPE_T
					});
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sq.t(" + ')');
		}
	}

	/**
	 * Only valid when the shared buffer reports HIDDEN and SMALL; otherwise it throws, and that
	 * exception is wrapped like any other. The angle comes from the x and z of the destination
	 * minus the start.
	 */
	static final void pushRouteAngle(ScriptContext2 script, int i) {
		try {
			if (MapScene.sharedBuffer.readTypeCode((byte) -17) == Visibility.HIDDEN
				&& (MapScene.sharedBuffer.readVariantCode((byte) 84)
					== PlayMode.SMALL)) {
				Coordinates coordinate
					= (((Npc) MapScene.sharedBuffer.getActor(887996827))
						   .getDestination((byte) 3));
				Coordinates start
					= (((AnimatedSprite) MapScene.sharedBuffer
											 .getSpriteAt((byte) -31))
						   .getStartFor(-1440072680));
				Coordinates delta
					= Coordinates.copyOf(coordinate);
				delta.subtract(start);
				float angle
					= MathHelpers.atan2Angle(delta.x,
											 delta.z,
											 -1571579763);
				// Masking keeps the pushed value in 0..16383, so negative results wrap round: -1
				// becomes 16383.
				script.intStack[(((script.intSp += 1239022665)
								  * 717927929) - 1)]
					= ((int) (2607.5945876176133 * (double) angle)
					   & 16383);
			} else
				throw new RuntimeException();
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sq.alc(" + ')');
		}
	}

	// The packet handler (ScriptOpcodeHandler, the route slots kept in client.ambientSounds)
	// takes an old route out of the scene with this before it replaces the slot; drawRoute is the step walk
	// with the same (ObjectCache, int) signature.
	public void stop(ObjectCache objectCache, int i) { this.drawRoute(objectCache, i); }

	// VarBinder's names (client.sceneHooks, the same slots): skip an active route, build the model with the
	// renderer, then walk the steps into the scene (the same (ObjectCache, byte) and (Renderer, int) shapes).
	public boolean isDisabled(int i) { return this.isRouteActive(i); }
	public boolean isCompatible(Renderer renderer, int i) { return this.loadRouteTargetD(renderer, i); }
	public void attach(ObjectCache objectCache, byte i) { this.renderRoute(objectCache, i); }
}

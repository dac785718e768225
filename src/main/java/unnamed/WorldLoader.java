/*
 * Loads a world data set by id, tears it down again, and provides a few helpers for script stacks
 * and packed colours. resetCacheState moves through stages recorded in NodeList2.sharedPool: it
 * resets, then fetches and decodes a byte buffer into static arrays here and in other classes,
 * then waits until every decoded part reports ready. overrideZoom saves the client's four zoom
 * values before possibly forcing new ones, and unload or reset restore them only if stateSaved is
 * set. disconnectSession leaves the world by resetting client state and sending one packet with a
 * logout flag.
 */
package unnamed;

public class WorldLoader {

	static short   savedZoomLimitB;
	static SegmentData[] layerDefs;
	public static ModelSlot[] groupDefs;
	static TileGrid2[] sectorDefs;
	static int     zoomDivisor;
	static int     loginTimer;
	/**
	 * Receives one PackedHeader per entry read by resetCacheState; entries accumulate across loads
	 * until unload or reset clears the list.
	 */
	public static NodeList2 pendingQueue = new NodeList2();
	static int     zoomFactor;
	/**
	 * Set when the client's zoom values have been copied into the saved fields, so unload and
	 * reset restore them once and then clear the flag.
	 */
	static boolean stateSaved;
	static short   savedZoomA;
	/**
	 * Bucket table created with 32 buckets; unload and reset clear it.
	 */
	public static NodeTable pool = new NodeTable(32);
	static int     cacheSeed = -1280156381;
	static int     loadedId;
	public static final CacheTable context;

	static {
		zoomDivisor = 0;
		zoomFactor = 0;
		stateSaved = false;
		loginTimer = -899454783;
		loadedId = 218342953;
		// defaultCache is declared later in the class, so its initialiser runs after this block
		// and holds this same resolver.
		context = new ConfigTypeResolver();
	}

	public static void overrideZoom() {
		savedZoomA = client.zoomA;
		ViewportState.savedZoomB = client.zoomB;
		ViewportLimits.savedZoomLimitA = client.zoomLimitA;
		savedZoomLimitB = client.zoomLimitB;
		stateSaved = true;
		// Records the cache's pending id; when it is not -1, disconnectSession uses it to set that
		// entry's level to 255.
		loginTimer = ScriptOps4.cache.getPendingId(-576160319) * 899454783;
		// Both settings must be non-zero before any override; checking the divisor also keeps the
		// division below from dividing by zero.
		if(-362364141 * zoomFactor != 0 && 0 != 1805115301 * zoomDivisor) {
			client.zoomLimitA = 334;
			client.zoomLimitB = 334;
			client.zoomB = client.zoomA = (short)(zoomFactor * -846846464 / (1805115301 * zoomDivisor));
		}
	}

	// Loads the data for the given id in stages: fetch and decode, then wait until all parts are ready.
	public static boolean resetCacheState(int cacheId) {
		// A different id, or no stage at all, restarts the load from the first stage. A repeat
		// call with the same id resumes the current stage instead.
		if(-1989891609 * loadedId != cacheId || NodeList2.sharedPool == null) {
			ItemDefinition.resetState(913589119);
			NodeList2.sharedPool = ScriptOps2.DEFAULT;
			loadedId = -218342953 * cacheId;
		}

		if(ScriptOps2.DEFAULT == NodeList2.sharedPool) {
			byte[] data = MessageDispatcher.loginMessage.lookupFileData(cacheId, -1569398075);
			// Data not available yet: return false so the caller can call again later; the stage
			// stays unchanged and this fetch is retried.
			if(null == data) {
				return false;
			}

			PacketBuffer buffer = new PacketBuffer(data);
			// The buffer layout is fixed: opcode-tagged zoom settings, a one-byte count of
			// headers, then five blocks that each start with a two-byte count. Reading them in any
			// other order would misread every later field.
			decodeZoom(buffer);
			int queueCount = buffer.readUnsignedByte((byte)109);
			for(int index = 0; index < queueCount; index++) {
				pendingQueue.insertBefore(new PackedHeader(buffer), (byte)-27);
			}

			int layerCount = buffer.readUnsignedShort(65280);
			layerDefs = new SegmentData[layerCount];
			for(int index = 0; index < layerCount; index++) {
				layerDefs[index] = new SegmentData(buffer);
			}

			int groupCount = buffer.readUnsignedShort(65280);
			groupDefs = new ModelSlot[groupCount];
			for(int index = 0; index < groupCount; index++) {
				groupDefs[index] = new ModelSlot(buffer, index);
			}

			int resourceCount = buffer.readUnsignedShort(65280);
			NullOutputStream.entries = new SceneObjectSlot[resourceCount];
			for(int index = 0; index < resourceCount; index++) {
				NullOutputStream.entries[index] = new SceneObjectSlot(buffer);
			}

			int sectorCount = buffer.readUnsignedShort(65280);
			sectorDefs = new TileGrid2[sectorCount];
			for(int index = 0; index < sectorCount; index++) {
				sectorDefs[index] = new TileGrid2(buffer);
			}

			int widgetCount = buffer.readUnsignedShort(65280);
			AssetUtils.widgets = new Widget[widgetCount];
			for(int index = 0; index < widgetCount; index++) {
				AssetUtils.widgets[index] = KeyPair.createHandler(buffer, 1228188150);
			}

			// Stage changes only after the whole buffer is decoded, so a later call skips decoding
			// and goes straight to the readiness check.
			NodeList2.sharedPool = ScriptOps2.EXTRA_A;
		}

		if(NodeList2.sharedPool == ScriptOps2.EXTRA_A) {
			int allReady = 1;
			ModelSlot[] groups = groupDefs;
			// Each loop clears the flag without breaking out early, so every group, widget and
			// resource has its check called on every pass.
			for(int index = 0; index < groups.length; index++) {
				if(!groups[index].isLoaded(419566538)) {
					allReady = 0;
				}
			}

			Widget[] widgets = AssetUtils.widgets;
			for(int index = 0; index < widgets.length; index++) {
				if(!widgets[index].isReady((byte)110)) {
					allReady = 0;
				}
			}

			SceneObjectSlot[] resources = NullOutputStream.entries;
			for(int index = 0; index < resources.length; index++) {
				if(!resources[index].isReady((byte)10)) {
					allReady = 0;
				}
			}

			if(allReady == 0) {
				return false;
			}

			// Final stage; later calls with the same id return true at once.
			NodeList2.sharedPool = ScriptOps2.EXTRA_B;
		}

		return true;
	}

	public static void disconnectSession(boolean logout) {
		// When the scaled game state is 2 or 4 the method does nothing at all.
		if(2 != 345087519 * client.gameState && client.gameState * 345087519 != 4) {
			// Only a non-logout disconnect ticks every loaded widget and updates the recorded
			// cache entry.
			if(!logout) {
				if(null != AssetUtils.widgets) {
					Widget[] loadedWidgets = AssetUtils.widgets;

					for(int index = 0; index < loadedWidgets.length; ++index) {
						loadedWidgets[index].onTick((byte)-116);
					}
				}

				if(-1 != loginTimer * 1509087423) {
					ScriptOps4.cache.setLevel(1509087423 * loginTimer, 255, (byte)111);
				}
			}

			client.gameState = -1659585602;
			ComponentData.sharedBuffer = null;
			client.awaitingReply = false;
			if(loadedId * -1989891609 > 0) {
				FrameUpdater.drawBox(EventType2.primary, loadedId * -1989891609, -1, -1199359668);
			}

			ItemDefinition.resetState(-984992669);
			PooledRequest packet = PooledRequest.createWithCache(Category2.kind65, client.connection.sink, -1893608322);
			// The packet carries one byte: 1 for a logout, 0 otherwise.
			packet.nodeCache.writeByte(logout?1:0, (byte)-8);
			client.connection.send(packet, 2015335846);
			return;
		}
	}

	public static void overrideZoomSettings() {
		// Same steps as overrideZoom.
		savedZoomA = client.zoomA;
		ViewportState.savedZoomB = client.zoomB;
		ViewportLimits.savedZoomLimitA = client.zoomLimitA;
		savedZoomLimitB = client.zoomLimitB;
		stateSaved = true;
		loginTimer = ScriptOps4.cache.getPendingId(-556542333) * 899454783;
		if(-362364141 * zoomFactor != 0 && 0 != 1805115301 * zoomDivisor) {
			client.zoomLimitA = 334;
			client.zoomLimitB = 334;
			client.zoomB = client.zoomA = (short)(zoomFactor * -846846464 / (1805115301 * zoomDivisor));
		}
	}

	public static void unload() {
		pool.clearBuckets(2047235667);
		pendingQueue.clearList((byte)-115);
		layerDefs = null;
		groupDefs = null;
		NullOutputStream.entries = null;
		sectorDefs = null;
		AssetUtils.widgets = null;
		cacheSeed = -1280156381;
		zoomDivisor = 0;
		zoomFactor = 0;
		NodeList2.sharedPool = null;
		loadedId = 218342953;
		loginTimer = -899454783;
		// Without a prior override there is nothing saved, so the client's current zoom values are
		// left as they are.
		if(stateSaved) {
			client.zoomA = savedZoomA;
			client.zoomB = ViewportState.savedZoomB;
			client.zoomLimitA = ViewportLimits.savedZoomLimitA;
			client.zoomLimitB = savedZoomLimitB;
			stateSaved = false;
		}
	}

	public static void reset() {
		// Same steps as unload.
		pool.clearBuckets(2110214069);
		pendingQueue.clearList((byte)-119);
		layerDefs = null;
		groupDefs = null;
		NullOutputStream.entries = null;
		sectorDefs = null;
		AssetUtils.widgets = null;
		cacheSeed = -1280156381;
		zoomDivisor = 0;
		zoomFactor = 0;
		NodeList2.sharedPool = null;
		loadedId = 218342953;
		loginTimer = -899454783;
		if(stateSaved) {
			client.zoomA = savedZoomA;
			client.zoomB = ViewportState.savedZoomB;
			client.zoomLimitA = ViewportLimits.savedZoomLimitA;
			client.zoomLimitB = savedZoomLimitB;
			stateSaved = false;
		}
	}

	// Reads opcode-tagged settings until the terminating opcode 255.
	static void decodeZoom(PacketBuffer buffer) {
		// Opcode 0 reads two ints, the divisor first and then the factor; any other opcode reads
		// nothing more, so the next byte is treated as the next opcode.
		while(true) {
			switch(buffer.readUnsignedByte((byte)25)) {
				case 0:
					zoomDivisor = buffer.readInt(-531700095) * -1868042195;
					zoomFactor = buffer.readInt(-1029287036) * 728858395;
					continue;
				case 255:
					return;
				default:
					continue;
			}
		}
	}

	/**
	 * The Error thrown here is not a RuntimeException, so the catch never runs and every
	 * construction attempt fails; the class is used only through its static members.
	 */
	WorldLoader() throws Throwable {
		try {
			throw new Error();
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("eh.<init>(").append(')').toString());
		}
	}

	static void readZoomSettings(PacketBuffer buffer) {
		// Same decoding as decodeZoom.
		while(true) {
			switch(buffer.readUnsignedByte((byte)4)) {
				case 0:
					zoomDivisor = buffer.readInt(-560886393) * -1868042195;
					zoomFactor = buffer.readInt(-1163268532) * 728858395;
					continue;
				case 255:
					return;
				default:
					continue;
			}
		}
	}

	public static int getLoginState(byte b) {
		try {
			return CanvasWrapper.twitchTv.GetLoginState();
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("eh.a(").append(')').toString());
		}
	}

	// Scales the low 7 bits (lightness) of a packed colour, clamped to 2..126.
	public static final int adjustLightness(int color, int factor, int unused) {
		try {
			// -1 is returned unchanged as the marker 12345678 rather than scaled.
			if(-1 == color) {
				return 12345678;
			}

			// For example, color 0x1234 with factor 192 gives lightness 52*192>>7 = 78, and the
			// result is 0x1200 + 78 = 4686. A factor of 128 leaves lightness as it was, apart from
			// the clamp.
			int lightness = (color & 0x7f) * factor >> 7;
			if(lightness < 2) {
				lightness = 2;
			} else if(lightness > 126) {
				lightness = 126;
			}

			// The mask keeps bits 7 to 15, so any bits above 16 in color are dropped.
			return lightness + (color & 0xff80);
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("eh.h(").append(')').toString());
		}
	}

	static final void pushSelectionId(ScriptContext2 state, short s) {
		try {
			// Pushes exactly one int: -1 when no category is set, otherwise the category's value.
			if(ResetListener.category == null) {
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = -1;
			} else {
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 1269576623 * ResetListener.category.value;
			}
			return;
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("eh.afg(").append(')').toString());
		}
	}

	static final void lookupTopValue(ScriptContext2 state, short s) {
		try {
			// Pops the top value and pushes its lookup result, so the stack depth ends where it
			// began.
			int value = state.intStack[(state.intSp -= 1239022665) * 717927929];
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = Lookups.table.lookup(value, 414978679);
			return;
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("eh.vp(").append(')').toString());
		}
	}

	static final void runComponentOp(ScriptContext2 state, int i) {
		try {
			// An active context uses its secondary loader, otherwise its primary one.
			SlotLoader ref = state.active ? state.secondaryLoader : state.primaryLoader;
			ComponentScripts.handleComponent(ref.entry, ref.group, state, 717927929);
			return;
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("eh.cd(").append(')').toString());
		}
	}

	/** context under the name EntityRenderer reads the scene-mode-0 variable values by. */
	public static final CacheTable defaultCache = context;
}

/*
 * Implements Storage as a fixed-shape adapter over a FileStore: byte lookups go to the store, with
 * index 0 replaced by the loader's own count value, while most buffer, chunk and group queries
 * return constants. The constructor moves state from LEFT to MIDDLE. Whichever of update, open or
 * close runs first moves it to RIGHT and reports completion to the optional LoadListener, so later
 * calls find nothing to do. Each controller accessor builds a fresh ActorController on the
 * RenderBackend and begins it with this loader. Two static helpers sit beside it: one picks the
 * actor covering a scene tile, the other runs numbered console commands.
 */
package unnamed;

public class RegionLoader implements Storage {
	/**
	 * Stored as the constructor argument times 840022015, and every reader multiplies it by
	 * -642889729 before use, so any new reader must apply the same factor to agree with getKey and
	 * the byte lookups.
	 */
	int count;
	/**
	 * LEFT only while the constructor runs, MIDDLE until the first of update, open or close, then
	 * RIGHT for good.
	 */
	ScriptOps10 state;
	RenderBackend context;
	FileStore source;
	/**
	 * May be null; each completion path checks it before calling.
	 */
	LoadListener listener;

	@Override
	public byte[] readBytes(int index) {
		// Index 0 stands for this loader's own count value, so readBytes(0) fetches the same entry
		// as asking for getKey's value; any other index passes through unchanged, and getData,
		// fetchBytes and loadBytes map it the same way, differing only in the trailing argument.
		return this.source.lookupFileData(0 != index ? index : -642889729 * this.count, -349713035);
	}

	@Override
	public void update(int i) {
		try {
			// Only the first of release, flush or finish passes this check, because each one moves
			// the state to RIGHT. The listener hears onEntityLoaded at most once per loader.
			if(state == ScriptOps10.MIDDLE) {
				notifyListeners((byte) -10);
				// RIGHT is set before the listener runs, so a listener that calls back into
				// update, open or close finds the state already moved and triggers no second
				// report.
				state = ScriptOps10.RIGHT;
				if(null != listener)
					listener.onEntityLoaded(this, 0, this.count * -642889729, true, -2043480297);
			}
		} catch(RuntimeException runtimeexception) {
			// The tag names the method, so a failure inside the listener surfaces through
			// ErrorWrapper rather than as the raw exception.
			throw ErrorWrapper.wrap(runtimeexception, "vx.t(" + ')');
		}
	}

	@Override
	public ActorController create(int i) {
		try {
			// No controller is cached: each call returns a new ActorController bound to the shared
			// RenderBackend and already begun with this loader, as getController and
			// currentController do too.
			ActorController cursor = new ActorController(context);
			cursor.begin(this, 937834506);
			return cursor;
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vx.n(" + ')');
		}
	}

	@Override
	public int getLength() {
		// Reports no length, and getChunkCount reports no chunks, so callers see no streamed data
		// held here.
		return 0;
	}

	void reset() {
		/* empty */
	}

	// Login's logout resets the loaded map area under this name before it drops client.regionMaps: the
	// world's reset (client.world.reset, as ClientHelper.clearGameState resets it).
	static void reset(int dummy) {
		client.world.reset(dummy);
	}

	@Override
	public void readBuffer(PacketBuffer packetbuffer) {
		/* empty */
	}

	@Override
	public int getChunkCount(int i) {
		try {
			return 0;
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vx.q(" + ')');
		}
	}

	@Override
	public OpcodeGroup getKey(int i) {
		try {
			// Every group query here returns OpcodeGroup.ONE, as do getGroup, getFirstGroup,
			// getLastGroup and getCurrentGroup.
			return OpcodeGroup.ONE;
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vx.d(" + ')');
		}
	}

	@Override
	public int getKey(byte b) {
		try {
			// Same value as getPosition, getStart, getVersion, getOffset and getLimit, and the
			// value index 0 resolves to in the byte lookups.
			return this.count * -642889729;
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vx.l(" + ')');
		}
	}

	@Override
	public byte[] getData(int index, byte b) {
		try {
			return this.source.lookupFileData(0 != index ? index : -642889729 * this.count, -1565036452);
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vx.b(" + ')');
		}
	}

	@Override
	public void put(PacketBuffer packetbuffer, int i) {
		try {
			/* empty */
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vx.m(" + ')');
		}
	}

	@Override
	public PacketBuffer createBuffer(int i) {
		// Buffer producers return null here, as do readBufferAt, copyBuffer, newBuffer and
		// getChunk, so callers must cope with a null buffer.
		return null;
	}

	@Override
	public boolean isChunkReady(int x, int y) {
		try {
			return false;
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vx.a(" + ')');
		}
	}

	@Override
	public int getCapacity() {
		return 0;
	}

	@Override
	public int getOrder(int i) {
		try {
			return 0;
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vx.s(" + ')');
		}
	}

	@Override
	public void setFinished(boolean z, int i) {
		try {
			/* empty */
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vx.k(" + ')');
		}
	}

	@Override
	public boolean isFinished(int i) {
		try {
			return false;
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vx.e(" + ')');
		}
	}

	@Override
	public void open() {
		// Same one-shot MIDDLE to RIGHT transition as update with a different trailing argument;
		// after any one of the three runs, the other two do nothing.
		if(state == ScriptOps10.MIDDLE) {
			notifyListeners((byte) -26);
			state = ScriptOps10.RIGHT;
			if(null != listener)
				listener.onEntityLoaded(this, 0, this.count * -642889729, true, -711868015);
		}
	}

	@Override
	public void writeBuffer(PacketBuffer packetbuffer) {
		/* empty */
	}

	@Override
	public ActorController getController() {
		ActorController cursor = new ActorController(context);
		cursor.begin(this, 937834506);
		return cursor;
	}

	@Override
	public ActorController currentController() {
		ActorController cursor = new ActorController(context);
		cursor.begin(this, 937834506);
		return cursor;
	}

	@Override
	public boolean isSecondary(int i) {
		try {
			return true;
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vx.j(" + ')');
		}
	}

	@Override
	public boolean isOpen() {
		// Reports open, and isClosed reports false, even after the state has reached RIGHT.
		return true;
	}

	public RegionLoader(FileStore fileStore, int i, RenderBackend renderBackend, LoadListener loadlistener) {
		try {
			// The state ends at MIDDLE only once every field is assigned, which arms the one-shot
			// completion in update, open and close.
			state = ScriptOps10.LEFT;
			this.source = fileStore;
			this.count = 840022015 * i;
			this.context = renderBackend;
			this.listener = loadlistener;
			state = ScriptOps10.MIDDLE;
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vx.<init>(" + ')');
		}
	}

	@Override
	public byte[] fetchBytes(int index) {
		return this.source.lookupFileData(0 != index ? index : -642889729 * this.count, -1739705256);
	}

	@Override
	public boolean isClosed() {
		return false;
	}

	@Override
	public void appendBuffer(PacketBuffer packetbuffer) {
		/* empty */
	}

	@Override
	public OpcodeGroup getGroup() {
		return OpcodeGroup.ONE;
	}

	@Override
	public OpcodeGroup getFirstGroup() {
		return OpcodeGroup.ONE;
	}

	@Override
	public OpcodeGroup getLastGroup() {
		return OpcodeGroup.ONE;
	}

	@Override
	public OpcodeGroup getCurrentGroup() {
		return OpcodeGroup.ONE;
	}

	@Override
	public int getPosition() {
		return this.count * -642889729;
	}

	@Override
	public int getStart() {
		return this.count * -642889729;
	}

	@Override
	public int getVersion() {
		return this.count * -642889729;
	}

	@Override
	public int getOffset() {
		return this.count * -642889729;
	}

	@Override
	public int getLimit() {
		return this.count * -642889729;
	}

	void notifyListeners(byte b) {
		// Has no body; the completion paths call it inside their MIDDLE check just before
		// switching to RIGHT, so anything added here runs at that point.
		try {
			/* empty */
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vx.g(" + ')');
		}
	}

	@Override
	public PacketBuffer readBufferAt(int i) {
		return null;
	}

	@Override
	public void handleBuffer(PacketBuffer packetbuffer) {
		/* empty */
	}

	@Override
	public ScriptOps10 getStatus(byte b) {
		try {
		// Returns the same field as currentOps; the byte argument does not change the result.
		return state;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vx.p(" + ')');
		}
	}

	@Override
	public PacketBuffer copyBuffer(int i) {
		return null;
	}

	@Override
	public PacketBuffer newBuffer(int i) {
		return null;
	}

	@Override
	public boolean isStreaming(byte b) {
		try {
			return false;
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vx.c(" + ')');
		}
	}

	@Override
	public PacketBuffer getChunk(int i, byte b) {
		try {
			return null;
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vx.h(" + ')');
		}
	}

	@Override
	public int getRemaining() {
		return 0;
	}

	@Override
	public boolean isValid(int i) {
		return false;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public void close() {
		// Third copy of the completion transition; keep update, open and close in step when
		// changing it, or the at-most-once report differs by entry point.
		if(state == ScriptOps10.MIDDLE) {
			notifyListeners((byte) -56);
			state = ScriptOps10.RIGHT;
			if(null != listener)
				listener.onEntityLoaded(this, 0, this.count * -642889729, true, 623070567);
		}
	}

	@Override
	public boolean isComplete(int i) {
		return false;
	}

	@Override
	public int getEnd() {
		return 0;
	}

	@Override
	public void setActive(boolean z) {
		/* empty */
	}

	@Override
	public byte[] loadBytes(int index) {
		return this.source.lookupFileData(0 != index ? index : -642889729 * this.count, -1123382610);
	}

	@Override
	public ScriptOps10 currentOps() {
		return state;
	}

	void onStart() {
		/* empty */
	}

	void onEnd() {
		/* empty */
	}

	@Override
	public boolean isFull() {
		return true;
	}

	// Picks the actor on the tile whose footprint covers the most area from (x, z) onwards
	static AbstractActor findBestObject(int plane, int x, int z, int i) {
		try {
			// Tiles are indexed [plane][x][z]; an empty slot yields null straight away.
			SceneTile tile = client.world.getScene((byte) 62).tiles[plane][x][z];
			if(null == tile)
				return null;

			AbstractActor best = null;
			int bestArea = -1;
			// Walks the tile's entity list from parent through next, skipping entities that are
			// not AbstractActor.
			for(FileStore3 node = tile.parent; node != null; node = node.next) {
				if(node.entity instanceof AbstractActor) {
					AbstractActor ac = (AbstractActor) node.entity;
					// The half-extent grows by 256 per step of the plane value: 1 gives 252, 2
					// gives 508.
					int off = 252 + (ac.getPlaneValue((byte) -92) - 1) * 256;
					Coordinates coords = ac.getTransform().position;
					// Shift binds looser than minus, so this is (x - off) >> 9; with x = 1280 and
					// off = 508, minX = 772 >> 9 = 1 and maxX = 1788 >> 9 = 3, while off = 252
					// gives 2 at both ends.
					int minX = (int) coords.x - off >> 9;
					int minZ = (int) coords.z - off >> 9;
					int maxX = off + (int) coords.x >> 9;
					int maxZ = off + (int) coords.z >> 9;
					if(minX <= x && minZ <= z && maxX >= x && maxZ >= z) {
						// Counts tiles from (x, z) up to the max corner: maxX = 3, maxZ = 4 at (2,
						// 2) gives 2 * 3 = 6. The strict > keeps the first actor on ties, and the
						// start value of -1 lets any covering actor win the first comparison.
						int area = (1 + maxX - x) * (1 + maxZ - z);
						if(area > bestArea) {
							bestArea = area;
							best = ac;
						}
					}
				}
			}

			return best;
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vx.iz(" + ')');
		}
	}

	static void handleCommand(int command, byte b) {
		try {
			// Commands 6 and 14 throw Errors, which neither the Exception nor the RuntimeException
			// handler catches, so they leave this method unwrapped.
			if(command == 6)
				throw new Error();

			if(command == 14)
				throw new OutOfMemoryError();

			// Any Exception from the branches below is swallowed and reported as the text looked
			// up for Language.current.
			try {
				int tmp;
				String msg;
				if(17 == command)
					ScriptOps3.clearHiddenFlag((byte) 8);
				else if(16 == command)
					ConnectionPool.printToConsole("" + 296883021 * client.fps, (byte) 21);
				else {
					if(command == 22) {
						// Command 22 flips the scene's debugOptions.enabled and returns at once.
						DebugOptions options = client.world.getScene((byte) 91).debugOptions;
						options.enabled = !options.enabled;
						return;
					}

					if(command == 5) {
						client.debugOverlay = true;
					} else if(command == 27)
						client.debugOverlay = false;
					else if(13 == command)
						client.statsTracker.reset(1372887195);
					else if(9 == command) {
						ClientEventListener.clearCaches(-234974180);
						// Ten gc requests, then used heap in KB: total 209715200 minus free
						// 104857600 gives 104857600 / 1024 = 102400 printed.
						for(tmp = 0; tmp < 10; tmp++)
							System.gc();

						Runtime runtime = Runtime.getRuntime();
						tmp = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
						ConnectionPool.printToConsole("" + tmp, (byte) 6);
					} else if(19 == command) {
						ClientEventListener.clearCaches(-439562496);
						for(tmp = 0; tmp < 10; tmp++)
							System.gc();

						Runtime runtime = Runtime.getRuntime();
						tmp = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
						ConnectionPool.printToConsole("" + tmp, (byte) -17);
						// Command 19 prints a second reading after initCache and another cache
						// clear, so the two figures can be compared.
						ImageDecoder.initCache(1285716496);
						ClientEventListener.clearCaches(-1335364486);
						for(tmp = 0; tmp < 10; tmp++)
							System.gc();

						tmp = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
						ConnectionPool.printToConsole("" + tmp, (byte) -16);
					} else if(24 == command) {
						if(Category4.decodeBuffer.verify((byte) 0))
							msg = "Success";
						else
							msg = "Failure";

						ConnectionPool.printToConsole(msg, (byte) -28);
					} else if(command == 25)
						ItemSorter.pendingTarget.execute(860286429);
					else if(command == 11)
						ResourceLoader.mainPanel.activate(1962763505);
					else if(20 == command)
						ResourceLoader.mainPanel.deactivate((byte) 24);
					else if(2 == command)
						CanvasHolder.canvas.setLocation(50, 50);
					else if(28 == command)
						CanvasHolder.canvas.setLocation(1401768651 * client.viewportX, client.viewportY * -952966111);
					else if(command == 15)
						ConfigCache.refreshWindow((byte) 0);
					else if(26 == command) {
						// Marks a world reset as pending with a Clock.now timestamp stored through
						// the field's factor, then refreshes the window.
						client.world.resetTime = Clock.now(2017365772) * -8826400789005528605L;
						client.world.resetPending = true;
						ConfigCache.refreshWindow((byte) 0);
					} else if(23 == command) {
						Coordinates c = Placement.defaultTarget.getTransform().position;
						// Prints the default target's tile as x and z shifted right by 9; x = 1300
						// prints 2.
						ConnectionPool.printToConsole(((int) c.x >> 9) + " " + ((int) c.z >> 9), (byte) -3);
					} else if(8 == command) {
						Coordinates c = Placement.defaultTarget.getTransform().position;
						// Reads the collision flag at that same tile from the collision map of the
						// target's plane.
						ConnectionPool.printToConsole("" + client.world.getScene((byte) 18).collisionMaps[Placement.defaultTarget.plane].getFlag((int) c.x >> 9, (int) c.z >> 9, (byte) 0), (byte) -34);
					} else if(29 == command) {
						msg = "" + SceneObjectDef.modelCache.getSize(789585432) + " " + SceneObjectDef.modelCache.getCapacity();
						ConnectionPool.printToConsole(msg, (byte) 71);
						msg = "" + SceneObjectDef.dbCache.getSize(421200957) + " " + SceneObjectDef.dbCache.getCapacity();
						ConnectionPool.printToConsole(msg, (byte) 40);
					} else if(4 == command)
						DataStore.reload(false, -123298837);
					else if(7 == command) {
						// The flipped value goes to tileSet before ParamTable.tick runs.
						client.renderToggle = !client.renderToggle;
						DefinitionList.tileSet.setEnabled(client.renderToggle);
						ParamTable.tick(-1313364045);
					} else {
						if(command == 10) {
							// Commands 10, 1 and 21 each set a displayMode value and refresh the
							// world; a number not matched anywhere above does nothing.
							client.displayMode = 0;
							client.world.refresh(2016078152);
							return;
						}

						if(command == 1) {
							client.displayMode = -1221863335;
							client.world.refresh(2016078152);
						} else if(21 == command) {
							client.displayMode = 1851240626;
							client.world.refresh(2016078152);
						}
					}
				}
			} catch(Exception e) {
				ConnectionPool.printToConsole(TextLookup.instance.lookup(Language.current, (byte) 102), (byte) -8);
			}

		} catch(RuntimeException runtimeexception) {
			// The inner catch takes every Exception from the command branches, so this wrapper
			// only sees RuntimeExceptions from the fallback lookup or print.
			throw ErrorWrapper.wrap(runtimeexception, "vx.i(" + ')');
		}
	}
}

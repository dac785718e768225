/*
 * Queues outgoing PooledRequest packets and sends them in batches over a SocketAdapter, and holds
 * a few unrelated static script and scene helpers. transferNode, moveNode, send and queuePacket
 * move each request's written length into its count and add it to pendingBytes. flushBuffer and
 * flushPending then copy queued requests into one 1700-byte PacketBuffer, write it to the stream
 * in a single call, and add the bytes sent to tickCounter, which advanceTick snapshots every 50
 * client loop cycles. The open and close variants set or clear stream and pass the host, or null,
 * to a PingTask running on its own daemon thread.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class BufferedStreamWriter {
	/**
	 * Null while no connection is attached; both flush methods then do nothing and requests stay
	 * queued.
	 */
	SocketAdapter stream;
	NodeList2 queue;
	/**
	 * Running total of queued request bytes, kept in the same scaled form as each request's count;
	 * the flush guard only checks that it is above zero.
	 */
	public int pendingBytes;
	BitBuffer cache;
	public SeededMixer sink;
	PacketType cursor;
	/**
	 * Snapshot of tickAccumulator taken at each 50-cycle boundary.
	 */
	int lastSavedK;
	/**
	 * Bytes written by flushes since the last 50-cycle snapshot; savedTick keeps the previous
	 * window's total.
	 */
	int tickCounter;
	PacketType lastNode;
	int mode;
	boolean active;
	PacketType primary;
	/**
	 * Set back to 0 after every flush that reaches the stream.
	 */
	public int writeOffset;
	public boolean closed;
	int tickAccumulator;
	int savedTick;
	PacketType secondary;
	SeededMixer alternate;
	final static int CACHE_CAPACITY = 15000;
	/**
	 * Staging area for one flush; each write sends at most its capacity and the rest waits for the
	 * next flush.
	 */
	PacketBuffer buffer;
	int state;
	/**
	 * Gets the current host, or null after a disconnect, through setHostChecked from every open
	 * and close method.
	 */
	PingTask worker;
	static File cacheDirectory;

	/**
	 * Drops every queued request and zeroes pendingBytes together with it; a positive total over
	 * an empty queue would make the next flush write a zero-length buffer.
	 */
	final void clearPending() {
		queue.clearList((byte) -69);
		pendingBytes = 0;
	}

	/**
	 * Any RuntimeException here, as in most methods of this class, is rethrown wrapped with a
	 * short tag naming the method.
	 */
	void openWith(final SocketAdapter stream, final String host,
			int discriminator) {
		try {
			this.stream = stream;
			// A new stream's first packet starts with its opcode byte, which readPacket reads while active is
			// true (as the constructor sets it); the login start's configure clears the same-named flag of the joined
			// ServerConnection before the stream is opened.
			this.active = true;
			worker.setHostChecked(host, (short) -29966);
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "az.g(" + ')');
		}
	}

	public SocketAdapter getCurrentStream() {
		return stream;
	}

	void rotateCounters() {
		advanceTick();
	}

	final void clearQueue(final short code) {
		try {
			queue.clearList((byte) -72);
			pendingBytes = 0;
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "az.t(" + ')');
		}
	}

	/**
	 * Sets a timeout on the old stream before dropping it, and tells the worker about the null
	 * host even when no stream was attached; detach, shutdown, clearStream and disconnect do the
	 * same.
	 */
	void close(int unused) {
		try {
			if (stream != null) {
				stream.setTimeout(-1051249221);
				stream = null;
			}
			worker.setHostChecked(null, (short) -15382);
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "az.b(" + ')');
		}
	}

	void detach() {
		if (stream != null) {
			stream.setTimeout(-1051249221);
			stream = null;
		}
		worker.setHostChecked(null, (short) 747);
	}

	/**
	 * Unlike close, drops the stream without calling setTimeout on it, as do dropPrimary,
	 * dropSecondary and releaseStream.
	 */
	void resetStream(final short code) {
		try {
			stream = null;
			worker.setHostChecked(null, (short) 176);
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "az.q(" + ')');
		}
	}

	void checkTick(int unused) {
		try {
			advanceTick();
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "az.j(" + ')');
		}
	}

	public SocketAdapter getStream(byte dummy) {
		try {
			return getCurrentStream();
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "az.d(" + ')');
		}
	}

	// transferNode under the name EventChannel calls.
	public final void send(PooledRequest p, int unused) {
		this.transferNode(p, unused);
	}

	// transferNode under the name EntityDefinition.sendMessagePacket calls.
	public final void queuePacket(PooledRequest p, int unused) {
		this.transferNode(p, unused);
	}

	/**
	 * The caller must finish writing into p.nodeCache first: its position becomes the request's
	 * count and is then rewound to 0, so the flush copies from offset 0 and later writes are not
	 * counted. count is written and read back through fixed multipliers; new code must use the
	 * same factors as these lines.
	 */
	public final void transferNode(PooledRequest p, int unused) {
		try {
			this.queue.insertBefore(p, (byte) 43);
			p.count = p.nodeCache.position * 728721829;
			p.nodeCache.position = 0;
			this.pendingBytes += p.count * -454899077;
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "az.p(" + ')');
		}
	}

	/**
	 * Only the head of the queue is ever examined, so requests leave in queue order, and the loop
	 * stops at the first one that does not fit. For example, with 1600 of the 1700 bytes staged, a
	 * 200-byte request and everything behind it wait for the next call. Each copied request is
	 * unlinked and released before the single write, so if writeBytesWithFlag throws an
	 * IOException, those bytes are not requeued.
	 */
	public final void flushBuffer(int unused) throws IOException {
		try {
			if (null != this.stream && this.pendingBytes * 204132229 > 0) {
				this.buffer.position = 0;
				// Copy queued requests into the buffer until it is full or the queue is empty
				while (true) {
					PooledRequest p = (PooledRequest) this.queue
							.first(1273176935);
					if (p == null) {
						break;
					}
					if (p.count * 1203414759 > this.buffer.buffer.length
							- this.buffer.position * -185904669) {
						break;
					}
					this.buffer.writeBytes(p.nodeCache.buffer, 0,
							1203414759 * p.count, 416454335);
					this.pendingBytes -= p.count * -454899077;
					p.unlinkChecked(-530759800);
					p.nodeCache.release((byte) 27);
					p.release((byte) 51);
				}
				this.stream.writeBytesWithFlag(this.buffer.buffer, 0,
						this.buffer.position * -185904669, (byte) 33);
				this.tickCounter += this.buffer.position * 120360931;
				this.writeOffset = 0;
			}
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "az.n(" + ')');
		}
	}

	void open(SocketAdapter stream, String host) {
		this.stream = stream;
		worker.setHostChecked(host, (short) -26125);
	}

	void bind(SocketAdapter stream, String host) {
		this.stream = stream;
		worker.setHostChecked(host, (short) -2958);
	}

	void attach(SocketAdapter stream, String host) {
		this.stream = stream;
		worker.setHostChecked(host, (short) -30339);
	}

	void dropPrimary() {
		stream = null;
		worker.setHostChecked(null, (short) -19749);
	}

	/**
	 * Snapshots only when client.loopCycle is a multiple of 50: at cycle 100 the counters are
	 * saved and zeroed, while at 101 nothing happens; advanceTick does the same.
	 */
	void updateTick() {
		// Every 50 cycles, snapshot the counters and start again
		if (0 == client.loopCycle % 50) {
			this.savedTick = -1787496259 * this.tickCounter;
			this.tickCounter = 0;
			this.lastSavedK = 313708147 * this.tickAccumulator;
			this.tickAccumulator = 0;
		}
	}

	void advanceTick() {
		// Every 50 cycles, snapshot the counters and start again
		if (0 == client.loopCycle % 50) {
			this.savedTick = -1787496259 * this.tickCounter;
			this.tickCounter = 0;
			this.lastSavedK = 313708147 * this.tickAccumulator;
			this.tickAccumulator = 0;
		}
	}

	void releaseStream() {
		stream = null;
		worker.setHostChecked(null, (short) -5975);
	}

	void shutdown() {
		if (stream != null) {
			stream.setTimeout(-1051249221);
			stream = null;
		}
		worker.setHostChecked(null, (short) 15627);
	}

	void dropSecondary() {
		stream = null;
		worker.setHostChecked(null, (short) -4612);
	}

	void clearStream() {
		if (stream != null) {
			stream.setTimeout(-1051249221);
			stream = null;
		}
		worker.setHostChecked(null, (short) -1451);
	}

	/**
	 * Ignores discriminator and passes a fixed 10 to Dimension2.clearDistances.
	 */
	static final void executeOp(final SceneObjectDef locType,
			final ScriptContext2 gameval, final int discriminator) {
		try {
			Dimension2.clearDistances(locType, 10, gameval, -193583859);
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "az.km(" + ')');
		}
	}

	/**
	 * Both arguments are ignored; it only triggers ResetListener.reset.
	 */
	static final void refreshAll(final ScriptContext2 gameval, int discriminator) {
		try {
			ResetListener.reset(-1205300479);
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "az.anr(" + ')');
		}
	}

	void disconnect() {
		if (stream != null) {
			stream.setTimeout(-1051249221);
			stream = null;
		}
		worker.setHostChecked(null, (short) -9788);
	}

	/**
	 * Script op: it lowers the stack pointer, reads x from the slot at the new pointer and y from
	 * the slot above it, then raises the pointer and writes 1 if componentGrid[y][x].isSolid
	 * returns 1, else 0, into the slot below the pointer.
	 */
	static final void testTileFlag(final ScriptContext2 state, final int arg2) {
		try {
			state.intSp -= -1816921966;
			final int x = state.intStack[717927929 * state.intSp];
			final int y = state.intStack[state.intSp * 717927929 + 1];
			final int flag = client.componentGrid[y][x].isSolid((byte) 109);
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = flag == 1 ? 1
					: 0;
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "az.abh(" + ')');
		}
	}

	/**
	 * Same queuing as transferNode without the exception wrapping.
	 */
	public final void moveNode(PooledRequest nd) {
		this.queue.insertBefore(nd, (byte) 74);
		nd.count = nd.nodeCache.position * 728721829;
		nd.nodeCache.position = 0;
		this.pendingBytes += nd.count * -454899077;
	}

	/**
	 * Same batching as flushBuffer, but a RuntimeException propagates unwrapped.
	 */
	public final void flushPending() throws IOException {
		if (null != this.stream && this.pendingBytes * 204132229 > 0) {
			this.buffer.position = 0;
			// Copy queued requests into the buffer until it is full or the queue is empty
			while (true) {
				PooledRequest p = (PooledRequest) this.queue
						.first(1458248413);
				if (p == null) {
					break;
				}
				if (p.count * 1203414759 > this.buffer.buffer.length
						- this.buffer.position * -185904669) {
					break;
				}
				this.buffer.writeBytes(p.nodeCache.buffer, 0,
						1203414759 * p.count, 1544055268);
				this.pendingBytes -= p.count * -454899077;
				p.unlinkChecked(28335843);
				p.nodeCache.release((byte) -51);
				p.release((byte) -35);
			}
			this.stream.writeBytesWithFlag(this.buffer.buffer, 0,
					this.buffer.position * -185904669, (byte) -65);
			this.tickCounter += this.buffer.position * 120360931;
			this.writeOffset = 0;
		}
	}

	/**
	 * The worker thread is a daemon at minimum priority, so it never keeps the JVM from exiting;
	 * each construction starts one more such thread.
	 */
	BufferedStreamWriter() {
		try {
			this.queue = new NodeList2();
			this.pendingBytes = 0;
			this.buffer = new PacketBuffer(1700);
			this.cache = new BitBuffer(15000);
			this.lastNode = null;
			this.mode = 0;
			this.active = true;
			this.state = 0;
			this.writeOffset = 0;
			this.closed = false;
			this.worker = new PingTask();
			final Thread thread = new Thread(this.worker);
			thread.setDaemon(true);
			thread.setPriority(1);
			thread.start();
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "az.<init>(" + ')');
		}
	}

	/**
	 * Does nothing while RenderState.current is null; z is not used.
	 */
	public static void playSound(final int soundId, final int volume,
			final float x, final FloatSource source, final int z) {
		try {
			if (RenderState.current != null) {
				RenderState.current.getStream((byte) 94).play(soundId, volume, x,
						source, (byte) 66);
			}
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "az.j(" + ')');
		}
	}

	/**
	 * Refreshes all three emitter lists against the given bounds: static emitters as they are,
	 * while mob and player emitters first update their animation kind and bounding box.
	 */
	public static void updateEntities(final int top, final int right, final int left,
			final int bottom, final int eventId) {
		try {
			for (EntityModel ele = (EntityModel) EntityModel.staticEmitters
					.first(2026025706); null != ele; ele = (EntityModel) EntityModel.staticEmitters
					.next(1068926004)) {
				CacheKey.refresh(ele, top, right, left, bottom, 1918868114);
			}
			for (EntityModel ele = (EntityModel) EntityModel.mobEmitters
					.first(1691738199); null != ele; ele = (EntityModel) EntityModel.mobEmitters
					.next(-1906385585)) {
				// Kind 0 means no sequence or a stalled one, 2 means the sequence matches one of
				// the first four definition fields, 3 means it matches one of the second four, and
				// 1 covers any other sequence.
				int type = 1;
				final IntObjectSorter o = ele.mob.getDefinition(-765027204);
				final int effect = ele.mob.animationSet.getSequenceId(-772845955);
				if (-1 != effect && !ele.mob.animationSet.stalled) {
					if (630040273 * o.textureTo == effect
							|| -1724508225 * o.widthScale == effect
							|| 384769079 * o.depthScale == effect
							|| effect == 888920185 * o.heightScale) {
						type = 2;
					} else if (1022705985 * o.colorTo == effect
							|| -1467373345 * o.recolorFrom == effect
							|| 299271595 * o.textureFrom == effect
							|| -137509863 * o.recolorTo == effect) {
						type = 3;
					}
				} else {
					type = 0;
				}
				if (-57805031 * ele.animationKind != type) {
					final int slot = KeyPair.computeSlot(ele.mob, -1069440013);
					LocType loc = ele.mob.current;
					if (loc.childIds != null) {
						loc = loc.getChild(TaskQueue.activeSession,
								TaskQueue.activeSession, -178113182);
					}
					// With no resolved loc or no slot, the emitter is reset to its default
					// animation id at once, without fading the current sprite.
					if (loc == null || -1 == slot) {
						ele.animationId = -1704527213;
						ele.animationKind = 1235055913 * type;
					} else if (slot == -389624731 * ele.animationId) {
						ele.animationKind = 1235055913 * type;
						ele.light = 1937393747 * loc.priority;
					} else {
						boolean canPerform = false;
						if (ele.primarySprite != null) {
							// light drops by a fixed step on each call while the kind still
							// differs; only when it reaches zero or below is the old sprite faded,
							// returned to ScriptOps4.cache, and the new slot taken.
							ele.light -= 766252544;
							if (ele.light * -704215645 <= 0) {
								ele.primarySprite.fade(100, 2038891959);
								ScriptOps4.cache.release(ele.primarySprite, 2000096727);
								ele.primarySprite = null;
								canPerform = true;
							}
						} else {
							canPerform = true;
						}
						if (canPerform) {
							ele.light = loc.priority * 1937393747;
							ele.animationId = slot * 1704527213;
							ele.animationKind = 1235055913 * type;
						}
					}
				}
				final Coordinates pos = ele.mob.getTransform().position;
				ele.minX = -1170201631 * (int) pos.x;
				// The extent is the position plus the plane value shifted left by 8: x 1000 with
				// plane value 2 gives 1000 + 512 = 1512.
				ele.maxX = -1794932067 * ((int) pos.x + (ele.mob.getPlaneValue((byte) -5) << 8));
				ele.minY = 736859269 * (int) pos.z;
				ele.maxY = 1620421083 * ((int) pos.z + (ele.mob.getPlaneValue((byte) -75) << 8));
				ele.ownerId = ele.mob.plane * -855681369;
				CacheKey.refresh(ele, top, right, left, bottom, 1898559547);
			}
			// Walks with advance rather than next, unlike the other two lists.
			for (EntityModel ele = (EntityModel) EntityModel.playerEmitters
					.first(-1942855841); null != ele; ele = (EntityModel) EntityModel.playerEmitters
					.advance(-1401835667)) {
				int type = 1;
				final IntObjectSorter o = ele.player.getDefinition(-182108937);
				final int effect = ele.player.animationSet.getSequenceId(-772845955);
				if (-1 == effect || ele.player.animationSet.stalled) {
					type = 0;
				} else if (effect == 630040273 * o.textureTo
						|| effect == -1724508225 * o.widthScale
						|| effect == 384769079 * o.depthScale
						|| effect == 888920185 * o.heightScale) {
					type = 2;
				} else if (effect == 1022705985 * o.colorTo
						|| -1467373345 * o.recolorFrom == effect
						|| 299271595 * o.textureFrom == effect
						|| -137509863 * o.recolorTo == effect) {
					type = 3;
				}
				if (type != ele.animationKind * -57805031) {
					final int slot = Placement2
							.selectItemIndex(ele.player, 1953968327);
					if (-389624731 * ele.animationId != slot) {
						boolean canPerform = false;
						if (null != ele.primarySprite) {
							ele.light -= 766252544;
							if (-704215645 * ele.light <= 0) {
								ele.primarySprite.fade(100, 2073059613);
								ScriptOps4.cache.release(ele.primarySprite, 1873695000);
								ele.primarySprite = null;
								canPerform = true;
							}
						} else {
							canPerform = true;
						}
						if (canPerform) {
							// For players, light restarts from the player's mana instead of a loc
							// priority.
							ele.light = ele.player.mana * -2135058741;
							ele.animationId = 1704527213 * slot;
							ele.animationKind = 1235055913 * type;
						}
					} else {
						ele.light = ele.player.mana * -2135058741;
						ele.animationKind = 1235055913 * type;
					}
				}
				final Coordinates pos = ele.player.getTransform().position;
				ele.minX = -1170201631 * (int) pos.x;
				ele.maxX = -1794932067 * ((int) pos.x + (ele.player.getPlaneValue((byte) -6) << 8));
				ele.minY = (int) pos.z * 736859269;
				ele.maxY = 1620421083 * ((int) pos.z + (ele.player.getPlaneValue((byte) -103) << 8));
				ele.ownerId = ele.player.plane * -855681369;
				CacheKey.refresh(ele, top, right, left, bottom, -49006100);
			}
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "az.h(" + ')');
		}
	}

	/**
	 * Replaces the top int in place: 97 is cast to 'a', and 'A' is stored back as 65; only the low
	 * 16 bits survive the char cast.
	 */
	static final void toUpperChar(final ScriptContext2 state, final byte dummy) {
		try {
			final int c = state.intStack[(state.intSp -= 1239022665)
					* 717927929];
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = Character
					.toUpperCase((char) c);
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "az.adc(" + ')');
		}
	}

	public static void shutdownSystem(byte dummy) {
		try {
			TimeUtils.stopPlayer(-247954101);
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "az.n(" + ')');
		}
	}

	// WebcamCommands.logout resets the session connection in the three steps
	// Login.resetWorldStateA writes out: the queue, then the read buffer, then the frame state.
	final void clearQueue(final int code) {
		// The cast only selects the short overload; the code value itself is never read.
		this.clearQueue((short) code);
	}

	void clearCache(int unused) {
		// Rewinds the cache so new data overwrites it from the start; old bytes are not erased.
		this.cache.position = 0;
	}

	/**
	 * Clears the packet-type references and state only; the stream and the send queue are
	 * untouched.
	 */
	void reset(int unused) {
		this.cursor = null;
		this.primary = null;
		this.secondary = null;
		this.state = 0;
	}

	// SceneUpdateTask asks whether the writer has a stream (az.d, the same byte dummy) before
	// it sends the window settings, under this name.
	public SocketAdapter lookup(byte dummy) {
		return this.getStream(dummy);
	}
}

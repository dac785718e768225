/*
 * Defines three ScaleMode constants, each holding a code and a rank, whose IdEntity accessors all
 * return the same value computed from rank. The class also holds static helpers that take values
 * from a ScriptContext2 int stack and write results back to it. Other helpers set up shared
 * map-data arrays, unpack a container byte array according to its compression type, and move the
 * client zoom toward a fixed target. Every method rethrows RuntimeExceptions through
 * ErrorWrapper.wrap with a short tag.
 */
package unnamed;

import java.io.IOException;

public class ScaleMode implements IdEntity {

	final int rank;

	static final ScaleMode NONE;
	public static final ScaleMode FULL;
	public static final ScaleMode HALF;
	public final int code;

	@Override
	public int getId() {
		try {
			return 1242555121 * this.rank;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hg.n(" + ')');
		}
	}

	/**
	 * Both arguments are stored only after being multiplied by fixed constants, so the raw code
	 * and rank are never kept as given.
	 */
	ScaleMode(int code, int rank) {
		try {
			this.code = code * 749775315;
			this.rank = rank * -1449865711;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hg.<init>(" + ')');
		}
	}

	/**
	 * getHash, getBits, getMask, getSlot and getLevel return exactly what getId returns, so all of
	 * them agree for a given constant.
	 */
	@Override
	public int getHash() {
		return 1242555121 * this.rank;
	}

	@Override
	public int getBits() {
		return 1242555121 * this.rank;
	}

	@Override
	public int getMask() {
		return 1242555121 * this.rank;
	}

	@Override
	public int getSlot() {
		return 1242555121 * this.rank;
	}

	@Override
	public int getLevel() {
		return 1242555121 * this.rank;
	}

	/**
	 * The array is ordered NONE, HALF, FULL, which is the reverse of the order the static block
	 * creates them.
	 */
	static ScaleMode[] values() {
		return new ScaleMode[]{NONE, HALF, FULL};
	}

	/**
	 * Takes an item id from the int stack and writes back the looked-up stats value, or -1 when
	 * ItemDefinitions.lookup finds no entry.
	 */
	static final void pushObjectField(ScriptContext2 context, byte guard) {
		try {
			int id = context.intStack[(context.intSp -= 1239022665) * 717927929];
			ItemStats stats = ItemDefinitions.lookup(id);
			if (stats == null) {
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = -1;
			} else {
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = stats.value2 * 537517007;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hg.ahv(" + ')');
		}
	}

	/**
	 * When both arrays are given, mapData gets one outer slot per id, and slot i holds counts[i]
	 * empty rows; a null argument instead clears all three shared fields.
	 */
	public static void initArrays(int[] ids, int[] counts, int guard) {
		try {
			if (null != ids && null != counts) {
				ModelLoader.loadedIds = ids;
				ArrayPool.counts = new int[ModelLoader.loadedIds.length];
				ProgressTracker.mapData = new byte[ModelLoader.loadedIds.length][][];

				// counts must be at least as long as ids, or indexing fails; for example, ids of
				// length 3 with counts {2,0,5} give rows of length 2, 0 and 5.
				for (int i = 0; i < ModelLoader.loadedIds.length; ++i) {
					ProgressTracker.mapData[i] = new byte[counts[i]][];
				}

			} else {
				ModelLoader.loadedIds = null;
				ArrayPool.counts = null;
				ProgressTracker.mapData = (byte[][][]) null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hg.t(" + ')');
		}
	}

	static final void invokeAmpHandler(ScriptContext2 context, int guard) {
		try {
			context.intSp -= -577899301;
			// The camera update runs only in PlayMode.MEDIUM; any other mode throws before the
			// three values read from the stack are used.
			if (MapScene.sharedBuffer.getPlayMode((byte) -65) != PlayMode.MEDIUM) {
				throw new RuntimeException();
			} else {
				((CameraController2) MapScene.sharedBuffer.getHandler((byte) 29)).update(context.intStack[context.intSp * 717927929], context.intStack[context.intSp * 717927929 + 1], context.intStack[context.intSp * 717927929 + 2], -799036115);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hg.amg(" + ')');
		}
	}

	static final byte[] decompressBytes(byte[] data, byte guard) {
		try {
			PacketBuffer buffer = new PacketBuffer(data);
			ContainerHeader header = new ContainerHeader(buffer);
			CompressionType type = header.readCompressionType(1151072428);
			int compressedLength = header.readLength((byte) 72);
			// A sizeLimit of zero turns the upper bound off, but a negative length is rejected in
			// every case.
			if (compressedLength >= 0 && (0 == 92443121 * FileStore.sizeLimit || compressedLength <= 92443121 * FileStore.sizeLimit)) {
				byte[] result;
				// Uncompressed data is copied straight from the buffer, using compressedLength as
				// its size.
				if (type == CompressionType.NONE) {
					result = new byte[compressedLength];
					buffer.readBytes(result, 0, compressedLength, -1456124512);
					return result;
				} else {
					int length = header.readDecompressedLength(-1965902293);
					if (length >= 0 && (FileStore.sizeLimit * 92443121 == 0 || length <= 92443121 * FileStore.sizeLimit)) {
						// Non-NONE types read a second length; SCRAMBLED, GZIP and BZIP2 each
						// decode into that length, and any other type throws.
						if (CompressionType.SCRAMBLED != type) {
							if (CompressionType.GZIP == type) {
								result = new byte[length];
								// Inflation runs while holding FileStore.lock, so only one thread
								// at a time uses the shared inflater object.
								synchronized (FileStore.lock) {
									FileStore.lock.inflateGzip(buffer, result, -1588163259);
								}

								return result;
							} else if (CompressionType.BZIP2 == type) {
								try {
									return ScriptActionHandler.readBytes(buffer, length, 518020218);
								} catch (IOException e) {
									throw new RuntimeException(e);
								}
							} else {
								throw new RuntimeException();
							}
						} else {
							result = new byte[length];
							ArrayDecrypt.decode(result, length, data, compressedLength, 9);
							return result;
						}
					} else {
						throw new RuntimeException();
					}
				}
			} else {
				throw new RuntimeException();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hg.ao(" + ')');
		}
	}

	public static final void fadeClientZoom(short guard) {
		try {
			if (client.zoomFading) {
				return;
			}

			// The zoom moves half of the way to -12, so a zoom of 0 becomes -6 and a zoom of -4
			// becomes -8; zoomFading keeps this from running again.
			client.zoom += (-12.0F - client.zoom) / 2.0F;
			client.zoomChanged = true;
			client.zoomFading = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hg.hu(" + ')');
		}
	}

	/**
	 * Takes a flag index from the stack and writes back 1 if that flag is set in the current
	 * frame, otherwise 0.
	 */
	static final void pushFlagValue(ScriptContext2 context, int guard) {
		try {
			int index = context.intStack[(context.intSp -= 1239022665) * 717927929];
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = context.frame.flags[index] ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hg.aal(" + ')');
		}
	}

	static final void pushEqualsCheck(ScriptContext2 context, short guard) {
		try {
			// Writes 1 when the cursor value matches the renderer actor's sub-state and 0
			// otherwise; the cast fails if the renderer is not an AbstractActor.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 712301817 * client.cursorValue == ((AbstractActor) context.renderer).getSubState(1600226731) ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hg.avc(" + ')');
		}
	}

	static {
		FULL = new ScaleMode(2, 0);
		HALF = new ScaleMode(1, 1);
		NONE = new ScaleMode(0, 2);
	}
}

/*
 * Extends PacketBuffer with two cursors over the same byte array: the inherited byte position,
 * whose reads subtract a value from stream.takeIntAt and whose writes add one, and bitPos, a
 * cursor for bit fields read most-significant bit first. The sync methods derive bitPos from
 * position before a run of bit reads, and the align methods round the bit index up to a whole byte
 * and store it back into position afterwards, so bit reads are bracketed between the two. A stream
 * must be attached before any byte read or write. Several methods are exact copies under other
 * names, a block of one-line delegates maps packet-handler names onto PacketBuffer's transforms,
 * and the static walkToTarget is a per-frame pass over tile and collision data.
 */
package unnamed;

public class BitBuffer extends PacketBuffer
{

	/**
	 * Rounds the bit index up to a whole byte and stores it as position, so byte reads resume at
	 * the first byte the bit reads did not touch; bit index 13 gives (13 + 7) / 8 = 2, and bit
	 * index 16 gives 2 as well.
	 */
	public void syncBitPosFromByte() {
		this.position = ((-2074161737 * this.bitPos + 7) / 8) * 2015001547;
	}

	/**
	 * Stores the SeededMixer used by every byte read and write; those calls use it without a null
	 * check, so it must be set before them.
	 */
	public void attachStream(SeededMixer mixer, int opaque) {
		try {
			this.stream = mixer;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aqx.ju(" + ')');
		}
	}

	/**
	 * The mixer value is added to val and the byte cast keeps only the low 8 bits, so 250 plus 10
	 * stores the byte for 4; position is advanced first and the slot one below the advanced index
	 * receives the byte.
	 */
	public void writeByte(int val, int opaque) {
		try {
			this.buffer[((this.position += 2015001547) * -185904669) - 1] = ((byte) (val + this.stream.takeIntAt(-1210292703)));
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aqx.ji(" + ')');
		}
	}

	/**
	 * Derives bitPos from the current byte position; call it before a run of readBits so the bits
	 * start at the byte cursor.
	 */
	public void syncBitPos() {
		this.bitPos = this.position * 2136533416;
	}

	/**
	 * Bits left between the bit index and the end of byteCount bytes; with byteCount 10 and bit
	 * index 37 this is 80 - 37 = 43, and it goes negative once reads pass the end.
	 */
	public int bitsRemaining(int byteCount) {
		return 8 * byteCount - -2074161737 * this.bitPos;
	}

	/**
	 * Reads a one- or two-byte value: a first byte below 128 is the whole value (0 to 127);
	 * otherwise its top bit is dropped and it becomes the high byte over a second byte, giving up
	 * to 32767, so 0x81 then 0x05 gives (1 << 8) + 5 = 261.
	 */
	public int readSmart(byte opaque) {
		try {
			// Subtraction binds tighter than &, so the mixer value is removed before the mask and
			// a negative difference still wraps into 0..255.
			int first = this.buffer[((this.position += 2015001547) * -185904669) - 1] - this.stream.takeIntAt(-1210292703) & 0xFF;
			if (first < 128) {
				return first;
			}
			int second = this.buffer[((this.position += 2015001547) * -185904669) - 1] - this.stream.takeIntAt(-1210292703) & 0xFF;
			return (first - 128 << 8) + second;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aqx.jt(" + ')');
		}
	}

	/**
	 * Copies len unmixed bytes into bytes starting at off, advancing position once per byte; len 0
	 * copies nothing, and an index past either array's end throws partway through, after the
	 * earlier bytes are already written.
	 */
	public void readBytesInto(byte[] bytes, int off, int len, int opaque) {
		try {
			for (int i = 0; i < len; i++) {
				bytes[off + i] = ((byte) (this.buffer[((this.position += 2015001547) * -185904669) - 1] - this.stream.takeIntAt(-1210292703)));
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aqx.jq(" + ')');
		}
	}

	/**
	 * Same derivation of bitPos from position as syncBitPos, with runtime failures rethrown
	 * through ErrorWrapper.
	 */
	public void resetBitPos(int n) {
		try {
			this.bitPos = this.position * 2136533416;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aqx.jj(" + ')');
		}
	}

	/**
	 * Reads n bits most-significant first from the bit index, crossing byte boundaries, and
	 * returns them right-aligned; n of 0 returns 0 and leaves bitPos where it was.
	 */
	public int readBits(int n, byte opaque) {
		try {
			// byteOffset is the byte holding the bit index and bitsLeft the bits still unread at
			// its low end: bit index 13 gives byte 1 with 8 - 5 = 3 bits left.
			int byteOffset = -2074161737 * this.bitPos >> 3;
			int bitsLeft = 8 - (-2074161737 * this.bitPos & 0x7);
			int result = 0;
			// bitPos is advanced by the scaled n here, before the loop, because the loop counts n
			// down.
			this.bitPos += -1512398841 * n;
			// Each pass takes every remaining bit of the current byte into the high part of result
			// and moves to a fresh byte; with bitsLeft 3 and n 6, the low 3 bits of the byte shift
			// up by 3 and n drops to 3.
			while (n > bitsLeft) {
				int mask = BIT_MASKS[bitsLeft];
				int shift = n - bitsLeft;
				int partial = (this.buffer[(byteOffset++)] & mask) << shift;
				result += partial;
				n -= bitsLeft;
				bitsLeft = 8;
			}
			// A request that ends exactly at a byte's end takes its low bits unshifted.
			if (n == bitsLeft) {
				int mask = BIT_MASKS[bitsLeft];
				return result + (this.buffer[byteOffset] & mask);
			}
			// Otherwise the wanted bits sit at the top of the remaining ones: shift right by
			// bitsLeft - n (8 - 3 = 5 in the example) and mask to n bits; the mask also clears the
			// sign bits an arithmetic shift copies in from a negative byte.
			int shift = bitsLeft - n;
			int mask = BIT_MASKS[n];
			int partial = (this.buffer[byteOffset] >> shift & mask);
			return result + partial;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aqx.jh(" + ')');
		}
	}

	/**
	 * Same result as readBits; here n is reduced before the shift, so << n equals readBits' shift
	 * of n - bitsLeft.
	 */
	public int readBitsFast(int n) {
		int byteOffset = -2074161737 * this.bitPos >> 3;
		int bitsLeft = 8 - (-2074161737 * this.bitPos & 0x7);
		int result = 0;
		this.bitPos += -1512398841 * n;
		while (n > bitsLeft) {
			n -= bitsLeft;
			result += (this.buffer[byteOffset++] & BIT_MASKS[bitsLeft]) << n;
			bitsLeft = 8;
		}
		if (n == bitsLeft) {
			return result + (this.buffer[byteOffset] & BIT_MASKS[bitsLeft]);
		}
		return result + (this.buffer[byteOffset] >> bitsLeft - n & BIT_MASKS[n]);
	}

	/**
	 * Same arithmetic as bitsRemaining, with failures rethrown through ErrorWrapper.
	 */
	public int bitsRemainingFrom(int byteCount, byte opaque) {
		try {
			return 8 * byteCount - -2074161737 * this.bitPos;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aqx.jy(" + ')');
		}
	}

	/**
	 * Same assignment as attachStream, without the error wrapper.
	 */
	public void setStream(SeededMixer stream) {
		this.stream = stream;
	}

	/**
	 * Looks at the byte at the current position without advancing, unmixing it with peekPrevious
	 * instead of takeIntAt, and reports whether it is 128 or more, the test readSmart uses to take
	 * a second byte.
	 */
	public boolean isLongForm(byte opaque) {
		try {
			int val = this.buffer[this.position * -185904669] - this.stream.peekPrevious(1239022665) & 0xFF;
			return val >= 128;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aqx.ja(" + ')');
		}
	}

	/**
	 * Same mixing and advance as writeByte.
	 */
	public void writeByteRaw(int n) {
		this.buffer[((this.position += 2015001547) * -185904669) - 1] = ((byte) (n + this.stream.takeIntAt(-1210292703)));
	}

	/**
	 * Reads one byte, removes the mixer value and masks to 0..255; readUnsignedByteNext,
	 * readUnsignedByteLast, readMaskedByte and readUnsignedByteArg do exactly the same.
	 */
	public int readUnsignedByte() {
		return this.buffer[((this.position += 2015001547) * -185904669) - 1] - this.stream.takeIntAt(-1210292703) & 0xFF;
	}

	public int readUnsignedByteNext() {
		return this.buffer[((this.position += 2015001547) * -185904669) - 1] - this.stream.takeIntAt(-1210292703) & 0xFF;
	}

	/**
	 * Each byte read or write calls takeIntAt on it once; it is null until attachStream or
	 * setStream sets it.
	 */
	SeededMixer stream;
	/**
	 * Bit cursor in scaled form; multiplying it by -2074161737 gives the bit index that readBits
	 * and bitsRemaining work with.
	 */
	int bitPos;
	/**
	 * Entry k is (1 << k) - 1, the mask for the low k bits, from 0 at k = 0 up to -1 (all 32 bits)
	 * at k = 32; readBits indexes it with bit counts of at most 8.
	 */
	static final int[] BIT_MASKS = { 0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767,
			65535, 131071, 262143, 524287, 1048575, 2097151, 4194303, 8388607, 16777215, 33554431, 67108863,
			134217727, 268435455, 536870911, 1073741823, 2147483647, -1 };

	/**
	 * n goes to PacketBuffer's constructor; stream stays null here.
	 */
	public BitBuffer(int n) {
		super(n);
		try {
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aqx.<init>(" + ')');
		}
	}

	public int readUnsignedByteLast() {
		return this.buffer[((this.position += 2015001547) * -185904669) - 1] - this.stream.takeIntAt(-1210292703) & 0xFF;
	}

	/**
	 * Same rounding as syncBitPosFromByte; bit index 9 moves position to byte 2.
	 */
	public void alignWritePos(int n) {
		try {
			this.position = ((-2074161737 * this.bitPos + 7) / 8) * 2015001547;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aqx.jk(" + ')');
		}
	}

	public int readMaskedByte()
	{
		return this.buffer[((this.position += 2015001547) * -185904669) - 1] - this.stream.takeIntAt(-1210292703) & 0xFF;
	}

	/**
	 * This method and syncBitPosFromPosition, syncBitPosA and syncBitPosB repeat syncBitPos
	 * exactly.
	 */
	public void syncBitPosFromBytes() {
		this.bitPos = 2136533416 * this.position;
	}

	public void syncBitPosFromPosition() {
		this.bitPos = this.position * 2136533416;
	}

	/**
	 * Same mixing and advance as writeByte.
	 */
	public void writeByteValue(int value) {
		this.buffer[((this.position += 2015001547) * -185904669) - 1] = ((byte) (value + this.stream.takeIntAt(-1210292703)));
	}

	public void syncBitPosA() {
		this.bitPos = 2136533416 * this.position;
	}

	public void syncBitPosB() {
		this.bitPos = 2136533416 * this.position;
	}

	/**
	 * Same copy loop as readBytesInto, without the error wrapper; readBytesAt below repeats it.
	 */
	public void readBytesFrom(byte[] bytes, int off, int len) {
		for (int i = 0; i < len; i++) {
			bytes[(off + i)] = ((byte) (this.buffer[((this.position += 2015001547) * -185904669) - 1] - this.stream
					.takeIntAt(-1210292703)));
		}
	}

	/**
	 * readBits' steps without the error wrapper; the if in front of the do-while gives the same
	 * zero-pass case as a plain while loop.
	 */
	public int readBitsChecked(int n) {
		int byteOffset = -2074161737 * this.bitPos >> 3;
		int bitsLeft = 8 - (-2074161737 * this.bitPos & 0x7);
		int result = 0;
		this.bitPos += -1512398841 * n;
		if (n > bitsLeft)
			do {
				int mask = BIT_MASKS[bitsLeft];
				int shift = n - bitsLeft;
				int partial = (this.buffer[(byteOffset++)] & mask) << shift;
				result += partial;
				n -= bitsLeft;
				bitsLeft = 8;
			}
			while (n > bitsLeft);
		if (n == bitsLeft) {
			int mask = BIT_MASKS[bitsLeft];
			return result + (this.buffer[byteOffset] & mask);
		}
		int shift = bitsLeft - n;
		int mask = BIT_MASKS[n];
		int partial = (this.buffer[byteOffset] >> shift & mask);
		return result + partial;
	}

	/**
	 * Same as readBitsChecked, with the masks inlined.
	 */
	public int readBitsSafe(int n) {
		int byteOffset = -2074161737 * this.bitPos >> 3;
		int bitsLeft = 8 - (-2074161737 * this.bitPos & 0x7);
		int result = 0;
		this.bitPos += -1512398841 * n;
		if (n > bitsLeft)
			do {
				int mask = BIT_MASKS[bitsLeft];
				int shift = n - bitsLeft;
				int partial = (this.buffer[(byteOffset++)] & mask) << shift;
				result += partial;
				n -= bitsLeft;
				bitsLeft = 8;
			}
			while (n > bitsLeft);
		if (n == bitsLeft) {
			return result + (this.buffer[byteOffset] & BIT_MASKS[bitsLeft]);
		}
		return result + (this.buffer[byteOffset] >> bitsLeft - n & BIT_MASKS[n]);
	}

	/**
	 * Same rounding of the bit index up to a whole byte as syncBitPosFromByte.
	 */
	public void alignToByteWrite() {
		this.position = ((-2074161737 * this.bitPos + 7) / 8) * 2015001547;
	}

	public int readUnsignedByteArg(int arg) {
		try {
			return this.buffer[((this.position += 2015001547) * -185904669) - 1] - this.stream.takeIntAt(-1210292703) & 0xFF;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aqx.jr(" + ')');
		}
	}

	/**
	 * Same arithmetic as bitsRemaining.
	 */
	public int bitsRemainingFor(int bytesRemaining) {
		return bytesRemaining * 8 - -2074161737 * this.bitPos;
	}

	public void readBytesAt(byte[] bytes, int offset, int length) {
		for (int i = 0; i < length; i++) {
			bytes[(offset + i)] = ((byte) (this.buffer[((this.position += 2015001547) * -185904669) - 1] - this.stream.takeIntAt(-1210292703)));
		}
	}

	/**
	 * Stamps a cycle-based flag into one column of tile data on four planes. It may then queue a
	 * walk toward a tile found on a straight line between two points.
	 */
	// VarBinder's scene draw runs this per-frame pass (stamp the tile column, then trace from the camera to the
	// player) in option mode 2 as applyMode: same class, same byte dummy, and walkToTarget has no other caller.
	static final void applyMode(byte opaque) {
		walkToTarget(opaque);
	}

	/**
	 * Works in stages: stamp the tile column, reset the client bounds, then choose start and
	 * destination tiles by mode and scan the collision map for a tile with bit 0x4, queuing at
	 * most one walk per call, since every queueWalk is followed by a return or ends the method.
	 */
	static final void walkToTarget(byte opaque) {
		try {
			byte[][][] mapData = client.world.getTileData((byte) -88);
			// flag keeps the low 8 bits of the frameCounter product minus 4, so a product of 3
			// stamps 255; index is the same product modulo the world's X size.
			byte flag = (byte) (-2032978979 * client.frameCounter - 4 & 0xFF);
			int index = -2032978979 * client.frameCounter % client.world.getSizeX((short) 667);
			// Rows run over the world's full Y size, so the stamp covers the column from end to
			// end.
			for (int j = 0; j < 4; j++) {
				for (int k = 0; k < client.world.getSizeY(51723941); k++) {
					mapData[j][index][k] = flag;
				}
			}
			// When the sceneLimit product, which indexes collisionMap.flags below, is 3, the pass
			// stops after the stamp, before any bounds reset or walk.
			if (3 == 1926870089 * SlotTrigger.sceneLimit) {
				return;
			}
			// Both slots of the five client bounds arrays are reset: maxima to -1000000, minima to
			// 1000000, boundSum and depthMax to 0.
			for (int j = 0; j < 2; j++) {
				client.boundMax[j] = -1000000;
				client.boundMin[j] = 1000000;
				client.boundSum[j] = 0;
				client.depthMin[j] = 1000000;
				client.depthMax[j] = 0;
			}
			Coordinates coordinates = Placement.defaultTarget.getTransform().position;
			CollisionMap collisionMap = client.world.getCollisionMap((byte) 0);
			ObjectCache objectCache = client.world.getObjectCache((byte) 54);
			int destX;
			int destY;
			int startX;
			int startY;
			// A typeCount product of 4 or 6, or a cameraX product other than -1, takes the traced
			// path; anything else falls through to the single height-checked test at the end.
			if ((4 == ArrayIterator.typeCount * -1860881523) || (6 == -1860881523 * ArrayIterator.typeCount)
					|| (-1 != FlatTileRenderer.cameraX * -958954655)) {
				Tile2 tile = client.world.getBase(1273279609);
				if (6 == -1860881523 * ArrayIterator.typeCount) {
					Coordinates coordinates2 = MapScene.sharedBuffer.getViewer((byte) 50).getPosition(1562564871);
					// A NaN viewer x ends the pass, since casting NaN to int gives 0 and would
					// make a false start tile.
					if (Float.isNaN(coordinates2.x)) {
						return;
					}
					// Shifting right by 9 turns these coordinates into tiles, so subtracting the
					// base tile shifted left by 9 makes the start relative to the base tile; a
					// start off the collision grid ends the pass.
					startX = (int) coordinates2.x - (tile.x * 961465569 << 9);
					startY = (int) coordinates2.y - (tile.y * -173815201 << 9);
					if ((startX < 0) || (startY < 0)
							|| (startX >> 9 >= collisionMap.flags[(1926870089 * SlotTrigger.sceneLimit)].length)
							|| (startY >> 9 >= collisionMap.flags[(1926870089 * SlotTrigger.sceneLimit)][(startX >> 9)].length)) {
						return;
					}
				} else if (4 == ArrayIterator.typeCount * -1860881523) {
					startX = (int) coordinates.x;
					startY = (int) coordinates.y;
				} else {
					startX = FlatTileRenderer.cameraX * -958954655;
					startY = ObjectDefinition3.hitCount * 305017743;
				}
				// A start tile with bit 0x4 set queues a walk there at once, with 0 as queueWalk's
				// second argument instead of the 1 used below.
				if (0 != (collisionMap.flags[(1926870089 * SlotTrigger.sceneLimit)][(startX >> 9)][(startY >> 9)] & 0x4)) {
					GameInit.queueWalk(objectCache.handle, 0, startX >> 9, startY >> 9, false, 640920038);
					return;
				}

				if (-1860881523 * ArrayIterator.typeCount == 6)
				{
					Coordinates coordinates2 = MapScene.sharedBuffer.getSubject(-321268184).getLocation((byte) 99);
					// The subject's position is turned into tiles, made relative to the base tile
					// and bounds-checked in the same way as the start.
					destX = ((int) coordinates2.x >> 9) - tile.x * 961465569;
					destY = ((int) coordinates2.y >> 9) - -173815201 * tile.y;
					if ((destX < 0) || (destY < 0)
							|| (destX >= collisionMap.flags[(1926870089 * SlotTrigger.sceneLimit)].length)
							|| (destY >= collisionMap.flags[(1926870089 * SlotTrigger.sceneLimit)][destX].length)) {
						return;
					}
				} else {
					// Outside mode 6 the destination comes from the lastStatus and instanceCount
					// products, shifted to tiles without subtracting the base tile.
					destX = -639218145 * ClientSync.lastStatus >> 9;
					destY = -1246131271 * Priority.instanceCount >> 9;
				}
				// From here startYt holds the start tile's X and startY its Y.
				int startYt = startX >> 9;
				startY = startY >> 9;
				// A blocked destination ends the pass; it queues a walk there only if the
				// ScaledGrid.lastValue product is at least the height HeightCalc gives at the
				// destination's raw coordinates on level 3.
				if (collisionMap.isBlockedAt(destX, destY, (byte) 71)) {
					int height = HeightCalc.getHeight(-639218145 * ClientSync.lastStatus, Priority.instanceCount * -1246131271, 3,
							-759833206);
					if (ScaledGrid.lastValue * 950408709 >= height) {
						GameInit.queueWalk(objectCache.handle, 1, destX, destY, false, 109817966);
					}
					return;
				}
				// Tracing runs only while the loadCount product is under 2560; otherwise nothing
				// is queued.
				if (CompassMarker.loadCount * -499166573 < 2560) {
					// Absolute tile distances; the line is traced from the destination back toward
					// the start, so destX and destY are the coordinates that move.
					int deltaX = startYt > destX ? startYt - destX : destX - startYt;
					int deltaY = startY > destY ? startY - destY : destY - startY;
					if (((deltaX != 0) || (deltaY != 0)) && (deltaX > -client.world.getSizeX((short) 19235))
							&& (deltaX < client.world.getSizeX((short) 5566)) && (deltaY > -client.world.getSizeY(1668440035))
							&& (deltaY < client.world.getSizeY(1184435117))) {
						// X-major case: destX steps one tile per pass toward startYt while destY
						// follows a 16.16 fixed-point error that starts at one half for rounding;
						// deltaX 4 and deltaY 2 give stepY 32768, so destY moves on the 1st and
						// 3rd steps. deltaX > deltaY >= 0 here, so the division cannot be by zero.
						if (deltaX > deltaY) {
							int stepY = deltaY * 65536 / deltaX;
							int errorY = 32768;
							while (startYt != destX) {
								if (destX < startYt) {
									destX++;
								} else if (destX > startYt) {
									destX--;
								}
								// Each step checks the new tile and then its two neighbours across
								// the line, queuing a walk at the first one with bit 0x4; the
								// length and > 0 tests keep the neighbour reads inside the grid.
								if (0 != (collisionMap.flags[(1926870089 * SlotTrigger.sceneLimit)][destX][destY] & 0x4)) {
									GameInit.queueWalk(objectCache.handle, 1, destX, destY, false, 1615506803);
									return;
								}
								if ((destY + 1 < collisionMap.flags[(1926870089 * SlotTrigger.sceneLimit)][destX].length)
										&& (0 != (collisionMap.flags[(1926870089 * SlotTrigger.sceneLimit)][destX][(destY + 1)] & 0x4))) {
									GameInit.queueWalk(objectCache.handle, 1, destX, destY + 1, false, 1952947628);
									return;
								}
								if ((destY > 0) && (0 != (collisionMap.flags[(1926870089 * SlotTrigger.sceneLimit)][destX][(destY - 1)] & 0x4))) {
									GameInit.queueWalk(objectCache.handle, 1, destX, destY - 1, false, 1619473231);
									return;
								}
								// Once the error reaches a whole tile, destY moves one toward
								// startY, and only the neighbour further along that direction is
								// checked again.
								errorY += stepY;
								if (errorY >= 65536) {
									errorY -= 65536;
									if (destY < startY) {
										destY++;
										if ((destY + 1 < collisionMap.flags[(1926870089 * SlotTrigger.sceneLimit)][destX].length)
												&& (0 != (collisionMap.flags[(1926870089 * SlotTrigger.sceneLimit)][destX][(destY + 1)] & 0x4))) {
											GameInit.queueWalk(objectCache.handle, 1, destX, destY + 1, false, 1767512860);
											return;
										}
									} else if (destY > startY) {
										destY--;
										if ((destY > 0) && (0 != (collisionMap.flags[(1926870089 * SlotTrigger.sceneLimit)][destX][(destY - 1)] & 0x4))) {
											GameInit.queueWalk(objectCache.handle, 1, destX, destY - 1, false, 1764081134);
											return;
										}
									}
								}
							}
						} else {
							// Y-major mirror of the branch above, also taken when deltaX equals
							// deltaY; deltaY is at least 1 here, so the division is safe.
							int stepX = deltaX * 65536 / deltaY;
							int errorX = 32768;
							// If the scan reaches the start row without meeting bit 0x4, the pass
							// ends with nothing queued; the X-major loop above ends the same way.
							while (startY != destY) {
								if (destY < startY) {
									destY++;
								} else if (destY > startY) {
									destY--;
								}
								if (0 != (collisionMap.flags[(1926870089 * SlotTrigger.sceneLimit)][destX][destY] & 0x4)) {
									GameInit.queueWalk(objectCache.handle, 1, destX, destY, false, 869209236);
									return;
								}
								if ((destX + 1 < collisionMap.flags[(1926870089 * SlotTrigger.sceneLimit)].length)
										&& (0 != (collisionMap.flags[(1926870089 * SlotTrigger.sceneLimit)][(destX + 1)][destY] & 0x4))) {
									GameInit.queueWalk(objectCache.handle, 1, destX + 1, destY, false, 1067487010);
									return;
								}
								if ((destX > 0) && (0 != (collisionMap.flags[(1926870089 * SlotTrigger.sceneLimit)][(destX - 1)][destY] & 0x4))) {
									GameInit.queueWalk(objectCache.handle, 1, destX - 1, destY, false, 247094427);
									return;
								}
								errorX += stepX;
								if (errorX >= 65536) {
									errorX -= 65536;
									if (destX < startYt) {
										destX++;
										if ((destX + 1 < collisionMap.flags[(1926870089 * SlotTrigger.sceneLimit)].length)
												&& (0 != (collisionMap.flags[(1926870089 * SlotTrigger.sceneLimit)][(destX + 1)][destY] & 0x4))) {
											GameInit.queueWalk(objectCache.handle, 1, destX + 1, destY, false, 996808065);
											return;
										}
									} else if (destX > startYt) {
										destX--;
										if ((destX > 0) && (0 != (collisionMap.flags[(1926870089 * SlotTrigger.sceneLimit)][(destX - 1)][destY] & 0x4))) {
											GameInit.queueWalk(objectCache.handle, 1, destX - 1, destY, false, -20149371);
											return;
										}
									}
								}
							}
						}
					} else

					if (6 != -1860881523 * ArrayIterator.typeCount) {
						// When both distances are zero or one reaches the world size, any mode but
						// 6 reports the destination, start and base tiles, each pair joined by
						// Config.separator, with a fresh RuntimeException and without throwing.
						VarType.reportError(
								new StringBuilder().append(destX).append(Config.separator).append(destY).append(" ")
										.append(startYt).append(Config.separator).append(startY).append(" ")
										.append(961465569 * tile.x).append(Config.separator).append(-173815201 * tile.y)
										.toString(),
								new RuntimeException(), 1907756567);
					}
				}
			} else {
				// Fallback: queues a walk at the raw lastStatus/instanceCount tile only when the
				// height there, on the sceneLimit level, minus the ScaledGrid product is under
				// 3200 and that tile has bit 0x4.
				if (HeightCalc.getHeight(ClientSync.lastStatus * -639218145, Priority.instanceCount * -1246131271,
						1926870089 * SlotTrigger.sceneLimit, -759833206) - ScaledGrid.lastValue * 950408709 < 3200
						&& (0 != (collisionMap.flags[(1926870089 * SlotTrigger.sceneLimit)][(ClientSync.lastStatus * -639218145 >> 9)][(-1246131271 * Priority.instanceCount >> 9)] & 0x4))) {
					GameInit.queueWalk(objectCache.handle, 1, ClientSync.lastStatus * -639218145 >> 9,
							Priority.instanceCount * -1246131271 >> 9, false, 473113122);
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aqx.iu(" + ')');
		}
	}

	// Packet-field reads under the names the packet handler (ScriptOpcodeHandler) calls. The letters carry
	// no meaning of their own; each is a one-line delegate to the transform PacketBuffer already holds.
	// Widths were chosen so that every fixed-size handler's byte count matches a numbered PacketType size
	// (120 of 123 match; with other widths at most 117): readShort(short) and readShortA are 4 bytes (the
	// xtea keys, widget ids and packed tiles they carry are ints; PlayerSync reads its int with the same
	// (short) 16385 dummy through readIntMixed), readByteA 2 bytes (compared with 65535), the rest as named.
	// Choice, for the server stand-in to share:
	//   readShort(short) = readIntMixed    readShortA = readIntLE              readShortB = readUnsignedShortLEByteOffset
	//   readShortC = readUnsignedShortAlt readShortD = readSignedShortLE      readShortE = readSignedShortOffset
	//   readByteA = readUnsignedShortByteOffset readByteB = readByteComplementUnsigned readByteC = readNegatedUnsignedByte
	//   readByteD = readByteSub128        readUnsignedByteB = readUnsignedByteSub128 (same -1220398584 dummy as ScriptOpcodes)
	//   readPackedInt = readSignedShortBE (the projectile's target index, as in ScriptOpcodes.handleEvent)
	//   readShortUnsigned = readUnsignedShort, readShortUnsignedAlt = readUnsignedShortAlt, readBit = one byte == 1
	//   writeHeader = writeByteComplement128 (same -1623238539 dummy), writeIntValue = writeIntLE (same 65535 dummy)
	public int readShort(short dummy) { return this.readIntMixed(dummy); }
	public int readShortA(int dummy) { return this.readIntLE(dummy); }
	public int readShortB(int dummy) { return this.readUnsignedShortLEByteOffset(dummy); }
	public int readShortC(short dummy) { return this.readUnsignedShortAlt(dummy); }
	public int readShortD(byte dummy) { return this.readSignedShortLE(dummy); }
	public int readShortE(int dummy) { return this.readSignedShortOffset(dummy); }
	public int readByteA(byte dummy) { return this.readUnsignedShortByteOffset(dummy); }
	public int readByteB(byte dummy) { return this.readByteComplementUnsigned(dummy); }
	public int readByteC(int dummy) { return this.readNegatedUnsignedByte(dummy); }
	public int readByteD(byte dummy) { return this.readByteSub128(dummy); }
	/**
	 * The (byte) cast matches readUnsignedByteSub128's byte parameter; the int only carries the
	 * dummy across.
	 */
	public int readUnsignedByteB(int dummy) { return this.readUnsignedByteSub128((byte) dummy); }
	public int readPackedInt(int dummy) { return this.readSignedShortBE(dummy); }
	public int readShortUnsigned(int dummy) { return this.readUnsignedShort(dummy); }
	public int readShortUnsignedAlt(short dummy) { return this.readUnsignedShortAlt(dummy); }
	/**
	 * True only for a byte of exactly 1, so 0, 2 and any other value give false; the (byte) cast
	 * matters, because an int argument would bind to readUnsignedByte(int) below, which reads the
	 * sub-128 form.
	 */
	public boolean readBit(int dummy) { return this.readUnsignedByte((byte) dummy) == 1; }
	public void writeHeader(int value, int dummy) { this.writeByteComplement128(value, dummy); }
	public void writeIntValue(int value, int dummy) { this.writeIntLE(value, dummy); }
	/**
	 * The (short) cast sends the call to the short overload; without it the call would bind to
	 * this method itself and recurse until the stack overflows.
	 */
	public int readUnsignedShortAlt(int dummy) { return this.readUnsignedShortAlt((short) dummy); }

	// SystemInfo.readOptionalPacket's presence byte (1 = present); read plain, as no
	// site shows a transform for it.
	public int readFlag(byte dummy) { return this.readUnsignedByte(dummy); }

	// CacheIterator.decodePlayerUpdate (a copy of PlayerSync's update-mask decoder) reads under these
	// names; each site matches PlayerSync's read at the same position: readUnsignedByte(int) =
	// readUnsignedByteSub128 (all seven sites), readIntReversed((short) 16385) = readIntMixed (same dummy as readShort).
	public int readUnsignedByte(int dummy) { return this.readUnsignedByteSub128((byte) dummy); }
	public int readIntReversed(short dummy) { return this.readIntMixed(dummy); }
	// IntTag.sendPlayerAction's kind42 packet (size 11 = short + short + byte + shortLE + intLE), so
	// writeShortOffset4 writes 2 bytes; by its name it is writeShortOffset128.
	public void writeShortOffset4(int value, int dummy) { this.writeShortOffset128(value, dummy); }
	// Tier3.sendStringPacket's name for writeCStringChecked (same -1936289654 dummy; the length-plus-one
	// byte before it, as MessageDispatcher writes it).
	public void writeStringRaw(String text, int dummy) { this.writeCStringChecked(text, dummy); }
	// EntityRenderer.applyStyle (ru.kw) fills the 8-byte component-option requests (Category2.STYLE_UPDATE_n,
	// size 8 = short + short + int, StyleUtil's layout): setFirst/setSecond write 2 plain bytes each, setThird 4.
	public void setFirst(int value, int dummy) { this.writeShort(value, (byte) 0); }
	/**
	 * The dummy is not passed on: writeShort always gets (byte) 0 here and writeInt gets 0 in
	 * setThird.
	 */
	public void setSecond(int value, int dummy) { this.writeShort(value, (byte) 0); }
	public void setThird(int value, int dummy) { this.writeInt(value, 0); }
	// GameLoop's GC report writes its request id with writeIntAlt(int, int dummy): the int transform with an
	// int dummy that no other name takes (writeIntValue is writeIntLE), writeIntInverseMiddleEndian (protocol choice).
	public void writeIntAlt(int value, int dummy) { this.writeIntInverseMiddleEndian(value, dummy); }
	// GameLoop's position request; the int writer with a byte dummy, writeIntMiddleEndian, as
	// readIntReversed reads with readIntMixed (protocol choice).
	public void writeIntReversed(int value, byte dummy) { this.writeIntMiddleEndian(value, dummy); }
}

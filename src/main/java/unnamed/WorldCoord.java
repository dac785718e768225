/*
 * A level plus three tile coordinates, with a small static pool of reusable instances, packed-int
 * unpacking, buffer serialization and a debug string. Fields are stored multiplied by fixed
 * constants: setters and constructors apply one constant per field, readers another, and copies
 * move stored values unchanged. The static factories lock on the pool array, reuse the top pooled
 * instance when poolCount is above zero, and otherwise allocate. The buffer readers and
 * writeFields share one order, a byte level then three ints x, y, z, so a written coord reads back
 * whole.
 */
package unnamed;

public class WorldCoord extends LinkedNode implements RecordValue {

	public int level;

	public int tileX;

	public int tileY;

	public int tileZ;

	static int poolCount;

	/**
	 * Guarded by locking on this array itself; the slots below poolCount hold the reusable
	 * instances, and the highest is handed out first.
	 */
	static WorldCoord[] pool;

	static {
		poolCount = 0;
		pool = new WorldCoord[0];
	}

	public WorldCoord() {
		try {
			// The no-arg constructor and the -1 packed form share this stored level, while the
			// tile fields stay zero.
			level = 1247374731;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ajj.<init>(").append(')').toString());
		}
	}

	WorldCoord(WorldCoord other) {
		try {
			this.level = 1 * other.level;
			this.tileX = 1 * other.tileX;
			this.tileY = other.tileY * 1;
			this.tileZ = 1 * other.tileZ;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ajj.<init>(").append(')').toString());
		}
	}

	WorldCoord(int packed, boolean adjust) {
		try {
			if (-1 == packed) {
				level = 1247374731;
			}
			else {
				// Unpacks bits 28-29 as level, bits 14-27 as x and bits 0-13 as z, with x and z
				// shifted left 9 (times 512); y is always 0. Example: packed = (1 << 28) | (3 <<
				// 14) | 5 unpacks to level 1, x 1536 and z 2560 before they are stored.
				level = -1247374731 * (packed >> 28 & 3);
				tileX = -1365751333 * ((packed >> 14 & 16383) << 9);
				tileY = 0;
				tileZ = -1865403123 * ((packed & 16383) << 9);
				if (adjust) {
					// With adjust set, fixed offsets come off the stored x and z; the level is
					// untouched.
					this.tileX -= 1739990272;
					this.tileZ -= 801829632;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ajj.<init>(").append(')').toString());
		}
	}

	public static WorldCoord fromPoolAlt(int plane, int x, int y, int z) {
		synchronized(pool) {
			// A count of 0 leaves nothing to reuse, so a fresh instance is built. Otherwise the
			// count drops first, and the slot at the new count is reset and returned; that
			// instance stays referenced by the array.
			if(0 == poolCount * 817159537) {
				return new WorldCoord(plane, x, y, z);
			} else {
				pool[(poolCount -= 1748648849) * 817159537].setAll(plane, x, y, z, -302529576);
				return pool[poolCount * 817159537];
			}
		}
	}

	public static WorldCoord fromPacked(int packed, boolean adjust) {
		synchronized(pool) {
			if(poolCount * 817159537 == 0) {
				return new WorldCoord(packed, adjust);
			} else {
				// unpackPacked on -1 resets only the level, so a reused instance keeps its
				// previous x, y and z.
				pool[(poolCount -= 1748648849) * 817159537].unpackPacked(packed, adjust, -2096032325);
				return pool[817159537 * poolCount];
			}
		}
	}

	public static WorldCoord fromPackedAlt(int packed, boolean adjust) {
		synchronized(pool) {
			if(poolCount * 817159537 == 0) {
				return new WorldCoord(packed, adjust);
			} else {
				pool[(poolCount -= 1748648849) * 817159537].unpackPacked(packed, adjust, -2141118501);
				return pool[817159537 * poolCount];
			}
		}
	}

	public static WorldCoord copyOf(WorldCoord other) {
		synchronized(pool) {
			if(0 == poolCount * 817159537) {
				return new WorldCoord(other);
			} else {
				// copyFields overwrites all four fields, so no state from the instance's earlier
				// use survives.
				pool[(poolCount -= 1748648849) * 817159537].copyFields(other, (byte) -11);
				return pool[817159537 * poolCount];
			}
		}
	}

	public void readHeader(PacketBuffer buffer) {
		// Reads the same layout writeFields produces: one unsigned byte for level, then three ints
		// for x, y and z.
		level = buffer.readUnsignedByte((byte) 44) * -1247374731;
		tileX = buffer.readInt(-104432511) * -1365751333;
		tileY = buffer.readInt(470795302) * -1847672609;
		tileZ = buffer.readInt(53214631) * -1865403123;
	}

	@Override
	public void writeValue(PacketBuffer buffer, short dummy) {
		try {
			// Reads the same four fields from the buffer as readHeader and readTail do.
			level = buffer.readUnsignedByte((byte) 6) * -1247374731;
			tileX = buffer.readInt(-1490579335) * -1365751333;
			tileY = buffer.readInt(76064282) * -1847672609;
			tileZ = buffer.readInt(-554460774) * -1865403123;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ajj.p(").append(')').toString());
		}
	}

	public void readTail(PacketBuffer buffer) {
		level = buffer.readUnsignedByte((byte) 93) * -1247374731;
		tileX = buffer.readInt(-1871759043) * -1365751333;
		tileY = buffer.readInt(-1574689652) * -1847672609;
		tileZ = buffer.readInt(-405069361) * -1865403123;
	}

	void writeFields(PacketBuffer buffer, int dummy) {
		try {
			// The field order here must match the readers: level, x, y, z.
			buffer.writeByte(level * 1627467229, (byte) 18);
			buffer.writeInt(124815955 * tileX, 2130649013);
			buffer.writeInt(1385495327 * tileY, 2060821525);
			buffer.writeInt(-1852661307 * tileZ, 2066788069);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ajj.r(").append(')').toString());
		}
	}

	public void readEntries(PacketBuffer buffer) {
		// Both readEntries and readValue write the coord to the buffer through writeFields.
		writeFields(buffer, 621446346);
	}

	@Override
	public void readValue(PacketBuffer buffer, int dummy) {
		try {
			writeFields(buffer, 1533907553);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ajj.n(").append(')').toString());
		}
	}

	@Override
	public String toString() {
		try {
			// The split shows x and z three ways: shifted right 15 for the coarse part, bits 9-14
			// for the middle and the low 9 bits, printed x then z at each step. Example: x =
			// 3*32768 + 5*512 + 7 = 100871 contributes 3, 5 and 7.
			return "Level: " + 1627467229 * level + " Coord: " + 124815955 * tileX + "," + tileY * 1385495327 + "," + tileZ * -1852661307 + " Coord Split: " + (tileX * 124815955 >> 15) + "," + (tileZ * -1852661307 >> 15) + "," + (tileX * 124815955 >> 9 & 63) + "," + (tileZ * -1852661307 >> 9 & 63) + "," + (tileX * 124815955 & 511) + "," + (tileZ * -1852661307 & 511);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ajj.toString(").append(')').toString());
		}
	}

	public int getLength() {
		// The result comes from ComponentListener and does not depend on this instance's fields.
		return ComponentListener.getMaxSlots(2095766426);
	}

	@Override
	public int getOffset(int dummy) {
		try {
			return ComponentListener.getMaxSlots(1605075126);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ajj.t(").append(')').toString());
		}
	}

	void setCoords(int plane, int x, int y, int z) {
		// Each argument is stored multiplied by its field's write constant, the same constants the
		// four-int constructor and setAll use.
		level = plane * -1247374731;
		tileX = x * -1365751333;
		tileY = -1847672609 * y;
		tileZ = z * -1865403123;
	}

	void copyFields(WorldCoord other, byte dummy) {
		try {
			// Multiplying by 1 leaves stored values as they are, so the copy needs no re-encoding.
			level = 1 * other.level;
			tileX = other.tileX * 1;
			tileY = 1 * other.tileY;
			tileZ = other.tileZ * 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ajj.a(").append(')').toString());
		}
	}

	/**
	 * Same unpacking as unpackPacked, including leaving x, y and z alone when packed is -1.
	 */
	void unpackLevelA(int packed, boolean adjust) {
		if (-1 == packed) {
			level = 1247374731;
		} else {
			level = -1247374731 * (packed >> 28 & 3);
			tileX = -1365751333 * ((packed >> 14 & 16383) << 9);
			tileY = 0;
			tileZ = -1865403123 * ((packed & 16383) << 9);
			if (adjust) {
				this.tileX -= 1739990272;
				this.tileZ -= 801829632;
			}
		}
	}

	void unpackLevelB(int packed, boolean adjust) {
		if (-1 == packed) {
			level = 1247374731;
		} else {
			level = -1247374731 * (packed >> 28 & 3);
			tileX = -1365751333 * ((packed >> 14 & 16383) << 9);
			tileY = 0;
			tileZ = -1865403123 * ((packed & 16383) << 9);
			if (adjust) {
				this.tileX -= 1739990272;
				this.tileZ -= 801829632;
			}
		}
	}

	void unpackLevelC(int packed, boolean adjust) {
		if (-1 == packed) {
			level = 1247374731;
		} else {
			level = -1247374731 * (packed >> 28 & 3);
			tileX = -1365751333 * ((packed >> 14 & 16383) << 9);
			tileY = 0;
			tileZ = -1865403123 * ((packed & 16383) << 9);
			if (adjust) {
				this.tileX -= 1739990272;
				this.tileZ -= 801829632;
			}
		}
	}

	void unpackLevelD(int packed, boolean adjust) {
		if (-1 == packed) {
			level = 1247374731;
		} else {
			level = -1247374731 * (packed >> 28 & 3);
			tileX = -1365751333 * ((packed >> 14 & 16383) << 9);
			tileY = 0;
			tileZ = -1865403123 * ((packed & 16383) << 9);
			if (adjust) {
				this.tileX -= 1739990272;
				this.tileZ -= 801829632;
			}
		}
	}

	void setAll(int plane, int x, int y, int z, int dummy) {
		try {
			level = plane * -1247374731;
			tileX = x * -1365751333;
			tileY = -1847672609 * y;
			tileZ = z * -1865403123;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ajj.h(").append(')').toString());
		}
	}

	public String toDebugString() {
		return "Level: " + 1627467229 * level + " Coord: " + 124815955 * tileX + "," + tileY * 1385495327 + "," + tileZ * -1852661307 + " Coord Split: " + (tileX * 124815955 >> 15) + "," + (tileZ * -1852661307 >> 15) + "," + (tileX * 124815955 >> 9 & 63) + "," + (tileZ * -1852661307 >> 9 & 63) + "," + (tileX * 124815955 & 511) + "," + (tileZ * -1852661307 & 511);
	}

	public String formatLevel() {
		return "Level: " + 1627467229 * level + " Coord: " + 124815955 * tileX + "," + tileY * 1385495327 + "," + tileZ * -1852661307 + " Coord Split: " + (tileX * 124815955 >> 15) + "," + (tileZ * -1852661307 >> 15) + "," + (tileX * 124815955 >> 9 & 63) + "," + (tileZ * -1852661307 >> 9 & 63) + "," + (tileX * 124815955 & 511) + "," + (tileZ * -1852661307 & 511);
	}

	public String describeCoords() {
		return "Level: " + 1627467229 * level + " Coord: " + 124815955 * tileX + "," + tileY * 1385495327 + "," + tileZ * -1852661307 + " Coord Split: " + (tileX * 124815955 >> 15) + "," + (tileZ * -1852661307 >> 15) + "," + (tileX * 124815955 >> 9 & 63) + "," + (tileZ * -1852661307 >> 9 & 63) + "," + (tileX * 124815955 & 511) + "," + (tileZ * -1852661307 & 511);
	}

	public String summarize() {
		return "Level: " + 1627467229 * level + " Coord: " + 124815955 * tileX + "," + tileY * 1385495327 + "," + tileZ * -1852661307 + " Coord Split: " + (tileX * 124815955 >> 15) + "," + (tileZ * -1852661307 >> 15) + "," + (tileX * 124815955 >> 9 & 63) + "," + (tileZ * -1852661307 >> 9 & 63) + "," + (tileX * 124815955 & 511) + "," + (tileZ * -1852661307 & 511);
	}

	void copyFromOther(WorldCoord other) {
		level = 1 * other.level;
		tileX = other.tileX * 1;
		tileY = 1 * other.tileY;
		tileZ = other.tileZ * 1;
	}

	void unpackPacked(int packed, boolean adjust, int dummy) {
		try {
			if (-1 == packed) {
				level = 1247374731;
			} else {
				this.level = -1247374731 * (packed >> 28 & 3);
				this.tileX = -1365751333 * ((packed >> 14 & 16383) << 9);
				this.tileY = 0;
				this.tileZ = -1865403123 * ((packed & 16383) << 9);
				if (adjust) {
					this.tileX -= 1739990272;
					this.tileZ -= 801829632;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ajj.u(").append(')').toString());
		}
	}

	public WorldCoord(int plane, int x, int y, int z) {
		try {
			level = plane * -1247374731;
			tileX = x * -1365751333;
			tileY = y * -1847672609;
			tileZ = z * -1865403123;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ajj.<init>(").append(')').toString());
		}
	}

	public Coordinates asPoint() {
		// The level is dropped; only x, y and z reach the Coordinates, each read back through its
		// field's constant.
		return new Coordinates(tileX * 124815955, tileY * 1385495327, tileZ * -1852661307);
	}

	public Coordinates toPoint(int dummy) {
		try {
			return new Coordinates(tileX * 124815955, tileY * 1385495327, tileZ * -1852661307);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ajj.y(").append(')').toString());
		}
	}

	// Npc's name for toPoint.
	public Coordinates toCoordinates(int dummy) { return toPoint(dummy); }
	/**
	 * Another name for toPoint, returning the same fresh Coordinates.
	 */
	public Coordinates getPosition(int dummy) { return toPoint(dummy); }

	public Coordinates asPointCopy() {
		return new Coordinates(tileX * 124815955, tileY * 1385495327, tileZ * -1852661307);
	}

	public Coordinates asPointAlt() {
		return new Coordinates(tileX * 124815955, tileY * 1385495327, tileZ * -1852661307);
	}
}

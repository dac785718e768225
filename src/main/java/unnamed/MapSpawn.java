/*
 * Holds one decoded spawn record: an Alignment, a Placement2 and seven ints, read in a fixed order
 * from a PacketBuffer. Both decoders read the identical layout and pass it straight to the
 * constructor. The class also hosts static helpers that reset per-player sync arrays, push a flag
 * onto a script stack and report a state code.
 */
package unnamed;

public class MapSpawn implements CodeLookup {

	public final Alignment category;

	public final Placement2 placement;

	public final int originX;

	public final int originY;

	public final int width;

	public final int height;

	public final int tileX;

	public final int tileY;

	public final int rotation;

	/**
	 * Each int field keeps the argument times its own constant, so reading a field on its own does
	 * not give back the decoded value.
	 */
	MapSpawn(Alignment category, Placement2 placement, int originX, int originY, int width, int height, int tileX, int tileY, int rotation) {
		this.category = category;
		this.placement = placement;
		this.originX = originX * 1840955263;
		this.originY = 1131377735 * originY;
		this.width = width * 863408403;
		this.height = height * 1259033753;
		this.tileX = tileX * -266303281;
		this.tileY = tileY * 1769144383;
		this.rotation = rotation * 1830846481;
	}

	@Override
	public Orientation2 resolveState(int dummy) {
		return null;
	}

	@Override
	public Orientation2 getState() {
		return null;
	}

	static MapSpawn decodeSpawn(PacketBuffer buffer) {
		// The first two unsigned bytes index the ordered kind arrays, and with three Alignment
		// entries a byte of 3 or more throws an index exception. The rest of the layout is two
		// signed shorts, two unsigned shorts, a signed short, a nullable smart and a four-byte
		// int.
		Alignment category = Alignment.allAlignments()[buffer.readUnsignedByte((byte) 123)];
		Placement2 placement = BaseEntry.getKinds((byte) 93)[buffer.readUnsignedByte((byte) 127)];
		int originX = buffer.readSignedShortBE(-1611033203);
		int originY = buffer.readSignedShortBE(1830084639);
		int width = buffer.readUnsignedShort(-1507663766);
		int height = buffer.readUnsignedShort(605631629);
		int tileX = buffer.readSignedShortBE(1791759669);
		int tileY = buffer.readSmartNullable((short) -21980);
		int rotation = buffer.readInt(-169076554);
		return new MapSpawn(category, placement, originX, originY, width, height, tileX, tileY, rotation);
	}

	static MapSpawn decodeSpawnLegacy(PacketBuffer buffer) {
		Alignment category = Alignment.allAlignments()[buffer.readUnsignedByte((byte) 106)];
		Placement2 placement = BaseEntry.getKinds((byte) 111)[buffer.readUnsignedByte((byte) 58)];
		int originX = buffer.readSignedShortBE(1174108974);
		int originY = buffer.readSignedShortBE(729504178);
		int width = buffer.readUnsignedShort(-903553907);
		int height = buffer.readUnsignedShort(-525810554);
		int tileX = buffer.readSignedShortBE(-504140078);
		int tileY = buffer.readSmartNullable((short) 6153);
		int rotation = buffer.readInt(-136764056);
		return new MapSpawn(category, placement, originX, originY, width, height, tileX, tileY, rotation);
	}

	static void clearCache(int dummy) {
		try {
			PlayerSync.localCount = 0;

			// Clears the same 2048 slots in four parallel arrays, so each array must hold at least
			// 2048 entries. stepDirections gets a value derived from ColorText.p.id instead of
			// zero.
			for (int index = 0; index < 2048; ++index) {
				PlayerSync.appearanceBlobs[index] = null;
				PlayerSync.cachedBlobs[index] = null;
				PlayerSync.stepDirections[index] = (byte) (ColorText.p.id * 2076868623);
				PlayerSync.npcSnapshots[index] = null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mh.l(" + ')');
		}
	}

	static final void pushLoggedIn(ScriptContext2 state, short unused) {
		try {
			// Pushes 1 when ObserverList.activeConfig is set and 0 otherwise.
			state.intStack[((state.intSp += 1239022665) * 717927929) - 1] = null != ObserverList.activeConfig ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mh.abt(" + ')');
		}
	}

	public static int getPlayerIdCode(int dummy) {
		try {
			// Outside streaming the result is 0; only while streaming is the scaled indicatorState
			// returned.
			if (!ConfigDefinition.isStreaming((byte) -77)) {
				return 0;
			} else {
				return 1855854259 * Resources.indicatorState;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mh.o(" + ')');
		}
	}
}

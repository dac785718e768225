/*
 * Holds one definition decoded from a PacketBuffer, plus static script and packet helpers that
 * never touch its instance fields. The five decoders decode, read, readFrom, load and parse read
 * one byte layout in one order: a scale code, a flags int, a packed rotation byte, a postID mask
 * whose bits pull in extra values that are read and dropped, three type ids resolved through
 * KeyPair.findById, an optional primary index, a variant mask, and an optional block that a marker
 * byte of 1 opens. The constructor must run first, because fields the layout marks optional keep
 * the defaults it sets. The static helpers move values on a ScriptContext2's int and object
 * stacks, copy template data into a SceneObjectDef, reuse pooled WorldCoord objects and build an
 * encrypted text packet.
 */
package unnamed;

public class EntityDefinition {
	
	public static MenuWidget sharedCache;
	
	public static final int KIND_9 = 9;

	public static final byte KIND_ZERO = 0;

	public static final int MODE_ZERO = 0;

	public static final byte MODE_ONE = 1;

	public static final int SLOT_3B = 3;

	public static final int SLOT_2 = 2;

	public static final int SLOT_4 = 4;

	public static final int SLOT_11 = 11;

	static final int SLOT_3 = 3;

	public static final int SLOT_5 = 5;

	public static final int SLOT_13 = 13;

	public static final int SLOT_6 = 6;

	public static final int SLOT_7 = 7;

	public static final int SLOT_8 = 8;

	public static final int SLOT_16 = 16;

	/**
	 * load tests its masks through FLAG_AB, FLAG_B, BIT_2 and BIT_16 to BIT_512, while the other
	 * four decoders write the same values as literals, so editing one of these constants changes
	 * load alone and the decoders would stop agreeing on the format.
	 */
	static final int FLAG_B = 1;

	static final int FLAG_E = 1;

	public static final int FLAG_AB = 1;

	static final int BIT_128 = 128;

	static final int BIT_256 = 256;

	static final int BIT_1 = 1;

	static final int BIT_2 = 2;

	static final int BIT_4 = 4;

	static final int BIT_16 = 16;

	static final int BIT_16B = 16;

	static final int BIT_32 = 32;

	static final int BIT_64 = 64;

	static final int BIT_512 = 512;

	static final int BIT_2B = 2;

	static final int BIT_NONE = 0;
	
	/**
	 * Bit 0 (mask 1) of the flags int that each decoder reads.
	 */
	public boolean hidden;
	
	/**
	 * Bit 4 (mask 0x10) of the same flags int.
	 */
	public boolean visibleFlag;
	
	/**
	 * variantA and variantB are overwritten only when bit 0 or bit 1 of the variant mask byte is
	 * set; otherwise they keep their earlier value, 0 on a fresh instance.
	 */
	public byte variantA = 0;
	
	public byte variantB = 0;
	
	public boolean animated;
	
	public boolean looping;
	
	public SlotType slotType;
	
	/**
	 * Read only when the decoded slotType is SlotType.ONE; otherwise it stays -1 from the
	 * constructor, or whatever an earlier decode on the same instance stored.
	 */
	public byte primaryIndex;
	
	public int packedId;
	
	/**
	 * rotationX takes the low three bits of the rotation byte and rotationY bits 3 to 5, so each
	 * lies in 0..7.
	 */
	public byte rotationX;
	
	public byte rotationY;
	
	/**
	 * Not set by the constructor; a scale code outside 0..4 leaves it unchanged, which on a fresh
	 * instance is Java's default 0.
	 */
	public int scale;
	
	/**
	 * ambientA through timeout are filled only inside the optional block and otherwise hold the
	 * constructor defaults, notably tintB = -1.
	 */
	public byte ambientA;
	
	public byte ambientB;
	
	public int lifetime;
	
	public byte secondaryFlag;
	
	public boolean locked;
	
	public byte tintA;
	
	public byte tintB;
	
	public byte tintC;
	
	public short timeout;

	/**
	 * Sets the defaults that the decoders' conditional branches leave in place; packedId and scale
	 * are not set here and start at 0.
	 */
	EntityDefinition() {
		try {
			this.hidden = false;
			this.visibleFlag = false;
			this.variantA = 0;
			this.variantB = 0;
			this.looping = false;
			this.slotType = SlotType.ZERO;
			this.primaryIndex = -1;
			this.rotationX = 0;
			this.rotationY = 0;
			this.ambientA = 0;
			this.ambientB = 0;
			this.lifetime = 0;
			this.secondaryFlag = 0;
			this.animated = false;
			this.locked = false;
			this.tintA = 0;
			this.tintB = -1;
			this.tintC = 0;
			this.timeout = 0;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "de.<init>(" + ')');
		}
	}

	/**
	 * Each read advances the buffer, so the steps below must stay in this exact order. Unlike
	 * read, readFrom, load and parse, this decoder catches RuntimeException and rethrows it
	 * through ErrorWrapper.wrap tagged "de.n()", so a short or malformed buffer surfaces with that
	 * tag.
	 */
	void decode(int id, PacketBuffer buffer, int unused) {
		try {
	
			packedId = id * 1761647117;
			int millis = buffer.readUnsignedByte((byte) 85);
			// Codes 0 to 4 pick a fixed value, each double the one before it (-73177280 times 2 is
			// -146354560); any other code skips every branch and leaves scale as it was.
			if (0 == millis) {
				scale = -73177280;
			} else if (1 == millis) {
				scale = -146354560;
			} else if (2 == millis) {
				scale = -292709120;
			} else if (3 == millis) {
				scale = -585418240;
			} else if (4 == millis) {
				scale = -1170836480;
			}
	
			int flagInt = buffer.readInt(-1718451211);
			this.hidden = 0 != (flagInt & 0x1);
			this.visibleFlag = (flagInt & 0x10) != 0;
	
			// Example: a rotation byte of 43 (binary 101011) gives rotationX 3 and rotationY 5. A
			// byte above 127 turns negative in the cast, but the arithmetic shift followed by & 7
			// still keeps exactly bits 3 to 5: 200 becomes -56, -56 >> 3 is -7, and -7 & 7 is 1,
			// the same as 200 >> 3 & 7.
			byte rotation = (byte) buffer.readUnsignedByte((byte) 118);
			rotationX = (byte) (rotation & 7);
			rotationY = (byte) (rotation >> 3 & 7);
	
			// Each of bits 4 to 9 of postID adds a value that is read and not stored; bit 4 adds
			// two floats and the others one int each. They must still be consumed in this order so
			// the bytes that follow line up.
			int postID = buffer.readInt(-1438839900);
			if (0 != (postID & 0x10)) {
				buffer.readFloat(-1554741889);
				buffer.readFloat(-1786294865);
			}
	
			if (0 != (postID & 0x20)) {
				buffer.readInt(-531774735);
			}
	
			if (0 != (postID & 0x40)) {
				buffer.readInt(-1165870248);
			}
	
			if (0 != (postID & 0x80)) {
				buffer.readInt(-1836827051);
			}
	
			if (0 != (postID & 0x100)) {
				buffer.readInt(706673840);
			}
	
			if (0 != (postID & 0x200)) {
				buffer.readInt(439154204);
			}
	
			// The first two type lookups are not stored, yet their bytes are consumed; only the
			// third is kept, cast to SlotType, and it decides whether a primary index byte
			// follows.
			looping = buffer.readUnsignedByte((byte) 8) == 1;
			KeyPair.findById(ModeType2.getTypes(151597127), buffer.readUnsignedByte((byte) 4), 869444095);
			KeyPair.findById(DisplayMode.getTypes(1069902205), buffer.readUnsignedByte((byte) 31), 1062861900);
			slotType = (SlotType) KeyPair.findById(SlotType.getTypes(-941331402), buffer.readUnsignedByte((byte) 68), 2075333714);
			if (SlotType.ONE == slotType) {
				primaryIndex = (byte) buffer.readUnsignedByte((byte) 42);
			}
	
			// millis is reused here as the variant mask, whose bit 0 gates variantA and bit 1
			// gates variantB.
			millis = buffer.readUnsignedByte((byte) 1);
			if (0 != (millis & 1)) {
				variantA = (byte) buffer.readUnsignedByte((byte) 42);
			}
	
			if (0 != (millis & 2)) {
				variantB = (byte) buffer.readUnsignedByte((byte) 62);
			}
	
			// Optional block: a marker of exactly 1 reads the fields below; any other marker
			// leaves them at their previous values. The byte read between tintC and secondaryFlag
			// is dropped, and it must stay because it keeps secondaryFlag and every later field
			// aligned.
			if (buffer.readUnsignedByte((byte) 98) == 1) {
				ambientA = (byte) buffer.readUnsignedByte((byte) 71);
				ambientB = (byte) buffer.readUnsignedByte((byte) 67);
				lifetime = buffer.readInt(-2106506542) * -636518659;
				tintC = (byte) buffer.readUnsignedByte((byte) 105);
				buffer.readUnsignedByte((byte) 92);
				secondaryFlag = (byte) buffer.readUnsignedByte((byte) 68);
				animated = buffer.readUnsignedByte((byte) 80) == 1;
				locked = buffer.readUnsignedByte((byte) 108) == 1;
				tintA = (byte) buffer.readUnsignedByte((byte) 69);
				tintB = (byte) buffer.readUnsignedByte((byte) 66);
				// The cast to short wraps values above 32767, so 40000 is stored as -25536.
				timeout = (short) buffer.readUnsignedShort(-1509445797);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "de.n(" + ')');
		}

	}

	/**
	 * Reads the same layout as decode in the same order, but has no try block, so a
	 * RuntimeException reaches the caller without the ErrorWrapper tag.
	 */
	void read(int id, PacketBuffer buffer) {
		packedId = id * 1761647117;
		int millis = buffer.readUnsignedByte((byte) 75);
		if (0 == millis) {
			scale = -73177280;
		} else if (1 == millis) {
			scale = -146354560;
		} else if (2 == millis) {
			scale = -292709120;
		} else if (3 == millis) {
			scale = -585418240;
		} else if (4 == millis) {
			scale = -1170836480;
		}

		int flagInt = buffer.readInt(-1358798930);
		hidden = 0 != (flagInt & 0x1);
		visibleFlag = (flagInt & 0x10) != 0;

		byte rotation = (byte) buffer.readUnsignedByte((byte) 6);
		rotationX = (byte) (rotation & 7);
		rotationY = (byte) (rotation >> 3 & 7);

		int postID = buffer.readInt(1179186050);
		if (0 != (postID & 0x10)) {
			buffer.readFloat(-1927459959);
			buffer.readFloat(-1998929932);
		}

		if (0 != (postID & 0x20)) {
			buffer.readInt(-58097628);
		}

		if (0 != (postID & 0x40)) {
			buffer.readInt(-1977787419);
		}

		if (0 != (postID & 0x80)) {
			buffer.readInt(-297807130);
		}

		if (0 != (postID & 0x100)) {
			buffer.readInt(-1479257461);
		}

		if (0 != (postID & 0x200)) {
			buffer.readInt(313048092);
		}

		looping = buffer.readUnsignedByte((byte) 10) == 1;
		KeyPair.findById(ModeType2.getTypes(-723186600), buffer.readUnsignedByte((byte) 5), 1453790223);
		KeyPair.findById(DisplayMode.getTypes(1351713034), buffer.readUnsignedByte((byte) 112), 1154444382);
		slotType = (SlotType) KeyPair.findById(SlotType.getTypes(196228022), buffer.readUnsignedByte((byte) 20), 1858758588);
		if (SlotType.ONE == slotType) {
			primaryIndex = (byte) buffer.readUnsignedByte((byte) 24);
		}

		millis = buffer.readUnsignedByte((byte) 125);
		if (0 != (millis & 1)) {
			variantA = (byte) buffer.readUnsignedByte((byte) 90);
		}

		if (0 != (millis & 2)) {
			variantB = (byte) buffer.readUnsignedByte((byte) 6);
		}

		if (buffer.readUnsignedByte((byte) 30) == 1) {
			ambientA = (byte) buffer.readUnsignedByte((byte) 57);
			ambientB = (byte) buffer.readUnsignedByte((byte) 42);
			lifetime = buffer.readInt(-1044406763) * -636518659;
			tintC = (byte) buffer.readUnsignedByte((byte) 115);
			buffer.readUnsignedByte((byte) 30);
			secondaryFlag = (byte) buffer.readUnsignedByte((byte) 28);
			animated = buffer.readUnsignedByte((byte) 101) == 1;
			locked = buffer.readUnsignedByte((byte) 54) == 1;
			tintA = (byte) buffer.readUnsignedByte((byte) 85);
			tintB = (byte) buffer.readUnsignedByte((byte) 75);
			timeout = (short) buffer.readUnsignedShort(743896793);
		}

	}

	/**
	 * Same layout and order as decode; exceptions propagate unwrapped.
	 */
	void readFrom(int id, PacketBuffer buffer) {
		packedId = id * 1761647117;
		int millis = buffer.readUnsignedByte((byte) 21);
		if (0 == millis) {
			scale = -73177280;
		} else if (1 == millis) {
			scale = -146354560;
		} else if (2 == millis) {
			scale = -292709120;
		} else if (3 == millis) {
			scale = -585418240;
		} else if (4 == millis) {
			scale = -1170836480;
		}

		int flagInt = buffer.readInt(-667711420);
		hidden = 0 != (flagInt & 0x1);
		visibleFlag = (flagInt & 0x10) != 0;

		byte rotation = (byte) buffer.readUnsignedByte((byte) 1);
		rotationX = (byte) (rotation & 7);
		rotationY = (byte) (rotation >> 3 & 7);

		int postID = buffer.readInt(4932295);
		if (0 != (postID & 0x10)) {
			buffer.readFloat(-1746394987);
			buffer.readFloat(-1454404373);
		}

		if (0 != (postID & 0x20)) {
			buffer.readInt(-1059491753);
		}

		if (0 != (postID & 0x40)) {
			buffer.readInt(-166644738);
		}

		if (0 != (postID & 0x80)) {
			buffer.readInt(-893452770);
		}

		if (0 != (postID & 0x100)) {
			buffer.readInt(110947405);
		}

		if (0 != (postID & 0x200)) {
			buffer.readInt(-34305072);
		}

		looping = buffer.readUnsignedByte((byte) 101) == 1;
		KeyPair.findById(ModeType2.getTypes(-449636905), buffer.readUnsignedByte((byte) 64), 997234458);
		KeyPair.findById(DisplayMode.getTypes(963031235), buffer.readUnsignedByte((byte) 61), 1176423085);
		slotType = (SlotType) KeyPair.findById(SlotType.getTypes(137199853), buffer.readUnsignedByte((byte) 58), 1751484829);
		if (SlotType.ONE == slotType) {
			primaryIndex = (byte) buffer.readUnsignedByte((byte) 97);
		}

		millis = buffer.readUnsignedByte((byte) 52);
		if (0 != (millis & 1)) {
			variantA = (byte) buffer.readUnsignedByte((byte) 74);
		}

		if (0 != (millis & 2)) {
			variantB = (byte) buffer.readUnsignedByte((byte) 121);
		}

		if (buffer.readUnsignedByte((byte) 67) == 1) {
			ambientA = (byte) buffer.readUnsignedByte((byte) 115);
			ambientB = (byte) buffer.readUnsignedByte((byte) 124);
			lifetime = buffer.readInt(-39540772) * -636518659;
			tintC = (byte) buffer.readUnsignedByte((byte) 104);
			buffer.readUnsignedByte((byte) 21);
			secondaryFlag = (byte) buffer.readUnsignedByte((byte) 12);
			animated = buffer.readUnsignedByte((byte) 4) == 1;
			locked = buffer.readUnsignedByte((byte) 63) == 1;
			tintA = (byte) buffer.readUnsignedByte((byte) 13);
			tintB = (byte) buffer.readUnsignedByte((byte) 8);
			timeout = (short) buffer.readUnsignedShort(-1942699238);
		}

	}

	/**
	 * Same layout as decode, written with the named mask constants; a change here must be mirrored
	 * in the four other decoders to keep them reading the same format.
	 */
	void load(int id, PacketBuffer buffer) {
		packedId = id * 1761647117;		
		int widthMask = buffer.readUnsignedByte((byte) 116);
		if (0 == widthMask) { scale = -73177280; } 
		else if (1 == widthMask) { scale = -146354560; } 
		else if (2 == widthMask) { scale = -292709120; } 
		else if (3 == widthMask) { scale = -585418240; } 
		else if (4 == widthMask) { scale = -1170836480; }

		//Various flags
		int flagInt = buffer.readInt(-697323410);
		hidden =  (0 != (flagInt & FLAG_AB));
		visibleFlag = (flagInt & BIT_16) != 0;
		byte rotation = (byte) buffer.readUnsignedByte((byte) 82);
		rotationX = (byte) (rotation & 7);
		rotationY = (byte) (rotation >> 3 & 7);

		int postID = buffer.readInt(132610351);
		if (0 != (postID & BIT_16)) { buffer.readFloat(-1495771948); buffer.readFloat(-1595491288); }
		if (0 != (postID & BIT_32)) { buffer.readInt(-1217722599); }
		if (0 != (postID & BIT_64)) { buffer.readInt(-1004976935); }
		if (0 != (postID & BIT_128)) { buffer.readInt(1130947103); }
		if (0 != (postID & BIT_256)) { buffer.readInt(820409916); }
		if (0 != (postID & BIT_512)) { buffer.readInt(-2049046130); }

		looping = buffer.readUnsignedByte((byte) 35) == 1;

		KeyPair.findById(ModeType2.getTypes(1324851235), buffer.readUnsignedByte((byte) 23), 2115927432);
		KeyPair.findById(DisplayMode.getTypes(1657101632), buffer.readUnsignedByte((byte) 90), 1103453051);
		
		slotType = (SlotType) KeyPair.findById(SlotType.getTypes(-1285678978), buffer.readUnsignedByte((byte) 64), 1189788918);		
		if (SlotType.ONE == slotType) { primaryIndex = (byte) buffer.readUnsignedByte((byte) 24); }

		int millis = buffer.readUnsignedByte((byte) 120);
		if (0 != (millis & FLAG_B)) { variantA = (byte) buffer.readUnsignedByte((byte) 61); }
		if (0 != (millis & BIT_2)) { variantB = (byte) buffer.readUnsignedByte((byte) 90); }

		if (buffer.readUnsignedByte((byte) 60) == 1) {
			ambientA = (byte) buffer.readUnsignedByte((byte) 125);
			ambientB = (byte) buffer.readUnsignedByte((byte) 3);
			lifetime = buffer.readInt(332695264) * -636518659;
			tintC = (byte) buffer.readUnsignedByte((byte) 116);
			buffer.readUnsignedByte((byte) 87);
			secondaryFlag = (byte) buffer.readUnsignedByte((byte) 48);
			animated = buffer.readUnsignedByte((byte) 69) == 1;
			locked = buffer.readUnsignedByte((byte) 84) == 1;
			tintA = (byte) buffer.readUnsignedByte((byte) 69);
			tintB = (byte) buffer.readUnsignedByte((byte) 4);
			timeout = (short) buffer.readUnsignedShort(-203515394);
		}

	}

	/**
	 * Same layout and order as decode; exceptions propagate unwrapped.
	 */
	void parse(int id, PacketBuffer buffer) {
		packedId = id * 1761647117;
		int millis = buffer.readUnsignedByte((byte) 70);
		if (0 == millis) {
			scale = -73177280;
		} else if (1 == millis) {
			scale = -146354560;
		} else if (2 == millis) {
			scale = -292709120;
		} else if (3 == millis) {
			scale = -585418240;
		} else if (4 == millis) {
			scale = -1170836480;
		}

		int flagInt = buffer.readInt(-283058385);
		hidden = 0 != (flagInt & 0x1);
		visibleFlag = (flagInt & 0x10) != 0;

		byte rotation = (byte) buffer.readUnsignedByte((byte) 124);
		rotationX = (byte) (rotation & 7);
		rotationY = (byte) (rotation >> 3 & 7);

		int postID = buffer.readInt(-1149544100);
		if (0 != (postID & 0x10)) {
			buffer.readFloat(-1437069917);
			buffer.readFloat(-1930572413);
		}

		if (0 != (postID & 0x20)) {
			buffer.readInt(-2052349513);
		}

		if (0 != (postID & 0x40)) {
			buffer.readInt(-1016031334);
		}

		if (0 != (postID & 0x80)) {
			buffer.readInt(-864948873);
		}

		if (0 != (postID & 0x100)) {
			buffer.readInt(-71303661);
		}

		if (0 != (postID & 0x200)) {
			buffer.readInt(-722290677);
		}

		looping = buffer.readUnsignedByte((byte) 3) == 1;
		KeyPair.findById(ModeType2.getTypes(-880801978), buffer.readUnsignedByte((byte) 103), 1533584331);
		KeyPair.findById(DisplayMode.getTypes(1571739030), buffer.readUnsignedByte((byte) 73), 1415275975);
		slotType = (SlotType) KeyPair.findById(SlotType.getTypes(-1825434289), buffer.readUnsignedByte((byte) 106), 1132162778);
		if (SlotType.ONE == slotType) {
			primaryIndex = (byte) buffer.readUnsignedByte((byte) 71);
		}

		millis = buffer.readUnsignedByte((byte) 31);
		if (0 != (millis & 1)) {
			variantA = (byte) buffer.readUnsignedByte((byte) 95);
		}

		if (0 != (millis & 2)) {
			variantB = (byte) buffer.readUnsignedByte((byte) 15);
		}

		if (buffer.readUnsignedByte((byte) 63) == 1) {
			ambientA = (byte) buffer.readUnsignedByte((byte) 54);
			ambientB = (byte) buffer.readUnsignedByte((byte) 69);
			lifetime = buffer.readInt(297129107) * -636518659;
			tintC = (byte) buffer.readUnsignedByte((byte) 117);
			buffer.readUnsignedByte((byte) 9);
			secondaryFlag = (byte) buffer.readUnsignedByte((byte) 127);
			animated = buffer.readUnsignedByte((byte) 49) == 1;
			locked = buffer.readUnsignedByte((byte) 22) == 1;
			tintA = (byte) buffer.readUnsignedByte((byte) 6);
			tintB = (byte) buffer.readUnsignedByte((byte) 101);
			timeout = (short) buffer.readUnsignedShort(136975308);
		}

	}

	/**
	 * Takes two adjacent int slots from ctx at the adjusted stack position: a template index and
	 * an argument. An index of -1 resets three fields of sceneObj. Any other index copies
	 * rotation, origin and height from the ObjectDefinition that modelCache holds for that index
	 * and stores arg, flag and layer alongside them.
	 */
	static final void applyTemplate(SceneObjectDef sceneObj, ScriptContext scriptCtx, boolean flag, int layer, ScriptContext2 ctx, int extra) {
		try {
			ctx.intSp -= -1816921966;
			int index = ctx.intStack[ctx.intSp * 717927929];
			int arg = ctx.intStack[717927929 * ctx.intSp + 1];
			// These three calls on sceneObj.uid run before either branch below, and only when the
			// decoded hashSeed is -1 and scriptCtx.strongReference is false.
			if (-1 == 1835803215 * sceneObj.hashSeed && !scriptCtx.strongReference) {
				FrameUpdater.applyFlag(sceneObj.uid * 306930455, 1224082358);
				UpdateLoop2.openWidget(sceneObj.uid * 306930455, -1203793876);
				SceneHolder.runTask(sceneObj.uid * 306930455, -662484932);
			}

			if (-1 == index) {
				sceneObj.objectType = -849511901;
				sceneObj.modelRef = 1761002431;
				sceneObj.templateIndex = 238437309;
			} else {
				sceneObj.templateIndex = -238437309 * index;
				sceneObj.sourceParam = -1620248749 * arg;
				sceneObj.flagged = flag;
				ObjectDefinition obj = (ObjectDefinition) ClientConstants.modelCache.lookup(index, -496836793);
				sceneObj.modelRotationX = 375752789 * obj.rotationY;
				sceneObj.modelRotationY = -1117977693 * obj.rotationX;
				sceneObj.modelRotationZ = -213493851 * obj.rotationZ;
				sceneObj.modelOriginX = -309360785 * obj.offsetX;
				sceneObj.modelOriginY = -1253449691 * obj.offsetY;
				sceneObj.modelZoom = obj.height * 856353963;
				sceneObj.opacity = layer * 1023027137;
				// The zoom copied from obj.height is rescaled by modelParamX when that is
				// positive, otherwise by animCountA when that is positive. Each > 0 test guards
				// its division, so a zero or negative value falls through, and with neither
				// positive the copied height stays.
				if (1520184523 * sceneObj.modelParamX > 0) {
					sceneObj.modelZoom = -395745760 * sceneObj.modelZoom / (sceneObj.modelParamX * 1520184523) * -44552751;
				} else if (sceneObj.animCountA * 2038633197 > 0) {
					sceneObj.modelZoom = -44552751 * (sceneObj.modelZoom * -395745760 / (2038633197 * sceneObj.animCountA));
				}

			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "de.gd(" + ')');
		}
	}

	/**
	 * Pops a string from the object stack, drops its last character when PlayerState.readIntArray
	 * returns non-null for it, passes the result through WidgetEffect.popArgs into
	 * sceneObj.textArg, and marks hooksSet.
	 */
	static final void setTextArgument(SceneObjectDef sceneObj, ScriptContext scriptCtx, ScriptContext2 ctx, int unused) {
		try {
			String text = (String) ctx.objStack[(ctx.objSp -= 1600226731) * -520794877];
			if (PlayerState.readIntArray(text, ctx, (short) 520) != null) {
				// Example: "abc" becomes "ab". Should the check pass for an empty string,
				// substring throws, and the catch rethrows it tagged "de.mq()".
				text = text.substring(0, text.length() - 1);
			}

			sceneObj.textArg = WidgetEffect.popArgs(text, ctx, (byte) -77);
			sceneObj.hooksSet = true;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "de.mq(" + ')');
		}
	}

	/**
	 * Pops one int. Its upper 16 bits select the ModelRef.contexts entry, so 0x00030005 uses
	 * contexts[3], and the full value goes to ItemLoader.lookup.
	 */
	static final void dispatchOp(ScriptContext2 ctx, int unused) {
		try {
			// packedId >> 16 is an arithmetic shift, so a negative id yields a negative contexts
			// index; the resulting exception is rethrown tagged "de.nb()".
			int packedId = ctx.intStack[(ctx.intSp -= 1239022665) * 717927929];
			TwitchEventHandler.parseNameInput(ItemLoader.lookup(packedId, (byte) 72), ModelRef.contexts[packedId >> 16], ctx, 752883483);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "de.nb(" + ')');
		}
	}

	static final void pushHandleValue(ScriptContext2 ctx, int unused) {
		try {
			// The += inside the index moves objSp up first, and the trailing - 1 then points at
			// the slot just claimed, so the pushed value lands on the new top.
			ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = ctx.currentSprite.values[-630179809 * ctx.stateSeed];
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "de.x(" + ')');
		}
	}

	/**
	 * Hands out a WorldCoord: a new one when the pool count is 0, otherwise the top pooled entry,
	 * re-initialised with index and flag through unpackPacked.
	 */
	public static WorldCoord obtainPooled(int index, boolean flag, byte unused) {
		try {
			// Holding the pool lock makes the count check, the decrement and the reuse a single
			// step for every caller that also locks WorldCoord.pool.
			synchronized (WorldCoord.pool) {
				if (0 == WorldCoord.poolCount * 817159537) {
					return new WorldCoord(index, flag);
				} else {
					// The count is decreased before indexing, so the entry re-initialised here and
					// the one returned on the next line are the same slot.
					WorldCoord.pool[(WorldCoord.poolCount -= 1748648849) * 817159537].unpackPacked(index, flag, -2096666627);
					return WorldCoord.pool[817159537 * WorldCoord.poolCount];
				}
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "de.m(" + ')');
		}

	}

	static void lookupIndexed(ScriptContext2 ctx, short s) {
		try {
			// Reads the two top int slots: the lower one keys ScriptRegistry.pendingQueue, and the
			// upper one indexes the childIds of that entry. The result overwrites the lower slot;
			// the pointer is adjusted afterwards, because both reads index from the old top.
			ctx.intStack[ctx.intSp * 717927929 - 2] = ((ObjectConfig) ScriptRegistry.pendingQueue.getEntry(ctx.intStack[717927929 * ctx.intSp - 2], -1538634096)).childIds[ctx.intStack[ctx.intSp * 717927929 - 1]];
			ctx.intSp -= 1239022665;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "de.d(" + ')');
		}
	}

	static final void runScript(ScriptContext2 ctx, int unused) {
		try {
			// ctx.active picks secondaryLoader, otherwise primaryLoader; the chosen loader's entry
			// and group go to Tier.trimTrailingChar.
			SlotLoader loader = ctx.active ? ctx.secondaryLoader : ctx.primaryLoader;
			Tier.trimTrailingChar(loader.entry, loader.group, ctx, -1866010134);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "de.nv(" + ')');
		}
	}

	/**
	 * Builds and queues a text packet only when the decoded clientState is 14; in any other state
	 * it does nothing.
	 */
	public static void sendMessagePacket(String text, byte unused) {
		try {
			if (14 == client.clientState * 175711435) {
				PooledRequest request2 = PooledRequest.createWithCache(Category2.kind16, client.packetWriter.sink, -1965828644);
				// Writes a zero short first to reserve room for the length that writeShortBackward
				// fills in once the body has been written and encrypted.
				request2.nodeCache.writeShort(0, (byte) -4);
				int start = request2.nodeCache.position * -185904669;
				request2.nodeCache.writeCStringChecked(text, -1936289654);
				request2.nodeCache.position += 1220108941;
				// XTEA-encrypts the bytes from start to the current position with
				// SessionManager.xteaKey, so the string and the padding advance above it are
				// covered.
				request2.nodeCache.encryptXtea(SessionManager.xteaKey, start, -185904669 * request2.nodeCache.position, 16711935);
				// The value written is position minus start, the size of the encrypted body.
				request2.nodeCache.writeShortBackward(-185904669 * request2.nodeCache.position - start, 1707915456);
				client.packetWriter.queuePacket(request2, 614503912);
				WidgetEffect.sharedModel = ShortLevel.MINUS_THREE;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "de.j(" + ')');
		}
	}

}

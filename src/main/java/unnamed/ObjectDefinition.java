/*
 * Holds one definition record read from an opcode stream and turns it into meshes, cached render
 * models and 36 by 32 pixel icons. The decode methods fill the fields until a zero opcode ends the
 * record. init or updateAnimations may then overwrite appearance and identity fields by merging
 * two other records fetched from objectStore through copyStateCore. Mesh getters take model ids
 * from a ModelData override or from the record's own fields, then load, join, translate, recolour
 * and retexture them. getModel and its copies first redirect to a morph variant chosen from a
 * threshold table, then share built models through client.primaryCache under a lock.
 */
package unnamed;

import java.util.Arrays;

/**
 * Implements Codec through decode and init. decode has to run before init, because init reads
 * animA to animD and mirrored, which only the opcodes move away from their constructor defaults.
 */
public class ObjectDefinition implements Codec {

	/**
	 * Parallel to morphVarpIds. Slot n holds the smallest morph value that selects
	 * morphVarpIds[n]. A zero threshold marks an unused slot, and every morph lookup in this class
	 * skips it.
	 */
	int[] morphVarpThresholds;

	public static final int FLAG_ONE = 1;

	public static final int FLAG_TWO = 2;

	static final int FLAG_SIX = 6;

	static final int FLAG_FIVE = 5;

	/**
	 * Shared by all instances. The recolour paths index it with recolorShade[n] & 0xff, so its 256
	 * entries cover every byte value; for example, a shade byte of -1 selects entry 255.
	 */
	public static short[] paletteTable = new short[256];

	/**
	 * Source of other records by id. It serves the morph variant lookups and supplies the two
	 * records that init and updateAnimations merge; entries are cast to ObjectDefinition as they
	 * are fetched.
	 */
	ItemList objectStore;
	int altModelC;
	int scaleZ;
	public int mapSceneId;
	int modelId;
	public String name;
	/**
	 * Parallel with recolorTo; opcode 40 sizes both from the same count. Every recolour loop walks
	 * recolorFrom.length and indexes its target array with the same index.
	 */
	short[] recolorFrom;
	short[] recolorTo;
	public int animDFrame;
	short[] retextureFrom;
	public int offsetY;
	/**
	 * Built by opcode 44. Index n holds the compact slot number of bit n of the mask, or -1 when
	 * that bit was clear.
	 */
	byte[] varbitSlotsA;
	public int priority;
	public int offsetX;
	byte[] varbitSlotsB;
	public int rotationX;
	public int rotationY;
	public int ambient;
	public int mapColour;
	/**
	 * Allocated with 10 slots on the first opcode from 100 to 109. While it is null, every morph
	 * lookup returns this record itself, or builds this record's own model.
	 */
	int[] morphVarpIds;
	int scaleX;
	public int brightness;
	public boolean mirrored;
	public int rotationZ;
	public String[] optionVerbs;
	/**
	 * Six slots prefilled with -1 on the first opcode from 142 to 146. Those opcodes only write
	 * indices 0 to 4, so index 5 stays -1.
	 */
	int[] morphIdsA;
	/**
	 * Five slots prefilled with -1 on the first opcode from 150 to 154, one slot per opcode.
	 */
	int[] morphIdsB;

	public static final int FLAG_ZERO = 0;

	public int contrast;
	public int flags;
	int altModelA;
	int altModelB;
	int primaryModelA;
	int primaryModelB;
	/**
	 * Set once from the constructor's id. It is combined with renderer.slot shifted left 29 bits
	 * to key client.primaryCache, so one record gets a separate cache entry for each renderer
	 * slot.
	 */
	int cacheKey;
	int primaryModelC;
	int translationX;
	public int height;
	public int optionMask;
	/**
	 * Filled with raw unsigned shorts by opcode 132, with no multiplier. init and updateAnimations
	 * set it to null in their hidden-and-mirrored branch.
	 */
	public int[] extraModelIds;
	int translationZ;
	int altTranslationZ;
	int backupModelA;
	int backupModelB;
	int overlayModelA;
	int overlayModelB;
	/**
	 * Optional per-index override of recolorTo. When index n falls inside this array, the icon and
	 * render-model paths recolour with paletteTable instead of recolorTo[n]. The mesh getters
	 * never read it.
	 */
	byte[] recolorShade;
	int altTranslationX;
	public int animA;
	public int modelScaleFlag;
	int animBFrame;
	public int animB;
	/**
	 * Shared context: archive source, model cache, default option and action labels, language,
	 * timestamp, and the visible flag that init tests.
	 */
	AbstractCacheBase client;
	public int animD;
	String altName;
	int lightOffsetX;
	int translationY;
	int altTranslationY;
	public boolean hasDecoration;
	/**
	 * Five entries written by opcodes 30 to 34. It starts as a clone of client.optionLabels, so
	 * decoding writes into this record's own array and not into the client's.
	 */
	public String[] options;
	int lightOffsetZ;
	public int extraFlag;
	public boolean solid;
	public int interactMask;
	/**
	 * Filled by opcode 249 and keyed by 3-byte keys. Values are IntValue or PayloadHolder nodes,
	 * and each getter casts the node to the type it expects.
	 */
	NodeTable params;
	public int animAFrame;
	short[] retextureTo;
	int animCFrame;
	public int animC;
	int scaleY;
	public int decorationIndex;
	public boolean notOnMinimap;

	/**
	 * Closes every string built by formatCount, after the number and any suffix.
	 */
	static String colourEndTagString = "</col>";

	static int instanceCount;

	/**
	 * Merges def1 and def2 in STATE_B mode and puts the stateBLabel text in verb slot 4. init and
	 * updateAnimations choose it when animA, animB and animC read back as -1 and animD does not.
	 */
	void inheritModeJ(ObjectDefinition def1, ObjectDefinition def2, Language language, int unused) {
		try {
			copyStateCore(StateSync.STATE_B, def1, def2, TextLookup.stateBLabel, language, -112423760);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.h(" + ')');
		}
	}

	/**
	 * Tells whether every model file that getModelVariant needs for the same arguments is
	 * available. With alternate the ids come from data.yOffsets, otherwise from data.xOffsets;
	 * when that array is absent they come from primaryModelA to C or altModelA to C. An override
	 * array must hold at least three entries.
	 */
	public final boolean areModelsLoaded(boolean alternate, ModelData data, int unused) {
		try {
			int first;
			int second;
			int third;
			if (alternate) {
				if (null != data && data.yOffsets != null) {
					first = data.yOffsets[0];
					second = data.yOffsets[1];
					third = data.yOffsets[2];
				} else {
					first = -861154921 * this.primaryModelA;
					second = 934463075 * this.primaryModelB;
					third = this.primaryModelC * 2127708255;
				}
			} else if (data != null && data.xOffsets != null) {
				first = data.xOffsets[0];
				second = data.xOffsets[1];
				third = data.xOffsets[2];
			} else {
				first = this.altModelA * -432773855;
				second = -1888064087 * this.altModelB;
				third = this.altModelC * 1346281605;
			}
			// A first id of -1 means this variant has no model, so nothing is pending and the
			// answer is true. The second and third ids are checked only when they are not -1.
			if (-1 == first) return true;
			boolean loaded = true;
			// Each needed id is queried even after an earlier one reports not ready; the method
			// does not return at the first failure.
			if (!this.client.archiveSource.isFileReady(first, 0, 1414288655)) loaded = false;
			if (second != -1 && !this.client.archiveSource.isFileReady(second, 0, 87629188)) loaded = false;
			if (-1 != third && !this.client.archiveSource.isFileReady(third, 0, -1819483734)) loaded = false;
			return loaded;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.o(" + ')');
		}
	}

	/**
	 * Reads opcode bytes and their payloads into this record until opcode 0 ends it, handing each
	 * nonzero opcode to decodeOpcode. The buffer is left just past the terminator, and any
	 * RuntimeException is rethrown wrapped with a fixed tag.
	 */
	@Override
	public void decode(PacketBuffer buffer, byte unused) {
		try {
			while (true) {
				int opcode = buffer.readUnsignedByte((byte) 33);
				if (0 == opcode) return;
				this.decodeOpcode(buffer, opcode, (short) 13242);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.t(" + ')');
		}
	}

	// Stored field values are scrambled by fixed multipliers; reads multiply them back in.
	void decodeOpcode(PacketBuffer buffer, int i, short unused) {
		// Handles one opcode and reads exactly that opcode's payload. Flag opcodes 11, 16, 65, 157
		// and 165 read nothing. Opcodes 127 to 130 read a byte and a short and keep neither.
		// Opcode 156, and any number not handled here, reads no payload.
		try {
			if (1 == i) {
				this.modelId = buffer.readSmartNullable((short) -1032) * -1299551003;
			} else if (i == 2) {
				this.name = buffer.readCString(1217975544);
			} else if (i == 4) {
				this.height = buffer.readUnsignedShort(-1630192795) * -75131021;
			} else if (i == 5) {
				this.rotationY = buffer.readUnsignedShort(-1953954527) * 1435410949;
			} else if (6 == i) {
				this.rotationX = buffer.readUnsignedShort(672913498) * -1928542689;
			} else if (i == 7) {
				this.offsetX = buffer.readUnsignedShort(58182643) * -574756925;
				// Once the multiplier is undone, a value above 32767 has a fixed constant
				// subtracted from the stored field, which remaps the upper half of the unsigned
				// 16-bit range. Opcode 8 does the same for offsetY.
				if (-199311125 * this.offsetX > 32767)
					this.offsetX -= -406650880;
			} else if (i == 8) {
				this.offsetY = buffer.readUnsignedShort(182294585) * -1016488727;
				if (-2114913447 * this.offsetY > 32767)
					this.offsetY -= -1662451712;
			} else if (11 == i) {
				// Opcodes 11 and 165 each store a different fixed constant into priority without
				// reading anything. The icon renderers compare priority's read-back with 1 when
				// deciding whether to draw the count label.
				this.priority = 414428527;
			} else if (12 == i) {
				this.brightness = buffer.readInt(-1501306513) * 1390574953;
			} else if (13 == i) {
				this.ambient = buffer.readUnsignedByte((byte) 53) * 1622914759;
			} else if (i == 14) {
				this.contrast = buffer.readUnsignedByte((byte) 78) * 861170695;
			} else if (16 == i) {
				this.mirrored = true;
			} else if (18 == i) {
				this.modelScaleFlag = buffer.readUnsignedShort(-1291768780) * 1544922089;
			} else if (23 == i) {
				this.altModelA = buffer.readSmartNullable((short) -20010) * 598826721;
			} else if (24 == i) {
				this.altModelB = buffer.readSmartNullable((short) -25050) * 226657945;
			} else if (25 == i) {
				this.primaryModelA = buffer.readSmartNullable((short) -5091) * -729563609;
			} else if (26 == i) {
				this.primaryModelB = buffer.readSmartNullable((short) -1396) * 761391947;
			} else if (27 == i) {
				this.flags = buffer.readUnsignedByte((byte) 11) * 256848201;
			} else if (i >= 30 && i < 35) {
				// Opcodes 30 to 34 fill options[0] to options[4], and 35 to 39 fill optionVerbs
				// the same way. The arrays are as long as the client's label arrays, so those must
				// hold at least five entries.
				this.options[i - 30] = buffer.readCString(814308510);
			} else if (i >= 35 && i < 40) {
				this.optionVerbs[i - 35] = buffer.readCString(804331811);
			} else if (40 == i) {
				// A count byte is followed by that many pairs of unsigned shorts, source first and
				// then target. Each value is cast to short, so values above 32767 wrap to
				// negative. A count of 0 leaves empty arrays rather than null, and the recolour
				// loops then do nothing.
				int count = buffer.readUnsignedByte((byte) 113);
				this.recolorFrom = new short[count];
				this.recolorTo = new short[count];
				for (int index = 0; index < count; index++) {
					this.recolorFrom[index] = (short) buffer.readUnsignedShort(-870653742);
					this.recolorTo[index] = (short) buffer.readUnsignedShort(823242800);
				}
			} else if (i == 41) {
				int count = buffer.readUnsignedByte((byte) 58);
				this.retextureFrom = new short[count];
				this.retextureTo = new short[count];
				for (int index = 0; index < count; index++) {
					this.retextureFrom[index] = (short) buffer.readUnsignedShort(291977969);
					this.retextureTo[index] = (short) buffer.readUnsignedShort(-77838606);
				}
			} else if (42 == i) {
				// Shade bytes are stored signed. Every reader masks them with 0xff before indexing
				// paletteTable, so -128 maps to entry 128.
				int count = buffer.readUnsignedByte((byte) 57);
				this.recolorShade = new byte[count];
				for (int index = 0; index < count; index++)
					this.recolorShade[index] = buffer.readByte(-1844887820);
			} else if (i == 43) {
				// Opcode 43 is the only place that sets hasDecoration, and it does so together
				// with decorationIndex.
				this.decorationIndex = buffer.readInt(-916791914) * -1500583935;
				this.hasDecoration = true;
			} else if (i == 44) {
				int mask = buffer.readUnsignedShort(-793043348);
				// bits ends up as the position of the highest set bit plus one. For mask 0b1011
				// (11) that is 4, and the next loop fills {0, 1, -1, 2}, numbering the set bits in
				// order. A mask of 0 gives an empty array.
				int bits = 0;
				for (int rest = mask; rest > 0; rest >>= 1) bits++;
				this.varbitSlotsA = new byte[bits];
				byte slot = 0;
				for (int bit = 0; bit < bits; bit++) {
					if ((mask & 1 << bit) > 0) {
						this.varbitSlotsA[bit] = slot;
						slot++;
					} else this.varbitSlotsA[bit] = -1;
				}
			} else if (i == 45) {
				// Uses the same slot numbering as opcode 44 and stores the result in varbitSlotsB;
				// a mask of 0b0110 gives {-1, 0, 1}.
				int mask = buffer.readUnsignedShort(417655227);
				int bits = 0;
				for (int rest = mask; rest > 0; rest >>= 1) bits++;
				this.varbitSlotsB = new byte[bits];
				byte slot = 0;
				for (int bit = 0; bit < bits; bit++) {
					if ((mask & 1 << bit) > 0) {
						this.varbitSlotsB[bit] = slot;
						slot++;
					} else this.varbitSlotsB[bit] = -1;
				}
			} else if (i == 65) this.solid = true;
			else if (i == 78) {
				this.altModelC = buffer.readSmartNullable((short) 11518) * 2093766733;
			} else if (79 == i) this.primaryModelC = buffer.readSmartNullable((short) 9525) * -178250849;
			else if (90 == i)
				this.backupModelA = buffer.readSmartNullable((short) 23806) * -1067216189;
			else if (91 == i)
				this.overlayModelA = buffer.readSmartNullable((short) 22632) * -806393459;
			else if (92 == i)
				this.backupModelB = buffer.readSmartNullable((short) 17431) * -1269705061;
			else if (93 == i)
				this.overlayModelB = buffer.readSmartNullable((short) 25233) * 1916271469;
			else if (94 == i) {
				this.mapSceneId = buffer.readUnsignedShort(-429905327) * 386231609;
			} else if (95 == i) {
				this.rotationZ = buffer.readUnsignedShort(-1903788167) * 164465569;
			} else if (96 == i) {
				this.interactMask = buffer.readUnsignedByte((byte) 28) * 19586133;
			} else if (i == 97) this.animAFrame = buffer.readUnsignedShort(-1443795947) * 345386207;
			else if (98 == i)
				this.animA = buffer.readUnsignedShort(676611874) * 390737093;
			else if (i >= 100 && i < 110) {
				// Both arrays are created together on the first opcode in this range. Later
				// opcodes fill their own slot without discarding earlier ones. Slots never written
				// keep threshold 0, which every morph scan ignores. The pairs are stored raw, with
				// no multiplier.
				if (this.morphVarpIds == null) {
					this.morphVarpIds = new int[10];
					this.morphVarpThresholds = new int[10];
				}
				this.morphVarpIds[i - 100] = buffer.readUnsignedShort(234083887);
				this.morphVarpThresholds[i - 100] = buffer.readUnsignedShort(-644389331);
			} else if (i == 110) {
				this.scaleX = buffer.readUnsignedShort(761418220) * 2120037213;
			} else if (111 == i) {
				this.scaleY = buffer.readUnsignedShort(-1129234107) * 1348989261;
			} else if (i == 112) {
				this.scaleZ = buffer.readUnsignedShort(-1136257704) * 1258258953;
			} else if (113 == i)
				this.lightOffsetX = buffer.readByte(-1906622712) * 1250442301;
			else if (114 == i)
				this.lightOffsetZ = buffer.readByte(-1798904793) * -1035235743;
			else if (i == 115) {
				this.optionMask = buffer.readUnsignedByte((byte) 104) * -1201769435;
			} else if (121 == i)
				this.animBFrame = buffer.readUnsignedShort(-217448866) * -303767139;
			else if (122 == i)
				this.animB = buffer.readUnsignedShort(197207070) * 753998165;
			else if (i == 125) {
				// Each axis is a signed byte multiplied by 4 before the multiplier is applied; a
				// byte of -3 gives -12 and 127 gives 508. Opcode 126 fills the alternate
				// translation the same way.
				this.translationX = (buffer.readByte(-1151432666) << 2) * 1350458353;
				this.translationY = (buffer.readByte(-1872873737) << 2) * 1336314871;
				this.translationZ = (buffer.readByte(-1038266357) << 2) * 1183781359;
			} else if (i == 126) {
				this.altTranslationX = (buffer.readByte(-1826398748) << 2) * 376619525;
				this.altTranslationY = (buffer.readByte(-1529078195) << 2) * -927972899;
				this.altTranslationZ = (buffer.readByte(-1292338505) << 2) * 1975052935;
			} else if (127 != i && 128 != i && i != 129 && 130 != i) {
				if (i == 132) {
					int count = buffer.readUnsignedByte((byte) 15);
					// The count byte sizes the array exactly, and the ids are read as raw unsigned
					// shorts.
					this.extraModelIds = new int[count];
					for (int index = 0; index < count; index++)
						this.extraModelIds[index] = buffer.readUnsignedShort(958423939);
				} else if (i == 134)
					this.extraFlag = buffer.readUnsignedByte((byte) 36) * -1472478237;
				else if (139 == i)
					this.animCFrame = buffer.readUnsignedShort(-995153477) * 1228269549;
				else if (i == 140)
					this.animC = buffer.readUnsignedShort(791023896) * -74740783;
				else if (i >= 142 && i < 147) {
					// The array is created only on the first of these opcodes, so a later opcode
					// 142 to 146 does not wipe slots already filled.
					if (null == this.morphIdsA) {
						this.morphIdsA = new int[6];
						Arrays.fill(this.morphIdsA, -1);
					}
					this.morphIdsA[i - 142] = buffer.readUnsignedShort(79635740);
				} else if (i >= 150 && i < 155) {
					if (null == this.morphIdsB) {
						this.morphIdsB = new int[5];
						Arrays.fill(this.morphIdsB, -1);
					}
					this.morphIdsB[i - 150] = buffer.readUnsignedShort(-2141488028);
				} else if (i != 156) {
					if (i == 157)
						this.notOnMinimap = true;
					else if (161 == i)
						this.animDFrame = buffer.readUnsignedShort(550741692) * 514621867;
					else if (i == 162)
						this.animD = buffer.readUnsignedShort(-488831187) * 1007190527;
					else if (163 == i) {
						this.mapColour = buffer.readUnsignedShort(-1348560186) * -1944275249;
					} else if (i == 164) {
						this.altName = buffer.readCString(790906983);
					} else if (165 == i) {
						this.priority = 828857054;
					} else if (249 == i) {
						int count = buffer.readUnsignedByte((byte) 61);
						// The table is created only by the first opcode 249 and is sized by
						// ColorTables.nextPowerOfTwo of that first count. A later 249 inserts into
						// the existing table.
						if (this.params == null) {
							int size = ColorTables.nextPowerOfTwo(count, -2134279851);
							this.params = new NodeTable(size);
						}
						for (int index = 0; index < count; index++) {
							// Each entry is a type byte (1 means a string, any other value an
							// int), then a 3-byte key, then either a C string or a 4-byte int.
							boolean isString = buffer.readUnsignedByte((byte) 78) == 1;
							int key = buffer.readUnsignedMedium(-860361253);
							LinkedNode node;
							if (isString) node = new PayloadHolder(buffer.readCString(1097747049));
							else node = new IntValue(buffer.readInt(-1329808802));
							this.params.insertNode(node, key);
						}
					}
				}
			} else {
				// Payload of opcodes 127 to 130. It is read only to move the buffer past it, so
				// the next opcode byte is read from the right place.
				buffer.readUnsignedByte((byte) 83);
				buffer.readUnsignedShort(-1968554575);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.b(" + ')');
		}
	}

	/**
	 * Picks the morph target for value i. Every slot whose nonzero threshold is at most i
	 * overwrites morphId, so the last qualifying slot in index order wins. With thresholds {5, 10,
	 * 0, ...}, i = 7 picks slot 0 and i = 12 picks slot 1. Values of 1 or less, a missing table,
	 * or a value below every threshold return this record.
	 */
	public ObjectDefinition getMorphVariant(int i) {
		if (null != this.morphVarpIds && i > 1) {
			int morphId = -1;
			for (int index = 0; index < 10; index++) {
				if (i >= this.morphVarpThresholds[index] && 0 != this.morphVarpThresholds[index])
					morphId = this.morphVarpIds[index];
			}
			if (morphId != -1) return (ObjectDefinition) this.objectStore.getEntry(morphId, -1222368755);
		}
		return this;
	}

	/**
	 * STATE_DEFAULT merge with no label. copyStateCore returns before it reads lookup on this
	 * path, so the null is never dereferenced. init chooses this mode when animA reads back as
	 * anything but -1.
	 */
	void inheritDefault(ObjectDefinition def1, ObjectDefinition def2, Language language, byte unused) {
		try {
			copyStateCore(StateSync.STATE_DEFAULT, def1, def2, null, language, -596178116);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.d(" + ')');
		}
	}

	/**
	 * STATE_A merge with the stateALabel text in verb slot 4. init chooses it when animA reads
	 * back as -1 and animB does not.
	 */
	void inheritStateA(ObjectDefinition def1, ObjectDefinition def2, Language language, int unused) {
		try {
			copyStateCore(StateSync.STATE_A, def1, def2, TextLookup.stateALabel, language, 114693529);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.l(" + ')');
		}
	}

	/**
	 * STATE_C merge with the stateCLabel text in verb slot 4. init chooses it when animA and animB
	 * read back as -1 and animC does not.
	 */
	void inheritStateC(ObjectDefinition def1, ObjectDefinition def2, Language language, int unused) {
		try {
			copyStateCore(StateSync.STATE_C, def1, def2, TextLookup.stateCLabel, language, -411031562);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.m(" + ')');
		}
	}

	/**
	 * Renders this record into a 36 by 32, row-major array of 1152 ARGB ints. It returns null when
	 * the mesh is not loaded, the built model is not ready, or the needed sprite is missing.
	 * Colours are changed on the mesh before createModel, the model is scaled, and the camera is
	 * placed from height, rotations and offsets. The pixels are then outlined and combined with a
	 * sprite and an optional count label before a final read-back.
	 */
	int[] renderIcon(Renderer renderer, Renderer renderer1, int count, int padding, int outline, boolean large, int scale, RichText highlight, MessageSender2 recolor, FieldDefinition fieldDef) {
		MeshData mesh = MeshData.load(this.client.archiveSource, this.modelId * -1894682387, 0);
		if (mesh == null) return null;
		// Meshes with a version below 13 are upgraded before any recolouring; every mesh loader in
		// this class does the same.
		if (mesh.version < 13) mesh.upgrade(2);
		if (null != this.recolorFrom) {
			for (int index = 0; index < this.recolorFrom.length; index++) {
				// A shade entry at the same index takes priority over recolorTo: the colour comes
				// from paletteTable[shade & 0xff]. Indexes past the end of recolorShade fall back
				// to recolorTo.
				if (null != this.recolorShade && index < this.recolorShade.length) mesh.recolour(this.recolorFrom[index], paletteTable[this.recolorShade[index] & 0xff]);
				else mesh.recolour(this.recolorFrom[index], this.recolorTo[index]);
			}
		}
		if (null != this.retextureFrom) {
			for (int index = 0; index < this.retextureFrom.length; index++) mesh.retexture(this.retextureFrom[index], this.retextureTo[index]);
		}
		if (null != recolor) {
			// Slots 0 to 9 are applied independently. When a slot's chosen target index is past
			// the target list for an entry, that colour is left unchanged instead of throwing.
			// recolor.frames and variants must hold at least 10 entries.
			for (int slot = 0; slot < 10; slot++) {
				for (int index = 0; index < SceneHelper.tileColors[slot].length; index++) {
					if (recolor.frames[slot] < ShadeTable.shadeTable[slot][index].length) mesh.recolour(SceneHelper.tileColors[slot][index], ShadeTable.shadeTable[slot][index][recolor.frames[slot]]);
				}
			}
			for (int slot = 0; slot < 10; slot++) {
				for (int index = 0; index < LightTable.lightTable[slot].length; index++) {
					if (recolor.variants[slot] < BrightnessTable.brightnessTable[slot][index].length) mesh.retexture(LightTable.lightTable[slot][index], BrightnessTable.brightnessTable[slot][index][recolor.variants[slot]]);
				}
			}
		}
		// Flag 2048 is always set for icon models. Bits 1, 2 and 4 are added together when any
		// axis scale reads back as something other than 128, whereas getModel sets them per axis.
		int modelFlags = 2048;
		boolean scaled = false;
		if (809482485 * this.scaleX != 128 || this.scaleY * 373075845 != 128 || 128 != -1420907463 * this.scaleZ) {
			scaled = true;
			modelFlags |= 7;
		}
		// Icon models get a fixed 64 where getModel passes client.timestamp, and 768 instead of
		// 850 as the base added to the light offset Z.
		RenderModel model = renderer.createModel(mesh, modelFlags, 64, 64 + -893043947 * this.lightOffsetX, 1991502885 * this.lightOffsetZ + 768);
		if (!model.isReady()) return null;
		if (scaled) model.scale(this.scaleX * 809482485, this.scaleY * 373075845, -1420907463 * this.scaleZ);
		Sprite sprite = null;
		// The first anim id among A, B, C and D that is not -1 chooses the sprite. A and D ask
		// loadModel for a count-10, padding-1 sprite; B and C pass this call's count, padding and
		// outline. A null sprite makes the whole icon return null.
		if (-1 != 282882573 * this.animA) {
			sprite = this.client.loadModel(renderer, renderer1, 2034274079 * this.animAFrame, 10, 1, 0, true, true, 0, highlight, recolor, fieldDef, this.objectStore, -672285382);
			if (null == sprite) return null;
		} else if (265690109 * this.animB != -1) {
			sprite = this.client.loadModel(renderer, renderer1, this.animBFrame * 1740876981, count, padding, outline, false, true, 0, highlight, recolor, fieldDef, this.objectStore, -1304224814);
			if (null == sprite) return null;
		} else if (-1 != this.animC * 695119153) {
			sprite = this.client.loadModel(renderer, renderer1, 1693617637 * this.animCFrame, count, padding, outline, false, true, 0, highlight, recolor, fieldDef, this.objectStore, -2065745726);
			if (sprite == null) return null;
		} else if (-1 != 1509129727 * this.animD) {
			sprite = this.client.loadModel(renderer, renderer1, this.animDFrame * 1513779459, 10, 1, 0, true, true, 0, highlight, recolor, fieldDef, this.objectStore, -1556184872);
			if (null == sprite) return null;
		}
		int zoom;
		// zoom is the read-back height, widened by 1.5 for large icons or 1.04 for padding 2, then
		// shifted left 2 bits. A height of 2000 gives 12000, 8320 or 8000.
		if (large) zoom = (int) (-1104255557 * this.height * 1.5) << 2;
		else if (padding == 2) zoom = (int) (1.04 * (-1104255557 * this.height)) << 2;
		else zoom = -1104255557 * this.height << 2;
		// The previous projection is saved here and restored right after model.render, so the
		// caller's projection survives. Viewport, camera, clip, lights and sun direction stay as
		// this method leaves them.
		Matrix4 previousProjection = renderer.getProjection();
		Matrix4 projection = renderer.createProjection();
		projection.setPerspective(16.0F, 16.0F, 512.0F, 512.0F, 50.0F, 2.1474836E9F, renderer.getSurface((byte) -80).getWidth(), renderer.getSurface((byte) -55).getHeight());
		renderer.setProjection(projection);
		renderer.setViewport(0, 0, renderer.getSurface((byte) -51).getWidth(), renderer.getSurface((byte) -3).getHeight());
		renderer.setCameraMatrix(new Matrix43());
		// Ambient light and both sun intensities are each 0.95 plus up to 0.1 of random jitter, so
		// repeated renders of the same record can differ slightly in shade.
		renderer.setAmbientLight(0.95F + (float) (Math.random() / 10.0));
		renderer.setSunLight(16777215, 0.95F + (float) (Math.random() / 10.0), 0.95F + (float) (Math.random() / 10.0), -50.0F, -10.0F, -50.0F);
		Matrix43 transform = renderer.getTransform();
		// Rotation read-backs are multiplied by 8 before conversion to radians, and the Z angle is
		// negated. Each later rotate call composes onto the same transform.
		transform.applyRotation(0.0F, 0.0F, 1.0F, IntTrigTable.toRadians(-(this.rotationZ * 782702689) << 3));
		transform.rotate(0.0F, 1.0F, 0.0F, IntTrigTable.toRadians(432354783 * this.rotationX << 3));
		// The camera distance is split by the rotationY angle. zoom times the sine entry, shifted
		// right 14 bits, gives the vertical part, and the cosine entry gives the depth part. Half
		// the model height is subtracted to centre the model, and offsetY times 4 is added to both
		// parts.
		transform.translate(this.offsetX * -199311125 << 2, (IntTrigTable.SIN_TABLE[this.rotationY * -1802446131 << 3] * zoom >> 14) - model.getHeight() / 2 + (this.offsetY * -2114913447 << 2), (zoom * IntTrigTable.COS_TABLE[this.rotationY * -1802446131 << 3] >> 14) + (-2114913447 * this.offsetY << 2));
		transform.rotate(1.0F, 0.0F, 0.0F, IntTrigTable.toRadians(this.rotationY * -1802446131 << 3));
		// Drawing is clipped to the 36 by 32 icon area, which is then filled with 0. The outline
		// passes treat 0 as empty.
		renderer.setClip(0, 0, 36, 32);
		renderer.clearBuffers(2, 0);
		renderer.fillArea(0, 0, 36, 32, 0, 0);
		renderer.setSunDirection(0, -1, 0);
		model.render(transform, null, 1);
		renderer.setProjection(previousProjection);
		int[] pixels = renderer.readPixels(0, 0, 36, 32);
		// Padding 1 adds one ring of colour around the non-zero pixels. Padding 2 or more adds a
		// second ring of -1 around the first ring.
		if (padding >= 1) {
			pixels = addOutline(pixels, -16777214, -2081475196);
			if (padding >= 2) pixels = addOutline(pixels, -1, -866896534);
		}
		// A nonzero outline colour is written to each empty pixel that lies one step down and
		// right of a non-empty one.
		if (outline != 0) applyEdge(pixels, outline, 1812620419);
		// B and C sprites are drawn before the icon pixels, so the model covers them. A and D
		// sprites are drawn afterwards, on top.
		if (265690109 * this.animB != -1) sprite.draw(0, 0);
		else if (-1 != 695119153 * this.animC) sprite.draw(0, 0);
		renderer.drawIndexed(pixels, 0, 36, 36, 32, -2115699273).draw(0, 0);
		if (this.animA * 282882573 != -1) sprite.draw(0, 0);
		if (this.animD * 1509129727 != -1) sprite.draw(0, 0);
		// The count label is drawn when scale is 1. It is also drawn when scale is 2, count is not
		// -1, and either priority reads back as 1 or count is not 1. So scale 2 with count 1 and
		// priority not 1 draws no label.
		if (scale == 1 || 2 == scale && (1 == -2057416305 * this.priority || count != 1) && count != -1) {
			highlight.drawText(ScriptOpcode.formatCount(count, this.client.language, fieldDef, -1825035387), 0, 9, -256, -16777215, (byte) 42);
		}
		// The final read-back includes the sprites and the label. Pixels with all-zero RGB become
		// 0 and all others get full alpha, so 0x00123456 becomes 0xFF123456 and 0x80000000 becomes
		// 0.
		int[] result = renderer.readPixels(0, 0, 36, 32);
		for (int index = 0; index < result.length; index++) {
			if (0 == (result[index] & 0xffffff)) result[index] = 0;
			else result[index] |= 0xff000000;
		}
		return result;
	}

	/**
	 * Returns a render model for this record, reusing the shared primaryCache entry when its flags
	 * suit the request, or null when the mesh is not loaded. A qualifying morph value first hands
	 * off to the morph target with morph value 1, so the target does not morph again. Exceptions
	 * are wrapped with a fixed tag.
	 */
	public final RenderModel getModel(Renderer renderer, int renderFlags, int morphValue, MessageSender2 recolor, ActionHandler3 modifier, int r, int g, int b, int a, byte unused) {
		try {
			if (this.morphVarpIds != null && morphValue > 1) {
				int morphId = -1;
				for (int index = 0; index < 10; index++) {
					if (morphValue >= this.morphVarpThresholds[index] && this.morphVarpThresholds[index] != 0)
						morphId = this.morphVarpIds[index];
				}
				if (-1 != morphId)
					return ((ObjectDefinition) this.objectStore.getEntry(morphId, -1690753122)).getModel(renderer, renderFlags, 1, recolor, modifier, r, g, b, a, (byte) 74);
			}
			int requiredFlags = renderFlags;
			if (null != modifier) requiredFlags |= modifier.getRequiredFlags(1944909029);
			RenderModel model;
			synchronized (this.client.primaryCache) {
				// The key is cacheKey read back, OR'd with renderer.slot read back and shifted
				// left 29 bits; key 1234 with slot 1 gives 1234 | 0x20000000. The lock covers only
				// the get and the later put, so two threads can both miss and build the model.
				model = (RenderModel) this.client.primaryCache.get(this.cacheKey * -162727187 | 1967042207 * renderer.slot << 29);
			}
			// A cached model is rebuilt when compareFlags reports a mismatch. requiredFlags is
			// first combined with the old model's flags by renderer.mergeFlags, so the rebuilt
			// entry is requested with both.
			if (null == model || renderer.compareFlags(model.getFlags(), requiredFlags) != 0) {
				if (model != null) requiredFlags = renderer.mergeFlags(requiredFlags, model.getFlags());
				int modelFlags = requiredFlags;
				// 0x8000 and 0x4000 are set whenever retexturing or recolouring will follow. A
				// caller-supplied MessageSender2 counts as recolouring even when this definition has
				// none. Bits 1, 2 and 4 are set for each axis whose read-back scale is not 128.
				if (null != this.retextureFrom) modelFlags |= 0x8000;
				if (null != this.recolorFrom || null != recolor) modelFlags |= 0x4000;
				if (128 != this.scaleX * 809482485) modelFlags |= 1;
				if (373075845 * this.scaleY != 128) modelFlags |= 2;
				if (128 != -1420907463 * this.scaleZ) modelFlags |= 4;
				MeshData mesh = MeshData.load(this.client.archiveSource, -1894682387 * this.modelId, 0);
				if (null == mesh) return null;
				if (mesh.version < 13) mesh.upgrade(2);
				// createModel receives the extended modelFlags, but the model is later marked with
				// requiredFlags only. Lighting uses client.timestamp and the bases 64 and 850 plus
				// the light offsets.
				model = renderer.createModel(mesh, modelFlags, this.client.timestamp * -2035560309, 64 + this.lightOffsetX * -893043947, 850 + 1991502885 * this.lightOffsetZ);
				if (128 != 809482485 * this.scaleX || this.scaleY * 373075845 != 128 || -1420907463 * this.scaleZ != 128)
					model.scale(this.scaleX * 809482485, this.scaleY * 373075845, -1420907463 * this.scaleZ);
				if (this.recolorFrom != null) {
					for (int index = 0; index < this.recolorFrom.length; index++) {
						if (null != this.recolorShade && index < this.recolorShade.length)
							model.recolour(this.recolorFrom[index], ObjectDefinition.paletteTable[this.recolorShade[index] & 0xff]);
						else model.recolour(this.recolorFrom[index], this.recolorTo[index]);
					}
				}
				if (null != this.retextureFrom) {
					for (int index = 0; index < this.retextureFrom.length; index++)
						model.retexture(this.retextureFrom[index], this.retextureTo[index]);
				}
				if (recolor != null) {
					for (int slot = 0; slot < 10; slot++) {
						for (int index = 0; index < SceneHelper.tileColors[slot].length; index++) {
							if (recolor.frames[slot] < ShadeTable.shadeTable[slot][index].length)
								model.recolour(SceneHelper.tileColors[slot][index], ShadeTable.shadeTable[slot][index][recolor.frames[slot]]);
						}
					}
					for (int slot = 0; slot < 10; slot++) {
						for (int index = 0; index < LightTable.lightTable[slot].length; index++) {
							if (recolor.variants[slot] < BrightnessTable.brightnessTable[slot][index].length)
								model.retexture(LightTable.lightTable[slot][index], BrightnessTable.brightnessTable[slot][index][recolor.variants[slot]]);
						}
					}
				}
				// The cache keeps the model marked with requiredFlags, before any per-call
				// modifier or tint touches it.
				model.updateFlags(requiredFlags);
				synchronized (this.client.primaryCache) {
					this.client.primaryCache.put(model, this.cacheKey * -162727187 | renderer.slot * 1967042207 << 29);
				}
			}
			// A modifier or a nonzero alpha works on a copy, so apply and tint never change the
			// cached model. With neither, the cached instance itself is returned.
			if (null != modifier || a != 0) {
				model = model.copy((byte) 1, requiredFlags, true);
				if (modifier != null) modifier.apply(model, 0, 309866568);
				if (a != 0) model.tint(r, g, b, a);
			}
			// The returned model is marked with the caller's renderFlags. On the no-copy path this
			// also changes the flags of the instance held in the cache.
			model.updateFlags(renderFlags);
			return model;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.a(" + ')');
		}
	}

	/**
	 * Same threshold scan as getMorphVariant: the last slot with a nonzero threshold at or below i
	 * wins. Values of 1 or less, or no qualifying slot, return this record.
	 */
	public ObjectDefinition getMorphVariantAlt(int i) {
		if (null != this.morphVarpIds && i > 1) {
			int morphId = -1;
			for (int index = 0; index < 10; index++) {
				if (i >= this.morphVarpThresholds[index] && 0 != this.morphVarpThresholds[index])
					morphId = this.morphVarpIds[index];
			}
			if (morphId != -1) return (ObjectDefinition) this.objectStore.getEntry(morphId, 802906278);
		}
		return this;
	}

	/**
	 * Draws the same icon as renderIcon and wraps any RuntimeException with a fixed tag. The
	 * result is a 1152-entry ARGB array, or null when the mesh, the model or the needed sprite is
	 * not ready.
	 */
	int[] renderIconWithOutline(Renderer renderer, Renderer renderer1, int count, int padding, int outline, boolean large, int scale, RichText highlight, MessageSender2 recolor, FieldDefinition fieldDef, byte unused) {
		try {
			MeshData mesh = MeshData.load(this.client.archiveSource, this.modelId * -1894682387, 0);
			if (mesh == null) return null;
			if (mesh.version < 13) mesh.upgrade(2);
			if (null != this.recolorFrom) {
				for (int index = 0; index < this.recolorFrom.length; index++) {
					if (null != this.recolorShade && index < this.recolorShade.length) mesh.recolour(this.recolorFrom[index], ObjectDefinition.paletteTable[this.recolorShade[index] & 0xff]);
					else mesh.recolour(this.recolorFrom[index], this.recolorTo[index]);
				}
			}
			if (null != this.retextureFrom) {
				for (int index = 0; index < this.retextureFrom.length; index++) mesh.retexture(this.retextureFrom[index], this.retextureTo[index]);
			}
			if (null != recolor) {
				for (int slot = 0; slot < 10; slot++) {
					for (int index = 0; index < SceneHelper.tileColors[slot].length; index++) {
						if (recolor.frames[slot] < ShadeTable.shadeTable[slot][index].length) mesh.recolour(SceneHelper.tileColors[slot][index], ShadeTable.shadeTable[slot][index][recolor.frames[slot]]);
					}
				}
				for (int slot = 0; slot < 10; slot++) {
					for (int index = 0; index < LightTable.lightTable[slot].length; index++) {
						if (recolor.variants[slot] < BrightnessTable.brightnessTable[slot][index].length) mesh.retexture(LightTable.lightTable[slot][index], BrightnessTable.brightnessTable[slot][index][recolor.variants[slot]]);
					}
				}
			}
			// With scales of 128 on every axis, modelFlags stays exactly 2048 and no scale call is
			// made.
			int modelFlags = 2048;
			boolean scaled = false;
			if (809482485 * this.scaleX != 128 || this.scaleY * 373075845 != 128 || 128 != -1420907463 * this.scaleZ) {
				scaled = true;
				modelFlags |= 7;
			}
			RenderModel model = renderer.createModel(mesh, modelFlags, 64, 64 + -893043947 * this.lightOffsetX, 1991502885 * this.lightOffsetZ + 768);
			if (!model.isReady()) return null;
			if (scaled) model.scale(this.scaleX * 809482485, this.scaleY * 373075845, -1420907463 * this.scaleZ);
			Sprite sprite = null;
			if (-1 != 282882573 * this.animA) {
				sprite = this.client.loadModel(renderer, renderer1, 2034274079 * this.animAFrame, 10, 1, 0, true, true, 0, highlight, recolor, fieldDef, this.objectStore, -55776884);
				if (null == sprite) return null;
			} else if (265690109 * this.animB != -1) {
				sprite = this.client.loadModel(renderer, renderer1, this.animBFrame * 1740876981, count, padding, outline, false, true, 0, highlight, recolor, fieldDef, this.objectStore, -668593324);
				if (null == sprite) return null;
			} else if (-1 != this.animC * 695119153) {
				sprite = this.client.loadModel(renderer, renderer1, 1693617637 * this.animCFrame, count, padding, outline, false, true, 0, highlight, recolor, fieldDef, this.objectStore, -239304910);
				if (sprite == null) return null;
			} else if (-1 != 1509129727 * this.animD) {
				sprite = this.client.loadModel(renderer, renderer1, this.animDFrame * 1513779459, 10, 1, 0, true, true, 0, highlight, recolor, fieldDef, this.objectStore, 478072432);
				if (null == sprite) return null;
			}
			int zoom;
			if (large) zoom = (int) (-1104255557 * this.height * 1.5) << 2;
			else if (padding == 2) zoom = (int) (1.04 * (-1104255557 * this.height)) << 2;
			else zoom = -1104255557 * this.height << 2;
			Matrix4 previousProjection = renderer.getProjection();
			Matrix4 projection = renderer.createProjection();
			projection.setPerspective(16.0F, 16.0F, 512.0F, 512.0F, 50.0F, 2.1474836E9F, renderer.getSurface((byte) -88).getWidth(), renderer.getSurface((byte) -3).getHeight());
			renderer.setProjection(projection);
			renderer.setViewport(0, 0, renderer.getSurface((byte) -9).getWidth(), renderer.getSurface((byte) -107).getHeight());
			renderer.setCameraMatrix(new Matrix43());
			renderer.setAmbientLight(0.95F + (float) (Math.random() / 10.0));
			renderer.setSunLight(16777215, 0.95F + (float) (Math.random() / 10.0), 0.95F + (float) (Math.random() / 10.0), -50.0F, -10.0F, -50.0F);
			Matrix43 transform = renderer.getTransform();
			transform.applyRotation(0.0F, 0.0F, 1.0F, IntTrigTable.toRadians(-(this.rotationZ * 782702689) << 3));
			transform.rotate(0.0F, 1.0F, 0.0F, IntTrigTable.toRadians(432354783 * this.rotationX << 3));
			transform.translate(this.offsetX * -199311125 << 2, (IntTrigTable.SIN_TABLE[this.rotationY * -1802446131 << 3] * zoom >> 14) - model.getHeight() / 2 + (this.offsetY * -2114913447 << 2), (zoom * IntTrigTable.COS_TABLE[this.rotationY * -1802446131 << 3] >> 14) + (-2114913447 * this.offsetY << 2));
			transform.rotate(1.0F, 0.0F, 0.0F, IntTrigTable.toRadians(this.rotationY * -1802446131 << 3));
			renderer.setClip(0, 0, 36, 32);
			renderer.clearBuffers(2, 0);
			renderer.fillArea(0, 0, 36, 32, 0, 0);
			renderer.setSunDirection(0, -1, 0);
			model.render(transform, null, 1);
			renderer.setProjection(previousProjection);
			// The pixels read here hold only the model. Outlines and edges are added before the
			// sprites and label are drawn, so those never get outlined.
			int[] pixels = renderer.readPixels(0, 0, 36, 32);
			if (padding >= 1) {
				pixels = addOutline(pixels, -16777214, -976790452);
				if (padding >= 2) pixels = addOutline(pixels, -1, -876230112);
			}
			if (outline != 0) applyEdge(pixels, outline, -327897038);
			if (265690109 * this.animB != -1) sprite.draw(0, 0);
			else if (-1 != 695119153 * this.animC) sprite.draw(0, 0);
			renderer.drawIndexed(pixels, 0, 36, 36, 32, 20841808).draw(0, 0);
			if (this.animA * 282882573 != -1) sprite.draw(0, 0);
			if (this.animD * 1509129727 != -1) sprite.draw(0, 0);
			if (scale == 1 || 2 == scale && (1 == -2057416305 * this.priority || count != 1) && count != -1) {
				highlight.drawText(ScriptOpcode.formatCount(count, this.client.language, fieldDef, -1825035387), 0, 9, -256, -16777215, (byte) 116);
			}
			// Normalising alpha after the label has been drawn means the label's pixels also end
			// up fully opaque.
			int[] result = renderer.readPixels(0, 0, 36, 32);
			for (int index = 0; index < result.length; index++) {
				if (0 == (result[index] & 0xffffff)) result[index] = 0;
				else result[index] |= 0xff000000;
			}
			return result;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.s(" + ')');
		}
	}

	/**
	 * Returns a new 36 by 32 array in which each 0 pixel with a non-zero left, upper, right or
	 * lower neighbour takes colour. Neighbours are read from pix, never from the new array, so a
	 * pixel coloured in this pass does not spread the ring further. pix must hold at least 1152
	 * entries.
	 */
	int[] addOutline(int[] pix, int colour, int unused) {
		try {
			int[] newPix = new int[1152];
			int pos = 0;
			for (int y = 0; y < 32; y++) {
				for (int x = 0; x < 36; x++) {
					int pixel = pix[pos];
					if (pixel == 0) {
						// The x and y bounds tests stop reads off the edges; for example, the
						// pixel at (0, 0) only looks right and down. Neighbours are tested in the
						// order left, up, right, down, but every match writes the same colour.
						if (x > 0 && 0 != pix[pos - 1]) pixel = colour;
						else if (y > 0 && pix[pos - 36] != 0) pixel = colour;
						else if (x < 35 && 0 != pix[1 + pos]) pixel = colour;
						else if (y < 31 && pix[pos + 36] != 0) pixel = colour;
					}
					newPix[pos++] = pixel;
				}
			}
			return newPix;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.k(" + ')');
		}
	}

	/**
	 * Returns morphIdsB[i], or -1 when no opcode from 150 to 154 appeared. i must be 0 to 4, or
	 * the array access throws.
	 */
	public int getMorphIdAltC(int i) {
		if (this.morphIdsB == null) return -1;
		return this.morphIdsB[i];
	}

	/**
	 * Same opcode loop as decode but without the exception wrapper. The stream must contain a 0
	 * opcode, or reading runs past the record.
	 */
	public void decodeOpcodesUntilEnd(PacketBuffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte((byte) 98);
			if (0 == opcode) return;
			this.decodeOpcode(buffer, opcode, (short) 16034);
		}
	}

	/**
	 * Builds one mesh from up to three model files, chosen as in areModelsLoaded, and returns null
	 * when the first id is -1 or the first mesh is not loaded. The parts are joined, then
	 * translated, then recoloured and retextured. Exceptions are wrapped with a fixed tag.
	 */
	public final MeshData getModelVariant(boolean alternate, ModelData data, int unused) {
		try {
			int first;
			int second;
			int third;
			if (alternate) {
				if (data != null && null != data.yOffsets) {
					first = data.yOffsets[0];
					second = data.yOffsets[1];
					third = data.yOffsets[2];
				} else {
					first = -861154921 * this.primaryModelA;
					second = 934463075 * this.primaryModelB;
					third = 2127708255 * this.primaryModelC;
				}
			} else if (data != null && null != data.xOffsets) {
				first = data.xOffsets[0];
				second = data.xOffsets[1];
				third = data.xOffsets[2];
			} else {
				first = -432773855 * this.altModelA;
				second = -1888064087 * this.altModelB;
				third = this.altModelC * 1346281605;
			}
			if (first == -1) return null;
			MeshData mesh = MeshData.load(this.client.archiveSource, first, 0);
			if (null == mesh) return null;
			if (mesh.version < 13) mesh.upgrade(2);
			// Only the first mesh is null-checked. The second and third have to be available
			// already, which areModelsLoaded with the same arguments reports.
			if (-1 != second) {
				MeshData secondMesh = MeshData.load(this.client.archiveSource, second, 0);
				if (secondMesh.version < 13) secondMesh.upgrade(2);
				if (third != -1) {
					MeshData thirdMesh = MeshData.load(this.client.archiveSource, third, 0);
					if (thirdMesh.version < 13) thirdMesh.upgrade(2);
					// Three parts are joined only when second is not -1. When second is -1, third
					// is not read at all.
					MeshData[] parts = {mesh, secondMesh, thirdMesh};
					mesh = new MeshData(parts, 3);
				} else {
					MeshData[] parts = {mesh, secondMesh};
					mesh = new MeshData(parts, 2);
				}
			}
			// Non-alternate meshes are moved by the translation fields and alternate meshes by the
			// altTranslation fields. A zero vector skips the translate call.
			if (!alternate && (0 != this.translationX * -691849967 || -1434081849 * this.translationY != 0 || -1758970609 * this.translationZ != 0))
				mesh.translate(this.translationX * -691849967, this.translationY * -1434081849, -1758970609 * this.translationZ);
			if (alternate && (this.altTranslationX * -1425556787 != 0 || 0 != -872276363 * this.altTranslationY || 0 != -1029457097 * this.altTranslationZ))
				mesh.translate(-1425556787 * this.altTranslationX, -872276363 * this.altTranslationY, this.altTranslationZ * -1029457097);
			if (null != this.recolorFrom) {
				short[] targets;
				// data.faceColors replaces recolorTo as the target list, but recolorFrom still
				// sets the count, so an override array must be at least as long. recolorShade is
				// not consulted on this path.
				if (data != null && null != data.faceColors) targets = data.faceColors;
				else targets = this.recolorTo;
				for (int index = 0; index < this.recolorFrom.length; index++)
					mesh.recolour(this.recolorFrom[index], targets[index]);
			}
			if (null != this.retextureFrom) {
				short[] targets;
				// data.textureIds replaces retextureTo in the same way and must be at least as
				// long as retextureFrom.
				if (null != data && data.textureIds != null) targets = data.textureIds;
				else targets = this.retextureTo;
				for (int index = 0; index < this.retextureFrom.length; index++)
					mesh.retexture(this.retextureFrom[index], targets[index]);
			}
			return mesh;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.z(" + ')');
		}
	}

	/**
	 * Two-id form of areModelsLoaded, matching getSecondaryModel. With alternate it checks
	 * data.scales or overlayModelA and B; otherwise data.rotations or backupModelA and B. An
	 * override array needs at least two entries.
	 */
	public final boolean areSecondaryModelsLoaded(boolean alternate, ModelData data, byte unused) {
		try {
			int first;
			int second;
			if (alternate) {
				if (null != data && data.scales != null) {
					first = data.scales[0];
					second = data.scales[1];
				} else {
					first = 1812660549 * this.overlayModelA;
					second = this.overlayModelB * 294798949;
				}
			} else if (null != data && null != data.rotations) {
				first = data.rotations[0];
				second = data.rotations[1];
			} else {
				first = this.backupModelA * -129749525;
				second = this.backupModelB * 31399827;
			}
			// No model for this variant counts as loaded. A second id of -1 is skipped, but both
			// ids are always queried when present.
			if (-1 == first) return true;
			boolean loaded = true;
			if (!this.client.archiveSource.isFileReady(first, 0, 1240139534)) loaded = false;
			if (-1 != second && !this.client.archiveSource.isFileReady(second, 0, 728840179)) loaded = false;
			return loaded;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.u(" + ')');
		}
	}

	/**
	 * Loads one or two model files chosen as in areSecondaryModelsLoaded, joins them, and applies
	 * recolours and retextures with the same ModelData overrides as getModelVariant. Unlike
	 * getModelVariant, it applies no translation. It returns null only when the first id is -1.
	 */
	public final MeshData getSecondaryModel(boolean alternate, ModelData data, byte unused) {
		try {
			int first;
			int second;
			if (alternate) {
				if (null != data && null != data.scales) {
					first = data.scales[0];
					second = data.scales[1];
				} else {
					first = 1812660549 * this.overlayModelA;
					second = this.overlayModelB * 294798949;
				}
			} else if (null != data && null != data.rotations) {
				first = data.rotations[0];
				second = data.rotations[1];
			} else {
				first = -129749525 * this.backupModelA;
				second = this.backupModelB * 31399827;
			}
			if (-1 == first) return null;
			MeshData mesh = MeshData.load(this.client.archiveSource, first, 0);
			// The first mesh is used without a null test, so it has to be loaded already, as
			// areSecondaryModelsLoaded reports.
			if (mesh.version < 13) mesh.upgrade(2);
			if (second != -1) {
				MeshData secondMesh = MeshData.load(this.client.archiveSource, second, 0);
				if (secondMesh.version < 13) secondMesh.upgrade(2);
				MeshData[] parts = {mesh, secondMesh};
				mesh = new MeshData(parts, 2);
			}
			if (null != this.recolorFrom) {
				short[] targets;
				if (data != null && data.faceColors != null) targets = data.faceColors;
				else targets = this.recolorTo;
				for (int index = 0; index < this.recolorFrom.length; index++)
					mesh.recolour(this.recolorFrom[index], targets[index]);
			}
			if (null != this.retextureFrom) {
				short[] targets;
				if (data != null && null != data.textureIds) targets = data.textureIds;
				else targets = this.retextureTo;
				for (int index = 0; index < this.retextureFrom.length; index++)
					mesh.retexture(this.retextureFrom[index], targets[index]);
			}
			return mesh;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.y(" + ')');
		}
	}

	/**
	 * Returns the int stored under key i, or defaultValue when there is no table or no entry. The
	 * entry must be an IntValue; a string stored under that key fails the cast, and the failure is
	 * rethrown wrapped.
	 */
	public int getParamInt(int i, int defaultValue, int unused) {
		try {
			if (this.params == null) return defaultValue;
			IntValue value = (IntValue) this.params.lookup(i);
			if (null == value) return defaultValue;
			return value.value * 870949851;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.r(" + ')');
		}
	}

	/**
	 * Returns the string stored under key i, or the given string when there is no table or no
	 * entry. The entry must be a PayloadHolder whose payload is a String.
	 */
	public String getParamString(int i, String string, int unused) {
		try {
			if (null == this.params) return string;
			PayloadHolder holder = (PayloadHolder) this.params.lookup(i);
			if (null == holder) return string;
			return (String) holder.payload;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.w(" + ')');
		}
	}

	/**
	 * Returns morphIdsA[i], or -1 when no opcode from 142 to 146 appeared. Index 5 always yields
	 * -1, and indexes past 5 throw.
	 */
	public int getMorphIdAltB(int i, int unused) {
		try {
			if (this.morphIdsA == null) return -1;
			return this.morphIdsA[i];
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.x(" + ')');
		}
	}

	/**
	 * Same opcode loop as decode without the wrapper, reading until the 0 terminator.
	 */
	public void decodeOpcodesAll(PacketBuffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte((byte) 111);
			if (0 == opcode) return;
			this.decodeOpcode(buffer, opcode, (short) 14817);
		}
	}

	/**
	 * Sets every field's default in its stored form and clones the client's option and action
	 * label arrays, so opcodes 30 to 39 write into this record's own copies. i becomes the cache
	 * key. client must be non-null because its label arrays are read here.
	 */
	ObjectDefinition(int i, ItemList objectStore, AbstractCacheBase client) {
		try {
			this.mapSceneId = -386231609;
			this.name = "null";
			this.height = 61813360;
			this.rotationY = 0;
			this.rotationX = 0;
			this.rotationZ = 0;
			this.offsetX = 0;
			this.offsetY = 0;
			this.priority = 0;
			this.modelScaleFlag = -1544922089;
			this.brightness = 1390574953;
			this.mirrored = false;
			this.ambient = -1622914759;
			this.contrast = -861170695;
			this.flags = -256848201;
			this.altModelA = -598826721;
			this.altModelB = -226657945;
			this.primaryModelA = 729563609;
			this.primaryModelB = -761391947;
			this.altModelC = -2093766733;
			this.primaryModelC = 178250849;
			this.translationX = 0;
			this.altTranslationX = 0;
			this.translationY = 0;
			this.altTranslationY = 0;
			this.translationZ = 0;
			this.altTranslationZ = 0;
			this.backupModelA = 1067216189;
			this.backupModelB = 1269705061;
			this.overlayModelA = 806393459;
			this.overlayModelB = -1916271469;
			this.animA = -390737093;
			this.animAFrame = -345386207;
			this.animBFrame = 303767139;
			this.animB = -753998165;
			this.animDFrame = -514621867;
			this.animD = -1007190527;
			this.altName = "null";
			this.mapColour = 0;
			this.scaleX = 781823616;
			this.scaleY = 871933568;
			this.scaleZ = 2143356032;
			this.lightOffsetX = 0;
			this.lightOffsetZ = 0;
			this.optionMask = 0;
			this.solid = false;
			this.interactMask = 0;
			this.extraFlag = 0;
			this.animCFrame = -1228269549;
			this.animC = 74740783;
			this.hasDecoration = false;
			this.notOnMinimap = false;
			// The cache key is fixed here and never changed by decoding or merging, so morph
			// targets and merged records keep their own ids.
			this.cacheKey = i * 540963557;
			this.objectStore = objectStore;
			this.client = client;
			this.options = this.client.optionLabels.clone();
			this.optionVerbs = this.client.actionLabels.clone();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.<init>(" + ')');
		}
	}

	/**
	 * Same id selection, loading, joining and recolouring as getSecondaryModel, without the
	 * exception wrapper. It returns null only for a first id of -1.
	 */
	public final MeshData getBaseModel(boolean alternate, ModelData data) {
		int first;
		int second;
		if (alternate) {
			if (null != data && null != data.scales) {
				first = data.scales[0];
				second = data.scales[1];
			} else {
				first = 1812660549 * this.overlayModelA;
				second = this.overlayModelB * 294798949;
			}
		} else if (null != data && null != data.rotations) {
			first = data.rotations[0];
			second = data.rotations[1];
		} else {
			first = -129749525 * this.backupModelA;
			second = this.backupModelB * 31399827;
		}
		if (-1 == first) return null;
		MeshData mesh = MeshData.load(this.client.archiveSource, first, 0);
		if (mesh.version < 13) mesh.upgrade(2);
		if (second != -1) {
			MeshData secondMesh = MeshData.load(this.client.archiveSource, second, 0);
			if (secondMesh.version < 13) secondMesh.upgrade(2);
			MeshData[] parts = {mesh, secondMesh};
			mesh = new MeshData(parts, 2);
		}
		if (null != this.recolorFrom) {
			short[] targets;
			if (data != null && data.faceColors != null) targets = data.faceColors;
			else targets = this.recolorTo;
			for (int index = 0; index < this.recolorFrom.length; index++)
				mesh.recolour(this.recolorFrom[index], targets[index]);
		}
		if (null != this.retextureFrom) {
			short[] targets;
			if (data != null && null != data.textureIds) targets = data.textureIds;
			else targets = this.retextureTo;
			for (int index = 0; index < this.retextureFrom.length; index++)
				mesh.retexture(this.retextureFrom[index], targets[index]);
		}
		return mesh;
	}

	/**
	 * Merges two records into this one. The shape (model, height, rotations, offsets) always comes
	 * from downloadedDef, and name and mirrored from cachedDef. Recolour and retexture tables come
	 * from downloadedDef in STATE_DEFAULT and from cachedDef otherwise; the arrays are shared by
	 * reference.
	 */
	void copyState(StateSync state, ObjectDefinition downloadedDef, ObjectDefinition cachedDef, TextLookup lookup, Language language) {
		this.modelId = downloadedDef.modelId * 1;
		this.height = downloadedDef.height * 1;
		this.rotationY = 1 * downloadedDef.rotationY;
		this.rotationX = 1 * downloadedDef.rotationX;
		this.rotationZ = downloadedDef.rotationZ * 1;
		this.offsetX = downloadedDef.offsetX * 1;
		this.offsetY = 1 * downloadedDef.offsetY;
		ObjectDefinition recolorTemplate = state == StateSync.STATE_DEFAULT ? downloadedDef : cachedDef;
		this.recolorFrom = recolorTemplate.recolorFrom;
		this.recolorTo = recolorTemplate.recolorTo;
		this.recolorShade = recolorTemplate.recolorShade;
		this.retextureFrom = recolorTemplate.retextureFrom;
		this.retextureTo = recolorTemplate.retextureTo;
		this.name = cachedDef.name;
		this.mirrored = cachedDef.mirrored;
		// STATE_DEFAULT stops here, after taking brightness from cachedDef and storing the same
		// fixed priority constant that opcode 11 writes. lookup is never read on this path, so the
		// default callers can pass null.
		if (StateSync.STATE_DEFAULT == state) {
			this.brightness = cachedDef.brightness * 1;
			this.priority = 414428527;
			return;
		}
		// STATE_B takes altName as the name and derives brightness by integer division of
		// cachedDef's brightness by its mapColour, each through its own multiplier. It builds
		// fresh verbs in which only slots 0 and 4 are set, leaving 1 to 3 null.
		if (StateSync.STATE_B == state) {
			this.name = cachedDef.altName;
			this.brightness = (int) Math.floor(1313202905 * cachedDef.brightness / (cachedDef.mapColour * 993693743)) * 1390574953;
			this.priority = 414428527;
			this.solid = cachedDef.solid;
			this.mapSceneId = downloadedDef.mapSceneId * 1;
			this.morphIdsA = downloadedDef.morphIdsA;
			this.morphIdsB = downloadedDef.morphIdsB;
			this.optionVerbs = new String[5];
			this.optionVerbs[0] = TextLookup.stateBPrefixLabel.translate(language, (byte) 102);
			this.optionVerbs[4] = lookup.translate(language, (byte) 102);
			return;
		}
		// STATE_A and STATE_C zero the brightness and copy the model ids, translations, option
		// mask, map scene and priority from cachedDef. options and params are shared with
		// cachedDef, not copied.
		this.brightness = 0;
		this.priority = cachedDef.priority * 1;
		this.ambient = 1 * cachedDef.ambient;
		this.contrast = cachedDef.contrast * 1;
		this.flags = cachedDef.flags * 1;
		this.altModelA = cachedDef.altModelA * 1;
		this.altModelB = 1 * cachedDef.altModelB;
		this.altModelC = 1 * cachedDef.altModelC;
		this.primaryModelA = 1 * cachedDef.primaryModelA;
		this.primaryModelB = 1 * cachedDef.primaryModelB;
		this.primaryModelC = cachedDef.primaryModelC * 1;
		this.translationX = 1 * cachedDef.translationX;
		this.altTranslationX = cachedDef.altTranslationX * 1;
		this.translationY = cachedDef.translationY * 1;
		this.altTranslationY = cachedDef.altTranslationY * 1;
		this.translationZ = 1 * cachedDef.translationZ;
		this.altTranslationZ = cachedDef.altTranslationZ * 1;
		this.backupModelA = cachedDef.backupModelA * 1;
		this.backupModelB = 1 * cachedDef.backupModelB;
		this.overlayModelA = cachedDef.overlayModelA * 1;
		this.overlayModelB = cachedDef.overlayModelB * 1;
		this.mapSceneId = cachedDef.mapSceneId * 1;
		this.optionMask = cachedDef.optionMask * 1;
		this.options = cachedDef.options;
		this.params = cachedDef.params;
		// The first four verbs come from cachedDef when it has any. Slot 4 always holds the lookup
		// translation, so lookup must be non-null on this path.
		this.optionVerbs = new String[5];
		if (cachedDef.optionVerbs != null) {
			for (int op = 0; op < 4; op++) {
				this.optionVerbs[op] = cachedDef.optionVerbs[op];
			}
		}
		this.optionVerbs[4] = lookup.translate(language, (byte) 102);
	}

	/**
	 * Draws the same 36 by 32 icon as renderIcon, with the same null returns, outline passes,
	 * sprite layering and label rule, and no exception wrapper.
	 */
	int[] renderIconCopy(Renderer renderer, Renderer renderer1, int count, int padding, int outline, boolean large, int scale, RichText highlight, MessageSender2 recolor, FieldDefinition fieldDef) {
		MeshData mesh = MeshData.load(this.client.archiveSource, this.modelId * -1894682387, 0);
		if (mesh == null) return null;
		if (mesh.version < 13) mesh.upgrade(2);
		if (null != this.recolorFrom) {
			for (int index = 0; index < this.recolorFrom.length; index++) {
				if (null != this.recolorShade && index < this.recolorShade.length) mesh.recolour(this.recolorFrom[index], paletteTable[this.recolorShade[index] & 0xff]);
				else mesh.recolour(this.recolorFrom[index], this.recolorTo[index]);
			}
		}
		if (null != this.retextureFrom) {
			for (int index = 0; index < this.retextureFrom.length; index++) mesh.retexture(this.retextureFrom[index], this.retextureTo[index]);
		}
		if (null != recolor) {
			for (int slot = 0; slot < 10; slot++) {
				for (int index = 0; index < SceneHelper.tileColors[slot].length; index++) {
					if (recolor.frames[slot] < ShadeTable.shadeTable[slot][index].length) mesh.recolour(SceneHelper.tileColors[slot][index], ShadeTable.shadeTable[slot][index][recolor.frames[slot]]);
				}
			}
			for (int slot = 0; slot < 10; slot++) {
				for (int index = 0; index < LightTable.lightTable[slot].length; index++) {
					if (recolor.variants[slot] < BrightnessTable.brightnessTable[slot][index].length) mesh.retexture(LightTable.lightTable[slot][index], BrightnessTable.brightnessTable[slot][index][recolor.variants[slot]]);
				}
			}
		}
		int modelFlags = 2048;
		boolean scaled = false;
		if (809482485 * this.scaleX != 128 || this.scaleY * 373075845 != 128 || 128 != -1420907463 * this.scaleZ) {
			scaled = true;
			modelFlags |= 7;
		}
		RenderModel model = renderer.createModel(mesh, modelFlags, 64, 64 + -893043947 * this.lightOffsetX, 1991502885 * this.lightOffsetZ + 768);
		if (!model.isReady()) return null;
		if (scaled) model.scale(this.scaleX * 809482485, this.scaleY * 373075845, -1420907463 * this.scaleZ);
		Sprite sprite = null;
		if (-1 != 282882573 * this.animA) {
			sprite = this.client.loadModel(renderer, renderer1, 2034274079 * this.animAFrame, 10, 1, 0, true, true, 0, highlight, recolor, fieldDef, this.objectStore, -1976711684);
			if (null == sprite) return null;
		} else if (265690109 * this.animB != -1) {
			sprite = this.client.loadModel(renderer, renderer1, this.animBFrame * 1740876981, count, padding, outline, false, true, 0, highlight, recolor, fieldDef, this.objectStore, -641125846);
			if (null == sprite) return null;
		} else if (-1 != this.animC * 695119153) {
			sprite = this.client.loadModel(renderer, renderer1, 1693617637 * this.animCFrame, count, padding, outline, false, true, 0, highlight, recolor, fieldDef, this.objectStore, 16839005);
			if (sprite == null) return null;
		} else if (-1 != 1509129727 * this.animD) {
			sprite = this.client.loadModel(renderer, renderer1, this.animDFrame * 1513779459, 10, 1, 0, true, true, 0, highlight, recolor, fieldDef, this.objectStore, -1350865679);
			if (null == sprite) return null;
		}
		int zoom;
		if (large) zoom = (int) (-1104255557 * this.height * 1.5) << 2;
		else if (padding == 2) zoom = (int) (1.04 * (-1104255557 * this.height)) << 2;
		else zoom = -1104255557 * this.height << 2;
		Matrix4 previousProjection = renderer.getProjection();
		Matrix4 projection = renderer.createProjection();
		projection.setPerspective(16.0F, 16.0F, 512.0F, 512.0F, 50.0F, 2.1474836E9F, renderer.getSurface((byte) -8).getWidth(), renderer.getSurface((byte) -30).getHeight());
		renderer.setProjection(projection);
		renderer.setViewport(0, 0, renderer.getSurface((byte) -127).getWidth(), renderer.getSurface((byte) -2).getHeight());
		renderer.setCameraMatrix(new Matrix43());
		renderer.setAmbientLight(0.95F + (float) (Math.random() / 10.0));
		renderer.setSunLight(16777215, 0.95F + (float) (Math.random() / 10.0), 0.95F + (float) (Math.random() / 10.0), -50.0F, -10.0F, -50.0F);
		Matrix43 transform = renderer.getTransform();
		transform.applyRotation(0.0F, 0.0F, 1.0F, IntTrigTable.toRadians(-(this.rotationZ * 782702689) << 3));
		transform.rotate(0.0F, 1.0F, 0.0F, IntTrigTable.toRadians(432354783 * this.rotationX << 3));
		transform.translate(this.offsetX * -199311125 << 2, (IntTrigTable.SIN_TABLE[this.rotationY * -1802446131 << 3] * zoom >> 14) - model.getHeight() / 2 + (this.offsetY * -2114913447 << 2), (zoom * IntTrigTable.COS_TABLE[this.rotationY * -1802446131 << 3] >> 14) + (-2114913447 * this.offsetY << 2));
		transform.rotate(1.0F, 0.0F, 0.0F, IntTrigTable.toRadians(this.rotationY * -1802446131 << 3));
		renderer.setClip(0, 0, 36, 32);
		renderer.clearBuffers(2, 0);
		renderer.fillArea(0, 0, 36, 32, 0, 0);
		renderer.setSunDirection(0, -1, 0);
		model.render(transform, null, 1);
		renderer.setProjection(previousProjection);
		// Any pixel left non-zero by the fill and render counts as solid for both outline passes
		// and for the edge pass.
		int[] pixels = renderer.readPixels(0, 0, 36, 32);
		if (padding >= 1) {
			pixels = addOutline(pixels, -16777214, -2070659329);
			if (padding >= 2) pixels = addOutline(pixels, -1, -911118762);
		}
		if (outline != 0) applyEdge(pixels, outline, -1316446873);
		if (265690109 * this.animB != -1) sprite.draw(0, 0);
		else if (-1 != 695119153 * this.animC) sprite.draw(0, 0);
		renderer.drawIndexed(pixels, 0, 36, 36, 32, -1894911027).draw(0, 0);
		if (this.animA * 282882573 != -1) sprite.draw(0, 0);
		if (this.animD * 1509129727 != -1) sprite.draw(0, 0);
		if (scale == 1 || 2 == scale && (1 == -2057416305 * this.priority || count != 1) && count != -1) {
			highlight.drawText(ScriptOpcode.formatCount(count, this.client.language, fieldDef, -1825035387), 0, 9, -256, -16777215, (byte) 29);
		}
		int[] result = renderer.readPixels(0, 0, 36, 32);
		for (int index = 0; index < result.length; index++) {
			if (0 == (result[index] & 0xffffff)) result[index] = 0;
			else result[index] |= 0xff000000;
		}
		return result;
	}

	/**
	 * Same opcode table and payload layout as decodeOpcode, without the exception wrapper. The
	 * three decoders must stay in step so that any of them leaves the buffer in the same position.
	 */
	void decodeOpcodeAlt(PacketBuffer buffer, int i) {
		if (1 == i) {
			this.modelId = buffer.readSmartNullable((short) 13367) * -1299551003;
		} else if (i == 2) {
			this.name = buffer.readCString(76594514);
		} else if (i == 4) {
			this.height = buffer.readUnsignedShort(-1457237445) * -75131021;
		} else if (i == 5) {
			this.rotationY = buffer.readUnsignedShort(-774328716) * 1435410949;
		} else if (6 == i) {
			this.rotationX = buffer.readUnsignedShort(684002529) * -1928542689;
		} else if (i == 7) {
			this.offsetX = buffer.readUnsignedShort(-1036179172) * -574756925;
			if (-199311125 * this.offsetX > 32767)
				this.offsetX -= -406650880;
		} else if (i == 8) {
			this.offsetY = buffer.readUnsignedShort(629167673) * -1016488727;
			if (-2114913447 * this.offsetY > 32767)
				this.offsetY -= -1662451712;
		} else if (11 == i) {
			this.priority = 414428527;
		} else if (12 == i) {
			this.brightness = buffer.readInt(-1861062888) * 1390574953;
		} else if (13 == i) {
			this.ambient = buffer.readUnsignedByte((byte) 70) * 1622914759;
		} else if (i == 14) {
			this.contrast = buffer.readUnsignedByte((byte) 94) * 861170695;
		} else if (16 == i) {
			this.mirrored = true;
		} else if (18 == i) {
			this.modelScaleFlag = buffer.readUnsignedShort(-1045735551) * 1544922089;
		} else if (23 == i) {
			this.altModelA = buffer.readSmartNullable((short) 24747) * 598826721;
		} else if (24 == i) {
			this.altModelB = buffer.readSmartNullable((short) -7770) * 226657945;
		} else if (25 == i) {
			this.primaryModelA = buffer.readSmartNullable((short) 10755) * -729563609;
		} else if (26 == i) {
			this.primaryModelB = buffer.readSmartNullable((short) 4756) * 761391947;
		} else if (27 == i) {
			this.flags = buffer.readUnsignedByte((byte) 25) * 256848201;
		} else if (i >= 30 && i < 35) {
			this.options[i - 30] = buffer.readCString(184618982);
		} else if (i >= 35 && i < 40) {
			this.optionVerbs[i - 35] = buffer.readCString(528038096);
		} else if (40 == i) {
			int count = buffer.readUnsignedByte((byte) 121);
			this.recolorFrom = new short[count];
			this.recolorTo = new short[count];
			for (int index = 0; index < count; index++) {
				this.recolorFrom[index] = (short) buffer.readUnsignedShort(-1483041244);
				this.recolorTo[index] = (short) buffer.readUnsignedShort(-1179004771);
			}
		} else if (i == 41) {
			int count = buffer.readUnsignedByte((byte) 102);
			this.retextureFrom = new short[count];
			this.retextureTo = new short[count];
			for (int index = 0; index < count; index++) {
				this.retextureFrom[index] = (short) buffer.readUnsignedShort(-1872460836);
				this.retextureTo[index] = (short) buffer.readUnsignedShort(-1801919216);
			}
		} else if (42 == i) {
			int count = buffer.readUnsignedByte((byte) 101);
			this.recolorShade = new byte[count];
			for (int index = 0; index < count; index++)
				this.recolorShade[index] = buffer.readByte(-1240939434);
		} else if (i == 43) {
			this.decorationIndex = buffer.readInt(21552859) * -1500583935;
			this.hasDecoration = true;
		} else if (i == 44) {
			int mask = buffer.readUnsignedShort(-1388322353);
			int bits = 0;
			// Counts the bit length of the mask; 0x8000 gives 16 slots and 0 gives none.
			for (int rest = mask; rest > 0; rest >>= 1) bits++;
			this.varbitSlotsA = new byte[bits];
			byte slot = 0;
			for (int bit = 0; bit < bits; bit++) {
				if ((mask & 1 << bit) > 0) {
					this.varbitSlotsA[bit] = slot;
					slot++;
				} else this.varbitSlotsA[bit] = -1;
			}
		} else if (i == 45) {
			int mask = buffer.readUnsignedShort(-907912459);
			int bits = 0;
			for (int rest = mask; rest > 0; rest >>= 1) bits++;
			this.varbitSlotsB = new byte[bits];
			byte slot = 0;
			for (int bit = 0; bit < bits; bit++) {
				if ((mask & 1 << bit) > 0) {
					this.varbitSlotsB[bit] = slot;
					slot++;
				} else this.varbitSlotsB[bit] = -1;
			}
		} else if (i == 65) this.solid = true;
		else if (i == 78) {
			this.altModelC = buffer.readSmartNullable((short) -15831) * 2093766733;
		} else if (79 == i) this.primaryModelC = buffer.readSmartNullable((short) -11373) * -178250849;
		else if (90 == i)
			this.backupModelA = buffer.readSmartNullable((short) 11338) * -1067216189;
		else if (91 == i)
			this.overlayModelA = buffer.readSmartNullable((short) -6127) * -806393459;
		else if (92 == i)
			this.backupModelB = buffer.readSmartNullable((short) -13167) * -1269705061;
		else if (93 == i)
			this.overlayModelB = buffer.readSmartNullable((short) 11060) * 1916271469;
		else if (94 == i) {
			this.mapSceneId = buffer.readUnsignedShort(-1693017668) * 386231609;
		} else if (95 == i) {
			this.rotationZ = buffer.readUnsignedShort(-1507477806) * 164465569;
		} else if (96 == i) {
			this.interactMask = buffer.readUnsignedByte((byte) 55) * 19586133;
		} else if (i == 97) this.animAFrame = buffer.readUnsignedShort(-843102434) * 345386207;
		else if (98 == i)
			this.animA = buffer.readUnsignedShort(-2129227242) * 390737093;
		else if (i >= 100 && i < 110) {
			if (this.morphVarpIds == null) {
				this.morphVarpIds = new int[10];
				this.morphVarpThresholds = new int[10];
			}
			this.morphVarpIds[i - 100] = buffer.readUnsignedShort(-1304025589);
			this.morphVarpThresholds[i - 100] = buffer.readUnsignedShort(-2019155801);
		} else if (i == 110) {
			this.scaleX = buffer.readUnsignedShort(-730476846) * 2120037213;
		} else if (111 == i) {
			this.scaleY = buffer.readUnsignedShort(-422375678) * 1348989261;
		} else if (i == 112) {
			this.scaleZ = buffer.readUnsignedShort(-1964232580) * 1258258953;
		} else if (113 == i)
			this.lightOffsetX = buffer.readByte(-2040360661) * 1250442301;
		else if (114 == i)
			this.lightOffsetZ = buffer.readByte(-2085225247) * -1035235743;
		else if (i == 115) {
			this.optionMask = buffer.readUnsignedByte((byte) 43) * -1201769435;
		} else if (121 == i)
			this.animBFrame = buffer.readUnsignedShort(-2043818154) * -303767139;
		else if (122 == i)
			this.animB = buffer.readUnsignedShort(-759524116) * 753998165;
		else if (i == 125) {
			this.translationX = (buffer.readByte(-1882907219) << 2) * 1350458353;
			this.translationY = (buffer.readByte(-1460157063) << 2) * 1336314871;
			this.translationZ = (buffer.readByte(-1313389770) << 2) * 1183781359;
		} else if (i == 126) {
			this.altTranslationX = (buffer.readByte(-1528390175) << 2) * 376619525;
			this.altTranslationY = (buffer.readByte(-1367846963) << 2) * -927972899;
			this.altTranslationZ = (buffer.readByte(-1426091477) << 2) * 1975052935;
		} else if (127 != i && 128 != i && i != 129 && 130 != i) {
			if (i == 132) {
				int count = buffer.readUnsignedByte((byte) 123);
				this.extraModelIds = new int[count];
				for (int index = 0; index < count; index++)
					this.extraModelIds[index] = buffer.readUnsignedShort(-911225550);
			} else if (i == 134)
				this.extraFlag = buffer.readUnsignedByte((byte) 6) * -1472478237;
			else if (139 == i)
				this.animCFrame = buffer.readUnsignedShort(801280620) * 1228269549;
			else if (i == 140)
				this.animC = buffer.readUnsignedShort(-1113474496) * -74740783;
			else if (i >= 142 && i < 147) {
				if (null == this.morphIdsA) {
					this.morphIdsA = new int[6];
					Arrays.fill(this.morphIdsA, -1);
				}
				this.morphIdsA[i - 142] = buffer.readUnsignedShort(502322672);
			} else if (i >= 150 && i < 155) {
				if (null == this.morphIdsB) {
					this.morphIdsB = new int[5];
					Arrays.fill(this.morphIdsB, -1);
				}
				this.morphIdsB[i - 150] = buffer.readUnsignedShort(-677242150);
			} else if (i != 156) {
				if (i == 157)
					this.notOnMinimap = true;
				else if (161 == i)
					this.animDFrame = buffer.readUnsignedShort(-1022992127) * 514621867;
				else if (i == 162)
					this.animD = buffer.readUnsignedShort(-487801820) * 1007190527;
				else if (163 == i) {
					this.mapColour = buffer.readUnsignedShort(-935991579) * -1944275249;
				} else if (i == 164) {
					this.altName = buffer.readCString(2065039457);
				} else if (165 == i) {
					this.priority = 828857054;
				} else if (249 == i) {
					int count = buffer.readUnsignedByte((byte) 66);
					if (this.params == null) {
						int size = ColorTables.nextPowerOfTwo(count, -2134279851);
						this.params = new NodeTable(size);
					}
					for (int index = 0; index < count; index++) {
						boolean isString = buffer.readUnsignedByte((byte) 77) == 1;
						int key = buffer.readUnsignedMedium(-78128648);
						LinkedNode node;
						if (isString) node = new PayloadHolder(buffer.readCString(1937023554));
						else node = new IntValue(buffer.readInt(-2063759181));
						this.params.insertNode(node, key);
					}
				}
			}
		} else {
			buffer.readUnsignedByte((byte) 27);
			buffer.readUnsignedShort(-403327955);
		}
	}

	/**
	 * Same merge rules as copyState: shape from downloadedDef, identity from cachedDef, and the
	 * recolour source chosen by state.
	 */
	void copyStateAlt(StateSync state, ObjectDefinition downloadedDef, ObjectDefinition cachedDef, TextLookup lookup, Language language) {
		this.modelId = downloadedDef.modelId * 1;
		this.height = downloadedDef.height * 1;
		this.rotationY = 1 * downloadedDef.rotationY;
		this.rotationX = 1 * downloadedDef.rotationX;
		this.rotationZ = downloadedDef.rotationZ * 1;
		this.offsetX = downloadedDef.offsetX * 1;
		this.offsetY = 1 * downloadedDef.offsetY;
		ObjectDefinition recolorTemplate = state == StateSync.STATE_DEFAULT ? downloadedDef : cachedDef;
		this.recolorFrom = recolorTemplate.recolorFrom;
		this.recolorTo = recolorTemplate.recolorTo;
		this.recolorShade = recolorTemplate.recolorShade;
		this.retextureFrom = recolorTemplate.retextureFrom;
		this.retextureTo = recolorTemplate.retextureTo;
		this.name = cachedDef.name;
		this.mirrored = cachedDef.mirrored;
		if (StateSync.STATE_DEFAULT == state) {
			this.brightness = cachedDef.brightness * 1;
			this.priority = 414428527;
			return;
		}
		if (StateSync.STATE_B == state) {
			this.name = cachedDef.altName;
			this.brightness = (int) Math.floor(1313202905 * cachedDef.brightness / (cachedDef.mapColour * 993693743)) * 1390574953;
			this.priority = 414428527;
			this.solid = cachedDef.solid;
			this.mapSceneId = downloadedDef.mapSceneId * 1;
			this.morphIdsA = downloadedDef.morphIdsA;
			this.morphIdsB = downloadedDef.morphIdsB;
			this.optionVerbs = new String[5];
			this.optionVerbs[0] = TextLookup.stateBPrefixLabel.translate(language, (byte) 102);
			this.optionVerbs[4] = lookup.translate(language, (byte) 102);
			return;
		}
		this.brightness = 0;
		this.priority = cachedDef.priority * 1;
		this.ambient = 1 * cachedDef.ambient;
		this.contrast = cachedDef.contrast * 1;
		this.flags = cachedDef.flags * 1;
		this.altModelA = cachedDef.altModelA * 1;
		this.altModelB = 1 * cachedDef.altModelB;
		this.altModelC = 1 * cachedDef.altModelC;
		this.primaryModelA = 1 * cachedDef.primaryModelA;
		this.primaryModelB = 1 * cachedDef.primaryModelB;
		this.primaryModelC = cachedDef.primaryModelC * 1;
		this.translationX = 1 * cachedDef.translationX;
		this.altTranslationX = cachedDef.altTranslationX * 1;
		this.translationY = cachedDef.translationY * 1;
		this.altTranslationY = cachedDef.altTranslationY * 1;
		this.translationZ = 1 * cachedDef.translationZ;
		this.altTranslationZ = cachedDef.altTranslationZ * 1;
		this.backupModelA = cachedDef.backupModelA * 1;
		this.backupModelB = 1 * cachedDef.backupModelB;
		this.overlayModelA = cachedDef.overlayModelA * 1;
		this.overlayModelB = cachedDef.overlayModelB * 1;
		this.mapSceneId = cachedDef.mapSceneId * 1;
		this.optionMask = cachedDef.optionMask * 1;
		this.options = cachedDef.options;
		this.params = cachedDef.params;
		this.optionVerbs = new String[5];
		if (cachedDef.optionVerbs != null) {
			for (int op = 0; op < 4; op++) {
				this.optionVerbs[op] = cachedDef.optionVerbs[op];
			}
		}
		this.optionVerbs[4] = lookup.translate(language, (byte) 102);
	}

	/**
	 * Sets each 0 pixel to edgeColour when the pixel one row up and one column left is non-zero,
	 * working in place. The scan runs backwards from the bottom-right corner, so the neighbour it
	 * reads sits at a lower index and has not yet been written in this pass; the edge therefore
	 * never chains diagonally. Row 0 and column 0 never change.
	 */
	void applyEdge(int[] pix, int edgeColour, int unused) {
		try {
			for (int y = 31; y > 0; y--) {
				int offset = y * 36;
				for (int x = 35; x > 0; x--) {
					if (0 == pix[x + offset] && pix[x + offset - 1 - 36] != 0)
						pix[x + offset] = edgeColour;
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.e(" + ')');
		}
	}

	/**
	 * STATE_DEFAULT merge without the wrapper. The null label is safe only because the default
	 * path never reads lookup.
	 */
	void inheritDefaultDirect(ObjectDefinition def1, ObjectDefinition def2, Language language) {
		copyStateCore(StateSync.STATE_DEFAULT, def1, def2, null, language, -802839913);
	}

	/**
	 * Another STATE_DEFAULT entry into copyStateCore; the trailing argument is the only difference
	 * from inheritDefaultDirect.
	 */
	void inheritDefaultQuick(ObjectDefinition def1, ObjectDefinition def2, Language language) {
		copyStateCore(StateSync.STATE_DEFAULT, def1, def2, null, language, -1647301678);
	}

	/**
	 * STATE_DEFAULT merge; lookup stays null and is never read on that path.
	 */
	void inheritDefaultSimple(ObjectDefinition def1, ObjectDefinition def2, Language language) {
		copyStateCore(StateSync.STATE_DEFAULT, def1, def2, null, language, 552720169);
	}

	/**
	 * STATE_A merge with stateALabel in verb slot 4, without the wrapper.
	 */
	void inheritStateADirect(ObjectDefinition def1, ObjectDefinition def2, Language language) {
		copyStateCore(StateSync.STATE_A, def1, def2, TextLookup.stateALabel, language, -527933025);
	}

	/**
	 * Same last-qualifying-slot morph scan as getMorphVariant, returning this record when nothing
	 * qualifies or i is 1 or less.
	 */
	public ObjectDefinition getMorphVariantB(int i) {
		if (null != this.morphVarpIds && i > 1) {
			int morphId = -1;
			for (int index = 0; index < 10; index++) {
				if (i >= this.morphVarpThresholds[index] && 0 != this.morphVarpThresholds[index])
					morphId = this.morphVarpIds[index];
			}
			if (morphId != -1) return (ObjectDefinition) this.objectStore.getEntry(morphId, 1231937072);
		}
		return this;
	}

	/**
	 * STATE_C merge with stateCLabel in verb slot 4.
	 */
	void inheritStateCDirect(ObjectDefinition def1, ObjectDefinition def2, Language language) {
		copyStateCore(StateSync.STATE_C, def1, def2, TextLookup.stateCLabel, language, 77283512);
	}

	/**
	 * STATE_B merge with stateBLabel in verb slot 4 and the stateBPrefixLabel text in slot 0.
	 */
	void inheritModeJDirect(ObjectDefinition def1, ObjectDefinition def2, Language language) {
		copyStateCore(StateSync.STATE_B, def1, def2, TextLookup.stateBLabel, language, -1984506966);
	}

	/**
	 * Performs the same anim-driven merge and hidden-mirrored pruning as init, without the
	 * exception wrapper.
	 */
	public void updateAnimations() {
		if (this.animA * 282882573 != -1) {
			inheritDefault((ObjectDefinition) this.objectStore.getEntry(this.animA * 282882573, -886390830), (ObjectDefinition) this.objectStore.getEntry(this.animAFrame * 2034274079, 863523710), this.client.language, (byte) -5);
		} else if (-1 != 265690109 * this.animB) {
			inheritStateA((ObjectDefinition) this.objectStore.getEntry(this.animB * 265690109, 1258680544), (ObjectDefinition) this.objectStore.getEntry(this.animBFrame * 1740876981, -906995124), this.client.language, 909312868);
		} else if (this.animC * 695119153 != -1) {
			inheritStateC((ObjectDefinition) this.objectStore.getEntry(695119153 * this.animC, -747810599), (ObjectDefinition) this.objectStore.getEntry(this.animCFrame * 1693617637, -1694193040), this.client.language, 1185653807);
		} else if (1509129727 * this.animD != -1) {
			inheritModeJ((ObjectDefinition) this.objectStore.getEntry(1509129727 * this.animD, 1141310354), (ObjectDefinition) this.objectStore.getEntry(this.animDFrame * 1513779459, -2206223), this.client.language, 1496940118);
		}
		// Runs after any merge, so a merged record's mirrored value decides whether its options,
		// solidity, extra models and params are stripped.
		if (!this.client.visible && this.mirrored) {
			this.optionMask = 0;
			this.options = this.client.optionLabels;
			this.optionVerbs = this.client.actionLabels;
			this.solid = false;
			this.extraModelIds = null;
			if (null != this.params) {
				boolean hasParameters = false;
				for (LinkedNode node = this.params.firstNode(-1942855841); node != null; node = this.params.nextNode(1393200484)) {
					if (((ObjectType) this.client.cacheStore.getEntry((int) (node.key * -4849232331708333273L), 1445835256)).visible) {
						node.unlinkChecked(-139612476);
					} else {
						hasParameters = true;
					}
				}
				if (!hasParameters) {
					this.params = null;
				}
			}
		}
	}

	/**
	 * STATE_B merge, identical in effect to inheritModeJDirect.
	 */
	void inheritModeJQuick(ObjectDefinition def1, ObjectDefinition def2, Language language) {
		copyStateCore(StateSync.STATE_B, def1, def2, TextLookup.stateBLabel, language, -2327969);
	}

	/**
	 * Same cache lookup, build, caching and per-call copy as getModel. A qualifying morph still
	 * delegates to the target's getModel, with morph value 1.
	 */
	public final RenderModel getModelTinted(Renderer renderer, int renderFlags, int morphValue, MessageSender2 recolor, ActionHandler3 modifier, int r, int g, int b, int a) {
		if (this.morphVarpIds != null && morphValue > 1) {
			int morphId = -1;
			for (int index = 0; index < 10; index++) {
				if (morphValue >= this.morphVarpThresholds[index] && this.morphVarpThresholds[index] != 0)
					morphId = this.morphVarpIds[index];
			}
			if (-1 != morphId)
				return ((ObjectDefinition) this.objectStore.getEntry(morphId, 1438897779))
						.getModel(renderer, renderFlags, 1, recolor, modifier, r, g, b, a, (byte) 106);
		}
		int requiredFlags = renderFlags;
		if (null != modifier) requiredFlags |= modifier.getRequiredFlags(438162459);
		RenderModel model;
		synchronized (this.client.primaryCache) {
			model = (RenderModel) this.client.primaryCache.get(this.cacheKey * -162727187 | 1967042207 * renderer.slot << 29);
		}
		// The rebuild runs on a cache miss or a flag mismatch. Either way the model is rebuilt
		// from the mesh, so earlier per-call tints never reach the cache.
		if (null == model || renderer.compareFlags(model.getFlags(), requiredFlags) != 0) {
			if (model != null) requiredFlags = renderer.mergeFlags(requiredFlags, model.getFlags());
			int modelFlags = requiredFlags;
			if (null != this.retextureFrom) modelFlags |= 0x8000;
			if (null != this.recolorFrom || null != recolor) modelFlags |= 0x4000;
			if (128 != this.scaleX * 809482485) modelFlags |= 1;
			if (373075845 * this.scaleY != 128) modelFlags |= 2;
			if (128 != -1420907463 * this.scaleZ) modelFlags |= 4;
			MeshData mesh = MeshData.load(this.client.archiveSource, -1894682387 * this.modelId, 0);
			if (null == mesh) return null;
			if (mesh.version < 13) mesh.upgrade(2);
			model = renderer.createModel(mesh, modelFlags, this.client.timestamp * -2035560309, 64 + this.lightOffsetX * -893043947, 850 + 1991502885 * this.lightOffsetZ);
			if (128 != 809482485 * this.scaleX || this.scaleY * 373075845 != 128 || -1420907463 * this.scaleZ != 128)
				model.scale(this.scaleX * 809482485, this.scaleY * 373075845, -1420907463 * this.scaleZ);
			if (this.recolorFrom != null) {
				for (int index = 0; index < this.recolorFrom.length; index++) {
					if (null != this.recolorShade && index < this.recolorShade.length)
						model.recolour(this.recolorFrom[index], paletteTable[this.recolorShade[index] & 0xff]);
					else model.recolour(this.recolorFrom[index], this.recolorTo[index]);
				}
			}
			if (null != this.retextureFrom) {
				for (int index = 0; index < this.retextureFrom.length; index++)
					model.retexture(this.retextureFrom[index], this.retextureTo[index]);
			}
			if (recolor != null) {
				for (int slot = 0; slot < 10; slot++) {
					for (int index = 0; index < SceneHelper.tileColors[slot].length; index++) {
						if (recolor.frames[slot] < ShadeTable.shadeTable[slot][index].length)
							model.recolour(SceneHelper.tileColors[slot][index], ShadeTable.shadeTable[slot][index][recolor.frames[slot]]);
					}
				}
				for (int slot = 0; slot < 10; slot++) {
					for (int index = 0; index < LightTable.lightTable[slot].length; index++) {
						if (recolor.variants[slot] < BrightnessTable.brightnessTable[slot][index].length)
							model.retexture(LightTable.lightTable[slot][index], BrightnessTable.brightnessTable[slot][index][recolor.variants[slot]]);
					}
				}
			}
			model.updateFlags(requiredFlags);
			synchronized (this.client.primaryCache) {
				this.client.primaryCache.put(model, this.cacheKey * -162727187 | renderer.slot * 1967042207 << 29);
			}
		}
		// Tint is applied only for a nonzero alpha a; r, g and b are ignored when a is 0.
		if (null != modifier || a != 0) {
			model = model.copy((byte) 1, requiredFlags, true);
			if (modifier != null) modifier.apply(model, 0, 850290157);
			if (a != 0) model.tint(r, g, b, a);
		}
		model.updateFlags(renderFlags);
		return model;
	}

	/**
	 * Same model pipeline as getModel, without the exception wrapper. It returns null when the
	 * mesh is not loaded.
	 */
	public final RenderModel getModelTinted2(Renderer renderer, int renderFlags, int morphValue, MessageSender2 recolor, ActionHandler3 modifier, int r, int g, int b, int a) {
		if (this.morphVarpIds != null && morphValue > 1) {
			int morphId = -1;
			for (int index = 0; index < 10; index++) {
				if (morphValue >= this.morphVarpThresholds[index] && this.morphVarpThresholds[index] != 0)
					morphId = this.morphVarpIds[index];
			}
			if (-1 != morphId)
				return ((ObjectDefinition) this.objectStore.getEntry(morphId, -667441574))
						.getModel(renderer, renderFlags, 1, recolor, modifier, r, g, b, a, (byte) 71);
		}
		int requiredFlags = renderFlags;
		if (null != modifier) requiredFlags |= modifier.getRequiredFlags(1060141001);
		RenderModel model;
		synchronized (this.client.primaryCache) {
			model = (RenderModel) this.client.primaryCache.get(this.cacheKey * -162727187 | 1967042207 * renderer.slot << 29);
		}
		// requiredFlags already includes the modifier's needs, so the cached model can be copied
		// for the modifier without being rebuilt.
		if (null == model || renderer.compareFlags(model.getFlags(), requiredFlags) != 0) {
			if (model != null) requiredFlags = renderer.mergeFlags(requiredFlags, model.getFlags());
			int modelFlags = requiredFlags;
			if (null != this.retextureFrom) modelFlags |= 0x8000;
			if (null != this.recolorFrom || null != recolor) modelFlags |= 0x4000;
			if (128 != this.scaleX * 809482485) modelFlags |= 1;
			if (373075845 * this.scaleY != 128) modelFlags |= 2;
			if (128 != -1420907463 * this.scaleZ) modelFlags |= 4;
			MeshData mesh = MeshData.load(this.client.archiveSource, -1894682387 * this.modelId, 0);
			if (null == mesh) return null;
			if (mesh.version < 13) mesh.upgrade(2);
			model = renderer.createModel(mesh, modelFlags, this.client.timestamp * -2035560309, 64 + this.lightOffsetX * -893043947, 850 + 1991502885 * this.lightOffsetZ);
			if (128 != 809482485 * this.scaleX || this.scaleY * 373075845 != 128 || -1420907463 * this.scaleZ != 128)
				model.scale(this.scaleX * 809482485, this.scaleY * 373075845, -1420907463 * this.scaleZ);
			if (this.recolorFrom != null) {
				for (int index = 0; index < this.recolorFrom.length; index++) {
					if (null != this.recolorShade && index < this.recolorShade.length)
						model.recolour(this.recolorFrom[index], paletteTable[this.recolorShade[index] & 0xff]);
					else model.recolour(this.recolorFrom[index], this.recolorTo[index]);
				}
			}
			if (null != this.retextureFrom) {
				for (int index = 0; index < this.retextureFrom.length; index++)
					model.retexture(this.retextureFrom[index], this.retextureTo[index]);
			}
			if (recolor != null) {
				for (int slot = 0; slot < 10; slot++) {
					for (int index = 0; index < SceneHelper.tileColors[slot].length; index++) {
						if (recolor.frames[slot] < ShadeTable.shadeTable[slot][index].length)
							model.recolour(SceneHelper.tileColors[slot][index], ShadeTable.shadeTable[slot][index][recolor.frames[slot]]);
					}
				}
				for (int slot = 0; slot < 10; slot++) {
					for (int index = 0; index < LightTable.lightTable[slot].length; index++) {
						if (recolor.variants[slot] < BrightnessTable.brightnessTable[slot][index].length)
							model.retexture(LightTable.lightTable[slot][index], BrightnessTable.brightnessTable[slot][index][recolor.variants[slot]]);
					}
				}
			}
			model.updateFlags(requiredFlags);
			synchronized (this.client.primaryCache) {
				this.client.primaryCache.put(model, this.cacheKey * -162727187 | renderer.slot * 1967042207 << 29);
			}
		}
		if (null != modifier || a != 0) {
			model = model.copy((byte) 1, requiredFlags, true);
			if (modifier != null) modifier.apply(model, 0, 285096581);
			if (a != 0) model.tint(r, g, b, a);
		}
		model.updateFlags(renderFlags);
		return model;
	}

	/**
	 * Same model pipeline as getModel. The first slot whose nonzero threshold is not above
	 * morphValue does not stop the scan; the last one does win.
	 */
	public final RenderModel getModelTinted3(Renderer renderer, int renderFlags, int morphValue, MessageSender2 recolor, ActionHandler3 modifier, int r, int g, int b, int a) {
		if (this.morphVarpIds != null && morphValue > 1) {
			int morphId = -1;
			for (int index = 0; index < 10; index++) {
				if (morphValue >= this.morphVarpThresholds[index] && this.morphVarpThresholds[index] != 0)
					morphId = this.morphVarpIds[index];
			}
			if (-1 != morphId)
				return ((ObjectDefinition) this.objectStore.getEntry(morphId, -211891707))
						.getModel(renderer, renderFlags, 1, recolor, modifier, r, g, b, a, (byte) 35);
		}
		int requiredFlags = renderFlags;
		if (null != modifier) requiredFlags |= modifier.getRequiredFlags(1078738532);
		RenderModel model;
		synchronized (this.client.primaryCache) {
			model = (RenderModel) this.client.primaryCache.get(this.cacheKey * -162727187 | 1967042207 * renderer.slot << 29);
		}
		if (null == model || renderer.compareFlags(model.getFlags(), requiredFlags) != 0) {
			if (model != null) requiredFlags = renderer.mergeFlags(requiredFlags, model.getFlags());
			int modelFlags = requiredFlags;
			if (null != this.retextureFrom) modelFlags |= 0x8000;
			if (null != this.recolorFrom || null != recolor) modelFlags |= 0x4000;
			if (128 != this.scaleX * 809482485) modelFlags |= 1;
			if (373075845 * this.scaleY != 128) modelFlags |= 2;
			if (128 != -1420907463 * this.scaleZ) modelFlags |= 4;
			MeshData mesh = MeshData.load(this.client.archiveSource, -1894682387 * this.modelId, 0);
			if (null == mesh) return null;
			if (mesh.version < 13) mesh.upgrade(2);
			model = renderer.createModel(mesh, modelFlags, this.client.timestamp * -2035560309, 64 + this.lightOffsetX * -893043947, 850 + 1991502885 * this.lightOffsetZ);
			if (128 != 809482485 * this.scaleX || this.scaleY * 373075845 != 128 || -1420907463 * this.scaleZ != 128)
				model.scale(this.scaleX * 809482485, this.scaleY * 373075845, -1420907463 * this.scaleZ);
			if (this.recolorFrom != null) {
				for (int index = 0; index < this.recolorFrom.length; index++) {
					if (null != this.recolorShade && index < this.recolorShade.length)
						model.recolour(this.recolorFrom[index], paletteTable[this.recolorShade[index] & 0xff]);
					else model.recolour(this.recolorFrom[index], this.recolorTo[index]);
				}
			}
			if (null != this.retextureFrom) {
				for (int index = 0; index < this.retextureFrom.length; index++)
					model.retexture(this.retextureFrom[index], this.retextureTo[index]);
			}
			if (recolor != null) {
				for (int slot = 0; slot < 10; slot++) {
					for (int index = 0; index < SceneHelper.tileColors[slot].length; index++) {
						if (recolor.frames[slot] < ShadeTable.shadeTable[slot][index].length)
							model.recolour(SceneHelper.tileColors[slot][index], ShadeTable.shadeTable[slot][index][recolor.frames[slot]]);
					}
				}
				for (int slot = 0; slot < 10; slot++) {
					for (int index = 0; index < LightTable.lightTable[slot].length; index++) {
						if (recolor.variants[slot] < BrightnessTable.brightnessTable[slot][index].length)
							model.retexture(LightTable.lightTable[slot][index], BrightnessTable.brightnessTable[slot][index][recolor.variants[slot]]);
					}
				}
			}
			model.updateFlags(requiredFlags);
			synchronized (this.client.primaryCache) {
				this.client.primaryCache.put(model, this.cacheKey * -162727187 | renderer.slot * 1967042207 << 29);
			}
		}
		if (null != modifier || a != 0) {
			model = model.copy((byte) 1, requiredFlags, true);
			if (modifier != null) modifier.apply(model, 0, -1773011794);
			if (a != 0) model.tint(r, g, b, a);
		}
		model.updateFlags(renderFlags);
		return model;
	}

	/**
	 * Same model pipeline as getModel: cached by record and renderer slot, copied only for a
	 * modifier or a nonzero alpha.
	 */
	public final RenderModel getModelTinted4(Renderer renderer, int renderFlags, int morphValue, MessageSender2 recolor, ActionHandler3 modifier, int r, int g, int b, int a) {
		if (this.morphVarpIds != null && morphValue > 1) {
			int morphId = -1;
			for (int index = 0; index < 10; index++) {
				if (morphValue >= this.morphVarpThresholds[index] && this.morphVarpThresholds[index] != 0)
					morphId = this.morphVarpIds[index];
			}
			if (-1 != morphId)
				return ((ObjectDefinition) this.objectStore.getEntry(morphId, 242310591))
						.getModel(renderer, renderFlags, 1, recolor, modifier, r, g, b, a, (byte) 56);
		}
		int requiredFlags = renderFlags;
		if (null != modifier) requiredFlags |= modifier.getRequiredFlags(-92127797);
		RenderModel model;
		synchronized (this.client.primaryCache) {
			model = (RenderModel) this.client.primaryCache.get(this.cacheKey * -162727187 | 1967042207 * renderer.slot << 29);
		}
		// Both the get and the later put lock on client.primaryCache, so other threads using the
		// same lock never see the map mid-update.
		if (null == model || renderer.compareFlags(model.getFlags(), requiredFlags) != 0) {
			if (model != null) requiredFlags = renderer.mergeFlags(requiredFlags, model.getFlags());
			int modelFlags = requiredFlags;
			if (null != this.retextureFrom) modelFlags |= 0x8000;
			if (null != this.recolorFrom || null != recolor) modelFlags |= 0x4000;
			if (128 != this.scaleX * 809482485) modelFlags |= 1;
			if (373075845 * this.scaleY != 128) modelFlags |= 2;
			if (128 != -1420907463 * this.scaleZ) modelFlags |= 4;
			MeshData mesh = MeshData.load(this.client.archiveSource, -1894682387 * this.modelId, 0);
			if (null == mesh) return null;
			if (mesh.version < 13) mesh.upgrade(2);
			model = renderer.createModel(mesh, modelFlags, this.client.timestamp * -2035560309, 64 + this.lightOffsetX * -893043947, 850 + 1991502885 * this.lightOffsetZ);
			if (128 != 809482485 * this.scaleX || this.scaleY * 373075845 != 128 || -1420907463 * this.scaleZ != 128)
				model.scale(this.scaleX * 809482485, this.scaleY * 373075845, -1420907463 * this.scaleZ);
			if (this.recolorFrom != null) {
				for (int index = 0; index < this.recolorFrom.length; index++) {
					if (null != this.recolorShade && index < this.recolorShade.length)
						model.recolour(this.recolorFrom[index], paletteTable[this.recolorShade[index] & 0xff]);
					else model.recolour(this.recolorFrom[index], this.recolorTo[index]);
				}
			}
			if (null != this.retextureFrom) {
				for (int index = 0; index < this.retextureFrom.length; index++)
					model.retexture(this.retextureFrom[index], this.retextureTo[index]);
			}
			if (recolor != null) {
				for (int slot = 0; slot < 10; slot++) {
					for (int index = 0; index < SceneHelper.tileColors[slot].length; index++) {
						if (recolor.frames[slot] < ShadeTable.shadeTable[slot][index].length)
							model.recolour(SceneHelper.tileColors[slot][index], ShadeTable.shadeTable[slot][index][recolor.frames[slot]]);
					}
				}
				for (int slot = 0; slot < 10; slot++) {
					for (int index = 0; index < LightTable.lightTable[slot].length; index++) {
						if (recolor.variants[slot] < BrightnessTable.brightnessTable[slot][index].length)
							model.retexture(LightTable.lightTable[slot][index], BrightnessTable.brightnessTable[slot][index][recolor.variants[slot]]);
					}
				}
			}
			model.updateFlags(requiredFlags);
			synchronized (this.client.primaryCache) {
				this.client.primaryCache.put(model, this.cacheKey * -162727187 | renderer.slot * 1967042207 << 29);
			}
		}
		if (null != modifier || a != 0) {
			model = model.copy((byte) 1, requiredFlags, true);
			if (modifier != null) modifier.apply(model, 0, -1723986984);
			if (a != 0) model.tint(r, g, b, a);
		}
		model.updateFlags(renderFlags);
		return model;
	}

	/**
	 * Same opcode table as decodeOpcode without the wrapper; an opcode from 30 to 39 past the end
	 * of the label arrays throws.
	 */
	void decodeOpcodeDirect(PacketBuffer buffer, int i) {
		if (1 == i) {
			this.modelId = buffer.readSmartNullable((short) 737) * -1299551003;
		} else if (i == 2) {
			this.name = buffer.readCString(1785864395);
		} else if (i == 4) {
			this.height = buffer.readUnsignedShort(-1544066382) * -75131021;
		} else if (i == 5) {
			this.rotationY = buffer.readUnsignedShort(-1412536831) * 1435410949;
		} else if (6 == i) {
			this.rotationX = buffer.readUnsignedShort(485610692) * -1928542689;
		} else if (i == 7) {
			this.offsetX = buffer.readUnsignedShort(-120734580) * -574756925;
			if (-199311125 * this.offsetX > 32767)
				this.offsetX -= -406650880;
		} else if (i == 8) {
			this.offsetY = buffer.readUnsignedShort(83135371) * -1016488727;
			if (-2114913447 * this.offsetY > 32767)
				this.offsetY -= -1662451712;
		} else if (11 == i) {
			this.priority = 414428527;
		} else if (12 == i) {
			this.brightness = buffer.readInt(321531757) * 1390574953;
		} else if (13 == i) {
			this.ambient = buffer.readUnsignedByte((byte) 109) * 1622914759;
		} else if (i == 14) {
			this.contrast = buffer.readUnsignedByte((byte) 68) * 861170695;
		} else if (16 == i) {
			this.mirrored = true;
		} else if (18 == i) {
			this.modelScaleFlag = buffer.readUnsignedShort(-313293091) * 1544922089;
		} else if (23 == i) {
			this.altModelA = buffer.readSmartNullable((short) -6004) * 598826721;
		} else if (24 == i) {
			this.altModelB = buffer.readSmartNullable((short) 103) * 226657945;
		} else if (25 == i) {
			this.primaryModelA = buffer.readSmartNullable((short) 1185) * -729563609;
		} else if (26 == i) {
			this.primaryModelB = buffer.readSmartNullable((short) -23453) * 761391947;
		} else if (27 == i) {
			this.flags = buffer.readUnsignedByte((byte) 15) * 256848201;
		} else if (i >= 30 && i < 35) {
			this.options[i - 30] = buffer.readCString(770004352);
		} else if (i >= 35 && i < 40) {
			this.optionVerbs[i - 35] = buffer.readCString(1838278537);
		} else if (40 == i) {
			int count = buffer.readUnsignedByte((byte) 85);
			this.recolorFrom = new short[count];
			this.recolorTo = new short[count];
			for (int index = 0; index < count; index++) {
				this.recolorFrom[index] = (short) buffer.readUnsignedShort(-678111072);
				this.recolorTo[index] = (short) buffer.readUnsignedShort(-225270952);
			}
		} else if (i == 41) {
			int count = buffer.readUnsignedByte((byte) 40);
			this.retextureFrom = new short[count];
			this.retextureTo = new short[count];
			for (int index = 0; index < count; index++) {
				this.retextureFrom[index] = (short) buffer.readUnsignedShort(-2095011627);
				this.retextureTo[index] = (short) buffer.readUnsignedShort(-729999668);
			}
		} else if (42 == i) {
			int count = buffer.readUnsignedByte((byte) 121);
			this.recolorShade = new byte[count];
			for (int index = 0; index < count; index++)
				this.recolorShade[index] = buffer.readByte(-1686699993);
		} else if (i == 43) {
			this.decorationIndex = buffer.readInt(932604336) * -1500583935;
			this.hasDecoration = true;
		} else if (i == 44) {
			int mask = buffer.readUnsignedShort(786999950);
			int bits = 0;
			// bits is the bit length of the mask, for example 3 for mask 5, which then gives slots
			// {0, -1, 1}.
			for (int rest = mask; rest > 0; rest >>= 1) bits++;
			this.varbitSlotsA = new byte[bits];
			byte slot = 0;
			for (int bit = 0; bit < bits; bit++) {
				if ((mask & 1 << bit) > 0) {
					this.varbitSlotsA[bit] = slot;
					slot++;
				} else this.varbitSlotsA[bit] = -1;
			}
		} else if (i == 45) {
			int mask = buffer.readUnsignedShort(-2050728531);
			int bits = 0;
			for (int rest = mask; rest > 0; rest >>= 1) bits++;
			this.varbitSlotsB = new byte[bits];
			byte slot = 0;
			for (int bit = 0; bit < bits; bit++) {
				if ((mask & 1 << bit) > 0) {
					this.varbitSlotsB[bit] = slot;
					slot++;
				} else this.varbitSlotsB[bit] = -1;
			}
		} else if (i == 65) this.solid = true;
		else if (i == 78) {
			this.altModelC = buffer.readSmartNullable((short) -14163) * 2093766733;
		} else if (79 == i) this.primaryModelC = buffer.readSmartNullable((short) 10253) * -178250849;
		else if (90 == i)
			this.backupModelA = buffer.readSmartNullable((short) 15113) * -1067216189;
		else if (91 == i)
			this.overlayModelA = buffer.readSmartNullable((short) -7105) * -806393459;
		else if (92 == i)
			this.backupModelB = buffer.readSmartNullable((short) 2574) * -1269705061;
		else if (93 == i)
			this.overlayModelB = buffer.readSmartNullable((short) 3594) * 1916271469;
		else if (94 == i) {
			this.mapSceneId = buffer.readUnsignedShort(-91921274) * 386231609;
		} else if (95 == i) {
			this.rotationZ = buffer.readUnsignedShort(-689743930) * 164465569;
		} else if (96 == i) {
			this.interactMask = buffer.readUnsignedByte((byte) 87) * 19586133;
		} else if (i == 97) this.animAFrame = buffer.readUnsignedShort(-1708464180) * 345386207;
		else if (98 == i)
			this.animA = buffer.readUnsignedShort(-851013431) * 390737093;
		else if (i >= 100 && i < 110) {
			if (this.morphVarpIds == null) {
				this.morphVarpIds = new int[10];
				this.morphVarpThresholds = new int[10];
			}
			this.morphVarpIds[i - 100] = buffer.readUnsignedShort(-237594629);
			this.morphVarpThresholds[i - 100] = buffer.readUnsignedShort(-652703389);
		} else if (i == 110) {
			this.scaleX = buffer.readUnsignedShort(-635077698) * 2120037213;
		} else if (111 == i) {
			this.scaleY = buffer.readUnsignedShort(-1424997821) * 1348989261;
		} else if (i == 112) {
			this.scaleZ = buffer.readUnsignedShort(-162852838) * 1258258953;
		} else if (113 == i)
			this.lightOffsetX = buffer.readByte(-1260053487) * 1250442301;
		else if (114 == i)
			this.lightOffsetZ = buffer.readByte(-1474110683) * -1035235743;
		else if (i == 115) {
			this.optionMask = buffer.readUnsignedByte((byte) 69) * -1201769435;
		} else if (121 == i)
			this.animBFrame = buffer.readUnsignedShort(-27298350) * -303767139;
		else if (122 == i)
			this.animB = buffer.readUnsignedShort(798967068) * 753998165;
		else if (i == 125) {
			this.translationX = (buffer.readByte(-1953701073) << 2) * 1350458353;
			this.translationY = (buffer.readByte(-1916094799) << 2) * 1336314871;
			this.translationZ = (buffer.readByte(-984730209) << 2) * 1183781359;
		} else if (i == 126) {
			this.altTranslationX = (buffer.readByte(-2146536806) << 2) * 376619525;
			this.altTranslationY = (buffer.readByte(-1704052646) << 2) * -927972899;
			this.altTranslationZ = (buffer.readByte(-1145393735) << 2) * 1975052935;
		} else if (127 != i && 128 != i && i != 129 && 130 != i) {
			if (i == 132) {
				int count = buffer.readUnsignedByte((byte) 108);
				this.extraModelIds = new int[count];
				for (int index = 0; index < count; index++)
					this.extraModelIds[index] = buffer.readUnsignedShort(673306627);
			} else if (i == 134)
				this.extraFlag = buffer.readUnsignedByte((byte) 73) * -1472478237;
			else if (139 == i)
				this.animCFrame = buffer.readUnsignedShort(-507146384) * 1228269549;
			else if (i == 140)
				this.animC = buffer.readUnsignedShort(-1202468081) * -74740783;
			else if (i >= 142 && i < 147) {
				if (null == this.morphIdsA) {
					this.morphIdsA = new int[6];
					Arrays.fill(this.morphIdsA, -1);
				}
				this.morphIdsA[i - 142] = buffer.readUnsignedShort(-1512866789);
			} else if (i >= 150 && i < 155) {
				if (null == this.morphIdsB) {
					this.morphIdsB = new int[5];
					Arrays.fill(this.morphIdsB, -1);
				}
				this.morphIdsB[i - 150] = buffer.readUnsignedShort(-1392748898);
			} else if (i != 156) {
				if (i == 157)
					this.notOnMinimap = true;
				else if (161 == i)
					this.animDFrame = buffer.readUnsignedShort(-721005329) * 514621867;
				else if (i == 162)
					this.animD = buffer.readUnsignedShort(-823944834) * 1007190527;
				else if (163 == i) {
					this.mapColour = buffer.readUnsignedShort(-657181300) * -1944275249;
				} else if (i == 164) {
					this.altName = buffer.readCString(372201303);
				} else if (165 == i) {
					this.priority = 828857054;
				} else if (249 == i) {
					int count = buffer.readUnsignedByte((byte) 11);
					if (this.params == null) {
						int size = ColorTables.nextPowerOfTwo(count, -2134279851);
						this.params = new NodeTable(size);
					}
					for (int index = 0; index < count; index++) {
						boolean isString = buffer.readUnsignedByte((byte) 49) == 1;
						int key = buffer.readUnsignedMedium(1545725308);
						LinkedNode node;
						if (isString) node = new PayloadHolder(buffer.readCString(658389548));
						else node = new IntValue(buffer.readInt(556136229));
						this.params.insertNode(node, key);
					}
				}
			}
		} else {
			buffer.readUnsignedByte((byte) 38);
			buffer.readUnsignedShort(-1041829570);
		}
	}

	/**
	 * Exception-wrapped form of copyState, and the one that every inherit wrapper in this class
	 * calls. The order matters: the shape fields are written first, so a STATE_DEFAULT or STATE_B
	 * early return still leaves the full shape of downloadedDef in place.
	 */
	void copyStateCore(StateSync state, ObjectDefinition downloadedDef, ObjectDefinition cachedDef, TextLookup lookup, Language language, int unused) {
		try {
			this.modelId = downloadedDef.modelId * 1;
			this.height = downloadedDef.height * 1;
			this.rotationY = 1 * downloadedDef.rotationY;
			this.rotationX = 1 * downloadedDef.rotationX;
			this.rotationZ = downloadedDef.rotationZ * 1;
			this.offsetX = downloadedDef.offsetX * 1;
			this.offsetY = 1 * downloadedDef.offsetY;
			ObjectDefinition recolorTemplate = state == StateSync.STATE_DEFAULT ? downloadedDef : cachedDef;
			this.recolorFrom = recolorTemplate.recolorFrom;
			this.recolorTo = recolorTemplate.recolorTo;
			this.recolorShade = recolorTemplate.recolorShade;
			this.retextureFrom = recolorTemplate.retextureFrom;
			this.retextureTo = recolorTemplate.retextureTo;
			this.name = cachedDef.name;
			this.mirrored = cachedDef.mirrored;
			if (StateSync.STATE_DEFAULT == state) {
				this.brightness = cachedDef.brightness * 1;
				this.priority = 414428527;
				return;
			}
			if (StateSync.STATE_B == state) {
				this.name = cachedDef.altName;
				this.brightness = (int) Math.floor(1313202905 * cachedDef.brightness / (cachedDef.mapColour * 993693743)) * 1390574953;
				this.priority = 414428527;
				this.solid = cachedDef.solid;
				this.mapSceneId = downloadedDef.mapSceneId * 1;
				this.morphIdsA = downloadedDef.morphIdsA;
				this.morphIdsB = downloadedDef.morphIdsB;
				this.optionVerbs = new String[5];
				this.optionVerbs[0] = TextLookup.stateBPrefixLabel.translate(language, (byte) 102);
				this.optionVerbs[4] = lookup.translate(language, (byte) 102);
				return;
			}
			this.brightness = 0;
			this.priority = cachedDef.priority * 1;
			this.ambient = 1 * cachedDef.ambient;
			this.contrast = cachedDef.contrast * 1;
			this.flags = cachedDef.flags * 1;
			this.altModelA = cachedDef.altModelA * 1;
			this.altModelB = 1 * cachedDef.altModelB;
			this.altModelC = 1 * cachedDef.altModelC;
			this.primaryModelA = 1 * cachedDef.primaryModelA;
			this.primaryModelB = 1 * cachedDef.primaryModelB;
			this.primaryModelC = cachedDef.primaryModelC * 1;
			this.translationX = 1 * cachedDef.translationX;
			this.altTranslationX = cachedDef.altTranslationX * 1;
			this.translationY = cachedDef.translationY * 1;
			this.altTranslationY = cachedDef.altTranslationY * 1;
			this.translationZ = 1 * cachedDef.translationZ;
			this.altTranslationZ = cachedDef.altTranslationZ * 1;
			this.backupModelA = cachedDef.backupModelA * 1;
			this.backupModelB = 1 * cachedDef.backupModelB;
			this.overlayModelA = cachedDef.overlayModelA * 1;
			this.overlayModelB = cachedDef.overlayModelB * 1;
			this.mapSceneId = cachedDef.mapSceneId * 1;
			this.optionMask = cachedDef.optionMask * 1;
			this.options = cachedDef.options;
			this.params = cachedDef.params;
			this.optionVerbs = new String[5];
			if (cachedDef.optionVerbs != null) {
				for (int op = 0; op < 4; op++) {
					this.optionVerbs[op] = cachedDef.optionVerbs[op];
				}
			}
			this.optionVerbs[4] = lookup.translate(language, (byte) 102);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.q(" + ')');
		}
	}

	/**
	 * Same morph scan as getMorphVariant, with any RuntimeException wrapped. A morph id that
	 * objectStore cannot supply is returned as whatever getEntry gives.
	 */
	public ObjectDefinition getMorphVariantC(int i, int unused) {
		try {
			if (null != this.morphVarpIds && i > 1) {
				int morphId = -1;
				for (int index = 0; index < 10; index++) {
					if (i >= this.morphVarpThresholds[index] && 0 != this.morphVarpThresholds[index])
						morphId = this.morphVarpIds[index];
				}
				if (morphId != -1) return (ObjectDefinition) this.objectStore.getEntry(morphId, 1347574734);
			}
			return this;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.c(" + ')');
		}
	}

	/**
	 * Returns morphIdsB[i] or -1 when that table was never decoded, wrapping an out-of-range index
	 * failure.
	 */
	public int getMorphIdAlt(int i, byte unused) {
		try {
			if (this.morphIdsB == null) return -1;
			return this.morphIdsB[i];
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.v(" + ')');
		}
	}

	/**
	 * Finishes a decoded record by merging in the records its anim ids name and, when the client
	 * is not visible, stripping interaction data from mirrored records. It expects objectStore to
	 * return records for the chosen ids.
	 */
	@Override
	public void init(int i) {
		try {
			// The first of animA, animB, animC and animD that does not read back as -1 chooses the
			// mode: DEFAULT, STATE_A, STATE_C or STATE_B. The anim id names the record passed as
			// downloadedDef, and the matching frame id names the record passed as cachedDef.
			if (this.animA * 282882573 != -1) {
				inheritDefault((ObjectDefinition) this.objectStore.getEntry(this.animA * 282882573, -1741064760), (ObjectDefinition) this.objectStore.getEntry(this.animAFrame * 2034274079, 86307423), this.client.language, (byte) -44);
			} else if (-1 != 265690109 * this.animB) {
				inheritStateA((ObjectDefinition) this.objectStore.getEntry(this.animB * 265690109, -1884498136), (ObjectDefinition) this.objectStore.getEntry(this.animBFrame * 1740876981, -1028462489), this.client.language, -125133967);
			} else if (this.animC * 695119153 != -1) {
				inheritStateC((ObjectDefinition) this.objectStore.getEntry(695119153 * this.animC, 291769878), (ObjectDefinition) this.objectStore.getEntry(this.animCFrame * 1693617637, -1422793355), this.client.language, 1185653807);
			} else if (1509129727 * this.animD != -1) {
				inheritModeJ((ObjectDefinition) this.objectStore.getEntry(1509129727 * this.animD, 781140986), (ObjectDefinition) this.objectStore.getEntry(this.animDFrame * 1513779459, -426836570), this.client.language, 717649561);
			}
			// When client.visible is false and mirrored is set, the option mask is zeroed, the
			// option and verb arrays point at the client's shared defaults, solid is cleared and
			// the extra models are dropped.
			if (!this.client.visible && this.mirrored) {
				this.optionMask = 0;
				this.options = this.client.optionLabels;
				this.optionVerbs = this.client.actionLabels;
				this.solid = false;
				this.extraModelIds = null;
				// Each param whose key names a visible ObjectType in client.cacheStore is
				// unlinked. If none remain, params becomes null and the param getters return their
				// defaults.
				if (null != this.params) {
					boolean hasParameters = false;
					for (LinkedNode node = this.params.firstNode(-1942855841); node != null; node = this.params.nextNode(2127269922)) {
						if (((ObjectType) this.client.cacheStore.getEntry((int) (node.key * -4849232331708333273L), -1317872132)).visible) {
							node.unlinkChecked(232985520);
						} else {
							hasParameters = true;
						}
					}
					if (!hasParameters) {
						this.params = null;
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aae.n(" + ')');
		}
	}

	/**
	 * Draws the same icon as renderIcon and returns null under the same conditions; the sprite
	 * comes from client.loadModel with this record's objectStore.
	 */
	int[] renderIconB(Renderer renderer, Renderer renderer1, int count, int padding, int outline, boolean large, int scale, RichText highlight, MessageSender2 recolor, FieldDefinition fieldDef) {
		MeshData mesh = MeshData.load(this.client.archiveSource, this.modelId * -1894682387, 0);
		if (mesh == null) return null;
		if (mesh.version < 13) mesh.upgrade(2);
		if (null != this.recolorFrom) {
			for (int index = 0; index < this.recolorFrom.length; index++) {
				if (null != this.recolorShade && index < this.recolorShade.length) mesh.recolour(this.recolorFrom[index], paletteTable[this.recolorShade[index] & 0xff]);
				else mesh.recolour(this.recolorFrom[index], this.recolorTo[index]);
			}
		}
		if (null != this.retextureFrom) {
			for (int index = 0; index < this.retextureFrom.length; index++) mesh.retexture(this.retextureFrom[index], this.retextureTo[index]);
		}
		if (null != recolor) {
			for (int slot = 0; slot < 10; slot++) {
				for (int index = 0; index < SceneHelper.tileColors[slot].length; index++) {
					if (recolor.frames[slot] < ShadeTable.shadeTable[slot][index].length) mesh.recolour(SceneHelper.tileColors[slot][index], ShadeTable.shadeTable[slot][index][recolor.frames[slot]]);
				}
			}
			for (int slot = 0; slot < 10; slot++) {
				for (int index = 0; index < LightTable.lightTable[slot].length; index++) {
					if (recolor.variants[slot] < BrightnessTable.brightnessTable[slot][index].length) mesh.retexture(LightTable.lightTable[slot][index], BrightnessTable.brightnessTable[slot][index][recolor.variants[slot]]);
				}
			}
		}
		int modelFlags = 2048;
		boolean scaled = false;
		if (809482485 * this.scaleX != 128 || this.scaleY * 373075845 != 128 || 128 != -1420907463 * this.scaleZ) {
			scaled = true;
			modelFlags |= 7;
		}
		RenderModel model = renderer.createModel(mesh, modelFlags, 64, 64 + -893043947 * this.lightOffsetX, 1991502885 * this.lightOffsetZ + 768);
		if (!model.isReady()) return null;
		if (scaled) model.scale(this.scaleX * 809482485, this.scaleY * 373075845, -1420907463 * this.scaleZ);
		Sprite sprite = null;
		if (-1 != 282882573 * this.animA) {
			sprite = this.client.loadModel(renderer, renderer1, 2034274079 * this.animAFrame, 10, 1, 0, true, true, 0, highlight, recolor, fieldDef, this.objectStore, 174825745);
			if (null == sprite) return null;
		} else if (265690109 * this.animB != -1) {
			sprite = this.client.loadModel(renderer, renderer1, this.animBFrame * 1740876981, count, padding, outline, false, true, 0, highlight, recolor, fieldDef, this.objectStore, -55426830);
			if (null == sprite) return null;
		} else if (-1 != this.animC * 695119153) {
			sprite = this.client.loadModel(renderer, renderer1, 1693617637 * this.animCFrame, count, padding, outline, false, true, 0, highlight, recolor, fieldDef, this.objectStore, -1116095461);
			if (sprite == null) return null;
		} else if (-1 != 1509129727 * this.animD) {
			sprite = this.client.loadModel(renderer, renderer1, this.animDFrame * 1513779459, 10, 1, 0, true, true, 0, highlight, recolor, fieldDef, this.objectStore, 24529011);
			if (null == sprite) return null;
		}
		int zoom;
		if (large) zoom = (int) (-1104255557 * this.height * 1.5) << 2;
		else if (padding == 2) zoom = (int) (1.04 * (-1104255557 * this.height)) << 2;
		else zoom = -1104255557 * this.height << 2;
		Matrix4 previousProjection = renderer.getProjection();
		Matrix4 projection = renderer.createProjection();
		projection.setPerspective(16.0F, 16.0F, 512.0F, 512.0F, 50.0F, 2.1474836E9F, renderer.getSurface((byte) -36).getWidth(), renderer.getSurface((byte) -3).getHeight());
		renderer.setProjection(projection);
		renderer.setViewport(0, 0, renderer.getSurface((byte) -116).getWidth(), renderer.getSurface((byte) -13).getHeight());
		renderer.setCameraMatrix(new Matrix43());
		renderer.setAmbientLight(0.95F + (float) (Math.random() / 10.0));
		renderer.setSunLight(16777215, 0.95F + (float) (Math.random() / 10.0), 0.95F + (float) (Math.random() / 10.0), -50.0F, -10.0F, -50.0F);
		Matrix43 transform = renderer.getTransform();
		transform.applyRotation(0.0F, 0.0F, 1.0F, IntTrigTable.toRadians(-(this.rotationZ * 782702689) << 3));
		transform.rotate(0.0F, 1.0F, 0.0F, IntTrigTable.toRadians(432354783 * this.rotationX << 3));
		transform.translate(this.offsetX * -199311125 << 2, (IntTrigTable.SIN_TABLE[this.rotationY * -1802446131 << 3] * zoom >> 14) - model.getHeight() / 2 + (this.offsetY * -2114913447 << 2), (zoom * IntTrigTable.COS_TABLE[this.rotationY * -1802446131 << 3] >> 14) + (-2114913447 * this.offsetY << 2));
		transform.rotate(1.0F, 0.0F, 0.0F, IntTrigTable.toRadians(this.rotationY * -1802446131 << 3));
		renderer.setClip(0, 0, 36, 32);
		renderer.clearBuffers(2, 0);
		renderer.fillArea(0, 0, 36, 32, 0, 0);
		renderer.setSunDirection(0, -1, 0);
		model.render(transform, null, 1);
		renderer.setProjection(previousProjection);
		// The padding rings are added one at a time, so the second ring surrounds the first ring
		// rather than the model itself.
		int[] pixels = renderer.readPixels(0, 0, 36, 32);
		if (padding >= 1) {
			pixels = addOutline(pixels, -16777214, -1539501699);
			if (padding >= 2) pixels = addOutline(pixels, -1, -1009563124);
		}
		if (outline != 0) applyEdge(pixels, outline, -889726391);
		if (265690109 * this.animB != -1) sprite.draw(0, 0);
		else if (-1 != 695119153 * this.animC) sprite.draw(0, 0);
		renderer.drawIndexed(pixels, 0, 36, 36, 32, -922796669).draw(0, 0);
		if (this.animA * 282882573 != -1) sprite.draw(0, 0);
		if (this.animD * 1509129727 != -1) sprite.draw(0, 0);
		if (scale == 1 || 2 == scale && (1 == -2057416305 * this.priority || count != 1) && count != -1) {
			highlight.drawText(ScriptOpcode.formatCount(count, this.client.language, fieldDef, -1825035387), 0, 9, -256, -16777215, (byte) 14);
		}
		int[] result = renderer.readPixels(0, 0, 36, 32);
		for (int index = 0; index < result.length; index++) {
			if (0 == (result[index] & 0xffffff)) result[index] = 0;
			else result[index] |= 0xff000000;
		}
		return result;
	}

	/**
	 * Returns morphIdsB[i], or -1 when that table is absent; i must be 0 to 4.
	 */
	public int getMorphIdsB(int i) {
		if (this.morphIdsB == null) return -1;
		return this.morphIdsB[i];
	}

	/**
	 * Same ring pass as addOutline, without the wrapper. It reads only from pix and returns a
	 * fresh 1152-entry array.
	 */
	int[] addOutlineB(int[] pix, int outlineColour) {
		int[] newPix = new int[1152];
		int index = 0;
		for (int y = 0; y < 32; y++) {
			for (int x = 0; x < 36; x++) {
				int pixel = pix[index];
				if (pixel == 0) {
					if (x > 0 && 0 != pix[index - 1]) pixel = outlineColour;
					else if (y > 0 && pix[index - 36] != 0) pixel = outlineColour;
					else if (x < 35 && 0 != pix[1 + index]) pixel = outlineColour;
					else if (y < 31 && pix[index + 36] != 0) pixel = outlineColour;
				}
				newPix[index++] = pixel;
			}
		}
		return newPix;
	}

	/**
	 * Formats a count in three bands, each wrapped in a colour tag taken from a different field
	 * value. 99999 prints as is, 150000 as 150 with the thousand suffix, and 25000000 as 25 with
	 * the million suffix. Integer division truncates, so 1999999 shows as 1999 with the thousand
	 * suffix. Negative counts fall into the first band.
	 */
	static String formatCount(int count, Language language, FieldDefinition field) {
		if (count < 100000) return ScreenMode.colourTag(field.ambientLevel * -453886371, -271787942) + count + colourEndTagString;
		if (count < 10000000) return ScreenMode.colourTag(field.textureId * -1768280963, 1549162835) + count / 1000 + TextLookup.thousandSuffix.translate(language, (byte) 102) + colourEndTagString;
		return ScreenMode.colourTag(207694761 * field.lightLevel, 713791513) + count / 1000000 + TextLookup.millionSuffix.translate(language, (byte) 102) + colourEndTagString;
	}

	/**
	 * For 0xff0000 this gives "<col=ff0000>". Integer.toHexString drops leading zeros and prints
	 * negative values as eight hex digits.
	 */
	static String hexColourTag(int colour) {
		return "<col=" + Integer.toHexString(colour) + ">";
	}

	/**
	 * Produces exactly the same text as hexColourTag; 0x00ff00 gives "<col=ff00>".
	 */
	static String colourTag(int colour) {
		return "<col=" + Integer.toHexString(colour) + ">";
	}

	/**
	 * Same mesh assembly as getModelVariant without the wrapper: up to three parts, translated by
	 * the variant's vector, then recoloured with the ModelData overrides when present.
	 */
	public final MeshData getModelCopyA(boolean alternate, ModelData data) {
		int first;
		int second;
		int third;
		if (alternate) {
			if (data != null && null != data.yOffsets) {
				first = data.yOffsets[0];
				second = data.yOffsets[1];
				third = data.yOffsets[2];
			} else {
				first = -861154921 * this.primaryModelA;
				second = 934463075 * this.primaryModelB;
				third = 2127708255 * this.primaryModelC;
			}
		} else if (data != null && null != data.xOffsets) {
			first = data.xOffsets[0];
			second = data.xOffsets[1];
			third = data.xOffsets[2];
		} else {
			first = -432773855 * this.altModelA;
			second = -1888064087 * this.altModelB;
			third = this.altModelC * 1346281605;
		}
		if (first == -1) return null;
		MeshData mesh = MeshData.load(this.client.archiveSource, first, 0);
		if (null == mesh) return null;
		if (mesh.version < 13) mesh.upgrade(2);
		if (-1 != second) {
			MeshData secondMesh = MeshData.load(this.client.archiveSource, second, 0);
			if (secondMesh.version < 13) secondMesh.upgrade(2);
			if (third != -1) {
				MeshData thirdMesh = MeshData.load(this.client.archiveSource, third, 0);
				if (thirdMesh.version < 13) thirdMesh.upgrade(2);
				MeshData[] parts = {mesh, secondMesh, thirdMesh};
				mesh = new MeshData(parts, 3);
			} else {
				MeshData[] parts = {mesh, secondMesh};
				mesh = new MeshData(parts, 2);
			}
		}
		if (!alternate && (0 != this.translationX * -691849967 || -1434081849 * this.translationY != 0 || -1758970609 * this.translationZ != 0))
			mesh.translate(this.translationX * -691849967, this.translationY * -1434081849, -1758970609 * this.translationZ);
		if (alternate && (this.altTranslationX * -1425556787 != 0 || 0 != -872276363 * this.altTranslationY || 0 != -1029457097 * this.altTranslationZ))
			mesh.translate(-1425556787 * this.altTranslationX, -872276363 * this.altTranslationY, this.altTranslationZ * -1029457097);
		if (null != this.recolorFrom) {
			short[] targets;
			if (data != null && null != data.faceColors) targets = data.faceColors;
			else targets = this.recolorTo;
			for (int index = 0; index < this.recolorFrom.length; index++)
				mesh.recolour(this.recolorFrom[index], targets[index]);
		}
		if (null != this.retextureFrom) {
			short[] targets;
			if (null != data && data.textureIds != null) targets = data.textureIds;
			else targets = this.retextureTo;
			for (int index = 0; index < this.retextureFrom.length; index++)
				mesh.retexture(this.retextureFrom[index], targets[index]);
		}
		return mesh;
	}

	/**
	 * Same assembly as getModelVariant. The second and third files are not null-checked, so they
	 * must be loaded first.
	 */
	public final MeshData getModelCopyB(boolean alternate, ModelData data) {
		int first;
		int second;
		int third;
		if (alternate) {
			if (data != null && null != data.yOffsets) {
				first = data.yOffsets[0];
				second = data.yOffsets[1];
				third = data.yOffsets[2];
			} else {
				first = -861154921 * this.primaryModelA;
				second = 934463075 * this.primaryModelB;
				third = 2127708255 * this.primaryModelC;
			}
		} else if (data != null && null != data.xOffsets) {
			first = data.xOffsets[0];
			second = data.xOffsets[1];
			third = data.xOffsets[2];
		} else {
			first = -432773855 * this.altModelA;
			second = -1888064087 * this.altModelB;
			third = this.altModelC * 1346281605;
		}
		if (first == -1) return null;
		MeshData mesh = MeshData.load(this.client.archiveSource, first, 0);
		if (null == mesh) return null;
		if (mesh.version < 13) mesh.upgrade(2);
		if (-1 != second) {
			MeshData secondMesh = MeshData.load(this.client.archiveSource, second, 0);
			if (secondMesh.version < 13) secondMesh.upgrade(2);
			if (third != -1) {
				MeshData thirdMesh = MeshData.load(this.client.archiveSource, third, 0);
				if (thirdMesh.version < 13) thirdMesh.upgrade(2);
				MeshData[] parts = {mesh, secondMesh, thirdMesh};
				mesh = new MeshData(parts, 3);
			} else {
				MeshData[] parts = {mesh, secondMesh};
				mesh = new MeshData(parts, 2);
			}
		}
		if (!alternate && (0 != this.translationX * -691849967 || -1434081849 * this.translationY != 0 || -1758970609 * this.translationZ != 0))
			mesh.translate(this.translationX * -691849967, this.translationY * -1434081849, -1758970609 * this.translationZ);
		if (alternate && (this.altTranslationX * -1425556787 != 0 || 0 != -872276363 * this.altTranslationY || 0 != -1029457097 * this.altTranslationZ))
			mesh.translate(-1425556787 * this.altTranslationX, -872276363 * this.altTranslationY, this.altTranslationZ * -1029457097);
		if (null != this.recolorFrom) {
			short[] targets;
			if (data != null && null != data.faceColors) targets = data.faceColors;
			else targets = this.recolorTo;
			for (int index = 0; index < this.recolorFrom.length; index++)
				mesh.recolour(this.recolorFrom[index], targets[index]);
		}
		if (null != this.retextureFrom) {
			short[] targets;
			if (null != data && data.textureIds != null) targets = data.textureIds;
			else targets = this.retextureTo;
			for (int index = 0; index < this.retextureFrom.length; index++)
				mesh.retexture(this.retextureFrom[index], targets[index]);
		}
		return mesh;
	}

	/**
	 * Same assembly as getModelVariant; the alternate flag picks both the id source and the
	 * translation vector.
	 */
	public final MeshData getModelCopyC(boolean alternate, ModelData data) {
		int first;
		int second;
		int third;
		if (alternate) {
			if (data != null && null != data.yOffsets) {
				first = data.yOffsets[0];
				second = data.yOffsets[1];
				third = data.yOffsets[2];
			} else {
				first = -861154921 * this.primaryModelA;
				second = 934463075 * this.primaryModelB;
				third = 2127708255 * this.primaryModelC;
			}
		} else if (data != null && null != data.xOffsets) {
			first = data.xOffsets[0];
			second = data.xOffsets[1];
			third = data.xOffsets[2];
		} else {
			first = -432773855 * this.altModelA;
			second = -1888064087 * this.altModelB;
			third = this.altModelC * 1346281605;
		}
		if (first == -1) return null;
		MeshData mesh = MeshData.load(this.client.archiveSource, first, 0);
		if (null == mesh) return null;
		if (mesh.version < 13) mesh.upgrade(2);
		if (-1 != second) {
			MeshData secondMesh = MeshData.load(this.client.archiveSource, second, 0);
			if (secondMesh.version < 13) secondMesh.upgrade(2);
			if (third != -1) {
				MeshData thirdMesh = MeshData.load(this.client.archiveSource, third, 0);
				if (thirdMesh.version < 13) thirdMesh.upgrade(2);
				MeshData[] parts = {mesh, secondMesh, thirdMesh};
				mesh = new MeshData(parts, 3);
			} else {
				MeshData[] parts = {mesh, secondMesh};
				mesh = new MeshData(parts, 2);
			}
		}
		if (!alternate && (0 != this.translationX * -691849967 || -1434081849 * this.translationY != 0 || -1758970609 * this.translationZ != 0))
			mesh.translate(this.translationX * -691849967, this.translationY * -1434081849, -1758970609 * this.translationZ);
		if (alternate && (this.altTranslationX * -1425556787 != 0 || 0 != -872276363 * this.altTranslationY || 0 != -1029457097 * this.altTranslationZ))
			mesh.translate(-1425556787 * this.altTranslationX, -872276363 * this.altTranslationY, this.altTranslationZ * -1029457097);
		if (null != this.recolorFrom) {
			short[] targets;
			if (data != null && null != data.faceColors) targets = data.faceColors;
			else targets = this.recolorTo;
			for (int index = 0; index < this.recolorFrom.length; index++)
				mesh.recolour(this.recolorFrom[index], targets[index]);
		}
		if (null != this.retextureFrom) {
			short[] targets;
			if (null != data && data.textureIds != null) targets = data.textureIds;
			else targets = this.retextureTo;
			for (int index = 0; index < this.retextureFrom.length; index++)
				mesh.retexture(this.retextureFrom[index], targets[index]);
		}
		return mesh;
	}

	/**
	 * Same morph scan as getMorphVariant; the last qualifying nonzero threshold wins, and i of 1
	 * or less returns this record.
	 */
	public ObjectDefinition getMorphVariantDirect(int i) {
		if (null != this.morphVarpIds && i > 1) {
			int morphId = -1;
			for (int index = 0; index < 10; index++) {
				if (i >= this.morphVarpThresholds[index] && 0 != this.morphVarpThresholds[index])
					morphId = this.morphVarpIds[index];
			}
			if (morphId != -1) return (ObjectDefinition) this.objectStore.getEntry(morphId, 1999547641);
		}
		return this;
	}

	/**
	 * STATE_B merge with stateBLabel, like inheritModeJDirect.
	 */
	void inheritModeJSimple(ObjectDefinition def1, ObjectDefinition def2, Language language) {
		copyStateCore(StateSync.STATE_B, def1, def2, TextLookup.stateBLabel, language, 675146644);
	}

	/**
	 * Returns the string under key i, or the given string when there is no table or no entry. The
	 * entry must be a PayloadHolder holding a String.
	 */
	public String getStringParam(int i, String string) {
		if (null == this.params) return string;
		PayloadHolder holder = (PayloadHolder) this.params.lookup(i);
		if (null == holder) return string;
		return (String) holder.payload;
	}

	/**
	 * Returns the int under key i, or defaultValue when absent. The entry must be an IntValue, and
	 * its stored value passes through the same multiplier as getParamInt.
	 */
	public int getIntParam(int i, int defaultValue) {
		if (this.params == null) return defaultValue;
		IntValue value = (IntValue) this.params.lookup(i);
		if (null == value) return defaultValue;
		return value.value * 870949851;
	}

	/**
	 * STATE_A merge with stateALabel in verb slot 4.
	 */
	void inheritStateAQuick(ObjectDefinition def1, ObjectDefinition def2, Language language) {
		copyStateCore(StateSync.STATE_A, def1, def2, TextLookup.stateALabel, language, -1166387473);
	}

	/**
	 * Same lookup as getIntParam: defaultValue when there is no table or no entry, otherwise the
	 * IntValue's value through the fixed multiplier.
	 */
	public int getParamIntOrDefault(int i, int defaultValue) {
		if (this.params == null) return defaultValue;
		IntValue value = (IntValue) this.params.lookup(i);
		if (null == value) return defaultValue;
		return value.value * 870949851;
	}
}

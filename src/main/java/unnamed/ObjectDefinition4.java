/*
 * Holds one definition decoded from an opcode stream: four sprite ids, two colours, a text
 * template, a scale ratio, size and offset values, and an optional branch table that redirects to
 * another definition. decode and the readAllOpcodes methods pass each opcode to a readOpcode
 * variant, which writes fields. The sprite getters then read the ids, build any missing sprites
 * from the store's archive into its shared cache through loadChildren, and return the cached
 * sprite. resolveTarget combines the branch table with a provider lookup to pick a replacement
 * from items, and the format methods insert a scaled number into the text. Three static helpers
 * serve script stacks and a tile palette.
 */
package unnamed;

public class ObjectDefinition4 implements Codec {

	public static final int NONE = -1;
	public static final int ZERO = 0;
	public static final int ONE = 1;
	static final int DEFAULT_DURATION = 70;
	static final int RGB_MASK = 16777215;
	/**
	 * Shared store: its archive supplies sprite files and its cache holds built sprites keyed by
	 * id. Every sprite getter and both loaders read and write this one cache.
	 */
	final DefinitionStore store;
	/**
	 * Source of the definitions that resolveTarget and resolveTargetAlt return when the branch
	 * table picks an id.
	 */
	final ItemList items;
	public int scale;
	public int offset;
	public int width;
	public int height;
	public int variant;
	/**
	 * Built by opcodes 17 and 18. Slots 0 to count hold target ids chosen by lookup result, the
	 * last slot holds the fallback id, and 65535 in the stream becomes -1. Null means no
	 * branching, so resolveTarget returns this definition itself.
	 */
	public int[] branchTable;
	public boolean hasModel;
	public int modelId;
	public int animationId;
	/** How many cycles before its expiry a hit mark of this type shows (ActorPlacement.drawOverheads); opcode 9. */
	public int duration;
	public int colorA;
	public int colorB;
	/**
	 * Sprite ids for four parts, kept in scaled form like the other int fields. Each getter and
	 * loader reads an id with the same constant as the other reads of that field, and a negative
	 * read value means no sprite. Any new read or write must use the constant already paired with
	 * that field.
	 */
	int leftId;
	int rightId;
	int headId;
	int bodyId;
	/**
	 * Lookup key for resolveTarget. When set it takes precedence, and secondaryTrigger is
	 * consulted only when this one reads as -1.
	 */
	int primaryTrigger;
	int secondaryTrigger;
	/**
	 * Template filled by the format methods, which replace each %1 with the scaled amount. Opcode
	 * 8 sets it, and the constructor starts it empty.
	 */
	String text;
	/**
	 * Ratio the format methods apply as value times numerator divided by denominator. Opcodes 19
	 * and 20 set the two halves.
	 */
	int scaleNumerator;
	int scaleDenominator;

	/**
	 * Returns null for a negative head id. On a cache miss it runs loadChildren, which tries to
	 * build all four missing sprites, then looks again. The result is still null if the file is
	 * not ready in the archive. getHeadAt, getTop and getBottom follow the same steps for the same
	 * id.
	 */
	public Sprite getHead(Renderer renderer) {
		if (-1678490337 * headId < 0) {
			return null;
		} else {
			Sprite sprite = (Sprite) store.cache.get(headId * -1678490337);
			if (null == sprite) {
				loadChildren(renderer, 843607315);
				sprite = (Sprite) store.cache.get(headId * -1678490337);
			}
			return sprite;
		}
	}

	/**
	 * Reads opcode bytes until a 0 byte ends the record and passes every other value to
	 * readOpcode. Any RuntimeException comes back wrapped by ErrorWrapper.
	 */
	@Override
	public void decode(PacketBuffer buf, byte unused) {
		try {
			while (true) {
				int count = buf.readUnsignedByte((byte) 127);
				if (count == 0) {
					return;
				}
				readOpcode(buf, count, -1498096290);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uq.t(").append(')').toString());
		}
	}

	/**
	 * Applies one opcode to the fields, reading only the bytes that opcode owns, which keeps the
	 * stream aligned for the next one. Opcode 11 sets variant to 0 without reading, and 17 and 18
	 * build the branch table. Any value not handled here, such as 15 or anything above 20, reads
	 * nothing.
	 */
	void readOpcode(PacketBuffer buf, int opcode, int unused) {
		try {
			if (opcode == 1) {
				modelId = buf.readSmartNullable((short) -7551) * -631219903;
			} else if (2 == opcode) {
				animationId = buf.readUnsignedMedium(742803781) * 1096628083;
				// Only opcode 2 sets hasModel. Opcode 1 stores a model id but leaves the flag
				// unchanged.
				hasModel = true;
			} else if (opcode == 3) {
				leftId = buf.readSmartNullable((short) 17786) * 141216585;
			} else if (4 == opcode) {
				headId = buf.readSmartNullable((short) -3946) * -290130209;
			} else if (opcode == 5) {
				rightId = buf.readSmartNullable((short) 14777) * -479315385;
			} else if (6 == opcode) {
				bodyId = buf.readSmartNullable((short) 27671) * 2018261847;
			} else if (7 == opcode) {
				// Both colours are read as signed 16-bit values, and so are offset, width and
				// height below.
				this.colorA = buf.readSignedShortBE(-1359299246) * 1077691473;
			} else if (opcode == 8) {
				text = buf.readPaddedString((byte) -101);
			} else if (9 == opcode) {
				duration = buf.readUnsignedShort(-1088582907) * -86452431;
			} else if (opcode == 10) {
				this.colorB = buf.readSignedShortBE(-1944673864) * -1018820835;
			} else if (11 == opcode) {
				variant = 0;
			} else if (opcode == 12) {
				// Scale comes from a single unsigned byte, so it ranges from 0 to 255.
				scale = buf.readUnsignedByte((byte) 84) * 335260797;
			} else if (opcode == 13) {
				offset = buf.readSignedShortBE(695703655) * -441360673;
			} else if (opcode == 14) {
				variant = buf.readUnsignedShort(-881823784) * 156162683;
			} else if (16 == opcode) {
				// Width is read before height, and the stream must follow that order.
				width = buf.readSignedShortBE(314182766) * -1779324143;
				height = buf.readSignedShortBE(-1155653281) * -1118203445;
			} else if (opcode != 17 && 18 != opcode) {
				if (opcode == 19) {
					scaleNumerator = buf.readUnsignedShort(-858393711) * -2022080901;
				} else if (opcode == 20) {
					scaleDenominator = buf.readUnsignedShort(697536016) * 1746971387;
				}
			} else {
				// Opcodes 17 and 18 build the branch table; 18 also reads a fallback id
				primaryTrigger = buf.readUnsignedShort(828352374) * -525048347;
				// 65535 in the stream means no key. The field goes back to the constructor's
				// value, which is -1 written with this field's multiplier, so resolveTarget skips
				// it.
				if (65535 == -23310355 * primaryTrigger) {
					primaryTrigger = 525048347;
				}

				// The secondary key follows the same rule, with 65535 turned into the
				// constructor's -1 form.
				secondaryTrigger = buf.readUnsignedShort(-78639706) * 519309499;
				if (1725496435 * secondaryTrigger == 65535) {
					secondaryTrigger = -519309499;
				}

				// Opcode 17 carries no fallback in the stream, so its last slot stays -1.
				int fallback = -1;
				if (opcode == 18) {
					fallback = buf.readUnsignedShort(970210182);
					if (65535 == fallback) {
						fallback = -1;
					}
				}

				// count + 1 ids follow, plus one extra slot for the fallback. With count 2 the
				// table has length 4: slots 0 to 2 come from the stream and slot 3 holds the
				// fallback.
				int count = buf.readUnsignedByte((byte) 20);
				branchTable = new int[count + 2];

				for (int index = 0; index <= count; ++index) {
					branchTable[index] = buf.readUnsignedShort(250242928);
					if (65535 == branchTable[index]) {
						branchTable[index] = -1;
					}
				}

				branchTable[1 + count] = fallback;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uq.b(").append(')').toString());
		}
	}

	/**
	 * Picks the definition this one redirects to. Without a branch table it returns itself, and
	 * with a table but a null provider or table it returns null. Otherwise it finds an index from
	 * primaryTrigger through loadModel and indexOfNode, or, only when that key is absent, from
	 * secondaryTrigger through getTextureRegion and indexOfEntry.
	 */
	public final ObjectDefinition4 resolveTarget(ResourceProvider provider, CacheTable table, int unused) {
		try {
			int result = -1;
			if (branchTable == null) {
				return this;
			} else if (null != provider && table != null) {
				// A set primaryTrigger wins even when its model does not load. In that case
				// secondaryTrigger is not tried, result stays -1 and the fallback applies.
				if (-1 != -23310355 * primaryTrigger) {
					ComponentDecoder component = provider.loadModel(-23310355 * primaryTrigger, (byte) 10);
					if (component != null) {
						result = table.indexOfNode(component, -1860881523);
					}
				} else if (secondaryTrigger * 1725496435 != -1) {
					BaseDefinition definition = provider.getTextureRegion(VarType.DEFAULT, 1725496435 * secondaryTrigger, -952249469);
					if (definition != null) {
						result = table.indexOfEntry(definition, (byte) -25);
					}
				}

				// Only indices below the fallback slot select an entry. A result of -1, or one at
				// or past the last slot, uses the fallback instead. With length 4, result 1
				// returns the items entry for branchTable[1], while result 3 or -1 uses slot 3. A
				// -1 entry yields null, not the fallback.
				if (result >= 0 && result < branchTable.length - 1) {
					if (-1 == branchTable[result]) {
						return null;
					} else {
						return (ObjectDefinition4) items.getEntry(branchTable[result], 938424636);
					}
				} else {
					// The last entry of the branch table is the fallback target
					int fallbackId = branchTable[branchTable.length - 1];
					if (-1 != fallbackId) {
						return (ObjectDefinition4) items.getEntry(fallbackId, 1002512947);
					} else {
						return null;
					}
				}
			} else {
				return null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uq.q(").append(')').toString());
		}
	}

	/**
	 * Replaces each %1 in text with value times scaleNumerator divided by scaleDenominator,
	 * formatted by AbstractRecordCodec.formatInt. The product is taken in int before dividing, so
	 * large inputs can wrap. Division truncates toward zero: numerator 3, denominator 2 and value
	 * 5 give 15 / 2 = 7. A zero denominator throws ArithmeticException, which is wrapped like any
	 * other RuntimeException.
	 */
	public String formatText(int value, int unused) {
		try {
			String result = this.text;
			int amount = 499691699 * scaleNumerator * value / (-15282125 * scaleDenominator);

			// Replaces every "%1" with the scaled amount
			while (true) {
				// Each pass searches from the start of the rebuilt string until no %1 remains.
				// Text with no %1 comes back unchanged.
				int indexOf = result.indexOf("%1");
				if (indexOf < 0) {
					return result;
				}

				result = result.substring(0, indexOf) + AbstractRecordCodec.formatInt(amount, false, -479703604) + result.substring(indexOf + 2);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uq.d(").append(')').toString());
		}
	}

	/**
	 * Same lazy lookup as getHead, for the left id. getLeftChild does the same without wrapping
	 * exceptions.
	 */
	public Sprite getLeft(Renderer renderer, int unused) {
		try {
			if (-1519905031 * leftId < 0) {
				return null;
			} else {
				Sprite sprite = (Sprite) store.cache.get(leftId * -1519905031);
				if (null == sprite) {
					loadChildren(renderer, 843607315);
					sprite = (Sprite) store.cache.get(leftId * -1519905031);
				}

				return sprite;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uq.l(").append(')').toString());
		}
	}

	/**
	 * Same substitution as formatText without the wrapper, so a zero denominator surfaces as a
	 * plain ArithmeticException. formatName, formatLabel, formatCaption and formatTitle repeat
	 * this exact computation, so all of them must change together.
	 */
	public String formatDescription(int value) {
		String result = this.text;
		int amount = 499691699 * scaleNumerator * value / (-15282125 * scaleDenominator);

		while (true) {
			int indexOf = result.indexOf("%1");
			if (indexOf < 0) {
				return result;
			}

			result = result.substring(0, indexOf) + AbstractRecordCodec.formatInt(amount, false, -479703604) + result.substring(indexOf + 2);
		}
	}

	/**
	 * Same as getHead for the head id, with exceptions wrapped.
	 */
	public Sprite getHeadAt(Renderer renderer, int unused) {
		try {
			if (-1678490337 * headId < 0) {
				return null;
			} else {
				Sprite sprite = (Sprite) store.cache.get(headId * -1678490337);
				if (null == sprite) {
					loadChildren(renderer, 843607315);
					sprite = (Sprite) store.cache.get(headId * -1678490337);
				}

				return sprite;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uq.h(").append(')').toString());
		}
	}

	public void reset() {
	}

	/**
	 * Builds a sprite for each part whose id is not negative, that has no cached sprite, and whose
	 * file isSingleFileReady reports ready. Each sprite is stored in the shared cache under its
	 * id. Parts whose file is not yet ready are skipped without error, so a later call can try
	 * again. loadAllChildren performs the same steps unwrapped.
	 */
	void loadChildren(Renderer renderer, int unused) {
		try {
			FileStore files = store.archive;
			if (-1519905031 * leftId >= 0 && store.cache.get(leftId * -1519905031) == null && files.isSingleFileReady(-1519905031 * leftId, (short) -10459)) {
				BaseBitmap bitmap = SpriteFactory2.load(files, leftId * -1519905031);
				// The cache's put takes the sprite first and the id second.
				store.cache.put(renderer.createSprite(bitmap, true), -1519905031 * leftId);
			}

			if (-360624265 * rightId >= 0 && store.cache.get(rightId * -360624265) == null && files.isSingleFileReady(-360624265 * rightId, (short) 10305)) {
				BaseBitmap bitmap = SpriteFactory2.load(files, rightId * -360624265);
				store.cache.put(renderer.createSprite(bitmap, true), -360624265 * rightId);
			}

			if (headId * -1678490337 >= 0 && store.cache.get(headId * -1678490337) == null && files.isSingleFileReady(headId * -1678490337, (short) 447)) {
				BaseBitmap bitmap = SpriteFactory2.load(files, headId * -1678490337);
				store.cache.put(renderer.createSprite(bitmap, true), headId * -1678490337);
			}

			if (bodyId * 1289281639 >= 0 && store.cache.get(bodyId * 1289281639) == null && files.isSingleFileReady(bodyId * 1289281639, (short) -12063)) {
				BaseBitmap bitmap = SpriteFactory2.load(files, bodyId * 1289281639);
				store.cache.put(renderer.createSprite(bitmap, true), bodyId * 1289281639);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uq.c(").append(')').toString());
		}
	}

	/**
	 * Same lazy lookup as getHead, for the body id.
	 */
	public Sprite getBody(Renderer renderer, int unused) {
		try {
			if (bodyId * 1289281639 < 0) {
				return null;
			} else {
				Sprite sprite = (Sprite) store.cache.get(bodyId * 1289281639);
				if (null == sprite) {
					loadChildren(renderer, 843607315);
					sprite = (Sprite) store.cache.get(bodyId * 1289281639);
				}

				return sprite;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uq.a(").append(')').toString());
		}
	}

	void loadAllChildren(Renderer renderer) {
		FileStore files = store.archive;
		if (-1519905031 * leftId >= 0 && store.cache.get(leftId * -1519905031) == null && files.isSingleFileReady(-1519905031 * leftId, (short) 22447)) {
			BaseBitmap bitmap = SpriteFactory2.load(files, leftId * -1519905031);
			store.cache.put(renderer.createSprite(bitmap, true), -1519905031 * leftId);
		}

		if (-360624265 * rightId >= 0 && store.cache.get(rightId * -360624265) == null && files.isSingleFileReady(-360624265 * rightId, (short) 155)) {
			BaseBitmap bitmap = SpriteFactory2.load(files, rightId * -360624265);
			store.cache.put(renderer.createSprite(bitmap, true), -360624265 * rightId);
		}

		if (headId * -1678490337 >= 0 && store.cache.get(headId * -1678490337) == null && files.isSingleFileReady(headId * -1678490337, (short) -4598)) {
			BaseBitmap bitmap = SpriteFactory2.load(files, headId * -1678490337);
			store.cache.put(renderer.createSprite(bitmap, true), headId * -1678490337);
		}

		if (bodyId * 1289281639 >= 0 && store.cache.get(bodyId * 1289281639) == null && files.isSingleFileReady(bodyId * 1289281639, (short) -4319)) {
			BaseBitmap bitmap = SpriteFactory2.load(files, bodyId * 1289281639);
			store.cache.put(renderer.createSprite(bitmap, true), bodyId * 1289281639);
		}
	}

	/**
	 * Same lazy lookup as getHead, for the right id. getTail and getTailAlt repeat it without
	 * wrapping.
	 */
	public Sprite getRightChild(Renderer renderer, short unused) {
		try {
			if (-360624265 * rightId < 0) {
				return null;
			} else {
				Sprite sprite = (Sprite) store.cache.get(-360624265 * rightId);
				if (sprite == null) {
					loadChildren(renderer, 843607315);
					sprite = (Sprite) store.cache.get(-360624265 * rightId);
				}

				return sprite;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uq.m(").append(')').toString());
		}
	}

	/**
	 * Same loop as decode, but a RuntimeException reaches the caller unwrapped. readAllOpcodesAlt
	 * is identical.
	 */
	public void readAllOpcodes(PacketBuffer buf) {
		while (true) {
			int count = buf.readUnsignedByte((byte) 116);
			if (count == 0) {
				return;
			}

			readOpcode(buf, count, -1965912093);
		}
	}

	/**
	 * Matches readOpcode opcode for opcode, with the same read order and widths, but does not wrap
	 * exceptions. readOpcodeAlt2 and readOpcodeAlt3 are further copies, so all four must stay in
	 * step whenever the record layout changes.
	 */
	void readOpcodeAlt(PacketBuffer buf, int opcode) {
		if (opcode == 1) {
			modelId = buf.readSmartNullable((short) 8417) * -631219903;
		} else if (2 == opcode) {
			animationId = buf.readUnsignedMedium(1241742121) * 1096628083;
			hasModel = true;
		} else if (opcode == 3) {
			leftId = buf.readSmartNullable((short) -24219) * 141216585;
		} else if (4 == opcode) {
			headId = buf.readSmartNullable((short) -14208) * -290130209;
		} else if (opcode == 5) {
			rightId = buf.readSmartNullable((short) -1838) * -479315385;
		} else if (6 == opcode) {
			bodyId = buf.readSmartNullable((short) 9203) * 2018261847;
		} else if (7 == opcode) {
			this.colorA = buf.readSignedShortBE(901120117) * 1077691473;
		} else if (opcode == 8) {
			text = buf.readPaddedString((byte) -7);
		} else if (9 == opcode) {
			duration = buf.readUnsignedShort(-704134280) * -86452431;
		} else if (opcode == 10) {
			this.colorB = buf.readSignedShortBE(458654054) * -1018820835;
		} else if (11 == opcode) {
			variant = 0;
		} else if (opcode == 12) {
			scale = buf.readUnsignedByte((byte) 90) * 335260797;
		} else if (opcode == 13) {
			offset = buf.readSignedShortBE(106241714) * -441360673;
		} else if (opcode == 14) {
			variant = buf.readUnsignedShort(905553156) * 156162683;
		} else if (16 == opcode) {
			width = buf.readSignedShortBE(434879969) * -1779324143;
			height = buf.readSignedShortBE(476616049) * -1118203445;
		} else if (opcode != 17 && 18 != opcode) {
			if (opcode == 19) {
				scaleNumerator = buf.readUnsignedShort(-1593366616) * -2022080901;
			} else if (opcode == 20) {
				scaleDenominator = buf.readUnsignedShort(72445649) * 1746971387;
			}
		} else {
			primaryTrigger = buf.readUnsignedShort(-1709403002) * -525048347;
			if (65535 == -23310355 * primaryTrigger) {
				primaryTrigger = 525048347;
			}

			secondaryTrigger = buf.readUnsignedShort(-975035495) * 519309499;
			if (1725496435 * secondaryTrigger == 65535) {
				secondaryTrigger = -519309499;
			}

			int fallback = -1;
			if (opcode == 18) {
				fallback = buf.readUnsignedShort(-743560013);
				if (65535 == fallback) {
					fallback = -1;
				}
			}

			int count = buf.readUnsignedByte((byte) 61);
			branchTable = new int[count + 2];

			for (int index = 0; index <= count; ++index) {
				branchTable[index] = buf.readUnsignedShort(-268722921);
				if (65535 == branchTable[index]) {
					branchTable[index] = -1;
				}
			}

			branchTable[1 + count] = fallback;
		}
	}

	void readOpcodeAlt2(PacketBuffer buf, int opcode) {
		if (opcode == 1) {
			modelId = buf.readSmartNullable((short) 20779) * -631219903;
		} else if (2 == opcode) {
			animationId = buf.readUnsignedMedium(2015607699) * 1096628083;
			hasModel = true;
		} else if (opcode == 3) {
			leftId = buf.readSmartNullable((short) -4886) * 141216585;
		} else if (4 == opcode) {
			headId = buf.readSmartNullable((short) -20709) * -290130209;
		} else if (opcode == 5) {
			rightId = buf.readSmartNullable((short) 7558) * -479315385;
		} else if (6 == opcode) {
			bodyId = buf.readSmartNullable((short) 21003) * 2018261847;
		} else if (7 == opcode) {
			this.colorA = buf.readSignedShortBE(214594935) * 1077691473;
		} else if (opcode == 8) {
			text = buf.readPaddedString((byte) -125);
		} else if (9 == opcode) {
			duration = buf.readUnsignedShort(-1127542398) * -86452431;
		} else if (opcode == 10) {
			this.colorB = buf.readSignedShortBE(-84058218) * -1018820835;
		} else if (11 == opcode) {
			variant = 0;
		} else if (opcode == 12) {
			scale = buf.readUnsignedByte((byte) 18) * 335260797;
		} else if (opcode == 13) {
			offset = buf.readSignedShortBE(-1990324535) * -441360673;
		} else if (opcode == 14) {
			variant = buf.readUnsignedShort(-1896856091) * 156162683;
		} else if (16 == opcode) {
			width = buf.readSignedShortBE(120959607) * -1779324143;
			height = buf.readSignedShortBE(2082899169) * -1118203445;
		} else if (opcode != 17 && 18 != opcode) {
			if (opcode == 19) {
				scaleNumerator = buf.readUnsignedShort(-1447847597) * -2022080901;
			} else if (opcode == 20) {
				scaleDenominator = buf.readUnsignedShort(-461123025) * 1746971387;
			}
		} else {
			primaryTrigger = buf.readUnsignedShort(-1168687756) * -525048347;
			if (65535 == -23310355 * primaryTrigger) {
				primaryTrigger = 525048347;
			}

			secondaryTrigger = buf.readUnsignedShort(-1278943778) * 519309499;
			if (1725496435 * secondaryTrigger == 65535) {
				secondaryTrigger = -519309499;
			}

			int fallback = -1;
			if (opcode == 18) {
				fallback = buf.readUnsignedShort(140680579);
				if (65535 == fallback) {
					fallback = -1;
				}
			}

			int count = buf.readUnsignedByte((byte) 89);
			branchTable = new int[count + 2];

			for (int index = 0; index <= count; ++index) {
				branchTable[index] = buf.readUnsignedShort(92764078);
				if (65535 == branchTable[index]) {
					branchTable[index] = -1;
				}
			}

			branchTable[1 + count] = fallback;
		}
	}

	/**
	 * Returns at once and sets up no state.
	 */
	@Override
	public void init(int unused) {
		try {
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uq.n(").append(')').toString());
		}
	}

	/**
	 * Same branch selection as resolveTarget, without wrapping exceptions.
	 */
	public final ObjectDefinition4 resolveTargetAlt(ResourceProvider provider, CacheTable table) {
		int result = -1;
		if (branchTable == null) {
			return this;
		} else if (null != provider && table != null) {
			if (-1 != -23310355 * primaryTrigger) {
				ComponentDecoder component = provider.loadModel(-23310355 * primaryTrigger, (byte) 10);
				if (component != null) {
					result = table.indexOfNode(component, -1860881523);
				}
			} else if (secondaryTrigger * 1725496435 != -1) {
				BaseDefinition definition = provider.getTextureRegion(VarType.DEFAULT, 1725496435 * secondaryTrigger, -1004506626);
				if (definition != null) {
					result = table.indexOfEntry(definition, (byte) -94);
				}
			}

			if (result >= 0 && result < branchTable.length - 1) {
				if (-1 == branchTable[result]) {
					return null;
				} else {
					return (ObjectDefinition4) items.getEntry(branchTable[result], -1438613170);
				}
			} else {
				int last = branchTable[branchTable.length - 1];
				if (-1 != last) {
					return (ObjectDefinition4) items.getEntry(last, -1259502027);
				} else {
					return null;
				}
			}
		} else {
			return null;
		}
	}

	public void readAllOpcodesAlt(PacketBuffer buf) {
		while (true) {
			int count = buf.readUnsignedByte((byte) 58);
			if (count == 0) {
				return;
			}

			readOpcode(buf, count, -1374779971);
		}
	}

	public String formatName(int value) {
		String result = this.text;
		int amount = 499691699 * scaleNumerator * value / (-15282125 * scaleDenominator);

		while (true) {
			int indexOf = result.indexOf("%1");
			if (indexOf < 0) {
				return result;
			}

			result = result.substring(0, indexOf) + AbstractRecordCodec.formatInt(amount, false, -479703604) + result.substring(indexOf + 2);
		}
	}

	public String formatLabel(int value) {
		String result = this.text;
		int amount = 499691699 * scaleNumerator * value / (-15282125 * scaleDenominator);

		while (true) {
			int indexOf = result.indexOf("%1");
			if (indexOf < 0) {
				return result;
			}

			result = result.substring(0, indexOf) + AbstractRecordCodec.formatInt(amount, false, -479703604) + result.substring(indexOf + 2);
		}
	}

	/**
	 * Starts the model and sprite ids, triggers, variant and scale at -1, and the scale ratio at
	 * 1. Each is written with the multiplier its decoder uses. Colours, offset and size start at 0
	 * and text starts empty, so opcodes only overwrite what a record contains.
	 */
	ObjectDefinition4(int id, DefinitionStore store, ItemList items) {
		try {
			this.hasModel = false;
			this.modelId = 631219903;
			this.animationId = 832751757;
			this.duration = -1756702874;
			this.leftId = NONE * 141216585;
			this.rightId = 479315385;
			this.headId = 290130209;
			this.bodyId = NONE * 2018261847;
			this.colorA = ZERO * 1077691473;
			this.colorB = ZERO * -1018820835;
			this.variant = -156162683;
			this.text = "";
			this.scale = -335260797;
			this.offset = ZERO * -441360673;
			this.width = ZERO * -1779324143;
			this.height = ZERO * -1118203445;
			this.primaryTrigger = 525048347;
			this.secondaryTrigger = -519309499;
			this.scaleNumerator = -2022080901;
			this.scaleDenominator = 1746971387;
			this.store = store;
			this.items = items;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uq.<init>(").append(')').toString());
		}
	}

	public String formatCaption(int value) {
		String result = this.text;
		int amount = 499691699 * scaleNumerator * value / (-15282125 * scaleDenominator);

		while (true) {
			int indexOf = result.indexOf("%1");
			if (indexOf < 0) {
				return result;
			}

			result = result.substring(0, indexOf) + AbstractRecordCodec.formatInt(amount, false, -479703604) + result.substring(indexOf + 2);
		}
	}

	void readOpcodeAlt3(PacketBuffer buf, int opcode) {
		if (opcode == 1) {
			modelId = buf.readSmartNullable((short) 15729) * -631219903;
		} else if (2 == opcode) {
			animationId = buf.readUnsignedMedium(-513555679) * 1096628083;
			hasModel = true;
		} else if (opcode == 3) {
			leftId = buf.readSmartNullable((short) -2063) * 141216585;
		} else if (4 == opcode) {
			headId = buf.readSmartNullable((short) -15737) * -290130209;
		} else if (opcode == 5) {
			rightId = buf.readSmartNullable((short) -14308) * -479315385;
		} else if (6 == opcode) {
			bodyId = buf.readSmartNullable((short) 13768) * 2018261847;
		} else if (7 == opcode) {
			this.colorA = buf.readSignedShortBE(767468288) * 1077691473;
		} else if (opcode == 8) {
			text = buf.readPaddedString((byte) -73);
		} else if (9 == opcode) {
			duration = buf.readUnsignedShort(386469888) * -86452431;
		} else if (opcode == 10) {
			this.colorB = buf.readSignedShortBE(1356068200) * -1018820835;
		} else if (11 == opcode) {
			variant = 0;
		} else if (opcode == 12) {
			scale = buf.readUnsignedByte((byte) 23) * 335260797;
		} else if (opcode == 13) {
			offset = buf.readSignedShortBE(-1804417207) * -441360673;
		} else if (opcode == 14) {
			variant = buf.readUnsignedShort(290652149) * 156162683;
		} else if (16 == opcode) {
			width = buf.readSignedShortBE(329730000) * -1779324143;
			height = buf.readSignedShortBE(771635246) * -1118203445;
		} else if (opcode != 17 && 18 != opcode) {
			if (opcode == 19) {
				scaleNumerator = buf.readUnsignedShort(43208833) * -2022080901;
			} else if (opcode == 20) {
				scaleDenominator = buf.readUnsignedShort(-1485791878) * 1746971387;
			}
		} else {
			primaryTrigger = buf.readUnsignedShort(-527998235) * -525048347;
			if (65535 == -23310355 * primaryTrigger) {
				primaryTrigger = 525048347;
			}

			secondaryTrigger = buf.readUnsignedShort(-394535252) * 519309499;
			if (1725496435 * secondaryTrigger == 65535) {
				secondaryTrigger = -519309499;
			}

			int fallback = -1;
			if (opcode == 18) {
				fallback = buf.readUnsignedShort(-56924299);
				if (65535 == fallback) {
					fallback = -1;
				}
			}

			int count = buf.readUnsignedByte((byte) 51);
			branchTable = new int[count + 2];

			for (int index = 0; index <= count; ++index) {
				branchTable[index] = buf.readUnsignedShort(-63207455);
				if (65535 == branchTable[index]) {
					branchTable[index] = -1;
				}
			}

			branchTable[1 + count] = fallback;
		}
	}

	/**
	 * Same right-id lookup as getRightChild, unwrapped.
	 */
	public Sprite getTail(Renderer renderer) {
		if (-360624265 * rightId < 0) {
			return null;
		} else {
			Sprite sprite = (Sprite) store.cache.get(-360624265 * rightId);
			if (sprite == null) {
				loadChildren(renderer, 843607315);
				sprite = (Sprite) store.cache.get(-360624265 * rightId);
			}

			return sprite;
		}
	}

	public Sprite getTailAlt(Renderer renderer) {
		if (-360624265 * rightId < 0) {
			return null;
		} else {
			Sprite sprite = (Sprite) store.cache.get(-360624265 * rightId);
			if (sprite == null) {
				loadChildren(renderer, 843607315);
				sprite = (Sprite) store.cache.get(-360624265 * rightId);
			}

			return sprite;
		}
	}

	/**
	 * Same head-id lookup as getHead.
	 */
	public Sprite getTop(Renderer renderer) {
		if (-1678490337 * headId < 0) {
			return null;
		} else {
			Sprite sprite = (Sprite) store.cache.get(headId * -1678490337);
			if (null == sprite) {
				loadChildren(renderer, 843607315);
				sprite = (Sprite) store.cache.get(headId * -1678490337);
			}

			return sprite;
		}
	}

	public String formatTitle(int value) {
		String result = this.text;
		int amount = 499691699 * scaleNumerator * value / (-15282125 * scaleDenominator);

		while (true) {
			int indexOf = result.indexOf("%1");
			if (indexOf < 0) {
				return result;
			}

			result = result.substring(0, indexOf) + AbstractRecordCodec.formatInt(amount, false, -479703604) + result.substring(indexOf + 2);
		}
	}

	public Sprite getBottom(Renderer renderer) {
		if (-1678490337 * headId < 0) {
			return null;
		} else {
			Sprite sprite = (Sprite) store.cache.get(headId * -1678490337);
			if (null == sprite) {
				loadChildren(renderer, 843607315);
				sprite = (Sprite) store.cache.get(headId * -1678490337);
			}

			return sprite;
		}
	}

	/**
	 * Same left-id lookup as getLeft, unwrapped.
	 */
	public Sprite getLeftChild(Renderer renderer) {
		if (-1519905031 * leftId < 0) {
			return null;
		} else {
			Sprite sprite = (Sprite) store.cache.get(leftId * -1519905031);
			if (null == sprite) {
				loadChildren(renderer, 843607315);
				sprite = (Sprite) store.cache.get(leftId * -1519905031);
			}

			return sprite;
		}
	}

	/**
	 * Pushes one int and four strings for the entry that currentIndex selects: viewer count, then
	 * channel url, preview url template, stream title and channel display name. With a negative
	 * index it pushes -1 and four empty strings instead, so the script always finds the same
	 * number of values on each stack.
	 */
	static void copyViewerInfo(ScriptContext2 script, byte mode) {
		try {
			int index = PermissionCheckAlt.currentIndex((byte) 2);
			if (index < 0) {
				// Each push raises the stored stack pointer and writes to the slot just below it,
				// so the value lands at the old top.
				script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = -1;
				script.objStack[(script.objSp += 1600226731) * -520794877 - 1] = "";
				script.objStack[(script.objSp += 1600226731) * -520794877 - 1] = "";
				script.objStack[(script.objSp += 1600226731) * -520794877 - 1] = "";
				script.objStack[(script.objSp += 1600226731) * -520794877 - 1] = "";
			} else {
				script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = LiveStreamHolder.listing.viewerCounts[index];
				script.objStack[(script.objSp += 1600226731) * -520794877 - 1] = LiveStreamHolder.listing.channelUrls[index];
				script.objStack[(script.objSp += 1600226731) * -520794877 - 1] = LiveStreamHolder.listing.previewUrlTemplates[index];
				script.objStack[(script.objSp += 1600226731) * -520794877 - 1] = LiveStreamHolder.listing.streamTitles[index];
				script.objStack[(script.objSp += 1600226731) * -520794877 - 1] = LiveStreamHolder.listing.channelDisplayNames[index];
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uq.af(").append(')').toString());
		}
	}

	/**
	 * Uses secondaryLoader when the script is active and primaryLoader otherwise. It passes that
	 * loader's entry and group, together with the script, to IntPair.applyTrimmedString.
	 */
	static final void playFrame(ScriptContext2 script, int unused) {
		try {
			SlotLoader slot = script.active ? script.secondaryLoader : script.primaryLoader;
			IntPair.applyTrimmedString(slot.entry, slot.group, script, (byte) -70);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uq.pp(").append(')').toString());
		}
	}

	/**
	 * Builds a fresh array on each call, holding the eight tile kinds in this fixed order, so
	 * callers may change it without affecting one another.
	 */
	public static TileKind[] getPalette(byte unused) {
		try {
			return new TileKind[]{TileKind.THETA, TileKind.DELTA, TileKind.ETA, TileKind.GAMMA, TileKind.BETA, TileKind.ALPHA, TileKind.ZETA, TileKind.EPSILON};
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uq.t(").append(')').toString());
		}
	}
}

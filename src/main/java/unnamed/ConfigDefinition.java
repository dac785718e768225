/*
 * Holds one config definition decoded from an opcode stream: decode (or readLoop, readLoopAlt)
 * fills the fields through readField, init then derives the bounding box of the rangeBounds
 * polygon, and the query methods read those fields afterwards. Opcodes 26 and 27 build a child-id
 * table indexed by a varp or varbit value; resolveChild and resolveChildSlot turn it into another
 * definition from the shared ItemList, while matches and checkCondition test the same value
 * against the table and the int limits. The sprite getters key the owner's queue by an image id
 * and the renderer slot, loading and caching on a miss. Most int fields are stored multiplied by
 * one constant and are read multiplied by another, and every comparison here uses the read form.
 * The static methods at the end use no instance state.
 */
package unnamed;

public class ConfigDefinition implements Codec {
	/**
	 * Five slots, filled by opcodes 10 to 14 at index opcode - 10.
	 */
	public String[] actions;
	public Orientation fontStyle;
	public ScaleMode colorTable;
	public final int id;
	/**
	 * Supplies both the sprite cache (owner.queue) and the file source (owner.owner) that every
	 * sprite getter uses.
	 */
	final ResourceHolder owner;
	/**
	 * Created by the first opcode 249 block and reused by later ones; stays null if that opcode
	 * never appears, so every param getter returns its fallback.
	 */
	NodeTable params;
	public String name;
	public String text;
	int overlayId;
	public int iconId;
	public boolean visible;
	public boolean hasAlpha;
	int varpIndex;
	int minX;
	int varbitIndex;
	int maxY;
	int minScript;
	int maxScript;
	/**
	 * Written by opcodes 26 and 27: entries 0 to count are child ids with 65535 mapped to -1, and
	 * the last entry is the default id (-1 when absent). Null unless one of those opcodes was
	 * read.
	 */
	public int[] childIds;
	public int minRangeX;
	public int maxX;
	public int minRangeY;
	public int maxRangeY;
	/**
	 * Vertex list of x/y pairs from opcode 15: x at even indices, y at odd indices.
	 */
	public int[] rangeBounds;
	public int rangeCount;
	public int[] subRanges;
	public byte[] rangeFlags;
	public int widthOverride;
	public int modelId;
	public int primaryAnimId;
	public int offsetY;
	public int sizeScale;
	public int ambientAnimId;

	/**
	 * Source of the definitions that resolveChild and resolveChildSlot return for ids taken from
	 * childIds.
	 */
	final ItemList cache;
	public int padX;
	public int padY;
	public int textureSize;
	public int spacingX;
	public int shadowOffset;
	int maxValueFallback;
	public int contrast;
	int minValue;
	public int fadeAmount;
	public boolean clickable;
	public int layoutType;
	public static final int TYPE_SECONDARY = 1;
	public static final int TYPE_DEFAULT = 0;
	public static final int MAX_TYPE = 2;

	/**
	 * Only a PayloadHolder is expected under the key; an int param stored there would make the
	 * cast fail with ClassCastException.
	 */
	public String getStringParam(int key, String fallbackValue) {
		if (null == params) {
			return fallbackValue;
		}

		PayloadHolder payloadHolder = (PayloadHolder) params.lookup(key);
		if (payloadHolder == null) {
			return fallbackValue;
		}

		return (String) payloadHolder.payload;
	}

	@Override
	public void decode(PacketBuffer buffer, byte unused) {
		try {
			while (true) {

				int code = buffer.readUnsignedByte((byte) 66);
				if (0 == code) {
					break;
				}

				readField(buffer, code, -1771157152);
			}
		} catch (RuntimeException e) {
			// Any RuntimeException from the decode is rethrown wrapped with a label naming this
			// method.
			throw ErrorWrapper.wrap(e, "gn.t(" + ')');
		}
	}

	/**
	 * Each branch consumes exactly the operands of its opcode, so the next opcode byte is read
	 * from the right place; an opcode not listed here consumes nothing.
	 */
	void readField(PacketBuffer buffer, int opcode, int unused) {
		try {

			if (1 == opcode) {
				this.ambientAnimId = buffer.readSmartNullable((short) -2962) * -1501072373;
			} else if (opcode == 2) {
				this.primaryAnimId = buffer.readSmartNullable((short) -6729) * 1891718259;
			} else if (3 == opcode) {
				this.text = buffer.readCString(564021583);
			} else if (opcode == 4) {
				this.contrast = buffer.readUnsignedMedium(2071766278) * 230557091;
			} else if (5 == opcode) {
				this.fadeAmount = buffer.readUnsignedMedium(-432309520) * -1493032289;
			} else if (6 == opcode) {
				this.sizeScale = buffer.readUnsignedByte((byte) 69) * -1470672893;
			} else if (opcode == 7) {
				int flags = buffer.readUnsignedByte((byte) 12);
				// Both flag tests only move away from the constructor defaults (visible true,
				// hasAlpha false): bit 0 clear hides, bit 1 set enables alpha, and neither can set
				// the field back.
				if (0 == (flags & 1)) {
					this.visible = false;
				}

				if (2 == (flags & 2)) {
					this.hasAlpha = true;
				}
			} else if (opcode == 8) {
				// The byte is read and dropped only to keep the stream aligned for the next
				// opcode.
				buffer.readUnsignedByte((byte) 69);
			} else if (opcode == 9) {
				this.varpIndex = buffer.readUnsignedShort(-955100960) * 430413033;
				// A read of 65535 is not kept: the field is reset to the same value the
				// constructor stores, so it behaves as if opcode 9 had not set it. The varbit,
				// minScript and maxScript checks below work the same way.
				if (65535 == this.varpIndex * -1459977383) {
					this.varpIndex = -430413033;
				}

				this.varbitIndex = buffer.readUnsignedShort(799911732) * -1571475617;
				if (65535 == 1309994143 * this.varbitIndex) {
					this.varbitIndex = 1571475617;
				}

				this.minX = buffer.readInt(-1187712596) * 1946531605;
				this.maxY = buffer.readInt(-440399842) * -1459985517;
			} else if (opcode >= 10 && opcode <= 14) {
				// actions has five slots, so opcodes 10 to 14 map to indices 0 to 4.
				this.actions[opcode - 10] = buffer.readCString(269757897);
			} else if (15 == opcode) {
				// Layout: a count byte, 2*count signed shorts as x/y pairs, an int, a length byte
				// with that many ints, then count flag bytes. With count 3, six shorts fill
				// rangeBounds and rangeFlags gets three bytes.
				int count = buffer.readUnsignedByte((byte) 50);
				this.rangeBounds = new int[2 * count];

				for (int i = 0; i < 2 * count; ++i) {
					this.rangeBounds[i] = buffer.readSignedShortBE(1741495514);
				}

				this.rangeCount = buffer.readInt(-1934604196) * -1486116765;
				this.subRanges = new int[buffer.readUnsignedByte((byte) 74)];

				for (int i = 0; i < this.subRanges.length; ++i) {
					this.subRanges[i] = buffer.readInt(-1406568812);
				}

				this.rangeFlags = new byte[count];

				for (int i = 0; i < count; ++i) {
					this.rangeFlags[i] = buffer.readByte(-1407763344);
				}
			} else if (opcode == 16) {
				this.clickable = false;
			} else if (opcode == 17) {
				this.name = buffer.readCString(1619756416);
			} else if (18 == opcode) {
				this.overlayId = buffer.readSmartNullable((short) -13572) * 1269211853;
			} else if (19 == opcode) {
				this.layoutType = buffer.readUnsignedShort(392809804) * -1686801669;
			} else if (20 == opcode) {
				this.minScript = buffer.readUnsignedShort(-2021464232) * -877392797;
				if (31905099 * this.minScript == 65535) {
					this.minScript = 877392797;
				}

				this.maxScript = buffer.readUnsignedShort(-1367049460) * 1694288471;
				if (this.maxScript * 718913895 == 65535) {
					this.maxScript = -1694288471;
				}

				this.minValue = buffer.readInt(525427372) * -1482782579;
				this.maxValueFallback = buffer.readInt(-1421677732) * 926884413;
			} else if (opcode == 21) {
				this.widthOverride = buffer.readInt(127869126) * -1140322413;
			} else if (opcode == 22) {
				this.iconId = buffer.readInt(-1210155633) * -514745927;
			} else if (23 == opcode) {
				this.spacingX = buffer.readUnsignedByte((byte) 45) * -611646545;
				this.offsetY = buffer.readUnsignedByte((byte) 78) * 902914687;
				this.shadowOffset = buffer.readUnsignedByte((byte) 112) * -842068117;
			} else if (opcode == 24) {
				this.padX = buffer.readSignedShortBE(-2100473801) * 431651687;
				this.padY = buffer.readSignedShortBE(735611878) * -1090974425;
			} else if (25 == opcode) {
				this.modelId = buffer.readSmartNullable((short) -14843) * -988419299;
			} else if (26 == opcode || opcode == 27) {
				this.varpIndex = buffer.readUnsignedShort(-1603863485) * 430413033;
				if (65535 == this.varpIndex * -1459977383) {
					this.varpIndex = -430413033;
				}

				this.varbitIndex = buffer.readUnsignedShort(-1533513613) * -1571475617;
				if (65535 == this.varbitIndex * 1309994143) {
					this.varbitIndex = 1571475617;
				}

				// Opcode 26 has no default field, so the last childIds slot stays -1; opcode 27
				// reads it and also maps 65535 to -1.
				int defaultValue = -1;
				if (opcode == 27) {
					defaultValue = buffer.readUnsignedShort(-1700935615);
					if (defaultValue == 65535) {
						defaultValue = -1;
					}
				}

				int count = buffer.readUnsignedByte((byte) 97);
				// The array has count + 2 slots while the loop uses <= and fills count + 1,
				// leaving the final slot for the default. With count 2: indices 0 to 2 are read,
				// index 3 gets defaultValue, length 4.
				this.childIds = new int[2 + count];

				for (int i = 0; i <= count; ++i) {
					this.childIds[i] = buffer.readUnsignedShort(169042810);
					if (this.childIds[i] == 65535) {
						this.childIds[i] = -1;
					}
				}

				this.childIds[count + 1] = defaultValue;
			} else if (28 == opcode) {
				this.textureSize = buffer.readUnsignedByte((byte) 100) * -1590574611;
			} else if (29 == opcode) {
				this.fontStyle = (Orientation) KeyPair.findById(OrientationTypes.getTypes((byte) 39), buffer.readUnsignedByte((byte) 20), 832833333);
			} else if (opcode == 30) {
				this.colorTable = (ScaleMode) KeyPair.findById(ItemInfo.getValidTypes(1498414357), buffer.readUnsignedByte((byte) 20), 1265010597);
			} else if (opcode == 249) {
				// Each param is a type byte (1 means string), a 3-byte key, then either a string
				// or a 4-byte int; the table capacity comes from the first block's count only.
				int numParams = buffer.readUnsignedByte((byte) 78);
				if (this.params == null) {
					int capacity = ColorTables.nextPowerOfTwo(numParams, -2134279851);
					this.params = new NodeTable(capacity);
				}

				for (int i = 0; i < numParams; ++i) {
					boolean strParam = buffer.readUnsignedByte((byte) 54) == 1;

					int paramKey = buffer.readUnsignedMedium(-1563696377);

					LinkedNode node;
					if (strParam) {
						node = new PayloadHolder(buffer.readCString(1901039812));
					} else {
						node = new IntValue(buffer.readInt(-1350564026));
					}

					// String params go in as PayloadHolder and int params as IntValue, which is
					// the type getStringParam and getIntParam each cast the lookup result to.
					this.params.insertNode(node, paramKey);
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gn.b(" + ')');
		}
	}

	@Override
	public void init(int unused) {
		try {

			if (null != this.rangeBounds) {
				for (int i = 0; i < this.rangeBounds.length; i += 2) {
					if (this.rangeBounds[i] < this.minRangeX * 1760812701) {
						this.minRangeX = -1295411275 * this.rangeBounds[i];
					}
					if (this.rangeBounds[i] > -1176935681 * this.maxX) {
						this.maxX = this.rangeBounds[i] * 249404671;
					}

					if (this.rangeBounds[i + 1] < -471588695 * this.minRangeY) {
						this.minRangeY = 1570931609 * this.rangeBounds[1 + i];
					}
					if (this.rangeBounds[i + 1] > this.maxRangeY * -1230395865) {
						this.maxRangeY = 1536125335 * this.rangeBounds[i + 1];
					}
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gn.n(" + ')');
		}
	}

	/**
	 * Two checks must both pass. The first reads a variable, taking varbitIndex when it is set and
	 * varpIndex otherwise, and returns true at once when neither is set. The second reads a
	 * variable from maxScript or minScript and needs it within minValue..maxValueFallback.
	 */
	public boolean matches(ResourceProvider resourceProvider, CacheTable table, int unused) {
		try {

			int overlayVarpValue = -1;

			if (this.varbitIndex * 1309994143 != -1) {
				int varbitId = 1309994143 * this.varbitIndex;
				BaseDefinition varbitDefinition = resourceProvider.getTextureRegion(VarType.DEFAULT, varbitId, -299082762);
				overlayVarpValue = table.indexOfEntry(varbitDefinition, (byte) -118);
			} else {
				if (-1459977383 * this.varpIndex == -1) {
					return true;
				}

				ComponentDecoder varpDefinition = resourceProvider.loadModel(this.varpIndex * -1459977383, (byte) 10);
				overlayVarpValue = table.indexOfNode(varpDefinition, -1860881523);
			}

			// Without a child table the value must lie in minX..maxY. With one, an in-range value
			// needs a non -1 child; an out-of-range value needs a default child and, only when
			// minX and maxY are both set, must also lie between them.
			if (null == this.childIds) {
				if (overlayVarpValue < this.minX * 1827528765 || overlayVarpValue > this.maxY * 555823771) {
					return false;
				}
			} else {
				if (overlayVarpValue < 0 || overlayVarpValue >= this.childIds.length - 1) {
					if (this.childIds[this.childIds.length - 1] == -1) {
						return false;
					}

					if (-1 != 1827528765 * this.minX && -1 != this.maxY * 555823771 && (overlayVarpValue < this.minX * 1827528765 || overlayVarpValue > 555823771 * this.maxY)) {
						return false;
					}
				} else if (this.childIds[overlayVarpValue] == -1) {
					return false;
				}
			}

			// The second check reads maxScript first, the way the first check reads varbitIndex
			// first; with neither id set the first check's result alone decides.
			overlayVarpValue = 0;
			if (this.maxScript * 718913895 != -1) {
				int varbitId = this.maxScript * 718913895;
				BaseDefinition varbitDefinition = resourceProvider.getTextureRegion(VarType.DEFAULT, varbitId, 568582443);
				overlayVarpValue = table.indexOfEntry(varbitDefinition, (byte) 9);
			} else {
				if (31905099 * this.minScript == -1) {
					return true;
				}

				ComponentDecoder varpDefinition = resourceProvider.loadModel(31905099 * this.minScript, (byte) 10);
				overlayVarpValue = table.indexOfNode(varpDefinition, -1860881523);
			}

			return overlayVarpValue >= 2054847045 * this.minValue && overlayVarpValue <= -1305279211 * this.maxValueFallback;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gn.q(" + ')');
		}
	}

    /**
     * Decodes the same opcodes with the same operand layouts as readField, but is not wrapped in
     * the exception relabelling; decode and the read loops call readField, not this.
     */
    void readAttribute(PacketBuffer buffer, int opcode) {
        if (1 == opcode) {
            this.ambientAnimId = buffer.readSmartNullable((short) -6076) * -1501072373;
        } else if (opcode == 2) {
            this.primaryAnimId = buffer.readSmartNullable((short) -11063) * 1891718259;
        } else if (3 == opcode) {
            this.text = buffer.readCString(31362476);
        } else if (opcode == 4) {
            this.contrast = buffer.readUnsignedMedium(-1838012299) * 230557091;
        } else if (5 == opcode) {
            this.fadeAmount = buffer.readUnsignedMedium(1088399522) * -1493032289;
        } else if (6 == opcode) {
            this.sizeScale = buffer.readUnsignedByte((byte) 97) * -1470672893;
        } else if (opcode == 7) {
            int flags = buffer.readUnsignedByte((byte) 64);
            if (0 == (flags & 1)) {
                this.visible = false;
            }
            if (2 == (flags & 2)) {
                this.hasAlpha = true;
            }
        } else if (opcode == 8) {
            buffer.readUnsignedByte((byte) 124);
        } else if (opcode == 9) {
            this.varpIndex = buffer.readUnsignedShort(-2009989346) * 430413033;
            if (65535 == this.varpIndex * -1459977383) {
                this.varpIndex = -430413033;
            }
            this.varbitIndex = buffer.readUnsignedShort(718085073) * -1571475617;
            if (65535 == 1309994143 * this.varbitIndex) {
                this.varbitIndex = 1571475617;
            }
            this.minX = buffer.readInt(351488242) * 1946531605;
            this.maxY = buffer.readInt(-1760080750) * -1459985517;
        } else if (opcode >= 10 && opcode <= 14) {
            this.actions[opcode - 10] = buffer.readCString(750871063);
        } else if (15 == opcode) {
            int count = buffer.readUnsignedByte((byte) 62);
            this.rangeBounds = new int[2 * count];
            for (int i = 0; i < 2 * count; ++i) {
                this.rangeBounds[i] = buffer.readSignedShortBE(-827488266);
            }
            this.rangeCount = buffer.readInt(-1951035888) * -1486116765;
            this.subRanges = new int[buffer.readUnsignedByte((byte) 119)];
            for (int i = 0; i < this.subRanges.length; ++i) {
                this.subRanges[i] = buffer.readInt(-1468832755);
            }
            this.rangeFlags = new byte[count];
            for (int i = 0; i < count; ++i) {
                this.rangeFlags[i] = buffer.readByte(-1903837799);
            }
        } else if (opcode == 16) {
            this.clickable = false;
        } else if (opcode == 17) {
            this.name = buffer.readCString(2117523072);
        } else if (18 == opcode) {
            this.overlayId = buffer.readSmartNullable((short) -16488) * 1269211853;
        } else if (19 == opcode) {
            this.layoutType = buffer.readUnsignedShort(89374193) * -1686801669;
        } else if (20 == opcode) {
            this.minScript = buffer.readUnsignedShort(-2047308506) * -877392797;
            if (31905099 * this.minScript == 65535) {
                this.minScript = 877392797;
            }
            this.maxScript = buffer.readUnsignedShort(-2070331251) * 1694288471;
            if (this.maxScript * 718913895 == 65535) {
                this.maxScript = -1694288471;
            }
            this.minValue = buffer.readInt(67253989) * -1482782579;
            this.maxValueFallback = buffer.readInt(-1878247999) * 926884413;
        } else if (opcode == 21) {
            this.widthOverride = buffer.readInt(-11995191) * -1140322413;
        } else if (opcode == 22) {
            this.iconId = buffer.readInt(-1576102778) * -514745927;
        } else if (23 == opcode) {
            this.spacingX = buffer.readUnsignedByte((byte) 113) * -611646545;
            this.offsetY = buffer.readUnsignedByte((byte) 120) * 902914687;
            this.shadowOffset = buffer.readUnsignedByte((byte) 75) * -842068117;
        } else if (opcode == 24) {
            this.padX = buffer.readSignedShortBE(305138842) * 431651687;
            this.padY = buffer.readSignedShortBE(353300131) * -1090974425;
        } else if (25 == opcode) {
            this.modelId = buffer.readSmartNullable((short) -9247) * -988419299;
        } else if (26 == opcode || opcode == 27) {
            this.varpIndex = buffer.readUnsignedShort(-1625133589) * 430413033;
            if (65535 == this.varpIndex * -1459977383) {
                this.varpIndex = -430413033;
            }
            this.varbitIndex = buffer.readUnsignedShort(-1787596786) * -1571475617;
            if (65535 == this.varbitIndex * 1309994143) {
                this.varbitIndex = 1571475617;
            }
            int func = -1;
            if (opcode == 27) {
                func = buffer.readUnsignedShort(800669896);
                if (func == 65535) {
                    func = -1;
                }
            }
            int count = buffer.readUnsignedByte((byte) 27);
            this.childIds = new int[2 + count];
            for (int i = 0; i <= count; ++i) {
                this.childIds[i] = buffer.readUnsignedShort(551269737);
                if (this.childIds[i] == 65535) {
                    this.childIds[i] = -1;
                }
            }
            this.childIds[count + 1] = func;
        } else if (28 == opcode) {
            this.textureSize = buffer.readUnsignedByte((byte) 6) * -1590574611;
        } else if (29 == opcode) {
            this.fontStyle = (Orientation) KeyPair.findById(OrientationTypes.getTypes((byte) -32), buffer.readUnsignedByte((byte) 65), 2129073178);
        } else if (opcode == 30) {
            this.colorTable = (ScaleMode) KeyPair.findById(ItemInfo.getValidTypes(98569844), buffer.readUnsignedByte((byte) 91), 1974356027);
        } else if (opcode == 249) {
            int numParams = buffer.readUnsignedByte((byte) 105);
            if (this.params == null) {
                int k = ColorTables.nextPowerOfTwo(numParams, -2134279851);
                this.params = new NodeTable(k);
            }
            for (int i = 0; i < numParams; ++i) {
                boolean strParam = buffer.readUnsignedByte((byte) 124) == 1;
                int paramKey = buffer.readUnsignedMedium(473326273);
                LinkedNode node;
                if (strParam) {
                    node = new PayloadHolder(buffer.readCString(340579162));
                } else {
                    node = new IntValue(buffer.readInt(295760315));
                }
                this.params.insertNode(node, paramKey);
            }
        }
    }

	public Sprite getModel(Renderer renderer, int unused) {
		try {

			// Shift binds tighter than |, so the key is modelId | (slot << 29). With modelId 5 and
			// slot 1 (read forms) the key is 5 | 536870912 = 536870917, keeping each renderer
			// slot's sprites apart.
			int key = 532426549 * this.modelId | 1967042207 * renderer.slot << 29;
			Sprite spruit = (Sprite) this.owner.queue.takeValue(key);
			if (spruit != null) {
				return spruit;
			} else if (!this.owner.owner.isFileReady(532426549 * this.modelId, (short) 7366)) {
				return null;
			} else {
				BaseBitmap bitmap = SpriteFactory2.load(this.owner.owner, 532426549 * this.modelId, 0);
				if (null != bitmap) {
					// A null bitmap skips both sprite creation and caching, so spruit stays null
					// and the next call retries the load.
					spruit = renderer.createSprite(bitmap, true);
					this.owner.queue.putOne(spruit, key);
				}

				return spruit;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gn.l(" + ')');
		}
	}

	public Sprite getModelWithFlags(Renderer renderer, int unused) {
		try {

			// ORing 131072 sets bit 17, so for ids below 131072 an overlay key never equals a
			// getModel key for the same id and slot.
			int key = this.overlayId * 2047744517 | 131072 | renderer.slot * 1967042207 << 29;
			Sprite sprite = (Sprite) this.owner.queue.takeValue(key);
			if (null != sprite) {
				return sprite;
			} else {
				// The readiness result is not used here: unlike getModel, the load is attempted
				// whether or not the file is ready.
				this.owner.owner.isFileReady(this.overlayId * 2047744517, (short) 5350);
				BaseBitmap bitmap = SpriteFactory2.load(this.owner.owner, this.overlayId * 2047744517, 0);
				if (null != bitmap) {
					sprite = renderer.createSprite(bitmap, true);
					// Recomputes the same key as above and caches through store, not putOne as
					// getModel does.
					this.owner.queue.store(sprite, this.overlayId * 2047744517 | 131072 | renderer.slot * 1967042207 << 29);
				}

				return sprite;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gn.m(" + ')');
		}
	}

	public int getIntParam(int key, int fallbackValue, int unused) {
		try {

			if (null == this.params) {
				return fallbackValue;
			} else {
				IntValue param = (IntValue) this.params.lookup(key);
				if (null == param) {
					return fallbackValue;
				} else {
					// The cast assumes an int param under the key; a string param there throws
					// ClassCastException, which is rethrown wrapped.
					return param.value * 870949851;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gn.h(" + ')');
		}
	}

	public int getIntParamDefault(int key, int fallbackValue) {
		if (null == this.params) {
			return fallbackValue;
		} else {
			IntValue param = (IntValue) this.params.lookup(key);
			if (null == param) {
				return fallbackValue;
			} else {
				return param.value * 870949851;
			}
		}
	}

	/**
	 * Picks a child from childIds by a variable's value. Here varpIndex is checked before
	 * varbitIndex, the reverse of matches and checkCondition. With no variable set, or a null
	 * lookup, index stays -1 and the default slot decides. childIds must be non-null.
	 */
	public final ConfigDefinition resolveChild(ResourceProvider resourceProvider, CacheTable table) {
		int index = -1;
		if (-1 != -1459977383 * this.varpIndex) {
			ComponentDecoder componentDecoder = resourceProvider.loadModel(-1459977383 * this.varpIndex, (byte) 10);
			if (null != componentDecoder) {
				index = table.indexOfNode(componentDecoder, -1860881523);
			}
		} else if (1309994143 * this.varbitIndex != -1) {
			BaseDefinition varbitDefinition = resourceProvider.getTextureRegion(VarType.DEFAULT, 1309994143 * this.varbitIndex, -644380169);
			if (varbitDefinition != null) {
				index = table.indexOfEntry(varbitDefinition, (byte) 63);
			}
		}

		// childIds.length - 1 excludes the default slot. With childIds [7, -1, 9, 4]: value 0
		// gives id 7, value 1 gives null, value 2 gives 9, and -1 or 5 fall to the default 4.
		if (index >= 0 && index < this.childIds.length - 1) {
			if (this.childIds[index] == -1) {
				return null;
			} else {
				return (ConfigDefinition) this.cache.getEntry(this.childIds[index], -448723430);
			}
		} else {
			// Out-of-range values reuse index to hold the default id; -1 there means no child.
			index = this.childIds[this.childIds.length - 1];
			if (-1 != index) {
				return (ConfigDefinition) this.cache.getEntry(index, -255479468);
			} else {
				return null;
			}
		}
	}

	/**
	 * Same loop as decode without the exception relabelling; it stops at a 0 opcode byte.
	 */
	public void readLoop(PacketBuffer buffer) {
		while (true) {
			int readVal = buffer.readUnsignedByte((byte) 27);
			if (0 == readVal) {
				break;
			}

			readField(buffer, readVal, 1629532855);
		}
	}

	public void readLoopAlt(PacketBuffer buffer) {
		while (true) {
			int readVal = buffer.readUnsignedByte((byte) 97);
			if (0 == readVal) {
				break;
			}

			readField(buffer, readVal, -816938473);
		}
	}

	/**
	 * Differs from init by using else-if: a pair that lowers the minimum is not compared against
	 * the maximum on that axis.
	 */
	public void computeBoundsAll() {
		if (null != this.rangeBounds) {
			for (int i = 0; i < this.rangeBounds.length; i += 2) {
				if (this.rangeBounds[i] < this.minRangeX * 1760812701) {
					this.minRangeX = -1295411275 * this.rangeBounds[i];
				} else if (this.rangeBounds[i] > -1176935681 * this.maxX) {
					this.maxX = this.rangeBounds[i] * 249404671;
				}

				if (this.rangeBounds[i + 1] < -471588695 * this.minRangeY) {
					this.minRangeY = 1570931609 * this.rangeBounds[1 + i];
				} else if (this.rangeBounds[i + 1] > this.maxRangeY * -1230395865) {
					this.maxRangeY = 1536125335 * this.rangeBounds[i + 1];
				}
			}
		}
	}

	/**
	 * Same selection and fallback as resolveChild, with varpIndex tried before varbitIndex, but
	 * any RuntimeException is rethrown wrapped.
	 */
	public final ConfigDefinition resolveChildSlot(ResourceProvider resourceProvider, CacheTable table, int unused) {
		try {
			int index = -1;
			if (-1 != -1459977383 * this.varpIndex) {
				ComponentDecoder componentDecoder = resourceProvider.loadModel(-1459977383 * this.varpIndex, (byte) 10);
				if (null != componentDecoder) {
					index = table.indexOfNode(componentDecoder, -1860881523);
				}
			} else if (1309994143 * this.varbitIndex != -1) {
				BaseDefinition varbitDefinition = resourceProvider.getTextureRegion(VarType.DEFAULT, 1309994143 * this.varbitIndex, -1182007536);
				if (varbitDefinition != null) {
					index = table.indexOfEntry(varbitDefinition, (byte) 42);
				}
			}

			if (index >= 0 && index < this.childIds.length - 1) {
				if (this.childIds[index] == -1) {
					return null;
				} else {
					return (ConfigDefinition) this.cache.getEntry(this.childIds[index], 528893852);
				}
			} else {
				index = this.childIds[this.childIds.length - 1];
				if (-1 != index) {
					return (ConfigDefinition) this.cache.getEntry(index, 605209791);
				} else {
					return null;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gn.c(" + ')');
		}
	}

	/**
	 * Same two checks as matches, without the exception relabelling; here the resolved definitions
	 * go straight to indexOfEntry and indexOfNode with no null check.
	 */
	public boolean checkCondition(ResourceProvider resourceProvider, CacheTable table) {
		int varpValue = -1;

		if (this.varbitIndex * 1309994143 != -1) {
			varpValue = table.indexOfEntry(resourceProvider.getTextureRegion(VarType.DEFAULT, 1309994143 * this.varbitIndex, -1031660352), (byte) 8);
		} else {
			if (-1459977383 * this.varpIndex == -1) {
				return true;
			}

			ComponentDecoder decoder = resourceProvider.loadModel(this.varpIndex * -1459977383, (byte) 10);
			varpValue = table.indexOfNode(decoder, -1860881523);
		}

		if (null == this.childIds) {
			if (varpValue < this.minX * 1827528765 || varpValue > this.maxY * 555823771) {
				return false;
			}
		} else {
			if (varpValue < 0 || varpValue >= this.childIds.length - 1) {
				if (this.childIds[this.childIds.length - 1] == -1) {
					return false;
				}

				if (-1 != 1827528765 * this.minX && -1 != this.maxY * 555823771 && (varpValue < this.minX * 1827528765 || varpValue > 555823771 * this.maxY)) {
					return false;
				}
			} else if (this.childIds[varpValue] == -1) {
				return false;
			}
		}

		// Reset before the second lookup so the first value cannot carry over into the
		// minValue..maxValueFallback comparison.
		varpValue = 0;

		if (this.maxScript * 718913895 != -1) {
			varpValue = table.indexOfEntry(resourceProvider.getTextureRegion(VarType.DEFAULT, this.maxScript * 718913895, -581178835), (byte) -81);
		} else {
			if (this.minScript * 31905099 == -1) {
				return true;
			}

			ComponentDecoder decoder = resourceProvider.loadModel(this.minScript * 31905099, (byte) 10);
			varpValue = table.indexOfNode(decoder, -1860881523);
		}

		return varpValue >= this.minValue * 2054847045 && varpValue <= -1305279211 * this.maxValueFallback;
	}

	/**
	 * Same key as getModelWithFlags; it also ignores the readiness result, caches with putOne and
	 * returns null when no bitmap loads.
	 */
	public Sprite getModelCached(Renderer renderer) {
		int key = this.overlayId * 2047744517 | 131072 | renderer.slot * 1967042207 << 29;
		Sprite spritCached = (Sprite) this.owner.queue.takeValue(key);
		if (null != spritCached) {
			return spritCached;
		}

		this.owner.owner.isFileReady(this.overlayId * 2047744517, (short) -3951);
		BaseBitmap load = SpriteFactory2.load(this.owner.owner, this.overlayId * 2047744517, 0);
		if (null != load) {
			Sprite spruit = renderer.createSprite(load, true);
			this.owner.queue.putOne(spruit, key);
			return spruit;
		}

		return null;
	}

	public Sprite getModelVariant(Renderer renderer, boolean primary) {
		// primary selects primaryAnimId and false selects ambientAnimId; unlike the overlay
		// getters, no 131072 bit is added, so these keys share the space with getModel's.
		int variantId = primary ? this.primaryAnimId * 1251438779 : this.ambientAnimId * 879785891;
		int key = variantId | 1967042207 * renderer.slot << 29;

		Sprite spritCached = (Sprite) this.owner.queue.takeValue(key);
		if (spritCached != null) {
			return spritCached;
		}

		// Not ready means null with nothing cached, so a later call checks readiness again.
		if (!this.owner.owner.isFileReady(variantId, (short) -3648)) {
			return null;
		}

		BaseBitmap load = SpriteFactory2.load(this.owner.owner, variantId, 0);

		if (null != load) {
			Sprite spruit = renderer.createSprite(load, true);
			this.owner.queue.putOne(spruit, key);
			return spruit;
		}

		return null;
	}

	/**
	 * Same lookup as getModelVariant, with failures rethrown wrapped.
	 */
	public Sprite getModelVariantChecked(Renderer renderer, boolean primary, int unused) {
		try {
			int variantId = primary ? this.primaryAnimId * 1251438779 : this.ambientAnimId * 879785891;
			int key = variantId | 1967042207 * renderer.slot << 29;

			Sprite spritCached = (Sprite) this.owner.queue.takeValue(key);
			if (spritCached != null) {
				return spritCached;
			}

			if (!this.owner.owner.isFileReady(variantId, (short) 4284)) {
				return null;
			}

			BaseBitmap load = SpriteFactory2.load(this.owner.owner, variantId, 0);

			if (null != load) {
				Sprite spruit = renderer.createSprite(load, true);
				this.owner.queue.putOne(spruit, key);
				return spruit;
			}

			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gn.d(" + ')');
		}
	}

	/**
	 * Same steps as getModelVariant.
	 */
	public Sprite getModelVariantAlt(Renderer renderer, boolean primary) {
		int variantId = primary ? this.primaryAnimId * 1251438779 : this.ambientAnimId * 879785891;
		int key = variantId | 1967042207 * renderer.slot << 29;

		Sprite spritCached = (Sprite) this.owner.queue.takeValue(key);
		if (spritCached != null) {
			return spritCached;
		}

		if (!this.owner.owner.isFileReady(variantId, (short) -3514)) {
			return null;
		}

		BaseBitmap load = SpriteFactory2.load(this.owner.owner, variantId, 0);

		if (null != load) {
			Sprite spruit = renderer.createSprite(load, true);
			this.owner.queue.putOne(spruit, key);
			return spruit;
		}

		return null;
	}

	/**
	 * Same lookup and fallback rules as getIntParamDefault.
	 */
	public int getIntParamLow(int key, int fallbackValue) {
		if (null == this.params) {
			return fallbackValue;
		} else {
			IntValue param = (IntValue) this.params.lookup(key);
			if (null == param) {
				return fallbackValue;
			} else {
				return param.value * 870949851;
			}
		}
	}

	public int getIntParamHigh(int key, int fallbackValue) {
		if (null == this.params) {
			return fallbackValue;
		} else {
			IntValue param = (IntValue) this.params.lookup(key);
			if (null == param) {
				return fallbackValue;
			} else {
				return param.value * 870949851;
			}
		}
	}

	/**
	 * Same as getStringParam, but a failed cast is rethrown wrapped.
	 */
	public String getStringParamChecked(int key, String fallbackValue, int unused) {
		try {

			if (null == this.params) {
				return fallbackValue;
			} else {
				PayloadHolder param = (PayloadHolder) this.params.lookup(key);
				if (param == null) {
					return fallbackValue;
				} else {
					return (String) param.payload;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gn.a(" + ')');
		}
	}

	public String getStringParamAlt(int key, String fallbackValue) {
		if (null == this.params) {
			return fallbackValue;
		} else {
			PayloadHolder param = (PayloadHolder) this.params.lookup(key);
			if (param == null) {
				return fallbackValue;
			} else {
				return (String) param.payload;
			}
		}
	}

	/**
	 * Starts every field at the value that counts as unset, so decode only needs to write the
	 * opcodes present; the variable ids here match the values readField stores after a 65535 read.
	 * The id is stored multiplied, like the other int fields.
	 */
	ConfigDefinition(int id, ItemList cache, ResourceHolder holder) {
		try {

			this.ambientAnimId = 1501072373;
			this.primaryAnimId = -1891718259;
			this.fadeAmount = 1493032289;
			this.sizeScale = 0;
			this.visible = true;
			this.hasAlpha = false;
			this.actions = new String[5];
			this.overlayId = -1269211853;
			this.minX = 1946531605 * -1;
			this.maxY = 1459985517;
			this.varpIndex = -430413033;
			this.varbitIndex = 1571475617;
			this.minScript = 877392797;
			this.maxScript = 1694288471 * -1;
			this.childIds = null;
			this.minRangeX = -852072373;
			this.minRangeY = 576552039;
			this.maxX = Integer.MIN_VALUE;
			this.maxRangeY = Integer.MIN_VALUE;
			this.spacingX = -611646545 * -1;
			this.offsetY = -902914687;
			this.shadowOffset = 842068117;
			// Opcodes 29 and 30 replace these two with entries found by id through
			// KeyPair.findById.
			this.fontStyle = Orientation.ORIGIN_INDEX;
			this.colorTable = ScaleMode.HALF;
			this.textureSize = 1590574611;
			this.clickable = true;
			this.layoutType = 1686801669;
			this.modelId = 988419299;
			this.id = -1333323717 * id;
			this.cache = cache;
			this.owner = holder;

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gn.<init>(" + ')');
		}
	}

	/**
	 * True only when CanvasWrapper.twitchTv exists and reports that it is streaming; a null field
	 * gives false instead of an exception.
	 */
	public static boolean isStreaming(byte unused) {
		try {

			return null != CanvasWrapper.twitchTv && CanvasWrapper.twitchTv.IsStreaming();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gn.af(" + ')');
		}
	}

	/**
	 * Writes fixed values to a series of ClientSettings2 options, then stores and marks the
	 * settings dirty; the flag parameter is not read.
	 */
	public static void applyDefaults(boolean flag, byte unused) {
		try {
			ClientSettings2.settings.setOption(ClientSettings2.settings.brightness, 1, 1209194385);
			ClientSettings2.settings.setOption(ClientSettings2.settings.buildArea, 1, 365693909);
			ClientSettings2.settings.setOption(ClientSettings2.settings.antiAliasing, 0, 775614179);
			ClientSettings2.settings.setOption(ClientSettings2.settings.bloom, 0, 1752568060);
			ClientSettings2.settings.setOption(ClientSettings2.settings.shadows, 0, 1066781781);
			ClientSettings2.settings.setOption(ClientSettings2.settings.waterDetail, 0, -32680239);
			ClientSettings2.settings.setOption(ClientSettings2.settings.textures, 0, 165769340);
			ClientSettings2.settings.setOption(ClientSettings2.settings.lightDetail, 0, 467957613);
			ClientSettings2.settings.setOption(ClientSettings2.settings.flickering, 0, 1805010781);
			ClientSettings2.settings.setOption(ClientSettings2.settings.fog, 0, 652243438);
			ClientSettings2.settings.setOption(ClientSettings2.settings.groundBlending, 0, 269120613);
			ClientSettings2.settings.setOption(ClientSettings2.settings.groundDecoration, 0, 1429918302);
			ClientSettings2.settings.setOption(ClientSettings2.settings.particles, 0, 233339471);
			ClientSettings2.settings.setOption(ClientSettings2.settings.ambientOcclusion, 0, 1920947818);
			ClientSettings2.settings.setOption(ClientSettings2.settings.depthOfField, 0, 1078421611);
			// The only option not given a fixed value: it comes from
			// InterfaceLoader.current.value.
			ClientSettings2.settings.setOption(ClientSettings2.settings.displayMode, -177612843 * InterfaceLoader.current.value, 740078167);
			ClientSettings2.settings.setOption(ClientSettings2.settings.textureDetail, 0, 1326114335);
			// Stops the tile set only when it exists and is both active and running, before the
			// shadow options are changed.
			if (DefinitionList.tileSet != null && DefinitionList.tileSet.isActive() && DefinitionList.tileSet.isRunning()) {
				DefinitionList.tileSet.stop();
			}

			ClientSettings2.settings.setOption(ClientSettings2.settings.spotShadows, 0, 1768473715);
			ClientSettings2.settings.setOption(ClientSettings2.settings.characterShadows, 0, 1317796956);
			Strings.refresh((byte) 19);
			ClientSettings2.settings.setOption(ClientSettings2.settings.drawDistance, 2, 1144486095);
			ClientSettings2.settings.setOption(ClientSettings2.settings.removeRoofs, 1, 762245699);
			DateUtil.update(1119281887);
			// Saving runs after every option is set and refreshed, so the stored preferences hold
			// the whole set.
			client.preferences.getStore(-1425390788).save(1474690217);
			client.settingsDirty = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gn.m(" + ')');
		}
	}

	/**
	 * Script op: takes a string from the object stack and three consecutive ints from the lowered
	 * int pointer, then writes back the line from getLineAt on the definition named by the second
	 * int.
	 */
	static final void concatStrings(ScriptContext2 context, byte unused) {
		try {

			String input = (String) context.objStack[(context.objSp -= 1600226731) * -520794877];
			context.intSp -= -577899301;
			int value = context.intStack[717927929 * context.intSp];
			int definitionId = context.intStack[717927929 * context.intSp + 1];
			int extra = context.intStack[717927929 * context.intSp + 2];
			String result = ClientEventListener.resourceCache.getEntry(client.cacheContext, definitionId, 805903583).getLineAt(input, value, UrlLauncher.frames, extra, (byte) -122);
			// A null result is written as an empty string, so script code never receives null from
			// this op.
			context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = null != result ? result : "";
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gn.ads(" + ')');
		}
	}

	// FieldDecoder.nextAvailableEntry's hit test of a map element at the mouse point: inside the element's
	// polygon (rangeBounds, x/y pairs, whose box init computes), by the even-odd rule; an element without one has no area.
	public boolean matches(int x, int y, int unused) {
		try {
			// The box test rejects most points cheaply before the edge loop; a null rangeBounds
			// also rejects here.
			if (null == this.rangeBounds || x < this.minRangeX * 1760812701 || x > -1176935681 * this.maxX || y < -471588695 * this.minRangeY
					|| y > this.maxRangeY * -1230395865) {
				return false;
			}
			boolean inside = false;
			int count = this.rangeBounds.length / 2;
			// j trails i by one vertex, starting at the last, so each pass tests the closing edge
			// from vertex j to vertex i.
			for (int i = 0, j = count - 1; i < count; j = i++) {
				int xi = this.rangeBounds[2 * i], yi = this.rangeBounds[2 * i + 1];
				int xj = this.rangeBounds[2 * j], yj = this.rangeBounds[2 * j + 1];
				// The y-straddle test guarantees yj != yi, so the division cannot be by zero; the
				// long cast stops the product overflowing. Square (0,0),(10,0),(10,10),(0,10) at
				// (5,5): the crossings are x=0 (no toggle) and x=10 (toggle), so inside is true.
				if ((yi > y) != (yj > y) && x < (long) (xj - xi) * (y - yi) / (yj - yi) + xi) {
					inside = !inside;
				}
			}
			return inside;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gn.matches(" + ')');
		}
	}
}

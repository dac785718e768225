/*
 * Decodes one definition record from an opcode stream and holds its fields. The constructor
 * fetches a payload from a FileStore and hands it to readFields. readFields reads an opcode byte,
 * lets that opcode overwrite its fields from the bytes that follow, and stops at opcode 0. Fields
 * keep their initializer values unless an opcode in the payload replaces them, and keys and
 * offsets stay null until opcode 0, 1 or 3 allocates them. readFieldsLegacy reads the same format
 * without the error wrapping. The static helpers stand apart: one fills the shared HSL-to-RGB
 * lookup tables, and the others test a type value, refresh scene state and dispatch a loader
 * entry.
 */
package unnamed;

public class FieldDefinition {
	/**
	 * Reset to this initial value whenever the default four-entry keys and offsets are allocated.
	 * Opcode 3 replaces it with a byte from the stream multiplied by a constant.
	 */
	public int entryCount = -275933812;
    /**
     * Parallel to offsets: every allocation in this class creates both arrays together with the
     * same length, either four entries or the length derived from opcode 3.
     */
    public int[] keys = null;
    public int[] offsets = null;
    public int widthScale = 1800691596;
    static final int FLAG_A = 4;
    public int heightScale = -1410870516;
    public int baseHeight = 1113669085;
    public int modelId = -1470535195;
    public int offsetA = -675504049;
    public int colorCode = 1733835401;
    public boolean solidFlag = true;
    /**
     * Written only by opcode 7, as a 10 by 4 grid of ids; stays null if that opcode never appears.
     */
    public short[][] tileIds;
    static final int FLAG_B = 4;
    /**
     * Also written by opcode 7: one variable-length list per grid cell, with its length read from
     * the stream.
     */
    public short[][][] tileTableA;
    /**
     * Stays -1 unless opcode 20 replaces it with an unsigned short narrowed to short.
     */
    public short iconId = -1;
    public byte priority = 0;
    public int idCode = 941882484;
    public boolean animating = true;
    static final int FLAG_C = 7;
    static final int FLAG_D = 4;
    public int rotation = 1005980186;
    public boolean enabled = true;
    public int mapIconFlag = -94650097;
    public boolean hidden;
    public int sizeX = 1581845225;
    public int sizeY = 1965573617;
    public int ambientLevel = 1618610944;
    public int textureId = -1866050773;
    public int lightLevel = 1027912576;
    public int minLevel = 1253211073;
    public int windX = 1085136601;
    public int offsetW = 1079077035;
    public int originX = -1515020251;
    public int windY = -1319678143;
    public int windZ = -1124762661;
    public int speedX;
    public int speedY = 1329830375;
    public int speedZ = -2118517265;
    public int depthLimit = 1862560097;
    public int offsetY = -1047986815;
    public int offsetZ = 839392413;
    public int heightOffset = 368565201;
    public int animationX;
    public int animationDelay = -1642407081;
    /**
     * Written only by opcode 23, with the same 10 by 4 layout as tileIds.
     */
    public short[][] tileTableB;
    public short[][][] tileTableC;
    public static int sharedCounter;

    /**
     * Decodes the first file of the store for the active Tier3 id. Any RuntimeException from the
     * read or the parse is rethrown through ErrorWrapper.
     */
    public FieldDefinition(FileStore store) {
        try {
            byte[] payload = store.lookupFileData(Tier3.active.id * -2082684943, -1605809388);
            PacketBuffer buffer = new PacketBuffer(payload);
            // A payload holding only the 0 terminator still leaves four keys of 0 and offsets 0,
            // 20, 40, 60, because the terminator allocates and fills the defaults.
            this.readFields(buffer, 514476668);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wr.<init>()");
        }
    }

    /**
     * Each branch consumes exactly the bytes its fields need, so the read order inside a branch
     * must match the payload layout or every later opcode is misread. An opcode value above 23
     * consumes nothing more, and the next byte is taken as an opcode. RuntimeExceptions are
     * rethrown through ErrorWrapper with this method's tag.
     */
    void readFields(PacketBuffer buffer, int guard) {
        try {
            // Records whether opcode 1 supplied keys, so that the terminator fills defaults only
            // when it did not.
            int keysRead = 0;

            while (true) {
                int opcode = buffer.readUnsignedByte((byte) 35);
                if (0 == opcode) {
                    // Without an opcode 1, keys are zeroed and offsets are spaced 20 apart: a
                    // four-entry array ends as 0, 20, 40, 60. If opcode 3 sized the arrays, that
                    // length is kept and filled the same way.
                    if (0 == keysRead) {
                        // Allocation happens here only when no earlier opcode 3 created the
                        // arrays.
                        if (null == this.keys) {
                            this.entryCount = -275933812;
                            this.keys = new int[4];
                            this.offsets = new int[4];
                        }

                        for (int i = 0; i < this.keys.length; ++i) {
                            this.keys[i] = 0;
                            this.offsets[i] = 20 * i;
                        }
                    }

                    return;
                }

                if (1 == opcode) {
                    if (null == this.keys) {
                        this.entryCount = -275933812;
                        this.keys = new int[4];
                        this.offsets = new int[4];
                    }

                    // Reads one key and then one offset for every entry, as interleaved signed
                    // shorts. The count comes from the current array length, so opcode 3 must come
                    // before opcode 1 for a non-default size.
                    for (int i = 0; i < this.keys.length; ++i) {
                        this.keys[i] = buffer.readSignedShortBE(-355117828);
                        this.offsets[i] = buffer.readSignedShortBE(1826285693);
                    }

                    keysRead = 1;
                } else if (2 == opcode) {
                    // Like most int fields here, the stored value is the decoded value multiplied
                    // by a constant, not the raw value.
                    this.modelId = buffer.readSmartNullable((short) -22513) * 1470535195;
                } else if (3 == opcode) {
                    // Replaces both arrays with fresh zeroed ones sized from entryCount, which
                    // discards any values opcode 1 already read. keysRead is not cleared, so in
                    // that order the terminator leaves them at zero.
                    this.entryCount = buffer.readUnsignedByte((byte) 20) * -1142725277;
                    this.keys = new int[-55491509 * this.entryCount];
                    this.offsets = new int[-55491509 * this.entryCount];
                } else if (4 == opcode) {
                    // Opcodes 4, 8 and 10 clear a flag and opcode 16 sets one; none of them read
                    // payload bytes.
                    this.solidFlag = false;
                } else if (5 == opcode) {
                    this.offsetA = buffer.readUnsignedMedium(-144857184) * 675504049;
                } else if (6 == opcode) {
                    this.colorCode = buffer.readUnsignedMedium(1529299164) * -1733835401;
                } else if (7 == opcode) {
                    // Each of the 40 cells reads an id (65535 becomes -1), then a count, then that
                    // many values mapped the same way. Values from 32768 to 65534 turn negative in
                    // the short cast; for example, 40000 is stored as -25536. A count of 0 gives
                    // an empty array.
                    this.tileIds = new short[10][4];
                    this.tileTableA = new short[10][4][];

                    for (int i = 0; i < 10; ++i) {
                        for (int j = 0; j < 4; ++j) {
                            int value = buffer.readUnsignedShort(-1335581726);
                            if (65535 == value) {
                                value = -1;
                            }

                            this.tileIds[i][j] = (short) value;
                            int count = buffer.readUnsignedShort(-2121068219);
                            this.tileTableA[i][j] = new short[count];

                            for (int k = 0; k < count; ++k) {
                                value = buffer.readUnsignedShort(-1192881486);
                                if (65535 == value) {
                                    value = -1;
                                }

                                this.tileTableA[i][j][k] = (short) value;
                            }
                        }
                    }
                } else if (8 == opcode) {
                    this.animating = false;
                } else if (9 == opcode) {
                    this.rotation = buffer.readUnsignedByte((byte) 14) * 502990093;
                } else if (10 == opcode) {
                    this.enabled = false;
                } else if (11 == opcode) {
                    this.mapIconFlag = buffer.readUnsignedByte((byte) 42) * 1400105733;
                } else if (12 == opcode) {
                    // Two unsigned shorts in sequence: sizeX first, then sizeY.
                    this.sizeX = buffer.readUnsignedShort(350823053) * -1581845225;
                    this.sizeY = buffer.readUnsignedShort(-2110214567) * -1965573617;
                } else if (13 == opcode) {
                    this.heightScale = buffer.readUnsignedByte((byte) 25) * 721024195;
                } else if (opcode == 14) {
                    this.widthScale = buffer.readUnsignedByte((byte) 15) * 450172899;
                } else if (15 == opcode) {
                    this.baseHeight = buffer.readUnsignedByte((byte) 9) * -454471173;
                } else if (16 == opcode) {
                    this.hidden = true;
                } else if (17 == opcode) {
                    // Opcodes 17 to 19 each read a full int.
                    this.ambientLevel = buffer.readInt(-1974728744) * 747931125;
                } else if (opcode == 18) {
                    this.textureId = buffer.readInt(1190800292) * 1144630485;
                } else if (opcode == 19) {
                    this.lightLevel = buffer.readInt(-92389705) * 1725343897;
                } else if (opcode == 20) {
                    // Both values are narrowed: an unsigned short of 65535 becomes -1, and a byte
                    // of 200 becomes a priority of -56.
                    this.iconId = (short) buffer.readUnsignedShort(-1375895725);
                    this.priority = (byte) buffer.readUnsignedByte((byte) 69);
                } else if (21 == opcode) {
                    this.idCode = buffer.readUnsignedByte((byte) 35) * 1985103781;
                } else if (22 == opcode) {
                    // Opcode 22 reads thirteen smart values and two signed bytes in this fixed
                    // order. Reordering these lines would shift every later field in the record.
                    this.minLevel = buffer.readSmartNullable((short) -9849) * -1253211073;
                    this.windX = buffer.readSmartNullable((short) -1560) * -1085136601;
                    this.offsetW = buffer.readSmartNullable((short) -13129) * -1079077035;
                    this.originX = buffer.readSmartNullable((short) 12908) * 1515020251;
                    this.windY = buffer.readSmartNullable((short) -6414) * 1319678143;
                    this.windZ = buffer.readSmartNullable((short) -4940) * 1124762661;
                    this.animationX = buffer.readByte(-1843570260) * -1972191099;
                    this.speedX = buffer.readByte(-2136490223) * 860614171;
                    this.speedY = buffer.readSmartNullable((short) 309) * -1329830375;
                    this.speedZ = buffer.readSmartNullable((short) 12159) * 2118517265;
                    this.depthLimit = buffer.readSmartNullable((short) 4789) * -1862560097;
                    this.offsetY = buffer.readSmartNullable((short) -3358) * 1047986815;
                    this.offsetZ = buffer.readSmartNullable((short) -20749) * -839392413;
                    this.heightOffset = buffer.readSmartNullable((short) -191) * -368565201;
                    this.animationDelay = buffer.readSmartNullable((short) 26945) * 1642407081;
                } else if (23 == opcode) {
                    // Same byte layout as opcode 7, including the 65535-to-minus-one mapping, but
                    // the results go into the second pair of tables.
                    this.tileTableB = new short[10][4];
                    this.tileTableC = new short[10][4][];

                    for (int i = 0; i < 10; ++i) {
                        for (int j = 0; j < 4; ++j) {
                            int value = buffer.readUnsignedShort(-221497294);
                            if (65535 == value) {
                                value = -1;
                            }

                            this.tileTableB[i][j] = (short) value;
                            int count = buffer.readUnsignedShort(-1257339664);
                            this.tileTableC[i][j] = new short[count];

                            for (int k = 0; k < count; ++k) {
                                value = buffer.readUnsignedShort(-213965828);
                                if (65535 == value) {
                                    value = -1;
                                }

                                this.tileTableC[i][j][k] = (short) value;
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wr.t()");
        }
    }

    /**
     * Decodes the same opcodes with the same byte layout as readFields but has no try block, so a
     * RuntimeException reaches the caller unwrapped. The inner loop exits only through the return
     * on opcode 0.
     */
    void readFieldsLegacy(PacketBuffer buffer) {
        int keysRead = 0;

        while (true) {
            while (true) {
                int opcode = buffer.readUnsignedByte((byte) 23);
                if (opcode == 0) {
                    // As in readFields, the defaults are filled only when no opcode 1 was seen.
                    if (0 == keysRead) {
                        if (null == this.keys) {
                            this.entryCount = -275933812;
                            this.keys = new int[4];
                            this.offsets = new int[4];
                        }

                        for (int i = 0; i < this.keys.length; ++i) {
                            this.keys[i] = 0;
                            this.offsets[i] = 20 * i;
                        }
                    }

                    return;
                }

                if (opcode == 1) {
                    if (null == this.keys) {
                        this.entryCount = -275933812;
                        this.keys = new int[4];
                        this.offsets = new int[4];
                    }

                    for (int i = 0; i < this.keys.length; ++i) {
                        this.keys[i] = buffer.readSignedShortBE(742943462);
                        this.offsets[i] = buffer.readSignedShortBE(1941328652);
                    }

                    keysRead = 1;
                } else if (2 == opcode) {
                    this.modelId = buffer.readSmartNullable((short) 3423) * 1470535195;
                } else if (3 == opcode) {
                    // Replaces both arrays with zeroed ones of the derived length, so the values
                    // from any earlier opcode 1 are lost.
                    this.entryCount = buffer.readUnsignedByte((byte) 63) * -1142725277;
                    this.keys = new int[-55491509 * this.entryCount];
                    this.offsets = new int[-55491509 * this.entryCount];
                } else if (4 == opcode) {
                    this.solidFlag = false;
                } else if (opcode == 5) {
                    this.offsetA = buffer.readUnsignedMedium(1689101871) * 675504049;
                } else if (opcode == 6) {
                    this.colorCode = buffer.readUnsignedMedium(-1086367474) * -1733835401;
                } else if (7 == opcode) {
                    this.tileIds = new short[10][4];
                    this.tileTableA = new short[10][4][];

                    for (int i = 0; i < 10; ++i) {
                        for (int j = 0; j < 4; ++j) {
                            // Same 65535-to-minus-one mapping and short narrowing as readFields.
                            int value = buffer.readUnsignedShort(-344316710);
                            if (value == 65535) {
                                value = -1;
                            }

                            this.tileIds[i][j] = (short) value;
                            int count = buffer.readUnsignedShort(-1534001787);
                            this.tileTableA[i][j] = new short[count];

                            for (int k = 0; k < count; ++k) {
                                value = buffer.readUnsignedShort(-330973791);
                                if (value == 65535) {
                                    value = -1;
                                }

                                this.tileTableA[i][j][k] = (short) value;
                            }
                        }
                    }
                } else if (8 == opcode) {
                    this.animating = false;
                } else if (opcode == 9) {
                    this.rotation = buffer.readUnsignedByte((byte) 59) * 502990093;
                } else if (10 == opcode) {
                    this.enabled = false;
                } else if (opcode == 11) {
                    this.mapIconFlag = buffer.readUnsignedByte((byte) 114) * 1400105733;
                } else if (opcode == 12) {
                    this.sizeX = buffer.readUnsignedShort(-1849895383) * -1581845225;
                    this.sizeY = buffer.readUnsignedShort(-966145889) * -1965573617;
                } else if (opcode == 13) {
                    this.heightScale = buffer.readUnsignedByte((byte) 23) * 721024195;
                } else if (opcode == 14) {
                    this.widthScale = buffer.readUnsignedByte((byte) 37) * 450172899;
                } else if (15 == opcode) {
                    this.baseHeight = buffer.readUnsignedByte((byte) 124) * -454471173;
                } else if (16 == opcode) {
                    this.hidden = true;
                } else if (17 == opcode) {
                    this.ambientLevel = buffer.readInt(1118078587) * 747931125;
                } else if (opcode == 18) {
                    this.textureId = buffer.readInt(-318792971) * 1144630485;
                } else if (opcode == 19) {
                    this.lightLevel = buffer.readInt(-372636669) * 1725343897;
                } else if (opcode == 20) {
                    this.iconId = (short) buffer.readUnsignedShort(-777775037);
                    this.priority = (byte) buffer.readUnsignedByte((byte) 15);
                } else if (21 == opcode) {
                    this.idCode = buffer.readUnsignedByte((byte) 92) * 1985103781;
                } else if (22 == opcode) {
                    // Field order matches readFields exactly; both methods must change together or
                    // one of them will misread this opcode.
                    this.minLevel = buffer.readSmartNullable((short) -19749) * -1253211073;
                    this.windX = buffer.readSmartNullable((short) -3681) * -1085136601;
                    this.offsetW = buffer.readSmartNullable((short) -14085) * -1079077035;
                    this.originX = buffer.readSmartNullable((short) 15909) * 1515020251;
                    this.windY = buffer.readSmartNullable((short) -7919) * 1319678143;
                    this.windZ = buffer.readSmartNullable((short) -12912) * 1124762661;
                    this.animationX = buffer.readByte(-1964154792) * -1972191099;
                    this.speedX = buffer.readByte(-1940574367) * 860614171;
                    this.speedY = buffer.readSmartNullable((short) -25328) * -1329830375;
                    this.speedZ = buffer.readSmartNullable((short) 1771) * 2118517265;
                    this.depthLimit = buffer.readSmartNullable((short) -3669) * -1862560097;
                    this.offsetY = buffer.readSmartNullable((short) 10569) * 1047986815;
                    this.offsetZ = buffer.readSmartNullable((short) -10960) * -839392413;
                    this.heightOffset = buffer.readSmartNullable((short) 7727) * -368565201;
                    this.animationDelay = buffer.readSmartNullable((short) -6346) * 1642407081;
                } else if (23 == opcode) {
                    this.tileTableB = new short[10][4];
                    this.tileTableC = new short[10][4][];

                    for (int i = 0; i < 10; ++i) {
                        for (int j = 0; j < 4; ++j) {
                            int value = buffer.readUnsignedShort(302523745);
                            if (65535 == value) {
                                value = -1;
                            }

                            this.tileTableB[i][j] = (short) value;
                            int count = buffer.readUnsignedShort(-1861583249);
                            this.tileTableC[i][j] = new short[count];

                            for (int k = 0; k < count; ++k) {
                                value = buffer.readUnsignedShort(-573391354);
                                if (65535 == value) {
                                    value = -1;
                                }

                                this.tileTableC[i][j][k] = (short) value;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills both 65536-entry color tables once; later calls return at the null check. Each index
     * is converted from HSL to RGB with the usual two-bound method, and each channel is then
     * raised to a randomly chosen gamma.
     */
    static void buildColorTables(int unused) {
        try {
            if (HslTables.rgbTable != null) {
                return;
            }

            HslTables.rgbTable = new int[65536];
            SwappedTables.buffer = new int[65536];
            // Math.random lies in [0, 1), so gamma falls in [0.685, 0.715) and the tables can
            // differ slightly between runs.
            double gamma = 0.7 + (Math.random() * 0.03 - 0.015);

            // each index packs hue (6 bits), saturation (3 bits) and lightness (7 bits)
            for (int index = 0; index < 65536; ++index) {
                // Hue and saturation are shifted by half a step (1/128 of a turn and 1/16) so that
                // each bucket samples its centre; lightness starts at 0.
                double hue = (double) (index >> 10 & 63) / 64.0 + 0.0078125;
                double saturation = 0.0625 + (double) (index >> 7 & 7) / 8.0;
                double lightness = (double) (index & 127) / 128.0;
                double red = lightness;
                double green = lightness;
                double blue = lightness;
                if (saturation != 0.0) {
                    double high;
                    // high is the upper HSL bound and low = 2 * lightness - high. For example,
                    // lightness 0.25 with saturation 0.5625 gives high 0.390625 and low 0.109375.
                    if (lightness < 0.5) {
                        high = (saturation + 1.0) * lightness;
                    } else {
                        high = saturation + lightness - saturation * lightness;
                    }

                    double low = lightness * 2.0 - high;
                    // Red and blue use the hue shifted by +1/3 and -1/3 of a turn, wrapped back
                    // into [0, 1].
                    double redHue = hue + 0.3333333333333333;
                    if (redHue > 1.0) {
                        redHue -= 1.0;
                    }

                    double greenHue = hue;
                    double blueHue = hue - 0.3333333333333333;
                    if (blueHue < 0.0) {
                        blueHue += 1.0;
                    }

                    // Piecewise ramp: the channel rises from low below 1/6, stays at high below
                    // 1/2, falls below 2/3, and stays at low beyond that.
                    if (6.0 * redHue < 1.0) {
                        red = (high - low) * 6.0 * redHue + low;
                    } else if (2.0 * redHue < 1.0) {
                        red = high;
                    } else if (redHue * 3.0 < 2.0) {
                        red = low + (high - low) * (0.6666666666666666 - redHue) * 6.0;
                    } else {
                        red = low;
                    }

                    if (greenHue * 6.0 < 1.0) {
                        green = 6.0 * (high - low) * greenHue + low;
                    } else if (greenHue * 2.0 < 1.0) {
                        green = high;
                    } else if (3.0 * greenHue < 2.0) {
                        green = (0.6666666666666666 - greenHue) * (high - low) * 6.0 + low;
                    } else {
                        green = low;
                    }

                    if (6.0 * blueHue < 1.0) {
                        blue = 6.0 * (high - low) * blueHue + low;
                    } else if (blueHue * 2.0 < 1.0) {
                        blue = high;
                    } else if (3.0 * blueHue < 2.0) {
                        blue = 6.0 * ((high - low) * (0.6666666666666666 - blueHue)) + low;
                    } else {
                        blue = low;
                    }
                }

                // Lightness is at most 127/128, so every channel stays below 1 and each scaled
                // value is at most 255. Index 127, for example, gives 254 for all three channels.
                double redPow = Math.pow(red, gamma);
                double greenPow = Math.pow(green, gamma);
                double bluePow = Math.pow(blue, gamma);
                int redValue = (int) (redPow * 256.0);
                int greenValue = (int) (greenPow * 256.0);
                int blueValue = (int) (256.0 * bluePow);
                // rgbTable packs red<<16 | green<<8 | blue, masked to 24 bits.
                // SwappedTables.buffer holds the same channels with red and blue exchanged and no
                // mask.
                HslTables.rgbTable[index] = blueValue + ((redValue << 16) + (greenValue << 8)) & 16777215;
                SwappedTables.buffer[index] = redValue + ((blueValue << 16) + (greenValue << 8));
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wr.j()");
        }
    }

    /**
     * Returns true only for type 0, 1 or 9; for example, type 2 gives false.
     */
    public static boolean isTypeFlag(int type, byte ignored) {
        try {
            return 9 == type || 1 == type || 0 == type;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wr.ft()");
        }
    }

    /**
     * Refreshes ComponentGroup from DefinitionList.tileSet on every call. It then reloads the
     * scene only when client.loadedScene and SlotTrigger.sceneLimit differ after each is
     * multiplied by its own constant.
     */
    static final void syncMenuState(int version) {
        try {
            ComponentGroup.refresh(DefinitionList.tileSet, 1818632035);
            if (-793614607 * client.loadedScene != SlotTrigger.sceneLimit * 1926870089) {
                SceneLoader.reload(1775693384);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wr.gv()");
        }
    }

    /**
     * Takes the entry from secondaryLoader when context.active is set, otherwise from
     * primaryLoader, and passes it with the context to RequestWorker.executeRangeOp. A null loader
     * causes a NullPointerException, which is wrapped like any other RuntimeException.
     */
    static final void dispatchHandler(ScriptContext2 context, byte unused) {
        try {
            SceneObjectDef decoration = (context.active ? context.secondaryLoader : context.primaryLoader).entry;
            RequestWorker.executeRangeOp(decoration, context, 2085204256);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wr.ku()");
        }
    }
}

/*
 * Holds the parameters of a moving effect decoded from an opcode stream and derives its motion
 * values from them. readAll and the readBlock loops read opcode bytes until a 0 terminator and
 * hand each one to readOpcode, which fills frameIndex, the dx/dy/dz vector, mode, startDelay,
 * level and three flags. The trajectory methods must then be called to turn these into frame,
 * speed and endTime. Fields are stored multiplied by fixed constants and read back through other
 * constants. The static helpers serve scripts, networking and name checks: percent-encoding text,
 * sending a client settings packet, and matching a name against listed entries and the local
 * player.
 */
package unnamed;

public class Projectile {

    public static FileStore sharedCache;

    public int frameIndex;

    public int dx;

    public int dy;

    public int dz;

    public int level;

    public int mode;

    public int startDelay;

    public int fadeTime;

    public int flag;

    /**
     * Set by opcode 10; it makes the trajectory methods negate speed after endTime has been worked
     * out.
     */
    boolean flipped;

    /**
     * Derived by the trajectory methods from speed and startDelay according to mode, and left
     * unchanged for any mode other than 0, 1 and 2.
     */
    public long endTime;

    public int frame;

    public int speed;

    public int pivotX;

    /**
     * Several of these constants share a value: IDLE, SINGLE, BURST and FLASH are 1; HALT, SHADOW
     * and NONE are 0; TRAIL and SPAWN are 2. A value alone therefore cannot tell them apart.
     */
    public static final int KIND_IDLE = 1;

    public static final int KIND_SINGLE = 1;

    static final int KIND_HALT = 0;

    static final int KIND_BURST = 1;

    public static final int KIND_SHADOW = 0;

    public static final int KIND_TRAIL = 2;

    public static final int KIND_NONE = 0;

    public static final int KIND_SPAWN = 2;

    static final int KIND_FLASH = 1;

    /**
     * Handles one opcode the same way as readOpcode but lets exceptions pass unwrapped.
     */
    void readAttribute(PacketBuffer buffer, int opcode) {
        if (opcode == 1) {
            this.frameIndex = buffer.readUnsignedShort(-2050364980) * 280887205;
        } else if (opcode == 2) {
            buffer.readUnsignedByte((byte) 35);
        } else if (opcode == 3) {
            this.dx = buffer.readInt(-1232262749) * -836926635;
            this.dy = buffer.readInt(-175445454) * 1864234711;
            this.dz = buffer.readInt(768092616) * -558657799;
        } else if (opcode == 4) {
            this.mode = buffer.readUnsignedByte((byte) 4) * -1460168739;
            this.startDelay = buffer.readInt(-1342820991) * 843607315;
        } else if (opcode == 6) {
            this.level = buffer.readUnsignedByte((byte) 107) * 1306127379;
        } else if (8 == opcode) {
            this.fadeTime = 1632874207;
        } else if (9 == opcode) {
            this.flag = -1309223919;
        } else if (10 == opcode) {
            this.flipped = true;
        }
    }

    /**
     * Reads opcodes until a 0 byte. readOpcode consumes each payload, so an opcode it does not
     * handle consumes no bytes and the following byte is read as the next opcode.
     */
    void readAll(PacketBuffer buffer, int dummy) {
        try {
            while (true) {
                int opcode = buffer.readUnsignedByte((byte) 21);
                if (0 == opcode) {
                    return;
                }

                this.readOpcode(buffer, opcode, (byte) -15);
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "mu.t(" + ')');
        }
    }

    /**
     * The four trajectory methods are the only code here that sets frame, speed and endTime, so
     * one of them must run after decoding.
     */
    void computeTrajectory() {
        // frame is a cosine looked up at frameIndex shifted left by 3; a frameIndex reading 5 uses
        // table entry 40.
        this.frame = 924546739 * IntTrigTable.COS_TABLE[-32190419 * this.frameIndex << 3];
        // Each component is multiplied as an int and only then widened, while the squares are
        // summed in long arithmetic.
        long dxLong = -1983225347 * this.dx;
        long dyLong = 2007456999 * this.dy;
        long dzLong = this.dz * 1809699657;
        // speed is the truncated length of the vector: components 3, 4 and 12 give sqrt(169) = 13.
        // It is rebuilt from dx, dy and dz on every call, so an earlier flip never carries over.
        this.speed = (int) Math.sqrt(dzLong * dzLong + (dyLong * dyLong + dxLong * dxLong)) * -1358362115;
        // A startDelay reading zero is overwritten with a fixed constant, and the change stays in
        // the field; the mode 1 and 2 branches below divide by startDelay.
        if (1910269211 * this.startDelay == 0) {
            this.startDelay = 843607315;
        }

        // Mode 0 gives a fixed endTime. Mode 1 divides speed by startDelay and then multiplies the
        // result by itself, while mode 2 uses the quotient once. Any other mode keeps the previous
        // endTime.
        if (-1345816459 * this.mode == 0) {
            this.endTime = 6988431344107515761L;
        } else if (1 == this.mode * -1345816459) {
            this.endTime = 7036349948660813967L * (986765992 * this.speed / (this.startDelay * 1910269211));
            this.endTime *= this.endTime * -2543783651806867857L;
        } else if (2 == -1345816459 * this.mode) {
            this.endTime = 986765992 * this.speed / (this.startDelay * 1910269211) * 7036349948660813967L;
        }

        // The sign flip comes after endTime, so endTime is always based on the unflipped length.
        if (this.flipped) {
            this.speed *= -1;
        }

    }

    /**
     * Performs the same steps as computeTrajectory, with failures rethrown through
     * ErrorWrapper.wrap.
     */
    void updateTrajectory(byte dummy) {
        try {
            this.frame = 924546739 * IntTrigTable.COS_TABLE[-32190419 * this.frameIndex << 3];
            long dxLong = -1983225347 * this.dx;
            long dyLong = 2007456999 * this.dy;
            long dzLong = this.dz * 1809699657;
            this.speed = (int) Math.sqrt(dzLong * dzLong + (dyLong * dyLong + dxLong * dxLong)) * -1358362115;
            if (1910269211 * this.startDelay == 0) {
                this.startDelay = 843607315;
            }

            if (-1345816459 * this.mode == 0) {
                this.endTime = 6988431344107515761L;
            } else if (1 == this.mode * -1345816459) {
                this.endTime = 7036349948660813967L * (986765992 * this.speed / (this.startDelay * 1910269211));
                this.endTime *= this.endTime * -2543783651806867857L;
            } else if (2 == -1345816459 * this.mode) {
                this.endTime = 986765992 * this.speed / (this.startDelay * 1910269211) * 7036349948660813967L;
            }

            if (this.flipped) {
                this.speed *= -1;
            }

        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "mu.p(" + ')');
        }
    }

    /**
     * Performs the same steps as computeTrajectory, unwrapped.
     */
    void refreshTrajectory() {
        this.frame = 924546739 * IntTrigTable.COS_TABLE[-32190419 * this.frameIndex << 3];
        long dxLong = -1983225347 * this.dx;
        long dyLong = 2007456999 * this.dy;
        long dzLong = this.dz * 1809699657;
        this.speed = (int) Math.sqrt(dzLong * dzLong + (dyLong * dyLong + dxLong * dxLong)) * -1358362115;
        if (1910269211 * this.startDelay == 0) {
            this.startDelay = 843607315;
        }

        if (-1345816459 * this.mode == 0) {
            this.endTime = 6988431344107515761L;
        } else if (1 == this.mode * -1345816459) {
            this.endTime = 7036349948660813967L * (986765992 * this.speed / (this.startDelay * 1910269211));
            this.endTime *= this.endTime * -2543783651806867857L;
        } else if (2 == -1345816459 * this.mode) {
            this.endTime = 986765992 * this.speed / (this.startDelay * 1910269211) * 7036349948660813967L;
        }

        if (this.flipped) {
            this.speed *= -1;
        }

    }

    /**
     * Runs the same loop as readAll without the exception wrapper.
     */
    void readBlock(PacketBuffer buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte((byte) 1);
            if (0 == opcode) {
                return;
            }

            this.readOpcode(buffer, opcode, (byte) -117);
        }
    }

    /**
     * Applies the same opcode handling as readOpcode, unwrapped.
     */
    void readAttributeB(PacketBuffer buffer, int opcode) {
        if (opcode == 1) {
            this.frameIndex = buffer.readUnsignedShort(816558028) * 280887205;
        } else if (opcode == 2) {
            buffer.readUnsignedByte((byte) 71);
        } else if (opcode == 3) {
            this.dx = buffer.readInt(-1220008530) * -836926635;
            this.dy = buffer.readInt(-1476765491) * 1864234711;
            this.dz = buffer.readInt(406926837) * -558657799;
        } else if (opcode == 4) {
            this.mode = buffer.readUnsignedByte((byte) 60) * -1460168739;
            this.startDelay = buffer.readInt(-1508714574) * 843607315;
        } else if (opcode == 6) {
            this.level = buffer.readUnsignedByte((byte) 15) * 1306127379;
        } else if (8 == opcode) {
            this.fadeTime = 1632874207;
        } else if (9 == opcode) {
            this.flag = -1309223919;
        } else if (10 == opcode) {
            this.flipped = true;
        }
    }

    /**
     * Applies the same opcode handling as readOpcode, unwrapped.
     */
    void readAttributeC(PacketBuffer buffer, int opcode) {
        if (opcode == 1) {
            this.frameIndex = buffer.readUnsignedShort(-1020594445) * 280887205;
        } else if (opcode == 2) {
            buffer.readUnsignedByte((byte) 4);
        } else if (opcode == 3) {
            this.dx = buffer.readInt(-258602361) * -836926635;
            this.dy = buffer.readInt(-1612513729) * 1864234711;
            this.dz = buffer.readInt(-1734556342) * -558657799;
        } else if (opcode == 4) {
            this.mode = buffer.readUnsignedByte((byte) 38) * -1460168739;
            this.startDelay = buffer.readInt(-796338147) * 843607315;
        } else if (opcode == 6) {
            this.level = buffer.readUnsignedByte((byte) 104) * 1306127379;
        } else if (8 == opcode) {
            this.fadeTime = 1632874207;
        } else if (9 == opcode) {
            this.flag = -1309223919;
        } else if (10 == opcode) {
            this.flipped = true;
        }
    }

    /**
     * Applies the same opcode handling as readOpcode, unwrapped.
     */
    void readAttributeD(PacketBuffer buffer, int opcode) {
        if (opcode == 1) {
            this.frameIndex = buffer.readUnsignedShort(-1396974144) * 280887205;
        } else if (opcode == 2) {
            buffer.readUnsignedByte((byte) 36);
        } else if (opcode == 3) {
            this.dx = buffer.readInt(-2036827402) * -836926635;
            this.dy = buffer.readInt(98053834) * 1864234711;
            this.dz = buffer.readInt(-1367370345) * -558657799;
        } else if (opcode == 4) {
            this.mode = buffer.readUnsignedByte((byte) 85) * -1460168739;
            this.startDelay = buffer.readInt(240130810) * 843607315;
        } else if (opcode == 6) {
            this.level = buffer.readUnsignedByte((byte) 93) * 1306127379;
        } else if (8 == opcode) {
            this.fadeTime = 1632874207;
        } else if (9 == opcode) {
            this.flag = -1309223919;
        } else if (10 == opcode) {
            this.flipped = true;
        }
    }

    /**
     * Sets the defaults that opcodes 8, 9 and 10 override, so a stream without those opcodes
     * leaves fadeTime and flag at 0 and flipped false.
     */
    Projectile() {
        try {
            this.fadeTime = 0;
            this.flag = 0;
            this.flipped = false;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "mu.<init>(" + ')');
        }
    }

    /**
     * Applies the same opcode handling as readOpcode, unwrapped.
     */
    void readAttributeE(PacketBuffer buffer, int opcode) {
        if (opcode == 1) {
            this.frameIndex = buffer.readUnsignedShort(588144278) * 280887205;
        } else if (opcode == 2) {
            buffer.readUnsignedByte((byte) 51);
        } else if (opcode == 3) {
            this.dx = buffer.readInt(-136157688) * -836926635;
            this.dy = buffer.readInt(602693348) * 1864234711;
            this.dz = buffer.readInt(-92336787) * -558657799;
        } else if (opcode == 4) {
            this.mode = buffer.readUnsignedByte((byte) 50) * -1460168739;
            this.startDelay = buffer.readInt(-924484310) * 843607315;
        } else if (opcode == 6) {
            this.level = buffer.readUnsignedByte((byte) 15) * 1306127379;
        } else if (8 == opcode) {
            this.fadeTime = 1632874207;
        } else if (9 == opcode) {
            this.flag = -1309223919;
        } else if (10 == opcode) {
            this.flipped = true;
        }
    }

    /**
     * Runs another copy of the readAll loop, unwrapped.
     */
    void readBlockB(PacketBuffer buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte((byte) 115);
            if (0 == opcode) {
                return;
            }

            this.readOpcode(buffer, opcode, (byte) -75);
        }
    }

    /**
     * Dispatches one opcode: 1 reads an unsigned short, 2 reads and discards one byte, 3 reads
     * three ints, 4 reads a byte and an int, and 6 reads a byte. Opcodes 8, 9 and 10 read nothing
     * and only set a field. Opcodes 5, 7 and anything above 10 consume nothing.
     */
    void readOpcode(PacketBuffer buffer, int opcode, byte dummy) {
        try {
            if (opcode == 1) {
                this.frameIndex = buffer.readUnsignedShort(459079980) * 280887205;
            } else if (opcode == 2) {
                buffer.readUnsignedByte((byte) 117);
            } else if (opcode == 3) {
                this.dx = buffer.readInt(-1574109107) * -836926635;
                this.dy = buffer.readInt(-676230110) * 1864234711;
                this.dz = buffer.readInt(-1655266428) * -558657799;
            } else if (opcode == 4) {
                this.mode = buffer.readUnsignedByte((byte) 16) * -1460168739;
                this.startDelay = buffer.readInt(-922367065) * 843607315;
            } else if (opcode == 6) {
                this.level = buffer.readUnsignedByte((byte) 105) * 1306127379;
            } else if (8 == opcode) {
                this.fadeTime = 1632874207;
            } else if (9 == opcode) {
                this.flag = -1309223919;
            } else if (10 == opcode) {
                this.flipped = true;
            }

        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "mu.n(" + ')');
        }
    }

    /**
     * Performs the same steps as computeTrajectory, unwrapped. Calling any trajectory method twice
     * gives the same result, because speed and endTime are rebuilt from the decoded fields each
     * time.
     */
    void recomputeTrajectory() {
        this.frame = 924546739 * IntTrigTable.COS_TABLE[-32190419 * this.frameIndex << 3];
        long dxLong = -1983225347 * this.dx;
        long dyLong = 2007456999 * this.dy;
        long dzLong = this.dz * 1809699657;
        this.speed = (int) Math.sqrt(dzLong * dzLong + (dyLong * dyLong + dxLong * dxLong)) * -1358362115;
        if (1910269211 * this.startDelay == 0) {
            this.startDelay = 843607315;
        }

        if (-1345816459 * this.mode == 0) {
            this.endTime = 6988431344107515761L;
        } else if (1 == this.mode * -1345816459) {
            this.endTime = 7036349948660813967L * (986765992 * this.speed / (this.startDelay * 1910269211));
            this.endTime *= this.endTime * -2543783651806867857L;
        } else if (2 == -1345816459 * this.mode) {
            this.endTime = 986765992 * this.speed / (this.startDelay * 1910269211) * 7036349948660813967L;
        }

        if (this.flipped) {
            this.speed *= -1;
        }

    }

    /**
     * Applies the same opcode handling as readOpcode, unwrapped.
     */
    void readAttributeF(PacketBuffer buffer, int opcode) {
        if (opcode == 1) {
            this.frameIndex = buffer.readUnsignedShort(-679734937) * 280887205;
        } else if (opcode == 2) {
            buffer.readUnsignedByte((byte) 98);
        } else if (opcode == 3) {
            this.dx = buffer.readInt(-1585205338) * -836926635;
            this.dy = buffer.readInt(-66465981) * 1864234711;
            this.dz = buffer.readInt(-320931287) * -558657799;
        } else if (opcode == 4) {
            this.mode = buffer.readUnsignedByte((byte) 79) * -1460168739;
            this.startDelay = buffer.readInt(882090064) * 843607315;
        } else if (opcode == 6) {
            this.level = buffer.readUnsignedByte((byte) 43) * 1306127379;
        } else if (8 == opcode) {
            this.fadeTime = 1632874207;
        } else if (9 == opcode) {
            this.flag = -1309223919;
        } else if (10 == opcode) {
            this.flipped = true;
        }
    }

    /**
     * Uses the secondary loader while script.active is set and the primary loader otherwise, then
     * passes its entry and group with the script to SyncState.applyStringArg.
     */
    static final void processRenderPass(ScriptContext2 script, byte dummy) {
        try {
            SlotLoader frame = script.active ? script.secondaryLoader : script.primaryLoader;
            SyncState.applyStringArg(frame.entry, frame.group, script, (byte) 28);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "mu.pi(" + ')');
        }
    }

    /**
     * Chooses the loader the same way as processRenderPass and pushes its entry's attributeValue
     * onto the int stack, raising the pointer before writing the slot below the new top.
     */
    static final void pushAttributeValue(ScriptContext2 script, int dummy) {
        try {
            SceneObjectDef widget = (script.active ? script.secondaryLoader : script.primaryLoader).entry;
            script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = widget.attributeValue * -147131735;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "mu.pg(" + ')');
        }
    }

    // Form-style percent encoding: unreserved characters pass through, spaces become '+'.
    public static String urlEncode(CharSequence sequence, short dummy) {
        try {
            int length = sequence.length();
            // Each character becomes a single byte through CharHasher.encodeChar, so each
            // character that is not kept yields exactly one %XX escape; an empty sequence returns
            // an empty string.
            StringBuilder builder = new StringBuilder(length);

            for (int index = 0; index < length; ++index) {
                char ch = sequence.charAt(index);
                // Characters kept as they are: ASCII lowercase letters (97-122), uppercase letters
                // (65-90), digits (48-57), '.', '-', '*' and '_'.
                if (ch >= 97 && ch <= 122 || ch >= 65 && ch <= 90 || ch >= 48 && ch <= 57 || ch == 46 || '-' == ch || '*' == ch || '_' == ch) {
                    builder.append(ch);
                } else if (ch == 32) {
                    builder.append('+');
                } else {
                    byte encoded = CharHasher.encodeChar(ch, -1782498661);
                    builder.append('%');
                    // The mask after the shift handles negative bytes: byte -23 gives a high
                    // nibble of 14 and a low nibble of 9, written as %E9.
                    int nibble = encoded >> 4 & 15;
                    if (nibble >= 10) {
                        // Adding 55 maps 10-15 onto 'A'-'F' and adding 48 maps 0-9 onto '0'-'9',
                        // so escapes use uppercase hex.
                        builder.append((char) (nibble + 55));
                    } else {
                        builder.append((char) (nibble + 48));
                    }

                    nibble = encoded & 15;
                    if (nibble >= 10) {
                        builder.append((char) (nibble + 55));
                    } else {
                        builder.append((char) (nibble + 48));
                    }
                }
            }

            return builder.toString();
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "mu.t(" + ')');
        }
    }

    static void sendSettingsPacket(BufferedStreamWriter connection, byte dummy) {
        try {
            PooledRequest request = PooledRequest.createWithCache(Category2.kind70, connection.sink, -1907633393);
            // Writes the fields in a fixed order: a byte for the view mode, two shorts for canvas
            // width and height, and a byte from the shared settings; the request is then handed to
            // the connection.
            request.nodeCache.writeByte(Placement2.viewMode(-959890381), (byte) -67);
            request.nodeCache.writeShort(ValueHolder.canvasWidth * -1117838587, (byte) 50);
            request.nodeCache.writeShort(Config3.canvasHeight * -2142152407, (byte) 50);
            request.nodeCache.writeByte(ScriptOps7.sharedState.settings.getValue((byte) -24), (byte) -27);
            connection.transferNode(request, 1217940431);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "mu.fd(" + ')');
        }
    }

    /**
     * Returns false for null. Otherwise returns true when the name matches, ignoring case, any of
     * the first friendCount listed entries or the display name of Placement.defaultTarget, the
     * player that NameResolver.loadWorldState creates.
     */
    public static boolean isLocalOrListedName(String name, int dummy) {
        try {
            if (name == null) {
                return false;
            } else {
                for (int index = 0; index < client.friendCount * -1314218023; ++index) {
                    if (name.equalsIgnoreCase(client.listedEntries[index].name)) {
                        return true;
                    }
                }

                if (name.equalsIgnoreCase(Placement.defaultTarget.displayName)) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "mu.lo(" + ')');
        }
    }
}

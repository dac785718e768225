/*
 * Fills a set of integer and flag fields from an opcode stream, and also holds static steps for a
 * script interpreter's stacks. decode, decodeFrom and readFrom each read one unsigned byte at a
 * time, stop at 0, and hand every other byte to decodeOpcode, which reads that opcode's payload
 * into fields; decodeSecondary carries the same table. The constructor sets baseCount and stepSize
 * first, so a stream that never sends opcodes 1 or 6 leaves those values in place. The static
 * helpers pop arguments from ScriptContext2 stacks, push results, or save the caller's frame when
 * entering another script.
 */
package unnamed;

public class FieldDecoder2 implements Codec, EventSink {

    @Override
    public void onEventWithFlag(int value, byte flag) {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "is.q(" + ')');
        }
    }

    @Override
    public void decode(PacketBuffer buffer, byte flag) {
        try {
            // An opcode outside 1 to 7 consumes no payload, so the byte after it is read as the
            // next opcode.
            while (true) {
                int opcode = buffer.readUnsignedByte((byte) 57);
                if (opcode == 0) {
                    return;
                }

                decodeOpcode(buffer, opcode, -506574672);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "is.t(" + ')');
        }
    }

    @Override
    public void init(int value) {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "is.n(" + ')');
        }
    }

    FieldDecoder2() {
        try {
            baseCount = -61838360;
            stepSize = -1039238427;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "is.<init>(" + ')');
        }
    }

    /**
     * Opcode layout: 1 is an unsigned short into baseCount, 2 sets hasFlag with no payload, 3 is
     * three signed shorts, 4 is one unsigned byte, 5 is a nullable smart, 6 is an unsigned medium,
     * and 7 is three signed shorts for the origin.
     */
    void decodeOpcode(PacketBuffer buffer, int opcode, int unused) {
        try {
            if (opcode == 1) {
                baseCount = buffer.readUnsignedShort(765618521) * 529141117;
            } else if (2 == opcode) {
                hasFlag = true;
            } else if (3 == opcode) {
                startX = buffer.readSignedShortBE(-1717213505) * 1915320817;
                yaw = buffer.readSignedShortBE(2084588317) * -1544574337;
                startY = buffer.readSignedShortBE(-927790059) * 1979287827;
            } else if (opcode == 4) {
                tileFlags = buffer.readUnsignedByte((byte) 67) * 1137013525;
            } else if (5 == opcode) {
                depth = buffer.readSmartNullable((short) 18619) * -842353021;
            } else if (opcode == 6) {
                stepSize = buffer.readUnsignedMedium(1327316708) * 1492223259;
            } else if (7 == opcode) {
                originX = buffer.readSignedShortBE(918672749) * -618959115;
                originY = buffer.readSignedShortBE(887496425) * -896804105;
                originZ = buffer.readSignedShortBE(1745061828) * 2122118775;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "is.b(" + ')');
        }
    }

    public void decodeFrom(PacketBuffer buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte((byte) 23);
            if (opcode == 0) {
                return;
            }

            decodeOpcode(buffer, opcode, -506574672);
        }
    }

    public void readFrom(PacketBuffer buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte((byte) 65);
            if (opcode == 0) {
                return;
            }

            decodeOpcode(buffer, opcode, -506574672);
        }
    }

    /**
     * Repeats decodeOpcode's table opcode for opcode but without the wrapping catch; changing one
     * table and not the other makes the two read the same stream differently.
     */
    void decodeSecondary(PacketBuffer buffer, int opcode) {
        if (opcode == 1) {
            baseCount = buffer.readUnsignedShort(-1604804424) * 529141117;
        } else if (2 == opcode) {
            hasFlag = true;
        } else if (3 == opcode) {
            startX = buffer.readSignedShortBE(-367504995) * 1915320817;
            yaw = buffer.readSignedShortBE(1407021209) * -1544574337;
            startY = buffer.readSignedShortBE(-1677840579) * 1979287827;
        } else if (opcode == 4) {
            tileFlags = buffer.readUnsignedByte((byte) 56) * 1137013525;
        } else if (5 == opcode) {
            depth = buffer.readSmartNullable((short) 9670) * -842353021;
        } else if (opcode == 6) {
            stepSize = buffer.readUnsignedMedium(-294736438) * 1492223259;
        } else if (7 == opcode) {
            originX = buffer.readSignedShortBE(-1228859980) * -618959115;
            originY = buffer.readSignedShortBE(642211089) * -896804105;
            originZ = buffer.readSignedShortBE(1803810877) * 2122118775;
        }

    }

    public void afterLoad() {
    }

    @Override
    public void onEvent(int value) {
    }

    /**
     * Enters a script. The definition comes from the current extraInts slot, and a null one aborts
     * with RuntimeException. The top intArgCount ints are copied into the new locals bottom first
     * and then popped: with ints 7, 8, 9 on the stack and two int arguments, the locals become 8,
     * 9 and only 7 remains. Object and long arguments move the same way.
     */
    static final void pushFrame(ScriptContext2 context, int unused) {
        try {
            ScriptDefinition def = ItemRecord2.loadScriptDefinition(context.extraInts[-630179809 * context.stateSeed], (byte) -50);
            if (def == null) {
                throw new RuntimeException();
            }

            int[] intLocals = new int[-1274963297 * def.intLocalCount];
            Object[] objLocals = new Object[def.objLocalCount * 558215757];
            long[] longLocals = new long[def.longLocalCount * -567751509];

            int i;
            for (i = 0; i < -1602976059 * def.intArgCount; ++i) {
                intLocals[i] = context.intStack[717927929 * context.intSp - def.intArgCount * -1602976059 + i];
            }

            for (i = 0; i < -43785873 * def.objArgCount; ++i) {
                objLocals[i] = context.objStack[i + (context.objSp * -520794877 - -43785873 * def.objArgCount)];
            }

            for (i = 0; i < -1499609843 * def.longArgCount; ++i) {
                longLocals[i] = context.longStack[context.depth * 683825767 - -1499609843 * def.longArgCount + i];
            }

            context.intSp -= def.intArgCount * -538879443;
            context.objSp -= def.objArgCount * -1041940443;
            context.depth -= -842488725 * def.longArgCount;
            // The caller's definition, state index and local arrays are saved in a frame, so the
            // caller's state survives the switch below.
            ScriptState frame = new ScriptState();
            frame.owner = context.currentSprite;
            frame.index = -1089212251 * context.stateSeed;
            frame.intValues = context.tempInts;
            frame.objectValues = context.tempObjs;
            frame.longValues = context.tempLongs;
            // The frame stack is checked for room before the push; when it is full, the call fails
            // with RuntimeException.
            if (823767661 * context.count >= context.handlers.length) {
                throw new RuntimeException();
            }

            // The count moves up by one and the frame goes into the slot just below the new count.
            context.handlers[(context.count -= 1801050267) * 823767661 - 1] = frame;
            // The callee's listeners, extraInts and locals replace the caller's, and its state
            // index restarts from a fixed value.
            context.currentSprite = def;
            context.listeners = context.currentSprite.listeners;
            context.extraInts = context.currentSprite.extraInts;
            context.stateSeed = -1888568287;
            context.tempInts = intLocals;
            context.tempObjs = objLocals;
            context.tempLongs = longLocals;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "is.ay(" + ')');
        }
    }

    /**
     * Pops one int, looks up the entry it names, and hands that entry with the context to
     * VarBinder.dispatchOpcode.
     */
    static final void pushCall(ScriptContext2 context, byte unused) {
        try {
            VarBinder.dispatchOpcode(ItemLoader.lookup(context.intStack[(context.intSp -= 1239022665) * 717927929], (byte) 97), context, '\uff00');
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "is.ka(" + ')');
        }
    }

    // Returns the number of bits needed to represent the value (32 for negative values).
    public static int floorLog2(int value, int unused) {
        try {
            // Narrows by halves. Value 300 passes only the 256 and 1 tests and ends with value 0
            // and log 9, so 9 is returned. Value 0 returns 0, and -1 climbs through every branch
            // to 31 plus a final 1, giving 32.
            int log = 0;
            if (value < 0 || value >= 65536) {
                value >>>= 16;
                log += 16;
            }

            if (value >= 256) {
                value >>>= 8;
                log += 8;
            }

            if (value >= 16) {
                value >>>= 4;
                log += 4;
            }

            if (value >= 4) {
                value >>>= 2;
                log += 2;
            }

            if (value >= 1) {
                value >>>= 1;
                ++log;
            }

            return log + value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "is.g(" + ')');
        }
    }

    /**
     * Pops one int and pushes the lookupTable's result for it, so the stack depth is unchanged.
     */
    static final void negateTop(ScriptContext2 context, int unused) {
        try {
            int top = context.intStack[(context.intSp -= 1239022665) * 717927929];
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.lookupTable.lookup(top, -1955030095);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "is.avr(" + ')');
        }
    }

    static final void flushIfDebug(ScriptContext2 context, int unused) {
        try {
            if (client.debugMode) {
                CommandType.current.flush(1286245074);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "is.aun(" + ')');
        }
    }

    public int yaw;
    public int originX;
    public int startX;
    public int tileFlags;
    public boolean hasFlag;
    public int baseCount;
    public int stepSize;
    public int depth;
    public int startY;
    public int originY;
    public int originZ;
    static FileStore decoder;
    static int instanceCount;
}

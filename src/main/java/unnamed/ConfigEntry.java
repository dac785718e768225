/*
 * Holds four integer settings, named minimum, maximum, step and default, decoded from an opcode
 * stream that ends at opcode 0. decode, readEntries and readRecords share the same loop and hand
 * each opcode to readField, which reads one value and stores it times a fixed factor; readOne and
 * readValue repeat that switch. The event and init hooks do nothing, and a static helper pushes
 * two item-stat values onto a script stack.
 */
package unnamed;

public class ConfigEntry implements Codec, EventSink {
    public int minValue;
    public int maxValue;
    public int stepValue;
    public int defaultValue;
    static Mode4 cacheRef;

    @Override
    public void decode(PacketBuffer buffer, byte flag) {
        try {
            while (true) {
                int opcode = buffer.readUnsignedByte((byte) 49);
                // Opcode 0 ends the record, so each record must end with a zero byte for the loop
                // to stop.
                if (opcode == 0) {
                    return;
                }
                readField(buffer, opcode, -1684113424);
            }
        } catch (RuntimeException error) {
            throw ErrorWrapper.wrap(error, "aci.t(" + ')');
        }
    }

    /**
     * Fields start at fixed stored defaults, so an entry that never sees opcode 2 or 3 still has
     * step and default values.
     */
    ConfigEntry() {
        try {
            this.minValue = 0;
            this.maxValue = 0;
            this.defaultValue = 487237632;
            this.stepValue = -510429184;
        } catch (RuntimeException error) {
            throw ErrorWrapper.wrap(error, "aci.<init>(" + ')');
        }
    }

    @Override
    public void init(int dummy) {
        try {
        } catch (RuntimeException error) {
            throw ErrorWrapper.wrap(error, "aci.n(" + ')');
        }
    }

    public void readEntries(PacketBuffer buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte((byte) 2);
            if (opcode == 0) {
                return;
            }
            readField(buffer, opcode, -994530878);
        }
    }

    @Override
    public void onEventWithFlag(int e, byte flag) {
        try {
        } catch (RuntimeException error) {
            throw ErrorWrapper.wrap(error, "aci.q(" + ')');
        }
    }

    void readOne(PacketBuffer buffer, int marker) {
        if (1 == marker) {
            this.minValue = buffer.readUnsignedByte((byte) 60) * 385573681;
        } else if (marker == 2) {
            this.stepValue = buffer.readUnsignedShort(-277467039) * 1002189423;
        } else if (3 == marker) {
            this.defaultValue = buffer.readUnsignedShort(151461314) * 633577813;
        } else if (marker == 4) {
            this.maxValue = buffer.readSignedShortBE(-1710519346) * -1281080489;
        }
    }

    public void flush() {
    }

    @Override
    public void onEvent(int e) {
    }

    void readValue(PacketBuffer buffer, int marker) {
        if (1 == marker) {
            this.minValue = buffer.readUnsignedByte((byte) 59) * 385573681;
        } else if (marker == 2) {
            this.stepValue = buffer.readUnsignedShort(915481381) * 1002189423;
        } else if (3 == marker) {
            this.defaultValue = buffer.readUnsignedShort(-1441296790) * 633577813;
        } else if (marker == 4) {
            this.maxValue = buffer.readSignedShortBE(-984493312) * -1281080489;
        }
    }

    public void readRecords(PacketBuffer buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte((byte) 24);
            if (opcode == 0) {
                return;
            }
            readField(buffer, opcode, -844185342);
        }
    }

    void readField(PacketBuffer buffer, int marker, int dummy) {
        try {
            // Opcode 1 reads an unsigned byte, 2 and 3 unsigned shorts, and 4 a signed big-endian
            // short. Any other opcode reads nothing, so its payload bytes would be taken as the
            // next opcodes.
            if (1 == marker) {
                this.minValue = buffer.readUnsignedByte((byte) 66) * 385573681;
            } else if (marker == 2) {
                this.stepValue = buffer.readUnsignedShort(-661638481) * 1002189423;
            } else if (3 == marker) {
                this.defaultValue = buffer.readUnsignedShort(303723029) * 633577813;
            } else if (marker == 4) {
                this.maxValue = buffer.readSignedShortBE(1356358542) * -1281080489;
            }
        } catch (RuntimeException error) {
            throw ErrorWrapper.wrap(error, "aci.b(" + ')');
        }
    }

    static final void pushObjectStats(ScriptContext2 ctx, int dummy) {
        try {
            // Pops the item id and then pushes two values; an id with no ItemStats pushes 0 and 0,
            // so both branches leave the stack the same depth.
            int id = ctx.intStack[(ctx.intSp -= 1239022665) * 717927929];
            ItemStats stats = ItemDefinitions.lookup(id);
            if (stats == null) {
                ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = 0;
                ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = 0;
            } else {
                // The first pushed value is baseA minus baseB and the second is bonusA minus
                // bonusB, with each field multiplied by its own factor before the subtraction.
                ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] =
                        -1495150719 * stats.baseA - (stats.baseB * -1138033051);
                ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] =
                        (stats.bonusA * 1067701203) - (1798192673 * stats.bonusB);
            }
        } catch (RuntimeException error) {
            throw ErrorWrapper.wrap(error, "aci.aha(" + ')');
        }
    }
}

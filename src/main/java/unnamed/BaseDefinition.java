/*
 * Reads a definition's settings from a PacketBuffer as a run of one-byte keys ended by a zero key.
 * decode, readOpcodes and readOpcodesAlt share one loop: a key that matches an OpcodeType id
 * changes defaultValue, enabled or model, or is consumed, and any other key goes to the subclass's
 * readEntry. The value getters pass this definition to context.resolveValue. A static helper
 * pushes the active mode id and status text onto a script context's stacks.
 */
package unnamed;

/**
 * Base for definitions bound to a VarType context and a slot. Keys that find no OpcodeType are
 * handed to the subclass through readEntry. A definition is a LinkedNode: SlotCache's resets look
 * each one up and cast it so.
 */
public abstract class BaseDefinition extends LinkedNode implements Codec {

    /**
     * Opcode 2 clears it, and none of the readers sets it back to true.
     */
    public boolean enabled = true;
    /**
     * Starts as Variant.FIRST and is replaced by opcode 1 with whatever the lookup returns; unlike
     * model, there is no null check.
     */
    public Variant defaultValue;
    public ModelData2 model;
    /**
     * Kept as the given slot times a constant, and DataAccessor multiplies it by its own constant
     * to get the store index, so any other write must use the same scaling.
     */
    public int slot;
    public final VarType context;

    BaseDefinition(VarType context, int slot) {
        try {
            this.defaultValue = Variant.FIRST;
            this.enabled = true;
            this.context = context;
            this.slot = slot * -1471570263;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ck.<init>(" + ')');
        }
    }

    @Override
    public void decode(PacketBuffer buf, byte check) {
        try {
            // Zero is the only key that ends the loop; apart from it, only an exception leaves it.
            while (true) {
                int key = buf.readUnsignedByte((byte) 25);
                if (0 == key) {
                    return;
                }
                // Matches the key against the OpcodeType ids; null means the key belongs to the
                // subclass and falls through to readEntry.
                OpcodeType opcodeType = (OpcodeType) KeyPair.findById(RouteBuilder.routeClassList(-1416044721), key, 1624443925);
                if (opcodeType != null) {
                    // The switch runs on the stored opcode times a constant, and every case ends
                    // in continue or a throw, so readEntry is reached only when no OpcodeType
                    // matched.
                    switch (opcodeType.opcode * 656505727) {
                        case 1:
                            int value = buf.readUnsignedByte((byte) 39);
                            // Example: a key that reaches case 1 is followed by one byte, say 3,
                            // and defaultValue becomes the Variant found under id 3.
                            this.defaultValue = (Variant) KeyPair.findById(VariantRegistry.lookupVariant(-1052580136), value, 1050263147);
                            continue;
                        case 2:
                            this.enabled = false;
                            continue;
                        case 3:
                            // The string is read so that the next key starts after it.
                            buf.readPaddedString((byte) 5);
                            continue;
                        case 4: {
                            int id = buf.readUnsignedByte((byte) 79);
                            this.model = (ModelData2) KeyPair.findById(ModelData2.modelTable(648615580), id, 1530250453);
                            // A model id with no table entry stops decoding with an exception
                            // rather than leaving model null.
                            if (null == this.model) {
                                throw new IllegalStateException("");
                            }
                            continue;
                        }
                        case 5: {
                            // Reads one byte of payload and looks it up; no field changes.
                            KeyPair.findById(ArchiveEntry.entryKey(569330799), buf.readUnsignedByte((byte) 56), 1537941694);
                            continue;
                        }
                        // Case 6 carries no payload, so the loop goes straight to the next key.
                        case 6:
                            continue;
                        default:
                            throw new IllegalStateException("");
                    }
                }

                // Passes the raw key byte; the subclass must read its own payload from buf,
                // because whatever it leaves unread is taken as the next key.
                this.readEntry(buf, key, 518724623);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ck.t(" + ')');
        }
    }

    abstract void readEntry(PacketBuffer buf, int key, int check);

    /**
     * True only when both context and model are set; hasContext and hasContextFor apply the same
     * test.
     */
    boolean hasModel() {
        return null != this.context && null != this.model;
    }

    boolean hasContext() {
        return null != this.context && null != this.model;
    }

    boolean hasContextFor(int check) {
        try {
            return null != this.context && null != this.model;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ck.q(" + ')');
        }
    }

    /**
     * The value getters differ only in the constant they pass, and a null context makes them throw
     * NullPointerException.
     */
    public Object getOwnerValue(byte check) {
        try {
            return this.context.resolveValue(this, -1002007543);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ck.d(" + ')');
        }
    }

    public Object getState() {
        return this.context.resolveValue(this, -1608359190);
    }

    public Object getDefault() {
        return this.context.resolveValue(this, 16512688);
    }

    public Object getCurrent() {
        return this.context.resolveValue(this, 132906605);
    }

    public Object getResult() {
        return this.context.resolveValue(this, -1358404028);
    }

    abstract void applyEntryB(PacketBuffer buf, int key);

    /**
     * Same key loop and cases as decode, but a RuntimeException leaves unwrapped.
     */
    public void readOpcodes(PacketBuffer buf) {
        while (true) {
            int key = buf.readUnsignedByte((byte) 23);
            if (0 == key) {
                return;
            }
            OpcodeType opcodeType = (OpcodeType) KeyPair.findById(RouteBuilder.routeClassList(-1416044721), key, 1598167243);
            if (opcodeType != null) {
                switch (opcodeType.opcode * 656505727) {
                    case 1:
                        int value = buf.readUnsignedByte((byte) 27);
                        this.defaultValue = (Variant) KeyPair.findById(VariantRegistry.lookupVariant(-2067673856), value, 724159582);
                        continue;
                    case 2:
                        this.enabled = false;
                        continue;
                    case 3:
                        buf.readPaddedString((byte) -127);
                        continue;
                    case 4:
                        int id = buf.readUnsignedByte((byte) 122);
                        this.model = (ModelData2) KeyPair.findById(ModelData2.modelTable(1186567554), id, 1320526149);
                        if (null == this.model) {
                            throw new IllegalStateException("");
                        }
                        continue;
                    case 5:
                        int flag = buf.readUnsignedByte((byte) 83);
                        KeyPair.findById(ArchiveEntry.entryKey(-1693325129), flag, 1571161697);
                        continue;
                    case 6:
                        continue;
                    default:
                        throw new IllegalStateException("");
                }
            }
            this.readEntry(buf, key, 1727509954);
        }
    }

    public void readOpcodesAlt(PacketBuffer buf) {
        while (true) {
            int key = buf.readUnsignedByte((byte) 27);
            if (0 == key) {
                return;
            }
            OpcodeType opcodeType = (OpcodeType) KeyPair.findById(RouteBuilder.routeClassList(-1416044721), key, 1156922396);
            if (opcodeType != null) {
                switch (opcodeType.opcode * 656505727) {
                    case 1:
                        int value = buf.readUnsignedByte((byte) 119);
                        this.defaultValue = (Variant) KeyPair.findById(VariantRegistry.lookupVariant(-1573870291), value, 2107933988);
                        continue;
                    case 2:
                        this.enabled = false;
                        continue;
                    case 3:
                        buf.readPaddedString((byte) -122);
                        continue;
                    case 4:
                        int id = buf.readUnsignedByte((byte) 98);
                        this.model = (ModelData2) KeyPair.findById(ModelData2.modelTable(756205144), id, 1187988781);
                        if (null == this.model) {
                            throw new IllegalStateException("");
                        }
                        continue;
                    case 5:
                        int flag = buf.readUnsignedByte((byte) 102);
                        KeyPair.findById(ArchiveEntry.entryKey(-486007025), flag, 1740118400);
                        continue;
                    case 6:
                        continue;
                    default:
                        throw new IllegalStateException("");
                }
            }

            readEntry(buf, key, 295106950);
        }

    }

    abstract void applyEntryA(PacketBuffer buf, int key);

    static final void pushStringResult(ScriptContext2 context, int check) {
        try {
            // Fetches the active mode before touching the stacks, so a failure there leaves both
            // stack pointers unchanged.
            Mode4 mode = ParamType.activeInstance((byte) 112);
            String text = SessionManager.statusText;
            // A null status text is pushed as an empty string, so this method never puts null on
            // the object stack.
            if (null == text) {
                text = "";
            }

            // Each push advances its pointer first and writes just below the new scaled pointer;
            // the int goes on before the string, and the two stacks are separate.
            context.intStack[717927929 * (context.intSp += 1239022665) - 1] = mode.getId();
            context.objStack[-520794877 * (context.objSp += 1600226731) - 1] = text;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ck.anp(" + ')');
        }
    }
}

/*
 * Decodes a definition from an opcode stream and then reads or writes one bit field inside an int.
 * decodeLoop and its variants read unsigned-byte opcodes until a 0 and hand each one to
 * decodeEntry. decodeEntry resolves the opcode to a ComponentType and switches on its typeCode.
 * Type code 0 fills bitWidth and bitOffset, which getBits and setBits then use to find the mask
 * and shift. Type code 4 picks a VarType key and an id and, when registry is present, looks up
 * currentObject. The static helpers further down run script stack operations, remove queued
 * records and open interfaces, and share no state with the decoder.
 */
package unnamed;

public class ComponentDecoder implements Codec {

    /**
     * Written only by the type-code-0 branch, together with bitWidth. The first byte read goes to
     * bitWidth, which getBits and setBits use as the shift. The second goes to bitOffset, and
     * offset minus width picks the BIT_MASKS entry.
     */
    int bitOffset;

    /**
     * Given by the constructor. When it is null, a type-code-4 entry stops after reading its key
     * and id, and currentObject is left unchanged.
     */
    MappedCache registry;

    int currentId;

    int bitWidth;

    /**
     * Assigned only when registry holds an ItemList for currentKey; otherwise it keeps its earlier
     * value.
     */
    public BaseDefinition currentObject;

    /**
     * Named in the ConfigException that setBits throws. When it is null, the message uses the
     * decoded slot number instead.
     */
    String debugName;

    VarType currentKey;

    public int slot;

    static int[] BIT_MASKS = new int[32];

    /**
     * Decodes one entry whose opcode byte has already been consumed. It takes the same steps as
     * decodeEntry but does not wrap runtime exceptions, and updateDisplay plays the role of
     * decodeEntry's refresh flag.
     */
    void applyEntry(PacketBuffer dst, int opcode, boolean updateDisplay) {
        ComponentType op = ((ComponentType) KeyPair.findById(MenuEntry.byCode((byte) 16), opcode, 1333855888));
        switch (op.typeCode * -1227471267) {
            case 0:
                bitWidth = dst.readUnsignedByte((byte) 57) * 1330550991;
                bitOffset = dst.readUnsignedByte((byte) 27) * 573479105;
                break;
            case 4:
                int keyId = dst.readUnsignedByte((byte) 46);
                currentKey = (VarType) KeyPair.findById(VarType.copyValues(65280), keyId, 1032495207);
                if (null == currentKey) {
                    throw new IllegalStateException("");
                }
                currentId = dst.readSmartNullable((short) -6431) * 747526987;
                if (null == registry)
                    break;
                ItemList temp = (ItemList) registry.entries.get(currentKey);
                if (temp != null) {
                    currentObject = (BaseDefinition) temp.getEntry(currentId * 1990645347, -992055912);
                } else {
                    if (!updateDisplay) {
                        throw new IllegalStateException("");
                    }
                    break;
                }
        }
    }

    @Override
    public void decode(PacketBuffer packetBuffer, byte b1) {
        try {
            decodeLoop(packetBuffer, false, -568994331);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jh.t(" + ')');
        }
    }

    /**
     * Opcode 0 ends the stream. Each other opcode goes to decodeEntry, which must read all of that
     * entry's bytes before the next opcode byte is read, or the stream falls out of step. Any
     * RuntimeException, including decodeEntry's IllegalStateException, is rethrown through
     * ErrorWrapper.
     */
    void decodeLoop(PacketBuffer reader, boolean forceRefresh, int rev) {
        try {
            while (true) {
                int opcode = reader.readUnsignedByte((byte) 50);
                if (0 == opcode)
                    break;
                decodeEntry(reader, opcode, forceRefresh, 815292610);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jh.b(" + ')');
        }
    }

    @Override
    public void init(int a) {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jh.n(" + ')');
        }
    }

    /**
     * Resolves the opcode through the ComponentType table and reads the bytes its type code calls
     * for. Only codes 0 and 4 read anything, so an opcode of any other type consumes no further
     * bytes. modifiers is not used.
     */
    void decodeEntry(PacketBuffer reader, int opcode, boolean refresh, int modifiers) {
        try {
            ComponentType dataType = ((ComponentType) KeyPair.findById(MenuEntry.byCode((byte) 16), opcode, 2092769693));
            switch (dataType.typeCode * -1227471267) {
                case 0:
                    // Order matters: the first byte becomes bitWidth (the shift) and the second
                    // bitOffset. If the two are swapped, the mask index comes out negative.
                    bitWidth = reader.readUnsignedByte((byte) 115) * 1330550991;
                    bitOffset = reader.readUnsignedByte((byte) 115) * 573479105;
                    break;
                case 4:
                    int keyCode = reader.readUnsignedByte((byte) 100);
                    // The key byte is matched against the VarType table. An unknown key throws
                    // IllegalStateException before the id is read.
                    currentKey = (VarType) KeyPair.findById(VarType.copyValues(65280), keyCode, 1562621365);
                    if (null == currentKey) {
                        throw new IllegalStateException("");
                    }
                    // The id is read even when registry is null, so the stream position is the
                    // same either way.
                    currentId = reader.readSmartNullable((short) -5866) * 747526987;
                    if (null == registry)
                        break;
                    // The map is looked up with the VarType object just found, and currentId then
                    // selects the entry within that list.
                    ItemList list = (ItemList) registry.entries.get(currentKey);
                    if (null != list) {
                        currentObject = (BaseDefinition) list.getEntry(currentId * 1990645347, 438668055);
                    } else {
                        // A key with no list is skipped when refresh is true and is an error when
                        // it is false.
                        if (!refresh) {
                            throw new IllegalStateException("");
                        }
                        break;
                    }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jh.q(" + ')');
        }
    }

    /**
     * Same computation as getBits, but an exception is wrapped through ErrorWrapper. The sign
     * argument is ignored.
     */
    public int extractBits(int bitmask, int sign) {
        try {
            // If bitOffset is below bitWidth, the index is negative, and the
            // ArrayIndexOutOfBoundsException is wrapped like any other RuntimeException.
            int mask = BIT_MASKS[bitOffset * 2114582337 - bitWidth * 2126999087];
            return mask & bitmask >> bitWidth * 2126999087;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jh.d(" + ')');
        }
    }

    public void release() {
    }

    /**
     * currentId starts at -747526987, which is -1 times the factor applied when an id is read in
     * decodeEntry. slot is kept only for the ConfigException message.
     */
    ComponentDecoder(int targetSlot, MappedCache store) {
        try {
            currentId = -747526987;
            slot = targetSlot * 796348793;
            registry = store;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jh.<init>(" + ')');
        }
    }

    public void decodeAll(PacketBuffer reader) {
        decodeLoop(reader, false, -476795897);
    }

    /**
     * Same opcode loop as decodeLoop, but source is passed on as the refresh flag and exceptions
     * are not wrapped.
     */
    void decodeUntilZero(PacketBuffer buffer, boolean source) {

        while (true) {
            int next = buffer.readUnsignedByte((byte) 16);
            if (0 == next) {
                break;
            }
            decodeEntry(buffer, next, source, 815292610);
        }

    }

    public void decodeDefault(PacketBuffer reader) {
        decodeLoop(reader, false, 446409818);
    }

    /**
     * Same write as setBits, with runtime exceptions wrapped through ErrorWrapper. revision is not
     * used.
     */
    public int setBitsChecked(int bitMask, int inputValue, int revision) throws ConfigException {
        try {
            int mask = BIT_MASKS[bitOffset * 2114582337 - bitWidth * 2126999087];
            // The value must fit in the unshifted mask. With a 4-bit field (mask 15), a value of
            // 16 or -1 is rejected.
            if (inputValue >= 0 && inputValue <= mask) {
                mask <<= bitWidth * 2126999087;
                // The field's old bits are cleared, and the new value is shifted in and clipped to
                // the field. For example, bitMask 0xFF, value 2, shift 3 and mask 15 give a
                // shifted mask of 0x78, so 0xFF & ~0x78 = 0x87, then | 0x10 = 0x97.
                return bitMask & ~mask | inputValue << bitWidth * 2126999087 & mask;
            } else {
                // The exception carries the rejected value and the unshifted mask, not the shifted
                // one.
                throw new ConfigException(debugName != null ? debugName : Integer.toString(slot * -723564343), inputValue, mask);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jh.l(" + ')');
        }
    }

    /**
     * Same as decodeUntilZero: it reads until a 0 opcode and passes source as the refresh flag.
     */
    void decodeUntilEnd(PacketBuffer buffer, boolean source) {

        while (true) {
            int next = buffer.readUnsignedByte((byte) 44);
            if (0 == next) {
                break;
            }
            decodeEntry(buffer, next, source, 815292610);
        }

    }

    void applyEntryAt(PacketBuffer dst, int opcode, boolean updateDisplay) {
        ComponentType op = ((ComponentType) KeyPair.findById(MenuEntry.byCode((byte) 16), opcode, 1438133538));
        switch (op.typeCode * -1227471267) {
            case 0:
                bitWidth = dst.readUnsignedByte((byte) 17) * 1330550991;
                bitOffset = dst.readUnsignedByte((byte) 42) * 573479105;
                break;
            case 4:
                final int keyId = dst.readUnsignedByte((byte) 25);

                currentKey = (VarType) KeyPair.findById(VarType.copyValues(65280), keyId, 2072195323);
                if (null == currentKey) {
                    throw new IllegalStateException("");
                }
                currentId = dst.readSmartNullable((short) -310) * 747526987;
                if (null == registry)
                    break;

                final ItemList temp = (ItemList) registry.entries.get(currentKey);
                if (temp != null) {
                    currentObject = (BaseDefinition) temp.getEntry(currentId * 1990645347, 1549000028);
                } else {
                    if (!updateDisplay) {
                        throw new IllegalStateException("");
                    }
                    break;
                }
        }
    }

    /**
     * Shifts the field down and then masks it. For example, 0x97 with shift 3 and mask 15 gives
     * 0x12 & 15 = 2, the value stored in the setBits example.
     */
    public int getBits(int bitMask) {
        int mask = BIT_MASKS[bitOffset * 2114582337 - bitWidth * 2126999087];
        return mask & bitMask >> bitWidth * 2126999087;
    }

    public int setBits(int bitMask, int inputValue) throws ConfigException {
        int mask = BIT_MASKS[bitOffset * 2114582337 - bitWidth * 2126999087];
        if (inputValue >= 0 && inputValue <= mask) {
            mask <<= bitWidth * 2126999087;
            return bitMask & ~mask | inputValue << bitWidth * 2126999087 & mask;
        } else {
            throw new ConfigException(debugName != null ? debugName : Integer.toString(slot * -723564343), inputValue, mask);
        }
    }

    /**
     * Takes an index from intStack and lowers it by one, so only popped values 1 to 10 reach slots
     * 0 to 9 of the widget's string parameters.
     */
    static final void setTextCommand(SceneObjectDef widget, ScriptContext context, ScriptContext2 state, int unused) {
        try {
            int index = state.intStack[(state.intSp -= 1239022665) * 717927929] - 1;
            if (index >= 0 && index <= 9) {
                widget.setStringParam(index, (String) state.objStack[(state.objSp -= 1600226731) * -520794877], 1920507187);
            } else {
                // Out of range, the string is still taken off objStack so that both stacks stay in
                // step for the next script instruction.
                state.objSp -= 1600226731;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jh.ia(" + ')');
        }
    }

    /**
     * Removes a record from the queue it waits in. reschedule and the entryCount change run before
     * the lookup, even when no owning entry turns up. Nothing happens at all while
     * MenuActions.inputLocked is set.
     */
    static void unlinkEntry(TimedRecord record, int tickDelta) {
        try {
            if (MenuActions.inputLocked) {
                return;
            }

            long cacheKey;
            MessageQueue entry;
            record.reschedule(50832917);

            MenuActions.entryCount -= -1480717263;
            // An unlocked record is found through the hashed entryCache by its timestamp key, and
            // a locked one by a linear scan of linkedList.
            if (!record.locked) {
                cacheKey = record.timestamp * 5093272884019756687L;

                // Several entries can share one key, so the chain is walked until an entry's name
                // equals the record's path.
                for (entry = (MessageQueue) MenuActions.entryCache.lookup(cacheKey); null != entry; entry = (MessageQueue) MenuActions.entryCache.lookupNext((short) 255)) {
                    if (entry.name.equals(record.path)) {
                        break;
                    }
                }

                // The entry is enqueued only when releaseAndCheckAt reports true for this record.
                if (null != entry && entry.releaseAndCheckAt(record, -1695189918)) {
                    Placement2.enqueueNode(entry, (byte) -1);
                }
            } else {

                // Entries are matched by name first, and then the record itself is searched for by
                // identity within that entry's queue.
                for (entry = (MessageQueue) MenuActions.linkedList.getFirst(-1550587110); null != entry; entry = (MessageQueue) MenuActions.linkedList.nextCursorNode(1101714996)) {
                    if (entry.name.equals(record.path)) {
                        boolean found = false;
                        TimedRecord queued = (TimedRecord) entry.queue.getFirst(-1550587110);

                        while (true) {
                            if (null != queued) {
                                if (record != queued) {
                                    queued = (TimedRecord) entry.queue.nextCursorNode(697930199);
                                    continue;
                                }

                                if (entry.releaseAndCheckAt(record, 1377380978)) {
                                    Placement2.enqueueNode(entry, (byte) -1);
                                }

                                found = true;
                            }

                            if (found) {
                                return;
                            }
                            // If the record is not in this entry's queue, only the inner loop
                            // ends, and the scan moves on to later entries with the same name.
                            break;
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jh.r(" + ')');
        }
    }

    /**
     * Reads three ints from intStack: slot, then group, then index. It pushes back the length of
     * the index list that the group's ParamTable holds for index.
     */
    static final void pushArrayLength(ScriptContext2 state, int kind) {
        try {
            state.intSp -= -577899301;
            int slot = state.intStack[state.intSp * 717927929];
            int group = state.intStack[state.intSp * 717927929 + 1];
            int index = state.intStack[2 + state.intSp * 717927929];
            // A group of -1 and a table whose secondaryModel id differs from slot both throw, and
            // the exception is rethrown through ErrorWrapper.
            if (group == -1) {
                throw new RuntimeException();
            }

            ParamTable params = (ParamTable) SocketAdapter.instance.get(group, -2124910847);
            if (params.secondaryModel.getId() != slot) {
                throw new RuntimeException();
            }
            int[] indices = params.getIndices(index, (byte) -64);
            // A null index list is pushed as length 0, not as an error.
            final int len = indices != null ? indices.length : 0;


            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = len;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jh.xq(" + ')');
        }
    }

    /**
     * Moves fadeLevel halfway toward 24 per call, so from 0 it goes to 12, then 18, then 21. Each
     * call sets pendingRedraw, so further calls do nothing while it stays true.
     */
    public static final void smoothZoom(byte dummy) {
        try {
            if (client.pendingRedraw) {
                return;
            }

            client.fadeLevel += (24.0F - client.fadeLevel) / 2.0F;
            client.redrawRequested = true;
            client.pendingRedraw = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jh.hm(" + ')');
        }
    }

    /**
     * Puts definition into client.subInterfaces under interfaceId. If another definition is
     * already stored there, updateInterface is first called on it, told whether the widths differ.
     * quiet suppresses the menu action's flag, the RefreshHelper pass and the root-interface
     * notice. It returns the same definition.
     */
    public static final FlagDefinition openInterface(int interfaceId, FlagDefinition definition, int[] values, boolean quiet, int dummy) {
        try {
            FlagDefinition previous = (FlagDefinition) client.subInterfaces.lookup(interfaceId);
            if (previous != null) {
                InterfaceLoader.updateInterface(previous, 905908359 * definition.width != 905908359 * previous.width, quiet, -1020373120);
            }

            // The insert happens before the scene entries are cleared and the widget is looked up,
            // so those steps see the new definition.
            client.subInterfaces.insertNode(definition, interfaceId);
            SlotTable.clearSceneEntries(definition.width * 905908359, values, -1064038366);
            SceneObjectDef widget = ItemLoader.lookup(interfaceId, (byte) -21);
            if (null != widget) {
                ColorPalette.refresh(widget, 1435904523);
            }

            // A pending widget is refreshed once here and then cleared, so a later call does not
            // refresh it again.
            if (null != client.pendingWidget) {
                ColorPalette.refresh(client.pendingWidget, 1435904523);
                client.pendingWidget = null;
            }

            if (widget != null) {
                // The upper 16 bits of the widget's decoded uid select the context array entry.
                AssetLoader.sendMenuAction(ModelRef.contexts[306930455 * widget.uid >>> 16], widget, !quiet, -2128419395);
            }

            if (!quiet) {
                RefreshHelper.apply(definition.width * 905908359, values, -1273372110);
            }

            // A rootInterface of -1 means there is nothing to notify.
            if (!quiet && 2088127151 * client.rootInterface != -1) {
                ComponentUpdater.notify(2088127151 * client.rootInterface, 1, (byte) -7);
            }

            return definition;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jh.lp(" + ')');
        }
    }

    /**
     * Replaces the key on top of intStack with the value of the worldMap node for that key. The
     * stack depth is unchanged.
     */
    static final void pushWorldProperty(ScriptContext2 state, byte unused) {
        try {
            int key = state.intStack[(state.intSp -= 1239022665) * 717927929];
            IntegerNode node = client.worldMap.lookup(key, -1044156953);
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = node.value(-1291660051);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jh.axr(" + ')');
        }
    }

    // BIT_MASKS[n] holds a mask of the lowest n + 1 bits
    static {
        // Starting at 2 and doubling, i - 1 gives 1, 3, 7 and so on. At index 31, i has wrapped to
        // 0, so that entry is -1, with all 32 bits set.
        int i = 2;

        for (int index = 0; index < 32; ++index) {
            BIT_MASKS[index] = i - 1;
            i += i;
        }

    }
}

package unnamed;

public class SlotTable2
{

    TimeOffset[]			slots;
    final SlotTableOwner	owner;
    int						sizeShift;
    int						indexMask;
    int						subIndexBits;
    static int				cachedValue;

    /**
     * Rebuilds the slot array when the index bit sizes change.
     *
     * @param param_1 bit count of the primary index
     * @param res     bit count of the secondary index
     */
    void resizeTable(int param_1, int res)
    {
        // This returns early only when slots exist and both bit counts are unchanged, so existing
        // slots and their contents survive a repeated call.
        if ((null != slots) && (subIndexBits * -176075189 == res) && (param_1 == sizeShift * 1987472551)) {
            return;
        }

        sizeShift = param_1 * -1097303273;
        indexMask = ((1 << param_1) - 1) * -66411725;
        subIndexBits = res * 1861520227;
        // Shift binds looser than addition, so this is 1 << (primary + secondary). For example, 3
        // and 2 bits give 32 slots.
        int total_sln = 1 << sizeShift * 1987472551 + -176075189 * subIndexBits;
        slots = new TimeOffset[total_sln];

        for (int i = 0; i < total_sln; ++i) {
            // Every slot is filled up front, so lookups and clears never meet a null entry.
            slots[i] = new TimeOffset(this);
        }
    }

    /**
     * Clears all slots in the table.
     */
    void clearTable()
    {
        // Slots are cleared in place rather than reallocated, so slot objects keep their identity.
        // This needs a prior resize, because slots is null until then.
        int total_sln = 1 << sizeShift * 1987472551 + -176075189 * subIndexBits;
        for (int i = 0; i < total_sln; ++i) {
            slots[i].clear((byte) 0);
        }
    }

    /**
     * Retrieves the slot addressed by the masked primary index and the high bits
     * of the secondary value.
     *
     * @param tileX primary index
     * @param tileY secondary value
     * @return the addressed slot
     */
    TimeOffset getEntry(int tileX, byte tileY)
    {
        int sln = 0;
        if ((tileX & -705294341 * indexMask) != 0)
        {
            // The masked primary value selects a block of 2^secondary slots. A zero masked value
            // leaves the index at 0.
            sln = (-705294341 * indexMask & tileX) << subIndexBits * -176075189;
        }
        // The top secondary bits of the byte, read as 0 to 255, pick the slot within the block.
        // With 2 secondary bits, masked primary 5 and byte 0xC0 give 20 + 3 = 23. This part
        // assumes 0 to 8 secondary bits.
        sln += (tileY & 0xff) >>> 8 - -176075189 * subIndexBits;

        final TimeOffset offset = slots[sln];
        return offset;
    }

    /**
     * Creates a table belonging to the given owner.
     *
     * @param param0 owning instance
     */
    SlotTable2(SlotTableOwner param0)
    {
        try {
            // Owner is fixed at construction. Slots stay null until one of the resize methods
            // runs.
            owner = param0;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ss.<init>(" + ')');
        }
    }

    /**
     * Rebuilds the slot array when the index bit sizes change.
     *
     * @param primary   bit count of the primary index
     * @param secondary bit count of the secondary index
     */
    void reallocateTable(int primary, int secondary)
    {
        if ((null != slots) && (subIndexBits * -176075189 == secondary) && (primary == sizeShift * 1987472551)) {
            return;
        }
        sizeShift = primary * -1097303273;
        indexMask = ((1 << primary) - 1) * -66411725;
        subIndexBits = secondary * 1861520227;
        int cellCount = 1 << sizeShift * 1987472551 + -176075189 * subIndexBits;
        slots = new TimeOffset[cellCount];
        for (int i = 0; i < cellCount; ++i) {
            slots[i] = new TimeOffset(this);
        }
    }

    /**
     * Clears all slots in the table.
     */
    void clearTableEntries()
    {
        int count = 1 << sizeShift * 1987472551 + -176075189 * subIndexBits;
        for (int i = 0; i < count; ++i) {
            slots[i].clear((byte) 0);
        }
    }

    /**
     * Clears all slots in the table.
     *
     * @param ignored unused
     */
    void clearTableChecked(byte ignored)
    {
        try {
            int count = 1 << sizeShift * 1987472551 + -176075189 * subIndexBits;
            for (int i = 0; i < count; ++i) {
                slots[i].clear((byte) 0);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ss.n(" + ')');
        }
    }

    /**
     * Clears all slots in the table.
     */
    void wipeTable()
    {
        int count = 1 << sizeShift * 1987472551 + -176075189 * subIndexBits;
        for (int i = 0; i < count; ++i) {
            slots[i].clear((byte) 0);
        }
    }

    /**
     * Retrieves the slot addressed by the masked primary index and the high bits
     * of the secondary value.
     *
     * @param primary   primary index
     * @param secondary secondary value
     * @param ignored   unused
     * @return the addressed slot
     */
    TimeOffset getEntryChecked(int primary, byte secondary, int ignored)
    {
        try {
            int index = 0;
            if ((primary & -705294341 * indexMask) != 0) {
                index = (primary & -705294341 * indexMask) << subIndexBits * -176075189;
            }
            // The same addressing as getEntry, so the two must stay in step.
            index += (secondary & 255) >>> 8 - subIndexBits * -176075189;
            TimeOffset entry = slots[index];
            return entry;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ss.p(" + ')');
        }
    }

    /**
     * Rebuilds the slot array when the index bit sizes change.
     *
     * @param tileWidth  bit count of the primary index
     * @param tileHeight bit count of the secondary index
     * @param levelDepth unused
     */
    void resizeTableWithPad(int tileWidth, int tileHeight, int levelDepth)
    {
        try {
            if ((null != slots) && (subIndexBits * -176075189 == tileHeight) && (tileWidth == sizeShift * 1987472551)) {
                return;
            }
            sizeShift = tileWidth * -1097303273;
            indexMask = ((1 << tileWidth) - 1) * -66411725;
            subIndexBits = tileHeight * 1861520227;
            int numTiles = 1 << sizeShift * 1987472551 + -176075189 * subIndexBits;
            slots = new TimeOffset[numTiles];
            for (int i = 0; i < numTiles; ++i) {
                slots[i] = new TimeOffset(this);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ss.t(" + ')');
        }
    }

    /**
     * Retrieves the slot addressed by the masked primary index and the high bits
     * of the secondary value.
     *
     * @param x primary index
     * @param y secondary value
     * @return the addressed slot
     */
    TimeOffset findEntry(int x, byte y)
    {
        int index = 0;
        if ((x & -705294341 * indexMask) != 0) {
            index = (-705294341 * indexMask & x) << subIndexBits * -176075189;
        }

        index += (y & 255) >>> 8 - subIndexBits * -176075189;

        TimeOffset offset = slots[index];
        return offset;
    }

    /**
     * Retrieves the slot addressed by the masked primary index and the high bits
     * of the secondary value.
     *
     * @param x primary index
     * @param y secondary value
     * @return the addressed slot
     */
    TimeOffset lookupEntry(int x, byte y)
    {
        int index = 0;
        if ((x & -705294341 * indexMask) != 0)
        {
            index = (x & -705294341 * indexMask) << subIndexBits * -176075189;
        }
        index += (y & 255) >>> 8 - -176075189 * subIndexBits;

        return slots[index];
    }

    /**
     * Pops two values and jumps by the current operand if they are equal.
     *
     * @param state   script execution state
     * @param ignored unused
     */
    static final void jumpIfEqual(ScriptContext2 state, byte ignored)
    {
        try {
            // One adjustment pops both operands. They are read from the new top slot and the slot
            // above it.
            state.intSp -= -1816921966;

            int first = state.intStack[state.intSp * 717927929];
            int second = state.intStack[state.intSp * 717927929 + 1];
            // Equality is symmetric, so operand order does not matter here.
            if (second == first) {
                state.stateSeed += 1888568287 * state.extraInts[state.stateSeed * -630179809];
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ss.af(" + ')');
        }
    }

    /**
     * Pops an index and pushes the table value at that index, optionally
     * together with the index itself.
     *
     * @param state        script execution state
     * @param includeIndex push the index as well as the value
     * @param valueFirst   with includeIndex, push the value before the index
     * @param ignored      unused
     */
    static final void pushIndexedValue(ScriptContext2 state, boolean includeIndex, boolean valueFirst, byte ignored)
    {
        try {
            // The current instruction's operand selects which table to read.
            int tableId = state.extraInts[state.stateSeed * -630179809];
            int index = state.intStack[(state.intSp -= 1239022665) * 717927929];
            // localInts[tableId] serves as the live length of that table. An out-of-range index
            // raises an exception that is wrapped like any other.
            if (index >= 0 && index < state.localInts[tableId]) {
                if (!includeIndex) {
                    state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = state.intTable[tableId][index];
                } else if (valueFirst) {
                    state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = state.intTable[tableId][index];
                    state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = index;
                } else {
                    // The index is pushed first, leaving the value on top.
                    state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = index;
                    state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = state.intTable[tableId][index];
                }
            } else {
                throw new RuntimeException();
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ss.ar(" + ')');
        }
    }

    /**
     * Pops two values and passes them to the default target's region handler,
     * if there is one.
     *
     * @param state   script execution state
     * @param ignored unused
     */
    static final void notifyCacheRegion(ScriptContext2 state, int ignored)
    {
        try {
            // Both operands are popped before the handler check, so the stack stays balanced even
            // when there is no handler.
            state.intSp -= -1816921966;
            int first = state.intStack[state.intSp * 717927929];
            int second = state.intStack[state.intSp * 717927929 + 1];
            if (null == Placement.defaultTarget.regionHandler) {
                return;
            }
            Placement.defaultTarget.regionHandler.update(first, second, -1352480433);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ss.bo(" + ')');
        }
    }

    /**
     * Pops a definition id and pushes the matching setting value.
     *
     * @param state   script execution state
     * @param ignored unused
     */
    static final void pushItemSetting(ScriptContext2 state, byte ignored)
    {
        try {
            int id = state.intStack[(state.intSp -= 1239022665) * 717927929];
            ObjectDefinition definition = (ObjectDefinition) ClientConstants.modelCache.get(id, -1029341432);
            int value;
            // Precedence runs decoration index first, then the mirrored flag, then stateB. Exactly
            // one value is pushed for the popped id.
            if (definition.hasDecoration) {
                value = -1951328255 * definition.decorationIndex;
            } else if (definition.mirrored) {
                value = -426779025 * LoadingController.stateHolder.stateA;
            } else {
                value = 1093515045 * LoadingController.stateHolder.stateB;
            }

            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = value;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ss.aeb(" + ')');
        }
    }
}

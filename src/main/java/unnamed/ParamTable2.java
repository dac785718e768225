/*
 * Holds a table decoded from a PacketBuffer in three parts: a primary list of entries kept
 * column-wise in parallel arrays (optional long and name, a mark byte, packed flag bits, a short
 * int and a boolean), a secondary list of optional long and name pairs, and a key-to-value store
 * of int, long or string nodes in a NodeTable. The constructor runs readCurrent, which accepts
 * format bytes 1 to 6 and fills all three parts, with later formats adding columns. Adds, removes
 * and setters keep the columns aligned by index and grow them five slots at a time. Any change to
 * the marks reruns recomputeFree, which moves freeTail to the highest mark and freeHead to an
 * entry at markThreshold. Counts, free markers and stored node values are kept scaled and read
 * back through fixed multipliers; the static methods at the end are script operations that pop
 * values from a ScriptContext2 stack and act on client state.
 */
package unnamed;

/**
 * Only one constructor exists and it takes a buffer, so every instance starts from state that
 * readCurrent decoded.
 */
public class ParamTable2 {

    /**
     * Name column of the primary list, parallel to marks and the other columns by index; it exists
     * only when hasStrings is set, and the name lookups call equals on every live slot, so they
     * need it present whenever count is nonzero.
     */
    public String[] names;
    /**
     * kind, tagLong, tag and mode are each filled from one header byte by the readers and are not
     * otherwise read or written in this class.
     */
    public byte kind;
    public byte tagLong;
    /**
     * Size of the secondary list in scaled form: every use reads stringCount * 962389273, the
     * readers store a raw count times -175331543, and add and remove step it by 175331543.
     */
    public int stringCount;
    /**
     * Boolean column per entry; only format 6 and later carry it, earlier formats and new entries
     * get false.
     */
    public boolean[] flags;
    /**
     * Long column of the primary list, present only when hasLongs is set; the add methods require
     * a value above zero exactly when this column exists.
     */
    long[] longValues;
    /**
     * Turned on by bit 1 of the format flags byte; no code here sets it back to false, so once a
     * table has the long columns it keeps them.
     */
    boolean hasLongs;
    public byte tag;
    /**
     * Number of primary entries in scaled form; every loop bound, copy length and append slot uses
     * count * 1957227505, and the readers store the raw unsigned short times -1172921071.
     */
    public int count;
    /**
     * Short-int column per entry, read as an unsigned short from format 5 on, so its values fall
     * in 0..65535 when decoded; addEntry stores whatever int it is given.
     */
    public int[] ints;
    /**
     * Long column of the secondary list, sized and indexed by stringCount, present only with
     * hasLongs.
     */
    long[] longSlots;
    public byte mode;
    /**
     * Key-to-value store for int, long and string values; setters create it with capacity 4 on
     * first use, and the readers replace it when the buffer carries at least one entry.
     */
    NodeTable nodes;
    /**
     * Mark byte per entry; recomputeFree picks the highest one as freeTail and overwrites it with
     * markSet, and the entry at markThreshold becomes freeHead.
     */
    public byte[] marks;
    public String name;
    /**
     * Mark given to entries appended while a freeTail already exists.
     */
    static final byte noMark = 0;
    /**
     * Index of an entry whose mark is markThreshold, stored as index * 650914271 and read as
     * freeHead * -959262177; a read of -1 means no such entry.
     */
    public int freeHead;
    public boolean members;
    public static final byte noneMark = -1;
    /**
     * Written onto the top-marked entry by recomputeFree and onto the first entry appended while
     * freeTail is unset; the setMark methods refuse it as a new mark.
     */
    static final byte markSet = 126;
    /**
     * Packed bit fields per entry, read by getBits and written by the setBitsAt family; format 2
     * and later read one int per entry into it.
     */
    int[] flagBits;
    boolean hasStrings;
    /**
     * Cached ordering built by getSortedIndex; every add and removeAt sets it to null so the next
     * call rebuilds it from the current names.
     */
    int[] sortedIndex;
    int subtype;
    /**
     * Index of the entry with the highest mark, stored as index * 1249559639 and read as freeTail
     * * -1748736153, with -1 meaning none.
     */
    public int freeTail;
    /**
     * Name column of the secondary list, indexed by stringCount and present only with hasStrings.
     */
    public String[] stringSlots;
    int revision;
    /**
     * Refused by the setMark methods, like markSet, so callers cannot place it through them.
     */
    static final byte markMax = 127;
    long timestamp;
    /**
     * Highest format byte the readers accept; format 0 and anything above this make them throw.
     */
    static final int MAX_FORMAT = 6;
    /**
     * Mark value that recomputeFree looks for when choosing freeHead, and the lower bound the
     * setMark methods require on freeHead before the freeTail entry may change.
     */
    static final byte markThreshold = 125;

    /**
     * Grows the secondary columns to newCap, copying the first stringCount slots of each; a column
     * is handled only when its hasLongs or hasStrings flag is set, and a null column is just
     * allocated. newCap must be at least the live count or arraycopy throws.
     */
    void resizeSecondary(int newCap) {
        if (hasLongs) {
            if (longSlots != null) {
                long[] old = longSlots;
                longSlots = new long[newCap];
                // Copies the live secondary count rather than the old array length, so spare slots
                // past the count are not carried over.
                System.arraycopy(old, 0, longSlots, 0, stringCount * 962389273);
            } else {
                longSlots = new long[newCap];
            }
        }
        if (hasStrings) {
            if (null != stringSlots) {
                String[] old = stringSlots;
                stringSlots = new String[newCap];
                System.arraycopy(old, 0, stringSlots, 0, 962389273 * stringCount);
            } else {
                stringSlots = new String[newCap];
            }
        }
    }

    /**
     * Grows every primary column to newCap, keeping the first count entries of each; the add
     * methods call it with count + 5. newCap below count makes arraycopy throw, which is rewrapped
     * below.
     */
    void resizeAll(int newCap, int unused) {
        try {
            if (hasLongs) {
                if (longValues != null) {
                    long[] a = longValues;
                    longValues = new long[newCap];
                    // Copy length is the live entry count, so spare capacity in the old array is
                    // not copied.
                    System.arraycopy(a, 0, longValues, 0, 1957227505 * count);
                } else {
                    longValues = new long[newCap];
                }
            }
            if (hasStrings) {
                if (null != names) {
                    String[] s = names;
                    names = new String[newCap];
                    System.arraycopy(s, 0, names, 0, count * 1957227505);
                } else {
                    names = new String[newCap];
                }
            }
            // marks, flagBits, ints and flags exist in every table, so they are grown without
            // checking hasLongs or hasStrings.
            if (marks != null) {
                byte[] b = marks;
                marks = new byte[newCap];
                System.arraycopy(b, 0, marks, 0, count * 1957227505);
            } else {
                marks = new byte[newCap];
            }
            if (null != flagBits) {
                int[] a = flagBits;
                flagBits = new int[newCap];
                System.arraycopy(a, 0, flagBits, 0, 1957227505 * count);
            } else {
                flagBits = new int[newCap];
            }
            if (ints != null) {
                int[] a = ints;
                ints = new int[newCap];
                System.arraycopy(a, 0, ints, 0, 1957227505 * count);
            } else {
                ints = new int[newCap];
            }
            if (flags != null) {
                boolean[] b = flags;
                flags = new boolean[newCap];
                System.arraycopy(b, 0, flags, 0, count * 1957227505);
            } else {
                flags = new boolean[newCap];
            }
        } catch (RuntimeException runtimeexception) {
            // Any runtime failure is rethrown through ErrorWrapper.wrap with a tag naming this
            // method, the same pattern every wrapped method in this class follows.
            throw ErrorWrapper.wrap(runtimeexception, "jf.t(" + ')');
        }
    }

    /**
     * Stores a long under key and reports whether the store changed. A LongValueHolder already
     * under key is compared and updated in place; a node of any other type is unlinked and
     * replaced; with no table yet, one of capacity 4 is made first.
     */
    boolean setLong(int key, long value) {
        if (nodes != null) {
            LinkedNode node = nodes.lookup(key);
            if (node != null) {
                if (node instanceof LongValueHolder) {
                    LongValueHolder holder = (LongValueHolder) node;
                    // holder.value is kept scaled: reads multiply by 9198117397452292413L and
                    // writes by -684332442695901675L, so the compare here and the store below use
                    // opposite factors.
                    if (value == holder.value * 9198117397452292413L) {
                        return false;
                    }
                    holder.value = value * -684332442695901675L;
                    return true;
                }
                // Unlinks the node of another type and falls through, so the new holder below
                // takes over the key.
                node.unlinkChecked(2136113634);
            }
        } else {
            nodes = new NodeTable(4);
        }
        LongValueHolder holder = new LongValueHolder(value);
        nodes.insertNode(holder, key);
        return true;
    }

    /**
     * Returns the index of the first primary entry whose name equals target exactly, case
     * included, or -1 for a null or empty target or no match. The scan is linear in count;
     * getSortedIndex gives a lowercase ordering instead.
     */
    public int findIndex(String target, int unused) {
        try {
            if (target == null || target.length() == 0) {
                return -1;
            }
            for (int i = 0; i < 1957227505 * count; i++) {
                if (names[i].equals(target)) {
                    return i;
                }
            }
            return -1;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.p(" + ')');
        }
    }

    /**
     * Same search as findIndex without the exception wrapping: first exact match or -1, and -1
     * straight away for null or empty input.
     */
    public int indexOfKey(String target) {
        if (target != null && target.length() != 0) {
            for (int i = 0; i < 1957227505 * count; i++) {
                if (names[i].equals(target)) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Returns the int under key as a new Integer read through the 870949851 factor, or null when
     * there is no table, no node, or a node of another type.
     */
    public Integer getBoxedInt(int key, int unused) {
        try {
            if (null == nodes) {
                return null;
            }
            LinkedNode node = nodes.lookup(key);
            if (null != node && node instanceof IntValue) {
                return new Integer(((IntValue) node).value * 870949851);
            }
            return null;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.g(" + ')');
        }
    }

    /**
     * Sets revision, name, subtype and both free markers to starting values before decoding, so
     * readCurrent's recomputeFree and the == -1 tests see freeTail and freeHead as unset; decoding
     * failures come back wrapped by ErrorWrapper.
     */
    public ParamTable2(PacketBuffer buffer) {
        try {
            revision = 0;
            name = null;
            subtype = 0;
            // These two starting values are the same ones removeAt and recomputeFree reset to;
            // read through their multipliers they give -1.
            freeTail = -1249559639;
            freeHead = -650914271;
            readCurrent(buffer, -1865747290);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.<init>(" + ')');
        }
    }

    /**
     * Returns the payload of a PayloadHolder under key, cast to String, or null when there is no
     * table, no node, or a node of another type; a payload that is not a String fails the cast and
     * is wrapped.
     */
    public String getStringAt(int key, int unused) {
        try {
            if (null == nodes) {
                return null;
            }
            LinkedNode node = nodes.lookup(key);
            if (null != node && node instanceof PayloadHolder) {
                return (String) ((PayloadHolder) node).payload;
            }
            return null;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.q(" + ')');
        }
    }

    /**
     * Identical in effect to resizeSecondary: grows the flagged secondary columns to newCap and
     * keeps the first stringCount slots.
     */
    void growSecondary(int newCap) {
        if (hasLongs) {
            if (longSlots != null) {
                long[] old = longSlots;
                longSlots = new long[newCap];
                System.arraycopy(old, 0, longSlots, 0, stringCount * 962389273);
            } else {
                longSlots = new long[newCap];
            }
        }
        if (hasStrings) {
            if (null != stringSlots) {
                String[] old = stringSlots;
                stringSlots = new String[newCap];
                System.arraycopy(old, 0, stringSlots, 0, 962389273 * stringCount);
            } else {
                stringSlots = new String[newCap];
            }
        }
    }

    /**
     * Changes one entry's mark and returns index, or -1 when the call is refused or the mark is
     * already newMark. Refusing markSet and markMax leaves recomputeFree as the only code here
     * that places markSet.
     */
    int setMark(int index, byte newMark) {
        if (newMark != markSet && newMark != markMax) {
            // The entry at freeTail may change only if freeHead names an entry whose mark is at
            // least markThreshold; otherwise the call is refused. Example: freeTail 3 and freeHead
            // -1, so setting index 3 returns -1.
            if (-1748736153 * freeTail == index && (-959262177 * freeHead == -1 || marks[-959262177 * freeHead] < markThreshold)) {
                return -1;
            } else if (newMark == marks[index]) {
                return -1;
            } else {
                marks[index] = newMark;
                // Rerun after the write so freeTail and freeHead follow the new marks; it also
                // overwrites whichever entry is now highest with markSet.
                recomputeFree(-1284101626);
                return index;
            }
        } else {
            return -1;
        }
    }

    /**
     * Deletes primary entry index by shifting every later entry down one slot in each column; an
     * index outside 0 to count-1 throws before anything changes.
     */
    void removeAt(int index, byte unused) {
        try {
            if (index < 0 || index >= 1957227505 * count) {
                throw new RuntimeException("");
            } else {
                // Lowers the scaled count by one before the copies, so count * 1957227505 - index
                // is the number of entries after the removed one. Example: four entries and index
                // 1 leave count at 3, and two entries move from slots 2 and 3 to slots 1 and 2.
                count -= -1172921071;
                // Positions have shifted, so the cached name order no longer matches and is
                // dropped.
                sortedIndex = null;
                if (0 == count * 1957227505) {
                    // With the last entry gone, every primary column is released and both free
                    // markers go back to their starting values.
                    marks = null;
                    ints = null;
                    flags = null;
                    names = null;
                    flagBits = null;
                    longValues = null;
                    freeTail = -1249559639;
                    freeHead = -650914271;
                } else {
                    // marks, flagBits, ints and flags are shifted unconditionally; the long and
                    // name columns only when they exist.
                    System.arraycopy(marks, index + 1, marks, index, count * 1957227505 - index);
                    System.arraycopy(flagBits, index + 1, flagBits, index, count * 1957227505 - index);
                    System.arraycopy(ints, 1 + index, ints, index, count * 1957227505 - index);
                    System.arraycopy(flags, index + 1, flags, index, count * 1957227505 - index);
                    if (null != longValues) {
                        System.arraycopy(longValues, index + 1, longValues, index, count * 1957227505 - index);
                    }
                    if (null != names) {
                        System.arraycopy(names, 1 + index, names, index, count * 1957227505 - index);
                    }
                    // The removed entry may have been freeTail or freeHead, and later indexes have
                    // moved, so both markers are recomputed from the shifted marks.
                    recomputeFree(-1587958482);
                }
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.m(" + ')');
        }
    }

    /**
     * Grows all primary columns to newCap like resizeAll, copying count entries of each, but
     * without the exception wrapping.
     */
    void growPrimary(int newCap) {
        if (hasLongs) {
            if (longValues != null) {
                long[] a = longValues;
                longValues = new long[newCap];
                System.arraycopy(a, 0, longValues, 0, 1957227505 * count);
            } else {
                longValues = new long[newCap];
            }
        }
        if (hasStrings) {
            if (null != names) {
                String[] s = names;
                names = new String[newCap];
                System.arraycopy(s, 0, names, 0, count * 1957227505);
            } else {
                names = new String[newCap];
            }
        }
        if (marks != null) {
            byte[] b = marks;
            marks = new byte[newCap];
            System.arraycopy(b, 0, marks, 0, count * 1957227505);
        } else {
            marks = new byte[newCap];
        }
        if (null != flagBits) {
            int[] a = flagBits;
            flagBits = new int[newCap];
            System.arraycopy(a, 0, flagBits, 0, 1957227505 * count);
        } else {
            flagBits = new int[newCap];
        }
        if (ints != null) {
            int[] a = ints;
            ints = new int[newCap];
            System.arraycopy(a, 0, ints, 0, 1957227505 * count);
        } else {
            ints = new int[newCap];
        }
        if (flags != null) {
            boolean[] b = flags;
            flags = new boolean[newCap];
            System.arraycopy(b, 0, flags, 0, count * 1957227505);
        } else {
            flags = new boolean[newCap];
        }
    }

    /**
     * Writes value into bits startBit through numBits of the int stored under key, numBits being
     * the inclusive top bit, and returns whether the stored int changed. A missing key, or a node
     * of another type, gets a fresh IntValue that holds only the new field.
     */
    boolean setBitsAttr(int key, int value, int startBit, int numBits) {
        // Mask runs from startBit up to numBits inclusive: with startBit 4 and numBits 7, (1 << 8)
        // - 1 = 0xFF XOR 0x0F gives 0xF0. numBits 31 uses -1 because 1 << 32 would wrap to 1 in
        // Java.
        int allBits = (numBits == 31 ? -1 : (1 << 1 + numBits) - 1) ^ (1 << startBit) - 1;
        // Shifts value into place and cuts it to the field; value 21 in bits 4..7 gives 21 << 4 =
        // 0x150, masked to 0x50.
        int bits = (value << startBit) & allBits;
        if (null != nodes) {
            LinkedNode node = nodes.lookup(key);
            if (null != node) {
                if (node instanceof IntValue) {
                    IntValue holder = (IntValue) node;
                    // Nothing is written when the field already holds the requested bits, so the
                    // caller gets false.
                    if ((870949851 * holder.value & allBits) == bits) {
                        return false;
                    }
                    // Two scaled stores: the first clears the field and the second ORs in bits,
                    // each reading the current value through 870949851 and writing back through
                    // 1370857555.
                    holder.value = 1370857555 * (holder.value * 870949851 & ~allBits);
                    holder.value = 1370857555 * (holder.value * 870949851 | bits);
                    return true;
                }
                node.unlinkChecked(1604436362);
            }
        } else {
            nodes = new NodeTable(4);
        }
        IntValue holder = new IntValue(bits);
        nodes.insertNode(holder, key);
        return true;
    }

    /**
     * Removes secondary slot index by shifting later slots down one. There is no bounds check
     * here, so a bad index surfaces as an arraycopy error wrapped by ErrorWrapper, after the count
     * has already been lowered.
     */
    void removeSecondary(int index, int unused) {
        try {
            // Lowers the scaled secondary count by one before the copies, so the copy length is
            // the number of slots after index.
            stringCount -= -175331543;
            // Emptying the list releases both secondary columns.
            if (stringCount * 962389273 == 0) {
                longSlots = null;
                stringSlots = null;
            } else {
                if (longSlots != null) {
                    System.arraycopy(longSlots, index + 1, longSlots, index, 962389273 * stringCount - index);
                }
                if (stringSlots != null) {
                    System.arraycopy(stringSlots, 1 + index, stringSlots, index, 962389273 * stringCount - index);
                }
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.c(" + ')');
        }
    }

    /**
     * Same rules as setMark: markSet and markMax are refused, the freeTail entry is protected
     * unless freeHead qualifies, -1 means no change, and failures come back wrapped.
     */
    int setMarkChecked(int index, byte newMark, int unused) {
        try {
            if (newMark != markSet && newMark != markMax) {
                if (-1748736153 * freeTail == index && (-959262177 * freeHead == -1 || marks[-959262177 * freeHead] < markThreshold)) {
                    return -1;
                } else if (newMark == marks[index]) {
                    return -1;
                } else {
                    marks[index] = newMark;
                    recomputeFree(-2049324029);
                    return index;
                }
            } else {
                return -1;
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.s(" + ')');
        }
    }

    /**
     * Sets the boolean column for index and returns index when it changed or -1 when it already
     * held flag; an index past the array throws and is wrapped.
     */
    int setFlag(int index, boolean flag, byte unused) {
        try {
            if (flags[index] == flag) {
                return -1;
            } else {
                flags[index] = flag;
                return index;
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.k(" + ')');
        }
    }

    /**
     * Per-entry counterpart of setBitsAttr: replaces bits startBit through numBits of
     * flagBits[index] and returns index, or -1 when those bits already matched.
     */
    int setBitsAt(int index, int value, int startBit, int numBits, int unused) {
        try {
            int allBits = (31 == numBits ? -1 : (1 << 1 + numBits) - 1) ^ (1 << startBit) - 1;
            int bits = (value << startBit) & allBits;
            int old = flagBits[index];
            // Only the field is compared, so bits outside it never make the call report a change.
            if (bits == (old & allBits)) {
                return -1;
            } else {
                // Keeps the bits outside the field and replaces the field; e.g. old 0x1A3 with
                // field 4..7 and bits 0x50 gives 0x103 | 0x50 = 0x153.
                flagBits[index] = old & ~allBits | bits;
                return index;
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.e(" + ')');
        }
    }

    /**
     * Reads bits startBit through numBits of an entry's flagBits as an unsigned number. The mask
     * cuts only above numBits; bits below startBit drop out in the unsigned shift. Example: 0x5A3
     * with startBit 4 and numBits 7 gives 0xA3 >>> 4 = 10.
     */
    public int getBits(int i, int startBit, int numBits, byte unused) {
        try {
            int allBits = 31 == numBits ? -1 : (1 << 1 + numBits) - 1;
            return (flagBits[i] & allBits) >>> startBit;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.j(" + ')');
        }
    }

    /**
     * Rescans all marks: the highest becomes freeTail and is overwritten with markSet, and an
     * entry at markThreshold becomes freeHead. Runs after every accepted mark change, after
     * removeAt and at the end of primary decoding.
     */
    void recomputeFree(int unused) {
        try {
            // With no entries both markers are simply reset; marks[0] would not exist.
            if (count * 1957227505 == 0) {
                freeTail = -1249559639;
                freeHead = -650914271;
            } else {
                freeTail = -1249559639;
                freeHead = -650914271;
                // Entry 0 is the first running maximum; ties keep the earlier index because only a
                // strictly larger mark replaces it.
                int maxIdx = 0;
                byte maxMark = marks[0];
                for (int i = 1; i < 1957227505 * count; i++) {
                    if (marks[i] > maxMark) {
                        // When the maximum being replaced sat at markThreshold, that entry becomes
                        // freeHead, overriding an earlier pick. Example marks [125, 3, 125, 127]:
                        // index 2 is taken first, then index 0 when 127 passes it, so freeHead
                        // ends at 0 and freeTail at 3.
                        if (maxMark == markThreshold) {
                            freeHead = 650914271 * maxIdx;
                        }
                        maxIdx = i;
                        maxMark = marks[i];
                    } else if (freeHead * -959262177 == -1 && marks[i] == markThreshold) {
                        freeHead = 650914271 * i;
                    }
                }
                freeTail = maxIdx * 1249559639;
                if (-1 != -1748736153 * freeTail) {
                    // The winning entry's mark becomes markSet, so later scans compare against
                    // that rather than its decoded mark.
                    marks[freeTail * -1748736153] = markSet;
                }
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.h(" + ')');
        }
    }

    /**
     * Grows the flagged secondary columns to newCap, keeping the first stringCount slots; the
     * secondary add methods call it with stringCount + 5, and failures come back wrapped.
     */
    void growSecondaryArrays(int newCap, byte unused) {
        try {
            if (hasLongs) {
                if (longSlots != null) {
                    long[] old = longSlots;
                    longSlots = new long[newCap];
                    System.arraycopy(old, 0, longSlots, 0, stringCount * 962389273);
                } else {
                    longSlots = new long[newCap];
                }
            }
            if (hasStrings) {
                if (null != stringSlots) {
                    String[] old = stringSlots;
                    stringSlots = new String[newCap];
                    System.arraycopy(old, 0, stringSlots, 0, 962389273 * stringCount);
                } else {
                    stringSlots = new String[newCap];
                }
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.n(" + ')');
        }
    }

    /**
     * Stores a string under key and returns false only when an equal string is already stored
     * there; failures are rethrown through ErrorWrapper.
     */
    boolean setString(int key, String value, int unused) {
        try {
            // null becomes an empty string and anything past 80 characters is cut to its first 80,
            // so a value stored through this path is at most 80 long.
            if (value == null) {
                value = "";
            } else if (value.length() > 80) {
                value = value.substring(0, 80);
            }
            if (null != nodes) {
                LinkedNode node = nodes.lookup(key);
                if (null != node) {
                    if (node instanceof PayloadHolder) {
                        PayloadHolder holder = (PayloadHolder) node;
                        if (holder.payload instanceof String) {
                            if (value.equals(holder.payload)) {
                                return false;
                            }
                            // A differing string is not replaced in place: the holder is unlinked
                            // and a new PayloadHolder is inserted under the holder's own key, read
                            // through -4849232331708333273L.
                            holder.unlinkChecked(-953963392);
                            nodes.insertNode(new PayloadHolder(value), -4849232331708333273L * holder.key);
                            return true;
                        }
                    }
                    // A PayloadHolder whose payload is not a String, or a node of any other type,
                    // is unlinked here and the new holder below takes the key.
                    node.unlinkChecked(-1532230801);
                }
            } else {
                nodes = new NodeTable(4);
            }
            PayloadHolder holder = new PayloadHolder(value);
            nodes.insertNode(holder, key);
            return true;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.z(" + ')');
        }
    }

    /**
     * Same store as setLong: in-place update of an existing LongValueHolder, replacement of a node
     * of another type, lazy creation of a table of capacity 4.
     */
    boolean setLongAt(int key, long value) {
        if (nodes != null) {
            LinkedNode node = nodes.lookup(key);
            if (node != null) {
                if (node instanceof LongValueHolder) {
                    LongValueHolder holder = (LongValueHolder) node;
                    if (value == holder.value * 9198117397452292413L) {
                        return false;
                    }
                    holder.value = value * -684332442695901675L;
                    return true;
                }
                node.unlinkChecked(-756336308);
            }
        } else {
            nodes = new NodeTable(4);
        }
        LongValueHolder holder = new LongValueHolder(value);
        nodes.insertNode(holder, key);
        return true;
    }

    /**
     * Same bit-field write into the node store as setBitsAttr, numBits being the inclusive top
     * bit, with true whenever the stored int changed or a node was created.
     */
    boolean setBitsValue(int key, int value, int startBit, int numBits) {
        int allBits = (numBits == 31 ? -1 : (1 << 1 + numBits) - 1) ^ (1 << startBit) - 1;
        int bits = (value << startBit) & allBits;
        if (null != nodes) {
            LinkedNode node = nodes.lookup(key);
            if (null != node) {
                if (node instanceof IntValue) {
                    IntValue holder = (IntValue) node;
                    if ((870949851 * holder.value & allBits) == bits) {
                        return false;
                    }
                    holder.value = 1370857555 * (holder.value * 870949851 & ~allBits);
                    holder.value = 1370857555 * (holder.value * 870949851 | bits);
                    return true;
                }
                node.unlinkChecked(13467920);
            }
        } else {
            nodes = new NodeTable(4);
        }
        IntValue holder = new IntValue(bits);
        nodes.insertNode(holder, key);
        return true;
    }

    /**
     * Another unwrapped copy of the primary growth: each column to newCap with its first count
     * entries kept.
     */
    void growPrimaryArrays(int newCap) {
        if (hasLongs) {
            if (longValues != null) {
                long[] a = longValues;
                longValues = new long[newCap];
                System.arraycopy(a, 0, longValues, 0, 1957227505 * count);
            } else {
                longValues = new long[newCap];
            }
        }
        if (hasStrings) {
            if (null != names) {
                String[] s = names;
                names = new String[newCap];
                System.arraycopy(s, 0, names, 0, count * 1957227505);
            } else {
                names = new String[newCap];
            }
        }
        if (marks != null) {
            byte[] b = marks;
            marks = new byte[newCap];
            System.arraycopy(b, 0, marks, 0, count * 1957227505);
        } else {
            marks = new byte[newCap];
        }
        if (null != flagBits) {
            int[] a = flagBits;
            flagBits = new int[newCap];
            System.arraycopy(a, 0, flagBits, 0, 1957227505 * count);
        } else {
            flagBits = new int[newCap];
        }
        if (ints != null) {
            int[] a = ints;
            ints = new int[newCap];
            System.arraycopy(a, 0, ints, 0, 1957227505 * count);
        } else {
            ints = new int[newCap];
        }
        if (flags != null) {
            boolean[] b = flags;
            flags = new boolean[newCap];
            System.arraycopy(b, 0, flags, 0, count * 1957227505);
        } else {
            flags = new boolean[newCap];
        }
    }

    /**
     * Grows the flagged secondary columns to newCap, keeping stringCount slots of each.
     */
    void growStringSlots(int newCap) {
        if (hasLongs) {
            if (longSlots != null) {
                long[] old = longSlots;
                longSlots = new long[newCap];
                System.arraycopy(old, 0, longSlots, 0, stringCount * 962389273);
            } else {
                longSlots = new long[newCap];
            }
        }
        if (hasStrings) {
            if (null != stringSlots) {
                String[] old = stringSlots;
                stringSlots = new String[newCap];
                System.arraycopy(old, 0, stringSlots, 0, 962389273 * stringCount);
            } else {
                stringSlots = new String[newCap];
            }
        }
    }

    /**
     * Appends one primary entry at slot count. The value and name must match the table's columns:
     * a value above zero exactly when hasLongs, a non-empty name exactly when hasStrings,
     * otherwise it throws and the exception is wrapped.
     */
    void addEntry(long value, String name, int intValue, byte flag) {
        try {
            // An empty name counts as absent, so a hasStrings table rejects it like a null.
            if (name != null && name.length() == 0) {
                name = null;
            }
            if (hasLongs != value > 0L) {
                throw new RuntimeException("");
            } else if (null != name != hasStrings) {
                throw new RuntimeException("");
            } else {
                // When the long or name column has no free slot, all columns grow to count + 5;
                // e.g. five entries with names.length 5 grow every column to 10.
                if (value > 0L && (null == longValues || count * 1957227505 >= longValues.length) || name != null && (names == null || count * 1957227505 >= names.length)) {
                    resizeAll(5 + count * 1957227505, -309064744);
                }
                if (longValues != null) {
                    longValues[count * 1957227505] = value;
                }
                if (names != null) {
                    names[count * 1957227505] = name;
                }
                // While freeTail is unset the new entry becomes freeTail with markSet; otherwise
                // it starts at noMark, which keeps the top entry without rerunning recomputeFree.
                if (-1748736153 * freeTail == -1) {
                    freeTail = 350663399 * count;
                    marks[count * 1957227505] = markSet;
                } else {
                    marks[count * 1957227505] = noMark;
                }
                flagBits[count * 1957227505] = 0;
                ints[count * 1957227505] = intValue;
                flags[count * 1957227505] = false;
                // Moves the scaled count on by one entry and drops the cached name order, since
                // the new name is not in it.
                count -= 1172921071;
                sortedIndex = null;
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.l(" + ')');
        }
    }

    /**
     * Grows the flagged secondary columns to newCap, keeping the first stringCount slots.
     */
    void growLongSlots(int newCap) {
        if (hasLongs) {
            if (longSlots != null) {
                long[] old = longSlots;
                longSlots = new long[newCap];
                System.arraycopy(old, 0, longSlots, 0, stringCount * 962389273);
            } else {
                longSlots = new long[newCap];
            }
        }
        if (hasStrings) {
            if (null != stringSlots) {
                String[] old = stringSlots;
                stringSlots = new String[newCap];
                System.arraycopy(old, 0, stringSlots, 0, 962389273 * stringCount);
            } else {
                stringSlots = new String[newCap];
            }
        }
    }

    /**
     * Unwrapped copy of setBitsAt: replaces bits startBit through numBits of one entry's flagBits
     * and returns index, or -1 when they already matched.
     */
    int setBitsFast(int index, int value, int startBit, int numBits) {
        int allBits = (31 == numBits ? -1 : (1 << 1 + numBits) - 1) ^ (1 << startBit) - 1;
        int bits = (value << startBit) & allBits;
        int old = flagBits[index];
        if (bits == (old & allBits)) {
            return -1;
        } else {
            flagBits[index] = old & ~allBits | bits;
            return index;
        }
    }

    /**
     * First exact match of s among the live names, or -1 for null, empty or absent.
     */
    public int indexOf(String s) {
        if (s != null && s.length() != 0) {
            for (int i = 0; i < 1957227505 * count; i++) {
                if (names[i].equals(s)) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Appends a long and name pair to the secondary list under the same column rules as addEntry,
     * throwing on a mismatch; the secondary list has no marks or free markers to maintain.
     */
    void addEntrySecondary(long value, String name, int unused) {
        try {
            if (name != null && name.length() == 0) {
                name = null;
            }
            if (value > 0L != hasLongs) {
                throw new RuntimeException("");
            } else if (hasStrings != (null != name)) {
                throw new RuntimeException("");
            } else {
                if (value > 0L && (null == longSlots || stringCount * 962389273 >= longSlots.length) || null != name && (null == stringSlots || stringCount * 962389273 >= stringSlots.length)) {
                    // A full column grows both columns to stringCount + 5; e.g. three pairs in
                    // arrays of length 3 grow to 8.
                    growSecondaryArrays(5 + stringCount * 962389273, (byte) 71);
                }
                if (longSlots != null) {
                    longSlots[stringCount * 962389273] = value;
                }
                if (stringSlots != null) {
                    stringSlots[stringCount * 962389273] = name;
                }
                // Moves the scaled secondary count on by one slot.
                stringCount -= 175331543;
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.a(" + ')');
        }
    }

    /**
     * Another linear name search: first exact match, or -1 for null, empty or absent input.
     */
    public int lookupIndex(String query) {
        if (query != null && query.length() != 0) {
            for (int i = 0; i < 1957227505 * count; i++) {
                if (names[i].equals(query)) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Returns the long under key as a new Long read through 9198117397452292413L, or null for no
     * table, no node or another node type; failures are wrapped.
     */
    public Long getBoxedLong(int key, int unused) {
        try {
            if (null == nodes) {
                return null;
            }
            LinkedNode node = nodes.lookup(key);
            if (null != node && node instanceof LongValueHolder) {
                return new Long(((LongValueHolder) node).value * 9198117397452292413L);
            }
            return null;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.b(" + ')');
        }
    }

    /**
     * Unwrapped copy of getBits: bits startBit through numBits of flagBits[index], shifted down to
     * start at bit 0.
     */
    public int getBitsAt(int index, int startBit, int numBits) {
        int allBits = 31 == numBits ? -1 : (1 << 1 + numBits) - 1;
        return (flagBits[index] & allBits) >>> startBit;
    }

    /**
     * Decodes a whole table from buf, in the same order and with the same results as readCurrent,
     * but lets exceptions pass unwrapped. Fields not in the stream keep their current values.
     */
    void readLegacy(PacketBuffer buf) {
        int format = buf.readUnsignedByte((byte) 90);
        // Formats 1 through MAX_FORMAT are accepted; anything else throws with the format number
        // as the message.
        if (format >= 1 && format <= MAX_FORMAT) {
            int formatFlags = buf.readUnsignedByte((byte) 79);
            // Bit 1 of the flags byte turns on the long columns, bit 2 the name columns; flags are
            // only ever set here, so a table that already had a column keeps it.
            if (0 != (formatFlags & 1)) {
                hasLongs = true;
            }
            if ((formatFlags & 2) != 0) {
                hasStrings = true;
            }
            // Columns the table does not carry are dropped in both lists before any sizing below.
            if (!hasLongs) {
                longValues = null;
                longSlots = null;
            }
            if (!hasStrings) {
                names = null;
                stringSlots = null;
            }
            revision = buf.readInt(-1349267971) * 1565535543;
            subtype = buf.readInt(275722965) * 1275155219;
            // For format 3 and earlier, a nonzero subtype gets a fixed amount added to its scaled
            // value.
            if (format <= 3 && 0 != 1202548507 * subtype) {
                subtype += 1350446816;
            }
            // Entry count is an unsigned short, so at most 65535 entries, and the secondary count
            // an unsigned byte, at most 255.
            count = buf.readUnsignedShort(322643274) * -1172921071;
            stringCount = buf.readUnsignedByte((byte) 1) * -175331543;
            name = buf.readCString(1249138932);
            // Formats 4 and up carry one more int, which is read and dropped to keep the following
            // fields in step.
            if (format >= 4) {
                buf.readInt(848182430);
            }
            members = buf.readUnsignedByte((byte) 25) == 1;
            tagLong = buf.readByte(-974100275);
            tag = buf.readByte(-1884543035);
            mode = buf.readByte(-1993775804);
            kind = buf.readByte(-1790367025);
            if (count * 1957227505 > 0) {
                // Existing arrays are reused when large enough, so a second decode into the same
                // object keeps its capacity; each array is replaced only when it is null or
                // shorter than count.
                if (hasLongs && (null == longValues || longValues.length < 1957227505 * count)) {
                    longValues = new long[count * 1957227505];
                }
                if (hasStrings && (null == names || names.length < 1957227505 * count)) {
                    names = new String[count * 1957227505];
                }
                if (null == marks || marks.length < count * 1957227505) {
                    marks = new byte[count * 1957227505];
                }
                if (flagBits == null || flagBits.length < count * 1957227505) {
                    flagBits = new int[count * 1957227505];
                }
                if (ints == null || ints.length < 1957227505 * count) {
                    ints = new int[count * 1957227505];
                }
                if (flags == null || flags.length < 1957227505 * count) {
                    flags = new boolean[count * 1957227505];
                }
                // Field order per entry: long (if hasLongs), name (if hasStrings), mark, flag int
                // from format 2, unsigned short from format 5, boolean byte from format 6. Missing
                // shorts and booleans are reset to 0 and false.
                for (int i = 0; i < 1957227505 * count; i++) {
                    if (hasLongs) {
                        longValues[i] = buf.readLong(771973092);
                    }
                    if (hasStrings) {
                        names[i] = buf.readNullableString((byte) 72);
                    }
                    marks[i] = buf.readByte(-2046761804);
                    if (format >= 2) {
                        flagBits[i] = buf.readInt(-1448124908);
                    }
                    if (format >= 5) {
                        ints[i] = buf.readUnsignedShort(799538467);
                    } else {
                        ints[i] = 0;
                    }
                    if (format >= 6) {
                        flags[i] = buf.readUnsignedByte((byte) 95) == 1;
                    } else {
                        flags[i] = false;
                    }
                }
                // Run once after every mark is in, so freeTail and freeHead reflect the decoded
                // marks and the top entry's mark becomes markSet.
                recomputeFree(-1211629152);
            }
            // Secondary slots follow the primary entries, each a long and then a name for the
            // columns the table carries.
            if (962389273 * stringCount > 0) {
                if (hasLongs && (longSlots == null || longSlots.length < 962389273 * stringCount)) {
                    longSlots = new long[stringCount * 962389273];
                }
                if (hasStrings && (null == stringSlots || stringSlots.length < 962389273 * stringCount)) {
                    stringSlots = new String[stringCount * 962389273];
                }
                for (int i = 0; i < stringCount * 962389273; i++) {
                    if (hasLongs) {
                        longSlots[i] = buf.readLong(771973092);
                    }
                    if (hasStrings) {
                        stringSlots[i] = buf.readNullableString((byte) 57);
                    }
                }
            }
            // Formats 3 and up end with the key-value store: an unsigned short count, then per
            // entry a packed int and a value whose type comes from that int.
            if (format >= 3) {
                int entries = buf.readUnsignedShort(-1910353681);
                if (entries > 0) {
                    // Table capacity comes from ColorTables.nextPowerOfTwo(entries) below 16
                    // entries and is 16 otherwise; nodes is replaced only when entries is above
                    // zero, so an empty store leaves the old one.
                    nodes = new NodeTable(entries < 16 ? ColorTables.nextPowerOfTwo(entries, -2134279851) : 16);
                    while (entries-- > 0) {
                        // low 30 bits hold the key, the top two bits the value type
                        int packed = buf.readInt(786089760);
                        // 1073741823 keeps the low 30 bits for the key; e.g. packed 0x40000005
                        // gives key 5 and type 1, so a long follows.
                        int key = packed & 1073741823;
                        int type = packed >>> 30;
                        if (0 == type) {
                            int intVal = buf.readInt(661284050);
                            nodes.insertNode(new IntValue(intVal), key);
                        } else if (type == 1) {
                            long longVal = buf.readLong(771973092);
                            nodes.insertNode(new LongValueHolder(longVal), key);
                        } else if (type == 2) {
                            String strVal = buf.readCString(685937459);
                            nodes.insertNode(new PayloadHolder(strVal), key);
                        }
                    }
                }
            }
        } else {
            throw new RuntimeException("" + format);
        }
    }

    /**
     * Same as getBoxedLong without wrapping: a new Long from the scaled holder value, or null.
     */
    public Long getBoxedLongAt(int key) {
        if (null == nodes) {
            return null;
        } else {
            LinkedNode node = nodes.lookup(key);
            if (null != node && node instanceof LongValueHolder) {
                return new Long(((LongValueHolder) node).value * 9198117397452292413L);
            } else {
                return null;
            }
        }
    }

    /**
     * Returns the String payload under key, or null when there is no table or no PayloadHolder
     * there.
     */
    public String getStringValue(int key) {
        if (null == nodes) {
            return null;
        } else {
            LinkedNode node = nodes.lookup(key);
            if (null != node && node instanceof PayloadHolder) {
                return (String) ((PayloadHolder) node).payload;
            } else {
                return null;
            }
        }
    }

    /**
     * Unwrapped string lookup in the node store; a PayloadHolder payload is cast to String,
     * anything else gives null.
     */
    public String getStringSlot(int key) {
        if (null == nodes) {
            return null;
        } else {
            LinkedNode node = nodes.lookup(key);
            if (null != node && node instanceof PayloadHolder) {
                return (String) ((PayloadHolder) node).payload;
            } else {
                return null;
            }
        }
    }

    /**
     * Unwrapped string lookup under key: PayloadHolder payload cast to String, or null.
     */
    public String getStringSlotAlt(int key) {
        if (null == nodes) {
            return null;
        } else {
            LinkedNode node = nodes.lookup(key);
            if (null != node && node instanceof PayloadHolder) {
                return (String) ((PayloadHolder) node).payload;
            } else {
                return null;
            }
        }
    }

    /**
     * setLong with the exception wrapping: in-place update of a matching LongValueHolder,
     * replacement of another type, lazy table creation.
     */
    boolean setLongChecked(int key, long value) {
        try {
            if (nodes != null) {
                LinkedNode node = nodes.lookup(key);
                if (node != null) {
                    if (node instanceof LongValueHolder) {
                        LongValueHolder holder = (LongValueHolder) node;
                        if (value == holder.value * 9198117397452292413L) {
                            return false;
                        }
                        holder.value = value * -684332442695901675L;
                        return true;
                    }
                    node.unlinkChecked(2018635356);
                }
            } else {
                nodes = new NodeTable(4);
            }
            LongValueHolder holder = new LongValueHolder(value);
            nodes.insertNode(holder, key);
            return true;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.o(" + ')');
        }
    }

    /**
     * Unwrapped int lookup: a new Integer from the IntValue read through 870949851, or null.
     */
    public Integer getBoxedIntAt(int key) {
        if (null == nodes) {
            return null;
        } else {
            LinkedNode node = nodes.lookup(key);
            if (null != node && node instanceof IntValue) {
                return new Integer(((IntValue) node).value * 870949851);
            } else {
                return null;
            }
        }
    }

    /**
     * Unwrapped copy of recomputeFree: highest mark becomes freeTail and is set to markSet, an
     * entry at markThreshold becomes freeHead.
     */
    void recomputeFreeIndex() {
        if (count * 1957227505 == 0) {
            freeTail = -1249559639;
            freeHead = -650914271;
        } else {
            freeTail = -1249559639;
            freeHead = -650914271;
            int maxIdx = 0;
            byte maxMark = marks[0];
            for (int i = 1; i < 1957227505 * count; i++) {
                if (marks[i] > maxMark) {
                    if (maxMark == markThreshold) {
                        freeHead = 650914271 * maxIdx;
                    }
                    maxIdx = i;
                    maxMark = marks[i];
                } else if (freeHead * -959262177 == -1 && marks[i] == markThreshold) {
                    freeHead = 650914271 * i;
                }
            }
            freeTail = maxIdx * 1249559639;
            if (-1 != -1748736153 * freeTail) {
                marks[freeTail * -1748736153] = markSet;
            }
        }
    }

    /**
     * Unwrapped copy of addEntry: checks the value and name against hasLongs and hasStrings, grows
     * by five when full, and appends with noMark or markSet.
     */
    void addEntryPrimary(long value, String name, int intValue) {
        if (name != null && name.length() == 0) {
            name = null;
        }
        if (hasLongs != value > 0L) {
            throw new RuntimeException("");
        } else if (null != name != hasStrings) {
            throw new RuntimeException("");
        } else {
            if (value > 0L && (null == longValues || count * 1957227505 >= longValues.length) || name != null && (names == null || count * 1957227505 >= names.length)) {
                resizeAll(5 + count * 1957227505, -1766028808);
            }
            if (longValues != null) {
                longValues[count * 1957227505] = value;
            }
            if (names != null) {
                names[count * 1957227505] = name;
            }
            if (-1748736153 * freeTail == -1) {
                freeTail = 350663399 * count;
                marks[count * 1957227505] = markSet;
            } else {
                marks[count * 1957227505] = noMark;
            }
            flagBits[count * 1957227505] = 0;
            ints[count * 1957227505] = intValue;
            flags[count * 1957227505] = false;
            count -= 1172921071;
            sortedIndex = null;
        }
    }

    /**
     * Appends a primary entry under the same rules as addEntry, without wrapping; a mismatched
     * value or name throws a bare RuntimeException.
     */
    void addEntryAlt(long value, String name, int intValue) {
        if (name != null && name.length() == 0) {
            name = null;
        }
        if (hasLongs != value > 0L) {
            throw new RuntimeException("");
        } else if (null != name != hasStrings) {
            throw new RuntimeException("");
        } else {
            if (value > 0L && (null == longValues || count * 1957227505 >= longValues.length) || name != null && (names == null || count * 1957227505 >= names.length)) {
                resizeAll(5 + count * 1957227505, 1188951838);
            }
            if (longValues != null) {
                longValues[count * 1957227505] = value;
            }
            if (names != null) {
                names[count * 1957227505] = name;
            }
            if (-1748736153 * freeTail == -1) {
                freeTail = 350663399 * count;
                marks[count * 1957227505] = markSet;
            } else {
                marks[count * 1957227505] = noMark;
            }
            flagBits[count * 1957227505] = 0;
            ints[count * 1957227505] = intValue;
            flags[count * 1957227505] = false;
            count -= 1172921071;
            sortedIndex = null;
        }
    }

    /**
     * Another unwrapped primary append: same column checks, same growth by five, same mark for the
     * first entry while freeTail is unset.
     */
    void addEntryAlt2(long value, String name, int intValue) {
        if (name != null && name.length() == 0) {
            name = null;
        }
        if (hasLongs != value > 0L) {
            throw new RuntimeException("");
        } else if (null != name != hasStrings) {
            throw new RuntimeException("");
        } else {
            if (value > 0L && (null == longValues || count * 1957227505 >= longValues.length) || name != null && (names == null || count * 1957227505 >= names.length)) {
                resizeAll(5 + count * 1957227505, 1305334455);
            }
            if (longValues != null) {
                longValues[count * 1957227505] = value;
            }
            if (names != null) {
                names[count * 1957227505] = name;
            }
            if (-1748736153 * freeTail == -1) {
                freeTail = 350663399 * count;
                marks[count * 1957227505] = markSet;
            } else {
                marks[count * 1957227505] = noMark;
            }
            flagBits[count * 1957227505] = 0;
            ints[count * 1957227505] = intValue;
            flags[count * 1957227505] = false;
            count -= 1172921071;
            sortedIndex = null;
        }
    }

    /**
     * Recomputes freeTail and freeHead from marks exactly as recomputeFree does, without wrapping.
     */
    void recomputeFreeIndex2() {
        if (count * 1957227505 == 0) {
            freeTail = -1249559639;
            freeHead = -650914271;
        } else {
            freeTail = -1249559639;
            freeHead = -650914271;
            int maxIdx = 0;
            byte maxMark = marks[0];
            for (int i = 1; i < 1957227505 * count; i++) {
                if (marks[i] > maxMark) {
                    if (maxMark == markThreshold) {
                        freeHead = 650914271 * maxIdx;
                    }
                    maxIdx = i;
                    maxMark = marks[i];
                } else if (freeHead * -959262177 == -1 && marks[i] == markThreshold) {
                    freeHead = 650914271 * i;
                }
            }
            freeTail = maxIdx * 1249559639;
            if (-1 != -1748736153 * freeTail) {
                marks[freeTail * -1748736153] = markSet;
            }
        }
    }

    /**
     * Reads bits startBit through numBits of flagBits[index] as an unsigned value; numBits 31
     * keeps every bit from startBit up.
     */
    public int getBitsAlt(int index, int startBit, int numBits) {
        int allBits = 31 == numBits ? -1 : (1 << 1 + numBits) - 1;
        return (flagBits[index] & allBits) >>> startBit;
    }

    /**
     * Unwrapped secondary append: the value and name must match hasLongs and hasStrings, and full
     * columns grow to stringCount + 5.
     */
    void addSecondary(long value, String name) {
        if (name != null && name.length() == 0) {
            name = null;
        }
        if (value > 0L != hasLongs) {
            throw new RuntimeException("");
        } else if (hasStrings != (null != name)) {
            throw new RuntimeException("");
        } else {
            if (value > 0L && (null == longSlots || stringCount * 962389273 >= longSlots.length) || null != name && (null == stringSlots || stringCount * 962389273 >= stringSlots.length)) {
                growSecondaryArrays(5 + stringCount * 962389273, (byte) 21);
            }
            if (longSlots != null) {
                longSlots[stringCount * 962389273] = value;
            }
            if (stringSlots != null) {
                stringSlots[stringCount * 962389273] = name;
            }
            stringCount -= 175331543;
        }
    }

    /**
     * Unwrapped secondary removal: lowers the count, drops both columns at zero, else shifts the
     * later slots down one.
     */
    void removeSecondaryAt(int index) {
        stringCount -= -175331543;
        if (stringCount * 962389273 == 0) {
            longSlots = null;
            stringSlots = null;
        } else {
            if (longSlots != null) {
                System.arraycopy(longSlots, index + 1, longSlots, index, 962389273 * stringCount - index);
            }
            if (stringSlots != null) {
                System.arraycopy(stringSlots, 1 + index, stringSlots, index, 962389273 * stringCount - index);
            }
        }
    }

    /**
     * Removes secondary slot index like removeSecondaryAt, releasing both columns when the list
     * becomes empty.
     */
    void compactSecondary(int index) {
        stringCount -= -175331543;
        if (stringCount * 962389273 == 0) {
            longSlots = null;
            stringSlots = null;
        } else {
            if (longSlots != null) {
                System.arraycopy(longSlots, index + 1, longSlots, index, 962389273 * stringCount - index);
            }
            if (stringSlots != null) {
                System.arraycopy(stringSlots, 1 + index, stringSlots, index, 962389273 * stringCount - index);
            }
        }
    }

    /**
     * Stores a whole int under key, returning false when the same int is already there. Compares
     * through 870949851 and writes through 1370857555; another node type is unlinked and replaced.
     */
    boolean setIntChecked(int key, int value, byte unused) {
        try {
            if (nodes != null) {
                LinkedNode node = nodes.lookup(key);
                if (node != null) {
                    if (node instanceof IntValue) {
                        IntValue holder = (IntValue) node;
                        if (value == holder.value * 870949851) {
                            return false;
                        } else {
                            holder.value = value * 1370857555;
                            return true;
                        }
                    } else {
                        node.unlinkChecked(-945594937);
                    }
                }
            } else {
                nodes = new NodeTable(4);
            }
            IntValue holder = new IntValue(value);
            nodes.insertNode(holder, key);
            return true;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.i(" + ')');
        }
    }

    /**
     * Mark change with the same refusal rules as setMark; returns index after recomputing the
     * markers, or -1.
     */
    int setMarkAlt(int index, byte newMark) {
        if (newMark != markSet && newMark != markMax) {
            if (-1748736153 * freeTail == index && (-959262177 * freeHead == -1 || marks[-959262177 * freeHead] < markThreshold)) {
                return -1;
            } else if (newMark == marks[index]) {
                return -1;
            } else {
                marks[index] = newMark;
                recomputeFree(-1122760650);
                return index;
            }
        } else {
            return -1;
        }
    }

    /**
     * Builds the name order once: a lowercase copy of names and an identity array 0 to count-1 go
     * to BufferUtils.sortStrings, and the index array is cached until an add or removeAt clears
     * it. Callers get the cached array itself, not a copy.
     */
    public int[] getSortedIndex(byte unused) {
        try {
            if (null == sortedIndex) {
                String[] lower = new String[count * 1957227505];
                sortedIndex = new int[count * 1957227505];
                for (int i = 0; i < 1957227505 * count; i++) {
                    lower[i] = names[i];
                    // Null names stay null in the key array; the lowercasing uses
                    // String.toLowerCase() and so the default locale.
                    if (null != lower[i]) {
                        lower[i] = lower[i].toLowerCase();
                    }
                    sortedIndex[i] = i;
                }
                BufferUtils.sortStrings(lower, sortedIndex, 117495312);
            }
            return sortedIndex;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.d(" + ')');
        }
    }

    /**
     * Sets flags[index] and returns index, or -1 when it already held flag.
     */
    int setFlagAlt(int index, boolean flag) {
        if (flags[index] == flag) {
            return -1;
        } else {
            flags[index] = flag;
            return index;
        }
    }

    /**
     * Flag setter with the same result: index on a change, -1 when unchanged.
     */
    int setFlagAlt2(int index, boolean flag) {
        if (flags[index] == flag) {
            return -1;
        } else {
            flags[index] = flag;
            return index;
        }
    }

    /**
     * Same change-reporting flag write: -1 when flags[index] already equals flag.
     */
    int setFlagAlt3(int index, boolean flag) {
        if (flags[index] == flag) {
            return -1;
        } else {
            flags[index] = flag;
            return index;
        }
    }

    // Rectangle2 calls setBitsChecked by this name.
    boolean setRect(int key, int value, int startBit, int numBits, int unused) {
        return setBitsChecked(key, value, startBit, numBits, unused);
    }

    /**
     * Wrapped form of setBitsAttr: writes bits startBit through numBits of the int under key and
     * returns whether anything changed.
     */
    boolean setBitsChecked(int key, int value, int startBit, int numBits, int unused) {
        try {
            int allBits = (numBits == 31 ? -1 : (1 << 1 + numBits) - 1) ^ (1 << startBit) - 1;
            int bits = (value << startBit) & allBits;
            if (null != nodes) {
                LinkedNode node = nodes.lookup(key);
                if (null != node) {
                    if (node instanceof IntValue) {
                        IntValue holder = (IntValue) node;
                        if ((870949851 * holder.value & allBits) == bits) {
                            return false;
                        }
                        holder.value = 1370857555 * (holder.value * 870949851 & ~allBits);
                        holder.value = 1370857555 * (holder.value * 870949851 | bits);
                        return true;
                    }
                    node.unlinkChecked(-607007057);
                }
            } else {
                nodes = new NodeTable(4);
            }
            IntValue holder = new IntValue(bits);
            nodes.insertNode(holder, key);
            return true;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.f(" + ')');
        }
    }

    /**
     * Replaces one bit field of flagBits[index]; returns index on a change and -1 when the field
     * already held those bits.
     */
    int setBitsQuiet(int index, int value, int startBit, int numBits) {
        int allBits = (31 == numBits ? -1 : (1 << 1 + numBits) - 1) ^ (1 << startBit) - 1;
        int bits = (value << startBit) & allBits;
        int old = flagBits[index];
        if (bits == (old & allBits)) {
            return -1;
        } else {
            flagBits[index] = old & ~allBits | bits;
            return index;
        }
    }

    /**
     * Same field write into flagBits as setBitsQuiet, with the same -1 for no change.
     */
    int setBitsQuiet2(int index, int value, int startBit, int numBits) {
        int allBits = (31 == numBits ? -1 : (1 << 1 + numBits) - 1) ^ (1 << startBit) - 1;
        int bits = (value << startBit) & allBits;
        int old = flagBits[index];
        if (bits == (old & allBits)) {
            return -1;
        } else {
            flagBits[index] = old & ~allBits | bits;
            return index;
        }
    }

    /**
     * Writes a bit field into the int under key, creating a fresh IntValue holding only that field
     * when the key is missing or holds another type.
     */
    boolean setBitsValueChecked(int key, int value, int startBit, int numBits) {
        int allBits = (numBits == 31 ? -1 : (1 << 1 + numBits) - 1) ^ (1 << startBit) - 1;
        int bits = (value << startBit) & allBits;
        if (null != nodes) {
            LinkedNode node = nodes.lookup(key);
            if (null != node) {
                if (node instanceof IntValue) {
                    IntValue holder = (IntValue) node;
                    if ((870949851 * holder.value & allBits) == bits) {
                        return false;
                    }
                    holder.value = 1370857555 * (holder.value * 870949851 & ~allBits);
                    holder.value = 1370857555 * (holder.value * 870949851 | bits);
                    return true;
                }
                node.unlinkChecked(-592860263);
            }
        } else {
            nodes = new NodeTable(4);
        }
        IntValue holder = new IntValue(bits);
        nodes.insertNode(holder, key);
        return true;
    }

    /**
     * Same node-store bit-field write; false only when the field already holds the shifted value.
     */
    boolean setBitsValueChecked2(int key, int value, int startBit, int numBits) {
        int allBits = (numBits == 31 ? -1 : (1 << 1 + numBits) - 1) ^ (1 << startBit) - 1;
        int bits = (value << startBit) & allBits;
        if (null != nodes) {
            LinkedNode node = nodes.lookup(key);
            if (null != node) {
                if (node instanceof IntValue) {
                    IntValue holder = (IntValue) node;
                    if ((870949851 * holder.value & allBits) == bits) {
                        return false;
                    }
                    holder.value = 1370857555 * (holder.value * 870949851 & ~allBits);
                    holder.value = 1370857555 * (holder.value * 870949851 | bits);
                    return true;
                }
                node.unlinkChecked(-1060803338);
            }
        } else {
            nodes = new NodeTable(4);
        }
        IntValue holder = new IntValue(bits);
        nodes.insertNode(holder, key);
        return true;
    }

    /**
     * Long store under key with in-place update, replacement of another type and lazy table
     * creation, returning whether anything changed.
     */
    boolean setLongChecked2(int key, long value) {
        if (nodes != null) {
            LinkedNode node = nodes.lookup(key);
            if (node != null) {
                if (node instanceof LongValueHolder) {
                    LongValueHolder holder = (LongValueHolder) node;
                    if (value == holder.value * 9198117397452292413L) {
                        return false;
                    }
                    holder.value = value * -684332442695901675L;
                    return true;
                }
                node.unlinkChecked(-545532671);
            }
        } else {
            nodes = new NodeTable(4);
        }
        LongValueHolder holder = new LongValueHolder(value);
        nodes.insertNode(holder, key);
        return true;
    }

    /**
     * Secondary removal without wrapping: the later slots move down one, and both columns are
     * released when none remain.
     */
    void removeSecondaryAt2(int index) {
        stringCount -= -175331543;
        if (stringCount * 962389273 == 0) {
            longSlots = null;
            stringSlots = null;
        } else {
            if (longSlots != null) {
                System.arraycopy(longSlots, index + 1, longSlots, index, 962389273 * stringCount - index);
            }
            if (stringSlots != null) {
                System.arraycopy(stringSlots, 1 + index, stringSlots, index, 962389273 * stringCount - index);
            }
        }
    }

    /**
     * Another unwrapped long store with the same in-place, replace and create cases.
     */
    boolean setLongChecked3(int key, long value) {
        if (nodes != null) {
            LinkedNode node = nodes.lookup(key);
            if (node != null) {
                if (node instanceof LongValueHolder) {
                    LongValueHolder holder = (LongValueHolder) node;
                    if (value == holder.value * 9198117397452292413L) {
                        return false;
                    }
                    holder.value = value * -684332442695901675L;
                    return true;
                }
                node.unlinkChecked(-1011786993);
            }
        } else {
            nodes = new NodeTable(4);
        }
        LongValueHolder holder = new LongValueHolder(value);
        nodes.insertNode(holder, key);
        return true;
    }

    /**
     * Unwrapped copy of getSortedIndex: builds and caches the lowercase name order when the cache
     * is null.
     */
    public int[] getSortedIndexA() {
        if (null == sortedIndex) {
            String[] lower = new String[count * 1957227505];
            sortedIndex = new int[count * 1957227505];
            for (int i = 0; i < 1957227505 * count; i++) {
                lower[i] = names[i];
                if (null != lower[i]) {
                    lower[i] = lower[i].toLowerCase();
                }
                sortedIndex[i] = i;
            }
            BufferUtils.sortStrings(lower, sortedIndex, 327839989);
        }
        return sortedIndex;
    }

    /**
     * Cached lowercase name order, rebuilt only after an add or removeAt has cleared it.
     */
    public int[] getSortedIndexB() {
        if (null == sortedIndex) {
            String[] lower = new String[count * 1957227505];
            sortedIndex = new int[count * 1957227505];
            for (int i = 0; i < 1957227505 * count; i++) {
                lower[i] = names[i];
                if (null != lower[i]) {
                    lower[i] = lower[i].toLowerCase();
                }
                sortedIndex[i] = i;
            }
            BufferUtils.sortStrings(lower, sortedIndex, 311011364);
        }
        return sortedIndex;
    }

    /**
     * Same cached ordering build; the returned array is the shared cache.
     */
    public int[] getSortedIndexC() {
        if (null == sortedIndex) {
            String[] lower = new String[count * 1957227505];
            sortedIndex = new int[count * 1957227505];
            for (int i = 0; i < 1957227505 * count; i++) {
                lower[i] = names[i];
                if (null != lower[i]) {
                    lower[i] = lower[i].toLowerCase();
                }
                sortedIndex[i] = i;
            }
            BufferUtils.sortStrings(lower, sortedIndex, -795537667);
        }
        return sortedIndex;
    }

    /**
     * Unwrapped copy of setString: null becomes an empty string, over 80 characters is cut, and an
     * equal existing string gives false.
     */
    boolean setString2(int key, String value) {
        if (value == null) {
            value = "";
        } else if (value.length() > 80) {
            value = value.substring(0, 80);
        }
        if (null != nodes) {
            LinkedNode node = nodes.lookup(key);
            if (null != node) {
                if (node instanceof PayloadHolder) {
                    PayloadHolder holder = (PayloadHolder) node;
                    if (holder.payload instanceof String) {
                        if (value.equals(holder.payload)) {
                            return false;
                        }
                        holder.unlinkChecked(-1243902070);
                        nodes.insertNode(new PayloadHolder(value), -4849232331708333273L * holder.key);
                        return true;
                    }
                }
                node.unlinkChecked(1631015066);
            }
        } else {
            nodes = new NodeTable(4);
        }
        PayloadHolder holder = new PayloadHolder(value);
        nodes.insertNode(holder, key);
        return true;
    }

    /**
     * Same decoding as readLegacy, field for field, including the format checks and the trailing
     * key-value store; exceptions pass unwrapped.
     */
    void readV2(PacketBuffer buf) {
        int format = buf.readUnsignedByte((byte) 97);
        if (format >= 1 && format <= MAX_FORMAT) {
            int formatFlags = buf.readUnsignedByte((byte) 109);
            if (0 != (formatFlags & 1)) {
                hasLongs = true;
            }
            if ((formatFlags & 2) != 0) {
                hasStrings = true;
            }
            if (!hasLongs) {
                longValues = null;
                longSlots = null;
            }
            if (!hasStrings) {
                names = null;
                stringSlots = null;
            }
            revision = buf.readInt(-554704738) * 1565535543;
            subtype = buf.readInt(-1500555108) * 1275155219;
            if (format <= 3 && 0 != 1202548507 * subtype) {
                subtype += 1350446816;
            }
            count = buf.readUnsignedShort(-1650710066) * -1172921071;
            stringCount = buf.readUnsignedByte((byte) 112) * -175331543;
            name = buf.readCString(631006172);
            if (format >= 4) {
                buf.readInt(197182648);
            }
            members = buf.readUnsignedByte((byte) 16) == 1;
            tagLong = buf.readByte(-1735944235);
            tag = buf.readByte(-2052116444);
            mode = buf.readByte(-1050314480);
            kind = buf.readByte(-1050369226);
            if (count * 1957227505 > 0) {
                if (hasLongs && (null == longValues || longValues.length < 1957227505 * count)) {
                    longValues = new long[count * 1957227505];
                }
                if (hasStrings && (null == names || names.length < 1957227505 * count)) {
                    names = new String[count * 1957227505];
                }
                if (null == marks || marks.length < count * 1957227505) {
                    marks = new byte[count * 1957227505];
                }
                if (flagBits == null || flagBits.length < count * 1957227505) {
                    flagBits = new int[count * 1957227505];
                }
                if (ints == null || ints.length < 1957227505 * count) {
                    ints = new int[count * 1957227505];
                }
                if (flags == null || flags.length < 1957227505 * count) {
                    flags = new boolean[count * 1957227505];
                }
                for (int i = 0; i < 1957227505 * count; i++) {
                    if (hasLongs) {
                        longValues[i] = buf.readLong(771973092);
                    }
                    if (hasStrings) {
                        names[i] = buf.readNullableString((byte) -32);
                    }
                    marks[i] = buf.readByte(-1922955898);
                    if (format >= 2) {
                        flagBits[i] = buf.readInt(755028133);
                    }
                    if (format >= 5) {
                        ints[i] = buf.readUnsignedShort(-553297082);
                    } else {
                        ints[i] = 0;
                    }
                    if (format >= 6) {
                        flags[i] = buf.readUnsignedByte((byte) 24) == 1;
                    } else {
                        flags[i] = false;
                    }
                }
                recomputeFree(-2099588278);
            }
            if (962389273 * stringCount > 0) {
                if (hasLongs && (longSlots == null || longSlots.length < 962389273 * stringCount)) {
                    longSlots = new long[stringCount * 962389273];
                }
                if (hasStrings && (null == stringSlots || stringSlots.length < 962389273 * stringCount)) {
                    stringSlots = new String[stringCount * 962389273];
                }
                for (int i = 0; i < stringCount * 962389273; i++) {
                    if (hasLongs) {
                        longSlots[i] = buf.readLong(771973092);
                    }
                    if (hasStrings) {
                        stringSlots[i] = buf.readNullableString((byte) -101);
                    }
                }
            }
            if (format >= 3) {
                int entries = buf.readUnsignedShort(-646694437);
                if (entries > 0) {
                    nodes = new NodeTable(entries < 16 ? ColorTables.nextPowerOfTwo(entries, -2134279851) : 16);
                    while (entries-- > 0) {
                        // low 30 bits hold the key, the top two bits the value type
                        int packed = buf.readInt(419273510);
                        int key = packed & 1073741823;
                        int type = packed >>> 30;
                        if (0 == type) {
                            int intVal = buf.readInt(1013295016);
                            nodes.insertNode(new IntValue(intVal), key);
                        } else if (type == 1) {
                            long longVal = buf.readLong(771973092);
                            nodes.insertNode(new LongValueHolder(longVal), key);
                        } else if (type == 2) {
                            String strVal = buf.readCString(1741470880);
                            nodes.insertNode(new PayloadHolder(strVal), key);
                        }
                    }
                }
            }
        } else {
            throw new RuntimeException("" + format);
        }
    }

    /**
     * Another unwrapped decoder of the same stream layout; a format byte outside 1 to MAX_FORMAT
     * throws with that number as message.
     */
    void readV3(PacketBuffer buf) {
        int format = buf.readUnsignedByte((byte) 10);
        if (format >= 1 && format <= MAX_FORMAT) {
            int formatFlags = buf.readUnsignedByte((byte) 30);
            if (0 != (formatFlags & 1)) {
                hasLongs = true;
            }
            if ((formatFlags & 2) != 0) {
                hasStrings = true;
            }
            if (!hasLongs) {
                longValues = null;
                longSlots = null;
            }
            if (!hasStrings) {
                names = null;
                stringSlots = null;
            }
            revision = buf.readInt(-321070399) * 1565535543;
            subtype = buf.readInt(141578537) * 1275155219;
            if (format <= 3 && 0 != 1202548507 * subtype) {
                subtype += 1350446816;
            }
            count = buf.readUnsignedShort(-2006548304) * -1172921071;
            stringCount = buf.readUnsignedByte((byte) 124) * -175331543;
            name = buf.readCString(1934082639);
            if (format >= 4) {
                buf.readInt(-1219593337);
            }
            members = buf.readUnsignedByte((byte) 44) == 1;
            tagLong = buf.readByte(-1010449641);
            tag = buf.readByte(-1986528025);
            mode = buf.readByte(-1330383996);
            kind = buf.readByte(-1856126915);
            if (count * 1957227505 > 0) {
                if (hasLongs && (null == longValues || longValues.length < 1957227505 * count)) {
                    longValues = new long[count * 1957227505];
                }
                if (hasStrings && (null == names || names.length < 1957227505 * count)) {
                    names = new String[count * 1957227505];
                }
                if (null == marks || marks.length < count * 1957227505) {
                    marks = new byte[count * 1957227505];
                }
                if (flagBits == null || flagBits.length < count * 1957227505) {
                    flagBits = new int[count * 1957227505];
                }
                if (ints == null || ints.length < 1957227505 * count) {
                    ints = new int[count * 1957227505];
                }
                if (flags == null || flags.length < 1957227505 * count) {
                    flags = new boolean[count * 1957227505];
                }
                for (int i = 0; i < 1957227505 * count; i++) {
                    if (hasLongs) {
                        longValues[i] = buf.readLong(771973092);
                    }
                    if (hasStrings) {
                        names[i] = buf.readNullableString((byte) 45);
                    }
                    marks[i] = buf.readByte(-1371134887);
                    if (format >= 2) {
                        flagBits[i] = buf.readInt(-1030279053);
                    }
                    if (format >= 5) {
                        ints[i] = buf.readUnsignedShort(-1967109020);
                    } else {
                        ints[i] = 0;
                    }
                    if (format >= 6) {
                        flags[i] = buf.readUnsignedByte((byte) 82) == 1;
                    } else {
                        flags[i] = false;
                    }
                }
                recomputeFree(-1719465667);
            }
            if (962389273 * stringCount > 0) {
                if (hasLongs && (longSlots == null || longSlots.length < 962389273 * stringCount)) {
                    longSlots = new long[stringCount * 962389273];
                }
                if (hasStrings && (null == stringSlots || stringSlots.length < 962389273 * stringCount)) {
                    stringSlots = new String[stringCount * 962389273];
                }
                for (int i = 0; i < stringCount * 962389273; i++) {
                    if (hasLongs) {
                        longSlots[i] = buf.readLong(771973092);
                    }
                    if (hasStrings) {
                        stringSlots[i] = buf.readNullableString((byte) -16);
                    }
                }
            }
            if (format >= 3) {
                int entries = buf.readUnsignedShort(-970493145);
                if (entries > 0) {
                    nodes = new NodeTable(entries < 16 ? ColorTables.nextPowerOfTwo(entries, -2134279851) : 16);
                    while (entries-- > 0) {
                        // low 30 bits hold the key, the top two bits the value type
                        int packed = buf.readInt(-1286271142);
                        int key = packed & 1073741823;
                        int type = packed >>> 30;
                        if (0 == type) {
                            int intVal = buf.readInt(-1561789296);
                            nodes.insertNode(new IntValue(intVal), key);
                        } else if (type == 1) {
                            long longVal = buf.readLong(771973092);
                            nodes.insertNode(new LongValueHolder(longVal), key);
                        } else if (type == 2) {
                            String strVal = buf.readCString(424675503);
                            nodes.insertNode(new PayloadHolder(strVal), key);
                        }
                    }
                }
            }
        } else {
            throw new RuntimeException("" + format);
        }
    }

    /**
     * The decoder the constructor runs; unlike the three copies above it rethrows any failure,
     * including a rejected format, through ErrorWrapper.
     */
    void readCurrent(PacketBuffer buf, int unused) {
        try {
            int format = buf.readUnsignedByte((byte) 77);
            if (format >= 1 && format <= MAX_FORMAT) {
                int formatFlags = buf.readUnsignedByte((byte) 20);
                if (0 != (formatFlags & 1)) {
                    hasLongs = true;
                }
                if ((formatFlags & 2) != 0) {
                    hasStrings = true;
                }
                if (!hasLongs) {
                    longValues = null;
                    longSlots = null;
                }
                if (!hasStrings) {
                    names = null;
                    stringSlots = null;
                }
                // Header order is fixed: format, flags, revision, subtype, entry count, secondary
                // count, name, an extra int from format 4, members byte, then tagLong, tag, mode
                // and kind.
                revision = buf.readInt(553535483) * 1565535543;
                subtype = buf.readInt(969834814) * 1275155219;
                if (format <= 3 && 0 != 1202548507 * subtype) {
                    subtype += 1350446816;
                }
                count = buf.readUnsignedShort(-1148085337) * -1172921071;
                stringCount = buf.readUnsignedByte((byte) 95) * -175331543;
                name = buf.readCString(311936980);
                if (format >= 4) {
                    buf.readInt(855965800);
                }
                // members is true only when the byte is exactly 1.
                members = buf.readUnsignedByte((byte) 31) == 1;
                tagLong = buf.readByte(-1801869964);
                tag = buf.readByte(-2144501826);
                mode = buf.readByte(-1391383843);
                kind = buf.readByte(-1338833211);
                if (count * 1957227505 > 0) {
                    if (hasLongs && (null == longValues || longValues.length < 1957227505 * count)) {
                        longValues = new long[count * 1957227505];
                    }
                    if (hasStrings && (null == names || names.length < 1957227505 * count)) {
                        names = new String[count * 1957227505];
                    }
                    if (null == marks || marks.length < count * 1957227505) {
                        marks = new byte[count * 1957227505];
                    }
                    if (flagBits == null || flagBits.length < count * 1957227505) {
                        flagBits = new int[count * 1957227505];
                    }
                    if (ints == null || ints.length < 1957227505 * count) {
                        ints = new int[count * 1957227505];
                    }
                    if (flags == null || flags.length < 1957227505 * count) {
                        flags = new boolean[count * 1957227505];
                    }
                    for (int i = 0; i < 1957227505 * count; i++) {
                        if (hasLongs) {
                            longValues[i] = buf.readLong(771973092);
                        }
                        if (hasStrings) {
                            names[i] = buf.readNullableString((byte) 2);
                        }
                        marks[i] = buf.readByte(-1046889191);
                        if (format >= 2) {
                            flagBits[i] = buf.readInt(-252346618);
                        }
                        if (format >= 5) {
                            ints[i] = buf.readUnsignedShort(712758527);
                        } else {
                            ints[i] = 0;
                        }
                        if (format >= 6) {
                            flags[i] = buf.readUnsignedByte((byte) 48) == 1;
                        } else {
                            flags[i] = false;
                        }
                    }
                    // Markers are recomputed only when there are entries; with none, freeTail and
                    // freeHead keep whatever values they had.
                    recomputeFree(-1071771980);
                }
                if (962389273 * stringCount > 0) {
                    if (hasLongs && (longSlots == null || longSlots.length < 962389273 * stringCount)) {
                        longSlots = new long[stringCount * 962389273];
                    }
                    if (hasStrings && (null == stringSlots || stringSlots.length < 962389273 * stringCount)) {
                        stringSlots = new String[stringCount * 962389273];
                    }
                    for (int i = 0; i < stringCount * 962389273; i++) {
                        if (hasLongs) {
                            longSlots[i] = buf.readLong(771973092);
                        }
                        if (hasStrings) {
                            stringSlots[i] = buf.readNullableString((byte) 16);
                        }
                    }
                }
                if (format >= 3) {
                    int entries = buf.readUnsignedShort(-1678690188);
                    if (entries > 0) {
                        // Each packed key int carries the value type in its top two bits: 0 int, 1
                        // long, 2 C string.
                        nodes = new NodeTable(entries < 16 ? ColorTables.nextPowerOfTwo(entries, -2134279851) : 16);
                        while (entries-- > 0) {
                            // low 30 bits hold the key, the top two bits the value type
                            int packed = buf.readInt(-874794788);
                            int key = packed & 1073741823;
                            int type = packed >>> 30;
                            if (0 == type) {
                                int intVal = buf.readInt(-981195023);
                                nodes.insertNode(new IntValue(intVal), key);
                            } else if (type == 1) {
                                long longVal = buf.readLong(771973092);
                                nodes.insertNode(new LongValueHolder(longVal), key);
                            } else if (type == 2) {
                                String strVal = buf.readCString(837387447);
                                nodes.insertNode(new PayloadHolder(strVal), key);
                            }
                        }
                    }
                }
            } else {
                throw new RuntimeException("" + format);
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.u(" + ')');
        }
    }

    /**
     * Script op: pops a packed id and runs ComponentOps.executeOnComponent on the looked-up
     * definition with the context chosen by the id's high 16 bits.
     */
    static final void executeSetTab(ScriptContext2 state, int unused) {
        try {
            // Subtracting 1239022665 from intSp pops one value, and the slot read is intSp *
            // 717927929 after the pop.
            int packed = state.intStack[(state.intSp -= 1239022665) * 717927929];
            ComponentOps.executeOnComponent(ItemLoader.lookup(packed, (byte) 31), ModelRef.contexts[packed >> 16], state, (byte) -128);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.eq(" + ')');
        }
    }

    /**
     * Script op: pops an int and sets e.hidden, then invalidates e through TextLookup.
     */
    static final void executeSetFlag(SceneObjectDef e, ScriptContext context, ScriptContext2 state, int unused) {
        try {
            // hidden becomes true only when the popped value is exactly 1; any other value clears
            // it.
            e.hidden = state.intStack[(state.intSp -= 1239022665) * 717927929] == 1;
            TextLookup.invalidate(e, 1435904523);
            // RegionCheck.sendCommand runs only when hashSeed reads -1 and the context is not a
            // strong reference, with e.uid passed through 306930455.
            if (1835803215 * e.hashSeed == -1 && !context.strongReference) {
                RegionCheck.sendCommand(e.uid * 306930455, -721589891);
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.ek(" + ')');
        }
    }

    /**
     * Script op: pops three ints and hands them to MapScene.sharedBuffer.write.
     */
    static final void executeCallRemote(ScriptContext2 state, byte unused) throws FlagReadException {
        try {
            // One subtraction pops all three ints; they are then read upward from the new pointer,
            // so the deepest of the three becomes the first argument.
            state.intSp -= -577899301;
            MapScene.sharedBuffer.write(state.intStack[717927929 * state.intSp], state.intStack[717927929 * state.intSp + 1], state.intStack[2 + 717927929 * state.intSp], (byte) 8);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.aml(" + ')');
        }
    }

    /**
     * Script op: pops an int into the shared modeOption, plays the sound for the display option's
     * current value, then reloads through TileRegion.loadConfigStream.
     */
    static final void executeLogout(ScriptContext2 state, int unused) {
        try {
            ScriptOps7.sharedState.setOption(ScriptOps7.sharedState.modeOption, state.intStack[(state.intSp -= 1239022665) * 717927929], 743802506);
            NodeCache.playSound(ScriptOps7.sharedState.displayOption.currentValue(-1824619963), false, 753209496);
            TileRegion.loadConfigStream(2135024444);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.aoj(" + ')');
        }
    }

    /**
     * Rebuilds the shared camera scene from client.toolkit, places the visibility component at
     * worldcoord with a zero controller offset, and opens range and clip limits; then records
     * pitch and yaw and marks the camera ready.
     */
    static void initCameraState(WorldCoord worldcoord, int unused) {
        try {
            CameraController3.scene = new RenderContext2(client.toolkit);
            CameraController3.scene.setFlags(FlagUtil.sceneFlags, 58384044);
            try {
                MovingEntity visibility = (MovingEntity) CameraController3.scene.getComponent(ComponentKeys.visibilityKey, false, 145413273);
                CameraController2 controller = (CameraController2) CameraController3.scene.getController(PlayMode.cameraKey, false, -450898318);
                visibility.setOrigin(worldcoord, -401153492);
                controller.setOffset(new Matrix42(0.0F, 0.0F, 0.0F), -452032038);
                // Range and clip range are 99999 on each axis, and their maxima positive infinity.
                CameraController3.scene.setRange(Coordinates.of(99999.0F, 99999.0F, 99999.0F), -1334952429);
                CameraController3.scene.setMaxRange(Coordinates.of(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY), (byte) 40);
                CameraController3.scene.setClipRange(Coordinates.of(99999.0F, 99999.0F, 99999.0F), -118468290);
                CameraController3.scene.setMaxClipRange(Coordinates.of(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY), 739775161);
            } catch (FlagReadException ignored) {
            }
            // Pitch and yaw are stored scaled by their own factors.
            CameraController3.lastPitch = NodeTable.Constants.getPitch(1839562587) * -970742707;
            CameraController3.lastYaw = NodeTable.Constants.getYaw((byte) 34) * -1102045891;
            CameraController3.ready = true;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.t(" + ')');
        }
    }

    /**
     * Script op: pops a level value and, when it differs from the current levelOption, stores it,
     * reloads the config stream and clears client.settingsChanged.
     */
    static final void executeSetMenu(ScriptContext2 state, int unused) {
        try {
            int i = state.intStack[(state.intSp -= 1239022665) * 717927929];
            // Values outside 0 to 255 fall back to 0; e.g. 300 and -5 both become 0.
            if (i > 255 || i < 0) {
                i = 0;
            }
            if (i != ScriptOps7.sharedState.levelOption.getValue(662937364)) {
                ScriptOps7.sharedState.setOption(ScriptOps7.sharedState.levelOption, i, 1581863650);
                TileRegion.loadConfigStream(2145724580);
                client.settingsChanged = false;
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.aph(" + ')');
        }
    }

    /**
     * Script op: pops a packed id, looks up its definition and the context chosen by the high 16
     * bits, then removes the definition from the context when flag is set and inserts it
     * otherwise.
     */
    static final void executeSetPanel(boolean flag, ScriptContext2 state, int unused) {
        try {
            int packed = state.intStack[(state.intSp -= 1239022665) * 717927929];
            SceneObjectDef def = ItemLoader.lookup(packed, (byte) 23);
            ScriptContext context = ModelRef.contexts[packed >> 16];
            if (flag) {
                MiscUtils.removeLinkedNode(context, def, 1556447889);
            } else {
                UpdateTask.insertIntoChain(context, def, -1736496318);
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.bq(" + ')');
        }
    }

    /**
     * Script op: pops a definition id, looks it up in ColorSource.fontCache and pushes its text
     * onto the object stack.
     */
    static final void executeGetName(ScriptContext2 state, int unused) {
        try {
            int id = state.intStack[(state.intSp -= 1239022665) * 717927929];
            ConfigDefinition def = (ConfigDefinition) ColorSource.fontCache.lookup(id, 1514377050);
            if (null == def.text) {
                // A null text is pushed as an empty string; objSp grows by one slot and the write
                // goes to the new top, one below the scaled pointer.
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
            } else {
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = def.text;
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.asn(" + ')');
        }
    }

    /**
     * Sets the shared ClientFlags.debugFlag to value.
     */
    public static void setDebugFlag(boolean value, int unused) {
        try {
            ClientFlags.debugFlag = value;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "jf.ep(" + ')');
        }
    }

    // MiscUtils' script op (replace the top int by the entry at that index) names getSortedIndex
    // getLocals; its twin in ModeKind2 reads NamedEntryList.getSortedIndices the same way.
    public int[] getLocals(byte unused) { return this.getSortedIndex(unused); }

    // The clan-settings script ops (ScriptContext2.frame) under their names: the index of a member name (NodeStore:
    // findIndex) and a bit range of a setting (ModelLoader: getBits, same (int, int, int, byte) shape).
    public int resolve(String name, int dummy) { return findIndex(name, dummy); }

    /**
     * Forwards to getBits: key is the entry index into flagBits and numBits the inclusive top bit
     * of the field.
     */
    public int resolve(int key, int startBit, int numBits, byte dummy) { return getBits(key, startBit, numBits, dummy); }

    // The value two script ops push from the script's channel (FlaggedNode.opPushField vw.aau, Mode4.storeScriptLocal
    // zk.aaq; read raw, as the byte fields are); nothing names or sets it under another name.
    int value;
}

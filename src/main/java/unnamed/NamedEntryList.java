/*
 * Parses a named table from a PacketBuffer and keeps its entries in a growable EnumRegistry array.
 * The constructor sets defaults and then calls readFrom, which reads a header (flag byte, key,
 * timestamp, name, a skipped byte, flags, keyType, count) followed by that many entries. Lookups
 * match entry names with equalsIgnoreCase. sortedIndices caches the entry positions in name order,
 * built on first request. Every add or remove method clears that cache so the next request
 * rebuilds it. The add methods grow the array by five slots once it is full, and the remove
 * methods shift later entries down and drop the array when the count reaches zero.
 */
package unnamed;

import java.util.BitSet;
import java.util.Date;

// Counts and ids are kept scaled by constant multipliers; 233946487 * size yields the real entry count.
public class NamedEntryList extends LinkedNode {

    /**
     * Holds the count multiplied by -1631835065, as readFrom stores it. Subtracting that constant
     * therefore removes one entry from the count, and subtracting 1631835065 adds one.
     */
    public int size;
    boolean hasVersion;
    public byte keyType;
    /**
     * Only the first count slots are live. Capacity can be larger after growth, and slots left
     * behind by a removal keep their old references.
     */
    public EnumRegistry[] entries;
    /**
     * A null value means the cache is stale. It is rebuilt lazily by the getSorted methods.
     */
    int[] sortedIndices;
    long timestamp;
    public String name;
    /**
     * The constructor sets this to true before readFrom runs, so entries parsed there always read
     * a name string, whatever bit 2 says.
     */
    boolean hasStrings;
    public byte flags;

    public NamedEntryList(PacketBuffer buffer) {
        try {
            this.size = 0;
            this.hasStrings = true;
            this.name = null;
            this.readFrom(buffer, -1944389393);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ajy.<init>(" + ')');
        }
    }

    /**
     * Linear scan that returns the first matching position. A null entryName matches nothing and
     * gives -1. An entry whose name is null throws NullPointerException, which comes back wrapped.
     */
    public int findIndex(String entryName, byte dummy) {
        try {
            for(int index = 0; index < 233946487 * this.size; ++index) {
                if(this.entries[index].name.equalsIgnoreCase(entryName)) {
                    return index;
                }
            }

            return -1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ajy.g(" + ')');
        }
    }

    static {
        new BitSet(65536);
    }

    public int[] getSortedIndices(int dummy) {
        try {
            // Builds the index array only when the cache is empty, so repeated calls return the
            // same array object and callers share it.
            if(null == this.sortedIndices) {
                String[] names = new String[233946487 * this.size];
                this.sortedIndices = new int[this.size * 233946487];

                // Fills names in entry order and the index array with the identity 0..n-1.
                // BufferUtils.sortStrings then works on both arrays together. With a count of
                // zero, both arrays are empty.
                for(int index = 0; index < this.size * 233946487; ++index) {
                    names[index] = this.entries[index].name;
                    this.sortedIndices[index] = index;
                }

                BufferUtils.sortStrings(names, this.sortedIndices, 1134321084);
            }

            return this.sortedIndices;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ajy.n(" + ')');
        }
    }

    void reserveSlots(int capacity) {
        if(this.entries != null) {
            // The source argument is evaluated before the assignment, so the old array is copied
            // into the new one. A capacity below the count makes arraycopy throw
            // IndexOutOfBoundsException.
            System.arraycopy(this.entries, 0, this.entries = new EnumRegistry[capacity], 0, this.size * 233946487);
        } else {
            this.entries = new EnumRegistry[capacity];
        }

    }

    void removeAt(int position) {
        // Lowers the count first, so the copy length is the number of entries after position. For
        // example, with count 5 and position 1, the new count is 4 and three entries move from
        // slots 2..4 to 1..3. Slot 4 keeps a stale reference.
        this.size -= -1631835065;
        if(this.size * 233946487 == 0) {
            this.entries = null;
        } else {
            System.arraycopy(this.entries, position + 1, this.entries, position, this.size * 233946487 - position);
        }

        // Positions have changed, so the cached name order is discarded.
        this.sortedIndices = null;
    }

    /**
     * Same steps as removeAt, with failures wrapped.
     */
    void removeEntryAt(int position, int dummy) {
        try {
            this.size -= -1631835065;
            if(this.size * 233946487 == 0) {
                this.entries = null;
            } else {
                System.arraycopy(this.entries, position + 1, this.entries, position, this.size * 233946487 - position);
            }

            this.sortedIndices = null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ajy.j(" + ')');
        }
    }

    static boolean isLibraryReady(int dummy) {
        try {
            // True only once UrlLauncher.applet has been set.
            return UrlLauncher.applet != null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ajy.p(" + ')');
        }
    }

    /**
     * Same copy-or-allocate steps as reserveSlots.
     */
    void resizeEntries(int capacity) {
        if(this.entries != null) {
            System.arraycopy(this.entries, 0, this.entries = new EnumRegistry[capacity], 0, this.size * 233946487);
        } else {
            this.entries = new EnumRegistry[capacity];
        }

    }

    /**
     * Same steps as removeAt.
     */
    void eraseAt(int position) {
        this.size -= -1631835065;
        if(this.size * 233946487 == 0) {
            this.entries = null;
        } else {
            System.arraycopy(this.entries, position + 1, this.entries, position, this.size * 233946487 - position);
        }

        this.sortedIndices = null;
    }

    /**
     * Same lazy build as getSortedIndices, without wrapping.
     */
    public int[] getSortedIndex() {
        if(null == this.sortedIndices) {
            String[] names = new String[233946487 * this.size];
            this.sortedIndices = new int[this.size * 233946487];

            for(int index = 0; index < this.size * 233946487; ++index) {
                names[index] = this.entries[index].name;
                this.sortedIndices[index] = index;
            }

            BufferUtils.sortStrings(names, this.sortedIndices, 1697548523);
        }

        return this.sortedIndices;
    }

    public int indexOfName(String entryName) {
        for(int index = 0; index < 233946487 * this.size; ++index) {
            if(this.entries[index].name.equalsIgnoreCase(entryName)) {
                return index;
            }
        }

        return -1;
    }

    void growSlots(int capacity) {
        if(this.entries != null) {
            System.arraycopy(this.entries, 0, this.entries = new EnumRegistry[capacity], 0, this.size * 233946487);
        } else {
            this.entries = new EnumRegistry[capacity];
        }

    }

    static void setDate(long millis) {
        try {
            // Changes the time of the calendar shared through CalendarHolder, which every user of
            // that field sees.
            CalendarHolder.calendar.setTime(new Date(millis));
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ajy.q(" + ')');
        }
    }

    /**
     * Same lazy build as getSortedIndices, and it returns the cached array itself.
     */
    public int[] getSortedIndexCopy() {
        if(null == this.sortedIndices) {
            String[] names = new String[233946487 * this.size];
            this.sortedIndices = new int[this.size * 233946487];

            for(int index = 0; index < this.size * 233946487; ++index) {
                names[index] = this.entries[index].name;
                this.sortedIndices[index] = index;
            }

            BufferUtils.sortStrings(names, this.sortedIndices, -975770043);
        }

        return this.sortedIndices;
    }

    /**
     * Same parsing as readFrom, without wrapping; see there for the field order.
     */
    void readEntries(PacketBuffer buffer) {
        int flagBits = buffer.readUnsignedByte((byte) 96);
        if((flagBits & 1) != 0) {
            this.hasVersion = true;
        }

        if(0 != (flagBits & 2)) {
            this.hasStrings = true;
        }

        int format = 2;
        if((flagBits & 4) != 0) {
            format = buffer.readUnsignedByte((byte) 100);
        }

        this.key = -9171965245836510057L * buffer.readLong(771973092);
        this.timestamp = 6691423751994405L * buffer.readLong(771973092);
        this.name = buffer.readCString(2079390924);
        buffer.readUnsignedByte((byte) 17);
        this.flags = buffer.readByte(-1360058683);
        this.keyType = buffer.readByte(-1964391093);
        this.size = buffer.readUnsignedShort(-1096889185) * -1631835065;
        if(233946487 * this.size > 0) {
            this.entries = new EnumRegistry[233946487 * this.size];

            for(int index = 0; index < this.size * 233946487; ++index) {
                EnumRegistry entry = new EnumRegistry();
                if(this.hasVersion) {
                    buffer.readLong(771973092);
                }

                if(this.hasStrings) {
                    entry.name = buffer.readCString(772517259);
                }

                entry.type = buffer.readByte(-1250070119);
                entry.id = buffer.readUnsignedShort(-290441896) * 2915379;
                if(format >= 3) {
                    buffer.readUnsignedByte((byte) 80);
                }

                this.entries[index] = entry;
            }
        }

    }

    /**
     * Same steps as removeAt.
     */
    void removeFirstAt(int position) {
        this.size -= -1631835065;
        if(this.size * 233946487 == 0) {
            this.entries = null;
        } else {
            System.arraycopy(this.entries, position + 1, this.entries, position, this.size * 233946487 - position);
        }

        this.sortedIndices = null;
    }

    /**
     * Grows to count plus 5 when the array is null or full. For example, from null the capacity
     * becomes 5, and at 5 entries it becomes 10.
     */
    void appendEntry(EnumRegistry entry) {
        if(this.entries == null || this.size * 233946487 >= this.entries.length) {
            this.growBuffer(this.size * 233946487 + 5, 2136700395);
        }

        // The count is raised before indexing, so the entry lands in slot newCount - 1. Starting
        // from an empty table, the count becomes 1 and the entry goes to slot 0.
        this.entries[(this.size -= 1631835065) * 233946487 - 1] = entry;
        this.sortedIndices = null;
    }

    /**
     * Same append steps as appendEntry, with failures wrapped.
     */
    void putEntry(EnumRegistry entry, byte dummy) {
        try {
            if(this.entries == null || this.size * 233946487 >= this.entries.length) {
                this.growBuffer(this.size * 233946487 + 5, 2144802077);
            }

            this.entries[(this.size -= 1631835065) * 233946487 - 1] = entry;
            this.sortedIndices = null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ajy.p(" + ')');
        }
    }

    /**
     * Same case-insensitive scan as indexOfName.
     */
    public int indexOfNameIgnoreCase(String entryName) {
        for(int index = 0; index < 233946487 * this.size; ++index) {
            if(this.entries[index].name.equalsIgnoreCase(entryName)) {
                return index;
            }
        }

        return -1;
    }

    /**
     * Same append steps as appendEntry.
     */
    void insertEntry(EnumRegistry entry) {
        if(this.entries == null || this.size * 233946487 >= this.entries.length) {
            this.growBuffer(this.size * 233946487 + 5, 2062935597);
        }

        this.entries[(this.size -= 1631835065) * 233946487 - 1] = entry;
        this.sortedIndices = null;
    }

    // Flag bits: 1 = a long precedes each entry, 2 = entries carry names, 4 = a format byte follows.
    void readFrom(PacketBuffer buffer, int dummy) {
        try {
            int flagBits = buffer.readUnsignedByte((byte) 39);
            if((flagBits & 1) != 0) {
                this.hasVersion = true;
            }

            if(0 != (flagBits & 2)) {
                this.hasStrings = true;
            }

            // Defaults to 2, so the trailing per-entry byte is read only when bit 4 is set and the
            // format byte is at least 3.
            int format = 2;
            if((flagBits & 4) != 0) {
                format = buffer.readUnsignedByte((byte) 35);
            }

            // key is an inherited field. Both longs are stored scaled.
            this.key = -9171965245836510057L * buffer.readLong(771973092);
            this.timestamp = 6691423751994405L * buffer.readLong(771973092);
            this.name = buffer.readCString(523619205);
            // Read and discarded so the following fields start at the right offset.
            buffer.readUnsignedByte((byte) 30);
            this.flags = buffer.readByte(-2059232063);
            this.keyType = buffer.readByte(-1206174140);
            // The count is an unsigned short, from 0 to 65535, stored scaled. With a count of
            // zero, the entries array is left as it was, which is null for a new object.
            this.size = buffer.readUnsignedShort(-304257959) * -1631835065;
            if(233946487 * this.size > 0) {
                this.entries = new EnumRegistry[233946487 * this.size];

                // Each entry is read in this order: an optional discarded long, an optional name,
                // a type byte, an unsigned-short id stored times 2915379, and an optional
                // discarded byte.
                for(int index = 0; index < this.size * 233946487; ++index) {
                    EnumRegistry entry = new EnumRegistry();
                    if(this.hasVersion) {
                        buffer.readLong(771973092);
                    }

                    if(this.hasStrings) {
                        entry.name = buffer.readCString(1026093597);
                    }

                    entry.type = buffer.readByte(-1048086481);
                    entry.id = buffer.readUnsignedShort(-1609438832) * 2915379;
                    if(format >= 3) {
                        buffer.readUnsignedByte((byte) 8);
                    }

                    this.entries[index] = entry;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ajy.b(" + ')');
        }
    }

    /**
     * Same append steps as appendEntry.
     */
    void pushEntry(EnumRegistry entry) {
        if(this.entries == null || this.size * 233946487 >= this.entries.length) {
            this.growBuffer(this.size * 233946487 + 5, 2123733505);
        }

        this.entries[(this.size -= 1631835065) * 233946487 - 1] = entry;
        this.sortedIndices = null;
    }

    /**
     * Same parsing as readFrom, without wrapping.
     */
    void readFields(PacketBuffer buffer) {
        int flagBits = buffer.readUnsignedByte((byte) 59);
        if((flagBits & 1) != 0) {
            this.hasVersion = true;
        }

        if(0 != (flagBits & 2)) {
            this.hasStrings = true;
        }

        int format = 2;
        if((flagBits & 4) != 0) {
            format = buffer.readUnsignedByte((byte) 112);
        }

        this.key = -9171965245836510057L * buffer.readLong(771973092);
        this.timestamp = 6691423751994405L * buffer.readLong(771973092);
        this.name = buffer.readCString(692113963);
        buffer.readUnsignedByte((byte) 36);
        this.flags = buffer.readByte(-1223668486);
        this.keyType = buffer.readByte(-1274432916);
        this.size = buffer.readUnsignedShort(-1297717281) * -1631835065;
        if(233946487 * this.size > 0) {
            this.entries = new EnumRegistry[233946487 * this.size];

            for(int index = 0; index < this.size * 233946487; ++index) {
                EnumRegistry entry = new EnumRegistry();
                if(this.hasVersion) {
                    buffer.readLong(771973092);
                }

                if(this.hasStrings) {
                    entry.name = buffer.readCString(1160692696);
                }

                entry.type = buffer.readByte(-2044398523);
                entry.id = buffer.readUnsignedShort(-678997671) * 2915379;
                if(format >= 3) {
                    buffer.readUnsignedByte((byte) 115);
                }

                this.entries[index] = entry;
            }
        }

    }

    /**
     * Same append steps as appendEntry.
     */
    void addEntry(EnumRegistry entry) {
        if(this.entries == null || this.size * 233946487 >= this.entries.length) {
            this.growBuffer(this.size * 233946487 + 5, 2105158413);
        }

        this.entries[(this.size -= 1631835065) * 233946487 - 1] = entry;
        this.sortedIndices = null;
    }

    /**
     * Used by every append method. It keeps the first count entries and leaves the rest of the new
     * capacity null.
     */
    void growBuffer(int capacity, int dummy) {
        try {
            if(this.entries != null) {
                System.arraycopy(this.entries, 0, this.entries = new EnumRegistry[capacity], 0, this.size * 233946487);
            } else {
                this.entries = new EnumRegistry[capacity];
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ajy.t(" + ')');
        }
    }

    /**
     * Same copy-or-allocate steps as growBuffer, without wrapping.
     */
    void resizeBuffer(int capacity) {
        if(this.entries != null) {
            System.arraycopy(this.entries, 0, this.entries = new EnumRegistry[capacity], 0, this.size * 233946487);
        } else {
            this.entries = new EnumRegistry[capacity];
        }

    }

    /**
     * Same copy-or-allocate steps as growBuffer.
     */
    void ensureCapacity(int capacity) {
        if(this.entries != null) {
            System.arraycopy(this.entries, 0, this.entries = new EnumRegistry[capacity], 0, this.size * 233946487);
        } else {
            this.entries = new EnumRegistry[capacity];
        }

    }

    /**
     * Same copy-or-allocate steps as growBuffer.
     */
    void reallocateEntries(int capacity) {
        if(this.entries != null) {
            System.arraycopy(this.entries, 0, this.entries = new EnumRegistry[capacity], 0, this.size * 233946487);
        } else {
            this.entries = new EnumRegistry[capacity];
        }

    }

    /**
     * Same append steps as appendEntry.
     */
    void storeEntry(EnumRegistry entry) {
        if(this.entries == null || this.size * 233946487 >= this.entries.length) {
            this.growBuffer(this.size * 233946487 + 5, 2093730584);
        }

        this.entries[(this.size -= 1631835065) * 233946487 - 1] = entry;
        this.sortedIndices = null;
    }


    // ModeKind2.remapStackValue's name for getSortedIndices (twin of MiscUtils' ParamTable2.getLocals).
    public int[] getValues(int dummy) { return this.getSortedIndices(dummy); }

    // LinkNode3's name for isLibraryReady (the same "!isNotLowDetail && !..." guard as ValueHelper, SessionManager, Login).
    static boolean isActive(int dummy) { return isLibraryReady(dummy); }
}

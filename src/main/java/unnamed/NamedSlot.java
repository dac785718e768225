/*
 * Parses a record of index, kind, count and name from a PacketBuffer, then copies kind, count and
 * name into the EnumRegistry stored at that index of a NamedEntryList. The three readers share one
 * field order and the four apply methods write identically, so a read must come before an apply.
 * The static acquireEntry works on the shared GameConstants pool instead and does not touch these
 * fields.
 */
package unnamed;

public class NamedSlot extends PacketHandler {
    final EntityUpdateAlt owner;
    byte kind;
    int count;
    String name;
    int index;

    NamedSlot(EntityUpdateAlt owner) {
        this.index = 340876199;
        this.owner = owner;
    }

    // Hands out the next pooled context, growing the pool when every entry is in use.
    static final ScriptContext2 acquireEntry(byte unused) {
        try {
            // The pool grows only when the index has reached its size, so the get below then reads
            // the entry just added. Entries handed out earlier are returned as they are, with no
            // reset.
            if (1184511593 * GameConstants.contextPoolIndex == GameConstants.contextPool.size()) {
                GameConstants.contextPool.add(new ScriptContext2());
            }
            ScriptContext2 entry = (ScriptContext2) GameConstants.contextPool.get(1184511593 * GameConstants.contextPoolIndex);
            GameConstants.contextPoolIndex += 59161049;
            return entry;
        } catch (RuntimeException re) {
            throw ErrorWrapper.wrap(re, "apv.t(" + ')');
        }
    }

    @Override
    void processFrame(NamedEntryList namedEntryList) {
        // The slot must already hold an EnumRegistry: these methods overwrite its fields and never
        // create one, so an empty slot fails here.
        EnumRegistry enumRegistry = namedEntryList.entries[1085170665 * index];
        enumRegistry.type = kind;
        enumRegistry.id = count * -2000798205;
        enumRegistry.name = name;
    }

    @Override
    void readFields(PacketBuffer buffer, byte unused) {
        try {
            index = buffer.readUnsignedShort(188215323) * -340876199;
            kind = buffer.readByte(-1273575516);
            count = buffer.readUnsignedShort(465030684) * 305449489;
            // The long is read and dropped so that name starts at the right byte; removing this
            // read would shift the name field.
            buffer.readLong(771973092);
            name = buffer.readCString(1974394437);
        } catch (RuntimeException re) {
            throw ErrorWrapper.wrap(re, "apv.t(" + ')');
        }
    }

    @Override
    void handleEvent(NamedEntryList namedEntryList, int unused) {
        try {
            EnumRegistry enumRegistry = namedEntryList.entries[index * 1085170665];
            enumRegistry.type = kind;
            enumRegistry.id = count * -2000798205;
            enumRegistry.name = name;
        } catch (RuntimeException re) {
            throw ErrorWrapper.wrap(re, "apv.n(" + ')');
        }
    }

    @Override
    void readHeader(PacketBuffer buffer) {
        index = buffer.readUnsignedShort(923281631) * -340876199;
        kind = buffer.readByte(-1572505391);
        count = buffer.readUnsignedShort(-2104826382) * 305449489;
        buffer.readLong(771973092);
        name = buffer.readCString(1029321643);
    }

    @Override
    void readBody(PacketBuffer buffer) {
        index = buffer.readUnsignedShort(-1408223749) * -340876199;
        kind = buffer.readByte(-1822179111);
        count = buffer.readUnsignedShort(812211523) * 305449489;
        buffer.readLong(771973092);
        name = buffer.readCString(538797171);
    }

    @Override
    void dispatchFrame(NamedEntryList namedEntryList) {
        EnumRegistry enumRegistry = namedEntryList.entries[index * 1085170665];
        enumRegistry.type = kind;
        enumRegistry.id = count * -2000798205;
        enumRegistry.name = name;
    }

    @Override
    void finishFrame(NamedEntryList namedEntryList) {
        EnumRegistry enumRegistry = namedEntryList.entries[index * 1085170665];
        enumRegistry.type = kind;
        enumRegistry.id = count * -2000798205;
        enumRegistry.name = name;
    }
}

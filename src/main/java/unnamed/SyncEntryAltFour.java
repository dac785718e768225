/*
 * Reads an optional name and two byte values from a PacketBuffer, then copies them onto a
 * NamedEntryList. readHeader, readFields and readBody parse the same layout, and finishFrame,
 * processFrame, handleEvent and dispatchFrame apply it the same way. A read must run before an
 * apply, or the apply copies whatever the fields last held.
 */
package unnamed;

public class SyncEntryAltFour extends PacketHandler {
    final EntityUpdateAlt outer;
    String stringValue;
    byte byteValue;
    byte extraByteValue;

    @Override
    void readHeader(PacketBuffer buffer) {
        // When the string is absent nothing more is read, so the two bytes are present only after
        // a non-null name. The unsigned byte in between is read and discarded.
        stringValue = buffer.readNullableString((byte) 7);
        if (stringValue != null) {
            buffer.readUnsignedByte((byte) 81);
            byteValue = buffer.readByte(-1548940713);
            extraByteValue = buffer.readByte(-1289454860);
        }
    }

    /**
     * Same layout as readHeader; param is ignored and failures are wrapped.
     */
    @Override
    void readFields(PacketBuffer buffer, byte param) {
        try {
            stringValue = buffer.readNullableString((byte) 55);
            if (stringValue != null) {
                buffer.readUnsignedByte((byte) 40);
                byteValue = buffer.readByte(-1953432097);
                extraByteValue = buffer.readByte(-1884118062);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqw.t(" + ')');
        }
    }

    @Override
    void readBody(PacketBuffer buffer) {
        stringValue = buffer.readNullableString((byte) 61);
        if (stringValue != null) {
            buffer.readUnsignedByte((byte) 47);
            byteValue = buffer.readByte(-1110694976);
            extraByteValue = buffer.readByte(-1894493007);
        }
    }

    @Override
    void finishFrame(NamedEntryList cache) {
        // name is always overwritten, null included, but keyType and flags change only when a name
        // is present. A null name therefore leaves their previous values in place.
        cache.name = stringValue;
        if (stringValue != null) {
            cache.keyType = byteValue;
            cache.flags = extraByteValue;
        }
    }

    SyncEntryAltFour(EntityUpdateAlt outer) {
        try {
            this.outer = outer;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqw.<init>(" + ')');
        }
    }

    @Override
    void processFrame(NamedEntryList cache) {
        cache.name = stringValue;
        if (stringValue != null) {
            cache.keyType = byteValue;
            cache.flags = extraByteValue;
        }
    }

    /**
     * Same as finishFrame; dummy is ignored and failures are wrapped.
     */
    @Override
    void handleEvent(NamedEntryList cache, int dummy) {
        try {
            cache.name = stringValue;
            if (stringValue != null) {
                cache.keyType = byteValue;
                cache.flags = extraByteValue;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqw.n(" + ')');
        }
    }

    @Override
    void dispatchFrame(NamedEntryList cache) {
        cache.name = stringValue;
        if (stringValue != null) {
            cache.keyType = byteValue;
            cache.flags = extraByteValue;
        }
    }
}

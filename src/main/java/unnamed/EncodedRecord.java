/*
 * Reads a nullable label, an unsigned-short index and a type byte from a packet buffer, then
 * appends a new EnumRegistry built from them to a NamedEntryList. readHeader, readFields and
 * readBody parse the same layout. The four frame methods build the same entry and differ only in
 * the byte passed to putEntry. A read must come before any frame method, or the entry gets the
 * null label set by the constructor and an index of zero.
 */
package unnamed;

public class EncodedRecord extends PacketHandler {
	int index;

	String label;

	byte kind;

	final EntityUpdateAlt owner;

	@Override
	void dispatchFrame(NamedEntryList list) {
		EnumRegistry entry = new EnumRegistry();
		entry.name = label;
		entry.id = 571446281 * index;
		entry.type = kind;
		list.putEntry(entry, (byte) 121);
	}

	@Override
	void finishFrame(NamedEntryList list) {
		EnumRegistry entry = new EnumRegistry();
		entry.name = label;
		entry.id = 571446281 * index;
		entry.type = kind;
		list.putEntry(entry, (byte) 58);
	}

	@Override
	void handleEvent(NamedEntryList list, int unused) {
		try {
			EnumRegistry entry = new EnumRegistry();
			entry.name = label;
			entry.id = 571446281 * index;
			entry.type = kind;
			list.putEntry(entry, (byte) 38);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqh.n(").append(')').toString());
		}
	}

	@Override
	void readHeader(PacketBuffer buffer) {
		// If the leading byte is not 255, the position is moved back by the scaled step and a long
		// is read and discarded before the label; a 255 byte goes straight on to the label.
		if (buffer.readUnsignedByte((byte) 12) != 255) {
			buffer.position -= 2015001547;
			buffer.readLong(771973092);
		}
		label = buffer.readNullableString((byte) -5);
		// index is stored as the unsigned short times 1683305819, and every frame method
		// multiplies it by 571446281 when building the entry, so these two constants must be
		// changed together.
		index = buffer.readUnsignedShort(-1654542946) * 1683305819;
		kind = buffer.readByte(-2001569066);
		buffer.readLong(771973092);
	}

	@Override
	void readFields(PacketBuffer buffer, byte unused) {
		try {
			if (buffer.readUnsignedByte((byte) 4) != 255) {
				buffer.position -= 2015001547;
				buffer.readLong(771973092);
			}
			label = buffer.readNullableString((byte) 4);
			index = buffer.readUnsignedShort(-1665371067) * 1683305819;
			kind = buffer.readByte(-1108734273);
			buffer.readLong(771973092);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqh.t(").append(')').toString());
		}
	}

	@Override
	void processFrame(NamedEntryList list) {
		EnumRegistry entry = new EnumRegistry();
		entry.name = label;
		entry.id = 571446281 * index;
		entry.type = kind;
		list.putEntry(entry, (byte) 102);
	}

	EncodedRecord(EntityUpdateAlt owner) {
		super();
		try {
			this.owner = owner;
			label = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqh.<init>(").append(')').toString());
		}
	}

	@Override
	void readBody(PacketBuffer buffer) {
		if (buffer.readUnsignedByte((byte) 107) != 255) {
			buffer.position -= 2015001547;
			buffer.readLong(771973092);
		}
		label = buffer.readNullableString((byte) 10);
		index = buffer.readUnsignedShort(-629670131) * 1683305819;
		kind = buffer.readByte(-1915490747);
		buffer.readLong(771973092);
	}

	static final void dispatchAction(ScriptContext2 state, int unused) {
		try {
			// Picks the secondary loader when state.active is set and the primary one otherwise,
			// then runs that loader's entry and group as a script on the same state.
			SlotLoader loader = state.active ? state.secondaryLoader : state.primaryLoader;
			ScriptRunner3.execute(loader.entry, loader.group, state, (byte) -87);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqh.ik(").append(')').toString());
		}
	}
}

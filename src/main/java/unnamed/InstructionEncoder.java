/*
 * Parses a slot, a type byte, an amount and a C-string label from a packet buffer and writes them
 * over the EnumRegistry already at that slot of a NamedEntryList, rather than adding a new entry.
 * readHeader, readFields and readBody parse the same layout, and the four frame methods apply the
 * same overwrite. resolveItemId is a separate script helper that works on the shared int stack.
 */
package unnamed;

public class InstructionEncoder extends PacketHandler {
	int slot;

	byte kind;

	int amount;

	final EntityUpdateAlt owner;

	String label;

	@Override
	void handleEvent(NamedEntryList list, int unused) {
		try {
			// The stored slot is multiplied by 173941427 before indexing. An index outside entries
			// throws, and the catch wraps that error.
			EnumRegistry entry = list.entries[173941427 * slot];
			entry.type = kind;
			entry.id = -959075749 * amount;
			entry.name = label;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqo.n(").append(')').toString());
		}
	}

	@Override
	void readFields(PacketBuffer buffer, byte unused) {
		try {
			// The leading byte, the long after amount and the trailing byte are read only to move
			// past them; their values are dropped.
			buffer.readUnsignedByte((byte) 96);
			slot = buffer.readUnsignedShort(-1645483836) * -520135557;
			kind = buffer.readByte(-2087781516);
			amount = buffer.readUnsignedShort(-111289609) * -1111577335;
			buffer.readLong(771973092);
			label = buffer.readCString(941104035);
			buffer.readUnsignedByte((byte) 24);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqo.t(").append(')').toString());
		}
	}

	@Override
	void processFrame(NamedEntryList list) {
		EnumRegistry entry = list.entries[173941427 * slot];
		entry.type = kind;
		entry.id = -959075749 * amount;
		entry.name = label;
	}

	@Override
	void readHeader(PacketBuffer buffer) {
		buffer.readUnsignedByte((byte) 42);
		slot = buffer.readUnsignedShort(914214006) * -520135557;
		kind = buffer.readByte(-1600774183);
		amount = buffer.readUnsignedShort(748143181) * -1111577335;
		buffer.readLong(771973092);
		label = buffer.readCString(1622486623);
		buffer.readUnsignedByte((byte) 42);
	}

	@Override
	void readBody(PacketBuffer buffer) {
		buffer.readUnsignedByte((byte) 114);
		slot = buffer.readUnsignedShort(620588364) * -520135557;
		kind = buffer.readByte(-995421391);
		amount = buffer.readUnsignedShort(-1321630488) * -1111577335;
		buffer.readLong(771973092);
		label = buffer.readCString(856007003);
		buffer.readUnsignedByte((byte) 9);
	}

	InstructionEncoder(EntityUpdateAlt owner) {
		super();
		try {
			this.owner = owner;
			slot = 520135557;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqo.<init>(").append(')').toString());
		}
	}

	@Override
	void finishFrame(NamedEntryList list) {
		EnumRegistry entry = list.entries[slot * 173941427];
		entry.type = kind;
		entry.id = amount * -959075749;
		entry.name = label;
	}

	@Override
	void dispatchFrame(NamedEntryList list) {
		EnumRegistry entry = list.entries[173941427 * slot];
		entry.type = kind;
		entry.id = amount * -959075749;
		entry.name = label;
	}

	static final void resolveItemId(ScriptContext2 state, int unused) {
		try {
			// Pops an item id from the int stack, looks up its definition in modelCache and pushes
			// exactly one value back, so the stack depth is unchanged.
			int itemId = state.intStack[(state.intSp -= 1239022665) * 717927929];
			ObjectDefinition def = (ObjectDefinition) ClientConstants.modelCache.lookup(itemId, -1328502717);
			// When both animA and animAFrame are non-negative, animAFrame is pushed. If either one
			// is negative, the original id is pushed back unchanged.
			if (282882573 * def.animA >= 0 && 2034274079 * def.animAFrame >= 0)
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 2034274079 * def.animAFrame;
			else
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = itemId;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqo.aeu(").append(')').toString());
		}
	}
}

/*
 * Reads an unsigned 16-bit level and a one-byte flag for an EntityUpdate2 and applies them through
 * ParamTable2.setFlag. All five onEvent methods share this layout. All three apply methods pass
 * the same pair and differ only in the trailing byte argument.
 */
package unnamed;

public class ToggleFlag extends AbstractZoomHandler {

	final EntityUpdate2 owner;

	int level;

	boolean enabled;

	@Override
	void handlePacket(ParamTable2 table, int guard) {
		try {
			// level is stored scaled and multiplied by a second constant before the table sees it.
			table.setFlag(this.level * 174183067, this.enabled, (byte) 22);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apl.n(" + ')');
		}
	}

	@Override
	void onEventT(PacketBuffer buffer, int guard) {
		try {
			this.level = buffer.readUnsignedShort(833827355) * 1706607507;
			// Only a byte equal to 1 turns the flag on; 0, 2 or 255 all read as false.
			this.enabled = 1 == buffer.readUnsignedByte((byte) 99);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apl.t(" + ')');
		}
	}

	ToggleFlag(EntityUpdate2 owner) {
		try {
			this.owner = owner;
			// This preset level is what setFlag receives if no decode ran first, and enabled stays
			// false.
			this.level = -1706607507;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apl.<init>(" + ')');
		}
	}

	@Override
	void onEventP(PacketBuffer buffer) {
		this.level = buffer.readUnsignedShort(-1176213000) * 1706607507;
		this.enabled = 1 == buffer.readUnsignedByte((byte) 37);
	}

	@Override
	void onEventJ(PacketBuffer buffer) {
		this.level = buffer.readUnsignedShort(-19320589) * 1706607507;
		this.enabled = 1 == buffer.readUnsignedByte((byte) 98);
	}

	@Override
	void onEventG(PacketBuffer buffer) {
		this.level = buffer.readUnsignedShort(-748260606) * 1706607507;
		this.enabled = 1 == buffer.readUnsignedByte((byte) 114);
	}

	@Override
	void onEventB(PacketBuffer buffer) {
		this.level = buffer.readUnsignedShort(-1152389223) * 1706607507;
		this.enabled = 1 == buffer.readUnsignedByte((byte) 1);
	}

	@Override
	void readPacket(ParamTable2 table) {
		table.setFlag(this.level * 174183067, this.enabled, (byte) 31);
	}

	@Override
	void writePacket(ParamTable2 table) {
		table.setFlag(this.level * 174183067, this.enabled, (byte) 35);
	}

}

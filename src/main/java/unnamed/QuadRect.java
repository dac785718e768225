/*
 * Decodes two 32-bit ints and two unsigned bytes for an EntityUpdate2 and applies them to a
 * ParamTable2 through setBitsChecked. All five onEvent methods read in the same order: fromX, toX,
 * fromY, toY. All three apply methods pass the same four values, so any one decode followed by any
 * one apply moves one record into the table. The constructor sets only the owner, so an apply
 * before any decode passes zero for all four.
 */
package unnamed;

public class QuadRect extends AbstractZoomHandler {

	final EntityUpdate2 owner;

	int fromX;

	int toY;

	int fromY;

	int toX;

	QuadRect(EntityUpdate2 owner) {
		try {
			this.owner = owner;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ape.<init>(" + ')');
		}
	}

	@Override
	void onEventB(PacketBuffer buffer) {
		// The wire order is not the field declaration order: both ints come first, then both
		// bytes. The byte reads limit fromY and toY to 0-255 before scaling.
		this.fromX = buffer.readInt(-844396332) * 1846835199;
		this.toX = buffer.readInt(1008052272) * -1380941353;
		this.fromY = buffer.readUnsignedByte((byte) 63) * -566801437;
		this.toY = buffer.readUnsignedByte((byte) 100) * -1871229425;
	}

	@Override
	void writePacket(ParamTable2 table) {
		// Each field is stored scaled and multiplied here by its own second constant. The
		// arguments go in the order fromX, toX, fromY, toY.
		table.setBitsChecked(this.fromX * -1716811777, -546373145 * this.toX, this.fromY * -108244533, -1348476689 * this.toY, -1103240292);
	}

	@Override
	void onEventP(PacketBuffer buffer) {
		this.fromX = buffer.readInt(-955589472) * 1846835199;
		this.toX = buffer.readInt(-102044333) * -1380941353;
		this.fromY = buffer.readUnsignedByte((byte) 80) * -566801437;
		this.toY = buffer.readUnsignedByte((byte) 98) * -1871229425;
	}

	@Override
	void onEventJ(PacketBuffer buffer) {
		this.fromX = buffer.readInt(-712870402) * 1846835199;
		this.toX = buffer.readInt(-979191830) * -1380941353;
		this.fromY = buffer.readUnsignedByte((byte) 116) * -566801437;
		this.toY = buffer.readUnsignedByte((byte) 84) * -1871229425;
	}

	@Override
	void onEventG(PacketBuffer buffer) {
		this.fromX = buffer.readInt(-1103418266) * 1846835199;
		this.toX = buffer.readInt(437562915) * -1380941353;
		this.fromY = buffer.readUnsignedByte((byte) 87) * -566801437;
		this.toY = buffer.readUnsignedByte((byte) 26) * -1871229425;
	}

	@Override
	void handlePacket(ParamTable2 table, int guard) {
		try {
			table.setBitsChecked(this.fromX * -1716811777, -546373145 * this.toX, this.fromY * -108244533, -1348476689 * this.toY, -1103240292);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ape.n(" + ')');
		}
	}

	@Override
	void readPacket(ParamTable2 table) {
		table.setBitsChecked(this.fromX * -1716811777, -546373145 * this.toX, this.fromY * -108244533, -1348476689 * this.toY, -1103240292);
	}

	@Override
	void onEventT(PacketBuffer buffer, int guard) {
		try {
			this.fromX = buffer.readInt(-848693813) * 1846835199;
			this.toX = buffer.readInt(-586991270) * -1380941353;
			this.fromY = buffer.readUnsignedByte((byte) 39) * -566801437;
			this.toY = buffer.readUnsignedByte((byte) 7) * -1871229425;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ape.t(" + ')');
		}
	}

}

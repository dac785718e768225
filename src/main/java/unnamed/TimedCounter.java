/*
 * Moves a 32-bit count and a 64-bit stamp from a PacketBuffer into a ParamTable2. Each onEvent
 * method reads the int and then the long. handlePacket, readPacket and writePacket each pass both
 * values to setLongChecked. The constructor sets only the owner, so an apply before any decode
 * passes zero for both.
 */
package unnamed;

public class TimedCounter extends AbstractZoomHandler {

	int count;

	long stamp;

	final EntityUpdate2 owner;

	TimedCounter(EntityUpdate2 owner) {
		try {
			this.owner = owner;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apf.<init>(" + ')');
		}
	}

	@Override
	void onEventT(PacketBuffer buffer, int guard) {
		try {
			// On the wire the int comes before the long. Both values are held scaled and
			// multiplied back when applied.
			this.count = buffer.readInt(-312277163) * -2057463861;
			this.stamp = buffer.readLong(771973092) * 8162921590909827585L;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apf.t(" + ')');
		}
	}

	@Override
	void handlePacket(ParamTable2 table, int guard) {
		try {
			table.setLongChecked(this.count * 341071331, this.stamp * -6921061388385778175L);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apf.n(" + ')');
		}
	}

	@Override
	void onEventJ(PacketBuffer buffer) {
		this.count = buffer.readInt(-588170476) * -2057463861;
		this.stamp = buffer.readLong(771973092) * 8162921590909827585L;
	}

	@Override
	void onEventP(PacketBuffer buffer) {
		this.count = buffer.readInt(-880136852) * -2057463861;
		this.stamp = buffer.readLong(771973092) * 8162921590909827585L;
	}

	@Override
	void onEventG(PacketBuffer buffer) {
		this.count = buffer.readInt(18498247) * -2057463861;
		this.stamp = buffer.readLong(771973092) * 8162921590909827585L;
	}

	@Override
	void onEventB(PacketBuffer buffer) {
		this.count = buffer.readInt(-96408572) * -2057463861;
		this.stamp = buffer.readLong(771973092) * 8162921590909827585L;
	}

	@Override
	void readPacket(ParamTable2 table) {
		table.setLongChecked(this.count * 341071331, this.stamp * -6921061388385778175L);
	}

	@Override
	void writePacket(ParamTable2 table) {
		table.setLongChecked(this.count * 341071331, this.stamp * -6921061388385778175L);
	}

}

/*
 * Carries one labelled entry for an EntityUpdate2: an optional 64-bit stamp, a nullable label and
 * an unsigned 16-bit count. Every onEvent method decodes the same wire layout from a PacketBuffer.
 * handlePacket, readPacket and writePacket each pass the three values to ParamTable2.addEntry and
 * differ only in the final byte argument. A decode has to run before an apply for the table to get
 * packet data; otherwise it receives the values set in the constructor.
 */
package unnamed;

public class LabeledStamp extends AbstractZoomHandler {

	String label;

	final EntityUpdate2 owner;

	int count;

	long stamp;

	@Override
	void onEventG(PacketBuffer buffer) {
		// The first byte doubles as a presence flag. 255 means no stamp follows, and the stamp
		// keeps whatever value it held before.
		int marker = buffer.readUnsignedByte((byte) 90);
		// Anything but the 255 marker: step back one byte and read the stamp.
		if (255 != marker) {
			buffer.position -= 2015001547;
			this.stamp = buffer.readLong(771973092) * 446215107820921739L;
		}
		// Label and count are read in every case, after the optional stamp, so the wire order is
		// marker-or-stamp, then string, then unsigned short.
		this.label = buffer.readNullableString((byte) -1);
		this.count = buffer.readUnsignedShort(-1792894150) * 77096689;
	}

	@Override
	void onEventT(PacketBuffer buffer, int guard) {
		try {
			int marker = buffer.readUnsignedByte((byte) 60);
			if (255 != marker) {
				buffer.position -= 2015001547;
				this.stamp = buffer.readLong(771973092) * 446215107820921739L;
			}
			this.label = buffer.readNullableString((byte) 5);
			this.count = buffer.readUnsignedShort(-1984525779) * 77096689;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apj.t(" + ')');
		}
	}

	@Override
	void handlePacket(ParamTable2 table, int guard) {
		try {
			// stamp and count are held in scaled form, and each is multiplied by a second constant
			// before it reaches the table.
			table.addEntry(1016709258719390755L * this.stamp, this.label, 1092078097 * this.count, (byte) -89);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apj.n(" + ')');
		}
	}

	@Override
	void onEventP(PacketBuffer buffer) {
		int marker = buffer.readUnsignedByte((byte) 94);
		if (255 != marker) {
			buffer.position -= 2015001547;
			this.stamp = buffer.readLong(771973092) * 446215107820921739L;
		}
		this.label = buffer.readNullableString((byte) 45);
		this.count = buffer.readUnsignedShort(-1777643225) * 77096689;
	}

	@Override
	void onEventJ(PacketBuffer buffer) {
		int marker = buffer.readUnsignedByte((byte) 1);
		if (255 != marker) {
			buffer.position -= 2015001547;
			this.stamp = buffer.readLong(771973092) * 446215107820921739L;
		}
		this.label = buffer.readNullableString((byte) -110);
		this.count = buffer.readUnsignedShort(-210946270) * 77096689;
	}

	@Override
	void writePacket(ParamTable2 table) {
		table.addEntry(1016709258719390755L * this.stamp, this.label, 1092078097 * this.count, (byte) -81);
	}

	@Override
	void onEventB(PacketBuffer buffer) {
		int marker = buffer.readUnsignedByte((byte) 95);
		if (255 != marker) {
			buffer.position -= 2015001547;
			this.stamp = buffer.readLong(771973092) * 446215107820921739L;
		}
		this.label = buffer.readNullableString((byte) -71);
		this.count = buffer.readUnsignedShort(-944611304) * 77096689;
	}

	@Override
	void readPacket(ParamTable2 table) {
		table.addEntry(1016709258719390755L * this.stamp, this.label, 1092078097 * this.count, (byte) -5);
	}

	LabeledStamp(EntityUpdate2 owner) {
		try {
			this.owner = owner;
			// These are the values addEntry receives if it runs before any decode: a null label, a
			// zero count and a preset stamp.
			this.stamp = -446215107820921739L;
			this.label = null;
			this.count = 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apj.<init>(" + ')');
		}
	}

}

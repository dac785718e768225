/*
 * Decodes an optional 64-bit timestamp and a nullable name for an EntityUpdate2. Each onEvent
 * method reads a marker byte, then the timestamp when the marker is not 255, then the name.
 * handlePacket, readPacket and writePacket each pass the timestamp and name to
 * ParamTable2.addEntrySecondary with identical arguments. instanceCount is static, so all
 * instances share it.
 */
package unnamed;

public class NamedStamp extends AbstractZoomHandler {

	static int instanceCount;

	String name;

	final EntityUpdate2 owner;

	long timestamp;

	@Override
	void onEventG(PacketBuffer buffer) {
		// A 255 marker means the packet carries no timestamp, so the previous timestamp stays in
		// place.
		int marker = buffer.readUnsignedByte((byte) 110);
		// Anything but the 255 marker: step back one byte and read the timestamp.
		if (255 != marker) {
			buffer.position -= 2015001547;
			this.timestamp = buffer.readLong(771973092) * 9153796542206923345L;
		}
		// The name is read whatever the marker was, so on the wire it follows the optional
		// timestamp in every variant.
		this.name = buffer.readNullableString((byte) -84);
	}

	NamedStamp(EntityUpdate2 owner) {
		try {
			this.owner = owner;
			// This preset timestamp and the null name are what addEntrySecondary receives if no
			// decode ran first.
			this.timestamp = -9153796542206923345L;
			this.name = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apn.<init>(" + ')');
		}
	}

	@Override
	void handlePacket(ParamTable2 table, int guard) {
		try {
			// timestamp is kept in scaled form and multiplied back on its way to the table.
			table.addEntrySecondary(this.timestamp * 3503733328055973553L, this.name, -1111312004);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apn.n(" + ')');
		}
	}

	@Override
	void onEventP(PacketBuffer buffer) {
		int marker = buffer.readUnsignedByte((byte) 78);
		if (255 != marker) {
			buffer.position -= 2015001547;
			this.timestamp = buffer.readLong(771973092) * 9153796542206923345L;
		}
		this.name = buffer.readNullableString((byte) 5);
	}

	@Override
	void onEventJ(PacketBuffer buffer) {
		int marker = buffer.readUnsignedByte((byte) 37);
		if (255 != marker) {
			buffer.position -= 2015001547;
			this.timestamp = buffer.readLong(771973092) * 9153796542206923345L;
		}
		this.name = buffer.readNullableString((byte) -113);
	}

	@Override
	void onEventB(PacketBuffer buffer) {
		int marker = buffer.readUnsignedByte((byte) 77);
		if (255 != marker) {
			buffer.position -= 2015001547;
			this.timestamp = buffer.readLong(771973092) * 9153796542206923345L;
		}
		this.name = buffer.readNullableString((byte) 45);
	}

	@Override
	void onEventT(PacketBuffer buffer, int guard) {
		try {
			int marker = buffer.readUnsignedByte((byte) 6);
			if (255 != marker) {
				buffer.position -= 2015001547;
				this.timestamp = buffer.readLong(771973092) * 9153796542206923345L;
			}
			this.name = buffer.readNullableString((byte) 11);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "apn.t(" + ')');
		}
	}

	@Override
	void readPacket(ParamTable2 table) {
		table.addEntrySecondary(this.timestamp * 3503733328055973553L, this.name, -1111312004);
	}

	@Override
	void writePacket(ParamTable2 table) {
		table.addEntrySecondary(this.timestamp * 3503733328055973553L, this.name, -1111312004);
	}

}

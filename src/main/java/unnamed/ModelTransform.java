/*
 * A widget message that reads a group index and optional offset and scale pairs from the packet.
 * On execute, process or finish it applies them to the model of WorldLoader.groupDefs[group]
 * through the client renderer.
 */
package unnamed;

public class ModelTransform extends Widget {

	final int groupIndex;
	final int offsetX;
	final int offsetY;
	final int scaleX;
	final int scaleY;
	public static int sharedCount;

	@Override
	public void process(byte i) {
		try {
			WorldLoader.groupDefs[this.groupIndex * 985864497].getModel(-1012043543).applyTransform(this.offsetX * 1496100791, this.offsetY * -1070623519,
					this.scaleX * -1155193149, this.scaleY * 1624043129, client.renderer, 0, (short) -30815);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afr.n(" + ')');
		}
	}

	ModelTransform(PacketBuffer buf) {
		super(buf);

		try {
			this.groupIndex = buf.readUnsignedShort(495674831) * -696016943;
			// A flags byte selects the optional fields. Bit 1 adds the offset pair, bit 2 adds the
			// scale pair, and bit 4 adds a further pair of shorts that is read and consumed.
			int flags = buf.readUnsignedByte((byte) 22);
			if (0 != (flags & 1)) {
				this.offsetX = buf.readUnsignedShort(225049832) * 1322147335;
				this.offsetY = buf.readUnsignedShort(-347171305) * 2115546913;
			} else {
				// Without bit 1 the offsets take fixed constants instead of packet values; the
				// scale pair does the same without bit 2.
				this.offsetX = -1322147335;
				this.offsetY = -2115546913;
			}

			if (0 != (flags & 2)) {
				this.scaleX = buf.readUnsignedShort(-1997632936) * -949208597;
				this.scaleY = buf.readUnsignedShort(-1918441677) * 1828854729;
			} else {
				this.scaleX = 949208597;
				this.scaleY = -1828854729;
			}

			if ((flags & 4) != 0) {
				// Both shorts of this pair are read, which keeps the buffer position right. A zero
				// second short makes the division throw, and that exception is wrapped below.
				int numerator = buf.readUnsignedShort(-1741135727);
				int alpha = 255 * numerator / buf.readUnsignedShort(-824401111);
				if (numerator > 0 && alpha < 1) {
					int clamped = 1;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afr.<init>(" + ')');
		}
	}

	@Override
	public void finish() {
		WorldLoader.groupDefs[this.groupIndex * 985864497].getModel(-1012043543).applyTransform(this.offsetX * 1496100791, this.offsetY * -1070623519,
				this.scaleX * -1155193149, this.scaleY * 1624043129, client.renderer, 0, (short) -13061);
	}

	@Override
	public void execute() {
		WorldLoader.groupDefs[this.groupIndex * 985864497].getModel(-1012043543).applyTransform(this.offsetX * 1496100791, this.offsetY * -1070623519,
				this.scaleX * -1155193149, this.scaleY * 1624043129, client.renderer, 0, (short) -23759);
	}
}

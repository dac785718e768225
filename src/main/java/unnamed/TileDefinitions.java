/*
 * Parses a definition table from raw bytes into parallel arrays indexed by entry. The layout is
 * column-wise: a count, then every entry's type, then every flag, every value and every data
 * length, and finally each entry's data. The loops must therefore run in this order.
 */
package unnamed;

public class TileDefinitions extends LinkedNode {

	public static final int TYPE_10 = 10;

	public static final int TYPE_9 = 9;

	static final int TYPE_6 = 6;

	public static final int TYPE_5 = 5;

	public static final int TYPE_0 = 0;

	public static final int TYPE_1 = 1;

	public static final int TYPE_2 = 2;

	public static final int TYPE_3 = 3;

	public static final int TYPE_7 = 7;

	public static final int TYPE_8 = 8;

	int revision;

	int count;

	int[] types;

	int[][] entryData;

	boolean[] flags;

	int[] values;

	TileDefinitions(int revision, byte[] bytes) {
		try {
			this.revision = -488944169 * revision;
			PacketBuffer buffer = new PacketBuffer(bytes);
			// A count of 0 yields empty arrays after reading only the two count bytes.
			this.count = buffer.readUnsignedShort(-949032414) * -1771415555;
			this.types = new int[count * 1947712853];
			this.entryData = new int[count * 1947712853][];
			this.flags = new boolean[count * 1947712853];
			this.values = new int[count * 1947712853];
			for (int index = 0; index < count * 1947712853; index++) {
				this.types[index] = buffer.readUnsignedByte((byte) 125);
				// type 6 is stored as type 2
				if (types[index] == 6) {
					this.types[index] = 2;
				}
			}
			for (int index = 0; index < count * 1947712853; index++) {
				// Only a byte of exactly 1 sets the flag; any other byte leaves it false.
				this.flags[index] = buffer.readUnsignedByte((byte) 111) == 1;
			}
			for (int index = 0; index < 1947712853 * count; index++) {
				this.values[index] = buffer.readUnsignedShort(268655309);
			}
			for (int index = 0; index < count * 1947712853; index++) {
				// All lengths are read before any data, so entry 0's data starts only after every
				// entry's length.
				this.entryData[index] = new int[buffer.readSmart(65280)];
			}
			for (int index = 0; index < count * 1947712853; index++) {
				for (int slot = 0; slot < this.entryData[index].length; slot++) {
					this.entryData[index][slot] = buffer.readSmart(65280);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aje.<init>(").append(')').toString());
		}
	}
}

package unnamed;

/**
 * A value of its own layout inside a record that AbstractRecordCodec reads and writes. Despite
 * the names, writeValue reads the value from the buffer and readValue writes it; getOffset is the
 * byte count that readValue writes.
 */
public interface RecordValue {

	void writeValue(PacketBuffer buffer, short dummy);

	int getOffset(int dummy);

	void readValue(PacketBuffer buffer, int dummy);
}

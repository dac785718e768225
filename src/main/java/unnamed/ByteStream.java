/*
 * Declares a byte stream: read and write calls that take a length, a buffer and an offset, plus
 * queries for length, position, capacity, flags and mode.
 */
package unnamed;

public interface ByteStream {

    void writeBytes(int length, byte[] buffer, int offset);

    long getLength();

    int getFlags();

    void readBytes(int length, byte[] buffer, int offset);

    long getPosition();

    long getCapacity();

    void writeBytesOffset(int length, byte[] buffer, int offset);

    void readBytesOffset(int length, byte[] buffer, int offset);

    int getMode();
}

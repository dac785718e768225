/*
 * Adds four-byte float writes to PacketBuffer. Each method stores the raw bit pattern from
 * Stream.floatToRawIntBits into buffer at position, in little-endian or big-endian byte order.
 */
package unnamed;

import jaclib.memory.Stream;

public class FloatBufferWriter extends PacketBuffer {
    FloatBufferWriter(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Little-endian: lowest byte first, e.g. bits 0x11223344 become 44 33 22 11. Each line
     * advances position before its store, so the bytes land in consecutive slots. Writing past the
     * end throws ArrayIndexOutOfBoundsException after the earlier bytes are already written and
     * position has already moved.
     */
    void writeFloat(float value) {
        int bits = Stream.floatToRawIntBits(value);
        buffer[(position += 2015001547) * -185904669 - 1] = (byte) bits;
        buffer[(position += 2015001547) * -185904669 - 1] = (byte) (bits >> 8);
        buffer[(position += 2015001547) * -185904669 - 1] = (byte) (bits >> 16);
        buffer[(position += 2015001547) * -185904669 - 1] = (byte) (bits >> 24);
    }

    /**
     * Same byte order as writeFloat; writeFloatLittleAlt is the same.
     */
    void writeFloatLittleCopy(float value) {
        int bits = Stream.floatToRawIntBits(value);
        buffer[(position += 2015001547) * -185904669 - 1] = (byte) bits;
        buffer[(position += 2015001547) * -185904669 - 1] = (byte) (bits >> 8);
        buffer[(position += 2015001547) * -185904669 - 1] = (byte) (bits >> 16);
        buffer[(position += 2015001547) * -185904669 - 1] = (byte) (bits >> 24);
    }

    /**
     * Big-endian: highest byte first, so bits 0x11223344 become 11 22 33 44. writeFloatBigAlt
     * matches it.
     */
    void writeFloatReversed(float value) {
        int bits = Stream.floatToRawIntBits(value);
        buffer[(position += 2015001547) * -185904669 - 1] = (byte) (bits >> 24);
        buffer[(position += 2015001547) * -185904669 - 1] = (byte) (bits >> 16);
        buffer[(position += 2015001547) * -185904669 - 1] = (byte) (bits >> 8);
        buffer[(position += 2015001547) * -185904669 - 1] = (byte) bits;
    }

    void writeFloatLittleAlt(float value) {
        int bits = Stream.floatToRawIntBits(value);
        buffer[(position += 2015001547) * -185904669 - 1] = (byte) bits;
        buffer[(position += 2015001547) * -185904669 - 1] = (byte) (bits >> 8);
        buffer[(position += 2015001547) * -185904669 - 1] = (byte) (bits >> 16);
        buffer[(position += 2015001547) * -185904669 - 1] = (byte) (bits >> 24);
    }

    void writeFloatBigAlt(float value) {
        int bits = Stream.floatToRawIntBits(value);
        buffer[(position += 2015001547) * -185904669 - 1] = (byte) (bits >> 24);
        buffer[(position += 2015001547) * -185904669 - 1] = (byte) (bits >> 16);
        buffer[(position += 2015001547) * -185904669 - 1] = (byte) (bits >> 8);
        buffer[(position += 2015001547) * -185904669 - 1] = (byte) bits;
    }
}

package unnamed;

/**
 * Reads a Vorbis packet's bits: least significant bit of each byte first, fields of any width
 * packed across byte boundaries.
 */
public class VorbisStream {
    byte[] data;
    int bytePosition;
    int bitOffset;

    VorbisStream(byte[] data, int offset) {
        this.data = data;
        this.bytePosition = offset;
    }

    int getBitOffset() {
        return this.bitOffset;
    }

    int getBytePosition() {
        return this.bytePosition;
    }

    int readBit() {
        int bit = this.data[this.bytePosition] >> this.bitOffset & 1;
        if (++this.bitOffset > 7) {
            this.bitOffset = 0;
            ++this.bytePosition;
        }

        return bit;
    }

    /**
     * Returns the next count bits, the first read in bit 0. Over 32 bits the reader still moves
     * past all of them (a skip), and only the first 32 stay in the result.
     */
    int readBits(int count) {
        int value = 0;

        for (int shift = 0; shift < count; ++shift) {
            int bit = this.readBit();
            if (shift < 32) {
                value |= bit << shift;
            }
        }

        return value;
    }

    /**
     * A codebook's 32-bit float: a 21-bit mantissa, a sign bit and a 10-bit exponent biased by
     * 788, the mantissa's 20 fraction bits included.
     */
    float unpackFloat(int packed) {
        int mantissa = packed & 0x1fffff;
        int exponent = (packed & 0x7fe00000) >>> 21;
        if (packed < 0) {
            mantissa = -mantissa;
        }

        return (float) ((double) mantissa * Math.pow(2.0D, (double) (exponent - 788)));
    }
}

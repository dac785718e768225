/*
 * Fills a table of two bytes per cell for a width x height x depth grid. An allocate method sizes
 * shadeData and runs the inherited generate. The writeByte overrides store into that array, so
 * they depend on an allocate call having created it first. Each writer puts the same scaled value
 * into both bytes of its cell.
 */
package unnamed;

public class ShadowPalette extends EnvelopeGenerator {

	byte[] shadeData;

	byte[] allocateBufferLow(int width, int height, int depth) {
		// Two bytes per cell: for example, 8 x 8 x 4 cells give 512 bytes. A product beyond int
		// range overflows.
		this.shadeData = new byte[width * height * depth * 2];
		this.generate(width, height, depth);
		return this.shadeData;
	}

	@Override
	void writeByteV(int index, byte value) {
		// Cell index i owns bytes 2i and 2i+1.
		int offset = 2 * index;
		// Masking with 255 reads the byte as 0-255. Multiplying by 3 and shifting right by 5 maps
		// it to 0-23: 200 gives 600 >> 5 = 18, and 255 gives 765 >> 5 = 23.
		int level = value & 255;
		this.shadeData[offset++] = (byte) (3 * level >> 5);
		this.shadeData[offset] = (byte) (3 * level >> 5);
	}

	@Override
	void writeByteY(int index, byte value) {
		int offset = 2 * index;
		int level = value & 255;
		this.shadeData[offset++] = (byte) (3 * level >> 5);
		this.shadeData[offset] = (byte) (3 * level >> 5);
	}

	byte[] allocateBufferMid(int width, int height, int depth) {
		this.shadeData = new byte[width * height * depth * 2];
		this.generate(width, height, depth);
		return this.shadeData;
	}

	byte[] allocateBufferHigh(int width, int height, int depth) {
		this.shadeData = new byte[width * height * depth * 2];
		this.generate(width, height, depth);
		return this.shadeData;
	}

	byte[] allocateBufferWide(int width, int height, int depth) {
		this.shadeData = new byte[width * height * depth * 2];
		this.generate(width, height, depth);
		return this.shadeData;
	}

	@Override
	void writeByteR(int index, byte value) {
		int offset = 2 * index;
		int level = value & 255;
		this.shadeData[offset++] = (byte) (3 * level >> 5);
		this.shadeData[offset] = (byte) (3 * level >> 5);
	}

	@Override
	void writeByteW(int index, byte value) {
		int offset = 2 * index;
		int level = value & 255;
		this.shadeData[offset++] = (byte) (3 * level >> 5);
		this.shadeData[offset] = (byte) (3 * level >> 5);
	}

	ShadowPalette() {
		super(8, 5, 8, 8, 2, 0.1F, 0.55F, 3.0F);
	}

	@Override
	void writeByteX(int index, byte value) {
		int offset = 2 * index;
		int level = value & 255;
		this.shadeData[offset++] = (byte) (3 * level >> 5);
		this.shadeData[offset] = (byte) (3 * level >> 5);
	}

	@Override
	void writeByteAt(int index, byte value) {
		int offset = 2 * index;
		int level = value & 255;
		this.shadeData[offset++] = (byte) (3 * level >> 5);
		this.shadeData[offset] = (byte) (3 * level >> 5);
	}

}

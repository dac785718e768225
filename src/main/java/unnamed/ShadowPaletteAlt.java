/*
 * Fills a table of two bytes per cell for a width x height x depth grid built on
 * EnvelopeGenerator. Each allocate method creates shadeData sized width*height*depth*2 and runs
 * generate, so one of them must come before any writer. Every writeByte override sets a cell's
 * first byte to -1 and puts the scaled value only in the second byte.
 */
package unnamed;

public class ShadowPaletteAlt extends EnvelopeGenerator {

	byte[] shadeData;

	byte[] allocateBufferMid(int width, int height, int depth) {
		// Example: 4 x 4 x 2 cells give 64 bytes.
		this.shadeData = new byte[width * height * depth * 2];
		this.generate(width, height, depth);
		return this.shadeData;
	}

	ShadowPaletteAlt() {
		super(8, 5, 8, 8, 2, 0.1F, 0.55F, 3.0F);
	}

	@Override
	void writeByteY(int index, byte value) {
		int offset = 2 * index;
		int level = value & 255;
		// The first byte of every cell is fixed at -1, which reads as 255 when unsigned, whatever
		// the input.
		this.shadeData[offset++] = -1;
		// The second byte scales the unsigned input into 0-23: 0 gives 0, 128 gives 384 >> 5 = 12,
		// and 255 gives 23.
		this.shadeData[offset] = (byte) (3 * level >> 5);
	}

	@Override
	void writeByteR(int index, byte value) {
		int offset = 2 * index;
		int level = value & 255;
		this.shadeData[offset++] = -1;
		this.shadeData[offset] = (byte) (3 * level >> 5);
	}

	byte[] allocateBufferHigh(int width, int height, int depth) {
		this.shadeData = new byte[width * height * depth * 2];
		this.generate(width, height, depth);
		return this.shadeData;
	}

	@Override
	void writeByteX(int index, byte value) {
		int offset = 2 * index;
		int level = value & 255;
		this.shadeData[offset++] = -1;
		this.shadeData[offset] = (byte) (3 * level >> 5);
	}

	@Override
	void writeByteV(int index, byte value) {
		int offset = 2 * index;
		int level = value & 255;
		this.shadeData[offset++] = -1;
		this.shadeData[offset] = (byte) (3 * level >> 5);
	}

	@Override
	void writeByteAt(int index, byte value) {
		int offset = 2 * index;
		int level = value & 255;
		this.shadeData[offset++] = -1;
		this.shadeData[offset] = (byte) (3 * level >> 5);
	}

	byte[] allocateBufferLow(int width, int height, int depth) {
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
	void writeByteW(int index, byte value) {
		int offset = 2 * index;
		int level = value & 255;
		this.shadeData[offset++] = -1;
		this.shadeData[offset] = (byte) (3 * level >> 5);
	}

}

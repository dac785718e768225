/*
 * Builds a table of two bytes per cell on SampleEncoder. An allocate method sizes data to
 * width*height*depth*2 and runs generate. The writeSample overrides store each sample into both
 * bytes of its cell.
 */
package unnamed;

public class ShadowTable extends SampleEncoder {

	byte[] data;

	byte[] allocateBufferA(int width, int height, int depth) {
		this.data = new byte[width * height * depth * 2];
		this.generate(width, height, depth);
		return this.data;
	}

	byte[] allocateBufferB(int width, int height, int depth) {
		this.data = new byte[width * height * depth * 2];
		this.generate(width, height, depth);
		return this.data;
	}

	@Override
	void writeSampleByte(int index, byte value) {
		int offset = 2 * index;
		// Halving the unsigned byte and adding 127 maps 0-255 into 127-254: 0 gives 127, 100 gives
		// 177, and 255 gives 254.
		byte sample = (byte) (127 + ((value & 255) >> 1));
		this.data[offset++] = sample;
		this.data[offset] = sample;
	}

	@Override
	void writeSampleRaw(int index, byte value) {
		int offset = 2 * index;
		byte sample = (byte) (127 + ((value & 255) >> 1));
		this.data[offset++] = sample;
		this.data[offset] = sample;
	}

	@Override
	void writeSampleValue(int index, byte value) {
		int offset = 2 * index;
		byte sample = (byte) (127 + ((value & 255) >> 1));
		this.data[offset++] = sample;
		this.data[offset] = sample;
	}

	ShadowTable() {
		super(12, 5, 16, 2, 2, 0.45F);
	}

}

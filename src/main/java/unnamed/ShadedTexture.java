/*
 * Generates a texture with two bytes per sample. createBuffer and createScratch allocate 2*n*n2*n3
 * bytes, run generate and return the array, and the three write hooks store each sample into two
 * adjacent bytes.
 */
package unnamed;

public class ShadedTexture extends SampleEncoder {
	byte[] pixels;
	
	byte[] createBuffer(final int n, final int n2, final int n3) {
		this.pixels = new byte[2 * n * n2 * n3];
		this.generate(n, n2, n3);
		return this.pixels;
	}
	
	@Override
	void writeSampleRaw(final int n, final byte b) {
		final int n2 = n * 2;
		// Maps 0..255 onto 127..254. For byte 0xFF, 255>>1 is 127, and adding 127 gives 254; for 0
		// the result is 127.
		final byte b2 = (byte)(127 + ((b & 0xFF) >> 1));
		this.pixels[n2] = b2;
		this.pixels[n2 + 1] = b2;
	}
	
	ShadedTexture() {
		super(12, 5, 16, 2, 2, 0.45f);
	}
	
	byte[] createScratch(final int n, final int n2, final int n3) {
		this.pixels = new byte[2 * n * n2 * n3];
		this.generate(n, n2, n3);
		return this.pixels;
	}
	
	@Override
	void writeSampleByte(final int n, final byte b) {
		final int n2 = n * 2;
		final byte b2 = (byte)(127 + ((b & 0xFF) >> 1));
		this.pixels[n2] = b2;
		this.pixels[n2 + 1] = b2;
	}
	
	@Override
	void writeSampleValue(final int n, final byte b) {
		final int n2 = n * 2;
		final byte b2 = (byte)(127 + ((b & 0xFF) >> 1));
		this.pixels[n2] = b2;
		this.pixels[n2 + 1] = b2;
	}
}

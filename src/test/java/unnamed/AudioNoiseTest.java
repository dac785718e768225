package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The layered noise the terrain textures are built from (NoiseGenerator over a noise source).
 */
public class AudioNoiseTest {

	/** A source that fills each slice with its amplitude and records what it was asked for. */
	static class FlatSource extends TriangleRasterizer {
		final List calls = new ArrayList();

		void drawTriangleFlat(int z, int width, int height, int depth, float freqX, float freqY, float freqZ, float amplitude, float[] slice, int offset) {
			this.calls.add(new float[] { z, freqX, freqY, freqZ, amplitude });
			for (int i = 0; i < slice.length; i++) {
				slice[i] = amplitude;
			}
		}

		void drawTriangleGouraud(int y, int xA, int xB, int offset, float depthA, float depthB, float shadeA, float shadeB, float[] depthBuffer, int color) {
		}

		void drawTriangleTextured(int y, int xA, int xB, int offset, float depthA, float depthB, float shadeA, float shadeB, float[] depthBuffer, int color) {
		}

		void drawTriangleAlpha(int y, int xA, int xB, int offset, float depthA, float depthB, float shadeA, float shadeB, float[] depthBuffer, int color) {
		}

		void drawTriangleShaded(int y, int xA, int xB, int offset, float depthA, float depthB, float shadeA, float shadeB, float[] depthBuffer, int color) {
		}
	}

	/**
	 * Each octave doubles the per-cell frequencies and scales the amplitude by the persistence; the
	 * octaves are summed per cell (truncated at each step) and shifted by 127, slice after slice.
	 */
	@Test
	public void octavesSumAndShift() {
		FlatSource source = new FlatSource();
		byte[] out = NoiseGenerator.buildNoiseSecond(4, 2, 2, 2, source, 8.0F, 4.0F, 2.0F, 0.5F, 0.5F);

		assertEquals(16, out.length);
		assertEquals(4, source.calls.size());
		float[] first = (float[]) source.calls.get(0);
		float[] second = (float[]) source.calls.get(1);
		float[] nextSlice = (float[]) source.calls.get(2);
		assertEquals(0.0F, first[0], 0.0F);
		assertEquals(2.0F, first[1], 0.0F);
		assertEquals(2.0F, first[2], 0.0F);
		assertEquals(1.0F, first[3], 0.0F);
		assertEquals(63.5F, first[4], 0.0F);
		assertEquals(4.0F, second[1], 0.0F);
		assertEquals(31.75F, second[4], 0.0F);
		// The next slice starts again from the first octave's values.
		assertEquals(1.0F, nextSlice[0], 0.0F);
		assertEquals(2.0F, nextSlice[1], 0.0F);
		// (int) 63.5 = 63, (int) (63 + 31.75) = 94, + 127 = 221.
		for (int i = 0; i < out.length; i++) {
			assertEquals(221, out[i] & 0xff);
		}
	}
}

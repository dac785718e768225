package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * The terrain's height field as TerrainTextures builds it: NoiseGenerator sums octaves of the seeded NoiseSource.
 */
public class TerrainNoiseTest {

	/**
	 * Each octave doubles the per-texel frequencies and scales the amplitude by the persistence; the octaves are summed
	 * per texel (truncated at each step) and shifted by 127, slice after slice.
	 */
	@Test
	public void heightFieldSumsTheSeededNoiseOctavesAroundTheMiddle() {
		NoiseSource source = new NoiseSource(419684);
		byte[] field = NoiseGenerator.buildNoiseSecond(8, 8, 2, 2, source, 4.0F, 4.0F, 2.0F, 0.5F, 0.5F);
		assertEquals(128, field.length);
		Set<Byte> values = new HashSet<Byte>();
		for (int i = 0; i < field.length; i++) {
			int x = i % 8, y = i / 8 % 8, z = i / 64;
			// Octave 1: 4 lattice cells across 8 texels (period 4), 2 across the 2 slices, amplitude 0.5 * 127.
			float first = 63.5F * source.noise(x * 0.5F, y * 0.5F, z, 4, 4, 2);
			float second = 31.75F * source.noise(x, y, z * 2, 8, 8, 4);
			assertEquals("texel " + i, (byte) ((byte) (int) ((byte) (int) first + second) + 127), field[i]);
			values.add(field[i]);
		}
		// The lattice origin is 0 in every octave; elsewhere the field varies.
		assertEquals(127, field[0]);
		assertTrue(values.size() > 10);
	}
}

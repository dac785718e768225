/*
 * Builds a 3D byte volume of layered noise by asking a TriangleRasterizer to draw one z slice per
 * octave. Each public builder allocates width*height*depth bytes and passes them to fillNoise,
 * which walks the slices and hands each slice's start offset to addOctave. addOctave sums the
 * octaves into that region and then adds 127 to every byte. The four builders, and the two fill
 * methods, behave identically.
 */
package unnamed;

public class NoiseGenerator {

    public static byte[] buildNoise(int width, int height, int depth, int octaves, TriangleRasterizer source, float freqX, float freqY, float freqZ, float amplitude,
            float persistence) {
        byte[] out = new byte[width * height * depth];
        fillNoise(width, height, depth, octaves, source, freqX, freqY, freqZ, amplitude, persistence, out, 0);
        return out;
    }

    // Accumulates several octaves of one slice into out, then shifts the result by 127.
    static void addOctave(int z, int width, int height, int depth, int octaves, TriangleRasterizer source, float freqX, float freqY,
            float freqZ, float amplitude, float persistence, byte[] out, int offset) {
        // out must hold offset + width*height bytes; slice is created on each call and reused
        // across octaves.
        int sliceSize = width * height;
        float[] slice = new float[sliceSize];

        for (int octave = 0; octave < octaves; ++octave) {
            int pos = offset;
            // Frequencies are divided by the volume sizes, and the amplitude is scaled to the byte
            // range. With amplitude 1 and persistence 0.5, three octaves draw at 127, 63.5 and
            // 31.75 while freqX doubles each time, for example 4, 8 and 16.
            source.drawTriangleFlat(z, width, height, depth, freqX / width, freqY / height, freqZ / depth, amplitude * 127.0F, slice, 0);

            for (int i = 0; i < sliceSize; ++i) {
                // The float sum is truncated toward zero by the int cast, then the byte cast keeps
                // the low 8 bits, so totals outside -128 to 127 wrap around.
                out[pos] = (byte) (int) (out[pos] + slice[i]);
                ++pos;
            }

            freqX *= 2.0F;
            freqY *= 2.0F;
            freqZ *= 2.0F;
            amplitude *= persistence;
        }

        int pos = offset;

        for (int i = 0; i < sliceSize; ++i) {
            // The compound add also wraps: a stored 0 becomes 127 and a stored 1 becomes 128, held
            // as -128. Read unsigned, sums from -127 to 127 therefore map to 0 through 254.
            out[pos] += 127;
            ++pos;
        }

    }

    public static byte[] buildNoiseSecond(int width, int height, int depth, int octaves, TriangleRasterizer source, float freqX, float freqY, float freqZ, float amplitude,
            float persistence) {
        byte[] out = new byte[width * height * depth];
        fillNoise(width, height, depth, octaves, source, freqX, freqY, freqZ, amplitude, persistence, out, 0);
        return out;
    }

    static void fillNoiseRows(int width, int height, int depth, int octaves, TriangleRasterizer source, float freqX, float freqY, float freqZ, float amplitude, float persistence,
            byte[] out, int offset) {
        for (int z = 0; z < depth; ++z) {
            addOctave(z, width, height, depth, octaves, source, freqX, freqY, freqZ, amplitude, persistence, out, offset);
            // Each slice fills width*height consecutive bytes, so slice z starts at offset +
            // z*width*height.
            offset += width * height;
        }

    }

    /**
     * Always throws, so the class is used only through its static methods.
     */
    NoiseGenerator() throws Throwable {
        throw new Error();
    }

    public static byte[] buildNoiseThird(int width, int height, int depth, int octaves, TriangleRasterizer source, float freqX, float freqY,
            float freqZ, float amplitude, float persistence) {
        byte[] out = new byte[width * height * depth];
        fillNoise(width, height, depth, octaves, source, freqX, freqY, freqZ, amplitude, persistence, out, 0);
        return out;
    }

    static void fillNoise(int width, int height, int depth, int octaves, TriangleRasterizer source, float freqX, float freqY, float freqZ,
            float amplitude, float persistence, byte[] out, int offset) {
        for (int z = 0; z < depth; ++z) {
            addOctave(z, width, height, depth, octaves, source, freqX, freqY, freqZ, amplitude, persistence, out, offset);
            offset += width * height;
        }

    }

    public static byte[] buildNoiseFourth(int width, int height, int depth, int octaves, TriangleRasterizer source, float freqX, float freqY,
            float freqZ, float amplitude, float persistence) {
        byte[] out = new byte[width * height * depth];
        fillNoise(width, height, depth, octaves, source, freqX, freqY, freqZ, amplitude, persistence, out, 0);
        return out;
    }
}

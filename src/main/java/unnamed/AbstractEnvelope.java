package unnamed;

import java.util.Random;

/**
 * Tileable 3D gradient noise summed over octaves. generate visits every cell of a width x height x
 * depth volume, slice by slice, hands each octave's value (fixed point, 4096 is 1.0) to
 * stepRelease and closes the cell with emitSampleH; subclasses turn the values into bytes.
 */
public abstract class AbstractEnvelope {
    /**
     * The octave count: subclasses size their per-octave tables by it in their initializers.
     */
    int tapCount;
    int periodX;
    int periodY;
    int periodZ;
    final int[] permutation = new int[512];

    AbstractEnvelope(int seed, int octaves, int periodX, int periodY, int periodZ) {
        try {
            this.tapCount = octaves;
            this.periodX = periodX;
            this.periodY = periodY;
            this.periodZ = periodZ;
            shuffle(this.permutation, seed);
            System.arraycopy(this.permutation, 0, this.permutation, 256, 256);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "AbstractEnvelope.<init>(" + ')');
        }
    }

    /** Fills the first 256 entries with 0..255 shuffled by the seed (NoiseSource's lattice too). */
    static void shuffle(int[] permutation, int seed) {
        Random random = new Random((long) seed);

        for (int i = 0; i < 256; ++i) {
            permutation[i] = i;
        }

        for (int i = 255; i > 0; --i) {
            int j = random.nextInt(i + 1);
            int swap = permutation[i];
            permutation[i] = permutation[j];
            permutation[j] = swap;
        }
    }

    abstract void stepRelease(int octave, int value);

    abstract void stepAttack(int octave, int value);

    abstract void stepDecay(int octave, int value);

    abstract void stepSustain(int octave, int value);

    abstract void emitSampleH();

    abstract void emitSampleA();

    abstract void emitSampleP();

    abstract void resetState();

    abstract void reset();

    void generate(int width, int height, int depth) {
        try {
            this.resetState();

            for (int z = 0; z < depth; ++z) {
                for (int y = 0; y < height; ++y) {
                    for (int x = 0; x < width; ++x) {
                        for (int octave = 0; octave < this.tapCount; ++octave) {
                            int px = this.periodX << octave;
                            int py = this.periodY << octave;
                            int pz = this.periodZ << octave;
                            double value = this.noise((double) x * px / width, (double) y * py / height, (double) z * pz / depth, px, py, pz);
                            this.stepRelease(octave, (int) (value * 4096.0D));
                        }

                        this.emitSampleH();
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "AbstractEnvelope.generate(" + ')');
        }
    }

    /**
     * Gradient noise in -1..1 whose lattice wraps every px, py and pz cells, so a volume that spans
     * whole periods tiles without seams.
     */
    double noise(double x, double y, double z, int px, int py, int pz) {
        int x0 = (int) Math.floor(x);
        int y0 = (int) Math.floor(y);
        int z0 = (int) Math.floor(z);
        double fx = x - x0;
        double fy = y - y0;
        double fz = z - z0;
        double u = fade(fx);
        double v = fade(fy);
        double w = fade(fz);
        double result = 0.0D;

        for (int corner = 0; corner < 8; ++corner) {
            int cx = corner & 1;
            int cy = corner >> 1 & 1;
            int cz = corner >> 2;
            int hash = this.permutation[this.permutation[this.permutation[Math.floorMod(x0 + cx, px) & 255] + (Math.floorMod(y0 + cy, py) & 255)] + (Math.floorMod(z0 + cz, pz) & 255)];
            double weight = (cx == 0 ? 1.0D - u : u) * (cy == 0 ? 1.0D - v : v) * (cz == 0 ? 1.0D - w : w);
            result += weight * gradient(hash, fx - cx, fy - cy, fz - cz);
        }

        return result;
    }

    static double fade(double t) {
        return t * t * t * (t * (t * 6.0D - 15.0D) + 10.0D);
    }

    static double gradient(int hash, double x, double y, double z) {
        int h = hash & 15;
        double u = h < 8 ? x : y;
        double v = h < 4 ? y : (h == 12 || h == 14 ? x : z);
        return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
    }
}

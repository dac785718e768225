package unnamed;

// The noise generator IntObjectSorter.createShadeMap and DateFormats.createPixelGrid
// both drive (the same four encoding pairs: octaves/spread 312094341, scale/scaleFactor -1077570331, seed/offset 678079845,
// persistence/alpha -1023698515, and the same setup dummy -1087215923). DateFormats writes the first names and calls
// init/fillRow, IntObjectSorter the second and calls prepare/fill, which hand them on. (NoiseGenerator is another class:
// static 3D byte noise that cannot be instantiated.)
public class ShadeMapBuilder {
    int spread;
    int scaleFactor;
    int offset;
    int alpha;

    void prepare(int dummy) {
        this.octaves = this.spread;
        this.scale = this.scaleFactor;
        this.seed = this.offset;
        this.persistence = this.alpha;
        this.init(dummy);
    }

    void fill(int row, int[] out, byte dummy) {
        this.fillRow(row, out, dummy);
    }

    // The generator: 2D gradient noise in the texture code's 4096 = 1.0 fixed point, each int kept under the pair its
    // writers store it with. fillRow reads a row's x and y positions from ShuffleTables' scale tables (set for the grid
    // size before the rows are filled), sums the octaves (frequency scale << octave, amplitude persistence^octave) and maps
    // -4096..4096 onto 0..4096. With tileable the lattice wraps at each octave's frequency, so the grid tiles; with invert
    // the result is 4096 minus it. sourceIndex (113833973) is kept; its role is not known.
    boolean tileable;
    boolean invert;
    int sourceIndex;
    int octaves;
    int scale;
    int seed;
    int persistence;
    int[] permutation;

    void init(int dummy) {
        try {
            this.permutation = new int[512];
            java.util.Random random = new java.util.Random((long) (this.seed * -1721320339));
            for (int i = 0; i < 256; i++) {
                this.permutation[i] = i;
            }
            for (int i = 255; i > 0; i--) {
                int j = random.nextInt(i + 1);
                int swap = this.permutation[i];
                this.permutation[i] = this.permutation[j];
                this.permutation[j] = swap;
            }
            for (int i = 0; i < 256; i++) {
                this.permutation[256 + i] = this.permutation[i];
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ShadeMapBuilder.init(" + ')');
        }
    }

    void fillRow(int row, int[] out, byte dummy) {
        try {
            int count = this.octaves * 341088845;
            int y = ShuffleTables.scaleTable[row];
            for (int column = 0; column < out.length; column++) {
                int x = ShuffleTables.scaleTableDefault[column];
                int frequency = this.scale * 1792411885;
                int amplitude = 4096;
                int sum = 0;
                for (int octave = 0; octave < count; octave++) {
                    sum += amplitude * this.noise(x * frequency, y * frequency, frequency) >> 12;
                    frequency <<= 1;
                    amplitude = amplitude * (this.persistence * 637219365) >> 12;
                }
                int value = (sum >> 1) + 2048;
                value = value < 0 ? 0 : (value > 4096 ? 4096 : value);
                out[column] = this.invert ? 4096 - value : value;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ShadeMapBuilder.fillRow(" + ')');
        }
    }

    /** Gradient noise at (x, y) in 4096ths of a lattice cell, in -4096..4096; period wraps the lattice when tileable. */
    int noise(int x, int y, int period) {
        int cellX = x >> 12;
        int cellY = y >> 12;
        int fx = x & 4095;
        int fy = y & 4095;
        int x0 = this.wrap(cellX, period);
        int x1 = this.wrap(cellX + 1, period);
        int y0 = this.wrap(cellY, period);
        int y1 = this.wrap(cellY + 1, period);
        int u = fade(fx);
        int v = fade(fy);
        int a = this.gradient(x0, y0, fx, fy);
        int b = this.gradient(x1, y0, fx - 4096, fy);
        int c = this.gradient(x0, y1, fx, fy - 4096);
        int d = this.gradient(x1, y1, fx - 4096, fy - 4096);
        int top = a + ((b - a) * u >> 12);
        int bottom = c + ((d - c) * u >> 12);
        return top + ((bottom - top) * v >> 12);
    }

    int wrap(int cell, int period) {
        if (this.tileable && period > 0) {
            cell %= period;
            if (cell < 0) {
                cell += period;
            }
        }
        return cell & 255;
    }

    int gradient(int cellX, int cellY, int dx, int dy) {
        switch (this.permutation[this.permutation[cellX] + cellY] & 3) {
            case 0: return dx + dy;
            case 1: return dy - dx;
            case 2: return dx - dy;
            default: return -dx - dy;
        }
    }

    /** 6t^5 - 15t^4 + 10t^3 over 0..4096. */
    static int fade(int t) {
        long s = t;
        return (int) (s * s * s * (s * (s * 6 - 15 * 4096) + 10 * 4096L * 4096) >> 48);
    }
}

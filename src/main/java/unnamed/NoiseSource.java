package unnamed;

/**
 * A seeded gradient-noise source for NoiseGenerator (TerrainTextures builds its height field with
 * seed 419684). NoiseGenerator hands it one slice at a time through the rasterizer's span call:
 * drawTriangleFlat(z, width, height, depth, fx, fy, fz, amplitude, slice, offset) fills slice
 * (width * height values from offset, row by row) with amplitude * noise(x * fx, y * fy, z * fz).
 * The noise repeats over the grid (fx * width cells across, likewise for y and z), so tiled
 * slices meet without seams. The other span calls do the same.
 */
public class NoiseSource extends TriangleRasterizer {

	/** The lattice's gradient indices, 256 of them shuffled by the seed. */
	final int[] permutation = new int[256];

	NoiseSource(int seed) {
		try {
			AbstractEnvelope.shuffle(this.permutation, seed);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "NoiseSource.<init>(" + ')');
		}
	}

	@Override
	void drawTriangleFlat(int z, int width, int height, int depth, float fx, float fy, float fz, float amplitude, float[] slice, int offset) {
		int periodX = Math.max(1, Math.round(fx * width));
		int periodY = Math.max(1, Math.round(fy * height));
		int periodZ = Math.max(1, Math.round(fz * depth));
		for (int y = 0; y < height; ++y) {
			for (int x = 0; x < width; ++x) {
				slice[offset + y * width + x] = amplitude * this.noise(x * fx, y * fy, z * fz, periodX, periodY, periodZ);
			}
		}
	}

	@Override
	void drawTriangleGouraud(int z, int width, int height, int depth, float fx, float fy, float fz, float amplitude, float[] slice, int offset) {
		this.drawTriangleFlat(z, width, height, depth, fx, fy, fz, amplitude, slice, offset);
	}

	@Override
	void drawTriangleTextured(int z, int width, int height, int depth, float fx, float fy, float fz, float amplitude, float[] slice, int offset) {
		this.drawTriangleFlat(z, width, height, depth, fx, fy, fz, amplitude, slice, offset);
	}

	@Override
	void drawTriangleAlpha(int z, int width, int height, int depth, float fx, float fy, float fz, float amplitude, float[] slice, int offset) {
		this.drawTriangleFlat(z, width, height, depth, fx, fy, fz, amplitude, slice, offset);
	}

	@Override
	void drawTriangleShaded(int z, int width, int height, int depth, float fx, float fy, float fz, float amplitude, float[] slice, int offset) {
		this.drawTriangleFlat(z, width, height, depth, fx, fy, fz, amplitude, slice, offset);
	}

	/** Gradient noise in -1..1 at (x, y, z), repeating every periodX, periodY, periodZ lattice cells. */
	float noise(float x, float y, float z, int periodX, int periodY, int periodZ) {
		int x0 = (int) Math.floor(x);
		int y0 = (int) Math.floor(y);
		int z0 = (int) Math.floor(z);
		float dx = x - x0;
		float dy = y - y0;
		float dz = z - z0;
		float u = fade(dx);
		float v = fade(dy);
		float w = fade(dz);
		float result = 0.0F;
		for (int corner = 0; corner < 8; ++corner) {
			int cx = corner & 1;
			int cy = corner >> 1 & 1;
			int cz = corner >> 2 & 1;
			int hash = this.hash(Math.floorMod(x0 + cx, periodX), Math.floorMod(y0 + cy, periodY), Math.floorMod(z0 + cz, periodZ));
			float weight = (cx == 1 ? u : 1.0F - u) * (cy == 1 ? v : 1.0F - v) * (cz == 1 ? w : 1.0F - w);
			result += weight * gradient(hash, dx - cx, dy - cy, dz - cz);
		}
		return result;
	}

	int hash(int x, int y, int z) {
		return this.permutation[this.permutation[this.permutation[x & 255] + y & 255] + z & 255];
	}

	static float fade(float t) {
		return t * t * t * (t * (t * 6.0F - 15.0F) + 10.0F);
	}

	/** The dot product of the offset with one of twelve edge directions of a cube. */
	static float gradient(int hash, float x, float y, float z) {
		int h = hash % 12;
		float a = h < 8 ? x : y;
		float b = h < 4 ? y : z;
		return ((h & 1) == 0 ? a : -a) + ((h & 2) == 0 ? b : -b);
	}
}

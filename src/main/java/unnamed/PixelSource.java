package unnamed;

/**
 * The source of texture pixels that a renderer is built with (ImageDecoder reads them from the
 * cache). A texture is asked for by view mode and index at a gamma and a size, as ARGB ints or as
 * RGBA floats; isAvailable tells whether its data is ready for the given draw parameters.
 */
public interface PixelSource {

	boolean test(ViewMode2 viewMode, int index, DrawParams params, float gamma, int x, int y, boolean flag);

	boolean isAvailable(ViewMode2 viewMode, int index, DrawParams params, float gamma, int x, int y, boolean flag, byte b);

	boolean isVisible(ViewMode2 viewMode, int index, DrawParams params, float gamma, int x, int y, boolean flag);

	int[] getOpaqueSprite(ViewMode2 viewMode, int index, float gamma, int x, int y, boolean flag);

	int[] getSpecialPixels(ViewMode2 viewMode, int index, float gamma, int x, int y, boolean flag, int z);

	int[] getSpriteRaw(ViewMode2 viewMode, int index, float gamma, int x, int y, boolean flag);

	int[] getStandardPixels(ViewMode2 viewMode, int index, float gamma, int x, int y, boolean flag, byte b);

	int[] getSpriteAlt(ViewMode2 viewMode, int index, float gamma, int x, int y, boolean flag);

	int[] getPixels2(ViewMode2 viewMode, int index, float gamma, int x, int y, boolean flag);

	float[] getFloatPixels(ViewMode2 viewMode, int index, float gamma, int x, int y, boolean flag, int z);

	void release();

	void clear();

	void discard(byte b);

	// TextureCache asks under these names (same parameters, same trailing dummy type).
	default boolean canRender(ViewMode2 viewMode, int index, DrawParams params, float gamma, int x, int y, boolean flag, byte b) {
		return this.isAvailable(viewMode, index, params, gamma, x, y, flag, b);
	}

	default float[] renderFloats(ViewMode2 viewMode, int index, float gamma, int x, int y, boolean flag, int z) {
		return this.getFloatPixels(viewMode, index, gamma, x, y, flag, z);
	}

	default int[] renderPacked(ViewMode2 viewMode, int index, float gamma, int x, int y, boolean flag, int z) {
		return this.getSpecialPixels(viewMode, index, gamma, x, y, flag, z);
	}

	default int[] renderInts(ViewMode2 viewMode, int index, float gamma, int x, int y, boolean flag, byte b) {
		return this.getStandardPixels(viewMode, index, gamma, x, y, flag, b);
	}

	// ShadowCaster's names (same signatures as isAvailable / getStandardPixels)
	default boolean tryLoad(ViewMode2 viewMode, int index, DrawParams params, float gamma, int x, int y, boolean flag, byte b) {
		return this.isAvailable(viewMode, index, params, gamma, x, y, flag, b);
	}

	default int[] loadPixels(ViewMode2 viewMode, int index, float gamma, int x, int y, boolean flag, byte b) {
		return this.getStandardPixels(viewMode, index, gamma, x, y, flag, b);
	}

	// SceneNode's names (same parameters and dummy types as isAvailable, getStandardPixels and getSpecialPixels)
	default boolean isReady(ViewMode2 viewMode, int index, DrawParams params, float gamma, int x, int y, boolean flag, byte b) {
		return this.isAvailable(viewMode, index, params, gamma, x, y, flag, b);
	}

	default int[] loadScaledPixels(ViewMode2 viewMode, int index, float gamma, int x, int y, boolean flag, byte b) {
		return this.getStandardPixels(viewMode, index, gamma, x, y, flag, b);
	}

	default int[] loadPixels(ViewMode2 viewMode, int index, float gamma, int x, int y, boolean flag, int z) {
		return this.getSpecialPixels(viewMode, index, gamma, x, y, flag, z);
	}
}

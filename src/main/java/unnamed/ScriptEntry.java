package unnamed;

/**
 * A palette image, as the sprite files hold them (SpriteFactory2): one byte a pixel indexing
 * palette, index 0 empty, and optionally one alpha byte a pixel. BitmapFont builds its glyph sheet
 * from these three arrays; every other use goes through the ARGB pixels PixelBitmap keeps, built
 * from them once here.
 */
public class ScriptEntry extends PixelBitmap {

	int[] palette;
	byte[] indices;
	/** Null when every non-empty pixel is opaque. */
	byte[] alpha;

	ScriptEntry(int width, int height, int[] palette, byte[] indices, byte[] alpha) {
		super(width, height, toArgb(palette, indices, alpha));
		try {
			this.palette = palette;
			this.indices = indices;
			this.alpha = alpha;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ScriptEntry.<init>(" + ')');
		}
	}

	static int[] toArgb(int[] palette, byte[] indices, byte[] alpha) {
		int[] pixels = new int[indices.length];
		for (int i = 0; i < indices.length; i++) {
			int index = indices[i] & 255;
			if (index != 0) {
				int a = alpha == null ? 255 : alpha[i] & 255;
				pixels[i] = a << 24 | palette[index] & 16777215;
			}
		}
		return pixels;
	}

	@Override
	public boolean isIndexed() {
		return true;
	}

	@Override
	public boolean hasTransparency() {
		return this.alpha != null;
	}
}

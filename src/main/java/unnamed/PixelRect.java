package unnamed;

/**
 * How a texture is sampled between texels: LINEAR blends the nearest texels, NEAREST takes the
 * closest one.
 */
public class PixelRect {
	public static final PixelRect NEAREST = new PixelRect();
	public static final PixelRect LINEAR = new PixelRect();

	PixelRect() {
	}
}

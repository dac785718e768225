package unnamed;

/** A 2D texture that a renderer makes from pixels (RenderContext.createTexture and kin). */
public interface Tile {
	/** Sets how the texture is sampled between texels (BitmapFont uses NEAREST). */
	void setFilterMode(PixelRect mode);

	/** The texture coordinate of texel column x: x / width, coordinates being normalized. */
	float toU(int x);

	/** The texture coordinate of texel row y: y / height. */
	float toV(int y);

	/** The largest horizontal texture coordinate, the right edge of the image. */
	float maxU();

	/** The largest vertical texture coordinate, the bottom edge of the image. */
	float maxV();

	// TileCache's per-axis repeat flags (a definition's rotationX/rotationY equal to 1): whether the texture repeats
	// along u and along v, or is clamped to its edge.
	void setFlags(boolean repeatU, boolean repeatV);
}

package unnamed;

/**
 * How a texture's pixels are asked of a PixelSource / ImageDecoder: FLOAT for a looping texture on
 * a renderer that takes float (non-power-of-two) textures, SPECIAL for a texture whose ambient code
 * is valid (asked with the flag set), STANDARD for the rest, NONE for sprites that are not
 * textures. TextureCache and SceneNode name the first three PRIMARY, SECONDARY and DEFAULT.
 */
public class DrawParams {
	static final DrawParams NONE = new DrawParams();
	static final DrawParams FLOAT = new DrawParams();
	static final DrawParams SPECIAL = new DrawParams();
	static final DrawParams STANDARD = new DrawParams();
	static final DrawParams PRIMARY = FLOAT;
	static final DrawParams SECONDARY = SPECIAL;
	static final DrawParams DEFAULT = STANDARD;
}

package unnamed;

/** What hands out a texture of the fixed-function OpenGL renderer: TextureBuilder's colour block. */
public abstract class TextureProvider {
	abstract Texture getTexture();
}

package unnamed;

/**
 * A texture that a shader samples, on either device: OpenGL (Texture3 and its kinds) or
 * Direct3D (GraphicsResource kinds such as VolumeTexture).
 */
public interface Texture2 {
	/** Binds the texture on the device's active texture unit. */
	void bind();

	/** Frees the device's texture. */
	void dispose();
}

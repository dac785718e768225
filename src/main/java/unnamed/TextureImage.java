package unnamed;

/**
 * The name TextureCache and TerrainChunkMesh give a 2D texture of the fixed-function OpenGL
 * renderer made from texels; it is GlTexture (whose data constructors TextureBuilder calls too).
 */
public class TextureImage extends GlTexture {
	TextureImage(GlRenderer context, int target, AttachmentPoint format, Dimension2 type, int width, int height, boolean mipmaps, float[] data, AttachmentPoint dataFormat) {
		super(context, target, format, type, width, height, mipmaps, data, dataFormat);
	}

	TextureImage(GlRenderer context, int target, int width, int height, boolean mipmaps, int[] pixels, int stride, int offset, boolean flag) {
		super(context, target, width, height, mipmaps, pixels, stride, offset, flag);
	}

	TextureImage(GlRenderer context, int target, AttachmentPoint format, Dimension2 type, int width, int height, boolean mipmaps, byte[] data, AttachmentPoint dataFormat, boolean flag) {
		super(context, target, format, type, width, height, mipmaps, data, dataFormat, flag);
	}
}

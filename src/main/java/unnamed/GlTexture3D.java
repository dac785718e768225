package unnamed;

import jaggl.OpenGL;

/**
 * A 3D texture (GL_TEXTURE_3D) of the fixed-function OpenGL renderer (GlRenderer, mode 1) built
 * from bytes in a pixel format: TextureBuilder's 16x16x16 colour block where the context has
 * GL_EXT_texture3D.
 */
public class GlTexture3D extends Texture {
	final int width;
	final int height;
	final int depth;

	GlTexture3D(GlRenderer context, AttachmentPoint format, Dimension2 type, int width, int height, int depth, byte[] data, AttachmentPoint dataFormat) {
		super(context, 32879, format, type, width * height * depth, false);
		try {
			this.width = width;
			this.height = height;
			this.depth = depth;
			ScriptOps5.bindTexture(this);
			OpenGL.glPixelStorei(3317, 1);
			OpenGL.glTexImage3Dub(this.textureTarget, 0, GlRenderer.toInternalFormat(format, type), width, height, depth, 0, GlRenderer.toPixelFormat(dataFormat), 5121, data, 0);
			OpenGL.glPixelStorei(3317, 4);
			this.setSmooth(true);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GlTexture3D.<init>(" + ')');
		}
	}
}

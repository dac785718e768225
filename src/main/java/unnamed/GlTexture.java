package unnamed;

import jaggl.OpenGL;

/**
 * A texture of the fixed-function OpenGL renderer (GlRenderer, mode 1) that a frame buffer draws
 * into: storage of a pixel format and component type, no texels given. Its levels are attached to
 * a FrameBuffer as colour or depth targets.
 */
public class GlTexture extends Texture {
	final int width;
	final int height;

	GlTexture(GlRenderer context, int target, AttachmentPoint format, Dimension2 type, int width, int height) {
		super(context, target, format, type, width * height, false);
		try {
			this.width = width;
			this.height = height;
			ScriptOps5.bindTexture(this);
			OpenGL.glTexImage2Dub(target, 0, GlRenderer.toInternalFormat(format, type), width, height, 0, GlRenderer.toPixelFormat(format), 5121, null, 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GlTexture.<init>(" + ')');
		}
	}

	/** The given level as a colour target of a frame buffer. */
	FramebufferAttachment getColorTarget(int level) {
		return new FramebufferAttachment(this, level);
	}

	/** The given level as the depth target of a frame buffer. */
	FramebufferAttachment getDepthTarget(int level) {
		return new FramebufferAttachment(this, level);
	}

	// The texel-data constructors and the calls of TextureCache,
	// TerrainChunkMesh (as TextureImage) and TextureBuilder. The last flag of the constructors
	// and of uploadSubImage is passed false by every caller and asks for nothing here; a stride
	// of 0 means rows of the width.
	GlTexture(GlRenderer context, int target, AttachmentPoint format, Dimension2 type, int width, int height, boolean mipmaps, float[] data, AttachmentPoint dataFormat) {
		super(context, target, format, type, width * height, mipmaps);
		try {
			this.width = width;
			this.height = height;
			ScriptOps5.bindTexture(this);
			OpenGL.glTexImage2Df(target, 0, GlRenderer.toInternalFormat(format, type), width, height, 0, GlRenderer.toPixelFormat(dataFormat), 5126, data, 0);
			this.finish();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GlTexture.<init>(" + ')');
		}
	}

	GlTexture(GlRenderer context, int target, int width, int height, boolean mipmaps, int[] pixels, int stride, int offset, boolean flag) {
		super(context, target, AttachmentPoint.RGBA, Dimension2.HUGE, width * height, mipmaps);
		try {
			this.width = width;
			this.height = height;
			ScriptOps5.bindTexture(this);
			OpenGL.glPixelStorei(3314, stride);
			OpenGL.glTexImage2Di(target, 0, GlRenderer.toInternalFormat(this.format, this.type), width, height, 0, 32993, 33639, pixels, offset);
			OpenGL.glPixelStorei(3314, 0);
			this.finish();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GlTexture.<init>(" + ')');
		}
	}

	GlTexture(GlRenderer context, int target, AttachmentPoint format, Dimension2 type, int width, int height, boolean mipmaps, byte[] data, AttachmentPoint dataFormat, boolean flag) {
		super(context, target, format, type, width * height, mipmaps);
		try {
			this.width = width;
			this.height = height;
			ScriptOps5.bindTexture(this);
			// Rows of any byte length upload with an unpack alignment of 1, as ByteTexture does.
			OpenGL.glPixelStorei(3317, 1);
			OpenGL.glTexImage2Dub(target, 0, GlRenderer.toInternalFormat(format, type), width, height, 0, GlRenderer.toPixelFormat(dataFormat), 5121, data, 0);
			OpenGL.glPixelStorei(3317, 4);
			this.finish();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GlTexture.<init>(" + ')');
		}
	}

	/** Builds the lower levels when there are mipmaps, and sets smooth filtering. */
	private void finish() {
		if (this.mipmaps) {
			OpenGL.glGenerateMipmapEXT(this.textureTarget);
		}
		this.setSmooth(true);
	}

	/** Repeats along s and t where asked, else clamps to the edge. */
	void setWrap(boolean wrapS, boolean wrapT) {
		ScriptOps5.bindTexture(this);
		OpenGL.glTexParameteri(this.textureTarget, 10242, wrapS ? 10497 : 33071);
		OpenGL.glTexParameteri(this.textureTarget, 10243, wrapT ? 10497 : 33071);
	}

	/** Turns mipmapping on (building the levels) or off, keeping smooth filtering. */
	void setMipmapped(boolean mipmaps) {
		if (mipmaps && !this.mipmaps) {
			ScriptOps5.bindTexture(this);
			OpenGL.glGenerateMipmapEXT(this.textureTarget);
		}
		this.mipmaps = mipmaps;
		this.setSmooth(true);
	}

	/** Uploads width x height bytes in format, rows stride apart (0 for width) from offset, over the block at x, y. */
	void uploadSubImage(int x, int y, int width, int height, byte[] data, AttachmentPoint format, int stride, int offset, boolean flag) {
		ScriptOps5.bindTexture(this);
		OpenGL.glPixelStorei(3317, 1);
		OpenGL.glPixelStorei(3314, stride);
		OpenGL.glTexSubImage2Dub(this.textureTarget, 0, x, y, width, height, GlRenderer.toPixelFormat(format), 5121, data, offset);
		OpenGL.glPixelStorei(3314, 0);
		OpenGL.glPixelStorei(3317, 4);
		if (this.mipmaps) {
			OpenGL.glGenerateMipmapEXT(this.textureTarget);
		}
	}
}

package unnamed;

import jaggl.OpenGL;

/**
 * A 2D texture of the programmable OpenGL renderer (GlContext2, mode 5), made from bytes in a
 * pixel format, from ARGB ints or from floats; with mipmaps, each level is uploaded by Texture3's
 * box-filter chains.
 */
public class GlTexture2D extends Texture3 implements Tile {
	static final int GL_TEXTURE_2D = 3553;
	final int width;
	final int height;

	GlTexture2D(GlContext2 context, AttachmentPoint format, int width, int height, boolean mipmaps, byte[] data) {
		super(context, GL_TEXTURE_2D, format, Dimension2.HUGE, width * height, mipmaps);
		try {
			this.width = width;
			this.height = height;
			this.context.useTexture(this);
			if (mipmaps) {
				this.uploadByteMips(this.target, width, height, data);
			} else {
				// Rows of single bytes are not padded to 4.
				OpenGL.glPixelStorei(3317, 1);
				OpenGL.glTexImage2Dub(this.target, 0, GlContext2.internalFormat(format, this.layout), width, height, 0, GlContext2.pixelFormat(format), 5121, data, 0);
				OpenGL.glPixelStorei(3317, 4);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GlTexture2D.<init>(" + ')');
		}
	}

	/** ARGB pixels, read as BGRA ints so that each int keeps its channels. */
	GlTexture2D(GlContext2 context, int width, int height, boolean mipmaps, int[] pixels) {
		super(context, GL_TEXTURE_2D, AttachmentPoint.RGBA, Dimension2.HUGE, width * height, mipmaps);
		try {
			this.width = width;
			this.height = height;
			this.context.useTexture(this);
			if (mipmaps)
				this.uploadIntMips(this.target, width, height, pixels);
			else
				OpenGL.glTexImage2Di(this.target, 0, GlContext2.internalFormat(this.format, this.layout), width, height, 0, 32993, context.intPixelType, pixels, 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GlTexture2D.<init>(" + ')');
		}
	}

	/** Float texels, stored with 4-byte components (Dimension2.TALL). */
	GlTexture2D(GlContext2 context, AttachmentPoint format, int width, int height, boolean mipmaps, float[] data) {
		super(context, GL_TEXTURE_2D, format, Dimension2.TALL, width * height, mipmaps);
		try {
			this.width = width;
			this.height = height;
			this.context.useTexture(this);
			if (mipmaps)
				this.uploadFloatPyramid(this.target, width, height, data);
			else
				OpenGL.glTexImage2Df(this.target, 0, GlContext2.internalFormat(format, this.layout), width, height, 0, GlContext2.pixelFormat(format), 5126, data, 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GlTexture2D.<init>(" + ')');
		}
	}

	int getWidth() {
		return this.width;
	}

	int getHeight() {
		return this.height;
	}

	public float toU(int x) {
		return (float) x / (float) this.width;
	}

	public float toV(int y) {
		return (float) y / (float) this.height;
	}

	public float maxU() {
		return 1.0F;
	}

	public float maxV() {
		return 1.0F;
	}

	// Tile.setFlags: GL_TEXTURE_WRAP_S/T (10242/10243) to GL_REPEAT (10497) or GL_CLAMP_TO_EDGE (33071), on the
	// bound texture as applyTexParameters sets the filter.
	@Override
	public void setFlags(boolean repeatU, boolean repeatV) {
		if (this.handle == 0)   throw new IllegalStateException("");
		this.context.useTexture(this);
		OpenGL.glTexParameteri(this.target, 10242, repeatU ? 10497 : 33071);
		OpenGL.glTexParameteri(this.target, 10243, repeatV ? 10497 : 33071);
	}
}

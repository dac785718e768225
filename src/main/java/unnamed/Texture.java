package unnamed;

import jaggl.OpenGL;

/**
 * Base of a texture of the fixed-function OpenGL renderer (GlRenderer, mode 1): its GL name and
 * target, pixel format and component type, and its filtering.
 */
public abstract class Texture {
	static final int[] names = new int[1];
	final GlRenderer context;
	final int textureTarget;
	final int textureId;
	final AttachmentPoint format;
	final Dimension2 type;
	final int size;
	boolean mipmaps;

	Texture(GlRenderer context, int target, AttachmentPoint format, Dimension2 type, int size, boolean mipmaps) {
		try {
			this.context = context;
			this.textureTarget = target;
			this.format = format;
			this.type = type;
			this.size = size;
			this.mipmaps = mipmaps;
			OpenGL.glGenTextures(1, names, 0);
			this.textureId = names[0];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Texture.<init>(" + ')');
		}
	}

	/** Linear filtering for smooth, else nearest; the minifying filter uses the mipmaps where there are some. */
	void setSmooth(boolean smooth) {
		ScriptOps5.bindTexture(this);
		OpenGL.glTexParameteri(this.textureTarget, 10240, smooth ? 9729 : 9728);
		OpenGL.glTexParameteri(this.textureTarget, 10241, this.mipmaps ? (smooth ? 9987 : 9984) : (smooth ? 9729 : 9728));
	}

	void delete() {
		names[0] = this.textureId;
		OpenGL.glDeleteTextures(1, names, 0);
	}
}

package unnamed;

import jaggl.OpenGL;

/**
 * A render buffer of the fixed-function OpenGL renderer (GlRenderer, mode 1): storage for a frame
 * buffer's colour or depth that is never sampled, multisampled where a sample count is given.
 */
public class Texture2D implements PixelSink {
	static final int GL_RENDERBUFFER_EXT = 36161;
	static final int[] names = new int[1];
	final GlRenderer context;
	final int width;
	final int height;
	int bufferId;

	Texture2D(GlRenderer context, AttachmentPoint format, Dimension2 type, int width, int height, int samples) {
		try {
			this.context = context;
			this.width = width;
			this.height = height;
			OpenGL.glGenRenderbuffersEXT(1, names, 0);
			this.bufferId = names[0];
			OpenGL.glBindRenderbufferEXT(GL_RENDERBUFFER_EXT, this.bufferId);
			OpenGL.glRenderbufferStorageMultisampleEXT(GL_RENDERBUFFER_EXT, samples, GlRenderer.toInternalFormat(format, type), width, height);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Texture2D.<init>(" + ')');
		}
	}

	Texture2D(GlRenderer context, AttachmentPoint format, Dimension2 type, int width, int height) {
		try {
			this.context = context;
			this.width = width;
			this.height = height;
			OpenGL.glGenRenderbuffersEXT(1, names, 0);
			this.bufferId = names[0];
			OpenGL.glBindRenderbufferEXT(GL_RENDERBUFFER_EXT, this.bufferId);
			OpenGL.glRenderbufferStorageEXT(GL_RENDERBUFFER_EXT, GlRenderer.toInternalFormat(format, type), width, height);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Texture2D.<init>(" + ')');
		}
	}

	@Override
	public int getWidth() {
		return this.width;
	}

	@Override
	public int getHeight() {
		return this.height;
	}

	/** Attaches the buffer at the given attachment point of the bound frame buffer. */
	@Override
	public void setWidthHint(int attachment) {
		OpenGL.glFramebufferRenderbufferEXT(36160, attachment, GL_RENDERBUFFER_EXT, this.bufferId);
	}

	@Override
	public void setHeightHint(int attachment) {
		this.setWidthHint(attachment);
	}

	@Override
	public void stepFrame() {
	}

	@Override
	public void resetState() {
	}

	void release() {
		if (this.bufferId != 0) {
			names[0] = this.bufferId;
			OpenGL.glDeleteRenderbuffersEXT(1, names, 0);
			this.bufferId = 0;
		}
	}
}

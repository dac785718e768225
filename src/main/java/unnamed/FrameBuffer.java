package unnamed;

import jaggl.OpenGL;

/**
 * A frame buffer object of the fixed-function OpenGL renderer (GlRenderer, mode 1): the colour and
 * depth targets that drawing goes to while the renderer has it pushed. Attachments are made on
 * the bound frame buffer, so it must be pushed first.
 */
public class FrameBuffer {
	static final int GL_FRAMEBUFFER_EXT = 36160;
	static final int GL_READ_FRAMEBUFFER_EXT = 36008;
	static final int GL_COLOR_ATTACHMENT0_EXT = 36064;
	static final int GL_DEPTH_ATTACHMENT_EXT = 36096;
	static final int[] names = new int[1];
	final GlRenderer context;
	final int id;

	FrameBuffer(GlRenderer context) {
		try {
			this.context = context;
			OpenGL.glGenFramebuffersEXT(1, names, 0);
			this.id = names[0];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "FrameBuffer.<init>(" + ')');
		}
	}

	/** Attaches a colour target at the index, or detaches the index's target for null. */
	void setColorAttachment(int index, PixelSink target) {
		this.attach(GL_COLOR_ATTACHMENT0_EXT + index, target);
	}

	void setDepthAttachment(PixelSink target) {
		this.attach(GL_DEPTH_ATTACHMENT_EXT, target);
	}

	private void attach(int attachment, PixelSink target) {
		if (target == null)
			OpenGL.glFramebufferRenderbufferEXT(GL_FRAMEBUFFER_EXT, attachment, Texture2D.GL_RENDERBUFFER_EXT, 0);
		else
			target.setWidthHint(attachment);
	}

	/** Draws into the colour target at the index. */
	void setDrawBuffer(int index) {
		OpenGL.glDrawBuffer(GL_COLOR_ATTACHMENT0_EXT + index);
	}

	boolean isComplete() {
		return OpenGL.glCheckFramebufferStatusEXT(GL_FRAMEBUFFER_EXT) == 36053;
	}

	/**
	 * Copies a width x height area at x, y of this buffer to dx, dy of the bound frame buffer: its
	 * colour, its depth, or both.
	 */
	void blit(int x, int y, int width, int height, int dx, int dy, boolean color, boolean depth) {
		int mask = (color ? 16384 : 0) | (depth ? 256 : 0);
		if (mask == 0)
			return;
		OpenGL.glBindFramebufferEXT(GL_READ_FRAMEBUFFER_EXT, this.id);
		OpenGL.glBlitFramebufferEXT(x, y, x + width, y + height, dx, dy, dx + width, dy + height, mask, 9728);
		OpenGL.glBindFramebufferEXT(GL_READ_FRAMEBUFFER_EXT, this.context.boundFrameBuffer());
	}
}

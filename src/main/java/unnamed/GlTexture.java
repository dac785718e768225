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
}

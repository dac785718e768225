package unnamed;

import jaggl.OpenGL;

import java.awt.Canvas;
import java.nio.ByteOrder;

/**
 * The fixed-function OpenGL renderer (Renderer mode 1), drawn through jaggl: the GL context on the
 * canvas, what the context offers, and the state that its passes, textures and programs share
 * (the active texture unit, lighting, the intensity that textured colours are scaled by, the
 * viewport offset, and the matrices that billboards are built from). The 2D drawing, the clip, the
 * surfaces and layers are the software renderer's (ClientRenderer), which it extends.
 */
public class GlRenderer extends ClientRenderer {
	static final int GL_TEXTURE0 = 33984;
	static final int GL_LIGHTING = 2896;
	static final int GL_EXTENSIONS = 7939;
	final OpenGL openGl;
	final Canvas canvas;
	final long glContext;
	final int flags;
	/** Samples a pixel: the multisample count the context was made with (its last init argument). */
	int sampleCount;
	boolean texture3dSupported;
	boolean rectangleTextureSupported;
	boolean multisampleSupported;
	boolean frameBufferSupported;
	boolean blitSupported;
	boolean nonPow2Supported;
	/** Whether the platform stores the low byte of a number first, and whether it stores the high one first. */
	final boolean nativeByteOrder = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;
	final boolean bigEndian = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
	/** A 128 x 128 byte image that passes build masks in before they upload it. */
	final byte[] pixels = new byte[16384];
	final Matrix43 cameraMatrix = new Matrix43();
	final Matrix43 billboardMatrix = new Matrix43();
	final Matrix43 scratchMatrix = new Matrix43();
	/** The view transform of the scene being drawn; null outside a scene. */
	Matrix4 viewMatrix;
	float intensity = 1.0F;
	boolean lightingEnabled;
	int textureUnit;
	int viewportOffsetX;
	int viewportOffsetY;
	/** The frame buffers pushed and not yet popped; drawing goes to the top one, else the canvas. */
	private final java.util.ArrayList frameBuffers = new java.util.ArrayList();

	/** Makes the GL context on the canvas; a context that cannot be made throws. */
	GlRenderer(Canvas canvas, RenderConfig renderConfig, PixelSource pixelSource, ComponentFactory2 componentFactory, RecordFactory recordFactory, SpriteFactory3 spriteFactory, int flags) {
		super(canvas, renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory, RenderContext.widthOf(canvas), RenderContext.heightOf(canvas));
		try {
			this.canvas = canvas;
			this.flags = flags;
			this.openGl = new OpenGL();
			this.glContext = this.openGl.init(canvas, 8, 8, 8, 24, 0, flags);
			if (this.glContext == 0L)
				throw new RuntimeException("");
			String extensions = OpenGL.glGetString(GL_EXTENSIONS);
			if (extensions == null)
				extensions = "";
			this.texture3dSupported = extensions.indexOf("GL_EXT_texture3D") >= 0;
			this.rectangleTextureSupported = extensions.indexOf("GL_ARB_texture_rectangle") >= 0;
			this.frameBufferSupported = extensions.indexOf("GL_EXT_framebuffer_object") >= 0;
			this.multisampleSupported = extensions.indexOf("GL_EXT_framebuffer_multisample") >= 0;
			this.blitSupported = extensions.indexOf("GL_EXT_framebuffer_blit") >= 0;
			this.nonPow2Supported = extensions.indexOf("GL_ARB_texture_non_power_of_two") >= 0;
			this.sampleCount = flags > 0 ? flags : 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GlRenderer.<init>(" + ')');
		}
	}

	/** Drawn by the graphics hardware, unlike the software renderer. */
	@Override
	public boolean isAccelerated() {
		return true;
	}

	/** The GL internal format for a pixel format stored with the given component type. */
	static int toInternalFormat(AttachmentPoint format, Dimension2 type) {
		return GlContext2.internalFormat(format, type);
	}

	/** The GL format of client pixel data in the given pixel format. */
	static int toPixelFormat(AttachmentPoint format) {
		return GlContext2.pixelFormat(format);
	}

	boolean supportsNonPow2() {
		return this.nonPow2Supported;
	}

	void setLightingEnabled(boolean enabled) {
		if (enabled != this.lightingEnabled) {
			if (enabled)
				OpenGL.glEnable(GL_LIGHTING);
			else
				OpenGL.glDisable(GL_LIGHTING);
			this.lightingEnabled = enabled;
		}
	}

	void setIntensity(float intensity) {
		this.intensity = intensity;
	}

	void setTextureUnit(int unit) {
		if (unit != this.textureUnit) {
			OpenGL.glActiveTexture(GL_TEXTURE0 + unit);
			this.textureUnit = unit;
		}
	}

	void setViewportOffset(int x, int y) {
		this.viewportOffsetX = x;
		this.viewportOffsetY = y;
	}

	void deleteProgram(int program) {
		OpenGL.glDeleteProgram(program);
	}

	/** Draws into the frame buffer until it is popped. */
	void pushFrameBuffer(FrameBuffer frameBuffer, int dummy) {
		this.frameBuffers.add(frameBuffer);
		OpenGL.glBindFramebufferEXT(FrameBuffer.GL_FRAMEBUFFER_EXT, frameBuffer.id);
	}

	/** Stops drawing into the frame buffer, which must be the top one; the one below it, or the canvas, is drawn into again. */
	void popFrameBuffer(FrameBuffer frameBuffer, int dummy) {
		int top = this.frameBuffers.size() - 1;
		if (top < 0 || this.frameBuffers.get(top) != frameBuffer)
			throw new IllegalStateException("");
		this.frameBuffers.remove(top);
		OpenGL.glBindFramebufferEXT(FrameBuffer.GL_FRAMEBUFFER_EXT, this.boundFrameBuffer());
	}

	/** The name of the frame buffer drawn into, 0 for the canvas. */
	int boundFrameBuffer() {
		int top = this.frameBuffers.size() - 1;
		return top < 0 ? 0 : ((FrameBuffer) this.frameBuffers.get(top)).id;
	}

	/** The surface drawn into: Renderer.getLayer under the name the passes use. */
	Surface getDrawTarget(byte dummy) {
		return this.getLayer(dummy);
	}

	/**
	 * Clears the colour (bit 1) to the RGB colour and the depth (bit 2): those of the GL target
	 * (a pushed frame buffer, else the canvas) and, as the software renderer does, of its pixels.
	 */
	@Override
	public void clear(int buffers, int color) {
		super.clear(buffers, color);
		OpenGL.glClearColor((color >> 16 & 0xff) / 255.0F, (color >> 8 & 0xff) / 255.0F, (color & 0xff) / 255.0F, 0.0F);
		OpenGL.glClear(((buffers & 1) != 0 ? 16384 : 0) | ((buffers & 2) != 0 ? 256 : 0));
	}

	/** The state that a screen quad is drawn in: no depth test, no lighting. */
	void prepareQuadState() {
		OpenGL.glDisable(2929);
		this.setLightingEnabled(false);
	}

	/** 0 draws opaque, 1 blends by source alpha, 2 adds. */
	void setBlendMode(int mode) {
		if (mode == 0) {
			OpenGL.glDisable(3042);
			return;
		}
		OpenGL.glEnable(3042);
		OpenGL.glBlendFunc(770, mode == 2 ? 1 : 771);
	}

	/** Identity projection and model-view: vertices are given in clip space. */
	void resetMatrices() {
		OpenGL.glMatrixMode(5889);
		OpenGL.glLoadIdentity();
		OpenGL.glMatrixMode(5888);
		OpenGL.glLoadIdentity();
	}

	/** A GL array buffer holding size bytes of data (zeroed when data is null), vertices stride bytes apart. */
	BufferHandle createArrayBuffer(int stride, byte[] data, int size, boolean dynamic) {
		return new BufferHandle(this, stride, data, size, dynamic);
	}

	/**
	 * Points the GL vertex, normal, colour and texture-coordinate arrays at the attributes; a null
	 * attribute turns its array off.
	 */
	void bindVertexArrays(VertexAttrib vertex, VertexAttrib normal, VertexAttrib color, VertexAttrib texCoord) {
		// 32884..32888 are GL_VERTEX_ARRAY, GL_NORMAL_ARRAY, GL_COLOR_ARRAY and GL_TEXTURE_COORD_ARRAY.
		if (enableArray(32884, vertex))
			OpenGL.glVertexPointer(vertex.components, vertex.type, vertex.buffer.stride, (long) vertex.offset);
		if (enableArray(32885, normal))
			OpenGL.glNormalPointer(normal.type, normal.buffer.stride, (long) normal.offset);
		if (enableArray(32886, color))
			OpenGL.glColorPointer(color.components, color.type, color.buffer.stride, (long) color.offset);
		if (enableArray(32888, texCoord))
			OpenGL.glTexCoordPointer(texCoord.components, texCoord.type, texCoord.buffer.stride, (long) texCoord.offset);
	}

	/** Turns the client array off for a null attribute; else binds its buffer and turns the array on (true). */
	private static boolean enableArray(int array, VertexAttrib attrib) {
		if (attrib == null) {
			OpenGL.glDisableClientState(array);
			return false;
		}
		attrib.buffer.bind();
		OpenGL.glEnableClientState(array);
		return true;
	}

	void drawArrays(int mode, int first, int count) {
		OpenGL.glDrawArrays(mode, first, count);
	}

	/**
	 * The state that depth-sorted translucent quads are drawn in: depth-tested, blended by their
	 * vertex alpha.
	 */
	void prepareFlatState() {
		OpenGL.glEnable(2929);
		this.setBlendMode(1);
	}

	/** The mode-1 textures by definition, rendered from the pixel source (TextureCache: store). */
	final TextureCache textureCache = new TextureCache(this, this.pixelSource);

	/**
	 * Binds the texture of the id's definition (TextureCache: rendered once at the definition's size, cached), on the
	 * active unit; a negative id, or one the pixel source cannot draw yet, unbinds 2D texturing.
	 */
	void bindTexture(int id) {
		TextureImage texture = id < 0 ? null : this.textureCache.getTexture(this.renderConfig.get(id, (byte) 0));
		if (texture == null) {
			OpenGL.glBindTexture(3553, 0);
			return;
		}
		ScriptOps5.bindTexture(texture);
	}

	// Element buffers, the index twin of createArrayBuffer, and indexed draws.
	/** A GL element buffer holding size bytes of indices of the given type (zeroed when data is null). */
	ByteStream createByteBuffer(int indexType, byte[] data, int size, boolean dynamic) {
		return new GlBufferObject(this, indexType, data, size, dynamic);
	}

	/** Binds the texture on the active unit. */
	void bindTexture(Texture texture) {
		ScriptOps5.bindTexture(texture);
	}

	/** Draws count indices from index first of the buffer as primitives of the GL mode (4: triangles). */
	void drawElements(ByteStream indices, int mode, int first, int count) {
		int indexSize = 2;
		if (indices instanceof GlBufferObject) {
			((GlBufferObject) indices).bind();
			indexSize = ((GlBufferObject) indices).indexSize();
		}
		OpenGL.glDrawElements(mode, count, indices.getMode(), indices.getPosition() + (long) first * indexSize);
	}
}

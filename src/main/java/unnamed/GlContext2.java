package unnamed;

import jaggl.OpenGL;

import java.awt.Canvas;

/**
 * The programmable OpenGL renderer (Renderer mode 5), drawn through jaggl. It keeps the GL state
 * that its textures, buffers and shader programs share: the active texture unit and the target
 * enabled on each unit, the program in use, and the bytes of texture and buffer memory in use.
 */
public class GlContext2 extends RenderContext {
	static final int GL_TEXTURE0 = 33984;
	static final int GL_MAX_TEXTURE_UNITS = 34018;
	static final int GL_VENDOR = 7936;
	static final int GL_EXTENSIONS = 7939;
	/** GL_UNSIGNED_INT_8_8_8_8_REV: an int texel read as its four bytes, alpha highest. */
	static final int INT_PIXEL_TYPE = 33639;
	final OpenGL openGl;
	final Canvas canvas;
	final long glContext;
	final int flags;
	ShaderProgram2 activeProgram;
	int activeTextureIndex;
	/** The texture target enabled on each unit; 0 for none. */
	int[] boundTargets = new int[1];
	int textureUnitLimit = 1;
	/** Whether the target must be enabled around glGenerateMipmapEXT, as some drivers need. */
	boolean enableTargetForMipmaps;
	boolean vboSupported;
	boolean floatTexturesSupported;
	/** Bytes of texture and of buffer memory that the live objects hold. */
	int textureMemory;
	int bufferMemory;
	/** What a shader samples where it is given no texture. */
	Texture2 defaultTexture;
	int intPixelType = INT_PIXEL_TYPE;
	private final int[] names = new int[1];

	GlContext2(OpenGL openGl, Canvas canvas, long glContext, RenderConfig renderConfig, PixelSource pixelSource, ComponentFactory2 componentFactory, RecordFactory recordFactory, SpriteFactory3 spriteFactory, FileStore shaderStore, int flags) {
		super(canvas, renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory, 0);
		try {
			this.openGl = openGl;
			this.canvas = canvas;
			this.glContext = glContext;
			this.shaderStore = shaderStore;
			this.flags = flags;
			if (canvas != null)
				this.windowSurface = new GlCanvasSurface(this, canvas, glContext);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GlContext2.<init>(" + ')');
		}
	}

	/** Reads what the context offers: extensions, texture units, the driver's vendor. */
	void setUp() {
		try {
			String extensions = OpenGL.glGetString(GL_EXTENSIONS);
			if (extensions == null)
				extensions = "";
			this.vboSupported = extensions.indexOf("GL_ARB_vertex_buffer_object") >= 0;
			this.floatTexturesSupported = extensions.indexOf("GL_ARB_texture_float") >= 0;
			this.supportsVolumeTextures = extensions.indexOf("GL_EXT_texture3D") >= 0;
			String vendor = OpenGL.glGetString(GL_VENDOR);
			this.enableTargetForMipmaps = vendor != null && vendor.indexOf("ATI") >= 0;
			int[] value = new int[1];
			OpenGL.glGetIntegerv(GL_MAX_TEXTURE_UNITS, value, 0);
			this.textureUnitLimit = Math.max(1, value[0]);
			this.boundTargets = new int[this.textureUnitLimit];
			this.activeTextureIndex = 0;
			OpenGL.glActiveTexture(GL_TEXTURE0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GlContext2.setUp(" + ')');
		}
	}

	/** The GL internal format for a pixel format stored with the given component type. */
	static int internalFormat(AttachmentPoint format, Dimension2 type) {
		int bytes = type.height * -1009481111;
		if (format == AttachmentPoint.DEPTH)
			return bytes == 2 ? 33189 : bytes == 3 ? 33190 : bytes == 4 ? 33191 : 6402;
		if (bytes == 2) {
			if (format == AttachmentPoint.COLOR) return 34846;
			if (format == AttachmentPoint.COLOR_ALT) return 34844;
			if (format == AttachmentPoint.TWO_CHANNEL) return 34847;
			if (format == AttachmentPoint.RGBA) return 34842;
		} else if (bytes == 4) {
			if (format == AttachmentPoint.COLOR) return 34840;
			if (format == AttachmentPoint.COLOR_ALT) return 34838;
			if (format == AttachmentPoint.TWO_CHANNEL) return 34841;
			if (format == AttachmentPoint.RGBA) return 34836;
		}
		return pixelFormat(format);
	}

	/** The GL format of client pixel data in the given pixel format. */
	static int pixelFormat(AttachmentPoint format) {
		if (format == AttachmentPoint.COLOR) return 6409;
		if (format == AttachmentPoint.COLOR_ALT) return 6406;
		if (format == AttachmentPoint.TWO_CHANNEL) return 6410;
		if (format == AttachmentPoint.RGBA) return 6408;
		if (format == AttachmentPoint.DEPTH) return 6402;
		throw new IllegalArgumentException("");
	}

	int activeUnit() {
		return this.activeTextureIndex;
	}

	void setActiveUnit(int unit) {
		if (unit != this.activeTextureIndex) {
			OpenGL.glActiveTexture(GL_TEXTURE0 + unit);
			this.activeTextureIndex = unit;
		}
	}

	@Override
	void setActiveTextureUnit(int unit) {
		this.setActiveUnit(unit);
	}

	/** Binds the texture on the active unit. */
	void useTexture(Texture3 texture) {
		texture.bind();
	}

	/** Binds the texture, or this context's default one for null, on the active unit. */
	void bindTexture(Texture2 texture) {
		(texture == null ? this.defaultTexture : texture).bind();
	}

	/** Deletes a texture name and stops counting its bytes. */
	void releaseTexture(int name, int size) {
		this.names[0] = name;
		OpenGL.glDeleteTextures(1, this.names, 0);
		this.textureMemory -= size;
	}

	/** Deletes a renderbuffer name. Renderbuffers are not counted in textureMemory, so size is not taken off it. */
	void releaseRenderbuffer(int name, int size) {
		this.names[0] = name;
		OpenGL.glDeleteRenderbuffersEXT(1, this.names, 0);
	}

	void deleteBuffer(int name, int size) {
		this.names[0] = name;
		OpenGL.glDeleteBuffersARB(1, this.names, 0);
		this.bufferMemory -= size;
	}

	void deleteProgram(int program) {
		OpenGL.glDeleteProgram(program);
	}

	void deleteShader(int shader) {
		OpenGL.glDeleteShader(shader);
	}

	@Override
	ComponentTree createProgramSet(DefinitionArchive set) {
		return new ShaderProgramManager(this, set);
	}

	@Override
	float getPixelOffset() {
		return 0.0F;
	}

	@Override
	boolean supportsFloatTextures() {
		return this.floatTexturesSupported;
	}

	@Override
	HitTestable createVertexBuffer(boolean dynamic) {
		return new GlArrayBuffer(this, dynamic);
	}

	/** OpenGL takes the layout with each draw, so the declaration only holds the streams. */
	@Override
	PackedValueHolder addLayout(PackedValue[] streams) {
		return new NullVertexDeclaration(streams);
	}

	@Override
	Tile createTexture(AttachmentPoint format, int width, int height, boolean mipmaps, byte[] data) {
		return new GlTexture2D(this, format, width, height, mipmaps, data);
	}

	@Override
	Tile createTexture(int width, int height, boolean mipmaps, int[] pixels) {
		return new GlTexture2D(this, width, height, mipmaps, pixels);
	}

	@Override
	Tile createFloatTile(AttachmentPoint format, int width, int height, boolean mipmaps, float[] data) {
		return new GlTexture2D(this, format, width, height, mipmaps, data);
	}

	@Override
	LoginHandler createVolumeTexture(AttachmentPoint format, int width, int height, int depth, boolean mipmaps, byte[] data) {
		return new Texture3dGl(this, format, width, height, depth, mipmaps, data);
	}

	// The frame as the device shows it. The context's own surface on the canvas (the
	// handle init made) is a GlCanvasSurface, which nothing constructed: each frame the renderer shows ends with its
	// swapBuffers, after the queued quads are drawn. A draw that RenderContext records also goes to the device: the
	// texture set on the unit bound, the triangles drawn from the bound element buffer (16-bit indices).
	/** The canvas's GL surface; null without a canvas. */
	GlCanvasSurface windowSurface;

	@Override
	void setup(int x, int y) throws IndexedException {
		super.setup(x, y);
		try {
			this.flushQuads();
			if (this.windowSurface != null)
				this.windowSurface.presentFrame();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GlContext2.setup(" + ')');
		}
	}

	@Override
	void drawIndexed(PrimitiveType type, int firstVertex, int vertexCount, int firstIndex, int primitiveCount) {
		super.drawIndexed(type, firstVertex, vertexCount, firstIndex, primitiveCount);
		try {
			Tile texture = this.boundTextures[this.activeTextureUnit];
			if (texture instanceof Texture3)
				((Texture3) texture).bind();
			// 4 is GL_TRIANGLES (the one PrimitiveType), 5123 GL_UNSIGNED_SHORT.
			OpenGL.glDrawElements(4, primitiveCount * type.indicesPer, 5123, (long) firstIndex * 2L);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GlContext2.drawIndexed(" + ')');
		}
	}
}

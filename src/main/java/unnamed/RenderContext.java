package unnamed;

import jaclib.memory.heap.NativeHeap;
import jaclib.memory.heap.NativeHeapBuffer;

import java.awt.Canvas;
import java.nio.ByteBuffer;
import java.util.IdentityHashMap;

/**
 * The base that the programmable hardware renderers (OpenGL mode 5, GlContext2, and Direct3D
 * mode 3, D3DContext) share: the scratch memory that vertex data is built in before it goes to
 * the device, the view and projection transforms, and the texture factories that each device
 * implements in its own way. The 2D drawing, the clip, the surfaces and layers are the software
 * renderer's (ClientRenderer), which these renderers extend.
 */
public abstract class RenderContext extends ClientRenderer {
	/** The hardware renderer created last; null until one is. */
	static RenderContext current;
	/** Size of the native heap that a renderer builds its vertex data in. */
	static final int HEAP_SIZE = 16777216;
	/**
	 * The native heap that vertex data is built in: the device reads it by address, and bytes are
	 * written at an address through it.
	 */
	final NativeHeap unsafe;
	/** The heap block behind each buffer that allocateNative handed out. */
	private final IdentityHashMap blocks = new IdentityHashMap();
	/** Vertex colour byte order: 0 writes red, green, blue; 1 writes blue, green, red. */
	int colorOrder;
	boolean supportsVolumeTextures;
	boolean prefersVolumeTextures;
	/** Scratch memory for vertex data, in the platform byte order; scratchData is its address. */
	ByteBuffer scratchBuffer;
	long scratchData;
	/** Scratch memory for index data. */
	ByteBuffer indexBuffer;
	final Matrix4 viewTransform = new Matrix4();
	final Matrix4 projectionTransform = new Matrix4();
	final Matrix4 textureMatrix = new Matrix4();
	int activeTextureUnit;
	int activeBuffer;
	int blendMode;

	/** Makes the renderer that is created next the current one. */
	static synchronized void initialize() {
		current = null;
	}

	RenderContext(Canvas canvas, RenderConfig renderConfig, PixelSource pixelSource, ComponentFactory2 componentFactory, RecordFactory recordFactory, SpriteFactory3 spriteFactory, int colorOrder) {
		super(canvas, renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory, widthOf(canvas), heightOf(canvas));
		try {
			this.unsafe = new NativeHeap(HEAP_SIZE);
			this.colorOrder = colorOrder;
			this.scratchBuffer = this.allocateNative(65536);
			this.scratchData = this.addressOf(this.scratchBuffer);
			this.indexBuffer = this.allocateNative(65536);
			current = this;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "RenderContext.<init>(" + ')');
		}
	}

	/** The canvas's width, or 0 without a canvas, as Renderer.create sizes a renderer. */
	static int widthOf(Canvas canvas) {
		return canvas == null ? 0 : canvas.getSize().width;
	}

	static int heightOf(Canvas canvas) {
		return canvas == null ? 0 : canvas.getSize().height;
	}

	/** Drawn by the graphics hardware, unlike the software renderer. */
	@Override
	public boolean isAccelerated() {
		return true;
	}

	/** Memory of the given size on the renderer's native heap, in the platform byte order. */
	ByteBuffer allocateNative(int size) {
		NativeHeapBuffer block = this.unsafe.allocate(size, false);
		ByteBuffer buffer = block.buffer();
		synchronized (this.blocks) {
			this.blocks.put(buffer, block);
		}
		return buffer;
	}

	/** The native address of a buffer's first byte; the buffer must come from allocateNative. */
	long addressOf(ByteBuffer buffer) {
		NativeHeapBuffer block;
		synchronized (this.blocks) {
			block = (NativeHeapBuffer) this.blocks.get(buffer);
		}
		if (block == null)
			throw new IllegalArgumentException("");
		return block.n();
	}

	/** Makes the scratch memory at least size bytes; scratchData follows it. */
	void ensureScratchCapacity(int size) {
		if (this.scratchBuffer.capacity() >= size)
			return;
		ByteBuffer old = this.scratchBuffer;
		this.scratchBuffer = this.allocateNative(size);
		this.scratchData = this.addressOf(this.scratchBuffer);
		// The old block goes back to the heap once nothing holds it.
		synchronized (this.blocks) {
			this.blocks.remove(old);
		}
	}

	/** A block of the renderer's native heap. */
	NativeHeapBuffer allocateHeapBuffer(int size, boolean clear) {
		return this.unsafe.allocate(size, clear);
	}

	/** The transform applied to texture coordinates. */
	Matrix4 getTextureMatrix() {
		return this.textureMatrix;
	}

	void setActiveTextureUnit(int unit) {
		this.activeTextureUnit = unit;
	}

	void setActiveBuffer(int index) {
		this.activeBuffer = index;
	}

	void setBlendMode(int mode) {
		this.blendMode = mode;
	}

	/** Half a pixel where the device's pixel centres lie on half coordinates, else 0. */
	abstract float getPixelOffset();

	abstract boolean supportsFloatTextures();

	/** A vertex buffer on the device; dynamic for one that is refilled often. */
	abstract HitTestable createVertexBuffer(boolean dynamic);

	/** The device's form of a vertex layout made of the given streams. */
	abstract PackedValueHolder addLayout(PackedValue[] streams);

	abstract Tile createTexture(AttachmentPoint format, int width, int height, boolean mipmaps, byte[] data);

	abstract Tile createTexture(int width, int height, boolean mipmaps, int[] pixels);

	Tile createTile(int width, int height, boolean mipmaps, int[] pixels) {
		return this.createTexture(width, height, mipmaps, pixels);
	}

	abstract Tile createFloatTile(AttachmentPoint format, int width, int height, boolean mipmaps, float[] data);

	abstract LoginHandler createVolumeTexture(AttachmentPoint format, int width, int height, int depth, boolean mipmaps, byte[] data);

	// The texture unit set last, and the projection that the renderer holds (a copy).
	int getActiveTextureUnit() { return this.activeTextureUnit; }

	Matrix4 getProjectionMatrix() { return this.getProjection(); }

	// The sun as the shader materials read it. ClientRenderer's setters
	// store it as sunColor/sunIntensity/sunBackIntensity/sunX..sunZ/ambient; each override below copies it here.
	final float[] sunVector = new float[] {0.0F, -1.0F, 0.0F};
	final float[] lightDirection = this.sunVector;
	float sunRed = 1.0F;
	float sunGreen = 1.0F;
	float sunBlue = 1.0F;
	float sunScale = 1.0F;
	float antiSunScale;
	float ambientScale = 1.0F;

	private void copySun() {
		this.sunRed = (this.sunColor >> 16 & 255) / 255.0F;
		this.sunGreen = (this.sunColor >> 8 & 255) / 255.0F;
		this.sunBlue = (this.sunColor & 255) / 255.0F;
		this.sunScale = this.sunIntensity;
		this.antiSunScale = this.sunBackIntensity;
		this.ambientScale = this.ambient;
		this.sunVector[0] = this.sunX;
		this.sunVector[1] = this.sunY;
		this.sunVector[2] = this.sunZ;
	}

	public void setSunLight(int color, float intensity, float back, float x, float y, float z) { super.setSunLight(color, intensity, back, x, y, z); this.copySun(); }

	public void setLight(int color, float intensity, float back, float x, float y, float z) { super.setLight(color, intensity, back, x, y, z); this.copySun(); }

	public void setTransform(int color, float intensity, float back, float x, float y, float z) { super.setTransform(color, intensity, back, x, y, z); this.copySun(); }

	public void setLighting(float ambient, float diffuse, float x, float y, float z) { super.setLighting(ambient, diffuse, x, y, z); this.copySun(); }

	public void setLighting2(float ambient, float diffuse, float x, float y, float z) { super.setLighting2(ambient, diffuse, x, y, z); this.copySun(); }

	public void setLighting3(float ambient, float diffuse, float x, float y, float z) { super.setLighting3(ambient, diffuse, x, y, z); this.copySun(); }

	public void setSunDirection(int x, int y, int z) { super.setSunDirection(x, y, z); this.copySun(); }

	public void setAmbientLight(float ambient) { super.setAmbientLight(ambient); this.copySun(); }

	// The matrices the shader materials upload, built from ClientRenderer's
	// cameraMatrix (world to camera), worldMatrix (the model) and projection. Each returns a matrix of its own.
	/** The model matrix as a Matrix4, kept equal to worldMatrix by the two setters below. */
	final Matrix4 objectMatrix = new Matrix4();
	/** The levels of SkyMaterial's matrix stack; the materials use level 0. */
	int matrixStackDepth = 1;
	/** Handed to the materials' uploadLighting, which does not read it. */
	boolean lightingState;

	public void setMatrix(Matrix43 matrix) { super.setMatrix(matrix); this.objectMatrix.set(this.worldMatrix); }

	public void setWorldMatrix(Matrix43 matrix) { super.setWorldMatrix(matrix); this.objectMatrix.set(this.worldMatrix); }

	Matrix4 getModelMatrix() { this.objectMatrix.set(this.worldMatrix); return this.objectMatrix; }

	Matrix4 getModelViewMatrix() { Matrix4 m = new Matrix4(this.getModelMatrix()); m.multiply(this.viewMatrix4()); return m; }

	private Matrix4 viewMatrix4() { Matrix4 m = new Matrix4(); m.set(this.cameraMatrix); return m; }

	Matrix4 getInverseViewMatrix() { Matrix4 m = new Matrix4(); m.set(this.getCamera()); return m; }

	Matrix4 getViewProjectionMatrix() { return this.viewProjection(); }

	/** Camera to world: maps the origin to the eye. */
	Matrix43 getCamera() { Matrix43 m = new Matrix43(); m.setInverse(this.cameraMatrix); return m; }

	/** The shader program sets by name (ComponentTree.label); SkyMaterial's materials look theirs up here. */
	final java.util.HashMap shaderSets = new java.util.HashMap();

	/**
	 * The program set of that name, or null when the shader store has none (SkyMaterial then throws
	 * ScriptLoadException). A set is decoded (hv's record) and built (createProgramSet: its programs and uniforms)
	 * the first time it is asked for, from the file of that name in the store that holds the programs' sources.
	 */
	ComponentTree getShader(String name) {
		try {
			if (!this.shaderSets.containsKey(name)) {
				byte[] data = this.loadProgramSet(name);
				this.shaderSets.put(name, data == null ? null : this.createProgramSet(new DefinitionArchive(data)));
			}
			return (ComponentTree) this.shaderSets.get(name);
		} catch (RecordVersionException e) {
			throw new RuntimeException(name);
		}
	}

	/** The shader store (GlContext2: the sources, D3DContext: the compiled code); a program set is a file of it too. */
	FileStore shaderStore;

	/** The program set file of that name in the shader store; null when there is none (or no store). */
	byte[] loadProgramSet(String name) {
		return this.shaderStore == null ? null : this.shaderStore.getFileByName(name, "", -1072371880);
	}

	/** The named shader from the shader store (GlContext2: its source text, D3DContext: its compiled code). */
	byte[] loadSource(String name) {
		byte[] source = this.shaderStore.getFileByName(name, "", -1072371880);
		if (source == null)
			throw new RuntimeException(name);
		return source;
	}

	/** This renderer's program manager over a decoded set (GlContext2: GL programs, D3DContext: shader pairs). */
	ComponentTree createProgramSet(DefinitionArchive set) { return null; }

	// The env-mapped water needs volume textures (its normal map is
	// one, as TerrainTextures builds it) and an environment map to reflect (bound to texture unit 1 under the
	// name getTimeValue). Nothing loads an environment map, so the water takes its plain path.
	LoginHandler environmentMap;

	LoginHandler getTimeValue() { return this.environmentMap; }

	boolean hasFeatureA() { return this.supportsVolumeTextures; }

	boolean hasFeatureB() { return this.environmentMap != null; }

	/** Milliseconds since the context was made, taken at each frame's start; the water's wave phase runs on it. */
	int timeCounter;
	private final long clockStart = System.currentTimeMillis();

	public void beginFrame() { super.beginFrame(); this.timeCounter = (int) (System.currentTimeMillis() - this.clockStart); }

	// TerrainTextures asks whether a texture of a pixel format and component type can be made.
	// By GlContext2.internalFormat / D3DContext.toD3DFormat, 2- and 4-byte components are the half/float formats, which
	// need float texture support; 1-byte components are the plain formats every context has. A volume texture needs
	// volume support as well.
	boolean supportsFormat(AttachmentPoint format, Dimension2 type) {
		int bytes = type.height * -1009481111;
		return bytes != 2 && bytes != 4 || this.supportsFloatTextures();
	}

	boolean supportsVolumeFormat(AttachmentPoint format, Dimension2 type) {
		return this.supportsVolumeTextures && this.supportsFormat(format, type);
	}

	// The texture-unit combine state a pass (StaticMeshPass, WaterRenderer) sets before it draws, and
	// the draws themselves, which hand nothing to the device.
	static final int TEXTURE_UNITS = 4;
	final Tile[] boundTextures = new Tile[TEXTURE_UNITS];
	final CombineOp[] colorCombine = new CombineOp[TEXTURE_UNITS];
	final CombineOp[] alphaCombine = new CombineOp[TEXTURE_UNITS];
	final CombineSource[] combineSources = new CombineSource[2];
	TexCoordMode texCoordMode = TexCoordMode.DEFAULT;
	/** Model, then view, then projection, as multiplyTransform composed it last. */
	final Matrix4 combinedTransform = new Matrix4();

	void setTexture(Tile texture) { this.boundTextures[this.activeTextureUnit] = texture; }

	void setColorCombine(int unit, CombineOp op) { this.colorCombine[unit] = op; }

	void setAlphaCombine(int unit, CombineOp op) { this.alphaCombine[unit] = op; }

	void setCombineSources(CombineSource first, CombineSource second) { this.combineSources[0] = first; this.combineSources[1] = second; }

	void setTexCoordMode(TexCoordMode mode) { this.texCoordMode = mode; }

	/** The transform a draw uses: model, then view, then projection. */
	void multiplyTransform(Matrix4 model, Matrix4 view, Matrix4 projection) {
		this.combinedTransform.multiply(model, view);
		this.combinedTransform.multiply(this.combinedTransform, projection);
	}

	/** Draws the active buffer with the state set above. */
	void draw() {
	}

	/** Draws primitiveCount primitives of the given kind from the vertices firstVertex.. (vertexCount) and the indices from firstIndex. */
	void drawIndexed(PrimitiveType type, int firstVertex, int vertexCount, int firstIndex, int primitiveCount) {
	}

	/** drawIndexed under the name WaterRenderer calls it by (same shape: a primitive kind, then four ints). */
	void setViewport(PrimitiveType type, int firstVertex, int vertexCount, int firstIndex, int primitiveCount) { this.drawIndexed(type, firstVertex, vertexCount, firstIndex, primitiveCount); }

	// How the context draws text. This base is the programmable one (see the class
	// comment), so it answers PROGRAMMABLE; a context without shaders answers FIXED and queues on quadRenderer.
	RendererType rendererType = RendererType.PROGRAMMABLE;
	final QuadRenderer quadRenderer = new QuadRenderer(this);
	final WidgetBase2 textShader = new TextShader(this);
	/** The index buffer of the glyph quads the text shader draws; a context that builds one sets it. */
	DrawTarget quadIndexBuffer;

	RendererType getRendererType() { return this.rendererType; }

	void flushQuads() { this.quadRenderer.flush(); }

	/** The viewport setViewport set last (ClientRenderer's viewport), as a size. */
	Paint getViewport(byte dummy) { return new ViewRect(this.viewportX, this.viewportY, this.viewportWidth, this.viewportHeight); }

	/** The configuration this renderer was built with, under the name VertexBuffer reads texture definitions by. */
	final RenderConfig definitionLoader = this.renderConfig;

	/** The surface being drawn to (getLayer), which a layer compares itself with. */
	Surface getActiveState(byte dummy) { return this.getLayer(dummy); }

	/** The current layer stops being drawn to: a pushed layer is popped, so the one below is current again. */
	void clearActive() {
		if (this.currentLayer instanceof Canvas2) {
			this.unbindCanvas((Canvas2) this.currentLayer, 0);
		}
	}

	/** Draws what is queued before the draw target changes (a choice: the quads are the only queue a context keeps). */
	void flushState() { this.flushQuads(); }

	// A hardware context's fonts. BitmapFont is the font built on a RenderContext (its glyph
	// sheet a texture of the context, its glyph quads in a vertex buffer of the context, drawn by textShader or
	// quadRenderer); nothing constructed it, and the context answered createRichText with the software font instead.
	@Override
	public RichText createRichText(GameState gameState, BaseBitmap[] glyphs, boolean antialias) {
		try {
			return new BitmapFont(this, gameState, glyphs, antialias);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "RenderContext.createRichText(" + ')');
		}
	}
}

package unnamed;

import java.awt.Canvas;

/**
 * The software renderer (Renderer mode 0): draws into the int pixel array of the current surface
 * (a canvas's BaseCanvas, or a SpriteNode layer) with the CPU. The 2D drawing, the shaded
 * triangles, the clip, sprites (PixelSprite), the surfaces and layers and presenting a frame are
 * written, and fonts are ShadowBitmapFonts of the glyph bitmaps; the 3D scene pipeline (models,
 * camera and projection, lights) is not written yet, and each of those methods throws
 * UnsupportedOperationException naming itself.
 */
public class ClientRenderer extends Renderer {
	/** The int pixels being drawn into: the active surface's or layer's array. */
	int[] colorBuffer;
	/** The active surface's depth array, the same size as colorBuffer. */
	float[] depthBuffer;
	/** Stored multiplied; read back as bufferWidth * 111437289. */
	int bufferWidth;
	int bufferHeight;
	/** The 2D clip: drawing touches only left <= x < right and top <= y < bottom. */
	int clipLeft;
	int clipTop;
	int clipRight;
	int clipBottom;
	static ModelDefinition2 modelDefinitions;

	ClientRenderer(Canvas canvas, RenderConfig config, PixelSource pixelSource, ComponentFactory2 components, RecordFactory records, SpriteFactory3 sprites, int width, int height) {
		super(config, pixelSource, components, records, sprites);
		try {
			// The canvas gets its surface at once and becomes the root that drawing goes to.
			if (canvas != null) {
				this.registerCanvas(canvas, width, height);
				this.makeCurrent(canvas);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ClientRenderer.<init>(" + ')');
		}
	}

	/**
	 * Points drawing at a width x height pixel array and its depth array (either may be null), and
	 * opens the clip to the whole area.
	 */
	void setRenderTarget(int width, int height, int[] pixels, float[] depth) {
		this.colorBuffer = pixels;
		this.depthBuffer = depth;
		this.bufferWidth = width * 1441710681;
		this.bufferHeight = height;
		this.resetClip();
	}

	@Override
	PixelSurface createSurface(Canvas canvas, int width, int height) {
		return SegmentData.createRenderer(this, canvas, width, height, 0);
	}

	@Override
	PixelSurface createSurface2(Canvas canvas, int width, int height) {
		return SegmentData.createRenderer(this, canvas, width, height, 0);
	}

	@Override
	public Canvas2 createLayer() {
		return new SpriteNode(this);
	}

	@Override
	public Canvas2 createCanvas() {
		return new SpriteNode(this);
	}

	@Override
	public Canvas2 createLayer3() {
		return new SpriteNode(this);
	}

	@Override
	public Canvas2 createLayer4() {
		return new SpriteNode(this);
	}

	/** Shows the root surface's frame at x, y on its canvas. */
	@Override
	void setup(int x, int y) throws IndexedException {
		if (this.rootSurface != null) {
			this.rootSurface.drawImage(x, y);
		}
	}

	@Override
	void setup2(int x, int y) throws IndexedException {
		this.setup(x, y);
	}

	@Override
	void setup3(int x, int y) throws IndexedException {
		this.setup(x, y);
	}

	@Override
	void setup4(int x, int y) throws IndexedException {
		this.setup(x, y);
	}

	@Override
	void releaseResources() {
		this.colorBuffer = null;
		this.depthBuffer = null;
	}

	/** The clip is given by its edges: left, top, right and bottom (exclusive), kept inside the buffer. */
	@Override
	public void setClip(int left, int top, int right, int bottom) {
		this.clipLeft = left < 0 ? 0 : left;
		this.clipTop = top < 0 ? 0 : top;
		int width = this.bufferWidth * 111437289;
		this.clipRight = right > width ? width : right;
		this.clipBottom = bottom > this.bufferHeight ? this.bufferHeight : bottom;
	}

	@Override
	public void setClipBounds(int left, int top, int right, int bottom) {
		this.setClip(left, top, right, bottom);
	}

	@Override
	public void resetClip() {
		this.clipLeft = 0;
		this.clipTop = 0;
		this.clipRight = this.bufferWidth * 111437289;
		this.clipBottom = this.bufferHeight;
	}

	/** Writes the clip edges into clip[0..3] in setClip's order. */
	@Override
	public void saveClip(int[] clip) {
		clip[0] = this.clipLeft;
		clip[1] = this.clipTop;
		clip[2] = this.clipRight;
		clip[3] = this.clipBottom;
	}

	@Override
	public void readPixels(int[] clip) {
		this.saveClip(clip);
	}

	/** A copy of the width x height block at x, y of the pixels being drawn into. */
	@Override
	public int[] readPixels(int x, int y, int width, int height) {
		int[] out = new int[width * height];
		int stride = this.bufferWidth * 111437289;
		for (int row = 0; row < height; row++) {
			System.arraycopy(this.colorBuffer, x + (y + row) * stride, out, row * width, width);
		}
		return out;
	}

	@Override
	public int[] readPixels2(int x, int y, int width, int height) {
		return this.readPixels(x, y, width, height);
	}

	/**
	 * Mode 0 writes the colour as it is, alpha byte included; any other mode lays it over the
	 * pixel by its alpha byte (255 covers, 0 leaves the pixel).
	 */
	final void plot(int index, int color, int mode) {
		if (mode == 0) {
			this.colorBuffer[index] = color;
			return;
		}
		int alpha = color >>> 24;
		if (alpha == 255) {
			this.colorBuffer[index] = color;
		} else if (alpha != 0) {
			int old = this.colorBuffer[index];
			int inv = 255 - alpha;
			int r = ((color >> 16 & 255) * alpha + (old >> 16 & 255) * inv) / 255;
			int g = ((color >> 8 & 255) * alpha + (old >> 8 & 255) * inv) / 255;
			int b = ((color & 255) * alpha + (old & 255) * inv) / 255;
			this.colorBuffer[index] = old & -16777216 | r << 16 | g << 8 | b;
		}
	}

	/** Fills the part of the rectangle inside the clip. */
	final void fill(int x, int y, int width, int height, int color, int mode) {
		int left = x < this.clipLeft ? this.clipLeft : x;
		int top = y < this.clipTop ? this.clipTop : y;
		int right = x + width > this.clipRight ? this.clipRight : x + width;
		int bottom = y + height > this.clipBottom ? this.clipBottom : y + height;
		int stride = this.bufferWidth * 111437289;
		for (int row = top; row < bottom; row++) {
			for (int col = left; col < right; col++) {
				this.plot(col + row * stride, color, mode);
			}
		}
	}

	/** The one-pixel border of the rectangle; a side outside the clip is cut away with it. */
	final void outline(int x, int y, int width, int height, int color, int mode) {
		this.fill(x, y, width, 1, color, mode);
		if (height > 1) {
			this.fill(x, y + height - 1, width, 1, color, mode);
		}
		this.fill(x, y + 1, 1, height - 2, color, mode);
		if (width > 1) {
			this.fill(x + width - 1, y + 1, 1, height - 2, color, mode);
		}
	}

	@Override
	public void fillRectangle(int x, int y, int width, int height, int color, int mode) {
		this.fill(x, y, width, height, color, mode);
	}

	@Override
	public void fillRectAlpha(int x, int y, int width, int height, int color, int mode) {
		this.fill(x, y, width, height, color, mode);
	}

	@Override
	public void fillArea(int x, int y, int width, int height, int color, int mode) {
		this.fill(x, y, width, height, color, mode);
	}

	@Override
	public void clearArea(int x, int y, int width, int height, int color, int mode) {
		this.fill(x, y, width, height, color, mode);
	}

	@Override
	public void blendRectangle(int x, int y, int width, int height, int color, int mode) {
		this.fill(x, y, width, height, color, mode);
	}

	@Override
	public void drawRectangle(int x, int y, int width, int height, int color, int mode) {
		this.outline(x, y, width, height, color, mode);
	}

	@Override
	public void drawRectOutline(int x, int y, int width, int height, int color, int mode) {
		this.outline(x, y, width, height, color, mode);
	}

	@Override
	void drawHorizontalLine(int x, int y, int length, int color, int mode) {
		this.fill(x, y, length, 1, color, mode);
	}

	@Override
	void drawVerticalLine(int x, int y, int length, int color, int mode) {
		this.fill(x, y, 1, length, color, mode);
	}

	@Override
	void drawLineSegment(int x, int y, int length, int color, int mode) {
		this.fill(x, y, 1, length, color, mode);
	}

	/** Every pixel whose centre lies within radius of (x, y). */
	@Override
	void fillCircle(int x, int y, int radius, int color, int mode) {
		int stride = this.bufferWidth * 111437289;
		int top = y - radius < this.clipTop ? this.clipTop : y - radius;
		int bottom = y + radius + 1 > this.clipBottom ? this.clipBottom : y + radius + 1;
		for (int row = top; row < bottom; row++) {
			int dy = row - y;
			int span = (int) Math.sqrt((double) (radius * radius - dy * dy));
			int left = x - span < this.clipLeft ? this.clipLeft : x - span;
			int right = x + span + 1 > this.clipRight ? this.clipRight : x + span + 1;
			for (int col = left; col < right; col++) {
				this.plot(col + row * stride, color, mode);
			}
		}
	}

	/**
	 * A filled triangle, each channel (alpha too) shaded across it from the three corner colours.
	 * A pixel is drawn when its top-left corner lies inside or on an edge; the depths are not
	 * tested, as for every 2D draw.
	 */
	final void triangle(int x1, int y1, int x2, int y2, int x3, int y3, int color1, int color2, int color3, int mode) {
		int area = (x2 - x1) * (y3 - y1) - (y2 - y1) * (x3 - x1);
		if (area == 0) {
			return;
		}
		int left = Math.max(this.clipLeft, Math.min(x1, Math.min(x2, x3)));
		int right = Math.min(this.clipRight - 1, Math.max(x1, Math.max(x2, x3)));
		int top = Math.max(this.clipTop, Math.min(y1, Math.min(y2, y3)));
		int bottom = Math.min(this.clipBottom - 1, Math.max(y1, Math.max(y2, y3)));
		int stride = this.bufferWidth * 111437289;
		for (int y = top; y <= bottom; y++) {
			for (int x = left; x <= right; x++) {
				// Each weight is the signed area opposite its corner; all share area's sign inside.
				long w1 = (long) (x2 - x) * (y3 - y) - (long) (y2 - y) * (x3 - x);
				long w2 = (long) (x3 - x) * (y1 - y) - (long) (y3 - y) * (x1 - x);
				long w3 = (long) area - w1 - w2;
				if (area > 0 ? w1 < 0 || w2 < 0 || w3 < 0 : w1 > 0 || w2 > 0 || w3 > 0) {
					continue;
				}
				int color = 0;
				for (int shift = 0; shift < 32; shift += 8) {
					long c = (color1 >>> shift & 255) * w1 + (color2 >>> shift & 255) * w2 + (color3 >>> shift & 255) * w3;
					color |= (int) (c / area) << shift;
				}
				this.plot(x + y * stride, color, mode);
			}
		}
	}

	@Override
	public void drawTexturedTriangle(int x1, int y1, float z1, int x2, int y2, float z2, int x3, int y3, float z3, int color1, int color2, int color3, int mode) {
		this.triangle(x1, y1, x2, y2, x3, y3, color1, color2, color3, mode);
	}

	@Override
	public void drawGouraudTriangle(int x1, int y1, float z1, int x2, int y2, float z2, int x3, int y3, float z3, int color1, int color2, int color3, int mode) {
		this.triangle(x1, y1, x2, y2, x3, y3, color1, color2, color3, mode);
	}

	@Override
	public void drawTriangle(int x1, int y1, float z1, int x2, int y2, float z2, int x3, int y3, float z3, int color1, int color2, int color3, int mode) {
		this.triangle(x1, y1, x2, y2, x3, y3, color1, color2, color3, mode);
	}

	@Override
	public void drawTexturedTriangle4(int x1, int y1, float z1, int x2, int y2, float z2, int x3, int y3, float z3, int color1, int color2, int color3, int mode) {
		this.triangle(x1, y1, x2, y2, x3, y3, color1, color2, color3, mode);
	}

	/** A sprite of a copy of the width x height block at offset of pixels, rows stride apart. */
	final PixelSprite copySprite(int[] pixels, int offset, int stride, int width, int height, boolean alpha) {
		int[] copy = new int[width * height];
		for (int row = 0; row < height; row++) {
			System.arraycopy(pixels, offset + row * stride, copy, row * width, width);
		}
		return new PixelSprite(this, copy, width, height, alpha);
	}

	// The software renderer has none of these hardware features.
	@Override
	public boolean supportsEffects() {
		return false;
	}

	@Override
	public boolean supportsAsyncReadback() {
		return false;
	}

	@Override
	public boolean hasTexture() {
		return false;
	}

	@Override
	public boolean supportsAnimation() {
		return false;
	}

	@Override
	public boolean isAccelerated() {
		return false;
	}

	// Not written yet: the 3D scene pipeline of the software renderer.
	@Override
	public Paint createPaint(int width, int height) {
		throw new UnsupportedOperationException("createPaint");
	}

	@Override
	public Matrix43 getMatrix() {
		throw new UnsupportedOperationException("getMatrix");
	}

	@Override
	public void setCallback(int index, FrameCallback callback) {
		throw new UnsupportedOperationException("setCallback");
	}

	@Override
	public Sprite createSprite2(int width, int height, boolean alpha, boolean mipmap) {
		return new PixelSprite(this, new int[width * height], width, height, alpha);
	}

	@Override
	public void update() {
		throw new UnsupportedOperationException("update");
	}

	@Override
	public void drawEntity(Matrix43 matrix, SceneEntity entity, HitboxData hitbox) {
		throw new UnsupportedOperationException("drawEntity");
	}

	@Override
	public void setOption(int value) {
		throw new UnsupportedOperationException("setOption");
	}

	@Override
	public int getProperty() {
		throw new UnsupportedOperationException("getProperty");
	}

	@Override
	public void setTransform(int index, float x, float y, float z, float yaw, float pitch) {
		throw new UnsupportedOperationException("setTransform");
	}

	@Override
	public boolean hasCapability() {
		throw new UnsupportedOperationException("hasCapability");
	}

	@Override
	public boolean isSupported() {
		throw new UnsupportedOperationException("isSupported");
	}

	@Override
	public boolean isActive() {
		throw new UnsupportedOperationException("isActive");
	}

	@Override
	public boolean needsRefresh() {
		throw new UnsupportedOperationException("needsRefresh");
	}

	@Override
	public boolean isVisible() {
		throw new UnsupportedOperationException("isVisible");
	}

	@Override
	public boolean captureFrame() {
		throw new UnsupportedOperationException("captureFrame");
	}

	@Override
	public boolean isRunning() {
		throw new UnsupportedOperationException("isRunning");
	}

	@Override
	public String getDescription() {
		throw new UnsupportedOperationException("getDescription");
	}

	@Override
	public void drawShape(int x, int y, int width, int height, int color, int mode) {
		throw new UnsupportedOperationException("drawShape");
	}

	@Override
	public int getAllocatedSize() {
		throw new UnsupportedOperationException("getAllocatedSize");
	}

	@Override
	public int[] getDimensions() {
		throw new UnsupportedOperationException("getDimensions");
	}

	@Override
	public Sprite createSpriteRegion(int x, int y, int width, int height, boolean alpha) {
		int stride = this.bufferWidth * 111437289;
		return this.copySprite(this.colorBuffer, x + y * stride, stride, width, height, alpha);
	}

	@Override
	public boolean needsRedraw() {
		throw new UnsupportedOperationException("needsRedraw");
	}

	@Override
	public void blendVertices(Vertex first, float firstWeight, Vertex second, float secondWeight, Vertex third, float thirdWeight) {
		throw new UnsupportedOperationException("blendVertices");
	}

	@Override
	void drawPrimitive(int x, int y, int width, int height, int color) {
		throw new UnsupportedOperationException("drawPrimitive");
	}

	@Override
	public Paint createPaint2(int width, int height) {
		throw new UnsupportedOperationException("createPaint2");
	}

	@Override
	public int getQuality() {
		throw new UnsupportedOperationException("getQuality");
	}

	@Override
	public void noop3() {
		throw new UnsupportedOperationException("noop3");
	}

	@Override
	public Matrix4 getTransformMatrix() {
		throw new UnsupportedOperationException("getTransformMatrix");
	}

	@Override
	public boolean isReady() {
		throw new UnsupportedOperationException("isReady");
	}

	@Override
	public Sprite createSpriteFromPixels2(int[] pixels, int offset, int stride, int width, int height, boolean alpha) {
		return this.copySprite(pixels, offset, stride, width, height, alpha);
	}

	@Override
	public Sprite createSprite(int width, int height, boolean alpha, boolean mipmap) {
		return new PixelSprite(this, new int[width * height], width, height, alpha);
	}

	@Override
	public void blendVertices2(Vertex first, float firstWeight, Vertex second, float secondWeight, Vertex third, float thirdWeight) {
		throw new UnsupportedOperationException("blendVertices2");
	}

	@Override
	public void setParams(int x, int y, int z) {
		throw new UnsupportedOperationException("setParams");
	}

	@Override
	public long encodeKey(int x, int y) {
		throw new UnsupportedOperationException("encodeKey");
	}

	@Override
	public void releaseResource(RenderResource resource) {
		throw new UnsupportedOperationException("releaseResource");
	}

	@Override
	public void drawPoints(int x, int y, int[] xs, int[] ys) {
		throw new UnsupportedOperationException("drawPoints");
	}

	@Override
	public void setSunLight(int index, float x, float y, float z, float yaw, float pitch) {
		throw new UnsupportedOperationException("setSunLight");
	}

	@Override
	public Paint createPaintWithAlpha(int width, int height, int alpha) {
		throw new UnsupportedOperationException("createPaintWithAlpha");
	}

	@Override
	public void begin() {
		throw new UnsupportedOperationException("begin");
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		throw new UnsupportedOperationException("setBounds");
	}

	@Override
	public void setViewport(int x, int y, int width, int height) {
		throw new UnsupportedOperationException("setViewport");
	}

	@Override
	public void applyArray(int[] values) {
		throw new UnsupportedOperationException("applyArray");
	}

	@Override
	public void addListener(DrawListener listener) {
		throw new UnsupportedOperationException("addListener");
	}

	@Override
	public int pendingFrameId() {
		throw new UnsupportedOperationException("pendingFrameId");
	}

	@Override
	public void setScale(float x, float y) {
		throw new UnsupportedOperationException("setScale");
	}

	@Override
	public void setScale2(float x, float y) {
		throw new UnsupportedOperationException("setScale2");
	}

	@Override
	public void drawTable(int x, int y, int width, int height, int color, int mode, BaseTable table, int tableX, int tableY) {
		throw new UnsupportedOperationException("drawTable");
	}

	@Override
	public void drawQuad(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4, int color) {
		throw new UnsupportedOperationException("drawQuad");
	}

	@Override
	public void drawTableScaled(int x, int y, int width, int height, int color, int mode, BaseTable table, int tableX, int tableY, int scaleX, int scaleY, int flags) {
		throw new UnsupportedOperationException("drawTableScaled");
	}

	@Override
	public void drawGradientRect(int x, int y, int width, int height, int color, int color2, int mode) {
		throw new UnsupportedOperationException("drawGradientRect");
	}

	@Override
	public int measure(int x, int y, int width, int height, int color, int mode) {
		throw new UnsupportedOperationException("measure");
	}

	@Override
	boolean hitTest(int x, int y, int dx, int dy, Matrix43 matrix, HitboxData hitbox) {
		throw new UnsupportedOperationException("hitTest");
	}

	@Override
	public void drawEntity2(Matrix43 matrix, SceneEntity entity, HitboxData hitbox) {
		throw new UnsupportedOperationException("drawEntity2");
	}

	@Override
	public RenderResource createResource(int id) {
		throw new UnsupportedOperationException("createResource");
	}

	@Override
	public void setOption2(int value) {
		throw new UnsupportedOperationException("setOption2");
	}

	@Override
	public void reset() {
		throw new UnsupportedOperationException("reset");
	}

	@Override
	public void refresh() {
		throw new UnsupportedOperationException("refresh");
	}

	@Override
	public void setTweens(int count, Tween[] tweens) {
		throw new UnsupportedOperationException("setTweens");
	}

	@Override
	public Sprite createSprite(int x, int y, int width, int height, boolean alpha) {
		int stride = this.bufferWidth * 111437289;
		return this.copySprite(this.colorBuffer, x + y * stride, stride, width, height, alpha);
	}

	@Override
	public BaseTable createTable(int width, int height, int[] xs, int[] ys) {
		throw new UnsupportedOperationException("createTable");
	}

	@Override
	public void drawTableAt(int mode, BaseTable table, int x, int y) {
		throw new UnsupportedOperationException("drawTableAt");
	}

	@Override
	public RichText createRichText(GameState gameState, BaseBitmap[] glyphs, boolean antialias) {
		PixelBitmap[] bitmaps = new PixelBitmap[glyphs.length];
		int[] widths = new int[glyphs.length];
		int[] heights = new int[glyphs.length];
		for (int i = 0; i < glyphs.length; i++) {
			bitmaps[i] = (PixelBitmap) glyphs[i];
			widths[i] = glyphs[i].getWidth();
			heights[i] = glyphs[i].getRawHeight();
		}
		return new ShadowBitmapFont(this, gameState, bitmaps, widths, heights);
	}

	@Override
	public Matrix4 getProjection() {
		throw new UnsupportedOperationException("getProjection");
	}

	@Override
	public void setEnabled(boolean enabled) {
		throw new UnsupportedOperationException("setEnabled");
	}

	@Override
	public RenderModel createModel(MeshData mesh, int x, int y, int z, int flags) {
		throw new UnsupportedOperationException("createModel");
	}

	@Override
	public int lookup(int x, int y) {
		throw new UnsupportedOperationException("lookup");
	}

	@Override
	void translateCore2(float x, float y, float z, float w, float scaleX, float scaleY) {
		throw new UnsupportedOperationException("translateCore2");
	}

	@Override
	public BaseDrawable getDrawable(int id) {
		throw new UnsupportedOperationException("getDrawable");
	}

	@Override
	public Paint createPaint3(int width, int height) {
		throw new UnsupportedOperationException("createPaint3");
	}

	@Override
	public void setCamera(Matrix4 matrix) {
		throw new UnsupportedOperationException("setCamera");
	}

	@Override
	public int getTextureFormat() {
		throw new UnsupportedOperationException("getTextureFormat");
	}

	@Override
	public void setTweens2(int count, Tween[] tweens) {
		throw new UnsupportedOperationException("setTweens2");
	}

	@Override
	public BaseDrawable getDrawable2(int id) {
		throw new UnsupportedOperationException("getDrawable2");
	}

	@Override
	public void setOption3(int value) {
		throw new UnsupportedOperationException("setOption3");
	}

	@Override
	public void submitDrawable(BaseDrawable drawable) {
		throw new UnsupportedOperationException("submitDrawable");
	}

	@Override
	public void clear(int start, int end) {
		throw new UnsupportedOperationException("clear");
	}

	@Override
	public boolean tryActivate() {
		throw new UnsupportedOperationException("tryActivate");
	}

	@Override
	public void setLighting(float ambient, float diffuse, float x, float y, float z) {
		throw new UnsupportedOperationException("setLighting");
	}

	@Override
	public Vertex createVertex(int[] values) {
		throw new UnsupportedOperationException("createVertex");
	}

	@Override
	public void setState(int start, int end) {
		throw new UnsupportedOperationException("setState");
	}

	@Override
	public boolean hasCapability16() {
		throw new UnsupportedOperationException("hasCapability16");
	}

	@Override
	public Matrix43 getTempMatrix() {
		throw new UnsupportedOperationException("getTempMatrix");
	}

	@Override
	public boolean hasCapability17() {
		throw new UnsupportedOperationException("hasCapability17");
	}

	@Override
	public void setLight(int index, float x, float y, float z, float yaw, float pitch) {
		throw new UnsupportedOperationException("setLight");
	}

	@Override
	public void setCallback2(int index, FrameCallback callback) {
		throw new UnsupportedOperationException("setCallback2");
	}

	@Override
	public void clearRect(int x, int y, int width, int height) {
		throw new UnsupportedOperationException("clearRect");
	}

	@Override
	public void saveState() {
		throw new UnsupportedOperationException("saveState");
	}

	@Override
	public void transformPoint(float x, float y, float z, float[] out) {
		throw new UnsupportedOperationException("transformPoint");
	}

	@Override
	public void resetState() {
		throw new UnsupportedOperationException("resetState");
	}

	@Override
	public void setDepthWrite(boolean enabled) {
		throw new UnsupportedOperationException("setDepthWrite");
	}

	@Override
	public GpuInfo getStats() {
		throw new UnsupportedOperationException("getStats");
	}

	@Override
	public void setSceneMode(boolean enabled) {
		throw new UnsupportedOperationException("setSceneMode");
	}

	@Override
	public void restoreState() {
		throw new UnsupportedOperationException("restoreState");
	}

	@Override
	public void stop() {
		throw new UnsupportedOperationException("stop");
	}

	@Override
	void update11() {
		throw new UnsupportedOperationException("update11");
	}

	@Override
	void update12() {
		throw new UnsupportedOperationException("update12");
	}

	@Override
	public void setOption4(int value) {
		throw new UnsupportedOperationException("setOption4");
	}

	@Override
	public boolean hasCapability18() {
		throw new UnsupportedOperationException("hasCapability18");
	}

	@Override
	public boolean hasCapability19() {
		throw new UnsupportedOperationException("hasCapability19");
	}

	@Override
	public boolean hasCapability20() {
		throw new UnsupportedOperationException("hasCapability20");
	}

	@Override
	public boolean hasCapability21() {
		throw new UnsupportedOperationException("hasCapability21");
	}

	@Override
	public boolean hasCapability22() {
		throw new UnsupportedOperationException("hasCapability22");
	}

	@Override
	public boolean hasCapability23() {
		throw new UnsupportedOperationException("hasCapability23");
	}

	@Override
	public boolean hasCapability24() {
		throw new UnsupportedOperationException("hasCapability24");
	}

	@Override
	public boolean hasCapability25() {
		throw new UnsupportedOperationException("hasCapability25");
	}

	@Override
	public boolean hasCapability26() {
		throw new UnsupportedOperationException("hasCapability26");
	}

	@Override
	public boolean hasCapability27() {
		throw new UnsupportedOperationException("hasCapability27");
	}

	@Override
	public boolean hasCapability28() {
		throw new UnsupportedOperationException("hasCapability28");
	}

	@Override
	public void beginFrame() {
		throw new UnsupportedOperationException("beginFrame");
	}

	@Override
	public void setMatrix(Matrix43 matrix) {
		throw new UnsupportedOperationException("setMatrix");
	}

	@Override
	public void setEnabled4(boolean enabled) {
		throw new UnsupportedOperationException("setEnabled4");
	}

	@Override
	public void setEnabled5(boolean enabled) {
		throw new UnsupportedOperationException("setEnabled5");
	}

	@Override
	public boolean hasCapability29() {
		throw new UnsupportedOperationException("hasCapability29");
	}

	@Override
	public boolean hasCapability30() {
		throw new UnsupportedOperationException("hasCapability30");
	}

	@Override
	public boolean hasCapability31() {
		throw new UnsupportedOperationException("hasCapability31");
	}

	@Override
	public boolean hasCapability32() {
		throw new UnsupportedOperationException("hasCapability32");
	}

	@Override
	public boolean hasCapability33() {
		throw new UnsupportedOperationException("hasCapability33");
	}

	@Override
	public int count() {
		throw new UnsupportedOperationException("count");
	}

	@Override
	public void setSunDirection(int x, int y, int z) {
		throw new UnsupportedOperationException("setSunDirection");
	}

	@Override
	public void setParams3(int x, int y, int z) {
		throw new UnsupportedOperationException("setParams3");
	}

	@Override
	public void endFrame() {
		throw new UnsupportedOperationException("endFrame");
	}

	@Override
	public void projectPoint(float x, float y, float z, float[] out) {
		throw new UnsupportedOperationException("projectPoint");
	}

	@Override
	public void noop2() {
		throw new UnsupportedOperationException("noop2");
	}

	@Override
	public long encodeKey2(int x, int y) {
		throw new UnsupportedOperationException("encodeKey2");
	}

	@Override
	public void resetState(int start, int end) {
		throw new UnsupportedOperationException("resetState");
	}

	@Override
	public long encodeKey3(int x, int y) {
		throw new UnsupportedOperationException("encodeKey3");
	}

	@Override
	public void setHandle(long value) {
		throw new UnsupportedOperationException("setHandle");
	}

	@Override
	public void releaseTexture(long value) {
		throw new UnsupportedOperationException("releaseTexture");
	}

	@Override
	public void setHandle3(long value) {
		throw new UnsupportedOperationException("setHandle3");
	}

	@Override
	public boolean hasCapability34() {
		throw new UnsupportedOperationException("hasCapability34");
	}

	@Override
	public void drawPoints2(int x, int y, int[] xs, int[] ys) {
		throw new UnsupportedOperationException("drawPoints2");
	}

	@Override
	public void noop() {
		throw new UnsupportedOperationException("noop");
	}

	@Override
	public void end() {
		throw new UnsupportedOperationException("end");
	}

	@Override
	public Sprite createSprite(BaseBitmap bitmap, boolean alpha) {
		return this.copySprite(bitmap.getPixelsPadded(false), 0, bitmap.getWidth(), bitmap.getWidth(), bitmap.getRawHeight(), alpha);
	}

	@Override
	public BaseTable createMask(int width, int height, int[] xs, int[] ys) {
		throw new UnsupportedOperationException("createMask");
	}

	@Override
	public Steppable createSteppable(int width, int height, AttachmentPoint channel, Dimension2 dimension, int flags) {
		throw new UnsupportedOperationException("createSteppable");
	}

	@Override
	public Paint createPaint4(int width, int height) {
		throw new UnsupportedOperationException("createPaint4");
	}

	@Override
	public void clear() {
		throw new UnsupportedOperationException("clear");
	}

	@Override
	public void deactivate() {
		throw new UnsupportedOperationException("deactivate");
	}

	@Override
	public void applyArray4(int[] values) {
		throw new UnsupportedOperationException("applyArray4");
	}

	@Override
	public void endSky() {
		throw new UnsupportedOperationException("endSky");
	}

	@Override
	public void applyArray5(int[] values) {
		throw new UnsupportedOperationException("applyArray5");
	}

	@Override
	public void setScale3(float x, float y) {
		throw new UnsupportedOperationException("setScale3");
	}

	@Override
	public void applyArray6(int[] values) {
		throw new UnsupportedOperationException("applyArray6");
	}

	@Override
	public void update21() {
		throw new UnsupportedOperationException("update21");
	}

	@Override
	public void setBounds6(int x, int y, int width, int height) {
		throw new UnsupportedOperationException("setBounds6");
	}

	@Override
	public void setBounds7(int x, int y, int width, int height) {
		throw new UnsupportedOperationException("setBounds7");
	}

	@Override
	public void setBounds8(int x, int y, int width, int height) {
		throw new UnsupportedOperationException("setBounds8");
	}

	@Override
	public void update22() {
		throw new UnsupportedOperationException("update22");
	}

	@Override
	public void setHandle4(long value) {
		throw new UnsupportedOperationException("setHandle4");
	}

	@Override
	void drawPrimitive3(int x, int y, int width, int height, int color) {
		throw new UnsupportedOperationException("drawPrimitive3");
	}

	@Override
	public void setCameraMatrix(Matrix43 matrix) {
		throw new UnsupportedOperationException("setCameraMatrix");
	}

	@Override
	void drawPrimitive4(int x, int y, int width, int height, int color) {
		throw new UnsupportedOperationException("drawPrimitive4");
	}

	@Override
	public void drawShape6(int x, int y, int width, int height, int color, int mode) {
		throw new UnsupportedOperationException("drawShape6");
	}

	@Override
	public boolean hasCapability35() {
		throw new UnsupportedOperationException("hasCapability35");
	}

	@Override
	public Steppable createSteppable2(int width, int height, AttachmentPoint channel, Dimension2 dimension, int flags) {
		throw new UnsupportedOperationException("createSteppable2");
	}

	@Override
	public void drawShape7(int x, int y, int width, int height, int color, int mode) {
		throw new UnsupportedOperationException("drawShape7");
	}

	@Override
	public void drawTable2(int x, int y, int width, int height, int color, int mode, BaseTable table, int tableX, int tableY) {
		throw new UnsupportedOperationException("drawTable2");
	}

	@Override
	public void drawTableScaled2(int x, int y, int width, int height, int color, int mode, BaseTable table, int tableX, int tableY, int scaleX, int scaleY, int flags) {
		throw new UnsupportedOperationException("drawTableScaled2");
	}

	@Override
	public int compareFlags(int x, int y) {
		throw new UnsupportedOperationException("compareFlags");
	}

	@Override
	boolean hitTest2(int x, int y, int dx, int dy, Matrix43 matrix, HitboxData hitbox) {
		throw new UnsupportedOperationException("hitTest2");
	}

	@Override
	public BaseDrawable blendDrawables(BaseDrawable from, BaseDrawable to, float amount, BaseDrawable result) {
		throw new UnsupportedOperationException("blendDrawables");
	}

	@Override
	public ScaledGrid createGrid(int width, int height, int[][] xs, int[][] ys, int columns, int rows, int flags) {
		throw new UnsupportedOperationException("createGrid");
	}

	@Override
	public void drawEntity3(Matrix43 matrix, SceneEntity entity, HitboxData hitbox) {
		throw new UnsupportedOperationException("drawEntity3");
	}

	@Override
	public RenderResource createResource2(int id) {
		throw new UnsupportedOperationException("createResource2");
	}

	@Override
	public RenderResource createResource3(int id) {
		throw new UnsupportedOperationException("createResource3");
	}

	@Override
	public void releaseResource2(RenderResource resource) {
		throw new UnsupportedOperationException("releaseResource2");
	}

	@Override
	public void releaseResource3(RenderResource resource) {
		throw new UnsupportedOperationException("releaseResource3");
	}

	@Override
	public Sprite createSprite3(int width, int height, boolean alpha, boolean mipmap) {
		return new PixelSprite(this, new int[width * height], width, height, alpha);
	}

	@Override
	public Sprite createSprite4(int width, int height, boolean alpha, boolean mipmap) {
		return new PixelSprite(this, new int[width * height], width, height, alpha);
	}

	@Override
	public int getProperty7() {
		throw new UnsupportedOperationException("getProperty7");
	}

	@Override
	public Sprite createSpriteFromPixels3(int[] pixels, int offset, int stride, int width, int height, boolean alpha) {
		return this.copySprite(pixels, offset, stride, width, height, alpha);
	}

	@Override
	public Sprite createSpriteFromPixels4(int[] pixels, int offset, int stride, int width, int height, boolean alpha) {
		return this.copySprite(pixels, offset, stride, width, height, alpha);
	}

	@Override
	public Sprite bind(BaseBitmap bitmap, boolean alpha) {
		return this.copySprite(bitmap.getPixelsPadded(false), 0, bitmap.getWidth(), bitmap.getWidth(), bitmap.getRawHeight(), alpha);
	}

	@Override
	public Sprite createSpriteFromPixels(int[] pixels, int offset, int stride, int width, int height, boolean alpha) {
		return this.copySprite(pixels, offset, stride, width, height, alpha);
	}

	@Override
	public Sprite createSpriteRegion3(int x, int y, int width, int height, boolean alpha) {
		int stride = this.bufferWidth * 111437289;
		return this.copySprite(this.colorBuffer, x + y * stride, stride, width, height, alpha);
	}

	@Override
	public Sprite createSpriteRegion4(int x, int y, int width, int height, boolean alpha) {
		int stride = this.bufferWidth * 111437289;
		return this.copySprite(this.colorBuffer, x + y * stride, stride, width, height, alpha);
	}

	@Override
	public Sprite createSpriteRegion5(int x, int y, int width, int height, boolean alpha) {
		int stride = this.bufferWidth * 111437289;
		return this.copySprite(this.colorBuffer, x + y * stride, stride, width, height, alpha);
	}

	@Override
	public RichText createFont(GameState gameState, BaseBitmap[] glyphs, boolean antialias) {
		return this.createRichText(gameState, glyphs, antialias);
	}

	@Override
	public int compareKeys(int x, int y) {
		throw new UnsupportedOperationException("compareKeys");
	}

	@Override
	public int mergeFlags(int x, int y) {
		throw new UnsupportedOperationException("mergeFlags");
	}

	@Override
	public int merge(int x, int y) {
		throw new UnsupportedOperationException("merge");
	}

	@Override
	public int lookup6(int x, int y) {
		throw new UnsupportedOperationException("lookup6");
	}

	@Override
	public int lookup7(int x, int y) {
		throw new UnsupportedOperationException("lookup7");
	}

	@Override
	public int lookup8(int x, int y) {
		throw new UnsupportedOperationException("lookup8");
	}

	@Override
	public int lookup9(int x, int y) {
		throw new UnsupportedOperationException("lookup9");
	}

	@Override
	public ScaledGrid createGrid2(int width, int height, int[][] xs, int[][] ys, int columns, int rows, int flags) {
		throw new UnsupportedOperationException("createGrid2");
	}

	@Override
	public Matrix4 createProjection() {
		throw new UnsupportedOperationException("createProjection");
	}

	@Override
	public void update23() {
		throw new UnsupportedOperationException("update23");
	}

	@Override
	public int lookup10(int x, int y) {
		throw new UnsupportedOperationException("lookup10");
	}

	@Override
	public Matrix43 getTransform() {
		throw new UnsupportedOperationException("getTransform");
	}

	@Override
	void drawPrimitive5(int x, int y, int width, int height, int color) {
		throw new UnsupportedOperationException("drawPrimitive5");
	}

	@Override
	public void setTweens3(int count, Tween[] tweens) {
		throw new UnsupportedOperationException("setTweens3");
	}

	@Override
	public int getProperty8() {
		throw new UnsupportedOperationException("getProperty8");
	}

	@Override
	public boolean hasCapability36() {
		throw new UnsupportedOperationException("hasCapability36");
	}

	@Override
	public BaseDrawable blendMaterial(BaseDrawable from, BaseDrawable to, float amount, BaseDrawable result) {
		throw new UnsupportedOperationException("blendMaterial");
	}

	@Override
	public Paint createPaintWithAlpha2(int width, int height, int alpha) {
		throw new UnsupportedOperationException("createPaintWithAlpha2");
	}

	@Override
	public void addListener2(DrawListener listener) {
		throw new UnsupportedOperationException("addListener2");
	}

	@Override
	public void addListener3(DrawListener listener) {
		throw new UnsupportedOperationException("addListener3");
	}

	@Override
	public Matrix43 getScratchMatrix() {
		throw new UnsupportedOperationException("getScratchMatrix");
	}

	@Override
	public Steppable createSteppable3(int width, int height, AttachmentPoint channel, Dimension2 dimension, int flags) {
		throw new UnsupportedOperationException("createSteppable3");
	}

	@Override
	public Matrix43 getWorldMatrix() {
		throw new UnsupportedOperationException("getWorldMatrix");
	}

	@Override
	public Matrix43 getViewMatrix() {
		throw new UnsupportedOperationException("getViewMatrix");
	}

	@Override
	public Matrix43 getCameraMatrix() {
		throw new UnsupportedOperationException("getCameraMatrix");
	}

	@Override
	public void setProjection(Matrix4 matrix) {
		throw new UnsupportedOperationException("setProjection");
	}

	@Override
	public void bindTarget(Matrix4 matrix) {
		throw new UnsupportedOperationException("bindTarget");
	}

	@Override
	public Matrix4 newMatrix() {
		throw new UnsupportedOperationException("newMatrix");
	}

	@Override
	public Matrix4 getTransformMatrix5() {
		throw new UnsupportedOperationException("getTransformMatrix5");
	}

	@Override
	public Matrix4 getTransformMatrix6() {
		throw new UnsupportedOperationException("getTransformMatrix6");
	}

	@Override
	public boolean hasCapability37() {
		throw new UnsupportedOperationException("hasCapability37");
	}

	@Override
	public int getProperty9() {
		throw new UnsupportedOperationException("getProperty9");
	}

	@Override
	public void setOption5(int value) {
		throw new UnsupportedOperationException("setOption5");
	}

	@Override
	public void setOption6(int value) {
		throw new UnsupportedOperationException("setOption6");
	}

	@Override
	public void setParams4(int x, int y, int z) {
		throw new UnsupportedOperationException("setParams4");
	}

	@Override
	public void setCallback3(int index, FrameCallback callback) {
		throw new UnsupportedOperationException("setCallback3");
	}

	@Override
	public int getProperty10() {
		throw new UnsupportedOperationException("getProperty10");
	}

	@Override
	public BaseDrawable blendDrawables3(BaseDrawable from, BaseDrawable to, float amount, BaseDrawable result) {
		throw new UnsupportedOperationException("blendDrawables3");
	}

	@Override
	public BaseDrawable blendDrawables4(BaseDrawable from, BaseDrawable to, float amount, BaseDrawable result) {
		throw new UnsupportedOperationException("blendDrawables4");
	}

	@Override
	void translateCore(float x, float y, float z, float w, float scaleX, float scaleY) {
		throw new UnsupportedOperationException("translateCore");
	}

	@Override
	public BaseDrawable blendDrawables5(BaseDrawable from, BaseDrawable to, float amount, BaseDrawable result) {
		throw new UnsupportedOperationException("blendDrawables5");
	}

	@Override
	public void setEnabled6(boolean enabled) {
		throw new UnsupportedOperationException("setEnabled6");
	}

	@Override
	public void submitDrawable2(BaseDrawable drawable) {
		throw new UnsupportedOperationException("submitDrawable2");
	}

	@Override
	public void submitDrawable3(BaseDrawable drawable) {
		throw new UnsupportedOperationException("submitDrawable3");
	}

	@Override
	public void submitDrawable4(BaseDrawable drawable) {
		throw new UnsupportedOperationException("submitDrawable4");
	}

	@Override
	public void setBounds9(int x, int y, int width, int height) {
		throw new UnsupportedOperationException("setBounds9");
	}

	@Override
	public void setBounds10(int x, int y, int width, int height) {
		throw new UnsupportedOperationException("setBounds10");
	}

	@Override
	public void clearBuffers(int start, int end) {
		throw new UnsupportedOperationException("clearBuffers");
	}

	@Override
	public void setBackgroundMode(int start, int end) {
		throw new UnsupportedOperationException("setBackgroundMode");
	}

	@Override
	public boolean hasCapability38() {
		throw new UnsupportedOperationException("hasCapability38");
	}

	@Override
	public void update24() {
		throw new UnsupportedOperationException("update24");
	}

	@Override
	public boolean hasCapability39() {
		throw new UnsupportedOperationException("hasCapability39");
	}

	@Override
	public boolean hasCapability40() {
		throw new UnsupportedOperationException("hasCapability40");
	}

	@Override
	public void setLighting2(float ambient, float diffuse, float x, float y, float z) {
		throw new UnsupportedOperationException("setLighting2");
	}

	@Override
	public void setLighting3(float ambient, float diffuse, float x, float y, float z) {
		throw new UnsupportedOperationException("setLighting3");
	}

	@Override
	public Vertex createVertex2(int[] values) {
		throw new UnsupportedOperationException("createVertex2");
	}

	@Override
	public Vertex createVertex3(int[] values) {
		throw new UnsupportedOperationException("createVertex3");
	}

	@Override
	public boolean hasCapability41() {
		throw new UnsupportedOperationException("hasCapability41");
	}

	@Override
	public Sprite buildSprite(BaseBitmap bitmap, boolean alpha) {
		return this.copySprite(bitmap.getPixelsPadded(false), 0, bitmap.getWidth(), bitmap.getWidth(), bitmap.getRawHeight(), alpha);
	}

	@Override
	public void blendVertices3(Vertex first, float firstWeight, Vertex second, float secondWeight, Vertex third, float thirdWeight) {
		throw new UnsupportedOperationException("blendVertices3");
	}

	@Override
	public void blendVertices4(Vertex first, float firstWeight, Vertex second, float secondWeight, Vertex third, float thirdWeight) {
		throw new UnsupportedOperationException("blendVertices4");
	}

	@Override
	public boolean hasCapability42() {
		throw new UnsupportedOperationException("hasCapability42");
	}

	@Override
	public boolean hasCapability43() {
		throw new UnsupportedOperationException("hasCapability43");
	}

	@Override
	public void update25() {
		throw new UnsupportedOperationException("update25");
	}

	@Override
	public void update26() {
		throw new UnsupportedOperationException("update26");
	}

	@Override
	public void setOption7(int value) {
		throw new UnsupportedOperationException("setOption7");
	}

	@Override
	public void update27() {
		throw new UnsupportedOperationException("update27");
	}

	@Override
	public boolean hasCapability44() {
		throw new UnsupportedOperationException("hasCapability44");
	}

	@Override
	public boolean hasCapability45() {
		throw new UnsupportedOperationException("hasCapability45");
	}

	@Override
	public void setWorldMatrix(Matrix43 matrix) {
		throw new UnsupportedOperationException("setWorldMatrix");
	}

	@Override
	void translateCore3(float x, float y, float z, float w, float scaleX, float scaleY) {
		throw new UnsupportedOperationException("translateCore3");
	}

	@Override
	public boolean hasCapability46() {
		throw new UnsupportedOperationException("hasCapability46");
	}

	@Override
	public void setCallback4(int index, FrameCallback callback) {
		throw new UnsupportedOperationException("setCallback4");
	}

	@Override
	public void update28() {
		throw new UnsupportedOperationException("update28");
	}

	@Override
	public void setCallback5(int index, FrameCallback callback) {
		throw new UnsupportedOperationException("setCallback5");
	}

	@Override
	public int[] getIds() {
		throw new UnsupportedOperationException("getIds");
	}

	@Override
	public void update29() {
		throw new UnsupportedOperationException("update29");
	}

	@Override
	public void transformPoint3(float x, float y, float z, float[] out) {
		throw new UnsupportedOperationException("transformPoint3");
	}

	@Override
	public void transformPoint4(float x, float y, float z, float[] out) {
		throw new UnsupportedOperationException("transformPoint4");
	}

	@Override
	public void setAlpha(float width) {
		throw new UnsupportedOperationException("setAlpha");
	}

	@Override
	public Matrix43 getMatrix8() {
		throw new UnsupportedOperationException("getMatrix8");
	}

	@Override
	public void setAmbientLight(float width) {
		throw new UnsupportedOperationException("setAmbientLight");
	}

	@Override
	public void update30() {
		throw new UnsupportedOperationException("update30");
	}

	@Override
	public Steppable createSteppable4(int width, int height, AttachmentPoint channel, Dimension2 dimension, int flags) {
		throw new UnsupportedOperationException("createSteppable4");
	}

	@Override
	public Steppable createSteppable5(int width, int height, AttachmentPoint channel, Dimension2 dimension, int flags) {
		throw new UnsupportedOperationException("createSteppable5");
	}

	@Override
	public void applyArray7(int[] values) {
		throw new UnsupportedOperationException("applyArray7");
	}

	@Override
	public void drawTableAt2(int mode, BaseTable table, int x, int y) {
		throw new UnsupportedOperationException("drawTableAt2");
	}

	@Override
	public Matrix43 getMatrix9() {
		throw new UnsupportedOperationException("getMatrix9");
	}

	@Override
	public long encodeKey4(int x, int y) {
		throw new UnsupportedOperationException("encodeKey4");
	}

	@Override
	public void setBounds11(int x, int y, int width, int height) {
		throw new UnsupportedOperationException("setBounds11");
	}

	@Override
	public boolean hasCapability47() {
		throw new UnsupportedOperationException("hasCapability47");
	}

	@Override
	public boolean hasCapability48() {
		throw new UnsupportedOperationException("hasCapability48");
	}

	@Override
	public boolean hasCapability49() {
		throw new UnsupportedOperationException("hasCapability49");
	}

	@Override
	public boolean hasCapability50() {
		throw new UnsupportedOperationException("hasCapability50");
	}

	@Override
	public void update31() {
		throw new UnsupportedOperationException("update31");
	}

	@Override
	public void update32() {
		throw new UnsupportedOperationException("update32");
	}

	@Override
	public boolean hasCapability51() {
		throw new UnsupportedOperationException("hasCapability51");
	}

	@Override
	public void setOption8(int value) {
		throw new UnsupportedOperationException("setOption8");
	}

	@Override
	public void drawShape8(int x, int y, int width, int height, int color, int mode) {
		throw new UnsupportedOperationException("drawShape8");
	}

	@Override
	public void drawQuad2(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4, int color) {
		throw new UnsupportedOperationException("drawQuad2");
	}

	@Override
	public void drawGradientRect2(int x, int y, int width, int height, int color, int color2, int mode) {
		throw new UnsupportedOperationException("drawGradientRect2");
	}

	@Override
	public void drawGradientRect3(int x, int y, int width, int height, int color, int color2, int mode) {
		throw new UnsupportedOperationException("drawGradientRect3");
	}

	@Override
	public void drawGradientRect4(int x, int y, int width, int height, int color, int color2, int mode) {
		throw new UnsupportedOperationException("drawGradientRect4");
	}

	@Override
	public void drawGradientRect5(int x, int y, int width, int height, int color, int color2, int mode) {
		throw new UnsupportedOperationException("drawGradientRect5");
	}

	@Override
	public void drawGradientRect6(int x, int y, int width, int height, int color, int color2, int mode) {
		throw new UnsupportedOperationException("drawGradientRect6");
	}

	@Override
	public void setEnabled7(boolean enabled) {
		throw new UnsupportedOperationException("setEnabled7");
	}

	@Override
	public void transformPoint5(float x, float y, float z, float[] out) {
		throw new UnsupportedOperationException("transformPoint5");
	}

	@Override
	public RenderModel createModel2(MeshData mesh, int x, int y, int z, int flags) {
		throw new UnsupportedOperationException("createModel2");
	}

	@Override
	public RenderModel createModel3(MeshData mesh, int x, int y, int z, int flags) {
		throw new UnsupportedOperationException("createModel3");
	}

	@Override
	public RenderModel createModel4(MeshData mesh, int x, int y, int z, int flags) {
		throw new UnsupportedOperationException("createModel4");
	}

	@Override
	boolean hitTest3(int x, int y, int dx, int dy, Matrix43 matrix, HitboxData hitbox) {
		throw new UnsupportedOperationException("hitTest3");
	}

	@Override
	public void update33() {
		throw new UnsupportedOperationException("update33");
	}

	@Override
	public void setEnabled8(boolean enabled) {
		throw new UnsupportedOperationException("setEnabled8");
	}

	@Override
	public void setEnabled9(boolean enabled) {
		throw new UnsupportedOperationException("setEnabled9");
	}

	@Override
	public boolean hasCapability52() {
		throw new UnsupportedOperationException("hasCapability52");
	}

	@Override
	public boolean hasCapability53() {
		throw new UnsupportedOperationException("hasCapability53");
	}

	@Override
	public void setParams5(int x, int y, int z) {
		throw new UnsupportedOperationException("setParams5");
	}

	@Override
	public void setOption9(int value) {
		throw new UnsupportedOperationException("setOption9");
	}

	@Override
	public RenderResource createResource4(int id) {
		throw new UnsupportedOperationException("createResource4");
	}

	@Override
	public void update34() {
		throw new UnsupportedOperationException("update34");
	}

	@Override
	public GpuInfo getGpuInfo() {
		throw new UnsupportedOperationException("getGpuInfo");
	}

	@Override
	public Matrix43 getMatrix10() {
		throw new UnsupportedOperationException("getMatrix10");
	}

	@Override
	public void transformPoint6(float x, float y, float z, float[] out) {
		throw new UnsupportedOperationException("transformPoint6");
	}

	@Override
	public boolean hasCapability54() {
		throw new UnsupportedOperationException("hasCapability54");
	}

	@Override
	public void submitDrawable5(BaseDrawable drawable) {
		throw new UnsupportedOperationException("submitDrawable5");
	}

	@Override
	public ScaledGrid createGrid3(int width, int height, int[][] xs, int[][] ys, int columns, int rows, int flags) {
		throw new UnsupportedOperationException("createGrid3");
	}

	@Override
	public GpuInfo getStats3() {
		throw new UnsupportedOperationException("getStats3");
	}

	@Override
	public String getDescription2() {
		throw new UnsupportedOperationException("getDescription2");
	}

	@Override
	public void setOption10(int value) {
		throw new UnsupportedOperationException("setOption10");
	}

	@Override
	public void transformPoint7(float x, float y, float z, float[] out) {
		throw new UnsupportedOperationException("transformPoint7");
	}

	@Override
	void drawPrimitive6(int x, int y, int width, int height, int color) {
		throw new UnsupportedOperationException("drawPrimitive6");
	}

	@Override
	public void setOption11(int value) {
		throw new UnsupportedOperationException("setOption11");
	}

	@Override
	public void transformPoint8(float x, float y, float z, float[] out) {
		throw new UnsupportedOperationException("transformPoint8");
	}

	@Override
	public Matrix4 getTransformMatrix7() {
		throw new UnsupportedOperationException("getTransformMatrix7");
	}

	@Override
	public int measure2(int x, int y, int width, int height, int color, int mode) {
		throw new UnsupportedOperationException("measure2");
	}

	@Override
	public Paint createPaintWithAlpha3(int width, int height, int alpha) {
		throw new UnsupportedOperationException("createPaintWithAlpha3");
	}

	@Override
	public void setParams6(int x, int y, int z) {
		throw new UnsupportedOperationException("setParams6");
	}

	@Override
	public void drawPoints3(int x, int y, int[] xs, int[] ys) {
		throw new UnsupportedOperationException("drawPoints3");
	}
}

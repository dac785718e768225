/*
 * A CPU rasteriser behind the Renderer calls, writing into a plain int ARGB array. Every write to
 * colorBuffer ends in plot, reached from fill (rectangles, lines, outlines, masks, gradients,
 * primitives), fillCircle, triangle (2D shaded triangles and quads) or depthTriangle (mesh faces).
 * Each of these clips against the clip edges and finds rows with the decoded bufferWidth as
 * stride. A target must exist first, from the constructor's canvas or from setRenderTarget, which
 * also resets the clip. Meshes go drawMesh, world matrix, project, depthTriangle. The matrices are
 * fields that setters overwrite in place, and saveState/restoreState keep one copy of them.
 */
package unnamed;

import java.awt.Canvas;

/**
 * The software renderer (Renderer mode 0): draws into the int pixel array of the current surface
 * (a canvas's BaseCanvas, or a SpriteNode layer) with the CPU. The 2D drawing, the shaded
 * triangles, the clip, sprites (PixelSprite), the surfaces and layers and presenting a frame are
 * written, and fonts are ShadowBitmapFonts of the glyph bitmaps. The 3D state is kept here: the
 * camera (view) and world matrices, the projection, the viewport and the lights; a point is
 * projected camera -> projection -> viewport, and depth is a float per pixel in depthBuffer
 * (smaller is nearer, cleared to Float.MAX_VALUE). The software renderer has no hardware queue,
 * shaders, GPU resources or frame hooks: those capability queries answer false, the frame hooks
 * have nothing to do, and the GPU-object factories hand back null.
 */
public class ClientRenderer extends Renderer {
	/** The int pixels being drawn into: the active surface's or layer's array. */
	int[] colorBuffer;
	/** The active surface's depth array, the same size as colorBuffer. */
	float[] depthBuffer;
	/** Stored multiplied; read back as bufferWidth * 111437289. */
	int bufferWidth;
	/**
	 * Stored as is, unlike bufferWidth. Every reader of the width (setClip, resetClip, each
	 * stride) multiplies by 111437289, so a new writer must store the width the way
	 * setRenderTarget does.
	 */
	int bufferHeight;
	/** The 2D clip: drawing touches only left <= x < right and top <= y < bottom. */
	int clipLeft;
	int clipTop;
	int clipRight;
	int clipBottom;
	static ModelDefinition2 modelDefinitions;
	/** The camera (world to camera space), the model's world transform, and the projection. */
	final Matrix43 cameraMatrix = new Matrix43();
	final Matrix43 worldMatrix = new Matrix43();
	final Matrix4 projection = new Matrix4();
	/** Handed out by getTransform (reset to identity) and getScratchMatrix for callers to fill. */
	final Matrix43 transform = new Matrix43();
	final Matrix43 scratchMatrix = new Matrix43();
	/**
	 * saveState's single slot: [0] holds the camera and [1] the world matrix. A second saveState
	 * overwrites the first, so saves do not nest.
	 */
	final Matrix43[] saved = {new Matrix43(), new Matrix43()};
	final Matrix4 savedProjection = new Matrix4();
	/**
	 * The pixel rectangle project maps -1..1 onto. All four start at 0, so until setViewport runs
	 * every projected point lands on (viewportX, viewportY).
	 */
	int viewportX;
	int viewportY;
	int viewportWidth;
	int viewportHeight;
	/**
	 * Lighting state filled by setLighting, setSun, setAlpha and setAmbientLight. The default sun
	 * colour is full white and its direction is (0, -1, 0).
	 */
	float ambient = 1.0F;
	float alpha = 1.0F;
	int sunColor = 16777215;
	float sunIntensity = 1.0F;
	float sunBackIntensity;
	float sunX;
	float sunY = -1.0F;
	float sunZ;
	/** Whether drawn pixels write their depth; the scene mode tests depth. */
	boolean depthWrite = true;
	/**
	 * Set only through setSceneMode. depthTriangle decides whether to test depth by whether
	 * depthBuffer is null, not by this flag.
	 */
	boolean sceneMode;
	float scaleX = 1.0F;
	float scaleY = 1.0F;
	/**
	 * The mask table and its origin as drawTableAt left them. fillMasked takes its table as an
	 * argument instead of reading these.
	 */
	BaseTable mask;
	int maskX;
	int maskY;
	/**
	 * listeners keeps every listener added, in order and with duplicates. callbacks holds one
	 * FrameCallback per index, so a later set on the same index replaces the earlier one.
	 */
	final java.util.List listeners = new java.util.ArrayList();
	final java.util.Hashtable callbacks = new java.util.Hashtable();

	/**
	 * width and height size the canvas's surface. With a null canvas nothing is registered and
	 * colorBuffer stays null until setRenderTarget gives a target, so any draw before then fails
	 * with a NullPointerException.
	 */
	ClientRenderer(Canvas canvas, RenderConfig config, PixelSource pixelSource, ComponentFactory2 components, RecordFactory records, SpriteFactory3 sprites, int width, int height) {
		super(config, pixelSource, components, records, sprites);
		try {
			// The canvas gets its surface at once and becomes the root that drawing goes to.
			if (canvas != null) {
				this.registerCanvas(canvas, width, height);
				this.makeCurrent(canvas);
			}
		} catch (RuntimeException e) {
			// A RuntimeException from registration is rethrown wrapped with this constructor's
			// tag. Errors that are not RuntimeExceptions pass through unwrapped.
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
		// Every reader multiplies by 111437289 to get the width back, so the width has to go in
		// through this multiplier.
		this.bufferWidth = width * 1441710681;
		this.bufferHeight = height;
		// This must come after both size fields are written, because resetClip reads them.
		// Otherwise the clip would keep the previous target's size and fill could index past the
		// new array.
		this.resetClip();
	}

	@Override
	PixelSurface createSurface(Canvas canvas, int width, int height) {
		// Both surface factories hand back the same kind of surface from
		// SegmentData.createRenderer, with this renderer as its owner.
		return SegmentData.createRenderer(this, canvas, width, height, 0);
	}

	@Override
	PixelSurface createSurface2(Canvas canvas, int width, int height) {
		return SegmentData.createRenderer(this, canvas, width, height, 0);
	}

	@Override
	public Canvas2 createLayer() {
		// Each layer and canvas factory returns a new SpriteNode built with this renderer. None of
		// them shares an instance.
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
		// Without a root surface nothing is presented and no exception is raised.
		if (this.rootSurface != null) {
			this.rootSurface.drawImage(x, y);
		}
	}

	@Override
	void setup2(int x, int y) throws IndexedException {
		// setup2, setup3 and setup4 all present the frame exactly as setup does.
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
		// After this, every draw call throws a NullPointerException on colorBuffer until
		// setRenderTarget supplies arrays again. depthTriangle skips depth work while depthBuffer
		// alone is null.
		this.colorBuffer = null;
		this.depthBuffer = null;
	}

	/** The clip is given by its edges: left, top, right and bottom (exclusive), kept inside the buffer. */
	@Override
	public void setClip(int left, int top, int right, int bottom) {
		// Only the outward sides are clamped. For example, setClip(-5, 10, 900, 700) on an 800 x
		// 600 target gives 0, 10, 800, 600. A left at or past right (or top at or past bottom)
		// makes an empty clip, and the draw loops then run zero times.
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
		// Opens the clip to the whole target: 0, 0, width, height.
		this.clipLeft = 0;
		this.clipTop = 0;
		this.clipRight = this.bufferWidth * 111437289;
		this.clipBottom = this.bufferHeight;
	}

	/** Writes the clip edges into clip[0..3] in setClip's order. */
	@Override
	public void saveClip(int[] clip) {
		// A caller can put a saved clip back with setClip(clip[0], clip[1], clip[2], clip[3]). The
		// array needs at least four slots.
		clip[0] = this.clipLeft;
		clip[1] = this.clipTop;
		clip[2] = this.clipRight;
		clip[3] = this.clipBottom;
	}

	@Override
	public void readPixels(int[] clip) {
		// Despite its name, this overload fills the array with the clip edges and reads no pixels.
		this.saveClip(clip);
	}

	/** A copy of the width x height block at x, y of the pixels being drawn into. */
	@Override
	public int[] readPixels(int x, int y, int width, int height) {
		// No clipping is done. The block must lie inside colorBuffer or System.arraycopy throws.
		// For example, a 2 x 2 block at (1, 1) with stride 800 copies indices 801..802 and then
		// 1601..1602.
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
		// Mode 0 is a raw store, so the colour's alpha byte lands in the buffer as given.
		// clearBuffers relies on this to write exact values.
		if (mode == 0) {
			this.colorBuffer[index] = color;
			return;
		}
		// A worked blend: colour 0x80FF0000 over black gives alpha 128 and inv 127, so r = (255 *
		// 128 + 0 * 127) / 255 = 128. An alpha of 0 leaves the pixel untouched.
		int alpha = color >>> 24;
		if (alpha == 255) {
			this.colorBuffer[index] = color;
		} else if (alpha != 0) {
			int old = this.colorBuffer[index];
			int inv = 255 - alpha;
			int r = ((color >> 16 & 255) * alpha + (old >> 16 & 255) * inv) / 255;
			int g = ((color >> 8 & 255) * alpha + (old >> 8 & 255) * inv) / 255;
			int b = ((color & 255) * alpha + (old & 255) * inv) / 255;
			// The blended pixel keeps the old pixel's alpha byte. Only the three colour channels
			// take the mix.
			this.colorBuffer[index] = old & -16777216 | r << 16 | g << 8 | b;
		}
	}

	/** Fills the part of the rectangle inside the clip. */
	final void fill(int x, int y, int width, int height, int color, int mode) {
		// Intersects the rectangle with the clip. For example, x = -3 with width 10 under clip
		// 0..800 draws columns 0..6. A zero or negative width or height leaves right <= left and
		// draws nothing.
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
		// A height of 1 draws only the top row. The sides then get height -1 and draw nothing, so
		// no pixel is written twice.
		this.fill(x, y, width, 1, color, mode);
		if (height > 1) {
			this.fill(x, y + height - 1, width, 1, color, mode);
		}
		// The sides start at y + 1 and are height - 2 long, so the corners belong only to the top
		// and bottom rows. In mode 1 a corner drawn twice would blend twice. A width of 1 draws
		// only the left side.
		this.fill(x, y + 1, 1, height - 2, color, mode);
		if (width > 1) {
			this.fill(x + width - 1, y + 1, 1, height - 2, color, mode);
		}
	}

	@Override
	public void fillRectangle(int x, int y, int width, int height, int color, int mode) {
		// The rectangle fills that follow all end in fill with the caller's mode, so they clip and
		// blend identically.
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
		// Both outline calls share outline's corner handling.
		this.outline(x, y, width, height, color, mode);
	}

	@Override
	public void drawRectOutline(int x, int y, int width, int height, int color, int mode) {
		this.outline(x, y, width, height, color, mode);
	}

	@Override
	void drawHorizontalLine(int x, int y, int length, int color, int mode) {
		// length runs along x, one pixel high.
		this.fill(x, y, length, 1, color, mode);
	}

	@Override
	void drawVerticalLine(int x, int y, int length, int color, int mode) {
		// Both vertical variants draw a one-pixel-wide column of length pixels downward from y.
		this.fill(x, y, 1, length, color, mode);
	}

	@Override
	void drawLineSegment(int x, int y, int length, int color, int mode) {
		this.fill(x, y, 1, length, color, mode);
	}

	/** Every pixel whose centre lies within radius of (x, y). */
	@Override
	void fillCircle(int x, int y, int radius, int color, int mode) {
		// Rows run from y - radius to y + radius, clipped, and each row's half-width is the
		// integer square root of radius squared minus dy squared. For radius 2: dy 0 gives span 2
		// (5 pixels), dy of ±1 gives sqrt(3) truncated to 1 (3 pixels), dy of ±2 gives span 0 (1
		// pixel).
		int stride = this.bufferWidth * 111437289;
		int top = y - radius < this.clipTop ? this.clipTop : y - radius;
		int bottom = y + radius + 1 > this.clipBottom ? this.clipBottom : y + radius + 1;
		for (int row = top; row < bottom; row++) {
			int dy = row - y;
			// dy stays within -radius..radius because top and bottom were bounded by the radius,
			// so the square root never sees a negative argument.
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
		// Twice the signed area. Its sign is the corners' winding, so both windings draw. Three
		// collinear corners give 0 and the triangle draws nothing, which also keeps the later
		// divisions by area safe.
		int area = (x2 - x1) * (y3 - y1) - (y2 - y1) * (x3 - x1);
		if (area == 0) {
			return;
		}
		// The bounding box is clipped inclusively. Hence clipRight - 1 and clipBottom - 1 together
		// with the <= loops, whereas fill uses exclusive ends.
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
				// The three weights always sum to area, so the third comes from the other two
				// without another cross product.
				long w3 = (long) area - w1 - w2;
				// Zero weights pass, so pixels exactly on an edge or corner are drawn. For corners
				// (0,0), (4,0), (0,4), area is 16 and pixel (4,0) has weights 0, 16, 0, so it is
				// drawn in color2 alone.
				if (area > 0 ? w1 < 0 || w2 < 0 || w3 < 0 : w1 > 0 || w2 > 0 || w3 > 0) {
					continue;
				}
				int color = 0;
				// Each of the four bytes, alpha included, is mixed with the same weights. At a
				// corner one weight equals area and the others are 0, so that corner's colour
				// comes out exactly.
				for (int shift = 0; shift < 32; shift += 8) {
					long c = (color1 >>> shift & 255) * w1 + (color2 >>> shift & 255) * w2 + (color3 >>> shift & 255) * w3;
					// Inside the triangle all weights share area's sign, so each quotient lies
					// between 0 and 255 and fits its byte.
					color |= (int) (c / area) << shift;
				}
				this.plot(x + y * stride, color, mode);
			}
		}
	}

	@Override
	public void drawTexturedTriangle(int x1, int y1, float z1, int x2, int y2, float z2, int x3, int y3, float z3, int color1, int color2, int color3, int mode) {
		// The 2D triangle variants ignore z1..z3, take no texture and do not touch depth. All four
		// are the same plain shaded triangle.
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

	/** The camera then the projection, as one matrix. */
	final Matrix4 viewProjection() {
		// Each call builds a new matrix, so callers may keep or change the result without
		// affecting the renderer.
		Matrix4 matrix = new Matrix4();
		matrix.set(this.cameraMatrix);
		matrix.multiply(this.projection);
		return matrix;
	}

	/**
	 * Projects the world point x, y, z through the camera and the projection into the viewport:
	 * out[0], out[1] are the pixel, out[2] the depth (-1 near .. 1 far); a point at or behind the
	 * camera plane gives out[2] = Float.NaN.
	 */
	final void project(float x, float y, float z, float[] out) {
		float[] clip = new float[4];
		// The camera writes x, y, z into clip, then the projection turns those three into the
		// four-component clip point in place.
		this.cameraMatrix.transformPoint(x, y, z, clip);
		this.projection.transform4(clip[0], clip[1], clip[2], clip);
		// A w of zero or less cannot be divided through. NaN in out[2] is the marker that drawMesh
		// tests to drop the face.
		if (clip[3] <= 0.0F) {
			out[0] = out[1] = 0.0F;
			out[2] = Float.NaN;
			return;
		}
		// No y flip is applied: -1 maps to the viewport's top row. For example, with viewport 0,
		// 0, 800, 600 and x/w = 0, out[0] = 0 + 1 * 800 / 2 = 400.
		out[0] = this.viewportX + (clip[0] / clip[3] + 1.0F) * this.viewportWidth / 2.0F;
		out[1] = this.viewportY + (clip[1] / clip[3] + 1.0F) * this.viewportHeight / 2.0F;
		// The depth value that depthTriangle interpolates and compares against depthBuffer.
		out[2] = clip[2] / clip[3];
	}

	/**
	 * Draws a mesh's faces over the vertices given (a model's transformed copy): each vertex goes through world, then the camera, the projection and the
	 * viewport; each face is filled in its ARGB colour from faceColors (mode 1, alpha over), a
	 * face with a corner at or behind the camera plane is skipped, and with a depth buffer each
	 * pixel is drawn only when nearer than the depth there (written back when depthWrite is set).
	 */
	final void drawMesh(int count, int[] vertexX, int[] vertexY, int[] vertexZ, MeshData mesh, int[] faceColors, Matrix43 world) {
		this.drawMesh(count, vertexX, vertexY, vertexZ, mesh, faceColors, null, world);
	}

	/**
	 * drawMesh with the faces' texture ids (-1 for none): a textured face whose texture's pixels are there is filled
	 * with them (texturePixels), each pixel's texel by the face's mapping (texel uv); the rest in their colour.
	 */
	final void drawMesh(int count, int[] vertexX, int[] vertexY, int[] vertexZ, MeshData mesh, int[] faceColors, short[] faceTextures, Matrix43 world) {
		// Fresh arrays on each call, sized by count. count must not exceed the vertex arrays, and
		// every face index must be below count.
		int[] xs = new int[count];
		int[] ys = new int[count];
		float[] zs = new float[count];
		float[] point = new float[3];
		for (int i = 0; i < count; i++) {
			// The world transform writes into point, then project reads its three arguments before
			// overwriting point, so one array serves both steps.
			world.transformPoint((float) vertexX[i], (float) vertexY[i], (float) vertexZ[i], point);
			this.project(point[0], point[1], point[2], point);
			// The cast truncates toward zero, so the screen corners fed to depthTriangle are whole
			// pixels.
			xs[i] = (int) point[0];
			ys[i] = (int) point[1];
			zs[i] = point[2];
		}
		for (int face = 0; face < mesh.faceCount; face++) {
			int a = mesh.faceA[face];
			int b = mesh.faceB[face];
			int c = mesh.faceC[face];
			// One corner at or behind the camera plane drops the whole face. Faces are never
			// split.
			if (Float.isNaN(zs[a]) || Float.isNaN(zs[b]) || Float.isNaN(zs[c])) {
				continue;
			}
			// With no texture array, or id -1, the face is plain. texturePixels may also return
			// null while the pixels are not available, which falls back to the colour.
			int[] texels = faceTextures == null || faceTextures[face] == -1 ? null : this.texturePixels(faceTextures[face]);
			// Only mapping type 0 within the first textureCount faces is texture-mapped. Any other
			// type is drawn in its face colour even when pixels exist.
			if (texels != null && face < mesh.textureCount && mesh.textureTypes[face] == 0) {
				float[] uv = new float[6];
				int[] corners = { a, b, c };
				for (int i = 0; i < 3; i++) {
					// The u, v pairs of corners a, b and c land at uv[0..1], uv[2..3] and
					// uv[4..5], the layout depthTriangle reads.
					textureCoordinates(vertexX, vertexY, vertexZ, mesh.textureP[face], mesh.textureM[face], mesh.textureN[face], corners[i], uv, i * 2);
				}
				// Textured faces pass their face colour too, and only its alpha byte is used
				// there.
				this.depthTriangle(xs[a], ys[a], zs[a], xs[b], ys[b], zs[b], xs[c], ys[c], zs[c], faceColors[face], texels, uv);
			} else {
				// The untextured case. The face colour's alpha decides how plot blends it.
				this.depthTriangle(xs[a], ys[a], zs[a], xs[b], ys[b], zs[b], xs[c], ys[c], zs[c], faceColors[face]);
			}
		}
	}

	/** The texture pixels by texture id (a square each), kept once read. */
	final java.util.HashMap textures = new java.util.HashMap();

	/**
	 * The pixels of texture id, or null while they are not there: its definition (renderConfig, the texture
	 * definitions) names the pixels (packedId) and their size (scale); they are asked of the pixel source as
	 * TextureCache asks them (the packed, opaque-or-clear pixels for slot type ZERO with a valid ambient code, else the
	 * plain ones).
	 */
	final int[] texturePixels(int id) {
		// Only complete squares are stored, so a miss or a bad result is asked for again on the
		// next call.
		Integer key = Integer.valueOf(id);
		int[] pixels = (int[]) this.textures.get(key);
		// Also returns null, without caching, when the renderer has no texture definitions or
		// pixel source.
		if (pixels != null || this.renderConfig == null || this.pixelSource == null) {
			return pixels;
		}
		EntityDefinition definition = this.renderConfig.get(id, (byte) 0);
		// Both fields are read through the multipliers their definition stores them with. size is
		// the texture's edge in pixels.
		int size = definition.scale * -726179659;
		int source = definition.packedId * 1586906309;
		// The packed path needs slot type ZERO and an ambient code accepted by isValidCode; every
		// other texture is asked for as plain ints. Each path first checks canRender, and a
		// refusal leaves pixels null.
		if (definition.slotType == SlotType.ZERO && Bzip2Decoder.isValidCode(definition.ambientA, 1525692429)) {
			if (this.pixelSource.canRender(ViewMode2.SMALL, source, DrawParams.SECONDARY, 0.7F, size, size, true, (byte) 42)) {
				pixels = this.pixelSource.renderPacked(ViewMode2.SMALL, source, 0.7F, size, size, true, 1703483514);
			}
		} else if (this.pixelSource.canRender(ViewMode2.SMALL, source, DrawParams.DEFAULT, 0.7F, size, size, false, (byte) 114)) {
			pixels = this.pixelSource.renderInts(ViewMode2.SMALL, source, 0.7F, size, size, false, (byte) 9);
		}
		// depthTriangle derives the edge length from the square root of the array length, so only
		// a size x size array is accepted.
		if (pixels == null || size <= 0 || pixels.length != size * size) {
			return null;
		}
		this.textures.put(key, pixels);
		return pixels;
	}

	/**
	 * The texel coordinates (u, v) of vertex x in a mapping over vertices p, m and n: x = p + u (m - p) + v (n - p),
	 * solved in the mapping's plane (u along p to m, v along p to n; 0..1 spans the texture once).
	 */
	static void textureCoordinates(int[] vx, int[] vy, int[] vz, int p, int m, int n, int x, float[] uv, int offset) {
		// u is the edge p to m, w the edge p to n, and d the offset of vertex x from p, all in
		// model space.
		double ux = vx[m] - vx[p], uy = vy[m] - vy[p], uz = vz[m] - vz[p];
		double wx = vx[n] - vx[p], wy = vy[n] - vy[p], wz = vz[n] - vz[p];
		double dx = vx[x] - vx[p], dy = vy[x] - vy[p], dz = vz[x] - vz[p];
		double uu = ux * ux + uy * uy + uz * uz, uw = ux * wx + uy * wy + uz * wz, ww = wx * wx + wy * wy + wz * wz;
		double du = dx * ux + dy * uy + dz * uz, dw = dx * wx + dy * wy + dz * wz;
		// Solves d = u' U + v' W by the 2 x 2 normal equations. For p at the origin, m = (10,0,0),
		// n = (0,10,0) and x = (5,10,0): uu = ww = 100, uw = 0, du = 50, dw = 100, det = 10000,
		// giving u = 0.5 and v = 1. Parallel or zero edges give det 0 and (0, 0).
		double det = uu * ww - uw * uw;
		uv[offset] = det == 0 ? 0.0F : (float) ((du * ww - dw * uw) / det);
		uv[offset + 1] = det == 0 ? 0.0F : (float) ((dw * uu - du * uw) / det);
	}

	/** One face of drawMesh: triangle's coverage, with the depth interpolated and tested. */
	final void depthTriangle(int x1, int y1, float z1, int x2, int y2, float z2, int x3, int y3, float z3, int color) {
		this.depthTriangle(x1, y1, z1, x2, y2, z2, x3, y3, z3, color, null, null);
	}

	/**
	 * depthTriangle with a texture (texels, a size by size square, and uv, the corners' u, v): each pixel takes the
	 * texel at its interpolated (u, v), wrapped, under the face's alpha (color's alpha byte).
	 */
	final void depthTriangle(int x1, int y1, float z1, int x2, int y2, float z2, int x3, int y3, float z3, int color, int[] texels, float[] uv) {
		// The texture edge from a square array, for example 4096 texels gives size 64.
		int size = texels == null ? 0 : (int) Math.sqrt(texels.length);
		// Computed in long here, unlike triangle, so the weights and their products with depth and
		// uv are long-based.
		long area = ((long) x2 - x1) * ((long) y3 - y1) - ((long) y2 - y1) * ((long) x3 - x1);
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
				long w1 = (long) (x2 - x) * (y3 - y) - (long) (y2 - y) * (x3 - x);
				long w2 = (long) (x3 - x) * (y1 - y) - (long) (y3 - y) * (x1 - x);
				long w3 = area - w1 - w2;
				if (area > 0 ? w1 < 0 || w2 < 0 || w3 < 0 : w1 > 0 || w2 > 0 || w3 > 0) {
					continue;
				}
				int index = x + y * stride;
				if (this.depthBuffer != null) {
					// Depth is interpolated linearly in screen space from the three corner depths,
					// with the same weights used for coverage.
					float z = (z1 * w1 + z2 * w2 + z3 * w3) / area;
					// Equal depth loses, so among faces at the same depth the first one drawn
					// keeps the pixel.
					if (z >= this.depthBuffer[index]) {
						continue;
					}
					// With depthWrite off, faces are still tested against the stored depth but
					// leave it unchanged, so later faces are not hidden by them.
					if (this.depthWrite) {
						this.depthBuffer[index] = z;
					}
				}
				if (texels != null) {
					// u and v are interpolated in screen space, scaled by size and floored.
					// floorMod then wraps them, so u = -1 reads column size - 1 and u = size reads
					// column 0.
					int u = (int) Math.floor((uv[0] * w1 + uv[2] * w2 + uv[4] * w3) / area * size);
					int v = (int) Math.floor((uv[1] * w1 + uv[3] * w2 + uv[5] * w3) / area * size);
					int texel = texels[Math.floorMod(u, size) + Math.floorMod(v, size) * size];
					// The texel's alpha is scaled by the face alpha. For example, texel alpha 255
					// under face alpha 128 gives 128. A texel alpha of 0 then leaves the pixel
					// unchanged, although its depth was already written.
					this.plot(index, ((texel >>> 24) * (color >>> 24) / 255) << 24 | texel & 16777215, 1);
					continue;
				}
				// Always mode 1, so the face colour's alpha blends it over what is there.
				this.plot(index, color, 1);
			}
		}
	}

	/** The sun: its colour, its intensity on the lit and the back side, and its direction. */
	final void setSun(int color, float intensity, float backIntensity, float x, float y, float z) {
		// Only stores the values. No draw in this class lights anything with them.
		this.sunColor = color;
		this.sunIntensity = intensity;
		this.sunBackIntensity = backIntensity;
		this.sunX = x;
		this.sunY = y;
		this.sunZ = z;
	}

	/** Flag 1 clears the colour to color, flag 2 the depth, within left..right, top..bottom and the clip. */
	final void clearBuffers(int flags, int color, int left, int top, int right, int bottom) {
		// Colour clearing goes through fill in mode 0, so color, alpha byte included, is written
		// exactly and clipped.
		if ((flags & 1) != 0) {
			this.fill(left, top, right - left, bottom - top, color, 0);
		}
		// Depth clearing is skipped when there is no depth buffer. Rows and columns are clipped
		// and the right and bottom ends are exclusive, as in fill.
		if ((flags & 2) != 0 && this.depthBuffer != null) {
			int stride = this.bufferWidth * 111437289;
			for (int y = Math.max(top, this.clipTop); y < Math.min(bottom, this.clipBottom); y++) {
				int from = y * stride + Math.max(left, this.clipLeft);
				int to = y * stride + Math.min(right, this.clipRight);
				if (from < to) {
					java.util.Arrays.fill(this.depthBuffer, from, to, Float.MAX_VALUE);
				}
			}
		}
	}

	/**
	 * Fills the rectangle where the mask covers it: mask row r (at tableY + r) covers the columns
	 * tableX + start .. + length of its start and length.
	 */
	final void fillMasked(int x, int y, int width, int height, int color, int mode, BaseTable table, int tableX, int tableY) {
		// Only IntPairTable masks work here; any other BaseTable throws ClassCastException. Row
		// r's start is primary[r] and its length secondary[r].
		IntPairTable rows = (IntPairTable) table;
		for (int r = 0; r < rows.primary.length; r++) {
			int row = tableY + r;
			if (row < y || row >= y + height) {
				continue;
			}
			// The covered span is intersected with the rectangle, and fill then clips it again.
			// Mask rows outside y..y + height are skipped.
			int from = Math.max(x, tableX + rows.primary[r]);
			int to = Math.min(x + width, tableX + rows.primary[r] + rows.secondary[r]);
			if (from < to) {
				this.fill(from, row, to - from, 1, color, mode);
			}
		}
	}

	/** A rectangle shaded from color at the top row to color2 at the bottom, alpha included. */
	final void fillGradient(int x, int y, int width, int height, int color, int color2, int mode) {
		// Each row is a single-colour fill. The last row reaches color2 exactly because the step
		// divides by height - 1.
		for (int row = 0; row < height; row++) {
			int c = 0;
			for (int shift = 0; shift < 32; shift += 8) {
				int a = color >>> shift & 255;
				int b = color2 >>> shift & 255;
				// For height 3 the middle row gets a + (b - a) * 1 / 2 per channel. With height 1
				// the divisor is max(1, 0) = 1 and the single row is color.
				c |= (a + (b - a) * row / Math.max(1, height - 1)) << shift;
			}
			this.fill(x, y + row, width, 1, c, mode);
		}
	}

	/** A sprite of a copy of the width x height block at offset of pixels, rows stride apart. */
	final PixelSprite copySprite(int[] pixels, int offset, int stride, int width, int height, boolean alpha) {
		// The pixels are copied out, so later draws into the source do not change the sprite. The
		// block must lie inside pixels or arraycopy throws.
		int[] copy = new int[width * height];
		for (int row = 0; row < height; row++) {
			System.arraycopy(pixels, offset + row * stride, copy, row * width, width);
		}
		return new PixelSprite(this, copy, width, height, alpha);
	}

	// The software renderer has none of these hardware features.
	@Override
	public boolean supportsEffects() {
		// Every capability and state query below answers false or 0, so callers take their
		// non-accelerated paths.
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

	// The 3D scene pipeline's members: the software renderer reports no capabilities, and update and setOption do nothing.
	@Override
	public Paint createPaint(int width, int height) {
		// Each paint factory returns a SizedBuffer of the requested size; alpha arguments are not
		// passed on.
		return new SizedBuffer(width, height);
	}

	@Override
	public Matrix43 getMatrix() {
		// One shared scratch matrix backs getMatrix, getTempMatrix, getScratchMatrix and the
		// numbered getMatrix variants. Callers share it, so each fill overwrites the last.
		return this.scratchMatrix;
	}

	@Override
	public void setCallback(int index, FrameCallback callback) {
		// callbacks is a Hashtable, which rejects a null callback with a NullPointerException; the
		// same holds for every setCallback variant.
		this.callbacks.put(Integer.valueOf(index), callback);
	}

	@Override
	public Sprite createSprite2(int width, int height, boolean alpha, boolean mipmap) {
		// The blank sprite factories start with a zeroed pixel array, fully transparent black;
		// mipmap is ignored.
		return new PixelSprite(this, new int[width * height], width, height, alpha);
	}

	@Override
	public void update() {
	}

	@Override
	public void drawEntity(Matrix43 matrix, DrawBufferState entity, HitboxData hitbox) {
		// The pick shape is taken as drawn: the slot stays active for picking (EventQueue2).
		if (entity != null) {
			entity.active = true;
		}
	}

	@Override
	public void setOption(int value) {
	}

	@Override
	public int getProperty() {
		return 0;
	}

	@Override
	public void setTransform(int index, float x, float y, float z, float yaw, float pitch) {
		// The arguments go to setSun in order: index becomes the sun colour, x and y the two
		// intensities, and z, yaw and pitch the direction.
		this.setSun(index, x, y, z, yaw, pitch);
	}

	@Override
	public boolean hasCapability() {
		return false;
	}

	@Override
	public boolean isSupported() {
		return false;
	}

	@Override
	public boolean isActive() {
		return false;
	}

	@Override
	public boolean needsRefresh() {
		return false;
	}

	@Override
	public boolean isVisible() {
		return false;
	}

	@Override
	public boolean captureFrame() {
		return false;
	}

	@Override
	public boolean isRunning() {
		return false;
	}

	@Override
	public String getDescription() {
		// Both description queries return the same fixed name.
		return "Software";
	}

	@Override
	public void drawShape(int x, int y, int width, int height, int color, int mode) {
		this.fill(x, y, width, height, color, mode);
	}

	@Override
	public int getAllocatedSize() {
		return 0;
	}

	@Override
	public int[] getDimensions() {
		// A new two-element array, width then height, of the current target.
		return new int[] {this.bufferWidth * 111437289, this.bufferHeight};
	}

	@Override
	public Sprite createSpriteRegion(int x, int y, int width, int height, boolean alpha) {
		int stride = this.bufferWidth * 111437289;
		// The region factories copy the block at x, y of the current target with the target's
		// stride. The block must lie inside it.
		return this.copySprite(this.colorBuffer, x + y * stride, stride, width, height, alpha);
	}

	@Override
	public boolean needsRedraw() {
		return false;
	}

	@Override
	public void blendVertices(Vertex first, float firstWeight, Vertex second, float secondWeight, Vertex third, float thirdWeight) {
	}

	@Override
	void drawPrimitive(int x, int y, int width, int height, int color) {
		// Each drawPrimitive variant is a clipped rectangle fill in mode 1, so the colour's alpha
		// blends it.
		this.fill(x, y, width, height, color, 1);
	}

	@Override
	public Paint createPaint2(int width, int height) {
		return new SizedBuffer(width, height);
	}

	@Override
	public int getQuality() {
		return 0;
	}

	@Override
	public void noop3() {
	}

	@Override
	public Matrix4 getTransformMatrix() {
		// Each transform-matrix query builds a new camera-times-projection matrix through
		// viewProjection.
		return this.viewProjection();
	}

	@Override
	public boolean isReady() {
		return false;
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
	}

	@Override
	public void setParams(int x, int y, int z) {
	}

	@Override
	public long encodeKey(int x, int y) {
		return 0;
	}

	@Override
	public void releaseResource(RenderResource resource) {
	}

	@Override
	public void drawPoints(int x, int y, int[] xs, int[] ys) {
	}

	@Override
	public void setSunLight(int index, float x, float y, float z, float yaw, float pitch) {
		this.setSun(index, x, y, z, yaw, pitch);
	}

	@Override
	public Paint createPaintWithAlpha(int width, int height, int alpha) {
		return new SizedBuffer(width, height);
	}

	@Override
	public void begin() {
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
	}

	@Override
	public void setViewport(int x, int y, int width, int height) {
		// Sets the rectangle project maps onto. It does not move the 2D clip or the target.
		this.viewportX = x;
				this.viewportY = y;
				this.viewportWidth = width;
				this.viewportHeight = height;
	}

	@Override
	public void applyArray(int[] values) {
	}

	@Override
	public void addListener(DrawListener listener) {
		// Listeners are appended and never removed here. Adding one twice holds it twice.
		this.listeners.add(listener);
	}

	@Override
	public int pendingFrameId() {
		return 0;
	}

	@Override
	public void setScale(float x, float y) {
		// Only stores the factors; the 2D draws do not scale by them.
		this.scaleX = x;
				this.scaleY = y;
	}

	@Override
	public void setScale2(float x, float y) {
		this.scaleX = x;
				this.scaleY = y;
	}

	@Override
	public void drawTable(int x, int y, int width, int height, int color, int mode, BaseTable table, int tableX, int tableY) {
		this.fillMasked(x, y, width, height, color, mode, table, tableX, tableY);
	}

	@Override
	public void drawQuad(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4, int color) {
		// Fans the quad from corner 1 into triangles 1-2-3 and 1-3-4 with one colour in mode 1.
		// The corners must go round the quad in order, and both triangles include the shared 1-3
		// edge.
		this.triangle(x1, y1, x2, y2, x3, y3, color, color, color, 1);
				this.triangle(x1, y1, x3, y3, x4, y4, color, color, color, 1);
	}

	@Override
	public void drawTableScaled(int x, int y, int width, int height, int color, int mode, BaseTable table, int tableX, int tableY, int scaleX, int scaleY, int flags) {
		// The scaled mask draws ignore scaleX, scaleY and flags and fill the mask at its normal
		// size.
		this.fillMasked(x, y, width, height, color, mode, table, tableX, tableY);
	}

	@Override
	public void drawGradientRect(int x, int y, int width, int height, int color, int color2, int mode) {
		// Every gradient variant is the same top-to-bottom fill.
		this.fillGradient(x, y, width, height, color, color2, mode);
	}

	@Override
	public int measure(int x, int y, int width, int height, int color, int mode) {
		return 0;
	}

	// HitboxData carries no shape, so no point falls on a hitbox; models are
	// picked through RenderModel.intersects.
	@Override
	boolean hitTest(int x, int y, int dx, int dy, Matrix43 matrix, HitboxData hitbox) {
		return false;
	}

	@Override
	public void drawEntity2(Matrix43 matrix, DrawBufferState entity, HitboxData hitbox) {
		this.drawEntity(matrix, entity, hitbox);
	}

	@Override
	public RenderResource createResource(int id) {
		return null;
	}

	@Override
	public void setOption2(int value) {
	}

	@Override
	public void reset() {
	}

	@Override
	public void refresh() {
	}

	@Override
	public void setTweens(int count, Tween[] tweens) {
	}

	@Override
	public Sprite createSprite(int x, int y, int width, int height, boolean alpha) {
		int stride = this.bufferWidth * 111437289;
		return this.copySprite(this.colorBuffer, x + y * stride, stride, width, height, alpha);
	}

	@Override
	public BaseTable createTable(int width, int height, int[] xs, int[] ys) {
		// Both table factories build the IntPairTable type that fillMasked casts to.
		return new IntPairTable(width, height, xs, ys);
	}

	@Override
	public void drawTableAt(int mode, BaseTable table, int x, int y) {
		// Only records the table and its origin. No draw is made.
		this.mask = table;
				this.maskX = x;
				this.maskY = y;
	}

	@Override
	public RichText createRichText(GameState gameState, BaseBitmap[] glyphs, boolean antialias) {
		// Each glyph must be a PixelBitmap, or the cast throws ClassCastException. Widths and
		// heights are taken per glyph, with the raw height.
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
		// Returns a new Matrix4 built from the projection.
		return new Matrix4(this.projection);
	}

	@Override
	public void setEnabled(boolean enabled) {
	}

	/** Callers pass the mesh, its build flags and its key (then the ambient and contrast, unused here). */
	@Override
	public RenderModel createModel(MeshData mesh, int x, int y, int z, int flags) {
		// x goes to the SoftwareModel constructor and y becomes its key; z and flags are not used.
		// The numbered createModel variants do the same.
		SoftwareModel model = new SoftwareModel(this, mesh, x);
		model.setKey(y);
		return model;
	}

	@Override
	public int lookup(int x, int y) {
		return 0;
	}

	@Override
	void translateCore2(float x, float y, float z, float w, float scaleX, float scaleY) {
	}

	@Override
	public BaseDrawable getDrawable(int id) {
		return null;
	}

	@Override
	public Paint createPaint3(int width, int height) {
		return new SizedBuffer(width, height);
	}

	@Override
	public void setCamera(Matrix4 matrix) {
		// Despite the name, the matrix loads into the projection. setCameraMatrix is what sets the
		// camera.
		this.projection.load(matrix);
	}

	@Override
	public int getTextureFormat() {
		return 0;
	}

	@Override
	public void setTweens2(int count, Tween[] tweens) {
	}

	@Override
	public BaseDrawable getDrawable2(int id) {
		return null;
	}

	@Override
	public void setOption3(int value) {
	}

	@Override
	public void submitDrawable(BaseDrawable drawable) {
	}

	@Override
	public void clear(int start, int end) {
		// start is taken as the flag bits (1 colour, 2 depth) and end as the clear colour, over
		// the whole clip.
		this.clearBuffers(start, end, this.clipLeft, this.clipTop, this.clipRight, this.clipBottom);
	}

	@Override
	public boolean tryActivate() {
		return false;
	}

	@Override
	public void setLighting(float ambient, float diffuse, float x, float y, float z) {
		// diffuse goes into sunIntensity, and x, y, z replace the sun direction. The sun's colour
		// and back intensity stay as they were.
		this.ambient = ambient;
				this.sunIntensity = diffuse;
				this.sunX = x;
				this.sunY = y;
				this.sunZ = z;
	}

	@Override
	public Vertex createVertex(int[] values) {
		return null;
	}

	@Override
	public void setState(int start, int end) {
	}

	@Override
	public boolean hasCapability16() {
		return false;
	}

	@Override
	public Matrix43 getTempMatrix() {
		// Returns the same shared scratch matrix as getMatrix, not a separate one.
		return this.scratchMatrix;
	}

	@Override
	public boolean hasCapability17() {
		return false;
	}

	@Override
	public void setLight(int index, float x, float y, float z, float yaw, float pitch) {
		this.setSun(index, x, y, z, yaw, pitch);
	}

	@Override
	public void setCallback2(int index, FrameCallback callback) {
		this.callbacks.put(Integer.valueOf(index), callback);
	}

	@Override
	public void clearRect(int x, int y, int width, int height) {
		// Flags 3 clear both colour and depth. Colour 0 writes transparent black, since mode 0
		// stores the alpha byte too.
		this.clearBuffers(3, 0, x, y, x + width, y + height);
	}

	@Override
	public void saveState() {
		// Copies the camera, world and projection into the one save slot, overwriting any earlier
		// save.
		this.saved[0].copyFrom(this.cameraMatrix);
				this.saved[1].copyFrom(this.worldMatrix);
				this.savedProjection.load(this.projection);
	}

	@Override
	public void transformPoint(float x, float y, float z, float[] out) {
		// The transformPoint variants apply only the camera matrix, with no projection or
		// viewport. Use projectPoint for pixels.
		this.cameraMatrix.transformPoint(x, y, z, out);
	}

	@Override
	public void resetState() {
	}

	@Override
	public void setDepthWrite(boolean enabled) {
		// Read by depthTriangle only. The 2D draws never touch depth.
		this.depthWrite = enabled;
	}

	@Override
	public GpuInfo getStats() {
		return null;
	}

	@Override
	public void setSceneMode(boolean enabled) {
		// Only stored. depthTriangle decides on depth by whether depthBuffer exists.
		this.sceneMode = enabled;
	}

	@Override
	public void restoreState() {
		// Without a prior saveState, the slots hold identity-constructed matrices as new Matrix43
		// and Matrix4 left them.
		this.cameraMatrix.copyFrom(this.saved[0]);
				this.worldMatrix.copyFrom(this.saved[1]);
				this.projection.load(this.savedProjection);
	}

	@Override
	public void stop() {
	}

	@Override
	void update11() {
	}

	@Override
	void update12() {
	}

	@Override
	public void setOption4(int value) {
	}

	@Override
	public boolean hasCapability18() {
		return false;
	}

	@Override
	public boolean hasCapability19() {
		return false;
	}

	@Override
	public boolean hasCapability20() {
		return false;
	}

	@Override
	public boolean hasCapability21() {
		return false;
	}

	@Override
	public boolean hasCapability22() {
		return false;
	}

	@Override
	public boolean hasCapability23() {
		return false;
	}

	@Override
	public boolean hasCapability24() {
		return false;
	}

	@Override
	public boolean hasCapability25() {
		return false;
	}

	@Override
	public boolean hasCapability26() {
		return false;
	}

	@Override
	public boolean hasCapability27() {
		return false;
	}

	@Override
	public boolean hasCapability28() {
		return false;
	}

	@Override
	public void beginFrame() {
	}

	@Override
	public void setMatrix(Matrix43 matrix) {
		// Copies the matrix into worldMatrix, so the caller's object stays separate from the
		// renderer's.
		this.worldMatrix.copyFrom(matrix);
	}

	@Override
	public void setEnabled4(boolean enabled) {
	}

	@Override
	public void setEnabled5(boolean enabled) {
	}

	@Override
	public boolean hasCapability29() {
		return false;
	}

	@Override
	public boolean hasCapability30() {
		return false;
	}

	@Override
	public boolean hasCapability31() {
		return false;
	}

	@Override
	public boolean hasCapability32() {
		return false;
	}

	@Override
	public boolean hasCapability33() {
		return false;
	}

	@Override
	public int count() {
		return 0;
	}

	@Override
	public void setSunDirection(int x, int y, int z) {
		// Integer directions are widened to float. The sun's intensities and colour are kept.
		this.sunX = x;
				this.sunY = y;
				this.sunZ = z;
	}

	@Override
	public void setParams3(int x, int y, int z) {
	}

	@Override
	public void endFrame() {
	}

	@Override
	public void projectPoint(float x, float y, float z, float[] out) {
		// The same projection drawMesh uses: pixel coordinates in out[0..1], depth in out[2], NaN
		// when w <= 0.
		this.project(x, y, z, out);
	}

	@Override
	public void noop2() {
	}

	@Override
	public long encodeKey2(int x, int y) {
		return 0;
	}

	@Override
	public void resetState(int start, int end) {
	}

	@Override
	public long encodeKey3(int x, int y) {
		return 0;
	}

	@Override
	public void setHandle(long value) {
	}

	@Override
	public void releaseTexture(long value) {
	}

	@Override
	public void setHandle3(long value) {
	}

	@Override
	public boolean hasCapability34() {
		return false;
	}

	@Override
	public void drawPoints2(int x, int y, int[] xs, int[] ys) {
	}

	@Override
	public void noop() {
	}

	@Override
	public void end() {
	}

	@Override
	public Sprite createSprite(BaseBitmap bitmap, boolean alpha) {
		// The bitmap factories copy getPixelsPadded(false) with the bitmap's width as stride and
		// its raw height as the row count.
		return this.copySprite(bitmap.getPixelsPadded(false), 0, bitmap.getWidth(), bitmap.getWidth(), bitmap.getRawHeight(), alpha);
	}

	@Override
	public BaseTable createMask(int width, int height, int[] xs, int[] ys) {
		// Builds the same IntPairTable type as createTable, so the result works with drawTable.
		return new IntPairTable(width, height, xs, ys);
	}

	@Override
	public Steppable createSteppable(int width, int height, AttachmentPoint channel, Dimension2 dimension, int flags) {
		// Each steppable factory returns a PixelBuffer of the size; channel, dimension and flags
		// are ignored.
		return new PixelBuffer(width, height);
	}

	@Override
	public Paint createPaint4(int width, int height) {
		return new SizedBuffer(width, height);
	}

	/**
	 * Clears the depth buffer in the clip. Its one caller, the interface frame (ChannelRedSource.resetClientState),
	 * calls it after the root interface is drawn and before the menu and cursor: the colour drawn so far stays
	 * (clearing it too left every frame black).
	 */
	@Override
	public void clear() {
		this.clearBuffers(2, 0, this.clipLeft, this.clipTop, this.clipRight, this.clipBottom);
	}

	@Override
	public void deactivate() {
	}

	@Override
	public void applyArray4(int[] values) {
	}

	@Override
	public void endSky() {
	}

	@Override
	public void applyArray5(int[] values) {
	}

	@Override
	public void setScale3(float x, float y) {
		// Same as setScale: the factors are stored and not applied.
		this.scaleX = x;
				this.scaleY = y;
	}

	@Override
	public void applyArray6(int[] values) {
	}

	@Override
	public void update21() {
	}

	@Override
	public void setBounds6(int x, int y, int width, int height) {
	}

	@Override
	public void setBounds7(int x, int y, int width, int height) {
	}

	@Override
	public void setBounds8(int x, int y, int width, int height) {
	}

	@Override
	public void update22() {
	}

	@Override
	public void setHandle4(long value) {
	}

	@Override
	void drawPrimitive3(int x, int y, int width, int height, int color) {
		// Same clipped mode-1 fill as drawPrimitive.
		this.fill(x, y, width, height, color, 1);
	}

	@Override
	public void setCameraMatrix(Matrix43 matrix) {
		// Copies into cameraMatrix, which project, viewProjection and the transformPoint variants
		// all read.
		this.cameraMatrix.copyFrom(matrix);
	}

	@Override
	void drawPrimitive4(int x, int y, int width, int height, int color) {
		this.fill(x, y, width, height, color, 1);
	}

	@Override
	public void drawShape6(int x, int y, int width, int height, int color, int mode) {
		this.fill(x, y, width, height, color, mode);
	}

	@Override
	public boolean hasCapability35() {
		return false;
	}

	@Override
	public Steppable createSteppable2(int width, int height, AttachmentPoint channel, Dimension2 dimension, int flags) {
		return new PixelBuffer(width, height);
	}

	@Override
	public void drawShape7(int x, int y, int width, int height, int color, int mode) {
		this.fill(x, y, width, height, color, mode);
	}

	@Override
	public void drawTable2(int x, int y, int width, int height, int color, int mode, BaseTable table, int tableX, int tableY) {
		this.fillMasked(x, y, width, height, color, mode, table, tableX, tableY);
	}

	@Override
	public void drawTableScaled2(int x, int y, int width, int height, int color, int mode, BaseTable table, int tableX, int tableY, int scaleX, int scaleY, int flags) {
		this.fillMasked(x, y, width, height, color, mode, table, tableX, tableY);
	}

	@Override
	public int compareFlags(int x, int y) {
		return 0;
	}

	@Override
	boolean hitTest2(int x, int y, int dx, int dy, Matrix43 matrix, HitboxData hitbox) {
		return false;
	}

	@Override
	public BaseDrawable blendDrawables(BaseDrawable from, BaseDrawable to, float amount, BaseDrawable result) {
		return null;
	}

	@Override
	public ScaledGrid createGrid(int width, int height, int[][] xs, int[][] ys, int columns, int rows, int flags) {
		// Each grid factory passes only width, height and xs on to HeightSampler; ys, columns,
		// rows and flags are dropped.
		return new HeightSampler(width, height, xs);
	}

	@Override
	public void drawEntity3(Matrix43 matrix, DrawBufferState entity, HitboxData hitbox) {
		this.drawEntity(matrix, entity, hitbox);
	}

	@Override
	public RenderResource createResource2(int id) {
		return null;
	}

	@Override
	public RenderResource createResource3(int id) {
		return null;
	}

	@Override
	public void releaseResource2(RenderResource resource) {
	}

	@Override
	public void releaseResource3(RenderResource resource) {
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
		return 0;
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
		// A bitmap copied into a new sprite exactly as createSprite(BaseBitmap) does.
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
		// Fonts come from createRichText, so the same PixelBitmap cast applies.
		return this.createRichText(gameState, glyphs, antialias);
	}

	@Override
	public int compareKeys(int x, int y) {
		return 0;
	}

	@Override
	public int mergeFlags(int x, int y) {
		return 0;
	}

	@Override
	public int merge(int x, int y) {
		return 0;
	}

	@Override
	public int lookup6(int x, int y) {
		return 0;
	}

	@Override
	public int lookup7(int x, int y) {
		return 0;
	}

	@Override
	public int lookup8(int x, int y) {
		return 0;
	}

	@Override
	public int lookup9(int x, int y) {
		return 0;
	}

	@Override
	public ScaledGrid createGrid2(int width, int height, int[][] xs, int[][] ys, int columns, int rows, int flags) {
		return new HeightSampler(width, height, xs);
	}

	@Override
	public Matrix4 createProjection() {
		// A new Matrix4, unrelated to the renderer's projection.
		return new Matrix4();
	}

	@Override
	public void update23() {
	}

	@Override
	public int lookup10(int x, int y) {
		return 0;
	}

	@Override
	public Matrix43 getTransform() {
		// Each call resets the shared transform to identity, so a caller holding it from an
		// earlier call loses what it wrote.
		this.transform.setIdentity();
				return this.transform;
	}

	@Override
	void drawPrimitive5(int x, int y, int width, int height, int color) {
		this.fill(x, y, width, height, color, 1);
	}

	@Override
	public void setTweens3(int count, Tween[] tweens) {
	}

	@Override
	public int getProperty8() {
		return 0;
	}

	@Override
	public boolean hasCapability36() {
		return false;
	}

	@Override
	public BaseDrawable blendMaterial(BaseDrawable from, BaseDrawable to, float amount, BaseDrawable result) {
		return null;
	}

	@Override
	public Paint createPaintWithAlpha2(int width, int height, int alpha) {
		return new SizedBuffer(width, height);
	}

	@Override
	public void addListener2(DrawListener listener) {
		this.listeners.add(listener);
	}

	@Override
	public void addListener3(DrawListener listener) {
		this.listeners.add(listener);
	}

	@Override
	public Matrix43 getScratchMatrix() {
		return this.scratchMatrix;
	}

	@Override
	public Steppable createSteppable3(int width, int height, AttachmentPoint channel, Dimension2 dimension, int flags) {
		return new PixelBuffer(width, height);
	}

	@Override
	public Matrix43 getWorldMatrix() {
		// Returns the live worldMatrix, not a copy, so a caller's writes change the world
		// transform.
		return this.worldMatrix;
	}

	@Override
	public Matrix43 getViewMatrix() {
		return this.cameraMatrix;
	}

	@Override
	public Matrix43 getCameraMatrix() {
		// getViewMatrix and getCameraMatrix both hand out the live cameraMatrix, so writes through
		// either move the camera.
		return this.cameraMatrix;
	}

	@Override
	public void setProjection(Matrix4 matrix) {
		// setProjection and bindTarget both load the matrix into the projection.
		this.projection.load(matrix);
	}

	@Override
	public void bindTarget(Matrix4 matrix) {
		this.projection.load(matrix);
	}

	@Override
	public Matrix4 newMatrix() {
		return new Matrix4();
	}

	@Override
	public Matrix4 getTransformMatrix5() {
		return this.viewProjection();
	}

	@Override
	public Matrix4 getTransformMatrix6() {
		return this.viewProjection();
	}

	@Override
	public boolean hasCapability37() {
		return false;
	}

	@Override
	public int getProperty9() {
		return 0;
	}

	@Override
	public void setOption5(int value) {
	}

	@Override
	public void setOption6(int value) {
	}

	@Override
	public void setParams4(int x, int y, int z) {
	}

	@Override
	public void setCallback3(int index, FrameCallback callback) {
		this.callbacks.put(Integer.valueOf(index), callback);
	}

	@Override
	public int getProperty10() {
		return 0;
	}

	@Override
	public BaseDrawable blendDrawables3(BaseDrawable from, BaseDrawable to, float amount, BaseDrawable result) {
		return null;
	}

	@Override
	public BaseDrawable blendDrawables4(BaseDrawable from, BaseDrawable to, float amount, BaseDrawable result) {
		return null;
	}

	@Override
	void translateCore(float x, float y, float z, float w, float scaleX, float scaleY) {
	}

	@Override
	public BaseDrawable blendDrawables5(BaseDrawable from, BaseDrawable to, float amount, BaseDrawable result) {
		return null;
	}

	@Override
	public void setEnabled6(boolean enabled) {
	}

	@Override
	public void submitDrawable2(BaseDrawable drawable) {
	}

	@Override
	public void submitDrawable3(BaseDrawable drawable) {
	}

	@Override
	public void submitDrawable4(BaseDrawable drawable) {
	}

	@Override
	public void setBounds9(int x, int y, int width, int height) {
	}

	@Override
	public void setBounds10(int x, int y, int width, int height) {
	}

	@Override
	public void clearBuffers(int start, int end) {
		// The same pair as clear(int, int): start is the flag bits, end the colour, over the clip.
		this.clearBuffers(start, end, this.clipLeft, this.clipTop, this.clipRight, this.clipBottom);
	}

	@Override
	public void setBackgroundMode(int start, int end) {
	}

	@Override
	public boolean hasCapability38() {
		return false;
	}

	@Override
	public void update24() {
	}

	@Override
	public boolean hasCapability39() {
		return false;
	}

	@Override
	public boolean hasCapability40() {
		return false;
	}

	@Override
	public void setLighting2(float ambient, float diffuse, float x, float y, float z) {
		// The numbered lighting setters store exactly as setLighting does.
		this.ambient = ambient;
				this.sunIntensity = diffuse;
				this.sunX = x;
				this.sunY = y;
				this.sunZ = z;
	}

	@Override
	public void setLighting3(float ambient, float diffuse, float x, float y, float z) {
		this.ambient = ambient;
				this.sunIntensity = diffuse;
				this.sunX = x;
				this.sunY = y;
				this.sunZ = z;
	}

	@Override
	public Vertex createVertex2(int[] values) {
		return null;
	}

	@Override
	public Vertex createVertex3(int[] values) {
		return null;
	}

	@Override
	public boolean hasCapability41() {
		return false;
	}

	@Override
	public Sprite buildSprite(BaseBitmap bitmap, boolean alpha) {
		// Another bitmap-to-sprite copy, with the raw height as the row count.
		return this.copySprite(bitmap.getPixelsPadded(false), 0, bitmap.getWidth(), bitmap.getWidth(), bitmap.getRawHeight(), alpha);
	}

	@Override
	public void blendVertices3(Vertex first, float firstWeight, Vertex second, float secondWeight, Vertex third, float thirdWeight) {
	}

	@Override
	public void blendVertices4(Vertex first, float firstWeight, Vertex second, float secondWeight, Vertex third, float thirdWeight) {
	}

	@Override
	public boolean hasCapability42() {
		return false;
	}

	@Override
	public boolean hasCapability43() {
		return false;
	}

	@Override
	public void update25() {
	}

	@Override
	public void update26() {
	}

	@Override
	public void setOption7(int value) {
	}

	@Override
	public void update27() {
	}

	@Override
	public boolean hasCapability44() {
		return false;
	}

	@Override
	public boolean hasCapability45() {
		return false;
	}

	@Override
	public void setWorldMatrix(Matrix43 matrix) {
		// The same world-matrix copy as setMatrix.
		this.worldMatrix.copyFrom(matrix);
	}

	@Override
	void translateCore3(float x, float y, float z, float w, float scaleX, float scaleY) {
	}

	@Override
	public boolean hasCapability46() {
		return false;
	}

	@Override
	public void setCallback4(int index, FrameCallback callback) {
		// Same replace-by-index rule as setCallback, including the null rejection.
		this.callbacks.put(Integer.valueOf(index), callback);
	}

	@Override
	public void update28() {
	}

	@Override
	public void setCallback5(int index, FrameCallback callback) {
		this.callbacks.put(Integer.valueOf(index), callback);
	}

	@Override
	public int[] getIds() {
		return null;
	}

	@Override
	public void update29() {
	}

	@Override
	public void transformPoint3(float x, float y, float z, float[] out) {
		this.cameraMatrix.transformPoint(x, y, z, out);
	}

	@Override
	public void transformPoint4(float x, float y, float z, float[] out) {
		this.cameraMatrix.transformPoint(x, y, z, out);
	}

	@Override
	public void setAlpha(float width) {
		// Stored as the global alpha. The draws use each colour's own alpha byte instead.
		this.alpha = width;
	}

	@Override
	public Matrix43 getMatrix8() {
		return this.scratchMatrix;
	}

	@Override
	public void setAmbientLight(float width) {
		// Sets only ambient; the sun values stay as they were.
		this.ambient = width;
	}

	@Override
	public void update30() {
	}

	@Override
	public Steppable createSteppable4(int width, int height, AttachmentPoint channel, Dimension2 dimension, int flags) {
		return new PixelBuffer(width, height);
	}

	@Override
	public Steppable createSteppable5(int width, int height, AttachmentPoint channel, Dimension2 dimension, int flags) {
		return new PixelBuffer(width, height);
	}

	@Override
	public void applyArray7(int[] values) {
	}

	@Override
	public void drawTableAt2(int mode, BaseTable table, int x, int y) {
		// Records the mask like drawTableAt and draws nothing.
		this.mask = table;
				this.maskX = x;
				this.maskY = y;
	}

	@Override
	public Matrix43 getMatrix9() {
		return this.scratchMatrix;
	}

	@Override
	public long encodeKey4(int x, int y) {
		return 0;
	}

	@Override
	public void setBounds11(int x, int y, int width, int height) {
	}

	@Override
	public boolean hasCapability47() {
		return false;
	}

	@Override
	public boolean hasCapability48() {
		return false;
	}

	@Override
	public boolean hasCapability49() {
		return false;
	}

	@Override
	public boolean hasCapability50() {
		return false;
	}

	@Override
	public void update31() {
	}

	@Override
	public void update32() {
	}

	@Override
	public boolean hasCapability51() {
		return false;
	}

	@Override
	public void setOption8(int value) {
	}

	@Override
	public void drawShape8(int x, int y, int width, int height, int color, int mode) {
		this.fill(x, y, width, height, color, mode);
	}

	@Override
	public void drawQuad2(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4, int color) {
		// The same two-triangle fan as drawQuad, so the corners must again be in order.
		this.triangle(x1, y1, x2, y2, x3, y3, color, color, color, 1);
				this.triangle(x1, y1, x3, y3, x4, y4, color, color, color, 1);
	}

	@Override
	public void drawGradientRect2(int x, int y, int width, int height, int color, int color2, int mode) {
		this.fillGradient(x, y, width, height, color, color2, mode);
	}

	@Override
	public void drawGradientRect3(int x, int y, int width, int height, int color, int color2, int mode) {
		this.fillGradient(x, y, width, height, color, color2, mode);
	}

	@Override
	public void drawGradientRect4(int x, int y, int width, int height, int color, int color2, int mode) {
		this.fillGradient(x, y, width, height, color, color2, mode);
	}

	@Override
	public void drawGradientRect5(int x, int y, int width, int height, int color, int color2, int mode) {
		this.fillGradient(x, y, width, height, color, color2, mode);
	}

	@Override
	public void drawGradientRect6(int x, int y, int width, int height, int color, int color2, int mode) {
		this.fillGradient(x, y, width, height, color, color2, mode);
	}

	@Override
	public void setEnabled7(boolean enabled) {
	}

	@Override
	public void transformPoint5(float x, float y, float z, float[] out) {
		this.cameraMatrix.transformPoint(x, y, z, out);
	}

	@Override
	public RenderModel createModel2(MeshData mesh, int x, int y, int z, int flags) {
		// Same construction as createModel: x to the constructor and y as the key.
		SoftwareModel model = new SoftwareModel(this, mesh, x);
		model.setKey(y);
		return model;
	}

	@Override
	public RenderModel createModel3(MeshData mesh, int x, int y, int z, int flags) {
		SoftwareModel model = new SoftwareModel(this, mesh, x);
		model.setKey(y);
		return model;
	}

	@Override
	public RenderModel createModel4(MeshData mesh, int x, int y, int z, int flags) {
		SoftwareModel model = new SoftwareModel(this, mesh, x);
		model.setKey(y);
		return model;
	}

	@Override
	boolean hitTest3(int x, int y, int dx, int dy, Matrix43 matrix, HitboxData hitbox) {
		return false;
	}

	@Override
	public void update33() {
	}

	@Override
	public void setEnabled8(boolean enabled) {
	}

	@Override
	public void setEnabled9(boolean enabled) {
	}

	@Override
	public boolean hasCapability52() {
		return false;
	}

	@Override
	public boolean hasCapability53() {
		return false;
	}

	@Override
	public void setParams5(int x, int y, int z) {
	}

	@Override
	public void setOption9(int value) {
	}

	@Override
	public RenderResource createResource4(int id) {
		return null;
	}

	@Override
	public void update34() {
	}

	@Override
	public GpuInfo getGpuInfo() {
		return null;
	}

	@Override
	public Matrix43 getMatrix10() {
		return this.scratchMatrix;
	}

	@Override
	public void transformPoint6(float x, float y, float z, float[] out) {
		// Camera-only transform, like transformPoint.
		this.cameraMatrix.transformPoint(x, y, z, out);
	}

	@Override
	public boolean hasCapability54() {
		return false;
	}

	@Override
	public void submitDrawable5(BaseDrawable drawable) {
	}

	@Override
	public ScaledGrid createGrid3(int width, int height, int[][] xs, int[][] ys, int columns, int rows, int flags) {
		return new HeightSampler(width, height, xs);
	}

	@Override
	public GpuInfo getStats3() {
		return null;
	}

	@Override
	public String getDescription2() {
		// The same fixed description as getDescription.
		return "Software";
	}

	@Override
	public void setOption10(int value) {
	}

	@Override
	public void transformPoint7(float x, float y, float z, float[] out) {
		this.cameraMatrix.transformPoint(x, y, z, out);
	}

	@Override
	void drawPrimitive6(int x, int y, int width, int height, int color) {
		// A clipped rectangle fill in mode 1, like the other drawPrimitive variants.
		this.fill(x, y, width, height, color, 1);
	}

	@Override
	public void setOption11(int value) {
	}

	@Override
	public void transformPoint8(float x, float y, float z, float[] out) {
		this.cameraMatrix.transformPoint(x, y, z, out);
	}

	@Override
	public Matrix4 getTransformMatrix7() {
		// A new camera-times-projection matrix on each call.
		return this.viewProjection();
	}

	@Override
	public int measure2(int x, int y, int width, int height, int color, int mode) {
		return 0;
	}

	@Override
	public Paint createPaintWithAlpha3(int width, int height, int alpha) {
		// The alpha argument is dropped; the result is a plain SizedBuffer of the size.
		return new SizedBuffer(width, height);
	}

	@Override
	public void setParams6(int x, int y, int z) {
	}

	@Override
	public void drawPoints3(int x, int y, int[] xs, int[] ys) {
	}
}

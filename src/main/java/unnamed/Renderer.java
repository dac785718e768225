/*
 * Abstract base for rendering backends. It keeps a table from AWT Canvas to PixelSurface, a root
 * surface, and a four-slot stack of Canvas2 layers that together decide the current drawing
 * target, plus an eight-entry static slot registry that each instance claims when built and frees
 * on dispose. The static create methods pick a concrete backend from a mode number and the canvas
 * size. Most drawing work is abstract; the concrete methods here forward to it with fixed modes,
 * fit the current layer into a view, pad pixel blocks and trace lines. A canvas must be registered
 * before it is made current or resized, and pushed layers must be popped in reverse order.
 */
package unnamed;

import java.awt.Canvas;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Subclasses supply surfaces through createSurface and free backend state in releaseResources,
 * which every dispose path calls last, after the registered surfaces are discarded.
 */
public abstract class Renderer {
	/**
	 * Size of the slot registry. The constructor's loop and the slotInUse array use the literal 8
	 * rather than this constant, so all three must change together.
	 */
	static final int SLOT_COUNT = 8;
	/**
	 * Shared by every instance in the process: an entry is true while a live renderer holds that
	 * slot. No lock guards it here; the static synchronized factory methods serialize on the
	 * class.
	 */
	static boolean[] slotInUse = new boolean[8];
	public final ComponentFactory2 componentFactory;
	public final RenderConfig renderConfig;
	public final PixelSource pixelSource;
	public final RecordFactory recordFactory;
	/**
	 * Index of the claimed registry slot, stored multiplied by one constant; the dispose paths
	 * multiply by another constant to get the array index back before clearing it.
	 */
	public final int slot;
	// True once the constructor has claimed a slot, until a dispose path runs.
	private volatile boolean live;
	// The sizing fields and stackTop are stored multiplied by fixed constants; every access multiplies them back.
	protected int viewWidth;
	protected int viewHeight;
	protected int scaledWidth;
	protected int scaledHeight;
	/**
	 * Left edge of the fitted image inside the view, set by the setViewSize methods to half the
	 * horizontal leftover space; it is stored multiplied like the sizing fields.
	 */
	public int offsetX;
	public int offsetY;
	/**
	 * Ratio of fitted width to the current layer's width, kept as a plain float with no encoding;
	 * 1.0 means layer pixels map one to one onto view pixels.
	 */
	public float scale;
	/**
	 * Surface of the canvas most recently made current by attach or makeCurrent. It sits beneath
	 * the layer stack and becomes the target again when the last pushed layer is popped.
	 */
	protected PixelSurface rootSurface;
	/**
	 * The drawing target: either the root surface or the top pushed Canvas2. The setViewSize
	 * methods read its width and height to compute the fit.
	 */
	protected Surface currentLayer;
	/**
	 * Raw Hashtable from Canvas to PixelSurface. The registration methods check containsKey first,
	 * so through them each canvas gets one surface; putSurface on its own replaces an entry
	 * without discarding the old surface.
	 */
	protected Hashtable surfaces;
	/**
	 * Encoded index of the top pushed layer. The push and pop code treat a negative decoded value
	 * as an empty stack with the root surface current.
	 */
	int stackTop;
	/**
	 * Holds the pushed layers from the bottom up; bindCanvas refuses to push once the decoded top
	 * reaches 3.
	 */
	final Canvas2[] surfaceStack;
	/**
	 * Mode numbers for the factories. createInternal accepts 0, 1, 3 and 5, while isBasicMode
	 * treats 0 and 2 as basic; several names share one value.
	 */
	public static final int MODE_ZERO = 0;
	public static final int MODE_ONE = 1;
	public static final int MODE_SINGLE = 1;
	public static final int MODE_TWO = 2;
	public static final int MODE_TWO_B = 2;
	public static final int MODE_FIVE = 5;
	/**
	 * Bit flags of powers of two up to 32; FLAG_FOUR_B repeats 4, and FLAG_THREE is 3, the first
	 * two bits together.
	 */
	protected static final int FLAG_ONE = 1;
	protected static final int FLAG_TWO = 2;
	protected static final int FLAG_FOUR = 4;
	protected static final int FLAG_8 = 8;
	protected static final int FLAG_16 = 16;
	protected static final int FLAG_32 = 32;
	static final int FLAG_FOUR_B = 4;
	public static final int FLAG_THREE = 3;
	public static final int MODE_NONE = 0;
	
	/**
	 * Stores the shared collaborators, starts with an empty surface table and layer stack, and
	 * claims a registry slot. The spriteFactory argument is not stored by this constructor.
	 */
	Renderer(final RenderConfig renderConfig, final PixelSource pixelSource, final ComponentFactory2 componentFactory, final RecordFactory recordFactory, final SpriteFactory3 spriteFactory) {
		try {
			// Seed for the encoded top index; the stack begins with no layer pushed, so the root
			// surface is the target once one is attached.
			this.stackTop = 426177279;
			this.surfaces = new Hashtable();
			this.surfaceStack = new Canvas2[4];
			this.scaledHeight = 0;
			this.scale = 0.0f;
			this.renderConfig = renderConfig;
			this.pixelSource = pixelSource;
			this.componentFactory = componentFactory;
			this.recordFactory = recordFactory;
			// Claim the first free renderer slot.
			int i = -1;
			// Linear scan that takes the lowest free index and marks it used at once; if all eight
			// are taken, i stays -1.
			for (int j = 0; j < 8; ++j) {
				if (!Renderer.slotInUse[j]) {
					Renderer.slotInUse[j] = true;
					i = j;
					break;
				}
			}
			// A full registry makes construction fail, so at most eight renderers hold slots at
			// once; the exception is caught below and rethrown wrapped.
			if (-1 == i) {
				throw new IllegalStateException("");
			}
			// Encoded store of the slot index; the dispose paths invert it with their own
			// constant.
			this.slot = 1433202015 * i;
			// Set last, so a constructor that throws leaves live false and finalize will not try
			// to free a slot.
			this.live = true;
		}
		catch (RuntimeException ex) {
			// Any runtime failure, including the full-registry case, is rethrown through
			// ErrorWrapper.wrap with a label for this constructor.
			throw ErrorWrapper.wrap(ex, "du.<init>(" + ')');
		}
	}
	
	/**
	 * Concrete backends define all the abstract members; the wrappers in this class forward to
	 * them, often with a fixed mode of 1.
	 */
	public abstract Paint createPaint(final int width, final int height);
	
	public abstract Matrix43 getMatrix();
	
	public abstract void setCallback(final int index, final FrameCallback callback);
	
	public abstract Sprite createSprite2(final int width, final int height, final boolean alpha, final boolean mipmap);
	
	/**
	 * Called by present and flushQueue with width and height both 0; it may throw
	 * IndexedException, which those callers pass through.
	 */
	abstract void setup(final int width, final int height) throws IndexedException;
	
	public abstract void update();
	
	/**
	 * Tears the renderer down: marks it not live, frees its registry slot for the next
	 * constructor, discards every registered surface and then lets the subclass release its own
	 * resources. Surfaces are discarded but left in the table.
	 */
	public void dispose(final int ignored) {
		try {
			this.live = false;
			Renderer.slotInUse[1967042207 * this.slot] = false;
			// Walks every canvas key and discards its surface; the cast relies on the table
			// holding only PixelSurface values, as putSurface and registerSurface store.
			final Enumeration<Canvas> keys = this.surfaces.keys();
			while (keys.hasMoreElements()) {
				final Canvas canvas = keys.nextElement();
				((PixelSurface) this.surfaces.get(canvas)).discard();
			}
			// Backend cleanup runs after the surfaces are discarded, so the subclass sees them
			// already released.
			this.releaseResources();
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.l(" + ')');
		}
	}
	
	/**
	 * Target of the drawHitbox, renderHitbox, drawAnimated, renderClipped, drawTileAt,
	 * drawAttached and drawShape(Matrix43, ...) aliases below.
	 */
	public abstract void drawEntity(final Matrix43 matrix, final DrawBufferState entity, final HitboxData hitbox);
	
	public abstract void setOption(final int value);
	
	public abstract int getProperty();
	
	/**
	 * Same teardown as dispose, in the same order, without wrapping runtime failures.
	 */
	public void dispose2() {
		this.live = false;
		Renderer.slotInUse[1967042207 * this.slot] = false;
		final Enumeration<Canvas> keys = this.surfaces.keys();
		while (keys.hasMoreElements()) {
			final Canvas canvas = keys.nextElement();
			((PixelSurface) this.surfaces.get(canvas)).discard();
		}
		this.releaseResources();
	}
	
	public abstract void setTransform(final int index, final float x, final float y, final float z, final float yaw, final float pitch);
	
	public abstract boolean hasCapability();
	
	public abstract boolean supportsEffects();
	
	public abstract boolean isSupported();
	
	public abstract boolean isActive();
	
	public abstract boolean needsRefresh();
	
	public abstract boolean isVisible();
	
	public abstract boolean captureFrame();
	
	/**
	 * Forwards to fillRectangle with mode 1; fillTile, fillRect with six arguments and
	 * drawVerticalLineA do the same.
	 */
	public final void fillRect(final int x, final int y, final int width, final int height, final int color) {
		this.fillRectangle(x, y, width, height, color, 1);
	}
	
	public abstract boolean isRunning();
	
	public abstract String getDescription();
	
	public abstract void drawShape(final int x, final int y, final int width, final int height, final int color, final int mode);
	
	public abstract int getAllocatedSize();
	
	public abstract int[] getDimensions();
	
	public abstract Sprite createSpriteRegion(final int x, final int y, final int width, final int height, final boolean alpha);
	
	/**
	 * Despite the name, this only registers: a canvas without a surface gets one built at width by
	 * height, with AWT repaint ignoring switched on first; a canvas already registered keeps its
	 * old surface and size.
	 */
	public final void resize(final Canvas canvas, final int width, final int height, final int ignored) {
		try {
			if (!this.surfaces.containsKey(canvas)) {
				// Repaint ignoring is turned on before the backend builds a surface on the canvas.
				TransformFrame.setCanvasIgnoreRepaint(canvas, 1994650596);
				// createSurface must not return null, or putSurface throws and the canvas stays
				// unregistered.
				this.putSurface(canvas, this.createSurface(canvas, width, height), (byte)29);
			}
		}
		catch (RuntimeException ex) {
			// Failures from repaint setup or surface creation come back wrapped.
			throw ErrorWrapper.wrap(ex, "du.ag(" + ')');
		}
	}
	
	public abstract boolean needsRedraw();
	
	/**
	 * Unregisters a canvas: its surface is discarded and then removed; a canvas that was never
	 * registered is ignored. rootSurface and currentLayer are not changed here.
	 */
	public final void detach(final Canvas canvas, final int ignored) {
		try {
			if (this.surfaces.containsKey(canvas)) {
				((PixelSurface) this.surfaces.get(canvas)).discard();
				this.surfaces.remove(canvas);
			}
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.al(" + ')');
		}
	}
	
	/**
	 * Makes a registered canvas's surface the root. It is allowed only while the decoded stack top
	 * is at most 0 and the current layer is the root; otherwise, or for an unregistered canvas, it
	 * throws RuntimeException.
	 */
	public final void attach(final Canvas canvas, final short ignored) {
		try {
			final PixelSurface surface = (PixelSurface) this.surfaces.get(canvas);
			if (null == surface) {
				throw new RuntimeException();
			}
			// Guard: the root may only be swapped while the root itself is the drawing target, so
			// a pushed layer is never left above a surface it was not pushed over.
			if (this.stackTop * 252703489 <= 0 && this.rootSurface == this.currentLayer) {
				if (null != this.currentLayer) {
					// The old target is deactivated before the new root activates, so the two are
					// not active together.
					this.currentLayer.deactivate();
				}
				// With nothing pushed, the new root also becomes the current layer; the first
				// attach sets currentLayer here.
				if (252703489 * this.stackTop < 0) {
					this.currentLayer = surface;
				}
				(this.rootSurface = surface).activate();
				return;
			}
			throw new RuntimeException();
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.ao(" + ')');
		}
	}
	
	/**
	 * Looks up the canvas's surface and hands it the new width and height through its fillRect
	 * method; an unregistered canvas throws RuntimeException, which is wrapped.
	 */
	public final void resizeCanvas(final Canvas canvas, final int width, final int height, final byte ignored) {
		try {
			final PixelSurface pixelSurface = (PixelSurface) this.surfaces.get(canvas);
			if (pixelSurface == null) {
				throw new RuntimeException("");
			}
			pixelSurface.fillRect(width, height);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.at(" + ')');
		}
	}
	
	/**
	 * Pushes a layer: deactivates the present target (the top layer, or the root when nothing is
	 * pushed), stores canvas2 at the new top, makes it the current layer and activates it. Each
	 * push must be matched by an unbindCanvas of the same layer.
	 */
	public final void bindCanvas(final Canvas2 canvas2, final int ignored) {
		try {
			// Capacity check against the four-slot array; a push at or past decoded top 3 throws
			// before anything is deactivated.
			if (252703489 * this.stackTop >= 3) {
				throw new RuntimeException();
			}
			// A non-negative decoded top means a pushed layer is the target; a negative one means
			// the root is.
			if (this.stackTop * 252703489 >= 0) {
				this.surfaceStack[this.stackTop * 252703489].deactivate();
			}
			else {
				this.rootSurface.deactivate();
			}
			// The top index moves by one encoded step, then canvas2 is stored at the new index;
			// the pop code moves it back by the same step.
			this.surfaceStack[(this.stackTop -= 426177279) * 252703489] = canvas2;
			this.currentLayer = canvas2;
			canvas2.activate();
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.aj(" + ')');
		}
	}
	
	/**
	 * Pops a layer. canvas2 must be the current top, else RuntimeException, so layers leave in the
	 * reverse of their push order; afterwards the layer below, or the root when none is left,
	 * becomes current and active.
	 */
	public final void unbindCanvas(final Canvas2 canvas2, final int ignored) {
		try {
			if (252703489 * this.stackTop >= 0 && this.surfaceStack[252703489 * this.stackTop] == canvas2) {
				// Steps the index back, then clears the slot one above the new top, where the
				// popped layer sat, so the array keeps no stale reference.
				this.surfaceStack[(this.stackTop -= -426177279) * 252703489 + 1] = null;
				canvas2.deactivate();
				// Re-activates whichever target is now on top.
				if (252703489 * this.stackTop >= 0) {
					this.currentLayer = this.surfaceStack[this.stackTop * 252703489];
					this.surfaceStack[252703489 * this.stackTop].activate();
				}
				else {
					// Stack empty again: the root becomes the target, as it was before the first
					// push.
					this.currentLayer = this.rootSurface;
					this.rootSurface.activate();
				}
				return;
			}
			throw new RuntimeException();
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.ac(" + ')');
		}
	}
	
	/**
	 * blendVertices, blendVertices2, blendVertices3 and blendVertices4 share one signature and are
	 * all backend-defined.
	 */
	public abstract void blendVertices(final Vertex first, final float firstWeight, final Vertex second, final float secondWeight, final Vertex third, final float thirdWeight);
	
	abstract void drawPrimitive(final int x, final int y, final int width, final int height, final int color);
	
	/**
	 * Writes the root surface's width and height into array[0] and array[1]; with no root attached
	 * both become 0. The array needs at least two entries.
	 */
	public void getSurfaceSize(final int[] array) {
		try {
			if (this.rootSurface != null) {
				array[0] = this.rootSurface.getWidth();
				array[1] = this.rootSurface.getHeight();
			}
			else {
				final int[] array2 = array;
				array2[1] = (array2[0] = 0);
			}
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.v(" + ')');
		}
	}
	
	public abstract Paint createPaint2(final int width, final int height);
	
	public final void drawRect(final int x, final int y, final int width, final int height, final int color) {
		this.drawRectangle(x, y, width, height, color, 1);
	}
	
	public abstract int getQuality();
	
	public abstract void noop3();
	
	public abstract Matrix4 getTransformMatrix();
	
	public abstract boolean isReady();
	
	public abstract boolean supportsAsyncReadback();
	
	public abstract Sprite createSpriteFromPixels2(final int[] pixels, final int offset, final int stride, final int width, final int height, final boolean alpha);
	// MappedCache.flushScreen's name for createSpriteFromPixels2 (the webcam frame's sprite).
	public Sprite create(int[] pixels, int offset, int stride, int width, int height, boolean alpha) {
		return this.createSpriteFromPixels2(pixels, offset, stride, width, height, alpha);
	}
	
	/**
	 * The createSimpleSprite methods and createSprite with a trailing byte call this with mipmap
	 * false.
	 */
	public abstract Sprite createSprite(final int width, final int height, final boolean alpha, final boolean mipmap);
	
	public abstract void blendVertices2(final Vertex first, final float firstWeight, final Vertex second, final float secondWeight, final Vertex third, final float thirdWeight);
	
	public abstract void setParams(final int x, final int y, final int z);
	
	public abstract long encodeKey(final int x, final int y);
	
	public abstract void releaseResource(final RenderResource resource);
	
	public abstract void drawPoints(final int x, final int y, final int[] xs, final int[] ys);
	
	// Fits the current layer's aspect ratio into the given view size and centres it.
	void setViewSize(final int width, final int height, final byte ignored) {
		try {
			// Width and height are stored encoded; each later read multiplies by the matching
			// constant to get the plain value back.
			this.viewWidth = width * 2131804577;
			this.viewHeight = height * 925087609;
			// Aspect of the layer being shown. A layer of height 0 gives infinity or NaN, since
			// this is float division.
			final float aspect = (float) this.currentLayer.getWidth() / this.currentLayer.getHeight();
			// Layer narrower than the view: fit to the view's height and shrink the width. Example
			// in plain values: a layer of 800x600 (1.333) in a view of 1000x600 (1.667) gives
			// 800x600, scale 1.0, offsetX 100 and offsetY 0.
			if (aspect < (float) (this.viewWidth * 1361535585) / (this.viewHeight * 171311817)) {
				this.scaledWidth = (int) (aspect * (171311817 * this.viewHeight)) * 740819173;
				this.scaledHeight = -469657883 * this.viewHeight;
			}
			else {
				this.scaledWidth = this.viewWidth * -1553792827;
				this.scaledHeight = (int) (1361535585 * this.viewWidth / aspect) * -1142094531;
			}
			// Uniform scale from layer pixels to view pixels, taken from the width alone; the
			// height follows the same ratio by construction.
			this.scale = (float) (857980141 * this.scaledWidth) / this.currentLayer.getWidth();
			// Centring: each offset is half the leftover space on its axis, and integer division
			// drops an odd remainder pixel.
			this.offsetX = (1361535585 * this.viewWidth - this.scaledWidth * 857980141) / 2 * -636243809;
			this.offsetY = (this.viewHeight * 171311817 - -649725419 * this.scaledHeight) / 2 * 1899080399;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.bw(" + ')');
		}
	}
	
	// Copies a width x height block into a larger buffer, repeating the last column and the last row.
	public int[] padPixels(final int width, final int height, final int paddedWidth, final int paddedHeight, final int[] pixels, final int offset, int stride, final int ignored) {
		try {
			// The result is row-major with paddedWidth entries per row. Padded sizes are expected
			// to be at least width and height, and width and height at least 1, since the edge
			// copies read the last column and the last row.
			final int[] result = new int[paddedWidth * paddedHeight];
			// A stride of 0 means the rows are packed tightly, width pixels apart.
			if (stride == 0) {
				stride = width;
			}
			for (int row = 0; row < paddedHeight; row++) {
				// Source rows are copied, then the rightmost pixel is repeated. Example: width 3,
				// paddedWidth 4, stride 0: row 0 [a b c] becomes [a b c c], and row 1 starts at
				// source index 3.
				if (row < height) {
					final int start = offset + row * stride;
					for (int col = 0; col < width; col++) {
						result[col + row * paddedWidth] = pixels[col + start];
					}
					final int edge = pixels[start + (width - 1)];
					for (int col = width; col < paddedWidth; col++) {
						result[row * paddedWidth + col] = edge;
					}
				}
				else {
					// Rows past the source copy the last filled row of the result, already padded,
					// so they need no source data. Example: height 2, paddedHeight 3, so row 2
					// copies row 1.
					final int lastRow = (height - 1) * paddedWidth;
					for (int col = 0; col < paddedWidth; col++) {
						result[col + paddedWidth * row] = result[col + lastRow];
					}
				}
			}
			return result;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.ev(" + ')');
		}
	}
	
	/**
	 * Called last by dispose, dispose2 and dispose3, after all surfaces are discarded.
	 */
	abstract void releaseResources();
	
	public abstract void setSunLight(final int index, final float x, final float y, final float z, final float yaw, final float pitch);
	
	public abstract boolean hasTexture();
	
	public abstract Paint createPaintWithAlpha(final int width, final int height, final int alpha);
	
	public abstract void begin();
	
	public abstract void setBounds(final int x, final int y, final int width, final int height);
	
	public abstract void setViewport(final int x, final int y, final int width, final int height);
	
	/**
	 * Same fill as fillRect, in mode 1; runtime failures come back wrapped.
	 */
	public final void fillTile(final int x, final int y, final int width, final int height, final int color, final int ignored) {
		try {
			this.fillRectangle(x, y, width, height, color, 1);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.bq(" + ')');
		}
	}
	
	public abstract void applyArray(final int[] values);
	
	public abstract int[] readPixels(final int x, final int y, final int width, final int height);
	
	public abstract void addListener(final DrawListener listener);
	
	/**
	 * Rectangle outline through drawRectangle in mode 1; drawBorderRect forwards here.
	 */
	public final void drawBox(final int x, final int y, final int width, final int height, final int color, final int ignored) {
		try {
			this.drawRectangle(x, y, width, height, color, 1);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.bh(" + ')');
		}
	}
	
	public abstract int pendingFrameId();
	
	public abstract void setScale(final float x, final float y);
	
	public abstract void setScale2(final float x, final float y);
	
	/**
	 * Blended rectangle through blendRectangle in mode 1; fillRectBlended, blendRect3, blendRect4
	 * and blendRect5 do the same.
	 */
	public final void blendRect(final int x, final int y, final int width, final int height, final int color, final byte ignored) {
		try {
			this.blendRectangle(x, y, width, height, color, 1);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.bj(" + ')');
		}
	}
	
	/**
	 * traceLine draws each line pixel as a 1x1 rectangle through this method when no mask is
	 * given.
	 */
	public abstract void fillRectangle(final int x, final int y, final int width, final int height, final int color, final int mode);
	
	public abstract void drawRectangle(final int x, final int y, final int width, final int height, final int color, final int mode);
	
	/**
	 * Same pop as unbindCanvas, without wrapping; canvas2 must be the current top.
	 */
	public final void popSurface2(final Canvas2 canvas2) {
		if (252703489 * this.stackTop >= 0 && this.surfaceStack[252703489 * this.stackTop] == canvas2) {
			this.surfaceStack[(this.stackTop -= -426177279) * 252703489 + 1] = null;
			canvas2.deactivate();
			if (252703489 * this.stackTop >= 0) {
				this.currentLayer = this.surfaceStack[this.stackTop * 252703489];
				this.surfaceStack[252703489 * this.stackTop].activate();
			}
			else {
				this.currentLayer = this.rootSurface;
				this.rootSurface.activate();
			}
			return;
		}
		throw new RuntimeException();
	}
	
	/**
	 * drawLine uses this for level lines, and the drawHorizontal wrappers call it with mode 1.
	 */
	abstract void drawHorizontalLine(final int x, final int y, final int length, final int color, final int mode);
	
	/**
	 * drawLine uses this for upright lines; drawVertical and its numbered forms call it with mode
	 * 1.
	 */
	abstract void drawVerticalLine(final int x, final int y, final int length, final int color, final int mode);
	
	// Calls Canvas.setIgnoreRepaint through reflection; any failure is ignored.
	public static void setIgnoreRepaint(final Canvas canvas) {
		try {
			Class.forName("java.awt.Canvas").getMethod("setIgnoreRepaint", boolean.class).invoke(canvas, Boolean.TRUE);
		}
		catch (Exception ex) {
		}
	}
	
	public abstract void blendRectangle(final int x, final int y, final int width, final int height, final int color, final int mode);
	
	/**
	 * traceLine calls this with a 1x1 area at each line pixel when a mask is given.
	 */
	public abstract void drawTable(final int x, final int y, final int width, final int height, final int color, final int mode, final BaseTable table, final int tableX, final int tableY);
	
	public abstract void drawQuad(final int x1, final int y1, final int x2, final int y2, final int x3, final int y3, final int x4, final int y4, final int color);
	
	public abstract void drawTableScaled(final int x, final int y, final int width, final int height, final int color, final int mode, final BaseTable table, final int tableX, final int tableY, final int scaleX, final int scaleY, final int flags);
	
	public abstract void drawGradientRect(final int x, final int y, final int width, final int height, final int color, final int color2, final int mode);
	
	public abstract int measure(final int x, final int y, final int width, final int height, final int color, final int mode);
	
	/**
	 * Hit test at (x, y) with dx and dy both 0; the backend's hitTest decides. The EntityLocation
	 * overload and the hitTest alias below end up here.
	 */
	public boolean clipTest(final int x, final int y, final Matrix43 matrix43, final HitboxData hitboxData, final byte ignored) {
		try {
			return this.hitTest(x, y, 0, 0, matrix43, hitboxData);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.cb(" + ')');
		}
	}
	
	/**
	 * Target of clipTest, clipTest2, clipTest3 and clipTest4, which all pass 0 for dx and dy.
	 */
	abstract boolean hitTest(final int x, final int y, final int dx, final int dy, final Matrix43 matrix, final HitboxData hitbox);
	
	public abstract void drawEntity2(final Matrix43 matrix, final DrawBufferState entity, final HitboxData hitbox);
	
	public abstract RenderResource createResource(final int id);
	
	public abstract void setOption2(final int value);
	
	/**
	 * createSprite without mipmaps; runtime failures come back wrapped.
	 */
	public Sprite createSimpleSprite(final int width, final int height, final boolean alpha, final byte ignored) {
		try {
			return this.createSprite(width, height, alpha, false);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.cc(" + ')');
		}
	}
	
	public abstract void reset();
	
	public abstract void refresh();
	
	/**
	 * Same unregistration as detach, without wrapping: discard, then remove; an unknown canvas is
	 * ignored.
	 */
	public final void removeCanvas(final Canvas canvas) {
		if (this.surfaces.containsKey(canvas)) {
			((PixelSurface) this.surfaces.get(canvas)).discard();
			this.surfaces.remove(canvas);
		}
	}
	
	public abstract void setTweens(final int count, final Tween[] tweens);
	
	public abstract Sprite createSprite(final int x, final int y, final int width, final int height, final boolean alpha);
	
	public void idle() {
		try {
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.ck(" + ')');
		}
	}
	
	public abstract Canvas2 createLayer();
	
	public void idle2() {
		try {
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.ce(" + ')');
		}
	}
	
	public abstract BaseTable createTable(final int width, final int height, final int[] xs, final int[] ys);
	
	public abstract void drawTableAt(final int mode, final BaseTable table, final int x, final int y);
	
	/**
	 * load, createScene and decode forward to this unchanged.
	 */
	public abstract RichText createRichText(final GameState gameState, final BaseBitmap[] glyphs, final boolean antialias);
	
	public abstract Matrix4 getProjection();
	
	public abstract void fillRectAlpha(final int x, final int y, final int width, final int height, final int color, final int mode);
	
	public abstract void setEnabled(final boolean enabled);
	
	public abstract RenderModel createModel(final MeshData mesh, final int x, final int y, final int z, final int flags);
	
	public abstract int lookup(final int x, final int y);
	
	abstract void translateCore2(final float x, final float y, final float z, final float w, final float scaleX, final float scaleY);
	
	public abstract BaseDrawable getDrawable(final int id);
	
	public boolean isAvailable(final int ignored) {
		try {
			return true;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.di(" + ')');
		}
	}
	
	public final void fillTile2(final int x, final int y, final int width, final int height, final int color, final int ignored) {
		this.drawRectangle(x, y, width, height, color, 1);
	}
	
	public abstract Paint createPaint3(final int width, final int height);
	
	/**
	 * Builds a new Tween from the rectangle, colour and alpha given; newViewport, createTween3 and
	 * createTween4 build the same thing.
	 */
	public Tween createTween(final int x, final int y, final int width, final int height, final int color, final float alpha) {
		try {
			return new Tween(x, y, width, height, color, alpha);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.dr(" + ')');
		}
	}
	
	public void setFlag(final boolean flag) {
	}
	
	public abstract void setCamera(final Matrix4 matrix);
	
	/**
	 * Called by the canvas registration methods with the requested size; it must not return null,
	 * since putSurface rejects null.
	 */
	abstract PixelSurface createSurface(final Canvas canvas, final int width, final int height);
	
	public boolean isAvailable() {
		return true;
	}
	
	public void idle3() {
		try {
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.cj(" + ')');
		}
	}
	
	public void idle4() {
	}
	
	/**
	 * Overload with a trailing int; fills in mode 1 like the five-argument fillRect, and fillBox
	 * forwards here.
	 */
	public final void fillRect(final int x, final int y, final int width, final int height, final int color, final int ignored) {
		this.fillRectangle(x, y, width, height, color, 1);
	}

	/** The names the loading-screen elements (WidgetBase, ClockOverlay) use for createRichText. */
	public final RichText load(final GameState gameState, final BaseBitmap[] glyphs, final boolean antialias) {
		return this.createRichText(gameState, glyphs, antialias);
	}

	/**
	 * Another name for createRichText, like load and decode.
	 */
	public final RichText createScene(final GameState gameState, final BaseBitmap[] glyphs, final boolean antialias) {
		return this.createRichText(gameState, glyphs, antialias);
	}

	/** NetworkScripts' name for createRichText (the font decoder ResourceCache2 hands a font's GameState and glyph file). */
	public final RichText decode(final GameState gameState, final BaseBitmap[] glyphs, final boolean antialias) {
		return this.createRichText(gameState, glyphs, antialias);
	}

	/** The name HealthBarRenderer uses for fillRect. */
	public final void fillBox(final int x, final int y, final int width, final int height, final int color, final int ignored) {
		this.fillRect(x, y, width, height, color, ignored);
	}
	
	public abstract int getTextureFormat();
	
	public abstract boolean supportsAnimation();
	
	public abstract void setTweens2(final int count, final Tween[] tweens);
	
	public abstract BaseDrawable getDrawable2(final int id);
	
	public abstract void setOption3(final int value);
	
	public abstract void submitDrawable(final BaseDrawable drawable);
	
	public abstract void setClip(final int x, final int y, final int width, final int height);
	
	public abstract void clear(final int start, final int end);
	
	public abstract boolean tryActivate();
	
	public boolean isAvailable3() {
		return true;
	}
	
	public abstract void setLighting(final float ambient, final float diffuse, final float x, final float y, final float z);
	
	public abstract Vertex createVertex(final int[] values);
	
	public abstract boolean isAccelerated();
	
	public abstract void setState(final int start, final int end);
	
	public abstract boolean hasCapability16();
	
	public abstract Matrix43 getTempMatrix();
	
	public abstract boolean hasCapability17();
	
	public abstract void setLight(final int index, final float x, final float y, final float z, final float yaw, final float pitch);
	
	/**
	 * Runs the backend setup with width and height 0. IndexedException passes through as declared,
	 * while runtime failures are wrapped.
	 */
	public final void present(final int ignored) throws IndexedException {
		try {
			this.setup(0, 0);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.b(" + ')');
		}
	}
	
	public abstract void setCallback2(final int index, final FrameCallback callback);
	
	public abstract void clearRect(final int x, final int y, final int width, final int height);
	
	public abstract void saveState();
	
	public abstract void transformPoint(final float x, final float y, final float z, final float[] out);
	
	public abstract void resetState();
	
	/**
	 * Same teardown as dispose, without wrapping.
	 */
	public void dispose3() {
		this.live = false;
		Renderer.slotInUse[1967042207 * this.slot] = false;
		final Enumeration<Canvas> keys = this.surfaces.keys();
		while (keys.hasMoreElements()) {
			final Canvas canvas = keys.nextElement();
			((PixelSurface) this.surfaces.get(canvas)).discard();
		}
		this.releaseResources();
	}
	
	// Copies a block of multi-component floats into a larger buffer, repeating the last column and the last row.
	public float[] padFloatData(final int width, final int height, final int paddedWidth, final int paddedHeight, final float[] data, final int offset, int stride, final int components, final int ignored) {
		try {
			// Each pixel takes components consecutive floats, so the result size and every offset
			// scale by components; stride and offset count floats, not pixels.
			final float[] result = new float[components * (paddedHeight * paddedWidth)];
			if (stride == 0) {
				// Packed default: width times components floats per row.
				stride = width * components;
			}
			for (int row = 0; row < paddedHeight; row++) {
				if (row < height) {
					final int start = offset + stride * row;
					// Example with components 2, width 2 and paddedWidth 3: source row [r0 g0 r1
					// g1] becomes [r0 g0 r1 g1 r1 g1].
					for (int col = 0; col < width; col++) {
						for (int c = 0; c < components; c++) {
							result[components * (paddedWidth * row) + col * components + c] = data[c + (start + col * components)];
						}
					}
					// The last source pixel's components, copied once per row and then written
					// into every padded column.
					final float[] edge = new float[components];
					for (int c = 0; c < components; c++) {
						edge[c] = data[(width - 1) * components + start + c];
					}
					for (int col = width; col < paddedWidth; col++) {
						for (int c = 0; c < components; c++) {
							result[c + (row * paddedWidth * components + components * col)] = edge[c];
						}
					}
				}
				else {
					// Float offset of the last source-filled row in the result; every later row
					// copies it whole.
					final int lastRow = components * (paddedWidth * (height - 1));
					for (int col = 0; col < paddedWidth; col++) {
						for (int c = 0; c < components; c++) {
							result[col * components + paddedWidth * row * components + c] = result[lastRow + col * components + c];
						}
					}
				}
			}
			return result;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.em(" + ')');
		}
	}
	
	// Copies a block of multi-component bytes into a larger buffer, repeating the last column and the last row.
	public byte[] padByteData(final int width, final int height, final int paddedWidth, final int paddedHeight, final byte[] data, final int offset, int stride, final int components, final int ignored) {
		try {
			// Byte form of the same padding: components bytes per pixel, stride and offset in
			// bytes, and width and height at least 1.
			final byte[] result = new byte[components * (paddedHeight * paddedWidth)];
			if (stride == 0) {
				// Packed default: components times width bytes per row.
				stride = components * width;
			}
			for (int row = 0; row < paddedHeight; row++) {
				if (row < height) {
					final int start = row * stride + offset;
					for (int col = 0; col < width; col++) {
						for (int c = 0; c < components; c++) {
							result[c + (col * components + row * paddedWidth * components)] = data[start + col * components + c];
						}
					}
					// The last source pixel's bytes, copied once per row and then repeated across
					// the padded columns.
					final byte[] edge = new byte[components];
					for (int c = 0; c < components; c++) {
						edge[c] = data[(width - 1) * components + start + c];
					}
					for (int col = width; col < paddedWidth; col++) {
						for (int c = 0; c < components; c++) {
							result[c + (components * (paddedWidth * row) + col * components)] = edge[c];
						}
					}
				}
				else {
					// Byte offset of the last source-filled row; rows below it copy it whole.
					final int lastRow = components * (paddedWidth * (height - 1));
					for (int col = 0; col < paddedWidth; col++) {
						for (int c = 0; c < components; c++) {
							result[paddedWidth * row * components + col * components + c] = result[components * col + lastRow + c];
						}
					}
				}
			}
			return result;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.ec(" + ')');
		}
	}
	
	public abstract void setDepthWrite(final boolean enabled);
	
	public abstract GpuInfo getStats();
	
	public abstract void setSceneMode(final boolean enabled);
	
	public abstract void restoreState();
	
	public abstract void resetClip();
	
	public abstract void stop();
	
	abstract void update11();
	
	abstract void update12();
	
	public abstract void setOption4(final int value);
	
	public abstract boolean hasCapability18();
	
	/**
	 * Backend-defined; no caller in this class.
	 */
	abstract void fillCircle(final int x, final int y, final int width, final int height, final int color);
	
	/**
	 * Picks the backend for a mode. 0 and 1 each go to their own factory, and only mode 0 receives
	 * the canvas size; 5 and 3 go to two further factories that also take fileStore. Any other
	 * mode, 2 included, throws IllegalArgumentException. Being static synchronized, creations run
	 * one after another on the class lock.
	 */
	static synchronized Renderer createInternal(final int mode, final Canvas canvas, final RenderConfig renderConfig, final PixelSource pixelSource, final ComponentFactory2 componentFactory, final RecordFactory recordFactory, final SpriteFactory3 spriteFactory, final FileStore fileStore, final int flags, final int width, final int height, final byte ignored) {
		try {
			if (0 == mode) {
				return WorldDataLoader.createRenderer(canvas, renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory, width, height, -889048537);
			}
			if (mode == 1) {
				return RendererFactory2.create(canvas, renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory, flags);
			}
			if (5 == mode) {
				return GlRendererFactory.createJagglRenderer(canvas, renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory, fileStore, flags);
			}
			if (3 == mode) {
				return RendererFactory3.create(canvas, renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory, fileStore, flags);
			}
			// Unknown modes end here; the exception is caught below and rethrown wrapped.
			throw new IllegalArgumentException("");
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.n(" + ')');
		}
	}
	
	public abstract boolean hasCapability19();
	
	public abstract boolean hasCapability20();
	
	/**
	 * applyClip forwards here unchanged.
	 */
	public abstract void saveClip(final int[] values);
	
	public abstract boolean hasCapability21();
	
	public abstract boolean hasCapability22();
	
	public abstract boolean hasCapability23();
	
	public abstract boolean hasCapability24();
	
	public abstract boolean hasCapability25();
	
	public abstract boolean hasCapability26();
	
	public abstract boolean hasCapability27();
	
	public abstract boolean hasCapability28();
	
	public abstract void beginFrame();
	
	/**
	 * Despite the name, a horizontal line of length pixels from (x, y) in mode 1; runtime failures
	 * come back wrapped.
	 */
	public final void fillTile2(final int x, final int y, final int length, final int color, final int ignored) {
		try {
			this.drawHorizontalLine(x, y, length, color, 1);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.bg(" + ')');
		}
	}
	
	public abstract void setMatrix(final Matrix43 matrix);
	
	public abstract void setEnabled4(final boolean enabled);
	
	/**
	 * Blended rectangle in mode 1, without wrapping.
	 */
	public final void fillRectBlended(final int x, final int y, final int width, final int height, final int color, final int ignored) {
		this.blendRectangle(x, y, width, height, color, 1);
	}
	
	public abstract void readPixels(final int[] values);
	
	public abstract void setEnabled5(final boolean enabled);
	
	abstract PixelSurface createSurface2(final Canvas canvas, final int width, final int height);
	
	public abstract int[] readPixels2(final int x, final int y, final int width, final int height);
	
	public abstract boolean hasCapability29();
	
	public abstract Canvas2 createCanvas();
	
	public abstract boolean hasCapability30();
	
	public abstract boolean hasCapability31();
	
	public abstract boolean hasCapability32();
	
	public abstract boolean hasCapability33();
	
	public abstract int count();
	
	public abstract void setSunDirection(final int x, final int y, final int z);
	
	/**
	 * queueReadback forwards here, passing its frame id and size as the three ints.
	 */
	public abstract void setParams3(final int x, final int y, final int z);
	
	public abstract void endFrame();
	
	public abstract void projectPoint(final float x, final float y, final float z, final float[] out);
	
	public abstract void noop2();
	
	/**
	 * createTextureHandle forwards here with the frame's width and height.
	 */
	public abstract long encodeKey2(final int x, final int y);
	
	public abstract void resetState(final int start, final int end);
	
	public abstract long encodeKey3(final int x, final int y);
	
	public abstract void setHandle(final long value);
	
	public abstract void releaseTexture(final long value);
	
	public abstract void setHandle3(final long value);
	
	public abstract boolean hasCapability34();
	
	/**
	 * readPixels with four arguments forwards here with the frame size and both arrays.
	 */
	public abstract void drawPoints2(final int x, final int y, final int[] xs, final int[] ys);
	
	public abstract void noop();
	
	public abstract void end();
	
	public abstract Sprite createSprite(final BaseBitmap bitmap, final boolean alpha);
	
	public abstract BaseTable createMask(final int width, final int height, final int[] xs, final int[] ys);
	
	public abstract Steppable createSteppable(final int width, final int height, final AttachmentPoint channel, final Dimension2 dimension, final int flags);
	
	public abstract Paint createPaint4(final int width, final int height);
	
	public abstract void clear();
	
	public abstract void deactivate();
	
	public abstract void setClipBounds(final int x, final int y, final int width, final int height);
	
	public abstract void applyArray4(final int[] values);
	
	public abstract void endSky();
	
	public abstract void applyArray5(final int[] values);
	
	public abstract void setScale3(final float x, final float y);
	
	public abstract void applyArray6(final int[] values);
	
	public abstract void update21();
	
	public abstract void setBounds6(final int x, final int y, final int width, final int height);
	
	/**
	 * Forwards to the backend's line segment primitive in mode 1.
	 */
	public final void drawSegment2(final int x, final int y, final int length, final int color) {
		this.drawLineSegment(x, y, length, color, 1);
	}
	
	public abstract void setBounds7(final int x, final int y, final int width, final int height);
	
	public abstract void setBounds8(final int x, final int y, final int width, final int height);
	
	public void setFlag2(final boolean flag) {
		try {
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.bc(" + ')');
		}
	}
	
	public abstract void update22();
	
	public abstract void setHandle4(final long value);
	
	public abstract void fillArea(final int x, final int y, final int width, final int height, final int color, final int mode);
	
	public abstract void clearArea(final int x, final int y, final int width, final int height, final int color, final int mode);
	
	abstract void drawPrimitive3(final int x, final int y, final int width, final int height, final int color);
	
	public abstract void setCameraMatrix(final Matrix43 matrix);
	
	/**
	 * Returns the attached root surface, or null before any attach or makeCurrent.
	 */
	public final PixelSurface getRootSurface(final int ignored) {
		try {
			return this.rootSurface;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.af(" + ')');
		}
	}
	
	abstract void drawPrimitive4(final int x, final int y, final int width, final int height, final int color);
	
	public abstract void drawRectOutline(final int x, final int y, final int width, final int height, final int color, final int mode);
	
	public abstract void drawShape6(final int x, final int y, final int width, final int height, final int color, final int mode);
	
	public abstract boolean hasCapability35();
	
	public abstract Steppable createSteppable2(final int width, final int height, final AttachmentPoint channel, final Dimension2 dimension, final int flags);
	
	public abstract void drawShape7(final int x, final int y, final int width, final int height, final int color, final int mode);
	
	public abstract void drawTable2(final int x, final int y, final int width, final int height, final int color, final int mode, final BaseTable table, final int tableX, final int tableY);
	
	public abstract void drawTableScaled2(final int x, final int y, final int width, final int height, final int color, final int mode, final BaseTable table, final int tableX, final int tableY, final int scaleX, final int scaleY, final int flags);
	
	/**
	 * missingFlags forwards here unchanged.
	 */
	public abstract int compareFlags(final int x, final int y);

	/** SceneObjectDef's name for compareFlags: the requested flags the model lacks (0 = reuse it). */
	public int missingFlags(final int x, final int y) {
		return this.compareFlags(x, y);
	}
	
	abstract boolean hitTest2(final int x, final int y, final int dx, final int dy, final Matrix43 matrix, final HitboxData hitbox);
	
	public abstract BaseDrawable blendDrawables(final BaseDrawable from, final BaseDrawable to, final float amount, final BaseDrawable result);
	
	public abstract ScaledGrid createGrid(final int width, final int height, final int[][] xs, final int[][] ys, final int columns, final int rows, final int flags);
	
	public abstract void drawEntity3(final Matrix43 matrix, final DrawBufferState entity, final HitboxData hitbox);
	
	public abstract RenderResource createResource2(final int id);
	
	public abstract RenderResource createResource3(final int id);
	
	/**
	 * Blended rectangle in mode 1.
	 */
	public final void blendRect3(final int x, final int y, final int width, final int height, final int color) {
		this.blendRectangle(x, y, width, height, color, 1);
	}
	
	public abstract void releaseResource2(final RenderResource resource);
	
	public abstract void releaseResource3(final RenderResource resource);
	
	public abstract Sprite createSprite3(final int width, final int height, final boolean alpha, final boolean mipmap);
	
	public abstract Sprite createSprite4(final int width, final int height, final boolean alpha, final boolean mipmap);
	
	/**
	 * Calls translateCore with the given x, y and z, passing w as 0.0 and both scale factors as
	 * 1.0.
	 */
	public void translate(final float x, final float y, final float z, final int ignored) {
		try {
			this.translateCore(x, y, z, 0.0f, 1.0f, 1.0f);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.er(" + ')');
		}
	}
	
	public abstract int getProperty7();
	
	public abstract Sprite createSpriteFromPixels3(final int[] pixels, final int offset, final int stride, final int width, final int height, final boolean alpha);
	
	public abstract Sprite createSpriteFromPixels4(final int[] pixels, final int offset, final int stride, final int width, final int height, final boolean alpha);
	
	public abstract Sprite bind(final BaseBitmap bitmap, final boolean alpha);
	
	public abstract Sprite createSpriteFromPixels(final int[] pixels, final int offset, final int stride, final int width, final int height, final boolean alpha);
	
	public abstract Sprite createSpriteRegion3(final int x, final int y, final int width, final int height, final boolean alpha);
	
	/**
	 * Upright line of length pixels in mode 1; runtime failures come back wrapped.
	 */
	public final void drawVertical(final int x, final int y, final int length, final int color, final int ignored) {
		try {
			this.drawVerticalLine(x, y, length, color, 1);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.bl(" + ')');
		}
	}
	
	public abstract Sprite createSpriteRegion4(final int x, final int y, final int width, final int height, final boolean alpha);
	
	public abstract Sprite createSpriteRegion5(final int x, final int y, final int width, final int height, final boolean alpha);
	
	/**
	 * Stores surface for canvas. An existing entry is replaced without being discarded, and a null
	 * surface throws with nothing stored.
	 */
	final void putSurface(final Canvas canvas, final PixelSurface surface, final byte ignored) {
		try {
			if (surface == null) {
				throw new RuntimeException("");
			}
			this.surfaces.put(canvas, surface);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.ab(" + ')');
		}
	}
	
	/**
	 * Registers the canvas once, like resize: repaint ignoring first, then a new width by height
	 * surface; a registered canvas is left alone.
	 */
	public final void registerCanvas(final Canvas canvas, final int width, final int height) {
		if (!this.surfaces.containsKey(canvas)) {
			TransformFrame.setCanvasIgnoreRepaint(canvas, 1963442825);
			this.putSurface(canvas, this.createSurface(canvas, width, height), (byte)67);
		}
	}
	
	public abstract RichText createFont(final GameState gameState, final BaseBitmap[] glyphs, final boolean antialias);
	
	public abstract void drawTexturedTriangle(final int x1, final int y1, final float z1, final int x2, final int y2, final float z2, final int x3, final int y3, final float z3, final int color1, final int color2, final int color3, final int mode);
	
	public abstract int compareKeys(final int x, final int y);
	
	public abstract int mergeFlags(final int x, final int y);
	
	public abstract int merge(final int x, final int y);
	
	public abstract int lookup6(final int x, final int y);
	
	public abstract int lookup7(final int x, final int y);
	
	/**
	 * Reached through drawSegment2 and the fillTile overload with a trailing byte, both in mode 1.
	 */
	abstract void drawLineSegment(final int x, final int y, final int length, final int color, final int mode);
	
	public abstract int lookup8(final int x, final int y);
	
	public abstract int lookup9(final int x, final int y);
	
	public abstract ScaledGrid createGrid2(final int width, final int height, final int[][] xs, final int[][] ys, final int columns, final int rows, final int flags);
	
	/**
	 * Same as attach, without wrapping: the canvas must be registered, and no layer may be pushed
	 * above the root.
	 */
	public final void makeCurrent(final Canvas canvas) {
		final PixelSurface surface = (PixelSurface) this.surfaces.get(canvas);
		if (null == surface) {
			throw new RuntimeException();
		}
		if (this.stackTop * 252703489 <= 0 && this.rootSurface == this.currentLayer) {
			if (null != this.currentLayer) {
				this.currentLayer.deactivate();
			}
			if (252703489 * this.stackTop < 0) {
				this.currentLayer = surface;
			}
			(this.rootSurface = surface).activate();
			return;
		}
		throw new RuntimeException();
	}
	
	public abstract Matrix4 createProjection();
	
	public abstract void update23();
	
	public abstract int lookup10(final int x, final int y);
	
	public abstract Matrix43 getTransform();
	
	/**
	 * Returns the current drawing target: the root surface or the top pushed layer.
	 */
	public final Surface getLayer(final byte ignored) {
		try {
			return this.currentLayer;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.ah(" + ')');
		}
	}
	
	abstract void drawPrimitive5(final int x, final int y, final int width, final int height, final int color);
	
	public abstract void setTweens3(final int count, final Tween[] tweens);
	
	/**
	 * Same fit as setViewSize, without wrapping; the same worked examples apply.
	 */
	void setViewSize2(final int width, final int height) {
		this.viewWidth = width * 2131804577;
		this.viewHeight = height * 925087609;
		final float aspect = (float) this.currentLayer.getWidth() / this.currentLayer.getHeight();
		if (aspect < (float) (this.viewWidth * 1361535585) / (this.viewHeight * 171311817)) {
			this.scaledWidth = (int) (aspect * (171311817 * this.viewHeight)) * 740819173;
			this.scaledHeight = -469657883 * this.viewHeight;
		}
		else {
			this.scaledWidth = this.viewWidth * -1553792827;
			this.scaledHeight = (int) (1361535585 * this.viewWidth / aspect) * -1142094531;
		}
		this.scale = (float) (857980141 * this.scaledWidth) / this.currentLayer.getWidth();
		this.offsetX = (1361535585 * this.viewWidth - this.scaledWidth * 857980141) / 2 * -636243809;
		this.offsetY = (this.viewHeight * 171311817 - -649725419 * this.scaledHeight) / 2 * 1899080399;
	}
	
	public abstract int getProperty8();
	
	/**
	 * Builds a Tween like createTween, without wrapping.
	 */
	public Tween newViewport(final int x, final int y, final int width, final int height, final int color, final float alpha) {
		return new Tween(x, y, width, height, color, alpha);
	}
	
	public Tween createTween3(final int x, final int y, final int width, final int height, final int color, final float alpha) {
		return new Tween(x, y, width, height, color, alpha);
	}
	
	public abstract boolean hasCapability36();
	
	public abstract BaseDrawable blendMaterial(final BaseDrawable from, final BaseDrawable to, final float amount, final BaseDrawable result);
	
	public abstract Paint createPaintWithAlpha2(final int width, final int height, final int alpha);
	
	public abstract void addListener2(final DrawListener listener);
	
	public abstract void addListener3(final DrawListener listener);
	
	/**
	 * Same hit test as clipTest, with zero offsets and no wrapping.
	 */
	public boolean clipTest2(final int x, final int y, final Matrix43 matrix43, final HitboxData hitboxData) {
		return this.hitTest(x, y, 0, 0, matrix43, hitboxData);
	}
	
	public abstract void drawGouraudTriangle(final int x1, final int y1, final float z1, final int x2, final int y2, final float z2, final int x3, final int y3, final float z3, final int color1, final int color2, final int color3, final int mode);
	
	public abstract Matrix43 getScratchMatrix();
	
	public abstract Steppable createSteppable3(final int width, final int height, final AttachmentPoint channel, final Dimension2 dimension, final int flags);
	
	public abstract Matrix43 getWorldMatrix();
	
	/**
	 * Builds a sprite from a pixel block through createSpriteFromPixels, always with alpha on; the
	 * int[]-based createSprite forwards here.
	 */
	public Sprite drawIndexed(final int[] pixels, final int offset, final int stride, final int width, final int height, final int ignored) {
		try {
			return this.createSpriteFromPixels(pixels, offset, stride, width, height, true);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.ca(" + ')');
		}
	}
	
	public abstract Matrix43 getViewMatrix();
	
	public abstract Matrix43 getCameraMatrix();
	
	public abstract void setProjection(final Matrix4 matrix);
	
	public abstract void bindTarget(final Matrix4 matrix);
	
	public abstract Matrix4 newMatrix();
	
	public abstract Matrix4 getTransformMatrix5();
	
	public abstract Matrix4 getTransformMatrix6();
	
	public abstract boolean hasCapability37();
	
	public abstract int getProperty9();
	
	public abstract void setOption5(final int value);
	
	/**
	 * createSprite without mipmaps, no wrapping.
	 */
	public Sprite createSimpleSprite2(final int width, final int height, final boolean alpha) {
		return this.createSprite(width, height, alpha, false);
	}
	
	public abstract void setOption6(final int value);
	
	public abstract void setParams4(final int x, final int y, final int z);
	
	public abstract void setCallback3(final int index, final FrameCallback callback);
	
	public abstract int getProperty10();
	
	public abstract BaseDrawable blendDrawables3(final BaseDrawable from, final BaseDrawable to, final float amount, final BaseDrawable result);
	
	public abstract BaseDrawable blendDrawables4(final BaseDrawable from, final BaseDrawable to, final float amount, final BaseDrawable result);
	
	/**
	 * translate and translate2 call this with w 0.0 and both scale factors 1.0.
	 */
	abstract void translateCore(final float x, final float y, final float z, final float w, final float scaleX, final float scaleY);
	
	public abstract BaseDrawable blendDrawables5(final BaseDrawable from, final BaseDrawable to, final float amount, final BaseDrawable result);
	
	public abstract void setEnabled6(final boolean enabled);
	
	public abstract void submitDrawable2(final BaseDrawable drawable);
	
	public abstract void submitDrawable3(final BaseDrawable drawable);
	
	public abstract void submitDrawable4(final BaseDrawable drawable);
	
	public abstract void setBounds9(final int x, final int y, final int width, final int height);
	
	public abstract void setBounds10(final int x, final int y, final int width, final int height);
	
	/**
	 * setRenderState forwards its flags and colour here as the two ints.
	 */
	public abstract void clearBuffers(final int start, final int end);
	
	public abstract void setBackgroundMode(final int start, final int end);
	
	public abstract boolean hasCapability38();
	
	public abstract void update24();
	
	public abstract boolean hasCapability39();
	
	public abstract boolean hasCapability40();
	
	public abstract void setLighting2(final float ambient, final float diffuse, final float x, final float y, final float z);
	
	public abstract void setLighting3(final float ambient, final float diffuse, final float x, final float y, final float z);
	
	public abstract Vertex createVertex2(final int[] values);
	
	public abstract Vertex createVertex3(final int[] values);
	
	public abstract boolean hasCapability41();
	
	@Override
	protected void finalize() {
		try {
			// Collector fallback: a renderer that was never disposed still frees its slot and
			// surfaces. Checking live keeps an already disposed renderer from being torn down
			// twice.
			if (this.live) {
				this.dispose(-1372793801);
			}
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.finalize(" + ')');
		}
	}
	
	public abstract Sprite buildSprite(final BaseBitmap bitmap, final boolean alpha);
	
	public abstract void blendVertices3(final Vertex first, final float firstWeight, final Vertex second, final float secondWeight, final Vertex third, final float thirdWeight);
	
	public abstract void blendVertices4(final Vertex first, final float firstWeight, final Vertex second, final float secondWeight, final Vertex third, final float thirdWeight);
	
	public abstract boolean hasCapability42();
	
	public abstract boolean hasCapability43();
	
	public abstract void update25();
	
	public abstract void update26();
	
	public abstract void setOption7(final int value);
	
	public abstract void update27();
	
	public abstract boolean hasCapability44();
	
	public abstract boolean hasCapability45();
	
	public abstract void setWorldMatrix(final Matrix43 matrix);
	
	abstract void translateCore3(final float x, final float y, final float z, final float w, final float scaleX, final float scaleY);
	
	public abstract boolean hasCapability46();
	
	public abstract void setCallback4(final int index, final FrameCallback callback);
	
	public abstract void update28();
	
	public abstract void setCallback5(final int index, final FrameCallback callback);
	
	public abstract void drawTriangle(final int x1, final int y1, final float z1, final int x2, final int y2, final float z2, final int x3, final int y3, final float z3, final int color1, final int color2, final int color3, final int mode);
	
	public abstract void drawTexturedTriangle4(final int x1, final int y1, final float z1, final int x2, final int y2, final float z2, final int x3, final int y3, final float z3, final int color1, final int color2, final int color3, final int mode);
	
	public abstract int[] getIds();
	
	public abstract void update29();
	
	public abstract void transformPoint3(final float x, final float y, final float z, final float[] out);
	
	public abstract void transformPoint4(final float x, final float y, final float z, final float[] out);
	
	public abstract void setAlpha(final float width);
	
	public abstract Canvas2 createLayer3();
	
	public abstract Matrix43 getMatrix8();
	
	public abstract void setAmbientLight(final float width);
	
	public abstract void update30();
	
	public abstract Steppable createSteppable4(final int width, final int height, final AttachmentPoint channel, final Dimension2 dimension, final int flags);
	
	public abstract Steppable createSteppable5(final int width, final int height, final AttachmentPoint channel, final Dimension2 dimension, final int flags);
	
	void destroy() {
		// Runs dispose; destroy2, destroy3 and destroy4 do the same.
		this.dispose(-1372793801);
	}
	
	public abstract void applyArray7(final int[] values);
	
	public abstract void drawTableAt2(final int mode, final BaseTable table, final int x, final int y);
	
	public abstract Matrix43 getMatrix9();
	
	public abstract long encodeKey4(final int x, final int y);
	
	void destroy2() {
		this.dispose(-1372793801);
	}
	
	public abstract void setBounds11(final int x, final int y, final int width, final int height);
	
	void destroy3() {
		this.dispose(-1372793801);
	}
	
	void destroy4() {
		this.dispose(-1372793801);
	}
	
	abstract void setup2(final int width, final int height) throws IndexedException;
	
	abstract void setup3(final int width, final int height) throws IndexedException;
	
	abstract void setup4(final int width, final int height) throws IndexedException;
	
	public abstract boolean hasCapability47();
	
	public abstract boolean hasCapability48();
	
	public abstract boolean hasCapability49();
	
	public abstract boolean hasCapability50();
	
	public abstract void update31();
	
	public abstract void update32();
	
	public abstract boolean hasCapability51();
	
	public abstract void setOption8(final int value);
	
	public abstract void drawShape8(final int x, final int y, final int width, final int height, final int color, final int mode);
	
	public abstract void drawQuad2(final int x1, final int y1, final int x2, final int y2, final int x3, final int y3, final int x4, final int y4, final int color);
	
	public abstract void drawGradientRect2(final int x, final int y, final int width, final int height, final int color, final int color2, final int mode);
	
	public abstract void drawGradientRect3(final int x, final int y, final int width, final int height, final int color, final int color2, final int mode);
	
	public abstract void drawGradientRect4(final int x, final int y, final int width, final int height, final int color, final int color2, final int mode);
	
	public abstract void drawGradientRect5(final int x, final int y, final int width, final int height, final int color, final int color2, final int mode);
	
	public abstract void drawGradientRect6(final int x, final int y, final int width, final int height, final int color, final int color2, final int mode);
	
	public abstract void setEnabled7(final boolean enabled);
	
	public final void drawVertical2(final int x, final int y, final int length, final int color) {
		this.drawVerticalLine(x, y, length, color, 1);
	}
	
	public abstract void transformPoint5(final float x, final float y, final float z, final float[] out);
	
	public abstract RenderModel createModel2(final MeshData mesh, final int x, final int y, final int z, final int flags);
	
	public abstract RenderModel createModel3(final MeshData mesh, final int x, final int y, final int z, final int flags);
	
	public abstract RenderModel createModel4(final MeshData mesh, final int x, final int y, final int z, final int flags);
	
	abstract boolean hitTest3(final int x, final int y, final int dx, final int dy, final Matrix43 matrix, final HitboxData hitbox);
	
	public abstract void update33();
	
	public abstract void setEnabled8(final boolean enabled);
	
	public abstract void setEnabled9(final boolean enabled);
	
	public abstract boolean hasCapability52();
	
	public abstract boolean hasCapability53();
	
	/**
	 * Reads the canvas size, 0 by 0 for a null canvas, and hands everything to createInternal;
	 * create2 and create3 differ only in the trailing byte they pass.
	 */
	public static Renderer create(final int mode, final Canvas canvas, final RenderConfig renderConfig, final PixelSource pixelSource, final ComponentFactory2 componentFactory, final RecordFactory recordFactory, final SpriteFactory3 spriteFactory, final FileStore fileStore, final int flags) {
		int width = 0;
		int height = 0;
		// A null canvas is allowed here; which backends accept one is up to the factories.
		if (null != canvas) {
			final Dimension size = canvas.getSize();
			width = size.width;
			height = size.height;
		}
		return createInternal(mode, canvas, renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory, fileStore, flags, width, height, (byte)66);
	}
	
	/**
	 * Same as create, through the same synchronized selection.
	 */
	public static Renderer create2(final int mode, final Canvas canvas, final RenderConfig renderConfig, final PixelSource pixelSource, final ComponentFactory2 componentFactory, final RecordFactory recordFactory, final SpriteFactory3 spriteFactory, final FileStore fileStore, final int flags) {
		int width = 0;
		int height = 0;
		if (null != canvas) {
			final Dimension size = canvas.getSize();
			width = size.width;
			height = size.height;
		}
		return createInternal(mode, canvas, renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory, fileStore, flags, width, height, (byte)(-48));
	}
	
	/**
	 * Same as create, through the same synchronized selection.
	 */
	public static Renderer create3(final int mode, final Canvas canvas, final RenderConfig renderConfig, final PixelSource pixelSource, final ComponentFactory2 componentFactory, final RecordFactory recordFactory, final SpriteFactory3 spriteFactory, final FileStore fileStore, final int flags) {
		int width = 0;
		int height = 0;
		if (null != canvas) {
			final Dimension size = canvas.getSize();
			width = size.width;
			height = size.height;
		}
		return createInternal(mode, canvas, renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory, fileStore, flags, width, height, (byte)49);
	}
	
	/**
	 * Same mode mapping as createInternal, without wrapping; the width and height reach mode 0
	 * only.
	 */
	static synchronized Renderer createSelected(final int mode, final Canvas canvas, final RenderConfig renderConfig, final PixelSource pixelSource, final ComponentFactory2 componentFactory, final RecordFactory recordFactory, final SpriteFactory3 spriteFactory, final FileStore fileStore, final int flags, final int width, final int height) {
		if (0 == mode) {
			return WorldDataLoader.createRenderer(canvas, renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory, width, height, -81074358);
		}
		if (mode == 1) {
			return RendererFactory2.create(canvas, renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory, flags);
		}
		if (5 == mode) {
			return GlRendererFactory.createJagglRenderer(canvas, renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory, fileStore, flags);
		}
		if (3 == mode) {
			return RendererFactory3.create(canvas, renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory, fileStore, flags);
		}
		throw new IllegalArgumentException("");
	}
	
	/**
	 * Same mode mapping again, without wrapping.
	 */
	static synchronized Renderer createSelected2(final int mode, final Canvas canvas, final RenderConfig renderConfig, final PixelSource pixelSource, final ComponentFactory2 componentFactory, final RecordFactory recordFactory, final SpriteFactory3 spriteFactory, final FileStore fileStore, final int flags, final int width, final int height) {
		if (0 == mode) {
			return WorldDataLoader.createRenderer(canvas, renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory, width, height, -1299075968);
		}
		if (mode == 1) {
			return RendererFactory2.create(canvas, renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory, flags);
		}
		if (5 == mode) {
			return GlRendererFactory.createJagglRenderer(canvas, renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory, fileStore, flags);
		}
		if (3 == mode) {
			return RendererFactory3.create(canvas, renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory, fileStore, flags);
		}
		throw new IllegalArgumentException("");
	}
	
	/**
	 * True for modes 0 and 2 only. createInternal has no branch for 2 and throws for it.
	 */
	public static boolean isBasicMode(final int mode) {
		return mode == 0 || 2 == mode;
	}
	
	/**
	 * Same hit test as clipTest, with zero offsets.
	 */
	public boolean clipTest3(final int x, final int y, final Matrix43 matrix43, final HitboxData hitboxData) {
		return this.hitTest(x, y, 0, 0, matrix43, hitboxData);
	}
	
	/**
	 * Despite the name, a line segment of length pixels in mode 1; runtime failures come back
	 * wrapped.
	 */
	public final void fillTile(final int x, final int y, final int length, final int color, final byte ignored) {
		try {
			this.drawLineSegment(x, y, length, color, 1);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.be(" + ')');
		}
	}
	
	public abstract void setParams5(final int x, final int y, final int z);
	
	public abstract void setOption9(final int value);
	
	/**
	 * Returns the current drawing target, like getLayer.
	 */
	public final Surface getSurface(final byte ignored) {
		return this.currentLayer;
	}
	
	public final Surface getCurrentLayer3() {
		return this.currentLayer;
	}
	
	/**
	 * Root surface without wrapping; null before any attach.
	 */
	public final PixelSurface getRootSurface2() {
		return this.rootSurface;
	}
	
	/**
	 * Same one-time registration as registerCanvas.
	 */
	public final void registerCanvas2(final Canvas canvas, final int width, final int height) {
		if (!this.surfaces.containsKey(canvas)) {
			TransformFrame.setCanvasIgnoreRepaint(canvas, 1585240599);
			this.putSurface(canvas, this.createSurface(canvas, width, height), (byte)121);
		}
	}
	
	/**
	 * Same as getSurfaceSize without wrapping: root size into the first two entries, or zeros with
	 * no root.
	 */
	public void getSurfaceSize2(final int[] array) {
		if (this.rootSurface != null) {
			array[0] = this.rootSurface.getWidth();
			array[1] = this.rootSurface.getHeight();
		}
		else {
			final int[] array2 = array;
			array2[1] = (array2[0] = 0);
		}
	}
	
	public abstract RenderResource createResource4(final int id);
	
	/**
	 * Same store as putSurface: replaces any earlier entry, rejects null.
	 */
	final void registerSurface(final Canvas canvas, final PixelSurface surface) {
		if (surface == null) {
			throw new RuntimeException("");
		}
		this.surfaces.put(canvas, surface);
	}
	
	/**
	 * Same store as putSurface: replaces any earlier entry, rejects null.
	 */
	final void registerSurface2(final Canvas canvas, final PixelSurface surface) {
		if (surface == null) {
			throw new RuntimeException("");
		}
		this.surfaces.put(canvas, surface);
	}
	
	/**
	 * Same unregistration as removeCanvas: discard, then remove; unknown canvases are ignored.
	 */
	public final void removeCanvas2(final Canvas canvas) {
		if (this.surfaces.containsKey(canvas)) {
			((PixelSurface) this.surfaces.get(canvas)).discard();
			this.surfaces.remove(canvas);
		}
	}
	
	public abstract void update34();
	
	/**
	 * Same unregistration as removeCanvas.
	 */
	public final void removeCanvas3(final Canvas canvas) {
		if (this.surfaces.containsKey(canvas)) {
			((PixelSurface) this.surfaces.get(canvas)).discard();
			this.surfaces.remove(canvas);
		}
	}
	
	/**
	 * Same unregistration as removeCanvas.
	 */
	public final void removeCanvas4(final Canvas canvas) {
		if (this.surfaces.containsKey(canvas)) {
			((PixelSurface) this.surfaces.get(canvas)).discard();
			this.surfaces.remove(canvas);
		}
	}
	
	public abstract GpuInfo getGpuInfo();
	
	/**
	 * Same root swap as makeCurrent; throws for an unregistered canvas or while a layer is pushed.
	 */
	public final void makeCurrent2(final Canvas canvas) {
		final PixelSurface surface = (PixelSurface) this.surfaces.get(canvas);
		if (null == surface) {
			throw new RuntimeException();
		}
		if (this.stackTop * 252703489 <= 0 && this.rootSurface == this.currentLayer) {
			if (null != this.currentLayer) {
				this.currentLayer.deactivate();
			}
			if (252703489 * this.stackTop < 0) {
				this.currentLayer = surface;
			}
			(this.rootSurface = surface).activate();
			return;
		}
		throw new RuntimeException();
	}
	
	/**
	 * Same as resizeCanvas without wrapping: the registered surface gets the new size through its
	 * fillRect, and an unknown canvas throws.
	 */
	public final void resize(final Canvas canvas, final int width, final int height, final byte ignored) {
		final PixelSurface pixelSurface = (PixelSurface) this.surfaces.get(canvas);
		if (pixelSurface == null) {
			throw new RuntimeException("");
		}
		pixelSurface.fillRect(width, height);
	}
	
	/**
	 * Same push as bindCanvas without wrapping; refused at decoded top 3 or more.
	 */
	public final void pushSurface2(final Canvas2 canvas2) {
		if (252703489 * this.stackTop >= 3) {
			throw new RuntimeException();
		}
		if (this.stackTop * 252703489 >= 0) {
			this.surfaceStack[this.stackTop * 252703489].deactivate();
		}
		else {
			this.rootSurface.deactivate();
		}
		this.surfaceStack[(this.stackTop -= 426177279) * 252703489] = canvas2;
		this.currentLayer = canvas2;
		canvas2.activate();
	}
	
	/**
	 * Same pop as unbindCanvas; canvas2 must be the top layer.
	 */
	public final void popSurface3(final Canvas2 canvas2) {
		if (252703489 * this.stackTop >= 0 && this.surfaceStack[252703489 * this.stackTop] == canvas2) {
			this.surfaceStack[(this.stackTop -= -426177279) * 252703489 + 1] = null;
			canvas2.deactivate();
			if (252703489 * this.stackTop >= 0) {
				this.currentLayer = this.surfaceStack[this.stackTop * 252703489];
				this.surfaceStack[252703489 * this.stackTop].activate();
			}
			else {
				this.currentLayer = this.rootSurface;
				this.rootSurface.activate();
			}
			return;
		}
		throw new RuntimeException();
	}
	
	public abstract Matrix43 getMatrix10();
	
	/**
	 * Same pop as unbindCanvas; canvas2 must be the top layer.
	 */
	public final void popSurface4(final Canvas2 canvas2) {
		if (252703489 * this.stackTop >= 0 && this.surfaceStack[252703489 * this.stackTop] == canvas2) {
			this.surfaceStack[(this.stackTop -= -426177279) * 252703489 + 1] = null;
			canvas2.deactivate();
			if (252703489 * this.stackTop >= 0) {
				this.currentLayer = this.surfaceStack[this.stackTop * 252703489];
				this.surfaceStack[252703489 * this.stackTop].activate();
			}
			else {
				this.currentLayer = this.rootSurface;
				this.rootSurface.activate();
			}
			return;
		}
		throw new RuntimeException();
	}
	
	/**
	 * Same fit as setViewSize, without wrapping.
	 */
	void setViewSize3(final int width, final int height) {
		this.viewWidth = width * 2131804577;
		this.viewHeight = height * 925087609;
		final float aspect = (float) this.currentLayer.getWidth() / this.currentLayer.getHeight();
		if (aspect < (float) (this.viewWidth * 1361535585) / (this.viewHeight * 171311817)) {
			this.scaledWidth = (int) (aspect * (171311817 * this.viewHeight)) * 740819173;
			this.scaledHeight = -469657883 * this.viewHeight;
		}
		else {
			this.scaledWidth = this.viewWidth * -1553792827;
			this.scaledHeight = (int) (1361535585 * this.viewWidth / aspect) * -1142094531;
		}
		this.scale = (float) (857980141 * this.scaledWidth) / this.currentLayer.getWidth();
		this.offsetX = (1361535585 * this.viewWidth - this.scaledWidth * 857980141) / 2 * -636243809;
		this.offsetY = (this.viewHeight * 171311817 - -649725419 * this.scaledHeight) / 2 * 1899080399;
	}
	
	public abstract void transformPoint6(final float x, final float y, final float z, final float[] out);
	
	/**
	 * Same fit as setViewSize, without wrapping.
	 */
	void setViewSize4(final int width, final int height) {
		this.viewWidth = width * 2131804577;
		this.viewHeight = height * 925087609;
		final float aspect = (float) this.currentLayer.getWidth() / this.currentLayer.getHeight();
		if (aspect < (float) (this.viewWidth * 1361535585) / (this.viewHeight * 171311817)) {
			this.scaledWidth = (int) (aspect * (171311817 * this.viewHeight)) * 740819173;
			this.scaledHeight = -469657883 * this.viewHeight;
		}
		else {
			this.scaledWidth = this.viewWidth * -1553792827;
			this.scaledHeight = (int) (1361535585 * this.viewWidth / aspect) * -1142094531;
		}
		this.scale = (float) (857980141 * this.scaledWidth) / this.currentLayer.getWidth();
		this.offsetX = (1361535585 * this.viewWidth - this.scaledWidth * 857980141) / 2 * -636243809;
		this.offsetY = (this.viewHeight * 171311817 - -649725419 * this.scaledHeight) / 2 * 1899080399;
	}
	
	public abstract boolean hasCapability54();
	
	public void setFlag3(final boolean flag) {
	}
	
	/**
	 * Despite the name, fills a width by height rectangle in mode 1.
	 */
	public final void drawVerticalLineA(final int x, final int y, final int width, final int height, final int color, final int ignored) {
		this.fillRectangle(x, y, width, height, color, 1);
	}
	
	public abstract void submitDrawable5(final BaseDrawable drawable);
	
	public abstract ScaledGrid createGrid3(final int width, final int height, final int[][] xs, final int[][] ys, final int columns, final int rows, final int flags);
	
	public abstract GpuInfo getStats3();
	
	public abstract String getDescription2();
	
	/**
	 * Level line in mode 1; drawHorizontal3 to drawHorizontal6 are identical.
	 */
	public final void drawHorizontal2(final int x, final int y, final int length, final int color) {
		this.drawHorizontalLine(x, y, length, color, 1);
	}
	
	public final void drawHorizontal3(final int x, final int y, final int length, final int color) {
		this.drawHorizontalLine(x, y, length, color, 1);
	}
	
	public final void drawHorizontal4(final int x, final int y, final int length, final int color) {
		this.drawHorizontalLine(x, y, length, color, 1);
	}
	
	public final void drawHorizontal5(final int x, final int y, final int length, final int color) {
		this.drawHorizontalLine(x, y, length, color, 1);
	}
	
	public final void drawHorizontal6(final int x, final int y, final int length, final int color) {
		this.drawHorizontalLine(x, y, length, color, 1);
	}
	
	/**
	 * Despite the name, this registers the canvas once, exactly as registerCanvas does.
	 */
	public final void drawCanvasRegion(final Canvas canvas, final int width, final int height) {
		if (!this.surfaces.containsKey(canvas)) {
			TransformFrame.setCanvasIgnoreRepaint(canvas, 1749952857);
			this.putSurface(canvas, this.createSurface(canvas, width, height), (byte)124);
		}
	}
	
	/**
	 * Upright line in mode 1, like drawVertical.
	 */
	public final void drawVertical3(final int x, final int y, final int length, final int color) {
		this.drawVerticalLine(x, y, length, color, 1);
	}
	
	public final void drawVertical4(final int x, final int y, final int length, final int color) {
		this.drawVerticalLine(x, y, length, color, 1);
	}
	
	public abstract void setOption10(final int value);
	
	/**
	 * Builds a Tween like createTween.
	 */
	public Tween createTween4(final int x, final int y, final int width, final int height, final int color, final float alpha) {
		return new Tween(x, y, width, height, color, alpha);
	}
	
	public final void blendRect4(final int x, final int y, final int width, final int height, final int color) {
		this.blendRectangle(x, y, width, height, color, 1);
	}
	
	public abstract void transformPoint7(final float x, final float y, final float z, final float[] out);
	
	public final void blendRect5(final int x, final int y, final int width, final int height, final int color) {
		this.blendRectangle(x, y, width, height, color, 1);
	}
	
	public abstract Canvas2 createLayer4();
	
	abstract void drawPrimitive6(final int x, final int y, final int width, final int height, final int color);
	
	public abstract void setOption11(final int value);
	
	public boolean clipTest4(final int x, final int y, final Matrix43 matrix43, final HitboxData hitboxData) {
		return this.hitTest(x, y, 0, 0, matrix43, hitboxData);
	}
	
	public void idle5() {
	}
	
	public abstract void transformPoint8(final float x, final float y, final float z, final float[] out);
	
	/**
	 * createSprite without mipmaps.
	 */
	public Sprite createSimpleSprite3(final int width, final int height, final boolean alpha) {
		return this.createSprite(width, height, alpha, false);
	}
	
	public abstract Matrix4 getTransformMatrix7();
	
	public void idle6() {
	}
	
	public abstract int measure2(final int x, final int y, final int width, final int height, final int color, final int mode);
	
	public abstract Paint createPaintWithAlpha3(final int width, final int height, final int alpha);
	
	/**
	 * Backend setup with a 0 by 0 size, like present but without wrapping.
	 */
	public final void flushQueue(final int ignored) throws IndexedException {
		this.setup(0, 0);
	}
	
	/**
	 * Same as translate, without wrapping.
	 */
	public void translate2(final float x, final float y, final float z) {
		this.translateCore(x, y, z, 0.0f, 1.0f, 1.0f);
	}
	
	/**
	 * Same padding as padPixels, without wrapping; width and height must be at least 1.
	 */
	public int[] padPixels2(final int width, final int height, final int paddedWidth, final int paddedHeight, final int[] pixels, final int offset, int stride) {
		final int[] result = new int[paddedWidth * paddedHeight];
		if (stride == 0) {
			stride = width;
		}
		for (int row = 0; row < paddedHeight; row++) {
			if (row < height) {
				final int start = offset + row * stride;
				for (int col = 0; col < width; col++) {
					result[col + row * paddedWidth] = pixels[col + start];
				}
				final int edge = pixels[start + (width - 1)];
				for (int col = width; col < paddedWidth; col++) {
					result[row * paddedWidth + col] = edge;
				}
			}
			else {
				final int lastRow = (height - 1) * paddedWidth;
				for (int col = 0; col < paddedWidth; col++) {
					result[col + paddedWidth * row] = result[col + lastRow];
				}
			}
		}
		return result;
	}
	
	/**
	 * Same as padFloatData, without wrapping.
	 */
	public float[] padFloatData2(final int width, final int height, final int paddedWidth, final int paddedHeight, final float[] data, final int offset, int stride, final int components) {
		final float[] result = new float[components * (paddedHeight * paddedWidth)];
		if (stride == 0) {
			stride = width * components;
		}
		for (int row = 0; row < paddedHeight; row++) {
			if (row < height) {
				final int start = offset + stride * row;
				for (int col = 0; col < width; col++) {
					for (int c = 0; c < components; c++) {
						result[components * (paddedWidth * row) + col * components + c] = data[c + (start + col * components)];
					}
				}
				final float[] edge = new float[components];
				for (int c = 0; c < components; c++) {
					edge[c] = data[(width - 1) * components + start + c];
				}
				for (int col = width; col < paddedWidth; col++) {
					for (int c = 0; c < components; c++) {
						result[c + (row * paddedWidth * components + components * col)] = edge[c];
					}
				}
			}
			else {
				final int lastRow = components * (paddedWidth * (height - 1));
				for (int col = 0; col < paddedWidth; col++) {
					for (int c = 0; c < components; c++) {
						result[col * components + paddedWidth * row * components + c] = result[lastRow + col * components + c];
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Same as padFloatData, without wrapping.
	 */
	public float[] padFloatData3(final int width, final int height, final int paddedWidth, final int paddedHeight, final float[] data, final int offset, int stride, final int components) {
		final float[] result = new float[components * (paddedHeight * paddedWidth)];
		if (stride == 0) {
			stride = width * components;
		}
		for (int row = 0; row < paddedHeight; row++) {
			if (row < height) {
				final int start = offset + stride * row;
				for (int col = 0; col < width; col++) {
					for (int c = 0; c < components; c++) {
						result[components * (paddedWidth * row) + col * components + c] = data[c + (start + col * components)];
					}
				}
				final float[] edge = new float[components];
				for (int c = 0; c < components; c++) {
					edge[c] = data[(width - 1) * components + start + c];
				}
				for (int col = width; col < paddedWidth; col++) {
					for (int c = 0; c < components; c++) {
						result[c + (row * paddedWidth * components + components * col)] = edge[c];
					}
				}
			}
			else {
				final int lastRow = components * (paddedWidth * (height - 1));
				for (int col = 0; col < paddedWidth; col++) {
					for (int c = 0; c < components; c++) {
						result[col * components + paddedWidth * row * components + c] = result[lastRow + col * components + c];
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Same as padByteData, without wrapping.
	 */
	public byte[] padByteData2(final int width, final int height, final int paddedWidth, final int paddedHeight, final byte[] data, final int offset, int stride, final int components) {
		final byte[] result = new byte[components * (paddedHeight * paddedWidth)];
		if (stride == 0) {
			stride = components * width;
		}
		for (int row = 0; row < paddedHeight; row++) {
			if (row < height) {
				final int start = row * stride + offset;
				for (int col = 0; col < width; col++) {
					for (int c = 0; c < components; c++) {
						result[c + (col * components + row * paddedWidth * components)] = data[start + col * components + c];
					}
				}
				final byte[] edge = new byte[components];
				for (int c = 0; c < components; c++) {
					edge[c] = data[(width - 1) * components + start + c];
				}
				for (int col = width; col < paddedWidth; col++) {
					for (int c = 0; c < components; c++) {
						result[c + (components * (paddedWidth * row) + col * components)] = edge[c];
					}
				}
			}
			else {
				final int lastRow = components * (paddedWidth * (height - 1));
				for (int col = 0; col < paddedWidth; col++) {
					for (int c = 0; c < components; c++) {
						result[paddedWidth * row * components + col * components + c] = result[components * col + lastRow + c];
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Same as padByteData, without wrapping.
	 */
	public byte[] padByteData3(final int width, final int height, final int paddedWidth, final int paddedHeight, final byte[] data, final int offset, int stride, final int components) {
		final byte[] result = new byte[components * (paddedHeight * paddedWidth)];
		if (stride == 0) {
			stride = components * width;
		}
		for (int row = 0; row < paddedHeight; row++) {
			if (row < height) {
				final int start = row * stride + offset;
				for (int col = 0; col < width; col++) {
					for (int c = 0; c < components; c++) {
						result[c + (col * components + row * paddedWidth * components)] = data[start + col * components + c];
					}
				}
				final byte[] edge = new byte[components];
				for (int c = 0; c < components; c++) {
					edge[c] = data[(width - 1) * components + start + c];
				}
				for (int col = width; col < paddedWidth; col++) {
					for (int c = 0; c < components; c++) {
						result[c + (components * (paddedWidth * row) + col * components)] = edge[c];
					}
				}
			}
			else {
				final int lastRow = components * (paddedWidth * (height - 1));
				for (int col = 0; col < paddedWidth; col++) {
					for (int c = 0; c < components; c++) {
						result[paddedWidth * row * components + col * components + c] = result[components * col + lastRow + c];
					}
				}
			}
		}
		return result;
	}
	
	public abstract void setParams6(final int x, final int y, final int z);
	
	public abstract void drawPoints3(final int x, final int y, final int[] xs, final int[] ys);
	
	/**
	 * Converts the string with UiHelpers.toCp1252Bytes, writes that byte count as a smart length,
	 * and then writes the bytes through BufferUtils.streamLoader. The prefix holds the count
	 * before encoding. The return value is the total bytes written, prefix included, measured from
	 * the starting position.
	 */
	public static int writeString(final PacketBuffer buffer, final String s, final byte ignored) {
		try {
			// position is stored encoded; multiplying by this constant gives the plain write
			// offset, and the same product taken after writing gives the end for the byte count
			// returned.
			final int start = -185904669 * buffer.position;
			final byte[] bytes = UiHelpers.toCp1252Bytes(s, 56670677);
			// The length prefix goes first, so a reader learns how many encoded bytes follow.
			buffer.writeSmart(bytes.length, 980539535);
			// encode returns how many bytes it wrote at the current offset; that count is
			// multiplied into position's encoding before being added.
			buffer.position += BufferUtils.streamLoader.encode(bytes, 0, bytes.length, buffer.buffer, -185904669 * buffer.position, 1239022665) * 2015001547;
			return -185904669 * buffer.position - start;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.n(" + ')');
		}
	}
	
	/**
	 * Reports LoadingController.pendingReset; runtime failures come back wrapped.
	 */
	public static boolean isEnabled(final int ignored) {
		try {
			return LoadingController.pendingReset;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.n(" + ')');
		}
	}
	
	/**
	 * Pushes the script input's name onto the object stack: objSp is advanced one encoded step
	 * first, and the value is stored one below the new decoded pointer.
	 */
	static final void pushValue(final ScriptContext2 scriptContext2, final byte ignored) {
		try {
			scriptContext2.objStack[(scriptContext2.objSp += 1600226731) * -520794877 - 1] = scriptContext2.input.name;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.abb(" + ')');
		}
	}
	
	static final void popString(final ScriptContext2 scriptContext2, final int ignored) {
		try {
			// Lowers the read-back stack pointer by one and reads the new top. It must be a String
			// or the cast throws. It is searched for among the secondary templates.
			SearchEntry.searchNames((String)scriptContext2.objStack[(scriptContext2.objSp -= 1600226731) * -520794877], true, -395628305);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.zu(" + ')');
		}
	}
	
	/**
	 * Adds msg to the chat log (ConfigCache.sendEntry) as a type-0 entry with empty name fields.
	 */
	public static void reportError(final String msg, final int ignored) {
		try {
			ConfigCache.sendEntry(0, 0, "", "", "", msg, null);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "du.n(" + ')');
		}
	}
	/** clipTest with the placement of an entity (BaseEntity.getModelMatrix builds the same matrix). */
	public boolean clipTest(final int x, final int y, final EntityLocation location, final HitboxData hitboxData, final byte ignored) {
		// A fresh matrix for each call, posed from the location, so no shared matrix is
		// overwritten.
		final Matrix43 matrix = new Matrix43();
		matrix.setPose(location);
		return this.clipTest(x, y, matrix, hitboxData, ignored);
	}

	/**
	 * Same as clipTest with an EntityLocation; hitTestShape and pickModel are identical.
	 */
	public boolean hitTestHitbox(final int x, final int y, final EntityLocation location, final HitboxData hitboxData, final byte ignored) {
		return this.clipTest(x, y, location, hitboxData, ignored);
	}

	/**
	 * Same as clipTest with an EntityLocation.
	 */
	public boolean hitTestShape(final int x, final int y, final EntityLocation location, final HitboxData hitboxData, final byte ignored) {
		return this.clipTest(x, y, location, hitboxData, ignored);
	}

	/**
	 * Same as clipTest with an EntityLocation.
	 */
	public boolean pickModel(final int x, final int y, final EntityLocation location, final HitboxData hitboxData, final byte ignored) {
		return this.clipTest(x, y, location, hitboxData, ignored);
	}

	/**
	 * Same as clipTest with a Matrix43.
	 */
	public boolean hitTestAnimated(final int x, final int y, final Matrix43 matrix43, final HitboxData hitboxData, final byte ignored) {
		return this.clipTest(x, y, matrix43, hitboxData, ignored);
	}

	/** getTempMatrix as LocEntity calls it (SceneActor's twin renderPass takes getTempMatrix). */
	public Matrix43 createTransform() {
		return this.getTempMatrix();
	}

	/** clipTest (du.cb) under the name the scene objects call it by (LocObject). */
	public boolean hitTest(final int x, final int y, final Matrix43 matrix43, final HitboxData hitboxData, final byte ignored) {
		return this.clipTest(x, y, matrix43, hitboxData, ignored);
	}

	/**
	 * drawEntity under the names the scene entities call it by: a model whose type has a pick
	 * shape draws with no slot, and the renderer projects the shape into the entity's first slot.
	 */
	public void drawHitbox(final Matrix43 matrix, final DrawBufferState slot, final HitboxData hitbox) {
		this.drawEntity(matrix, slot, hitbox);
	}

	/**
	 * Another name for drawEntity, passing all three arguments unchanged.
	 */
	public void renderHitbox(final Matrix43 matrix, final DrawBufferState slot, final HitboxData hitbox) {
		this.drawEntity(matrix, slot, hitbox);
	}

	/**
	 * Another name for drawEntity.
	 */
	public void drawAnimated(final Matrix43 matrix, final DrawBufferState slot, final HitboxData hitbox) {
		this.drawEntity(matrix, slot, hitbox);
	}

	/**
	 * Another name for drawEntity.
	 */
	public void renderClipped(final Matrix43 matrix, final DrawBufferState slot, final HitboxData hitbox) {
		this.drawEntity(matrix, slot, hitbox);
	}

	/**
	 * Another name for drawEntity.
	 */
	public void drawTileAt(final Matrix43 matrix, final DrawBufferState slot, final HitboxData hitbox) {
		this.drawEntity(matrix, slot, hitbox);
	}

	/**
	 * Another name for drawEntity.
	 */
	public void drawAttached(final Matrix43 matrix, final DrawBufferState slot, final HitboxData hitbox) {
		this.drawEntity(matrix, slot, hitbox);
	}

	/** drawBox under the name OverlayRenderer's frame uses (HealthBarRenderer draws the same frame with drawBox). */
	public final void drawBorderRect(final int x, final int y, final int width, final int height, final int colour, final int mode) {
		this.drawBox(x, y, width, height, colour, mode);
	}

	/**
	 * Another name for drawEntity; not the abstract drawShape that takes a rectangle and mode.
	 */
	public void drawShape(final Matrix43 matrix, final DrawBufferState slot, final HitboxData hitbox) {
		this.drawEntity(matrix, slot, hitbox);
	}

	/**
	 * A one-pixel line from (x1, y1) to (x2, y2), both ends included (Bresenham), in the fill
	 * modes of fillRectangle; a level or upright line is one horizontal or vertical run.
	 */
	public void drawLine(final int x1, final int y1, final int x2, final int y2, final int colour, final int mode) {
		if (y1 == y2) {
			// Example: (5, 2) to (1, 2) starts at x 1 with length 5, both ends included.
			this.drawHorizontalLine(Math.min(x1, x2), y1, Math.abs(x2 - x1) + 1, colour, mode);
			return;
		}
		if (x1 == x2) {
			// Example: (4, 7) to (4, 3) starts at y 3 with length 5.
			this.drawVerticalLine(x1, Math.min(y1, y2), Math.abs(y2 - y1) + 1, colour, mode);
			return;
		}
		// Sloped lines go through traceLine with dash 1 and gap 0, which draws every pixel.
		this.traceLine(x1, y1, x2, y2, colour, mode, null, 0, 0, 1, 0, 0);
	}

	/** drawLine where the mask (drawn at maskX, maskY) lets it through (the minimap's area outlines). */
	public void drawLineClipped(final int x1, final int y1, final int x2, final int y2, final int colour, final int mode, final BaseTable mask, final int maskX, final int maskY) {
		this.traceLine(x1, y1, x2, y2, colour, mode, mask, maskX, maskY, 1, 0, 0);
	}

	/**
	 * drawLine in dashes: dash pixels drawn, then gap pixels skipped, counted along the line from
	 * phase (the pattern's offset at the first pixel).
	 */
	public void drawDashedLine(final int x1, final int y1, final int x2, final int y2, final int colour, final int mode, final int dash, final int gap, final int phase) {
		this.traceLine(x1, y1, x2, y2, colour, mode, null, 0, 0, dash, gap, phase);
	}

	public void drawDashedLineClipped(final int x1, final int y1, final int x2, final int y2, final int colour, final int mode, final BaseTable mask, final int maskX, final int maskY, final int dash, final int gap, final int phase) {
		this.traceLine(x1, y1, x2, y2, colour, mode, mask, maskX, maskY, dash, gap, phase);
	}

	/** Walks the line's pixels (Bresenham), drawing each one the dash pattern and the mask (if any) let through. */
	final void traceLine(final int x1, final int y1, final int x2, final int y2, final int colour, final int mode, final BaseTable mask, final int maskX, final int maskY, final int dash, final int gap, final int phase) {
		// A period of 0 or less, or no gap, makes the check below draw every pixel.
		int period = dash + gap;
		int dx = Math.abs(x2 - x1);
		// dy is kept negative so one error term serves both axes; error starts as dx + dy, the
		// balance between them.
		int dy = -Math.abs(y2 - y1);
		int stepX = x1 < x2 ? 1 : -1;
		int stepY = y1 < y2 ? 1 : -1;
		int error = dx + dy;
		int x = x1;
		int y = y1;
		// Example (0, 0) to (3, 1): dx 3, dy -1, error 2; the pixels are (0, 0), (1, 0), (2, 1)
		// and (3, 1), then the end check returns. Equal end points draw one pixel.
		for (int step = 0; ; ++step) {
			// floorMod keeps the pattern index in 0 to period-1 even for a negative phase. Example
			// with dash 3, gap 2 and phase 1: steps 0 and 1 draw, 2 and 3 skip, and 4 draws again.
			if (period <= 0 || gap <= 0 || Math.floorMod(step + phase, period) < dash) {
				if (mask == null) {
					// Each pixel is a 1x1 rectangle, or a 1x1 masked draw when a mask is given,
					// where the backend applies the mask.
					this.fillRectangle(x, y, 1, 1, colour, mode);
				} else {
					this.drawTable(x, y, 1, 1, colour, mode, mask, maskX, maskY);
				}
			}
			// The end test comes after drawing, so the end pixel is always included.
			if (x == x2 && y == y2) {
				return;
			}
			// Both tests use the error from before this step's changes, so a diagonal step moves x
			// and y together.
			int twice = 2 * error;
			if (twice >= dy) {
				error += dy;
				x += stepX;
			}
			if (twice <= dx) {
				error += dx;
				y += stepY;
			}
		}
	}

	/** drawLine with a dummy trailing byte (the minimap's tile diagonals). */
	public void drawLine(final int x1, final int y1, final int x2, final int y2, final int colour, final byte dummy) {
		// Forwards with mode 0; the trailing byte is dropped.
		this.drawLine(x1, y1, x2, y2, colour, 0);
	}

	/** A solid full-area fill (RenderStage's background in its colour): fillRectangle. */
	public final void drawLayer(final int x, final int y, final int width, final int height, final int colour, final int mode) {
		this.fillRectangle(x, y, width, height, colour, mode);
	}

	/** clearBuffers(flags, colour) as the model benchmark calls it at each frame's start and end (3 = colour and depth). */
	public final void setRenderState(final int flags, final int colour) {
		this.clearBuffers(flags, colour);
	}

	/**
	 * Draws a model's particle system into the world's scene this frame (the entities hand it over
	 * after drawing the model, under three names: addEffect, submit, attach).
	 */
	public void addEffect(final Widget2 effects) {
		// A null effect is skipped; with no world loaded, the effect is rendered against a null
		// scene.
		if (effects != null) {
			effects.render(client.world == null ? null : client.world.getScene((byte) 0), this);
		}
	}

	/**
	 * Same as addEffect.
	 */
	public void submit(final Widget2 effects) {
		this.addEffect(effects);
	}

	/**
	 * Same as addEffect; not to be confused with attach(Canvas, short), which swaps the root
	 * surface.
	 */
	public void attach(final Widget2 effects) {
		this.addEffect(effects);
	}

	/**
	 * Same as addEffect.
	 */
	public void setBlend(final Widget2 effects) {
		this.addEffect(effects);
	}

	/** drawIndexed (du.ca, the same pixels/offset/stride/size and int dummy) under the name SceneNode calls. */
	public Sprite createSprite(final int[] pixels, final int offset, final int stride, final int width, final int height, final int dummy) {
		return this.drawIndexed(pixels, offset, stride, width, height, dummy);
	}

	/** saveClip under the name the minimap draw (ScaledGrid.drawEntity) saves the clip by before it restores it with setClipBounds. */
	public void applyClip(final int[] values) {
		this.saveClip(values);
	}

	// The stream frame capture's names (ServerAddress.submitFrame). The capture calls noop2, releaseTexture,
	// noop and end, which stand in one group of the abstract members with setParams3, encodeKey2 and drawPoints2 (the
	// only (int,int,int), (int,int)->long and (int,int,int[],int[]) members of that group); the capture's names are those.
	/** The texture handle of the frame (width, height) that the stream submits; released by releaseTexture. */
	public long createTextureHandle(final int width, final int height) {
		return this.encodeKey2(width, height);
	}

	/** Reads the frame (width, height) into pixels, with scratch as the row buffer. */
	public void readPixels(final int width, final int height, final int[] pixels, final int[] scratch) {
		this.drawPoints2(width, height, pixels, scratch);
	}

	/** Queues an asynchronous readback of the frame (width, height) under frameId (pendingFrameId answers it). */
	public void queueReadback(final int frameId, final int width, final int height) {
		this.setParams3(frameId, width, height);
	}

	/** NetTask's fade target: createSprite (width, height, alpha) with a trailing byte dummy, no mipmaps (a target drawn once). */
	public Sprite createSprite(final int width, final int height, final boolean alpha, final byte dummy) {
		return this.createSprite(width, height, alpha, false);
	}
}

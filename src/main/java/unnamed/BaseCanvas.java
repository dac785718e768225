package unnamed;

import java.awt.Canvas;

/**
 * The software renderer's surface for one canvas: an ARGB int array and a float depth array of
 * the canvas size. Activating it makes the renderer draw into these arrays; a subclass shows the
 * int array on the canvas (ImageCanvas) and rebuilds its image whenever the array is replaced.
 */
public abstract class BaseCanvas extends PixelSurface {
	final ClientRenderer renderer;
	final Canvas canvas;
	/** Stored multiplied; read back as -1671219539 * width. */
	int width;
	/** Stored multiplied; read back as 1816002233 * height. */
	int height;
	int[] pixels;
	float[] depth;

	BaseCanvas(ClientRenderer renderer, Canvas canvas, int width, int height) {
		try {
			this.renderer = renderer;
			this.canvas = canvas;
			this.width = width * -1564107483;
			this.height = height * 451454857;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "BaseCanvas.<init>(" + ')');
		}
	}

	/**
	 * Allocates the arrays for the current size; a subclass calls this first when it rebuilds.
	 */
	void rebuildImageWithFlag(byte dummy) {
		try {
			int size = -1671219539 * this.width * (1816002233 * this.height);
			this.pixels = new int[size];
			this.depth = new float[size];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "BaseCanvas.rebuildImageWithFlag(" + ')');
		}
	}

	abstract void rebuildImageFromBuffer();

	abstract void rebuildImageAfterResize();

	abstract void rebuildImageOnUpdate();

	abstract void rebuildImageOnReset();

	abstract void rebuildImageOnLayout();

	public abstract void onPause();

	public abstract void onResume();

	public abstract void onFocusGained();

	public abstract void onFocusLost();

	public abstract int drawDefault();

	public abstract int drawAtOrigin();

	@Override
	public int getWidth() {
		return -1671219539 * this.width;
	}

	@Override
	public int getHeight() {
		return 1816002233 * this.height;
	}

	/**
	 * Takes a new size: new arrays and a new image. When the renderer is drawing into this surface,
	 * it is pointed at the new arrays at once.
	 */
	@Override
	void fillRect(int width, int height) {
		try {
			this.width = width * -1564107483;
			this.height = height * 451454857;
			this.rebuildImageAfterResize();
			if (this.renderer.getLayer((byte) 0) == this) {
				this.activate();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "BaseCanvas.fillRect(" + ')');
		}
	}

	@Override
	void setOriginX(int width, int height) {
		this.fillRect(width, height);
	}

	@Override
	void setOriginY(int width, int height) {
		this.fillRect(width, height);
	}

	@Override
	boolean activate() {
		this.renderer.setRenderTarget(this.getWidth(), this.getHeight(), this.pixels, this.depth);
		return true;
	}

	/**
	 * The renderer writes straight into the arrays, so there is nothing to flush.
	 */
	@Override
	boolean deactivate() {
		return true;
	}

	@Override
	void discard() {
		this.onPause();
	}
}

/*
 * Declares, as abstract methods, the origin, region, tile, drawing and lifecycle operations a
 * concrete layer must supply. Only isFinished and IsValid have bodies here, and both return the
 * result of the inherited deactivate call.
 */
package unnamed;

/**
 * An offscreen layer that Renderer.pushSurface makes current over the root surface: a colour
 * region (attached at phase 0) and a depth tile of the same size, copied back with drawRegion.
 */
public abstract class Canvas2 extends Surface {

	/**
	 * Package-private, so only classes in this package can extend it.
	 */
	Canvas2() {
	}

	public abstract int getOriginX();

	public abstract int getOriginY();

	public abstract void setRegion(int phase, Steppable pixels);

	public abstract int getY();

	abstract boolean flush();

	abstract boolean isActive();

	public abstract void drawRegion(int width, int height, int srcX, int srcY, int dstX, int dstY, boolean useRegion, boolean useTiles);

	public abstract void setTile(Paint pixels);

	public abstract int getX();

	public abstract int getDrawX();

	public abstract void onDraw();

	public abstract boolean isEnabled();

	public abstract boolean isOpaque();

	abstract boolean repaint();

	public abstract void onShow();

	abstract boolean isReady();

	abstract boolean isDirty();

	public abstract void onHide();

	public abstract boolean isTransparent();

	/**
	 * Takes the same eight arguments in the same order as drawRegion and blitTiles, so callers can
	 * switch between the three copy methods without reordering them.
	 */
	public abstract void drawTiles(int width, int height, int srcX, int srcY, int dstX, int dstY, boolean useRegion, boolean useTiles);

	public abstract void blitTiles(int width, int height, int srcX, int srcY, int dstX, int dstY, boolean useRegion, boolean useTiles);

	public abstract void setTileSafe(Paint pixels);

	public abstract void assignTile(Paint pixels);

	public abstract void onDispose();

	public abstract void attach(int phase, Steppable pixels);

	abstract boolean isBlocking();

	/**
	 * IsValid below gives the same answer, since both simply return deactivate's result.
	 */
	boolean isFinished() { return this.deactivate(); }

	boolean IsValid() { return this.deactivate(); }
}

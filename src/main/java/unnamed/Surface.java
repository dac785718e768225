package unnamed;

/**
 * Something a renderer draws into: the surface of a canvas (PixelSurface) or an offscreen layer
 * (Canvas2). Renderer keeps one current surface; it deactivates the old one before it activates
 * the next, and fits its view to the current surface's size.
 */
public abstract class Surface {

	Surface() {
	}

	abstract boolean activate();

	abstract boolean deactivate();

	public abstract int getWidth();

	public abstract int getHeight();
}

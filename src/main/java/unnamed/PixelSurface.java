package unnamed;

/**
 * Abstract surface. Subclasses supply its size and per-pixel lookups by x and y.
 */
public abstract class PixelSurface extends Surface {

    PixelSurface() {
        super();

    }

    public abstract int measureX(int x, int y);

    public abstract int getHeight();

    public abstract int getWidth();

    public abstract int getPixelX(int x, int y);

    abstract void fillRect(int x, int y);

    abstract void setOriginX(int x, int y);

    abstract void setOriginY(int x, int y);

    public abstract int getPixelIndex(int x, int y);

    public abstract int getPixelY(int x, int y);

    abstract void discard();
}

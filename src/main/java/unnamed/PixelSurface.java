package unnamed;

/**
 * The surface of one canvas. Subclasses supply its size, show the frame at x and y on the canvas
 * (drawImage and its copies), and take a new size (fillRect and its copies).
 */
public abstract class PixelSurface extends Surface {

    PixelSurface() {
        super();

    }

    public abstract int drawImage(int x, int y);

    public abstract int getHeight();

    public abstract int getWidth();

    public abstract int drawImageAt(int x, int y);

    abstract void fillRect(int x, int y);

    abstract void setOriginX(int x, int y);

    abstract void setOriginY(int x, int y);

    public abstract int drawImageAtPosition(int x, int y);

    public abstract int drawImageAtOffset(int x, int y);

    abstract void discard();
}

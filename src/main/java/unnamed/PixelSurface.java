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

    // A hardware renderer's canvas surface (GlCanvasSurface) names these jobs
    // otherwise; each name is a one-line delegate to the job above of the same shape (the render notes: its
    // query* are drawImage copies, its resize* fillRect copies), plus the two steps it hands on to its base.
    /** The hardware renderer that draws into this surface; a software surface (BaseCanvas) keeps its own. */
    Renderer owner;

    PixelSurface(Renderer owner) {
        this.owner = owner;
    }

    /** The step after the device made this surface current: the renderer's view fits the surface. */
    boolean makeCurrent() {
        this.owner.setViewport(0, 0, this.getWidth(), this.getHeight());
        return true;
    }

    /** The surface took a new size: the view is fitted again when it is the one drawn to (as BaseCanvas.fillRect). */
    void onResize(int width, int height) {
        if (this.owner.getLayer((byte) 0) == this) {
            this.makeCurrent();
        }
    }

    boolean bindSurface() { return this.activate(); }

    boolean isOpaque() { return this.deactivate(); }

    boolean isVisible() { return this.deactivate(); }

    boolean isFullscreen() { return this.deactivate(); }

    boolean isResizable() { return this.deactivate(); }

    boolean isFocusable() { return this.deactivate(); }

    public int queryCapability(int x, int y) { return this.drawImage(x, y); }

    public int queryFormat(int x, int y) { return this.drawImageAt(x, y); }

    public int queryLimit(int x, int y) { return this.drawImageAtPosition(x, y); }

    public int queryAlign(int x, int y) { return this.drawImageAtOffset(x, y); }

    public int swapBuffers() { return this.drawImage(0, 0); }

    public int presentFrame() { return this.drawImage(0, 0); }

    void resizeSurface(int width, int height) { this.fillRect(width, height); }

    void reshape(int width, int height) { this.setOriginX(width, height); }

    public void destroy() { this.discard(); }

    public void close() { this.discard(); }

    public void release() { this.discard(); }

    public void cleanup() { this.discard(); }

    public int getClientWidth() { return this.getWidth(); }

    public int getSurfaceWidth() { return this.getWidth(); }

    public int getDrawableWidth() { return this.getWidth(); }

    public int getClientHeight() { return this.getHeight(); }

    public int getSurfaceHeight() { return this.getHeight(); }
}

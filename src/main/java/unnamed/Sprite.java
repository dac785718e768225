package unnamed;

/**
 * An image that a Renderer creates (createSprite and its variants) and draws. Each renderer
 * supplies its own subclass; callers only size it and draw it. In the draw variants, mode selects
 * how the colour argument combines with the pixels and blend the blend mode.
 */
public abstract class Sprite {

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract int getSize();

    public abstract void draw(int x, int y);

    public abstract void draw(int x, int y, int mode, int colour, int blend);

    public abstract void draw(int x, int y, int width, int height, int mode, int colour, int blend);

    public abstract void drawAt(int x, int y);

    public abstract void drawAt(int x, int y, int blend);

    public abstract void drawBlob(int x, int y, int width, int height, int mode, int colour, int blend);

    public abstract void render(int x, int y, int mode, int colour, int blend);

    public abstract void drawTinted(int x, int y, int mode, int colour, int blend);

    public abstract void drawRotated(float centreX, float centreY, int scale, int angle);

    public abstract void drawScaled(int x, int y, int width, int height);

    /** The name OverlayRenderer calls for drawScaled (the one draw taking x, y, width, height). */
    public void draw(int x, int y, int width, int height) {
        this.drawScaled(x, y, width, height);
    }
}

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

    // part ui: MenuActions' name for getWidth (the entry icon's width in two measure twins).
    public int measure() { return getWidth(); }

    // part ui: the loading bars' tiled draw (SliderBase, PaddedSlider): the sprite repeated from (x, y)
    // over width x height; the caller clips the last partial tile.
    public void drawTiled(int x, int y, int width, int height) {
        int tileWidth = getWidth();
        int tileHeight = getHeight();
        if (tileWidth <= 0 || tileHeight <= 0) {
            return;
        }
        for (int ty = y; ty < y + height; ty += tileHeight) {
            for (int tx = x; tx < x + width; tx += tileWidth) {
                draw(tx, ty);
            }
        }
    }

    // part ui: OverlayPainter's names: the framed tooltip's interior (the seven-argument draw) and its
    // four edges, each stretched over its span like draw(x, y, width, height), since the corners are drawn
    // before the edges and a tiled edge would run over them.
    public void drawTextured(int x, int y, int width, int height, int mode, int colour, int blend) { draw(x, y, width, height, mode, colour, blend); }
    public void drawSlice(int x, int y, int width, int height) { draw(x, y, width, height); }


    /** drawScaled as ViewportManager draws the loading background into the rectangle it fitted to the canvas. */
    public void setBounds(int x, int y, int width, int height) {
        this.drawScaled(x, y, width, height);
    }
}

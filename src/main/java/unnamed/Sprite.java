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

    // MenuActions' name for getWidth (the entry icon's width in two measure twins).
    public int measure() { return getWidth(); }

    // The loading bars' tiled draw (SliderBase, PaddedSlider): the sprite repeated from (x, y)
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

    // OverlayPainter's names: the framed tooltip's interior (the seven-argument draw) and its
    // four edges, each stretched over its span like draw(x, y, width, height), since the corners are drawn
    // before the edges and a tiled edge would run over them.
    public void drawTextured(int x, int y, int width, int height, int mode, int colour, int blend) { draw(x, y, width, height, mode, colour, blend); }
    public void drawSlice(int x, int y, int width, int height) { draw(x, y, width, height); }


    /** drawScaled as ViewportManager draws the loading background into the rectangle it fitted to the canvas. */
    public void setBounds(int x, int y, int width, int height) {
        this.drawScaled(x, y, width, height);
    }

    // The minimap image's draws (ScaledGrid): the sprite scaled by zoom (4096 = 1:1) and turned by angle (0..65535,
    // as drawRotated) about its pixel (anchorX, anchorY), which lands on (centreX, centreY). drawRotated turns about the
    // sprite's centre, so the centre goes where the anchor-to-centre offset, scaled and turned, puts it. renderTable is the
    // same draw for a component with a clip mask (table at maskX, maskY); the mask is the renderer's to apply, and the
    // draws here take none, as renderPlain takes no mode/colour/blend beyond drawRotated's.
    public void renderPlain(float centreX, float centreY, int anchorX, int anchorY, int zoom, int angle, int mode, int colour, int blend) {
        double theta = (angle & 65535) * (2.0 * Math.PI / 65536.0);
        float dx = (getWidth() / 2.0F - anchorX) * zoom / 4096.0F;
        float dy = (getHeight() / 2.0F - anchorY) * zoom / 4096.0F;
        float cos = (float) Math.cos(theta);
        float sin = (float) Math.sin(theta);
        this.drawRotated(centreX + dx * cos - dy * sin, centreY + dx * sin + dy * cos, zoom, angle);
    }

    public void renderTable(float centreX, float centreY, int anchorX, int anchorY, int zoom, int angle, BaseTable table, int maskX, int maskY) {
        this.renderPlain(centreX, centreY, anchorX, anchorY, zoom, angle, 1, -1, 1);
    }

    // SizeKind's unscaled draw of a minimap icon under a component's clip mask; as renderTable above, the mask is the
    // renderer's to apply and the draw here takes none.
    public void drawMasked(int x, int y, BaseTable mask, int maskX, int maskY) { this.draw(x, y); }

    // MappedCache.flushScreen's update of the webcam sprite in place: the width x height block at offset of
    // pixels (rows stride apart) becomes the sprite's pixels at (x, y).
    public abstract void drawPixels(int x, int y, int width, int height, int[] pixels, int offset, int stride);

    /** The sprite's pixels as a surface a canvas draws into (NetTask attaches its fade target to one). */
    public abstract Steppable getTexture();
}

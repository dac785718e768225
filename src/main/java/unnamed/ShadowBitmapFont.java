/*
 * Font whose glyphs are drawn as sprites, with a full-colour sprite and a grayscale copy per
 * character, both made once at construction. The constructor converts a copy of each glyph's
 * padded pixels to gray with alpha kept, and records each glyph's left and top insets. The draw
 * methods add those insets and render either the gray sprite or the colour sprite depending on the
 * monochrome flag. They draw nothing while the context has no colour buffer.
 */
package unnamed;

public class ShadowBitmapFont extends RichText {

    ShadowBitmapFont(ClientRenderer renderer, GameState state, PixelBitmap[] glyphs, int[] widths, int[] heights) {
        super(renderer, state);
        this.context = renderer;
        this.context = renderer;
        this.glyphWidths = widths;
        this.glyphHeights = heights;
        // All four per-glyph arrays are sized to glyphs.length, and widths and heights must have
        // at least that many entries. A character c is drawn with index c, so c must be below that
        // length.
        this.sprites = new Sprite[glyphs.length];
        this.shadowSprites = new Sprite[glyphs.length];
        this.offsetY = new int[glyphs.length];
        this.offsetX = new int[glyphs.length];

        for (int index = 0; index < glyphs.length; ++index) {
            this.sprites[index] = this.context.createSprite(glyphs[index], false);
            // clone gives the loop its own array, so the gray conversion never writes into the
            // array that getPixelsPadded returned.
            int[] pixels = glyphs[index].getPixelsPadded(false).clone();

            // Grayscale copy of the glyph, alpha kept.
            for (int pos = 0; pos < pixels.length; ++pos) {
                int pixel = pixels[pos];
                int red = pixel >> 16 & 255;
                int green = pixel >> 8 & 255;
                int blue = pixel & 255;
                // Weights 3, 4 and 1 over 8 keep gray in 0..255. A 0x80FF0000 pixel becomes gray
                // 95 and so 0x805F5F5F, with its alpha byte kept by the mask.
                byte luminance = (byte) (3 * red + 4 * green + blue >> 3);
                int gray = luminance & 255;
                pixels[pos] = pixels[pos] & -16777216 | gray << 16 | gray << 8 | gray;
            }

            // The gray sprite starts at offset 0 and uses the glyph width as both its width and
            // its row stride, so the pixel array must be laid out as width by height.
            this.shadowSprites[index] = this.context.createSpriteFromPixels(pixels, 0, this.glyphWidths[index],
                    this.glyphWidths[index], this.glyphHeights[index], false);
            this.offsetY[index] = glyphs[index].getTopInset();
            this.offsetX[index] = glyphs[index].getLeftInset();
        }

    }

    @Override
    void drawGlyphClipped(char c, int x, int y, int color, boolean monochrome, BaseTable clip, int clipX, int clipY) {}

    @Override
    void drawGlyphClippedOutline(char c, int x, int y, int color, boolean monochrome, BaseTable clip, int clipX, int clipY) {}

    @Override
    void drawGlyph(char c, int x, int y, int color, boolean monochrome) {
        // Without a colour buffer the call returns before touching any sprite or offset.
        if (null == this.context.colorBuffer) {
            return;
        }

        x += this.offsetX[c];
        y += this.offsetY[c];
        // monochrome selects the grayscale sprite; both sprites render with the same colour
        // argument.
        if (monochrome) {
            this.shadowSprites[c].render(x, y, 1, color, 1);
        } else {
            this.sprites[c].render(x, y, 1, color, 1);
        }

    }

    @Override
    void drawGlyphClippedAlt(char c, int x, int y, int color, boolean monochrome, BaseTable clip, int clipX, int clipY) {}

    @Override
    void drawGlyphClippedPlain(char c, int x, int y, int color, boolean monochrome, BaseTable clip, int clipX, int clipY) {}

    @Override
    void drawGlyphOutline(char c, int x, int y, int color, boolean monochrome) {
        // Same steps as drawGlyph: the colour buffer check, the inset offsets, then the gray or
        // colour sprite.
        if (null == this.context.colorBuffer) {
            return;
        }

        x += this.offsetX[c];
        y += this.offsetY[c];
        if (monochrome) {
            this.shadowSprites[c].render(x, y, 1, color, 1);
        } else {
            this.sprites[c].render(x, y, 1, color, 1);
        }

    }

    @Override
    void drawGlyphPlain(char c, int x, int y, int color, boolean monochrome) {
        // Same steps as drawGlyph: the colour buffer check, the inset offsets, then the gray or
        // colour sprite.
        if (null == this.context.colorBuffer) {
            return;
        }

        x += this.offsetX[c];
        y += this.offsetY[c];
        if (monochrome) {
            this.shadowSprites[c].render(x, y, 1, color, 1);
        } else {
            this.sprites[c].render(x, y, 1, color, 1);
        }

    }

    @Override
    void drawGlyphClippedShadow(char c, int x, int y, int color, boolean monochrome, BaseTable clip, int clipX, int clipY) {}

    @Override
    void drawGlyphShadow(char c, int x, int y, int color, boolean monochrome) {
        // Same steps as drawGlyph: the colour buffer check, the inset offsets, then the gray or
        // colour sprite.
        if (null == this.context.colorBuffer) {
            return;
        }

        x += this.offsetX[c];
        y += this.offsetY[c];
        if (monochrome) {
            this.shadowSprites[c].render(x, y, 1, color, 1);
        } else {
            this.sprites[c].render(x, y, 1, color, 1);
        }

    }

    int[] glyphWidths;
    int[] offsetY;
    Sprite[] sprites;
    ClientRenderer context;
    Sprite[] shadowSprites;
    int[] offsetX;
    int[] glyphHeights;
}

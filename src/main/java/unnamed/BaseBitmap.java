package unnamed;

/**
 * An image a renderer turns into a Sprite (Renderer.createSpriteFromBitmap): its size, the empty
 * margins (insets) around the stored pixels, its pixels and the in-place edits on them. PixelBitmap
 * holds the pixels as ARGB ints.
 */
public abstract class BaseBitmap {

    public abstract int getWidth();

    public abstract boolean isLocked();

    public abstract void tintPixels(int redAdjust, int greenAdjust, int blueAdjust);

    public abstract int getPixel(int x, int y);

    public abstract int getBottomInset();

    public abstract int getFullWidth();

    public abstract int getFullHeight();

    public abstract int getLeftInset();

    public abstract int getRightInset();

    public abstract int getTopInset();

    public abstract int getBottomOffset();

    public abstract void clearMargins();

    public abstract void expandCanvas(int size);

    public abstract void addOutline(int color);

    public abstract int getRightMargin();

    public abstract void flipHorizontal();

    public abstract boolean isTransparent();

    public abstract boolean hasTransparency();

    /** The names SceneObjectDef's component sprites use. */
    public int getHeight() { return this.getRawHeight(); }
    public int getOffsetX() { return this.getLeftInset(); }
    public int getOffsetY() { return this.getTopInset(); }
    public void mirror() { this.flipHorizontal(); }
    public void flip() { this.rotate180(); }
    public void pad(int size) { this.expandCanvas(size); }
    public void outline(int color) { this.addOutline(color); }
    public void shadow(int color) { this.fillEdges(color); }

    /** Whether the image is held as palette indices (ScriptEntry) for BitmapFont. */
    public boolean isIndexed() {
        return false;
    }

    public abstract int[] getPixelsPadded(boolean includePadding);
    /** getPixelsPadded under SpriteLoader's name (it tints the returned pixels in place). */
    public int[] getPixels(boolean includePadding) { return this.getPixelsPadded(includePadding); }

    public abstract void mirrorX();

    public abstract int getPixelAt(int x, int y);

    public abstract boolean isDirty();

    public abstract boolean isOpaque();

    public abstract void transpose();

    public abstract int getTotalHeight();

    public abstract int[] getPaddedPixels(boolean includePadding);

    public abstract int getRawHeight();

    public abstract int getWidthSum();

    public abstract void shiftColors(int redAdjust, int greenAdjust, int blueAdjust);

    public abstract int getHeightSum();

    public abstract int getWidthTotal();

    public abstract int getLeftOffset();

    public abstract int getLeftPad();

    public abstract int getRightOffset();

    public abstract void fillEdges(int color);

    public abstract int getRightPad();

    public abstract int getRightMarginAlt();

    public abstract void addOutlineAlt(int color);

    public abstract void clearMargins2();

    public abstract void clearMargins3();

    public abstract int getRowCount();

    public abstract void padCanvas(int size);

    public abstract int getBottomPad();

    public abstract void rotate180();

    public abstract void addOutlineB(int color);

    public abstract void fillEdgesAlt(int color);

    public abstract void reverseRows();

    public abstract int getRawWidth();

    public abstract void swapRows();

    public abstract void transposeCopy();

    public abstract int[] getRawPixels(boolean includePadding);

    public abstract int getHeightAlt();

    public abstract int[] getPixelsCopy(boolean includePadding);

    public abstract void shiftColorsB(int redAdjust, int greenAdjust, int blueAdjust);

    public abstract void shiftColorsC(int redAdjust, int greenAdjust, int blueAdjust);

    public abstract void shiftColorsD(int redAdjust, int greenAdjust, int blueAdjust);

    public abstract void shiftColorsE(int redAdjust, int greenAdjust, int blueAdjust);

    public abstract int getRowsAlt();

    public abstract int getTopPadAlt();

    public abstract int getPixelRaw(int x, int y);

    public abstract void rotate180Alt();

    public abstract int getTopInsetAlt();

    public abstract void growCanvas(int size);

    /**
     * The names SpriteLoader.loadPixels uses. prepare moves all the empty margins into
     * the stored pixels (the image is unchanged, only no longer inset), so the tint pass covers the
     * whole image; grow turns the image a quarter (transpose), once per step of the two-bit turn
     * count the loader's cache key keeps in bits 16-17.
     */
    public void prepare() {
        this.expandCanvas(this.getFullWidth() + this.getFullHeight());
    }

    public void grow() {
        this.transpose();
    }
}

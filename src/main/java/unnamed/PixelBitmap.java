/*
 * Holds an ARGB image as a row-major int array of width by height, framed by four margins that
 * count towards the full size but store no pixels. Getters report the stored and full dimensions
 * and each margin, and the padded getters lay the stored pixels into a full-size array with zeroed
 * margins. Mirroring, vertical flipping, clockwise rotation and canvas growth update the pixels
 * and margins together, so the image keeps its place within the full area. Colour shifts clamp
 * each channel and keep alpha. The transparency flag is set by the constructor and rebuilt by the
 * outline and canvas-growth methods.
 */
package unnamed;

public class PixelBitmap extends BaseBitmap {

    /**
     * Stored area only: pixel (x, y) sits at x + y * width, so the length is expected to be width
     * * height.
     */
    int[] pixels;

    /**
     * Stored columns, margins excluded; it is also the row stride in every index calculation.
     */
    int width;

    int height;

    /**
     * Empty columns left of the stored area, counted in the full width and in padded copies.
     */
    int leftMargin;

    /**
     * Empty rows below the stored area, counted in the full height.
     */
    int bottomMargin;

    /**
     * Empty rows above the stored area, counted in the full height and in padded copies.
     */
    int topMargin;

    /**
     * Empty columns right of the stored area, counted in the full width.
     */
    int rightMargin;

    // Set when any pixel has an alpha below 0xff.
    boolean hasTransparentPixels = false;

    /**
     * Stored width only, unlike getFullWidth.
     */
    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    /**
     * Adds the adjustments to each colour channel in place and clamps every channel to 0..255, so
     * large or negative adjustments saturate instead of spilling into a neighbouring byte.
     */
    @Override
    public void tintPixels(int redAdjust, int greenAdjust, int blueAdjust) {
        for (int i = 0; i < this.pixels.length; i++) {
            int r = (this.pixels[i] >> 16 & 255) + redAdjust;
            if (r < 0) {
                r = 0;
            } else if (r > 255) {
                r = 255;
            }
            int g = (this.pixels[i] >> 8 & 255) + greenAdjust;
            if (g < 0) {
                g = 0;
            } else if (g > 255) {
                g = 255;
            }
            int b = (this.pixels[i] >> 0 & 255) + blueAdjust;
            if (b < 0) {
                b = 0;
            } else if (b > 255) {
                b = 255;
            }
            // The mask keeps the alpha byte; for example 0x80F01020 with redAdjust 32 gives red
            // 240 + 32 = 272, clamped to 255, so the result is 0x80FF1020.
            this.pixels[i] = this.pixels[i] & -16777216 | r << 16 | g << 8 | b;
        }
    }

    /**
     * With width 10, pixel (3, 2) is read from index 3 + 2 * 10 = 23.
     */
    @Override
    public int getPixel(int x, int y) {
        return this.pixels[x + y * this.width];
    }

    @Override
    public int getBottomInset() {
        return this.bottomMargin;
    }

    /**
     * For example, width 10 with left margin 2 and right margin 3 gives 15.
     */
    @Override
    public int getFullWidth() {
        return this.width + this.leftMargin + this.rightMargin;
    }

    @Override
    public int getFullHeight() {
        return this.height + this.topMargin + this.bottomMargin;
    }

    @Override
    public int getLeftInset() {
        return this.leftMargin;
    }

    @Override
    public int getRightInset() {
        return this.rightMargin;
    }

    @Override
    public int getTopInset() {
        return this.topMargin;
    }

    @Override
    public int getBottomOffset() {
        return this.bottomMargin;
    }

    /**
     * Drops every margin without touching the pixels, so the full size shrinks to the stored size
     * and the padded getters then return the internal array.
     */
    @Override
    public void clearMargins() {
        this.bottomMargin = 0;
        this.topMargin = 0;
        this.rightMargin = 0;
        this.leftMargin = 0;
    }

    // Moves up to size pixels of each margin into the pixel area.
    @Override
    public void expandCanvas(int size) {
        // Full size is taken before any change, because the margins are exactly what this method
        // consumes.
        int targetWidth = this.getFullWidth();
        int targetHeight = this.getFullHeight();
        // With no margin width and no margin height there is nothing to move, and the transparency
        // flag is left as it was.
        if (this.width == targetWidth && this.height == targetHeight) return;
        int leftPad = size;
        // Left and top pads are capped by the margin that side still has.
        if (leftPad > this.leftMargin) leftPad = this.leftMargin;
        int rightPad = size;
        // This cap works out to rightMargin: width 10, left 4, right 1, size 2 gives 2 + 4 + 10 =
        // 16 > 15, so rightPad = 15 - 4 - 10 = 1.
        if (rightPad + this.leftMargin + this.width > targetWidth) rightPad = targetWidth - this.leftMargin - this.width;
        int topPad = size;
        if (topPad > this.topMargin) topPad = this.topMargin;
        int bottomPad = size;
        if (bottomPad + this.topMargin + this.height > targetHeight) bottomPad = targetHeight - this.topMargin - this.height;
        int newWidth = this.width + leftPad + rightPad;
        int newHeight = this.height + topPad + bottomPad;
        // A fresh array is all zeros, so the pixels moved in from the margins are fully
        // transparent; the old image is copied shifted down by topPad rows and right by leftPad
        // columns.
        int[] newPixels = new int[newWidth * newHeight];
        // The flag is rebuilt from the copied source pixels as they are scanned.
        this.hasTransparentPixels = false;
        for (int y = 0; y < this.height; ++y) {
            int srcIdx = y * this.width;
            int dstIdx = (y + topPad) * newWidth + leftPad;
            for (int x = 0; x < this.width; ++x) {
                if ((this.pixels[srcIdx] & -16777216) != -16777216) this.hasTransparentPixels = true;
                newPixels[dstIdx++] = this.pixels[srcIdx++];
            }
        }
        // Each margin shrinks by exactly what was moved in, so the full size is unchanged: in the
        // example above, width becomes 10 + 2 + 1 = 13 and the margins 2 and 0, still 15 in all.
        this.leftMargin -= leftPad;
        this.topMargin -= topPad;
        this.rightMargin -= rightPad;
        this.bottomMargin -= bottomPad;
        this.width = newWidth;
        this.height = newHeight;
        this.pixels = newPixels;
    }

    // Fully transparent pixels next to a non-transparent one take the given colour.
    @Override
    public void addOutline(int color) {
        // Reads neighbours from the old array and writes a new one, so a pixel coloured in this
        // pass never triggers its own neighbours and the outline is one pixel thick. Neighbours
        // are tried left, up, right, down, each guarded so that edge pixels never index outside
        // the image.
        int idx = 0;
        this.hasTransparentPixels = false;
        int[] outlined = new int[this.width * this.height];
        for (int y = 0; y < this.height; ++y) {
            for (int x = 0; x < this.width; ++x) {
                int pixel = this.pixels[idx];
                if ((pixel & -16777216) == 0) {
                    if (x > 0 && (this.pixels[idx - 1] & -16777216) != 0) {
                        pixel = color;
                    } else if (y > 0 && (this.pixels[idx - this.width] & -16777216) != 0) {
                        pixel = color;
                    } else if (x < this.width - 1 && (this.pixels[idx + 1] & -16777216) != 0) {
                        pixel = color;
                    } else if (y < this.height - 1 && (this.pixels[idx + this.width] & -16777216) != 0) {
                        pixel = color;
                    }
                }
                // The flag is rebuilt over the result, so it depends on the alpha of color as well
                // as on the untouched pixels.
                if ((pixel & -16777216) != -16777216) this.hasTransparentPixels = true;
                outlined[idx++] = pixel;
            }
        }
        this.pixels = outlined;
    }

    @Override
    public int getRightMargin() {
        return this.rightMargin;
    }

    /**
     * Mirrors left to right in place by reversing each row; with width 5 the pairs (0,4) and (1,3)
     * swap and the middle stays. The margins swap so the image keeps its place in the full area,
     * and since pixels only move the flag stays valid.
     */
    @Override
    public void flipHorizontal() {
        int[] tmp = this.pixels;
        for (int y = this.height - 1; y >= 0; --y) {
            int start = y * this.width;
            int end = (y + 1) * this.width;
            while (start < end) {
                end--;
                int t = tmp[start];
                tmp[start++] = tmp[end];
                tmp[end] = t;
            }
        }
        int swap = this.leftMargin;
        this.leftMargin = this.rightMargin;
        this.rightMargin = swap;
    }

    @Override
    public boolean isTransparent() {
        return this.hasTransparentPixels;
    }

    @Override
    public boolean hasTransparency() {
        return this.hasTransparentPixels;
    }

    // With includePadding, returns a copy that has the margins as empty pixels.
    @Override
    public int[] getPixelsPadded(boolean includePadding) {
        if (includePadding && (this.getFullWidth() != this.width || this.getFullHeight() != this.height)) {
            int fullWidth = this.getFullWidth();
            int[] expanded = new int[fullWidth * this.getFullHeight()];
            for (int srcY = 0; srcY < this.height; ++srcY) {
                int srcIdx = srcY * this.width;
                // Destination starts after leftMargin columns and topMargin rows: left 2, top 1,
                // full width 15 puts source row 0 at index 2 + 1 * 15 = 17.
                int dstIdx = this.leftMargin + (srcY + this.topMargin) * fullWidth;
                for (int srcX = 0; srcX < this.width; ++srcX) expanded[dstIdx++] = this.pixels[srcIdx++];
            }
            return expanded;
        }
        return this.pixels;
    }

    /**
     * Same in-place row reversal and margin swap as flipHorizontal.
     */
    @Override
    public void mirrorX() {
        int[] tmp = this.pixels;
        for (int y = this.height - 1; y >= 0; --y) {
            int start = y * this.width;
            int end = (y + 1) * this.width;
            while (start < end) {
                end--;
                int t = tmp[start];
                tmp[start++] = tmp[end];
                tmp[end] = t;
            }
        }
        int swap = this.leftMargin;
        this.leftMargin = this.rightMargin;
        this.rightMargin = swap;
    }

    /**
     * Same lookup as getPixel.
     */
    @Override
    public int getPixelAt(int x, int y) {
        return this.pixels[x + y * this.width];
    }

    @Override
    public boolean isDirty() {
        return false;
    }

    /**
     * Reports false whatever the pixels hold; hasTransparency gives the pixel-based answer.
     */
    @Override
    public boolean isOpaque() {
        return false;
    }

    // Rotates the image 90 degrees clockwise, together with its margins.
    @Override
    public void transpose() {
        // Each output row is one source column read bottom to top: width 2, height 3 with rows [a
        // b] [c d] [e f] becomes rows [e c a] [f d b].
        int[] transposed = new int[this.width * this.height];
        int idx = 0;
        for (int x = 0; x < this.width; ++x) {
            for (int y = this.height - 1; y >= 0; --y) transposed[idx++] = this.pixels[x + y * this.width];
        }
        this.pixels = transposed;
        // Margins move clockwise with the image: left goes to top, bottom to left, right to
        // bottom, and top to right.
        int swap = this.topMargin;
        this.topMargin = this.leftMargin;
        this.leftMargin = this.bottomMargin;
        this.bottomMargin = this.rightMargin;
        this.rightMargin = swap;
        // Width and height swap only after the loop, because the loop indexes with the old width.
        swap = this.height;
        this.height = this.width;
        this.width = swap;
    }

    @Override
    public int getTotalHeight() {
        return this.height + this.topMargin + this.bottomMargin;
    }

    /**
     * Same padded copy as getPixelsPadded, including returning the internal array when no copy is
     * made.
     */
    @Override
    public int[] getPaddedPixels(boolean includePadding) {
        if (includePadding && (this.getFullWidth() != this.width || this.getFullHeight() != this.height)) {
            int fullWidth = this.getFullWidth();
            int[] expanded = new int[fullWidth * this.getFullHeight()];
            for (int srcY = 0; srcY < this.height; ++srcY) {
                int srcIdx = srcY * this.width;
                int dstIdx = this.leftMargin + (srcY + this.topMargin) * fullWidth;
                for (int srcX = 0; srcX < this.width; ++srcX) expanded[dstIdx++] = this.pixels[srcIdx++];
            }
            return expanded;
        }
        return this.pixels;
    }

    @Override
    public int getRawHeight() {
        return this.height;
    }

    /**
     * Same sum as getFullWidth.
     */
    @Override
    public int getWidthSum() {
        return this.width + this.leftMargin + this.rightMargin;
    }

    /**
     * Same clamped, alpha-preserving channel shift as tintPixels.
     */
    @Override
    public void shiftColors(int redAdjust, int greenAdjust, int blueAdjust) {
        for (int i = 0; i < this.pixels.length; i++) {
            int r = (this.pixels[i] >> 16 & 255) + redAdjust;
            if (r < 0) {
                r = 0;
            } else if (r > 255) {
                r = 255;
            }
            int g = (this.pixels[i] >> 8 & 255) + greenAdjust;
            if (g < 0) {
                g = 0;
            } else if (g > 255) {
                g = 255;
            }
            int b = (this.pixels[i] >> 0 & 255) + blueAdjust;
            if (b < 0) {
                b = 0;
            } else if (b > 255) {
                b = 255;
            }
            this.pixels[i] = this.pixels[i] & -16777216 | r << 16 | g << 8 | b;
        }
    }

    /**
     * Same sum as getFullHeight.
     */
    @Override
    public int getHeightSum() {
        return this.height + this.topMargin + this.bottomMargin;
    }

    @Override
    public int getWidthTotal() {
        return this.width + this.leftMargin + this.rightMargin;
    }

    @Override
    public int getLeftOffset() {
        return this.leftMargin;
    }

    @Override
    public int getLeftPad() {
        return this.leftMargin;
    }

    @Override
    public int getRightOffset() {
        return this.rightMargin;
    }

    // Fully transparent pixels whose upper-left neighbour is not transparent take the given colour.
    @Override
    public void fillEdges(int color) {
        // Both loops stop before index 0, so the top row and the left column are never changed.
        // Working from the bottom right towards the top left in place, a pixel such as (3, 2)
        // reads (2, 1) before that pixel is visited, so only original values decide. The
        // transparency flag is not updated here.
        for (int y = this.height - 1; y > 0; --y) {
            int rowStart = y * this.width;
            for (int x = this.width - 1; x > 0; --x) {
                if ((this.pixels[x + rowStart] & -16777216) == 0) {
                    if ((this.pixels[x + rowStart - 1 - this.width] & -16777216) != 0) {
                        this.pixels[x + rowStart] = color;
                    }
                }
            }
        }
    }

    @Override
    public int getRightPad() {
        return this.rightMargin;
    }

    @Override
    public int getRightMarginAlt() {
        return this.rightMargin;
    }

    /**
     * Same one-pixel outline and flag rebuild as addOutline.
     */
    @Override
    public void addOutlineAlt(int color) {
        int idx = 0;
        this.hasTransparentPixels = false;
        int[] outlined = new int[this.width * this.height];
        for (int y = 0; y < this.height; ++y) {
            for (int x = 0; x < this.width; ++x) {
                int pixel = this.pixels[idx];
                if ((pixel & -16777216) == 0) {
                    if (x > 0 && (this.pixels[idx - 1] & -16777216) != 0) {
                        pixel = color;
                    } else if (y > 0 && (this.pixels[idx - this.width] & -16777216) != 0) {
                        pixel = color;
                    } else if (x < this.width - 1 && (this.pixels[idx + 1] & -16777216) != 0) {
                        pixel = color;
                    } else if (y < this.height - 1 && (this.pixels[idx + this.width] & -16777216) != 0) {
                        pixel = color;
                    }
                }
                if ((pixel & -16777216) != -16777216) this.hasTransparentPixels = true;
                outlined[idx++] = pixel;
            }
        }
        this.pixels = outlined;
    }

    /**
     * Same as clearMargins.
     */
    @Override
    public void clearMargins2() {
        this.bottomMargin = 0;
        this.topMargin = 0;
        this.rightMargin = 0;
        this.leftMargin = 0;
    }

    /**
     * Same as clearMargins.
     */
    @Override
    public void clearMargins3() {
        this.bottomMargin = 0;
        this.topMargin = 0;
        this.rightMargin = 0;
        this.leftMargin = 0;
    }

    @Override
    public int getRowCount() {
        return this.height;
    }

    /**
     * Same margin-to-pixel move as expandCanvas, including the early return and the flag rebuild.
     */
    @Override
    public void padCanvas(int size) {
        int targetWidth = this.getFullWidth();
        int targetHeight = this.getFullHeight();
        if (this.width == targetWidth && this.height == targetHeight) return;
        int leftPad = size;
        if (leftPad > this.leftMargin) leftPad = this.leftMargin;
        int rightPad = size;
        if (rightPad + this.leftMargin + this.width > targetWidth) rightPad = targetWidth - this.leftMargin - this.width;
        int topPad = size;
        if (topPad > this.topMargin) topPad = this.topMargin;
        int bottomPad = size;
        if (bottomPad + this.topMargin + this.height > targetHeight) bottomPad = targetHeight - this.topMargin - this.height;
        int newWidth = this.width + leftPad + rightPad;
        int newHeight = this.height + topPad + bottomPad;
        int[] newPixels = new int[newWidth * newHeight];
        this.hasTransparentPixels = false;
        for (int y = 0; y < this.height; ++y) {
            int srcIdx = y * this.width;
            int dstIdx = (y + topPad) * newWidth + leftPad;
            for (int x = 0; x < this.width; ++x) {
                if ((this.pixels[srcIdx] & -16777216) != -16777216) this.hasTransparentPixels = true;
                newPixels[dstIdx++] = this.pixels[srcIdx++];
            }
        }
        this.leftMargin -= leftPad;
        this.topMargin -= topPad;
        this.rightMargin -= rightPad;
        this.bottomMargin -= bottomPad;
        this.width = newWidth;
        this.height = newHeight;
        this.pixels = newPixels;
    }

    @Override
    public int getBottomPad() {
        return this.bottomMargin;
    }

    // Flips the image vertically, swapping the top and bottom margins.
    @Override
    public void rotate180() {
        int[] tmp = this.pixels;
        // Only the top half of the rows is visited, each swapped with its mirror row: with height
        // 5, rows 0 and 4 and then 1 and 3 swap, and the middle row stays.
        for (int y = (this.height >> 1) - 1; y >= 0; --y) {
            int topStart = y * this.width;
            int bottomStart = (this.height - y - 1) * this.width;
            // The counter only counts width swaps; both row indexes advance together.
            for (int x = -this.width; x < 0; ++x) {
                int t = tmp[topStart];
                tmp[topStart] = tmp[bottomStart];
                tmp[bottomStart] = t;
                topStart++;
                bottomStart++;
            }
        }
        // Top and bottom margins swap so the image keeps its place within the full height.
        int swap = this.topMargin;
        this.topMargin = this.bottomMargin;
        this.bottomMargin = swap;
    }

    /**
     * Margins start at zero, so the full size equals w by h until a caller changes them.
     */
    PixelBitmap(int w, int h, int[] px) {
        this.width = w;
        this.height = h;
        // The given array is used directly, so in-place edits such as colour shifts and flips also
        // show up in the caller's array.
        this.pixels = px;
        // The scan stops at the first pixel whose alpha is not 0xff; an empty array leaves the
        // flag false.
        for (int i = 0; i < this.pixels.length; i++) {
            if ((this.pixels[i] & -16777216) != -16777216) {
                this.hasTransparentPixels = true;
                break;
            }
        }
    }

    /**
     * Same one-pixel outline and flag rebuild as addOutline.
     */
    @Override
    public void addOutlineB(int color) {
        int idx = 0;
        this.hasTransparentPixels = false;
        int[] outlined = new int[this.width * this.height];
        for (int y = 0; y < this.height; ++y) {
            for (int x = 0; x < this.width; ++x) {
                int pixel = this.pixels[idx];
                if ((pixel & -16777216) == 0) {
                    if (x > 0 && (this.pixels[idx - 1] & -16777216) != 0) {
                        pixel = color;
                    } else if (y > 0 && (this.pixels[idx - this.width] & -16777216) != 0) {
                        pixel = color;
                    } else if (x < this.width - 1 && (this.pixels[idx + 1] & -16777216) != 0) {
                        pixel = color;
                    } else if (y < this.height - 1 && (this.pixels[idx + this.width] & -16777216) != 0) {
                        pixel = color;
                    }
                }
                if ((pixel & -16777216) != -16777216) this.hasTransparentPixels = true;
                outlined[idx++] = pixel;
            }
        }
        this.pixels = outlined;
    }

    /**
     * Same corner fill as fillEdges, also leaving the flag unchanged.
     */
    @Override
    public void fillEdgesAlt(int color) {
        for (int y = this.height - 1; y > 0; --y) {
            int rowStart = y * this.width;
            for (int x = this.width - 1; x > 0; --x) {
                if ((this.pixels[x + rowStart] & -16777216) == 0) {
                    if ((this.pixels[x + rowStart - 1 - this.width] & -16777216) != 0) {
                        this.pixels[x + rowStart] = color;
                    }
                }
            }
        }
    }

    /**
     * Same in-place row reversal and left/right margin swap as flipHorizontal.
     */
    @Override
    public void reverseRows() {
        int[] tmp = this.pixels;
        for (int y = this.height - 1; y >= 0; --y) {
            int start = y * this.width;
            int end = (y + 1) * this.width;
            while (start < end) {
                end--;
                int t = tmp[start];
                tmp[start++] = tmp[end];
                tmp[end] = t;
            }
        }
        int swap = this.leftMargin;
        this.leftMargin = this.rightMargin;
        this.rightMargin = swap;
    }

    @Override
    public int getRawWidth() {
        return this.width;
    }

    /**
     * Same in-place row reversal and left/right margin swap as flipHorizontal.
     */
    @Override
    public void swapRows() {
        int[] tmp = this.pixels;
        for (int y = this.height - 1; y >= 0; --y) {
            int start = y * this.width;
            int end = (y + 1) * this.width;
            while (start < end) {
                end--;
                int t = tmp[start];
                tmp[start++] = tmp[end];
                tmp[end] = t;
            }
        }
        int swap = this.leftMargin;
        this.leftMargin = this.rightMargin;
        this.rightMargin = swap;
    }

    /**
     * Same clockwise rotation of pixels and margins as transpose.
     */
    @Override
    public void transposeCopy() {
        int[] transposed = new int[this.width * this.height];
        int idx = 0;
        for (int x = 0; x < this.width; ++x) {
            for (int y = this.height - 1; y >= 0; --y) transposed[idx++] = this.pixels[x + y * this.width];
        }
        this.pixels = transposed;
        int swap = this.topMargin;
        this.topMargin = this.leftMargin;
        this.leftMargin = this.bottomMargin;
        this.bottomMargin = this.rightMargin;
        this.rightMargin = swap;
        swap = this.height;
        this.height = this.width;
        this.width = swap;
    }

    /**
     * Same padded copy as getPixelsPadded; without one it returns the internal array.
     */
    @Override
    public int[] getRawPixels(boolean includePadding) {
        if (includePadding && (this.getFullWidth() != this.width || this.getFullHeight() != this.height)) {
            int fullWidth = this.getFullWidth();
            int[] expanded = new int[fullWidth * this.getFullHeight()];
            for (int srcY = 0; srcY < this.height; ++srcY) {
                int srcIdx = srcY * this.width;
                int dstIdx = this.leftMargin + (srcY + this.topMargin) * fullWidth;
                for (int srcX = 0; srcX < this.width; ++srcX) expanded[dstIdx++] = this.pixels[srcIdx++];
            }
            return expanded;
        }
        return this.pixels;
    }

    @Override
    public int getHeightAlt() {
        return this.height;
    }

    /**
     * Same padded copy as getPixelsPadded; without one it returns the internal array.
     */
    @Override
    public int[] getPixelsCopy(boolean includePadding) {
        if (includePadding && (this.getFullWidth() != this.width || this.getFullHeight() != this.height)) {
            int fullWidth = this.getFullWidth();
            int[] expanded = new int[fullWidth * this.getFullHeight()];
            for (int srcY = 0; srcY < this.height; ++srcY) {
                int srcIdx = srcY * this.width;
                int dstIdx = this.leftMargin + (srcY + this.topMargin) * fullWidth;
                for (int srcX = 0; srcX < this.width; ++srcX) expanded[dstIdx++] = this.pixels[srcIdx++];
            }
            return expanded;
        }
        return this.pixels;
    }

    /**
     * Same clamped, alpha-preserving channel shift as tintPixels.
     */
    @Override
    public void shiftColorsB(int redAdjust, int greenAdjust, int blueAdjust) {
        for (int i = 0; i < this.pixels.length; i++) {
            int r = (this.pixels[i] >> 16 & 255) + redAdjust;
            if (r < 0) {
                r = 0;
            } else if (r > 255) {
                r = 255;
            }
            int g = (this.pixels[i] >> 8 & 255) + greenAdjust;
            if (g < 0) {
                g = 0;
            } else if (g > 255) {
                g = 255;
            }
            int b = (this.pixels[i] >> 0 & 255) + blueAdjust;
            if (b < 0) {
                b = 0;
            } else if (b > 255) {
                b = 255;
            }
            this.pixels[i] = this.pixels[i] & -16777216 | r << 16 | g << 8 | b;
        }
    }

    /**
     * Same clamped, alpha-preserving channel shift as tintPixels.
     */
    @Override
    public void shiftColorsC(int redAdjust, int greenAdjust, int blueAdjust) {
        for (int i = 0; i < this.pixels.length; i++) {
            int r = (this.pixels[i] >> 16 & 255) + redAdjust;
            if (r < 0) {
                r = 0;
            } else if (r > 255) {
                r = 255;
            }
            int g = (this.pixels[i] >> 8 & 255) + greenAdjust;
            if (g < 0) {
                g = 0;
            } else if (g > 255) {
                g = 255;
            }
            int b = (this.pixels[i] >> 0 & 255) + blueAdjust;
            if (b < 0) {
                b = 0;
            } else if (b > 255) {
                b = 255;
            }
            this.pixels[i] = this.pixels[i] & -16777216 | r << 16 | g << 8 | b;
        }
    }

    /**
     * Same clamped, alpha-preserving channel shift as tintPixels.
     */
    @Override
    public void shiftColorsD(int redAdjust, int greenAdjust, int blueAdjust) {
        for (int i = 0; i < this.pixels.length; i++) {
            int r = (this.pixels[i] >> 16 & 255) + redAdjust;
            if (r < 0) {
                r = 0;
            } else if (r > 255) {
                r = 255;
            }
            int g = (this.pixels[i] >> 8 & 255) + greenAdjust;
            if (g < 0) {
                g = 0;
            } else if (g > 255) {
                g = 255;
            }
            int b = (this.pixels[i] >> 0 & 255) + blueAdjust;
            if (b < 0) {
                b = 0;
            } else if (b > 255) {
                b = 255;
            }
            this.pixels[i] = this.pixels[i] & -16777216 | r << 16 | g << 8 | b;
        }
    }

    /**
     * Same clamped, alpha-preserving channel shift as tintPixels.
     */
    @Override
    public void shiftColorsE(int redAdjust, int greenAdjust, int blueAdjust) {
        for (int i = 0; i < this.pixels.length; i++) {
            int r = (this.pixels[i] >> 16 & 255) + redAdjust;
            if (r < 0) {
                r = 0;
            } else if (r > 255) {
                r = 255;
            }
            int g = (this.pixels[i] >> 8 & 255) + greenAdjust;
            if (g < 0) {
                g = 0;
            } else if (g > 255) {
                g = 255;
            }
            int b = (this.pixels[i] >> 0 & 255) + blueAdjust;
            if (b < 0) {
                b = 0;
            } else if (b > 255) {
                b = 255;
            }
            this.pixels[i] = this.pixels[i] & -16777216 | r << 16 | g << 8 | b;
        }
    }

    @Override
    public int getRowsAlt() {
        return this.height;
    }

    @Override
    public int getTopPadAlt() {
        return this.topMargin;
    }

    @Override
    public int getPixelRaw(int x, int y) {
        return this.pixels[x + y * this.width];
    }

    /**
     * Same vertical flip and top/bottom margin swap as rotate180.
     */
    @Override
    public void rotate180Alt() {
        int[] tmp = this.pixels;
        for (int y = (this.height >> 1) - 1; y >= 0; --y) {
            int topStart = y * this.width;
            int bottomStart = (this.height - y - 1) * this.width;
            for (int x = -this.width; x < 0; ++x) {
                int t = tmp[topStart];
                tmp[topStart] = tmp[bottomStart];
                tmp[bottomStart] = t;
                topStart++;
                bottomStart++;
            }
        }
        int swap = this.topMargin;
        this.topMargin = this.bottomMargin;
        this.bottomMargin = swap;
    }

    @Override
    public int getTopInsetAlt() {
        return this.topMargin;
    }

    /**
     * Same margin-to-pixel move as expandCanvas, including the early return and the flag rebuild.
     */
    @Override
    public void growCanvas(int size) {
        int targetWidth = this.getFullWidth();
        int targetHeight = this.getFullHeight();
        if (this.width == targetWidth && this.height == targetHeight) return;
        int leftPad = size;
        if (leftPad > this.leftMargin) leftPad = this.leftMargin;
        int rightPad = size;
        if (rightPad + this.leftMargin + this.width > targetWidth) rightPad = targetWidth - this.leftMargin - this.width;
        int topPad = size;
        if (topPad > this.topMargin) topPad = this.topMargin;
        int bottomPad = size;
        if (bottomPad + this.topMargin + this.height > targetHeight) bottomPad = targetHeight - this.topMargin - this.height;
        int newWidth = this.width + leftPad + rightPad;
        int newHeight = this.height + topPad + bottomPad;
        int[] newPixels = new int[newWidth * newHeight];
        this.hasTransparentPixels = false;
        for (int y = 0; y < this.height; ++y) {
            int srcIdx = y * this.width;
            int dstIdx = (y + topPad) * newWidth + leftPad;
            for (int x = 0; x < this.width; ++x) {
                if ((this.pixels[srcIdx] & -16777216) != -16777216) this.hasTransparentPixels = true;
                newPixels[dstIdx++] = this.pixels[srcIdx++];
            }
        }
        this.leftMargin -= leftPad;
        this.topMargin -= topPad;
        this.rightMargin -= rightPad;
        this.bottomMargin -= bottomPad;
        this.width = newWidth;
        this.height = newHeight;
        this.pixels = newPixels;
    }
}

/*
 * Builds a font from 256 glyph bitmaps by packing them into one square texture sheet, then draws
 * each character as a quad cut from that sheet. The constructor sizes a 16 by 16 grid of square
 * cells from the largest glyph dimension. It fills the sheet either with white pixels whose alpha
 * carries each glyph's shape, or with the glyphs' own colours. It then writes a vertex buffer
 * holding one four-vertex quad per glyph, plus a table of per-glyph insets. The draw methods
 * branch on renderer type: the fixed-function path adds the stored insets and asks the quad
 * renderer for a cell-sized quad, while the programmable path sets the text shader's matrix and
 * draws the glyph's prebuilt vertices.
 */
package unnamed;

import java.nio.ByteBuffer;

public class BitmapFont extends RichText {

    /**
     * Expects at least 256 glyphs, one per character code 0..255. The casts below require indexed
     * glyphs to be ScriptEntry instances and all others to be PixelBitmap instances. alphaOnly
     * chooses between a coverage-only sheet and a full-colour sheet.
     */
    BitmapFont(RenderContext renderer, GameState state, BaseBitmap[] glyphs, boolean alphaOnly) {
        super(renderer, state);
        this.renderer = renderer;
        this.glyphSize = 0;

        // glyphSize ends as the largest width or height of any glyph, so every glyph fits a square
        // cell. For example, widths up to 9 and heights up to 12 give a glyphSize of 12 and a
        // sheetSize of 192.
        for (int index = 0; index < 256; ++index) {
            BaseBitmap glyph = glyphs[index];
            int height = glyph.getRawHeight();
            if (height > this.glyphSize) {
                this.glyphSize = height;
            }

            int width = glyph.getWidth();
            if (width > this.glyphSize) {
                this.glyphSize = width;
            }
        }

        // Glyphs are packed into a 16x16 grid of equally sized cells.
        this.sheetSize = this.glyphSize * 16;
        // In this branch the sheet is first built as one coverage byte per pixel and only widened
        // to ARGB at the end.
        if (alphaOnly) {
            byte[] alphaSheet = new byte[this.sheetSize * this.sheetSize];

            for (int index = 0; index < 256; ++index) {
                BaseBitmap glyph = glyphs[index];
                int height = glyph.getRawHeight();
                int width = glyph.getWidth();
                int column = index % 16 * this.glyphSize;
                // dest is the sheet position of the cell's top-left pixel, from cell column
                // index%16 and cell row index/16, each glyphSize pixels across. For index 17 with
                // glyphSize 12 this is 12 rows of 192 plus 12 columns, so 2316.
                int dest = index / 16 * this.glyphSize * this.sheetSize + column;
                int src = 0;
                int row;
                int col;
                int pixel;
                if (glyph.isIndexed()) {
                    ScriptEntry indexed = (ScriptEntry) glyphs[index];
                    // Without transparency, palette index 0 becomes fully clear and any other
                    // index fully covered; -1 is 0xFF as a byte.
                    if (!indexed.hasTransparency()) {
                        byte[] indices = indexed.indices;

                        for (row = 0; row < height; ++row) {
                            for (col = 0; col < width; ++col) {
                                pixel = indices[src++];
                                byte value;
                                if (pixel == 0) {
                                    value = 0;
                                } else {
                                    value = -1;
                                }

                                alphaSheet[dest++] = value;
                            }

                            // Skips the rest of the sheet row so dest lands under the cell's first
                            // column for the next glyph row, while src keeps reading the glyph's
                            // tightly packed rows.
                            dest += this.sheetSize - width;
                        }
                    } else {
                        // Indexed glyphs with transparency copy their alpha bytes straight into
                        // the coverage sheet.
                        byte[] alpha = indexed.alpha;

                        for (row = 0; row < height; ++row) {
                            for (col = 0; col < width; ++col) {
                                alphaSheet[dest++] = alpha[src++];
                            }

                            dest += this.sheetSize - width;
                        }
                    }
                } else {
                    PixelBitmap bitmap = (PixelBitmap) glyphs[index];
                    int[] pixels = bitmap.getPixelsPadded(false);
                    int red;
                    int green;
                    int blue;
                    if (!bitmap.hasTransparency()) {
                        for (row = 0; row < height; ++row) {
                            for (col = 0; col < width; ++col) {
                                pixel = pixels[src++];
                                red = pixel >> 16 & 255;
                                green = pixel >> 8 & 255;
                                blue = pixel & 255;
                                // Approximate luminance used as coverage.
                                byte luminance = (byte) (red * 3 + green * 4 + blue >> 3);
                                alphaSheet[dest++] = luminance;
                            }

                            dest += this.sheetSize - width;
                        }
                    } else {
                        for (row = 0; row < height; ++row) {
                            for (col = 0; col < width; ++col) {
                                pixel = pixels[src++];
                                // With transparency, coverage is the pixel's top byte, its alpha;
                                // the colour channels are ignored.
                                red = pixel >> 24 & 255;
                                alphaSheet[dest++] = (byte) red;
                            }

                            dest += this.sheetSize - width;
                        }
                    }
                }
            }

            int[] sheet = new int[alphaSheet.length];

            // Each coverage byte becomes the alpha of a white pixel. A signed byte shifted left 24
            // leaves exactly its 8 bits on top, so -1 gives 0xFF000000, and the OR with 0xFFFFFF
            // yields 0xFFFFFFFF.
            for (int index = 0; index < alphaSheet.length; ++index) {
                int alpha = alphaSheet[index];
                int argb = alpha << 24;
                argb |= 16777215;
                sheet[index] = argb;
            }

            this.texture = renderer.createTexture(this.sheetSize, this.sheetSize, false, sheet);
        } else {
            // Here each glyph keeps its own colours; sheet pixels that no glyph writes stay 0,
            // fully transparent.
            int[] sheet = new int[this.sheetSize * this.sheetSize];

            for (int index = 0; index < 256; ++index) {
                BaseBitmap glyph = glyphs[index];
                int height = glyph.getRawHeight();
                int width = glyph.getWidth();
                int column = index % 16 * this.glyphSize;
                int dest = index / 16 * this.glyphSize * this.sheetSize + column;
                int src = 0;
                int rgb;
                int col;
                int row;
                if (glyph.isIndexed()) {
                    ScriptEntry indexed = (ScriptEntry) glyphs[index];
                    int[] palette = indexed.palette;
                    byte[] alpha = indexed.alpha;
                    byte[] indices = indexed.indices;
                    // With an alpha array, each pixel puts its alpha byte on top of the palette
                    // colour. The palette index is masked to 0..255 because bytes are signed.
                    if (alpha != null) {
                        for (row = 0; row < height; ++row) {
                            for (col = 0; col < width; ++col) {
                                sheet[dest++] = alpha[src] << 24
                                        | palette[indices[src] & 255];
                                ++src;
                            }

                            dest += this.sheetSize - width;
                        }
                    } else {
                        for (row = 0; row < height; ++row) {
                            for (col = 0; col < width; ++col) {
                                byte paletteIndex;
                                // Index 0 leaves the sheet pixel untouched and so transparent;
                                // other indices become opaque palette colours, -16777216 being
                                // 0xFF000000.
                                if ((paletteIndex = indices[src++]) != 0) {
                                    sheet[dest++] = -16777216
                                            | palette[paletteIndex & 255];
                                } else {
                                    ++dest;
                                }
                            }

                            dest += this.sheetSize - width;
                        }
                    }
                } else {
                    PixelBitmap bitmap = (PixelBitmap) glyphs[index];
                    int[] pixels = bitmap.getPixelsPadded(false);
                    if (!bitmap.hasTransparency()) {
                        for (row = 0; row < height; ++row) {
                            for (col = 0; col < width; ++col) {
                                rgb = pixels[src] & 16777215;
                                byte alphaValue;
                                // Opaque bitmaps treat pure black (RGB 0) as transparent and every
                                // other colour as fully opaque, keeping its RGB.
                                if (rgb == 0) {
                                    alphaValue = 0;
                                } else {
                                    alphaValue = -1;
                                }

                                int argb = alphaValue << 24;
                                argb |= rgb;
                                sheet[dest++] = argb;
                                ++src;
                            }

                            dest += this.sheetSize - width;
                        }
                    } else {
                        for (row = 0; row < height; ++row) {
                            for (col = 0; col < width; ++col) {
                                rgb = pixels[src] & 16777215;
                                // Transparent bitmaps keep both the pixel's alpha and its RGB, so
                                // this rebuilds the same ARGB value.
                                int alphaValue = pixels[src] >> 24 & 255;
                                int argb = alphaValue << 24;
                                argb |= rgb;
                                sheet[dest++] = argb;
                                ++src;
                            }

                            dest += this.sheetSize - width;
                        }
                    }
                }
            }

            this.texture = renderer.createTexture(this.sheetSize, this.sheetSize, false, sheet);
        }

        // Nearest filtering samples single texels, so glyph edges stay hard and neighbouring cells
        // are not blended in.
        this.texture.setFilterMode(PixelRect.NEAREST);
        this.vertexBuffer = renderer.createVertexBuffer(false);
        // 20480 is 256 glyphs times 4 vertices times 20 bytes, and 20 is the size of one vertex of
        // five floats.
        this.vertexBuffer.isVisibleAt(20480, 20);
        // The vertices are staged in the renderer's shared scratch buffer, so it is cleared first
        // and must not be reused before the upload below.
        ByteBuffer buffer = this.renderer.scratchBuffer;
        buffer.clear();
        // scaleU and scaleV convert a pixel position on the sheet to a texture coordinate, using
        // what the texture reports for the full sheet width and height.
        float scaleU = this.texture.toU(this.sheetSize)
                / (float) this.sheetSize;
        float scaleV = this.texture.toV(this.sheetSize)
                / (float) this.sheetSize;

        // Four vertices per glyph, each holding x, y, z, u and v.
        for (int index = 0; index < 256; ++index) {
            BaseBitmap glyph = glyphs[index];
            int height = glyph.getRawHeight();
            int width = glyph.getWidth();
            int top = glyph.getTopInset();
            int left = glyph.getLeftInset();
            float cellX = (float) (index % 16 * this.glyphSize);
            float cellY = (float) (index / 16 * this.glyphSize);
            float u0 = cellX * scaleU;
            float v0 = cellY * scaleV;
            float u1 = (cellX + (float) width) * scaleU;
            float v1 = (cellY + (float) height) * scaleV;
            // Vertex order is top-left, bottom-left, bottom-right, top-right, in glyph-local
            // pixels shifted by the insets. Each quad spans only the glyph's own width and height,
            // not its whole cell.
            buffer.putFloat((float) left);
            buffer.putFloat((float) top);
            buffer.putFloat(0.0F);
            buffer.putFloat(u0);
            buffer.putFloat(v0);
            buffer.putFloat((float) left);
            buffer.putFloat((float) (top + height));
            buffer.putFloat(0.0F);
            buffer.putFloat(u0);
            buffer.putFloat(v1);
            buffer.putFloat((float) (left + width));
            buffer.putFloat((float) (top + height));
            buffer.putFloat(0.0F);
            buffer.putFloat(u1);
            buffer.putFloat(v1);
            buffer.putFloat((float) (left + width));
            buffer.putFloat((float) top);
            buffer.putFloat(0.0F);
            buffer.putFloat(u1);
            buffer.putFloat(v0);
        }

        // buffer.position() is the number of bytes written, 20480 for all 256 glyphs. The upload
        // reads from renderer.scratchData rather than from the ByteBuffer object.
        this.vertexBuffer.upload(0, buffer.position(), this.renderer.scratchData);

        for (int index = 0; index < 256; ++index) {
            BaseBitmap glyph = glyphs[index];
            // glyphOffsets holds each glyph's left inset at 2*index and its top inset at
            // 2*index+1, filling all 512 bytes. The byte cast keeps only insets in -128..127
            // intact.
            int offset = index * 2;
            this.glyphOffsets[offset] = (byte) glyph.getLeftInset();
            ++offset;
            this.glyphOffsets[offset] = (byte) glyph.getTopInset();
        }

    }

    @Override
    void drawGlyphClipped(char c, int x, int y, int color, boolean monochrome, BaseTable clip, int clipX, int clipY) {}

    @Override
    void drawGlyphClippedOutline(char c, int x, int y, int color, boolean monochrome, BaseTable clip, int clipX, int clipY) {}

    @Override
    void drawGlyphOutline(char c, int x, int y, int color, boolean monochrome) {
        // Without a programmable renderer, the insets are added here and a glyphSize square is
        // drawn over the character's whole cell. For c 65 the cell is column 1, row 4, giving u
        // from 1/16 to 2/16 of maxU and v from 4/16 to 5/16 of maxV. c must be below 256 to index
        // glyphOffsets.
        if (this.renderer.getRendererType() != RendererType.PROGRAMMABLE) {
            x += this.glyphOffsets[c * 2];
            y += this.glyphOffsets[c * 2 + 1];
            this.renderer.quadRenderer.drawQuad(x, y, x + this.glyphSize, y + this.glyphSize, (float) (c % 16) / 16.0F * this.texture.maxU(), (float) (c / 16) / 16.0F * this.texture.maxV(), (float) (c % 16 + 1) / 16.0F * this.texture.maxU(), (float) (c / 16 + 1) / 16.0F * this.texture.maxV(), this.texture, color);
        } else {
            // Pending batched quads are flushed first so they are drawn before the shader state is
            // changed for this glyph.
            this.renderer.flushQuads();
            this.renderer.setBlendMode(1);
            WidgetBase2 shader = this.renderer.textShader;
            shader.secondaryLayer = this.texture;
            shader.setBounds(0, color);
            float width = this.renderer.getViewport((byte) -46).width();
            float height = this.renderer.getViewport((byte) -22).height();
            // The matrix maps pixels to -1..1 with scales 2/width and 2/height, and entries 12 to
            // 14 hold the translation. At x 0 in an 800-wide viewport, the x translation is -1
            // plus the pixel-offset term scaled by 2/800.
            shader.frontBuffer.setDiagonal(2.0F / width, 2.0F / height, 1.0F, 1.0F);
            shader.frontBuffer.values[12] = ((float) x + this.renderer.getPixelOffset()) * 2.0F / width - 1.0F;
            shader.frontBuffer.values[13] = ((float) y + this.renderer.getPixelOffset()) * 2.0F / height - 1.0F;
            shader.frontBuffer.values[14] = -1.0F;
            shader.backBuffer.setIdentity();
            // No inset is added on this path because the prebuilt vertices already include it.
            // priority c*4 selects the first of glyph c's four vertices, and the renderer's quad
            // index buffer supplies the indices.
            shader.cursor = this.vertexBuffer;
            shader.priority = c * 4;
            shader.listener = this.renderer.quadIndexBuffer;
            shader.draw();
        }
    }

    @Override
    void drawGlyph(char c, int x, int y, int color, boolean monochrome) {
        // Same two paths as drawGlyphOutline; only the viewport query arguments differ.
        if (this.renderer.getRendererType() != RendererType.PROGRAMMABLE) {
            x += this.glyphOffsets[c * 2];
            y += this.glyphOffsets[c * 2 + 1];
            this.renderer.quadRenderer.drawQuad(x, y, x + this.glyphSize, y + this.glyphSize, (float) (c % 16) / 16.0F * this.texture.maxU(), (float) (c / 16) / 16.0F * this.texture.maxV(), (float) (c % 16 + 1) / 16.0F * this.texture.maxU(), (float) (c / 16 + 1) / 16.0F * this.texture.maxV(), this.texture, color);
        } else {
            this.renderer.flushQuads();
            this.renderer.setBlendMode(1);
            WidgetBase2 shader = this.renderer.textShader;
            shader.secondaryLayer = this.texture;
            shader.setBounds(0, color);
            float width = this.renderer.getViewport((byte) -16).width();
            float height = this.renderer.getViewport((byte) -93).height();
            shader.frontBuffer.setDiagonal(2.0F / width, 2.0F / height, 1.0F, 1.0F);
            shader.frontBuffer.values[12] = ((float) x + this.renderer.getPixelOffset()) * 2.0F / width - 1.0F;
            shader.frontBuffer.values[13] = ((float) y + this.renderer.getPixelOffset()) * 2.0F / height - 1.0F;
            shader.frontBuffer.values[14] = -1.0F;
            shader.backBuffer.setIdentity();
            shader.cursor = this.vertexBuffer;
            shader.priority = c * 4;
            shader.listener = this.renderer.quadIndexBuffer;
            shader.draw();
        }
    }

    @Override
    void drawGlyphClippedPlain(char c, int x, int y, int color, boolean monochrome, BaseTable clip, int clipX, int clipY) {}

    @Override
    void drawGlyphPlain(char c, int x, int y, int color, boolean monochrome) {
        // Same two paths as drawGlyphOutline; only the viewport query arguments differ.
        if (this.renderer.getRendererType() != RendererType.PROGRAMMABLE) {
            x += this.glyphOffsets[c * 2];
            y += this.glyphOffsets[c * 2 + 1];
            this.renderer.quadRenderer.drawQuad(x, y, x + this.glyphSize, y + this.glyphSize, (float) (c % 16) / 16.0F * this.texture.maxU(), (float) (c / 16) / 16.0F * this.texture.maxV(), (float) (c % 16 + 1) / 16.0F * this.texture.maxU(), (float) (c / 16 + 1) / 16.0F * this.texture.maxV(), this.texture, color);
        } else {
            this.renderer.flushQuads();
            this.renderer.setBlendMode(1);
            WidgetBase2 shader = this.renderer.textShader;
            shader.secondaryLayer = this.texture;
            shader.setBounds(0, color);
            float width = this.renderer.getViewport((byte) -13).width();
            float height = this.renderer.getViewport((byte) -125).height();
            shader.frontBuffer.setDiagonal(2.0F / width, 2.0F / height, 1.0F, 1.0F);
            shader.frontBuffer.values[12] = ((float) x + this.renderer.getPixelOffset()) * 2.0F / width - 1.0F;
            shader.frontBuffer.values[13] = ((float) y + this.renderer.getPixelOffset()) * 2.0F / height - 1.0F;
            shader.frontBuffer.values[14] = -1.0F;
            shader.backBuffer.setIdentity();
            shader.cursor = this.vertexBuffer;
            shader.priority = c * 4;
            shader.listener = this.renderer.quadIndexBuffer;
            shader.draw();
        }
    }

    @Override
    void drawGlyphClippedShadow(char c, int x, int y, int color, boolean monochrome, BaseTable clip, int clipX, int clipY) {}

    @Override
    void drawGlyphClippedAlt(char c, int x, int y, int color, boolean monochrome, BaseTable clip, int clipX, int clipY) {}

    @Override
    void drawGlyphShadow(char c, int x, int y, int color, boolean monochrome) {
        // Same two paths as drawGlyphOutline; only the viewport query arguments differ.
        if (this.renderer.getRendererType() != RendererType.PROGRAMMABLE) {
            x += this.glyphOffsets[c * 2];
            y += this.glyphOffsets[c * 2 + 1];
            this.renderer.quadRenderer.drawQuad(x, y, x + this.glyphSize, y + this.glyphSize, (float) (c % 16) / 16.0F * this.texture.maxU(), (float) (c / 16) / 16.0F * this.texture.maxV(), (float) (c % 16 + 1) / 16.0F * this.texture.maxU(), (float) (c / 16 + 1) / 16.0F * this.texture.maxV(), this.texture, color);
        } else {
            this.renderer.flushQuads();
            this.renderer.setBlendMode(1);
            WidgetBase2 shader = this.renderer.textShader;
            shader.secondaryLayer = this.texture;
            shader.setBounds(0, color);
            float width = this.renderer.getViewport((byte) -80).width();
            float height = this.renderer.getViewport((byte) -2).height();
            shader.frontBuffer.setDiagonal(2.0F / width, 2.0F / height, 1.0F, 1.0F);
            shader.frontBuffer.values[12] = ((float) x + this.renderer.getPixelOffset()) * 2.0F / width - 1.0F;
            shader.frontBuffer.values[13] = ((float) y + this.renderer.getPixelOffset()) * 2.0F / height - 1.0F;
            shader.frontBuffer.values[14] = -1.0F;
            shader.backBuffer.setIdentity();
            shader.cursor = this.vertexBuffer;
            shader.priority = c * 4;
            shader.listener = this.renderer.quadIndexBuffer;
            shader.draw();
        }
    }

    byte[] glyphOffsets = new byte['\u0200'];
    final RenderContext renderer;
    /**
     * Side length in pixels of one square cell, and also the size of the quad drawn on the
     * fixed-function path.
     */
    int glyphSize;
    final Tile texture;
    int sheetSize;
    /**
     * Holds 256 quads of four vertices each, so character c starts at vertex c*4.
     */
    final HitTestable vertexBuffer;
}

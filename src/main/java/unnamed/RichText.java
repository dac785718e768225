/*
 * Renders text containing inline <...> markup onto a Renderer, using GameState for measuring,
 * wrapping, kerning, glyph advances and sprite lookups, while subclasses paint the glyphs through
 * the abstract drawGlyph methods. Each public draw method, given non-null text, first calls
 * resetState to reset the shared static style (colour, shadow, strike, underline, justification
 * carry). It then works out a start position (right-aligned, centred, wrapped into a box, jittered
 * by a seeded Random, or moved per glyph by sine waves) and passes each line to one of the
 * tag-walking loops. Those loops turn entity tags into single characters, draw img= and sprite=
 * pictures inline, and send every other tag to applyTag, which changes the static style for the
 * rest of the string. The style fields and the lines buffer are static, so every instance shares
 * them and each call overwrites them. A few static helpers at the end pop and push values on a
 * ScriptContext2 stack.
 */
package unnamed;

import java.util.Random;

public abstract class RichText {

   /**
    * Current text colour for the main glyph pass, in ARGB layout (the loops and applyTag test and
    * keep its top byte as alpha). Like every style field here it is written and read through fixed
    * multipliers, so any new read or write must copy the constant used at the existing sites.
    * Colour tags change it mid-string and resetState restores it.
    */
   static int color = 0;

   /**
    * Renderer that receives the strike-through and underline bars (fillTile2) and against which
    * sprite= tags load their frames.
    */
   Renderer surface;
   /**
    * Colour of the shadow pass, drawn one pixel right and one pixel down. The loops draw that pass
    * only when the top byte of the value they read is non-zero, so storing 0 turns shadows off.
    */
   static int shadowColor = 0;
   public static final int ONE = 1;
   public static final int ZERO = 0;
   /**
    * Source of every metric the layout uses: the lineSpacing, ascent and descent terms, string
    * widths, kerning, per-glyph advances, wrapping into the lines buffer, and the sprite archive
    * used by sprite= tags.
    */
   GameState fonts;
   /**
    * Underline colour. resetState and the /u tag both write this same constant, and the loops draw
    * a bar under each character and space while the value they read is not -1.
    */
   static int underlineColor = -11360215;
   /**
    * Colour passed to the most recent resetState. /col puts back its low 24 bits, /argb puts back
    * all of it, and br re-runs resetState with it.
    */
   static int defaultColor = 0;
   /**
    * Shadow passed to the most recent resetState, after -1 has been mapped to 0. /shad and br
    * restore the shadow from it.
    */
   static int defaultShadow = 0;
   /**
    * Strike-through colour, handled like underlineColor: the same constant is written by
    * resetState and by /str, and the bar sits at 0.7 of the line spacing.
    */
   static int strikeColor = 1651859741;
   public static final int NONE = 0;
   /**
    * Extra width per space for justified lines, computed in 1/256-pixel units by spaceCarryLine.
    * The loops only use it when the value they read is positive, and the paragraph methods clear
    * it after each justified line.
    */
   static int wordSpacing = 0;
   /**
    * Running fixed-point total of justification space. At each space the loops move x by its
    * whole-pixel part and keep only its low 8 bits, so the fractions build up across the spaces of
    * a line instead of being lost.
    */
   static int spaceCarry = 0;
   // scratch buffer filled with the wrapped lines of a paragraph
   static String[] lines = new String[100];


   /**
    * Draws one line so that its measured width ends at x. It starts at x minus fonts.measureWidth
    * and uses no icons and no clip; null text draws nothing. Example: a 60-pixel string with x 200
    * starts at 140.
    */
   public void drawRightAligned(String text, int x, int y, int rgb, int shadow, byte dummy) {
      try {
         if(null == text) {
            return;
         } else {
            // resetState must run before the draw, because the static style may still hold colours
            // or open tags left by an earlier string.
            this.resetState(rgb, shadow, -587137048);
            this.drawTaggedClipped(text, x - this.fonts.measureWidth(text, 941026227), y, (Sprite[])null, (int[])null, (BaseTable)null, 0, 0, -1909531961);
         }
      } catch (RuntimeException e) {
         // Any runtime failure is rethrown through ErrorWrapper.wrap with a fixed label for this
         // method; the other wrapped methods follow the same pattern.
         throw ErrorWrapper.wrap(e, "dt.n(" + ')');
      }
   }

   /**
    * Draws one line starting at x with no icons and no clip; y is the position the loop treats as
    * the line's base (underlines and icon bottoms land on it). Null text draws nothing.
    */
   public void drawString(String text, int x, int y, int rgb, int shadow, byte dummy) {
      try {
         if(text == null) {
            return;
         } else {
            this.resetState(rgb, shadow, -1730143037);
            // A null icon array is only touched if the text has an img= tag, and that lookup fails
            // inside the loop's own catch, so the tag is skipped without drawing anything.
            this.drawTaggedClipped(text, x, y, (Sprite[])null, (int[])null, (BaseTable)null, 0, 0, -1301263617);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dt.t(" + ')');
      }
   }

   /** drawTextBlock under PixelBuffer's name (the same sixteen arguments). */
   public int drawText(String text, int x, int y, int width, int height, int rgb, int shadow, int alignX, int alignY, int lineHeight, Sprite[] icons, int[] iconHeights, BaseTable clip, int clipX, int clipY, int dummy) {
      // Delegates with the same arguments; maxLines is not a parameter here, and drawTextBlock
      // passes 0, so every wrapped line is drawn.
      return this.drawTextBlock(text, x, y, width, height, rgb, shadow, alignX, alignY, lineHeight, icons, iconHeights, clip, clipX, clipY, dummy);
   }

   /** drawString under the name most callers use (an item's stack count at x 0, the console lines, the menu header). */
   public void drawText(String text, int x, int y, int rgb, int shadow, byte dummy) {
      // Same result as drawString: a single left-aligned line with no wrapping.
      this.drawString(text, x, y, rgb, shadow, dummy);
   }

   /**
    * Draws text centred on x with each glyph moved on both axes by sine waves of its position and
    * of phase. Stepping phase between frames makes the text wobble; null text draws nothing.
    */
   public void drawDoubleWaveMid(String text, int x, int y, int rgb, int shadow, int phase) {
      if(null == text) {
         return;
      } else {
         this.resetState(rgb, shadow, -359611453);
         int length = text.length();
         int[] offsetsX = new int[length];
         int[] offsetsY = new int[length];

         for(int index = 0; index < length; ++index) {
            // The horizontal wave advances one radian every 5 glyphs and every 5 phase steps, and
            // the int cast truncates toward zero. Example: glyph 5 at phase 0 gives sin(1)*5 =
            // 4.2, so an offset of 4. No offset can exceed 5 in size.
            offsetsX[index] = (int)(Math.sin((double)index / 5.0D + (double)phase / 5.0D) * 5.0D);
            // The vertical wave runs faster along the string (index / 3). Example: glyph 3 at
            // phase 0 gives sin(1)*5 = 4.2, so 4 pixels.
            offsetsY[index] = (int)(Math.sin((double)phase / 5.0D + (double)index / 3.0D) * 5.0D);
         }

         // Centring uses the plain measured width. The offsets move where each glyph is painted
         // but not the advance, so the wave sways around the centred position instead of widening
         // the line.
         this.drawTaggedText(text, x - this.fonts.measureWidth(text, 941026227) / 2, y, (Sprite[])null, (int[])null, offsetsX, offsetsY, 2128774628);
      }
   }

   /**
    * Wraps text into the box at (x, y) of size width by height, draws up to maxLines lines with
    * the chosen horizontal and vertical alignment, and returns how many lines it drew (0 for null
    * text). maxLines -1 derives the limit from the box height; 0 applies no limit.
    */
   public int drawParagraph(String text, int x, int y, int width, int height, int rgb, int shadow, int alignX, int alignY, int lineHeight, int maxLines, Sprite[] icons, int[] iconHeights, BaseTable clip, int clipX, int clipY, int dummy) {
      try {
         if(null == text) {
            return 0;
         } else {
            this.resetState(rgb, shadow, 1704679687);
            // A lineHeight of 0 stands for the font's own lineSpacing term.
            if(lineHeight == 0) {
               lineHeight = -167621951 * this.fonts.lineSpacing;
            }

            // a box too short for a second line is not wrapped
            int[] wrapWidths;
            // Example: lineHeight 15 and ascent plus descent 16 with height 28 give 28 < 31 and 28
            // < 30, so the text is not wrapped and stays one line.
            if(height < lineHeight + (this.fonts.ascent * -55898191 + this.fonts.descent * -46594681) && height < lineHeight + lineHeight) {
               wrapWidths = null;
            } else {
               wrapWidths = new int[]{width};
            }

            // countLines writes the lines into the shared static lines buffer and returns their
            // count; a null width array means no wrap width is applied. The loop below reads only
            // that buffer, so nothing may lay out another paragraph in between.
            int lineCount = this.fonts.countLines(text, wrapWidths, lines, icons, -1711164004);
            if(maxLines == -1) {
               // Example: height 50 and lineHeight 15 allow 3 lines. A box shorter than one line
               // (height 10) still gets 1 line, so something is always shown.
               maxLines = height / lineHeight;
               if(maxLines <= 0) {
                  maxLines = 1;
               }
            }

            if(maxLines > 0 && lineCount >= maxLines) {
               lines[maxLines - 1] = this.fonts.truncateWithEllipsis(lines[maxLines - 1], width, icons, (byte)1);
               lineCount = maxLines;
            }

            // Spread layout (alignY 3) shares the free space among lines, but a single line has
            // nothing to spread, so it is centred instead.
            if(alignY == 3 && lineCount == 1) {
               alignY = 1;
            }

            int lineY;
            // Baselines: 0 puts the first baseline one ascent below y; 1 centres the block; 2 puts
            // the last line's descent on the bottom edge; any other value spreads the lines.
            if(0 == alignY) {
               lineY = -55898191 * this.fonts.ascent + y;
            } else if(alignY == 1) {
               // Centre example: height 100, ascent 12, descent 4, lineHeight 15 and 3 lines give
               // (100 - 12 - 4 - 30) / 2 = 27, so the first baseline is y + 39 and the others are
               // y + 54 and y + 69.
               lineY = this.fonts.ascent * -55898191 + y + (height - this.fonts.ascent * -55898191 - this.fonts.descent * -46594681 - lineHeight * (lineCount - 1)) / 2;
            } else if(2 == alignY) {
               // Bottom example with the same numbers: 100 - 4 - 30 gives a first baseline at y +
               // 66, then y + 81 and y + 96, so the last descent ends exactly at y + 100.
               lineY = height + y - -46594681 * this.fonts.descent - (lineCount - 1) * lineHeight;
            } else {
               // Spread: the leftover height is split into lineCount + 1 equal gaps (above,
               // between and below the lines). Example: (100 - 12 - 4 - 30) / 4 = 13, so baselines
               // fall at y + 25, y + 53 and y + 81.
               int gap = (height - this.fonts.ascent * -55898191 - -46594681 * this.fonts.descent - lineHeight * (lineCount - 1)) / (1 + lineCount);
               // An overfull box would give a negative gap; clamping it to 0 just stacks the lines
               // from the top.
               if(gap < 0) {
                  gap = 0;
               }

               lineY = this.fonts.ascent * -55898191 + y + gap;
               // The line step grows by the gap, so the same gap that sits above the first line
               // also sits between every pair of lines.
               lineHeight += gap;
            }

            for(int line = 0; line < lineCount; ++line) {
               if(alignX == 0) {
                  this.drawTaggedClipped(lines[line], x, lineY, icons, iconHeights, clip, clipX, clipY, 266323237);
               } else if(1 == alignX) {
                  // Each line is centred on its own measured width. Example: width 200 and a
                  // 150-pixel line start at x + 25.
                  this.drawTaggedClipped(lines[line], x + (width - this.fonts.measureWidth(lines[line], 941026227)) / 2, lineY, icons, iconHeights, clip, clipX, clipY, -1949058167);
               } else if(2 == alignX) {
                  this.drawTaggedClipped(lines[line], width + x - this.fonts.measureWidth(lines[line], 941026227), lineY, icons, iconHeights, clip, clipX, clipY, 503640515);
               } else if(lineCount - 1 == line) {
                  this.drawTaggedClipped(lines[line], x, lineY, icons, iconHeights, clip, clipX, clipY, -853635808);
               } else {
                  // spaceCarryLine sets wordSpacing so that this line's spaces fill the box width.
                  // Clearing it right after the draw keeps the next line, and any later call, from
                  // inheriting the stretch.
                  this.spaceCarryLine(lines[line], width, (byte)64);
                  this.drawTaggedClipped(lines[line], x, lineY, icons, iconHeights, clip, clipX, clipY, 933210198);
                  wordSpacing = 0;
               }

               // lineY moves by the possibly widened lineHeight, which already holds the spread
               // gap in mode 3.
               lineY += lineHeight;
            }

            return lineCount;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dt.g(" + ')');
      }
   }

   /**
    * Same as drawParagraph with maxLines 0, so every wrapped line is drawn and none is replaced by
    * an ellipsis version.
    */
   public int drawTextBlock(String text, int x, int y, int width, int height, int rgb, int shadow, int alignX, int alignY, int lineHeight, Sprite[] icons, int[] iconHeights, BaseTable clip, int clipX, int clipY, int dummy) {
      try {
         return this.drawParagraph(text, x, y, width, height, rgb, shadow, alignX, alignY, lineHeight, 0, icons, iconHeights, clip, clipX, clipY, -2120012000);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dt.j(" + ')');
      }
   }

   /**
    * Counts the spaces outside <...> tags and sets wordSpacing to the missing width per space
    * times 256. Example: width 200, measured 180 and 3 spaces give (20 << 8) / 3 = 1706, about
    * 6.66 pixels per space. With no spaces wordSpacing is left unchanged; text wider than width
    * gives a negative value, which the draw loops ignore.
    */
   void computeWordSpacing(String text, int width) {
      int spaces = 0;
      int inTag = 0;

      for(int index = 0; index < text.length(); ++index) {
         char ch = text.charAt(index);
         // A '<' opens a tag region and a '>' closes it, so spaces inside a tag body do not count
         // toward the stretch.
         if(ch == 60) {
            inTag = 1;
         } else if(ch == 62) {
            inTag = 0;
         } else if(inTag == 0 && ch == 32) {
            ++spaces;
         }
      }

      if(spaces > 0) {
         wordSpacing = (width - this.fonts.measureWidth(text, 941026227) << 8) / spaces * 1850506027;
      }

   }

   /**
    * Draws text centred on x with a vertical-only sine wave; null text draws nothing.
    */
   public void drawWaveCenteredFull(String text, int x, int y, int rgb, int shadow, int phase, byte dummy) {
      try {
         if(text == null) {
            return;
         } else {
            this.resetState(rgb, shadow, 808326036);
            int length = text.length();
            int[] offsetsY = new int[length];

            for(int index = 0; index < length; ++index) {
               // The wave advances half a radian per glyph and a fifth of a radian per phase step.
               // Example: glyph 3 at phase 0 gives sin(1.5)*5 = 4.99, truncated to 4; offsets stay
               // within 5 pixels.
               offsetsY[index] = (int)(Math.sin((double)index / 2.0D + (double)phase / 5.0D) * 5.0D);
            }

            this.drawTaggedText(text, x - this.fonts.measureWidth(text, 941026227) / 2, y, (Sprite[])null, (int[])null, (int[])null, offsetsY, 2125098601);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dt.b(" + ')');
      }
   }

   /**
    * Performs the same static writes as resetState, without the error wrapping.
    */
   void resetStyle(int rgb, int shadow) {
      strikeColor = 1651859741;
      underlineColor = -11360215;
      color = (defaultColor = rgb * -1094515537) * -1914189939;
      wordSpacing = 0;
      spaceCarry = 0;
      if(shadow == -1) {
         shadow = 0;
      }

      shadowColor = (defaultShadow = 465440183 * shadow) * -1616624007;
   }

   /**
    * Paints one glyph code at (x, y) in the given colour. The loops call it first with shadow true
    * at (+1, +1) in the shadow colour, then with false for the main glyph.
    */
   abstract void drawGlyph(char glyph, int x, int y, int rgb, boolean shadow);

   /**
    * Draws one line in which a seeded Random picks a translucent alpha and pushes glyphs rightward
    * by growing one-pixel steps. It returns the total extra width added (0 for null text).
    */
   public int drawRandomText(String text, int x, int y, int rgb, int shadow, Random random, int seed, Sprite[] icons, int[] iconHeights, int dummy) {
      try {
         if(text == null) {
            return 0;
         } else {
            // Reseeding makes a given seed reproduce the same alpha and the same spacing on every
            // call, so the effect holds still between frames.
            random.setSeed((long)seed);
            // The low 5 bits of one draw give an alpha from 192 to 223.
            int alpha = 192 + (random.nextInt() & 31);
            // Both colours keep their low 24 bits and take the random alpha in their top byte. The
            // shadow therefore has non-zero alpha and its pass is drawn.
            this.resetState(alpha << 24 | rgb & 16777215, alpha << 24 | shadow & 16777215, -612393602);
            int length = text.length();
            int[] offsetsX = new int[length];
            int shift = 0;

            // Each glyph gets the current shift, and the shift grows by one when the low 2 bits of
            // a draw are 0 (1 time in 4). Example: draws with low bits 3, 0, 2, 0 give offsets 0,
            // 0, 1, 1 and a final shift of 2.
            for(int index = 0; index < length; ++index) {
               offsetsX[index] = shift;
               if((random.nextInt() & 3) == 0) {
                  ++shift;
               }
            }

            // The offsets never decrease, so glyphs drift right little by little and never overlap
            // more than the font's own spacing allows.
            this.drawTaggedText(text, x, y, icons, iconHeights, offsetsX, (int[])null, 2121355603);
            // The shift is the rightmost offset the text can reach; callers can add it to the
            // measured width.
            return shift;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dt.l(" + ')');
      }
   }

   /**
    * Same seeded jitter as drawRandomText, but positioned in the box (x, y, width, height) by
    * alignX and alignY. When bounds is given it receives the rectangle covered, and the method
    * returns the extra width.
    */
   public int drawRandomTextAligned(String text, int x, int y, int width, int height, int rgb, int shadow, int alignX, int alignY, Random random, int seed, int[] bounds, Sprite[] icons, int[] iconHeights, int dummy) {
      try {
         if(null == text) {
            return 0;
         } else {
            random.setSeed((long)seed);
            int alpha = 192 + (random.nextInt() & 31);
            // A shadow of -1 becomes 0 before any alpha is added; its zero top byte then makes the
            // loops skip the shadow pass.
            this.resetState(alpha << 24 | rgb & 16777215, -1 == shadow?0:alpha << 24 | shadow & 16777215, 122499130);
            int length = text.length();
            int[] offsetsX = new int[length];
            int shift = 0;

            for(int index = 0; index < length; ++index) {
               offsetsX[index] = shift;
               if((random.nextInt() & 3) == 0) {
                  ++shift;
               }
            }

            int drawX = x;
            // drawY starts as the baseline of a line whose ascent touches y; alignY 1 and 2 then
            // move it.
            int drawY = y + -55898191 * this.fonts.ascent;
            int textWidth = -1;
            if(alignY == 1) {
               // Centre example: height 40 with ascent 12 and descent 4 adds (40 - 16) / 2 = 12,
               // so the baseline sits at y + 24.
               drawY += (height - this.fonts.ascent * -55898191 - this.fonts.descent * -46594681) / 2;
            } else if(2 == alignY) {
               // Bottom alignment puts the descent on the lower edge: y + height - descent.
               drawY = y + height - -46594681 * this.fonts.descent;
            }

            if(1 == alignX) {
               // The jitter widens the line, so alignment uses the measured width plus the shift.
               // Example: width 100 with 80 + 2 = 82 starts at x + 9.
               textWidth = this.fonts.measureWidth(text, 941026227) + shift;
               drawX += (width - textWidth) / 2;
            } else if(alignX == 2) {
               textWidth = this.fonts.measureWidth(text, 941026227) + shift;
               drawX += width - textWidth;
            }

            this.drawTaggedText(text, drawX, drawY, icons, iconHeights, offsetsX, (int[])null, 2135788380);
            // bounds gets left, top (baseline minus ascent), width including jitter, and the
            // ascent-plus-descent height, in that order; the array needs at least 4 slots.
            if(bounds != null) {
               // Left alignment never measured the text, so the width is measured here only when
               // the caller wants bounds.
               if(-1 == textWidth) {
                  textWidth = this.fonts.measureWidth(text, 941026227) + shift;
               }

               bounds[0] = drawX;
               bounds[1] = drawY - this.fonts.ascent * -55898191;
               bounds[2] = textWidth;
               bounds[3] = this.fonts.ascent * -55898191 + -46594681 * this.fonts.descent;
            }

            return shift;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dt.m(" + ')');
      }
   }

   /**
    * Sets the default colour and shadow for this draw and turns off strike-through, underline and
    * justification. A shadow of -1 is stored as 0, whose zero top byte makes every loop skip the
    * shadow pass. The br tag calls this too, so it can run in the middle of a string.
    */
   void resetState(int rgb, int shadow, int dummy) {
      try {
         strikeColor = 1651859741;
         underlineColor = -11360215;
         color = (defaultColor = rgb * -1094515537) * -1914189939;
         wordSpacing = 0;
         spaceCarry = 0;
         if(shadow == -1) {
            shadow = 0;
         }

         shadowColor = (defaultShadow = 465440183 * shadow) * -1616624007;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dt.h(" + ')');
      }
   }

   abstract void drawGlyphShadow(char glyph, int x, int y, int rgb, boolean shadow);

   /**
    * Right-aligned line like drawRightAligned, without the error wrapping.
    */
   public void drawRightAlignedQuiet(String text, int x, int y, int rgb, int shadow) {
      if(null == text) {
         return;
      } else {
         this.resetState(rgb, shadow, -1478935123);
         this.drawTaggedClipped(text, x - this.fonts.measureWidth(text, 941026227), y, (Sprite[])null, (int[])null, (BaseTable)null, 0, 0, 1522993029);
      }
   }

   /**
    * Draws one line centred on x, using integer half of the measured width. Example: a 41-pixel
    * string at x 100 starts at 80.
    */
   public void drawCentered(String text, int x, int y, int rgb, int shadow, byte dummy) {
      try {
         if(null == text) {
            return;
         } else {
            this.resetState(rgb, shadow, -1099565465);
            this.drawTaggedClipped(text, x - this.fonts.measureWidth(text, 941026227) / 2, y, (Sprite[])null, (int[])null, (BaseTable)null, 0, 0, 1715005253);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dt.p(" + ')');
      }
   }

   /**
    * Walks text one character at a time, drawing glyphs with kerning, optional per-glyph offsets,
    * shadow, strike-through, underline and justification spacing, while handling <...> tags. The x
    * offsets and y offsets, when non-null, are indexed per drawn glyph or picture rather than per
    * character, and an array sized to the text length is enough because each glyph uses at least
    * one character.
    */
   void drawTaggedText(String text, int x, int y, Sprite[] icons, int[] iconHeights, int[] offsetsX, int[] offsetsY, int dummy) {
      try {
         // Glyphs are painted one lineSpacing term above y. Example: y 100 with a line spacing of
         // 15 paints at 85, and the shadow at 86.
         int baseY = y - this.fonts.lineSpacing * -167621951;
         int tagStart = -1;
         int previousChar = -1;
         int glyphIndex = 0;
         int length = text.length();

         for(int index = 0; index < length; ++index) {
            // CharHasher.encodeChar maps each text character and only its low 8 bits are kept, so
            // the tag checks, glyph painting, kerning and advances all see codes 0 to 255.
            char ch = (char)(CharHasher.encodeChar(text.charAt(index), -217505068) & 255);
            // A '<' only records where a tag starts; nothing is drawn until a '>' closes it. An
            // unclosed '<' therefore hides the rest of the string, and a second '<' moves the
            // start forward.
            if('<' == ch) {
               tagStart = index;
            } else {
               // A '>' with no open tag is not a tag end; it falls through and is drawn as a plain
               // character.
               if('>' == ch && tagStart != -1) {
                  String tag = text.substring(tagStart + 1, index);
                  tagStart = -1;
                  // Entity tags become one character that then goes through the normal glyph path
                  // below (kerning, shadow, bars): lt, gt, nbsp 160, shy 173, times 215, euro 128,
                  // copy 169, reg 174.
                  if(tag.equals("lt")) {
                     ch = 60;
                  } else if(tag.equals("gt")) {
                     ch = 62;
                  } else if(tag.equals("nbsp")) {
                     ch = 160;
                  } else if(tag.equals("shy")) {
                     ch = 173;
                  } else if(tag.equals("times")) {
                     ch = 215;
                  } else if(tag.equals("euro")) {
                     ch = 128;
                  } else if(tag.equals("copy")) {
                     ch = 169;
                  } else {
                     if(!tag.equals("reg")) {
                        // img=N draws picture N from icons at the pen position and advances x by
                        // its width; a bad number, a null or short icons array, or a missing
                        // height drops the tag silently through the catch below.
                        if(tag.startsWith("img=")) {
                           try {
                              int offsetX;
                              // The offsets are read and the glyph counter advanced before the id
                              // is parsed, so an img tag that fails still uses up one offset slot.
                              if(offsetsX != null) {
                                 offsetX = offsetsX[glyphIndex];
                              } else {
                                 offsetX = 0;
                              }

                              int offsetY;
                              if(null != offsetsY) {
                                 offsetY = offsetsY[glyphIndex];
                              } else {
                                 offsetY = 0;
                              }

                              ++glyphIndex;
                              int iconId = BaseChannel.parseInt(tag.substring(4), 717927929);
                              Sprite icon = icons[iconId];
                              int iconHeight;
                              if(iconHeights != null) {
                                 iconHeight = iconHeights[iconId];
                              } else {
                                 // Without an explicit heights array the picture's own height is
                                 // used for placement.
                                 iconHeight = icon.getHeight();
                              }

                              // The y works out to y - iconHeight + offsetY, so the picture's
                              // bottom edge rests on the line's base position. Example: a 12-pixel
                              // icon at y 100 is drawn from 88.
                              icon.draw(x + offsetX, offsetY + (-167621951 * this.fonts.lineSpacing + baseY - iconHeight), 1, -1, 1);
                              x += icons[iconId].getWidth();
                              // Resetting previousChar stops any kerning from being applied
                              // between the picture and the next glyph.
                              previousChar = -1;
                           } catch (Exception ex) {
                              ;
                           }
                           continue;
                        }

                        // sprite=A or sprite=A,F draws frame F (0 when there is no comma) of
                        // archive entry A, loaded through fonts.sprites. Example: "sprite=12,3"
                        // uses archive 12 and frame 3.
                        if(tag.startsWith("sprite=")) {
                           // Without a sprite source the tag is consumed and nothing is drawn, and
                           // unlike img no offset slot is used up.
                           if(null != this.fonts.sprites) {
                              try {
                                 int unusedFrame = -1;
                                 int frame = 0;
                                 // 44 is the comma code.
                                 int comma = tag.indexOf(44);
                                 int archiveId;
                                 if(-1 == comma) {
                                    archiveId = BaseChannel.parseInt(tag.substring(7), 717927929);
                                 } else {
                                    archiveId = BaseChannel.parseInt(tag.substring(7, comma), 717927929);
                                    frame = BaseChannel.parseInt(tag.substring(comma + 1), 717927929);
                                 }

                                 int offsetX;
                                 if(null != offsetsX) {
                                    offsetX = offsetsX[glyphIndex];
                                 } else {
                                    offsetX = 0;
                                 }

                                 int offsetY;
                                 if(null != offsetsY) {
                                    offsetY = offsetsY[glyphIndex];
                                 } else {
                                    offsetY = 0;
                                 }

                                 ++glyphIndex;
                                 // A null result (entry not available) still uses up the offset
                                 // slot taken above, but leaves x where it was.
                                 Sprite[] frames = this.fonts.sprites.load(this.surface, archiveId, 1275575765);
                                 if(frames != null) {
                                    // The height used for placement is capped at ascent plus
                                    // descent, so a tall frame rises no higher than a text line,
                                    // and its lower part goes below the base.
                                    int height = Math.min(frames[frame].getHeight(), -55898191 * this.fonts.ascent + this.fonts.descent * -46594681);
                                    // The frame's top is placed at y + 3 - height + offsetY, so
                                    // its bottom sits 3 pixels below the base position.
                                    frames[frame].draw(x + offsetX, baseY + 3 + this.fonts.lineSpacing * -167621951 - height + offsetY, 1, -1, 1);
                                    x += frames[frame].getWidth();
                                 }

                                 previousChar = -1;
                              } catch (Exception ex) {
                                 ;
                              }
                           }
                           continue;
                        }

                        // Every other tag changes the static style for the characters that follow;
                        // unknown tags leave it as it was.
                        this.applyTag(tag, -1907305508);
                        continue;
                     }

                     // reg is handled last: it reaches here only because every other branch above
                     // has continued.
                     ch = 174;
                  }
               }

               // False while inside an unfinished tag, which is how tag bodies are kept from being
               // drawn.
               if(tagStart == -1) {
                  if(previousChar != -1) {
                     // Kerning depends on the pair formed by the previous glyph and this one, and
                     // is added before this glyph is placed.
                     x += this.fonts.getKerning(previousChar, ch, (byte)1);
                  }

                  int offsetX;
                  if(null != offsetsX) {
                     offsetX = offsetsX[glyphIndex];
                  } else {
                     offsetX = 0;
                  }

                  int offsetY;
                  if(null != offsetsY) {
                     offsetY = offsetsY[glyphIndex];
                  } else {
                     offsetY = 0;
                  }

                  // Spaces use an offset slot too, so slot numbers follow every drawn character.
                  ++glyphIndex;
                  if(ch != 32) {
                     // The shadow is painted first so that the main glyph covers it, and only when
                     // its alpha byte is non-zero.
                     if((758200959 * shadowColor & -16777216) != 0) {
                        this.drawGlyph(ch, offsetX + (1 + x), baseY + 1 + offsetY, 758200959 * shadowColor, true);
                     }

                     this.drawGlyph(ch, x + offsetX, offsetY + baseY, 1692912715 * color, false);
                  } else if(1831234435 * wordSpacing > 0) {
                     spaceCarry += -1605311111 * wordSpacing;
                     x += spaceCarry * 2000471515 >> 8;
                     spaceCarry = (2000471515 * spaceCarry & 255) * -373051821;
                  }

                  // The advance comes from fonts.readByte for the character; the bars below use it
                  // as their width.
                  int advance = this.fonts.readByte(ch, (byte) -28);
                  if(strikeColor * -334915893 != -1) {
                     // The strike bar sits at baseY plus 0.7 of the line spacing, with the
                     // fraction cut off. Example: spacing 15 gives 10, so with y 100 the bar is
                     // drawn at 95.
                     this.surface.fillTile2(x, (int)((double)(-167621951 * this.fonts.lineSpacing) * 0.7D) + baseY, advance, strikeColor * -334915893, -1318242689);
                  }

                  if(-172192793 * underlineColor != -1) {
                     // The underline runs along the base position y itself. It is drawn after any
                     // justification shift, so the extra gap at a space is not underlined.
                     this.surface.fillTile2(x, this.fonts.lineSpacing * -167621951 + baseY, advance, underlineColor * -172192793, -1318242689);
                  }

                  // Offsets only affect where glyphs are painted; x moves by the plain advance, so
                  // offset text keeps its measured width.
                  x += advance;
                  previousChar = ch;
               }
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dt.k(" + ')');
      }
   }

   /**
    * Same wrapping, truncation and alignment as drawParagraph, returning the number of lines drawn
    * (0 for null text), but without the error wrapping.
    */
   public int drawWrappedParagraph(String text, int x, int y, int width, int height, int rgb, int shadow, int alignX, int alignY, int lineHeight, int maxLines, Sprite[] icons, int[] iconHeights, BaseTable clip, int clipX, int clipY) {
      if(null == text) {
         return 0;
      } else {
         this.resetState(rgb, shadow, 171986690);
         if(lineHeight == 0) {
            lineHeight = -167621951 * this.fonts.lineSpacing;
         }

         int[] wrapWidths;
         // The unwrapped case needs both tests to hold, which means the box has room for neither a
         // full line plus a glyph nor two lines.
         if(height < lineHeight + (this.fonts.ascent * -55898191 + this.fonts.descent * -46594681) && height < lineHeight + lineHeight) {
            wrapWidths = null;
         } else {
            wrapWidths = new int[]{width};
         }

         // The result lives in the static lines buffer, and the loop below reads it back line by
         // line.
         int lineCount = this.fonts.countLines(text, wrapWidths, lines, icons, -1711164004);
         if(maxLines == -1) {
            maxLines = height / lineHeight;
            if(maxLines <= 0) {
               maxLines = 1;
            }
         }

         // Here too only a positive maxLines caps the output, and 0 draws every wrapped line.
         if(maxLines > 0 && lineCount >= maxLines) {
            lines[maxLines - 1] = this.fonts.truncateWithEllipsis(lines[maxLines - 1], width, icons, (byte)1);
            lineCount = maxLines;
         }

         if(alignY == 3 && lineCount == 1) {
            alignY = 1;
         }

         int lineY;
         if(0 == alignY) {
            lineY = -55898191 * this.fonts.ascent + y;
         } else if(alignY == 1) {
            lineY = this.fonts.ascent * -55898191 + y + (height - this.fonts.ascent * -55898191 - this.fonts.descent * -46594681 - lineHeight * (lineCount - 1)) / 2;
         } else if(2 == alignY) {
            lineY = height + y - -46594681 * this.fonts.descent - (lineCount - 1) * lineHeight;
         } else {
            // The gap is shared by lineCount + 1 spaces: above the block, between the lines and
            // below it.
            int gap = (height - this.fonts.ascent * -55898191 - -46594681 * this.fonts.descent - lineHeight * (lineCount - 1)) / (1 + lineCount);
            if(gap < 0) {
               gap = 0;
            }

            lineY = this.fonts.ascent * -55898191 + y + gap;
            lineHeight += gap;
         }

         for(int line = 0; line < lineCount; ++line) {
            if(alignX == 0) {
               this.drawTaggedClipped(lines[line], x, lineY, icons, iconHeights, clip, clipX, clipY, -1031632966);
            } else if(1 == alignX) {
               this.drawTaggedClipped(lines[line], x + (width - this.fonts.measureWidth(lines[line], 941026227)) / 2, lineY, icons, iconHeights, clip, clipX, clipY, 318542186);
            } else if(2 == alignX) {
               this.drawTaggedClipped(lines[line], width + x - this.fonts.measureWidth(lines[line], 941026227), lineY, icons, iconHeights, clip, clipX, clipY, -1269026782);
            } else if(lineCount - 1 == line) {
               this.drawTaggedClipped(lines[line], x, lineY, icons, iconHeights, clip, clipX, clipY, 1973575994);
            } else {
               // The spacing set here applies only to this one line, because it is cleared right
               // after the draw.
               this.spaceCarryLine(lines[line], width, (byte) - 16);
               this.drawTaggedClipped(lines[line], x, lineY, icons, iconHeights, clip, clipX, clipY, -198822133);
               wordSpacing = 0;
            }

            lineY += lineHeight;
         }

         return lineCount;
      }
   }

   /**
    * Glyph painter with a clip region; drawTaggedClipped uses it instead of drawGlyph whenever a
    * clip is given, and passes clip, clipX and clipY through unchanged.
    */
   abstract void drawGlyphClipped(char glyph, int x, int y, int rgb, boolean shadow, BaseTable clip, int clipX, int clipY);

   /**
    * Tag walker without per-glyph offsets but with an optional clip, used by the right-aligned,
    * centred, plain and paragraph methods. It has the same tag and entity rules as drawTaggedText,
    * and pictures also follow the text's alpha.
    */
   void drawTaggedClipped(String text, int x, int y, Sprite[] icons, int[] iconHeights, BaseTable clip, int clipX, int clipY, int dummy) {
      try {
         // Glyphs are painted one lineSpacing term above y, as in drawTaggedText.
         int baseY = y - this.fonts.lineSpacing * -167621951;
         int tagStart = -1;
         int previousChar = -1;
         int length = text.length();

         for(int index = 0; index < length; ++index) {
            // Only the low 8 bits of the encoded character are kept, so every later test sees
            // codes 0 to 255.
            char ch = (char)(CharHasher.encodeChar(text.charAt(index), 914815619) & 255);
            if(ch == 60) {
               tagStart = index;
            } else {
               // A stray '>' with no open tag is drawn as a literal character.
               if(ch == 62 && -1 != tagStart) {
                  String tag = text.substring(1 + tagStart, index);
                  tagStart = -1;
                  // The entities and their codes match drawTaggedText's, including euro as 128.
                  if(tag.equals("lt")) {
                     ch = 60;
                  } else if(tag.equals("gt")) {
                     ch = 62;
                  } else if(tag.equals("nbsp")) {
                     ch = 160;
                  } else if(tag.equals("shy")) {
                     ch = 173;
                  } else if(tag.equals("times")) {
                     ch = 215;
                  } else if(tag.equals("euro")) {
                     ch = 128;
                  } else if(tag.equals("copy")) {
                     ch = 169;
                  } else {
                     if(!tag.equals("reg")) {
                        // img=N places icon N with its bottom on y and moves x by its width.
                        // Errors from a bad index, a null array or a non-numeric id are caught and
                        // the tag is dropped.
                        if(tag.startsWith("img=")) {
                           try {
                              int iconId = BaseChannel.parseInt(tag.substring(4), 717927929);
                              Sprite icon = icons[iconId];
                              int iconHeight;
                              if(null != iconHeights) {
                                 iconHeight = iconHeights[iconId];
                              } else {
                                 iconHeight = icon.getHeight();
                              }

                              // fully opaque text draws icons as they are, otherwise with the text's alpha
                              if((1692912715 * color & -16777216) == -16777216) {
                                 icon.draw(x, this.fonts.lineSpacing * -167621951 + baseY - iconHeight, 1, -1, 1);
                              } else {
                                 // The second draw mode is passed the text's alpha byte over white
                                 // low bits.
                                 icon.draw(x, baseY + -167621951 * this.fonts.lineSpacing - iconHeight, 0, 1692912715 * color & -16777216 | 16777215, 1);
                              }

                              x += icons[iconId].getWidth();
                              // The kerning chain is broken, so the glyph after a picture gets no
                              // pair adjustment.
                              previousChar = -1;
                           } catch (Exception ex) {
                              ;
                           }
                           continue;
                        }

                        // Sprite frames follow the same alpha rule as icons and are placed 2
                        // pixels lower than the capped height would put them; without a sprite
                        // source the tag draws nothing.
                        if(tag.startsWith("sprite=")) {
                           if(null != this.fonts.sprites) {
                              try {
                                 int unusedFrame = -1;
                                 int frame = 0;
                                 // The comma (code 44) separates the archive number from the frame
                                 // number; with no comma frame 0 is used.
                                 int comma = tag.indexOf(44);
                                 int archiveId;
                                 if(comma == -1) {
                                    archiveId = BaseChannel.parseInt(tag.substring(7), 717927929);
                                 } else {
                                    archiveId = BaseChannel.parseInt(tag.substring(7, comma), 717927929);
                                    frame = BaseChannel.parseInt(tag.substring(comma + 1), 717927929);
                                 }

                                 Sprite[] frames = this.fonts.sprites.load(this.surface, archiveId, 1519029737);
                                 if(null != frames) {
                                    // Capping at ascent plus descent keeps tall frames from
                                    // reaching above the line.
                                    int height = Math.min(frames[frame].getHeight(), -55898191 * this.fonts.ascent + this.fonts.descent * -46594681);
                                    if(-16777216 == (1692912715 * color & -16777216)) {
                                       frames[frame].draw(x, this.fonts.lineSpacing * -167621951 + (baseY + 2) - height, 1, -1, 1);
                                    } else {
                                       frames[frame].draw(x, this.fonts.lineSpacing * -167621951 + (2 + baseY) - height, 0, color * 1692912715 & -16777216 | 16777215, 1);
                                    }

                                    // x only moves when the frames were loaded, so a missing entry
                                    // takes up no width.
                                    x += frames[frame].getWidth();
                                 }

                                 previousChar = -1;
                              } catch (Exception ex) {
                                 ;
                              }
                           }
                           continue;
                        }

                        // Style tags go to applyTag, so a colour change affects every later glyph,
                        // pictures' alpha included.
                        this.applyTag(tag, -1641677664);
                        continue;
                     }

                     ch = 174;
                  }
               }

               // Characters inside an open tag are skipped here.
               if(tagStart == -1) {
                  if(previousChar != -1) {
                     x += this.fonts.getKerning(previousChar, ch, (byte)1);
                  }

                  if(' ' != ch) {
                     // A null clip uses the plain painter, otherwise the clipped one. In both
                     // cases the shadow is painted at (+1, +1) first, only when its alpha byte is
                     // non-zero.
                     if(null == clip) {
                        if(0 != (shadowColor * 758200959 & -16777216)) {
                           this.drawGlyph(ch, 1 + x, 1 + baseY, shadowColor * 758200959, true);
                        }

                        this.drawGlyph(ch, x, baseY, 1692912715 * color, false);
                     } else {
                        if((758200959 * shadowColor & -16777216) != 0) {
                           this.drawGlyphClipped(ch, x + 1, baseY + 1, 758200959 * shadowColor, true, clip, clipX, clipY);
                        }

                        this.drawGlyphClipped(ch, x, baseY, 1692912715 * color, false, clip, clipX, clipY);
                     }
                  } else if(wordSpacing * 1831234435 > 0) {
                     spaceCarry += -1605311111 * wordSpacing;
                     x += 2000471515 * spaceCarry >> 8;
                     spaceCarry = (2000471515 * spaceCarry & 255) * -373051821;
                  }

                  // The advance for this character sets both the bar width and the step to the
                  // next glyph.
                  int advance = this.fonts.readByte(ch, (byte) -88);
                  if(-1 != -334915893 * strikeColor) {
                     // Strike bar at 0.7 of the line spacing below baseY, with the fraction cut
                     // off.
                     this.surface.fillTile2(x, baseY + (int)((double)(this.fonts.lineSpacing * -167621951) * 0.7D), advance, strikeColor * -334915893, -1318242689);
                  }

                  if(-1 != -172192793 * underlineColor) {
                     // Unlike drawTaggedText, the underline here is one pixel below the base
                     // position.
                     this.surface.fillTile2(x, 1 + (baseY + -167621951 * this.fonts.lineSpacing), advance, -172192793 * underlineColor, -1318242689);
                  }

                  x += advance;
                  previousChar = ch;
               }
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dt.s(" + ')');
      }
   }

   /**
    * Same walk as drawTaggedClipped without the error wrapping; the only other difference is the
    * euro entity.
    */
   void drawTaggedClippedDirect(String text, int x, int y, Sprite[] icons, int[] iconHeights, BaseTable clip, int clipX, int clipY) {
      int baseY = y - this.fonts.lineSpacing * -167621951;
      int tagStart = -1;
      int previousChar = -1;
      int length = text.length();

      for(int index = 0; index < length; ++index) {
         // The tag tests and '<' and '>' checks run on the low 8 bits of the encoded character.
         char ch = (char)(CharHasher.encodeChar(text.charAt(index), 578568338) & 255);
         if(ch == 60) {
            tagStart = index;
         } else {
            if(ch == 62 && -1 != tagStart) {
               String tag = text.substring(1 + tagStart, index);
               tagStart = -1;
               if(tag.equals("lt")) {
                  ch = 60;
               } else if(tag.equals("gt")) {
                  ch = 62;
               } else if(tag.equals("nbsp")) {
                  ch = 160;
               } else if(tag.equals("shy")) {
                  ch = 173;
               } else if(tag.equals("times")) {
                  ch = 215;
               } else if(tag.equals("euro")) {
                  // Here euro becomes 8364, so a character code above 255 reaches kerning, the
                  // glyph painters and readByte, unlike the 0–255 codes the encoded characters
                  // produce.
                  ch = 8364;
               } else if(tag.equals("copy")) {
                  ch = 169;
               } else {
                  if(!tag.equals("reg")) {
                     // Icons draw as they are when the text is fully opaque, and with the text's
                     // alpha otherwise; failures are caught and the tag is dropped.
                     if(tag.startsWith("img=")) {
                        try {
                           int iconId = BaseChannel.parseInt(tag.substring(4), 717927929);
                           Sprite icon = icons[iconId];
                           int iconHeight;
                           if(null != iconHeights) {
                              iconHeight = iconHeights[iconId];
                           } else {
                              iconHeight = icon.getHeight();
                           }

                           if((1692912715 * color & -16777216) == -16777216) {
                              icon.draw(x, this.fonts.lineSpacing * -167621951 + baseY - iconHeight, 1, -1, 1);
                           } else {
                              icon.draw(x, baseY + -167621951 * this.fonts.lineSpacing - iconHeight, 0, 1692912715 * color & -16777216 | 16777215, 1);
                           }

                           x += icons[iconId].getWidth();
                           previousChar = -1;
                        } catch (Exception ex) {
                           ;
                        }
                        continue;
                     }

                     // Sprite frames are placed with the capped height, 2 pixels below the base,
                     // and tinted by alpha like icons.
                     if(tag.startsWith("sprite=")) {
                        if(null != this.fonts.sprites) {
                           try {
                              int unusedFrame = -1;
                              int frame = 0;
                              int comma = tag.indexOf(44);
                              int archiveId;
                              if(comma == -1) {
                                 archiveId = BaseChannel.parseInt(tag.substring(7), 717927929);
                              } else {
                                 archiveId = BaseChannel.parseInt(tag.substring(7, comma), 717927929);
                                 frame = BaseChannel.parseInt(tag.substring(comma + 1), 717927929);
                              }

                              Sprite[] frames = this.fonts.sprites.load(this.surface, archiveId, 1152403965);
                              if(null != frames) {
                                 int height = Math.min(frames[frame].getHeight(), -55898191 * this.fonts.ascent + this.fonts.descent * -46594681);
                                 if(-16777216 == (1692912715 * color & -16777216)) {
                                    frames[frame].draw(x, this.fonts.lineSpacing * -167621951 + (baseY + 2) - height, 1, -1, 1);
                                 } else {
                                    frames[frame].draw(x, this.fonts.lineSpacing * -167621951 + (2 + baseY) - height, 0, color * 1692912715 & -16777216 | 16777215, 1);
                                 }

                                 x += frames[frame].getWidth();
                              }

                              previousChar = -1;
                           } catch (Exception ex) {
                              ;
                           }
                        }
                        continue;
                     }

                     this.applyTag(tag, -1820809668);
                     continue;
                  }

                  ch = 174;
               }
            }

            // Only characters outside a tag body get kerning, painting and bars.
            if(tagStart == -1) {
               if(previousChar != -1) {
                  x += this.fonts.getKerning(previousChar, ch, (byte)1);
               }

               if(' ' != ch) {
                  if(null == clip) {
                     if(0 != (shadowColor * 758200959 & -16777216)) {
                        this.drawGlyph(ch, 1 + x, 1 + baseY, shadowColor * 758200959, true);
                     }

                     this.drawGlyph(ch, x, baseY, 1692912715 * color, false);
                  } else {
                     if((758200959 * shadowColor & -16777216) != 0) {
                        this.drawGlyphClipped(ch, x + 1, baseY + 1, 758200959 * shadowColor, true, clip, clipX, clipY);
                     }

                     this.drawGlyphClipped(ch, x, baseY, 1692912715 * color, false, clip, clipX, clipY);
                  }
               } else if(wordSpacing * 1831234435 > 0) {
                  spaceCarry += -1605311111 * wordSpacing;
                  x += 2000471515 * spaceCarry >> 8;
                  spaceCarry = (2000471515 * spaceCarry & 255) * -373051821;
               }

               // The glyph's advance sizes both bars and moves the pen.
               int advance = this.fonts.readByte(ch, (byte) -72);
               if(-1 != -334915893 * strikeColor) {
                  this.surface.fillTile2(x, baseY + (int)((double)(this.fonts.lineSpacing * -167621951) * 0.7D), advance, strikeColor * -334915893, -1318242689);
               }

               if(-1 != -172192793 * underlineColor) {
                  this.surface.fillTile2(x, 1 + (baseY + -167621951 * this.fonts.lineSpacing), advance, -172192793 * underlineColor, -1318242689);
               }

               x += advance;
               previousChar = ch;
            }
         }
      }

   }

   abstract void drawGlyphOutline(char glyph, int x, int y, int rgb, boolean shadow);

   abstract void drawGlyphPlain(char glyph, int x, int y, int rgb, boolean shadow);

   abstract void drawGlyphClippedOutline(char glyph, int x, int y, int rgb, boolean shadow, BaseTable clip, int clipX, int clipY);

   abstract void drawGlyphClippedShadow(char glyph, int x, int y, int rgb, boolean shadow, BaseTable clip, int clipX, int clipY);

   abstract void drawGlyphClippedPlain(char glyph, int x, int y, int rgb, boolean shadow, BaseTable clip, int clipX, int clipY);

   abstract void drawGlyphClippedAlt(char glyph, int x, int y, int rgb, boolean shadow, BaseTable clip, int clipX, int clipY);

   /**
    * Applies one style tag to the static state. col=/colour keep the current alpha and replace or
    * restore the low 24 bits; argb= replaces all 32 bits; str, u and shad turn strike, underline
    * and shadow on (with a value or a default) or off; br resets to the defaults. Any exception,
    * such as a bad number, is swallowed and leaves the state as it was before the failing write.
    */
   void applyTag(String tag, int dummy) {
      try {
         try {
            // col= keeps the current top byte and takes only the low 24 bits of the value
            // NumberParser.findCharIndex gives for the text after "col=" with argument 16.
            // Example: with colour 0xFF000000 and col=00ff00, only the low 24 bits change.
            if(tag.startsWith("col=")) {
               color = (1692912715 * color & -16777216 | NumberParser.findCharIndex(tag.substring(4), 16, -180074388) & 16777215) * 1190567267;
            } else if(tag.equals("/col")) {
               // /col brings back the default's low 24 bits while keeping whatever alpha is
               // current.
               color = 1190567267 * (1692912715 * color & -16777216 | defaultColor * 1780929103 & 16777215);
            }

            // This is a separate if chain, so a col= tag also runs through it; it matches none of
            // these branches and changes nothing more.
            if(tag.startsWith("argb=")) {
               // argb= replaces the whole colour, alpha included.
               color = NumberParser.findCharIndex(tag.substring(5), 16, 1240072061) * 1190567267;
            } else if(tag.equals("/argb")) {
               // /argb restores the full default colour, alpha included.
               color = -1914189939 * defaultColor;
            } else if(tag.startsWith("str=")) {
               // str= takes the current text alpha plus the given value for the strike bar.
               strikeColor = (color * 1692912715 & -16777216 | NumberParser.findCharIndex(tag.substring(4), 16, 1063299499)) * -1651859741;
            } else if(tag.equals("str")) {
               // A bare str uses the current alpha with 0x800000 as its low bits.
               strikeColor = (1692912715 * color & -16777216 | 8388608) * -1651859741;
            } else if(tag.equals("/str")) {
               // /str writes the same constant as resetState, which turns the bar off.
               strikeColor = 1651859741;
            } else if(tag.startsWith("u=")) {
               // u= works like str=: the current alpha plus the given value.
               underlineColor = (1692912715 * color & -16777216 | NumberParser.findCharIndex(tag.substring(2), 16, 655969257)) * 11360215;
            } else if(tag.equals("u")) {
               // A bare u keeps only the current alpha, so the low 24 bits are zero.
               underlineColor = (1692912715 * color & -16777216) * 11360215;
            } else if(tag.equals("/u")) {
               // /u writes the reset constant and the underline stops.
               underlineColor = -11360215;
            } else if(tag.equalsIgnoreCase("shad=-1")) {
               shadowColor = 0;
            } else if(tag.startsWith("shad=")) {
               shadowColor = (color * 1692912715 & -16777216 | NumberParser.findCharIndex(tag.substring(5), 16, 665985671)) * -2033154689;
            } else if(tag.equals("shad")) {
               // A bare shad keeps only the current alpha byte, so the low 24 bits are zero.
               shadowColor = -2033154689 * (1692912715 * color & -16777216);
            } else if(tag.equals("/shad")) {
               // /shad restores the shadow given to the last resetState.
               shadowColor = -1616624007 * defaultShadow;
            } else if(tag.equals("br")) {
               // br runs resetState with the stored defaults, which also clears strike, underline,
               // wordSpacing and spaceCarry, so it ends justification for the rest of a justified
               // line.
               this.resetState(defaultColor * 1780929103, 748642311 * defaultShadow, 1484034841);
            }
         } catch (Exception ex) {
            ;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dt.a(" + ')');
      }
   }

   /**
    * Same as drawParagraph with maxLines 0, so every wrapped line is drawn; the alignment comes
    * from the arguments.
    */
   public int drawParagraphWide(String text, int x, int y, int width, int height, int rgb, int shadow, int alignX, int alignY, int lineHeight, Sprite[] icons, int[] iconHeights, BaseTable clip, int clipX, int clipY) {
      return this.drawParagraph(text, x, y, width, height, rgb, shadow, alignX, alignY, lineHeight, 0, icons, iconHeights, clip, clipX, clipY, -2090431576);
   }

   /**
    * Performs the same static writes as resetState, without the error wrapping.
    */
   void restoreStyle(int rgb, int shadow) {
      strikeColor = 1651859741;
      underlineColor = -11360215;
      color = (defaultColor = rgb * -1094515537) * -1914189939;
      wordSpacing = 0;
      spaceCarry = 0;
      if(shadow == -1) {
         shadow = 0;
      }

      shadowColor = (defaultShadow = 465440183 * shadow) * -1616624007;
   }

   /**
    * Keeps the renderer and the font helper. The style state is static, so creating an instance
    * neither sets nor clears it.
    */
   RichText(Renderer surface, GameState fonts) {
      try {
         this.surface = surface;
         this.fonts = fonts;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dt.<init>(" + ')');
      }
   }

   /**
    * Right-aligned line: the start is x minus the measured width; null text draws nothing.
    */
   public void drawRightAlignedShort(String text, int x, int y, int rgb, int shadow) {
      if(null == text) {
         return;
      } else {
         this.resetState(rgb, shadow, 2018858158);
         this.drawTaggedClipped(text, x - this.fonts.measureWidth(text, 941026227), y, (Sprite[])null, (int[])null, (BaseTable)null, 0, 0, -1349153702);
      }
   }

   /**
    * Right-aligned line like drawRightAligned, without the error wrapping.
    */
   public void drawRightAlignedPlain(String text, int x, int y, int rgb, int shadow) {
      if(null == text) {
         return;
      } else {
         this.resetState(rgb, shadow, 196492087);
         this.drawTaggedClipped(text, x - this.fonts.measureWidth(text, 941026227), y, (Sprite[])null, (int[])null, (BaseTable)null, 0, 0, -874817528);
      }
   }

   /**
    * Passes its alignment arguments through to drawParagraph with maxLines 0; the horizontal mode
    * is the caller's alignX, not a fixed centring.
    */
   public int drawParagraphCentered(String text, int x, int y, int width, int height, int rgb, int shadow, int alignX, int alignY, int lineHeight, Sprite[] icons, int[] iconHeights, BaseTable clip, int clipX, int clipY) {
      return this.drawParagraph(text, x, y, width, height, rgb, shadow, alignX, alignY, lineHeight, 0, icons, iconHeights, clip, clipX, clipY, -2043858020);
   }

   /**
    * Draws text centred on x with a vertical sine wave whose height shrinks as fade grows,
    * reaching a flat line once fade is 56 or more. Null text draws nothing.
    */
   public void drawStringOutlineRed(String text, int x, int y, int rgb, int shadow, int phase, int fade, byte dummy) {
      try {
         if(null == text) {
            return;
         } else {
            this.resetState(rgb, shadow, 2086275394);
            // Example: fade 16 gives an amplitude of 7 - 2 = 5, and fade 56 gives 0.
            double amplitude = 7.0D - (double)fade / 8.0D;
            if(amplitude < 0.0D) {
               amplitude = 0.0D;
            }

            int length = text.length();
            int[] offsetsY = new int[length];

            for(int index = 0; index < length; ++index) {
               // Phase is used unscaled and the wave steps 1/1.5 radian per glyph, so it moves
               // faster than the other wave effects.
               offsetsY[index] = (int)(Math.sin((double)index / 1.5D + (double)phase / 1.0D) * amplitude);
            }

            // Centring uses the unshifted width, so the wave bobs around the centred line.
            this.drawTaggedText(text, x - this.fonts.measureWidth(text, 941026227) / 2, y, (Sprite[])null, (int[])null, (int[])null, offsetsY, 2146350233);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dt.d(" + ')');
      }
   }

   /**
    * Same space count and spacing formula as computeWordSpacing, with the error wrapping; the
    * paragraph methods call this one before each justified line.
    */
   void spaceCarryLine(String text, int width, byte dummy) {
      try {
         int spaces = 0;
         int inTag = 0;

         // Text inside <...> is skipped, so tag bodies and img/sprite tags add no stretch points.
         for(int index = 0; index < text.length(); ++index) {
            char ch = text.charAt(index);
            if(ch == 60) {
               inTag = 1;
            } else if(ch == 62) {
               inTag = 0;
            } else if(inTag == 0 && ch == 32) {
               ++spaces;
            }
         }

         if(spaces > 0) {
            // Only set when there is at least one space; a line with no spaces keeps whatever
            // wordSpacing held, which the paragraph methods set to 0 after each justified line.
            wordSpacing = (width - this.fonts.measureWidth(text, 941026227) << 8) / spaces * 1850506027;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dt.c(" + ')');
      }
   }

   /**
    * Despite the name, this lays out a wrapped paragraph exactly like drawWrappedParagraph, with
    * no wave, and returns the number of lines drawn.
    */
   public int drawDoubleWaveAt(String text, int x, int y, int width, int height, int rgb, int shadow, int alignX, int alignY, int lineHeight, int maxLines, Sprite[] icons, int[] iconHeights, BaseTable clip, int clipX, int clipY) {
      if(null == text) {
         return 0;
      } else {
         this.resetState(rgb, shadow, -1069417224);
         if(lineHeight == 0) {
            lineHeight = -167621951 * this.fonts.lineSpacing;
         }

         int[] wrapWidths;
         if(height < lineHeight + (this.fonts.ascent * -55898191 + this.fonts.descent * -46594681) && height < lineHeight + lineHeight) {
            wrapWidths = null;
         } else {
            wrapWidths = new int[]{width};
         }

         // The wrapped lines go into the shared lines buffer, overwriting what the previous layout
         // left there.
         int lineCount = this.fonts.countLines(text, wrapWidths, lines, icons, -1711164004);
         if(maxLines == -1) {
            maxLines = height / lineHeight;
            if(maxLines <= 0) {
               maxLines = 1;
            }
         }

         // A positive maxLines caps the count and the last kept line goes through
         // truncateWithEllipsis.
         if(maxLines > 0 && lineCount >= maxLines) {
            lines[maxLines - 1] = this.fonts.truncateWithEllipsis(lines[maxLines - 1], width, icons, (byte)1);
            lineCount = maxLines;
         }

         if(alignY == 3 && lineCount == 1) {
            alignY = 1;
         }

         // Baseline selection follows drawParagraph: 0 top, 1 centre, 2 bottom, any other value
         // spread.
         int lineY;
         if(0 == alignY) {
            lineY = -55898191 * this.fonts.ascent + y;
         } else if(alignY == 1) {
            lineY = this.fonts.ascent * -55898191 + y + (height - this.fonts.ascent * -55898191 - this.fonts.descent * -46594681 - lineHeight * (lineCount - 1)) / 2;
         } else if(2 == alignY) {
            lineY = height + y - -46594681 * this.fonts.descent - (lineCount - 1) * lineHeight;
         } else {
            int gap = (height - this.fonts.ascent * -55898191 - -46594681 * this.fonts.descent - lineHeight * (lineCount - 1)) / (1 + lineCount);
            if(gap < 0) {
               gap = 0;
            }

            lineY = this.fonts.ascent * -55898191 + y + gap;
            lineHeight += gap;
         }

         for(int line = 0; line < lineCount; ++line) {
            if(alignX == 0) {
               this.drawTaggedClipped(lines[line], x, lineY, icons, iconHeights, clip, clipX, clipY, 282420935);
            } else if(1 == alignX) {
               this.drawTaggedClipped(lines[line], x + (width - this.fonts.measureWidth(lines[line], 941026227)) / 2, lineY, icons, iconHeights, clip, clipX, clipY, 1630076954);
            } else if(2 == alignX) {
               this.drawTaggedClipped(lines[line], width + x - this.fonts.measureWidth(lines[line], 941026227), lineY, icons, iconHeights, clip, clipX, clipY, 1612770862);
            } else if(lineCount - 1 == line) {
               this.drawTaggedClipped(lines[line], x, lineY, icons, iconHeights, clip, clipX, clipY, 2070280877);
            } else {
               // The line is stretched to width by the stored space width, and wordSpacing is
               // cleared after the draw.
               this.spaceCarryLine(lines[line], width, (byte)52);
               this.drawTaggedClipped(lines[line], x, lineY, icons, iconHeights, clip, clipX, clipY, 2127252593);
               wordSpacing = 0;
            }

            lineY += lineHeight;
         }

         return lineCount;
      }
   }

   /**
    * Vertical sine wave centred on x, the same as drawWaveCenteredFull without the error wrapping.
    */
   public void drawWaveCenteredShort(String text, int x, int y, int rgb, int shadow, int phase) {
      if(text == null) {
         return;
      } else {
         this.resetState(rgb, shadow, -786444300);
         int length = text.length();
         int[] offsetsY = new int[length];

         for(int index = 0; index < length; ++index) {
            // Example: glyph 2 at phase 5 gives sin(1 + 1)*5 = 4.5, truncated to 4.
            offsetsY[index] = (int)(Math.sin((double)index / 2.0D + (double)phase / 5.0D) * 5.0D);
         }

         this.drawTaggedText(text, x - this.fonts.measureWidth(text, 941026227) / 2, y, (Sprite[])null, (int[])null, (int[])null, offsetsY, 2147398943);
      }
   }

   /**
    * Another copy of the centred vertical wave; its offsets and position match
    * drawWaveCenteredShort's.
    */
   public void drawWaveCenteredDefault(String text, int x, int y, int rgb, int shadow, int phase) {
      if(text == null) {
         return;
      } else {
         this.resetState(rgb, shadow, 34210485);
         int length = text.length();
         int[] offsetsY = new int[length];

         for(int index = 0; index < length; ++index) {
            // Offsets stay within 5 pixels either way; the int cast truncates toward zero.
            offsetsY[index] = (int)(Math.sin((double)index / 2.0D + (double)phase / 5.0D) * 5.0D);
         }

         this.drawTaggedText(text, x - this.fonts.measureWidth(text, 941026227) / 2, y, (Sprite[])null, (int[])null, (int[])null, offsetsY, 2122829870);
      }
   }

   /**
    * Two-axis wave centred on x, the same as drawDoubleWaveMid.
    */
   public void drawDoubleWaveMidCopy(String text, int x, int y, int rgb, int shadow, int phase) {
      if(null == text) {
         return;
      } else {
         this.resetState(rgb, shadow, 467200553);
         int length = text.length();
         int[] offsetsX = new int[length];
         int[] offsetsY = new int[length];

         for(int index = 0; index < length; ++index) {
            // Both offsets share phase / 5 but step at different rates along the string (index / 5
            // across, index / 3 down), so the glyphs trace an uneven loop.
            offsetsX[index] = (int)(Math.sin((double)index / 5.0D + (double)phase / 5.0D) * 5.0D);
            offsetsY[index] = (int)(Math.sin((double)phase / 5.0D + (double)index / 3.0D) * 5.0D);
         }

         this.drawTaggedText(text, x - this.fonts.measureWidth(text, 941026227) / 2, y, (Sprite[])null, (int[])null, offsetsX, offsetsY, 2125143292);
      }
   }

   /**
    * Left-aligned single line at x, the same as drawString without the error wrapping.
    */
   public void drawStringNoOffset(String text, int x, int y, int rgb, int shadow) {
      if(text == null) {
         return;
      } else {
         this.resetState(rgb, shadow, 90043614);
         this.drawTaggedClipped(text, x, y, (Sprite[])null, (int[])null, (BaseTable)null, 0, 0, -1632438487);
      }
   }

   /**
    * Right-aligned single line, the same arithmetic as drawRightAligned without the error
    * wrapping.
    */
   public void drawRightAlignedSafe(String text, int x, int y, int rgb, int shadow) {
      if(null == text) {
         return;
      } else {
         this.resetState(rgb, shadow, -111520768);
         this.drawTaggedClipped(text, x - this.fonts.measureWidth(text, 941026227), y, (Sprite[])null, (int[])null, (BaseTable)null, 0, 0, -846897636);
      }
   }

   /**
    * Two-axis wave centred on x, the same offsets as drawDoubleWaveMid.
    */
   public void drawDoubleWaveCentered(String text, int x, int y, int rgb, int shadow, int phase) {
      if(null == text) {
         return;
      } else {
         this.resetState(rgb, shadow, 1328419149);
         int length = text.length();
         int[] offsetsX = new int[length];
         int[] offsetsY = new int[length];

         for(int index = 0; index < length; ++index) {
            offsetsX[index] = (int)(Math.sin((double)index / 5.0D + (double)phase / 5.0D) * 5.0D);
            offsetsY[index] = (int)(Math.sin((double)phase / 5.0D + (double)index / 3.0D) * 5.0D);
         }

         this.drawTaggedText(text, x - this.fonts.measureWidth(text, 941026227) / 2, y, (Sprite[])null, (int[])null, offsetsX, offsetsY, 2144208344);
      }
   }

   /**
    * Vertical wave that fades out with fade, the same as drawStringOutlineRed without the error
    * wrapping.
    */
   public void drawAmplitudeWaveFirst(String text, int x, int y, int rgb, int shadow, int phase, int fade) {
      if(null == text) {
         return;
      } else {
         this.resetState(rgb, shadow, 1046819120);
         // The amplitude drops by 1 pixel for every 8 steps of fade and is clamped at 0.
         double amplitude = 7.0D - (double)fade / 8.0D;
         if(amplitude < 0.0D) {
            amplitude = 0.0D;
         }

         int length = text.length();
         int[] offsetsY = new int[length];

         for(int index = 0; index < length; ++index) {
            // Example: glyph 3 at phase 0 with amplitude 7 gives sin(2)*7 = 6.4, so 6.
            offsetsY[index] = (int)(Math.sin((double)index / 1.5D + (double)phase / 1.0D) * amplitude);
         }

         this.drawTaggedText(text, x - this.fonts.measureWidth(text, 941026227) / 2, y, (Sprite[])null, (int[])null, (int[])null, offsetsY, 2132879739);
      }
   }

   /**
    * A further copy of the fading vertical wave, with the same amplitude rule and centring.
    */
   public void drawAmplitudeWaveSecond(String text, int x, int y, int rgb, int shadow, int phase, int fade) {
      if(null == text) {
         return;
      } else {
         this.resetState(rgb, shadow, 596149689);
         double amplitude = 7.0D - (double)fade / 8.0D;
         if(amplitude < 0.0D) {
            amplitude = 0.0D;
         }

         int length = text.length();
         int[] offsetsY = new int[length];

         for(int index = 0; index < length; ++index) {
            offsetsY[index] = (int)(Math.sin((double)index / 1.5D + (double)phase / 1.0D) * amplitude);
         }

         this.drawTaggedText(text, x - this.fonts.measureWidth(text, 941026227) / 2, y, (Sprite[])null, (int[])null, (int[])null, offsetsY, 2122945793);
      }
   }

   /**
    * Seeded jitter line like drawRandomText, without the error wrapping; it returns the total
    * extra width.
    */
   public int drawRandomTextLine(String text, int x, int y, int rgb, int shadow, Random random, int seed, Sprite[] icons, int[] iconHeights) {
      if(text == null) {
         return 0;
      } else {
         random.setSeed((long)seed);
         // 192 plus the low 5 bits of the first draw: an alpha between 192 and 223.
         int alpha = 192 + (random.nextInt() & 31);
         this.resetState(alpha << 24 | rgb & 16777215, alpha << 24 | shadow & 16777215, 836906236);
         int length = text.length();
         int[] offsetsX = new int[length];
         int shift = 0;

         for(int index = 0; index < length; ++index) {
            offsetsX[index] = shift;
            if((random.nextInt() & 3) == 0) {
               ++shift;
            }
         }

         // The x offsets go to drawTaggedText with no y offsets, so only horizontal spacing
         // changes.
         this.drawTaggedText(text, x, y, icons, iconHeights, offsetsX, (int[])null, 2144747660);
         return shift;
      }
   }

   /**
    * Another copy of the seeded jitter line; the same seed draws the same result as
    * drawRandomTextLine.
    */
   public int drawRandomTextLineAlt(String text, int x, int y, int rgb, int shadow, Random random, int seed, Sprite[] icons, int[] iconHeights) {
      if(text == null) {
         return 0;
      } else {
         random.setSeed((long)seed);
         int alpha = 192 + (random.nextInt() & 31);
         this.resetState(alpha << 24 | rgb & 16777215, alpha << 24 | shadow & 16777215, 448526565);
         int length = text.length();
         int[] offsetsX = new int[length];
         int shift = 0;

         for(int index = 0; index < length; ++index) {
            offsetsX[index] = shift;
            if((random.nextInt() & 3) == 0) {
               ++shift;
            }
         }

         this.drawTaggedText(text, x, y, icons, iconHeights, offsetsX, (int[])null, 2126015293);
         return shift;
      }
   }

   /**
    * Seeded jitter text aligned in a box with optional bounds output, like drawRandomTextAligned
    * without the error wrapping.
    */
   public int drawRandomTextBox(String text, int x, int y, int width, int height, int rgb, int shadow, int alignX, int alignY, Random random, int seed, int[] bounds, Sprite[] icons, int[] iconHeights) {
      if(null == text) {
         return 0;
      } else {
         random.setSeed((long)seed);
         int alpha = 192 + (random.nextInt() & 31);
         // A shadow of -1 becomes 0 (shadow pass skipped); any other shadow takes the random
         // alpha.
         this.resetState(alpha << 24 | rgb & 16777215, -1 == shadow?0:alpha << 24 | shadow & 16777215, 2013592737);
         int length = text.length();
         int[] offsetsX = new int[length];
         int shift = 0;

         for(int index = 0; index < length; ++index) {
            offsetsX[index] = shift;
            if((random.nextInt() & 3) == 0) {
               ++shift;
            }
         }

         int drawX = x;
         int drawY = y + -55898191 * this.fonts.ascent;
         int textWidth = -1;
         if(alignY == 1) {
            drawY += (height - this.fonts.ascent * -55898191 - this.fonts.descent * -46594681) / 2;
         } else if(2 == alignY) {
            drawY = y + height - -46594681 * this.fonts.descent;
         }

         if(1 == alignX) {
            textWidth = this.fonts.measureWidth(text, 941026227) + shift;
            drawX += (width - textWidth) / 2;
         } else if(alignX == 2) {
            textWidth = this.fonts.measureWidth(text, 941026227) + shift;
            drawX += width - textWidth;
         }

         this.drawTaggedText(text, drawX, drawY, icons, iconHeights, offsetsX, (int[])null, 2147107675);
         // bounds gets left, top, jittered width and ascent-plus-descent height; the width is
         // measured here only if alignment did not already measure it.
         if(bounds != null) {
            if(-1 == textWidth) {
               textWidth = this.fonts.measureWidth(text, 941026227) + shift;
            }

            bounds[0] = drawX;
            bounds[1] = drawY - this.fonts.ascent * -55898191;
            bounds[2] = textWidth;
            bounds[3] = this.fonts.ascent * -55898191 + -46594681 * this.fonts.descent;
         }

         return shift;
      }
   }

   /**
    * Performs the same static writes as resetState, without the error wrapping.
    */
   void resetWordGap(int rgb, int shadow) {
      strikeColor = 1651859741;
      underlineColor = -11360215;
      color = (defaultColor = rgb * -1094515537) * -1914189939;
      wordSpacing = 0;
      spaceCarry = 0;
      if(shadow == -1) {
         shadow = 0;
      }

      shadowColor = (defaultShadow = 465440183 * shadow) * -1616624007;
   }

   /**
    * Offset tag walker with the same per-glyph offset, icon and sprite rules as drawTaggedText,
    * without the error wrapping; euro maps to 8364 here instead of 128.
    */
   void drawOffsetTaggedC(String text, int x, int y, Sprite[] icons, int[] iconHeights, int[] offsetsX, int[] offsetsY) {
      int baseY = y - this.fonts.lineSpacing * -167621951;
      int tagStart = -1;
      int previousChar = -1;
      int glyphIndex = 0;
      int length = text.length();

      for(int index = 0; index < length; ++index) {
         char ch = (char)(CharHasher.encodeChar(text.charAt(index), 817899299) & 255);
         if('<' == ch) {
            tagStart = index;
         } else {
            if('>' == ch && tagStart != -1) {
               String tag = text.substring(tagStart + 1, index);
               tagStart = -1;
               if(tag.equals("lt")) {
                  ch = 60;
               } else if(tag.equals("gt")) {
                  ch = 62;
               } else if(tag.equals("nbsp")) {
                  ch = 160;
               } else if(tag.equals("shy")) {
                  ch = 173;
               } else if(tag.equals("times")) {
                  ch = 215;
               } else if(tag.equals("euro")) {
                  // This code is above 255, unlike the encoded characters, and goes on to kerning,
                  // painting and readByte as it is.
                  ch = 8364;
               } else if(tag.equals("copy")) {
                  ch = 169;
               } else {
                  if(!tag.equals("reg")) {
                     if(tag.startsWith("img=")) {
                        try {
                           int offsetX;
                           if(offsetsX != null) {
                              offsetX = offsetsX[glyphIndex];
                           } else {
                              offsetX = 0;
                           }

                           int offsetY;
                           if(null != offsetsY) {
                              offsetY = offsetsY[glyphIndex];
                           } else {
                              offsetY = 0;
                           }

                           // The offset slot is used up before the id is parsed, so a failing img
                           // tag still takes one slot.
                           ++glyphIndex;
                           int iconId = BaseChannel.parseInt(tag.substring(4), 717927929);
                           Sprite icon = icons[iconId];
                           int iconHeight;
                           if(iconHeights != null) {
                              iconHeight = iconHeights[iconId];
                           } else {
                              iconHeight = icon.getHeight();
                           }

                           icon.draw(x + offsetX, offsetY + (-167621951 * this.fonts.lineSpacing + baseY - iconHeight), 1, -1, 1);
                           x += icons[iconId].getWidth();
                           previousChar = -1;
                        } catch (Exception ex) {
                           ;
                        }
                        continue;
                     }

                     if(tag.startsWith("sprite=")) {
                        if(null != this.fonts.sprites) {
                           try {
                              int unusedFrame = -1;
                              int frame = 0;
                              // The archive and frame numbers are split at the comma; a parse
                              // failure is caught before any offset slot is taken.
                              int comma = tag.indexOf(44);
                              int archiveId;
                              if(-1 == comma) {
                                 archiveId = BaseChannel.parseInt(tag.substring(7), 717927929);
                              } else {
                                 archiveId = BaseChannel.parseInt(tag.substring(7, comma), 717927929);
                                 frame = BaseChannel.parseInt(tag.substring(comma + 1), 717927929);
                              }

                              int offsetX;
                              if(null != offsetsX) {
                                 offsetX = offsetsX[glyphIndex];
                              } else {
                                 offsetX = 0;
                              }

                              int offsetY;
                              if(null != offsetsY) {
                                 offsetY = offsetsY[glyphIndex];
                              } else {
                                 offsetY = 0;
                              }

                              // The slot is taken whether or not the frames load.
                              ++glyphIndex;
                              Sprite[] frames = this.fonts.sprites.load(this.surface, archiveId, 1567166127);
                              if(frames != null) {
                                 int height = Math.min(frames[frame].getHeight(), -55898191 * this.fonts.ascent + this.fonts.descent * -46594681);
                                 frames[frame].draw(x + offsetX, baseY + 3 + this.fonts.lineSpacing * -167621951 - height + offsetY, 1, -1, 1);
                                 x += frames[frame].getWidth();
                              }

                              previousChar = -1;
                           } catch (Exception ex) {
                              ;
                           }
                        }
                        continue;
                     }

                     this.applyTag(tag, -1669252754);
                     continue;
                  }

                  ch = 174;
               }
            }

            // Characters inside an unclosed tag reach no painting code.
            if(tagStart == -1) {
               if(previousChar != -1) {
                  x += this.fonts.getKerning(previousChar, ch, (byte)1);
               }

               int offsetX;
               if(null != offsetsX) {
                  offsetX = offsetsX[glyphIndex];
               } else {
                  offsetX = 0;
               }

               int offsetY;
               if(null != offsetsY) {
                  offsetY = offsetsY[glyphIndex];
               } else {
                  offsetY = 0;
               }

               ++glyphIndex;
               if(ch != 32) {
                  if((758200959 * shadowColor & -16777216) != 0) {
                     this.drawGlyph(ch, offsetX + (1 + x), baseY + 1 + offsetY, 758200959 * shadowColor, true);
                  }

                  this.drawGlyph(ch, x + offsetX, offsetY + baseY, 1692912715 * color, false);
               } else if(1831234435 * wordSpacing > 0) {
                  spaceCarry += -1605311111 * wordSpacing;
                  x += spaceCarry * 2000471515 >> 8;
                  spaceCarry = (2000471515 * spaceCarry & 255) * -373051821;
               }

               int advance = this.fonts.readByte(ch, (byte) -106);
               if(strikeColor * -334915893 != -1) {
                  this.surface.fillTile2(x, (int)((double)(-167621951 * this.fonts.lineSpacing) * 0.7D) + baseY, advance, strikeColor * -334915893, -1318242689);
               }

               if(-172192793 * underlineColor != -1) {
                  this.surface.fillTile2(x, this.fonts.lineSpacing * -167621951 + baseY, advance, underlineColor * -172192793, -1318242689);
               }

               x += advance;
               previousChar = ch;
            }
         }
      }

   }

   /**
    * Another copy of the offset tag walker with the same rules as drawOffsetTaggedC.
    */
   void drawOffsetTaggedB(String text, int x, int y, Sprite[] icons, int[] iconHeights, int[] offsetsX, int[] offsetsY) {
      int baseY = y - this.fonts.lineSpacing * -167621951;
      int tagStart = -1;
      int previousChar = -1;
      int glyphIndex = 0;
      int length = text.length();

      for(int index = 0; index < length; ++index) {
         char ch = (char)(CharHasher.encodeChar(text.charAt(index), -385851983) & 255);
         if('<' == ch) {
            tagStart = index;
         } else {
            if('>' == ch && tagStart != -1) {
               String tag = text.substring(tagStart + 1, index);
               tagStart = -1;
               if(tag.equals("lt")) {
                  ch = 60;
               } else if(tag.equals("gt")) {
                  ch = 62;
               } else if(tag.equals("nbsp")) {
                  ch = 160;
               } else if(tag.equals("shy")) {
                  ch = 173;
               } else if(tag.equals("times")) {
                  ch = 215;
               } else if(tag.equals("euro")) {
                  // euro maps to 8364 here as well.
                  ch = 8364;
               } else if(tag.equals("copy")) {
                  ch = 169;
               } else {
                  if(!tag.equals("reg")) {
                     if(tag.startsWith("img=")) {
                        try {
                           int offsetX;
                           if(offsetsX != null) {
                              offsetX = offsetsX[glyphIndex];
                           } else {
                              offsetX = 0;
                           }

                           int offsetY;
                           if(null != offsetsY) {
                              offsetY = offsetsY[glyphIndex];
                           } else {
                              offsetY = 0;
                           }

                           // Icon and glyph offsets share one counter, so the slot numbers count
                           // drawn items, not characters.
                           ++glyphIndex;
                           int iconId = BaseChannel.parseInt(tag.substring(4), 717927929);
                           Sprite icon = icons[iconId];
                           int iconHeight;
                           if(iconHeights != null) {
                              iconHeight = iconHeights[iconId];
                           } else {
                              iconHeight = icon.getHeight();
                           }

                           icon.draw(x + offsetX, offsetY + (-167621951 * this.fonts.lineSpacing + baseY - iconHeight), 1, -1, 1);
                           x += icons[iconId].getWidth();
                           previousChar = -1;
                        } catch (Exception ex) {
                           ;
                        }
                        continue;
                     }

                     if(tag.startsWith("sprite=")) {
                        if(null != this.fonts.sprites) {
                           try {
                              int unusedFrame = -1;
                              int frame = 0;
                              int comma = tag.indexOf(44);
                              int archiveId;
                              if(-1 == comma) {
                                 archiveId = BaseChannel.parseInt(tag.substring(7), 717927929);
                              } else {
                                 archiveId = BaseChannel.parseInt(tag.substring(7, comma), 717927929);
                                 frame = BaseChannel.parseInt(tag.substring(comma + 1), 717927929);
                              }

                              int offsetX;
                              if(null != offsetsX) {
                                 offsetX = offsetsX[glyphIndex];
                              } else {
                                 offsetX = 0;
                              }

                              int offsetY;
                              if(null != offsetsY) {
                                 offsetY = offsetsY[glyphIndex];
                              } else {
                                 offsetY = 0;
                              }

                              // A sprite tag uses one slot even when its frames are missing.
                              ++glyphIndex;
                              Sprite[] frames = this.fonts.sprites.load(this.surface, archiveId, 237408537);
                              if(frames != null) {
                                 int height = Math.min(frames[frame].getHeight(), -55898191 * this.fonts.ascent + this.fonts.descent * -46594681);
                                 frames[frame].draw(x + offsetX, baseY + 3 + this.fonts.lineSpacing * -167621951 - height + offsetY, 1, -1, 1);
                                 x += frames[frame].getWidth();
                              }

                              previousChar = -1;
                           } catch (Exception ex) {
                              ;
                           }
                        }
                        continue;
                     }

                     this.applyTag(tag, -1744745119);
                     continue;
                  }

                  ch = 174;
               }
            }

            // Kerning, offsets, shadow, bars and advance follow the same order as in
            // drawTaggedText.
            if(tagStart == -1) {
               if(previousChar != -1) {
                  x += this.fonts.getKerning(previousChar, ch, (byte)1);
               }

               int offsetX;
               if(null != offsetsX) {
                  offsetX = offsetsX[glyphIndex];
               } else {
                  offsetX = 0;
               }

               int offsetY;
               if(null != offsetsY) {
                  offsetY = offsetsY[glyphIndex];
               } else {
                  offsetY = 0;
               }

               ++glyphIndex;
               if(ch != 32) {
                  if((758200959 * shadowColor & -16777216) != 0) {
                     this.drawGlyph(ch, offsetX + (1 + x), baseY + 1 + offsetY, 758200959 * shadowColor, true);
                  }

                  this.drawGlyph(ch, x + offsetX, offsetY + baseY, 1692912715 * color, false);
               } else if(1831234435 * wordSpacing > 0) {
                  spaceCarry += -1605311111 * wordSpacing;
                  x += spaceCarry * 2000471515 >> 8;
                  spaceCarry = (2000471515 * spaceCarry & 255) * -373051821;
               }

               int advance = this.fonts.readByte(ch, (byte) -42);
               if(strikeColor * -334915893 != -1) {
                  this.surface.fillTile2(x, (int)((double)(-167621951 * this.fonts.lineSpacing) * 0.7D) + baseY, advance, strikeColor * -334915893, -1318242689);
               }

               if(-172192793 * underlineColor != -1) {
                  this.surface.fillTile2(x, this.fonts.lineSpacing * -167621951 + baseY, advance, underlineColor * -172192793, -1318242689);
               }

               x += advance;
               previousChar = ch;
            }
         }
      }

   }

   /**
    * Two-axis wave centred on x, with the same offsets as drawDoubleWaveMid; the last int argument
    * is not read.
    */
   public void drawDoubleWaveAtCopy(String text, int x, int y, int rgb, int shadow, int phase, int unusedArg) {
      try {
         if(null == text) {
            return;
         } else {
            this.resetState(rgb, shadow, 1588828508);
            int length = text.length();
            int[] offsetsX = new int[length];
            int[] offsetsY = new int[length];

            for(int index = 0; index < length; ++index) {
               offsetsX[index] = (int)(Math.sin((double)index / 5.0D + (double)phase / 5.0D) * 5.0D);
               offsetsY[index] = (int)(Math.sin((double)phase / 5.0D + (double)index / 3.0D) * 5.0D);
            }

            this.drawTaggedText(text, x - this.fonts.measureWidth(text, 941026227) / 2, y, (Sprite[])null, (int[])null, offsetsX, offsetsY, 2143228989);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dt.q(" + ')');
      }
   }

   /**
    * A third copy of the offset tag walker, the same as drawOffsetTaggedC.
    */
   void drawOffsetTaggedA(String text, int x, int y, Sprite[] icons, int[] iconHeights, int[] offsetsX, int[] offsetsY) {
      int baseY = y - this.fonts.lineSpacing * -167621951;
      int tagStart = -1;
      int previousChar = -1;
      int glyphIndex = 0;
      int length = text.length();

      for(int index = 0; index < length; ++index) {
         char ch = (char)(CharHasher.encodeChar(text.charAt(index), 1506743016) & 255);
         if('<' == ch) {
            tagStart = index;
         } else {
            if('>' == ch && tagStart != -1) {
               String tag = text.substring(tagStart + 1, index);
               tagStart = -1;
               if(tag.equals("lt")) {
                  ch = 60;
               } else if(tag.equals("gt")) {
                  ch = 62;
               } else if(tag.equals("nbsp")) {
                  ch = 160;
               } else if(tag.equals("shy")) {
                  ch = 173;
               } else if(tag.equals("times")) {
                  ch = 215;
               } else if(tag.equals("euro")) {
                  // The euro entity gives 8364, as in the other copies without error wrapping.
                  ch = 8364;
               } else if(tag.equals("copy")) {
                  ch = 169;
               } else {
                  if(!tag.equals("reg")) {
                     if(tag.startsWith("img=")) {
                        try {
                           int offsetX;
                           if(offsetsX != null) {
                              offsetX = offsetsX[glyphIndex];
                           } else {
                              offsetX = 0;
                           }

                           int offsetY;
                           if(null != offsetsY) {
                              offsetY = offsetsY[glyphIndex];
                           } else {
                              offsetY = 0;
                           }

                           ++glyphIndex;
                           int iconId = BaseChannel.parseInt(tag.substring(4), 717927929);
                           Sprite icon = icons[iconId];
                           int iconHeight;
                           if(iconHeights != null) {
                              iconHeight = iconHeights[iconId];
                           } else {
                              iconHeight = icon.getHeight();
                           }

                           icon.draw(x + offsetX, offsetY + (-167621951 * this.fonts.lineSpacing + baseY - iconHeight), 1, -1, 1);
                           x += icons[iconId].getWidth();
                           previousChar = -1;
                        } catch (Exception ex) {
                           ;
                        }
                        continue;
                     }

                     if(tag.startsWith("sprite=")) {
                        if(null != this.fonts.sprites) {
                           try {
                              int unusedFrame = -1;
                              int frame = 0;
                              int comma = tag.indexOf(44);
                              int archiveId;
                              if(-1 == comma) {
                                 archiveId = BaseChannel.parseInt(tag.substring(7), 717927929);
                              } else {
                                 archiveId = BaseChannel.parseInt(tag.substring(7, comma), 717927929);
                                 frame = BaseChannel.parseInt(tag.substring(comma + 1), 717927929);
                              }

                              int offsetX;
                              if(null != offsetsX) {
                                 offsetX = offsetsX[glyphIndex];
                              } else {
                                 offsetX = 0;
                              }

                              int offsetY;
                              if(null != offsetsY) {
                                 offsetY = offsetsY[glyphIndex];
                              } else {
                                 offsetY = 0;
                              }

                              ++glyphIndex;
                              Sprite[] frames = this.fonts.sprites.load(this.surface, archiveId, 85908595);
                              if(frames != null) {
                                 int height = Math.min(frames[frame].getHeight(), -55898191 * this.fonts.ascent + this.fonts.descent * -46594681);
                                 frames[frame].draw(x + offsetX, baseY + 3 + this.fonts.lineSpacing * -167621951 - height + offsetY, 1, -1, 1);
                                 x += frames[frame].getWidth();
                              }

                              previousChar = -1;
                           } catch (Exception ex) {
                              ;
                           }
                        }
                        continue;
                     }

                     this.applyTag(tag, -1826096746);
                     continue;
                  }

                  ch = 174;
               }
            }

            if(tagStart == -1) {
               if(previousChar != -1) {
                  x += this.fonts.getKerning(previousChar, ch, (byte)1);
               }

               int offsetX;
               if(null != offsetsX) {
                  offsetX = offsetsX[glyphIndex];
               } else {
                  offsetX = 0;
               }

               int offsetY;
               if(null != offsetsY) {
                  offsetY = offsetsY[glyphIndex];
               } else {
                  offsetY = 0;
               }

               ++glyphIndex;
               if(ch != 32) {
                  if((758200959 * shadowColor & -16777216) != 0) {
                     this.drawGlyph(ch, offsetX + (1 + x), baseY + 1 + offsetY, 758200959 * shadowColor, true);
                  }

                  this.drawGlyph(ch, x + offsetX, offsetY + baseY, 1692912715 * color, false);
               } else if(1831234435 * wordSpacing > 0) {
                  spaceCarry += -1605311111 * wordSpacing;
                  x += spaceCarry * 2000471515 >> 8;
                  spaceCarry = (2000471515 * spaceCarry & 255) * -373051821;
               }

               int advance = this.fonts.readByte(ch, (byte) -126);
               if(strikeColor * -334915893 != -1) {
                  this.surface.fillTile2(x, (int)((double)(-167621951 * this.fonts.lineSpacing) * 0.7D) + baseY, advance, strikeColor * -334915893, -1318242689);
               }

               if(-172192793 * underlineColor != -1) {
                  this.surface.fillTile2(x, this.fonts.lineSpacing * -167621951 + baseY, advance, underlineColor * -172192793, -1318242689);
               }

               x += advance;
               previousChar = ch;
            }
         }
      }

   }

   /**
    * Same tag handling as applyTag without the outer error wrapping; any exception during a tag is
    * swallowed.
    */
   void applyTagLegacy(String tag) {
      try {
         // col= keeps the current alpha and replaces only the low 24 bits.
         if(tag.startsWith("col=")) {
            color = (1692912715 * color & -16777216 | NumberParser.findCharIndex(tag.substring(4), 16, -600518336) & 16777215) * 1190567267;
         } else if(tag.equals("/col")) {
            color = 1190567267 * (1692912715 * color & -16777216 | defaultColor * 1780929103 & 16777215);
         }

         // argb=, str, u, shad and br are tested in a second chain, after the col checks.
         if(tag.startsWith("argb=")) {
            color = NumberParser.findCharIndex(tag.substring(5), 16, 2020114564) * 1190567267;
         } else if(tag.equals("/argb")) {
            color = -1914189939 * defaultColor;
         } else if(tag.startsWith("str=")) {
            strikeColor = (color * 1692912715 & -16777216 | NumberParser.findCharIndex(tag.substring(4), 16, 320140208)) * -1651859741;
         } else if(tag.equals("str")) {
            strikeColor = (1692912715 * color & -16777216 | 8388608) * -1651859741;
         } else if(tag.equals("/str")) {
            strikeColor = 1651859741;
         } else if(tag.startsWith("u=")) {
            underlineColor = (1692912715 * color & -16777216 | NumberParser.findCharIndex(tag.substring(2), 16, -1890280259)) * 11360215;
         } else if(tag.equals("u")) {
            underlineColor = (1692912715 * color & -16777216) * 11360215;
         } else if(tag.equals("/u")) {
            underlineColor = -11360215;
         } else if(tag.equalsIgnoreCase("shad=-1")) {
            shadowColor = 0;
         } else if(tag.startsWith("shad=")) {
            shadowColor = (color * 1692912715 & -16777216 | NumberParser.findCharIndex(tag.substring(5), 16, 980669220)) * -2033154689;
         } else if(tag.equals("shad")) {
            shadowColor = -2033154689 * (1692912715 * color & -16777216);
         } else if(tag.equals("/shad")) {
            shadowColor = -1616624007 * defaultShadow;
         } else if(tag.equals("br")) {
            // br resets every style field to the defaults, including the justification state.
            this.resetState(defaultColor * 1780929103, 748642311 * defaultShadow, -2098290307);
         }
      } catch (Exception ex) {
         ;
      }

   }

   /**
    * Same tag handling as applyTag, with failures swallowed.
    */
   void applyTagRev(String tag) {
      try {
         if(tag.startsWith("col=")) {
            color = (1692912715 * color & -16777216 | NumberParser.findCharIndex(tag.substring(4), 16, 2022890614) & 16777215) * 1190567267;
         } else if(tag.equals("/col")) {
            color = 1190567267 * (1692912715 * color & -16777216 | defaultColor * 1780929103 & 16777215);
         }

         if(tag.startsWith("argb=")) {
            color = NumberParser.findCharIndex(tag.substring(5), 16, -1797151137) * 1190567267;
         } else if(tag.equals("/argb")) {
            color = -1914189939 * defaultColor;
         } else if(tag.startsWith("str=")) {
            strikeColor = (color * 1692912715 & -16777216 | NumberParser.findCharIndex(tag.substring(4), 16, 39004845)) * -1651859741;
         } else if(tag.equals("str")) {
            strikeColor = (1692912715 * color & -16777216 | 8388608) * -1651859741;
         } else if(tag.equals("/str")) {
            strikeColor = 1651859741;
         } else if(tag.startsWith("u=")) {
            underlineColor = (1692912715 * color & -16777216 | NumberParser.findCharIndex(tag.substring(2), 16, -74860803)) * 11360215;
         } else if(tag.equals("u")) {
            underlineColor = (1692912715 * color & -16777216) * 11360215;
         } else if(tag.equals("/u")) {
            underlineColor = -11360215;
         } else if(tag.equalsIgnoreCase("shad=-1")) {
            shadowColor = 0;
         } else if(tag.startsWith("shad=")) {
            shadowColor = (color * 1692912715 & -16777216 | NumberParser.findCharIndex(tag.substring(5), 16, 394066601)) * -2033154689;
         } else if(tag.equals("shad")) {
            shadowColor = -2033154689 * (1692912715 * color & -16777216);
         } else if(tag.equals("/shad")) {
            shadowColor = -1616624007 * defaultShadow;
         } else if(tag.equals("br")) {
            this.resetState(defaultColor * 1780929103, 748642311 * defaultShadow, -103099820);
         }
      } catch (Exception ex) {
         ;
      }

   }

   /**
    * Same tag handling as applyTag, with failures swallowed.
    */
   void applyTagOld(String tag) {
      try {
         if(tag.startsWith("col=")) {
            color = (1692912715 * color & -16777216 | NumberParser.findCharIndex(tag.substring(4), 16, -1450111341) & 16777215) * 1190567267;
         } else if(tag.equals("/col")) {
            color = 1190567267 * (1692912715 * color & -16777216 | defaultColor * 1780929103 & 16777215);
         }

         if(tag.startsWith("argb=")) {
            color = NumberParser.findCharIndex(tag.substring(5), 16, 38200200) * 1190567267;
         } else if(tag.equals("/argb")) {
            color = -1914189939 * defaultColor;
         } else if(tag.startsWith("str=")) {
            strikeColor = (color * 1692912715 & -16777216 | NumberParser.findCharIndex(tag.substring(4), 16, 240706737)) * -1651859741;
         } else if(tag.equals("str")) {
            strikeColor = (1692912715 * color & -16777216 | 8388608) * -1651859741;
         } else if(tag.equals("/str")) {
            strikeColor = 1651859741;
         } else if(tag.startsWith("u=")) {
            underlineColor = (1692912715 * color & -16777216 | NumberParser.findCharIndex(tag.substring(2), 16, -943561515)) * 11360215;
         } else if(tag.equals("u")) {
            underlineColor = (1692912715 * color & -16777216) * 11360215;
         } else if(tag.equals("/u")) {
            underlineColor = -11360215;
         } else if(tag.equalsIgnoreCase("shad=-1")) {
            shadowColor = 0;
         } else if(tag.startsWith("shad=")) {
            shadowColor = (color * 1692912715 & -16777216 | NumberParser.findCharIndex(tag.substring(5), 16, -981475846)) * -2033154689;
         } else if(tag.equals("shad")) {
            shadowColor = -2033154689 * (1692912715 * color & -16777216);
         } else if(tag.equals("/shad")) {
            shadowColor = -1616624007 * defaultShadow;
         } else if(tag.equals("br")) {
            this.resetState(defaultColor * 1780929103, 748642311 * defaultShadow, 552481204);
         }
      } catch (Exception ex) {
         ;
      }

   }

   /**
    * Same tag handling as applyTag, with failures swallowed.
    */
   void applyTagNew(String tag) {
      try {
         if(tag.startsWith("col=")) {
            color = (1692912715 * color & -16777216 | NumberParser.findCharIndex(tag.substring(4), 16, -757767153) & 16777215) * 1190567267;
         } else if(tag.equals("/col")) {
            color = 1190567267 * (1692912715 * color & -16777216 | defaultColor * 1780929103 & 16777215);
         }

         if(tag.startsWith("argb=")) {
            color = NumberParser.findCharIndex(tag.substring(5), 16, -870437838) * 1190567267;
         } else if(tag.equals("/argb")) {
            color = -1914189939 * defaultColor;
         } else if(tag.startsWith("str=")) {
            strikeColor = (color * 1692912715 & -16777216 | NumberParser.findCharIndex(tag.substring(4), 16, 1763963714)) * -1651859741;
         } else if(tag.equals("str")) {
            strikeColor = (1692912715 * color & -16777216 | 8388608) * -1651859741;
         } else if(tag.equals("/str")) {
            strikeColor = 1651859741;
         } else if(tag.startsWith("u=")) {
            underlineColor = (1692912715 * color & -16777216 | NumberParser.findCharIndex(tag.substring(2), 16, 1281990479)) * 11360215;
         } else if(tag.equals("u")) {
            underlineColor = (1692912715 * color & -16777216) * 11360215;
         } else if(tag.equals("/u")) {
            underlineColor = -11360215;
         } else if(tag.equalsIgnoreCase("shad=-1")) {
            shadowColor = 0;
         } else if(tag.startsWith("shad=")) {
            shadowColor = (color * 1692912715 & -16777216 | NumberParser.findCharIndex(tag.substring(5), 16, 1074131090)) * -2033154689;
         } else if(tag.equals("shad")) {
            shadowColor = -2033154689 * (1692912715 * color & -16777216);
         } else if(tag.equals("/shad")) {
            shadowColor = -1616624007 * defaultShadow;
         } else if(tag.equals("br")) {
            this.resetState(defaultColor * 1780929103, 748642311 * defaultShadow, -1412056104);
         }
      } catch (Exception ex) {
         ;
      }

   }

   /**
    * Same space count and spacing formula as computeWordSpacing; it sets wordSpacing only when the
    * text has a space outside tags.
    */
   void computeWordGap(String text, int width) {
      int spaces = 0;
      int inTag = 0;

      for(int index = 0; index < text.length(); ++index) {
         char ch = text.charAt(index);
         if(ch == 60) {
            inTag = 1;
         } else if(ch == 62) {
            inTag = 0;
         } else if(inTag == 0 && ch == 32) {
            ++spaces;
         }
      }

      // Example: width 120, measured 110 and 4 spaces give (10 << 8) / 4 = 640, exactly 2.5 pixels
      // per space.
      if(spaces > 0) {
         wordSpacing = (width - this.fonts.measureWidth(text, 941026227) << 8) / spaces * 1850506027;
      }

   }

   /**
    * Left-aligned single line at x with no icons and no clip; null text draws nothing.
    */
   public void drawStringPlain(String text, int x, int y, int rgb, int shadow) {
      if(text == null) {
         return;
      } else {
         this.resetState(rgb, shadow, -2131831492);
         this.drawTaggedClipped(text, x, y, (Sprite[])null, (int[])null, (BaseTable)null, 0, 0, -663373303);
      }
   }

   /**
    * Offset tag walker like drawOffsetTaggedC: per-glyph offsets, inline pictures, style tags, and
    * euro as 8364.
    */
   void drawOffsetTagged(String text, int x, int y, Sprite[] icons, int[] iconHeights, int[] offsetsX, int[] offsetsY) {
      int baseY = y - this.fonts.lineSpacing * -167621951;
      int tagStart = -1;
      int previousChar = -1;
      int glyphIndex = 0;
      int length = text.length();

      for(int index = 0; index < length; ++index) {
         char ch = (char)(CharHasher.encodeChar(text.charAt(index), 875410484) & 255);
         if('<' == ch) {
            tagStart = index;
         } else {
            if('>' == ch && tagStart != -1) {
               String tag = text.substring(tagStart + 1, index);
               tagStart = -1;
               if(tag.equals("lt")) {
                  ch = 60;
               } else if(tag.equals("gt")) {
                  ch = 62;
               } else if(tag.equals("nbsp")) {
                  ch = 160;
               } else if(tag.equals("shy")) {
                  ch = 173;
               } else if(tag.equals("times")) {
                  ch = 215;
               } else if(tag.equals("euro")) {
                  // Above 255, unlike the masked characters of the string itself.
                  ch = 8364;
               } else if(tag.equals("copy")) {
                  ch = 169;
               } else {
                  if(!tag.equals("reg")) {
                     if(tag.startsWith("img=")) {
                        try {
                           int offsetX;
                           if(offsetsX != null) {
                              offsetX = offsetsX[glyphIndex];
                           } else {
                              offsetX = 0;
                           }

                           int offsetY;
                           if(null != offsetsY) {
                              offsetY = offsetsY[glyphIndex];
                           } else {
                              offsetY = 0;
                           }

                           ++glyphIndex;
                           int iconId = BaseChannel.parseInt(tag.substring(4), 717927929);
                           Sprite icon = icons[iconId];
                           int iconHeight;
                           if(iconHeights != null) {
                              iconHeight = iconHeights[iconId];
                           } else {
                              iconHeight = icon.getHeight();
                           }

                           icon.draw(x + offsetX, offsetY + (-167621951 * this.fonts.lineSpacing + baseY - iconHeight), 1, -1, 1);
                           x += icons[iconId].getWidth();
                           previousChar = -1;
                        } catch (Exception ex) {
                           ;
                        }
                        continue;
                     }

                     if(tag.startsWith("sprite=")) {
                        if(null != this.fonts.sprites) {
                           try {
                              int unusedFrame = -1;
                              int frame = 0;
                              int comma = tag.indexOf(44);
                              int archiveId;
                              if(-1 == comma) {
                                 archiveId = BaseChannel.parseInt(tag.substring(7), 717927929);
                              } else {
                                 archiveId = BaseChannel.parseInt(tag.substring(7, comma), 717927929);
                                 frame = BaseChannel.parseInt(tag.substring(comma + 1), 717927929);
                              }

                              int offsetX;
                              if(null != offsetsX) {
                                 offsetX = offsetsX[glyphIndex];
                              } else {
                                 offsetX = 0;
                              }

                              int offsetY;
                              if(null != offsetsY) {
                                 offsetY = offsetsY[glyphIndex];
                              } else {
                                 offsetY = 0;
                              }

                              ++glyphIndex;
                              Sprite[] frames = this.fonts.sprites.load(this.surface, archiveId, 1993068203);
                              if(frames != null) {
                                 int height = Math.min(frames[frame].getHeight(), -55898191 * this.fonts.ascent + this.fonts.descent * -46594681);
                                 frames[frame].draw(x + offsetX, baseY + 3 + this.fonts.lineSpacing * -167621951 - height + offsetY, 1, -1, 1);
                                 x += frames[frame].getWidth();
                              }

                              previousChar = -1;
                           } catch (Exception ex) {
                              ;
                           }
                        }
                        continue;
                     }

                     // Tags that are not entities or pictures update the shared style through
                     // applyTag.
                     this.applyTag(tag, -1820114805);
                     continue;
                  }

                  ch = 174;
               }
            }

            // Past this check a character is drawn, kerned from the previous glyph, offset,
            // shadowed and barred.
            if(tagStart == -1) {
               if(previousChar != -1) {
                  x += this.fonts.getKerning(previousChar, ch, (byte)1);
               }

               int offsetX;
               if(null != offsetsX) {
                  offsetX = offsetsX[glyphIndex];
               } else {
                  offsetX = 0;
               }

               int offsetY;
               if(null != offsetsY) {
                  offsetY = offsetsY[glyphIndex];
               } else {
                  offsetY = 0;
               }

               ++glyphIndex;
               if(ch != 32) {
                  if((758200959 * shadowColor & -16777216) != 0) {
                     this.drawGlyph(ch, offsetX + (1 + x), baseY + 1 + offsetY, 758200959 * shadowColor, true);
                  }

                  this.drawGlyph(ch, x + offsetX, offsetY + baseY, 1692912715 * color, false);
               } else if(1831234435 * wordSpacing > 0) {
                  spaceCarry += -1605311111 * wordSpacing;
                  x += spaceCarry * 2000471515 >> 8;
                  spaceCarry = (2000471515 * spaceCarry & 255) * -373051821;
               }

               int advance = this.fonts.readByte(ch, (byte) -22);
               if(strikeColor * -334915893 != -1) {
                  this.surface.fillTile2(x, (int)((double)(-167621951 * this.fonts.lineSpacing) * 0.7D) + baseY, advance, strikeColor * -334915893, -1318242689);
               }

               if(-172192793 * underlineColor != -1) {
                  this.surface.fillTile2(x, this.fonts.lineSpacing * -167621951 + baseY, advance, underlineColor * -172192793, -1318242689);
               }

               x += advance;
               previousChar = ch;
            }
         }
      }

   }

   /**
    * Two-axis wave centred on x, the same offsets and centring as drawDoubleWaveMid.
    */
   public void drawDoubleWaveCenteredAlt(String text, int x, int y, int rgb, int shadow, int phase) {
      if(null == text) {
         return;
      } else {
         this.resetState(rgb, shadow, -3448281);
         int length = text.length();
         int[] offsetsX = new int[length];
         int[] offsetsY = new int[length];

         for(int index = 0; index < length; ++index) {
            offsetsX[index] = (int)(Math.sin((double)index / 5.0D + (double)phase / 5.0D) * 5.0D);
            offsetsY[index] = (int)(Math.sin((double)phase / 5.0D + (double)index / 3.0D) * 5.0D);
         }

         this.drawTaggedText(text, x - this.fonts.measureWidth(text, 941026227) / 2, y, (Sprite[])null, (int[])null, offsetsX, offsetsY, 2126600686);
      }
   }

   /**
    * Script operation that takes two ints from the int stack, cuts each to a byte, and passes them
    * as one-element arrays to AlphaFader.setModelBuffers for def, with 10 as the second argument.
    */
   static final void runSpecialOp(SceneObjectDef def, ScriptContext context, ScriptContext2 script, int dummy) {
      try {
         // The stack pointer is moved down first, so the two values are read at the new top index
         // and the slot after it.
         script.intSp -= -1816921966;
         // The byte cast keeps only the low 8 bits. Example: 300 becomes 44 and 200 becomes -56.
         AlphaFader.setModelBuffers(def, 10, new byte[]{(byte)script.intStack[717927929 * script.intSp]}, new byte[]{(byte)script.intStack[717927929 * script.intSp + 1]}, script, (byte)1);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dt.kl(" + ')');
      }
   }

   /**
    * Script operation that takes a table id and a key from the int stack, looks up the key's
    * ObjectType, then pushes either a string or an int value for that key from the PropertyTable
    * with that id.
    */
   static final void executeLookupOp(ScriptContext2 script, byte dummy) {
      try {
         // The pointer moves down first; the table id is read at the new top index and the key
         // from the slot after it.
         script.intSp -= -1816921966;
         int tableId = script.intStack[script.intSp * 717927929];
         int key = script.intStack[1 + script.intSp * 717927929];
         // The ObjectType comes from ColorSource.renderCache, keyed by the key value.
         ObjectType type = (ObjectType)ColorSource.renderCache.getEntry(key, -1710082330);
         // The type decides which stack gets the result: string-typed entries go to the object
         // stack, all others to the int stack.
         if(type.isDefaultType((short) 255)) {
            // getStringChecked receives the type's name as its fallback argument; the result is
            // stored in the slot just below the advanced object-stack pointer.
            script.objStack[(script.objSp += 1600226731) * -520794877 - 1] = ((PropertyTable)EventQueue2.cachedHandle.getEntry(tableId, -2116230089)).getStringChecked(key, type.name, 1934995076);
         } else {
            // getIntSafe receives the type's intValue term as its fallback argument; the result
            // goes in the slot just below the advanced int-stack pointer.
            script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = ((PropertyTable)EventQueue2.cachedHandle.getEntry(tableId, -1243403511)).getIntSafe(key, type.intValue * 1875093329, -787435681);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dt.aer(" + ')');
      }
   }

   /**
    * Script operation that pushes 1 when the shared settings report isSet and 0 otherwise.
    */
   static final void pushBooleanCheck(ScriptContext2 script, int dummy) {
      try {
         // The pointer is advanced and the value written just below it, which places it on top of
         // the int stack.
         script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.settings.isSet(-1411350868)?1:0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dt.aum(" + ')');
      }
   }

   /**
    * Script operation that pops a string from the object stack and hands it to
    * ConfigHolder.commands.execute.
    */
   static final void executeStringCommand(ScriptContext2 script, int dummy) {
      try {
         // The pointer moves down before the read, so the popped slot is the one at the new top
         // index.
         String command = (String)script.objStack[(script.objSp -= 1600226731) * -520794877];
         ConfigHolder.commands.execute(command, 1736216336);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dt.axm(" + ')');
      }
   }

   /**
    * Script operation that pops an int, resolves it through ItemLoader.lookup, and passes the
    * result with the script context to BufferedStreamWriter.executeOp.
    */
   static final void executeIntCommand(ScriptContext2 script, int dummy) {
      try {
         // The pop happens inside the argument expression, so the stack pointer has already moved
         // down when executeOp runs.
         BufferedStreamWriter.executeOp(ItemLoader.lookup(script.intStack[(script.intSp -= 1239022665) * 717927929], (byte) 65), script, 1416333817);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dt.kh(" + ')');
      }
   }

   // The wrapped-text measures of this font's metrics under the names the map label code calls them by
   // (CompassMarker.drawMapMarker, TargetMarkerSync.drawMapEntity: getTextHeight/measureHeight with a line
   // spacing of 0 = the font's own, getTextWidth/measureWidth = the widest wrapped line).
   public int getTextHeight(String text, int max, int lineSpacing, Sprite[] icons, int dummy) {
      // Passes the text, wrap limit, spacing and icons to fonts.getTextHeight.
      return this.fonts.getTextHeight(text, max, lineSpacing, icons);
   }

   /**
    * Same call as getTextHeight, so both names give the same height for the same arguments.
    */
   public int measureHeight(String text, int max, int lineSpacing, Sprite[] icons, int dummy) {
      return this.fonts.getTextHeight(text, max, lineSpacing, icons);
   }

   /**
    * Passes the wrap limit, icons and the short argument to fonts.maxLineWidth.
    */
   public int getTextWidth(String text, int max, Sprite[] icons, short dummy) {
      return this.fonts.maxLineWidth(text, max, icons, dummy);
   }

   /**
    * Same call as getTextWidth, so both names give the same width for the same arguments.
    */
   public int measureWidth(String text, int max, Sprite[] icons, short dummy) {
      return this.fonts.maxLineWidth(text, max, icons, dummy);
   }
}

/*
 * PixelBuffer is a fixed-size int pixel store that implements Steppable by reporting its width and
 * height, while its per-frame and reset hooks do nothing. The constructor stores width and height
 * multiplied by a constant, and each getter multiplies the stored field by a second constant
 * before returning it. The static helpers are unrelated to the buffer: one picks font metrics and
 * sets the menu row spacing, one draws a rotated minimap text label, and three work on script
 * stacks.
 */
package unnamed;

public class PixelBuffer implements Steppable {

   final int[] pixels;
   final int height;
   final int width;

   protected static int sharedCount;
   static String defaultLabel;

   @Override
   public int getHeight() {
      try {
         return -645837129 * this.height;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "au.n(" + ')');
      }
   }

   PixelBuffer(int width, int height, int[] pixels) {
      super();

      try {
         this.width = width * 626671711;
         this.height = height * -1193873657;
         this.pixels = pixels;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "au.<init>(" + ')');
      }
   }

   @Override
   public int getWidth() {
      try {
         return 148380575 * this.width;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "au.t(" + ')');
      }
   }

   /**
    * getHeight, getHeightRaw, getHeightInt and getHeightValue all return the same product; only
    * getHeight wraps failures. The four width getters match in the same way.
    */
   @Override
   public int getHeightRaw() {
      return -645837129 * this.height;
   }

   /**
    * Allocates a zeroed array of width*height ints (4 by 3 gives 12) and passes it to the
    * three-argument constructor. A negative product throws NegativeArraySizeException.
    */
   PixelBuffer(int width, int height) {
      this(width, height, new int[width * height]);

   }

   @Override
   public int getHeightInt() {
      return -645837129 * this.height;
   }

   static GameState pickSettings(int dummy) {
      try {
         GameState metrics;
         // In compact mode the shared sprite cache is used only when both it and
         // ScreenMode.dataSource are non-null. Every other case falls back to the archive loader.
         if(MenuActions.compactMode) {
            if(ScreenMode.dataSource != null && SpriteCache.sharedCache != null) {
               metrics = SpriteCache.sharedCache;
            } else {
               metrics = ArchiveCache2.archiveLoader;
            }
         } else {
            metrics = ArchiveCache2.archiveLoader;
         }

         // The chosen metrics also set the global row spacing from their ascent and descent, so
         // calling this changes state beyond its return value.
         MenuActions.rowSpacing = 207315739 * metrics.ascent + -906513843 * metrics.descent;
         return metrics;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "au.a(" + ')');
      }
   }

   static void drawNameTag(SceneObjectDef widget, BaseTable camera, int x, int y, int localX, int localY, int offsetY, String text, RichText font, GameState bounds, int flags, int colour) {
      try {
         int angle;
         // The rotation source depends on the type count. A count of 6 uses the map scene's
         // rotation plus the angle offset, 1 uses the raw camera yaw, and any other value adds the
         // offset to the yaw.
         if(6 == ArrayIterator.typeCount * -1860881523) {
            angle = (int)(MapScene.sharedBuffer.getRotation(-16777216) * 2607.5945876176133D) + -946910725 * client.minimapAngleOffset;
         } else if(ArrayIterator.typeCount * -1860881523 == 1) {
            angle = (int)client.cameraYaw;
         } else {
            angle = (int)client.cameraYaw + -946910725 * client.minimapAngleOffset;
         }

         int radius = Math.max(-1352480433 * widget.computedW / 2, 1661025435 * widget.computedH / 2) + 10;
         // Labels outside a circle of half the larger widget side plus 10 are skipped. For a 200
         // by 100 widget the radius is 110, so a point at (80, 80) gives 12800 > 12100 and is not
         // drawn.
         if(localY * localY + localX * localX > radius * radius) {
            return;
         }

         // Masking with 16383 wraps the angle into the 0..16383 table range; for example 16400
         // becomes 16 and -1 becomes 16383.
         angle = angle & 16383;
         int sinAngle = IntTrigTable.SIN_TABLE[angle];
         int cosAngle = IntTrigTable.COS_TABLE[angle];
         if(1 != -1860881523 * ArrayIterator.typeCount) {
            // Outside type 1 the zoom shrinks both factors. A derived zoom of 256 halves them, so
            // 1000*256/512 = 500.
            sinAngle = sinAngle * 256 / (256 + client.minimapZoom * -1303557179);
            cosAngle = cosAngle * 256 / (256 + client.minimapZoom * -1303557179);
         }

         // Rotates the local offset, then shifts right by 14, which divides each sum by 16384.
         int rotatedX = localY * sinAngle + localX * cosAngle >> 14;
         int rotatedY = localY * cosAngle - localX * sinAngle >> 14;
         int textWidth = bounds.maxLineWidth(text, 100, null, (short)11918);
         int textHeight = bounds.getTextBlockHeight(text, 100, 0, null, -1154082923);
         int boxX = rotatedX - textWidth / 2;
         // The label is centred horizontally on the rotated point. It is drawn only if its left
         // edge and the point both lie within one widget width and height of the centre. Its y is
         // flipped and then raised by offsetY and by the text height.
         if(boxX >= -(-1352480433 * widget.computedW) && boxX <= widget.computedW * -1352480433 && rotatedY >= -(1661025435 * widget.computedH) && rotatedY <= widget.computedH * 1661025435) {
            font.drawText(text, x + boxX + -1352480433 * widget.computedW / 2, y + 1661025435 * widget.computedH / 2 - rotatedY - offsetY - textHeight, textWidth, 50, flags, 0, 1, 0, 0, null, null, camera, x, y, -1582967429);
         }
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "au.y(" + ')');
      }
   }

   @Override
   public int getWidthInt() {
      return 148380575 * this.width;
   }

   @Override
   public int getWidthRaw() {
      return 148380575 * this.width;
   }

   @Override
   public int getWidthValue() {
      return 148380575 * this.width;
   }

   @Override
   public int getHeightValue() {
      return -645837129 * this.height;
   }

   static final void pushZero(ScriptContext2 state, int dummy) {
      try {
         // The compound assignment updates intSp before the index is computed, so the value lands
         // at the updated position minus one.
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "au.ajd(" + ')');
      }
   }

   static final void pushConstant(ScriptContext2 state, int dummy) {
      try {
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = OffsetState.currentOffset * 1742657941;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "au.atd(" + ')');
      }
   }

   @Override
   public void stepFrame() {
   }

   static final void loadStringArg(SceneObjectDef widget, ScriptContext codec, ScriptContext2 state, int dummy) {
      try {
         String value = (String)state.objStack[(state.objSp -= 1600226731) * -520794877];
         // When PlayerState.readIntArray returns non-null for the popped string, the last
         // character is dropped before WidgetEffect.popArgs parses the string.
         if(PlayerState.readIntArray(value, state, (short)520) != null) {
            value = value.substring(0, value.length() - 1);
         }

         widget.scriptArgs = WidgetEffect.popArgs(value, state, (byte)61);
         widget.hooksSet = true;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "au.on(" + ')');
      }
   }

   @Override
   public void resetState() {
      try {
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "au.p(" + ')');
      }
   }
}

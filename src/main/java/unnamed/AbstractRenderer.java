/*
 * Declares the drawing operations and state switches a concrete renderer must implement: sprite
 * draw, blit and outline calls, cursor, offset and scale moves, batch flushing, frame ending and
 * reset. All of them rest on the GlRenderer fixed at construction.
 */
package unnamed;

public abstract class AbstractRenderer {
   final GlRenderer renderer;

   abstract void setPaused(boolean paused);

   abstract void setSmooth(boolean smooth);

   abstract boolean isMasked();

   abstract void setAlpha(boolean alpha);

   abstract void flushBatch();

   abstract void moveCursor(int x, int y);

   abstract void drawSprite(Texture texture, int index);

   abstract boolean isReady();

   abstract boolean isDirty();

   abstract void blitSprite(Texture texture, int index);

   abstract boolean isTransparent();

   abstract void setHighlight(boolean highlight);

   abstract boolean isLocked();

   abstract void setClipped(boolean clipped);

   abstract void setNoise(boolean noise);

   abstract void resetRenderer();

   /**
    * Package-private, so only classes in this package can subclass it.
    */
   AbstractRenderer(GlRenderer renderer) {
      this.renderer = renderer;
   }

   abstract void setOffset(int x, int y);

   abstract void setScale(int x, int y);

   abstract void drawOutline(Texture texture, int index);

   abstract void endFrame();
}

/*
 * Adds width and height hints to the Steppable and Paint contracts.
 */
package unnamed;

public interface PixelSink extends Steppable, Paint {
   void setWidthHint(int width);

   void setHeightHint(int height);
}

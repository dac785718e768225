/*
 * Declares five per-scanline draw methods for triangle shading modes. All share one signature: row
 * y, span ends xA and xB, a buffer offset, depth and shade at both ends, a float depth buffer, and
 * a colour. The package-private constructor limits subclasses to this package.
 */
package unnamed;

public abstract class TriangleRasterizer {

   TriangleRasterizer() {}

   /**
    * Subclasses fill the row from xA to xB, using the depth values against depthBuffer.
    */
   abstract void drawTriangleFlat(int y, int xA, int xB, int offset, float depthA, float depthB, float shadeA, float shadeB, float[] depthBuffer, int color);

   abstract void drawTriangleGouraud(int y, int xA, int xB, int offset, float depthA, float depthB, float shadeA, float shadeB, float[] depthBuffer, int color);

   abstract void drawTriangleTextured(int y, int xA, int xB, int offset, float depthA, float depthB, float shadeA, float shadeB, float[] depthBuffer, int color);

   abstract void drawTriangleAlpha(int y, int xA, int xB, int offset, float depthA, float depthB, float shadeA, float shadeB, float[] depthBuffer, int color);

   abstract void drawTriangleShaded(int y, int xA, int xB, int offset, float depthA, float depthB, float shadeA, float shadeB, float[] depthBuffer, int color);
}

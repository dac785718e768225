/*
 * Wraps an AWT Canvas as a GL drawing surface: the two-argument constructor asks OpenGL for a
 * native surface handle, and the object keeps that handle plus the canvas size cached in width and
 * height. Making the surface current binds the handle once, then defers to PixelSurface. Resizing
 * tells GL about the change, rereads the canvas size and forwards to PixelSurface.onResize. A
 * handle of 0 marks the surface as released: the release methods set it, and the swap, bind and
 * resize methods throw IllegalStateException once it is 0.
 */
package unnamed;

import jaggl.OpenGL;

import java.awt.Canvas;
import java.awt.Dimension;

public class GlCanvasSurface extends PixelSurface {
    int width;
    final Canvas canvas;
    /**
     * Native handle from OpenGL.prepareSurface or from the caller; 0 means released. Each of
     * destroy, close, release and cleanup frees it only while it is nonzero, so repeating any of
     * them, or mixing them, is a no-op.
     */
    long surfaceHandle;
    final OpenGL gl;
    int height;

    /**
     * Latches after the first setSurface attempt, whatever that call returned, so setSurface runs
     * at most once per object and later calls only ask PixelSurface.makeCurrent.
     */
    boolean surfaceReady = false;

    @Override
    boolean isOpaque() {
        return true;
    }

    /**
     * Takes a handle the caller already prepared for this canvas. Nothing here checks it against
     * 0, so a 0 handle yields a surface that throws on its first bind, swap or resize.
     */
    GlCanvasSurface(GlContext2 glContext, Canvas canvas, long surfaceHandle) {
        super(glContext);
        this.canvas = canvas;
        gl = glContext.openGl;
        this.surfaceHandle = surfaceHandle;
        this.updateSize(); //init size

    }

    void readCanvasSize() {
        Dimension size = canvas.getSize();
        this.height = size.height;
        this.width = size.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    boolean isVisible() {
        return true;
    }

    @Override
    public void destroy()
    {
        if(surfaceHandle != 0) {
            gl.releaseSurface(canvas, surfaceHandle);
            surfaceHandle = 0;
        }
    }

    /**
     * Width and height come from the canvas's current AWT size, not from the values the resize
     * methods receive; readCanvasSize and syncSize do the same read.
     */
    void updateSize() {
        Dimension size = canvas.getSize();
        this.height = size.height;
        this.width = size.width;
    }

    @Override
    public int queryCapability(int i, int i1) {
        return 0;
    }

    @Override
    boolean makeCurrent() {
        // A released surface can't be bound, so this fails fast instead of passing 0 to
        // setSurface.
        if(surfaceHandle == 0) throw new IllegalStateException("");
        boolean result = true;
        if(!this.surfaceReady) {
            result = gl.setSurface(surfaceHandle);
            this.surfaceReady = true;
        }

        // If the first setSurface call fails, && short-circuits and this returns false without
        // calling PixelSurface.makeCurrent; on later calls result stays true.
        return result && super.makeCurrent();
    }

    GlCanvasSurface(GlContext2 glContext, Canvas canvas) {
        // The surface is prepared for the canvas before chaining, so the handle exists before the
        // size is first read.
        this(glContext, canvas, glContext.openGl.prepareSurface(canvas));
    }

    @Override
    public void close()
    {
        if(surfaceHandle != 0) {
            gl.releaseSurface(canvas, surfaceHandle);
            surfaceHandle = 0;
        }
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getClientWidth() {
        return width;
    }

    @Override
    public int getSurfaceWidth() {
        return width;
    }

    @Override
    public int getClientHeight() {
        return height;
    }

    @Override
    public int swapBuffers() {
        if(surfaceHandle == 0) throw new IllegalStateException("");
        // Shows the back buffer of this canvas's surface; the return value is always 0, as in
        // presentFrame.
        gl.swapBuffers(surfaceHandle);
        return 0;
    }

    @Override
    boolean bindSurface() {
        if(surfaceHandle == 0) throw new IllegalStateException("");
        boolean result = true;
        if(!this.surfaceReady) {
            result = gl.setSurface(surfaceHandle);
            this.surfaceReady = true;
        }

        // Calls PixelSurface.makeCurrent rather than a base bindSurface, so bindSurface, activate
        // and makeCurrent here behave the same.
        return result && super.makeCurrent();
    }

    @Override
    boolean activate() {
        if(surfaceHandle == 0) throw new IllegalStateException("");
        boolean result = true;
        if(!this.surfaceReady) {
            result = gl.setSurface(surfaceHandle);
            this.surfaceReady = true;
        }

        return result && super.makeCurrent();
    }

    @Override
    public int queryFormat(int i, int i1) {
        return 0;
    }

    @Override
    boolean isFullscreen() {
        return true;
    }

    @Override
    boolean isResizable() {
        return true;
    }

    @Override
    boolean isFocusable() {
        return true;
    }

    @Override
    public void release()
    {
        if(surfaceHandle != 0) {
            gl.releaseSurface(canvas, surfaceHandle);
            surfaceHandle = 0;
        }
    }

    @Override
    public void cleanup()
    {
        if(surfaceHandle != 0) {
            gl.releaseSurface(canvas, surfaceHandle);
            surfaceHandle = 0;
        }
    }

    @Override
    public int getDrawableWidth() {
        return this.width;
    }

    @Override
    void resizeSurface(int newWidth, int newHeight) {
        if(surfaceHandle == 0) throw new IllegalStateException("");
        // GL is told of the resize first, then the cached size is reread from the canvas. For
        // example, a call with 800, 600 on a canvas now 1024 by 768 caches 1024 by 768, while
        // PixelSurface.onResize still receives 800, 600.
        gl.surfaceResized(surfaceHandle);
        this.updateSize();
        super.onResize(newWidth, newHeight);
    }

    @Override
    void reshape(int newWidth, int newHeight) {
        if(surfaceHandle == 0) throw new IllegalStateException("");
        gl.surfaceResized(surfaceHandle);
        this.updateSize();

        super.onResize(newWidth, newHeight);
    }

    @Override
    public int presentFrame() {
        if(surfaceHandle == 0) throw new IllegalStateException("");
        gl.swapBuffers(surfaceHandle);
        return 0;
    }

    @Override
    public int getSurfaceHeight() {
        return height;
    }

    @Override
    public int queryLimit(int i, int i1) {
        return 0;
    }

    @Override
    public int queryAlign(int i, int i1) {
        return 0;
    }

    @Override
    void onResize(int newWidth, int newHeight) {
        if(surfaceHandle == 0) throw new IllegalStateException("");
        gl.surfaceResized(surfaceHandle);
        this.updateSize();

        // super.onResize reaches PixelSurface, so this override doesn't recurse into itself.
        super.onResize(newWidth, newHeight);
    }

    void syncSize() {
        Dimension size = this.canvas.getSize();
        this.height = size.height;
        this.width = size.width;
    }

    // PixelSurface's jobs under their base names, each this class's method of the same shape.
    // GL shows the frame with swapBuffers, so drawing the image at a position does nothing here (queryCapability..).
    @Override
    public int drawImage(int x, int y) { return this.queryCapability(x, y); }

    @Override
    public int drawImageAt(int x, int y) { return this.queryFormat(x, y); }

    @Override
    public int drawImageAtPosition(int x, int y) { return this.queryLimit(x, y); }

    @Override
    public int drawImageAtOffset(int x, int y) { return this.queryAlign(x, y); }

    @Override
    void fillRect(int width, int height) { this.resizeSurface(width, height); }

    @Override
    void setOriginX(int width, int height) { this.reshape(width, height); }

    @Override
    void setOriginY(int width, int height) { this.onResize(width, height); }

    @Override
    void discard() { this.destroy(); }

    @Override
    boolean deactivate() { return this.isOpaque(); }
}

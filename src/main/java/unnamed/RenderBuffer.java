/*
 * Wraps one OpenGL renderbuffer tied to a GlContext2. Both constructors generate an id, bind it
 * and allocate width by height storage in the format given by GlContext2.internalFormat; the
 * six-argument constructor also allocates multisampled storage. setOffset, setLevel and setMode
 * each attach the buffer to the bound framebuffer at the given attachment point. Release takes two
 * paths: the deleteBuffer family hands the id and a size figure to the renderer, while resetState
 * and stepFrame delete the id directly through OpenGL. Both paths zero bufferId, so repeated calls
 * do nothing.
 */
package unnamed;

import jaggl.OpenGL;

public class RenderBuffer implements Steppable, Paint, ValueSink {
    final Dimension2 format;
    final AttachmentPoint sampleConfig;
    final int width;
    final int height;
    final GlContext2 renderer;
    /**
     * Zero means the buffer is released; every release path checks for zero first and sets it
     * after releasing.
     */
    int bufferId;

    RenderBuffer(GlContext2 renderer, AttachmentPoint sampleConfig, Dimension2 format, int width, int height, int samples) {
        this.sampleConfig = sampleConfig;
        this.format = format;
        this.width = width;
        this.height = height;
        this.renderer = renderer;
        // The generate call fills a one-element array, and the id is copied out of slot 0.
        int[] ids = new int[1];
        OpenGL.glGenRenderbuffersEXT(1, ids, 0);
        this.bufferId = ids[0];
        // Binding must come before the storage call, because that call applies to whichever
        // renderbuffer is currently bound.
        OpenGL.glBindRenderbufferEXT(36161, this.bufferId);
        // samples sets the multisample count; the internal format depends on both the sample
        // configuration and the format.
        OpenGL.glRenderbufferStorageMultisampleEXT(36161, samples, GlContext2.internalFormat(this.sampleConfig, this.format), width, height);
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    public int getPixelHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public void setOffset(int attachment) {
        // The attachment goes to the framebuffer that is currently bound, so the caller must bind
        // the target framebuffer first.
        OpenGL.glFramebufferRenderbufferEXT(36160, attachment, 36161, this.bufferId);
    }

    void disposeA() throws Throwable {
        this.deleteBuffer();
        // Releases through deleteBuffer before Object.finalize, the same order that finalize uses.
        super.finalize();
    }

    // Hands the renderbuffer back to the renderer together with its size.
    void deleteBuffer() {
        if (this.bufferId != 0) {
            // The figure passed is width times height, multiplied by stored fields of format and
            // sampleConfig read through fixed constants.
            this.renderer.releaseRenderbuffer(this.bufferId, this.width * this.height * -1009481111 * this.format.height * (427009899 * this.sampleConfig.components));
            this.bufferId = 0;
        }
    }

    void deleteBufferCopy() {
        if (this.bufferId != 0) {
            this.renderer.releaseRenderbuffer(this.bufferId, this.width * this.height * -1009481111 * this.format.height * (427009899 * this.sampleConfig.components));
            this.bufferId = 0;
        }
    }

    public int getPixelWidth() {
        return this.width;
    }

    public int getStorageWidth() {
        return this.width;
    }

    public int getBufferWidth() {
        return this.width;
    }

    public int getStorageHeight() {
        return this.height;
    }

    @Override
    protected void finalize() throws Throwable {
        // A buffer that still holds an id when collected is handed to the renderer here; a cleared
        // id is skipped.
        this.deleteBuffer();
        super.finalize();
    }

    RenderBuffer(GlContext2 renderer, AttachmentPoint sampleConfig, Dimension2 format, int width, int height) {
        this.sampleConfig = sampleConfig;
        this.format = format;
        this.width = width;
        this.height = height;
        this.renderer = renderer;
        int[] ids = new int[1];
        OpenGL.glGenRenderbuffersEXT(1, ids, 0);
        this.bufferId = ids[0];
        OpenGL.glBindRenderbufferEXT(36161, this.bufferId);
        OpenGL.glRenderbufferStorageEXT(36161, GlContext2.internalFormat(this.sampleConfig, this.format), width, height);
    }

    @Override
    public void resetState() {
        if (this.bufferId != 0) {
            int[] ids = new int[1];
            ids[0] = this.bufferId;
            // Deletes the id immediately, without going through the renderer, so the renderer is
            // not called for this release.
            OpenGL.glDeleteRenderbuffersEXT(1, ids, 0);
            this.bufferId = 0;
        }
    }

    void disposeB() throws Throwable {
        this.deleteBuffer();
        super.finalize();
    }

    @Override
    public void stepFrame() {
        if (this.bufferId != 0) {
            int[] ids = new int[1];
            ids[0] = this.bufferId;
            // Same direct delete as resetState; only the first call deletes, because later calls
            // find bufferId at 0.
            OpenGL.glDeleteRenderbuffersEXT(1, ids, 0);
            this.bufferId = 0;
        }
    }

    void disposeC() throws Throwable {
        this.deleteBuffer();
        super.finalize();
    }

    void disposeD() throws Throwable {
        this.deleteBuffer();
        super.finalize();
    }

    @Override
    public void setLevel(int attachment) {
        // Same attachment call as setOffset and setMode.
        OpenGL.glFramebufferRenderbufferEXT(36160, attachment, 36161, this.bufferId);
    }

    public int getBufferHeight() {
        return this.height;
    }

    void deleteBufferAlt() {
        if (this.bufferId != 0) {
            this.renderer.releaseRenderbuffer(this.bufferId, this.width * this.height * -1009481111 * this.format.height * (427009899 * this.sampleConfig.components));
            this.bufferId = 0;
        }
    }

    void deleteBufferAltCopy() {
        if (this.bufferId != 0) {
            this.renderer.releaseRenderbuffer(this.bufferId, this.width * this.height * -1009481111 * this.format.height * (427009899 * this.sampleConfig.components));
            this.bufferId = 0;
        }
    }

    @Override
    public void setMode(int attachment) {
        OpenGL.glFramebufferRenderbufferEXT(36160, attachment, 36161, this.bufferId);
    }
}

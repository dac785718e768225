/*
 * Attaches one mip level of a GlTexture2D to a framebuffer attachment point and reports the
 * texture's size. setOffset, setLevel and setMode make the same glFramebufferTexture2DEXT call.
 * Each passes the attachment point it receives, the texture's target and handle, and the level
 * fixed at construction. Every width and height getter reads through to the texture.
 */
package unnamed;

import jaggl.OpenGL;

public class FboAttachment implements ValueSink {

    final int level;
    final GlTexture2D texture;

    @Override
    public void resetState() {
    }

    @Override
    public int getWidth() {
        return this.texture.getWidth();
    }

    @Override
    public int getHeight() {
        return this.texture.getHeight();
    }

    @Override
    public void setOffset(int attachment) {
        OpenGL.glFramebufferTexture2DEXT(36160, attachment, this.texture.target, this.texture.handle, this.level);
    }

    @Override
    public void stepFrame() {
    }

    public int getTextureWidth() {
        return this.texture.getWidth();
    }

    public int getBaseWidth() {
        return this.texture.getWidth();
    }

    public int getTextureHeight() {
        return this.texture.getHeight();
    }

    public int getBaseHeight() {
        return this.texture.getHeight();
    }

    FboAttachment(GlTexture2D texture, int level) {
        this.level = level;
        this.texture = texture;
    }

    public int getBufferHeight() {
        return this.texture.getHeight();
    }

    @Override
    public void setLevel(int attachment) {
        OpenGL.glFramebufferTexture2DEXT(36160, attachment, this.texture.target, this.texture.handle, this.level);
    }

    public int getBufferWidth() {
        return this.texture.getWidth();
    }

    @Override
    public void setMode(int attachment) {
        OpenGL.glFramebufferTexture2DEXT(36160, attachment, this.texture.target, this.texture.handle, this.level);
    }
}

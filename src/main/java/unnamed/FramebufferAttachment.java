/*
 * Presents one mip level of a GlTexture as a PixelSink. Every size query answers with the
 * texture's width or height, so pitch, row and block sizes all equal the full texture size. Either
 * hint call attaches that texture level to the framebuffer at the attachment point it is given,
 * and frame stepping and state reset do nothing.
 */
package unnamed;

import jaggl.OpenGL;

public class FramebufferAttachment implements PixelSink {

    final int mipLevel;
    final GlTexture texture;

    @Override
    public int getWidth() {
        return texture.width;
    }

    FramebufferAttachment(GlTexture texture, int mipLevel) {
        this.mipLevel = mipLevel;
        this.texture = texture;
    }

    @Override
    public int getHeight() {
        return texture.height;
    }

    @Override
    public void stepFrame() {
    }

    public int getSliceHeight() {
        return texture.height;
    }

    public int getRowWidth() {
        return texture.width;
    }

    public int getPitch() {
        return texture.width;
    }

    public int getBlockWidth() {
        return texture.width;
    }

    public int getRowCount() {
        return texture.height;
    }

    public int getBlockHeight() {
        return texture.height;
    }

    @Override
    public void setWidthHint(int attachment) {
        // 36160 is GL_FRAMEBUFFER_EXT; the texture's target, id and mipLevel go to the given
        // attachment point.
        OpenGL.glFramebufferTexture2DEXT(36160, attachment, this.texture.textureTarget, this.texture.textureId, this.mipLevel);
    }

    @Override
    public void resetState() {
    }

    @Override
    public void setHeightHint(int attachment) {
        // Same call as setWidthHint, so either hint attaches the texture.
        OpenGL.glFramebufferTexture2DEXT(36160, attachment, this.texture.textureTarget, this.texture.textureId, this.mipLevel);
    }
}

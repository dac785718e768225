/*
 * Creates a 3D GL texture of width by height by depth texels and uploads data in a single call;
 * the other methods forward to Texture3's bind, destroy and setFilter.
 */
package unnamed;

import jaggl.OpenGL;

public class Texture3dGl extends Texture3 implements LoginHandler {
   final int height;
   final int width;
   final int depth;

   @Override
   public void destroy() {
      super.destroy();
   }

   @Override
   public void bind() {
      super.bind();
   }

   public void rebind() {
      super.bind();
   }

   public void attach() {
      super.bind();
   }

   @Override
   public void dispose() {
      super.destroy();
   }

   public void onBind(PixelRect rect) {
      super.setFilter(rect);
   }

   public void onChange(PixelRect rect) {
      super.setFilter(rect);
   }

   public void onUnbind(PixelRect rect) {
      super.setFilter(rect);
   }

   public void onRefresh(PixelRect rect) {
      super.setFilter(rect);
   }

   Texture3dGl(GlContext2 context, AttachmentPoint channel, int width, int height, int depth, boolean mipmaps, byte[] data) {
      // The size argument is the texel count, for example 16 x 16 x 8 gives 2048.
      super(context, 32879, channel, Dimension2.HUGE, width * height * depth, mipmaps);
      this.width = width;
      this.height = height;
      this.depth = depth;
      // The texture is bound before the upload because glTexImage3D writes to the currently bound
      // texture.
      this.context.useTexture(this);
      // A pixel-store parameter is set to 1 for this upload and set back to 4 afterwards.
      OpenGL.glPixelStorei(3317, 1);
      OpenGL.glTexImage3Dub(this.target, 0, GlContext2.internalFormat(this.format, this.layout), this.width, this.height, this.depth, 0, GlContext2.pixelFormat(this.format), 5121, data, 0);
      OpenGL.glPixelStorei(3317, 4);
      // Mipmaps are regenerated only after the base level holds data.
      if (mipmaps) {
         this.refreshMipmaps();
      }

   }
}

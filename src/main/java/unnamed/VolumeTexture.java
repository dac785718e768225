/*
 * Creates a Direct3D volume texture and fills it from a byte array in the constructor. bind,
 * rebind and attach all go through device.bindTexture, and the four rect callbacks forward to
 * GraphicsResource.onBind. getHandle and getRawHandle return the same handle.
 */
package unnamed;

import jagdx.IDirect3DDevice;
import jagdx.IDirect3DVolumeTexture;

import java.nio.ByteBuffer;

public class VolumeTexture extends GraphicsResource implements LoginHandler {
   final int width;
   final int height;
   final int depth;

   @Override
   public void onUnbind(PixelRect rect) {
      super.onBind(rect);
   }

   @Override
   public void bind() {
      this.device.bindTexture(this);
   }

   public void rebind() {
      this.device.bindTexture(this);
   }

   @Override
   long getHandle() {
      return this.handle;
   }

   @Override
   public void onBind(PixelRect rect) {
      super.onBind(rect);
   }

   public void attach() {
      this.device.bindTexture(this);
   }

   @Override
   public void onChange(PixelRect rect) {
      super.onBind(rect);
   }

   @Override
   public void dispose() {
      super.destroy();
   }

   @Override
   public void onRefresh(PixelRect rect) {
      super.onBind(rect);
   }

   @Override
   public void destroy() {
      super.destroy();
   }

   VolumeTexture(D3DContext context, AttachmentPoint channel, int width, int height, int depth, boolean mipmaps, byte[] data) {
      super(context, channel, Dimension2.HUGE, false, width * height * depth);
      this.width = width;
      this.height = height;
      this.depth = depth;
      // Created with one level, in a format taken from channel and the resource's format.
      this.handle = IDirect3DDevice.CreateVolumeTexture(this.device.device, width, height, depth, 1, 0, D3DContext.toD3DFormat(channel, this.format), 1);
      // Device texture memory grows by the texel count times a per-texel factor derived from
      // channel.components.
      this.device.addTextureMemory(this.width * this.height * this.depth * (channel.components * 427009899));
      // The data is copied into the device's shared scratch buffer, which is cleared first, and
      // Upload reads it through scratchData.
      ByteBuffer buffer = this.device.scratchBuffer;
      buffer.clear();
      buffer.put(data);
      // The whole volume is written from origin 0,0,0, and the row pitch is width times the same
      // per-texel factor used for the memory count.
      IDirect3DVolumeTexture.Upload(this.handle, 0, 0, 0, 0, this.width, this.height, this.depth, this.width * (channel.components * 427009899), 0, this.device.scratchData);
   }

   @Override
   long getRawHandle() {
      return this.handle;
   }
}

/*
 * Owns one Direct3D depth-stencil surface that is created for a D3DContext and tracked by it from
 * construction. The native handle is zero once released. disposeM and disposeP release it at once
 * via IUnknown.Release and unregister from the device. The release methods, the cleanup hooks and
 * finalize instead hand it to device.releaseLater and leave the registration in place. The many
 * size getters return only width or height.
 */
package unnamed;

import jagdx.IDirect3DDevice;
import jagdx.IUnknown;

public class DepthStencilSurface implements DepthBuffer {
   final Dimension2 format;
   final int width;
   final D3DContext device;
   final int height;
   /**
    * Zero means no surface; each release path resets it, so a second call does nothing.
    */
   long handle = 0L;

   public long getHandleC() {
      return this.handle;
   }

   public int getWidth() {
      return this.width;
   }

   void releaseFromCleanup() {
      this.releaseSurface();
   }

   DepthStencilSurface(D3DContext device, Dimension2 format, int width, int height, int multisampleType) {
      this.device = device;
      this.width = width;
      this.height = height;
      this.format = format;
      // The arguments follow the Direct3D 9 call: size, converted format, multisample type,
      // quality 0 and discard off.
      this.handle = IDirect3DDevice.CreateDepthStencilSurface(this.device.device, width, height, D3DContext.toD3DFormat(this.format), 0 + multisampleType, 0, false);
      this.device.register(this);
   }

   public void disposeM() {
      if(this.handle != 0L) {
         IUnknown.Release(this.handle);
         this.handle = 0L;
      }

      this.device.unregister(this);
   }

   public void releaseSurface() {
      if(this.handle != 0L) {
         // Queues the release with the device rather than releasing here; the registration is left
         // as it was.
         this.device.releaseLater(this.handle);
         this.handle = 0L;
      }

   }

   /**
    * getStride, getDisplayWidth and getLayerWidth all report width; getDepth, getDisplayHeight and
    * getLayerHeight all report height.
    */
   public int getStride() {
      return this.width;
   }

   public int getDisplayWidth() {
      return this.width;
   }

   public void disposeP() {
      if(this.handle != 0L) {
         IUnknown.Release(this.handle);
         this.handle = 0L;
      }

      this.device.unregister(this);
   }

   public long getHandleH() {
      return this.handle;
   }

   public int getDisplayHeight() {
      return this.height;
   }

   public int getDepth() {
      return this.height;
   }

   public int getLayerHeight() {
      return this.height;
   }

   public int getHeight() {
      return this.height;
   }

   void releaseFromFinalizer() {
      this.releaseSurface();
   }

   public void unlockSurfaceK() {
      if(this.handle != 0L) {
         this.device.releaseLater(this.handle);
         this.handle = 0L;
      }

   }

   void releaseFromRefQueue() {
      this.releaseSurface();
   }

   void releaseFromSweep() {
      this.releaseSurface();
   }

   @Override
   protected void finalize() {
      this.releaseSurface();
   }

   public long getHandleS() {
      return this.handle;
   }

   public int getLayerWidth() {
      return this.width;
   }

   public void unlockSurface() {
      if(this.handle != 0L) {
         this.device.releaseLater(this.handle);
         this.handle = 0L;
      }

   }
}

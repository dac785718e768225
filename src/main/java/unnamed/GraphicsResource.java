/*
 * Abstract base for Direct3D-backed resources owned by an AttachmentPoint. Construction registers
 * the resource with the D3DContext, and the native handle stays zero until it is set. destroy and
 * dispose release the handle at once and unregister; the other release paths and finalize defer it
 * through device.releaseLater. The on* callbacks do nothing here, so subclasses override only
 * those they need.
 */
package unnamed;

import jagdx.IUnknown;

public abstract class GraphicsResource implements PackedContainer {
   final AttachmentPoint owner;
   boolean enabled;
   final Dimension2 format;
   final D3DContext device;
   /**
    * Zero means there is nothing to release; every release path resets it, so repeated calls do
    * nothing.
    */
   long handle = 0L;

   void releaseFromSweep() {
      this.releaseHandle();
   }

   long getHandle() {
      return this.handle;
   }

   public void onBind(PixelRect rect) {
   }

   @Override
   public void destroy() {
      if(this.handle != 0L) {
         IUnknown.Release(this.handle);
         this.handle = 0L;
      }

      this.device.unregister(this);
   }

   GraphicsResource(D3DContext device, AttachmentPoint owner, Dimension2 format, boolean enabled, int unused) {
      this.device = device;
      this.owner = owner;
      this.format = format;
      this.enabled = enabled;
      // Registration comes last, after every field is set and before any handle exists.
      this.device.register(this);
   }

   @Override
   protected void finalize() {
      this.releaseHandle();
   }

   void releaseFromRefQueue() {
      this.releaseHandle();
   }

   @Override
   public void dispose() {
      if(this.handle != 0L) {
         IUnknown.Release(this.handle);
         this.handle = 0L;
      }

      this.device.unregister(this);
   }

   void releaseFromCleanup() {
      this.releaseHandle();
   }

   void releaseHandle() {
      if(this.handle != 0L) {
         this.device.releaseLater(this.handle);
         this.handle = 0L;
      }

   }

   public void onUnbind(PixelRect rect) {
   }

   public void onRefresh(PixelRect rect) {
   }

   public void onChange(PixelRect rect) {
   }

   void freeHandle() {
      if(this.handle != 0L) {
         this.device.releaseLater(this.handle);
         this.handle = 0L;
      }

   }

   long getRawHandle() {
      return this.handle;
   }

   void releaseFromFinalizer() {
      this.releaseHandle();
   }
}

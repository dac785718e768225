/*
 * Builds a Direct3D vertex declaration from PackedValue elements, one stream per element. It
 * writes 8-byte element records into the device's scratch buffer and passes the scratch data to
 * CreateVertexDeclaration. The handle is freed in one of two ways: the releaseHandle family,
 * finalize included, queues it with releaseLater, while release and dispose free it at once and
 * unregister. Both paths zero the handle, so it is never freed twice.
 */
package unnamed;

import jagdx.IDirect3DDevice;
import jagdx.IUnknown;

import java.nio.ByteBuffer;

public class VertexDeclaration extends PackedValueHolder {
   D3DContext device;
   long handle = 0L;

   /**
    * The record layout is two shorts for stream and offset followed by four bytes, matching
    * D3DVERTEXELEMENT9; the body is the same as putVertexElement.
    */
   void writeVertexElement(ByteBuffer buffer, short stream, short offset, byte type, byte method, byte usage, byte usageIndex) {
      buffer.putShort(stream);
      buffer.putShort(offset);
      buffer.put(type);
      buffer.put(method);
      buffer.put(usage);
      buffer.put(usageIndex);
   }

   void putVertexElement(ByteBuffer buffer, short stream, short offset, byte type, byte method, byte usage, byte usageIndex) {
      buffer.putShort(stream);
      buffer.putShort(offset);
      buffer.put(type);
      buffer.put(method);
      buffer.put(usage);
      buffer.put(usageIndex);
   }

   VertexDeclaration(D3DContext device, PackedValue[] elements) {
      super(elements);
      this.device = device;
      // Shared across all streams and advanced only by the four indexed field kinds, so each of
      // those fields gets its own usage index; two TRIPLE fields in stream 0 and a QUAD in stream
      // 1 get 0, 1 and 2.
      byte nextUsageIndex = 0;
      ByteBuffer buffer = this.device.scratchBuffer;
      // Rewinds the shared scratch buffer so that only this declaration's records come before the
      // terminator.
      buffer.clear();

      for(short stream = 0; stream < this.values.length; ++stream) {
         // Offsets restart at 0 for each stream and grow by each field's stride; for example,
         // strides of 12 then 8 put the fields at offsets 0 and 12.
         short offset = 0;
         PackedValue element = this.values[stream];

         for(int i = 0; i < element.getCount(); ++i) {
            Mode2 field = element.getField(i);
            if (field == Mode2.NONE) {
               this.putVertexElement(buffer, stream, offset, (byte)2, (byte)0, (byte)0, (byte)0);
            } else if (field == Mode2.SINGLE) {
               this.putVertexElement(buffer, stream, offset, (byte)2, (byte)0, (byte)3, (byte)0);
            } else if (field == Mode2.DOUBLE) {
               this.putVertexElement(buffer, stream, offset, (byte)4, (byte)0, (byte)10, (byte)0);
            } else {
               byte usageIndex;
               if (field == Mode2.TRIPLE) {
                  usageIndex = nextUsageIndex++;
                  this.putVertexElement(buffer, stream, offset, (byte)0, (byte)0, (byte)5, usageIndex);
               } else if (field == Mode2.QUAD) {
                  usageIndex = nextUsageIndex++;
                  this.putVertexElement(buffer, stream, offset, (byte)1, (byte)0, (byte)5, usageIndex);
               } else if (field == Mode2.BOTTOM) {
                  usageIndex = nextUsageIndex++;
                  this.putVertexElement(buffer, stream, offset, (byte)2, (byte)0, (byte)5, usageIndex);
               } else if (field == Mode2.SEVENTH) {
                  usageIndex = nextUsageIndex++;
                  this.putVertexElement(buffer, stream, offset, (byte)3, (byte)0, (byte)5, usageIndex);
               }
            }

            offset += field.stride;
         }
      }

      // Terminating end-of-declaration element
      this.putVertexElement(buffer, (short)255, (short)0, (byte)17, (byte)0, (byte)0, (byte)0);
      this.handle = IDirect3DDevice.CreateVertexDeclaration(this.device.device, this.device.scratchData);
      // Paired with the unregister call in release and dispose.
      this.device.register(this);
   }

   void flushRelease() {
      this.releaseHandle();
   }

   void deferRelease() {
      this.releaseHandle();
   }

   void scheduleRelease() {
      this.releaseHandle();
   }

   void releaseHandle() {
      if (this.handle != 0L) {
         // Hands the handle to the device to be released later instead of freeing it here, and
         // clears it so that repeated calls do nothing.
         this.device.releaseLater(this.handle);
         this.handle = 0L;
      }

   }

   void releaseHandleSafe() {
      if (this.handle != 0L) {
         this.device.releaseLater(this.handle);
         this.handle = 0L;
      }

   }

   void queueRelease() {
      this.releaseHandle();
   }

   @Override
   protected void finalize() {
      // The finalizer also takes the deferred path.
      this.releaseHandle();
   }

   void releaseHandleChecked() {
      if (this.handle != 0L) {
         this.device.releaseLater(this.handle);
         this.handle = 0L;
      }

   }

   @Override
   public void release() {
      // Frees the handle at once through IUnknown.Release; unregister runs even when the handle
      // was already zero.
      if (this.handle != 0L) {
         IUnknown.Release(this.handle);
         this.handle = 0L;
      }

      this.device.unregister(this);
   }

   @Override
   public void dispose() {
      if (this.handle != 0L) {
         IUnknown.Release(this.handle);
         this.handle = 0L;
      }

      this.device.unregister(this);
   }
}

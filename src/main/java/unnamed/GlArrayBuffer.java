/*
 * Specializes BufferObject with a fixed target constant and exposes its operations under many
 * names: put, putIfAbsent, update and upload forward to super.put, getCapacity, getCount and
 * getUsed to super.getUsed, compact, clear, reset and trim to super.trim, and release and
 * releaseNow to super.release. The three hit-test methods each store a byte and then resize the
 * buffer, and the three no-argument getters return that byte.
 */
package unnamed;

public class GlArrayBuffer extends BufferObject implements HitTestable {
   /**
    * Written only by the three hit-test methods, and holds the low 8 bits of their second
    * argument.
    */
   byte value;

   @Override
   public int getCapacity() {
      return super.getUsed();
   }

   int getValue() {
      return this.value;
   }

   int readValue() {
      return this.value;
   }

   int getStoredValue() {
      return this.value;
   }

   @Override
   public void compact() {
      super.trim();
   }

   @Override
   public boolean putIfAbsent(int offset, int length, long address) {
      return super.put(offset, length, address);
   }

   @Override
   public boolean update(int offset, int length, long address) {
      return super.put(offset, length, address);
   }

   @Override
   public boolean containsPoint(int size, int newValue) {
      // The cast keeps the low 8 bits, and reads sign-extend them: 300 is stored as 44, and 200
      // reads back from getValue as -56.
      this.value = (byte)newValue;
      // Resizes through resizeDirect and then returns true whatever the size.
      super.resizeDirect(size);
      return true;
   }

   @Override
   public long getValue(int offset, int length) {
      return super.getValue(offset, length);
   }

   @Override
   public long getStamp(int offset, int length) {
      return super.getValue(offset, length);
   }

   @Override
   public void clear() {
      super.trim();
   }

   @Override
   public long getKey(int offset, int length) {
      return super.getValue(offset, length);
   }

   @Override
   public int getCount() {
      return super.getUsed();
   }

   @Override
   public boolean isHoveredAt(int size, int newValue) {
      this.value = (byte)newValue;
      super.resizeDirect(size);
      return true;
   }

   GlArrayBuffer(GlContext2 context, boolean dynamic) {
      // The numeric constant goes to BufferObject as the buffer target, and dynamic is passed
      // through unchanged.
      super(context, 34962, dynamic);
   }

   @Override
   public boolean put(int offset, int length, long address) {
      return super.put(offset, length, address);
   }

   @Override
   public boolean upload(int offset, int length, long address) {
      return super.put(offset, length, address);
   }

   @Override
   public boolean isVisibleAt(int size, int newValue) {
      this.value = (byte)newValue;
      super.resizeDirect(size);
      return true;
   }

   @Override
   public void release() {
      super.release();
   }

   @Override
   public void reset() {
      super.trim();
   }

   @Override
   public void trim() {
      super.trim();
   }

   @Override
   public void releaseNow() {
      super.release();
   }

   @Override
   public int getUsed() {
      return super.getUsed();
   }
}

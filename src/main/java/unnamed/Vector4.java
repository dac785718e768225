/*
 * Holds a four-component float vector that is changed in place. It can be set from floats, from
 * another vector or from a packed 32-bit colour. It supports negation, scaling, zeroing, a 4x4
 * matrix transform and a comma-separated text form. Several methods share the same body under
 * different names, so callers may use any of them.
 */
package unnamed;

public class Vector4 {
   public float x;
   public float y;
   public float z;
   public float w;

   public void copyFrom(Vector4 other) {
      this.set(other.x, other.y, other.z, other.w);
   }

   public final void negate() {
      this.x = -this.x;
      this.y = -this.y;
      this.z = -this.z;
      this.w = -this.w;
   }

   public void set(float x, float y, float z, float w) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.w = w;
   }

   public void assign(Vector4 other) {
      this.set(other.x, other.y, other.z, other.w);
   }

   public void setColorArgb(int color) {
      // Takes bits 16–23 into x, bits 8–15 into y, bits 0–7 into z and bits 24–31 into w, each
      // scaled by 1/255 into 0..1. For example, 0x80FF0000 gives 1.0, 0, 0 and about 0.502. The
      // unsigned shift keeps alpha non-negative.
      this.set(((color & 16711680) >> 16) * 0.003921569F, ((color & '\uff00') >> 8) * 0.003921569F, ((color & 255) >> 0) * 0.003921569F, ((color & -16777216) >>> 24) * 0.003921569F);
   }

   public final void flip() {
      this.x = -this.x;
      this.y = -this.y;
      this.z = -this.z;
      this.w = -this.w;
   }

   public String describeShort() {
      // Joins the components with bare commas and no spaces, for example "1.0,0.0,0.0,1.0".
      // toString and the other describe methods give the same text.
      return this.x + "," + this.y + "," + this.z + "," + this.w;
   }

   public final void invert() {
      this.x = -this.x;
      this.y = -this.y;
      this.z = -this.z;
      this.w = -this.w;
   }

   public final void transformBy(Matrix4 matrix) {
      // The old components are copied first because each new component reads all four. Without the
      // copy, y would be computed from the already updated x.
      float x = this.x;
      float y = this.y;
      float z = this.z;
      float w = this.w;
      // Reads values in column-major order, so elements 12 to 14 act on w as the translation
      // column of the matrix.
      this.x = matrix.values[0] * x + matrix.values[4] * y + matrix.values[8] * z + matrix.values[12] * w;
      this.y = matrix.values[1] * x + matrix.values[5] * y + matrix.values[9] * z + matrix.values[13] * w;
      this.z = matrix.values[2] * x + matrix.values[6] * y + matrix.values[10] * z + matrix.values[14] * w;
      this.w = matrix.values[3] * x + matrix.values[7] * y + matrix.values[11] * z + matrix.values[15] * w;
   }

   @Override
   public String toString() {
      return this.x + "," + this.y + "," + this.z + "," + this.w;
   }

   public String describeLong() {
      return this.x + "," + this.y + "," + this.z + "," + this.w;
   }

   final void clear() {
      // The chained assignment sets all four components to 0; the no-argument constructor relies
      // on this.
      this.w = this.z = this.y = this.x = 0.0F;
   }

   public void setComponents(float x, float y, float z, float w) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.w = w;
   }

   public String describeFull() {
      return this.x + "," + this.y + "," + this.z + "," + this.w;
   }

   public String describeRaw() {
      return this.x + "," + this.y + "," + this.z + "," + this.w;
   }

   public Vector4(float x, float y, float z, float w) {
      this.set(x, y, z, w);
   }

   public void copyOf(Vector4 other) {
      this.set(other.x, other.y, other.z, other.w);
   }

   public void setColorRgba(int color) {
      this.set(((color & 16711680) >> 16) * 0.003921569F, ((color & '\uff00') >> 8) * 0.003921569F, ((color & 255) >> 0) * 0.003921569F, ((color & -16777216) >>> 24) * 0.003921569F);
   }

   public void setColorInt(int color) {
      this.set(((color & 16711680) >> 16) * 0.003921569F, ((color & '\uff00') >> 8) * 0.003921569F, ((color & 255) >> 0) * 0.003921569F, ((color & -16777216) >>> 24) * 0.003921569F);
   }

   public void setColorPacked(int color) {
      this.set(((color & 16711680) >> 16) * 0.003921569F, ((color & '\uff00') >> 8) * 0.003921569F, ((color & 255) >> 0) * 0.003921569F, ((color & -16777216) >>> 24) * 0.003921569F);
   }

   final void zero() {
      this.w = this.z = this.y = this.x = 0.0F;
   }

   public Vector4() {
      this.clear();
   }

   public final void reverse() {
      this.x = -this.x;
      this.y = -this.y;
      this.z = -this.z;
      this.w = -this.w;
   }

   public final void scaleInPlace(float factor) {
      // Scales all four components, w included, so a point's w changes as well.
      this.x *= factor;
      this.y *= factor;
      this.z *= factor;
      this.w *= factor;
   }

   public final void negateInPlace() {
      this.x = -this.x;
      this.y = -this.y;
      this.z = -this.z;
      this.w = -this.w;
   }

   public final void scaleBy(float factor) {
      this.x *= factor;
      this.y *= factor;
      this.z *= factor;
      this.w *= factor;
   }

   /**
    * Does the same work as transformBy, including the copy of the old components before they are
    * overwritten.
    */
   public final void multiplyByMatrix(Matrix4 matrix) {
      float x = this.x;
      float y = this.y;
      float z = this.z;
      float w = this.w;
      this.x = matrix.values[0] * x + matrix.values[4] * y + matrix.values[8] * z + matrix.values[12] * w;
      this.y = matrix.values[1] * x + matrix.values[5] * y + matrix.values[9] * z + matrix.values[13] * w;
      this.z = matrix.values[2] * x + matrix.values[6] * y + matrix.values[10] * z + matrix.values[14] * w;
      this.w = matrix.values[3] * x + matrix.values[7] * y + matrix.values[11] * z + matrix.values[15] * w;
   }
}

package unnamed;

/**
 * Scratch space for turning the rotation part of a transform into a quaternion: a transform is
 * copied into matrix, and toRotation gives the rotation with the same 3x3 part.
 */
public class TransformBuffer {
   final Matrix43 matrix = new Matrix43();

   /**
    * The unit quaternion whose rotation matrix equals the 3x3 part of matrix, which must be a pure
    * rotation. The largest of w, x, y and z is found first and the others are derived from it, so
    * no division by a value near zero occurs. A turn of a quarter about y gives (0, 0.707, 0,
    * 0.707).
    */
   Matrix42 toRotation() {
      try {
         Matrix43 m = this.matrix;
         float trace = m.m00 + m.m11 + m.m22;
         Matrix42 q = Matrix42.create();
         if (trace > 0.0F) {
            float s = (float) Math.sqrt((double) (trace + 1.0F)) * 2.0F;
            q.set((m.m21 - m.m12) / s, (m.m02 - m.m20) / s, (m.m10 - m.m01) / s, 0.25F * s);
         } else if (m.m00 > m.m11 && m.m00 > m.m22) {
            float s = (float) Math.sqrt((double) (1.0F + m.m00 - m.m11 - m.m22)) * 2.0F;
            q.set(0.25F * s, (m.m01 + m.m10) / s, (m.m02 + m.m20) / s, (m.m21 - m.m12) / s);
         } else if (m.m11 > m.m22) {
            float s = (float) Math.sqrt((double) (1.0F + m.m11 - m.m00 - m.m22)) * 2.0F;
            q.set((m.m01 + m.m10) / s, 0.25F * s, (m.m12 + m.m21) / s, (m.m02 - m.m20) / s);
         } else {
            float s = (float) Math.sqrt((double) (1.0F + m.m22 - m.m00 - m.m11)) * 2.0F;
            q.set((m.m02 + m.m20) / s, (m.m12 + m.m21) / s, 0.25F * s, (m.m10 - m.m01) / s);
         }
         return q;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "TransformBuffer.toRotation(" + ')');
      }
   }
}

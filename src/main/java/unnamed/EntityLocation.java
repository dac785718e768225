package unnamed;

/**
 * A placement in scene space: a rotation (unit quaternion) applied first, then a translation.
 */
public class EntityLocation {
   public final Coordinates position;
   public final Matrix42 rotation;

   public EntityLocation() {
      this.position = new Coordinates();
      this.rotation = new Matrix42();
   }

   public EntityLocation(EntityLocation other) {
      this();
      this.setFrom(other);
   }

   public final void setFrom(EntityLocation other) {
      this.position.copyFrom(other.position);
      this.rotation.set(other.rotation);
   }

   /**
    * Composes with the parent placement: the result applies this placement, then the parent's.
    * For example, a child at (1, 0, 0) under a parent at (10, 0, 0) turned a quarter about y ends
    * at (10, 0, -1).
    */
   public final void multiplyBy(EntityLocation parent) {
      this.position.rotate(parent.rotation);
      this.position.add(parent.position);
      this.rotation.multiply(parent.rotation);
   }

   /** Scales the rotation back to unit length; a zero rotation stays as it is. */
   public final void normalize() {
      this.rotation.renormalize();
   }

   public String toString() {
      return "[" + this.position + "|" + this.rotation.x + "," + this.rotation.y + "," + this.rotation.z + "," + this.rotation.w + "]";
   }
}

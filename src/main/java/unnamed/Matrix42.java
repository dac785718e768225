package unnamed;

/**
 * A rotation as a unit quaternion (x, y, z, w); identity is (0, 0, 0, 1). Short-lived values come
 * from a small pool through obtain/create/obtainIdentity/duplicate/conjugateOf and go back to it
 * through release/recycle. a.multiply(b) applies b after a, so that an axis taken in world space
 * (for example one turned by a) turns the result about that axis.
 */
public class Matrix42 {
   static Matrix42[] pool = new Matrix42[0];
   static int poolSize;
   static int poolLimit = 256;
   public float x;
   public float y;
   public float z;
   public float w = 1.0F;

   public Matrix42() {
   }

   public Matrix42(float x, float y, float z, float w) {
      this.set(x, y, z, w);
   }

   /** yaw about y · pitch about x · roll about z (roll turns first), in radians. */
   public Matrix42(float yaw, float pitch, float roll) {
      this.setRotation(yaw, pitch, roll);
   }

   public Matrix42(Matrix42 other) {
      this.set(other);
   }

   public static Matrix42 obtain() {
      synchronized (Matrix42.class) {
         if (poolSize == 0) {
            return new Matrix42();
         }
         Matrix42 value = pool[--poolSize];
         pool[poolSize] = null;
         value.setIdentity();
         return value;
      }
   }

   public static Matrix42 create() {
      return obtain();
   }

   public static Matrix42 obtainIdentity() {
      return obtain();
   }

   public static Matrix42 identity() {
      return new Matrix42();
   }

   public static Matrix42 duplicate(Matrix42 other) {
      Matrix42 value = obtain();
      value.set(other);
      return value;
   }

   /** A pooled copy of q with its axis part negated: the inverse rotation of a unit q. */
   public static Matrix42 conjugateOf(Matrix42 q) {
      Matrix42 value = duplicate(q);
      value.conjugate();
      return value;
   }

   public void release() {
      synchronized (Matrix42.class) {
         if (poolSize < poolLimit) {
            if (poolSize == pool.length) {
               Matrix42[] grown = new Matrix42[Math.max(16, pool.length * 2)];
               System.arraycopy(pool, 0, grown, 0, poolSize);
               pool = grown;
            }
            pool[poolSize++] = this;
         }
      }
   }

   public void recycle() {
      this.release();
   }

   public void setIdentity() {
      this.set(0.0F, 0.0F, 0.0F, 1.0F);
   }

   public void set(float x, float y, float z, float w) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.w = w;
   }

   public void set(Matrix42 other) {
      this.set(other.x, other.y, other.z, other.w);
   }

   public void assign(Matrix42 other) {
      this.set(other);
   }

   /** Turns this into the rotation by angle radians about the unit axis (ax, ay, az). */
   public void setAxisAngle(float ax, float ay, float az, float angle) {
      float sin = (float) Math.sin((double) (angle * 0.5F));
      float cos = (float) Math.cos((double) (angle * 0.5F));
      this.set(ax * sin, ay * sin, az * sin, cos);
   }

   public void setAxisAngle(Coordinates axis, float angle) {
      this.setAxisAngle(axis.x, axis.y, axis.z, angle);
   }

   public void fromAxisAngle(float ax, float ay, float az, float angle) {
      this.setAxisAngle(ax, ay, az, angle);
   }

   public void fromAxis(Coordinates axis, float angle) {
      this.setAxisAngle(axis.x, axis.y, axis.z, angle);
   }

   public void setRotation(Coordinates axis, float angle) {
      this.setAxisAngle(axis.x, axis.y, axis.z, angle);
   }

   /** yaw about y · pitch about x · roll about z (roll turns first), in radians. */
   public void setRotation(float yaw, float pitch, float roll) {
      this.setAxisAngle(0.0F, 0.0F, 1.0F, roll);
      Matrix42 turn = obtain();
      turn.setAxisAngle(1.0F, 0.0F, 0.0F, pitch);
      this.multiply(turn);
      turn.setAxisAngle(0.0F, 1.0F, 0.0F, yaw);
      this.multiply(turn);
      turn.release();
   }

   /** this = q * this: the rotation of this followed by the rotation of q. */
   public void multiply(Matrix42 q) {
      float nx = q.w * this.x + q.x * this.w + q.y * this.z - q.z * this.y;
      float ny = q.w * this.y - q.x * this.z + q.y * this.w + q.z * this.x;
      float nz = q.w * this.z + q.x * this.y - q.y * this.x + q.z * this.w;
      float nw = q.w * this.w - q.x * this.x - q.y * this.y - q.z * this.z;
      this.set(nx, ny, nz, nw);
   }

   public void conjugate() {
      this.x = -this.x;
      this.y = -this.y;
      this.z = -this.z;
   }

   /** The inverse: the conjugate divided by the squared length; a zero quaternion is left as is. */
   public void invert() {
      float lengthSq = this.x * this.x + this.y * this.y + this.z * this.z + this.w * this.w;
      if (lengthSq != 0.0F) {
         this.conjugate();
         this.set(this.x / lengthSq, this.y / lengthSq, this.z / lengthSq, this.w / lengthSq);
      }
   }

   /**
    * Turns this rotation toward target by the fraction t along the shorter arc (spherical
    * interpolation). When the two are equal the angle is 0 and the result is NaN; Npc then takes
    * the target as it is.
    */
   public void interpolate(Matrix42 target, float t) {
      float cos = this.x * target.x + this.y * target.y + this.z * target.z + this.w * target.w;
      float sign = 1.0F;
      if (cos < 0.0F) {
         cos = -cos;
         sign = -1.0F;
      }
      double angle = Math.acos((double) Math.min(cos, 1.0F));
      double sin = Math.sin(angle);
      float a = (float) (Math.sin((1.0D - t) * angle) / sin);
      float b = sign * (float) (Math.sin(t * angle) / sin);
      this.set(a * this.x + b * target.x, a * this.y + b * target.y, a * this.z + b * target.z, a * this.w + b * target.w);
   }

   /** Scales back to unit length, undoing the drift of repeated products. */
   public void renormalize() {
      float length = (float) Math.sqrt((double) (this.x * this.x + this.y * this.y + this.z * this.z + this.w * this.w));
      if (length != 0.0F) {
         float inverse = 1.0F / length;
         this.set(this.x * inverse, this.y * inverse, this.z * inverse, this.w * inverse);
      }
   }

   /** Four big-endian IEEE 754 floats: x, y, z, w. */
   public void read(PacketBuffer buffer) {
      this.x = buffer.readFloat(1561349473);
      this.y = buffer.readFloat(1561349473);
      this.z = buffer.readFloat(1561349473);
      this.w = buffer.readFloat(1561349473);
   }

   public void readFrom(PacketBuffer buffer) {
      this.read(buffer);
   }

   public String toString() {
      return this.x + "," + this.y + "," + this.z + "," + this.w;
   }

   /** setAxisAngle about an axis vector (CameraController3). */
   public void setAxisRotation(Coordinates axis, float angle) {
      this.setAxisAngle(axis, angle);
   }

   public void normalize() {
      this.renormalize();
   }
}

/*
 * A three-float vector for scene positions and directions, with a shared free list so short-lived
 * values can be reused instead of allocated. The static factories and arithmetic each take an
 * instance from the pool or make a new one, while the instance methods change this value in place.
 * A value handed back with release or recycle may be given out again by the next obtain, so its
 * holder must stop using it once released. Pool access is synchronized on the class, so obtain and
 * release may run on any thread.
 */
package unnamed;

/**
 * A point or direction in scene space: three float components. Short-lived values come from a
 * small pool through obtain/of/create/copy and go back to it through release/recycle.
 */
public class Coordinates {
   /**
    * The free list starts empty and only release grows it, so no instances are made ahead of time.
    */
   static Coordinates[] pool = new Coordinates[0];
   static int poolSize;
   /**
    * Cap on pooled instances: a release while 256 are held keeps nothing and leaves the value to
    * the garbage collector.
    */
   static int poolLimit = 256;
   public float x;
   public float y;
   public float z;

   public Coordinates() {
   }

   public Coordinates(float x, float y, float z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public Coordinates(Coordinates other) {
      this(other.x, other.y, other.z);
   }

   public static Coordinates obtain() {
      synchronized (Coordinates.class) {
         if (poolSize == 0) {
            return new Coordinates();
         }
         // Takes the most recently released value and clears its slot so the pool no longer refers
         // to an instance now in use. Zeroing it keeps earlier contents from reaching the new
         // owner.
         Coordinates value = pool[--poolSize];
         pool[poolSize] = null;
         value.zero();
         return value;
      }
   }

   public static Coordinates obtain(float x, float y, float z) {
      Coordinates value = obtain();
      value.set(x, y, z);
      return value;
   }

   public static Coordinates obtain(Coordinates other) {
      return obtain(other.x, other.y, other.z);
   }

   public static Coordinates of(float x, float y, float z) {
      return obtain(x, y, z);
   }

   public static Coordinates create() {
      return obtain();
   }

   public static Coordinates create(float x, float y, float z) {
      return obtain(x, y, z);
   }

   public static Coordinates copy(Coordinates other) {
      return obtain(other.x, other.y, other.z);
   }

   public static Coordinates copyOf(Coordinates other) {
      return obtain(other.x, other.y, other.z);
   }

   /** Returns a new a + b. */
   public static Coordinates add(Coordinates a, Coordinates b) {
      return obtain(a.x + b.x, a.y + b.y, a.z + b.z);
   }

   /** Returns a new a - b. */
   public static Coordinates subtract(Coordinates a, Coordinates b) {
      return obtain(a.x - b.x, a.y - b.y, a.z - b.z);
   }

   /** Returns a new a - b. */
   public static Coordinates difference(Coordinates a, Coordinates b) {
      return subtract(a, b);
   }

   /** Returns a new v * factor. */
   public static Coordinates scaled(Coordinates v, float factor) {
      return obtain(v.x * factor, v.y * factor, v.z * factor);
   }

   /** Returns a new v * factor. */
   public static Coordinates scale(Coordinates v, float factor) {
      return scaled(v, factor);
   }

   /**
    * For a=(1,0,0) and b=(0,1,0) this gives (0,0,1). Like the other static arithmetic, it leaves a
    * and b unchanged and returns a pooled value the caller owns.
    */
   public static Coordinates cross(Coordinates a, Coordinates b) {
      return obtain(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x);
   }

   public static float dot(Coordinates a, Coordinates b) {
      return a.x * b.x + a.y * b.y + a.z * b.z;
   }

   /** The angle in radians between a and b, 0 to pi. */
   public static float angleBetween(Coordinates a, Coordinates b) {
      float lengths = a.length() * b.length();
      // A zero-length vector has no direction; returning 0 here avoids a division by zero that
      // would give NaN.
      if (lengths == 0.0F) {
         return 0.0F;
      }
      float cos = dot(a, b) / lengths;
      // Rounding can push the ratio just past plus or minus one, where Math.acos gives NaN. For
      // a=(1,0,0) and b=(2,0,0) the ratio is 2/2=1 and the angle is 0.
      if (cos > 1.0F) {
         cos = 1.0F;
      } else if (cos < -1.0F) {
         cos = -1.0F;
      }
      return (float) Math.acos((double) cos);
   }

   public void release() {
      synchronized (Coordinates.class) {
         if (poolSize < poolLimit) {
            // The array doubles each time it fills: 0 to 16 first, then 32, 64, 128 and 256, where
            // the cap stops further growth.
            if (poolSize == pool.length) {
               Coordinates[] grown = new Coordinates[Math.max(16, pool.length * 2)];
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

   public void set(float x, float y, float z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public void set(Coordinates other) {
      this.set(other.x, other.y, other.z);
   }

   public void copyFrom(Coordinates other) {
      this.set(other.x, other.y, other.z);
   }

   public void zero() {
      this.set(0.0F, 0.0F, 0.0F);
   }

   public void clear() {
      this.zero();
   }

   public void reset() {
      this.zero();
   }

   public void add(Coordinates other) {
      this.x += other.x;
      this.y += other.y;
      this.z += other.z;
   }

   /** Moves this point by the offset. */
   public void moveTo(Coordinates offset) {
      this.add(offset);
   }

   public void subtract(Coordinates other) {
      this.x -= other.x;
      this.y -= other.y;
      this.z -= other.z;
   }

   public void addScaled(Coordinates other, float factor) {
      this.x += other.x * factor;
      this.y += other.y * factor;
      this.z += other.z * factor;
   }

   public void scale(float factor) {
      this.x *= factor;
      this.y *= factor;
      this.z *= factor;
   }

   public void multiply(float factor) {
      this.scale(factor);
   }

   public float length() {
      return (float) Math.sqrt((double) (this.x * this.x + this.y * this.y + this.z * this.z));
   }

   /** Scales to length 1; a zero vector stays zero. */
   public void normalize() {
      float length = this.length();
      if (length != 0.0F) {
         this.scale(1.0F / length);
      }
   }

   public boolean sameAs(Coordinates other) {
      // Exact float comparison, so 0.0 and -0.0 match and a NaN component never matches.
      return this.x == other.x && this.y == other.y && this.z == other.z;
   }

   /** Rotates by the unit quaternion q: q * v * conjugate(q). */
   public void rotate(Matrix42 q) {
      // t is twice the cross of q's vector part with v, and v becomes v + w*t + cross(q.xyz, t). A
      // 90-degree turn about z, q=(0,0,s,s) with s=sqrt(0.5), takes v=(1,0,0) through t=(0,2s,0)
      // to (0,1,0).
      float tx = 2.0F * (q.y * this.z - q.z * this.y);
      float ty = 2.0F * (q.z * this.x - q.x * this.z);
      float tz = 2.0F * (q.x * this.y - q.y * this.x);
      this.x += q.w * tx + (q.y * tz - q.z * ty);
      this.y += q.w * ty + (q.z * tx - q.x * tz);
      this.z += q.w * tz + (q.x * ty - q.y * tx);
   }

   public void transform(Matrix42 q) {
      this.rotate(q);
   }

   /** Three big-endian IEEE 754 floats: x, y, z. */
   public void decode(PacketBuffer buffer) {
      // Consumes twelve bytes in x, y, z order, so a writer must emit the components in that
      // order.
      this.x = buffer.readFloat(1561349473);
      this.y = buffer.readFloat(1561349473);
      this.z = buffer.readFloat(1561349473);
   }

   public void read(PacketBuffer buffer) {
      this.decode(buffer);
   }

   public String toString() {
      return this.x + "," + this.y + "," + this.z;
   }
}

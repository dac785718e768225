/*
 * A camera node that keeps an orientation as four components (x, y, z, w), turns it with pending
 * pitch, yaw, pan and zoom steps, and derives positions and view matrices from it plus the host's
 * position. The setter methods store encoded steps in static fields, so every instance shares
 * them. A later per-frame call (setAlpha, setRotation, setScaleX, setScaleY or setTiming) reads
 * them back, clears them, and applies them. Pitch and yaw rotate the orientation. Pan and zoom
 * move the host's movement entity, but only when the host's handler type is Visibility.FREE, and
 * the result is clamped to the static bounds. The draw methods then turn the orientation and host
 * position into a matrix.
 */
package unnamed;

public class CameraController2 extends RenderNode2 {
   /**
    * Last orientation given to the applyMatrix methods; it starts with all four components NaN,
    * and only getTertiary and lookupEntry read it.
    */
   final Matrix42 targetMatrix;
   /**
    * Orientation used by isReady, most position queries and every draw method; it is set by the
    * view-transform, applyMatrix and read methods.
    */
   final Matrix42 currentMatrix;
   /**
    * Static clamp limits shared by all instances; -1.0 on any side means that side is unbounded,
    * which is the state the static initializer sets.
    */
   static float maxZ;
   static float minZ;
   static float maxY;
   static float minY;
   static float maxX;
   static float minX;
   /**
    * Pending steps, stored in encoded form; readers multiply by a second constant before use, and
    * the update methods zero them once applied.
    */
   static int zoomDelta = 0;
   static int panDelta = 0;
   static int yawDelta = 0;
   static int pitchDelta = 0;

   /**
    * Stores the pitch step in the same encoded form that the update methods decode;
    * setPitchOffset, setPitchAngle and setPitchDeltaChecked do the same.
    */
   public void setPitchDeltaInt(int delta) {
      pitchDelta = delta * -1713829587;
   }

   public void setPitchDeltaChecked(int delta, byte dummy) {
      try {
         pitchDelta = delta * -1713829587;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amp.r(" + ')');
      }
   }

   /**
    * targetMatrix starts as NaN, so positions built from it are not usable until an applyMatrix
    * method fills it in.
    */
   public CameraController2(Camera camera) {
      super(camera);
      this.currentMatrix = new Matrix42();
      this.targetMatrix = new Matrix42(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
   }

   /**
    * Builds a look-at from the origin toward (x, -y, z) with +Y as up, converts it to a rotation,
    * conjugates it and stores it as currentMatrix. targetMatrix is left unchanged. The y negation
    * matches the y flips done in the position and draw methods.
    */
   public void applyViewTransformA(int x, int y, int z, int dummy) {
      try {
         Matrix43 view = new Matrix43();
         view.lookAt(0.0D, 0.0D, 0.0D, x, -y, z, 0.0F, 1.0F, 0.0F);
         TransformBuffer buffer = new TransformBuffer();
         buffer.matrix.copyFrom(view);
         Matrix42 rotation = buffer.toRotation();
         rotation.conjugate();
         this.currentMatrix.set(rotation);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amp.ah(" + ')');
      }
   }

   /**
    * Same steps as applyViewTransformA, without the exception wrapping; applyViewTransformC and D
    * are identical.
    */
   public void applyViewTransformB(int x, int y, int z) {
      Matrix43 view = new Matrix43();
      view.lookAt(0.0D, 0.0D, 0.0D, x, -y, z, 0.0F, 1.0F, 0.0F);
      TransformBuffer buffer = new TransformBuffer();
      buffer.matrix.copyFrom(view);
      Matrix42 rotation = buffer.toRotation();
      rotation.conjugate();
      this.currentMatrix.set(rotation);
   }

   public void applyViewTransformC(int x, int y, int z) {
      Matrix43 view = new Matrix43();
      view.lookAt(0.0D, 0.0D, 0.0D, x, -y, z, 0.0F, 1.0F, 0.0F);
      TransformBuffer buffer = new TransformBuffer();
      buffer.matrix.copyFrom(view);
      Matrix42 rotation = buffer.toRotation();
      rotation.conjugate();
      this.currentMatrix.set(rotation);
   }

   public void applyViewTransformD(int x, int y, int z) {
      Matrix43 view = new Matrix43();
      view.lookAt(0.0D, 0.0D, 0.0D, x, -y, z, 0.0F, 1.0F, 0.0F);
      TransformBuffer buffer = new TransformBuffer();
      buffer.matrix.copyFrom(view);
      Matrix42 rotation = buffer.toRotation();
      rotation.conjugate();
      this.currentMatrix.set(rotation);
   }

   /**
    * Copies the four components into targetMatrix and then sets currentMatrix from it, so after
    * the call both orientations agree; later changes to the caller's matrix do not reach
    * targetMatrix.
    */
   public void applyMatrixChecked(Matrix42 matrix, int dummy) {
      try {
         this.targetMatrix.x = matrix.x;
         this.targetMatrix.y = matrix.y;
         this.targetMatrix.z = matrix.z;
         this.targetMatrix.w = matrix.w;
         this.currentMatrix.set(this.targetMatrix);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amp.y(" + ')');
      }
   }

   /**
    * Same as applyMatrixChecked without the wrapping; applyMatrixB matches too.
    */
   public void applyMatrix(Matrix42 matrix) {
      this.targetMatrix.x = matrix.x;
      this.targetMatrix.y = matrix.y;
      this.targetMatrix.z = matrix.z;
      this.targetMatrix.w = matrix.w;
      this.currentMatrix.set(this.targetMatrix);
   }

   public void applyMatrixB(Matrix42 matrix) {
      this.targetMatrix.x = matrix.x;
      this.targetMatrix.y = matrix.y;
      this.targetMatrix.z = matrix.z;
      this.targetMatrix.w = matrix.w;
      this.currentMatrix.set(this.targetMatrix);
   }

   public void setPitchOffset(int delta) {
      pitchDelta = delta * -1713829587;
   }

   public void setPitchAngle(int delta) {
      pitchDelta = delta * -1713829587;
   }

   /**
    * Yaw counterpart of the pitch setters; setYawOffset and setYawAngle store the same encoded
    * value.
    */
   public void setYawDeltaChecked(int delta, int dummy) {
      try {
         yawDelta = -191176431 * delta;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amp.w(" + ')');
      }
   }

   public void setYawOffset(int delta) {
      yawDelta = -191176431 * delta;
   }

   public void setYawAngle(int delta) {
      yawDelta = -191176431 * delta;
   }

   /**
    * Pan step, later applied as a sideways (x) move of the entity; setPanOffset matches.
    */
   public void setPanDeltaChecked(int delta, int dummy) {
      try {
         panDelta = delta * -187264255;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amp.x(" + ')');
      }
   }

   public void setPanOffset(int delta) {
      panDelta = delta * -187264255;
   }

   /**
    * Zoom step, later applied as a move along the view (z) axis; setZoomLevel, setZoomOffset and
    * setZoomDelta match.
    */
   public void setZoomDeltaChecked(int delta, int dummy) {
      try {
         zoomDelta = delta * 757309995;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amp.v(" + ')');
      }
   }

   public void setZoomLevel(int delta) {
      zoomDelta = delta * 757309995;
   }

   public void setZoomOffset(int delta) {
      zoomDelta = delta * 757309995;
   }

   public void setZoomDelta(int delta) {
      zoomDelta = delta * 757309995;
   }

   /**
    * Sorts keys[low..high] in ascending order, with both bounds inclusive, and moves values[i]
    * with keys[i] so the pairs stay together. It uses Lomuto-style partitioning around the middle
    * element. A range with low >= high, including an empty or one-element range, returns at once.
    */
   static void quickSortPaired(long[] keys, int[] values, int low, int high, int dummy) {
      try {
         if(low < high) {
            // The middle element is swapped to high so the scan can run over low..high-1 without
            // meeting the pivot.
            int pivotIndex = (low + high) / 2;
            int storeIndex = low;
            long pivot = keys[pivotIndex];
            keys[pivotIndex] = keys[high];
            keys[high] = pivot;
            int pivotValue = values[pivotIndex];
            values[pivotIndex] = values[high];
            values[high] = pivotValue;
            // alternates the placement of keys equal to the pivot so equal runs split evenly
            int tieBreak = pivot == 9223372036854775807L?0:1;

            for(int index = low; index < high; ++index) {
               // With tieBreak 1, a key at an odd index passes when key < pivot + 1, that is key
               // <= pivot, while at even indices only smaller keys pass. tieBreak is 0 for
               // Long.MAX_VALUE because pivot + 1 would wrap to Long.MIN_VALUE and no key would
               // pass.
               if(keys[index] < pivot + (long)(index & tieBreak)) {
                  long key = keys[index];
                  keys[index] = keys[storeIndex];
                  keys[storeIndex] = key;
                  int value = values[index];
                  values[index] = values[storeIndex];
                  values[storeIndex++] = value;
               }
            }

            // Moves the pivot and its value into storeIndex, its final sorted place. Example: keys
            // [3,1,2] with pivot 1 become [3,2,1]; no key passes, storeIndex stays 0, and the
            // result is [1,2,3].
            keys[high] = keys[storeIndex];
            keys[storeIndex] = pivot;
            values[high] = values[storeIndex];
            values[storeIndex] = pivotValue;
            // Recurses on each side of the placed pivot; storeIndex itself is excluded because it
            // is already final.
            quickSortPaired(keys, values, low, storeIndex - 1, 1695628694);
            quickSortPaired(keys, values, 1 + storeIndex, high, 2086884432);
         }

      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amp.q(" + ')');
      }
   }

   /**
    * Returns a new Matrix42 built from currentMatrix, so callers can multiply or conjugate it
    * without changing the camera.
    */
   public Matrix42 copyCurrentMatrix(int dummy) {
      try {
         return new Matrix42(this.currentMatrix);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amp.ab(" + ')');
      }
   }

   public Matrix42 cloneCurrentMatrix() {
      return new Matrix42(this.currentMatrix);
   }

   /**
    * True only when currentMatrix.x is a number and the host reports a position; hasEntry applies
    * the same test.
    */
   @Override
   public boolean isReady() {
      return !Float.isNaN(this.currentMatrix.x) && this.host.getPosition((short)16278) != null;
   }

   @Override
   public boolean hasEntry(int dummy) {
      try {
         return !Float.isNaN(this.currentMatrix.x) && this.host.getPosition((short)-25278) != null;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amp.n(" + ')');
      }
   }

   /**
    * Starts from the point (0, 0, 1000), rotates it by the conjugated current orientation, flips y
    * and adds the host's position, giving a point 1000 units in front of the camera. getSecondary,
    * getQuaternary, getActive and findEntry compute the same thing.
    */
   @Override
   public Coordinates getFirst() {
      Coordinates position = new Coordinates(0.0F, 0.0F, 1000.0F);
      position.rotate(Matrix42.conjugateOf(this.currentMatrix));
      position.y *= -1.0F;
      position.add(this.host.getPosition((short)-21701));
      return position;
   }

   @Override
   public Coordinates getSecondary() {
      Coordinates position = new Coordinates(0.0F, 0.0F, 1000.0F);
      position.rotate(Matrix42.conjugateOf(this.currentMatrix));
      position.y *= -1.0F;
      position.add(this.host.getPosition((short)4347));
      return position;
   }

   /**
    * Same as getFirst but rotated by targetMatrix, so it reflects the last applyMatrix call rather
    * than any later view transform or read.
    */
   @Override
   public Coordinates getTertiary() {
      Coordinates position = new Coordinates(0.0F, 0.0F, 1000.0F);
      position.rotate(Matrix42.conjugateOf(this.targetMatrix));
      position.y *= -1.0F;
      position.add(this.host.getPosition((short)-22561));
      return position;
   }

   @Override
   public Coordinates getQuaternary() {
      Coordinates position = new Coordinates(0.0F, 0.0F, 1000.0F);
      position.rotate(Matrix42.conjugateOf(this.currentMatrix));
      position.y *= -1.0F;
      position.add(this.host.getPosition((short)-20626));
      return position;
   }

   @Override
   public Coordinates getActive() {
      Coordinates position = new Coordinates(0.0F, 0.0F, 1000.0F);
      position.rotate(Matrix42.conjugateOf(this.currentMatrix));
      position.y *= -1.0F;
      position.add(this.host.getPosition((short)-8995));
      return position;
   }

   /**
    * Like getTertiary, this uses targetMatrix.
    */
   @Override
   public Coordinates lookupEntry(int dummy) {
      try {
         Coordinates position = new Coordinates(0.0F, 0.0F, 1000.0F);
         position.rotate(Matrix42.conjugateOf(this.targetMatrix));
         position.y *= -1.0F;
         position.add(this.host.getPosition((short)-10564));
         return position;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amp.j(" + ')');
      }
   }

   @Override
   public Coordinates findEntry(int dummy) {
      try {
         Coordinates position = new Coordinates(0.0F, 0.0F, 1000.0F);
         position.rotate(Matrix42.conjugateOf(this.currentMatrix));
         position.y *= -1.0F;
         position.add(this.host.getPosition((short)-4939));
         return position;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amp.p(" + ')');
      }
   }

   /**
    * Applies pending steps in two stages. Pitch and yaw are applied first and stored through
    * applyMatrixChecked. Pan and zoom are applied second and move the entity, using the
    * orientation just updated. The float argument is not read here.
    */
   @Override
   public void setAlpha(float delta) {
      // Works on a copy, so currentMatrix changes only through applyMatrixChecked below.
      Matrix42 rotation = this.copyCurrentMatrix(-1141554206);
      if(0 != pitchDelta * 1102261925 || 0 != yawDelta * -1663029263) {
         Matrix42 pitchRotation = Matrix42.obtain();
         // angles are in units of 1/16384 of a full turn
         float pitchAngle = (float)((double)(pitchDelta * 1102261925) * 3.141592653589793 * 2.0D);
         // Example: a decoded pitch of 4096 gives 4096 * 2π / 16384 = π/2, a quarter turn about
         // the local X axis.
         pitchRotation.fromAxisAngle(1.0F, 0.0F, 0.0F, pitchAngle / 16384.0F);
         rotation.multiply(pitchRotation);
         // Yaw turns about world up expressed in the already pitched frame, so pitch must be
         // applied first; swapping the order changes the axis.
         Coordinates upAxis = Coordinates.obtain(0.0F, 1.0F, 0.0F);
         upAxis.rotate(rotation);
         Matrix42 yawRotation = Matrix42.obtain();
         upAxis.normalize();
         float yawAngle = (float)((double)(yawDelta * -1663029263) * 3.141592653589793 * 2.0D);
         yawRotation.fromAxis(upAxis, yawAngle / 16384.0F);
         rotation.multiply(yawRotation);
         // This updates targetMatrix and currentMatrix together and happens before the steps are
         // cleared. If it throws, the pending steps stay set.
         this.applyMatrixChecked(rotation, -650325032);
         pitchDelta = 0;
         yawDelta = 0;
      }

      // Pan and zoom are applied only in FREE mode; in any other mode they stay pending until a
      // later call runs in FREE mode.
      if(this.host.getHandlerType((byte)-33) == Visibility.FREE && (panDelta * -661492479 != 0 || zoomDelta * 1048448131 != 0)) {
         // Conjugating the possibly updated rotation makes the offsets below follow the new view
         // direction, in the same way as the position queries.
         rotation.conjugate();
         MovingEntity entity = (MovingEntity)this.host.getMovementHandler(-1554931077);
         WorldCoord location = entity.getModel(-763613633);
         Coordinates target = location.toPoint(842943992);
         // Zoom moves along the view's z axis and pan along its x axis. Each offset is rotated,
         // has its y flipped, and is added to the entity's current point.
         Coordinates offset = Coordinates.obtain(0.0F, 0.0F, (float)(zoomDelta * 1048448131));
         offset.rotate(rotation);
         offset.y *= -1.0F;
         target.add(offset);
         offset = Coordinates.obtain((float)(panDelta * -661492479), 0.0F, 0.0F);
         offset.rotate(rotation);
         offset.y *= -1.0F;
         target.add(offset);
         // Clamps in place to the static bounds before the float coordinates are converted to
         // ints.
         this.clampToBoundsChecked(target, 1417100897);
         // The casts truncate toward zero, so -3.7 becomes -3; the entity keeps its level and only
         // x, y and z change.
         WorldCoord newLocation = new WorldCoord(location.level * 1627467229, (int)target.x, (int)target.y, (int)target.z);
         entity.setLocation(newLocation, 1549398342);
         panDelta = 0;
         zoomDelta = 0;
      }

   }

   /**
    * Same two-stage update as setAlpha.
    */
   @Override
   public void setRotation(float delta) {
      Matrix42 rotation = this.copyCurrentMatrix(-1759145146);
      if(0 != pitchDelta * 1102261925 || 0 != yawDelta * -1663029263) {
         Matrix42 pitchRotation = Matrix42.obtain();
         float pitchAngle = (float)((double)(pitchDelta * 1102261925) * 3.141592653589793 * 2.0D);
         pitchRotation.fromAxisAngle(1.0F, 0.0F, 0.0F, pitchAngle / 16384.0F);
         rotation.multiply(pitchRotation);
         Coordinates upAxis = Coordinates.obtain(0.0F, 1.0F, 0.0F);
         upAxis.rotate(rotation);
         Matrix42 yawRotation = Matrix42.obtain();
         upAxis.normalize();
         float yawAngle = (float)((double)(yawDelta * -1663029263) * 3.141592653589793 * 2.0D);
         yawRotation.fromAxis(upAxis, yawAngle / 16384.0F);
         rotation.multiply(yawRotation);
         this.applyMatrixChecked(rotation, -180481885);
         pitchDelta = 0;
         yawDelta = 0;
      }

      if(this.host.getHandlerType((byte)-59) == Visibility.FREE && (panDelta * -661492479 != 0 || zoomDelta * 1048448131 != 0)) {
         rotation.conjugate();
         MovingEntity entity = (MovingEntity)this.host.getMovementHandler(-1526862049);
         WorldCoord location = entity.getModel(2146465227);
         Coordinates target = location.toPoint(1650174264);
         Coordinates offset = Coordinates.obtain(0.0F, 0.0F, (float)(zoomDelta * 1048448131));
         offset.rotate(rotation);
         offset.y *= -1.0F;
         target.add(offset);
         offset = Coordinates.obtain((float)(panDelta * -661492479), 0.0F, 0.0F);
         offset.rotate(rotation);
         offset.y *= -1.0F;
         target.add(offset);
         this.clampToBoundsChecked(target, -1324334661);
         WorldCoord newLocation = new WorldCoord(location.level * 1627467229, (int)target.x, (int)target.y, (int)target.z);
         entity.setLocation(newLocation, 444609499);
         panDelta = 0;
         zoomDelta = 0;
      }

   }

   /**
    * Clamps each axis to its bounds, skipping any side whose bound is -1.0; a computed bound of
    * exactly -1.0 is also skipped. Example: with minX = -24 and x = -100, x becomes -24.
    */
   void clampToBounds(Coordinates position) {
      if(minX != -1.0F && position.x < minX) {
         position.x = minX;
      }

      if(-1.0F != maxX && position.x > maxX) {
         position.x = maxX;
      }

      if(-1.0F != minY && position.y < minY) {
         position.y = minY;
      }

      if(maxY != -1.0F && position.y > maxY) {
         position.y = maxY;
      }

      if(minZ != -1.0F && position.z < minZ) {
         position.z = minZ;
      }

      if(maxZ != -1.0F && position.z > maxZ) {
         position.z = maxZ;
      }

   }

   /**
    * Same clamping as clampToBounds, with exception wrapping; it is the version used by the update
    * methods.
    */
   void clampToBoundsChecked(Coordinates position, int dummy) {
      try {
         if(minX != -1.0F && position.x < minX) {
            position.x = minX;
         }

         if(-1.0F != maxX && position.x > maxX) {
            position.x = maxX;
         }

         if(-1.0F != minY && position.y < minY) {
            position.y = minY;
         }

         if(maxY != -1.0F && position.y > maxY) {
            position.y = maxY;
         }

         if(minZ != -1.0F && position.z < minZ) {
            position.z = minZ;
         }

         if(maxZ != -1.0F && position.z > maxZ) {
            position.z = maxZ;
         }

      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amp.af(" + ')');
      }
   }

   /**
    * Parameters come in X, Z, Y order. Each bound is origin ± 512 × range on that axis. Example:
    * origin.x 1000 with minXRange 2 gives minX = 1000 - 1024 = -24.
    */
   public void setBoundsChecked(Coordinates origin, int minXRange, int maxXRange, int minZRange, int maxZRange, int minYRange, int maxYRange, int dummy) {
      try {
         minX = minXRange == -1?-1.0F:origin.x - 512 * minXRange;
         maxX = -1 == maxXRange?-1.0F:origin.x + 512 * maxXRange;
         // The Y bounds are measured from -origin.y, matching the y flip applied to offsets before
         // clamping.
         minY = minYRange == -1?-1.0F:-origin.y - 512 * minYRange;
         maxY = -1 == maxYRange?-1.0F:-origin.y + 512 * maxYRange;
         minZ = minZRange == -1?-1.0F:origin.z - minZRange * 512;
         maxZ = -1 == maxZRange?-1.0F:origin.z + maxZRange * 512;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amp.ag(" + ')');
      }
   }

   // a value of -1 leaves that side unbounded; ranges are in units of 512
   public void setBoundsA(Coordinates origin, int minXRange, int maxXRange, int minZRange, int maxZRange, int minYRange, int maxYRange) {
      minX = minXRange == -1?-1.0F:origin.x - 512 * minXRange;
      maxX = -1 == maxXRange?-1.0F:origin.x + 512 * maxXRange;
      minY = minYRange == -1?-1.0F:-origin.y - 512 * minYRange;
      maxY = -1 == maxYRange?-1.0F:-origin.y + 512 * maxYRange;
      minZ = minZRange == -1?-1.0F:origin.z - minZRange * 512;
      maxZ = -1 == maxZRange?-1.0F:origin.z + maxZRange * 512;
   }

   /**
    * Same bound computation as setBoundsA; setBoundsC matches too.
    */
   public void setBoundsB(Coordinates origin, int minXRange, int maxXRange, int minZRange, int maxZRange, int minYRange, int maxYRange) {
      minX = minXRange == -1?-1.0F:origin.x - 512 * minXRange;
      maxX = -1 == maxXRange?-1.0F:origin.x + 512 * maxXRange;
      minY = minYRange == -1?-1.0F:-origin.y - 512 * minYRange;
      maxY = -1 == maxYRange?-1.0F:-origin.y + 512 * maxYRange;
      minZ = minZRange == -1?-1.0F:origin.z - minZRange * 512;
      maxZ = -1 == maxZRange?-1.0F:origin.z + maxZRange * 512;
   }

   public void setBoundsC(Coordinates origin, int minXRange, int maxXRange, int minZRange, int maxZRange, int minYRange, int maxYRange) {
      minX = minXRange == -1?-1.0F:origin.x - 512 * minXRange;
      maxX = -1 == maxXRange?-1.0F:origin.x + 512 * maxXRange;
      minY = minYRange == -1?-1.0F:-origin.y - 512 * minYRange;
      maxY = -1 == maxYRange?-1.0F:-origin.y + 512 * maxYRange;
      minZ = minZRange == -1?-1.0F:origin.z - minZRange * 512;
      maxZ = -1 == maxZRange?-1.0F:origin.z + maxZRange * 512;
   }

   /**
    * Same two-stage update as setAlpha.
    */
   @Override
   public void setScaleX(float delta) {
      Matrix42 rotation = this.copyCurrentMatrix(-1239247106);
      if(0 != pitchDelta * 1102261925 || 0 != yawDelta * -1663029263) {
         Matrix42 pitchRotation = Matrix42.obtain();
         float pitchAngle = (float)((double)(pitchDelta * 1102261925) * 3.141592653589793 * 2.0D);
         pitchRotation.fromAxisAngle(1.0F, 0.0F, 0.0F, pitchAngle / 16384.0F);
         rotation.multiply(pitchRotation);
         Coordinates upAxis = Coordinates.obtain(0.0F, 1.0F, 0.0F);
         upAxis.rotate(rotation);
         Matrix42 yawRotation = Matrix42.obtain();
         upAxis.normalize();
         float yawAngle = (float)((double)(yawDelta * -1663029263) * 3.141592653589793 * 2.0D);
         yawRotation.fromAxis(upAxis, yawAngle / 16384.0F);
         rotation.multiply(yawRotation);
         this.applyMatrixChecked(rotation, 1276637395);
         pitchDelta = 0;
         yawDelta = 0;
      }

      if(this.host.getHandlerType((byte)-70) == Visibility.FREE && (panDelta * -661492479 != 0 || zoomDelta * 1048448131 != 0)) {
         rotation.conjugate();
         MovingEntity entity = (MovingEntity)this.host.getMovementHandler(-1703989523);
         WorldCoord location = entity.getModel(497487405);
         Coordinates target = location.toPoint(300596279);
         Coordinates offset = Coordinates.obtain(0.0F, 0.0F, (float)(zoomDelta * 1048448131));
         offset.rotate(rotation);
         offset.y *= -1.0F;
         target.add(offset);
         offset = Coordinates.obtain((float)(panDelta * -661492479), 0.0F, 0.0F);
         offset.rotate(rotation);
         offset.y *= -1.0F;
         target.add(offset);
         this.clampToBoundsChecked(target, -1693621108);
         WorldCoord newLocation = new WorldCoord(location.level * 1627467229, (int)target.x, (int)target.y, (int)target.z);
         entity.setLocation(newLocation, 1215949729);
         panDelta = 0;
         zoomDelta = 0;
      }

   }

   /**
    * Same two-stage update as setAlpha.
    */
   @Override
   public void setScaleY(float delta) {
      Matrix42 rotation = this.copyCurrentMatrix(-1777228048);
      if(0 != pitchDelta * 1102261925 || 0 != yawDelta * -1663029263) {
         Matrix42 pitchRotation = Matrix42.obtain();
         float pitchAngle = (float)((double)(pitchDelta * 1102261925) * 3.141592653589793 * 2.0D);
         pitchRotation.fromAxisAngle(1.0F, 0.0F, 0.0F, pitchAngle / 16384.0F);
         rotation.multiply(pitchRotation);
         Coordinates upAxis = Coordinates.obtain(0.0F, 1.0F, 0.0F);
         upAxis.rotate(rotation);
         Matrix42 yawRotation = Matrix42.obtain();
         upAxis.normalize();
         float yawAngle = (float)((double)(yawDelta * -1663029263) * 3.141592653589793 * 2.0D);
         yawRotation.fromAxis(upAxis, yawAngle / 16384.0F);
         rotation.multiply(yawRotation);
         this.applyMatrixChecked(rotation, 383626651);
         pitchDelta = 0;
         yawDelta = 0;
      }

      if(this.host.getHandlerType((byte)-68) == Visibility.FREE && (panDelta * -661492479 != 0 || zoomDelta * 1048448131 != 0)) {
         rotation.conjugate();
         MovingEntity entity = (MovingEntity)this.host.getMovementHandler(-708529936);
         WorldCoord location = entity.getModel(125103370);
         Coordinates target = location.toPoint(-852812325);
         Coordinates offset = Coordinates.obtain(0.0F, 0.0F, (float)(zoomDelta * 1048448131));
         offset.rotate(rotation);
         offset.y *= -1.0F;
         target.add(offset);
         offset = Coordinates.obtain((float)(panDelta * -661492479), 0.0F, 0.0F);
         offset.rotate(rotation);
         offset.y *= -1.0F;
         target.add(offset);
         this.clampToBoundsChecked(target, -1693600888);
         WorldCoord newLocation = new WorldCoord(location.level * 1627467229, (int)target.x, (int)target.y, (int)target.z);
         entity.setLocation(newLocation, -1212179643);
         panDelta = 0;
         zoomDelta = 0;
      }

   }

   /**
    * Same two-stage update as setAlpha. Any RuntimeException is wrapped, including a failed cast
    * when the movement handler is not a MovingEntity.
    */
   @Override
   public void setTiming(float delta, int dummy) {
      try {
         Matrix42 rotation = this.copyCurrentMatrix(-1347818771);
         if(0 != pitchDelta * 1102261925 || 0 != yawDelta * -1663029263) {
            Matrix42 pitchRotation = Matrix42.obtain();
            float pitchAngle = (float)((double)(pitchDelta * 1102261925) * 3.141592653589793 * 2.0D);
            pitchRotation.fromAxisAngle(1.0F, 0.0F, 0.0F, pitchAngle / 16384.0F);
            rotation.multiply(pitchRotation);
            Coordinates upAxis = Coordinates.obtain(0.0F, 1.0F, 0.0F);
            upAxis.rotate(rotation);
            Matrix42 yawRotation = Matrix42.obtain();
            upAxis.normalize();
            float yawAngle = (float)((double)(yawDelta * -1663029263) * 3.141592653589793 * 2.0D);
            yawRotation.fromAxis(upAxis, yawAngle / 16384.0F);
            rotation.multiply(yawRotation);
            this.applyMatrixChecked(rotation, -72341629);
            pitchDelta = 0;
            yawDelta = 0;
         }

         if(this.host.getHandlerType((byte)-103) == Visibility.FREE && (panDelta * -661492479 != 0 || zoomDelta * 1048448131 != 0)) {
            rotation.conjugate();
            MovingEntity entity = (MovingEntity)this.host.getMovementHandler(-1886647363);
            WorldCoord location = entity.getModel(-390630265);
            Coordinates target = location.toPoint(-714585565);
            Coordinates offset = Coordinates.obtain(0.0F, 0.0F, (float)(zoomDelta * 1048448131));
            offset.rotate(rotation);
            offset.y *= -1.0F;
            target.add(offset);
            offset = Coordinates.obtain((float)(panDelta * -661492479), 0.0F, 0.0F);
            offset.rotate(rotation);
            offset.y *= -1.0F;
            target.add(offset);
            this.clampToBoundsChecked(target, 1972945536);
            WorldCoord newLocation = new WorldCoord(location.level * 1627467229, (int)target.x, (int)target.y, (int)target.z);
            entity.setLocation(newLocation, 1998418705);
            panDelta = 0;
            zoomDelta = 0;
         }

      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amp.t(" + ')');
      }
   }

   /**
    * Replaces currentMatrix with values read from the buffer. targetMatrix is untouched, so
    * getTertiary and lookupEntry still use the earlier orientation.
    */
   @Override
   public void readState(PacketBuffer buffer, int dummy) {
      try {
         this.currentMatrix.read(buffer);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amp.b(" + ')');
      }
   }

   /**
    * readSize and readColor read the same data into currentMatrix.
    */
   @Override
   public void readPosition(PacketBuffer buffer) {
      this.currentMatrix.read(buffer);
   }

   @Override
   public void readSize(PacketBuffer buffer) {
      this.currentMatrix.read(buffer);
   }

   @Override
   public void readColor(PacketBuffer buffer) {
      this.currentMatrix.read(buffer);
   }

   /**
    * Builds the camera's own placement from the conjugated orientation and a position, then
    * inverts it in place, so the caller receives the inverse of that placement. drawQuad and
    * drawOverlay follow the same steps.
    */
   @Override
   public void drawBase(OffsetState state, Matrix43 matrix, int offsetX, int offsetZ, float interpolation) {
      Coordinates position = Coordinates.copyOf(this.host.getPosition((short)8690));
      // Subtracting offsetX and offsetZ expresses the position relative to the caller's origin; y
      // is not offset, only flipped.
      position.x -= (float)offsetX;
      position.z -= (float)offsetZ;
      position.y *= -1.0F;
      matrix.setQuaternionFrom(Matrix42.conjugateOf(this.currentMatrix));
      matrix.setTranslationFromVec(position);
      matrix.invert();
      // Released last, after setTranslationFromVec has used it; do not touch position afterwards.
      position.release();
   }

   @Override
   public void drawQuad(OffsetState state, Matrix43 matrix, int offsetX, int offsetZ, float interpolation, short dummy) {
      try {
         Coordinates position = Coordinates.copyOf(this.host.getPosition((short)4802));
         position.x -= (float)offsetX;
         position.z -= (float)offsetZ;
         position.y *= -1.0F;
         matrix.setQuaternionFrom(Matrix42.conjugateOf(this.currentMatrix));
         matrix.setTranslationFromVec(position);
         matrix.invert();
         position.release();
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "amp.g(" + ')');
      }
   }

   @Override
   public void drawOverlay(OffsetState state, Matrix43 matrix, int offsetX, int offsetZ, float interpolation) {
      Coordinates position = Coordinates.copyOf(this.host.getPosition((short)-21764));
      position.x -= (float)offsetX;
      position.z -= (float)offsetZ;
      position.y *= -1.0F;
      matrix.setQuaternionFrom(Matrix42.conjugateOf(this.currentMatrix));
      matrix.setTranslationFromVec(position);
      matrix.invert();
      position.release();
   }

   static {
      // All six bounds start at -1.0, so clamping does nothing until a setBounds method runs.
      maxZ = minZ = maxY = minY = maxX = minX = -1.0F;
   }

   /** applyMatrixChecked under the free camera's names (CameraController3, ParamTable2). */
   public void setOrientation(Matrix42 matrix, int dummy) {
      this.applyMatrixChecked(matrix, dummy);
   }

   /**
    * Same effect as setOrientation: both targetMatrix and currentMatrix take the given
    * orientation.
    */
   public void setOffset(Matrix42 matrix, int dummy) {
      this.applyMatrixChecked(matrix, dummy);
   }

   /** A copy of the current orientation (copyCurrentMatrix). */
   public Matrix42 getOrientation(int dummy) {
      return this.copyCurrentMatrix(dummy);
   }

   /** setPitchDeltaChecked under the camera ops' name (RenderHelper). */
   public void setPitchDelta(int delta, byte dummy) {
      this.setPitchDeltaChecked(delta, dummy);
   }

    // Variant.runSetOption's name for setPanDeltaChecked (same (int, int dummy) shape).
    public void setPanDelta(int delta, int dummy) { this.setPanDeltaChecked(delta, dummy); }

   // ScaleMode.invokeAmpHandler's name for applyViewTransformA (the op on amp's handler pops three ints
   // and passes them with a dummy; amp has no other (int, int, int, int) method).
   public void update(int x, int y, int z, int dummy) { this.applyViewTransformA(x, y, z, dummy); }

    // SynthVoice.popDispatch's name for setYawDeltaChecked (the yaw op beside the pitch and pan ops).
    public void setYawDelta(int delta, int dummy) { this.setYawDeltaChecked(delta, dummy); }
}

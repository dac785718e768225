/*
 * Animates along inherited path segments one at a time, with elapsed time measured inside the
 * current segment. Reading keyframes fills per-segment start and end scalars and resets to the
 * first segment. The progress calls add time and clamp it to the segment's duration, and the
 * advance calls move to the next segment. Position and value queries sample the current segment at
 * the elapsed time. The interpolate calls blend the segment's start and end scalars linearly by
 * elapsed over duration.
 */
package unnamed;

public class PathAnimation extends Animation {

   // current segment index, stored scaled; the real value is segment * -2053026501
   int segment;
   /**
    * Parallel to startValues: entry i is segment i's value at its end.
    */
   float[] endValues;
   float[] startValues;

   @Override
   void skipSegment(int dummy) {

      try {
         // Adds one to the real segment index, since 2083783667 times -2053026501 wraps to 1 in
         // 32-bit arithmetic.
         this.segment += 2083783667;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arp.x(" + ')');
      }
   }

   @Override
   public Coordinates getPosition() {
      return this.computePosition(-1914997382);
   }

   @Override
   void readSegments(PacketBuffer buffer, int count, int dummy) {

      try {
         // Both arrays are replaced and segment returns to zero, so reading keyframes restarts the
         // path; values are read as start and end pairs per segment.
         this.startValues = new float[count];
         this.endValues = new float[count];
         this.segment = 0;

         for(int i = 0; i < count; ++i) {
            this.startValues[i] = buffer.readFloat(-1659700949);
            this.endValues[i] = buffer.readFloat(-1774224250);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arp.ah(" + ')');
      }
   }

   @Override
   void readKeyframes(PacketBuffer buffer, int i) {
      this.startValues = new float[i];
      this.endValues = new float[i];
      this.segment = 0;

      for(int index = 0; index < i; ++index) {
         this.startValues[index] = buffer.readFloat(-1374030563);
         this.endValues[index] = buffer.readFloat(-1862811462);
      }

   }

   @Override
   public Coordinates computePosition(int dummy) {

      try {
         Coordinates coordinates = Coordinates.obtain();
         // The sample's first three entries become x, y and z; a sample shorter than three throws.
         double[] axes = this.segments[this.segment * -2053026501].sample(this.elapsed);
         coordinates.x = (float)axes[0];
         coordinates.y = (float)axes[1];
         coordinates.z = (float)axes[2];
         return coordinates;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arp.p(" + ')');
      }
   }

   @Override
   double[] computeValues(int dummy) {

      try {
         return this.segments[-2053026501 * this.segment].sample(this.elapsed);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arp.v(" + ')');
      }
   }

   @Override
   float interpolate(float endValue, float startValue, float currentValue, int dummy) {

      try {
         // Fraction of the segment done: elapsed 1 of duration 4 gives 0.25, and with start 2 and
         // end 6 the result is 2 + 0.25 * 4 = 3. The clamp in moveProgress keeps this fraction at
         // or below 1.
         float t = this.elapsed / this.segments[-2053026501 * this.segment].getDuration();
         return this.startValues[this.segment * -2053026501] + t * (this.endValues[this.segment * -2053026501] - this.startValues[-2053026501 * this.segment]);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arp.w(" + ')');
      }
   }

   @Override
   void nextSegment() {
      // Same one-step advance as skipSegment.
      this.segment += 2083783667;
   }

   @Override
   float interpolateAt(float endValue, float startValue, float speed) {
      // Same linear blend as interpolate.
      float t = this.elapsed / this.segments[-2053026501 * this.segment].getDuration();
      return this.startValues[this.segment * -2053026501] + t * (this.endValues[-2053026501 * this.segment] - this.startValues[-2053026501 * this.segment]);
   }

   @Override
   public Coordinates getCurrentPosition() {
      // Same sampling as computePosition, without wrapping.
      Coordinates coordinates = Coordinates.obtain();
      double[] axis = this.segments[-2053026501 * this.segment].sample(this.elapsed);
      coordinates.x = (float)axis[0];
      coordinates.y = (float)axis[1];
      coordinates.z = (float)axis[2];
      return coordinates;
   }

   @Override
   void advanceSegment() {
      this.segment += 2083783667;
   }

   public PathAnimation(Camera camera) {
      super(camera);

      try {
         // Starts at the first segment; the keyframe arrays stay null until a read method runs.
         this.segment = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arp.<init>(" + ')');
      }
   }

   @Override
   public Coordinates getStartPosition() {
      Coordinates coordinates = Coordinates.obtain();
      double[] axis = this.segments[-2053026501 * this.segment].sample(this.elapsed);
      coordinates.x = (float)axis[0];
      coordinates.y = (float)axis[1];
      coordinates.z = (float)axis[2];
      return coordinates;
   }

   @Override
   public Coordinates getPositionAt(int index) {

      try {
         // Returns the current segment's position, as getPosition does.
         return this.computePosition(-1914997382);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arp.j(" + ')');
      }
   }

   @Override
   public Coordinates getEndPosition() {
      Coordinates coordinates = Coordinates.obtain();
      double[] axis = this.segments[-2053026501 * this.segment].sample(this.elapsed);
      coordinates.x = (float)axis[0];
      coordinates.y = (float)axis[1];
      coordinates.z = (float)axis[2];
      return coordinates;
   }

   @Override
   public Coordinates getNextPosition() {
      Coordinates coordinates = Coordinates.obtain();
      double[] values = this.segments[-2053026501 * this.segment].sample(this.elapsed);
      coordinates.x = (float)values[0];
      coordinates.y = (float)values[1];
      coordinates.z = (float)values[2];
      return coordinates;
   }

   @Override
   void moveProgress(float delta, float extra, int dummy) {

      try {
         this.elapsed += delta;
         // Clamps to the segment's duration so interpolation never passes 1: with duration 2,
         // elapsed 1.5 and delta 1 the result is 2, not 2.5.
         if(this.elapsed > this.segments[-2053026501 * this.segment].getDuration()) {
            this.elapsed = this.segments[-2053026501 * this.segment].getDuration();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arp.r(" + ')');
      }
   }

   @Override
   void stepProgress(float delta, float extra) {
      this.elapsed += delta;
      // Same clamp as moveProgress.
      if(this.elapsed > this.segments[-2053026501 * this.segment].getDuration()) {
         this.elapsed = this.segments[-2053026501 * this.segment].getDuration();
      }

   }

   @Override
   double[] currentValues() {
      // Raw sample of the current segment at elapsed.
      return this.segments[this.segment * -2053026501].sample(this.elapsed);
   }

   @Override
   double[] nextValues() {
      // Same sample as currentValues.
      return this.segments[this.segment * -2053026501].sample(this.elapsed);
   }
}

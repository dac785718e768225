/*
 * Holds six mutable integers (an origin, a width, a height, two offsets and a depth) that callers
 * either duplicate into a new object or copy over an existing one field by field.
 */
package unnamed;

public class ClipState {
   int offsetY;
   int widthValue = 128;
   int heightValue = 128;
   int offsetX;
   int originX;
   int depthValue;

   /**
    * Returns a separate object with equal values, so later changes to either leave the other
    * alone; copyAlt gives the same result.
    */
   ClipState copy() {
      ClipState copy = new ClipState(this.originX, this.widthValue, this.heightValue, this.offsetY, this.offsetX, this.depthValue);
      return copy;
   }

   /**
    * Argument order is originX, width, height, offsetY, offsetX, depth, with offsetY before
    * offsetX.
    */
   ClipState(int originX, int widthValue, int heightValue, int offsetY, int offsetX, int depthValue) {
      super();
      this.originX = originX;
      this.widthValue = widthValue;
      this.heightValue = heightValue;
      this.offsetY = offsetY;
      this.offsetX = offsetX;
      this.depthValue = depthValue;
   }

   /**
    * Overwrites all six fields from other, which must not be null; copyFromB and copyFromC behave
    * the same.
    */
   void copyFromA(ClipState other) {
      this.widthValue = other.widthValue;
      this.heightValue = other.heightValue;
      this.offsetY = other.offsetY;
      this.offsetX = other.offsetX;
      this.originX = other.originX;
      this.depthValue = other.depthValue;
   }

   /**
    * Sets only originX; width and height keep their 128 defaults and the offsets and depth stay 0.
    */
   ClipState(int originX) {
      super();
      this.originX = originX;
   }

   ClipState copyAlt() {
      ClipState copy = new ClipState(this.originX, this.widthValue, this.heightValue, this.offsetY, this.offsetX, this.depthValue);
      return copy;
   }

   void copyFromB(ClipState other) {
      this.widthValue = other.widthValue;
      this.heightValue = other.heightValue;
      this.offsetY = other.offsetY;
      this.offsetX = other.offsetX;
      this.originX = other.originX;
      this.depthValue = other.depthValue;
   }

   void copyFromC(ClipState other) {
      this.widthValue = other.widthValue;
      this.heightValue = other.heightValue;
      this.offsetY = other.offsetY;
      this.offsetX = other.offsetX;
      this.originX = other.originX;
      this.depthValue = other.depthValue;
   }
}

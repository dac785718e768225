/*
 * Abstract base for settings objects that holds protected integer fields, a shared static
 * byte-table array, and single-bit flag constants from 2 up to 32768 for subclasses to test with.
 * The constructor seeds five of the fields with fixed values, and both getters read attributeA
 * through the same multiplication.
 */
package unnamed;

public abstract class AbstractSettings
{
   protected int attributeA;
   public static final int FLAG_4 = 4;
   public static final int FLAG_16 = 16;
   public static final int FLAG_64 = 64;
   protected int attributeB;
   public static final int FLAG_256 = 256;
   protected int attributeC;
   public static final int FLAG_2048 = 2048;
   public static final int FLAG_4096 = 4096;
   public static final int FLAG_8192 = 8192;
   public static final int FLAG_16384 = 16384;
   public static final int FLAG_32768 = 32768;
   protected int attributeD;
   protected int attributeE;
   public static final int FLAG_512 = 512;
   public static final int FLAG_2 = 2;
   protected int attributeF;
   protected int attributeG;
   protected int attributeH;
   public static final int FLAG_32 = 32;
   public static byte[][] byteTables;

   /**
    * Returns attributeA times a fixed constant; int arithmetic wraps, so the result is generally
    * not the raw field value.
    */
   public int getAttributeA() {
      return this.attributeA * -1666297389;
   }

   /**
    * Gives the same result as getAttributeA, but a RuntimeException is rethrown through
    * ErrorWrapper.wrap with a method label.
    */
   public int getAttributeAWithIndex(int flag) {
      try {
         return this.attributeA * -1666297389;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abt.p(" + ')');
      }
   }

   /**
    * Package-private, so only subclasses in this package can construct it; attributeA, attributeG
    * and attributeH keep their default of zero.
    */
   AbstractSettings() {
      try {
         this.attributeD = 1623736333;
         this.attributeE = -1851626935;
         this.attributeB = 1883039923;
         this.attributeC = -1352373539;
         this.attributeF = 2054705185;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abt.<init>(" + ')');
      }
   }
}

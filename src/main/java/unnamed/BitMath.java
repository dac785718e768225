/*
 * Integer bit utilities: a significant-bit count, exponentiation by squaring, rounding up to a
 * power of two, isolating the top set bit, bit reversal, a non-negative modulo and an unbiased
 * bounded random draw. Several methods appear more than once with identical bodies, so changing
 * one copy leaves the others as they were. The two random helpers share one lazily created Random,
 * guarded by lock. The constructor always throws, so the class is used only through its static
 * methods.
 */
package unnamed;

import java.util.Random;

public class BitMath {
   static Random random;

   static final Object lock = new Object();

   /**
    * Narrows the value in 16, 8, 4, 2 and 1 bit steps, adding each shift to bits, then adds the
    * one bit that is left. The result is the count of significant bits: 40 gives 4, then 5, then 6
    * (40 is 101000); 0 gives 0, and any negative value gives 32.
    */
   public static int floorLog2(int value) {
      int bits = 0;
      if(value < 0 || value >= 65536) {
         value >>>= 16;
         bits += 16;
      }

      if(value >= 256) {
         value >>>= 8;
         bits += 8;
      }

      if(value >= 16) {
         value >>>= 4;
         bits += 4;
      }

      if(value >= 4) {
         value >>>= 2;
         bits += 2;
      }

      if(value >= 1) {
         value >>>= 1;
         ++bits;
      }

      bits += value;
      return bits;
   }

   /**
    * Square-and-multiply: each pass folds the low exponent bit into result and squares base, and
    * the last bit is applied after the loop. For 3^5: result becomes 3 and base 9, then base 81,
    * and the exit step gives 243. Overflow wraps, and an exponent of 0 or below returns 1.
    */
   public static int intPow(int base, int exponent) {
      int result;
      for(result = 1; exponent > 1; exponent >>= 1) {
         if(0 != (exponent & 1)) {
            result *= base;
         }

         base *= base;
      }

      if(exponent == 1) {
         result *= base;
      }

      return result;
   }

   public static int floorLog2Fast(int value) {
      int bits = 0;
      if(value < 0 || value >= 65536) {
         value >>>= 16;
         bits += 16;
      }

      if(value >= 256) {
         value >>>= 8;
         bits += 8;
      }

      if(value >= 16) {
         value >>>= 4;
         bits += 4;
      }

      if(value >= 4) {
         value >>>= 2;
         bits += 2;
      }

      if(value >= 1) {
         value >>>= 1;
         ++bits;
      }

      bits += value;
      return bits;
   }

   public static int intPowFast(int base, int exponent) {
      int result;
      for(result = 1; exponent > 1; exponent >>= 1) {
         if(0 != (exponent & 1)) {
            result *= base;
         }

         base *= base;
      }

      if(exponent == 1) {
         result *= base;
      }

      return result;
   }

   /**
    * A null rng falls back to the shared random, which is created under lock only if it is still
    * absent when rechecked there.
    */
   public static int nextIntBounded(Random rng, int bound) {
      if(null == rng) {
         rng = random;
         if(null == rng) {
            synchronized(lock) {
               if(random == null) {
                  random = new Random();
               }

               rng = random;
            }
         }
      }

      if(bound <= 0) {
         throw new IllegalArgumentException();
      } else if(Codes2.isPowerOfTwo(bound, 2038174733)) {
         return (int)(((long)rng.nextInt() & 4294967295L) * (long)bound >> 32);
      } else {
         // Draws at or above limit are rejected, so the accepted range is an exact multiple of
         // bound. For bound 3, 2^32 mod 3 is 1, so limit wraps to Integer.MAX_VALUE and only that
         // single value is drawn again.
         int limit = -2147483648 - (int)(4294967296L % (long)bound);

         int next;
         do {
            next = rng.nextInt();
         } while(next >= limit);

         return ResourceHolder.wrapIndex(next, bound, (byte)117);
      }
   }

   /**
    * Decrements, smears the top set bit into every lower bit, then adds one. 100 becomes 99
    * (1100011), then 127, then 128. 64 stays 64, and 0 gives 0 because -1 smears to all ones and
    * wraps back.
    */
   public static int nextPowerOfTwo(int value) {
      --value;
      value |= value >>> 1;
      value |= value >>> 2;
      value |= value >>> 4;
      value |= value >>> 8;
      value |= value >>> 16;
      return value + 1;
   }

   /**
    * Keeps only the highest set bit, because the smeared value >>> 1 covers every bit below it.
    * 100 gives 63 as the mask and 64 as the result, and 0 gives 0.
    */
   public static int clearHighestBit(int value) {
      int lower = value >>> 1;
      lower |= lower >>> 1;
      lower |= lower >>> 2;
      lower |= lower >>> 4;
      lower |= lower >>> 8;
      lower |= lower >>> 16;
      return value & ~lower;
   }

   /**
    * value & -value isolates the lowest set bit, so equality holds when exactly one bit is set; it
    * also holds for 0.
    */
   public static boolean isPowerOfTwo(int value) {
      return (value & -value) == value;
   }

   /**
    * The low count bits are taken lowest first and shifted into result, so they come out mirrored:
    * value 0011 with count 4 gives 1100.
    */
   public static int reverseBits(int value, int count) {
      int result;
      for(result = 0; count > 0; value >>>= 1) {
         result = result << 1 | value & 1;
         --count;
      }

      return result;
   }

   public static boolean isPowerOfTwoAlt(int value) {
      return (value & -value) == value;
   }

   public static int intPowSlow(int base, int exponent) {
      int result;
      for(result = 1; exponent > 1; exponent >>= 1) {
         if(0 != (exponent & 1)) {
            result *= base;
         }

         base *= base;
      }

      if(exponent == 1) {
         result *= base;
      }

      return result;
   }

   public static int floorLog2Alt(int value) {
      int bits = 0;
      if(value < 0 || value >= 65536) {
         value >>>= 16;
         bits += 16;
      }

      if(value >= 256) {
         value >>>= 8;
         bits += 8;
      }

      if(value >= 16) {
         value >>>= 4;
         bits += 4;
      }

      if(value >= 4) {
         value >>>= 2;
         bits += 2;
      }

      if(value >= 1) {
         value >>>= 1;
         ++bits;
      }

      bits += value;
      return bits;
   }

   public static int floorLog2Check(int value) {
      int bits = 0;
      if(value < 0 || value >= 65536) {
         value >>>= 16;
         bits += 16;
      }

      if(value >= 256) {
         value >>>= 8;
         bits += 8;
      }

      if(value >= 16) {
         value >>>= 4;
         bits += 4;
      }

      if(value >= 4) {
         value >>>= 2;
         bits += 2;
      }

      if(value >= 1) {
         value >>>= 1;
         ++bits;
      }

      bits += value;
      return bits;
   }

   BitMath() throws Throwable {
      super();

      try {
         // Error is not a RuntimeException, so it passes the catch unwrapped and every
         // construction fails.
         throw new Error();
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abh.<init>(" + ')');
      }
   }

   public static int reverseBitsAlt(int value, int count) {
      int result;
      for(result = 0; count > 0; value >>>= 1) {
         result = result << 1 | value & 1;
         --count;
      }

      return result;
   }

   public static int nextPowerOfTwoAlt(int value) {
      --value;
      value |= value >>> 1;
      value |= value >>> 2;
      value |= value >>> 4;
      value |= value >>> 8;
      value |= value >>> 16;
      return value + 1;
   }

   /**
    * For negative values this adds divisor - 1 to (value + 1) % divisor, which keeps the result in
    * 0 to divisor - 1. For example -3 with divisor 10 gives 9 + (-2) = 7, and -1 with divisor 8
    * gives 7 + 0 = 7.
    */
   static int modPositive(int value, int divisor) {
      return (value >> 31 & divisor - 1) + ((value >>> 31) + value) % divisor;
   }

   static int modPositiveAlt(int value, int divisor) {
      return (value >> 31 & divisor - 1) + ((value >>> 31) + value) % divisor;
   }

   /**
    * Same steps as nextIntBounded, sharing the same random and lock.
    */
   public static int nextIntBoundedAlt(Random rng, int bound) {
      if(null == rng) {
         rng = random;
         if(null == rng) {
            synchronized(lock) {
               if(random == null) {
                  random = new Random();
               }

               rng = random;
            }
         }
      }

      if(bound <= 0) {
         throw new IllegalArgumentException();
      } else if(Codes2.isPowerOfTwo(bound, 1479029722)) {
         return (int)(((long)rng.nextInt() & 4294967295L) * (long)bound >> 32);
      } else {
         int limit = -2147483648 - (int)(4294967296L % (long)bound);

         int next;
         do {
            next = rng.nextInt();
         } while(next >= limit);

         return ResourceHolder.wrapIndex(next, bound, (byte)97);
      }
   }

   public static int reverseBitsCheck(int value, int count) {
      int result;
      for(result = 0; count > 0; value >>>= 1) {
         result = result << 1 | value & 1;
         --count;
      }

      return result;
   }
}

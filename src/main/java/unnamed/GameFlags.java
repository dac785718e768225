/*
 * Holds single-bit int masks and one script-stack handler; the constructor always throws Error, so
 * the class is never instantiated. Every FLAG_ value is a power of two from 1 to 536870912.
 * Several _B names repeat a value, so FLAG_32 and FLAG_32_B select the same bit. applyServerUpdate
 * reads two stack values into a SceneObjectDef, refreshes it, and sends a menu action only for
 * type 0.
 */
package unnamed;

public class GameFlags {
   /**
    * Masks combine with |, so FLAG_4 | FLAG_16 is 20, and (value & FLAG_16) != 0 tests a single
    * bit.
    */
   public static final int FLAG_64 = 64;
   public static final int FLAG_8 = 8;
   public static final int FLAG_16 = 16;
   public static final int FLAG_32 = 32;
   public static final int FLAG_32_B = 32;
   public static final int FLAG_2 = 2;
   public static final int FLAG_1 = 1;
   public static final int FLAG_65536 = 65536;
   public static final int FLAG_256 = 256;
   public static final int FLAG_2048 = 2048;
   public static final int FLAG_32768 = 32768;
   public static final int FLAG_1024 = 1024;
   public static final int FLAG_65536_B = 65536;
   public static final int FLAG_4096 = 4096;
   public static final int FLAG_16384 = 16384;
   public static final int FLAG_1048576 = 1048576;
   public static final int FLAG_268435456 = 268435456;
   public static final int FLAG_524288 = 524288;
   public static final int FLAG_262144 = 262144;
   public static final int FLAG_131072 = 131072;
   public static final int FLAG_4 = 4;
   public static final int FLAG_134217728 = 134217728;
   public static final int FLAG_2097152 = 2097152;
   public static final int FLAG_64_B = 64;
   public static final int FLAG_128 = 128;
   public static final int FLAG_16_B = 16;
   public static final int FLAG_8_B = 8;
   public static final int FLAG_67108864 = 67108864;
   public static final int FLAG_512 = 512;
   public static final int FLAG_524288_B = 524288;
   public static final int FLAG_4194304 = 4194304;
   public static final int FLAG_32768_B = 32768;
   public static final int FLAG_512_B = 512;
   public static final int FLAG_2_B = 2;
   public static final int FLAG_256_B = 256;
   public static final int FLAG_1024_B = 1024;
   public static final int FLAG_536870912 = 536870912;
   public static final int FLAG_4096_B = 4096;
   public static final int FLAG_8388608 = 8388608;
   public static final int FLAG_4194304_B = 4194304;
   public static final int FLAG_1048576_B = 1048576;
   public static final int FLAG_2097152_B = 2097152;
   public static final int FLAG_8388608_B = 8388608;
   public static final int FLAG_262144_B = 262144;
   public static final int FLAG_131072_B = 131072;
   public static final int FLAG_8192 = 8192;
   public static final int FLAG_2048_B = 2048;
   public static final int FLAG_1_B = 1;
   public static final int FLAG_4_B = 4;
   public static final int FLAG_33554432 = 33554432;
   public static final int FLAG_128_B = 128;
   public static final int FLAG_16777216 = 16777216;

   static final void applyServerUpdate(SceneObjectDef target, ScriptContext context, ScriptContext2 script, int unused) {
      try {
         // pops two values from the script's int stack
         script.intSp -= -1816921966;
         // The lower slot goes to layerValueA and the one above it to layerValueB, each multiplied
         // by its own constant before it is stored.
         target.layerValueA = script.intStack[717927929 * script.intSp] * -1321563677;
         target.layerValueB = script.intStack[script.intSp * 717927929 + 1] * 1478477987;
         // The refresh runs for every target, before the type check below.
         TextLookup.refreshWidget(target, 1435904523);
         // -319431967 is odd, so the product is zero only when type itself is 0; other types get
         // only the refresh.
         if(-319431967 * target.type == 0) {
            AssetLoader.sendMenuAction(context, target, false, -494731389);
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "nd.fr(" + ')');
      }
   }

   /**
    * Error is not a RuntimeException, so it escapes the catch unwrapped.
    */
   GameFlags() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "nd.<init>(" + ')');
      }
   }
}

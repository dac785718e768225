/*
 * Plain data holder for two shorts and several short, byte and int arrays, with no logic of its
 * own.
 */
package unnamed;

public class ModelBuffers {
   short sx;
   short sy;
   short[] xs;
   short[] ys;
   short[] zs;
   short[] us;
   byte[] bytes;
   short[] ws;
   int[] ints;
   short[] ds;
   int[] hs;

   ModelBuffers() {
   }
}

/*
 * Builds and caches lookup tables, and also places overlay entries. For a size n, scaleTable and
 * scaleTableDefault hold (i << 12) / n at each index i, which maps indexes onto 0..4095; the main
 * table shares the default table's array when the two sizes agree. getShuffledBytes and its two
 * twins build a seeded random permutation of byte values, copied into a second half, in a 512-byte
 * array. They keep that array in a TimedLruCache keyed by seed. addOverlayEntry finds or creates
 * the OverlayEntry for a tile and layer, then refreshes its target values.
 */
package unnamed;

import java.util.Random;

public class ShuffleTables {
   /**
    * Created with a capacity argument of 16; the three shuffle builders all read from and add to
    * this one cache, keyed by seed.
    */
   static TimedLruCache shuffleCache = new TimedLruCache(16, CacheMode.DEFAULT);
   public static int[] scaleTable;
   static int scaleTableLength;
   static final int SCALE_SHIFT = 12;
   public static int[] scaleTableDefault;
   public static int scaleTableDefaultLength;

   /**
    * Rebuilds the default table only when defaultSize differs from its recorded length, then
    * rebuilds the main table only when size differs from its own. With size 4 each entry is (i <<
    * 12) / 4, giving 0, 1024, 2048, 3072. Before the first call both recorded lengths read as 0,
    * so a request for size 0 leaves both tables null.
    */
   public static void setScaleTables(int defaultSize, int size) {
      if(defaultSize != 736531093 * scaleTableDefaultLength) {
         scaleTableDefault = new int[defaultSize];

         for(int i = 0; i < defaultSize; ++i) {
            scaleTableDefault[i] = (i << 12) / defaultSize;
         }

         // Each length field is written through one multiplier and compared through another; keep
         // each pair matched when changing either side.
         scaleTableDefaultLength = 994355389 * defaultSize;
      }

      if(scaleTableLength * 1270807153 != size) {
         // When the sizes are equal the default array itself is reused rather than copied, so both
         // fields name one array; setScaleTables(8, 8) leaves scaleTable == scaleTableDefault.
         if(size != 736531093 * scaleTableDefaultLength) {
            scaleTable = new int[size];

            for(int j = 0; j < size; ++j) {
               scaleTable[j] = (j << 12) / size;
            }
         } else {
            scaleTable = scaleTableDefault;
         }

         scaleTableLength = 168658577 * size;
      }

   }

   /**
    * Performs the same steps as setScaleTables, but a RuntimeException, such as
    * NegativeArraySizeException for a negative size, is rethrown through ErrorWrapper.wrap.
    */
   public static void setScaleTablesChecked(int defaultSize, int size, byte flag) {
      try {
         if(defaultSize != 736531093 * scaleTableDefaultLength) {
            scaleTableDefault = new int[defaultSize];

            for(int i = 0; i < defaultSize; ++i) {
               scaleTableDefault[i] = (i << 12) / defaultSize;
            }

            scaleTableDefaultLength = 994355389 * defaultSize;
         }

         if(scaleTableLength * 1270807153 != size) {
            if(size != 736531093 * scaleTableDefaultLength) {
               scaleTable = new int[size];

               for(int j = 0; j < size; ++j) {
                  scaleTable[j] = (j << 12) / size;
               }
            } else {
               scaleTable = scaleTableDefault;
            }

            scaleTableLength = 168658577 * size;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abw.t(" + ')');
      }
   }

   public static byte[] getShuffledBytes(int seed, int flag) {
      try {
         // A cache hit returns the stored table without rebuilding it; a repeated seed therefore
         // costs one lookup.
         byte[] table = (byte[])shuffleCache.get(seed, -921285466);
         if(table == null) {
            // Holds 512 bytes: indexes 0..255 hold the permutation and 256..511 hold the copies
            // written by the shuffle loop.
            table = new byte['\u0200'];
            // Seeding Random with the key makes the permutation the same every time for a given
            // seed, so a rebuilt table after eviction matches the one that was dropped.
            Random random = new Random(seed);

            // Fills indexes 0..254 with their own values; index 255 keeps the array default of 0.
            for(int i = 0; i < 255; ++i) {
               table[i] = (byte)i;
            }

            // Shuffle runs from the top down: k goes 255, 254, ... 1, and the value drawn for
            // position k is swapped into it.
            for(int j = 0; j < 255; ++j) {
               int k = 255 - j;
               int l = ErrorWrapper.nextIntBounded(random, k, -1585594121);
               byte b = table[l];
               table[l] = table[k];
               // Since 511 - j equals 256 + k, the value settled at k is also copied to 256 + k;
               // for example j = 0 writes indexes 255 and 511, and j = 254 writes indexes 1 and
               // 257.
               table[511 - j] = b;
               table[k] = b;
            }

            shuffleCache.putEntry(Integer.valueOf(seed), table, (byte)22);
         }

         return table;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abw.n(" + ')');
      }
   }

   /**
    * Same algorithm and cache as getShuffledBytes, without the exception wrapper; getCachedShuffle
    * below is identical. On a miss the returned array is the same object that was placed in the
    * cache, so writing to it alters what later calls for that seed receive.
    */
   public static byte[] getShuffledTable(int seed) {
      byte[] ba = (byte[])shuffleCache.get(seed, -183730051);
      if(ba == null) {
         ba = new byte['\u0200'];
         Random random = new Random(seed);

         for(int i = 0; i < 255; ++i) {
            ba[i] = (byte)i;
         }

         for(int j = 0; j < 255; ++j) {
            int r = 255 - j;
            int rand = ErrorWrapper.nextIntBounded(random, r, -375704878);
            byte tmp = ba[rand];
            ba[rand] = ba[r];
            ba[511 - j] = tmp;
            ba[r] = tmp;
         }

         shuffleCache.putEntry(Integer.valueOf(seed), ba, (byte)-24);
      }

      return ba;
   }

   /**
    * Same body as setScaleTables; rebuildScaleTables below is identical as well.
    */
   public static void updateScaleTables(int newDefaultSize, int newMainSize) {
      if(newDefaultSize != 736531093 * scaleTableDefaultLength) {
         scaleTableDefault = new int[newDefaultSize];

         for(int i = 0; i < newDefaultSize; ++i) {
            scaleTableDefault[i] = (i << 12) / newDefaultSize;
         }

         scaleTableDefaultLength = 994355389 * newDefaultSize;
      }

      if(scaleTableLength * 1270807153 != newMainSize) {
         if(newMainSize != 736531093 * scaleTableDefaultLength) {
            scaleTable = new int[newMainSize];

            for(int j = 0; j < newMainSize; ++j) {
               scaleTable[j] = (j << 12) / newMainSize;
            }
         } else {
            scaleTable = scaleTableDefault;
         }

         scaleTableLength = 168658577 * newMainSize;
      }

   }

   public static void rebuildScaleTables(int newDefaultSize, int newMainSize) {
      if(newDefaultSize != 736531093 * scaleTableDefaultLength) {
         scaleTableDefault = new int[newDefaultSize];

         for(int i = 0; i < newDefaultSize; ++i) {
            scaleTableDefault[i] = (i << 12) / newDefaultSize;
         }

         scaleTableDefaultLength = 994355389 * newDefaultSize;
      }

      if(scaleTableLength * 1270807153 != newMainSize) {
         if(newMainSize != 736531093 * scaleTableDefaultLength) {
            scaleTable = new int[newMainSize];

            for(int j = 0; j < newMainSize; ++j) {
               scaleTable[j] = (j << 12) / newMainSize;
            }
         } else {
            scaleTable = scaleTableDefault;
         }

         scaleTableLength = 168658577 * newMainSize;
      }

   }

   public static byte[] getCachedShuffle(int seed) {
      byte[] array = (byte[])shuffleCache.get(seed, -1971992144);
      if(array == null) {
         array = new byte['\u0200'];
         Random rnd = new Random(seed);

         for(int z = 0; z < 255; ++z) {
            array[z] = (byte)z;
         }

         for(int a = 0; a < 255; ++a) {
            int k = 255 - a;
            int index = ErrorWrapper.nextIntBounded(rnd, k, -761298267);
            byte temp = array[index];
            array[index] = array[k];
            array[511 - a] = temp;
            array[k] = temp;
         }

         shuffleCache.putEntry(Integer.valueOf(seed), array, (byte)65);
      }

      return array;
   }

   /**
    * Always throws Error, which the RuntimeException catch does not take, so no instance can be
    * created.
    */
   ShuffleTables() throws Throwable {
      try {
         throw new Error();
      } catch (final RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abw.<init>(" + ')');
      }
   }

   public static void addOverlayEntry(int plane, int x, int y, int layer, int objectId, int rotation, int shape, int flag) {
      try {
         OverlayEntry overlay = null;
         // Scans primaryList in a straight line for an entry matching plane, x, y and layer, and
         // reuses the first match; a new entry is added only when no match exists.
         OverlayEntry current = (OverlayEntry)OverlayEntry.primaryList.first(1422845432);

         while(current != null) {
            if(plane == current.plane * 1377052225 && x == -419484275 * current.tileX && y == current.tileY * 1250348405 && layer == current.kind * -1126754717) {
               overlay = current;
               break;
            }

            current = (OverlayEntry)OverlayEntry.primaryList.stepForward(-663868748);
         }

         if(overlay == null) {
            overlay = new OverlayEntry();
            overlay.plane = plane * -193009215;
            overlay.kind = layer * 769661771;
            overlay.tileX = x * -2046894779;
            overlay.tileY = y * -677389603;
            // Only coordinates inside the world's width and height trigger refreshLocation;
            // negative or out-of-range tiles still get an entry that is created and inserted.
            if(x >= 0 && y >= 0 && x < client.world.getWidth((short)22155) && y < client.world.getHeight(1694013264)) {
               SlotTrigger.refreshLocation(overlay, 1317018922);
            }

            OverlayEntry.primaryList.insertBefore(overlay, (byte)81);
         }

         // A reused or new entry alike takes the latest values: objectId goes to targetX, rotation
         // to targetY and shape to extra. The entry is then marked dirty and cleared of removed.
         overlay.targetX = objectId * -1188402619;
         overlay.targetY = rotation * -1952474425;
         overlay.extra = shape * -1707519795;
         overlay.dirty = true;
         overlay.removed = false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abw.t(" + ')');
      }
   }
}

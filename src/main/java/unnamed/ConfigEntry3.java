package unnamed;

public class ConfigEntry3 {
   public static int sharedCount;
   // Integer fields are stored scaled by a constant and unscaled on read.
   int count;
   boolean pinned;
   boolean visible;
   boolean locked;
   int hashKey;

   public boolean isVisible() {
      return this.visible;
   }

   /**
    * Reads use a different multiplier than the constructor's write; the two constants must change
    * together or the stored key stops round-tripping.
    */
   public int getHashKey(byte dummy) {
      try {
         return 1528341041 * this.hashKey;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zh.t(" + ')');
      }
   }

   public boolean isLocked() {
      return this.locked;
   }

   public boolean isPinned(short dummy) {
      try {
         return this.pinned;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zh.p(" + ')');
      }
   }

   public boolean isEnabled(byte dummy) {
      try {
         return this.visible;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zh.j(" + ')');
      }
   }

   public boolean isShown() {
      return this.visible;
   }

   /**
    * Unscaled with the same multiplier as getSize; the constructor's -959248273 is its write-side
    * partner.
    */
   public int getCount() {
      return this.count * -741910897;
   }

   public boolean isMarked(int dummy) {
      try {
         return this.locked;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zh.g(" + ')');
      }
   }

   ConfigEntry3(int hashKey, int count, boolean pinned, boolean visible, boolean locked) {
      try {
         this.hashKey = hashKey * 1995536081;
         this.count = count * -959248273;
         this.pinned = pinned;
         this.visible = visible;
         this.locked = locked;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zh.<init>(" + ')');
      }
   }

   public boolean isReady() {
      return this.visible;
   }

   public boolean isOpen() {
      return this.visible;
   }

   public boolean isLoaded() {
      return this.visible;
   }

   public boolean isSelected() {
      return this.locked;
   }

   public int getSize(int dummy) {
      try {
         return this.count * -741910897;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zh.n(" + ')');
      }
   }

   /**
    * Only type 0 or 1 selects a packet; any other value leaves request null and the first write
    * throws, rethrown through ErrorWrapper.
    */
   static PooledRequest buildPacket(int x, int y, int type, int dummy) {
      try {
         PooledRequest request = null;
         if (type == 0) {
            request = PooledRequest.createWithCache(Category2.kind88, client.netSession.sink, -1995338169);
         }

         if (1 == type) {
            request = PooledRequest.createWithCache(Category2.kind21, client.netSession.sink, -1980451620);
         }

         Tile2 tile = client.world.getBase(1273279609);
         // Coordinates are sent relative to the current base tile, as shorts: with the byte, the 5 bytes kind88 declares.
         request.nodeCache.writeShort(y + -173815201 * tile.y, (byte) -17);
         // y goes out before x, then membership as 1 or 0.
         request.nodeCache.writeShort(x + 961465569 * tile.x, (byte) -17);
         request.nodeCache.writeByte(Widget.isMembersWorld((byte)-116) ? 1 : 0, (byte)-58);
         // The overlay keeps the local x and y, without the base-tile offset added to the values
         // sent above.
         SceneRenderer.overlayX = x * -713309193;
         SceneRenderer.overlayY = 620673979 * y;
         SceneRenderer.useAltIcon = false;
         WidgetRenderer.executeStop(-963456252);
         return request;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zh.be(" + ')');
      }
   }

   /** The memory figure (constructor's first argument), under the option classes' name; same byte dummy as getHashKey. */
   public int getCapacity(byte dummy) {
      return this.getHashKey(dummy);
   }

   /** The constructor's fifth flag, under the option classes' name; same int dummy as isMarked. */
   public boolean isRestricted(int dummy) {
      return this.isMarked(dummy);
   }

   /** The "arm" flag (constructor's third argument), under TriStateCycler's name; same short dummy as isPinned. */
   public boolean isExtended(short dummy) {
      return this.isPinned(dummy);
   }

   /** Pushed by ScaleMode3.pushGameConstants as 553512021 * storedValue; no site writes it. */
   public static int storedValue;

   // MenuActions' (second action handler) name for buildPacket (opcode 23, same dummy).
   static PooledRequest createWalk(int x, int y, int type, int dummy) { return buildPacket(x, y, type, dummy); }

   /** The "win" flag (constructor's fourth argument), under FlagState's name; same byte dummy as isEnabled. */
   public boolean isSupported(byte dummy) {
      return this.isEnabled(dummy);
   }
}

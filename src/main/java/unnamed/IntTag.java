/*
 * Nine fixed tags with ids -3, -2 and 2 through 8, each reporting the same decoded id from every
 * IdEntity getter. Static helpers sit alongside them: script operations that push values, widget
 * layout for a loaded index, reading a byte-counted array from a packet, and sending an action
 * aimed at a player chosen by name. idle and requested alias two of the tags for SessionManager's
 * status values.
 */
package unnamed;

// The value is stored multiplied by 1932143599 and decoded with its inverse.
public class IntTag implements IdEntity {

   public static final IntTag MINUS_TWO = new IntTag(-2);
   public static final IntTag MINUS_THREE;
   final int value;
   public static final IntTag THREE;
   static final IntTag TWO;
   static final IntTag EIGHT;
   static final IntTag FOUR;
   static final IntTag FIVE;
   static final IntTag SEVEN;
   static final IntTag SIX;


   static {
      MINUS_THREE = new IntTag(-3);
      THREE = new IntTag(3);
      TWO = new IntTag(2);
      EIGHT = new IntTag(8);
      FOUR = new IntTag(4);
      FIVE = new IntTag(5);
      SEVEN = new IntTag(7);
      SIX = new IntTag(6);
   }

   IntTag(int id) {
      try {
         this.value = 1932143599 * id;
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zu.<init>(" + ')');
      }
   }

   /**
    * getId and the five getters after it decode the same field with the same constant, so each
    * returns the constructor's id, for example 5 for FIVE.
    */
   @Override
   public int getId() {
      try {
         return -2062130417 * this.value;
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zu.n(" + ')');
      }
   }

   @Override
   public int getHash() {
      return -2062130417 * this.value;
   }

   @Override
   public int getLevel() {
      return -2062130417 * this.value;
   }

   @Override
   public int getBits() {
      return -2062130417 * this.value;
   }

   @Override
   public int getMask() {
      return -2062130417 * this.value;
   }

   @Override
   public int getSlot() {
      return -2062130417 * this.value;
   }

   static final void pushStringValue(ScriptContext2 state, int unused) {
      try {
         int[] stack = state.intStack;
         // Adding the constant pushes one slot, and the option value is written just below the new
         // decoded pointer.
         int sp = state.intSp = state.intSp + 1239022665;
         stack[sp * 717927929 - 1] = ScriptOps7.sharedState.options.getInt((byte)16);
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zu.apa(" + ')');
      }
   }

   static final void showWidget(int index, int x, int y, boolean flag, int unused) {
      try {
         // When loadIfAbsent reports false, nothing is laid out; layout runs only once
         // contexts[index] can be read.
         if(!ObjectConfig.loadIfAbsent(index, null, (byte)0)) {
            return;
         }

         SceneObjectDef[] component = ModelRef.contexts[index].defs;
         DefinitionSource.layoutWidgets(component, -1, x, y, flag, -458536317);
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zu.kd(" + ')');
      }
   }

   public static IntArrayHolder readIntArray(PacketBuffer buffer, int unused) {
      try {
         // The count is one unsigned byte, so there are at most 255 values, each also one unsigned
         // byte. Bytes 2, 5, 7 give [5, 7], and a count of 0 gives an empty array.
         int count = buffer.readUnsignedByte((byte)96);
         int[] values = new int[count];

         for(int i = 0; i < count; ++i) {
            values[i] = buffer.readUnsignedByte((byte)10);
         }

         return new IntArrayHolder(values);
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zu.p(" + ')');
      }
   }

   public static void sendPlayerAction(String name, int unused) {
      try {
         // Nothing happens unless selection is active and the decoded instanceCount has bit 8 or
         // bit 16 set.
         if(client.isSelecting && 0 != (FieldDecoder2.instanceCount * -856748185 & 24)) {
            boolean found = false;
            int count = 1087758653 * PlayerSync.localCount;
            int[] indices = PlayerSync.localIndices;

            for(int i = 0; i < count; ++i) {
               Player player = client.players[indices[i]];
               // Names compare case-insensitively, and the search stops at the first player that
               // also passes the test below.
               if(player != null && player.displayName != null && player.displayName.equalsIgnoreCase(name)) {
                  // && binds tighter than ||, so this reads as (this player is the default target
                  // and bit 16 is set) or bit 8 is set. A player who matches by name but fails
                  // both keeps the search going and can end in the not-found message.
                  if(Placement.defaultTarget == player && 0 != (FieldDecoder2.instanceCount * -856748185 & 16) || 0 != (FieldDecoder2.instanceCount * -856748185 & 8)) {
                     PooledRequest request = PooledRequest.createWithCache(Category2.kind42, client.connection.sink, -2061334009);
                     // The request carries the player's index, the decoded selected component, a
                     // zero byte, the decoded selection slot and the decoded counter, in that
                     // order and in those encodings.
                     request.nodeCache.writeShortOffset4(indices[i], -2073669648);
                     request.nodeCache.writeShortOffset4(1961354633 * client.selectedComponent, -1973824271);
                     request.nodeCache.writeByte(0, (byte)16);
                     request.nodeCache.writeShortLE(-1114833639 * client.selectionSlot, 804784074);
                     request.nodeCache.writeIntLE(-771216895 * ComponentData.counter, 668499139);
                     client.connection.transferNode(request, 274443107);
                     // After sending, the viewport moves to the first point of the player's path.
                     ObjectActionTask.setViewport(player.pathX[0], player.pathY[0], -1981652076);
                     found = true;
                     break;
                  }
               }
            }

            if(!found) {
               // Message type 4 holds the localized not-found text followed by the typed name.
               ClientUtil2.addMessage(4, TextLookup.playerNotFound.get(Language.current, (byte)102) + name, (byte)-32);
            }

            if(client.isSelecting) {
               ParamTable.clearPending(-1187426900);
            }

         }
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zu.kr(" + ')');
      }
   }

   static void setActiveState(Mode4 loader, int unused) {
      try {
         // The status text is cleared whenever the loader is switched.
         ConfigEntry.cacheRef = loader;
         SessionManager.statusText = null;
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zu.f(" + ')');
      }
   }

   // SessionManager's names for its status values. Its resets, requests and getters
   // have copies (ClientStateUpdater.resetCaches, TaskQueue.sendLogout, EntityDefinition,
   // ValueSlider, TextLayoutEntry.getActiveMode) that write and read these constants.
   static final IntTag idle = MINUS_TWO;
   static final IntTag requested = MINUS_THREE;
}

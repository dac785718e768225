/*
 * Two shared instances, OFF with id 0 and ON with id 1, implement IdEntity. Each of the six
 * getters returns that same id from the scaled value field. values and valuesCopy each build a new
 * two-element array. The class also carries a live-stream request helper and static script
 * operations that read from and push onto a ScriptContext2's int stack.
 */
package unnamed;

public class StateKind implements IdEntity {
   int value;
   static final StateKind OFF = new StateKind(0);
   public static final StateKind ON = new StateKind(1);

   /**
    * Returns a new array on each call, so callers can change it without affecting the shared
    * instances.
    */
   static StateKind[] values() {
      return new StateKind[]{OFF, ON};
   }

   @Override
   public int getId() {
      try {
         return this.value * 86388521;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tm.n(" + ')');
      }
   }

   @Override
   public int getHash() {
      return 86388521 * this.value;
   }

   @Override
   public int getBits() {
      return 86388521 * this.value;
   }

   @Override
   public int getMask() {
      return this.value * 86388521;
   }

   @Override
   public int getSlot() {
      return 86388521 * this.value;
   }

   @Override
   public int getLevel() {
      return 86388521 * this.value;
   }

   /**
    * Stores the id in scaled form; getId and the other getters multiply it back out to the plain
    * id.
    */
   StateKind(int id) {
      try {
         this.value = id * -923280103;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tm.<init>(" + ')');
      }
   }

   static StateKind[] valuesCopy() {
      return new StateKind[]{OFF, ON};
   }

   /**
    * Clears LiveStreamHolder.listing before issuing the request and returns the request's result.
    */
   public static int requestLiveStreams(int check) {
      try {
         LiveStreamHolder.listing = null;
         return CanvasWrapper.twitchTv.RequestLiveStreams(client.streamSettings.name);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tm.ai(" + ')');
      }
   }

   /**
    * Picks secondaryLoader when script.active is set and primaryLoader otherwise, then runs that
    * loader's entry through BufferedStreamWriter.executeOp for this script.
    */
   static final void opRunEvent(ScriptContext2 script, int check) {
      try {
         SlotLoader loader = script.active ? script.secondaryLoader : script.primaryLoader;
         BufferedStreamWriter.executeOp(loader.entry, script, -288148500);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tm.kd(" + ')');
      }
   }

   /**
    * Pops three ints at once: intSp drops by three of the steps that one push adds, and the values
    * are read in push order from the new top upward.
    */
   static final void opDrawSprite(ScriptContext2 script, int check) {
      try {
         script.intSp -= -577899301;
         int first = script.intStack[script.intSp * 717927929];
         int second = script.intStack[1 + 717927929 * script.intSp];
         int third = script.intStack[2 + 717927929 * script.intSp];
         // first and second are passed as render's position arguments and third near the end. The
         // remaining arguments are fixed, including 255 and 256.
         ScriptOps4.cache.render(ScreenMode.EMBEDDED, first, second, 255, TypeKind.KIND_1.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, 256, third, -243333977);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tm.uz(" + ')');
      }
   }

   /**
    * Pushes the result of ClientUtil.getCount.
    */
   static final void opGetSetting(ScriptContext2 script, int check) {
      try {
         script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = ClientUtil.getCount(574996168);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tm.aqh(" + ')');
      }
   }

   /**
    * Throws, wrapped by ErrorWrapper, unless sharedBuffer's visibility is ACTIVE. Otherwise it
    * pops an int and passes true to setActiveChecked only when that int is exactly 1.
    */
   static final void opSetFlag(ScriptContext2 script, int check) {
      try {
         if (MapScene.sharedBuffer.getVisibility((byte)-126) != Visibility.ACTIVE) {
            throw new RuntimeException();
         } else {
            MovingEntity entity = (MovingEntity)MapScene.sharedBuffer.getTarget(-656595534);
            boolean active = script.intStack[(script.intSp -= 1239022665) * 717927929] == 1;
            entity.setActiveChecked(active, (byte)90);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tm.alq(" + ')');
      }
   }

   static final void opRequestReconnect(ScriptContext2 script, int check) {
      try {
         // Pushes 1 without sending when clientState is neither 12 nor 9, or when
         // Widget.isNotLowDetail returns true.
         if (175711435 * client.clientState != 12 && 9 != client.clientState * 175711435 || Widget.isNotLowDetail(-1712965615)) {
            script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = 1;
            return;
         }

         // Once a request has been sent, loaded stays set, and later calls push 0 without sending
         // again.
         if (ItemSorter.loaded) {
            script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = 0;
            return;
         }

         // Pushes 1 without sending if sortTimestamp is within 1000 of Clock.now.
         if (SortState.sortTimestamp * 3777746456997989871L > Clock.now(1930681414) - 1000L) {
            script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = 1;
            return;
         }

         // loaded is set before the request is built, so a failure while sending still blocks
         // further attempts from this operation.
         ItemSorter.loaded = true;
         BufferedStreamWriter writer = ModelData3.getActiveWorld((byte)51);
         PooledRequest request = PooledRequest.createWithCache(Category2.RECONNECT, writer.sink, -1875376136);
         // The RECONNECT request carries only the current counter as a 4-byte int; transferNode
         // then hands it to the active world writer.
         request.nodeCache.writeInt(SortKeyComparator.counter * -129861059, 2036197244);
         writer.transferNode(request, 712121559);
         script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tm.arn(" + ')');
      }
   }
}

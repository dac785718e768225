/*
 * Time readers and small static helpers used by the script and input code. Every static time alias
 * forwards to now, which reads System.currentTimeMillis, while the instance method currentNanos
 * reads System.nanoTime. classifyPlatform maps a record's slot to a small category code by testing
 * it against several lookup helpers in a fixed order. opDispatch and opArrayLoad are script
 * operations that take their operands from a ScriptContext2's int stack.
 */
package unnamed;

public class Clock {

   public Clock() {
      try {
         System.nanoTime();
      } catch (final RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abv.<init>(" + ')');
      }

   }

   /**
    * The wall-clock time in milliseconds that timers, fades and send intervals measure against.
    */
   public static long now(int flag) {
      try {
         return System.currentTimeMillis();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abv.now(" + ')');
      }
   }

   /**
    * This method and the four aliases below it each return exactly now(flag), so they can be used
    * interchangeably.
    */
   public static long currentTime(int flag) {
      return now(flag);
   }

   public static long nowMillis(int flag) {
      return now(flag);
   }

   public static long currentTimeMillis(int flag) {
      return now(flag);
   }

   public static long tick(int flag) {
      return now(flag);
   }

   public static long readClock(int flag) {
      return now(flag);
   }

   /**
    * A monotonic nanosecond reading: only the difference between two readings is meaningful, and
    * unlike now it does not move when the system clock is changed.
    */
   public long currentNanos(int flag) {
      try {
         return System.nanoTime();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abv.t(" + ')');
      }
   }

   /**
    * Returns 6 whenever MenuActions.inputLocked is set, and that check comes before the null test,
    * so even a null record gives 6. A null record otherwise gives 0. For any other record the slot
    * is tested in the order 1, 2, 3, 4, 7, and the first passing test wins; after that, slot 16
    * gives 8 and any other slot gives 5. Reordering the tests changes the result for a slot that
    * passes more than one.
    */
   public static int classifyPlatform(TimedRecord record, int flag) {
      try {
         if(MenuActions.inputLocked) {
            return 6;
         } else if(null == record) {
            return 0;
         } else {
            int slot = 382057983 * record.slot;
            if(PacketSender.isSpecialKey(slot, 632928322)) {
               return 1;
            } else if(ActGroup.isSpecialCode(slot, 2074628564)) {
               return 2;
            } else if(SlotList.isSpecialId(slot, (byte)-82)) {
               return 3;
            } else if(ItemSorter.isSpecialKey(slot, (byte)0)) {
               return 4;
            } else if(ClientLoop.isSpecialCode(slot, (byte)-101)) {
               return 7;
            } else {
               return slot == 16 ? 8 : 5;
            }
         }
      } catch (final RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abv.ax(" + ')');
      }
   }

   static final void opDispatch(ScriptContext2 context, int opcode) {
       try {
           // Pops one int. Its high 16 bits select the ModelRef.contexts entry, so a packed value
           // of 0x00030005 uses contexts[3], while the whole value goes to ItemLoader.lookup.
           final int packed = context.intStack[(context.intSp -= 1239022665) * 717927929];
           ParamTable2.executeSetFlag(ItemLoader.lookup(packed, (byte)-29), ModelRef.contexts[packed >> 16], context, 917763237);
       }
       catch (RuntimeException ex) {
           throw ErrorWrapper.wrap(ex, "abv.en(" + ')');
       }
   }

   static void opArrayLoad(ScriptContext2 context, int flag) {
      try {
         // Reads the top two ints without popping them. The lower one selects an ObjectConfig from
         // the pending queue and the top one indexes its varpNames. The name found is pushed onto
         // objStack.
         context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = ((ObjectConfig)ScriptRegistry.pendingQueue.getEntry(context.intStack[context.intSp * 717927929 - 2], -148969887)).varpNames[context.intStack[context.intSp * 717927929 - 1]];
         // This decrement is twice the single-pop step used in opDispatch, so it drops both ints
         // that were read above.
         context.intSp -= -1816921966;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abv.i(" + ')');
      }
   }

   // The scripted camera's look-at height offset (KeyTable.updateCameraAngles, read * -1739906383); see
   // ChatSender.lookTileX.
   static int lookHeightOffset;
}

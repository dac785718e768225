/*
 * Holds one selected component. select resolves an id and child index to a SceneObjectDef and
 * remembers it together with the script context for its group. getEntry and getEntryAt re-fetch
 * the entry through that context by uid, and clear, release and reset drop both references. A
 * static helper pushes an elapsed-seconds value onto a script's int stack.
 */
package unnamed;

public class SlotLoader {

   boolean select(int id, int childIndex, byte unused) {
      try {
         SceneObjectDef def = WidgetType.getChild(id, childIndex, -1347564435);
         if(null != def) {
            // The upper 16 bits of id pick the context: id 0x00050003 uses contexts[5].
            this.group = ModelRef.contexts[id >> 16];
            this.entry = def;
            return true;
         } else {
            // A failed lookup empties the slot, so no earlier selection survives it.
            this.clear(2140815408);
            return false;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("xr.n(").append(')').toString());
      }
   }

   SlotLoader() {
      try {
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("xr.<init>(").append(')').toString());
      }
   }

   void clear(int unused) {
      try {
         this.group = null;
         this.entry = null;
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("xr.p(").append(')').toString());
      }
   }

   /**
    * Needs a prior successful select; after a clear, group is null and the call throws.
    */
   SceneObjectDef getEntryAt(int unused) {
      try {
         return this.group.fetchEntry(306930455 * this.entry.uid, (byte) 17);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("xr.t(").append(')').toString());
      }
   }

   SceneObjectDef getEntry() {
      return this.group.fetchEntry(306930455 * this.entry.uid, (byte) 29);
   }

   void release() {
      this.group = null;
      this.entry = null;
   }

   void reset() {
      this.group = null;
      this.entry = null;
   }

   static final void pushElapsedSeconds(ScriptContext2 script, byte unused) {
      try {
         // Subtracts the counter reading and a scaled offset from the clock, then integer-divides
         // by 1000, truncating toward zero; a difference of 125400 pushes 125.
         script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = (int)((Clock.readClock(2021432647) - StateCounter.sharedPalette.readCounter((byte) -61) - -6606547335572370207L * TimeOffset.offset) / 1000L);
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("xr.aaz(").append(')').toString());
      }
   }

   public static PlatformType sharedLoader;
   public static ArchiveCache2 sharedStore;
   ScriptContext group;
   SceneObjectDef entry;

   // ModeType2's name for select (child -1 picks the component itself; the script
   // pushes whether it was found).
   boolean loadSlot(int id, int childIndex, byte unused) {
      return this.select(id, childIndex, unused);
   }
}

/*
 * Holds a readable/writable flag pair, with shared constant instances for each combination, plus
 * three static script-op helpers that read and write the ScriptContext2 stacks. Several constants
 * carry identical flags but are distinct objects. Only a reference comparison, like
 * RequestWorker's check against BLOCKED, can tell them apart.
 */
package unnamed;

public class AccessMode {
   /**
    * ALL_SET and STRICT both carry (true, true) but are separate instances, so == tells them apart
    * while the getters cannot.
    */
   static final AccessMode ALL_SET = new AccessMode(true, true);
   public static final AccessMode READ_ONLY = new AccessMode(true, false);
   boolean writable;
   public static final AccessMode NONE = new AccessMode(false, false);
   public static final AccessMode WRITE_ONLY = new AccessMode(false, true);
   /**
    * BLOCKED has the same flags as NONE and DEFAULT. RequestWorker compares a request's owner
    * against this exact instance to choose syncFromClient over handleState.
    */
   public static final AccessMode BLOCKED = new AccessMode(false, false);
   static final AccessMode EXEMPT = new AccessMode(true, false);
   static final AccessMode STRICT = new AccessMode(true, true);
   public static final AccessMode DEFAULT = new AccessMode(false, false);
   boolean readable;

   AccessMode(boolean readable, boolean writable) {
      try {
         this.readable = readable;
         this.writable = writable;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.<init>()");
      }
   }

   /**
    * Returns the same field as isReadableFlag and isReadableCheck; the extra int is not read.
    */
   boolean isReadable(int guard) {
      try {
         return this.readable;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.t()");
      }
   }

   boolean isReadableFlag() {
      return this.readable;
   }

   boolean isReadableCheck() {
      return this.readable;
   }

   public boolean isWritableFlag() {
      return this.writable;
   }

   public boolean isWritable() {
      return this.writable;
   }

   // ScriptOpcodes' name (ground items and zone updates outside the loaded area): false for READ_ONLY,
   // the mode (MapMode.DISABLED) in which those updates are skipped, so it reads the writable flag.
   boolean allowsOutOfBounds(int guard) { return isWritableChecked(guard); }

   public boolean isWritableChecked(int guard) {
      try {
         return this.writable;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.n()");
      }
   }

   /**
    * Pops one int from the script int stack: exactly 1 makes the def hidden, and any other value
    * makes it visible. TextLookup.refresh then runs on the def after the flag changes.
    */
   static final void applyHidden(SceneObjectDef def, ScriptContext context, ScriptContext2 state, byte guard) {
      try {
         def.hidden = state.intStack[(state.intSp -= 1239022665) * 717927929] == 1;
         TextLookup.refresh(def, 1435904523);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.ew()");
      }
   }

   static final void pushCurrentName(ScriptContext2 state, int guard) {
      try {
         MobActor actor = (MobActor) state.renderer;
         String name = actor.currentName;
         LocType type = actor.current;
         // When the current type has child ids, the displayed name comes from the child resolved
         // for the active session, not from actor.currentName.
         if (type.childIds != null) {
            LocType child = type.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -379743408);
            if (null == child) {
               // No resolvable child gives an empty name rather than the parent's name.
               name = "";
            } else {
               name = child.name;
            }
         }

         // A null name from either source is turned into "", so the object stack never receives
         // null here.
         if (null == name) {
            name = "";
         }

         state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = name;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.avn()");
      }
   }

   static final void pushSystemValue(ScriptContext2 state, byte guard) {
      try {
         // Pushes the settings store's value, read with argument 0, onto the int stack.
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.settingsStore.readValue((byte) 0);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.aqa()");
      }
   }
}

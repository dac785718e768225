/*
 * Five fixed instances wrap small signed codes. Each instance stores its code multiplied by one
 * constant, and every IdEntity getter multiplies it back by that constant's modular inverse, so
 * all six getters return the code passed to the constructor. The static helpers beside them act on
 * client selection state and on script contexts. The trailing aliases give session status names to
 * three of the instances.
 */
package unnamed;

public class Mode4 implements IdEntity {
   public static final Mode4 NONE = new Mode4(-2);
   public static final Mode4 FORWARD = new Mode4(2);
   public static final Mode4 REVERSE = new Mode4(-3);
   public static final Mode4 SKIP = new Mode4(3);
   final int code;
   static final Mode4 FINAL = new Mode4(4);

   @Override
   public int getMask() {
      // -659566395 times -196923891 is 1 modulo 2^32, so this product undoes the constructor's
      // scaling: NONE, built with -2, returns -2 here.
      return this.code * -196923891;
   }

   @Override
   public int getId() {
      try {
         return this.code * -196923891;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zk.n(" + ')');
      }
   }

   @Override
   public int getHash() {
      return this.code * -196923891;
   }

   @Override
   public int getBits() {
      return this.code * -196923891;
   }

   Mode4(int code) {
      try {
         this.code = code * -659566395;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zk.<init>(" + ')');
      }
   }

   /**
    * Builds a new array on each call, in the order FINAL, NONE, FORWARD, SKIP, REVERSE rather than
    * declaration order. The three copies below do the same.
    */
   public static Mode4[] values() {
      return new Mode4[]{FINAL, NONE, FORWARD, SKIP, REVERSE};
   }

   @Override
   public int getSlot() {
      return this.code * -196923891;
   }

   @Override
   public int getLevel() {
      return this.code * -196923891;
   }

   public static Mode4[] valuesCopy() {
      return new Mode4[]{FINAL, NONE, FORWARD, SKIP, REVERSE};
   }

   public static Mode4[] valuesList() {
      return new Mode4[]{FINAL, NONE, FORWARD, SKIP, REVERSE};
   }

   public static Mode4[] valuesSet() {
      return new Mode4[]{FINAL, NONE, FORWARD, SKIP, REVERSE};
   }

   /**
    * Acts only while no actor is selected and input is not locked, and then only for a non-null
    * def that hasPendingWork accepts. It records def, its resolved node and the scaled x and y,
    * then resets the instance count and the drag flag.
    */
   public static final void setActiveScene(SceneObjectDef def, int x, int y, int dummy) {
      try {
         if (null == client.selectedActor && !MenuActions.inputLocked) {
            if (def == null || !EntityUpdateAlt.hasPendingWork(def, 537787080)) {
               return;
            }

            client.selectedActor = def;
            client.pendingTarget = SceneState.resolveNode(def, 1244226692);
            client.activeX = -1509058011 * x;
            client.activeY = -2138511203 * y;
            ObjectDefinition.instanceCount = 0;
            client.dragTriggered = false;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zk.lg(" + ')');
      }
   }

   static final void storeScriptLocal(ScriptContext2 context, byte dummy) {
      try {
         // Pushes the current frame's value onto the int stack.
         context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = context.frame.value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zk.aaq(" + ')');
      }
   }

   static final void invokeScriptHandler(ScriptContext2 context, int dummy) {
      try {
         // Uses the secondary loader when context.active is set, otherwise the primary one.
         SlotLoader loader = context.active ? context.secondaryLoader : context.primaryLoader;
         Script.invoke(loader.entry, loader.group, context, -1664596252);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zk.pf(" + ')');
      }
   }

   // SessionManager's names for its status values. Its resets, requests and getters
   // have copies (ClientStateUpdater.resetCaches, TaskQueue.sendLogout, EntityDefinition,
   // ValueSlider, TextLayoutEntry.getActiveMode) that write and read these constants.
   static final Mode4 idle = NONE;
   static final Mode4 requested = REVERSE;
   // A reply received (SessionManager.setStatusOne/Two). A choice: the first positive code,
   // 2, as the login replies read 2 as success (ClientLoop, SlotType2.accepted).
   static final Mode4 received = FORWARD;
}

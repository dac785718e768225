/*
 * Runtime exception with an empty message, plus dispatchPending, which takes entry and group from
 * the secondary loader when the context is active, else from the primary, and applies them.
 */
package unnamed;

public class EmptyException extends RuntimeException {

   public static int[] buffer;

   public EmptyException() {
      super("");
   }

   static final void dispatchPending(ScriptContext2 stackFrame, byte dummy) {

      try {
         SlotLoader moduleIndex = stackFrame.active?stackFrame.secondaryLoader:stackFrame.primaryLoader;
         ScriptOps4.applyState(moduleIndex.entry, moduleIndex.group, stackFrame, -95126553);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arn.hf(" + ')');
      }
   }
}

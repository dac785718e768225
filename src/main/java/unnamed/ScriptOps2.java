/*
 * Script operations on a ScriptContext2: pushInt pushes a value read from
 * ScriptOps7.sharedState.valueSource onto the integer stack, and dispatchWidget chooses the
 * secondary or primary loader by context.active and hands that loader's entry and group to
 * ArchiveReader.dispatchWidget.
 */
package unnamed;

public class ScriptOps2 {
   static final ScriptOps2 EXTRA_A;
   static final ScriptOps2 EXTRA_B;
   static final ScriptOps2 DEFAULT = new ScriptOps2();
   public static int menuHighlightTransparency;

   static {
      EXTRA_A = new ScriptOps2();
      EXTRA_B = new ScriptOps2();
   }

   ScriptOps2() {
   }

   static final void pushInt(ScriptContext2 context, int dummy) {
      try {
         // The stored stack pointer is raised first, and the slot just below the new top receives
         // the value.
         context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.valueSource.getValue(129223558);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ej.aqq(" + ')');
      }
   }

   static final void dispatchWidget(ScriptContext2 context, int dummy) {
      try {
         SlotLoader loader = context.active?context.secondaryLoader:context.primaryLoader;
         ArchiveReader.dispatchWidget(loader.entry, loader.group, context, (byte)-70);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ej.mf(" + ')');
      }
   }

}

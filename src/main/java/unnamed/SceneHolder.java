/*
 * A linked node that owns a NodeList2 created at construction, plus static helpers that act on an
 * id.
 */
package unnamed;

public class SceneHolder extends LinkedNode {
   public NodeList2 store;

   SceneHolder() {
      super();

      try {
         this.store = new NodeList2();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aic.<init>(" + ')');
      }
   }

   static final void dispatchOp(ScriptContext2 script, int guard) {
      try {
         // The high 16 bits of id pick the ModelRef context: 0x30005 selects contexts[3].
         int id = script.intStack[(script.intSp -= 1239022665) * 717927929];
         ScriptRunner2.execute(ItemLoader.lookup(id, (byte)33), ModelRef.contexts[id >> 16], script, 1497967885);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aic.ck(" + ')');
      }
   }

   public static void runTask(int id, int guard) {
      try {
         // Fetches the cached event for 10 and id and sets its state.
         ObjectType.getCachedEvent(10, id).setState(-802914432);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aic.y(" + ')');
      }
   }
}

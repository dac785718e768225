/*
 * Three fixed instances built from ids 0, 1 and 2, each storing its id multiplied by a constant.
 * fromId scans them for a matching id, and pushVarcString is a script operation that pops a friend
 * index and pushes one string.
 */
package unnamed;

public class Category5 {

   static final Category5 ZERO = new Category5(0);
   public static final Category5 ONE = new Category5(1);
   static final Category5 TWO = new Category5(2);
   public final int value;


   public static Category5 fromId(int id) {
      // values() builds a new array in the order ZERO, TWO, ONE, so the scan tests them in that
      // order; an id matching none of them returns null.
      Category5[] categories = values();

      for(int i = 0; i < categories.length; ++i) {
         Category5 category = categories[i];
         if(id == category.value * 1269576623) {
            return category;
         }
      }

      return null;
   }

   Category5(int id) {
      try {
         this.value = id * -2045836465;
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zv.<init>(" + ')');
      }
   }

   static Category5[] values() {
      return new Category5[]{ZERO, TWO, ONE};
   }

   static Category5[] valuesCopy() {
      return new Category5[]{ZERO, TWO, ONE};
   }

   static Category5[] valuesArr() {
      return new Category5[]{ZERO, TWO, ONE};
   }

   static Category5[] allValues() {
      return new Category5[]{ZERO, TWO, ONE};
   }

   static final void pushVarcString(ScriptContext2 state, byte unused) {
      try {
         int[] intStack = state.intStack;
         // Subtracting the constant pops one slot, and the value is read at the decoded pointer
         // itself, whereas pushes add the same constant and write one below it.
         int intSp = state.intSp = state.intSp - 1239022665;
         int index = intStack[intSp * 717927929];
         // The friend's comment is pushed only when the decoded list state is 2 and the index is
         // below the decoded friend count; otherwise a string is still pushed, so each call leaves
         // exactly one object on the stack.
         if(client.friendListState * 1234694097 == 2 && index < -1314218023 * client.friendCount) {
            Object[] objStack = state.objStack;
            int objSp = state.objSp = state.objSp + 1600226731;
            objStack[objSp * -520794877 - 1] = client.friends[index].comment;
         } else {
            Object[] objStack = state.objStack;
            int objSp = state.objSp = state.objSp + 1600226731;
            objStack[objSp * -520794877 - 1] = "";
         }

      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zv.yu(" + ')');
      }
   }
}

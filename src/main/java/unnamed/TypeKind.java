/*
 * Ten fixed TypeKind constants with ids 0 to 9, each exposing its id through four identical
 * bit-packing getters, plus static script operations that push values onto a ScriptContext2's
 * stacks or pop values from them. The constructor stores the id multiplied by 1994506467, and the
 * getters multiply it by -670202677 before use.
 */
package unnamed;

public class TypeKind {
   public static final TypeKind KIND_4;
   public static final TypeKind KIND_1 = new TypeKind(1);
   static final TypeKind KIND_6 = new TypeKind(6);
   final int typeId;
   static final TypeKind KIND_5;
   static final TypeKind KIND_9;
   static final TypeKind KIND_3;
   static final TypeKind KIND_0;
   static final TypeKind KIND_8;
   static final TypeKind KIND_2;
   static final TypeKind KIND_7;

   static {
      KIND_4 = new TypeKind(4);
      KIND_3 = new TypeKind(3);
      KIND_0 = new TypeKind(0);
      KIND_8 = new TypeKind(8);
      KIND_5 = new TypeKind(5);
      KIND_9 = new TypeKind(9);
      KIND_7 = new TypeKind(7);
      KIND_2 = new TypeKind(2);
   }

   public int getTypeBits() {
      // Sets bit 25 (33554432) on the scaled id; getTypeBitsWith, getTypeBitsAlt and
      // getTypeBitsMask return the same value.
      return 33554432 | typeId * -670202677;
   }

   public int getTypeBitsWith(int dummy) {
      try {
         return 33554432 | typeId * -670202677;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ek.t(" + ')');
      }
   }

   public int getTypeBitsAlt() {
      return 33554432 | typeId * -670202677;
   }

   public int getTypeBitsMask() {
      return 33554432 | typeId * -670202677;
   }

   TypeKind(int id) {
      try {
         this.typeId = id * 1994506467;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ek.<init>(" + ')');
      }
   }

   static final void pushEntryAttribute(ScriptContext2 context, byte dummy) {
      try {
         SceneObjectDef entry = (context.active?context.secondaryLoader:context.primaryLoader).entry;
         // Pushes the active loader's entry's templateIndex, read through its multiplier, choosing
         // the loader by context.active as the dispatch helpers do.
         context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = entry.templateIndex * 1272672363;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ek.qf(" + ')');
      }
   }

   static final void pushSomeString(ScriptContext2 context, byte dummy) {
      try {
         // Pops an index by lowering the stack pointer first and then reading the slot it now
         // points at.
         int index = context.intStack[(context.intSp -= 1239022665) * 717927929];
         // The name is pushed only when friendListState is nonzero and the index is below
         // secondaryCount; otherwise an empty string is pushed, so exactly one value is pushed
         // either way.
         if(0 != client.friendListState * 1234694097 && index < client.secondaryCount * -1924608781) {
            context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = client.secondaryEntries[index].name;
         } else {
            context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = "";
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ek.yw(" + ')');
      }
   }

   static void pushClientValue(ScriptContext2 context, short dummy) {
      try {
         // Pushes the value from CameraController3.getStateValue onto the integer stack.
         context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = CameraController3.getStateValue(-1766702605);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ek.n(" + ')');
      }
   }

   static final void dispatchInterface(ScriptContext2 context, byte dummy) {
      try {
         SlotLoader loader = context.active?context.secondaryLoader:context.primaryLoader;
         // Hands the active loader's entry and group to Tier.trimTrailingChar.
         Tier.trimTrailingChar(loader.entry, loader.group, context, -162968721);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ek.no(" + ')');
      }
   }

}

/*
 * Holds the prev and next links of a doubly linked list node, along with static script handlers
 * that work on a ScriptContext2's stacks. unlink, unlinkChecked and unlinkSelf remove the node in
 * the same way. Only unlinkChecked, and each static handler, route a RuntimeException through
 * ErrorWrapper.wrap with a short tag.
 */
package unnamed;

public class LinkNode3 {

   public LinkNode3 prev;
   public LinkNode3 next;


   /**
    * A node whose next is null counts as detached and is left alone. Otherwise prev must also be
    * set, or rewriting the neighbours fails with a NullPointerException.
    */
   public void unlink() {
      if(null == this.next) {
         return;
      }
      this.next.prev = this.prev;
      this.prev.next = this.next;
      // Clearing both links marks the node as detached, so a second call returns early.
      this.prev = null;
      this.next = null;
   }

   public void unlinkChecked(int dummy) {
      try {
         if(null == this.next) {
            return;
         }
         this.next.prev = this.prev;
         this.prev.next = this.next;
         this.prev = null;
         this.next = null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sa.t(" + ')');
      }
   }

   public void unlinkSelf() {
      if(null == this.next) {
         return;
      }
      this.next.prev = this.prev;
      this.prev.next = this.next;
      this.prev = null;
      this.next = null;
   }

   static final void renderSlot(ScriptContext2 state, int dummy) {
      try {
         // The active flag picks which of the two loaders supplies the entry and group.
         SlotLoader loader = state.active?state.secondaryLoader:state.primaryLoader;
         EntityDefinition.setTextArgument(loader.entry, loader.group, state, -1454477587);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sa.ma(" + ')');
      }
   }

   static final void pushIntLookup(ScriptContext2 state, int dummy) {
      try {
         // Pops the key, then pushes the lookup result back into the same slot, so the stack depth
         // ends where it began.
         int key = state.intStack[(state.intSp -= 1239022665) * 717927929];
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.values.lookup(key, -1955030095);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sa.avt(" + ')');
      }
   }

   public static void checkCycleAndNotify(byte dummy) {
      try {
         if(8 != client.clientState * 175711435) {
            return;
         }

         // Moves to state 4 only when both checks are false.
         if(!Widget.isNotLowDetail(-1712965615) && !NamedEntryList.isActive(1413783684)) {
            ComponentData.changeClientState(4, 2130003981);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sa.t(" + ')');
      }
   }

   static final void sendEmptyMessage(ScriptContext2 state, int dummy) {
      try {
         state.intSp -= -1816921966;
         // Reads the two ints at the lowered top and passes them where dispatchMenuOption passes
         // localY and localX, with action identifier 8 and empty text.
         SlotTable.sendMenuAction(8, state.intStack[717927929 * state.intSp], state.intStack[717927929 * state.intSp + 1], "", -2133134664);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sa.ase(" + ')');
      }
   }
}

/*
 * Walks the elements array of a LazyArrayList in order, through an index kept in multiplied form.
 * next and nextItem move and decode the index, and hasNext, hasMore and hasRemaining decode it the
 * same way, so the field should change only through those steps. The remove methods all end in an
 * UnsupportedOperationException, which remove wraps. The static helpers touch no iterator state.
 */
package unnamed;

import java.util.Iterator;

class ArrayItemIterator implements Iterator {
   final LazyArrayList outer;

   int index;

   static int storedValue;

   @Override
   public Object next() {
      try {
         // The stored index moves by a fixed step and is then decoded, and the decoded value less
         // one is the slot read. Reading past the end raises ArrayIndexOutOfBoundsException, which
         // ErrorWrapper rewraps.
         return this.outer.elements[((index -= 915131697) * -1278897105) - 1];
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abc.next(" + ')');
      }
   }

   public void unsupported() {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean hasNext() {
      try {
         // The live array length is read on each call, so a reassigned elements array changes the
         // answer partway through a walk.
         return (index * -1278897105) < (this.outer.elements).length;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abc.hasNext(" + ')');
      }
   }

   @Override
   public void remove() {
      try {
         throw new UnsupportedOperationException();
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abc.remove(" + ')');
      }
   }

   public Object nextItem() {
      return this.outer.elements[((index -= 915131697) * -1278897105) - 1];
   }

   ArrayItemIterator(LazyArrayList list) {
      super();
      this.outer = list;
   }

   public void unsupportedRemove() {
      throw new UnsupportedOperationException();
   }

   public boolean hasMore() {
      return (index * -1278897105) < (this.outer.elements).length;
   }

   public boolean hasRemaining() {
      return (index * -1278897105) < (this.outer.elements).length;
   }

   static final void logTeleport(int plane, int x, int y, int guard) {
      try {
         // The command holds the plane, then x and y split into a coarse part (shift by 6) and a
         // remainder below 64. For x = 3200 and y = 3456 that gives 50 and 54, with remainders 0
         // and 0.
         String command = "tele " + plane + Config.separator + (x >> 6) + Config.separator + (y >> 6) + Config.separator + (x & 63) + Config.separator + (y & 63);
         System.out.println(command);
         CommandRunner.execute(command, true, false, 2008672007);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abc.gc(" + ')');
      }
   }

   static final void restoreTextField(SceneObjectDef component, ScriptContext script, ScriptContext2 context, int guard) {
      try {
         // The object stack pointer is moved back before it is decoded, so the slot read is the
         // one being popped. A non-String entry raises ClassCastException, which is wrapped.
         component.label = (String)context.objStack[((context.objSp -= 1600226731) * -520794877)];
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abc.jo(" + ')');
      }
   }

   // MenuActions's names for logTeleport (MenuActionHandler's twin sites, same dummy 469219997).
   static final void moveTo(int plane, int x, int y, int guard) { logTeleport(plane, x, y, guard); }
   static final void jumpTo(int plane, int x, int y, int guard) { logTeleport(plane, x, y, guard); }
   static final void walkTo(int plane, int x, int y, int guard) { logTeleport(plane, x, y, guard); }

    // The camera z at the start of a camera transition (CameraBuffer.updateCamera; read * -697086055).
    static int total;
}

/*
 * Each bucket in the table is a sentinel node whose chain of next links leads back to itself, so a
 * bucket is empty when its sentinel's next is the sentinel. current holds the node next() will
 * hand out, or the sentinel once that bucket is used up; the hasNext variants and next() then move
 * the cursor forward past empty buckets. lastReturned is the node a remove call may unlink. The
 * rewind methods all restart at bucket 0's first node, which is the sentinel itself when bucket 0
 * is empty.
 */
package unnamed;

import java.util.Iterator;

// Walks every node of a bucketed NodeTable, bucket by bucket. The cursor is
// stored multiplied by a constant and decoded with its inverse on each read.
public class NodeIterator3 implements Iterator {

   NodeTable list;
   LinkedNode current;
   /**
    * The decoded cursor minus one indexes the bucket being walked, and every advance adds the same
    * encoding constant.
    */
   int cursor;
   LinkedNode lastReturned;


   void init(int unused) {
      try {
         this.current = this.list.buckets[0].next;
         this.cursor = 1536705107;
         this.lastReturned = null;
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zt.b(" + ')');
      }
   }

   @Override
   public boolean hasNext() {
      try {
         if(this.current != this.list.buckets[651252187 * this.cursor - 1]) {
            return true;
         } else {
            do {
               // Once the decoded cursor reaches the decoded bucket count, no buckets remain; the
               // cursor stays there, so later calls keep returning false until a rewind.
               if(651252187 * this.cursor >= 1361072533 * this.list.bucketCount) {
                  return false;
               }

               // hasNext moves cursor and current but never touches lastReturned, so a remove
               // after hasNext still unlinks the node from the last next() call.
               this.cursor += 1536705107;
               if(this.list.buckets[651252187 * this.cursor - 1].next != this.list.buckets[this.cursor * 651252187 - 1]) {
                  this.current = this.list.buckets[651252187 * this.cursor - 1].next;
                  return true;
               }

               // For an empty bucket, current becomes its sentinel, which keeps the rule that
               // current equal to the sentinel means the bucket is used up.
               this.current = this.list.buckets[651252187 * this.cursor - 1];
            } while(true);
         }
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zt.hasNext(" + ')');
      }
   }

   public LinkedNode nextFromStart(int unused) {
      try {
         this.init(1335368395);
         // Because it rewinds first, this returns the table's first node, or null for an empty
         // table, whatever the earlier position was.
         return (LinkedNode)this.next();
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zt.q(" + ')');
      }
   }

   void rewind() {
      this.current = this.list.buckets[0].next;
      this.cursor = 1536705107;
      this.lastReturned = null;
   }

   /**
    * This is the same walk as hasNext, without the error wrapping; peekHasNext below repeats it
    * too.
    */
   public boolean hasNextNode() {
      if(this.current != this.list.buckets[651252187 * this.cursor - 1]) {
         return true;
      } else {
         while(true) {
            if(651252187 * this.cursor < 1361072533 * this.list.bucketCount) {
               this.cursor += 1536705107;
               if(this.list.buckets[651252187 * this.cursor - 1].next == this.list.buckets[this.cursor * 651252187 - 1]) {
                  // empty bucket: its sentinel links to itself
                  this.current = this.list.buckets[651252187 * this.cursor - 1];
                  continue;
               }

               this.current = this.list.buckets[651252187 * this.cursor - 1].next;
               return true;
            }

            return false;
         }
      }
   }

   @Override
   public void remove() {
      try {
         if(this.lastReturned == null) {
            // With no preceding next(), or after a second remove, there is no node to unlink.
            throw new IllegalStateException();
         } else {
            this.lastReturned.unlinkChecked(-435549495);
            // Clearing lastReturned lets each returned node be removed at most once.
            this.lastReturned = null;
         }
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zt.remove(" + ')');
      }
   }

   void rewindToStart() {
      this.current = this.list.buckets[0].next;
      this.cursor = 1536705107;
      this.lastReturned = null;
   }

   public void removeCurrent() {
      if(this.lastReturned == null) {
         throw new IllegalStateException();
      } else {
         this.lastReturned.unlinkChecked(-1500234074);
         this.lastReturned = null;
      }
   }

   public void removeNode() {
      if(this.lastReturned == null) {
         throw new IllegalStateException();
      } else {
         this.lastReturned.unlinkChecked(543101345);
         this.lastReturned = null;
      }
   }

   public Object nextNode() {
      LinkedNode node;
      if(this.list.buckets[651252187 * this.cursor - 1] != this.current) {
         node = this.current;
         // current is taken from node.next before the node is handed out, so a later remove acts
         // only on lastReturned while the walk carries on from current.
         this.current = node.next;
         this.lastReturned = node;
         return node;
      } else {
         do {
            if(651252187 * this.cursor >= this.list.bucketCount * 1361072533) {
               // The end of the table yields null rather than an exception, so callers must check
               // the result.
               return null;
            }

            // The loop skips empty buckets and stops at the first bucket whose sentinel's next is
            // a real node.
            this.cursor += 1536705107;
            node = this.list.buckets[651252187 * this.cursor - 1].next;
         } while(this.list.buckets[this.cursor * 651252187 - 1] == node);

         this.current = node.next;
         this.lastReturned = node;
         return node;
      }
   }

   public boolean peekHasNext() {
      if(this.current != this.list.buckets[651252187 * this.cursor - 1]) {
         return true;
      } else {
         do {
            if(651252187 * this.cursor >= 1361072533 * this.list.bucketCount) {
               return false;
            }

            this.cursor += 1536705107;
            if(this.list.buckets[651252187 * this.cursor - 1].next != this.list.buckets[this.cursor * 651252187 - 1]) {
               this.current = this.list.buckets[651252187 * this.cursor - 1].next;
               return true;
            }

            this.current = this.list.buckets[651252187 * this.cursor - 1];
         } while(true);
      }
   }

   @Override
   public Object next() {
      try {
         LinkedNode node;
         if(this.list.buckets[651252187 * this.cursor - 1] != this.current) {
            node = this.current;
            this.current = node.next;
            this.lastReturned = node;
            return node;
         } else {
            do {
               if(651252187 * this.cursor >= this.list.bucketCount * 1361072533) {
                  return null;
               }

               this.cursor += 1536705107;
               // This is the same walk as nextNode; the loop ends at a bucket whose first node is
               // not its own sentinel.
               node = this.list.buckets[651252187 * this.cursor - 1].next;
            } while(this.list.buckets[this.cursor * 651252187 - 1] == node);

            this.current = node.next;
            this.lastReturned = node;
            return node;
         }
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zt.next(" + ')');
      }
   }

   public NodeIterator3(NodeTable list) {
      try {
         this.lastReturned = null;
         // list has to be set before init, which reads list.buckets[0]; a table with no buckets
         // fails there.
         this.list = list;
         this.init(171818151);
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zt.<init>(" + ')');
      }
   }

   void resetIterator() {
      this.current = this.list.buckets[0].next;
      this.cursor = 1536705107;
      this.lastReturned = null;
   }

   void restart() {
      this.current = this.list.buckets[0].next;
      this.cursor = 1536705107;
      this.lastReturned = null;
   }

   void reset() {
      this.current = this.list.buckets[0].next;
      this.cursor = 1536705107;
      this.lastReturned = null;
   }

   public LinkedNode nextAfterReset() {
      this.init(853664680);
      return (LinkedNode)this.next();
   }

   static final void pushEeFlag(ScriptContext2 state, int unused) {
      try {
         int[] stack = state.intStack;
         int sp = state.intSp = state.intSp + 1239022665;
         // Pushes 1 when the flag is set and 0 otherwise.
         stack[sp * 717927929 - 1] = client.scriptFlag?1:0;
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zt.ans(" + ')');
      }
   }

   static final void dispatchTooltip(ScriptContext2 state, int unused) {
      try {
         // state.active picks the secondary loader and otherwise the primary one; its group and
         // entry are run at HIGH priority.
         SlotLoader frame = state.active?state.secondaryLoader:state.primaryLoader;
         ScriptContext group = frame.group;
         SceneObjectDef entry = frame.entry;
         ScriptOpcodes.runScript(group, entry, state, Priority.HIGH, (byte)126);
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zt.hq(" + ')');
      }
   }
}

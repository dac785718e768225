/*
 * Keeps elements so the smallest can be polled, while any element can also be removed by key. The
 * insert calls append at the next free slot, grow the array when it is full, then sift up. The
 * poll calls move the last node to the root and sift down. remove fills the hole with the last
 * node and sifts whichever way restores order. heap and index must change together on every insert
 * and removal. writeState is unrelated to the queue: it pushes one item's fields onto a script
 * stack.
 */
package unnamed;

import java.util.AbstractQueue;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A binary min-heap of ObjectHolder wrappers plus a map from element to node, so contains and
 * remove(Object) need no scan. Each node's counter holds its heap slot in scaled form: it is
 * written as slot * 516400787 and read back as -1859950693 * counter. Every move within heap must
 * rewrite it, or later removals would hit the wrong slot. Elements are unique by equals and
 * hashCode.
 */
public class IndexedPriorityQueue extends AbstractQueue {

   /**
    * When null, elements are compared by their own compareTo, so each must implement Comparable or
    * the casts in sifting and sorting throw ClassCastException.
    */
   final Comparator comparator;
   /**
    * Slots 0 to size-1 are filled; slot i's children are 2i+1 and 2i+2, and each node's payload is
    * not less than its parent's.
    */
   ObjectHolder[] heap;
   // element count, stored scaled; the real value is 288425381 * size
   int size;
   /**
    * Changed by the same fixed step on every insert and removal; the heap logic here never reads
    * it.
    */
   int modCount;
   // element -> its heap node, for constant-time lookup and removal
   Map index;

   public Object peekFirst() {
      // The root is the smallest element; an empty queue yields null rather than throwing.
      return 0 == 288425381 * this.size ? null : this.heap[0].payload;
   }

   public Iterator createIterator() {
      return new ArrayIterator(this);
   }

   void grow(int dummy) {

      try {
         // Doubles and adds one, so a zero-length array still grows: 0 becomes 1 and 4 becomes 9.
         // Arrays.copyOf keeps the existing nodes and pads with null.
         int newLength = 1 + (this.heap.length << 1);
         this.heap = Arrays.copyOf(this.heap, newLength);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arm.t(" + ')');
      }
   }

   @Override
   public int size() {

      try {
         return 288425381 * this.size;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arm.size(" + ')');
      }
   }

   @Override
   public boolean offer(Object element) {

      try {
         // Duplicates by equals are refused because index maps each element to one node; this
         // IllegalArgumentException is caught below and rethrown through ErrorWrapper.
         if(this.index.containsKey(element)) {
            throw new IllegalArgumentException("");
         } else {
            this.modCount += 12827253;
            // The real count is also the first free slot, since slots 0 to size-1 are full.
            int slot = this.size * 288425381;
            // Grows only when the array is exactly full, so one grow always makes room for this
            // element.
            if(slot >= this.heap.length) {
               this.grow(-1089097277);
            }

            // Adding 1408129581 to the stored field raises the real count by exactly one, because
            // 1408129581 * 288425381 wraps to 1 in 32-bit arithmetic.
            this.size += 1408129581;
            // A root needs no sifting; its counter is zero whichever way it is scaled.
            if(0 == slot) {
               this.heap[0] = new ObjectHolder(element, 0);
               this.index.put(element, this.heap[0]);
            } else {
               this.heap[slot] = new ObjectHolder(element, slot);
               this.index.put(element, this.heap[slot]);
               // siftUp ends by writing the counter as slot * 516400787, so the counter is left in
               // scaled form whatever the constructor stored.
               this.siftUp(slot, 1576737690);
            }

            return true;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arm.offer(" + ')');
      }
   }

   @Override
   public Object[] toArray() {

      try {
         // super.toArray collects the elements through iterator(), and only that separate array is
         // sorted, so the heap order is untouched.
         Object[] elements = super.toArray();
         if(this.comparator != null) {
            Arrays.sort(elements, this.comparator);
         } else {
            // Natural ordering; elements that are not Comparable make Arrays.sort throw
            // ClassCastException.
            Arrays.sort(elements);
         }

         return elements;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arm.toArray(" + ')');
      }
   }

   @Override
   public Object poll() {

      try {
         if(0 == this.size * 288425381) {
            return null;
         } else {
            this.modCount += 12827253;
            // The root holds the minimum; it leaves index first, so contains turns false before
            // the heap is repaired.
            Object head = this.heap[0].payload;
            this.index.remove(head);
            this.size -= 1408129581;
            // The count was 1: only the root existed, so clearing slot 0 empties the heap.
            if(288425381 * this.size == 0) {
               this.heap[288425381 * this.size] = null;
            } else {
               // Otherwise the last node moves to the root, its old slot is cleared, and siftDown
               // pushes it into place. Example: heap [1,5,3,8], poll returns 1, 8 goes to slot 0
               // and swaps with the smaller child 3, giving [3,5,8].
               this.heap[0] = this.heap[288425381 * this.size];
               this.heap[0].counter = 0;
               this.heap[288425381 * this.size] = null;
               this.siftDown(0, 2101407895);
            }

            return head;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arm.poll(" + ')');
      }
   }

   @Override
   public boolean remove(Object element) {

      try {
         // Removing from index first yields the node, and so its slot, in one lookup; null means
         // the element is not queued.
         ObjectHolder node = (ObjectHolder)this.index.remove(element);
         if(node == null) {
            return false;
         } else {
            this.modCount += 12827253;
            this.size -= 1408129581;
            // The removed node sat in the last slot, so dropping that slot is enough and no
            // sifting is needed.
            if(288425381 * this.size == -1859950693 * node.counter) {
               this.heap[288425381 * this.size] = null;
               return true;
            } else {
               // Otherwise the last node fills the hole and inherits its scaled counter, then
               // sifts. Example: removing slot 1 at size 5 leaves size 4, so heap[4] moves to slot
               // 1.
               ObjectHolder last = this.heap[288425381 * this.size];
               this.heap[288425381 * this.size] = null;
               this.heap[-1859950693 * node.counter] = last;
               this.heap[-1859950693 * node.counter].counter = 1 * node.counter;
               this.siftDown(-1859950693 * node.counter, 2093426838);
               // If siftDown left the node where it was, it may be smaller than its new parent, so
               // it sifts up instead; at most one of the two moves it.
               if(last == this.heap[-1859950693 * node.counter]) {
                  this.siftUp(-1859950693 * node.counter, 1908822664);
               }

               return true;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arm.remove(" + ')');
      }
   }

   void siftUp(int index, int dummy) {

      try {
         ObjectHolder node = this.heap[index];

         while(index > 0) {
            // The parent of slot i is (i-1)/2: slots 5 and 6 both map to 2. The unsigned shift
            // matches division while index stays positive.
            int parentIndex = index - 1 >>> 1;
            ObjectHolder parent = this.heap[parentIndex];
            if(this.comparator != null) {
               // Stops on ties too, so an equal element never climbs past its parent.
               if(this.comparator.compare(node.payload, parent.payload) >= 0) {
                  break;
               }
            } else if(((Comparable)node.payload).compareTo(parent.payload) >= 0) {
               break;
            }

            // Shifts the parent down one level instead of swapping; node is written only once, at
            // its final slot after the loop.
            this.heap[index] = parent;
            // Every node that moves gets its counter rewritten, so remove finds its new slot
            // through index.
            this.heap[index].counter = 516400787 * index;
            index = parentIndex;
         }

         this.heap[index] = node;
         this.heap[index].counter = index * 516400787;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arm.n(" + ')');
      }
   }

   void siftDown(int index, int dummy) {

      try {
         ObjectHolder node = this.heap[index];
         // Slots below size/2 have at least one child: size 7 gives 3, so slots 0 to 2 are tested.
         int halfSize = 288425381 * this.size >>> 1;

         while(index < halfSize) {
            int childIndex = 1 + (index << 1);
            ObjectHolder childLeft = this.heap[childIndex];
            int secondChildIndex = 2 + (index << 1);
            // The right child may lie beyond the heap; the comparisons below use it only when
            // secondChildIndex < size.
            ObjectHolder childRight = this.heap[secondChildIndex];
            int targetIndex;
            if(this.comparator != null) {
               // Picks the smaller child and favours the left on ties; the right is considered
               // only when it exists.
               if(secondChildIndex < 288425381 * this.size && this.comparator.compare(childLeft.payload, childRight.payload) > 0) {
                  targetIndex = secondChildIndex;
               } else {
                  targetIndex = childIndex;
               }
            } else if(secondChildIndex < 288425381 * this.size && ((Comparable)childLeft.payload).compareTo(childRight.payload) > 0) {
               targetIndex = secondChildIndex;
            } else {
               targetIndex = childIndex;
            }

            if(null != this.comparator) {
               // Stops once node is no larger than the smaller child, which keeps heap order below
               // it.
               if(this.comparator.compare(node.payload, this.heap[targetIndex].payload) <= 0) {
                  break;
               }
            } else if(((Comparable)node.payload).compareTo(this.heap[targetIndex].payload) <= 0) {
               break;
            }

            // The child moves up into the hole; node is placed once the loop ends.
            this.heap[index] = this.heap[targetIndex];
            this.heap[index].counter = 516400787 * index;
            index = targetIndex;
         }

         this.heap[index] = node;
         this.heap[index].counter = index * 516400787;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arm.p(" + ')');
      }
   }

   @Override
   public Iterator iterator() {

      try {
         // Each call builds a fresh ArrayIterator over this queue.
         return new ArrayIterator(this);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arm.iterator(" + ')');
      }
   }

   @Override
   public boolean contains(Object key) {

      try {
         // Answered from index, so there is no heap scan; matching follows the element's equals
         // and hashCode.
         return this.index.containsKey(key);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arm.contains(" + ')');
      }
   }

   public int count() {
      return 288425381 * this.size;
   }

   public Object getFirst() {
      return 0 == 288425381 * this.size ? null : this.heap[0].payload;
   }

   public int currentSize() {
      return 288425381 * this.size;
   }

   /**
    * capacity sets only the initial array length, since the array grows on demand; a null
    * comparator selects natural ordering.
    */
   public IndexedPriorityQueue(int capacity, Comparator comparator) {

      try {
         this.modCount = 0;
         this.heap = new ObjectHolder[capacity];
         this.index = new HashMap();
         this.comparator = comparator;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arm.<init>(" + ')');
      }
   }

   public boolean enqueue(Object element) {
      // Same steps as offer, but a duplicate throws a plain IllegalArgumentException and failures
      // are not wrapped through ErrorWrapper.
      if(this.index.containsKey(element)) {
         throw new IllegalArgumentException("");
      } else {
         this.modCount += 12827253;
         int slot = this.size * 288425381;
         if(slot >= this.heap.length) {
            this.grow(-675484325);
         }

         this.size += 1408129581;
         if(0 == slot) {
            this.heap[0] = new ObjectHolder(element, 0);
            this.index.put(element, this.heap[0]);
         } else {
            this.heap[slot] = new ObjectHolder(element, slot);
            this.index.put(element, this.heap[slot]);
            this.siftUp(slot, 612636542);
         }

         return true;
      }
   }

   public boolean insert(Object element) {
      // Same as enqueue and offer; see offer for the slot and count arithmetic.
      if(this.index.containsKey(element)) {
         throw new IllegalArgumentException("");
      } else {
         this.modCount += 12827253;
         int slot = this.size * 288425381;
         if(slot >= this.heap.length) {
            this.grow(-1555565951);
         }

         this.size += 1408129581;
         if(0 == slot) {
            this.heap[0] = new ObjectHolder(element, 0);
            this.index.put(element, this.heap[0]);
         } else {
            this.heap[slot] = new ObjectHolder(element, slot);
            this.index.put(element, this.heap[slot]);
            this.siftUp(slot, 1367657349);
         }

         return true;
      }
   }

   public boolean push(Object element) {
      // Same insert path again; a change to offer must be mirrored here, in enqueue and in insert
      // to keep the variants consistent.
      if(this.index.containsKey(element)) {
         throw new IllegalArgumentException("");
      } else {
         this.modCount += 12827253;
         int slot = this.size * 288425381;
         if(slot >= this.heap.length) {
            this.grow(1099040841);
         }

         this.size += 1408129581;
         if(0 == slot) {
            this.heap[0] = new ObjectHolder(element, 0);
            this.index.put(element, this.heap[0]);
         } else {
            this.heap[slot] = new ObjectHolder(element, slot);
            this.index.put(element, this.heap[slot]);
            this.siftUp(slot, -2018619929);
         }

         return true;
      }
   }

   public Object front() {
      return 0 == 288425381 * this.size ? null : this.heap[0].payload;
   }

   public Object extractMin() {
      // Same removal as poll, without the ErrorWrapper wrapping.
      if(0 == this.size * 288425381) {
         return null;
      } else {
         this.modCount += 12827253;
         Object head = this.heap[0].payload;
         this.index.remove(head);
         this.size -= 1408129581;
         if(288425381 * this.size == 0) {
            this.heap[288425381 * this.size] = null;
         } else {
            this.heap[0] = this.heap[288425381 * this.size];
            this.heap[0].counter = 0;
            this.heap[288425381 * this.size] = null;
            this.siftDown(0, 2074501405);
         }

         return head;
      }
   }

   public boolean removeElement(Object element) {
      // Same hole-filling steps as remove; returns false when the element is absent.
      ObjectHolder node = (ObjectHolder)this.index.remove(element);
      if(node == null) {
         return false;
      } else {
         this.modCount += 12827253;
         this.size -= 1408129581;
         if(288425381 * this.size == -1859950693 * node.counter) {
            this.heap[288425381 * this.size] = null;
            return true;
         } else {
            ObjectHolder last = this.heap[288425381 * this.size];
            this.heap[288425381 * this.size] = null;
            this.heap[-1859950693 * node.counter] = last;
            this.heap[-1859950693 * node.counter].counter = 1 * node.counter;
            this.siftDown(-1859950693 * node.counter, 2097206922);
            if(last == this.heap[-1859950693 * node.counter]) {
               this.siftUp(-1859950693 * node.counter, -1590961241);
            }

            return true;
         }
      }
   }

   public Object removeHead() {
      // A third copy of the poll path.
      if(0 == this.size * 288425381) {
         return null;
      } else {
         this.modCount += 12827253;
         Object head = this.heap[0].payload;
         this.index.remove(head);
         this.size -= 1408129581;
         if(288425381 * this.size == 0) {
            this.heap[288425381 * this.size] = null;
         } else {
            this.heap[0] = this.heap[288425381 * this.size];
            this.heap[0].counter = 0;
            this.heap[288425381 * this.size] = null;
            this.siftDown(0, 2109508535);
         }

         return head;
      }
   }

   /**
    * Unwrapped twin of siftDown; both must write counters the same way or remove would read stale
    * slots.
    */
   void siftDownAt(int index) {
      ObjectHolder node = this.heap[index];
      int halfSize = 288425381 * this.size >>> 1;

      while(index < halfSize) {
         int childIndex = 1 + (index << 1);
         ObjectHolder childLeft = this.heap[childIndex];
         int secondChildIndex = 2 + (index << 1);
         ObjectHolder childRight = this.heap[secondChildIndex];
         int targetIndex;
         if(this.comparator != null) {
            if(secondChildIndex < 288425381 * this.size && this.comparator.compare(childLeft.payload, childRight.payload) > 0) {
               targetIndex = secondChildIndex;
            } else {
               targetIndex = childIndex;
            }
         } else if(secondChildIndex < 288425381 * this.size && ((Comparable)childLeft.payload).compareTo(childRight.payload) > 0) {
            targetIndex = secondChildIndex;
         } else {
            targetIndex = childIndex;
         }

         if(null != this.comparator) {
            if(this.comparator.compare(node.payload, this.heap[targetIndex].payload) <= 0) {
               break;
            }
         } else if(((Comparable)node.payload).compareTo(this.heap[targetIndex].payload) <= 0) {
            break;
         }

         this.heap[index] = this.heap[targetIndex];
         this.heap[index].counter = 516400787 * index;
         index = targetIndex;
      }

      this.heap[index] = node;
      this.heap[index].counter = index * 516400787;
   }

   @Override
   public Object peek() {

      try {
         return 0 == 288425381 * this.size ? null : this.heap[0].payload;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arm.peek(" + ')');
      }
   }

   /**
    * Unwrapped twin of siftUp, with the same parent arithmetic and counter writes.
    */
   void siftUpAt(int index) {
      ObjectHolder node = this.heap[index];

      while(index > 0) {
         int parentIndex = index - 1 >>> 1;
         ObjectHolder parent = this.heap[parentIndex];
         if(this.comparator != null) {
            if(this.comparator.compare(node.payload, parent.payload) >= 0) {
               break;
            }
         } else if(((Comparable)node.payload).compareTo(parent.payload) >= 0) {
            break;
         }

         this.heap[index] = parent;
         this.heap[index].counter = 516400787 * index;
         index = parentIndex;
      }

      this.heap[index] = node;
      this.heap[index].counter = index * 516400787;
   }

   public IndexedPriorityQueue(int capacity) {
      // A null comparator means natural ordering of the elements.
      this(capacity, (Comparator)null);
   }

   public boolean hasKey(Object key) {
      return this.index.containsKey(key);
   }

   public boolean isIndexed(Object key) {
      return this.index.containsKey(key);
   }

   public Object[] toSortedArray() {
      // Same as toArray: sorts a copy, so the queue is unchanged.
      Object[] elements = super.toArray();
      if(this.comparator != null) {
         Arrays.sort(elements, this.comparator);
      } else {
         Arrays.sort(elements);
      }

      return elements;
   }

   public Object[] sortedElements() {
      // Identical to toSortedArray.
      Object[] elements = super.toArray();
      if(this.comparator != null) {
         Arrays.sort(elements, this.comparator);
      } else {
         Arrays.sort(elements);
      }

      return elements;
   }

   /**
    * Pushes the next queued item definition onto the script stacks as five ints and three objects
    * in a fixed order. When nothing is queued it pushes defaults in the same shape, so a consumer
    * that pops fixed counts works either way.
    */
   static final void writeState(ScriptContext2 scriptState, int dummy) {

      try {
         ItemDefinition itemDef = DefaultFactory.nextQueuedAction(1805059741);
         if(itemDef != null) {
            // Each statement advances the scaled stack pointer first and writes one below the new
            // top, which is a push; the int and object order here fixes the pop order for the
            // reader.
            scriptState.intStack[(scriptState.intSp += 1239022665) * 717927929 - 1] = -336009345 * itemDef.width;
            scriptState.intStack[(scriptState.intSp += 1239022665) * 717927929 - 1] = -736802669 * itemDef.flags;
            scriptState.objStack[(scriptState.objSp += 1600226731) * -520794877 - 1] = itemDef.displayName;
            scriptState.intStack[(scriptState.intSp += 1239022665) * 717927929 - 1] = itemDef.resolveModelIndex(1551156498);
            scriptState.objStack[(scriptState.objSp += 1600226731) * -520794877 - 1] = itemDef.getModelName(2040571771);
            scriptState.intStack[(scriptState.intSp += 1239022665) * 717927929 - 1] = itemDef.sortKey * 1759698505;
            scriptState.intStack[(scriptState.intSp += 1239022665) * 717927929 - 1] = 1955028611 * itemDef.typeId;
            scriptState.objStack[(scriptState.objSp += 1600226731) * -520794877 - 1] = itemDef.description;
         } else {
            // Placeholder values: -1 where the width goes, 0 for the other ints, and empty strings
            // for the three objects.
            scriptState.intStack[(scriptState.intSp += 1239022665) * 717927929 - 1] = -1;
            scriptState.intStack[(scriptState.intSp += 1239022665) * 717927929 - 1] = 0;
            scriptState.objStack[(scriptState.objSp += 1600226731) * -520794877 - 1] = "";
            scriptState.intStack[(scriptState.intSp += 1239022665) * 717927929 - 1] = 0;
            scriptState.objStack[(scriptState.objSp += 1600226731) * -520794877 - 1] = "";
            scriptState.intStack[(scriptState.intSp += 1239022665) * 717927929 - 1] = 0;
            scriptState.intStack[(scriptState.intSp += 1239022665) * 717927929 - 1] = 0;
            scriptState.objStack[(scriptState.objSp += 1600226731) * -520794877 - 1] = "";
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arm.arz(" + ')');
      }
   }
}

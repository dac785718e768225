/*
 * A circular doubly linked list of LinkedNode built around one sentinel node. An empty list is the
 * sentinel pointing at itself, new nodes go in just before the sentinel so they become the tail,
 * and the head is sentinel.next. A single shared cursor field lets callers walk the list: nextNode
 * or prevNode picks a start node and stores its neighbour, and the step methods then advance from
 * the cursor. Of the Collection methods, size, isEmpty, add, clear, toArray and iterator work,
 * while contains, remove and the bulk methods throw every time. Many methods are plain aliases for
 * one another.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public class NodeList2 implements Iterable, Collection {
   /**
    * Holds the next node the step methods will return. It is set by nextNode, prevNode and each
    * step, and nulled once the sentinel is reached.
    */
   LinkedNode cursor;
   static Category sharedCache;
   /**
    * Never holds data. Its next is the head and its previous the tail, and it stays linked to
    * itself while the list is empty.
    */
   public LinkedNode sentinel;
   static ScriptOps2 sharedPool;

   public Object[] snapshot() {
      return this.toNodeArray((byte)-4);
   }

   /**
    * Unsupported: the body always throws, and the exception goes out wrapped by ErrorWrapper like
    * the other failures in this class.
    */
   @Override
   public boolean removeAll(Collection collection) {
      try {
         throw new RuntimeException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.removeAll(" + ')');
      }
   }

   /**
    * Appends node as the new tail. A node whose previous link is set is still in some list, so it
    * is unlinked first; without that, its old neighbours would keep pointing at it. node.previous
    * and node.next are assigned before the two neighbour writes, because those writes go through
    * them.
    */
   public void insertBefore(LinkedNode node, byte dummy) {
      try {
         if (null != node.previous) {
            node.unlinkChecked(-1756446432);
         }

         node.previous = this.sentinel.previous;
         node.next = this.sentinel;
         node.previous.next = node;
         node.next.previous = node;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.n(" + ')');
      }
   }

   // ScriptOpcodeHandler appends with add(node, byte dummy), the same arguments as insertBefore
   public void add(LinkedNode node, byte dummy) { insertBefore(node, dummy); }

   /**
    * Removes and returns the head, or null when only the sentinel is left; removeHead and pollHead
    * repeat this body.
    */
   public LinkedNode takeFirst(int dummy) {
      try {
         LinkedNode node = this.sentinel.next;
         if (this.sentinel == node) {
            return null;
         } else {
            node.unlinkChecked(196752014);
            return node;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.j(" + ')');
      }
   }

   /**
    * Moves the run from start through this list's tail onto the end of target. Example: with list
    * S,a,b,c and start b, last is c and a becomes this list's tail; then b links after target's
    * old tail and c before target's sentinel, leaving this list as just a. start must be in this
    * list. When start is the sentinel, the first two writes change nothing and the branch is
    * skipped.
    */
   void spliceFrom(NodeList2 target, LinkedNode start, int dummy) {
      try {
         LinkedNode last = this.sentinel.previous;
         this.sentinel.previous = start.previous;
         start.previous.next = this.sentinel;
         if (this.sentinel != start) {
            start.previous = target.sentinel.previous;
            start.previous.next = start;
            last.next = target.sentinel;
            target.sentinel.previous = last;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.g(" + ')');
      }
   }

   public LinkedNode removeHead() {
      LinkedNode node = this.sentinel.next;
      if (this.sentinel == node) {
         return null;
      } else {
         node.unlinkChecked(-1022482201);
         return node;
      }
   }

   public LinkedNode first(int dummy) {
      try {
         // Starts a forward walk at the head. On an empty list it returns null and leaves the
         // cursor null.
         return this.nextNode((LinkedNode)null, 1060652177);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.q(" + ')');
      }
   }

   /**
    * A null start means the head. The cursor is left at the following node, so stepForward
    * continues from here; reaching the sentinel returns null and clears the cursor.
    */
   LinkedNode nextNode(LinkedNode start, int dummy) {
      try {
         LinkedNode node;
         if (null == start) {
            node = this.sentinel.next;
         } else {
            node = start;
         }

         if (node == this.sentinel) {
            this.cursor = null;
            return null;
         } else {
            this.cursor = node.next;
            return node;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.l(" + ')');
      }
   }

   /**
    * Always throws, like the other reject methods and the unsupported Collection operations.
    */
   public boolean rejectRetainAll(Collection collection) {
      throw new RuntimeException();
   }

   /**
    * Starts a backward walk at the tail; lastNode, peekLast and prevFromTail make the same call.
    */
   public LinkedNode tailNode(byte dummy) {
      try {
         return this.prevNode((LinkedNode)null, (byte)22);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.m(" + ')');
      }
   }

   /**
    * Needs a cursor set by nextNode, prevNode or an earlier step. Once the end is reached the
    * cursor is null, so a walk must restart from first rather than step again.
    */
   public LinkedNode stepForward(int dummy) {
      try {
         LinkedNode node = this.cursor;
         if (node == this.sentinel) {
            this.cursor = null;
            return null;
         } else {
            this.cursor = node.next;
            return node;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.a(" + ')');
      }
   }

   /**
    * Works like stepForward but follows previous links, pairing with prevNode and tailNode to walk
    * from the tail towards the head.
    */
   public LinkedNode stepBackward(int dummy) {
      try {
         LinkedNode node = this.cursor;
         if (node == this.sentinel) {
            this.cursor = null;
            return null;
         } else {
            this.cursor = node.previous;
            return node;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.c(" + ')');
      }
   }

   /**
    * Walks the whole list, so size, getSize and getCount take time in proportion to the length,
    * while isEmpty compares only one link.
    */
   public int countNodes(int dummy) {
      try {
         int count = 0;

         for(LinkedNode node = this.sentinel.next; this.sentinel != node; node = node.next) {
            count++;
         }

         return count;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.s(" + ')');
      }
   }

   public boolean isEmptyList(byte dummy) {
      try {
         return this.sentinel.next == this.sentinel;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.k(" + ')');
      }
   }

   /**
    * Counts first, then fills an exactly sized array from head to tail; an empty list gives a
    * zero-length array.
    */
   LinkedNode[] toNodeArray(byte dummy) {
      try {
         LinkedNode[] nodes = new LinkedNode[this.countNodes(-470240995)];
         int index = 0;

         for(LinkedNode node = this.sentinel.next; this.sentinel != node; node = node.next) {
            nodes[index++] = node;
         }

         return nodes;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.e(" + ')');
      }
   }

   public boolean rejectAddAll(Collection collection) {
      throw new RuntimeException();
   }

   public LinkedNode lastNode() {
      return this.prevNode((LinkedNode)null, (byte)-3);
   }

   @Override
   public boolean isEmpty() {
      try {
         return this.isEmptyList((byte)-103);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.isEmpty(" + ')');
      }
   }

   @Override
   public boolean contains(Object o) {
      try {
         throw new RuntimeException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.contains(" + ')');
      }
   }

   @Override
   public Object[] toArray() {
      try {
         // The returned array's runtime type is LinkedNode[], so storing a non-node object in it
         // would throw.
         return this.toNodeArray((byte)-31);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.toArray(" + ')');
      }
   }

   /**
    * Does the same splice as spliceFrom, as do moveNodeAfter, moveNodeToFront and moveNodeToBack;
    * all four append the run to target's tail.
    */
   void moveNodeBefore(NodeList2 target, LinkedNode start) {
      LinkedNode last = this.sentinel.previous;
      this.sentinel.previous = start.previous;
      start.previous.next = this.sentinel;
      if (this.sentinel != start) {
         start.previous = target.sentinel.previous;
         start.previous.next = start;
         last.next = target.sentinel;
         target.sentinel.previous = last;
      }
   }

   /**
    * Always returns true once insertBefore returns. add, addObject and appendObject cast their
    * argument to LinkedNode and come here, so any other object type fails the cast.
    */
   boolean addNode(LinkedNode node, int dummy) {
      try {
         this.insertBefore(node, (byte)-4);
         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.i(" + ')');
      }
   }

   @Override
   public boolean containsAll(Collection collection) {
      try {
         throw new RuntimeException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.containsAll(" + ')');
      }
   }

   /**
    * Despite its name, follows previous links exactly as stepBackward does.
    */
   public LinkedNode stepForwardNoArg() {
      LinkedNode node = this.cursor;
      if (node == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.previous;
         return node;
      }
   }

   @Override
   public boolean add(Object o) {
      try {
         return this.addNode((LinkedNode)o, -1380614842);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.add(" + ')');
      }
   }

   /**
    * Mirrors nextNode: a null start means the tail, and the cursor is left on the node before the
    * one returned.
    */
   LinkedNode prevNode(LinkedNode start, byte dummy) {
      try {
         LinkedNode node;
         if (start == null) {
            node = this.sentinel.previous;
         } else {
            node = start;
         }

         if (this.sentinel == node) {
            this.cursor = null;
            return null;
         } else {
            this.cursor = node.previous;
            return node;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.h(" + ')');
      }
   }

   @Override
   public boolean retainAll(Collection collection) {
      try {
         throw new RuntimeException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.retainAll(" + ')');
      }
   }

   @Override
   public void clear() {
      try {
         this.clearList((byte)13);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.clear(" + ')');
      }
   }

   @Override
   public int size() {
      try {
         return this.countNodes(-697288214);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.size(" + ')');
      }
   }

   /**
    * Equality and hash are identity based, so two lists holding the same nodes are not equal.
    */
   @Override
   public boolean equals(Object o) {
      try {
         return super.equals(o);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.equals(" + ')');
      }
   }

   @Override
   public int hashCode() {
      try {
         return super.hashCode();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.hashCode(" + ')');
      }
   }

   /**
    * Writes into the caller's array without a size check and never allocates. The array needs at
    * least size() slots, or the write goes out of bounds and is rethrown wrapped. Slots past the
    * last node are left as they were.
    */
   @Override
   public Object[] toArray(Object[] array) {
      try {
         int index = 0;

         for(LinkedNode node = this.sentinel.next; node != this.sentinel; node = node.next) {
            array[index++] = node;
         }

         return array;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.toArray(" + ')');
      }
   }

   public boolean identityEquals(Object o) {
      return super.equals(o);
   }

   public int identityHash() {
      return super.hashCode();
   }

   public boolean identityEqualsCheck(Object o) {
      return super.equals(o);
   }

   @Override
   public boolean addAll(Collection collection) {
      try {
         throw new RuntimeException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.addAll(" + ')');
      }
   }

   public Iterator newIterator() {
      return new NodeIterator4(this);
   }

   public int getSize() {
      return this.countNodes(716013783);
   }

   public int getCount() {
      return this.countNodes(-2110201807);
   }

   public boolean rejectRemoveObj(Object o) {
      throw new RuntimeException();
   }

   public boolean rejectContainsObj(Object o) {
      throw new RuntimeException();
   }

   public boolean rejectIndexObj(Object o) {
      throw new RuntimeException();
   }

   public Object[] toArrayCopy() {
      return this.toNodeArray((byte)-106);
   }

   public boolean rejectBulkRemove(Collection collection) {
      throw new RuntimeException();
   }

   /**
    * Returns at once on an empty list. Otherwise every node, head to tail, is spliced onto
    * target's tail and this list ends empty; transferAll does the same.
    */
   public void moveAllTo(NodeList2 target, int dummy) {
      try {
         if (this.sentinel == this.sentinel.next) {
            return;
         }

         this.spliceFrom(target, this.sentinel.next, 52974634);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.b(" + ')');
      }
   }

   /**
    * Unlinks the head repeatedly until the sentinel points at itself. The loop relies on
    * unlinkChecked taking the head out of the list, or it would not end; drainNodes and clearList
    * loop the same way.
    */
   public void clearNodes() {
      while(this.sentinel != this.sentinel.next) {
         this.sentinel.next.unlinkChecked(-1737235748);
      }
   }

   /**
    * Inserts node just before anchor, as linkNodeBefore and linkNodeTail also do. Passing a list's
    * sentinel as anchor appends to that list.
    */
   public static void linkNodeAfter(LinkedNode node, LinkedNode anchor) {
      if (null != node.previous) {
         node.unlinkChecked(1775542473);
      }

      node.previous = anchor.previous;
      node.next = anchor;
      node.previous.next = node;
      node.next.previous = node;
   }

   public static void linkNodeBefore(LinkedNode node, LinkedNode anchor) {
      if (null != node.previous) {
         node.unlinkChecked(714205576);
      }

      node.previous = anchor.previous;
      node.next = anchor;
      node.previous.next = node;
      node.next.previous = node;
   }

   public static void linkNodeTail(LinkedNode node, LinkedNode anchor) {
      if (null != node.previous) {
         node.unlinkChecked(1108335649);
      }

      node.previous = anchor.previous;
      node.next = anchor;
      node.previous.next = node;
      node.next.previous = node;
   }

   public boolean addObject(Object o) {
      return this.addNode((LinkedNode)o, -2011823290);
   }

   public LinkedNode pollHead() {
      LinkedNode node = this.sentinel.next;
      if (this.sentinel == node) {
         return null;
      } else {
         node.unlinkChecked(-317308294);
         return node;
      }
   }

   void moveNodeAfter(NodeList2 target, LinkedNode start) {
      LinkedNode last = this.sentinel.previous;
      this.sentinel.previous = start.previous;
      start.previous.next = this.sentinel;
      if (this.sentinel != start) {
         start.previous = target.sentinel.previous;
         start.previous.next = start;
         last.next = target.sentinel;
         target.sentinel.previous = last;
      }
   }

   public int identityHashCode() {
      return super.hashCode();
   }

   void moveNodeToFront(NodeList2 target, LinkedNode start) {
      LinkedNode last = this.sentinel.previous;
      this.sentinel.previous = start.previous;
      start.previous.next = this.sentinel;
      if (this.sentinel != start) {
         start.previous = target.sentinel.previous;
         start.previous.next = start;
         last.next = target.sentinel;
         target.sentinel.previous = last;
      }
   }

   void moveNodeToBack(NodeList2 target, LinkedNode start) {
      LinkedNode last = this.sentinel.previous;
      this.sentinel.previous = start.previous;
      start.previous.next = this.sentinel;
      if (this.sentinel != start) {
         start.previous = target.sentinel.previous;
         start.previous.next = start;
         last.next = target.sentinel;
         target.sentinel.previous = last;
      }
   }

   public void transferAll(NodeList2 target) {
      if (this.sentinel == this.sentinel.next) {
         return;
      }

      this.spliceFrom(target, this.sentinel.next, 52974634);
   }

   public int identityHashValue() {
      return super.hashCode();
   }

   public LinkedNode peekFirst() {
      return this.nextNode((LinkedNode)null, 1039906951);
   }

   public LinkedNode peekLast() {
      return this.prevNode((LinkedNode)null, (byte)-108);
   }

   public LinkedNode prevFromTail() {
      return this.prevNode((LinkedNode)null, (byte)-64);
   }

   public void drainNodes() {
      while(this.sentinel != this.sentinel.next) {
         this.sentinel.next.unlinkChecked(-1679733681);
      }
   }

   /**
    * The byte argument is unused; flush, reset, purge and clear(byte) all end here.
    */
   public void clearList(byte dummy) {
      try {
         while(this.sentinel != this.sentinel.next) {
            this.sentinel.next.unlinkChecked(-1838708661);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.t(" + ')');
      }
   }

   public LinkedNode stepForwardAlt() {
      LinkedNode node = this.cursor;
      if (node == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   public boolean appendObject(Object o) {
      return this.addNode((LinkedNode)o, -1704195684);
   }

   public LinkedNode stepBackwardNoArg() {
      LinkedNode node = this.cursor;
      if (node == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.previous;
         return node;
      }
   }

   /**
    * Does the same as toNodeArray, as do the two copies below.
    */
   LinkedNode[] nodesArray() {
      LinkedNode[] nodes = new LinkedNode[this.countNodes(-1806298358)];
      int index = 0;

      for(LinkedNode node = this.sentinel.next; this.sentinel != node; node = node.next) {
         nodes[index++] = node;
      }

      return nodes;
   }

   LinkedNode[] nodesArrayAlt() {
      LinkedNode[] nodes = new LinkedNode[this.countNodes(-1781445448)];
      int index = 0;

      for(LinkedNode node = this.sentinel.next; this.sentinel != node; node = node.next) {
         nodes[index++] = node;
      }

      return nodes;
   }

   LinkedNode[] nodesArrayAlt2() {
      LinkedNode[] nodes = new LinkedNode[this.countNodes(-1871131459)];
      int index = 0;

      for(LinkedNode node = this.sentinel.next; this.sentinel != node; node = node.next) {
         nodes[index++] = node;
      }

      return nodes;
   }

   public boolean isEmptyAlt() {
      return this.isEmptyList((byte)-110);
   }

   public NodeList2() {
      try {
         // An empty list is a sentinel linked to itself.
         this.sentinel = new LinkedNode();
         this.sentinel.next = this.sentinel;
         this.sentinel.previous = this.sentinel;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.<init>(" + ')');
      }
   }

   @Override
   public boolean remove(Object o) {
      try {
         throw new RuntimeException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.remove(" + ')');
      }
   }

   /**
    * Each call builds a fresh NodeIterator4 over this list; newIterator does the same.
    */
   @Override
   public Iterator iterator() {
      try {
         return new NodeIterator4(this);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.iterator(" + ')');
      }
   }

   public boolean rejectBulkRetain(Collection collection) {
      throw new RuntimeException();
   }

   /**
    * Does the same as toArray(Object[]), with the same need for a large enough array.
    */
   public Object[] copyIntoArray(Object[] array) {
      int index = 0;

      for(LinkedNode node = this.sentinel.next; node != this.sentinel; node = node.next) {
         array[index++] = node;
      }

      return array;
   }

   public boolean rejectBulkAdd(Collection collection) {
      throw new RuntimeException();
   }

   public boolean rejectBulkCheck(Collection collection) {
      throw new RuntimeException();
   }

   public boolean rejectBulkContain(Collection collection) {
      throw new RuntimeException();
   }

   /**
    * Same as first and peekFirst: restarts the forward cursor at the head.
    */
   public LinkedNode firstNodeAlt() {
      return this.nextNode((LinkedNode)null, 486394527);
   }

   LinkedNode findPrevNode(LinkedNode start) {
      LinkedNode node;
      if (start == null) {
         node = this.sentinel.previous;
      } else {
         node = start;
      }

      if (this.sentinel == node) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.previous;
         return node;
      }
   }

   static final void invokeStringOp(ScriptContext2 context, byte dummy) {
      try {
         // Pops two ints and one string from the script stacks.
         context.intSp -= -1816921966;
         // After the int pointer drops, the lower popped slot is the first argument, and the slot
         // above it, compared with 1, gives the flag.
         MessageLog.addEntry(context.intStack[717927929 * context.intSp], (String)context.objStack[(context.objSp -= 1600226731) * -520794877], context.intStack[context.intSp * 717927929 + 1] == 1, -1594370151);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zj.anx(" + ')');
      }
   }

   /** The name ScaledGrid uses for stepForward. */
   public LinkedNode next(int dummy) {
      return this.stepForward(dummy);
   }

   // MenuActions.updateMenu's name for insertBefore (its twin loops in MenuActions and AbstractScene append with insertBefore).
   public void insertOrMerge(LinkedNode node, byte dummy) { insertBefore(node, dummy); }

   // OverlayRenderer empties OpcodeGroup.pendingCache each frame under this name
   public void flush(byte dummy) {
      this.clearList(dummy);
   }

   // The names Login's logout reset empties client.graphicsQueue and client.spawnQueue by.
   public void reset(byte dummy) {
      this.clearList(dummy);
   }

   /**
    * The int is narrowed to a byte only to fit clearList's signature, which ignores it.
    */
   public void purge(int dummy) {
      this.clearList((byte) dummy);
   }

   // The world map's reset (Category2.resetState) name for clearList.
   public void clear(byte dummy) { this.clearList(dummy); }

   // ResourceCache's name (client.updateQueue, the resize-hook requests) for insertBefore.
   public void push(LinkedNode node, byte dummy) { this.insertBefore(node, dummy); }
}

/*
 * Weighted least-recently-used cache of values keyed by long, where a NodeTable finds nodes by key
 * and a NodeList keeps them in use order with the least recently touched at the head. Every insert
 * puts the node into both structures. The size counter starts from the capacity, drops by an
 * entry's weight on insert and rises by a node's level when a node is dropped without a
 * replacement; putN and its twins evict from the head while it reads negative and pass each
 * evicted value to the listener. Reads move a hit to the tail and reset its age. expireByTime
 * swaps aged nodes for SoftRefNode copies in place. Many operations exist as several identical
 * copies, and those with a catch rethrow through ErrorWrapper.wrap with a short tag.
 */
package unnamed;

public final class NodeCache {
   /**
    * Use order: inserts and hits go to the tail through insertAtTail, so getFirst and pollFirst
    * yield the least recently touched node, and the counting, purging and aging loops walk it with
    * nextCursorNode.
    */
   NodeList nodeList;
   /**
    * Kept scaled: every read multiplies by 2128824877, inserts subtract weight times 1892259237,
    * and unlink paths add level times 1914846419, so any new path that touches it must use the
    * same constants.
    */
   int size;
   /**
    * takeValue and expireByTime insert a replacement node under the old node's key before
    * unlinking the old one.
    */
   NodeTable table;
   /**
    * Kept scaled; getCapacity and the weight check in the put methods read it multiplied by
    * 401528375.
    */
   int capacity;
   /**
    * Called only from the eviction loops of putN, putWithCount, putCounted and putBounded, with
    * the evicted node's value, which can be null; removals, purges, clears and aging never call
    * it, and a null listener turns notification off.
    */
   ValueHandler listener;
   static FileStore sharedConfig;

   /**
    * A missing key is a no-op, because unlinkNode ignores the null that a failed lookup returns; a
    * found node has its level refunded to size.
    */
   public void removeKey(long key) {
      try {
         AbstractProvider node = (AbstractProvider)this.table.lookup(key);
         this.unlinkNode(node, -1862470757);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ei.p(" + ')');
      }
   }

   public void setListenerChecked(ValueHandler handler, int dummy) {
      try {
         this.listener = handler;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ei.t(" + ')');
      }
   }

   /**
    * capacity is the weight budget that put weights are checked against, and maxBuckets caps the
    * table size picked in initialize.
    */
   public NodeCache(int capacity, int maxBuckets) {
      this.initialize(capacity, maxBuckets);
   }

   /**
    * Returns the key's value, or null when the key is absent or fetchAt gives null; a hit stays in
    * the cache and is refreshed instead of removed.
    */
   public Object takeValue(long key) {
      try {
         AbstractProvider node = (AbstractProvider)this.table.lookup(key);
         if (node == null) {
            return null;
         } else {
            Object value = node.fetchAt(591429874);
            // A node whose value is gone is dropped and its level refunded, so the next put sees
            // the freed budget.
            if (value == null) {
               node.unlinkChecked(-161722202);
               node.unlink((byte)-75);
               this.size += node.level * 1914846419;
               return null;
            } else if (node.matches(-928446462)) {
               AbstractProvider copy = new WrappedNode(value, -1095586025 * node.level);
               this.table.insertNode(copy, -4849232331708333273L * node.key);
               this.nodeList.insertAtTail(copy, -971994285);
               copy.key2 = 0L;
               node.unlinkChecked(-668430072);
               node.unlink((byte)-126);
               return value;
            } else {
               // Any other hit moves to the tail and its age key2 restarts at 0, which keeps it
               // out of the next eviction and away from expireByTime's limit.
               this.nodeList.insertAtTail(node, -1788723633);
               node.key2 = 0L;
               return value;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ei.n(" + ')');
      }
   }

   public void setListener(ValueHandler handler) {
      this.listener = handler;
   }

   /**
    * Detaches the node with unlinkChecked and unlink and adds its level back to size; null is
    * ignored.
    */
   void unlinkNode(AbstractProvider node, int dummy) {
      try {
         if(node != null) {
            node.unlinkChecked(1277577220);
            node.unlink((byte)-40);
            this.size += 1914846419 * node.level;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ei.j(" + ')');
      }
   }

   /**
    * Inserts with weight 1.
    */
   public void putOne(Object value, long key) {
      try {
         this.putN(value, key, 1, -1226267209);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ei.g(" + ')');
      }
   }

   /**
    * A weight above the capacity is rejected with IllegalStateException before anything changes,
    * since no amount of eviction could make room for it.
    */
   public void putN(Object value, long key, int weight, int dummy) {
      try {
         if(weight > 401528375 * this.capacity) {
            throw new IllegalStateException();
         }

         // Dropping the old entry first refunds its weight, so putting the same key again never
         // counts it twice and never evicts other entries to make room for its own stale copy.
         this.removeKey(key);

         // evict the oldest entries until the new one fits
         this.size -= 1892259237 * weight;
         // Each pass takes the head node, the least recently touched, and its refund moves the
         // counter back toward zero; the loop runs before the new node is linked, so the new entry
         // is never its own victim.
         while(this.size * 2128824877 < 0) {
            AbstractProvider oldest = (AbstractProvider)this.nodeList.pollFirst(-1055011377);
            // Reached only when the counter is still negative and no node is left to evict; the
            // catch below wraps this RuntimeException.
            if(oldest == null) {
               throw new RuntimeException("");
            }

            if(!oldest.matches(839877343)) {
               ;
            }

            // Refunding the polled node's level here is what lets the loop end.
            this.unlinkNode(oldest, -1862470757);
            if(this.listener != null) {
               // The listener gets whatever fetchAt returns, which is null for a node whose value
               // is gone.
               this.listener.handle(oldest.fetchAt(591429874), (byte)-77);
            }
         }

         // The new node goes into both structures at the tail with age 0.
         AbstractProvider node = new WrappedNode(value, weight);
         this.table.insertNode(node, key);
         this.nodeList.insertAtTail(node, -883492144);
         node.key2 = 0L;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ei.b(" + ')');
      }
   }

   /**
    * Uses capacity both as the weight budget and as the bucket limit.
    */
   public NodeCache(int capacity) {
      this.initialize(capacity);
   }

   /**
    * Empties the list and the table without notifying the listener, then recomputes size from the
    * stored capacity field.
    */
   public void clearAll(int dummy) {
      try {
         this.nodeList.clearAll(-1635086102);
         this.table.clearBuckets(2100060390);
         this.size = this.capacity * -1328737165;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ei.d(" + ')');
      }
   }

   /**
    * Drops every node that matches, whether or not its value is still present, and refunds each
    * level; purgeSome and purgeUnused do the same.
    */
   public void purgeMarked() {
      for(AbstractProvider node = (AbstractProvider)this.nodeList.getFirst(-1550587110); null != node; node = (AbstractProvider)this.nodeList.nextCursorNode(-1069439875)) {
         if(node.matches(-1598768217)) {
            node.unlinkChecked(1293741367);
            node.unlink((byte)-34);
            this.size += 1914846419 * node.level;
         }
      }

   }

   /**
    * This product is the figure the put methods compare weights against; getMaxCount, getLimit and
    * getTotal return the same value.
    */
   public int getCapacity() {
      return 401528375 * this.capacity;
   }

   /**
    * Counts the nodes that do not match by walking the whole list, so the cost grows with the
    * number of entries; countEntries, countLive and countFree are identical.
    */
   public int countActive(int dummy) {
      try {
         int count = 0;

         for(AbstractProvider node = (AbstractProvider)this.nodeList.getFirst(-1550587110); node != null; node = (AbstractProvider)this.nodeList.nextCursorNode(-594796977)) {
            if(!node.matches(-734026741)) {
               ++count;
            }
         }

         return count;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ei.h(" + ')');
      }
   }

   public void purgeSome(int dummy) {
      try {
         for(AbstractProvider node = (AbstractProvider)this.nodeList.getFirst(-1550587110); null != node; node = (AbstractProvider)this.nodeList.nextCursorNode(1213909461)) {
            if(node.matches(-1515959655)) {
               node.unlinkChecked(91422757);
               node.unlink((byte)-18);
               this.size += 1914846419 * node.level;
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ei.a(" + ')');
      }
   }

   /**
    * After any put method returns, this reads zero or above, because the eviction loop runs until
    * it does.
    */
   public int getSize(int dummy) {
      try {
         return this.size * 2128824877;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ei.m(" + ')');
      }
   }

   /**
    * Same steps as takeValue, without the wrapping catch.
    */
   public Object takeKey(long key) {
      AbstractProvider node = (AbstractProvider)this.table.lookup(key);
      if(node == null) {
         return null;
      } else {
         Object value = node.fetchAt(591429874);
         if(value == null) {
            node.unlinkChecked(329323683);
            node.unlink((byte)-91);
            this.size += 1914846419 * node.level;
            return null;
         } else if(node.matches(-1727796992)) {
            AbstractProvider copy = new WrappedNode(value, node.level * -1095586025);
            this.table.insertNode(copy, node.key * -4849232331708333273L);
            this.nodeList.insertAtTail(copy, -150838921);
            copy.key2 = 0L;
            node.unlinkChecked(1419881521);
            node.unlink((byte)-14);
            return value;
         } else {
            this.nodeList.insertAtTail(node, -1812350866);
            node.key2 = 0L;
            return value;
         }
      }
   }

   /**
    * Same steps as clearAll, without the catch.
    */
   public void clearTable() {
      this.nodeList.clearAll(-1284351876);
      this.table.clearBuckets(2145662269);
      this.size = this.capacity * -1328737165;
   }

   public void setListenerPlain(ValueHandler handler) {
      this.listener = handler;
   }

   public int countEntries() {
      int count = 0;

      for(AbstractProvider node = (AbstractProvider)this.nodeList.getFirst(-1550587110); node != null; node = (AbstractProvider)this.nodeList.nextCursorNode(-758607353)) {
         if(!node.matches(-565556057)) {
            ++count;
         }
      }

      return count;
   }

   public void assignListener(ValueHandler handler) {
      this.listener = handler;
   }

   /**
    * Same steps as takeValue: the entry stays in the cache and a hit is refreshed.
    */
   public Object dropKey(long key) {
      AbstractProvider node = (AbstractProvider)this.table.lookup(key);
      if(node == null) {
         return null;
      } else {
         Object value = node.fetchAt(591429874);
         if(value == null) {
            node.unlinkChecked(478989344);
            node.unlink((byte)-126);
            this.size += 1914846419 * node.level;
            return null;
         } else if(node.matches(-1778838250)) {
            AbstractProvider copy = new WrappedNode(value, -1095586025 * node.level);
            this.table.insertNode(copy, node.key * -4849232331708333273L);
            this.nodeList.insertAtTail(copy, -892598964);
            copy.key2 = 0L;
            node.unlinkChecked(1267446866);
            node.unlink((byte)-119);
            return value;
         } else {
            this.nodeList.insertAtTail(node, -228861826);
            node.key2 = 0L;
            return value;
         }
      }
   }

   /**
    * Walks the table from firstNode and returns the first value still present, dropping and
    * refunding each valueless node it passes; returns null if none has a value. The node found is
    * neither moved in the list nor has its age reset.
    */
   public Object takeFirstValue() {
      AbstractProvider node = (AbstractProvider)this.table.firstNode(-1942855841);
      while(node != null) {
         Object value = node.fetchAt(591429874);
         if(null != value) {
            return value;
         }

         AbstractProvider empty = node;
         // Fetching the next node before unlinking the empty one keeps the walk's position on a
         // node that is still linked.
         node = (AbstractProvider)this.table.nextNode(2109903486);
         empty.unlinkChecked(1334272502);
         empty.unlink((byte)-85);
         this.size += empty.level * 1914846419;
      }

      return null;
   }

   /**
    * Same steps as takeValue; nothing is removed for a live value.
    */
   public Object removeValue(long key) {
      AbstractProvider node = (AbstractProvider)this.table.lookup(key);
      if(node == null) {
         return null;
      } else {
         Object value = node.fetchAt(591429874);
         if(value == null) {
            node.unlinkChecked(-124664034);
            node.unlink((byte)-39);
            this.size += 1914846419 * node.level;
            return null;
         } else if(node.matches(-2063853502)) {
            AbstractProvider copy = new WrappedNode(value, -1095586025 * node.level);
            this.table.insertNode(copy, node.key * -4849232331708333273L);
            this.nodeList.insertAtTail(copy, -2092103745);
            copy.key2 = 0L;
            node.unlinkChecked(-598297742);
            node.unlink((byte)-70);
            return value;
         } else {
            this.nodeList.insertAtTail(node, -1478762334);
            node.key2 = 0L;
            return value;
         }
      }
   }

   /**
    * Same steps as removeKey, without the catch.
    */
   public void discardKey(long key) {
      AbstractProvider node = (AbstractProvider)this.table.lookup(key);
      this.unlinkNode(node, -1862470757);
   }

   /**
    * Same steps as unlinkNode, without the catch.
    */
   void discardNode(AbstractProvider node) {
      if(node != null) {
         node.unlinkChecked(-582978004);
         node.unlink((byte)-33);
         this.size += 1914846419 * node.level;
      }

   }

   public void putDefault(Object value, long key) {
      this.putN(value, key, 1, -1226267209);
   }

   /**
    * Same steps as putN without the catch; putCounted and putBounded below are further copies.
    */
   public void putWithCount(Object value, long key, int weight) {
      if(weight > 401528375 * this.capacity) {
         throw new IllegalStateException();
      } else {
         this.removeKey(key);

         this.size -= weight * 1892259237;
         while(this.size * 2128824877 < 0) {
            AbstractProvider oldest = (AbstractProvider)this.nodeList.pollFirst(-1361384498);
            if(oldest == null) {
               throw new RuntimeException("");
            }

            if(!oldest.matches(-2080250152)) {
               ;
            }

            this.unlinkNode(oldest, -1862470757);
            if(this.listener != null) {
               this.listener.handle(oldest.fetchAt(591429874), (byte)64);
            }
         }

         AbstractProvider node = new WrappedNode(value, weight);
         this.table.insertNode(node, key);
         this.nodeList.insertAtTail(node, -1630765591);
         node.key2 = 0L;
      }
   }

   public void putCounted(Object value, long key, int weight) {
      if(weight > 401528375 * this.capacity) {
         throw new IllegalStateException();
      } else {
         this.removeKey(key);

         this.size -= weight * 1892259237;
         while(this.size * 2128824877 < 0) {
            AbstractProvider oldest = (AbstractProvider)this.nodeList.pollFirst(-667368539);
            if(oldest == null) {
               throw new RuntimeException("");
            }

            if(!oldest.matches(-1284571366)) {
               ;
            }

            this.unlinkNode(oldest, -1862470757);
            if(this.listener != null) {
               this.listener.handle(oldest.fetchAt(591429874), (byte)-57);
            }
         }

         AbstractProvider node = new WrappedNode(value, weight);
         this.table.insertNode(node, key);
         this.nodeList.insertAtTail(node, -1210931773);
         node.key2 = 0L;
      }
   }

   public int countLive() {
      int count = 0;

      for(AbstractProvider node = (AbstractProvider)this.nodeList.getFirst(-1550587110); node != null; node = (AbstractProvider)this.nodeList.nextCursorNode(2115288850)) {
         if(!node.matches(-174536505)) {
            ++count;
         }
      }

      return count;
   }

   /**
    * Aging pass: nodes that match are dropped and refunded only when their value is gone, while
    * every other node has key2 advanced by a fixed step and, once past maxAge, is swapped for a
    * SoftRefNode holding the same value. expireByTime is the same pass with a catch.
    */
   public void expireOlder(int maxAge) {
      for(AbstractProvider node = (AbstractProvider)this.nodeList.getFirst(-1550587110); node != null; node = (AbstractProvider)this.nodeList.nextCursorNode(671000355)) {
         if(node.matches(-1106551467)) {
            if(node.fetchAt(591429874) == null) {
               node.unlinkChecked(424140204);
               node.unlink((byte)-53);
               this.size += 1914846419 * node.level;
            }
         } else if((node.key2 += -7069004085892986779L) * -5214225787304728211L > maxAge) {
            // entries past the age limit are replaced by soft-referenced copies
            SoftRefNode softNode = new SoftRefNode(node.fetchAt(591429874), node.level * -1095586025);
            // The replacement takes the old node's key, so later lookups find the SoftRefNode.
            this.table.insertNode(softNode, -4849232331708333273L * node.key);
            // insertBefore puts it exactly where the old node sat, so its place in eviction order
            // is unchanged; size stays as it is because the replacement is built from the old
            // node's level.
            NodeList.insertBefore(softNode, node);
            node.unlinkChecked(376185751);
            node.unlink((byte)-93);
         }
      }

   }

   /**
    * Same steps as takeFirstValue with a catch; the two-argument takeFirst further down is
    * unrelated and only ages entries.
    */
   public Object takeFirst(int dummy) {
      try {
         AbstractProvider node = (AbstractProvider)this.table.firstNode(-1942855841);

         while(node != null) {
            Object value = node.fetchAt(591429874);
            if(null != value) {
               return value;
            }

            AbstractProvider empty = node;
            node = (AbstractProvider)this.table.nextNode(-1723250506);
            empty.unlinkChecked(2144563427);
            empty.unlink((byte)-95);
            this.size += empty.level * 1914846419;
         }

         return null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ei.c(" + ')');
      }
   }

   public void putBounded(Object value, long key, int weight) {
      if(weight > 401528375 * this.capacity) {
         throw new IllegalStateException();
      } else {
         this.removeKey(key);

         this.size -= weight * 1892259237;
         while(this.size * 2128824877 < 0) {
            AbstractProvider oldest = (AbstractProvider)this.nodeList.pollFirst(479550826);
            if(oldest == null) {
               throw new RuntimeException("");
            }

            if(!oldest.matches(-1395813709)) {
               ;
            }

            this.unlinkNode(oldest, -1862470757);
            if(this.listener != null) {
               this.listener.handle(oldest.fetchAt(591429874), (byte)-14);
            }
         }

         AbstractProvider node = new WrappedNode(value, weight);
         this.table.insertNode(node, key);
         this.nodeList.insertAtTail(node, -947788635);
         node.key2 = 0L;
      }
   }

   public int getMaxCount() {
      return 401528375 * this.capacity;
   }

   public int getLimit() {
      return 401528375 * this.capacity;
   }

   public int getCount() {
      return this.size * 2128824877;
   }

   public int getLoaded() {
      return this.size * 2128824877;
   }

   public void expireByTime(int maxAge, int dummy) {
      try {
         for(AbstractProvider node = (AbstractProvider)this.nodeList.getFirst(-1550587110); node != null; node = (AbstractProvider)this.nodeList.nextCursorNode(1451097867)) {
            if(node.matches(560864657)) {
               if(node.fetchAt(591429874) == null) {
                  node.unlinkChecked(1886672647);
                  node.unlink((byte)-5);
                  this.size += 1914846419 * node.level;
               }
            } else if((node.key2 += -7069004085892986779L) * -5214225787304728211L > maxAge) {
               SoftRefNode softNode = new SoftRefNode(node.fetchAt(591429874), node.level * -1095586025);
               this.table.insertNode(softNode, -4849232331708333273L * node.key);
               NodeList.insertBefore(softNode, node);
               node.unlinkChecked(1688614860);
               node.unlink((byte)-34);
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ei.q(" + ')');
      }
   }

   public int countFree() {
      int count = 0;

      for(AbstractProvider node = (AbstractProvider)this.nodeList.getFirst(-1550587110); node != null; node = (AbstractProvider)this.nodeList.nextCursorNode(1292932234)) {
         if(!node.matches(-1378808324)) {
            ++count;
         }
      }

      return count;
   }

   /**
    * Starts from table.nextNode rather than firstNode, so it continues from the table's current
    * walk position instead of restarting; takeAny is the same without the catch.
    */
   public Object takeLast(int dummy) {
      try {
         AbstractProvider node = (AbstractProvider)this.table.nextNode(-165073627);

         while(node != null) {
            Object value = node.fetchAt(591429874);
            if(null != value) {
               return value;
            }

            AbstractProvider empty = node;
            node = (AbstractProvider)this.table.nextNode(1811228869);
            empty.unlinkChecked(1520149800);
            empty.unlink((byte)-25);
            this.size += empty.level * 1914846419;
         }

         return null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ei.s(" + ')');
      }
   }

   public void replaceListener(ValueHandler handler) {
      this.listener = handler;
   }

   public void purgeUnused() {
      for(AbstractProvider node = (AbstractProvider)this.nodeList.getFirst(-1550587110); null != node; node = (AbstractProvider)this.nodeList.nextCursorNode(1823864505)) {
         if(node.matches(-1316854157)) {
            node.unlinkChecked(1441324723);
            node.unlink((byte)-69);
            this.size += 1914846419 * node.level;
         }
      }

   }

   public int getTotal(int dummy) {
      try {
         return 401528375 * this.capacity;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ei.l(" + ')');
      }
   }

   public Object takeAny() {
      AbstractProvider node = (AbstractProvider)this.table.nextNode(-1744580959);

      while(node != null) {
         Object value = node.fetchAt(591429874);
         if(null != value) {
            return value;
         }

         AbstractProvider empty = node;
         node = (AbstractProvider)this.table.nextNode(1468659928);
         empty.unlinkChecked(1909520294);
         empty.unlink((byte)-25);
         this.size += 1914846419 * empty.level;
      }

      return null;
   }

   /**
    * Returns Actions.instance.getValue and touches no cache state.
    */
   public static int getTiming(int dummy) {
      try {
         return Actions.instance.getValue(1135772804);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ei.b(" + ')');
      }
   }

   /**
    * Resets both ClientSync handlers, then sets lastValue to a fixed constant and lastFocused to
    * true; no cache state is involved.
    */
   public static void resetWorld(byte dummy) {
      try {
         ClientSync.requestHandler.reset(-1687489374);
         ClientSync.secondaryHandler.reset(-1316947858);
         ClientSync.lastValue = 4060486017398311383L;
         ClientSync.lastFocused = true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ei.p(" + ')');
      }
   }

   /**
    * Passes id, the TextLookup entry for the current Language, and flag on to
    * ModeType2.resetClientState.
    */
   public static void playSound(int id, boolean flag, int dummy) {
      try {
         ModeType2.resetClientState(id, TextLookup.table.lookup(Language.current, (byte)102), flag, 217096928);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ei.fj(" + ')');
      }
   }

   /**
    * Creates an empty list and stores both the capacity field and the counter from the same raw
    * capacity before sizing the table.
    */
   private void initialize(int capacity, int maxBuckets) {
      try {
         this.nodeList = new NodeList();
         this.capacity = capacity * 764854151;
         this.size = capacity * 1892259237;

         // bucket count: largest power of two below the capacity, limited by maxBuckets
         int buckets;
         // Doubles from 1 while twice the count is below capacity and the count is below
         // maxBuckets. Capacity 100 gives 64 with maxBuckets 100 and 16 with maxBuckets 16. With
         // maxBuckets 10 the result is also 16, because the limit is tested before each doubling.
         // Capacity 0 or 1 gives 1.
         for(buckets = 1; buckets + buckets < capacity && buckets < maxBuckets; buckets += buckets) {
            ;
         }

         this.table = new NodeTable(buckets);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ei.<init>(" + ')');
      }
   }

   /**
    * Passing capacity as its own bucket limit makes the bucket count depend on capacity alone.
    */
   private void initialize(int capacity) {
      try {
         this.initialize(capacity, capacity);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ei.<init>(" + ')');
      }
   }


   // The names SpriteLoader and ObjectDefinition use for takeValue and putOne.
   public Object get(long key) {
      // A hit is refreshed, not removed.
      return this.takeValue(key);
   }

   public void put(Object value, long key) {
      this.putOne(value, key);
   }

   // MiscUtils's name for clearAll.
   public void flush(int dummy) {
      this.clearAll(dummy);
   }

   /** The names other callers use for clearAll and putN (same parameters). */
   public void clear(int dummy) { this.clearAll(dummy); }
   public void putSized(Object value, long key, int weight, int dummy) { this.putN(value, key, weight, dummy); }
   // TwitchEventHandler's names for SceneLayer's storage caches (putN, removeKey).
   public void insert(Object value, long key, int weight, int dummy) { this.putN(value, key, weight, dummy); }
   public void remove(long key) { this.removeKey(key); }

   // MessageSender2's name for expireByTime (its caches age under the same lock pattern).
   public void takeFirst(int maxAge, int dummy) {
      // Unlike takeFirst(int), this overload returns nothing and only ages entries.
      this.expireByTime(maxAge, dummy);
   }
   // MessageDispatcher.resetLoadState's name for the same aging of MessageSender2's two caches
   // (its twins resizeCaches/reserveCaches call takeFirst under the same locks).
   public void discard(int maxAge, int dummy) {
      this.expireByTime(maxAge, dummy);
   }

   /**
    * ClientLoop.resetCaches' name for expireByTime: it passes one figure to the same four
    * SceneObjectDef caches, in the same order, as SceneObjectDef.setStaticPairs passes to expireByTime.
    */
   public void reset(int maxAge, int dummy) {
      this.expireByTime(maxAge, dummy);
   }

   /** ConfigDefinition's name for putOne (its twin a few lines up calls putOne with the same key). */
   public void store(Object value, long key) {
      this.putOne(value, key);
   }
}

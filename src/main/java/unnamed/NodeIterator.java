/*
 * Iterates the positions of a SpriteCache up to its size, with the index kept in multiplied form.
 * Each step first asks the cache's value store for the entry under cacheLock, and on null loads it
 * through loadSprite. next and nextElement share this path, while hasNext, hasRemaining and
 * hasMoreItems share the bound test. Removal is refused. configureEntry fills a pooled Message2
 * and touches no iterator state.
 */
package unnamed;

import java.util.Iterator;

class NodeIterator implements Iterator {
   final SpriteCache outer;

   int index;

   public void unsupported() {
      throw new UnsupportedOperationException();
   }

   public boolean hasRemaining() {
      return (1610264485 * this.index) < (this.outer.size * -1906415229);
   }

   @Override
   public Object next() {
      try {
         // The index moves one step before it is decoded, and the position is that value less one.
         int position = ((this.index += 1040752685) * 1610264485) - 1;
         synchronized(this.outer.cacheLock) {
            Codec cached = (Codec)this.outer.cache.takeValue(position);
            if(null != cached) {
               return cached;
            }
         }

         // cacheLock is released before loadSprite runs, so a cache miss loads without holding the
         // lock.
         return this.outer.loadSprite(position, (byte) 7);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abl.next(" + ')');
      }
   }

   @Override
   public boolean hasNext() {
      try {
         return (1610264485 * this.index) < (this.outer.size * -1906415229);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abl.hasNext(" + ')');
      }
   }

   public Object nextElement() {
      int position = ((this.index += 1040752685) * 1610264485) - 1;
      synchronized(this.outer.cacheLock) {
         Codec cached = (Codec)this.outer.cache.takeValue(position);
         if(null != cached) {
            return cached;
         }
      }

      return this.outer.loadSprite(position, (byte) 5);
   }

   NodeIterator(SpriteCache cache) {
      super();
      this.outer = cache;
   }

   public void unsupportedRemove() {
      throw new UnsupportedOperationException();
   }

   public boolean hasMoreItems() {
      return (1610264485 * this.index) < (this.outer.size * -1906415229);
   }

   @Override
   public void remove() {
      try {
         throw new UnsupportedOperationException();
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abl.remove(" + ')');
      }
   }

   static void configureEntry(int key, int valueA, int valueB, int extra, int guard) {
      try {
         // Obtains a Message2 for type 4 and key, resets it, then stores the three values in their
         // multiplied form.
         Message2 event = Message2.obtain(4, key);
         event.reset(1215772406);
         event.valueA = valueA * 1959780981;
         event.valueB = valueB * 23247007;
         event.extra = extra * -1646078671;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abl.az(" + ')');
      }
   }
}

/*
 * Serves decoded Codec entries by id through a read-through NodeCache. A lookup takes the entry
 * from the cache under cacheLock; on a miss loadSprite reads compressed bytes from the FileStore
 * and Archive while holding the storage lock, has the ElementFactory create the element, decodes
 * the bytes if any, runs init, and puts the entry into the cache under cacheLock. The load runs
 * without cacheLock, so other threads can use the cache meanwhile, and two threads that miss the
 * same id both load it and both call putOne. Many methods are other names for getEntry or for the
 * clearing calls, and three static helpers set display state and run script operations.
 */
package unnamed;

import java.util.Iterator;

public class SpriteCache implements ItemList {
   final Archive archive;
   /**
    * Set in the constructor from BufferReader.readOffset times a constant; size and capacity
    * return it times another constant.
    */
   public int size;
   protected final ElementFactory loader;
   final FileStore storage;
   NodeCache cache;
   /**
    * Guards every access to cache, including its replacement in resetCache; reads of the store
    * lock storage instead.
    */
   final Object cacheLock = new Object();
   static GameState sharedCache;

   public void clearCache() {
      synchronized (this.cacheLock) {
         this.cache.purgeSome(1339542268);
      }
   }

   @Override
   public Codec getEntry(int id, int unused) {
      try {
         Codec entry;
         synchronized (this.cacheLock) {
            entry = (Codec) this.cache.takeValue(id);
         }

         if (null != entry) {
            return entry;
         } else {
            // The miss path loads outside cacheLock and only then stores the new entry, so the
            // storage read never blocks cache users.
            entry = this.loadSprite(id, (byte) -6);
            synchronized (this.cacheLock) {
               this.cache.putOne(entry, id);
               return entry;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aag.t(" + ')');
      }
   }

   Codec loadSprite(int id, byte unused) {
      try {
         byte[] data;
         // Locking storage serialises reads among callers that share the same FileStore object,
         // separately from cacheLock.
         synchronized (this.storage) {
            data = TileRotation.readCompressedBytes(this.storage, this.archive, id, (byte) -49);
         }

         Codec entry = this.loader.createElement(id, this, -1653117369);
         // With no stored data the element is still created and init() still runs, only without
         // decoding.
         if (null != data) {
            entry.decode(new PacketBuffer(data), (byte) 89);
         }

         entry.init(-1285011594);
         return entry;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aag.b(" + ')');
      }
   }

   @Override
   public int size(short unused) {
      try {
         return size * -1906415229;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aag.n(" + ')');
      }
   }

   /**
    * flush and clearEntries call NodeCache.clearAll, unlike clearCache and clearAll, which call
    * purgeSome.
    */
   public void flush(byte unused) {
      try {
         synchronized (this.cacheLock) {
            this.cache.clearAll(-1977412334);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aag.l(" + ')');
      }
   }

   public void clearEntries() {
      synchronized (this.cacheLock) {
         this.cache.clearAll(-1772410102);
      }
   }

   /**
    * removeEntry, evict and discard all pass the time to NodeCache.expireByTime and differ only in
    * signature.
    */
   public void removeEntry(int time, short unused) {
      try {
         synchronized (this.cacheLock) {
            this.cache.expireByTime(time, 1468027026);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aag.m(" + ')');
      }
   }

   public void clearAll(int unused) {
      try {
         synchronized (this.cacheLock) {
            this.cache.purgeSome(-408400597);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aag.h(" + ')');
      }
   }

   @Override
   public Iterator iterator() {
      try {
         return new NodeIterator(this);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aag.iterator(" + ')');
      }
   }

   /**
    * Same read-through path as getEntry, without the ErrorWrapper wrapping of failures.
    */
   @Override
   public Codec getEntryAt(int id) {
      Codec entry;
      synchronized (this.cacheLock) {
         entry = (Codec) this.cache.takeValue(id);
      }

      if (null != entry) {
         return entry;
      } else {
         entry = this.loadSprite(id, (byte) 3);
         synchronized (this.cacheLock) {
            this.cache.putOne(entry, id);
            return entry;
         }
      }
   }

   @Override
   public Codec getNode(int id) {
      Codec cached;
      synchronized (this.cacheLock) {
         cached = (Codec) this.cache.takeValue(id);
      }

      Codec entry = cached;
      if (null != entry) {
         return entry;
      } else {
         entry = this.loadSprite(id, (byte) -37);
         synchronized (this.cacheLock) {
            this.cache.putOne(entry, id);
            return entry;
         }
      }
   }

   @Override
   public int capacity() {
      return size * -1906415229;
   }

   public Iterator newIterator() {
      return new NodeIterator(this);
   }

   public void evict(int time) {
      synchronized (this.cacheLock) {
         this.cache.expireByTime(time, 367275223);
      }
   }

   public void discard(int time) {
      synchronized (this.cacheLock) {
         this.cache.expireByTime(time, -208167907);
      }
   }

   /**
    * Loads as loadSprite does but never reads or fills the cache, so each call asks the factory
    * for an element again; loadFromStore behaves the same way.
    */
   Codec loadUncached(int id) {
      byte[] data;
      synchronized (this.storage) {
         data = TileRotation.readCompressedBytes(this.storage, this.archive, id, (byte) -54);
      }

      Codec entry = this.loader.createElement(id, this, 45769314);
      if (null != data) {
         entry.decode(new PacketBuffer(data), (byte) 64);
      }

      entry.init(-815683962);
      return entry;
   }

   /**
    * Clears the old cache before swapping in a new NodeCache of the given capacity, both under
    * cacheLock, so later locked access sees only the new cache; an entry loaded before the swap
    * and stored after it goes into the new cache.
    */
   public void resetCache(int capacity, byte unused) {
      try {
         synchronized (this.cacheLock) {
            this.cache.clearAll(-866884825);
            this.cache = new NodeCache(capacity);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aag.q(" + ')');
      }
   }

   Codec loadFromStore(int id) {
      byte[] data;
      synchronized (this.storage) {
         data = TileRotation.readCompressedBytes(this.storage, this.archive, id, (byte) -91);
      }

      Codec entry = this.loader.createElement(id, this, -1094014329);
      if (null != data) {
         entry.decode(new PacketBuffer(data), (byte) 36);
      }

      entry.init(309915268);
      return entry;
   }

   SpriteCache(ConfigRef config, Language language, FileStore storage, Archive archive, int cacheSize, ElementFactory loader) {
      try {
         this.storage = storage;
         this.archive = archive;
         this.loader = loader;
         // Read once, at construction, from the store and archive.
         this.size = BufferReader.readOffset(this.storage, this.archive) * -1949110997;
         this.cache = new NodeCache(cacheSize);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aag.<init>(" + ')');
      }
   }

   /**
    * The ClientFlags.stats object is saved before setMode so that a change of that object,
    * compared by reference, triggers Category2.resetState; the reset runs before the new width,
    * height and fullscreen values are stored.
    */
   public static void setDisplayMode(int mode, int width, int height, boolean fullscreen, byte unused) {
      try {
         ItemStats previous = ClientFlags.stats;
         ClientFlags.setMode(mode);
         ClientFlags.dirty = false;
         if (previous != ClientFlags.stats) {
            Category2.resetState(-354695735);
         }

         ClientFlags.width = width * 505716431;
         ClientFlags.height = height * -686985895;
         ClientFlags.fullscreen = fullscreen;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aag.eu(" + ')');
      }
   }

   static final void pushMemberFlag(ScriptContext2 state, int unused) {
      try {
         // The pointer is raised first and the value written one below its scaled new value: 1
         // when the settings report enabled, otherwise 0.
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.settings.isEnabled(-1651618157)?1:0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aag.aue(" + ')');
      }
   }

   static final void storeStateSlot(ScriptContext2 state, int unused) {
      try {
         // Reads a slot index and a value from two adjacent entries at the lowered pointer; a slot
         // outside stateMachine.slots throws ArrayIndexOutOfBoundsException, which is rethrown
         // wrapped.
         int base = (state.intSp -= -1816921966) * 717927929;
         int slot = state.intStack[base];
         int value = state.intStack[base + 1];
         state.stateMachine.slots[slot] = value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aag.age(" + ')');
      }
   }

   // The callers of the definition caches (MessageSender2,
   // SceneObject, MobActor, ...) ask for an entry under these names; getEntry loads it on a miss.
   public Codec lookup(int id, int unused) {
      return getEntry(id, unused);
   }

   /**
    * Plain alias for getEntry, with its wrapped failures and cache fill on a miss.
    */
   public Codec get(int id, int unused) {
      return getEntry(id, unused);
   }

   // MenuActions's name (ClientConstants.modelCache, cast to ObjectDefinition as at the get/lookup sites).
   public Codec fetchDefinition(int id, int unused) {
      return getEntry(id, unused);
   }

   // MenuActions' name for getEntry (the entry-icon lookup of a scene object's type).
   public Codec fetchEntity(int id, int unused) { return getEntry(id, unused); }

   // ClientEventListener.clearAllCaches' name for clearAll (it clears every definition
   // cache in turn; the subclasses that hold a second store override clearAll).
   public void clearCaches(int dummy) {
      this.clearAll(dummy);
   }

   // TimeUtils' and MiscUtils' names for getEntry (the param table cache's lookups).
   public Codec getObject(int id, int unused) {
      return getEntry(id, unused);
   }

   public Codec getSocket(int id, int unused) {
      return getEntry(id, unused);
   }

   // ClientUtil2's name for the definition getter (ProgressBarWidget's effects, LocWidget's sequences).
   public Codec values(int id, int unused) { return this.getEntry(id, unused); }

   // The world map's reset (Category2.resetState) sizes the caches it borrowed back under this name: resetCache
   // (same (int capacity, byte) shape).
   public void ensureCapacity(int capacity, byte unused) { this.resetCache(capacity, unused); }

   // CameraController3.runLoadOp's name for getEntry (the varbit by id, as DefinitionSource reads it).
   public Codec getComponent(int id, int unused) { return this.getEntry(id, unused); }
}

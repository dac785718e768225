/*
 * Serves decoded CacheEntry records by index from a FileStore, keeping them in a 64-slot NodeCache
 * that every cache access also synchronizes on. A lookup takes the entry from the cache under that
 * lock. On a miss it reads the raw bytes for the inherited key's group, wraps them in a new
 * CacheEntry, decodes them when bytes exist and stores the result, so later lookups of that index
 * reuse the same object. The purge, clear and expire methods all act on that same cache under the
 * same lock. The class also holds unrelated static client routines: actor movement upkeep, a
 * readiness count over ten archive files, and script dispatch.
 */
package unnamed;

import java.util.Iterator;

public class ArchiveCache extends AbstractRecordCodec implements ItemList {
   /**
    * Source of raw entry bytes; it may be null at construction, which makes the entry count handed
    * to the superclass zero.
    */
   final FileStore archive;
   /**
    * Holds loaded entries and doubles as the monitor, so the take, load and store for one index
    * cannot interleave with another thread's lookup.
    */
   final NodeCache lock;

   @Override
   public Codec getEntryAt(int index) {
      // The archive read runs inside the lock, so a slow read blocks other cache users but keeps
      // one CacheEntry per index; an index with no data still yields an empty entry, and that
      // entry is cached too.
      CacheEntry result;
      synchronized (lock) {
         result = (CacheEntry) lock.takeValue(index);
         if (null == result) {
            result = loadEntry(index, -1702179377);
            lock.putOne(result, index);
         }

      }
      return result;
   }

   @Override
   public Codec getEntry(int index, int unused) {
      // Same lookup as getEntryAt; the second argument is ignored, and the try only rewraps a
      // runtime failure with a location tag.
      try {
         CacheEntry result;
         synchronized (lock) {
            result = (CacheEntry) lock.takeValue(index);
            if (null == result) {
               result = loadEntry(index, -407998969);
               lock.putOne(result, index);
            }

         }
         return result;
      } catch (RuntimeException wrapped) {
         throw ErrorWrapper.wrap(wrapped, "ach.t(" + ')');
      }
   }

   CacheEntry loadEntry(int index, int unused) {
      try {
         // The group key is multiplied by a fixed factor before use as the archive id, the same
         // form used by the constructor and the two read helpers; the returned data may be null.
         byte[] data = archive.getFileData(key.getGroup((byte) 38).groupKey * -787098075, index, -1574613035);
         CacheEntry entry = new CacheEntry(key, index);
         // Without data the entry keeps its constructed defaults instead of failing, so a caller
         // always receives an entry object.
         if (null != data) {
            entry.load(new PacketBuffer(data), (byte) 110);
         }

         return entry;
      } catch (RuntimeException wrapped) {
         throw ErrorWrapper.wrap(wrapped, "ach.l(" + ')');
      }
   }

   /**
    * clearAll, clearEntries, clearCache and purge differ only in the argument they pass to
    * purgeSome, and each holds the lock while doing so.
    */
   public void clearAll() {
      synchronized (lock) {
         lock.purgeSome(1444391538);
      }
   }

   public void clearEntries() {
      synchronized (lock) {
         lock.purgeSome(-1376324991);
      }
   }

   public void clearCache(byte flag) {
      try {
         synchronized (lock) {
            lock.purgeSome(356243494);
         }

      } catch (RuntimeException wrapped) {
         throw ErrorWrapper.wrap(wrapped, "ach.a(" + ')');
      }
   }

   /**
    * iterator and entryIterator both build a new CacheIterator over this cache on every call.
    */
   @Override
   public Iterator iterator() {
      try {
         return new CacheIterator(this);
      } catch (RuntimeException wrapped) {
         throw ErrorWrapper.wrap(wrapped, "ach.iterator(" + ')');
      }
   }

   @Override
   public int size(short unused) {
      try {
         return super.size((short) 3553);
      } catch (RuntimeException wrapped) {
         throw ErrorWrapper.wrap(wrapped, "ach.n(" + ')');
      }
   }

   public void removeEntry(int index) {
      try {
         synchronized (lock) {
            lock.clearAll(-1281141561);
         }

      } catch (RuntimeException wrapped) {
         throw ErrorWrapper.wrap(wrapped, "ach.m(" + ')');
      }
   }

   @Override
   public Codec getNode(int index) {
      CacheEntry result;
      synchronized (lock) {
         result = (CacheEntry) lock.takeValue(index);
         if (null == result) {
            result = loadEntry(index, -1452746989);
            lock.putOne(result, index);
         }

      }
      return result;
   }

   @Override
   public int capacity() {
      return super.size((short) 3553);
   }

   /**
    * readEntry and readEntryAlt repeat loadEntry's read and decode without consulting or filling
    * the cache, so each call builds a fresh CacheEntry.
    */
   CacheEntry readEntry(int index) {
      byte[] data = archive.getFileData(key.getGroup((byte) 81).groupKey * -787098075, index, -1219903223);
      CacheEntry entry = new CacheEntry(key, index);
      if (null != data) {
         entry.load(new PacketBuffer(data), (byte) 57);
      }

      return entry;
   }

   CacheEntry readEntryAlt(int index) {
      byte[] data = archive.getFileData(key.getGroup((byte) 79).groupKey * -787098075, index, -428401291);
      CacheEntry entry = new CacheEntry(key, index);
      if (null != data) {
         entry.load(new PacketBuffer(data), (byte) 28);
      }

      return entry;
   }

   /**
    * evict, removeOne, release and discard each pass the index to expireByTime under the lock,
    * differing only in the second argument.
    */
   public void evict(int index) {
      synchronized (lock) {
         lock.expireByTime(index, -246720651);
      }
   }

   /**
    * flushAll calls the cache's clearAll, unlike the purge-style methods, which call purgeSome.
    */
   public void flushAll() {
      synchronized (lock) {
         lock.clearAll(-922528059);
      }
   }

   public Iterator entryIterator() {
      return new CacheIterator(this);
   }

   public void removeOne(int index) {
      synchronized (lock) {
         lock.expireByTime(index, 834772901);
      }
   }

   public void release(int index) {
      synchronized (lock) {
         lock.expireByTime(index, -1874587273);
      }
   }

   public void discard(int index, byte flag) {
      try {
         synchronized (lock) {
            lock.expireByTime(index, 639718912);
         }

      } catch (RuntimeException wrapped) {
         throw ErrorWrapper.wrap(wrapped, "ach.h(" + ')');
      }
   }

   /**
    * The entry count handed to the superclass is the store's file count for varType's group, or 0
    * when no store is given.
    */
   public ArchiveCache(ConfigRef config, VarType varType, Language lang, FileStore store) {
      super(config, varType, lang,
            store != null
                  ? store.getFileCount(varType.getGroup((byte) 86).groupKey * -787098075, 2052365111)
                  : 0);

      // Both fields are assigned only after super returns, so code running inside the superclass
      // constructor would see them as null.
      lock = new NodeCache(64);

      archive = store;
   }

   public void purge() {
      synchronized (lock) {
         lock.purgeSome(990852958);
      }
   }

   /**
    * Picks one of three movement updates by comparing the actor's two scaled timers with
    * client.cycle; only the third, path-following case replaces the tick and index later passed to
    * the camera update with global values.
    */
   static final void handleMovement(AbstractActor actor, boolean forceUpdate, int unused) {
      try {
         int tick = AssetKindB.current.tick;
         int index = 0;
         if (actor.npcEffect * -1833893027 > client.cycle) {
            TrackPlayer.updatePosition(actor, 1135101786);
         } else if (actor.targetX * -1416183947 >= client.cycle) {
            LocType.handleFallback(actor, 996296567);
         } else {
            ClientUtil2.moveTowardsTarget(actor, forceUpdate, (byte) 71);
            tick = 173368941 * VarType.clickCount;
            index = -1505041153 * CircularWriter.sharedIndex;
         }

         Coordinates coords = actor.getPosition().position;
         // Positions use 512 units per tile. An actor within one tile of any world edge is reset:
         // its movement and hit-splat channels are cleared, both timers zeroed, the tick and index
         // restored, and it is moved back to its first path tile.
         if ((int) coords.x < 512 || (int) coords.z < 512
               || (int) coords.x >= (client.world.getWidth((short) 3510) - 1) * 512
               || (int) coords.z >= (client.world.getHeight(494100420) - 1) * 512) {
            actor.movementState.reset(-1, (byte) 12);

            for (int i = 0; i < actor.hitSplatSlots.length; ++i) {
               actor.hitSplatSlots[i].defaultValue = -567730405;
               actor.hitSplatSlots[i].channel.reset(-1, (byte) 12);
            }

            actor.equipment = null;
            actor.npcEffect = 0;
            actor.targetX = 0;
            tick = AssetKindB.current.tick;
            index = 0;
            // The actor is placed at tile (pathX[0], pathY[0]) times 512, plus
            // getPlaneValue times 256, keeping its y.
            actor.setPosition(
                  actor.pathX[0] * 512 + actor.getPlaneValue((byte) -108) * 256,
                  coords.y,
                  512 * actor.pathY[0] + actor.getPlaneValue((byte) -104) * 256);
            actor.resetPending((byte) -9);
         }

         // The actor held in Placement.defaultTarget gets a wider 12-tile margin, since 6144 is 12
         // times 512; in a world 104 tiles wide the far limit is (104 - 12) * 512 = 47104. The
         // test uses the coords read before the first check.
         if (Placement.defaultTarget == actor && ((int) coords.x < 6144 || (int) coords.z < 6144
               || (int) coords.x >= (client.world.getWidth((short) 1128) - 12) * 512
               || (int) coords.z >= (client.world.getHeight(2052997850) - 12) * 512)) {
            actor.movementState.reset(-1, (byte) 12);

            for (int i = 0; i < actor.hitSplatSlots.length; ++i) {
               actor.hitSplatSlots[i].defaultValue = -567730405;
               actor.hitSplatSlots[i].channel.reset(-1, (byte) 12);
            }

            actor.equipment = null;
            actor.npcEffect = 0;
            actor.targetX = 0;
            tick = AssetKindB.current.tick;
            index = 0;
            actor.setPosition(
                  512 * actor.pathX[0] + actor.getPlaneValue((byte) -78) * 256,
                  coords.y,
                  512 * actor.pathY[0] + actor.getPlaneValue((byte) -37) * 256);
            actor.resetPending((byte) -83);
         }

         // After any reset, shade, timer, camera, colour and effect updates run in this order, and
         // the camera step gets the tick and index chosen above.
         int shade = AssetKindB.computeShade(actor, 702604059);
         TimeSource.updateTimer(actor, -357593992);
         ObjectDefinition2.updateCameraMovement(actor, tick, index, shade, -1442623732);
         ColorMath.applyColorShift(actor, tick, (byte) 8);
         ProgressTracker.updateEffects(actor, (byte) 63);
         // The rotation is rebuilt on every call from the three turn queues' angles converted to
         // radians, and the matrix is released only after applyMatrix has used it.
         Matrix42 matrix = Matrix42.identity();
         matrix.setRotation(IntTrigTable.toRadians(actor.pathQueue.getAngle(-629793781)),
               IntTrigTable.toRadians(actor.turnQueueB.getAngle(-989924856)),
               IntTrigTable.toRadians(actor.turnQueueA.getAngle(483556659)));
         actor.applyMatrix(matrix);
         matrix.release();

      } catch (RuntimeException wrapped) {
         throw ErrorWrapper.wrap(wrapped, "ach.ho(" + ')');
      }
   }

   /**
    * Returns how many of ten archive files the store reports ready, from 0 to 10. Each file id
    * comes from a static field times its own factor, so a result of 10 means every one is ready.
    */
   public static int countFlags(FileStore store, byte unused) {
      try {
         int flags = 0;

         if (store.isSingleFileReady(1914657195 * WeakRefNode.cacheCount, (short) 1770)) {
            flags += 1;
         }

         if (store.isSingleFileReady(1660243107 * BufferUtils.archiveId, (short) -8283)) {
            flags += 1;
         }

         if (store.isSingleFileReady(SceneState2.lightLevel * 2023646403, (short) 3471)) {
            flags += 1;
         }

         if (store.isSingleFileReady(-1652945949 * ObjectListManager.lastIndex, (short) -4573)) {
            flags += 1;
         }

         if (store.isSingleFileReady(1238405315 * SceneState2.fogDepth, (short) -17148)) {
            flags += 1;
         }

         if (store.isSingleFileReady(-439389565 * RendererFactory.initState, (short) -8392)) {
            flags += 1;
         }

         if (store.isSingleFileReady(ChatState.archiveId * 391921427, (short) -11522)) {
            flags += 1;
         }

         if (store.isSingleFileReady(-867964139 * BaseDrawable.archiveId, (short) 4407)) {
            flags += 1;
         }

         if (store.isSingleFileReady(-697422457 * ScriptTable2.archiveId, (short) -18420)) {
            flags += 1;
         }

         if (store.isSingleFileReady(SceneState2.sceneCounter * 1859390257, (short) 4855)) {
            flags += 1;
         }

         return flags;
      } catch (RuntimeException wrapped) {
         throw ErrorWrapper.wrap(wrapped, "ach.g(" + ')');
      }
   }

   static final void runScript(ScriptContext2 context, int unused) {
      try {
         // context.active selects the secondary loader; either way the loader's entry and group
         // name the script that runs against this context.
         SlotLoader loader = context.active ? context.secondaryLoader : context.primaryLoader;
         ScriptExecutor.execute(loader.entry, loader.group, context, 85145115);
      } catch (RuntimeException wrapped) {
         throw ErrorWrapper.wrap(wrapped, "ach.ny(" + ')');
      }
   }

   // ClientEventListener.clearAllCaches' names for clearCache (the var-domain caches
   // are purged in the same sweep as the definition caches' clearAll).
   public void purgeAll(byte flag) {
      this.clearCache(flag);
   }

   /**
    * The int argument is ignored, and this always clears with flag 0.
    */
   public void purgeSome(int dummy) {
      this.clearCache((byte) 0);
   }

   // The var-update queue's name for getEntry (PacketType.handleInterfaceChanges, var messages 1 and 2: the
   // definition of the var whose slot the message carries).
   public Codec get(int index, int dummy) {
      return this.getEntry(index, dummy);
   }

   // CameraController3.runLoadOp's name for getEntry (a var definition by id; its slot keys the store).
   public Codec getNode(int index, int dummy) {
      return this.getEntry(index, dummy);
   }
}

/*
 * Manages one static pool of scene entities. A reset method creates the entity list, a 1024-slot
 * entry buffer and a ring buffer sized from Masks.MASKS_A. The prune methods update each entity
 * and move the ones whose update returns false into that ring, and the render methods draw the
 * visible ones. entities is created only by the reset methods, so one of them must run before any
 * prune, render or resetCache call. configVersion is stored scaled and read back as configVersion
 * * 2094320943 to pick the ring mask.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SceneManager {

	static int counterA;
    static SceneEntry[] entryBuffer;
    static int entryCount = 0;
    static int entryCursor = 0;
    static Widget2[] slotBuffer;
    static int slotStart;
    static int slotCount;
    static int pendingCount;
    static NodeTable cache8;
    static List entities;
    static int cacheCursor;
    static NodeTable cache16;
    static int lastSlotIndex;
    static Projectile[] eventBuffer;
    static int configVersion;
    static SpriteFactory3 sink;

    static {
        counterA = 0;
        cache16 = new NodeTable(16);
        cache8 = new NodeTable(8);
        cacheCursor = 0;
        lastSlotIndex = 0;
        eventBuffer = new Projectile[16];
        configVersion = 1686582174;
    }

    /**
     * Always throws: an Error is not a RuntimeException, so the catch never runs and no instance
     * can be created.
     */
    SceneManager() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wq.<init>()");
        }
    }

	/**
	 * Drops every entity and every queued slot and installs newSink. The ring gets mask + 1 slots
	 * for the current configVersion, and both of its indexes restart at 0. The reset methods below
	 * do the same.
	 */
	public static void resetPrimary(RecordFactory factory, SpriteFactory3 newSink) {
      entryCount = 0;
      entryCursor = 0;
      entities = new LinkedList();
      entryBuffer = new SceneEntry[1024];
      int mask = Masks.MASKS_A[configVersion * 2094320943];
      slotBuffer = new Widget2[1 + mask];
      slotStart = 0;
      slotCount = 0;
      sink = newSink;
   }

   public static void resetSecondary(RecordFactory factory, SpriteFactory3 newSink) {
      entryCount = 0;
      entryCursor = 0;
      entities = new LinkedList();
      entryBuffer = new SceneEntry[1024];
      int mask = Masks.MASKS_A[configVersion * 2094320943];
      slotBuffer = new Widget2[1 + mask];
      slotStart = 0;
      slotCount = 0;
      sink = newSink;
   }

   public static void resetTertiary(RecordFactory factory, SpriteFactory3 newSink) {
      entryCount = 0;
      entryCursor = 0;
      entities = new LinkedList();
      entryBuffer = new SceneEntry[1024];
      int mask = Masks.MASKS_A[configVersion * 2094320943];
      slotBuffer = new Widget2[1 + mask];
      slotStart = 0;
      slotCount = 0;
      sink = newSink;
   }

   public static void resetQuaternary(RecordFactory factory, SpriteFactory3 newSink) {
      entryCount = 0;
      entryCursor = 0;
      entities = new LinkedList();
      entryBuffer = new SceneEntry[1024];
      int mask = Masks.MASKS_A[configVersion * 2094320943];
      slotBuffer = new Widget2[mask + 1];
      slotStart = 0;
      slotCount = 0;
      sink = newSink;
   }

   public static void resetQuinary(RecordFactory factory, SpriteFactory3 newSink) {
      entryCount = 0;
      entryCursor = 0;
      entities = new LinkedList();
      entryBuffer = new SceneEntry[1024];
      int mask = Masks.MASKS_A[configVersion * 2094320943];
      slotBuffer = new Widget2[mask + 1];
      slotStart = 0;
      slotCount = 0;
      sink = newSink;
   }

   /**
    * Returns the same scaled-back value that indexes Masks.MASKS_A.
    */
   public static int getVersion() {
      return 2094320943 * configVersion;
   }

   public static void resetSenary(RecordFactory factory, SpriteFactory3 newSink) {
      entryCount = 0;
      entryCursor = 0;
      entities = new LinkedList();
      entryBuffer = new SceneEntry[1024];
      int mask = Masks.MASKS_A[configVersion * 2094320943];
      slotBuffer = new Widget2[1 + mask];
      slotStart = 0;
      slotCount = 0;
      sink = newSink;
   }

   /**
    * Calls update on each entity. One that returns false is removed through the iterator, which
    * avoids a ConcurrentModificationException, and is written into the ring at slotCount. The
    * index then advances as (index + 1) & mask, so with a mask of 7, slot 7 is followed by slot 0.
    */
   public static void pruneEntitiesA(Renderer renderer, long time) {
      // pendingCount is carried into lastSlotIndex through a multiplier and cleared before the
      // pass.
      lastSlotIndex = -1397093517 * pendingCount;
      pendingCount = 0;
      Clock.tick(1953786866);
      Iterator iterator = entities.iterator();

      while(iterator.hasNext()) {
         Widget2 entity = (Widget2)iterator.next();
         if (!entity.update(renderer, time)) {
            iterator.remove();
            slotBuffer[slotCount * 1552383849] = entity;
            slotCount = 140312793 * (1552383849 * slotCount + 1 & Masks.MASKS_A[configVersion * 2094320943]);
         }
      }

   }

   public static void pruneEntitiesB(Renderer renderer, long time) {
      lastSlotIndex = -1397093517 * pendingCount;
      pendingCount = 0;
      Clock.tick(2004494371);
      Iterator iterator = entities.iterator();

      while(iterator.hasNext()) {
         Widget2 entity = (Widget2)iterator.next();
         if (!entity.update(renderer, time)) {
            iterator.remove();
            slotBuffer[slotCount * 1552383849] = entity;
            slotCount = 140312793 * (1552383849 * slotCount + 1 & Masks.MASKS_A[configVersion * 2094320943]);
         }
      }

   }

   public static void pruneEntitiesC(Renderer renderer, long time) {
      lastSlotIndex = -1397093517 * pendingCount;
      pendingCount = 0;
      Clock.tick(2145307275);
      Iterator iterator = entities.iterator();

      while(iterator.hasNext()) {
         Widget2 entity = (Widget2)iterator.next();
         if (!entity.update(renderer, time)) {
            iterator.remove();
            slotBuffer[slotCount * 1552383849] = entity;
            slotCount = 140312793 * (1552383849 * slotCount + 1 & Masks.MASKS_A[configVersion * 2094320943]);
         }
      }

   }

   /**
    * Draws, in list order, only the entities whose visible flag is set; nothing is removed.
    */
   public static void renderLayerA(ObjectCache cache, Renderer renderer) {
      Iterator iterator = entities.iterator();

      while(iterator.hasNext()) {
         Widget2 entity = (Widget2)iterator.next();
         if (entity.visible) {
            entity.render(cache, renderer);
         }
      }

   }

   public static void renderLayerB(ObjectCache cache, Renderer renderer) {
      Iterator iterator = entities.iterator();

      while(iterator.hasNext()) {
         Widget2 entity = (Widget2)iterator.next();
         if (entity.visible) {
            entity.render(cache, renderer);
         }
      }

   }

   public static void renderLayerC(ObjectCache cache, Renderer renderer) {
      Iterator iterator = entities.iterator();

      while(iterator.hasNext()) {
         Widget2 entity = (Widget2)iterator.next();
         if (entity.visible) {
            entity.render(cache, renderer);
         }
      }

   }

   public static void renderLayerD(ObjectCache cache, Renderer renderer) {
      Iterator iterator = entities.iterator();

      while(iterator.hasNext()) {
         Widget2 entity = (Widget2)iterator.next();
         if (entity.visible) {
            entity.render(cache, renderer);
         }
      }

   }

   /**
    * Installs a new NodeTable(8) as cache8, rewinds cacheCursor and calls reset on every entity;
    * cache16 is left as it is.
    */
   public static void resetCache() {
      cache8 = new NodeTable(8);
      cacheCursor = 0;
      Iterator iterator = entities.iterator();

      while (iterator.hasNext()) {
         Widget2 entity = (Widget2) iterator.next();
         entity.reset();
      }

   }

   /**
    * Versions outside 0..2 fall back to 0, so 3 or -1 becomes 0. The ring is then reallocated for
    * the new mask, which discards any queued entities.
    */
   public static void setVersionA(int version) {
      if (version < 0 || version > 2) {
         version = 0;
      }

      configVersion = 843291087 * version;
      int mask = Masks.MASKS_A[configVersion * 2094320943];
      slotBuffer = new Widget2[mask + 1];
      slotStart = 0;
      slotCount = 0;
   }

   public static void setVersionB(int version) {
      if (version < 0 || version > 2) {
         version = 0;
      }

      configVersion = 843291087 * version;
      int mask = Masks.MASKS_A[configVersion * 2094320943];
      slotBuffer = new Widget2[mask + 1];
      slotStart = 0;
      slotCount = 0;
   }
}

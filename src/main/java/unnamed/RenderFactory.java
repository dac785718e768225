/*
 * Base for types that hold a FileStore and a NodeCache created with argument 2. Each instance
 * method runs a single NodeCache call (expireByTime, clearAll or purgeSome) while holding that
 * cache's monitor, so calls from different threads never overlap on it. Many of these methods are
 * interchangeable aliases that differ only in whether errors are wrapped. The static helpers run
 * script ops and hand out pooled RenderResult objects.
 */
package unnamed;

public abstract class RenderFactory {
  public static int sharedCounter;
  /** Pushed by ResourceCache2.pushConstant (decoded with 1182830015); nothing sets it. */
  static int currentSetting;
  /**
   * Final and set once in the constructor, which makes it a stable lock object for every
   * synchronized block here.
   */
  final NodeCache nodeCache;

  FileStore store;

  void expireEntry(final int time, final int unused) {
    try {
      // Holding the cache's monitor keeps expiry from running while another thread clears or
      // purges the same cache.
      synchronized (nodeCache) {
        nodeCache.expireByTime(time, -587111481);
      }
    } catch (final RuntimeException e) {
      throw ErrorWrapper.wrap(e, "ws.n(" + ')');
    }
  }

  void clearAllEntries(byte unused) {
    try {
      synchronized (nodeCache) {
        nodeCache.clearAll(-941994425);
      }
    } catch (final RuntimeException e) {
      throw ErrorWrapper.wrap(e, "ws.t(" + ')');
    }
  }

  void clearEntries() {
    synchronized (nodeCache) {
      nodeCache.clearAll(-976276741);
    }
  }

  void expireTimed(int time) {
    synchronized (nodeCache) {
      nodeCache.expireByTime(time, 666143190);
    }
  }

  void clearAllNow() {
    synchronized (nodeCache) {
      nodeCache.clearAll(-1278804400);
    }
  }

  void clearAllQuiet() {
    synchronized (nodeCache) {
      nodeCache.clearAll(-1189150947);
    }
  }

  RenderFactory(FileStore store) {
    try {
      this.nodeCache = new NodeCache(2);
      this.store = store;
    } catch (final RuntimeException e) {
      throw ErrorWrapper.wrap(e, "ws.<init>(" + ')');
    }
  }

  void purgeEntries() {
    synchronized (nodeCache) {
      nodeCache.purgeSome(-1001849438);
    }
  }

  void expireAfter(int time) {
    synchronized (nodeCache) {
      nodeCache.expireByTime(time, -595770246);
    }
  }

  void expireSince(int time) {
    synchronized (nodeCache) {
      nodeCache.expireByTime(time, -1447553270);
    }
  }

  void purgeEntriesChecked(byte unused) {
    try {
      synchronized (nodeCache) {
        nodeCache.purgeSome(-853328618);
      }
    } catch (final RuntimeException e) {
      throw ErrorWrapper.wrap(e, "ws.p(" + ')');
    }
  }

  void purgeEntriesAll() {
    synchronized (nodeCache) {
      nodeCache.purgeSome(-1334645428);
    }
  }

  /**
   * Pops three ints. The lowest and middle slots become setActiveScene's second and third
   * arguments, and the top slot is first resolved through ItemLoader.lookup.
   */
  static final void setActiveSceneOp(ScriptContext2 context, int unused) {
    try {
      context.intSp -= -577899301;
      final int first = context.intStack[context.intSp * 717927929];
      final int second = context.intStack[717927929 * context.intSp + 1];
      Mode4.setActiveScene(
              ItemLoader.lookup(context.intStack[ 2 + 717927929 *  context.intSp], (byte) -65), first, second, 1160917245
      );
    } catch (final RuntimeException e) {
      throw ErrorWrapper.wrap(e, "ws.ti(" + ')');
    }
  }

  /**
   * Pushes 1 only when all of these hold: the default layout classifies as 7, the index taken from
   * its timestamp lies between 0 and the scaled localCount inclusive, and client.players holds a
   * non-null entry at that index. In that case the player also becomes the context's renderer.
   * Every other case pushes 0 and leaves renderer unchanged.
   */
  static final void pushPlayerExists(ScriptContext2 context, short unused) {
    try {
      final TimedRecord layout = TaggedEntry.getDefaultLayout((byte) 98);
      if (Clock.classifyPlatform(layout, 651076312) == 7) {
        final int index = (int)layout.getTimestampAt(65280);
        if (index >= 0 && index <= 1087758653 * PlayerSync.localCount) {
          final Player player = client.players[index];
          if (player != null) {
            context.renderer = player;
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 1;
            return;
          }
        }
      }

      context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 0;
    } catch (final RuntimeException e) {
      throw ErrorWrapper.wrap(e, "ws.xh(" + ')');
    }
  }

  /**
   * Reuses a pooled RenderResult when the pool has one and allocates a new one otherwise. Only
   * flag is set here, so any other fields on a reused object keep whatever they held before.
   */
  public static RenderResult obtainResult(boolean flag, int unused) {
    try {
      // One monitor covers both the emptiness check and the pop, so two threads cannot both take
      // the last pooled entry or pop from an empty pool.
      synchronized (RenderResult.pool) {
        RenderResult result;
        if (RenderResult.pool.isEmpty()) {
          result = new RenderResult();
        } else {
          result = (RenderResult)RenderResult.pool.pop();
        }

        result.flag = flag;
        return result;
      }
    } catch (final RuntimeException e) {
      throw ErrorWrapper.wrap(e, "ws.t(" + ')');
    }
  }

  /**
   * obtainResult as the entities' draw methods call it.
   */
  public static RenderResult create(boolean flag, int unused) {
    return obtainResult(flag, unused);
  }


  /** obtainResult as SceneActor's draw calls it (Constants2.create/createResult are the same, per the scene notes). */
  public static RenderResult createResult(boolean flag, int unused) {
    return obtainResult(flag, unused);
  }
}

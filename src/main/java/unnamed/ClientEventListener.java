/*
 * Turns the listener's rect, size and position callbacks into ClickEvent objects appended to the
 * shared ClientSync.requestQueue, and also holds static script-opcode helpers that work on a
 * ScriptContext2's int and object stacks. Each of the three queueing callbacks splits its packed
 * int into a high and a low half, then adds under the queue's own monitor. The script helpers read
 * their operands from intStack at positions derived from intSp and push results by advancing the
 * pointer first. clearAllCaches empties or trims a long list of shared caches in one fixed
 * sequence.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

final class ClientEventListener implements StateListener {

  /**
   * Cleared by clearAllCaches along with the other caches, so it must be assigned before that
   * method runs or the call fails and is rethrown wrapped.
   */
  public static ResourceCache2 resourceCache;

  @Override
  public void setFlag(boolean value, short unused) {
    try {
    } catch (final RuntimeException e) {
      // Any runtime failure is rethrown through ErrorWrapper.wrap tagged with a short method
      // label, the pattern most methods here repeat.
      throw ErrorWrapper.wrap(e, "wu.t(" + ')');
    }
  }

  @Override
  public void setVisible(boolean value) { }

  @Override
  public void setRect(int packed, int first, int second, int unused) {
    try {
      // The arithmetic shift keeps the sign, so a packed value of 0x00030005 gives high 3 and low
      // 5, while a negative packed value gives a negative high and low still stays within 0 to
      // 65535.
      int high = packed >> 16;
      int low = packed & 0xFFFF;
      // Every add takes the queue's monitor, the same lock that setSize and setPosition use, so
      // concurrent listener calls never interleave inside add.
      synchronized (ClientSync.requestQueue) {
        ClientSync.requestQueue.add(ClickEvent.obtain(high, low, first, second));
      }
    } catch (final RuntimeException e) {
      throw ErrorWrapper.wrap(e, "wu.n(" + ')');
    }
  }

  @Override
  public void setSize(int packed, int first, int second) {
    // The same split and enqueue as setRect, but without the catch, so a failure here propagates
    // unwrapped.
    int high = packed >> 16;
    int low = packed & 0xFFFF;
    synchronized (ClientSync.requestQueue) {
      ClientSync.requestQueue.add(ClickEvent.obtain(high, low, first, second));
    }
  }

  @Override
  public void setPosition(int packed, int first, int second) {
    int high = packed >> 16;
    int low = packed & 0xFFFF;
    synchronized (ClientSync.requestQueue) {
      ClientSync.requestQueue.add(ClickEvent.obtain(high, low, first, second));
    }
  }

  @Override
  public void setEnabled(boolean value) { }

  /**
   * Pops two ints and, only when the lower slot is greater than or equal to the upper one, adds
   * the scaled extraInts entry found at the current stateSeed index to stateSeed. When the
   * comparison fails, only the stack pointer changes.
   */
  static final void jumpOnCompare(ScriptContext2 context, int unused) {
    try {
      context.intSp -= -1816921966;
      // Equal values also take the branch, because the test is >= and not >.
      if (context.intStack[717927929 * context.intSp] >= context.intStack[1 + 717927929 * context.intSp]) {
        context.stateSeed += 1888568287 * context.extraInts[-630179809 * context.stateSeed];
      }
    } catch (final RuntimeException e) {
      throw ErrorWrapper.wrap(e, "wu.ac(" + ')');
    }
  }

  static final void pushZero(ScriptContext2 context, int unused) {
    try {
      // The pointer is advanced before the write, and the value lands one below the new decoded
      // top, which is the freshly pushed slot.
      context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 0;
    } catch (final RuntimeException e) {
      throw ErrorWrapper.wrap(e, "wu.ary(" + ')');
    }
  }

  /**
   * Returns true only when the java.net.URL constructor accepts the string. Null is rejected up
   * front and a MalformedURLException becomes false, and no connection is opened, so the check is
   * syntactic only.
   */
  static boolean isValidUrl(String url, byte unused) {
    try {
      if (url == null) {
        return false;
      }

      try {
        new URL(url);
        return true;
      } catch (MalformedURLException ignored) {
        return false;
      }

    } catch (final RuntimeException e) {
      throw ErrorWrapper.wrap(e, "wu.p(" + ')');
    }
  }

  static final void sendPlayerFlagOp(ScriptContext2 context, short unused) {
    try {

      context.intSp -= -1816921966;

      // Only a value of exactly 1 counts as true, so 2 or -1 give false. The lower popped slot
      // becomes sendPlayerFlagPacket's first argument.
      boolean enabled = 1 == context.intStack[1 + 717927929 * context.intSp];
      ModeKind.sendPlayerFlagPacket(context.intStack[717927929 * context.intSp], enabled, 1686499642);

    } catch (final RuntimeException e) {
      throw ErrorWrapper.wrap(e, "wu.aac(" + ')');
    }
  }

  public static ItemStats getDefaultStats(byte unused) {
    try {
      return ClientFlags.stats;
    } catch (final RuntimeException e) {
      throw ErrorWrapper.wrap(e, "wu.ed(" + ')');
    }
  }

  /**
   * Pops a loc id and a param id, then fetches the param's ObjectType from
   * ColorSource.renderCache. If that type reports isDefaultType, the loc's string value is pushed
   * onto objStack with the param's name as the second argument; otherwise the loc's int value is
   * pushed onto intStack with the scaled intValue as the second argument.
   */
  static final void resolveObjectParam(ScriptContext2 context, byte unused) {
    try {
      context.intSp -= -1816921966;
      int locId = context.intStack[context.intSp * 717927929];
      int paramId = context.intStack[717927929 * context.intSp + 1];
      ObjectType param = (ObjectType) ColorSource.renderCache.lookup(paramId, -1576801940);

      if (param.isDefaultType((short) 255)) {
        context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = ((LocType) StateSync.cacheRef.lookup(locId, -2112493610)).getStringParam(paramId, param.name, 1864127739);
      } else {
        context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ((LocType) StateSync.cacheRef.lookup(locId, 275278254)).getIntParam(paramId, 1875093329 * param.intValue, -1632157373);
      }
    } catch (final RuntimeException e) {
      throw ErrorWrapper.wrap(e, "wu.aei(" + ')');
    }
  }

  /**
   * Fetches the ObjectType that getCached returns for 2 and the definition's scaled slot, then
   * calls refresh on it.
   */
  public static void refreshSlot(BaseDefinition definition, int unused) {
    try {
      ObjectType.getCached(
              2, -1285823079 * definition.slot
      ).refresh(-1544645763);
    } catch (final RuntimeException e) {
      throw ErrorWrapper.wrap(e, "wu.g(" + ')');
    }
  }

  /**
   * Most entries call clearCaches, and some call purgeSome or purgeAll, with resets such as
   * FlatTileRenderer.flushCaches, OpcodeType.resetGlobals, BaseEntry.releaseAll and
   * TimerHelper.tick placed in between. Because the whole sequence shares one try, a throw partway
   * through skips every later step.
   */
  static final void clearAllCaches(int unused) {
    try {
      EntityDefinition.sharedCache.clearCaches(-1610751184);
      ActionRegistry.worldSelectWidget.clearCaches(679485481);
      SeededMixer.sharedHolder.clearCaches(-785489534);
      // The slot returned by findSlot is the one cleared, not client.cacheSlots itself.
      client.cacheSlots.findSlot((short) 17429).clearCaches(1027167071);
      StateSync.cacheRef.clearCaches(1078244381);
      ClientConstants.modelCache.clearCaches(-1228856761);
      Orientation2.cachedModel.clearCaches(-1569350010);
      CacheKey.sharedTable.clearCaches(1189676651);
      ScriptRunner.sharedCache2.clearCaches(432583455);
      FontRegistry.nodeTable.purgeSome(574051930);
      TextureRegistry.archiveCache.purgeAll((byte) 53);
      RenderStage.sceneCache.purgeAll((byte) 86);
      ActionDispatcher.sharedHandler.purgeAll((byte) -13);
      DateFormats.cacheHolder.purgeAll((byte) 103);
      OpcodeType.statusWidget.clearCaches(-747658469);
      OverlayRenderer.spriteCache.clearCaches(-84029279);
      ColorSource.fontCache.clearCaches(-2121150197);
      ColorSource.renderCache.clearCaches(-146789038);
      ChatRegistry.poolFactory.clearCaches(-1284775654);
      TileRegion.sharedCanvas.clearCaches(-1145961420);
      MiscUtils.searchWidget.clearCaches(-962110153);
      PoolConfig2.playerSlotWidget.clearCaches(-1222778088);
      SocketAdapter.instance.clearCaches(-311369238);
      ConfigIndex.cache.clearCaches(-1100890631);
      FlatTileRenderer.flushCaches(464094732);
      OpcodeType.resetGlobals((byte) 0);
      resourceCache.clearCaches(-595278654);
      BaseEntry.releaseAll((byte) 51);
      TimerHelper.tick(2127861361);
      // The last four calls only trim, through purgeSome, instead of clearing.
      client.primaryCache.purgeSome(1723145685);
      client.secondaryCache.purgeSome(1562368676);
      GameConstants.cacheSecondary.purgeSome(-956738173);
      client.auxiliaryCache.purgeSome(-1739950977);
    } catch (final RuntimeException e) {
      throw ErrorWrapper.wrap(e, "wu.gx(" + ')');
    }
  }

    // VoiceBank.dispatchTypedOp's name for refreshSlot (a player var the script set is queued as changed; same shape).
    public static void notifyChange(BaseDefinition definition, int unused) { refreshSlot(definition, unused); }

    // The console's memory commands (RegionLoader) clear every cache under this name before collecting (clearAllCaches).
    static final void clearCaches(int unused) { clearAllCaches(unused); }

    // Category2.handleClick's name for the world map's current area (ClientFlags.stats).
    static ItemStats getActive(byte unused) { return ClientFlags.stats; }
    // CameraController3.runHighlightTile's name for getActive (same project/findTile call as Category2).
    static ItemStats getActiveMap(byte unused) { return getActive(unused); }

    // ModeType2.resetClientState's queue: cleared, attached to the new canvas and flushed after the view reset.
    static CanvasEventQueue eventQueue = new CanvasEventQueue();
}

package unnamed;

/**
 * GameLoop.processGameTick calls WorldTicker.tick once a client cycle (after the world's controller step, in game
 * state 9, whatever the timeline state). It steps the client cycle (inference: the per-cycle step
 * nothing else holds; nothing else steps it). That cycle is the plain (unencoded) client.cycle:
 * a forced move's start and end are written as client.cycle plus an offset (CacheIterator, mask 0x1) and compared with
 * it by ArchiveCache.handleMovement and TrackPlayer.updatePosition; the
 * encoded cycle steps elsewhere belong to other fields (GameLoop's: client.motionTick, pair -178309515; the NPC
 * update's: client.sequenceSeed, pair -2092654371). At 0 every actor takes the forced-move branch and never walks.
 * The actors themselves are stepped by the game tick's world-view branch (timeline state 4: TextUtil.refreshEntities,
 * UrlLauncher.update), just after this.
 */
public class WorldTicker {
	static void tick(byte dummy) {
		++client.cycle;
	}
}

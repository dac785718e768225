package unnamed;

/**
 * GameLoop.processGameTick calls WorldTicker.tick once a client cycle (after the world's controller step, in game
 * state 9). part entities: the per-cycle actor step is what it runs (inference: the first commit's player and NPC
 * movement loops, TextUtil.refreshEntities and UrlLauncher.refreshAll, have no other running caller: the timeline
 * state 4 that also calls them is never set). The cycle ArchiveCache.handleMovement compares a forced move's start and
 * end against (client.dn) is stepped here first, one a cycle; nothing else steps it, and at 0 every actor would take
 * the forced-move branch and never walk.
 */
public class WorldTicker {
	static void tick(byte dummy) {
		try {
			++client.dn;
			TextUtil.refreshEntities(1260021185);
			UrlLauncher.update((byte) 70);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "WorldTicker.tick(" + ')');
		}
	}
}

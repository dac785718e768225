package unnamed;

/**
 * GameLoop.processGameTick calls WorldTicker.tick once a client cycle (after the world's controller step, in game
 * state 9, whatever the timeline state). part entities: it steps the client cycle that ArchiveCache.handleMovement
 * compares a forced move's start and end cycles against (client.dn, read as a plain count): nothing else steps it, and
 * at 0 every actor takes the forced-move branch and never walks (inference: the per-cycle step nothing else holds).
 * The actors themselves are stepped by the game tick's world-view branch (timeline state 4: TextUtil.refreshEntities,
 * UrlLauncher.update), just after this.
 */
public class WorldTicker {
	static void tick(byte dummy) {
		++client.dn;
	}
}

package unnamed;

/**
 * GameLoop.processGameTick's per-tick step for each placed timeline track's actor: ArchiveCache.handleMovement, the
 * movement step the player and NPC loops run for each actor (TextUtil.refreshEntities, UrlLauncher.refreshAll).
 */
public class TimelineActions {
	static void trigger(AbstractActor actor, boolean force, int dummy) {
		if (actor != null) {
			ArchiveCache.handleMovement(actor, force, dummy);
		}
	}
}

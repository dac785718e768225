package unnamed;

/**
 * GameLoop.processGameTick calls ChatUpdater.update once a tick. The step is RecentCache.updateClientState
 * (o.gw, static void (int), which nothing called): once a tick it counts down the overhead chat text (AbstractActor.decayHint)
 * of the local players, the listed NPCs and, in a cutscene, its actors, the text that the public chat packet and the
 * chat update blocks set (Player.say, setOverheadText) for a duration in ticks (inference: the one orphan of this shape
 * whose job is the actors' chat text).
 */
public class ChatUpdater {
	static void update(int dummy) {
		RecentCache.updateClientState(dummy);
	}
}

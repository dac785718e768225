package unnamed;

/**
 * The cutscene action SpriteRenderer runs with a count: one sequence (ids), its start delay (delays) and a play count
 * (counts) laid on a cutscene actor. It is played as PackedFlags.applyRouteUpdate plays an actor's sequences (the route
 * form SpriteRenderer uses when the count is 0), with the first delay as its start tick. The play count has no place in
 * the sequence player (ActionHandler3 loops as its definition says), so it is not kept.
 */
public class TaskDispatcher {

	static void updateSlots(AbstractActor actor, int[] ids, int[] delays, int[] counts, int dummy) {
		try {
			PackedFlags.applyRouteUpdate(actor, ids, delays[0], false, dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "TaskDispatcher.updateSlots(" + ')');
		}
	}
}

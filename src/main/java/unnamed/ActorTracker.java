package unnamed;

import java.util.LinkedHashMap;

/**
 * The players whose stat record (health, energy, max health, stamina, mana and the record flag)
 * came in their last update: Player hands a player here when one of those values changed
 * (SpriteContext.refresh) and untracks it when the record is absent. Keyed by the player itself,
 * in arrival order.
 */
public class ActorTracker {

	static final LinkedHashMap tracked = new LinkedHashMap();

	static void track(Player player, int dummy) {
		try {
			synchronized (tracked) {
				tracked.put(player, player);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ActorTracker.track(" + ')');
		}
	}

	static void untrack(Player player, int dummy) {
		try {
			synchronized (tracked) {
				tracked.remove(player);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ActorTracker.untrack(" + ')');
		}
	}
}

package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The sound layer's clear step (SceneLayer.flushPending, clearDelta - which the stop-all sound packet
 * reaches through SceneLayer.stopAll - flushPendingB and flushPendingC): every sound the layer
 * (ScriptOps4.cache) is running stops at once (fade 0, as ActorController.stopAll does). The entries
 * then leave the active list through the layer's own update.
 */
class ClearWrap {

	static void clear(int dummy) {
		try {
			SceneLayer layer = ScriptOps4.cache;
			if (layer == null) {
				return;
			}
			for (Iterator iterator = new ArrayList(layer.getActiveEntities()).iterator(); iterator.hasNext();) {
				((ActorController) iterator.next()).stopTasks(0, dummy);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ClearWrap.clear(" + ')');
		}
	}
}

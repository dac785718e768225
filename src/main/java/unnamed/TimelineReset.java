package unnamed;

/**
 * Login.timeline: what a timeline restart (state 3 in GameLoop.processGameTick) resets before it runs from its
 * first event again: every event undoes what it started (Widget.resetState: the sound and effect events stop
 * their effect) and every track drops its actor, so its next draw builds a fresh one (ModelSlot.reset).
 */
public class TimelineReset {
	void reset(int dummy) {
		try {
			if (AssetUtils.widgets != null) {
				for (int index = 0; index < AssetUtils.widgets.length; index++) {
					AssetUtils.widgets[index].resetState();
				}
			}
			if (WorldLoader.groupDefs != null) {
				for (int index = 0; index < WorldLoader.groupDefs.length; index++) {
					WorldLoader.groupDefs[index].reset(dummy);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "TimelineReset.reset(" + ')');
		}
	}
}

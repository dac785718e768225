package unnamed;

/**
 * The step a timeline (re)start ends with in GameLoop.processGameTick: WorldLoader.overrideZoom, which saves the
 * zoom and applies the timeline's own (called from nowhere else; WorldLoader.unload/reset put the saved zoom back).
 */
public class TimelineHooks {
	static void onStart(int dummy) { WorldLoader.overrideZoom(); }
}

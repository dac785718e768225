package unnamed;

/**
 * Holder of the input handler GameLoop.processGameTick offers each tick's input (PendingInput) to while a timeline
 * runs; when the handler consumes it, the timeline ends (EffectSpawner.setActive(false)). The program has no such
 * handler: this plain stand-in consumes nothing, so a timeline runs to its end.
 */
public class Engine {
	static final Engine instance = new Engine();

	// SegmentData.pushPlayerFlag hands the page script (CommandType.TYPE_10) whether settings.displayMode is 1:
	// a plain int (no encode pair) that nothing sets or reads elsewhere, so it stays 0 until
	// something sets it (inference: nothing shows which mode it mirrors).
	static final Settings settings = new Settings();

	static class Settings {
		int displayMode;
	}
	final InputRouter inputHandler = new InputRouter();

	static class InputRouter {
		boolean handle(PendingInput input, Object context, int flags, Object keys, byte dummy) {
			return false;
		}
	}
}

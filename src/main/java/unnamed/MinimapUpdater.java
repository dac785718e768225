package unnamed;

/**
 * Plain stand-in: GameLoop.processGameTick calls MinimapUpdater.update once a tick; nothing shows what
 * this step does (no twin, no orphan of its shape and job), so the tick runs without it.
 */
public class MinimapUpdater {
	static void update(int dummy) {
	}
}

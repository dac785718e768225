package unnamed;

/**
 * Plain stand-in: GameLoop.processGameTick calls SoundQueue.process once a tick; nothing shows what
 * this step does (no twin, no orphan of its shape and job), so the tick runs without it.
 */
public class SoundQueue {
	static void process(int dummy) {
	}
}

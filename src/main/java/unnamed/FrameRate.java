package unnamed;

/**
 * The logic rate GameLoop.processGameTick steps the free camera by (1.25 tick lengths a step): the shell's
 * 20 ms tick (GameShell.TICK_NANOS), 50 a second.
 */
public class FrameRate {
	static int get(int dummy) {
		return (int) (1000000000L / GameShell.TICK_NANOS);
	}
}

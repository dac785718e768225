package unnamed;

/**
 * The clock Clock2.createClock prefers: the System.nanoTime frame clock, which FrameTimer already is
 * (its interval schedule and frame-delta ring run on System.nanoTime). The fallback stays FrameTimer.
 */
public class NanoClock extends FrameTimer {
}

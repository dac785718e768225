package unnamed;

// The timer NodeCache.getTiming reads (PaddedSlider scrolls a loading bar by scrollSpeed * time / 10): the
// milliseconds since the timer started (Clock.nowMillis). Inferred from the one use; the unit is not shown.
public class Actions {
	static final Actions instance = new Actions();

	final long start = Clock.nowMillis(0);

	int getValue(int dummy) {
		return (int) (Clock.nowMillis(dummy) - this.start);
	}
}

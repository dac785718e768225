package unnamed;

/**
 * Two unsigned byte values read as a pair, first then second.
 */
public class SizePair implements Value {
	final int first;
	final int second;

	SizePair(int first, int second) {
		try {
			this.first = first;
			this.second = second;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "SizePair.<init>(" + ')');
		}
	}

	// The (button, action) mouse binding (see Value).
	@Override
	public boolean check(AbstractStatusCodes mouse, Object keyEvents, int keyEventCount, OpcodeHandler keyboard, byte dummy) {
		try {
			return Value.isMouse(mouse, this.first, this.second);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "SizePair.check(" + ')');
		}
	}
}

package unnamed;

/**
 * The NONE form of a decoded widget value (NodeIterator2.decodeRecord; ComponentGroup.readLayout): two
 * unsigned bytes, then an unsigned-byte count of unsigned-byte values; the SizePair and IntArrayHolder
 * forms beside it hold the pair and the array alone.
 */
public class Layout implements Value {
	final int first;
	final int second;
	final int[] values;

	Layout(int first, int second, int[] values) {
		this.first = first;
		this.second = second;
		this.values = values;
	}

	// The (button, action) mouse binding with every listed key held (see Value).
	@Override
	public boolean check(AbstractStatusCodes mouse, Object keyEvents, int keyEventCount, OpcodeHandler keyboard, byte dummy) {
		try {
			return Value.isMouse(mouse, this.first, this.second) && Value.areHeld(this.values, keyboard);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Layout.check(" + ')');
		}
	}
}

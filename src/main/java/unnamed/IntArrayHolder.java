package unnamed;

/**
 * The int-array form of a decoded widget value (IntTag.readIntArray; WidgetDecoder's RIGHT mode).
 */
public class IntArrayHolder implements Value {
	final int[] values;

	IntArrayHolder(int[] values) {
		this.values = values;
	}

	// The key binding: every listed key held (see Value); an empty list binds nothing.
	@Override
	public boolean check(AbstractStatusCodes mouse, Object keyEvents, int keyEventCount, OpcodeHandler keyboard, byte dummy) {
		try {
			return this.values.length > 0 && Value.areHeld(this.values, keyboard);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "IntArrayHolder.check(" + ')');
		}
	}
}

package unnamed;

// Wraps a single long value in a linked list node
public class LongValueHolder extends LinkedNode {

	public long value;

	/**
	 * The value is stored multiplied by a fixed constant, so the field does not hold the argument
	 * as passed.
	 */
	public LongValueHolder(long value) {
		try {
			this.value = value * -684332442695901675L;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aju.<init>(" + ')');
		}
	}

	static short sequence;
}

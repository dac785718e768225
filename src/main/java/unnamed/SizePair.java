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
}

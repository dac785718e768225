/*
 * A linked node holding a letter, a width, a size, an offset and a timestamp, exposed through
 * ValueSource. Several interface names return the same field: size through getSize, getCount,
 * getLength, getCapacity and getCode; offset through getOffset, getOffsetAt and getIndex; width
 * through getWidth and getWidthAt; the timestamp through getTimestamp, getTimeValue, getTimeKey
 * and getTime. Each int and long reader multiplies its stored field by a fixed factor, and the
 * letter is returned as stored.
 */
package unnamed;

public final class TimedCharEntry extends LinkedNode implements ValueSource {

	char letter;

	int width;

	int size;

	int offset;

	long timestamp;

	static final int NO_VALUE = -1;

	public static int menuSideEdgeSpriteId = 0;

	@Override
	public int getOffset() {
		return offset * 2008428061;
	}

	/**
	 * The trailing int argument is not read; only the wrapped variants catch and tag a
	 * RuntimeException.
	 */
	@Override
	public int getSize(int dummy) {
		try {
			return size * -662708081;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajr.t(" + ')');
		}
	}

	@Override
	public char getLetter(byte dummy) {
		try {
			return letter;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajr.n(" + ')');
		}
	}

	@Override
	public int getCount() {
		return size * -662708081;
	}

	@Override
	public long getTimestamp(int dummy) {
		try {
			return 1887707660561268675L * timestamp;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajr.j(" + ')');
		}
	}

	@Override
	public int getOffsetAt(int dummy) {
		try {
			return offset * 2008428061;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajr.g(" + ')');
		}
	}

	@Override
	public int getLength() {
		return size * -662708081;
	}

	TimedCharEntry() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajr.<init>(" + ')');
		}
	}

	@Override
	public int getCapacity() {
		return size * -662708081;
	}

	@Override
	public int getWidth() {
		return width * 1578841895;
	}

	@Override
	public long getTimeValue() {
		return 1887707660561268675L * timestamp;
	}

	@Override
	public long getTimeKey() {
		return 1887707660561268675L * timestamp;
	}

	@Override
	public int getWidthAt(int dummy) {
		try {
			return width * 1578841895;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajr.p(" + ')');
		}
	}

	@Override
	public int getIndex() {
		return offset * 2008428061;
	}

	@Override
	public char getLetterValue() {
		return letter;
	}

	// ClientSync's names (ValueSource.getTime/getCode): the timestamp, and the code as the first int (size).
	@Override
	public long getTime(int dummy) {
		return getTimestamp(dummy);
	}

	/**
	 * The code is the size reading, so getCode and getSize always agree.
	 */
	@Override
	public int getCode(int dummy) {
		return getSize(dummy);
	}
}

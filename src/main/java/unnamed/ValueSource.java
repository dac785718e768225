package unnamed;

/**
 * A typed character with its timestamp, as TimedCharEntry carries it (trace ajr): the five
 * members with a dummy carry ajr's trace names (getSize, getLetter, getTimestamp, getOffsetAt,
 * getWidthAt); the others are the plain-named readers TimedCharEntry gives for the same fields.
 */
public interface ValueSource {

	int getSize(int dummy);

	char getLetter(byte dummy);

	long getTimestamp(int dummy);

	int getOffsetAt(int dummy);

	int getWidthAt(int dummy);

	int getOffset();

	int getCount();

	int getLength();

	int getCapacity();

	int getWidth();

	long getTimeValue();

	long getTimeKey();

	int getIndex();

	char getLetterValue();

	// ClientSync's input-event packet reads each entry's time (the timestamp, getTimestamp) and its one-byte
	// code. Which int is the code is a choice: the record's first int, ajr.t (getSize).
	long getTime(int dummy);

	int getCode(int dummy);

	// op 820 (SlotCache.pushObjectValue) pushes ValueSource.instance.getValue(dummy) onto the object stack.
	Op820 instance = new Op820();

	// op 820: a step the program does not carry; like hv's default case, it throws.
	final class Op820 {
		Object getValue(int dummy) {
			throw new RuntimeException();
		}
	}
}

package unnamed;

// part start: members added by start
/**
 * A typed character with its timestamp, as TimedCharEntry carries it (trace ajr): the five
 * members with a dummy are the original's (getSize, getLetter, getTimestamp, getOffsetAt,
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
}

package unnamed;

import java.util.Arrays;

/**
 * Array copying and filling for the node and cache code.
 */
public class ArrayUtil2 {

	/** Copies length elements; source and destination may be the same array and overlap. */
	public static void copy(Object source, int sourceIndex, Object target, int targetIndex, int length) {
		try {
			System.arraycopy(source, sourceIndex, target, targetIndex, length);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ArrayUtil2.copy(" + ')');
		}
	}

	/** Sets the elements from start (inclusive) to end (exclusive) to value. */
	public static void fill(int[] array, int start, int end, int value) {
		try {
			Arrays.fill(array, start, end, value);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ArrayUtil2.fill(" + ')');
		}
	}
}

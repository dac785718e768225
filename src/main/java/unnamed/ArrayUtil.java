package unnamed;

// The member TileKind.getDisplayModes calls.
public class ArrayUtil {

	/** Sorts keys ascending and moves values with them (IntObjectSorter.sortParallel over the whole arrays). */
	static void sortPairs(int[] keys, Object[] values, int dummy) {
		try {
			IntObjectSorter.sortParallel(keys, values, 0, keys.length - 1, dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ArrayUtil.sortPairs(" + ')');
		}
	}
}

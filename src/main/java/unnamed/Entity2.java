package unnamed;

// The key sort EntryFactory.sortArrays calls over the whole of its arrays.
/**
 * Sorts keys[lo..hi] (both ends inclusive) into ascending order and moves the entries of the two
 * companion arrays with their keys, so index i of all three still belongs together. lo > hi (an empty
 * range) leaves everything as it is.
 */
public class Entity2 {

	static void sortByKey(int[] keys, float[] values, float[] secondValues, int lo, int hi, int dummy) {
		try {
			if (lo >= hi) {
				return;
			}
			int pivot = keys[(lo + hi) >>> 1];
			int i = lo;
			int j = hi;
			while (i <= j) {
				while (keys[i] < pivot) {
					++i;
				}
				while (keys[j] > pivot) {
					--j;
				}
				if (i <= j) {
					int key = keys[i];
					keys[i] = keys[j];
					keys[j] = key;
					float value = values[i];
					values[i] = values[j];
					values[j] = value;
					value = secondValues[i];
					secondValues[i] = secondValues[j];
					secondValues[j] = value;
					++i;
					--j;
				}
			}
			sortByKey(keys, values, secondValues, lo, j, dummy);
			sortByKey(keys, values, secondValues, i, hi, dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Entity2.sortByKey(" + ')');
		}
	}
}

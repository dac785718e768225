/*
 * Holds two parallel int arrays, primary and secondary, which the constructor stores as given
 * without copying; capacity is not read. The static helpers build label arrays and a fixed list of
 * filter types.
 */
package unnamed;

public class IntPairTable extends BaseTable {

	int[] secondary;
	int[] primary;

	static boolean[][] visited;

	IntPairTable(int capacity, int unused, int[] primary, int[] secondary) {
		try {
			this.primary = primary;
			this.secondary = secondary;
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "ada.<init>(" + ')');
		}
	}

	static void resetHandle(byte b) {
		try {
			ConfigHolder.handle.reset(-1575021965);
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "ada.p(" + ')');
		}
	}

	/**
	 * Always returns five entries, "0 " through "4 ", each followed by prefixes[i] when that
	 * element is non-null. A non-null prefixes array shorter than five throws.
	 */
	static final String[] prefixEntries(String[] prefixes, int unused) {
		try {
			String[] entries = new String[5];
			for (int i = 0; i < 5; i++) {
				entries[i] = i + " ";
				if (null != prefixes && prefixes[i] != null) {
					entries[i] = entries[i] + prefixes[i];
				}
			}
			return entries;
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "ada.ly(" + ')');
		}
	}

	static FilterType[] knownFilterTypes(byte unused) {
		try {
			return new FilterType[]
					{
							FilterType.PRIMARY, FilterType.SECONDARY, FilterType.FALLBACK
					};
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "ada.t(" + ')');
		}
	}
}

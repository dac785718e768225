package unnamed;

// part ui
/**
 * The NONE form of a decoded widget value (NodeIterator2.decodeRecord; ComponentGroup.readLayout): two
 * unsigned bytes, then an unsigned-byte count of unsigned-byte values; the SizePair and IntArrayHolder
 * forms beside it hold the pair and the array alone.
 */
public class Layout implements Value {
	final int first;
	final int second;
	final int[] values;

	Layout(int first, int second, int[] values) {
		this.first = first;
		this.second = second;
		this.values = values;
	}
}

package unnamed;

/**
 * The int-array form of a decoded widget value (IntTag.readIntArray; WidgetDecoder's RIGHT mode).
 */
public class IntArrayHolder implements Value {
	final int[] values;

	IntArrayHolder(int[] values) {
		this.values = values;
	}
}

package unnamed;

/**
 * Base of a vertex declaration: the streams it was built from, one PackedValue per stream.
 */
public abstract class PackedValueHolder {
	final PackedValue[] values;

	PackedValueHolder(PackedValue[] values) {
		this.values = values;
	}

	public abstract void release();

	public abstract void dispose();
}

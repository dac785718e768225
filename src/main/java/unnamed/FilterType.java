package unnamed;

/**
 * A three-valued kind whose values IntPairTable.knownFilterTypes lists (PRIMARY, SECONDARY,
 * FALLBACK); nothing else reads them, so no more than their identity is written.
 */
public class FilterType {
	static final FilterType PRIMARY = new FilterType(0);
	static final FilterType SECONDARY = new FilterType(1);
	static final FilterType FALLBACK = new FilterType(2);

	final int id;

	FilterType(int id) {
		this.id = id;
	}
}

package unnamed;

/**
 * Indexed access to list entries; size takes an extra argument.
 */
public interface ItemList extends Iterable {

	int size(short dummy);

	Codec getEntry(int index, int id);

	Codec getEntryAt(int index);

	Codec getNode(int index);

	int capacity();
}

package unnamed;

/**
 * Indexed access to list entries; size takes an extra argument.
 */
public interface ItemList extends Iterable {

	int size(short dummy);

	ListEntry getEntry(int index, int id);

	ListEntry getEntryAt(int index);

	ListEntry getNode(int index);

	int capacity();
}

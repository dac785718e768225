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

	/** getEntry under the names the definitions call it by (ObjectDefinition2's owner lookup). */
	default Codec lookup(int index, int id) {
		return this.getEntry(index, id);
	}

	/** size under ObjectConfig's name. */
	default int count(short dummy) {
		return this.size(dummy);
	}
}

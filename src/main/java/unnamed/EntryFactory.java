/*
 * A ResourceCache whose element, placeholder, storage and fallback class is ObjectDefinition2 in
 * every case. Both builders return a new ObjectDefinition2 bound to this factory under the
 * requested id. A static helper sorts a key array together with two float arrays.
 */
package unnamed;

public class EntryFactory extends ResourceCache {

	@Override
	public Class getElementClass(short dummy) {
		try {
			return ObjectDefinition2.class;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afi.e(" + ')');
		}
	}

	@Override
	public Codec createElement(int id, ItemList itemList, int dummy) {
		try {
			return new ObjectDefinition2(id, this);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afi.k(" + ')');
		}
	}

	@Override
	public Codec createPlaceholder(int id, ItemList itemList) {
		return new ObjectDefinition2(id, this);
	}

	@Override
	public Class getPlaceholderClass() {
		return ObjectDefinition2.class;
	}

	EntryFactory(ItemList itemList, FileStore primaryArchive, FileStore secondaryArchive) {
		super(itemList, primaryArchive, secondaryArchive);
	}

	@Override
	public Class getStorageClass() {
		return ObjectDefinition2.class;
	}

	@Override
	public Class getFallbackClass() {
		return ObjectDefinition2.class;
	}

	/**
	 * Sorts over the whole range 0 to keys.length - 1, passing both float arrays along. An empty
	 * keys array gives the end index -1, and a null keys throws inside the try before the sort is
	 * reached.
	 */
	public static void sortArrays(int[] keys, float[] values, float[] secondValues, byte dummy) {
		try {
			Entity2.sortByKey(keys, values, secondValues, 0, keys.length - 1, 1538525320);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afi.l(" + ')');
		}
	}

	public static int count;
}

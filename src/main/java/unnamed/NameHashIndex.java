package unnamed;

/**
 * Finds an id by the hash of its name. Built once from the name hashes of the ids present; a hash
 * that no id carries gives -1.
 */
public class NameHashIndex {
	int[] keys;
	int[] values;
	int mask;

	/**
	 * hashes is indexed by id; ids lists the ids present, or is null when every index is one.
	 */
	NameHashIndex(int[] hashes, int[] ids) {
		try {
			int count = null == ids ? hashes.length : ids.length;
			int capacity = 1;
			while (capacity <= count + (count >> 1)) {
				capacity <<= 1;
			}
			this.mask = capacity - 1;
			this.keys = new int[capacity];
			this.values = new int[capacity];
			for (int i = 0; i < capacity; i++) {
				this.values[i] = -1;
			}
			for (int i = 0; i < count; i++) {
				int id = null == ids ? i : ids[i];
				int slot = hashes[id] & this.mask;
				// A name seen twice keeps its first id.
				while (this.values[slot] != -1 && this.keys[slot] != hashes[id]) {
					slot = slot + 1 & this.mask;
				}
				if (this.values[slot] == -1) {
					this.keys[slot] = hashes[id];
					this.values[slot] = id;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "NameHashIndex.<init>(" + ')');
		}
	}

	public int lookup(int hash, int unused) {
		try {
			for (int slot = hash & this.mask; this.values[slot] != -1; slot = slot + 1 & this.mask) {
				if (this.keys[slot] == hash) {
					return this.values[slot];
				}
			}
			return -1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "NameHashIndex.lookup(" + ')');
		}
	}
}

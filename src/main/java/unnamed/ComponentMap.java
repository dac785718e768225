package unnamed;

// The two uniform maps of a ComponentTree (a shader program's primary and secondary entries).
/**
 * A fixed number of entries, each put once under its index and its name; looked up by either. A name or
 * index that was never put gives null. The key source the tree hands in (ComponentTree.defaultFactory) is
 * kept; names are compared as strings.
 */
public class ComponentMap {
	final Object[] values;
	final java.util.HashMap byName;
	final Object keySource;

	ComponentMap(int size, Object keySource) {
		try {
			this.values = new Object[size];
			this.byName = new java.util.HashMap(size * 2 + 1);
			this.keySource = keySource;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ComponentMap.<init>(" + ')');
		}
	}

	void put(int index, String name, Object value, int dummy) {
		try {
			this.values[index] = value;
			this.byName.put(name, value);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ComponentMap.put(" + ')');
		}
	}

	Object getByName(String name, int dummy) {
		try {
			return this.byName.get(name);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ComponentMap.getByName(" + ')');
		}
	}

	Object getByIndex(int index, byte dummy) {
		try {
			return index >= 0 && index < this.values.length ? this.values[index] : null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ComponentMap.getByIndex(" + ')');
		}
	}
}

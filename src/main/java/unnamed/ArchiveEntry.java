package unnamed;

/**
 * The loading slot of one native library the client needs (AssetLoader registers "jaclib", "jaggl",
 * "jagdx", "sw3d" and "hw3d"). The launcher's library loader is ServiceLocator.service (FileStore2):
 * hasEntry tells whether a library is loaded and writeEntry loads it. An optional library, or any
 * library while no loader is installed, never holds the load back.
 */
public class ArchiveEntry implements IndexedNodeSource {
	final String name;
	boolean optional;

	ArchiveEntry(String name) {
		try {
			this.name = name;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ArchiveEntry.<init>(" + ')');
		}
	}

	void markOptional(int dummy) {
		this.optional = true;
	}

	boolean isLoaded(int dummy) {
		try {
			return ServiceLocator.service != null && ServiceLocator.service.hasEntry(this.name, 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ArchiveEntry.isLoaded(" + ')');
		}
	}

	@Override
	public int getPercent(int dummy) {
		try {
			if (this.optional || ServiceLocator.service == null || this.isLoaded(0)) {
				return 100;
			}
			try {
				ServiceLocator.service.writeEntry(this.name, (byte) 0);
			} catch (CacheIoException e) {
				return 0;
			}
			return this.isLoaded(0) ? 100 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ArchiveEntry.getPercent(" + ')');
		}
	}

	@Override
	public int getCount() {
		return this.getPercent(0);
	}

	@Override
	public ValueHelper getHead() {
		return ValueHelper.INT_TYPE;
	}

	@Override
	public ValueHelper getTail() {
		return ValueHelper.INT_TYPE;
	}

	@Override
	public ValueHelper getNode(int index) {
		return ValueHelper.INT_TYPE;
	}

	// BaseDefinition's opcode 5 looks its byte up in an id table under this name and discards the
	// result (the byte is only consumed). Which table it is is not known; with the result unused, no table is
	// named here (the lookup finds nothing).
	static IdEntity[] entryKey(int dummy) {
		return new IdEntity[0];
	}
}

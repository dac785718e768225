package unnamed;

/**
 * Hears what happens to a Storage: it was loaded (under any of the five names, with its index, its
 * slot and whether it goes to the secondary cache), or it changed and whatever was kept for it must
 * be dropped (under any of the four names).
 */
public interface LoadListener {
	void onEntityAdded(Storage storage, int index, int slot, boolean secondary);

	void onEntityLoaded(Storage storage, int index, int slot, boolean secondary, int unused);

	void onEntityReady(Storage storage, int index, int slot, boolean secondary);

	void onEntityCreated(Storage storage, int index, int slot, boolean secondary);

	void onEntityInserted(Storage storage, int index, int slot, boolean secondary);

	void onEntityRemoved(Storage storage, byte unused);

	void onEntityDiscarded(Storage storage);

	void onEntityReleased(Storage storage);

	void onEntityDropped(Storage storage);
}

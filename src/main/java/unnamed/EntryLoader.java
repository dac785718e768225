package unnamed;

/**
 * The name ResourceCache2 loads a font's metrics (GameState) by; ArchiveCache2.loadArchive holds
 * the work.
 */
public class EntryLoader {

	public static GameState load(FileStore store, int id, ModelLoader3 loader, byte dummy) {
		return ArchiveCache2.loadArchive(store, id, loader, dummy);
	}

	/**
	 * The interface group loader under AbstractActor's name (id, no key, no group yet,
	 * strong reference), DisplayMode.loadGroup: null until the group's files are there.
	 */
	public static ScriptContext load(int groupId, int[] xteaKey, ScriptContext group, boolean strongReference, int dummy) {
		return DisplayMode.loadGroup(groupId, xteaKey, group, strongReference, dummy);
	}
}

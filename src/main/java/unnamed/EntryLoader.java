package unnamed;

/**
 * The name ResourceCache2 loads a font's metrics (GameState) by; ArchiveCache2.loadArchive holds
 * the work.
 */
public class EntryLoader {

	public static GameState load(FileStore store, int id, ModelLoader3 loader, byte dummy) {
		return ArchiveCache2.loadArchive(store, id, loader, dummy);
	}
}

package unnamed;

// part render: written by part cache
/**
 * Holds the archive that SpriteCache2 and ItemRecord2 decode their definitions from; the loading
 * stage opens it (ColorEnum.STORE) and AssetLoader shows its progress.
 */
public class ArchiveStore {
	static FileStore archive;

	/**
	 * Drops the definitions decoded from the archive.
	 */
	static void clearCache(byte unused) {
		SpriteCache2.clearCache();
	}

	/**
	 * A script's local print goes to the console.
	 */
	static void printMessage(String message, byte unused) {
		ConnectionPool.printToConsole(message, unused);
	}
}

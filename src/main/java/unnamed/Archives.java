package unnamed;

/** Holds the texture archive LoadingController opens in OPEN_ARCHIVES. */
public class Archives {
	public static FileStore definitionArchive;

	// ClientHelper's settings op's name for ConfigCache.refreshWindow (same (byte) 1 before client.world.rebuild; see
	// InputHandler.reset).
	static void refresh(byte dummy) { ConfigCache.refreshWindow(dummy); }
}

package unnamed;

/**
 * payload: the gzip-compressed data ServiceLocator.probeAccess decompresses and applies to choose between the
 * primary and the fallback index archive. The program carries no such data and nothing sets it, so it stays
 * null and the probe reports false (the primary index is used).
 */
public class AssetCatalog {
	static byte[] payload;
	// The loading screen the loader thread shows (NetTask sets it when it makes one): FrameUpdater.resetTimer
	// shuts it down at the loading CLEANUP stage (LoadingScreen.shutdown releases its cached font and reference; nothing
	// else calls PendingTask.shutdown).
	static PendingTask manager;
}

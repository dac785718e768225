package unnamed;

/** Holds the client settings LoadingController creates in CREATE_DEFINITIONS (memory level read in CLEANUP). */
public class SyncTracker {
	public static SyncCodec defaultCodec;
}

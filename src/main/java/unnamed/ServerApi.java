package unnamed;

/** Holds the loading-screen list, read from the loading-screen archive in FETCH_INDEXES and dropped in CLEANUP. */
public class ServerApi {
	public static ModelDataLoader sharedCodec;
}

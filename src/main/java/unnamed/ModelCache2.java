package unnamed;

// part scene: members added by start
/** Holds the sprite archive LoadingController opens in INIT. */
public class ModelCache2 {
	public static FileStore cacheRef;
}

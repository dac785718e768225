package unnamed;

/** Holds the sound-definition archive LoadingController opens in OPEN_ARCHIVES. */
public class ScriptCache {
	public static FileStore scriptArchive;
}

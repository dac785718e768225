package unnamed;

// part scene: members added by start
/** Holds the sound-definition archive LoadingController opens in OPEN_ARCHIVES. */
public class ScriptCache {
	public static FileStore scriptArchive;
}

package unnamed;

// part scene: members added by start
/** Holds the texture archive LoadingController opens in OPEN_ARCHIVES. */
public class Archives {
	public static FileStore definitionArchive;
}

package unnamed;

// part entities: members added by start
/** Holds the light archive LoadingController opens in OPEN_ARCHIVES. */
public class Notifier2 {
	public static FileStore notifierArchive;
}

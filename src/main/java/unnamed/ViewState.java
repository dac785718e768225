package unnamed;

// part scene: members added by start
/** Holds the hitmark sprite archive LoadingController opens in OPEN_ARCHIVES. */
public class ViewState {
	public static FileStore viewArchive;
}

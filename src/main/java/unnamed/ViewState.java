package unnamed;

/** Holds the hitmark sprite archive LoadingController opens in OPEN_ARCHIVES. */
public class ViewState {
	public static FileStore viewArchive;
}

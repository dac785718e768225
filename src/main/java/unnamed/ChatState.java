package unnamed;

// part scene: members added by start
/** Holds the audio stream archive LoadingController opens in OPEN_ARCHIVES. */
public class ChatState {
	public static FileStore chatArchive;
}

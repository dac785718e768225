package unnamed;

// part scene: members added by start
/** Holds the audio stream archive LoadingController opens in OPEN_ARCHIVES. */
public class ChatState {
	public static FileStore chatArchive;
	/** Sprite archive id, set from the field definition offsetY (pair 1593252197/391921427). */
	static int archiveId;
}

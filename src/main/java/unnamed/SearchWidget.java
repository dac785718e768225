package unnamed;

// part scene: the constructor the loading stage calls (GameView, LoadingController: MiscUtils.searchWidget)
/**
 * A definition store the loading stage builds over the config archive (CREATE_DEFINITIONS). No line of
 * the first commit reads anything from it (ClientEventListener only clears it), so, like BankSlotWidget,
 * it keeps what it is made with; its element type is shown by no file.
 */
public class SearchWidget {
	final ConfigRef mode;
	final Language language;
	final FileStore store;

	SearchWidget(ConfigRef mode, Language language, FileStore store) {
		this.mode = mode;
		this.language = language;
		this.store = store;
	}

	// part start: ClientEventListener.clearAllCaches clears every definition store in turn; this one keeps no entries
	// (only what it is made with), so there is nothing to drop.
	void clearCaches(int dummy) {
	}
}

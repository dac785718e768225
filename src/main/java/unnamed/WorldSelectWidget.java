package unnamed;

// The member Placement2 calls. GameView/LoadingController also build a definition store
// under this name (new WorldSelectWidget(config, language, store)); its element type is not known.
public class WorldSelectWidget {

	// What the loading stage (CREATE_DEFINITIONS) builds it with, as the other stores of that
	// stage whose element type is not known (BankSlotWidget, ItemSlotWidget) keep theirs; ItemDefinitions.setup is
	// handed the instance.
	final ConfigRef mode;
	final Language language;
	final FileStore store;

	WorldSelectWidget(ConfigRef mode, Language language, FileStore store) {
		this.mode = mode;
		this.language = language;
		this.store = store;
	}

	/**
	 * A component press released without a drag (Placement2.updateDrag): the menu action parked
	 * while the press was held runs now, at the press position (MenuActions.dispatchPending).
	 */
	static void clearPendingAction(int x, int y, byte dummy) {
		try {
			MenuActions.dispatchPending(x, y);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "WorldSelectWidget.clearPendingAction(" + ')');
		}
	}

	// ClientEventListener.clearAllCaches clears every definition store in turn; this one keeps no entries
	// (only what it is made with), so there is nothing to drop.
	void clearCaches(int dummy) {
	}
}

package unnamed;

// part scene: the member Placement2 calls. GameView/LoadingController also build a definition store
// under this name (new WorldSelectWidget(config, language, store)); its element type is shown by no file.
public class WorldSelectWidget {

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
}

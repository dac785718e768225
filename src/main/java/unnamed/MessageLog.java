package unnamed;

// part core: members added by scene. Other files call other statics under this name (entries, cachedLog,
// addEntry, drawMapScene); those are not here.
public class MessageLog {

	/** The pointer left the open submenu (AbstractScene.handleInput): MenuActions.clearWidgetFirst closes it. */
	static void closeSubmenu(int dummy) {
		MenuActions.clearWidgetFirst();
	}
}

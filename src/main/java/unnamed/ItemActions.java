package unnamed;

// part scene: members added by ui
/** The names the menu code uses for MenuActions.openSubmenu. */
public class ItemActions {

	/** Opens the submenu of a menu group at the top edge of its row. */
	static void openSubmenu(MessageQueue group, int top, int dummy) {
		MenuActions.openSubmenu(group, top);
	}

	static void applyEntry(MessageQueue group, int top, int dummy) {
		openSubmenu(group, top, dummy);
	}
}

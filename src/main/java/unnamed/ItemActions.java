package unnamed;

/** The names the menu code uses for MenuActions.openSubmenu. */
public class ItemActions {

	/** Opens the submenu of a menu group at the top edge of its row. */
	static void openSubmenu(MessageQueue group, int top, int dummy) {
		MenuActions.openSubmenu(group, top);
	}

	static void applyEntry(MessageQueue group, int top, int dummy) {
		openSubmenu(group, top, dummy);
	}

	// The flat textured quads SceneState2 builds, keyed by texture and
	// shade; lock is the same cache (MiscUtils.resetDisplayState flushes it under its own lock).
	static final NodeCache modelCache = new NodeCache(64);
	static final NodeCache lock = modelCache;
	/** The flags the quads are built with, read as renderFlags * 2125261409. */
	static int renderFlags;
	/** Set from the login response. */
	static boolean actionsEnabled;

	// UiHelpers.executeBlock's step on the active component; A component op step the program does not carry. Like hv's
	// default case for an opcode the program does not carry, it does not run.
	static void runScript(SceneObjectDef component, ScriptContext group, ScriptContext2 state, short dummy) {
		throw new RuntimeException();
	}
}

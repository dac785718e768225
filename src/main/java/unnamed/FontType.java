package unnamed;

/**
 * Holds the fonts the interface draws with once they are loaded (SceneState2 and Dimension2 load
 * them from the resource archive).
 */
public class FontType {
	static RichText defaultFont;
	static RichText richText;
	static RichText mapFont;
	static RichText font;
	static RichText active;
	static RichText activeFont;
	static RichText fallbackFont;
	static RichText largeFont;

	FontType() throws Throwable {
		throw new Error();
	}

	// members added by net: the guard the streaming-panel callers (ClientSync, TwitchEventHandler.openTwitchPanel) put
	// before ScriptBuffer.addPendingEntry, which throws when no streaming handle (PingManager.instance) is open.
	static boolean isAvailable(int dummy) {
		return PingManager.instance != null;
	}

	static boolean isActive(int dummy) {
		return isAvailable(dummy);
	}
}

package unnamed;

/**
 * Holds the fonts the interface draws with once they are loaded (SceneState2 and Dimension2 load
 * them from the resource archive).
 */
public class FontType {
	static RichText defaultFont;
	// The loaders' name for defaultFont (the font of SceneState2.sceneZ, drawn over ArchiveCache2.archiveLoader's
	// metrics: PixelBuffer.pickSettings / SlotTable's twin); its sites now name defaultFont, so nothing sets this one.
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

	// The guard the streaming-panel callers (ClientSync, TwitchEventHandler.openTwitchPanel) put
	// before ScriptBuffer.addPendingEntry, which throws when no streaming handle (PingManager.instance) is open.
	static boolean isAvailable(int dummy) {
		return PingManager.instance != null;
	}

	static boolean isActive(int dummy) {
		return isAvailable(dummy);
	}

	// UiHelpers.executeHook's step on the active component; A component op step the program does not carry. Like hv's
	// default case for an opcode the program does not carry, it does not run.
	static void run(SceneObjectDef component, ScriptContext group, ScriptContext2 state, byte dummy) {
		throw new RuntimeException();
	}
}

package unnamed;

/**
 * The loading stage's reports about safe mode (GameView, LoadingController), each sent as its id
 * (ObjectActionTask): KEY_PRESSED when the user pressed S during loading to ask for it, FLAG_SET
 * when safe mode came from the start-up flag without that key, SETTING_CLEARED when the saved
 * setting was 0 outside safe mode. The wire ids are a choice of this program: they are numbered in that order.
 */
public class ClientEvent implements ObjectAction {

	static final ClientEvent KEY_PRESSED = new ClientEvent(0);
	static final ClientEvent FLAG_SET = new ClientEvent(1);
	static final ClientEvent SETTING_CLEARED = new ClientEvent(2);

	final int id;

	ClientEvent(int id) {
		this.id = id;
	}

	@Override
	public int getId() {
		return this.id;
	}

	// The renderer's creation, called under this name by the loading stage's INIT step (GameView,
	// LoadingController: begin(0, null, true, byte), the software renderer before the title fonts are decoded with it) and
	// as LoginHandler.showMessage by ModeType2.resetClientState (the toolkit switch: releaseRenderer, resetClientView,
	// then this, then loadCacheSprites/loadModels on DefinitionList.tileSet). The one renderer is held under every name
	// its readers use (DefinitionList.tileSet, client.renderContext); the mode actually running goes to activeToolkit,
	// which RenderStage.measureFillRate compares with the mode it asked for (a mode that cannot start falls back to 0).
	// The arguments are those other renderers are created with (CanvasHolder, Login.drawAnimations).
	static void begin(int mode, String message, boolean allowed, byte dummy) {
		try {
			Renderer renderer;
			try {
				renderer = Renderer.create(mode, CanvasHolder.canvas, DisplayMode.displayHandler, NewsFeed.shared, ScriptHandlers.inputState, SlotLoader.sharedStore, ClientHelper.sharedLog, Mode3.pool, 0);
			} catch (Throwable t) {
				if (0 == mode) {
					throw t;
				}
				mode = 0;
				renderer = Renderer.create(0, CanvasHolder.canvas, DisplayMode.displayHandler, NewsFeed.shared, ScriptHandlers.inputState, SlotLoader.sharedStore, ClientHelper.sharedLog, Mode3.pool, 0);
			}
			DefinitionList.tileSet = renderer;
			client.renderContext = renderer;
			ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.activeToolkit, mode, -1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ClientEvent.begin(" + ')');
		}
	}
}

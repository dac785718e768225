package unnamed;

// part scene: members added by entities
/**
 * The loading stage's reports about safe mode (GameView, LoadingController), each sent as its id
 * (ObjectActionTask): KEY_PRESSED when the user pressed S during loading to ask for it, FLAG_SET
 * when safe mode came from the start-up flag without that key, SETTING_CLEARED when the saved
 * setting was 0 outside safe mode. No file shows the wire ids; they are numbered in that order.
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

	// member added by scene: the loading stage's INIT step once the update server answers (GameView,
	// LoadingController: begin(0, null, true, byte)). The only (int, String, boolean, byte) statics in the program are
	// MessageRouter.setPlayerInfo and LoginHandler.showMessage (one job: login stage, message, whether login is
	// allowed); inferred from that shape alone: stage 0, no message, login allowed.
	static void begin(int stage, String message, boolean allowed, byte dummy) {
		MessageRouter.setPlayerInfo(stage, message, allowed, dummy);
	}
}

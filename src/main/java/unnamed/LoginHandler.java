package unnamed;

/**
 * Adds no members of its own beyond Texture2.
 */
public interface LoginHandler extends Texture2 {

	// ModeType2.resetClientState's name for the renderer's creation (ClientEvent.begin, the same
	// (mode, message, allowed, byte) the loading stage's INIT step creates the first renderer with).
	static void showMessage(int mode, String message, boolean allowed, byte guard) {
		ClientEvent.begin(mode, message, allowed, guard);
	}

	// ModeType2.resetClientState's login reset in state 1: other (boolean, byte) login reset,
	// LoginState.reset (WebcamCommands.logout). Inference from the name and shape.
	static void reset(boolean flag, byte dummy) {
		LoginState.reset(flag, dummy);
	}
}

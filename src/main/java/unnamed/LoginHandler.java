package unnamed;

/**
 * Adds no members of its own beyond Texture2.
 */
public interface LoginHandler extends Texture2 {

	// part start: ModeType2.resetClientState's name for the login screen message (MessageRouter.setPlayerInfo: the
	// same (stage, message, allowed, byte) it passes through).
	static void showMessage(int stage, String message, boolean allowed, byte guard) {
		MessageRouter.setPlayerInfo(stage, message, allowed, guard);
	}

	// part start: ModeType2.resetClientState's login reset in state 1: the first commit's other (boolean, byte) login reset,
	// LoginState.reset (WebcamCommands.logout). Inference from the name and shape.
	static void reset(boolean flag, byte dummy) {
		LoginState.reset(flag, dummy);
	}
}

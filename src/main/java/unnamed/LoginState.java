package unnamed;

// part net: the live logout's (WebcamCommands.logout) login reset. Inference (no file holds it under this name): the
// login fields return to their start values (Login.resetLoginFields: no stage, no token, session 0), so the next login
// falls back to hashing the username; the flag shows no use in any file.
public class LoginState {

	static void reset(boolean flag, byte dummy) {
		try {
			Login.resetLoginFields();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "LoginState.reset(" + ')');
		}
	}
}

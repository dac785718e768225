package unnamed;

// The live logout's (WebcamCommands.logout) login reset. Inference (nothing else does it under this name): the
// login fields return to their start values (Login.resetLoginFields: no stage, no token, session 0), so the next login
// falls back to hashing the username; the flag is not used.
public class LoginState {

	static void reset(boolean flag, byte dummy) {
		try {
			Login.resetLoginFields();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "LoginState.reset(" + ')');
		}
	}
}

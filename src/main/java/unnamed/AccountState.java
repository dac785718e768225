package unnamed;

/**
 * The account value of the login reply, and the login server exchange's failure path as
 * SessionManager.processLogin calls it: a timeout, a missing stream or an I/O failure all go to
 * the same retry step.
 */
public class AccountState {

	/**
	 * A signed 24-bit value of the login reply (ClientLoop), kept encoded. Its readers (Orientation,
	 * SegmentData) decode it with the inverse constant.
	 */
	static int responseValue;

	/**
	 * Closes the socket and retries on the next endpoint, or after two retries marks the login as
	 * failed (SessionManager.retryConnectAlt).
	 */
	static void onLoginButton(byte dummy) {
		try {
			SessionManager.retryConnectAlt();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "AccountState.onLoginButton(" + ')');
		}
	}
}

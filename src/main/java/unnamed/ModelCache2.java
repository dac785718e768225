package unnamed;

/** Holds the sprite archive LoadingController opens in INIT. */
public class ModelCache2 {
	public static FileStore cacheRef;

	// PacketType.dispatchStringCall's callee (hv op 736): three strings and a flag popped as the credential ops
	// pop them (MiscUtils.executeDialogOp -> WidgetFlagTask.setCredentials, SceneModelObject.executeCommand), plus a
	// constant true. Login's credential setters come in two kinds that differ in one step: close the game connection and
	// go to state 10 (setCredentialsA), or keep it and go to state 2 (setCredentialsD); the extra flag picks the kind
	// (inference from the twins).
	static void sendRequest(String username, String password, String loginMessage, boolean canLogin, boolean reconnect, int dummy) {
		try {
			if (reconnect) {
				Login.setCredentialsA(username, password, loginMessage, canLogin);
			} else {
				Login.setCredentialsD(username, password, loginMessage, canLogin);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ModelCache2.sendRequest(" + ')');
		}
	}
}

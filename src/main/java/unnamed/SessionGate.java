package unnamed;

/**
 * Whether the login screen may take a new login stage or new credentials (Login.setLoginTarget*,
 * Login.setCredentials*, WidgetFlagTask.setCredentials, MessageRouter.setPlayerInfo): only in
 * client state 8, while neither the game login (Login.loginStatus other than 4) nor the login
 * server exchange (SessionManager, UrlLauncher.applet set) is under way. This is the check that
 * Login.canReconnect makes.
 */
public class SessionGate {

	static boolean isAllowed(int dummy) {
		try {
			return Login.canReconnect();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "SessionGate.isAllowed(" + ')');
		}
	}

	static boolean isOpen(int dummy) {
		return isAllowed(dummy);
	}
}

package unnamed;

public class Disconnector {

	/**
	 * The server ends the session (an empty packet, after which the handler stops reading): the client logs
	 * out as the packet loop itself does when the stream can no longer be trusted (an unknown packet:
	 * WebcamCommands.logout(false, ...), streams closed, state 8). Inferred from that sibling path.
	 */
	static void terminate(int dummy) {
		try {
			WebcamCommands.logout(false, dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Disconnector.terminate(" + ')');
		}
	}
}

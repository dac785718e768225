package unnamed;

// Called only by ScriptOpcodeHandler (CLOSE_DIALOGS).
public class Dialogs {

	/**
	 * The server's order to close the open dialogs: the local half of ScriptOps3.closeAllInterfaces (which
	 * first sends the client's own close request, not needed when the server asks): each open type-0
	 * sub-interface is closed, restarting the walk when a close unlinked the current node, and the active
	 * palette is cleared.
	 */
	static void closeAll(byte dummy) {
		try {
			for (FlagDefinition node = (FlagDefinition) client.subInterfaces.firstNode(-1942855841); node != null; node = (FlagDefinition) client.subInterfaces.nextNode(-1111102132)) {
				if (!node.isReady(-219181626)) {
					node = (FlagDefinition) client.subInterfaces.firstNode(-1942855841);
					if (node == null) {
						break;
					}
				}
				if (0 == node.height * 17672073) {
					InterfaceLoader.closeInterface(node, true, false, 693188413);
				}
			}
			if (client.activePalette != null) {
				ColorPalette.clear(client.activePalette, 1435904523);
				client.activePalette = null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Dialogs.closeAll(" + ')');
		}
	}
}

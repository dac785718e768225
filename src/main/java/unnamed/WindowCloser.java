package unnamed;

// The member SceneUpdateTask calls to leave fullscreen (WebcamCommands calls closeAll, not here).
public class WindowCloser {

	/**
	 * Closes the fullscreen frame DisplayMode.createFrame made: the screen leaves fullscreen when the
	 * frame holds it, and the frame is hidden and disposed. The device argument (Widget.sharedTable)
	 * carries no state here.
	 */
	static void close(DataTable device, java.awt.Frame frame, int dummy) {
		try {
			if (frame == null) {
				return;
			}
			try {
				java.awt.GraphicsDevice screen = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
				if (screen.getFullScreenWindow() == frame) {
					screen.setFullScreenWindow(null);
				}
			} catch (java.awt.HeadlessException e) {
				// No screen: nothing is in fullscreen.
			}
			frame.setVisible(false);
			frame.dispose();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "WindowCloser.close(" + ')');
		}
	}

	// The live logout's (WebcamCommands.logout) first step after the Twitch reset. Inference (nothing holds it
	// under another name): closes every open interface, as the uncalled logout copies (Login.resetForLogout,
	// AbstractStore.resetWorldState) do: the root group is unloaded, each open sub-interface closed (restarting the walk
	// when a close unlinked the current node), the root set to -1 and the table replaced.
	static void closeAll(int dummy) {
		try {
			if (-1 != 2088127151 * client.rootInterface) {
				InterfaceLoader.unload(2088127151 * client.rootInterface, -757283107);
			}
			for (FlagDefinition node = (FlagDefinition) client.subInterfaces.firstNode(-1942855841); null != node; node = (FlagDefinition) client.subInterfaces.nextNode(-1096018638)) {
				if (!node.isLinked(-219181626)) {
					node = (FlagDefinition) client.subInterfaces.firstNode(-1942855841);
					if (node == null) {
						break;
					}
				}
				InterfaceLoader.closeInterface(node, true, false, dummy);
			}
			client.rootInterface = -345853007;
			client.subInterfaces = new NodeTable(8);
			ObserverList.initArrays(dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "WindowCloser.closeAll(" + ')');
		}
	}
}

package unnamed;

// part scene: the member SceneUpdateTask calls to leave fullscreen (WebcamCommands calls closeAll, not here).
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
}

package unnamed;

// The type of Widget.sharedTable, a static field nothing reads or sets; no member of it is called, so it declares
// none. It is the full-screen device DisplayMode.createFrame is handed (SceneUpdateTask passes Widget.sharedTable;
// PhaseConfig.loadTable and WindowCloser.close take it as the device): enterFullScreen puts the frame on the default
// screen in full-screen mode at the chosen size, depth and rate (0: the screen's current rate).
public class DataTable {
	void enterFullScreen(java.awt.Frame frame, int width, int height, int bitDepth, int refreshRate, int dummy) {
		try {
			java.awt.GraphicsDevice screen = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
			frame.setUndecorated(true);
			frame.enableInputMethods(false);
			screen.setFullScreenWindow(frame);
			if (screen.isDisplayChangeSupported()) {
				int rate = refreshRate != 0 ? refreshRate : screen.getDisplayMode().getRefreshRate();
				screen.setDisplayMode(new java.awt.DisplayMode(width, height, bitDepth, rate));
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "DataTable.enterFullScreen(" + ')');
		}
	}
}

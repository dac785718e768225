package unnamed;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

/**
 * The full-screen display device ResourceLoader reads its display modes from (readEntries: four ints
 * per mode, width, height, bit depth and refresh rate) and releases before it disposes the full-screen
 * frame (closeFrame). Backed by the default AWT screen device; with no display there are no modes.
 */
public class DataReader {
	final GraphicsDevice device;

	DataReader() {
		this.device = GraphicsEnvironment.isHeadless() ? null : GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
	}

	/** Every display mode as width, height, bit depth, refresh rate. */
	int[] readValues(int dummy) {
		try {
			if (this.device == null) {
				return new int[0];
			}
			java.awt.DisplayMode[] modes = this.device.getDisplayModes();
			int[] values = new int[modes.length << 2];
			for (int i = 0; i < modes.length; ++i) {
				values[i << 2] = modes[i].getWidth();
				values[1 + (i << 2)] = modes[i].getHeight();
				values[2 + (i << 2)] = modes[i].getBitDepth();
				values[3 + (i << 2)] = modes[i].getRefreshRate();
			}
			return values;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "DataReader.readValues(" + ')');
		}
	}

	/** Leaves full-screen mode. */
	void release(int dummy) {
		try {
			if (this.device != null && this.device.getFullScreenWindow() != null) {
				this.device.setFullScreenWindow(null);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "DataReader.release(" + ')');
		}
	}
}

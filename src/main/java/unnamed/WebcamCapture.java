package unnamed;

// The webcam device TwitchEventHandler stops or restarts on request (MembershipState.camera). Inference: nothing
// holds it; stop and start go through the library calls the script ops use for a device index
// (ToggleState.stopWebcamByIndex, RouteBuilder.startWebcam), with the options the device was started with.
public class WebcamCapture {

	final int deviceIndex;
	final int options;

	WebcamCapture(int deviceIndex, int options) {
		this.deviceIndex = deviceIndex;
		this.options = options;
	}

	void stop() {
		try {
			ToggleState.stopWebcamByIndex(this.deviceIndex, (short) 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "WebcamCapture.stop(" + ')');
		}
	}

	void start() {
		try {
			RouteBuilder.startWebcam(this.deviceIndex, this.options, (byte) 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "WebcamCapture.start(" + ')');
		}
	}
}

package unnamed;

public class Helper {

	/**
	 * Leaving camera mode 6 for a script-set view (ViewportState.applyViewport): the camera offsets go
	 * back to the values ConfigIndex.resetClientState gives them when the camera mode changes.
	 */
	static void resetCameraOffsets(int dummy) {
		try {
			client.cameraOffsetX = -681116073;
			client.cameraOffsetY = 159441195;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Helper.resetCameraOffsets(" + ')');
		}
	}
}

package unnamed;

// Created by ui with the member MenuActions.layoutMenuBounds reads (ColourMode.positionPopup, its twin,
// reads the same flag as skipCancelMenu).
/**
 * legacyMode: no menu opens for two entries when the second is the cancel entry. Nothing sets it, so
 * it keeps its default (off).
 */
class ConfigLoader {
	static boolean legacyMode;

	/**
	 * ViewportState's call after it writes the path camera and selects camera mode 5. The one
	 * method written under this name and shape is ViewMode.updateCameraOrientation, the path camera's step (also called
	 * by NameResolver.loadWorldState in a camera mode other than 3): this is it. ViewportState writes the seven path
	 * values under client.view*, whose encode constants are the path camera's (viewBaseX/viewOffsetX/viewBaseZ/
	 * viewOffsetZ/viewLimit/viewStep/viewOffsetY = cameraPositionPath/cameraPositionSegment/cameraPathProgress/
	 * cameraPathStartSpeed/cameraPathEndSpeed/cameraLookPath/cameraLookSegment, in the order ClientStateLoader.
	 * loadClientState writes them): they are handed to the names the step reads.
	 */
	static void updateCameraOrientation(int dummy) {
		try {
			client.cameraPositionPath = client.viewBaseX;
			client.cameraPositionSegment = client.viewOffsetX;
			client.cameraPathProgress = client.viewBaseZ;
			client.cameraPathStartSpeed = client.viewOffsetZ;
			client.cameraPathEndSpeed = client.viewLimit;
			client.cameraLookPath = client.viewStep;
			client.cameraLookSegment = client.viewOffsetY;
			ViewMode.updateCameraOrientation(dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ConfigLoader.updateCameraOrientation(" + ')');
		}
	}
}

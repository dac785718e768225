package unnamed;

// part ui: created by ui with the member MenuActions.layoutMenuBounds reads (ColourMode.positionPopup, its twin,
// reads the same flag as skipCancelMenu).
/**
 * legacyMode: no menu opens for two entries when the second is the cancel entry. No line of the first
 * commit sets it, so it keeps its default (off).
 */
class ConfigLoader {
	static boolean legacyMode;

	/**
	 * Member added by scene: ViewportState's step after it selects camera mode 5 (the path camera). Its twin,
	 * ClientStateLoader.loadClientState, writes the same seven path values in the same order (ViewportState's
	 * client.viewBaseX/viewOffsetX/viewBaseZ/viewOffsetZ/viewLimit/viewStep/viewOffsetY carry exactly the constants
	 * of primaryPathIndex/primaryPathSegment/pathProgress/pathSpeed/pathRate/secondaryPathIndex/secondaryPathSegment),
	 * sets mode 5 and then clears the camera target (FlatTileRenderer.cameraX / ObjectDefinition3.hitCount = -1), as
	 * every other mode switch does; this is that step.
	 */
	static void updateCameraOrientation(int dummy) {
		try {
			ObjectDefinition3.hitCount = 1476949137;
			FlatTileRenderer.cameraX = 1603116895;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ConfigLoader.updateCameraOrientation(" + ')');
		}
	}
}

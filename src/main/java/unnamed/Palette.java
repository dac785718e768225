package unnamed;

/**
 * A holder of shared statics under this name. targetTileZ is the tile z the camera moves toward
 * (ViewportState.applyViewport stores it * -1502007335; KeyTable.updateCameraAngles reads it back).
 */
public class Palette {
	static int targetTileZ;
	/** The HSL to RGB table the palette strips read (SceneState2, ScriptHandler) after ActionRegistry.check. */
	static int[] colors;
	/** The second colour table (SwappedTables.buffer), held while a palette reference is taken. */
	static int[] cache;
	/** The opaque HSL to ARGB table ColorTables.buildColorTable fills. */
	static int[] colorTable;

	// ComponentData.changeClientState's gate for entering states 10 and 0. Nothing is known to wait
	// for, so it answers ready (a choice).
	static boolean isReady(byte dummy) {
		return true;
	}
}

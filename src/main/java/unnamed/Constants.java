package unnamed;

/**
 * The loaded scene as the entities read it, per plane: the ground of the main layer (heights,
 * planeGrids) and of the secondary layer beneath plane 0 (secondaryHeights; a loc of that layer
 * pairs it with heights[0] above), and the tiles, [plane][x][y] (x and y are scene units >> 9).
 * Set together with the scene when a map area is built.
 */
public class Constants {
	static HeightSampler[] heights;
	static HeightSampler[] secondaryHeights;
	static ScaledGrid[] planeGrids;
	static ValueProvider[][][] tiles;

	// GameUtil.placeEffect/placeEffectB under the names LocEntity calls
	static void registerEffect(BaseRecord effect, int plane, int x, int z, Object owner, byte dummy) {
		GameUtil.placeEffect(effect, plane, x, z, owner, dummy);
	}

	static void unregisterEffect(BaseRecord effect, int plane, int x, int z, Object owner, int dummy) {
		GameUtil.placeEffectB(effect, plane, x, z, owner, dummy);
	}
}

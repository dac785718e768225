package unnamed;

// The screen projection SegmentData.drawPendingMarkers draws the hint arrows at.
/**
 * projectToScreen projects the scene point (x, ground height at x, z on plane, less heightOffset,
 * z) with the scene's renderer (DefinitionList.tileSet, whose camera the scene draw set) into client.markerScreenPos
 * ({-1, -1} when it is off the loaded area, behind the camera or no renderer is up), in the units of
 * Renderer.projectPoint, less the view's corner (CameraSync.setOrigin's, the renderer's viewport origin in the scene
 * draw), as its callers add that corner.
 */
public class SceneProjector {

	static void projectToScreen(int plane, int x, int z, int offset, int heightOffset, boolean unusedA, boolean unusedB, int dummy) {
		try {
			client.markerScreenPos[0] = -1;
			client.markerScreenPos[1] = -1;
			Renderer renderer = DefinitionList.tileSet;
			if (renderer == null || x < 0 || z < 0 || client.world == null || x >> 9 >= client.world.getWidth((short) 3510) || z >> 9 >= client.world.getHeight(494100420)) {
				return;
			}
			int y = HeightCalc.getHeight(x, z, plane, -759833206) - heightOffset - offset;
			float[] out = new float[3];
			renderer.projectPoint((float) x, (float) y, (float) z, out);
			if (out[2] < 0.0F) {
				return;
			}
			client.markerScreenPos[0] = (int) out[0] - MenuActions.menuX * 1299216485;
			client.markerScreenPos[1] = (int) out[1] - 1249642535 * MenuActions.menuY;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "SceneProjector.projectToScreen(" + ')');
		}
	}
}

package unnamed;

// part scene: the static helpers SceneNode (and CameraController) call under this name.
public class MathUtil {

	/**
	 * The sprite detail (side in pixels) an environment node draws at for a view scale: the
	 * largest power of two not above scale, as ShadowCaster limits its texture side by the same
	 * scale (ModelData.clearHighestBit); SceneNode clamps it to 1..512.
	 */
	static int detailFor(int scale, int dummy) {
		try {
			return ModelData.clearHighestBit(scale, dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "MathUtil.detailFor(" + ')');
		}
	}
}

package unnamed;

/**
 * The direction mask a wall piece stands on (AbstractDirectionalTile.directionMask), from the
 * loc's shape and orientation as SceneBuilder passes them to AnimatedEntity. A straight piece
 * (shapes 0 and 2; shape 2 is placed as two straight pieces, the first with orientation + 4) takes
 * one side bit, 1 << orientation (1, 2, 4, 8: the four sides copyRoutes steps by); a corner piece
 * (shapes 1 and 3) takes one corner bit, 16 << orientation (16, 32, 64, 128).
 */
public class AnimatedEntityHelper {

	static int packSize(int shape, int orientation, int dummy) {
		try {
			int side = orientation & 3;
			if (1922173025 * Category4.KIND_ONE.id == shape || 1922173025 * Category4.KIND_THREE.id == shape) {
				return 16 << side;
			}
			return 1 << side;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "AnimatedEntityHelper.packSize(" + ')');
		}
	}
}

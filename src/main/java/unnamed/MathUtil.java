package unnamed;

// The static helpers SceneNode (and CameraController) call under this name.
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

	/**
	 * The world map's detail for a zoom (CameraController passes halfZoom, half the zoom target):
	 * the same power-of-two step detailFor gives a view scale, at least 1. Nothing reads the result
	 * (ClientFlags.zoomFactor); inferred from the name and the detailFor twin.
	 */
	static int scaleFor(int halfZoom, byte dummy) {
		try {
			return halfZoom < 1 ? 1 : detailFor(halfZoom, dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "MathUtil.scaleFor(" + ')');
		}
	}

	// SlotTable.sendMenuAction's plain component op (op 1..10 on a component, with the two operands):
	// EventChannel.sendStyleUpdate, the one (BufferedStreamWriter, SceneObjectDef, int kind 1..10, int, int, int) sender
	// (one request kind per op), which nothing else calls.
	static void sendWidgetOp(BufferedStreamWriter connection, SceneObjectDef widget, int op, int obj1, int obj2, int dummy) {
		EventChannel.sendStyleUpdate(connection, widget, op, obj1, obj2, dummy);
	}
}

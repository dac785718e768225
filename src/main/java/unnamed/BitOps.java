package unnamed;

// part ui: the one member PackedFlags calls.
/**
 * Component flag fields. The flags hold the pause bit (0), the ten option bits (1..10, PackedFlags.testBitAt),
 * the target mask and the three-bit drag range at 18..20 (PackedFlags.getRangeField); the target mask is the
 * seven bits between, 11..17. Its bits are read as 2, 8, 16 and 32 by the menu (FieldDecoder2.instanceCount,
 * which ColorMath.selectTarget sets from it).
 */
public class BitOps {

	static int unpack(int flags, short dummy) {
		try {
			return flags >> 11 & 127;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "BitOps.unpack(" + ')');
		}
	}

	// part ui: ComponentGroup.syncActiveIndex (no caller now: when the player's plane differs from the plane the
	// minimap image was made for, SceneRenderer.stateStamp): make the minimap image (ClockOverlay.loader) of the plane and
	// answer whether it was made. No line of the first commit draws that image (a renderer's job; no stand-in renders the
	// map), so none is made: the stamp stays and the next call asks again; ScaledGrid draws only the mask meanwhile.
	static boolean apply(Renderer renderer, int plane, int dummy) {
		return false;
	}
}

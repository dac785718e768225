/*
 * Two fixed instances, ZERO and ONE, with stored values; fromValue maps a value back to its
 * instance or returns null. A static check tests whether a level is one of the accepted Category4
 * ids.
 */
package unnamed;

public class Tier2 {
	public static final Tier2 ZERO = new Tier2(0);
	public static final Tier2 ONE = new Tier2(1);
	int value;
	static int pendingCount;

	Tier2(int value) {
		try {
			// Stored times -785133169; fromValue compares against this field times -1993462417.
			this.value = -785133169 * value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ir.<init>(" + ')');
		}
	}

	public static Tier2 fromValue(int value) {
		if(value == ZERO.value * -1993462417) {
			return ZERO;
		} else {
			return value == -1993462417 * ONE.value?ONE:null;
		}
	}

	/**
	 * True for a level from KIND_ZERO's id through KIND_THREE's id inclusive, or equal to
	 * KIND_NINE's id; any other level gives false.
	 */
	public static boolean inRange(int level, int dummy) {
		try {
			return level >= Category4.KIND_ZERO.id * 1922173025 && level <= 1922173025 * Category4.KIND_THREE.id || 1922173025 * Category4.KIND_NINE.id == level;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ir.p(" + ')');
		}
	}
}

/*
 * Abstract node base, plus a static reset that picks a configuration from 0 to 2 and empties the
 * slot buffer.
 */
package unnamed;

public abstract class StateReset extends LinkedNode {
	StateReset() {
		try {
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajn.<init>(" + ')');
		}
	}

	public static void resetPools(int i, byte b) {
		try {
			// Any value outside 0..2 falls back to 0, e.g. 5 becomes 0.
			if (i < 0 || i > 2) {
				i = 0;
			}

			SceneManager.configVersion = 843291087 * i;
			SceneManager.slotBuffer = new Widget2[Masks.MASKS_A[2094320943 * SceneManager.configVersion] + 1];
			SceneManager.slotStart = 0;
			SceneManager.slotCount = 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajn.b(" + ')');
		}
	}
}

package unnamed;

/**
 * A decoded widget value: a layout, a size pair or an int array.
 */
public interface Value {

	// An input binding, tested against this tick's mouse event (AbstractStatusCodes: button =
	// getStateK, action = getStateC), the tick's key events with their count (passed on as the callers name them,
	// client.mouseX/viewContext and the count read with 691559213; no form reads them) and the keyboard's held keys.
	// Inference (nothing tests a binding): SizePair = (button, action), Layout = (button, action)
	// with every listed key held, IntArrayHolder = every listed key held.
	boolean check(AbstractStatusCodes mouse, Object keyEvents, int keyEventCount, OpcodeHandler keyboard, byte dummy);

	/** MenuActions' name for check (same arguments). */
	default boolean matches(AbstractStatusCodes mouse, Object keyEvents, int keyEventCount, OpcodeHandler keyboard, byte dummy) {
		return this.check(mouse, keyEvents, keyEventCount, keyboard, dummy);
	}

	/** Whether the mouse event is the given button and action. */
	static boolean isMouse(AbstractStatusCodes mouse, int button, int action) {
		return mouse != null && mouse.getStateK((byte) 0) == button && mouse.getStateC(0) == action;
	}

	/** Whether every listed key is held (none listed: true). */
	static boolean areHeld(int[] keys, OpcodeHandler keyboard) {
		for (int i = 0; i < keys.length; i++) {
			if (keyboard == null || !keyboard.isKeyDown(keys[i], 0)) {
				return false;
			}
		}
		return true;
	}
}

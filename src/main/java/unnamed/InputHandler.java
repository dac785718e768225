package unnamed;

/**
 * A model component's own copy of its object's variables (SceneObjectDef.inputHandler), created on
 * the first script write (CacheIterator.storeIntoArray for type 6, ScaleMode2 for type 2, ClientLoop
 * for the slot-mapped short values). values starts as a copy of the object's defaults (LocType's
 * defaults, recolorTo and modelIdsAlt are one array); updatedAt is the time of the last write,
 * kept with the pair 6725947522742831901L like every write site.
 */
public class InputHandler {
	int[] values;
	short[] slotValues;
	long updatedAt;
	final boolean modelType;

	InputHandler(LocType def, boolean modelType) {
		try {
			this.modelType = modelType;
			if (def.defaults != null) {
				this.values = def.defaults.clone();
				this.slotValues = new short[def.defaults.length];
				for (int i = 0; i < this.slotValues.length; ++i) {
					this.slotValues[i] = (short) def.defaults[i];
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "InputHandler.<init>(" + ')');
		}
	}

	// The call the settings ops make after a graphics setting changed, before client.world.reset (CacheKey: reset,
	// ProgressTracker: poll, LayoutUtil: resetInput; also ChatInput.reset, Archives.refresh; all with (byte) 1): the display
	// rebuilt for the new settings, ConfigCache.refreshWindow, which SceneUpdateTask calls with the same (byte) 1.
	static void reset(byte dummy) { ConfigCache.refreshWindow(dummy); }

	static void poll(byte dummy) { ConfigCache.refreshWindow(dummy); }

	static void resetInput(byte dummy) { ConfigCache.refreshWindow(dummy); }

	// op 533 (ModelData.executeStackOp, popped component id): a step the program does not carry;
	// like hv's default case, it throws.
	static void dispatch(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}
}

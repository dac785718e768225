/*
 * Exposes one shared colour's red channel as floats from 0 to 1 through FloatSource, and holds
 * static script-stack operations and a key-code test. The three float getters read
 * ScriptOps7.sharedState. Each stack operation reads two adjacent int stack entries and stores one
 * result. Most methods rethrow any RuntimeException wrapped by ErrorWrapper with a short tag.
 */
package unnamed;

class ColorSource implements FloatSource {

	final SceneLayer sceneLayer;

	public static ResourceIndex resourceIndex;

	public static ResourceGroup resourceGroup;

	static ResourceTable resourceTable;

	// The item-type and the sprite-definition caches that
	// GameView builds and ClientEventListener clears.
	static ItemWidget renderCache;
	static ByteBufferWidget fontCache;

	ColorSource(SceneLayer sceneLayer) {
		this.sceneLayer = sceneLayer;
	}

	@Override
	public float scale(byte guard) {
		try {
			// Dividing by 255 maps a red value of 255 to 1.0 and 128 to about 0.502. The three
			// getters differ only in the byte passed to redChannel.
			return ScriptOps7.sharedState.color.redChannel((byte) 109) / 255.0F;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ff.t(" + ')');
		}
	}

	@Override
	public float getMinimum() {
		return ScriptOps7.sharedState.color.redChannel((byte) 12) / 255.0F;
	}

	@Override
	public float getMaximum() {
		return ScriptOps7.sharedState.color.redChannel((byte) 56) / 255.0F;
	}

	static final void pushHashResult(ScriptContext2 state, int guard) {
		try {
			state.intSp -= -1816921966;
			int first = state.intStack[state.intSp * 717927929];
			int second = state.intStack[state.intSp * 717927929 + 1];
			// Both operands come from adjacent slots at the lowered pointer, and the one result is
			// written just below the raised pointer.
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = BufferUtils.getStackCount(first, second, true, 1455585313);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ff.vg(" + ')');
		}
	}

	static final void pushEquals(ScriptContext2 state, int guard) {
		try {
			state.intSp -= -1816921966;
			int first = state.intStack[state.intSp * 717927929];
			int second = state.intStack[state.intSp * 717927929 + 1];
			// The boolean goes onto the int stack as 1 or 0.
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = KeyPair.isItemAvailable(first, second, -1610142475) ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ff.ajc(" + ')');
		}
	}

	static boolean isControlKey(int keyCode, int guard) {
		try {
			// True only for these seven codes; any other value, negatives included, gives false.
			return keyCode == 59 || keyCode == 2 || keyCode == 8 || keyCode == 17 || 15 == keyCode || keyCode == 16 || keyCode == 58;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ff.bv(" + ')');
		}
	}

	// MenuActions' name for isControlKey (isPriorityBefore/Alt are twins of hasPriority).
	static boolean isPriorityOp(int code, int dummy) { return isControlKey(code, dummy); }
}

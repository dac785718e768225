package unnamed;

/**
 * One volume group of the sound backend's StatsHolder (SceneLayer.registerEffects builds the tree:
 * the tiers under ROOT, the kinds under a tier). Its volume is its own factor, times the setting that
 * its source reads (when it has one), times the volume of the group above it; next walks up to that
 * group. The players read getVolume for their priority and getGain, the value of the last tick, for
 * the samples they scale (0 until the first tick).
 */
public class CharSequenceUtil {
	final int id;
	final CharSequenceUtil parent;
	final FloatSource source;
	float factor;
	float gain;

	CharSequenceUtil(int id, CharSequenceUtil parent, float factor, FloatSource source) {
		try {
			this.id = id;
			this.parent = parent;
			this.factor = factor;
			this.source = source;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CharSequenceUtil.<init>(" + ')');
		}
	}

	CharSequenceUtil next(int dummy) {
		return this.parent;
	}

	float factor(int dummy) {
		return this.factor;
	}

	void setFactor(float factor, int dummy) {
		this.factor = factor;
	}

	float getVolume(int dummy) {
		try {
			float volume = this.factor;
			if (this.source != null) {
				volume *= this.source.scale((byte) 0);
			}
			return this.parent != null ? volume * this.parent.getVolume(dummy) : volume;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CharSequenceUtil.getVolume(" + ')');
		}
	}

	float getGain(int dummy) {
		return this.gain;
	}

	/**
	 * Encodes up to 12 characters of a name as base-37 digits, the inverse of
	 * ClassLoaderUtil.decodeBase37Name: letters ignore case, spaces become the underscore digit,
	 * characters outside the alphabet count as 0, and trailing underscore digits are dropped.
	 */
	static long encodeBase37(CharSequence text, int dummy) {
		try {
			long encoded = 0L;
			int length = text.length();
			for (int i = 0; i < length && i < 12; ++i) {
				char c = Character.toLowerCase(text.charAt(i));
				int digit = 0;
				if (c >= 'a' && c <= 'z') {
					digit = c - 'a' + 1;
				} else if (c >= '0' && c <= '9') {
					digit = c - '0' + 27;
				}
				encoded = encoded * 37L + (long) digit;
			}
			while (encoded % 37L == 0L && encoded != 0L) {
				encoded /= 37L;
			}
			return encoded;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CharSequenceUtil.encodeBase37(" + ')');
		}
	}

	// PlayMode.handleCommand's step on a popped component id; A component op step the program does not carry. Like hv's
	// default case for an opcode the program does not carry, it does not run.
	static void apply(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}

	// ClientEventType.dispatchClientCommand's step on a popped component id; A component op step the program does not carry. Like hv's
	// default case for an opcode the program does not carry, it does not run.
	static void handleEntry(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}

	// ComponentHelper.refreshComponent's step on the active component; A component op step the program does not carry. Like hv's
	// default case for an opcode the program does not carry, it does not run.
	static void refresh(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}
}

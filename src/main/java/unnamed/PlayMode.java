/*
 * Seven fixed instances, each pairing a stored code with an enabled flag. Three identical lookups
 * map a code back to its instance and return null when nothing matches. A static helper releases
 * two shared caches kept by user counts, and another passes a script operand on to
 * CharSequenceUtil.
 */
package unnamed;

public class PlayMode {
	public static final PlayMode NONE = new PlayMode(0, false);
	public static final PlayMode SMALL = new PlayMode(1, false);
	/**
	 * Stored as the constructor argument times 1193369147; the lookups compare their argument
	 * against this field times 2019281651.
	 */
	public final int code;
	public static final PlayMode MEDIUM = new PlayMode(3, false);
	static final PlayMode HUGE = new PlayMode(4, true);
	static final PlayMode MAX = new PlayMode(5, true);
	final boolean enabled;
	static final PlayMode FULL = new PlayMode(6, true);
	/**
	 * Static fields initialise in declaration order; free and cameraKey below read MEDIUM, which
	 * is already set, so moving them above it would leave them null.
	 */
	static final PlayMode LARGE = new PlayMode(2, true);
	/** The free camera's controller kind: MEDIUM builds the CameraController2 CameraController3 and ParamTable2 cast to. */
	static final PlayMode free = MEDIUM;
	/**
	 * The same instance as free, so identity comparisons between the two succeed.
	 */
	static final PlayMode cameraKey = MEDIUM;

	PlayMode(int code, boolean enabled) {
		try {
			this.code = code * 1193369147;
			this.enabled = enabled;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iq.<init>(" + ')');
		}
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public boolean isEnabledChecked(int dummy) {
		try {
			return this.enabled;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iq.n(" + ')');
		}
	}

	/**
	 * Checks in the order NONE, SMALL, LARGE, MEDIUM, HUGE, MAX, FULL and returns null on no
	 * match, so callers must handle null.
	 */
	public static PlayMode fromCode(int code) {
		if(2019281651 * NONE.code == code) {
			return NONE;
		} else if(SMALL.code * 2019281651 == code) {
			return SMALL;
		} else if(2019281651 * LARGE.code == code) {
			return LARGE;
		} else if(MEDIUM.code * 2019281651 == code) {
			return MEDIUM;
		} else if(2019281651 * HUGE.code == code) {
			return HUGE;
		} else if(MAX.code * 2019281651 == code) {
			return MAX;
		} else if(code == 2019281651 * FULL.code) {
			return FULL;
		} else {
			return null;
		}
	}

	public static PlayMode fromCodeChecked(int code) {
		if(2019281651 * NONE.code == code) {
			return NONE;
		} else if(SMALL.code * 2019281651 == code) {
			return SMALL;
		} else if(2019281651 * LARGE.code == code) {
			return LARGE;
		} else if(MEDIUM.code * 2019281651 == code) {
			return MEDIUM;
		} else if(2019281651 * HUGE.code == code) {
			return HUGE;
		} else if(MAX.code * 2019281651 == code) {
			return MAX;
		} else if(code == 2019281651 * FULL.code) {
			return FULL;
		} else {
			return null;
		}
	}

	public static PlayMode fromCodeLenient(int code) {
		if(2019281651 * NONE.code == code) {
			return NONE;
		} else if(SMALL.code * 2019281651 == code) {
			return SMALL;
		} else if(2019281651 * LARGE.code == code) {
			return LARGE;
		} else if(MEDIUM.code * 2019281651 == code) {
			return MEDIUM;
		} else if(2019281651 * HUGE.code == code) {
			return HUGE;
		} else if(MAX.code * 2019281651 == code) {
			return MAX;
		} else if(code == 2019281651 * FULL.code) {
			return FULL;
		} else {
			return null;
		}
	}

	public boolean isEnabledFlag() {
		return this.enabled;
	}

	/**
	 * Each flag lowers one user count. When that count reaches zero, the matching shared object
	 * (Palette.cache or BufferRefs.buffer) is set to null. Both counts are read through their own
	 * factors.
	 */
	public static void clearPending(boolean flushA, boolean flushB, byte dummy) {
		try {
			if(flushA) {
				BufferRefs.paletteUsers -= -1217565889;
				if(0 == 340788415 * BufferRefs.paletteUsers) {
					Palette.cache = null;
				}
			}

			if(flushB) {
				BufferRefs.bufferUsers -= -1925305261;
				if(-750454821 * BufferRefs.bufferUsers == 0) {
					BufferRefs.buffer = null;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iq.n(" + ')');
		}
	}

	/**
	 * Splits the component id as dispatchCommand does and hands both parts to
	 * CharSequenceUtil.apply.
	 */
	static final void handleCommand(ScriptContext2 context, byte dummy) {
		try {
			int componentId = context.intStack[(context.intSp -= 1239022665) * 717927929];
			CharSequenceUtil.apply(ItemLoader.lookup(componentId, (byte) -74), ModelRef.contexts[componentId >> 16], context, 2100234128);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iq.ic(" + ')');
		}
	}
}

/*
 * Keeps one int mode in the inherited state field. Every setter stores its argument multiplied by
 * -1594538169, and every getter returns state multiplied by -1318047113. cycleMode, normalizeMode
 * and clampMode look at the read value and, when it is neither STATE_OFF nor STATE_ON, replace it
 * with readIndex's result, 1, stored through the same multiplier. The getValue overloads and
 * isEnabled all route through peekMode.
 */
package unnamed;

public class ModeState extends AbstractState {

	final public static int STATE_OFF = 0;

	final public static int STATE_ON = 1;

	@Override
	void writeLength(final int length) {
		state = -1594538169 * length;
	}

	@Override
	int getLength() {
		return 1;
	}

	public void cycleMode(final byte token) {
		try {
			// A value that already reads as 0 or 1 is left alone. Only out-of-range values are
			// overwritten, and the token argument plays no part.
			if (STATE_ON != state * -1318047113 && STATE_OFF != -1318047113 * state) {
				state = readIndex(-776025044) * -1594538169;
			}
		} catch (final RuntimeException exception) {
			// Any RuntimeException is rethrown through ErrorWrapper.wrap with a tag string for
			// this method. The other wrapped members here follow the same pattern.
			throw ErrorWrapper.wrap(exception, "akr.a(" + ')');
		}
	}

	@Override
	int readIndex(final int token) {
		try {
			// The token is ignored and 1 is returned, which the three reset methods use as the
			// replacement mode.
			return 1;
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "akr.t(" + ')');
		}
	}

	@Override
	int readState(final int value, final int cycle) {
		try {
			return 1;
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "akr.n(" + ')');
		}
	}

	@Override
	void writeState(int adjusted, final byte cycle) {
		try {
			// The cycle argument is not used; only adjusted is stored.
			state = -1594538169 * adjusted;
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "akr.j(" + ')');
		}
	}

	public int peekMode(final int cycle) {
		try {
			return -1318047113 * state;
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "akr.c(" + ')');
		}
	}

	public void normalizeMode() {
		// This is the same check and reset as cycleMode, but without the exception wrapping.
		if (STATE_ON != state * -1318047113 && STATE_OFF != -1318047113 * state) {
			state = readIndex(377449782) * -1594538169;
		}
	}

	public void clampMode() {
		if (STATE_ON != state * -1318047113 && STATE_OFF != -1318047113 * state) {
			state = readIndex(-292892760) * -1594538169;
		}
	}

	@Override
	int readFlag(final int cycle) {
		return 1;
	}

	@Override
	int getIndex() {
		return 1;
	}

	public ModeState(final int index, final SceneState scene) {
		super(index, scene);
		try {
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "akr.<init>(" + ')');
		}
	}

	@Override
	void writeValue(final int value) {
		state = -1594538169 * value;
	}

	public ModeState(final SceneState scene) {
		super(scene);
		try {
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "akr.<init>(" + ')');
		}
	}

	public int getValue() {
		return -1318047113 * state;
	}

	public int getIndex2() {
		return -1318047113 * state;
	}

	public int getCurrent() {
		return -1318047113 * state;
	}

	/** peekMode under SceneState.setting's name (same constant -2098321037). */
	public int getValue(int dummy) {
		return this.peekMode(dummy);
	}

	public int getValue(byte dummy) {
		// The byte argument is ignored, and the fixed value the int overload would receive from
		// callers is passed in its place.
		return this.peekMode(-2098321037);
	}

	/** On when the mode is STATE_ON (1). */
	public boolean isEnabled(int dummy) {
		return this.peekMode(-2098321037) == 1;
	}
}

/*
 * Holds a value from 0 to 2 that follows context.parentOption. While the parent reads 0, the value
 * is forced to 0, readFlag and readState answer 3, and isEnabled is false; otherwise they answer 1
 * and true. Any value outside 0..2 falls back to 2, the fixed default from readIndex, getIndex()
 * and getLength().
 */
package unnamed;

public class TriToggle extends AbstractState
{

	public static final int stateLow = 0;


	public static final int stateMid = 1;


	public static final int stateHigh = 2;


	/**
	 * Forcing 0 first means the range check never replaces it while the parent is 0; with the
	 * parent on, a stored 7 becomes 2. resetMode and clampMode repeat these steps.
	 */
	public void refresh(byte ignored) {
		try {
			if (context.parentOption.getValue((byte) 1) == 0) {
				this.state = 0;
			}

			if (-1318047113 * this.state < 0 || this.state * -1318047113 > 2) {
				int defaultMode = this.readIndex(1067625889);
				this.state = defaultMode * -1594538169;
			}

		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ale.a(" + ')');
		}
	}


	public int getMode() {
		return -1318047113 * this.state;
	}


	public TriToggle(int value, SceneState context) {
		super(value, context);
	}


	public int currentIndex(int ignored) {
		try {
			return -1318047113 * this.state;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ale.s(" + ')');
		}
	}


	@Override
	int readIndex(int ignored) {
		try {
			return 2;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ale.t(" + ')');
		}
	}


	/**
	 * Returns 3 while the parent option reads 0 and 1 otherwise; value is not consulted.
	 */
	@Override
	public int readFlag(int value) {
		return context.parentOption.getValue((byte) 1) == 0 ? 3 : 1;
	}


	@Override
	void writeState(int value, byte ignored) {
		try {
			this.state = -1594538169 * value;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ale.j(" + ')');
		}
	}


	@Override
	void writeValue(int value) {
		this.state = value * -1594538169;
	}


	public TriToggle(SceneState context) {
		super(context);
	}


	@Override
	void writeLength(int value) {
		this.state = value * -1594538169;
	}


	/**
	 * The no-argument getIndex is the fixed default 2, unlike getIndex(int), which returns the
	 * current value.
	 */
	@Override
	int getIndex() {
		return 2;
	}


	@Override
	int getLength() {
		return 2;
	}


	@Override
	public int readState(int value, int ignored) {
		try {
			return context.parentOption.getValue((byte) 1) == 0 ? 3 : 1;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ale.n(" + ')');
		}
	}


	public boolean isEnabled(int ignored) {
		try {
			return context.parentOption.getValue((byte) 1) == 0 ? false : true;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ale.c(" + ')');
		}
	}


	public void resetMode() {
		if (context.parentOption.getValue((byte) 1) == 0) {
			this.state = 0;
		}

		if (-1318047113 * this.state < 0 || this.state * -1318047113 > 2) {
			int defaultMode = this.readIndex(664631440);
			this.state = defaultMode * -1594538169;
		}

	}


	public void clampMode() {
		if (context.parentOption.getValue((byte) 1) == 0) {
			this.state = 0;
		}

		if (-1318047113 * this.state < 0 || this.state * -1318047113 > 2) {
			int defaultMode = this.readIndex(-1208916804);
			this.state = defaultMode * -1594538169;
		}

	}

	/** currentIndex as SceneState.encode calls it. */
	public int getIndex(int dummy) {
		return currentIndex(dummy);
	}
}

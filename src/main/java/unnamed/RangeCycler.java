/*
 * Keeps a mode between ModeKind.MODE_A and MODE_C, compared as each kind's index times 258290039,
 * and resets it to MODE_A whenever a read of the inherited field falls outside that span. It takes
 * nothing from the environment: readFlag and readState always answer 1, and every write stores the
 * value times -1594538169.
 */
package unnamed;

public class RangeCycler extends AbstractState
{

	/**
	 * resetMode and clampMode make the same check without the exception wrapper. Example: a stored
	 * value past MODE_C's is replaced by MODE_A's.
	 */
	public void refresh(int ignored) {
		try {
			if (this.state * -1318047113 < ModeKind.MODE_A.index * 258290039
					|| -1318047113 * this.state > ModeKind.MODE_C.index
							* 258290039) {
				this.state = this.readIndex(-1036463540) * -1594538169;
			}
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alc.a(" + ')');
		}
	}


	public void clampMode() {
		if (this.state * -1318047113 < ModeKind.MODE_A.index * 258290039
				|| -1318047113 * this.state > ModeKind.MODE_C.index * 258290039) {
			this.state = this.readIndex(1783161948) * -1594538169;
		}
	}


	public RangeCycler(SceneState context) {
		super(context);
	}


	@Override
	int getLength() {
		return ModeKind.MODE_A.index * 258290039;
	}


	public RangeCycler(int value, SceneState context) {
		super(value, context);
	}


	public void resetMode() {
		if (this.state * -1318047113 < ModeKind.MODE_A.index * 258290039
				|| -1318047113 * this.state > ModeKind.MODE_C.index * 258290039) {
			this.state = this.readIndex(828130435) * -1594538169;
		}
	}


	@Override
	int readIndex(int ignored) {
		try {
			return ModeKind.MODE_A.index * 258290039;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alc.t(" + ')');
		}
	}


	@Override
	int getIndex() {
		return ModeKind.MODE_A.index * 258290039;
	}


	/**
	 * Always 1, whatever mode is asked about.
	 */
	@Override
	int readFlag(int value) {
		return 1;
	}


	@Override
	int readState(int value, int ignored) {
		try {
			return 1;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alc.n(" + ')');
		}
	}


	@Override
	void writeState(int value, byte ignored) {
		try {
			this.state = -1594538169 * value;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alc.j(" + ')');
		}
	}


	@Override
	void writeValue(int value) {
		this.state = -1594538169 * value;
	}


	@Override
	void writeLength(int value) {
		this.state = value * -1594538169;
	}


	/**
	 * Returns the stored mode read through the -1318047113 multiplier.
	 */
	public int getMode(byte ignored) {
		try {
			return -1318047113 * this.state;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alc.c(" + ')');
		}
	}

}

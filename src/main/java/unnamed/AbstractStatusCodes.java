package unnamed;

// Abstract base node declaring code constants and state accessors
public abstract class AbstractStatusCodes extends LinkedNode {

	static final int CODE_4 = 4;

	public static final int CODE_0 = 0;

	static final int CODE_1 = 1;

	static final int CODE_5 = 5;

	static final int CODE_3 = 3;

	public static final int CODE_2 = 2;

	public static final int CODE_NEG1 = -1;

	public static final int CODE_6 = 6;

	public abstract int getStateCount();

	AbstractStatusCodes() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajx.<init>(" + ')');
		}
	}

	public abstract int getStateA(int dummy);

	/**
	 * Only 0, 1 and 2 are valid. -1 and 3 to 6 return false even though they have constants.
	 */
	public static boolean isValidCode(int code) {
		return code == 0 || code == 1 || 2 == code;
	}

	public abstract int getStateB(byte dummy);

	public abstract int getStateC(int dummy);

	public abstract void resetState();

	public abstract void clearState();

	public abstract int getStateD();

	public abstract int getStateE();

	public abstract int getStateF();

	public abstract int getStateG();

	public abstract int getStateH();

	public abstract int getStateI();

	public abstract int getStateJ();

	public abstract int getStateK(byte dummy);

	public abstract long getLongA();

	public abstract long getLongB();

	public abstract long getLongC(byte dummy);

	public abstract int getStateL();

	public abstract void setStateM(byte dummy);

	public abstract int getStateN();

	public abstract void advanceState();

	// The position and time under the names Channel calls: x is state A, y state B (packed (y << 16) | x
	// like EventChannel's), the time is long C.
	int getX(int dummy) {
		return this.getStateA(dummy);
	}

	int getY(byte dummy) {
		return this.getStateB(dummy);
	}

	long getTime(byte dummy) {
		return this.getLongC(dummy);
	}

	// The step Channel.encodeUpdates takes on each queued sample before it reads the position and time.
	// No entry type (ClickEvent, PooledNode2) has such a step (their getters read the fields as stored), so the base
	// step leaves the sample as it is; an entry type that needs one overrides it.
	void refresh(int dummy) {
	}

	// Pops a column and a row, pushes 1 if that grid cell's value is 0, else 0
	static final void pushNegatedResult(ScriptContext2 scriptState, short dummy) {
		try {
			scriptState.intSp -= -1816921966;
			// The deeper popped value is the column and the one above it is the row. The 0/1
			// result reuses the column's slot.
			int column = scriptState.intStack[scriptState.intSp * 717927929];
			int row = scriptState.intStack[1 + scriptState.intSp * 717927929];
			// The row and column must fall inside client.grid, otherwise the index failure is
			// rethrown wrapped.
			column = client.componentGrid[row][column].getTypeChecked((byte) 55);
			scriptState.intStack[(scriptState.intSp += 1239022665) * 717927929 - 1] = column == 0 ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajx.abm(" + ')');
		}
	}
}

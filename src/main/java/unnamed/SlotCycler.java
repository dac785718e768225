/*
 * Holds a setting from 0 to 2 whose allowed range depends on the capacity the environment reports.
 * Under 245 only 0 is kept, and the same test picks the fallback, 0 or 2. Every constructor and
 * write passes the newly read value to StateReset.resetPools, while checkMode, normalizeMode,
 * resetMode and refresh assign the field directly and skip that call. readFlag and readState give
 * 3 when capacity is under 245 and 1 otherwise, and the boolean checks give false under the same
 * condition.
 */
package unnamed;

public class SlotCycler extends AbstractState
{

	public static final int midValue = 1;


	public static final int minValue = 0;


	public static final int maxValue = 2;


	/**
	 * With capacity under 245 the field is set to 0, which reads back as 0 and so passes the range
	 * check. Otherwise an out-of-range value such as 5 is replaced by readIndex, which is 2 when
	 * capacity is at least 245. normalizeMode, resetMode and refresh repeat these steps.
	 */
	public void checkMode() {
		if (context.getEnvironment((short) 435).getCapacity((byte) 55) < 245) {
			this.state = 0;
		}

		if (-1318047113 * this.state < 0 || -1318047113 * this.state > 2) {
			int defaultMode = this.readIndex(1852455752);
			this.state = defaultMode * -1594538169;
		}

	}


	@Override
	public int readFlag(int value) {
		return context.getEnvironment((short) 435).getCapacity((byte) 56) < 245 ? 3 : 1;
	}


	public int getMode() {
		return -1318047113 * this.state;
	}


	/**
	 * resetPools runs after super, so it sees the value the parent constructor stored.
	 */
	public SlotCycler(int value, SceneState context) {
		super(value, context);
		StateReset.resetPools(-1318047113 * this.state, (byte) -1);
	}


	public SlotCycler(SceneState context) {
		super(context);
		StateReset.resetPools(-1318047113 * this.state, (byte) -1);
	}


	@Override
	void writeState(int value, byte ignored) {
		try {
			this.state = -1594538169 * value;
			StateReset.resetPools(-1318047113 * this.state, (byte) -1);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ald.j(" + ')');
		}
	}


	/**
	 * The fallback is 0 when capacity is under 245 and 2 otherwise; getIndex and getLength give
	 * the same.
	 */
	@Override
	int readIndex(int ignored) {
		try {
			return context.getEnvironment((short) 435).getCapacity((byte) 24) < 245 ? 0 : 2;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ald.t(" + ')');
		}
	}


	public boolean isAvailable(byte ignored) {
		try {
			return context.getEnvironment((short) 435).getCapacity((byte) 116) < 245 ? false : true;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ald.c(" + ')');
		}
	}


	public int currentIndex(int ignored) {
		try {
			return -1318047113 * this.state;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ald.s(" + ')');
		}
	}


	@Override
	void writeValue(int value) {
		this.state = value * -1594538169;
		StateReset.resetPools(-1318047113 * this.state, (byte) -1);
	}


	public boolean isActive() {
		return context.getEnvironment((short) 435).getCapacity((byte) 93) < 245 ? false : true;
	}


	@Override
	public int readState(int value, int ignored) {
		try {
			return context.getEnvironment((short) 435).getCapacity((byte) 78) < 245 ? 3 : 1;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ald.n(" + ')');
		}
	}


	@Override
	void writeLength(int value) {
		this.state = value * -1594538169;
		StateReset.resetPools(-1318047113 * this.state, (byte) -1);
	}


	public void normalizeMode() {
		if (context.getEnvironment((short) 435).getCapacity((byte) 98) < 245) {
			this.state = 0;
		}

		if (-1318047113 * this.state < 0 || -1318047113 * this.state > 2) {
			int defaultMode = this.readIndex(-892191997);
			this.state = defaultMode * -1594538169;
		}

	}


	public void resetMode() {
		if (context.getEnvironment((short) 435).getCapacity((byte) 86) < 245) {
			this.state = 0;
		}

		if (-1318047113 * this.state < 0 || -1318047113 * this.state > 2) {
			int defaultMode = this.readIndex(894700954);
			this.state = defaultMode * -1594538169;
		}

	}


	public boolean isReady() {
		return context.getEnvironment((short) 435).getCapacity((byte) 100) < 245 ? false : true;
	}


	public boolean isVisible() {
		return context.getEnvironment((short) 435).getCapacity((byte) 74) < 245 ? false : true;
	}


	@Override
	int getIndex() {
		return context.getEnvironment((short) 435).getCapacity((byte) 20) < 245 ? 0 : 2;
	}


	@Override
	int getLength() {
		return context.getEnvironment((short) 435).getCapacity((byte) 103) < 245 ? 0 : 2;
	}


	public void refresh(int ignored) {
		try {
			if (context.getEnvironment((short) 435).getCapacity((byte) 17) < 245) {
				this.state = 0;
			}

			if (-1318047113 * this.state < 0 || -1318047113 * this.state > 2) {
				int defaultMode = this.readIndex(2032140122);
				this.state = defaultMode * -1594538169;
			}

		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ald.a(" + ')');
		}
	}


	/**
	 * Reads a widget id from the int stack and looks the widget up through ItemLoader. It then
	 * stores the widget's computedW times -1352480433 back through the stack pointer after
	 * stepping it forward again.
	 */
	static final void pushSlotValue(ScriptContext2 context, int ignored) {
		try {
			SceneObjectDef widget = ItemLoader.lookup(context.intStack[(context.intSp -= 1239022665)
					* 717927929], (byte) -8);
			context.intStack[-1 + 717927929 * (context.intSp += 1239022665)] =
					-1352480433 * widget.computedW;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ald.sk(" + ')');
		}
	}

}

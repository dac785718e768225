/*
 * Holds a mode from 1 to 3 and puts it back in range when a read of the inherited field falls
 * outside. The replacement is 3 when the environment reports isExtended and 2 otherwise. refresh,
 * resetMode, checkMode and clampMode all apply that one check, and getMode and its aliases
 * getValue, getDisplayMode, resolveMode and getPath return the read value. One static helper
 * passes a loader's entry and group to BufferUtils.setScriptString, and the other allocates a slot
 * table chosen from the int stack.
 */
package unnamed;

public class TriStateCycler extends AbstractState
{

	public static final int modeOne = 1;


	public static final int modeTwo = 2;


	public static final int modeThree = 3;


	/**
	 * Example: a read value of 0 or 4 is replaced, while 1, 2 and 3 are kept as they are.
	 */
	public void refresh(int ignored) {
		try {
			if (1 * this.state * -1318047113 < 1 || this.state * -1318047113 > 3) {
				this.state = this.readIndex(593798479) * -1594538169;
			}
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alb.a(" + ')');
		}
	}


	public void resetMode() {
		if (-1318047113 * this.state < 1 || this.state * -1318047113 > 3) {
			this.state = this.readIndex(-4817961) * -1594538169;
		}
	}


	public int currentMode() {
		return -1318047113 * this.state;
	}


	public void checkMode() {
		if (-1318047113 * this.state < 1 || this.state * -1318047113 > 3) {
			this.state = this.readIndex(-1145313914) * -1594538169;
		}
	}


	public int getMode(byte ignored) {
		try {
			return -1318047113 * this.state;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alb.c(" + ')');
		}
	}


	public void clampMode() {
		if (-1318047113 * this.state < 1 || this.state * -1318047113 > 3) {
			this.state = this.readIndex(-1529992170) * -1594538169;
		}
	}


	public TriStateCycler(SceneState context) {
		super(context);
	}


	public TriStateCycler(int value, SceneState context) {
		super(value, context);
	}


	/**
	 * The fallback mode is 3 with the extended environment and 2 without; getIndex and getLength
	 * use the same test.
	 */
	@Override
	int readIndex(int ignored) {
		try {
			return context.getEnvironment((short) 435).isExtended((short) 3967) ? 3 : 2;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alb.t(" + ')');
		}
	}


	@Override
	int getIndex() {
		return context.getEnvironment((short) 435).isExtended((short) -7419) ? 3 : 2;
	}


	@Override
	int getLength() {
		return context.getEnvironment((short) 435).isExtended((short) 1063) ? 3 : 2;
	}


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
			throw ErrorWrapper.wrap(ex, "alb.n(" + ')');
		}
	}


	@Override
	void writeState(int value, byte ignored) {
		try {
			this.state = value * -1594538169;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alb.j(" + ')');
		}
	}


	@Override
	void writeValue(int value) {
		this.state = value * -1594538169;
	}


	@Override
	void writeLength(int value) {
		this.state = value * -1594538169;
	}


	static final void processCallback(ScriptContext2 context, int ignored) {
		try {
			SlotLoader loader = context.active ? context.secondaryLoader
					: context.primaryLoader;
			BufferUtils.setScriptString(loader.entry, loader.group, context, 952845330);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alb.nd(" + ')');
		}
	}


	/**
	 * Reads two ints from the stack: index, then size from the next slot. Only index 0 or 1
	 * allocates, and any other index is ignored. The table gets twice size rows of 4 ints, so size
	 * 5 gives 10 rows; a negative size throws NegativeArraySizeException, which is wrapped.
	 */
	static final void allocateSlots(ScriptContext2 context, byte ignored) {
		try {
			context.intSp -= -1816921966;
			int index = context.intStack[context.intSp * 717927929];
			int size = context.intStack[context.intSp * 717927929 + 1];
			if (index >= 0 && index < 2) {
				client.slotArrays[index] = new int[size << 1][4];
			}
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alb.aje(" + ')');
		}
	}

	/** getMode under the names the display-mode readers use. */
	public int getValue(byte dummy) {
		return this.getMode(dummy);
	}

	public int getDisplayMode(byte dummy) {
		return this.getMode(dummy);
	}

	public int resolveMode(byte dummy) {
		return this.getMode(dummy);
	}

	/** GraphicsUtil's name for getMode (the mode 1..3 DisplayMode.applyDisplayMode takes). */
	public int getPath(byte ignored) {
		return this.getMode(ignored);
	}
}

/*
 * Holds a level for a SceneState and keeps it within what the environment from
 * context.getEnvironment allows. A restricted environment forces LOW_END, a capacity under 245
 * forces MINIMUM, and HIGH drops to MEDIUM when capacity is under 500. The level lives in the
 * inherited state field, multiplied by a constant on write and read back as -1318047113 times the
 * field, so every read and comparison goes through that multiplier. resetMode and refresh apply
 * these rules to the stored level. readFlag and readState report 3 for a level the environment
 * rules out and 1 otherwise, and two static helpers act on a script context's int stack.
 */
package unnamed;

public class LevelCycler extends AbstractState
{

	/**
	 * False when the environment is restricted or its capacity is under 245, true otherwise;
	 * isReady and isComplete make the same test.
	 */
	public boolean isPending() {
		return context.getEnvironment((short) 435).isRestricted(1829757549) ? false
				: (context.getEnvironment((short) 435).getCapacity((byte) 118) < 245 ? false : true);
	}


	/**
	 * Order matters: the restricted case sets LOW_END and skips every later check. Otherwise a
	 * capacity under 245 forces MINIMUM before the HIGH test, and the range check runs last, so a
	 * level outside MINIMUM..MAXIMUM falls back to readIndex. Example: capacity 300 with HIGH
	 * stored becomes MEDIUM, while capacity 600 keeps HIGH.
	 */
	public void resetMode() {
		if (context.getEnvironment((short) 435).isRestricted(350337645)) {
			this.state = LevelKind.LOW_END.index * 437251859;
		}
		else {
			int capacity = context.getEnvironment((short) 435).getCapacity((byte) 50);
			if (capacity < 245) {
				this.state = 437251859 * LevelKind.MINIMUM.index;
			}

			// the high level needs a capacity of at least 500
			if (this.state * -1318047113 == -177612843 * LevelKind.HIGH.index
					&& capacity < 500) {
				this.state = LevelKind.MEDIUM.index * 437251859;
			}

			if (-1318047113 * this.state < LevelKind.MINIMUM.index * -177612843
					|| -1318047113 * this.state > LevelKind.MAXIMUM.index * -177612843) {
				int defaultMode = this.readIndex(1526212908);
				this.state = defaultMode * -1594538169;
			}
		}

	}


	/**
	 * Returns 3 when the level given in value cannot be used and 1 when it can. A restricted
	 * environment, a capacity under 245, or value equal to HIGH with capacity under 500 all give
	 * 3. Example: capacity 400 gives 3 for HIGH but 1 for MEDIUM.
	 */
	@Override
	public int readFlag(int value) {
		if (context.getEnvironment((short) 435).isRestricted(1891308463)) {
			return 3;
		}

		int capacity = context.getEnvironment((short) 435).getCapacity((byte) 112);
		return capacity < 245 ? 3
				: (value == -177612843 * LevelKind.HIGH.index && capacity < 500 ? 3 : 1);
	}


	@Override
	void writeState(int value, byte ignored) {
		try {
			this.state = value * -1594538169;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alg.j(" + ')');
		}
	}


	@Override
	void writeValue(int value) {
		this.state = value * -1594538169;
	}


	/**
	 * Same rules as readFlag, written as early returns.
	 */
	@Override
	public int readState(int value, int ignored) {
		try {
			if (context.getEnvironment((short) 435).isRestricted(1828323428)) {
				return 3;
			}

			int capacity = context.getEnvironment((short) 435).getCapacity((byte) 78);
			if (capacity < 245) {
				return 3;
			}

			if (value == -177612843 * LevelKind.HIGH.index && capacity < 500) {
				return 3;
			}

			return 1;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alg.n(" + ')');
		}
	}


	/**
	 * Returns the stored level read through the -1318047113 multiplier; getState and getValue give
	 * the same number.
	 */
	public int getCurrentValue(int ignored) {
		try {
			return -1318047113 * this.state;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alg.s(" + ')');
		}
	}


	/**
	 * Fallback level is LOW_END under a restricted environment and MINIMUM otherwise; getLength
	 * and readIndex compute the same.
	 */
	@Override
	int getIndex() {
		return context.getEnvironment((short) 435).isRestricted(480455222) ? -177612843 * LevelKind.LOW_END.index
				: -177612843 * LevelKind.MINIMUM.index;
	}


	@Override
	int getLength() {
		return context.getEnvironment((short) 435).isRestricted(239067311) ? -177612843 * LevelKind.LOW_END.index
				: -177612843 * LevelKind.MINIMUM.index;
	}


	/**
	 * Same correction as resetMode, but it returns early in the restricted case and wraps any
	 * RuntimeException.
	 */
	public void refresh(int ignored) {
		try {
			if (context.getEnvironment((short) 435).isRestricted(1528888745)) {
				this.state = 437251859 * LevelKind.LOW_END.index;
				return;
			}
			
			int capacity = context.getEnvironment((short) 435).getCapacity((byte) 126);
			if (capacity < 245) {
				this.state = 437251859 * LevelKind.MINIMUM.index;
			}

			if (this.state * -1318047113 == -177612843 * LevelKind.HIGH.index
					&& capacity < 500) {
				this.state = LevelKind.MEDIUM.index * 437251859;
			}

			if (-1318047113 * this.state < LevelKind.MINIMUM.index * -177612843
					|| -1318047113 * this.state > LevelKind.MAXIMUM.index * -177612843) {
				int defaultMode = this.readIndex(1246621217);
				this.state = defaultMode * -1594538169;
			}

		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alg.a(" + ')');
		}
	}


	public LevelCycler(SceneState context) {
		super(context);
	}


	public LevelCycler(int value, SceneState context) {
		super(value, context);
	}


	@Override
	int readIndex(int ignored) {
		try {
			return context.getEnvironment((short) 435).isRestricted(270958831) ? -177612843 * LevelKind.LOW_END.index
					: -177612843 * LevelKind.MINIMUM.index;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alg.t(" + ')');
		}
	}


	@Override
	void writeLength(int value) {
		this.state = value * -1594538169;
	}


	public boolean isReady(byte ignored) {
		try {
			return context.getEnvironment((short) 435).isRestricted(2132206891) ? false
					: (context.getEnvironment((short) 435).getCapacity((byte) 18) < 245 ? false : true);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alg.c(" + ')');
		}
	}


	public int getState() {
		return -1318047113 * this.state;
	}


	public boolean isComplete() {
		return context.getEnvironment((short) 435).isRestricted(659791495) ? false
				: (context.getEnvironment((short) 435).getCapacity((byte) 115) < 245 ? false : true);
	}


	/**
	 * Steps the int stack pointer back and reads a widget id from there. The id's upper bits (id
	 * >> 16) index ModelRef.contexts, and the full id is looked up through ItemLoader; both go to
	 * WidgetScripts.runWidgetOp along with this script context.
	 */
	static final void handleOpcode(ScriptContext2 context, int ignored) {
		try {
			int widgetId = context.intStack[(context.intSp -= 1239022665) * 717927929];
			WidgetScripts.runWidgetOp(ItemLoader.lookup(widgetId, (byte) 14), ModelRef.contexts[widgetId >> 16], context, -1096173951);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alg.gp(" + ')');
		}
	}


	/**
	 * Steps the int stack pointer forward and stores ModeKind2.sharedCount, times -120708003, in
	 * the slot just below it.
	 */
	static final void pushSharedCount(ScriptContext2 context, int ignored) {
		try {
			context.intStack[-1 + 717927929 * (context.intSp += 1239022665)] =
					ModeKind2.sharedCount * -120708003;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alg.ato(" + ')');
		}
	}

	/** getCurrentValue under SceneState.session's name (same constant -1888478825). */
	public int getValue(int dummy) {
		return this.getCurrentValue(dummy);
	}
}

package unnamed;

/**
 * Fixed id constants. Every getter below returns the same product of the stored value.
 */
public class SlotType2 implements IdEntity {

	static final SlotType2 NONE = new SlotType2(-1);
	public static final SlotType2 NEG_TWO = new SlotType2(-2);
	public static final SlotType2 LOW_PRIORITY = new SlotType2(-3);
	static final SlotType2 HIGH_PRIORITY = new SlotType2(-4);
	public static final SlotType2 LOCKED = new SlotType2(-5);
	public static final SlotType2 PAIR_TWO = new SlotType2(2);
	static final SlotType2 PAIR_THREE = new SlotType2(3);
	static final SlotType2 PAIR_SEVEN = new SlotType2(7);
	static final SlotType2 PAIR_NINE = new SlotType2(9);
	static final SlotType2 UNSET_FIRST = new SlotType2(37);

	final int value;

	@Override
	public int getId() {
		try {
			return -2099439073 * this.value;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "yv.n(" + ')');
		}
	}

	/**
	 * Pops one int and applies it to both options before refreshing them. Refreshing and reloading
	 * run before optionsChanged is cleared, so a throw leaves the flag set.
	 */
	public static final void clearDisplayFlags(ScriptContext2 context, byte ignored) {
		try {
			int value = context.intStack[(context.intSp -= 1239022665) * 717927929];
			ScriptOps7.sharedState.setOption(ScriptOps7.sharedState.primaryOption, value, 161704886);
			ScriptOps7.sharedState.setOption(ScriptOps7.sharedState.secondaryOption, value, 698581505);
			ScriptOps7.sharedState.primaryOption.refresh(1569150423);
			ScriptOps7.sharedState.secondaryOption.refresh(1569150423);
			OptionsRefresher.refresh(1481156366);
			TileRegion.loadConfigStream(2143869134);
			client.optionsChanged = false;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "yv.aoq(" + ')');
		}
	}

	/**
	 * The id is stored multiplied. Each getter multiplies it again, rather than holding the id as
	 * given.
	 */
	SlotType2(int id) {
		try {
			this.value = 1718608351 * id;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "yv.<init>(" + ')');
		}
	}

	@Override
	public int getHash() {
		return this.value * -2099439073;
	}

	@Override
	public int getSlot() {
		return -2099439073 * this.value;
	}

	@Override
	public int getMask() {
		return this.value * -2099439073;
	}

	@Override
	public int getLevel() {
		return -2099439073 * this.value;
	}

	@Override
	public int getBits() {
		return this.value * -2099439073;
	}

	/**
	 * Each call returns a new array, so callers may modify it. The order is fixed and is not
	 * sorted by id.
	 */
	public static SlotType2[] allValuesA() {
		return new SlotType2[] { UNSET_FIRST, LOW_PRIORITY, PAIR_NINE, HIGH_PRIORITY, PAIR_SEVEN, LOCKED, PAIR_TWO, NEG_TWO, NONE, PAIR_THREE };
	}

	public static SlotType2[] allValuesB() {
		return new SlotType2[] { UNSET_FIRST, LOW_PRIORITY, PAIR_NINE, HIGH_PRIORITY, PAIR_SEVEN, LOCKED, PAIR_TWO, NEG_TWO, NONE, PAIR_THREE };
	}

	public static SlotType2[] allValuesC() {
		return new SlotType2[] { UNSET_FIRST, LOW_PRIORITY, PAIR_NINE, HIGH_PRIORITY, PAIR_SEVEN, LOCKED, PAIR_TWO, NEG_TWO, NONE, PAIR_THREE };
	}

	// SessionManager's names for its status values. Its resets, requests and getters
	// have copies (ClientStateUpdater.resetCaches, TaskQueue.sendLogout, EntityDefinition,
	// ValueSlider, TextLayoutEntry.getActiveMode) that write and read these constants.
	static final SlotType2 idle = LOW_PRIORITY;
	static final SlotType2 none = NEG_TWO;
	// accepted: the one-byte lobby reply 2, the code ClientLoop's login reply takes as success.
	static final SlotType2 accepted = PAIR_TWO;
	// failed: set after the retries run out (SessionManager.retryConnect*); a client-side code, so
	// one of the negative ids no other path sets; -4 is a choice.
	static final SlotType2 failed = HIGH_PRIORITY;
}

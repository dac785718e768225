/*
 * A fixed set of Level instances, each built from one small int id between -3 and 38, with every
 * IdEntity getter returning the same product of the stored value. values() and all() build a fresh
 * 19-element array on each call in one fixed order, so a caller may change its copy freely. Static
 * helpers reset a CacheEntry2 table and push a chat-state value for scripts.
 */
package unnamed;

public class Level implements IdEntity {

	public static final Level MINUS_TWO = new Level(-2);
	public static final Level MINUS_THREE;
	static final Level TEN;
	public static final Level THREE;
	static final Level SIX;
	static final Level SEVEN;
	static final Level EIGHT;
	static final Level FOUR;
	static final Level THIRTY_EIGHT;
	static final Level TWENTY_ONE;
	static final Level TWO;
	static final Level THIRTY;
	static final Level THIRTY_ONE;
	static final Level THIRTY_TWO;
	static final Level THIRTY_THREE;
	static final Level THIRTY_FOUR;
	static final Level TWENTY;
	static final Level FIVE;
	final int value;
	static int pendingCount;

	static {
		MINUS_THREE = new Level(-3);
		TEN = new Level(10);
		EIGHT = new Level(8);
		THIRTY_ONE = new Level(31);
		// NINE is assigned here though declared below; Java allows a plain assignment before the
		// textual declaration, and NINE must keep having no initializer or it would be assigned
		// twice.
		NINE = new Level(9);
		SIX = new Level(6);
		THIRTY_THREE = new Level(33);
		SEVEN = new Level(7);
		FOUR = new Level(4);
		FIVE = new Level(5);
		THREE = new Level(3);
		TWENTY_ONE = new Level(21);
		THIRTY_EIGHT = new Level(38);
		TWENTY = new Level(20);
		THIRTY_TWO = new Level(32);
		THIRTY_FOUR = new Level(34);
		TWO = new Level(2);
		THIRTY = new Level(30);
	}

	static final Level NINE;

	@Override
	public int getMask() {
		return -1948661103 * this.value;
	}

	@Override
	public int getId() {
		try {
			return -1948661103 * this.value;
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zc.n(" + ')');
		}
	}

	@Override
	public int getSlot() {
		return -1948661103 * this.value;
	}

	@Override
	public int getBits() {
		return -1948661103 * this.value;
	}

	Level(final int id) {
		try {
			this.value = id * -2056046991;
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zc.<init>(" + ')');
		}
	}

	@Override
	public int getHash() {
		return -1948661103 * this.value;
	}

	@Override
	public int getLevel() {
		return -1948661103 * this.value;
	}

	public static Level[] values() {
		// This order differs from both declaration and initialisation order, and any code indexing
		// the array depends on it.
		return new Level[] { MINUS_THREE, TEN, EIGHT, Level.MINUS_TWO, THIRTY_ONE, NINE, SIX, THIRTY_THREE, SEVEN, FOUR, FIVE, THREE, TWENTY_ONE, THIRTY_EIGHT, TWENTY, THIRTY_TWO, THIRTY_FOUR, TWO, THIRTY };
	}

	public static Level[] all() {
		return new Level[] { MINUS_THREE, TEN, EIGHT, Level.MINUS_TWO, THIRTY_ONE, NINE, SIX, THIRTY_THREE, SEVEN, FOUR, FIVE, THREE, TWENTY_ONE, THIRTY_EIGHT, TWENTY, THIRTY_TWO, THIRTY_FOUR, TWO, THIRTY };
	}

	static void clearTable(final int tableType, final boolean flag, final int unused) {
		try {
			// A null lookup returns quietly; otherwise every slot gets id -1 and amount 0, so
			// amounts must be at least as long as ids.
			final CacheEntry2 node2 = PacketType.lookup(tableType, flag, 1022177785);
			if (null == node2) {
				return;
			}
			for (int index = 0; index < node2.ids.length; ++index) {
				node2.ids[index] = -1;
				node2.amounts[index] = 0;
			}
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zc.l(" + ')');
		}
	}

	static void pushValue(final ScriptContext2 context, final byte unused) {
		try {
			// Raises intSp and stores ComponentData.getChatState's result at the new top.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ComponentData.getChatState(1814617727);
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zc.c(" + ')');
		}
	}

	// SessionManager's names for its status values. Its resets, requests and getters
	// have copies (ClientStateUpdater.resetCaches, TaskQueue.sendLogout, EntityDefinition,
	// ValueSlider, TextLayoutEntry.getActiveMode) that write and read these constants.
	static final Level idle = MINUS_TWO;
}

/*
 * Six ShortLevel instances, built once in the static block from ids between -3 and 21, with every
 * IdEntity getter returning the same product of the stored value. values() returns a fresh array
 * in its own order, and getValue forwards to getId.
 */
package unnamed;

public class ShortLevel implements IdEntity {

	final int value;
	public static final ShortLevel MINUS_THREE;
	static final ShortLevel TWO;
	public static final ShortLevel THREE;
	static final ShortLevel TWENTY_ONE;
	static final ShortLevel TWENTY;
	public static final ShortLevel MINUS_TWO;

	static {
		MINUS_TWO = new ShortLevel(-2);
		MINUS_THREE = new ShortLevel(-3);
		TWO = new ShortLevel(2);
		THREE = new ShortLevel(3);
		TWENTY_ONE = new ShortLevel(21);
		TWENTY = new ShortLevel(20);
	}

	public static ShortLevel[] values() {
		// This order, starting with TWO, differs from the initialisation order, and any code
		// indexing the array relies on it.
		return new ShortLevel[] { ShortLevel.TWO, ShortLevel.TWENTY_ONE, ShortLevel.TWENTY, ShortLevel.MINUS_TWO, ShortLevel.THREE, ShortLevel.MINUS_THREE };
	}

	@Override
	public int getId() {
		try {
			return this.value * 1805804391;
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zd.n(" + ')');
		}
	}

	@Override
	public int getHash() {
		return this.value * 1805804391;
	}

	@Override
	public int getMask() {
		return this.value * 1805804391;
	}

	ShortLevel(final int id) {
		try {
			this.value = id * -847050665;
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zd.<init>(" + ')');
		}
	}

	@Override
	public int getSlot() {
		return this.value * 1805804391;
	}

	@Override
	public int getLevel() {
		return this.value * 1805804391;
	}

	@Override
	public int getBits() {
		return this.value * 1805804391;
	}

	// SessionManager's names for its status values. Its resets, requests and getters
	// have copies (ClientStateUpdater.resetCaches, TaskQueue.sendLogout, EntityDefinition,
	// ValueSlider, TextLayoutEntry.getActiveMode) that write and read these constants.
	static final ShortLevel idle = MINUS_TWO;
	/**
	 * Declared after the static block, so it reads MINUS_THREE once that is assigned; moved above
	 * the block it would hold null.
	 */
	static final ShortLevel requested = MINUS_THREE;

	// PooledNode.writeVersion pushes the level's id under this name.
	public int getValue() { return this.getId(); }
}

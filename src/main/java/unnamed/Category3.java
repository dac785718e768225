/*
 * Holds six shared instances built from the values 0 to 5 at class initialization, and every int
 * getter returns the same expression of value, so one instance yields one number whichever getter
 * is called. Two static script helpers sit beside them: one pushes 1 or 0 for an options check,
 * the other flushes unless the current platform type is the shared loader.
 */
package unnamed;

public class Category3 implements IdEntity {

	static final Category3 FOUR;

	static final Category3 ONE;

	static final Category3 TWO;

	static final Category3 THREE;

	static final Category3 ZERO = new Category3(0);

	static final Category3 FIVE;

	final int value;

	public static int menuCornerSpriteId;

	static {
		ONE = new Category3(1);
		TWO = new Category3(2);
		THREE = new Category3(3);
		FOUR = new Category3(4);
		FIVE = new Category3(5);
	}

	@Override
	public int getLevel() {
		return this.value * 481662825;
	}

	@Override
	public int getId() {
		return this.value * 481662825;
	}

	@Override
	public int getSlot() {
		return this.value * 481662825;
	}

	@Override
	public int getBits() {
		return this.value * 481662825;
	}

	@Override
	public int getMask() {
		return this.value * 481662825;
	}

	Category3(int value) {
		this.value = value * 1041262809;
	}

	@Override
	public int getHash() {
		return this.value * 481662825;
	}

	/**
	 * Builds a fresh array on each call, so a caller may change it without affecting anyone else;
	 * both listing methods use the order TWO, ZERO, ONE, FIVE, FOUR, THREE.
	 */
	public static Category3[] getAll() {
		return new Category3[] { TWO, ZERO, ONE, FIVE, FOUR, THREE };
	}

	public static Category3[] getAllOrdered() {
		return new Category3[] { TWO, ZERO, ONE, FIVE, FOUR, THREE };
	}

	static final void pushBooleanFlag(ScriptContext2 script, int check) {
		script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.options.isEnabled((byte) -1) ? 1 : 0;
	}

	static void refreshIfChanged(short check) {
		if (PlatformType.current == SlotLoader.sharedLoader) {
			return;
		}
		CommandType.TYPE_9.flushQuietly(1130520419);
	}
}

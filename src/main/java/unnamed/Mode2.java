/*
 * Defines a fixed set of mode constants, each with a code, a slot below 16, a span and a size
 * category, plus a stride derived from span and category height. All of them are built during
 * class initialization. Three identical lookups map indexes 0 to 6 onto seven of them.
 */
package unnamed;

public class Mode2 {

	static final Mode2 HEIGHT_MODE;

	public static final Mode2 SINGLE;

	static final Mode2 LEFT;

	public static final Mode2 TRIPLE;

	public static final Mode2 QUAD;

	public static final Mode2 BOTTOM;

	public final int stride;

	public static final Mode2 NONE = new Mode2(6, 0, 3, Dimension2.TALL);

	public static final Mode2 SEVENTH;

	final int span;

	static final Mode2 MIDDLE;

	static final Mode2 ALPHA;

	public final int code;

	static final int MAX_SLOT = 16;

	static final int SLOT_MASK;

	final int slot;

	static final Mode2 DEFAULT;

	public static final Mode2 DOUBLE;

	final Dimension2 category;

	static {
		// NONE takes slot 0 in its field initializer, which Java runs before this block, and slots
		// 1 to 11 follow here in order. The codes across all twelve constants also cover 0 to 11
		// once each, and DOUBLE is the only HUGE one.
		SINGLE = new Mode2(2, 1, 3, Dimension2.TALL);
		DOUBLE = new Mode2(8, 2, 4, Dimension2.HUGE);
		TRIPLE = new Mode2(4, 3, 1, Dimension2.TALL);
		QUAD = new Mode2(9, 4, 2, Dimension2.TALL);
		BOTTOM = new Mode2(10, 5, 3, Dimension2.TALL);
		SEVENTH = new Mode2(1, 6, 4, Dimension2.TALL);
		DEFAULT = new Mode2(11, 7, 4, Dimension2.TALL);
		LEFT = new Mode2(3, 8, 4, Dimension2.TALL);
		MIDDLE = new Mode2(5, 9, 4, Dimension2.TALL);
		HEIGHT_MODE = new Mode2(0, 10, 3, Dimension2.TALL);
		ALPHA = new Mode2(7, 11, 3, Dimension2.TALL);
		SLOT_MASK = LocDef.computeMask(16, 1571257842);
	}

	Mode2(int code, int slot, int span, Dimension2 category) {
		this.code = code;
		this.slot = slot;
		this.span = span;
		this.category = category;
		stride = this.span * (this.category.height * -1009481111);

		// Any constant built with slot 16 or more throws here during static initialization, which
		// would surface as an ExceptionInInitializerError.
		if (this.slot >= 16) {
			throw new RuntimeException();
		}
	}

	/**
	 * Each index equals the returned constant's slot, e.g. 4 gives QUAD with code 9. Any other
	 * index, negative ones included, gives null, so five constants are never returned by these
	 * lookups.
	 */
	static Mode2 fromIndex(int index) {
		switch (index) {
			case 0:
				return NONE;
			case 1:
				return SINGLE;
			case 2:
				return DOUBLE;
			case 3:
				return TRIPLE;
			case 4:
				return QUAD;
			case 5:
				return BOTTOM;
			case 6:
				return SEVENTH;
			default:
				return null;
		}
	}

	static Mode2 fromIndexAlt(int index) {
		switch (index) {
			case 0:
				return NONE;
			case 1:
				return SINGLE;
			case 2:
				return DOUBLE;
			case 3:
				return TRIPLE;
			case 4:
				return QUAD;
			case 5:
				return BOTTOM;
			case 6:
				return SEVENTH;
			default:
				return null;
		}
	}

	static Mode2 fromIndexCheck(int index) {
		switch (index) {
			case 0:
				return NONE;
			case 1:
				return SINGLE;
			case 2:
				return DOUBLE;
			case 3:
				return TRIPLE;
			case 4:
				return QUAD;
			case 5:
				return BOTTOM;
			case 6:
				return SEVENTH;
			default:
				return null;
		}
	}

}

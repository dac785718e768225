/*
 * Defines nine fixed ModelKind constants, each storing its index from 0 to 8 in typeIndex,
 * multiplied by a constant. A script helper resolves an id into an item lookup and a context.
 */
package unnamed;

public class ModelKind {
	public static final ModelKind STRAIGHT_WALL;
	public static final ModelKind DIAGONAL_WALL;
	public static final ModelKind L_WALL;
	public static final ModelKind SQUARE_CORNER_WALL;
	public static final ModelKind WALL_DECORATION;
	static final ModelKind FLOOR_DIAGONAL;
	static final ModelKind FLOOR_OVERLAY;
	static final ModelKind WALL_DECOR_STRAIGHT;
	public final int typeIndex;
	static final ModelKind WALL_DECOR_DIAGONAL;

	static {
		STRAIGHT_WALL = new ModelKind(0);
		DIAGONAL_WALL = new ModelKind(1);
		L_WALL = new ModelKind(2);
		SQUARE_CORNER_WALL = new ModelKind(3);
		WALL_DECORATION = new ModelKind(4);
		WALL_DECOR_STRAIGHT = new ModelKind(5);
		FLOOR_DIAGONAL = new ModelKind(6);
		WALL_DECOR_DIAGONAL = new ModelKind(7);
		FLOOR_OVERLAY = new ModelKind(8);
	}

	ModelKind(int index) {
		try {
			this.typeIndex = 1232724855 * index;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pu.<init>(" + ')');
		}
	}

	static final void decodeAndApply(ScriptContext2 script, byte ignored) {
		try {
			// The popped id's high 16 bits select the context; for example 327683 >> 16 gives
			// context 5, while the whole id goes to ItemLoader.lookup.
			int indicatorId = script.intStack[(script.intSp -= 1239022665) * 717927929];
			Tier.trimTrailingChar(ItemLoader.lookup(indicatorId, (byte) -68), ModelRef.contexts[indicatorId >> 16], script, -1816562333);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pu.na(" + ')');
		}
	}
}

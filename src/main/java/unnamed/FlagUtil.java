package unnamed;

/**
 * The camera's two view modes. Instances are created only in the static block below, so modes
 * can be compared by reference; LocTemplate.lookupType turns an id back into its mode.
 */
public class FlagUtil {
	public static final FlagUtil PRIMARY;
	public static final FlagUtil SECONDARY;
	public final int id;
	/** The free camera's view mode (ParamTable2; LocTypeKind.standard): SECONDARY, as a Camera of kind typeOne needs. */
	static final FlagUtil sceneFlags;

	FlagUtil(int id) {
		try {
			// id is stored multiplied; every reader multiplies it by 1970239675.
			this.id = id * -1920201613;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "FlagUtil.<init>(" + ')');
		}
	}

	static {
		PRIMARY = new FlagUtil(0);
		SECONDARY = new FlagUtil(1);
		sceneFlags = SECONDARY;
	}


	/** MenuActions.addEntry under the world map's name (the same thirteen arguments). */
	static void apply(String option, String target, int cursor, int opcode, int identifier, long argument, int x, int y, boolean clickable, boolean shifted, long key, boolean bold, int dummy) {
		MenuActions.addEntry(option, target, cursor, opcode, identifier, argument, x, y, clickable, shifted, key, bold, dummy);
	}

	/**
	 * The diagonal kind AnimableEntity hands WalkableEntity (its direction byte),
	 * from the loc's shape and orientation: 0 for every shape but the diagonal wall (KIND_NINE),
	 * whose two diagonals are 1 (even orientations) and 2 (odd), the two cases WalkableEntity's
	 * route filter tells apart.
	 */
	static byte combine(int shape, int orientation, int dummy) {
		try {
			if (1922173025 * Category4.KIND_NINE.id != shape) {
				return 0;
			}
			return (byte) ((orientation & 1) + 1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "FlagUtil.combine(" + ')');
		}
	}
}

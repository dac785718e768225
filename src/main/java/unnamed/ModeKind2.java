/*
 * Defines a fixed table of fourteen mode constants, each carrying an id, width, height and layer.
 * The list methods build fresh arrays of all constants in one fixed order, and the find methods
 * scan that array for an id, returning null when none matches; no constant has id 3 or 5. Two
 * static script helpers also live here: one remaps the top int of a script stack through the
 * input's value table, and another finds a ConfigRef by id.
 */
package unnamed;

public class ModeKind2 {
    public static final ModeKind2 NONE = new ModeKind2(0, 2, 2, 1);
    public static final ModeKind2 HALF;
    public static final ModeKind2 LARGE;
    static final ModeKind2 FULL;
    public static final ModeKind2 WIDE;
    public int id;
    public static final ModeKind2 THIN;
    static final ModeKind2 QUARTER;
    public int width;
    static final ModeKind2 SMALL;
    static final ModeKind2 MEDIUM;
    static final ModeKind2 BIG;
    static final ModeKind2 TINY;
    public int height;
    public int layer;
    public static final ModeKind2 HUGE;
    static final ModeKind2 STANDARD;
    static final ModeKind2 SMALLEST;
    public static FileStore sharedStore;
    public static int sharedCount;

    static {
        HALF = new ModeKind2(1, 2, 2, 0);
        LARGE = new ModeKind2(10, 2, 2, 0);
        FULL = new ModeKind2(2, 4, 4, 0);
        WIDE = new ModeKind2(6, 0, 4, 2);
        THIN = new ModeKind2(7, 0, 1, 1);
        QUARTER = new ModeKind2(4, 1, 1, 1);
        SMALLEST = new ModeKind2(8, 0, 4, 1);
        MEDIUM = new ModeKind2(9, 0, 4, 1);
        HUGE = new ModeKind2(11, 0, 1, 2);
        SMALL = new ModeKind2(12, 0, 1, 0);
        STANDARD = new ModeKind2(13, 0, 1, 0);
        BIG = new ModeKind2(14, 0, 4, 1);
        TINY = new ModeKind2(15, 0, 1, 0);
    }

    /**
     * Each field is stored multiplied by a constant; findById multiplies the stored id by another
     * constant before comparing, so any new reader must use that same factor.
     */
    ModeKind2(int id, int width, int height, int layer) {
        try {
            this.id = id * -650667499;
            this.width = 343863181 * width;
            this.height = height * 266451789;
            this.layer = layer * 1876607031;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "wy.<init>(" + ')');
        }
    }

    /**
     * A new array is returned on every call, so callers may reorder or overwrite it without
     * touching the constants.
     */
    static ModeKind2[] valuesList() {
        return new ModeKind2[]{SMALLEST, SMALL, MEDIUM, TINY, LARGE, QUARTER, NONE, FULL, BIG, THIN, WIDE, STANDARD, HALF, HUGE};
    }

    static ModeKind2[] valuesCopy() {
        return new ModeKind2[]{SMALLEST, SMALL, MEDIUM, TINY, LARGE, QUARTER, NONE, FULL, BIG, THIN, WIDE, STANDARD, HALF, HUGE};
    }

    static ModeKind2[] valuesSnapshot() {
        return new ModeKind2[]{SMALLEST, SMALL, MEDIUM, TINY, LARGE, QUARTER, NONE, FULL, BIG, THIN, WIDE, STANDARD, HALF, HUGE};
    }

    /**
     * Linear scan over valuesList; for example findById(3) returns null because no constant has id
     * 3.
     */
    public static ModeKind2 findById(int id) {
        ModeKind2[] kinds = ModeKind2.valuesList();

        for (int index = 0; index < kinds.length; ++index) {
            if (id == kinds[index].id * -1583454915) {
                return kinds[index];
            }
        }

        return null;
    }

    public static ModeKind2 findByIdAlt(int id) {
        ModeKind2[] kinds = ModeKind2.valuesList();

        for (int index = 0; index < kinds.length; ++index) {
            if (id == kinds[index].id * -1583454915) {
                return kinds[index];
            }
        }

        return null;
    }

    /**
     * Replaces the top int of the stack in place with the element of the input's value array at
     * that index; the stack size does not change.
     */
    static final void remapStackValue(ScriptContext2 context, byte guard) {
        try {
            context.intStack[context.intSp * 717927929 - 1] = context.input.getValues(-1463074783)[context.intStack[717927929 * context.intSp - 1]];
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "wy.abp(" + ')');
        }
    }

    /**
     * Returns the first ConfigRef whose scaled id equals id, or null when there is none.
     */
    public static ConfigRef findByLookupId(int id, byte guard) {
        try {
            ConfigRef[] refs = ParamTypes.getValueTypes(-1565357237);

            for (int index = 0; index < refs.length; ++index) {
                ConfigRef ref = refs[index];
                if (-352215983 * ref.id == id) {
                    return ref;
                }
            }

            return null;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "wy.n(" + ')');
        }
    }
}

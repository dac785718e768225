/*
 * Five ParamType constants each pair a script opcode, a sort order and a Java class. Every
 * IdEntity getter returns the same value read from sortOrder through one fixed constant, so the
 * sort order serves as id, hash, mask, slot, level and bits alike. The array-returning static
 * methods each build a new array in one fixed order. Two static helpers sit alongside: one returns
 * the active Mode4 or NONE, and one pushes a frame entry's label.
 */
package unnamed;

/**
 * Represents the type of a parameter.
 */
public class ParamType implements IdEntity {

    /**
     * Constructor arguments give the opcode first and the sort order second. For example, INTEGER
     * has opcode 0 and sort 0, while LONG has opcode 3 and sort 1.
     */
    public static final ParamType INTEGER = new ParamType(0, 0, Integer.class, new ClientStateLoader());
    public static final ParamType LONG = new ParamType(3, 1, Long.class, new ScriptOps6());
    public static final ParamType STRING = new ParamType(2, 2, String.class, new ParamTypes());
    public final Class javaType;
    public final int opcode;
    final int sortOrder;
    static final ParamType ARRAY = new ParamType(4, 3, WorldCoord.class, new ScriptHandlers());
    static final ParamType STATISTICS = new ParamType(1, 4, StatisticsHelper.class, new CharMap());

    static int instanceCount;

    /**
     * @param scriptOpcode The opcode of this type.
     * @param sortOrder Sort position of this type.
     * @param javaType The java class representing this type.
     */
    ParamType(int scriptOpcode, int sortOrder, Class javaType, ParamHandler handler) {
        try {
            // Both ints are stored multiplied by constants, and getId reads sortOrder through a
            // second constant, so use the getters rather than the raw fields.
            this.opcode = scriptOpcode * -1133692569;
            this.sortOrder = sortOrder * 1332438609;
            this.javaType = javaType;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qu.<init>(" + ')');
        }
    }

    @Override
    public int getId() {
        try {
            return this.sortOrder * 2102370993;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qu.n(" + ')');
        }
    }

    public static ParamType[] typesOrdered() {
        // The order STATISTICS, LONG, INTEGER, ARRAY, STRING gives sort orders 4, 1, 0, 3, 2.
        // Index the result by position, not by sort order.
        return new ParamType[]{ParamType.STATISTICS, ParamType.LONG, ParamType.INTEGER, ParamType.ARRAY, ParamType.STRING};
    }

    @Override
    public int getHash() {
        return this.sortOrder * 2102370993;
    }

    @Override
    public int getMask() {
        return this.sortOrder * 2102370993;
    }

    @Override
    public int getSlot() {
        return this.sortOrder * 2102370993;
    }

    @Override
    public int getLevel() {
        return this.sortOrder * 2102370993;
    }

    public static ParamType[] typesCopy(byte dummy) {
        try {
            // A new array is made on each call, so a caller that changes it does not affect what
            // later calls return.
            return new ParamType[]{ParamType.STATISTICS, ParamType.LONG, ParamType.INTEGER, ParamType.ARRAY, ParamType.STRING};
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qu.t(" + ')');
        }
    }

    @Override
    public int getBits() {
        return this.sortOrder * 2102370993;
    }

    public static Mode4 activeInstance(byte dummy) {
        try {
            // Callers never receive null: a missing cacheRef is reported as Mode4.NONE.
            if (null == ConfigEntry.cacheRef) {
                return Mode4.NONE;
            } else {
                return ConfigEntry.cacheRef;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qu.c(" + ')');
        }
    }

    public static ParamType[] typesAll() {
        return new ParamType[]{ParamType.STATISTICS, ParamType.LONG, ParamType.INTEGER, ParamType.ARRAY, ParamType.STRING};
    }

    public static ParamType[] typesSnapshot() {
        return new ParamType[]{ParamType.STATISTICS, ParamType.LONG, ParamType.INTEGER, ParamType.ARRAY, ParamType.STRING};
    }

    static final void pushLabel(ScriptContext2 state, int dummy) {
        try {
            SlotLoader frame;
            if (state.active) {
                frame = state.secondaryLoader;
            } else {
                frame = state.primaryLoader;
            }
            SceneObjectDef entry = frame.entry;
            // A null label pushes an empty string, so one string is pushed in both branches.
            if (entry.label == null) {
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
            } else {
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = entry.label;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qu.qz(" + ')');
        }
    }

    public static ParamType[] values(byte dummy) {
        // Delegates to typesCopy, so the result is again a new five-element array.
        return typesCopy(dummy);
    }
}

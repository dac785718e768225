/*
 * Defines nine fixed ModeType constants, each with an index, an icon id and two booleans, and
 * lists them in one fixed order. The index is stored multiplied by one constant, and each IdEntity
 * accessor returns it multiplied by another, so all six accessors give the same number.
 * executeStringCommand is a script handler that pops a string from a ScriptContext2 object stack
 * and hands it to MessageDispatcher.
 */
package unnamed;

public class ModeType implements IdEntity {

    final int index;

    static final ModeType NONE;

    static final ModeType FLAT;

    static final ModeType SMOOTH;

    static final ModeType GRADIENT;

    static final ModeType BORDERED;

    static final ModeType TEXTURED;

    static final ModeType SHADED;

    static final ModeType TINTED;

    static final ModeType GLOWING;

    public final int iconId;

    public final boolean privileged;

    public final boolean ignorable;

    /**
     * Builds a new array on each call, so callers may reorder or overwrite it freely; the order,
     * starting with GLOWING and NONE, is the same in every values method here.
     */
    public static ModeType[] valuesShuffled(byte dummy) {
        try {
            return new ModeType[] { GLOWING, NONE, GRADIENT, SHADED, FLAT, SMOOTH, TINTED, BORDERED, TEXTURED };
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "mp.t(" + ')');
        }
    }

    static {
        // The constants are built here rather than at their declarations. NONE alone has icon id
        // -1, and only SMOOTH passes false as the last argument, so SMOOTH is the only constant
        // whose ignorable is false.
        NONE = new ModeType(0, -1, true, false, true);
        FLAT = new ModeType(1, 0, true, true, true);
        SMOOTH = new ModeType(2, 1, true, true, false);
        GRADIENT = new ModeType(3, 8, false, true, true);
        BORDERED = new ModeType(4, 9, false, false, true);
        TEXTURED = new ModeType(5, 10, false, true, true);
        SHADED = new ModeType(6, 11, false, false, true);
        TINTED = new ModeType(7, 12, false, false, true);
        GLOWING = new ModeType(8, 13, false, false, true);
    }

    /**
     * The boolean arguments and fields are named differently: transparent is kept as privileged
     * and depthTest as ignorable, while priority becomes iconId.
     */
    ModeType(int index, int priority, boolean flag, boolean transparent, boolean depthTest) {
        try {
            this.index = 1650431399 * index;
            this.iconId = priority * 272426001;
            this.privileged = transparent;
            this.ignorable = depthTest;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "mp.<init>(" + ')');
        }
    }

    @Override
    public int getMask() {
        return 2014822935 * this.index;
    }

    @Override
    public int getId() {
        try {
            return this.index * 2014822935;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "mp.n(" + ')');
        }
    }

    @Override
    public int getBits() {
        return 2014822935 * this.index;
    }

    @Override
    public int getHash() {
        return this.index * 2014822935;
    }

    @Override
    public int getSlot() {
        return 2014822935 * this.index;
    }

    @Override
    public int getLevel() {
        return this.index * 2014822935;
    }

    public static ModeType[] valuesDefault() {
        return new ModeType[] { GLOWING, NONE, GRADIENT, SHADED, FLAT, SMOOTH, TINTED, BORDERED, TEXTURED };
    }

    public static ModeType[] valuesCopy() {
        return new ModeType[] { GLOWING, NONE, GRADIENT, SHADED, FLAT, SMOOTH, TINTED, BORDERED, TEXTURED };

    }

    public static ModeType[] valuesAll() {
        return new ModeType[] { GLOWING, NONE, GRADIENT, SHADED, FLAT, SMOOTH, TINTED, BORDERED, TEXTURED };
    }

    /**
     * Pops one entry from the object stack: the pointer is lowered first and the slot it then
     * names is cast to String. A non-String entry throws ClassCastException, which is rethrown
     * through ErrorWrapper.wrap.
     */
    static final void executeStringCommand(ScriptContext2 script, int dummy) {
        try {
            script.objSp -= 1600226731;
            String name = (String) script.objStack[script.objSp * -520794877];
            MessageDispatcher.sendNameRequest(name, 1480822912);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "mp.yk(" + ')');
        }
    }
}

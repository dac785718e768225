package unnamed;

/**
 * One keyed value of a parameter or variable store (ParamStore, AbstractRecordCodec,
 * ChangeTracker): the key, stored encoded and read as key * 1862601893, and its value.
 */
public class ValueHolder {

    // The canvas width, stored encoded and read as canvasWidth * -1117838587.
    public static int canvasWidth;

    int key;
    Object value;

    ValueHolder(int key) {
        try {
            this.key = key * 1965816621;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ValueHolder.<init>(" + ')');
        }
    }

    ValueHolder(int key, Object value) {
        try {
            this.key = key * 1965816621;
            this.value = value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ValueHolder.<init>(" + ')');
        }
    }

    /** The 7-character "<img=N>" icon tag (identical signature to NameTable.iconPrefix). */
    static String getPrefix(int iconId, byte dummy) { return NameTable.iconPrefix(iconId, dummy); }

    // An int value's holder read as an int (ImageDecoder's group-attribute op).
    int intValue(int dummy) { return ((Integer) this.value).intValue(); }
    // The same int attribute read as a flag (PacketType.pushBooleanResult pushes 1 or 0 from it): only
    // exactly 1 is true, as the other flag reads of the client's int values.
    boolean test(byte dummy) { return this.intValue(0) == 1; }
    // ScriptOps5.convertTopValue's name for intValue (the int attribute ComponentGroup.lookup hands back).
    int getValue(int dummy) { return this.intValue(dummy); }

    // RandomSizes.stripUrlPrefix's name for getPrefix (same (int, byte) shape): it strips a leading icon tag of
    // icon 0 or 1, 7 characters as getPrefix's tag is.
    static String get(int iconId, byte dummy) { return getPrefix(iconId, dummy); }

    // TimeStateHolder.pushHasCategory's name for test: the same op shape as PacketType.pushBooleanResult (pop a
    // key, push 1 or 0 from the group attribute's flag read with a byte dummy).
    boolean hasCategory(byte dummy) { return this.test(dummy); }
}

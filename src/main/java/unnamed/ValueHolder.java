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
}

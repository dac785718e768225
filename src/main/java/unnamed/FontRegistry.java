package unnamed;

/** Holds the player variable definitions LoadingController creates in CREATE_DEFINITIONS. */
public class FontRegistry extends PlainOption {
	public static PlayerVarDefinitions nodeTable;

    // SceneState's questTable option table (stored in the settings packet). This option's rules are a
    // choice of this program: it keeps the plain form most options share: 0 and 1 are kept, anything
    // else falls back to 1, and every value is supported.
    public FontRegistry(SceneState context) {
        super(context);
    }

    public FontRegistry(int value, SceneState context) {
        super(value, context);
    }

    public int getValue(byte dummy) {
        return this.getValue(0);
    }
}

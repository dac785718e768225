package unnamed;

/**
 * One of SceneState's option tables (stored in the settings packet, see SceneState.load). This
 * option's rules are a choice of this program: it keeps the plain form most options share: values
 * MIN..MAX are kept, anything else falls back to DEFAULT, and every value is supported.
 */
public class AnimTable extends PlainOption {

    public AnimTable(SceneState context) {
        super(context);
    }

    public AnimTable(int value, SceneState context) {
        super(value, context);
    }

    public int getValue(byte dummy) {
        return this.getValue(0);
    }

    public void validate(short dummy) {
        this.validate(0);
    }
}

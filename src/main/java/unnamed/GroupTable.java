package unnamed;

/**
 * One of SceneState's option tables (stored in the settings packet, see SceneState.load). This
 * option's rules are a choice of this program: it keeps the plain form most options share: values
 * MIN..MAX are kept, anything else falls back to DEFAULT, and every value is supported.
 */
public class GroupTable extends PlainOption {

    public GroupTable(SceneState context) {
        super(context);
    }

    public GroupTable(int value, SceneState context) {
        super(value, context);
    }

    /** validate under SceneState.primaryOption's name (same constant 1569150423). */
    public void refresh(int dummy) {
        this.validate(dummy);
    }

    public int value(byte dummy) {
        return this.getValue(0);
    }
}

package unnamed;

/**
 * One of SceneState's option tables (stored in the settings packet, see SceneState.load). This
 * option's rules are a choice of this program: it keeps the plain form most options share: values
 * MIN..MAX are kept, anything else falls back to DEFAULT, and every value is supported.
 */
public class SkillTable extends PlainOption {

    public SkillTable(SceneState context) {
        super(context);
    }

    public SkillTable(int value, SceneState context) {
        super(value, context);
    }

    public int getValue(byte dummy) {
        return this.getValue(0);
    }
}

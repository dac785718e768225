package unnamed;

/**
 * One of SceneState's option tables (stored in the settings packet, see SceneState.load). This
 * option's rules are a choice of this program: it keeps the plain form most options share: values
 * MIN..MAX are kept, anything else falls back to DEFAULT, and every value is supported.
 */
public class PoolTable extends PlainOption {

    public PoolTable(SceneState context) {
        super(context);
    }

    public PoolTable(int value, SceneState context) {
        super(value, context);
    }
}

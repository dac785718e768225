package unnamed;

/**
 * One of SceneState's option tables (stored in the settings packet, see SceneState.load). This
 * option's rules are a choice of this program: it keeps the plain form most options share: values
 * MIN..MAX are kept, anything else falls back to DEFAULT, and every value is supported.
 */
public class GameTimer extends PlainOption {

    public GameTimer(SceneState context) {
        super(context);
    }

    public GameTimer(int value, SceneState context) {
        super(value, context);
    }

    public int getValue(byte dummy) {
        return this.getValue(0);
    }

	// The world time from the login reply (ClientLoop stores it * -352258395; MenuListener's
	// script op pushes it * -939130579).
	static int worldTime;
}

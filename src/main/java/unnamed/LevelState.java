/*
 * Keeps a level clamped to 0 through 3, falling back to LEVEL_HIGH, and ties its availability to
 * the context's flagOption. Reads use the multiplier -1318047113 and writes -1594538169, matching
 * the sibling state classes.
 */
package unnamed;

public class LevelState extends AbstractState {

    static final int LEVEL_LOW = 0;
    static final int LEVEL_HIGH = 1;
    static final int LEVEL_MAX = 3;

    public int getState(byte dummy) {
        try {
            return -1318047113 * state;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aly.c()");
        }
    }

    /**
     * Example: reads of -1 or 4 are reset to LEVEL_HIGH, which is 1, while 0 to 3 are kept;
     * clampState and normalizeState run the same test.
     */
    public void validateState() {
        if (-1318047113*state < LEVEL_LOW || -1318047113*state > LEVEL_MAX) {
            state = readIndex(-1173228702) * -1594538169;
        }
    }

    public void clampState(byte dummy) {
        try {
            if (-1318047113*state < LEVEL_LOW || -1318047113*state > LEVEL_MAX) {
                state = readIndex(-471492387) * -1594538169;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aly.a()");
        }
    }

    public void normalizeState() {
        if (-1318047113*state < LEVEL_LOW || -1318047113*state > LEVEL_MAX) {
            state = readIndex(439424890) * -1594538169;
        }
    }

    public LevelState(int value, SceneState scene) {
        super(value, scene);
    }

    public LevelState(SceneState scene) {
        super(scene);
    }

    @Override
    int readIndex(int dummy) {
        try {
            return LEVEL_HIGH;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aly.t()");
        }
    }

    /**
     * Both the length and the index hooks report 1, the same default that readIndex uses.
     */
    @Override
    int getLength() {
        return 1;
    }

    @Override
    int getIndex() {
        return 1;
    }

    @Override
    void writeLength(int value) {
        state = value * -1594538169;
    }

    @Override
    void writeState(int value, byte dummy) {
        try {
            state = value * -1594538169;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aly.j()");
        }
    }

    @Override
    void writeValue(int value) {
        state = value * -1594538169;
    }

    @Override
    int readState(int value, int dummy) {
        try {
            // The result depends only on flagOption: 3 when BitChecker.isSet returns false for its
            // state and 14, otherwise 1; readFlag gives the same answer.
            return !BitChecker.isSet(context.flagOption.getState(-1824619963), (byte)14)
                    ? 3
                    : 1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aly.n()");
        }
    }

    @Override
    int readFlag(int value) {
        return !BitChecker.isSet(context.flagOption.getState(-1824619963), (byte)14)
                ? 3
                : 1;
    }

}

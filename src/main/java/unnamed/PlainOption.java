package unnamed;

/**
 * The plain form most of SceneState's option tables share (stored in the settings packet, see
 * SceneState.load). Those options' rules are a choice of this program: values MIN..MAX are kept, anything else
 * falls back to DEFAULT, and every value is supported. Each table keeps its own class and the
 * getValue/validate dummies its callers pass.
 */
public abstract class PlainOption extends AbstractState {

    static final int MIN = 0;
    static final int MAX = 1;
    static final int DEFAULT = 1;

    PlainOption(SceneState context) {
        super(context);
    }

    PlainOption(int value, SceneState context) {
        super(value, context);
    }

    public int getValue(int dummy) {
        try {
            return -1318047113 * this.state;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "PlainOption.getValue(" + ')');
        }
    }

    public void validate(int dummy) {
        try {
            if (-1318047113 * this.state < MIN || -1318047113 * this.state > MAX) {
                this.state = this.readIndex(1) * -1594538169;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "PlainOption.validate(" + ')');
        }
    }

    @Override
    int readIndex(int dummy) {
        return DEFAULT;
    }

    @Override
    int readState(int value, int dummy) {
        return 1;
    }

    @Override
    int readFlag(int value) {
        return 1;
    }

    @Override
    void writeState(int value, byte dummy) {
        this.state = value * -1594538169;
    }

    @Override
    int getIndex() {
        return DEFAULT;
    }

    @Override
    int getLength() {
        return DEFAULT;
    }

    @Override
    void writeLength(int value) {
        this.state = value * -1594538169;
    }

    @Override
    void writeValue(int value) {
        this.state = value * -1594538169;
    }
}

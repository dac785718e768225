package unnamed;

/**
 * An option other files read and write on SceneState under a name that is tied to none of the
 * tables SceneState stores in its settings packet (see SceneState.linkOptions). It holds the value
 * it is given (setOption, writeTableD and the like) and starts from the default it was made with;
 * every value is supported (readState gives 1, as most tables do), and it is not written by encode.
 * The many getter names are the ones its callers use; each returns the held value.
 */
public class SceneOption extends AbstractState {

    final int initial;

    public SceneOption(int initial, SceneState context) {
        super(initial, context);
        this.initial = initial;
    }

    @Override
    int readIndex(int dummy) {
        return this.initial;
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
        return this.initial;
    }

    @Override
    int getLength() {
        return this.initial;
    }

    @Override
    void writeLength(int value) {
        this.state = value * -1594538169;
    }

    @Override
    void writeValue(int value) {
        this.state = value * -1594538169;
    }

    public int getValue(int dummy) {
        try {
            return -1318047113 * this.state;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "SceneOption.getValue(" + ')');
        }
    }

    public int getValue(byte dummy) {
        return this.getValue(0);
    }

    public int getValue(short dummy) {
        return this.getValue(0);
    }

    public int getState(int dummy) {
        return this.getValue(dummy);
    }

    public int getState(byte dummy) {
        return this.getValue(0);
    }

    public int getMode(byte dummy) {
        return this.getValue(0);
    }

    public int getSetting(short dummy) {
        return this.getValue(0);
    }

    public int getCurrent(int dummy) {
        return this.getValue(dummy);
    }

    public int getInt(byte dummy) {
        return this.getValue(0);
    }

    public int getCount(byte dummy) {
        return this.getValue(0);
    }

    public int getDisplayMode(byte dummy) {
        return this.getValue(0);
    }

    public int read(byte dummy) {
        return this.getValue(0);
    }

    public int readValue(byte dummy) {
        return this.getValue(0);
    }

    public int nextValue(byte dummy) {
        return this.getValue(0);
    }

    public int next(byte dummy) {
        return this.getValue(0);
    }

    public int size(byte dummy) {
        return this.getValue(0);
    }

    public int state(int dummy) {
        return this.getValue(dummy);
    }

    /** The callers' on/off tests: the option is on when it holds 1. */
    public boolean isEnabled(int dummy) {
        return this.getValue(dummy) == 1;
    }

    public boolean isEnabled(byte dummy) {
        return this.getValue(0) == 1;
    }

    public boolean isSet(int dummy) {
        return this.getValue(dummy) == 1;
    }

    public boolean isSet(short dummy) {
        return this.getValue(0) == 1;
    }

    public boolean test(int dummy) {
        return this.getValue(dummy) == 1;
    }

    /** readState under the names the script ops use: 1, 2 or 3 for whether value may be set. */
    public int get(int value, int dummy) {
        return this.readState(value, dummy);
    }

    public int lookup(int value, int dummy) {
        return this.readState(value, dummy);
    }

    public int lookupValue(int value, int dummy) {
        return this.readState(value, dummy);
    }

    public int read(int value, int dummy) {
        return this.readState(value, dummy);
    }

    public int getValue(int value, int dummy) {
        return this.readState(value, dummy);
    }

    public int resolve(int value, int dummy) {
        return this.readState(value, dummy);
    }

    public int resetCaches(int value, int dummy) {
        return this.readState(value, dummy);
    }

    public int getLevel(int value, int dummy) {
        return this.readState(value, dummy);
    }

    public int getMode(int dummy) {
        return this.getValue(dummy);
    }

    /** The getter TileGrid2 calls on the cpu-usage option by its short name. */
    public int s(byte dummy) {
        return this.getValue(0);
    }
}

package unnamed;

// part scene: members added by scene (SceneState2)
/** Holds the sprite array ModelLoader creates after ShadeTable.sprites; SceneState2 clears it. */
public class LongObjectSorter extends AbstractState {
	static Sprite[] sorter;

    // SceneState's objectTable option table (stored in the settings packet). No file shows this option's
    // rules; it keeps the plain form most options share: 0 and 1 are kept, anything else falls
    // back to 1, and every value is supported.
    public LongObjectSorter(SceneState context) {
        super(context);
    }

    public LongObjectSorter(int value, SceneState context) {
        super(value, context);
    }

    public int getValue(int dummy) {
        try {
            return -1318047113 * this.state;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "LongObjectSorter.getValue(" + ')');
        }
    }

    public void validate(int dummy) {
        try {
            if (-1318047113 * this.state < 0 || -1318047113 * this.state > 1) {
                this.state = this.readIndex(1) * -1594538169;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "LongObjectSorter.validate(" + ')');
        }
    }

    @Override
    int readIndex(int dummy) {
        return 1;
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
        return 1;
    }

    @Override
    int getLength() {
        return 1;
    }

    @Override
    void writeLength(int value) {
        this.state = value * -1594538169;
    }

    @Override
    void writeValue(int value) {
        this.state = value * -1594538169;
    }

	// part start: ClientUtil3.sortLongsWithObjects' range sort (its twin ArraySorter.sortLongsWithObjects sorts the same
	// keys with their objects by ArraySorter.partitionLongsWithObjects over 0..length-1).
	static void sort(long[] keys, Object[] values, int low, int high, int dummy) {
		ArraySorter.partitionLongsWithObjects(keys, values, low, high);
	}
}

package unnamed;

/** Holds the sprite array ModelLoader creates after ShadeTable.sprites; SceneState2 clears it. */
public class LongObjectSorter extends PlainOption {
	static Sprite[] sorter;

    // SceneState's objectTable option table (stored in the settings packet). This option's rules are a
    // choice of this program: it keeps the plain form most options share: 0 and 1 are kept, anything
    // else falls back to 1, and every value is supported.
    public LongObjectSorter(SceneState context) {
        super(context);
    }

    public LongObjectSorter(int value, SceneState context) {
        super(value, context);
    }

	// ClientUtil3.sortLongsWithObjects' range sort (its twin ArraySorter.sortLongsWithObjects sorts the same
	// keys with their objects by ArraySorter.partitionLongsWithObjects over 0..length-1).
	static void sort(long[] keys, Object[] values, int low, int high, int dummy) {
		ArraySorter.partitionLongsWithObjects(keys, values, low, high);
	}
}

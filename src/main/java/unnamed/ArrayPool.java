package unnamed;

/**
 * Keeps released byte arrays of the buffer sizes the client uses most (PacketBuffer's 100 and
 * 5000, and 30000) for reuse. An array always has exactly the requested length; other sizes are
 * neither pooled nor kept.
 */
public class ArrayPool {
    static final int[] SIZES = {100, 5000, 30000};
    static final int[] LIMITS = {1000, 250, 50};
    static byte[][][] pools = new byte[SIZES.length][][];
    static int[] pooledCounts = new int[SIZES.length];

    static {
        for (int index = 0; index < SIZES.length; ++index) {
            pools[index] = new byte[LIMITS[index]][];
        }
    }

    static int sizeClass(int capacity) {
        for (int index = 0; index < SIZES.length; ++index) {
            if (SIZES[index] == capacity) {
                return index;
            }
        }
        return -1;
    }

    public static synchronized byte[] allocate(int capacity, int dummy) {
        try {
            int kind = sizeClass(capacity);
            if (kind >= 0 && pooledCounts[kind] > 0) {
                byte[] array = pools[kind][--pooledCounts[kind]];
                pools[kind][pooledCounts[kind]] = null;
                return array;
            }
            return new byte[capacity];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ArrayPool.allocate(" + ')');
        }
    }

    /** pooled false gives a fresh array that is never taken from the pool. */
    public static byte[] allocateBuffer(int capacity, boolean pooled, int dummy) {
        try {
            return pooled ? allocate(capacity, dummy) : new byte[capacity];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ArrayPool.allocateBuffer(" + ')');
        }
    }

    // allocateBuffer under the name MusicTrackPlayer calls.
    public static byte[] allocate(int capacity, boolean pooled, int dummy) {
        return allocateBuffer(capacity, pooled, dummy);
    }

    /** A released array is zeroed so that its next user starts as with a new one. */
    public static synchronized void release(byte[] array, int dummy) {
        try {
            int kind = sizeClass(array.length);
            if (kind >= 0 && pooledCounts[kind] < LIMITS[kind]) {
                java.util.Arrays.fill(array, (byte) 0);
                pools[kind][pooledCounts[kind]++] = array;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ArrayPool.release(" + ')');
        }
    }

	/** One slot per id of ModelLoader.loadedIds, created and dropped with it (ScaleMode.initArrays). */
	static int[] counts;

	// ops 909/919 of hv (ObjectHolder.pushCompare true, WidgetFlagTask.pushCompare false) pop a
	// container id and a slot: the item id in that slot, -1 when the container or slot is absent. The ops of the same
	// shape pair up by their flag: BufferUtils.getStackCount (the total of an item), ModeKind.countMatchingItems (by
	// category, summing Counter2.getAmount, the amount in a slot: Counter2.compare/compute's family), and this one.
	static int compare(int containerId, int slot, boolean flag, int dummy) {
		try {
			CacheEntry2 container = PacketType.lookup(containerId, flag, 1960159255);
			if (container == null || slot < 0 || slot >= container.ids.length) {
				return -1;
			}
			return container.ids[slot];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ArrayPool.compare(" + ')');
		}
	}
}

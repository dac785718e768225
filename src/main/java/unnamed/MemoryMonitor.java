package unnamed;

/**
 * How much heap the client can still use, for the model builders that release caches when memory
 * runs short.
 */
public class MemoryMonitor {

    /**
     * The megabytes the heap can still grow into: what is free of the current heap plus what the
     * heap may still add up to its maximum.
     */
    public static int availableMegabytes(short dummy) {
        try {
            Runtime runtime = Runtime.getRuntime();
            long available = runtime.maxMemory() - runtime.totalMemory() + runtime.freeMemory();
            return (int) (available / 1048576L);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "MemoryMonitor.availableMegabytes(" + ')');
        }
    }
}

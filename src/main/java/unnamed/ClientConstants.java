/*
 * Holds four numbered mode constants and two shared statics, a cached widget and a short palette.
 * Its constructor always throws an Error, which the RuntimeException catch does not handle.
 */
package unnamed;

public class ClientConstants {
    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;
    public static final int MODE_FOUR = 4;
    public static final int MODE_ONE = 1;
    public static AnimatedWidget modelCache;
    public static short[] paletteShorts;

    ClientConstants() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aau.<init>(" + ')');
        }
    }
}

/*
 * Holds a small per-instance record (count, slot index, mode, enabled flag and a view mode) plus
 * static helpers that other code calls directly. Two helpers push one int each onto a script
 * state's int stack. A setter stores a loader into a shared static, and a decoder turns a base-37
 * packed long into a display name. Each method rewraps any RuntimeException with a tag naming that
 * method, so failures surface with that label attached.
 */
package unnamed;

public class ClassLoaderUtil
{
    int count;
    ViewMode pool;
    int slotIndex;
    int mode;
    boolean enabled;
    public static FileStore defaultPool;
    static int lastGroup;

    /**
     * New instances start with the relative view mode; the other fields keep their Java defaults
     * of zero and false.
     */
    ClassLoaderUtil() {
        try {
            this.pool = ViewMode.RELATIVE;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "m.<init>(" + ')');
        }
    }

    /**
     * Replaces the shared stream loader in BufferUtils, so every later reader of that static sees
     * this loader; the int argument is not read.
     */
    public static void setTarget(final FileLoader loader, final int dummy) {
        try {
            BufferUtils.streamLoader = loader;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "m.t(" + ')');
        }
    }

    /**
     * Reads the entry of whichever loader the active flag picks (secondary when active, primary
     * otherwise) and pushes its scaled ambient count. The pointer is advanced before the write and
     * the value is stored one slot below the new position.
     */
    static final void pushWidgetField(final ScriptContext2 scriptState, final byte dummy) {
        try {
            final SceneObjectDef component = ((scriptState.active ? scriptState.secondaryLoader : scriptState.primaryLoader).entry);
            scriptState.intStack[(scriptState.intSp += 1239022665) * 717927929 - 1] = component.ambientCount * 1254224115;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "m.qm(" + ')');
        }
    }

    /**
     * Pushes the login session value, scaled by a constant, using the same
     * advance-then-write-below push as pushWidgetField.
     */
    static final void pushSessionValue(final ScriptContext2 scriptState, final byte dummy) {
        try {
            scriptState.intStack[(scriptState.intSp += 1239022665) * 717927929 - 1] = 283103663 * Login.sessionValue;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "m.ani(" + ')');
        }
    }

    /**
     * Returns null for values outside the accepted range or whose lowest base-37 digit is zero;
     * otherwise it builds the name from base-37 digits taken lowest first.
     */
    static String decodeBase37Name(long encoded) {
        try {
            // Zero, negatives and values at or above the upper bound are rejected before any
            // division.
            if (encoded <= 0L || encoded >= 6582952005840035281L) {
                return null;
            }
            // A lowest digit of zero is refused; for example 74 % 37 == 0, so 74 returns null.
            if (encoded % 37L == 0L) {
                return null;
            }
            int length = 0;
            // Counts base-37 digits only to size the builder; for 38 the loop goes 38 to 1 to 0,
            // giving length 2.
            for (long remaining = encoded; remaining != 0L; remaining /= 37L, ++length) {}
            final StringBuilder sb = new StringBuilder(length);
            while (encoded != 0L) {
                final long previous = encoded;
                encoded /= 37L;
                // previous - 37 * encoded is the remainder, so each pass takes the lowest
                // remaining digit as an index into nameChars.
                char c = ChatSender.nameChars[(int)(previous - 37L * encoded)];
                if (c == '_') {
                    // an underscore becomes a non-breaking space and capitalises the character after it
                    final int lastIndex = sb.length() - 1;
                    sb.setCharAt(lastIndex, Character.toUpperCase(sb.charAt(lastIndex)));
                    c = '\u00a0';
                }
                sb.append(c);
            }
            // Digits were appended lowest first, so reversing puts the most significant digit at
            // the front before the first character is capitalised.
            sb.reverse();
            sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
            return sb.toString();
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "m.n(" + ')');
        }
    }
}

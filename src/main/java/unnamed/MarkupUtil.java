/*
 * Replaces each '<' with "<lt>" and each '>' with "<gt>" through three methods with identical
 * bodies. It also holds a PositionMode lookup by code and a script op that reads a value from
 * client.worldData. The constructor cannot complete.
 */
package unnamed;

public class MarkupUtil {

    // Each angle bracket grows from one character to a four-character tag.
    public static String escapeAngles(String text) {
        int length = text.length();
        int extra = 0;
        for (int i = 0; i < length; ++i) {
            char c = text.charAt(i);
            if (c == '<' || '>' == c) {
                extra += 3;
            }
        }
        StringBuilder builder = new StringBuilder(length + extra);
        for (int i = 0; i < length; ++i) {
            char c = text.charAt(i);
            if ('<' == c) {
                builder.append("<lt>");
            } else if (c == '>') {
                builder.append("<gt>");
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Same body as escapeAngles. The first pass counts brackets so the builder is sized exactly:
     * "a<b>" has length 4 plus 6 extra, and "a<lt>b<gt>" is 10 characters. Null text throws from
     * length().
     */
    public static String escapeMarkup(String text) {
        int length = text.length();
        int extra = 0;
        for (int i = 0; i < length; ++i) {
            char c = text.charAt(i);
            if (c == '<' || '>' == c) {
                extra += 3;
            }
        }
        StringBuilder builder = new StringBuilder(length + extra);
        for (int i = 0; i < length; ++i) {
            char c = text.charAt(i);
            if ('<' == c) {
                builder.append("<lt>");
            } else if (c == '>') {
                builder.append("<gt>");
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * new Error() is not a RuntimeException, so the catch never runs and every construction throws
     * that Error.
     */
    MarkupUtil() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ci.<init>(" + ')');
        }
    }

    /**
     * Third copy of the same escaping; text with no brackets comes back with equal content.
     */
    public static String escapeTags(String text) {
        int length = text.length();
        int extra = 0;
        for (int i = 0; i < length; ++i) {
            char c = text.charAt(i);
            if (c == '<' || '>' == c) {
                extra += 3;
            }
        }
        StringBuilder builder = new StringBuilder(length + extra);
        for (int i = 0; i < length; ++i) {
            char c = text.charAt(i);
            if ('<' == c) {
                builder.append("<lt>");
            } else if (c == '>') {
                builder.append("<gt>");
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Scans the values from GameConstants.loadValues and returns the first mode whose code,
     * multiplied by 659987595, equals id. It returns null when none match, and the second argument
     * is not read.
     */
    static PositionMode lookupById(int id, int unused) {
        try {
            PositionMode[] modes = GameConstants.loadValues(-1742228714);
            for (int i = 0; i < modes.length; ++i) {
                PositionMode mode = modes[i];
                if (659987595 * mode.code == id) {
                    return mode;
                }
            }
            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ci.n(" + ')');
        }
    }

    /**
     * Script op: after the stack pointer drops, the two slots at the new top are read as key then
     * index. The value read at index from client.worldData's entry for key is written back as the
     * new top. The byte argument is not read.
     */
    static final void pushWorldValue(ScriptContext2 context, byte unused) {
        try {
            context.intSp -= -1816921966;
            int key = context.intStack[context.intSp * 717927929];
            int index = context.intStack[context.intSp * 717927929 + 1];
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = client.worldData.lookup(key, -553758929).read(index, (short) 3284);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ci.axp(" + ')');
        }
    }
}

/*
 * Attaches call-site context to runtime exceptions, builds a label from a record's host, path and
 * tag, and draws uniform random ints below a bound. Every catch block in these files rethrows
 * through wrap, so one WrappedException collects the context of each method it passes through on
 * its way out.
 */
package unnamed;

import java.util.Random;

public class ErrorWrapper extends LinkedNode {

    int type;
    String label;
    int x;
    int y;
    int width;
    int height;
    int color;

    ErrorWrapper() {
    }

    /**
     * Host always appears. A null or empty path or tag is left out, and the parts that remain are
     * joined by the current language's string for code 102.
     */
    static String buildLabel(TimedRecord entry, byte dummy) {
        try {
            if (entry.tag != null && entry.tag.length() != 0) {
                return entry.path != null && entry.path.length() > 0 ? entry.host + ColorPalette.language.lookup(Language.current, (byte) 102) + entry.path + ColorPalette.language.lookup(Language.current, (byte) 102) + entry.tag : entry.host + ColorPalette.language.lookup(Language.current, (byte) 102) + entry.tag;
            } else {
                return null != entry.path && entry.path.length() > 0 ? entry.host + ColorPalette.language.lookup(Language.current, (byte) 102) + entry.path : entry.host;
            }
        } catch (RuntimeException e) {
            throw wrap(e, "aiz.bn(" + ')');
        }
    }

    /**
     * An existing WrappedException gets the new context appended after a space, so a throw wrapped
     * twice ends up with context like "aiz.d() aj.s()".
     */
    public static WrappedException wrap(Throwable cause, String context) {
        try {
            WrappedException result;
            if (cause instanceof WrappedException) {
                WrappedException existing = (WrappedException) cause;
                existing.context = existing.context + ' ' + context;
                result = existing;
            } else {
                result = new WrappedException(cause, context);
            }

            return result;
        } catch (RuntimeException e) {
            throw wrap(e, "aiz.n(" + ')');
        }
    }

    public static int nextIntBounded(Random random, int bound, int dummy) {
        try {
            // A null random falls back to BitMath.random, which is created once under
            // BitMath.lock; the second null check inside the lock keeps concurrent callers on one
            // shared instance.
            if (null == random) {
                random = BitMath.random;
                if (null == random) {
                    synchronized (BitMath.lock) {
                        if (BitMath.random == null) {
                            BitMath.random = new Random();
                        }

                        random = BitMath.random;
                    }
                }
            }

            if (bound <= 0) {
                throw new IllegalArgumentException();
            } else if (Codes2.isPowerOfTwo(bound, 1128723200)) {
                // Example: bound 8 with the unsigned draw 0xE0000000 gives 8 × 3758096384 >> 32 =
                // 7, which is the draw's top three bits.
                return (int) ((long) bound * ((long) random.nextInt() & 4294967295L) >> 32L);
            } else {
                // 拒绝采样，避免取模偏差
                int limit = Integer.MIN_VALUE - (int) (4294967296L % (long) bound);

                int next;
                // Example: for bound 3, 2^32 mod 3 = 1 and Integer.MIN_VALUE - 1 wraps to
                // Integer.MAX_VALUE. Only that one draw is retried, which leaves 2^32 - 1 accepted
                // values, an exact multiple of 3.
                do {
                    next = random.nextInt();
                } while (next >= limit);

                return ResourceHolder.wrapIndex(next, bound, (byte) 115);
            }
        } catch (RuntimeException e) {
            throw wrap(e, "aiz.d(" + ')');
        }
    }
}

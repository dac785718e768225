/*
 * Holds four int fields, each stored as the product of its constructor argument and a fixed
 * constant. It also has static helpers for a ScriptContext2 and for an id lookup. pushArrayLength
 * and applyOffsets move the context's int and object stack pointers, read their operands and write
 * results back in place. findEntryById scans the array from InterfaceActions.getAll for a matching
 * id. Each method rethrows any RuntimeException through ErrorWrapper.wrap, tagged with a label for
 * that method.
 */
package unnamed;

public class IntRect {

    final int offsetX;
    static String cachedName;
    final int offsetY;
    final int extentX;
    final int extentY;

    /**
     * The parameter order (extentY first) differs from the field declaration order, so callers
     * must pass arguments in this order. Each field keeps the argument multiplied by its own
     * constant, not the raw value.
     */
    IntRect(int extentY, int offsetX, int offsetY, int extentX) {
        try {
            this.extentY = 1529103 * extentY;
            this.offsetX = offsetX * -562124655;
            this.offsetY = offsetY * -244978741;
            this.extentX = extentX * -1808423423;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uo.<init>(" + ')');
        }
    }

    static final void pushArrayLength(ScriptContext2 state, int arg) {
        try {
            int id = state.intStack[(state.intSp -= 1239022665) * 717927929];
            CharWidthTable table = ScreenMode.renderer.lookup(id, -438432000);
            // A table without primaryValues writes 0 into the result slot, so a null array gives
            // the same result as an empty one.
            if (null == table.primaryValues) {
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
            } else {
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = table.primaryValues.length;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uo.afu(" + ')');
        }
    }

    public static IdEntry findEntryById(int id, int arg) {
        try {
            IdEntry[] entries = InterfaceActions.getAll((byte)50);

            for (int i = 0; i < entries.length; ++i) {
                IdEntry entry = entries[i];
                // The stored id is multiplied by a constant before the comparison. The first match
                // wins, and null is returned when nothing matches, including when the array is
                // empty.
                if (-313882147 * entry.id == id) {
                    return entry;
                }
            }

            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uo.n(" + ')');
        }
    }

    static final void applyOffsets(ScriptContext2 state, int arg) {
        try {
            // The object taken from the object stack goes through Orientation.obtain, and the
            // coordinate it returns is the one that is adjusted and written back to the object
            // stack.
            WorldCoord coord = Orientation.obtain((WorldCoord) state.objStack[(state.objSp -= 1600226731) * -520794877], -1775337608);
            // The pointer is moved down once for four ints, read at offsets 0 to 3 as level,
            // tileX, tileY and tileZ. Each value is scaled before it is added, and the pointer is
            // not moved back, so the four ints are consumed.
            state.intSp -= 661123364;
            coord.level += -1247374731 * state.intStack[717927929 * state.intSp];
            coord.tileX += state.intStack[1 + state.intSp * 717927929] * -1365751333;
            coord.tileY += state.intStack[717927929 * state.intSp + 2] * -1847672609;
            coord.tileZ += state.intStack[state.intSp * 717927929 + 3] * -1865403123;
            state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = coord;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uo.vh(" + ')');
        }
    }
}

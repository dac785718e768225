/*
 * Describes numbered spans within a parent BaseTable, with a plane, level and layer index.
 * offsets[i] and widths[i] give the start and length of span i, and the three inSpan variants
 * apply the same inclusive test of whether a position lies in one span. The class also hosts
 * script handlers that push a tile value or a localised date. loadConfigStream writes the shared
 * state's serialised buffer to a preferences stream and is reached through several alias methods.
 */
package unnamed;

public class TileRegion {

    public final BaseTable parentArea;
    public final int plane;
    public final int[] widths;
    public final int[] offsets;
    public final int level;
    final int layerIndex;

    public static TextMeasureHandler sharedCanvas;

    public boolean inSpan(int position, int index) {
        // An index outside offsets gives false rather than throwing, and widths must be at least
        // as long as offsets. Both ends count, so with offset 10 and width 5, positions 10 through
        // 15 match while 9 and 16 do not.
        if (index >= 0 && index < this.offsets.length) {
            int start = this.offsets[index];
            if (position >= start && position <= start + this.widths[index]) {
                return true;
            }

            return false;
        } else {
            return false;
        }
    }

    public boolean inSpanChecked(int position, int index, byte unused) {
        try {
            if (index >= 0 && index < this.offsets.length) {
                int start = this.offsets[index];
                if (position >= start && position <= start + this.widths[index]) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "gr.t(" + ')');
        }
    }

    TileRegion(int plane, int level, int[] widths, int[] offsets, BaseTable parentArea, int layerIndex) {
        try {
            this.plane = 647971555 * plane;
            this.level = level * -712025813;
            // The arrays are kept by reference, so later changes the caller makes to them show
            // through here.
            this.widths = widths;
            this.offsets = offsets;
            this.parentArea = parentArea;
            this.layerIndex = -1654006081 * layerIndex;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "gr.<init>(" + ')');
        }
    }

    public boolean inSpanAlt(int position, int index) {
        if (index >= 0 && index < this.offsets.length) {
            int start = this.offsets[index];
            if (position >= start && position <= start + this.widths[index]) {
                return true;
            }

            return false;
        } else {
            return false;
        }
    }

    static final void pushTileFlag(ScriptContext2 context, byte unused) {
        try {
            context.intSp -= -1816921966;
            // After the pointer is lowered, the slot it lands on is x and the next slot is y. The
            // grid is indexed [y][x], and the height of that tile is what gets pushed.
            int x = context.intStack[context.intSp * 717927929];
            int y = context.intStack[717927929 * context.intSp + 1];
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = client.tileGrid[y][x].height * -1928259531;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "gr.abw(" + ')');
        }
    }

    static final void pushLocalisedText(ScriptContext2 context, int unused) {
        try {
            // The popped int is a day number (SlotCache.daysToMillis); it is pushed as a date in the current
            // language's month names.
            context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = DateStyle.formatDate(
                    SlotCache.daysToMillis(context.intStack[(context.intSp -= 1239022665) * 717927929], 2143750780),
                    Language.current.getId(), 516569894);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "gr.acx(" + ')');
        }
    }

    public static void loadConfigStream(int unused) {
        try {
            // Failures while opening or writing are swallowed, and the close has its own try so
            // that a stream that opened is still closed after a failed write. Nothing reports
            // whether the save succeeded.
            StreamHandle stream = null;

            try {
                stream = TwitchEventHandler.openPreferences("", client.environment.name, true, (byte) 3);
                PacketBuffer buffer = ScriptOps7.sharedState.toBuffer(-1222450513);

                // Only the bytes up to the buffer's position are written, which is the part that
                // toBuffer filled.
                stream.write(buffer.buffer, 0, buffer.position * -185904669, -1080679437);
            } catch (Exception e) {
            }

            try {
                if (stream != null) {
                    stream.close((byte) 72);
                }
            } catch (Exception e) {
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "gr.n(" + ')');
        }
    }

    /** ClientStateUpdater's name for loadConfigStream (same dummy range, same place after a toolkit or option write). */
    public static void pump(int unused) {
        loadConfigStream(unused);
    }

    // Other callers' names for loadConfigStream: each follows an option write (set, apply, setValue)
    // with it, and passes a dummy in loadConfigStream's range (2134629343 to 2147426776).
    public static void refresh(int unused) {
        loadConfigStream(unused);
    }

    public static void rebuild(int unused) {
        loadConfigStream(unused);
    }

    public static void reset(int unused) {
        loadConfigStream(unused);
    }
}

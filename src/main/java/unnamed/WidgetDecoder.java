/*
 * Decodes a Value from a PacketBuffer by reading a mode byte and choosing a reader, and runs
 * script operations that read ScriptContext2 stacks. The four decode methods are the same apart
 * from constant arguments. The script operations set widget fields, push lookup results in a fixed
 * layout, or pass stack values on to rendering and dispatch calls. The constructor always throws,
 * so only the static members are used.
 */
package unnamed;

public class WidgetDecoder {

    WidgetDecoder() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "um.<init>(" + ')');
        }
    }

    /**
     * Reads one unsigned byte and maps it through MarkupUtil.lookupById. NONE reads a layout, LEFT
     * reads a size pair and RIGHT reads an int array. Any other mode, including a null lookup
     * result, returns null after the byte has been consumed. Putting the constant first in the
     * comparison keeps a null mode from throwing.
     */
    public static Value decodeWidgetA(PacketBuffer buf) {
        PositionMode mode = MarkupUtil.lookupById(buf.readUnsignedByte((byte)65), 1386279525);
        if (PositionMode.NONE == mode) {
            return ComponentGroup.readLayout(buf, (byte)3);
        } else if (mode == PositionMode.LEFT) {
            return FileStore.readSizePair(buf, 276870348);
        } else {
            return mode == PositionMode.RIGHT ? IntTag.readIntArray(buf, -1917358373) : null;
        }
    }

    /**
     * Same decoding as decodeWidgetA; only the constant arguments differ.
     */
    public static Value decodeWidgetB(PacketBuffer buf) {
        PositionMode mode = MarkupUtil.lookupById(buf.readUnsignedByte((byte)126), 1386279525);
        if (PositionMode.NONE == mode) {
            return ComponentGroup.readLayout(buf, (byte)3);
        } else if (mode == PositionMode.LEFT) {
            return FileStore.readSizePair(buf, -1262984898);
        } else {
            return mode == PositionMode.RIGHT ? IntTag.readIntArray(buf, -1146303822) : null;
        }
    }

    /**
     * Same decoding as decodeWidgetA; only the constant arguments differ.
     */
    public static Value decodeWidgetC(PacketBuffer buf) {
        PositionMode mode = MarkupUtil.lookupById(buf.readUnsignedByte((byte)42), 1386279525);
        if (PositionMode.NONE == mode) {
            return ComponentGroup.readLayout(buf, (byte)3);
        } else if (mode == PositionMode.LEFT) {
            return FileStore.readSizePair(buf, -1014935114);
        } else {
            return mode == PositionMode.RIGHT ? IntTag.readIntArray(buf, -304104792) : null;
        }
    }

    /**
     * Same decoding as decodeWidgetA; only the constant arguments differ.
     */
    public static Value decodeWidgetD(PacketBuffer buf) {
        PositionMode mode = MarkupUtil.lookupById(buf.readUnsignedByte((byte)2), 1386279525);
        if (PositionMode.NONE == mode) {
            return ComponentGroup.readLayout(buf, (byte)3);
        } else if (mode == PositionMode.LEFT) {
            return FileStore.readSizePair(buf, -133657929);
        } else {
            return mode == PositionMode.RIGHT ? IntTag.readIntArray(buf, -802892309) : null;
        }
    }

    /**
     * The string is taken from the object stack. The parsed effect and hooksSet are written to the
     * widget whichever branch runs.
     */
    static final void popStringField(SceneObjectDef widget, ScriptContext modelRef, ScriptContext2 state, int arg) {
        try {
            String str = (String) state.objStack[(state.objSp -= 1600226731) * -520794877];
            // drop the trailing character when the string carries extra arguments
            if (PlayerState.readIntArray(str, state, (short)520) != null) {
                // On an empty string this substring throws, and the exception is wrapped below.
                str = str.substring(0, str.length() - 1);
            }

            widget.effect = WidgetEffect.popArgs(str, state, (byte)-90);
            widget.hooksSet = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "um.op(" + ')');
        }
    }

    /**
     * Five ints are consumed by a single pointer move and read at offsets 0 to 4. They are not
     * passed in stack order: c and e go near the end of the render call, while the mode, size
     * mode, zero floats and null are fixed.
     */
    static final void dispatchOrDraw(ScriptContext2 state, int arg) {
        try {
            state.intSp -= 1900146029;
            int a = state.intStack[state.intSp * 717927929];
            int b = state.intStack[717927929 * state.intSp + 1];
            int c = state.intStack[717927929 * state.intSp + 2];
            int d = state.intStack[717927929 * state.intSp + 3];
            int e = state.intStack[717927929 * state.intSp + 4];
            ScriptOps4.cache.render(ScreenMode.EMBEDDED, a, b, d, TypeKind.KIND_1.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, e, c, 1926771041);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "um.uq(" + ')');
        }
    }

    /**
     * Looks up an entry by two ints, then always pushes the same shape: int, object, int, four
     * objects, int, object, int. Consumers can therefore read a fixed layout whether or not the
     * entry exists.
     */
    static final void pushLocationInfo(ScriptContext2 state, byte arg) {
        try {
            state.intSp -= -1816921966;
            ItemInfo info = Login.lookupCacheEntry(state.intStack[state.intSp * 717927929], state.intStack[state.intSp * 717927929 + 1], (byte)0);
            if (info != null) {
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 1394353867 * info.revision;
                // The stored start time is scaled before it is formatted with the current language
                // id.
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = ClockOverlay.formatTime(-8558041956214900427L * info.startTime, Language.current.id * 1736046843, (byte)50);
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = info.count * 1169609435;
                // Missing strings are pushed as "" and a missing target as -1, so the object stack
                // never receives null from this branch.
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = null != info.title ? info.title : "";
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = null != info.author ? info.author : "";
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = null != info.description ? info.description : "";
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = null != info.category ? info.category : "";
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = -738015713 * info.groupId;
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = info.tag != null ? info.tag : "";
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = null != info.target ? info.target.getId() : -1;
            } else {
                // When no entry is found, every slot gets a default: -1 for the first and last
                // ints, 0 for the others and "" for each string.
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = -1;
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = -1;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "um.afd(" + ')');
        }
    }

    static final void dispatchOp(ScriptContext2 state, byte arg) {
        try {
            // The high 16 bits of id select the context. For example, id 327683 (5 << 16 | 3) uses
            // contexts[5]. A negative id shifts to a negative index, which throws and is wrapped.
            int id = state.intStack[(state.intSp -= 1239022665) * 717927929];
            EventQueue2.setFdFromStack(ItemLoader.lookup(id, (byte)25), ModelRef.contexts[id >> 16], state, 559471274);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "um.os(" + ')');
        }
    }

    public static void flushMessage(int widgetId, int arg) {
        try {
            // Fetches the entry for group 7 and widgetId and refreshes it. A null entry causes a
            // NullPointerException, which is wrapped like any other RuntimeException.
            ObjectType.getCachedEntry(7, widgetId).refresh(-1910665547);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "um.h(" + ')');
        }
    }
}

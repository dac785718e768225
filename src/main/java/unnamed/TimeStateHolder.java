/*
 * Seven TimeStateHolder constants for levels 0 to 6, each storing its level multiplied by a
 * constant, plus static handlers over ScriptContext2 and shared client state. pushPlayerState
 * copies fields of the current ItemDefinition onto the int and object stacks, or pushes fixed
 * defaults when there is none. sendFrameAction applies a popped value to ScriptOps7.sharedState
 * and then resets TileRegion. pushHasCategory pushes a palette entry's category test as 1 or 0.
 * setDate points the shared calendar at a time given in milliseconds.
 */
package unnamed;

import java.util.Date;

public class TimeStateHolder {
    static final TimeStateHolder LEVEL_0 = new TimeStateHolder(0);
    static final TimeStateHolder LEVEL_1 = new TimeStateHolder(1);
    static final TimeStateHolder LEVEL_2 = new TimeStateHolder(2);
    static final TimeStateHolder LEVEL_3 = new TimeStateHolder(3);
    static final TimeStateHolder LEVEL_4 = new TimeStateHolder(4);
    static final TimeStateHolder LEVEL_5 = new TimeStateHolder(5);
    static final TimeStateHolder LEVEL_6 = new TimeStateHolder(6);
    final int level;
    static Thread thread;
    static ClientEntry[] entries;

    TimeStateHolder(int level) {
        try {
            // The stored level is the argument multiplied by a constant, not the argument itself.
            this.level = level * 867716295;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qs.<init>(" + ')');
        }
    }

    static final void pushPlayerState(ScriptContext2 state, short dummy) {
        try {
            ItemDefinition item = StreamState.acquireHandle(-1074362836);
            if (item != null) {
                // Ints go width, flags, model index, sortKey, typeId; strings go display name,
                // model name, description.
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = -336009345 * item.width;
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = -736802669 * item.flags;
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = item.displayName;
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = item.resolveModelIndex(-1295717371);
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = item.getModelName(1778589114);
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 1759698505 * item.sortKey;
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = item.typeId * 1955028611;
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = item.description;
            } else {
                // The defaults match the filled branch slot for slot: width -1, the other ints 0
                // and every string empty. Both branches therefore push the same five ints and
                // three strings in the same interleaved order.
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = -1;
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qs.arx(" + ')');
        }

    }

    static final void sendFrameAction(ScriptContext2 state, int dummy) {
        try {
            int value = state.intStack[(state.intSp -= 1239022665) * 717927929];
            // The popped value is applied together with sharedState.current, and TileRegion.reset
            // runs only after apply returns.
            ScriptOps7.sharedState.apply(ScriptOps7.sharedState.current, value, 753534882);
            TileRegion.reset(2146475410);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qs.aow(" + ')');
        }
    }

    static void setDate(long time) {
        try {
            // time is in milliseconds since the epoch, as java.util.Date uses. The shared calendar
            // is changed in place, so every reader of CalendarHolder.calendar sees the new time.
            CalendarHolder.calendar.setTime(new Date(time));
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qs.d(" + ')');
        }
    }

    static final void pushHasCategory(ScriptContext2 state, int dummy) {
        try {
            int value = state.intStack[(state.intSp -= 1239022665) * 717927929];
            // The boolean category test is pushed as 1 for true and 0 for false.
            int result = StateCounter.sharedPalette.get(value, 1216348081).hasCategory((byte) 68) ? 1 : 0;
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = result;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qs.zl(" + ')');
        }
    }


    /** Hit-splat sprites ModelLoader creates; SceneState2 clears them. */
    static Sprite[] cacheEntries;
}

/*
 * Keeps four shared StateSync instances and a script operation that applies a popped value to the
 * shared state. STATE_DEFAULT is created first, before the static block builds the other three.
 */
package unnamed;

public class StateSync {
    static final StateSync STATE_A;
    static final StateSync STATE_B;
    static final StateSync STATE_C;
    static final StateSync STATE_DEFAULT = new StateSync();

    public static FlagWidget cacheRef;

    static {
        STATE_A = new StateSync();
        STATE_C = new StateSync();
        STATE_B = new StateSync();
    }

    StateSync() {
        try {
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aav.<init>(" + ')');
        }
    }

    static final void checkSyncStatus(ScriptContext2 state, byte ignored) {
        try {
            int value = state.intStack[(state.intSp -= 1239022665) * 717927929];
            // Only a changed value does anything: it is stored, tiles are rebuilt, the scene is
            // marked invalid and the world refreshed. An equal value leaves everything as is.
            if (value != ScriptOps7.sharedState.current.getValue((byte) -9)) {
                ScriptOps7.sharedState.set(ScriptOps7.sharedState.current, value, 836635498);
                TileRegion.rebuild(2140130057);
                client.sceneValid = false;
                client.world.refresh(2016078152);
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aav.apz(" + ')');
        }
    }
}

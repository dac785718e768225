/*
 * Holds a three-valued state, 0 through 2 by STATE_MIN and STATE_MAX, that falls back to 0, plus a
 * static handler that pushes a widget measurement for scripts. Seven clamp methods perform the
 * same range test and reset, so any one of them can be called to repair the value. Reads go
 * through -1318047113 and writes through -1594538169, matching the other state classes.
 */
package unnamed;

public class TriState extends AbstractState {

    static final int STATE_MIN     = 0;
    static final int STATE_MAX     = 2;

    public int getState(byte dummy) {
        try {
            return state * -1318047113;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alt.s()");
        }
    }

    /**
     * getValue, getCount and getCurrentState return the same read as getState.
     */
    public int getValue() { return state * -1318047113; }

    public boolean isReady() { return true; }

    public boolean isEnabled(int dummy) {
        try {
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alt.c()");
        }
    }

    public int getCount() { return state * -1318047113; }

    public int getCurrentState() { return state * -1318047113; }

    /**
     * isReady, isEnabled and isVisible return true for every state.
     */
    public boolean isVisible() { return true; }

    /**
     * Example: reads of 3 or -1 are replaced by readIndex()'s 0, while 0, 1 and 2 are kept.
     */
    public void clampStateNormal() {
        if (-1318047113*state < STATE_MIN || -1318047113*state > STATE_MAX) {
            state = readIndex(1710809939) * -1594538169;
        }
    }

    public void clampStateLow() {
        if (-1318047113*state < STATE_MIN || -1318047113*state > STATE_MAX) {
            state = readIndex(-836469740) * -1594538169;
        }
    }

    public void clampStateMid() {
        if (-1318047113*state < STATE_MIN || -1318047113*state > STATE_MAX) {
            state = readIndex(-836379126) * -1594538169;
        }
    }

    public void clampStateHigh() {
        if (-1318047113*state < STATE_MIN || -1318047113*state > STATE_MAX) {
            state = readIndex(-2128003214) * -1594538169;
        }
    }

    public void clampStateWide() {
        if (-1318047113*state < STATE_MIN || -1318047113*state > STATE_MAX) {
            state = readIndex(-1256035522) * -1594538169;
        }
    }

    public void clampStateFull() {
        if (-1318047113*state < STATE_MIN || -1318047113*state > STATE_MAX) {
            state = readIndex(553413311) * -1594538169;
        }
    }

    public void clampState(int dummy) {
        try {
            if (-1318047113*state < STATE_MIN || -1318047113*state > STATE_MAX) {
                state = readIndex(-1524335182) * -1594538169;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alt.a()");
        }
    }

    public TriState(SceneState scene) {
        super(scene);
    }

    public TriState(int value, SceneState scene) {
        super(value, scene);
    }

    @Override
    int readIndex(int dummy) {
        try {
            return 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alt.t()");
        }
    }

    /**
     * The length and index hooks report 0, matching the readIndex fallback.
     */
    @Override
    int getLength() {
        return 0;
    }

    @Override
    void writeLength(int value) {
        state = value * -1594538169;
    }

    @Override
    void writeState(int value, byte dummy) {
        try {
            state = value * -1594538169;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alt.j()");
        }
    }

    @Override
    int getIndex() {
        return 0;
    }

    @Override
    void writeValue(int value) {
        state = value * -1594538169;
    }

    @Override
    public int readState(int value, int dummy) {
        try {
            // Only an input equal to STATE_MAX returns 2; 0, 1 or any other value gives 1, and
            // readFlag follows the same rule.
            return value == STATE_MAX ? STATE_MAX : 1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alt.n()");
        }
    }

    @Override
    public int readFlag(int value) {
        return value == STATE_MAX ? STATE_MAX : 1;
    }

    final static void writeSample(ScriptContext2 script, byte dummy) {
        try {
            // script.active chooses the secondary loader, otherwise the primary one, and the
            // chosen loader's entry supplies computedH.
            SceneObjectDef widget = (script.active ? script.secondaryLoader : script.primaryLoader).entry;
            // Advances intSp and writes the slot just below the new index, storing computedH
            // multiplied by 1661025435.
            script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = widget.computedH * 1661025435;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alt.py()");
        }
    }

}

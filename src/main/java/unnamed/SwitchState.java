/*
 * Holds a two-valued switch, 0 or 1, whose readiness and availability checks always succeed and
 * whose read hooks always report 1. The stored field is read through -1318047113 and written
 * through -1594538169, as in the other state classes.
 */
package unnamed;

public class SwitchState extends AbstractState {

    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 0;

    public int getState(byte dummy) {
        try {
            return state * -1318047113;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alx.s()");
        }
    }

    public boolean isReady() {
        return true;
    }

    public boolean isAvailable(int dummy) {
        try {
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alx.c()");
        }
    }

    /**
     * Any value other than 0 or 1, such as 2 or -3, is replaced by readIndex()'s 1; validateState
     * and clampState apply the same test.
     */
    public void normalizeState() {
        if (1 != -1318047113*state && -1318047113*state != 0) {
            state = readIndex(-2004304920) * -1594538169;
        }
    }

    public void validateState() {
        if (1 != -1318047113*state && -1318047113*state != 0) {
            state = readIndex(-682459244) * -1594538169;
        }
    }

    public void clampState(int dummy) {
        try {
            if (1 != -1318047113*state && -1318047113*state != 0) {
                state = readIndex(681042782) * -1594538169;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alx.a()");
        }
    }

    public SwitchState(SceneState scene) {
        super(scene);
    }

    public SwitchState(int value, SceneState scene) {
        super(value, scene);
    }

    @Override
    int readIndex(int dummy) {
        try {
            return 1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alx.t()");
        }
    }

    /**
     * The length and index hooks report the same default of 1 that readIndex gives.
     */
    @Override
    int getLength() {
        return 1;
    }

    @Override
    int getIndex() { return 1; }

    /**
     * Each write hook stores value times -1594538169, so writeLength(1), writeState(1, ...) and
     * writeValue(1) leave identical state.
     */
    @Override
    void writeLength(int value) {
        state = value * -1594538169;
    }

    @Override
    void writeState(int value, byte dummy) {
        try {
            state = value * -1594538169;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alx.j()");
        }
    }

    @Override
    void writeValue(int value) {
        state = value * -1594538169;
    }

    /**
     * Returns 1 for any input, and readFlag matches it.
     */
    @Override
    public int readState(int value, int dummy) {
        try {
            return 1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alx.n()");
        }
    }

    @Override
    public int readFlag(int value) {
        return 1;
    }

}

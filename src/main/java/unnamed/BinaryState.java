/*
 * Models a setting restricted to 0 or 1 on top of AbstractState. The state field is never read or
 * written raw: each read multiplies it by -1318047113 and each write multiplies the plain value by
 * -1594538169, so any added accessor must use that same pair. The normalize, repair and clamp
 * methods all reset a value other than 0 or 1 to readIndex(), which is 1, and the read hooks
 * report 1 whatever they are given.
 */
package unnamed;

public class BinaryState extends AbstractState {

    public static final int MODE_NONE = 0;
    static final int MODE_SET = 1;

    public int getStateValue(int dummy) {
        try {
            return state * -1318047113;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alw.c()");
        }
    }

    /**
     * Example: a stored value that reads back as 4 is replaced by 1, while 0 and 1 are left alone;
     * repairState and clampState apply the identical test.
     */
    public void normalizeState() {
        if (state * -1318047113 != 0 && state * -1318047113 != 1) {
            state = readIndex(-1809702675) * -1594538169;
        }
    }

    public void repairState() {
        if (state * -1318047113 != 0 && state * -1318047113 != 1) {
            state = readIndex(1781451327) * -1594538169;
        }
    }

    public void clampState(int dummy) {
        try {
            if (state * -1318047113 != 0 && state * -1318047113 != 1) {
                state = readIndex(606211939) * -1594538169;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alw.a()");
        }
    }

    public BinaryState(SceneState scene) {
        super(scene);
    }

    public BinaryState(int value, SceneState scene) {
        super(value, scene);
    }

    @Override
    int readIndex(int dummy) {
        try {
            return 1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alw.t()");
        }
    }

    @Override
    int getLength() {
        return 1;
    }

    @Override
    int getIndex() {
        return 1;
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
            throw ErrorWrapper.wrap(e, "alw.j()");
        }
    }

    @Override
    void writeValue(int value) {
        state = value * -1594538169;
    }

    @Override
    int readState(int value, int dummy) {
        try {
            return 1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alw.n()");
        }
    }

    @Override
    int readFlag(int value) { return 1; }

}

/*
 * Holds one level, from LEVEL_OFF to LEVEL_MAX, in the inherited state field, kept multiplied by a
 * constant. Writers store value times -1594538169, and every getter returns state times
 * -1318047113. The default level is LEVEL_MAX when the platform reports a count above 1 and
 * LEVEL_MEDIUM otherwise; clampValue falls back to that default when the read value leaves 0..4.
 */
package unnamed;

public class StateCounter extends AbstractState {

    public static final int LEVEL_OFF = 0;
    public static final int LEVEL_MAX = 4;
    public static final int LEVEL_MEDIUM = 2;
    public static final int LEVEL_HIGH = 3;
    public static final int LEVEL_LOW = 1;
    public static ComponentGroup sharedPalette;

    public StateCounter(SceneState context) {
        super(context);
    }

    @Override
    int readIndex(int index) {
        try {
            // Default level: LEVEL_MAX on platforms whose info count exceeds 1, otherwise
            // LEVEL_MEDIUM; getIndex and getLength compute the same value.
            return this.context.getPlatformInfo().getCount() > 1?LEVEL_MAX:LEVEL_MEDIUM;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amn.t(" + ')');
        }
    }

    public void clampValue(int clamp) {
        try {
            // reset to the default when the stored value is outside 0..4
            if(this.state * -1318047113 < 0 || -1318047113 * this.state > 4) {
                // The default passes through the same writer multiplier as writeState, so the
                // getters read it back in the same form.
                this.state = this.readIndex(-1049377750) * -1594538169;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amn.a(" + ')');
        }
    }

    @Override
    void writeState(int value, byte flag) {
        try {
            // Every writer, writeState, writeValue and writeLength, stores its argument through
            // this multiplier; the byte flag is not consulted.
            this.state = -1594538169 * value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amn.j(" + ')');
        }
    }

    @Override
    int readState(int slot, int flag) {
        try {
            // Constant answer regardless of slot, matching readFlag.
            return 1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amn.n(" + ')');
        }
    }

    public int getCount() {
        // getCount, getSize, getLimit, getCapacity and getTotal all return this same read value.
        return this.state * -1318047113;
    }

    public int getSize(byte marker) {
        try {
            return this.state * -1318047113;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amn.c(" + ')');
        }
    }

    @Override
    int getIndex() {
        return this.context.getPlatformInfo().getCount() > 1?LEVEL_MAX:LEVEL_MEDIUM;
    }

    @Override
    int getLength() {
        return this.context.getPlatformInfo().getCount() > 1?LEVEL_MAX:LEVEL_MEDIUM;
    }

    @Override
    int readFlag(int value) {
        return 1;
    }

    @Override
    void writeValue(int value) {
        this.state = -1594538169 * value;
    }

    @Override
    void writeLength(int length) {
        this.state = -1594538169 * length;
    }

    public int getLimit() {
        return this.state * -1318047113;
    }

    public int getCapacity() {
        return this.state * -1318047113;
    }

    public int getTotal() {
        return this.state * -1318047113;
    }

    public StateCounter(int capacity, SceneState context) {
        super(capacity, context);
    }
}

/*
 * Holds a multi-valued setting plus two flags, active and dirty, and chooses defaults from the
 * context's capability set. Reads go through the multiplier -1318047113 and writes through
 * -1594538169, as in the other state classes. The three range checks accept 0, 1, 3, 4 and 5 and
 * replace anything else with readIndex(), which answers 3 or 1 depending on a capability query.
 * The length, index and readIndex hooks set dirty, while the three write hooks clear it, so dirty
 * shows whether a default was last computed rather than stored.
 */
package unnamed;

public class FlagState extends AbstractState {

    public int getAmount()  { return state * -1318047113; }
    public int getState(int dummy) {
        try {
            return state * -1318047113;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alu.s()");
        }
    }
    public int getLevel()   { return state * -1318047113; }
    public int getOffset()  { return state * -1318047113; }

    public boolean isReady() { return true; }

    public boolean isVisible(int dummy) {
        try {
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alu.c()");
        }
    }

    public void setActiveFlag(boolean active) { this.active = active; }
    boolean isActiveFlag() { return active; }
    boolean isActive() { return active; }
    public void setActive(boolean active, byte dummy) {
        try {
            this.active = active;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alu.e()");
        }
    }
    boolean isActiveFor(int dummy) {
        try {
            return active;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alu.k()");
        }
    }

    boolean active;
    public boolean dirty;

    /**
     * Example: a value of 2 or 7 calls readIndex, which sets dirty to true and returns 3 when the
     * capability is supported, else 1; the result is assigned straight to state, not through
     * writeValue, so dirty stays true afterwards.
     */
    public void validateState() {
        if (state * -1318047113 < 0 || state * -1318047113 > 5 || state * -1318047113 == 2) {
            state = readIndex(126401180) * -1594538169;
        }
    }

    public void clampStateChecked(byte dummy) {
        try {
            if (state * -1318047113 < 0 || state * -1318047113 > 5 || state * -1318047113 == 2) {
                state = readIndex(529448260) * -1594538169;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alu.a()");
        }
    }

    public void clampStateAlt() {
        if (state * -1318047113 < 0 || state * -1318047113 > 5 || state * -1318047113 == 2) {
            state = readIndex(-1762313076) * -1594538169;
        }
    }

    public FlagState(SceneState scene) {
        super(scene);

        // Both flags are assigned after super(...) returns, so a new instance starts active and
        // not dirty.
        active = true;
        dirty = false;
    }

    public FlagState(int value, SceneState scene) {
        super(value, scene);

        active = true;
        dirty = false;
    }

    @Override
    int getLength() {
        dirty = true;
        // Each hook queries capability set 435 with its own code, so getLength, getIndex and
        // readIndex can disagree on 3 versus 1.
        return context.getCapabilities((short)435).isSupported((byte)-84)
                ? 3
                : 1;
    }

    @Override
    void writeLength(int value) {
        dirty = false;
        state = value * -1594538169;
    }

    @Override
    int getIndex() {
        dirty = true;
        return context.getCapabilities((short)435).isSupported((byte)-79) ? 3 : 1;
    }

    @Override
    void writeState(int value, byte dummy) {
        try {
            dirty = false;
            state = value * -1594538169;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alu.j()");
        }
    }

    @Override
    int readIndex(int dummy) {
        try {
            dirty = true;
            return context.getCapabilities((short)435).isSupported((byte)-111)
                    ? 3
                    : 1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alu.t()");
        }
    }

    @Override
    void writeValue(int value) {
        dirty = false;
        state = value * -1594538169;
    }

    @Override
    public int readFlag(int value) {
        // Returns 3 only for an input of 3 when ItemActionHandler has no entry under the given
        // name; every other case, including 3 with the entry present, gives 2, and readState
        // follows the same rule.
        return 3 == value && !ItemActionHandler.getInstance(-698964815).hasEntry("jagdx", 39331824) ? 3 : 2;
    }

    @Override
    public int readState(int value, int dummy) {
        try {
            return 3 == value && !ItemActionHandler.getInstance(-711705263).hasEntry("jagdx", -1836080704) ? 3 : 2;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alu.n()");
        }
    }


    /** ClientStateUpdater's name for getState (same constant). */
    public int getValue(int dummy) { return this.getState(dummy); }

    /** getState under the names the toolkit's readers use (same alu.s constant -1824619963). */
    public int getSelected(int dummy) { return this.getState(dummy); }
    /**
     * Further aliases that return getState's value unchanged; getValue(byte) passes 0 in place of
     * its argument.
     */
    public int getMode(int dummy) { return this.getState(dummy); }
    public int getType(int dummy) { return this.getState(dummy); }
    public int getCount(int dummy) { return this.getState(dummy); }
    public int currentValue(int dummy) { return this.getState(dummy); }
    public int getValue(byte dummy) { return this.getState(0); }
}

/*
 * Keeps one small mode number in the inherited state field and also supplies a static script
 * operation. writeState, writeValue and writeLength all store a value multiplied by -1594538169,
 * while getValue, getStep and the range check in ensureMode read it back by multiplying by
 * -1318047113. ensureMode puts readIndex's fixed 3 back into the field when the number read is
 * below 0 or above 4. renderItem pops four ints from a ScriptContext2 stack and passes them to
 * ScriptOps4.cache.display.
 */
package unnamed;

public class Counter extends AbstractState {

    public void ensureMode(int dummy) {
        try {
            // Reset to the default mode when the stored value is out of range.
            if(this.state * -1318047113 < 0 || -1318047113 * this.state > 4) {
                // The reset stores readIndex's 3 the same way writeState(3) would. For example, a
                // read value of 7 fails the check and becomes 3.
                this.state = this.readIndex(-1358433398) * -1594538169;
            }
        } catch (RuntimeException e) {
            // Any RuntimeException is rethrown through ErrorWrapper.wrap with a tag for the
            // method, as in every wrapped method here.
            throw ErrorWrapper.wrap(e, "aka.a(" + ')');
        }
    }

    public int getValue(byte dummy) {
        try {
            return -1318047113 * this.state;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aka.c(" + ')');
        }
    }

    @Override
    int getIndex() {
        return 3;
    }

    static final void renderItem(ScriptContext2 scriptContext2, int dummy) {
        try {
            // intSp is kept scaled. Subtracting 661123364 lowers it, and the four operands are
            // then read from the lowered position and the three slots above it, in push order.
            scriptContext2.intSp -= 661123364;
            int first = scriptContext2.intStack[0 + 717927929 * scriptContext2.intSp];
            int second = scriptContext2.intStack[1 + 717927929 * scriptContext2.intSp];
            int third = scriptContext2.intStack[scriptContext2.intSp * 717927929 + 2];
            int fourth = scriptContext2.intStack[3 + 717927929 * scriptContext2.intSp];
            ScriptOps4.cache.display(ScreenMode.EMBEDDED, first, second, fourth, TypeKind.KIND_1.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, 256, third, 2033692761);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aka.up(" + ')');
        }
    }

    public Counter(SceneState context) {
        super(context);
    }

    public Counter(int value, SceneState context) {
        super(value, context);
    }

    public int getStep() {
        return -1318047113 * this.state;
    }

    @Override
    int readIndex(int dummy) {
        try {
            return 3;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aka.t(" + ')');
        }
    }

    @Override
    void writeState(int value, byte dummy) {
        try {
            this.state = -1594538169 * value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aka.j(" + ')');
        }
    }

    @Override
    int readState(int first, int second) {
        try {
            return 1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aka.n(" + ')');
        }
    }

    @Override
    int getLength() {
        return 3;
    }

    @Override
    int readFlag(int dummy) {
        return 1;
    }

    @Override
    void writeValue(int value) {
        this.state = -1594538169 * value;
    }

    @Override
    void writeLength(int value) {
        this.state = -1594538169 * value;
    }
}

/*
 * Named int opcode constants, all compile-time values, in a class whose constructor always throws,
 * alongside three script-op helpers that pop from or push to a ScriptContext2 int stack and pass
 * the values on.
 */
package unnamed;

public class OpCodes
{
    public static final int opThree = 3;
    public static final int opOne = 1;
    public static final int opTwo = 2;
    public static final int opNinetyNine = 99;
    public static final int opFour = 4;
    public static final int opEighteen = 18;
    public static final int opSix = 6;
    public static final int opFortyTwo = 42;
    public static final int opNine = 9;
    public static final int opSeventeen = 17;
    public static final int opSeven = 7;
    public static final int opNineteen = 19;
    public static final int opTwenty = 20;
    public static final int opFive = 5;
    public static final int opTwentyThree = 23;
    public static final int opFortySix = 46;
    public static final int opTwentyFive = 25;
    public static final int opFortyOne = 41;
    public static final int opTwentyTwo = 22;
    public static final int opFortyThree = 43;
    public static final int opFortyFour = 44;
    public static final int opFortyFive = 45;
    public static final int opZero = 0;
    public static final int opNinetyEight = 98;
    public static final int opTwentyFour = 24;

    /**
     * Error is not a RuntimeException, so it escapes the catch unwrapped and no instance is ever
     * produced.
     */
    OpCodes() throws Throwable {
        try {
            throw new Error();
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "mb.<init>(" + ')');
        }
    }

    /**
     * Pops two adjacent ints and passes them to SlotTable.sendMenuAction with 5 as the first
     * argument and an empty string.
     */
    static final void invokeStringOp(final ScriptContext2 scriptState, final byte dummy) {
        try {
            scriptState.intSp -= -1816921966;
            SlotTable.sendMenuAction(5, scriptState.intStack[717927929 * scriptState.intSp], scriptState.intStack[1 + scriptState.intSp * 717927929], "", -2133134664);
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "mb.asb(" + ')');
        }
    }

    /**
     * Pushes 1 when the shared setting reports enabled and 0 otherwise.
     */
    static final void pushBooleanFlag(final ScriptContext2 scriptState, final int dummy) {
        try {
            scriptState.intStack[(scriptState.intSp += 1239022665) * 717927929 - 1] = (ScriptOps7.sharedState.setting.isEnabled(608016890) ? 1 : 0);
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "mb.auz(" + ')');
        }
    }

    /**
     * Pops a one-based slot number and makes it zero-based, so only 1 to 10 are accepted. For
     * example, 10 becomes slot 9, while 0 or 11 raise an exception that is rewrapped with this
     * method's tag.
     */
    static final void dispatchOp(final SceneObjectDef component, final byte[] array, final byte[] array2, final ScriptContext2 scriptState, final byte dummy) {
        try {
            final int slot = scriptState.intStack[(scriptState.intSp -= 1239022665) * 717927929] - 1;
            if (slot < 0 || slot > 9) {
                throw new RuntimeException();
            }
            AlphaFader.setModelBuffers(component, slot, array, array2, scriptState, (byte)1);
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "mb.kr(" + ')');
        }
    }
}

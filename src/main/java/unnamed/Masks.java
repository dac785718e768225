/*
 * Constants and small mask tables, plus static script ops on client state. The int ops push a
 * counter or a session value, or pop an index to store as the reset setting before resetting the
 * world and refreshing. Another op pops a key and value to update an animator slot. resetUiState
 * only sends a logout through TaskQueue.
 */
package unnamed;

public class Masks {
    public static final int SHIFT_32 = 32;
    public static final int MASK_8191 = 8191;
    public static final int FLAG_ONE = 1;
    public static final int TWO = 2;
    public static final int SHIFT_64 = 64;
    public static final int ZERO = 0;
    public static final int SHIFT_8 = 8;
    public static final int SHIFT_16_B = 16;
    public static final int TWO_B = 2;
    public static final int SHIFT_16 = 16;
    public static final int FLAG_ZERO = 0;
    public static final int MASK_1023 = 1023;

    public static final int[] MASKS_A = new int[] {3, 7, 15};
    public static final int[] MASKS_B = new int[] {2047, 16383, 65535};

    /**
     * Error is not a RuntimeException, so it escapes the catch unwrapped and no instance can ever
     * be created.
     */
    Masks() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException ex) {throw ErrorWrapper.wrap(ex, "dv.<init>(" + ')');}
    }

    static final void pushClientCounter(ScriptContext2 scriptContext, int i) {
        try {
            scriptContext.intStack[(scriptContext.intSp += 1239022665) * 717927929 - 1] = client.tickCounter * -1453744879;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "dv.xm(" + ')');
        }
    }

    static final void closeAndReset(ScriptContext2 ctx, int dummy) {
        try {
            int index = ctx.intStack[(ctx.intSp -= 1239022665) * 717927929];
            // The setting is stored before the world reset and refresh, and dialogPending is
            // cleared last.
            ScriptOps7.sharedState.set(ScriptOps7.sharedState.resetSetting, index, 1623654243);
            client.world.resetState(2016078152);
            TileRegion.refresh(2136317762);
            client.dialogPending = false;
        } catch (RuntimeException ex) {throw ErrorWrapper.wrap(ex, "dv.aof(" + ')');}
    }

    static final void notifyWidgetSlot(ScriptContext2 scriptContext, int dummy) {
        try {
            // pops two values off the int stack
            scriptContext.intSp -= -1816921966;
            // The key is the deeper of the two popped slots and val is the top one.
            int key = scriptContext.intStack[717927929 * scriptContext.intSp];
            int val = scriptContext.intStack[1 + scriptContext.intSp * 717927929];
            // Both values are already popped, so when there is no animator they are consumed and
            // nothing else happens.
            if(null == Placement.defaultTarget.animator) {
                return;
            }

            // Primary ids are searched first and the first match wins, so a key present in both
            // lists uses its primary position. Secondary matches pass their own index to the same
            // setSlot, so position 0 in either list addresses slot 0. A key in neither list
            // changes nothing.
            for(int i = 0; i < CacheUtil.primaryIds.length; ++i) {
                if(CacheUtil.primaryIds[i] == key) {
                    Placement.defaultTarget.animator.setSlot(i, val, SeededMixer.sharedHolder, (byte) 57);
                    return;
                }
            }

            for(int i = 0; i < CacheUtil.secondaryIds.length; ++i) {
                if(key == CacheUtil.secondaryIds[i]) {
                    Placement.defaultTarget.animator.setSlot(i, val, SeededMixer.sharedHolder, (byte) 11);
                    return;
                }
            }

        } catch (RuntimeException ex) {throw ErrorWrapper.wrap(ex, "dv.bj(" + ')');}
    }

    static final void resetUiState(ScriptContext2 ctx, byte dummy) {
        try {
            TaskQueue.sendLogout(-592825187);
        } catch (RuntimeException ex) {throw ErrorWrapper.wrap(ex, "dv.amy(" + ')');}
    }

    static final void pushSessionValue(ScriptContext2 scriptContext, int dummy) {
        try {
            scriptContext.intStack[(scriptContext.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.session.getValue(-1888478825);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "dv.aqy(" + ')');
        }
    }
}

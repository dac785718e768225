/*
 * Pairs two ints, primary and secondary, and answers every IdEntity getter with the same secondary
 * value. Three fixed instances exist, and values returns a new array of them on each call. The
 * class also carries unrelated static helpers: a fixed EventType list, a loader choice for a
 * script, a constant push, a login setup call and a WorldCoord pool fetch.
 */
package unnamed;

public class Orientation implements IdEntity {
    final int secondary;

    final public int primary;

    Orientation(int var1, int var2) {
        this.primary = -363831129 * var1;
        this.secondary = var2 * 407403557;
    }

    /**
     * All six getters return the same value, so code keyed on any of them sees secondary.
     */
    @Override
    public int getId() {
        return 1500200877 * this.secondary;
    }

    @Override
    public int getHash() {
        return this.secondary * 1500200877;
    }

    @Override
    public int getBits() {
        return 1500200877 * this.secondary;
    }

    @Override
    public int getMask() {
        return this.secondary * 1500200877;
    }

    @Override
    public int getSlot() {
        return 1500200877 * this.secondary;
    }

    @Override
    public int getLevel() {
        return 1500200877 * this.secondary;
    }

    public static EventType[] getTypes(int var0) {
        // A new 15-element array is built on each call, so callers may change it freely.
        return new EventType[]{EventType.KIND_2, EventType.KIND_5, EventType.KIND_18, EventType.KIND_5B, EventType.KIND_7, EventType.KIND_9, EventType.KIND_NEG1, EventType.KIND_6, EventType.KIND_7B, EventType.KIND_7C, EventType.KIND_8, EventType.KIND_3, EventType.KIND_10, EventType.KIND_NEG1B, EventType.KIND_21};
    }

    static final void updateSelection(ScriptContext2 var0, byte var1) {
        try {
            // The active flag chooses secondaryLoader over primaryLoader; the chosen loader's
            // entry and group go to applyTemplate.
            SlotLoader var2 = var0.active ? var0.secondaryLoader : var0.primaryLoader;
            EntityDefinition.applyTemplate(var2.entry, var2.group, false, 0, var0, -1649643344);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hl.hu()");
        }
    }

    static final void pushConstant(ScriptContext2 var0, int var1) {
        try {
            var0.intStack[(var0.intSp += 1239022665) * 717927929 - 1] = AccountState.responseValue * -146114513;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hl.atk()");
        }
    }

    static boolean matchesName(String var0, String var1, byte var2) {
        try {
            // Login.loginMode and Login.connection are set before configure is called; the method
            // returns configure's result, with var0 and var1 as its strings.
            Login.loginMode = 540606397;
            Login.connection = client.activeConnection;
            return WorkerQueue.configure(false, false, var0, var1, -1L);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hl.s()");
        }
    }

    final public static WorldCoord obtain(WorldCoord var0, int var1) {
        try {
            // Locked on the pool array so two callers of this method cannot take the same slot at
            // once. An empty pool yields a new WorldCoord built from var0; otherwise the count
            // drops by one and the object at the new count is filled from var0 and returned.
            synchronized(WorldCoord.pool) {
                if (WorldCoord.poolCount * 817159537 == 0) {
                    return new WorldCoord(var0);
                } else {
                    WorldCoord.pool[(WorldCoord.poolCount -= 1748648849) * 817159537].copyFields(var0, (byte)-101);
                    return WorldCoord.pool[817159537 * WorldCoord.poolCount];
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hl.l()");
        }
    }

    public static final Orientation ORIGIN_INDEX;
    public static final Orientation ZERO_INDEX;
    final static Orientation MAX_INDEX;
    static {
        ZERO_INDEX = new Orientation(1, 0);;

        ORIGIN_INDEX = new Orientation(0, 1);

        MAX_INDEX = new Orientation(2, 2);

    }

    /**
     * The order here is ORIGIN_INDEX, ZERO_INDEX, MAX_INDEX, which differs from the order in the
     * static block.
     */
    static Orientation[] values() {
        return new Orientation[]{ORIGIN_INDEX, ZERO_INDEX, MAX_INDEX};
    }
}

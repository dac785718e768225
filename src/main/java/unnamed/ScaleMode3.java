/*
 * Defines three constants whose index and size are 0, 1 and 2, and each constant answers every
 * IdEntity query with its size. Each values method returns a fresh array in that order. The static
 * helpers work on a script context: they read an entry id, push two global values, clear a layout
 * flag, push sprite strings, and pick an offset number from a platform and a state.
 */
package unnamed;

public class ScaleMode3 implements IdEntity {
    final int index;
    final int size;
    static final ScaleMode3 ZERO = new ScaleMode3(0, 0);
    public static final ScaleMode3 ONE;
    public static final ScaleMode3 TWO;

    static {
        ONE = new ScaleMode3(1, 1);
        TWO = new ScaleMode3(2, 2);
    }

    /**
     * All six IdEntity getters return size multiplied by the same constant, so they always agree
     * with each other for a given instance.
     */
    @Override
    public int getMask() {
        return size * 829206041;
    }

    ScaleMode3(int index, int size) {
        try {
            this.index = index * -204835765;
            this.size = -578761175 * size;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "wz.<init>(" + ')');
        }
    }

    @Override
    public int getId() {
        try {
            return size * 829206041;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "wz.n(" + ')');
        }
    }

    @Override
    public int getHash() {
        return size * 829206041;
    }

    @Override
    public int getBits() {
        return size * 829206041;
    }

    public static ScaleMode3[] valuesList() {
        return new ScaleMode3[]{ZERO, ONE, TWO};
    }

    @Override
    public int getSlot() {
        return size * 829206041;
    }

    @Override
    public int getLevel() {
        return size * 829206041;
    }

    public static ScaleMode3[] valuesIndexed(int guard) {
        try {
            return new ScaleMode3[]{ZERO, ONE, TWO};
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "wz.t(" + ')');
        }
    }

    public static ScaleMode3[] valuesCopy() {
        return new ScaleMode3[]{ZERO, ONE, TWO};
    }

    public static ScaleMode3[] valuesSnapshot() {
        return new ScaleMode3[]{ZERO, ONE, TWO};
    }

    /**
     * Replaces the top int in place with the id of the input entry at that index.
     */
    static final void loadStackField(ScriptContext2 context, byte guard) {
        try {
            int entryIndex = context.intStack[(context.intSp -= 1239022665) * 717927929];
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = context.input.entries[entryIndex].id;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "wz.aby(" + ')');
        }
    }

    /**
     * Pushes two ints: the clip count first, then storedValue, which ends up on top.
     */
    static final void pushGameConstants(ScriptContext2 context, int guard) {
        try {
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = -1709843599 * ImageSprite.clipCount;
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 553512021 * ConfigEntry3.storedValue;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "wz.ahb(" + ')');
        }
    }

    static final void resetLayout(ScriptContext2 context, int guard) {
        try {
            TextUtil.clearFlag(1381166253);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "wz.amr(" + ')');
        }
    }

    /**
     * LOCAL gives 80 whatever the state; otherwise ALTERNATE adds 12000 to base and any other
     * state adds 7000. Example: base 5 gives 12005 or 7005.
     */
    public static int resolveOffset(PlatformType platform, StateKind2 state, int base, int guard) {
        try {
            if (PlatformType.LOCAL == platform) {
                return 80;
            } else {
                return StateKind2.ALTERNATE == state ? 12000 + base : base + 7000;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "wz.p(" + ')');
        }
    }

    static final void runScriptEvent(ScriptContext2 context, byte guard) {
        try {
            ProjectileCache.pushStrings(Particle.getSprite((byte) -6), context, (byte) -86);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "wz.we(" + ')');
        }
    }
}

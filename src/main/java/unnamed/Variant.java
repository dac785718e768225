/*
 * Three fixed instances wrap the values 0, 1 and 2, and all six IdEntity getters return the same
 * expression of the stored value. The class also holds static script handlers that pop ints or
 * longs from a ScriptContext2 stack. It also has a scene reset, which clears two 3-by-5 cell grids
 * and, if stats were set, restores a display mode afterwards.
 */
package unnamed;

public class Variant implements IdEntity {

    public static final Variant FIRST = new Variant(0);
    public static final Variant SECOND = new Variant(1);
    public static final Variant THIRD = new Variant(2);
    /**
     * Kept in scaled form; every getter multiplies it by 665289925 before returning it.
     */
    final int value;

    Variant(int value) {
        try {
            this.value = value * -1348642291;
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "pp.<init>(" + ')');
        }
    }

    @Override
    public int getSlot() {
        return this.value * 665289925;
    }

    @Override
    public int getHash() {
        return this.value * 665289925;
    }

    @Override
    public int getBits() {
        return this.value * 665289925;
    }

    @Override
    public int getMask() {
        return this.value * 665289925;
    }

    @Override
    public int getId() {
        try {
            return this.value * 665289925;
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "pp.n(" + ')');
        }
    }

    @Override
    public int getLevel() {
        return this.value * 665289925;
    }

    /**
     * The array comes back as THIRD, FIRST, SECOND, not in declaration order, so index 0 holds
     * THIRD.
     */
    public static Variant[] valuesCustom() {
        return new Variant[]{THIRD, FIRST, SECOND};
    }

    static final void runDebugPrint(ScriptContext2 state, byte tag) {
        try {
            // Lowers the pointer and passes the two ints at p and p+1 to SlotTable.sendMenuAction
            // with 6 and an empty string.
            state.intSp -= -1816921966;
            SlotTable.sendMenuAction(6, state.intStack[state.intSp * 717927929], state.intStack[state.intSp * 717927929 + 1], "", -2133134664);
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "pp.asi(" + ')');
        }
    }

    static final void runCompareJump(ScriptContext2 state, byte tag) {
        try {
            // After lowering the long stack's depth, compares the two entries at that depth; only
            // when they differ does stateSeed grow by the extraInts entry indexed from its current
            // value.
            state.depth -= 464011950;
            if (state.longStack[683825767 * state.depth] != state.longStack[683825767 * state.depth + 1]) {
                state.stateSeed += state.extraInts[state.stateSeed * -630179809] * 1888568287;
            }
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "pp.ap(" + ')');
        }
    }

    static void clearScene(byte value) {
        try {
            // Stays -1 when no stats are set, which skips the final display-mode call.
            int i = -1;
            if (ClientFlags.stats != null) {
                // The id is read before stats is cleared below, because it is needed after the
                // reset.
                i = ClientFlags.stats.id * 2000200341;
            }
            Category2.resetState(-354695735);
            // Clears both grids, all 3 rows by 5 columns, dropping every cell reference.
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 5; col++) {
                    ClientFlags.primaryCells[row][col] = null;
                    ClientFlags.secondaryCells[row][col] = null;
                }
            }
            ClientFlags.stats = null;
            if (i != -1) {
                SpriteCache.setDisplayMode(i, -1, -1, false, (byte)-114);
            }
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "pp.dg(" + ')');
        }
    }

    static final void runSetOption(ScriptContext2 state, int n) {
        try {
            // Throws in any mode other than MEDIUM, so the controller cast on the next line is
            // reached only in that mode.
            if (MapScene.sharedBuffer.getPlayMode((byte)-14) != PlayMode.MEDIUM) {
                throw new RuntimeException();
            }
            ((CameraController2)MapScene.sharedBuffer.getController((byte)67)).setPanDelta(state.intStack[(state.intSp -= 1239022665) * 717927929], -1413296788);
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "pp.amj(" + ')');
        }
    }

    // VarBinder.releaseRenderer's step under this name: this class's one static (byte) step, clearScene (the
    // world map's state, whose cells and caches hold what the renderer drew), which the logout paths run too.
    static void clearCache(byte value) {
        clearScene(value);
    }
}

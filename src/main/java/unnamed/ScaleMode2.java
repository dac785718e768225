/*
 * Defines three fixed constants that expose one stored value through every IdEntity getter, and
 * holds several script operations. clampScaled merges a scale factor with a packed target and
 * clamps the result to 2..126. The other static methods pop arguments from a ScriptContext2 int
 * stack, act on shared client state and push any result back onto the same stack.
 */
package unnamed;

public class ScaleMode2 implements IdEntity {
    /**
     * Set once in the constructor from the id; all six getters return the same expression of it,
     * so they agree for every constant.
     */
    final int value;
    static final ScaleMode2 VALUE_B = new ScaleMode2(0);
    static final ScaleMode2 VALUE_C = new ScaleMode2(1);
    static final ScaleMode2 VALUE_A = new ScaleMode2(2);

    /**
     * Order is VALUE_C, VALUE_B, VALUE_A, built from ids 1, 0, 2, which is not declaration order;
     * allValues returns the same order.
     */
    public static ScaleMode2[] values() {
        return new ScaleMode2[]{VALUE_C, VALUE_B, VALUE_A};
    }
    @Override
    public int getId() {
        try {
            return this.value * -1037030893;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vc.n(" + ')');
        }
    }
    @Override
    public int getHash() {
        return this.value * -1037030893;
    }
    @Override
    public int getBits() {
        return value * -1037030893;
    }
    @Override
    public int getMask() {
        return this.value * -1037030893;
    }

    ScaleMode2(int id) {
        try {
            this.value = -1344786405 * id;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vc.<init>(" + ')');
        }
    }

    @Override
    public int getLevel() {
        return value * -1037030893;
    }

    @Override
    public int getSlot() {
        return value * -1037030893;
    }

    public static ScaleMode2[] allValues() {
        return new ScaleMode2[]{VALUE_C, VALUE_B, VALUE_A};
    }

    // Scales the low 7 bits of a packed value, clamped to 2..126, keeping the upper bits
    public static final int clampScaled(int scaleTarget, int scalePercent, byte dummy) {
        try {
            // -2 returns the fixed value 12345678 without looking at scalePercent.
            if (-2 == scaleTarget) {
                return 12345678;
            } else if (scaleTarget == -1) {
                if (scalePercent < 2) {
                    scalePercent = 2;
                } else if (scalePercent > 126) {
                    scalePercent = 126;
                }

                return scalePercent;
            } else {
                // Example: scaleTarget 4660 has low bits 52 and upper bits 4608; scalePercent 100
                // gives 100*52>>7 = 40, which is in range, so 4648 is returned. The 65408 mask
                // keeps only bits 7 to 15, so any higher bits of scaleTarget are dropped.
                scalePercent = scalePercent * (scaleTarget & 127) >> 7;
                if (scalePercent < 2) {
                    scalePercent = 2;
                } else if (scalePercent > 126) {
                    scalePercent = 126;
                }

                return scalePercent + (scaleTarget & 65408);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vc.a(" + ')');
        }
    }

    /**
     * Uses the secondary loader while state.active is set, otherwise the primary one, and passes
     * its entry and group to ScriptOps8.applyWidgetAction.
     */
    static final void executeWidgetScript(ScriptContext2 state, short dummy) {
        try {
            SlotLoader loader = state.active ? state.secondaryLoader : state.primaryLoader;
            ScriptOps8.applyWidgetAction(loader.entry, loader.group, state, -1948963250);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vc.gl(" + ')');
        }
    }

    /**
     * Pops the value, then a one-based index beneath it, and writes the value into the scene
     * object's InputHandler at index minus one. Only type 2 objects are accepted; any other type
     * throws, as does an index outside def.modelIdsAlt, and the handler wraps both. Example:
     * pushing 3 and then 7 stores 7 in slot 2.
     */
    static final void storeIntArrayValue(SceneObjectDef sceneObject, ScriptContext2 state, int dummy) {
        try {
            int val = state.intStack[(state.intSp -= 1239022665) * 717927929];
            int index = state.intStack[(state.intSp -= 1239022665) * 717927929] - 1;
            if (2 != 292816267 * sceneObject.type) {
                throw new RuntimeException("");
            } else {
                LocType def = (LocType) StateSync.cacheRef.get(sceneObject.modelRef * -1386163263, -718422776);
                // Created on the first write from the LocType definition; later writes reuse it.
                if (sceneObject.inputHandler == null) {
                    sceneObject.inputHandler = new InputHandler(def, false);
                }

                // The timestamp, and any newly created handler, are applied before the index
                // check, so a rejected index still leaves them changed.
                sceneObject.inputHandler.updatedAt = Clock.currentTime(-254480100) * 6725947522742831901L;
                if (index >= 0 && index < def.modelIdsAlt.length) {
                    sceneObject.inputHandler.values[index] = val;
                    TextLookup.refreshWidget(sceneObject, 1435904523);
                } else {
                    throw new RuntimeException("");
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vc.rn(" + ')');
        }
    }

    /**
     * Pushes one int, the result of StateCounter.sharedPalette.writeLength, and pops nothing.
     */
    static final void pushPlayerValue(ScriptContext2 state, byte dummy) {
        try {
            state.intStack[717927929 * (state.intSp += 1239022665) - 1] =
                    StateCounter.sharedPalette.writeLength(-2054449011);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vc.aam(" + ')');
        }
    }

    /**
     * Pops one int and maps any non-zero value to 1 and zero to 0, then stores it through setFlag
     * with the current flagValue. The config stream reload and the world flush run after that, so
     * both see the new flag.
     */
    static final void applySetting(ScriptContext2 state, int dummy) {
        try {
            ScriptOps7.sharedState.setFlag(ScriptOps7.sharedState.flagValue,
                                           state.intStack[(state.intSp -= 1239022665) * 717927929] != 0 ? 1 : 0,
                                           1104001504);
            TileRegion.loadConfigStream(2144743295);
            client.world.flush(2016078152);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vc.aoh(" + ')');
        }
    }
}

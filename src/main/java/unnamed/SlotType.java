/*
 * Three constants that expose one stored value through every IdEntity getter, plus two script
 * operations that read definitions or loader state for a ScriptContext2.
 */
package unnamed;

public class SlotType implements IdEntity {
    /**
     * Set from the id in the constructor; all six getters return the same expression of it.
     */
    final int value;
    public static final SlotType ZERO = new SlotType(0);
    public static final SlotType ONE = new SlotType(1);
    public static final SlotType TWO = new SlotType(2);

    /** The three constants; the definitions look a read id up in it with KeyPair.findById. */
    public static SlotType[] getTypes(int dummy) {
        return new SlotType[] {ZERO, ONE, TWO};
    }

    @Override
    public int getBits() {
        return -669806227 * value;
    }
    @Override
    public int getId() {
        try {
            return this.value * -669806227;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "va.n(" + ')');
        }
    }

    SlotType(int id) {
        try {
            this.value = 272769125 * id;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "va.<init>(" + ')');
        }
    }

    @Override
    public int getSlot() {
        return value * -669806227;
    }
    @Override
    public int getHash() {
        return value * -669806227;
    }
    @Override
    public int getMask() {
        return value * -669806227;
    }
    @Override
    public int getLevel() {
        return value * -669806227;
    }

    /**
     * Pops an item id, fetches its ObjectDefinition from the shared model cache and pushes a value
     * taken from its contrast field, so the stack depth stays the same. If the cache holds another
     * type for that id, the cast throws ClassCastException, which the handler wraps.
     */
    static final void pushItemCount(ScriptContext2 state, int dummy) {
        try {
            int item = state.intStack[(state.intSp -= 1239022665) * 717927929];
            ObjectDefinition def = (ObjectDefinition) ClientConstants.modelCache.get(item, -1877016386);
            state.intStack[717927929 * (state.intSp += 1239022665) - 1] = 180306359 * def.contrast;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "va.aex(" + ')');
        }
    }

    /**
     * Uses the secondary loader while state.active is set, otherwise the primary one, and passes
     * its entry and group to EntityDefinition2.setBoolFromStack along with the same state.
     */
    static final void executeScript(ScriptContext2 state, int dummy) {
        try {
            SlotLoader entry = state.active ? state.secondaryLoader : state.primaryLoader;
            EntityDefinition2.setBoolFromStack(entry.entry, entry.group, state, -843756130);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "va.eg(" + ')');
        }
    }
}

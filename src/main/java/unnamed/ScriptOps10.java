/*
 * Three constants whose constructor keeps no state, plus two script operations on a ScriptContext2
 * int stack.
 */
package unnamed;

public class ScriptOps10 {
    static final ScriptOps10 LEFT = new ScriptOps10(0);
    static final ScriptOps10 MIDDLE = new ScriptOps10(1);
    public static final ScriptOps10 RIGHT = new ScriptOps10(2);

    ScriptOps10(int id) {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vb.<init>(" + ')');
        }
    }

    /**
     * Pops one int: its high 16 bits choose the ModelRef.contexts entry, and the full value goes
     * to ItemLoader.lookup; for example 0x00030005 selects contexts[3].
     */
    static final void runDialogue(ScriptContext2 state, int dummy) {
        try {
            int context = state.intStack[(state.intSp -= 1239022665) * 717927929];
            ChatState.handle(ItemLoader.lookup(context, (byte) -20), ModelRef.contexts[context >> 16], state, -325635799);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vb.mg(" + ')');
        }
    }

    /**
     * Pushes state.input.keyType and pops nothing.
     */
    static final void pushScriptLocal(ScriptContext2 state, int dummy) {
        try {
            state.intStack[717927929 * (state.intSp += 1239022665) - 1] = state.input.keyType;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vb.abk(" + ')');
        }
    }
}

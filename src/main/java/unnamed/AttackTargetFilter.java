/*
 * Resolves a definition's model to an id for the VarType machinery, giving -1 when the model is
 * ModelData2.NONE, and pushes two menu counters onto a script int stack. Both resolve methods make
 * the same check and differ only in the byte passed to getId.
 */
package unnamed;

final class AttackTargetFilter extends VarType {

    @Override
    Object resolvePlain(BaseDefinition definition) {
        return ModelData2.NONE == definition.model ? -1 : definition.model.getId((byte) -16);
    }

    AttackTargetFilter(Archive archive, int id, boolean primaryFlag, boolean secondaryFlag) {
        super(archive, id, primaryFlag, secondaryFlag, (KeyManager) null);
    }

    @Override
    Object resolveRaw(BaseDefinition definition, int unused) {
        try {
            return ModelData2.NONE == definition.model ? -1 : definition.model.getId((byte) -7);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahr.m(" + ')');
        }
    }

    /**
     * Pushes MenuActions.entryCount and MenuActions.entryCount2 onto the script int stack.
     */
    static final void writeTargetState(ScriptContext2 state, int unused) {
        try {
            // The stack pointer is advanced before each write, so every value lands in the newly
            // reserved top slot and the first pushed value ends up below the second.
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = MenuActions.entryCount * -1024340783;
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = MenuActions.entryCount2 * 773625589;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahr.wc(" + ')');
        }
    }
}

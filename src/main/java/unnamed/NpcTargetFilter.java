/*
 * Resolves a definition's model id for VarType, giving -1 only for ModelData2.NONE. Two static
 * helpers are added: one forwards a popped script string to MessageSender2.removeFriend, and the
 * other picks a rotation offset table by mode.
 */
package unnamed;

final class NpcTargetFilter extends VarType {

    @Override
    Object resolvePlain(BaseDefinition definition) {
        return ModelData2.NONE == definition.model ? -1 : definition.model.getId((byte) -24);
    }

    @Override
    Object resolveRaw(BaseDefinition definition, int unused) {
        try {
            return ModelData2.NONE == definition.model ? -1 : definition.model.getId((byte) 91);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aht.m(" + ')');
        }
    }

    NpcTargetFilter(Archive archive, int id, boolean primaryFlag, boolean secondaryFlag) {
        super(archive, id, primaryFlag, secondaryFlag, (KeyManager) null);
    }

    static final void writeStringMessage(ScriptContext2 state, int unused) {
        try {
            // Pops one string off the object stack and passes it to MessageSender2.removeFriend.
            MessageSender2.removeFriend((String) state.objStack[(state.objSp -= 1600226731) * -520794877], -1501281829);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aht.yf(" + ')');
        }
    }

    static int pickTableByMode(int mode, int rotation, int unused) {
        try {
            // Modes KIND_ONE and KIND_THREE read largeOffsets and all other modes read
            // smallOffsets; rotation & 3 keeps the index in 0..3, so rotation 6 reads entry 2.
            return mode == 1922173025 * Category4.KIND_ONE.id || mode == Category4.KIND_THREE.id * 1922173025 ? AnimatedEntity.largeOffsets[rotation & 3] : AnimatedEntity.smallOffsets[rotation & 3];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aht.be(" + ')');
        }
    }
}

/*
 * Widget read from a packet that names a SceneObjectSlot by groupIndex and an object definition by
 * slot. process, finish and execute all make the same LocTemplate.applyLocsAtTile call with the
 * entry's anchor, plane, template, extent and the slot. isEnabled, canSkip and isVisible all look
 * up the slot's ObjectDefinition2 and return its checkModels result. Each use of a field
 * multiplies the stored value by a fixed constant before it is used.
 */
package unnamed;

public class ScriptButton extends Widget {

    /**
     * Reads an unsigned short and then a nullable smart value, in that order. A RuntimeException
     * during either read is rethrown wrapped with the tag aeq.<init>.
     */
    ScriptButton(PacketBuffer buffer) {
        super(buffer);
        try {
            this.groupIndex = buffer.readUnsignedShort(294972687) * 177406267;
            this.slot = buffer.readSmartNullable((short) -4926) * 243082993;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aeq.<init>(" + ')');
        }
    }

    @Override
    public void process(byte guard) {
        try {
            // groupIndex must select an existing entry with a template, otherwise the call throws.
            // In process that exception is wrapped with the tag aeq.n, while finish and execute
            // let it pass unwrapped.
            SceneObjectSlot entry = NullOutputStream.entries[-1745604621
                    * this.groupIndex];
            LocTemplate.applyLocsAtTile(
                    entry.anchorX * 1602780087,
                    entry.anchorY * -706058355,
                    entry.plane * 1743755529,
                    entry.template.group * -1786557567,
                    entry.template.id * 1922173025,
                    308233743 * entry.extent,
                    920324625 * this.slot,
                    0,
                    1590520992);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aeq.n(" + ')');
        }
    }

    @Override
    public void finish() {
        SceneObjectSlot entry = NullOutputStream.entries[-1745604621
                * this.groupIndex];
        LocTemplate.applyLocsAtTile(
                entry.anchorX * 1602780087,
                entry.anchorY * -706058355,
                entry.plane * 1743755529,
                entry.template.group * -1786557567,
                entry.template.id * 1922173025,
                308233743 * entry.extent,
                920324625 * this.slot,
                0,
                1590520992);
    }

    @Override
    boolean isEnabled(byte guard) {
        try {
            // slot must resolve to an ObjectDefinition2 in the cache, or the cast or the
            // checkModels call fails.
            ObjectDefinition2 definition = (ObjectDefinition2) Orientation2.cachedModel
                    .lookup(this.slot * 920324625, -1318325033);
            return definition.checkModels(1285552378);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aeq.j(" + ')');
        }
    }

    @Override
    public void execute() {
        SceneObjectSlot entry = NullOutputStream.entries[-1745604621
                * this.groupIndex];
        LocTemplate.applyLocsAtTile(
                entry.anchorX * 1602780087,
                entry.anchorY * -706058355,
                entry.plane * 1743755529,
                entry.template.group * -1786557567,
                entry.template.id * 1922173025,
                308233743 * entry.extent,
                920324625 * this.slot,
                0,
                1590520992);
    }

    @Override
    boolean canSkip() {
        return ((ObjectDefinition2) Orientation2.cachedModel.lookup(this.slot * 920324625,
                -310217554)).checkModels(-408109539);
    }

    @Override
    boolean isVisible() {
        return ((ObjectDefinition2) Orientation2.cachedModel.lookup(this.slot * 920324625,
                -152219030)).checkModels(1890725776);
    }

    /**
     * Discards the top int of the script stack by moving intSp back by the same step a push adds
     * in pushLookupResult, without reading the value.
     */
    static final void popStackFrame(ScriptContext2 state, int guard) {
        try {
            state.intSp -= 1239022665;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aeq.ai(" + ')');
        }
    }

    /**
     * Index used in entries of NullOutputStream
     */
    final int groupIndex;

    /**
     * Smart value used to get object definition2
     * 
     * @see ObjectDefinition2
     */
    final int slot;
}

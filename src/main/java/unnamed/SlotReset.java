/*
 * Decodes an index from a packet, and each of execute, process and finish calls reset on that
 * entry of WorldLoader.groupDefs; process also wraps failures with ErrorWrapper.
 */
package unnamed;

public class SlotReset extends Widget {

    final int index;

    @Override
    public void finish() {
        WorldLoader.groupDefs[-1085967677 * this.index].reset(-51715397);
    }

    SlotReset(PacketBuffer buffer) {
        super(buffer);
        try {
            // An unsigned short, so 0 to 65535; an index past the end of groupDefs fails when it
            // is used, not here.
            this.index = buffer.readUnsignedShort(-1365153278) * -676770325;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afd.<init>(" + ')');
        }
    }

    @Override
    public void process(byte opaque) {
        try {
            WorldLoader.groupDefs[index * -1085967677].reset(-60312461);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afd.n(" + ')');
        }
    }

    @Override
    public void execute() {
        WorldLoader.groupDefs[index * -1085967677].reset(646795587);
    }

}

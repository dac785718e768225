/*
 * Decodes a name and a slot number from a packet, and each of execute, process and finish passes
 * them with the current timeline id to TextUpdater.update. Nothing is updated while the timeline
 * id reads -1.
 */
package unnamed;

public class MessageTrigger extends Widget {

    final String targetName;
    final int slotId;

    @Override
    public void execute() {
        if (76543593 * client.timelineId != -1) {
            TextUpdater.update(client.timelineId * 76543593, targetName, -1710906915 * slotId, (byte) 0);
        }
    }

    @Override
    public void process(byte opaque) {
        try {
            if (client.timelineId * 76543593 != -1) {
                TextUpdater.update(client.timelineId * 76543593, targetName, -1710906915 * slotId, (byte) 0);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afc.n(" + ')');
        }
    }

    MessageTrigger(PacketBuffer buffer) {
        super(buffer);
        try {
            // The string is read first, then an unsigned short; slotId is stored scaled and read
            // back through its paired constant.
            this.targetName = buffer.readCString(2122567232);
            this.slotId = buffer.readUnsignedShort(-868536704) * -1656242571;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afc.<init>(" + ')');
        }
    }

    @Override
    public void finish() {
        if (76543593 * client.timelineId != -1) {
            TextUpdater.update(client.timelineId * 76543593, targetName, -1710906915 * slotId, (byte) 0);
        }
    }


}

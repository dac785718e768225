/*
 * Holds one value read from a PacketBuffer with readUnsignedShort and, when applied to a
 * ParamTable2, passes it to removeSecondary. The five onEvent methods all read the same way and
 * each overwrites count, so only the latest read is applied. The three ParamTable2 methods differ
 * only in their trailing int argument.
 */
package unnamed;

public class CounterRecord extends AbstractZoomHandler {

    final EntityUpdate2 owner;

    /**
     * Stored as the read value times a constant, and every use multiplies it by a second constant
     * before passing it on, so the two constants must be changed together.
     */
    int count;

    CounterRecord(EntityUpdate2 arg) {
        this.count = 1332099923;
        this.owner = arg;
    }

    @Override
    void onEventG(PacketBuffer arg0) {
        this.count = arg0.readUnsignedShort(537665254) * -1332099923;
    }

    @Override
    void handlePacket(ParamTable2 arg, int a2) {
        try {
            arg.removeSecondary(this.count * 400572197, -376019153);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "apx.n(" + ')');
        }
    }

    @Override
    void onEventP(PacketBuffer arg0) {
        this.count = arg0.readUnsignedShort(-1660418269) * -1332099923;
    }

    @Override
    void onEventJ(PacketBuffer arg0) {
        this.count = arg0.readUnsignedShort(30309626) * -1332099923;
    }

    @Override
    void onEventT(PacketBuffer arg, int a3) {
        try {
            this.count = arg.readUnsignedShort(-882951165) * -1332099923;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "apx.t(" + ')');
        }
    }

    @Override
    void onEventB(PacketBuffer arg0) {
        this.count = arg0.readUnsignedShort(-155970949) * -1332099923;
    }

    @Override
    void readPacket(ParamTable2 arg0) {
        arg0.removeSecondary(this.count * 400572197, 191105969);
    }

    @Override
    void writePacket(ParamTable2 arg0) {
        arg0.removeSecondary(this.count * 400572197, 778047721);
    }
}

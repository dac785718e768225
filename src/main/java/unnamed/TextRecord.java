/*
 * Reads an optional long key and a nullable string from a PacketBuffer, then applies them to a
 * ParamTable2 via addEntry with a zero third argument. The five onEvent methods parse identically,
 * and the three table methods make the same call.
 */
package unnamed;

public class TextRecord extends AbstractZoomHandler {

    final EntityUpdate2 owner;

    /**
     * Stored as the long that was read times a constant, and multiplied by another constant
     * wherever it is used. When the marker byte is 255, no long is read and the earlier value
     * stays.
     */
    long key4;
    String label;

    @Override
    void handlePacket(ParamTable2 table, int a2) {
        try {
            table.addEntry(-5128709944434102587L * this.key4, this.label, 0, (byte) -4);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "apr.n(" + ')');
        }
    }

    @Override
    void onEventB(PacketBuffer arg0) {
        // The first byte is a marker compared with 255. Any other value moves position by a fixed
        // amount and then reads the key with readLong; 255 skips straight to the label.
        if (arg0.readUnsignedByte((byte) 69) != 255) {
            arg0.position -= 2015001547;
            this.key4 = arg0.readLong(771973092) * -5422604658858434547L;
        }
        this.label = arg0.readNullableString((byte) -48);
    }

    @Override
    void onEventG(PacketBuffer arg0) {
        if (arg0.readUnsignedByte((byte) 3) != 255) {
            arg0.position -= 2015001547;
            this.key4 = arg0.readLong(771973092) * -5422604658858434547L;
        }
        this.label = arg0.readNullableString((byte) 31);
    }

    @Override
    void onEventP(PacketBuffer arg0) {
        if (arg0.readUnsignedByte((byte) 100) != 255) {
            arg0.position -= 2015001547;
            this.key4 = arg0.readLong(771973092) * -5422604658858434547L;
        }
        this.label = arg0.readNullableString((byte) -34);
    }

    @Override
    void onEventJ(PacketBuffer arg0) {
        if (arg0.readUnsignedByte((byte) 1) != 255) {
            arg0.position -= 2015001547;
            this.key4 = arg0.readLong(771973092) * -5422604658858434547L;
        }
        this.label = arg0.readNullableString((byte) -42);
    }

    @Override
    void onEventT(PacketBuffer arg, int a3) {
        try {
            if (arg.readUnsignedByte((byte) 88) != 255) {
                arg.position -= 2015001547;
                this.key4 = arg.readLong(771973092) * -5422604658858434547L;
            }
            this.label = arg.readNullableString((byte) -66);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "apr.t(" + ')');
        }
    }

    @Override
    void writePacket(ParamTable2 arg0) {
        arg0.addEntry(-5128709944434102587L * this.key4, this.label, 0, (byte) -83);
    }

    @Override
    void readPacket(ParamTable2 arg0) {
        arg0.addEntry(-5128709944434102587L * this.key4, this.label, 0, (byte) -24);
    }

    TextRecord(EntityUpdate2 arg) {
        this.key4 = 5422604658858434547L;
        // label stays null until a reader runs, so a record applied before any read passes the
        // constructor's key4 and a null label.
        this.label = null;
        this.owner = arg;
    }
}

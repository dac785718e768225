/*
 * Reads a rectangle from a PacketBuffer and applies it to a ParamTable2 through setRect. Each of
 * the five onEvent methods reads x, y, width and height in that order. The three table methods
 * pass the four fields, each multiplied by its own constant, to setRect, and differ only in their
 * last int argument.
 */
package unnamed;

public class Rectangle2 extends AbstractZoomHandler {
    final EntityUpdate2 owner;
    int x;
    int y;
    /**
     * Width and height each come from readUnsignedByte, x from readUnsignedShort and y from a full
     * readInt. The stored fields hold these values times constants.
     */
    int rectWidth;
    int rectHeight;

    @Override
    void onEventB(PacketBuffer buffer) {
        // The field order on the wire is x, y, width, height. Any change to read sizes or order
        // must be made in all five readers alike.
        x = buffer.readUnsignedShort(419686226) * 1328972247;
        y = buffer.readInt(-803957821) * 394649545;
        rectWidth = buffer.readUnsignedByte((byte) 54) * 1380355313;
        rectHeight = buffer.readUnsignedByte((byte) 103) * -1765846361;
    }

    @Override
    void writePacket(ParamTable2 table) {
        table.setRect(-548863513 * x, 43018873 * y, -664083439 * rectWidth, -2028653289 * rectHeight, -958180385);
    }

    @Override
    void readPacket(ParamTable2 table) {
        table.setRect(-548863513 * x, 43018873 * y, -664083439 * rectWidth, -2028653289 * rectHeight, -1235473519);
    }

    @Override
    void handlePacket(ParamTable2 table, int unused) {
        try {
            table.setRect(-548863513 * x, 43018873 * y, -664083439 * rectWidth, -2028653289 * rectHeight, 372723098);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "apt.n(" + ')');
        }
    }

    @Override
    void onEventT(PacketBuffer buffer, int unused) {
        try {
            x = buffer.readUnsignedShort(119296767) * 1328972247;
            y = buffer.readInt(-1926745572) * 394649545;
            rectWidth = buffer.readUnsignedByte((byte) 46) * 1380355313;
            rectHeight = buffer.readUnsignedByte((byte) 27) * -1765846361;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "apt.t(" + ')');
        }
    }

    @Override
    void onEventJ(PacketBuffer buffer) {
        x = buffer.readUnsignedShort(476721581) * 1328972247;
        y = buffer.readInt(-483897494) * 394649545;
        rectWidth = buffer.readUnsignedByte((byte) 50) * 1380355313;
        rectHeight = buffer.readUnsignedByte((byte) 66) * -1765846361;
    }

    @Override
    void onEventP(PacketBuffer buffer) {
        x = buffer.readUnsignedShort(660572585) * 1328972247;
        y = buffer.readInt(526622358) * 394649545;
        rectWidth = buffer.readUnsignedByte((byte) 65) * 1380355313;
        rectHeight = buffer.readUnsignedByte((byte) 90) * -1765846361;
    }

    Rectangle2(EntityUpdate2 owner) {
        // x starts at a constant rather than zero, while y, rectWidth and rectHeight stay zero
        // until a reader runs.
        this.x = -1328972247;
        this.owner = owner;
    }

    @Override
    void onEventG(PacketBuffer buffer) {
        x = buffer.readUnsignedShort(-911737010) * 1328972247;
        y = buffer.readInt(-437326386) * 394649545;
        rectWidth = buffer.readUnsignedByte((byte) 87) * 1380355313;
        rectHeight = buffer.readUnsignedByte((byte) 108) * -1765846361;
    }
}

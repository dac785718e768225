/*
 * Reads a fixed-layout header from a PacketBuffer: one int packing kind, width and height, then
 * six unsigned bytes. Each value is kept in a final field, multiplied by its own constant. The
 * static newBuffer takes a PooledRequest from DataAccessor's pool, clears its source fields and
 * gives it a new BitBuffer built with 5000, so a reused request carries no earlier source.
 */
package unnamed;

public class PackedHeader extends LinkedNode {

    public final int extraB;
    public final int kind;
    public final int height;
    public final int extraA;
    public final int sizeB;
    public final int sizeA;
    public final int offsetX;
    public final int offsetY;
    public final int width;
    public static int instanceCount;

    PackedHeader(PacketBuffer packetBuffer) {
        try {
            // Top 4 bits hold the kind, then two 14-bit dimensions.
            int packed = packetBuffer.readInt(172724774);
            // Kind ranges from 0 to 15, and width and height from 0 to 16383. For example, packed
            // 0x30004002 gives kind 3, width 1 and height 2.
            this.kind = 1116565133 * (packed >>> 28);
            this.width = (packed >>> 14 & 16383) * -1942081243;
            this.height = (packed & 16383) * 274554173;
            // Each following byte ranges from 0 to 255 before scaling, and they are read in this
            // order: offsetX, offsetY, sizeA, sizeB, extraB, extraA.
            this.offsetX = packetBuffer.readUnsignedByte((byte) 109) * 1354269669;
            this.offsetY = packetBuffer.readUnsignedByte((byte) 9) * 983048499;
            this.sizeA = packetBuffer.readUnsignedByte((byte) 89) * -1259035409;
            this.sizeB = packetBuffer.readUnsignedByte((byte) 34) * 1092060151;
            this.extraB = packetBuffer.readUnsignedByte((byte) 21) * -2048203539;
            this.extraA = packetBuffer.readUnsignedByte((byte) 112) * 1577932183;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ajz.<init>(" + ')');
        }
    }

    public static PooledRequest newBuffer(int dummy) {
        try {
            PooledRequest request = DataAccessor.acquirePooled((byte) 11);
            // The request comes from a pool, so its source, sourceType and nodeCache are reset
            // before it is returned.
            request.source = null;
            request.sourceType = 0;
            request.nodeCache = new BitBuffer(5000);
            return request;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ajz.p(" + ')');
        }
    }
}

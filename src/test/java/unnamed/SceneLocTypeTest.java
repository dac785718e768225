package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Loc types decoded from records in the layout LocType documents, read back with the constants
 * SceneBuilder reads them with; and the ground's height between tile corners.
 */
public class SceneLocTypeTest {

    private static LocType decode(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        LocType type = new LocType(7, null, null);
        type.decode(new PacketBuffer(data), (byte) 0);
        return type;
    }

    @Test
    public void decodesTheFootprintShapesAndOccluderOfAWall() {
        // models: 2 of them (shape 0, model 300; shape 2, model 301); size 2 by 3; occluder
        // type 1, height 240, offset -16; then the end of the record
        LocType wall = decode(1, 2, 0, 1, 44, 2, 1, 45, 3, 2, 4, 3, 9, 1, 0, 240, 0xff, 0xf0, 0);
        assertEquals(7, -1439030235 * wall.id);
        assertEquals(2, -267660407 * wall.sizeX);
        assertEquals(3, 423043053 * wall.sizeY);
        assertEquals(1, -1830612759 * wall.occlusionType);
        assertEquals(240, -195683637 * wall.occluderHeight);
        assertEquals(-16, -1611621153 * wall.occluderOffset);
        assertTrue(wall.supportsShape(2, 0));
        assertFalse(wall.supportsShape(10, 0));
        // no decor opcode: the offset reads as 64, which SceneBuilder takes as "keep the default"
        assertEquals(64, -1353373471 * wall.decorOffset);
        // a type without shapes has shape 10 only
        LocType plain = decode(0);
        assertTrue(plain.supportsShape(10, 0));
        assertFalse(plain.supportsShape(0, 0));
    }

    @Test(expected = RuntimeException.class)
    public void anUnknownOpcodeFailsTheRecord() {
        decode(99, 0);
    }

    @Test
    public void interpolatesTheHeightInsideATile() {
        int[][] corners = {{0, 512}, {512, 1024}};
        HeightSampler ground = new HeightSampler(1, 1, corners);
        assertEquals(0, ground.getHeight(0, 0, 0));
        assertEquals(256, ground.getHeight(256, 0, 0));
        assertEquals(512, ground.getHeight(256, 256, 0));
        assertEquals(767, ground.getHeight(511, 256, 0));
    }
}

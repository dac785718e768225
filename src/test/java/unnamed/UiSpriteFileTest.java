/*
 * Writes a two-frame sprite file field by field into a 64-byte buffer, decodes it with
 * SpriteFactory2.decodeFrames, and checks each frame's pixels, margins and flags.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A sprite file's frames: palette, empty index 0, alpha and margins (SpriteFactory2's layout). */
public class UiSpriteFileTest {

    @Test
    public void framesKeepTheirColoursAndMargins() {
        PacketBuffer file = new PacketBuffer(new byte[64]);
        file.writeShort(2);         // two frames
        file.writeShort(10);        // full size 10 x 8
        file.writeShort(8);
        // Only two colours follow the count of 3, because index 0 is the empty entry.
        file.writeByte(3, (byte) 0); // palette of 3: index 0 empty, 1 and 2
        file.writeInt(0x112233, 0);
        file.writeInt(0x445566, 0);
        file.writeShort(1);         // frame 0 at (1, 2), 2 x 1, no alpha
        file.writeShort(2);
        file.writeShort(2);
        file.writeShort(1);
        // A flag byte of 0 (no alpha), then one palette index per pixel: 0 is empty and 2 is
        // 0x445566.
        file.writeByte(0, (byte) 0);
        file.writeByte(0, (byte) 0);
        file.writeByte(2, (byte) 0);
        file.writeShort(0);         // frame 1 at (0, 0), 1 x 1, alpha 0x80
        file.writeShort(0);
        file.writeShort(1);
        file.writeShort(1);
        // A flag of 1 adds an alpha byte after the pixel's index: index 1 (0x112233) with alpha
        // 0x80 decodes to 0x80112233.
        file.writeByte(1, (byte) 0);
        file.writeByte(1, (byte) 0);
        file.writeByte(0x80, (byte) 0);
        BaseBitmap[] frames = SpriteFactory2.decodeFrames(file.buffer);
        assertEquals(2, frames.length);
        assertEquals(0, frames[0].getPixel(0, 0));
        assertEquals(0xff445566, frames[0].getPixel(1, 0));
        assertEquals(1, frames[0].getLeftInset());
        assertEquals(2, frames[0].getTopInset());
        // The margins are taken from the full size: right is 10 - 1 - 2 = 7 and bottom is 8 - 2 -
        // 1 = 5.
        assertEquals(7, frames[0].getRightInset());
        assertEquals(5, frames[0].getBottomInset());
        assertTrue(frames[0].isIndexed());
        assertEquals(0x80112233, frames[1].getPixel(0, 0));
        assertTrue(frames[1].hasTransparency());
    }
}

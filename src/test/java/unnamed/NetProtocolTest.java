package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

/**
 * The protocol rules that the login and the game connection rest on beyond LoginJobTest's and
 * ChatJobTest's paths: the XTEA range (its tail, and the decryption keyed groups use), the ISAAC
 * cipher across its block refills, the bit-packed update reader and the sizes the string writers take.
 */
public class NetProtocolTest {

    /** The buffer cursor is kept multiplied by 2015001547; -185904669 gives the index back. */
    private static int cursor(PacketBuffer buffer) {
        return buffer.position * -185904669;
    }

    @Test
    public void xteaRangeLeavesHeaderAndTailAndDecryptsBack() {
        int[] keys = {1, -2, 3, -4};
        PacketBuffer buffer = new PacketBuffer(32);
        for (int index = 0; index < 23; ++index) {
            buffer.writeByte(index * 7, (byte) 0);
        }
        byte[] before = Arrays.copyOf(buffer.buffer, 23);

        buffer.encryptRange(keys, 5, 23, 0);
        assertEquals(23, cursor(buffer));
        assertArrayEquals(Arrays.copyOfRange(before, 0, 5), Arrays.copyOfRange(buffer.buffer, 0, 5));
        // 18 bytes are two blocks and a 2-byte tail that stays plain.
        assertArrayEquals(Arrays.copyOfRange(before, 21, 23), Arrays.copyOfRange(buffer.buffer, 21, 23));
        assertFalse(Arrays.equals(Arrays.copyOfRange(before, 5, 21), Arrays.copyOfRange(buffer.buffer, 5, 21)));

        buffer.decryptRange(keys, 5, 23, 0);
        assertArrayEquals(before, Arrays.copyOf(buffer.buffer, 23));
    }

    @Test
    public void cipherSequenceIsIsaacReadFromTheTopOfEachBlock() {
        int[] seed = {7, 1 << 20, -3, 99999998};
        SeededMixer mixer = new SeededMixer(seed.clone());
        // the game server stand-in's ISAAC, kept apart from the client's code
        server.GameServer.Isaac reference = new server.GameServer.Isaac(seed);
        // 600 words cross two refills of the 256-word block.
        for (int index = 0; index < 600; ++index) {
            assertEquals("word " + index, reference.next(), mixer.takeIntAt(0));
        }
    }

    @Test
    public void bitReaderTakesFieldsAcrossByteBoundariesThenResumesOnAWholeByte() {
        int[] widths = {1, 2, 11, 5, 13, 32, 7, 8};
        int[] values = {1, 2, 2047, 17, 4660, 0x9abcdef0, 0, 255};
        byte[] packet = new byte[20];
        packet[0] = 0x5a;
        int bit = 8;
        for (int field = 0; field < widths.length; ++field) {
            for (int index = widths[field] - 1; index >= 0; --index) {
                if ((values[field] >>> index & 1) != 0) {
                    packet[bit >> 3] |= (byte) (0x80 >> (bit & 7));
                }
                ++bit;
            }
        }
        // 79 bits from byte 1 end inside byte 10, so the next whole byte is 11.
        packet[11] = 0x33;

        BitBuffer buffer = new BitBuffer(20);
        System.arraycopy(packet, 0, buffer.buffer, 0, packet.length);
        assertEquals(0x5a, buffer.readUnsignedByte((byte) 0));
        buffer.resetBitPos(0);
        for (int field = 0; field < widths.length; ++field) {
            assertEquals("field " + field, values[field], buffer.readBits(widths[field], (byte) 0));
        }
        buffer.alignWritePos(0);
        assertEquals(11, cursor(buffer));
        assertEquals(0x33, buffer.readUnsignedByte((byte) 0));
    }

    @Test
    public void stringSizesMatchWhatTheWritersTakeAndTheReadersUndo() {
        String text = "na\u00efve \u20ac";
        PacketBuffer buffer = new PacketBuffer(64);
        buffer.writeCStringChecked(text, 0);
        assertEquals(PacketBuffer.cstringSize(text), cursor(buffer));
        int start = cursor(buffer);
        buffer.writeStringPadded(text, 0);
        assertEquals(PacketBuffer.paddedStringSize(text), cursor(buffer) - start);

        PacketBuffer reader = new PacketBuffer(buffer.buffer);
        assertEquals(text, reader.readCString(0));
        assertEquals(text, reader.readPaddedString((byte) 0));
        assertEquals(cursor(buffer), cursor(reader));
    }

    @Test
    public void aStringWithAZeroCharacterIsRefusedBeforeItCanCutThePacket() {
        try {
            new PacketBuffer(16).writeCStringChecked("a\u0000b", 0);
            fail("a zero character was written");
        } catch (WrappedException e) {
            assertTrue(e.cause instanceof IllegalArgumentException);
        }
    }
}

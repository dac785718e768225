package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Definitions decoded from opcode bytes built here, through the decoders' own read loops. The
 * fields are stored encoded; each is read back with the constant the game code reads it with.
 */
public class EntitiesDefinitionTest {

    private static DefinitionDecoder decode(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        DefinitionDecoder decoder = new DefinitionDecoder();
        decoder.readLoop(new PacketBuffer(data), 0, (byte) 0);
        return decoder;
    }

    @Test
    public void decodesEachOpcodeUntilTheTerminator() {
        DefinitionDecoder def = decode(1, 0x12, 0x34, 2, 0, 4, 0, 9, 3, 0x7f, 4, 12, 5, 200, 6, 7, 0);
        assertEquals(0x1234, 176412091 * def.playerFlags);
        // both levels are stored as the read value plus one
        assertEquals(5, 313007929 * def.minLevel);
        assertEquals(10, 20092487 * def.maxLevel);
        assertEquals(12, 545277371 * def.widthScale);
        assertEquals(200, -1868657835 * def.heightScale);
        assertTrue(def.hidden);
        assertTrue(def.interactive);
        // player flags 65535 mean none
        assertEquals(-1, 176412091 * decode(1, 0xff, 0xff, 0).playerFlags);
    }

    @Test
    public void anUnknownOpcodeReadsNoPayload() {
        // opcode 9 is unknown: the 6 after it is read as the next opcode
        DefinitionDecoder def = decode(9, 6, 0);
        assertTrue(def.hidden);
        assertFalse(def.interactive);
    }
}

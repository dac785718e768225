/*
 * Checks the record buffer's reads: a string is a two-byte little-endian length followed by that
 * many bytes, a length of all ones gives null, and each read moves the offset past what it
 * consumed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The record buffer that hv's records (the shader sets, their FieldDecoder lists) read names and shorts from. */
public class CoreBufferTest {

    @Test
    public void stringsAreLengthPrefixedLittleEndian() {
        ByteBuffer2 buffer = new ByteBuffer2(new byte[] {3, 0, 'a', 'b', 'c', -1, -1, 0x34, 0x12});
        assertEquals("abc", buffer.readStringChecked(0));
        // The offset is stored encoded and this constant reads it back: 2 length bytes plus 3
        // characters give 5.
        assertEquals(5, buffer.offset * -776250613);
        // The 0xFFFF length still consumes its two bytes, so the short that follows starts at 7
        // and ends at 9.
        assertNull(buffer.readStringChecked(0));
        assertEquals(0x1234, buffer.readUnsignedShortChecked(0));
        assertEquals(9, buffer.offset * -776250613);
    }

    @Test
    public void aStringLongerThan256BytesIsRejected() {
        try {
            // Length bytes 1, 1 read little-endian as 257.
            new ByteBuffer2(new byte[] {1, 1, 'a'}).readStringChecked(0);
            fail();
        } catch (WrappedException e) {
            assertTrue(e.cause instanceof ScriptOpException);
        }
    }
}

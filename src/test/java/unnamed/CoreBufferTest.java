package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The record buffer that the script loader reads names and shorts from. */
public class CoreBufferTest {

    @Test
    public void stringsAreLengthPrefixedLittleEndian() {
        ByteBuffer2 buffer = new ByteBuffer2(new byte[] {3, 0, 'a', 'b', 'c', -1, -1, 0x34, 0x12});
        assertEquals("abc", buffer.readString());
        assertEquals(5, buffer.offset * -776250613);
        assertNull(buffer.readString());
        assertEquals(0x1234, buffer.readUnsignedShort());
        assertEquals(9, buffer.offset * -776250613);
    }

    @Test(expected = ScriptOpException.class)
    public void aStringLongerThan256BytesIsRejected() {
        new ByteBuffer2(new byte[] {1, 1, 'a'}).readString();
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void readingPastTheEndThrows() {
        new ByteBuffer2(new byte[] {5}).readUnsignedShort();
    }
}

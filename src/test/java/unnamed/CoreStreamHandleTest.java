/*
 * Writes to a preferences file capped at 4 bytes, checks that a write past the cap fails and
 * leaves the file unchanged, then reads the bytes back from the start.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.EOFException;
import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The preferences file: written, read back, and never grown past its size limit. */
public class CoreStreamHandleTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void bytesWrittenReadBackAndTheLimitHolds() throws Exception {
        File file = folder.newFile("preferences.dat");
        StreamHandle handle = new StreamHandle(file, "rw", 4L);
        handle.write(new byte[] {1, 2, 3}, 0, 3, 0);
        try {
            // The file holds 3 bytes, and 2 more would make 5, past the limit of 4.
            handle.write(new byte[] {4, 5}, 0, 2, 0);
            fail();
        } catch (EOFException expected) {
        }
        // The refused write added nothing.
        assertEquals(3L, handle.length(0));
        // The position sits after the written bytes, so the read has to start from 0.
        handle.seek(0L);
        byte[] back = new byte[3];
        assertEquals(3, handle.read(back, 0, 3, 0));
        assertArrayEquals(new byte[] {1, 2, 3}, back);
        handle.close((byte) 0);
    }
}

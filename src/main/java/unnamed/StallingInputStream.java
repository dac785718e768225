package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

/**
 * An input with nothing to give. StreamBuffer puts it in place of a dropped socket's stream, so
 * its filler thread waits here instead of reading the closed stream: a read blocks until the
 * thread is interrupted and then fails, which ends the filler like any other read error.
 */
public class StallingInputStream extends InputStream {

    @Override
    public int read() throws IOException {
        stall();
        return -1;
    }

    @Override
    public int read(byte[] data, int offset, int length) throws IOException {
        stall();
        return -1;
    }

    static void stall() throws IOException {
        try {
            Thread.sleep(Long.MAX_VALUE);
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
    }
}

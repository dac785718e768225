/*
 * Rejects every write: write(int) and fail both throw IOException. OutputStream's array writes
 * loop over write(int), so any non-empty write fails while an empty one returns normally.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class NullOutputStream extends OutputStream {

    public void fail(int dummy) throws IOException {
        throw new IOException();
    }

    @Override
    public void write(int value) throws IOException {
        try {
            // IOException is checked, so the RuntimeException catch never wraps it.
            throw new IOException();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "anb.write(" + ')');
        }
    }

    NullOutputStream() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "anb.<init>(" + ')');
        }
    }

    static SceneObjectSlot[] entries;
}

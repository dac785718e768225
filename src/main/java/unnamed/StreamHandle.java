package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A file opened for random access, never allowed to grow past maxSize bytes: a write that would
 * end beyond it throws EOFException and writes nothing. position follows every seek, read and
 * write.
 */
public class StreamHandle {
	RandomAccessFile file;
	final long maxSize;
	long position;

	public StreamHandle(File path, String mode, long maxSize) throws IOException {
		try {
			this.file = new RandomAccessFile(path, mode);
			this.maxSize = maxSize;
			this.position = 0L;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "StreamHandle.<init>(" + ')');
		}
	}

	public void seek(long offset) throws IOException {
		try {
			this.file.seek(offset);
			this.position = offset;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "StreamHandle.seek(" + ')');
		}
	}

	public int read(byte[] buffer, int offset, int length, int dummy) throws IOException {
		try {
			int count = this.file.read(buffer, offset, length);
			if (count > 0) {
				this.position += (long) count;
			}

			return count;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "StreamHandle.read(" + ')');
		}
	}

	public void write(byte[] buffer, int offset, int length, int dummy) throws IOException {
		try {
			if (this.position + (long) length > this.maxSize) {
				throw new EOFException();
			}

			this.file.write(buffer, offset, length);
			this.position += (long) length;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "StreamHandle.write(" + ')');
		}
	}

	public long length(int dummy) throws IOException {
		try {
			return this.file.length();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "StreamHandle.length(" + ')');
		}
	}

	/**
	 * Forces the bytes written so far out to the storage device.
	 */
	public void flush(byte dummy) throws IOException {
		try {
			this.file.getFD().sync();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "StreamHandle.flush(" + ')');
		}
	}

	public void close(byte dummy) throws IOException {
		try {
			if (this.file != null) {
				this.file.close();
				this.file = null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "StreamHandle.close(" + ')');
		}
	}

	// SceneModelObject.executeCommand's script op pops three strings and a flag and calls
	// this; the only member taking (String, String, String, boolean, int) is the credential store, setCredentials.
	static void send(String login, String password, String token, boolean remember, int dummy) {
		WidgetFlagTask.setCredentials(login, password, token, remember, dummy);
	}
}

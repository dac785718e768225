package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream into a new array.
 */
public class FileLoader {

	/** Up to length bytes of stream; a shorter stream leaves the rest of the array zero. */
	public static byte[] readStream(InputStream stream, int length, int dummy) throws IOException {
		try {
			byte[] data = new byte[length];
			int offset = 0;
			while (offset < length) {
				int read = stream.read(data, offset, length - offset);
				if (read < 0) {
					break;
				}
				offset += read;
			}
			return data;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "FileLoader.readStream(" + ')');
		}
	}
}

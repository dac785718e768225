package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

/**
 * Unpacks the block-sorted container kind (CompressionType.SCRAMBLED): a bzip2 stream stored
 * without its four-byte file header, always with 100 000-byte blocks. The header is put back in
 * front and Commons Compress's bzip2 reader does the unpacking.
 */
public class ArrayDecrypt {
	/** The file header the stored stream leaves out: "BZh" and the block size in 100 000 bytes. */
	static final byte[] HEADER = { 'B', 'Z', 'h', '1' };

	/**
	 * Unpacks in[offset, offset + inLen) into out[0, outLen). Returns the number of bytes written.
	 * A bad block or a result longer than outLen throws RuntimeException.
	 */
	public static int decode(byte[] out, int outLen, byte[] in, int inLen, int offset) {
		try {
			InputStream stream = new BZip2CompressorInputStream(new SequenceInputStream(new ByteArrayInputStream(HEADER), new ByteArrayInputStream(in, offset, inLen)));
			int written = 0;
			while (written < outLen) {
				int n = stream.read(out, written, outLen - written);
				if (n < 0) {
					return written;
				}
				written += n;
			}
			if (stream.read() >= 0) {
				throw new RuntimeException();
			}
			return written;
		} catch (IOException e) {
			throw ErrorWrapper.wrap(e, "ArrayDecrypt.decode(" + ')');
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ArrayDecrypt.decode(" + ')');
		}
	}
}

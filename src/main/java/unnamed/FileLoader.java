package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream into a new array.
 */
public class FileLoader {

	/**
	 * The cache container's LZMA kind (CompressionType 3, through ScriptActionHandler.readBytes): the stream from the
	 * payload's start (properties, dictionary size, coded data) decoded into length bytes by DecodeOwner.
	 */
	public static byte[] readStream(InputStream stream, int length, int dummy) throws IOException {
		try {
			return new DecodeOwner().decode(stream, length);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "FileLoader.readStream(" + ')');
		}
	}

	// The chat-text Huffman codec built
	// from the "huffman" file, one code length in bits per byte value (0: the value has no code).
	// Codes are assigned canonically: shorter codes first, equal lengths in byte-value order.
	int[] codes;
	byte[] lengths;
	/** Decoding tree: entry 2 * node + bit is the next node, or ~value at a leaf. */
	int[] tree;

	public FileLoader(byte[] lengths) {
		try {
			this.lengths = lengths;
			this.codes = new int[lengths.length];
			this.tree = new int[8];
			int treeSize = 1;
			int code = 0;
			for (int length = 1; length <= 32; length++) {
				for (int value = 0; value < lengths.length; value++) {
					if (lengths[value] != length) {
						continue;
					}
					this.codes[value] = code;
					// Walk the code's bits from the top, adding nodes as they are first reached.
					int node = 0;
					for (int bit = length - 1; bit >= 0; bit--) {
						int slot = 2 * node + (code >>> bit & 1);
						if (bit == 0) {
							this.tree[slot] = ~value;
						} else {
							if (this.tree[slot] <= 0) {
								if (2 * treeSize + 2 > this.tree.length) {
									int[] grown = new int[2 * this.tree.length];
									System.arraycopy(this.tree, 0, grown, 0, this.tree.length);
									this.tree = grown;
								}
								this.tree[slot] = treeSize++;
							}
							node = this.tree[slot];
						}
					}
					code++;
				}
				code <<= 1;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "FileLoader.<init>(" + ')');
		}
	}

	/**
	 * Writes the codes of src[srcOffset .. srcOffset + length) to dst from dstOffset, high bit
	 * first, and returns the number of bytes written (the last one zero-padded).
	 */
	public int encode(byte[] src, int srcOffset, int length, byte[] dst, int dstOffset, int dummy) {
		try {
			long bits = 0L;
			int count = 0;
			int out = dstOffset;
			for (int i = srcOffset; i < srcOffset + length; i++) {
				int value = src[i] & 255;
				bits = bits << this.lengths[value] | this.codes[value] & 0xffffffffL >>> 32 - this.lengths[value];
				count += this.lengths[value];
				while (count >= 8) {
					count -= 8;
					dst[out++] = (byte) (bits >>> count);
				}
			}
			if (count > 0) {
				dst[out++] = (byte) (bits << 8 - count);
			}
			return out - dstOffset;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "FileLoader.encode(" + ')');
		}
	}

	/**
	 * Decodes count bytes into dst from dstOffset, reading codes from src at srcOffset, and returns
	 * the number of source bytes used.
	 */
	public int decode(byte[] src, int srcOffset, byte[] dst, int dstOffset, int count, short dummy) {
		try {
			if (count == 0) {
				return 0;
			}
			int in = srcOffset;
			int node = 0;
			int written = 0;
			while (true) {
				int b = src[in++];
				for (int bit = 7; bit >= 0; bit--) {
					int next = this.tree[2 * node + (b >>> bit & 1)];
					if (next < 0) {
						dst[dstOffset + written++] = (byte) ~next;
						if (written >= count) {
							return in - srcOffset;
						}
						node = 0;
					} else {
						node = next;
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "FileLoader.decode(" + ')');
		}
	}
}

package unnamed;

/**
 * The compression kind named by the first byte of a container. NONE stores the payload as is;
 * SCRAMBLED is the block-sorted kind that ArrayDecrypt unpacks from the raw array; GZIP goes
 * through the shared GzipDecompressor; BZIP2 is the kind read back through a stream decoder.
 */
public class CompressionType {
	static final CompressionType NONE = new CompressionType(0);
	static final CompressionType SCRAMBLED = new CompressionType(1);
	static final CompressionType GZIP = new CompressionType(2);
	static final CompressionType BZIP2 = new CompressionType(3);
	final int id;

	CompressionType(int id) {
		try {
			this.id = id;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CompressionType.<init>(" + ')');
		}
	}

	public int id() {
		return this.id;
	}

	/**
	 * Gives the kind with that id, or null for an id no kind carries.
	 */
	static CompressionType forId(int id) {
		try {
			return id == NONE.id ? NONE : (id == SCRAMBLED.id ? SCRAMBLED : (id == GZIP.id ? GZIP : (id == BZIP2.id ? BZIP2 : null)));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CompressionType.forId(" + ')');
		}
	}
}

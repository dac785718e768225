package unnamed;

/**
 * A GL element (index) buffer of the fixed-function renderer (mode 1): a BufferHandle bound to the
 * element target, whose stride is the index type (5123, GL_UNSIGNED_SHORT, for TerrainChunkMesh).
 * ByteStream's four transfer methods, all of upload's shape (int, byte[], int), replace the
 * contents as upload does.
 */
public class GlBufferObject extends BufferHandle implements ByteStream {
	static final int ELEMENT_ARRAY_BUFFER = 34963;

	/** A buffer refilled often (TerrainChunkMesh uploads into it before each draw). */
	GlBufferObject(GlRenderer renderer, int indexType, byte[] data, int size) {
		this(renderer, indexType, data, size, true);
	}

	/** indexType, kept as the stride: 5121 unsigned byte, 5123 unsigned short, 5125 unsigned int. */
	GlBufferObject(GlRenderer renderer, int indexType, byte[] data, int size, boolean dynamic) {
		super(renderer, ELEMENT_ARRAY_BUFFER, indexType, data, size, dynamic);
	}

	/** Bytes one index takes. */
	int indexSize() {
		return this.stride == 5121 ? 1 : this.stride == 5123 ? 2 : 4;
	}

	@Override
	public void writeBytes(int indexType, byte[] data, int size) { this.upload(indexType, data, size); }

	@Override
	public void readBytes(int indexType, byte[] data, int size) { this.upload(indexType, data, size); }

	@Override
	public void writeBytesOffset(int indexType, byte[] data, int size) { this.upload(indexType, data, size); }

	@Override
	public void readBytesOffset(int indexType, byte[] data, int size) { this.upload(indexType, data, size); }

	/** The size in bytes. */
	@Override
	public long getLength() { return this.size; }

	@Override
	public long getCapacity() { return this.size; }

	/** The byte offset of the first index in the bound buffer: a buffer object starts at 0. */
	@Override
	public long getPosition() { return 0L; }

	/** The index type a draw reads the indices as. */
	@Override
	public int getMode() { return this.stride; }

	@Override
	public int getFlags() { return this.stride; }
}

// part scene: members added by gl
package unnamed;

import jaggl.OpenGL;

/**
 * A GL element (index) buffer of the fixed-function renderer (mode 1): the twin of BufferHandle
 * for indices. Where BufferHandle takes a vertex stride, this takes the index type (5123,
 * GL_UNSIGNED_SHORT, for TerrainChunkMesh). ByteStream's four transfer methods, all of upload's
 * shape (int, byte[], int), replace the contents as upload does.
 */
public class GlBufferObject implements ByteStream {
	static final int ELEMENT_ARRAY_BUFFER = 34963;
	final GlRenderer renderer;
	final int name;
	final int usage;
	/** GL index type: 5121 unsigned byte, 5123 unsigned short, 5125 unsigned int. */
	int indexType;
	int size;

	/** A buffer refilled often (TerrainChunkMesh uploads into it before each draw). */
	GlBufferObject(GlRenderer renderer, int indexType, byte[] data, int size) {
		this(renderer, indexType, data, size, true);
	}

	GlBufferObject(GlRenderer renderer, int indexType, byte[] data, int size, boolean dynamic) {
		try {
			this.renderer = renderer;
			int[] names = new int[1];
			OpenGL.glGenBuffersARB(1, names, 0);
			this.name = names[0];
			// 35040 is GL_STREAM_DRAW, 35044 GL_STATIC_DRAW, as BufferHandle.
			this.usage = dynamic ? 35040 : 35044;
			this.upload(indexType, data, size);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GlBufferObject.<init>(" + ')');
		}
	}

	/** Replaces the buffer's contents with the first size bytes of data (zeroed when data is null). */
	void upload(int indexType, byte[] data, int size) {
		try {
			this.indexType = indexType;
			this.size = size;
			this.bind();
			OpenGL.glBufferDataARBub(ELEMENT_ARRAY_BUFFER, size, data, 0, this.usage);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GlBufferObject.upload(" + ')');
		}
	}

	void bind() {
		OpenGL.glBindBufferARB(ELEMENT_ARRAY_BUFFER, this.name);
	}

	/** Bytes one index takes. */
	int indexSize() {
		return this.indexType == 5121 ? 1 : this.indexType == 5123 ? 2 : 4;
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
	public int getMode() { return this.indexType; }

	@Override
	public int getFlags() { return this.indexType; }
}

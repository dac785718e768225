package unnamed;

/**
 * One vertex attribute inside a BufferHandle (mode 1): its GL component type (5126 GL_FLOAT,
 * 5121 GL_UNSIGNED_BYTE), the number of components and the byte offset in each vertex.
 * GlRenderer.bindVertexArrays points the GL arrays at it.
 */
public class VertexAttrib {
	final BufferHandle buffer;
	final int type;
	final int components;
	final int offset;

	VertexAttrib(BufferHandle buffer, int type, int components, int offset) {
		this.buffer = buffer;
		this.type = type;
		this.components = components;
		this.offset = offset;
	}
}

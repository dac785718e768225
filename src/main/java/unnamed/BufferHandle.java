package unnamed;

import jaggl.OpenGL;

/**
 * A GL array buffer of the fixed-function renderer (mode 1), which BatchRenderer fills with its
 * vertices every frame: the buffer name, the vertex stride and the usage that uploads give it.
 * GlBufferObject is the same buffer bound as the element (index) buffer.
 */
public class BufferHandle {
	static final int ARRAY_BUFFER = 34962;
	final GlRenderer renderer;
	final int name;
	final int usage;
	/** The GL target the buffer binds to: ARRAY_BUFFER, or 34963 (ELEMENT_ARRAY_BUFFER) for GlBufferObject. */
	final int target;
	int stride;
	int size;

	BufferHandle(GlRenderer renderer, int stride, byte[] data, int size, boolean dynamic) {
		this(renderer, ARRAY_BUFFER, stride, data, size, dynamic);
	}

	BufferHandle(GlRenderer renderer, int target, int stride, byte[] data, int size, boolean dynamic) {
		try {
			this.renderer = renderer;
			this.target = target;
			int[] names = new int[1];
			OpenGL.glGenBuffersARB(1, names, 0);
			this.name = names[0];
			// 35040 is GL_STREAM_DRAW, 35044 GL_STATIC_DRAW.
			this.usage = dynamic ? 35040 : 35044;
			this.upload(stride, data, size);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "BufferHandle.<init>(" + ')');
		}
	}

	/** Replaces the buffer's contents with the first size bytes of data (zeroed when data is null). */
	void upload(int stride, byte[] data, int size) {
		try {
			this.stride = stride;
			this.size = size;
			this.bind();
			OpenGL.glBufferDataARBub(this.target, size, data, 0, this.usage);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "BufferHandle.upload(" + ')');
		}
	}

	void bind() {
		OpenGL.glBindBufferARB(this.target, this.name);
	}
}

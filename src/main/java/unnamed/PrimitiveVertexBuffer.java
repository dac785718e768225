/*
 * Owns one vertex buffer taken from a RenderContext and sizes it at construction. Setup runs
 * first: allocate, and its identical twins resetAlloc, rebuild and initBuffers, takes a fresh
 * buffer from createVertexBuffer(true), calls addLayout three times with the same single-entry
 * layout, and sets vertexCount to 16. ensureCapacity and ensureSize then query the buffer through
 * isVisibleAt and only print a message when it answers false. The teardown-style methods release,
 * destroy, dispose, unbind and flush each just call buffer.release().
 */
package unnamed;

public class PrimitiveVertexBuffer {
	/**
	 * Set to 16 by every setup method; the constructor passes it as the second argument of
	 * ensureCapacity.
	 */
	int vertexCount;

	HitTestable buffer;

	final RenderContext renderContext;

	/**
	 * The order matters: allocate must come first because ensureCapacity dereferences buffer,
	 * which is null until a setup method assigns it. For example, capacity 100 leads to
	 * isVisibleAt(100, 16).
	 */
	PrimitiveVertexBuffer(RenderContext renderContext, int capacity) {
		this.renderContext = renderContext;
		allocate();
		ensureCapacity(capacity, vertexCount);
	}

	void release() {
		buffer.release();
	}

	void destroy() {
		buffer.release();
	}

	/**
	 * A false answer is reported only on standard output, so callers get no exception or return
	 * value and carry on with the buffer as it is.
	 */
	void ensureSize(int size, int count) {
		if (!buffer.isVisibleAt(size, count)) {
			System.out.println("PrimitiveVertexBuffer:ensureSize: failed vertexBuffer.allocate !");
		}
	}

	/**
	 * Each call replaces the buffer reference and calls addLayout three more times on the shared
	 * context, so repeated setup calls are not idempotent on the context side.
	 */
	void resetAlloc() {
		buffer = renderContext.createVertexBuffer(true);
		renderContext.addLayout(new PackedValue[] { new PackedValue(new Mode2[] { Mode2.NONE, Mode2.DOUBLE }) });
		renderContext.addLayout(new PackedValue[] { new PackedValue(new Mode2[] { Mode2.NONE, Mode2.DOUBLE }) });
		renderContext.addLayout(new PackedValue[] { new PackedValue(new Mode2[] { Mode2.NONE, Mode2.DOUBLE }) });
		int capacity = 16;
		vertexCount = capacity;
	}

	void allocate() {
		buffer = renderContext.createVertexBuffer(true);
		renderContext.addLayout(new PackedValue[] { new PackedValue(new Mode2[] { Mode2.NONE, Mode2.DOUBLE }) });
		renderContext.addLayout(new PackedValue[] { new PackedValue(new Mode2[] { Mode2.NONE, Mode2.DOUBLE }) });
		renderContext.addLayout(new PackedValue[] { new PackedValue(new Mode2[] { Mode2.NONE, Mode2.DOUBLE }) });
		int capacity = 16;
		vertexCount = capacity;
	}

	void rebuild() {
		buffer = renderContext.createVertexBuffer(true);
		renderContext.addLayout(new PackedValue[] { new PackedValue(new Mode2[] { Mode2.NONE, Mode2.DOUBLE }) });
		renderContext.addLayout(new PackedValue[] { new PackedValue(new Mode2[] { Mode2.NONE, Mode2.DOUBLE }) });
		renderContext.addLayout(new PackedValue[] { new PackedValue(new Mode2[] { Mode2.NONE, Mode2.DOUBLE }) });
		int capacity = 16;
		vertexCount = capacity;
	}

	void initBuffers() {
		buffer = renderContext.createVertexBuffer(true);
		renderContext.addLayout(new PackedValue[] { new PackedValue(new Mode2[] { Mode2.NONE, Mode2.DOUBLE }) });
		renderContext.addLayout(new PackedValue[] { new PackedValue(new Mode2[] { Mode2.NONE, Mode2.DOUBLE }) });
		renderContext.addLayout(new PackedValue[] { new PackedValue(new Mode2[] { Mode2.NONE, Mode2.DOUBLE }) });
		int capacity = 16;
		vertexCount = capacity;
	}

	void dispose() {
		buffer.release();
	}

	void unbind() {
		buffer.release();
	}

	void ensureCapacity(int capacity, int count) {
		if (!buffer.isVisibleAt(capacity, count)) {
			System.out.println("PrimitiveVertexBuffer:ensureSize: failed vertexBuffer.allocate !");
		}
	}

	void flush() {
		buffer.release();
	}
}

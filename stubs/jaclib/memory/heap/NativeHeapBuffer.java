// Stand-in for the maker's native memory library (jaclib): one block of a NativeHeap. The block
// goes back to its heap when the buffer is collected.
package jaclib.memory.heap;

public final class NativeHeapBuffer {
	/** The heap that holds the block. */
	public final NativeHeap n;
	final int offset;
	final int size;
	private final int length;

	NativeHeapBuffer(NativeHeap heap, int offset, int size, int length) {
		this.n = heap;
		this.offset = offset;
		this.size = size;
		this.length = length;
	}

	/** The address of the block's first byte. */
	public long n() {
		return this.n.base + this.offset;
	}

	/** The block as a buffer in the platform byte order; what is put in it lands in the heap. */
	public java.nio.ByteBuffer buffer() {
		return NativeHeap.slice(n(), this.size).order(java.nio.ByteOrder.nativeOrder());
	}

	protected void finalize() throws Throwable {
		this.n.release(this.offset, this.length);
		super.finalize();
	}
}

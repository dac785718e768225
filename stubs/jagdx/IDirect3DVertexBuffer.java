// Stand-in for the maker's native Direct3D binding (jagdx): vertex buffers whose contents live in
// a jaclib native heap, so that a locked range is real memory the client can write.
package jagdx;

import jaclib.memory.heap.NativeHeap;
import jaclib.memory.heap.NativeHeapBuffer;

public class IDirect3DVertexBuffer {
	static final class Storage extends IUnknown.Ref {
		final int length;
		NativeHeap heap;
		NativeHeapBuffer memory;

		Storage(int length) {
			this.length = length;
			this.heap = new NativeHeap(length);
			this.memory = this.heap.allocate(length, true);
		}

		void free() {
			if (this.heap != null)
				this.heap.p();
			this.heap = null;
			this.memory = null;
		}
	}

	private static Storage storage(long buffer) {
		IUnknown.Ref object = IUnknown.get(buffer);
		return object instanceof Storage && ((Storage) object).memory != null ? (Storage) object : null;
	}

	/** The address of bytes offset..offset+size of the buffer; 0 for a bad handle or range. */
	public static long Lock(long buffer, int offset, int size, int flags) {
		Storage s = storage(buffer);
		if (s == null || offset < 0 || size < 0 || offset + size > s.length)
			return 0L;
		return s.memory.n() + offset;
	}

	public static int Unlock(long buffer) {
		return storage(buffer) == null ? IUnknown.D3DERR_INVALIDCALL : IUnknown.D3D_OK;
	}

	/** Copies size bytes from the client address into the buffer at offset. */
	public static int Upload(long buffer, int offset, int size, int flags, long data) {
		Storage s = storage(buffer);
		if (s == null || offset < 0 || size < 0 || offset + size > s.length)
			return IUnknown.D3DERR_INVALIDCALL;
		s.heap.copy(s.memory.n() + offset, data, size);
		return IUnknown.D3D_OK;
	}
}

// Stand-in for the maker's native memory library (jaclib): a heap of a fixed size carved out of
// one direct java.nio buffer. Addresses are plain longs in an address space that this class keeps
// (each heap gets its own range), so an address can be handed to another heap's copy.
package jaclib.memory.heap;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.TreeMap;

public final class NativeHeap {
	/** Live heaps by base address. */
	private static final TreeMap heaps = new TreeMap();
	/** The next base address; ranges are 4 GiB apart so that no two heaps overlap. */
	private static long nextBase = 1L << 32;

	final long base;
	final int size;
	ByteBuffer memory;
	/** Free blocks: start offset -> length, merged with their neighbours on release. */
	private final TreeMap free = new TreeMap();

	public NativeHeap(int size) {
		if (size <= 0)
			throw new IllegalArgumentException("size " + size);
		this.size = size;
		this.memory = ByteBuffer.allocateDirect(size);
		this.free.put(Integer.valueOf(0), Integer.valueOf(size));
		synchronized (heaps) {
			this.base = nextBase;
			nextBase += 1L << 32;
			heaps.put(Long.valueOf(this.base), this);
		}
	}

	/**
	 * Takes size bytes (first fit) and returns them as a buffer, zeroed when clear
	 * is set. Throws OutOfMemoryError when no free block is big enough.
	 */
	public synchronized NativeHeapBuffer allocate(int size, boolean clear) {
		if (this.memory == null)
			throw new IllegalStateException("heap freed");
		int need = Math.max(1, size);
		for (java.util.Iterator it = this.free.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			int start = ((Integer) e.getKey()).intValue();
			int length = ((Integer) e.getValue()).intValue();
			if (length >= need) {
				it.remove();
				if (length > need)
					this.free.put(Integer.valueOf(start + need), Integer.valueOf(length - need));
				if (clear)
					for (int i = 0; i < need; i++)
						this.memory.put(start + i, (byte) 0);
				return new NativeHeapBuffer(this, start, size, need);
			}
		}
		throw new OutOfMemoryError("native heap of " + this.size + " bytes has no block of " + size);
	}

	/** Gives a buffer's block back, merging it with free neighbours. */
	synchronized void release(int start, int length) {
		if (this.memory == null)
			return;
		Map.Entry before = this.free.floorEntry(Integer.valueOf(start));
		if (before != null && ((Integer) before.getKey()).intValue() + ((Integer) before.getValue()).intValue() == start) {
			this.free.remove(before.getKey());
			length += start - ((Integer) before.getKey()).intValue();
			start = ((Integer) before.getKey()).intValue();
		}
		Object after = this.free.remove(Integer.valueOf(start + length));
		if (after != null)
			length += ((Integer) after).intValue();
		this.free.put(Integer.valueOf(start), Integer.valueOf(length));
	}

	/** Frees the whole heap; its addresses are no longer valid and its buffers are dead. */
	public void p() {
		synchronized (heaps) {
			heaps.remove(Long.valueOf(this.base));
		}
		synchronized (this) {
			this.memory = null;
			this.free.clear();
		}
	}

	/** Copies length bytes from address src to address dst; either may lie in any live heap. */
	public void copy(long dst, long src, int length) {
		if (length <= 0)
			return;
		ByteBuffer from = slice(src, length);
		ByteBuffer to = slice(dst, length);
		byte[] bytes = new byte[length];
		from.get(bytes);
		to.put(bytes);
	}

	/** Writes one byte at an address of any live heap. */
	public void putByte(long address, byte value) {
		slice(address, 1).put(0, value);
	}

	/** A view of length bytes at address, from the heap that holds it. */
	static ByteBuffer slice(long address, int length) {
		NativeHeap heap;
		synchronized (heaps) {
			Map.Entry e = heaps.floorEntry(Long.valueOf(address));
			heap = e == null ? null : (NativeHeap) e.getValue();
		}
		ByteBuffer memory = heap == null ? null : heap.memory;
		long offset = heap == null ? -1 : address - heap.base;
		if (memory == null || offset < 0 || offset + length > heap.size)
			throw new IllegalArgumentException("bad address " + Long.toHexString(address) + " for " + length + " bytes");
		ByteBuffer view = memory.duplicate();
		view.position((int) offset);
		view.limit((int) offset + length);
		return view.slice();
	}
}

/*
 * Same shape as NativeArena: a NativeHeap of the given size whose p() is called by dispose, close
 * and free.
 */
package unnamed;

import jaclib.memory.heap.NativeHeap;

public class NativeBuffer extends StateReset {
	NativeHeap heap;
	
	void dispose() {
		this.heap.p();
	}
	
	void close() {
		this.heap.p();
	}
	
	NativeBuffer(final int n) {
		this.heap = new NativeHeap(n);
	}
	
	void free() {
		this.heap.p();
	}
}

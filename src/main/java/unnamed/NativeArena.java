/*
 * Owns a jaclib NativeHeap of the given size; close, dispose and free each call the heap's p().
 */
package unnamed;

import jaclib.memory.heap.NativeHeap;

public class NativeArena extends StateReset {
	NativeHeap heap;
	
	NativeArena(final int n) {
		this.heap = new NativeHeap(n);
	}
	
	void close() {
		this.heap.p();
	}
	
	void dispose() {
		this.heap.p();
	}
	
	void free() {
		this.heap.p();
	}
}

/*
 * Walks a circular NodeList forward along next2 links. nextNode holds the node to hand out next
 * and lastNode the one just handed out, which the remove methods unlink. Each reset method puts
 * nextNode back on the first node after the head and forgets lastNode. The static helpers push a
 * loader entry's scrollX or a ClientSettings2.runBenchmark result onto a script's intStack, and
 * initSharedState gives ReflectionQueue.cache a fresh NodeList2.
 */
package unnamed;

import java.util.Iterator;

/**
 * Walks a NodeList through LinkNode2.next2 links, starting from the node after the head sentinel.
 * At the end next() returns null instead of throwing NoSuchElementException.
 */
public class ListIterator2 implements Iterator {
	NodeList list;
	LinkNode2 nextNode;
	LinkNode2 lastNode;
	public static Keyframe sharedRef;
	public static byte sharedByte;
	static int sharedCounter;

	public ListIterator2(NodeList list) {
		try {
			// A null lastNode means nothing may be removed until next or advance hands out a node.
			this.lastNode = null;
			this.list = list;
			this.nextNode = this.list.head.next2;
			this.lastNode = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zo.<init>(" + ')');
		}

	}

	void resetCursor(int unused) {
		try {
			this.nextNode = this.list.head.next2;
			this.lastNode = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zo.b(" + ')');
		}
	}

	/**
	 * Unlinks the node last handed out; lastNode is then cleared, so a second call before the next
	 * advance throws IllegalStateException.
	 */
	public void removeLast() {
		if (this.lastNode == null) {
			throw new IllegalStateException();
		} else {
			this.lastNode.unlink((byte) -37);
			this.lastNode = null;
		}
	}

	void rewind() {
		this.nextNode = this.list.head.next2;
		this.lastNode = null;
	}

	@Override
	public boolean hasNext() {
		try {
			return this.list.head != this.nextNode;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zo.hasNext(" + ')');
		}
	}

	@Override
	public void remove() {
		try {
			if (this.lastNode == null) {
				throw new IllegalStateException();
			} else {
				this.lastNode.unlink((byte) -48);
				this.lastNode = null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zo.remove(" + ')');
		}
	}

	public Object advance() {
		LinkNode2 current = this.nextNode;
		// Reaching the head returns null and clears nextNode, so call a reset method before
		// walking the list again.
		if (this.list.head == current) {
			current = null;
			this.nextNode = null;
		} else {
			this.nextNode = current.next2;
		}

		// lastNode also becomes null at the end, so a remove after the final null throws.
		this.lastNode = current;
		return current;
	}

	public void removeCurrent() {
		if (this.lastNode == null) {
			throw new IllegalStateException();
		} else {
			this.lastNode.unlink((byte) -100);
			this.lastNode = null;
		}
	}

	/**
	 * Restarts from the first node after the head and returns it, or null when the list holds only
	 * the head.
	 */
	public LinkNode2 nextAndReset() {
		this.resetCursor(-104844805);
		return (LinkNode2) this.next();
	}

	public boolean hasNextAlt() {
		return this.list.head != this.nextNode;
	}

	public boolean hasNextCheck() {
		return this.list.head != this.nextNode;
	}

	public LinkNode2 nextChecked(int unused) {
		try {
			this.resetCursor(-104844805);
			return (LinkNode2) this.next();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zo.q(" + ')');
		}
	}

	void resetList() {
		this.nextNode = this.list.head.next2;
		this.lastNode = null;
	}

	@Override
	public Object next() {
		try {
			LinkNode2 current = this.nextNode;
			if (this.list.head == current) {
				current = null;
				this.nextNode = null;
			} else {
				this.nextNode = current.next2;
			}

			this.lastNode = current;
			return current;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zo.next(" + ')');
		}
	}

	public static void initSharedState(int unused) {
		try {
			ReflectionQueue.cache = new NodeList2();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zo.t(" + ')');
		}

	}

	static final void pushScrollX(ScriptContext2 state, int unused) {
		try {
			SceneObjectDef widget = (state.active ? state.secondaryLoader : state.primaryLoader).entry;
			// Reads the scaled scrollX of the entry of whichever loader active selects and pushes
			// it onto intStack.
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = widget.scrollX * -1014124179;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zo.qc(" + ')');
		}

	}

	static final void pushDefault(ScriptContext2 state, int unused) {
		try {
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ClientSettings2.runBenchmark((byte) 2);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zo.wz(" + ')');
		}

	}
}

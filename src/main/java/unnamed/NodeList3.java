/*
 * Keeps LinkNode3 nodes in a circular doubly linked list around a sentinel whose next is the front
 * and whose prev is the back. Nodes go in at the front, at the back, or just before a given anchor
 * through the static link methods, and each insert first unlinks a node that is still linked. Some
 * methods unlink and return the back node. takeFirst and the takeNext methods instead start a
 * backward walk from the back without unlinking, and previousNode and previousChecked continue
 * that walk through cursor. The static script helpers push a context's def count and fill a
 * Message2.
 */
package unnamed;

public class NodeList3 {
	/**
	 * Never null after construction; an empty list has the sentinel linked to itself, which every
	 * emptiness test checks through prev.
	 */
	LinkNode3 sentinel;
	/**
	 * Node the backward walk returns next, or null when no walk is active or the walk has reached
	 * the sentinel.
	 */
	LinkNode3 cursor;

	public LinkNode3 nextNodeI() {
		LinkNode3 node = this.sentinel.prev;
		if (node == this.sentinel) {
			return null;
		} else {
			// Hands the back node to unlinkChecked and returns it, as takeLast does.
			node.unlinkChecked(1271871131);
			return node;
		}
	}

	public void clearList(int unused) {
		try {
			while (true) {
				LinkNode3 node = this.sentinel.prev;
				// The loop ends only once unlinkChecked has detached each back node; clearing
				// cursor then ends any walk in progress.
				if (this.sentinel == node) {
					this.cursor = null;
					return;
				}

				node.unlinkChecked(1836173140);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zr.t(" + ')');
		}
	}

	public void insertAfter(LinkNode3 node, byte unused) {
		try {
			// A node whose next is non-null counts as linked and goes through unlinkChecked before
			// its links are overwritten.
			if (null != node.next) {
				node.unlinkChecked(1503862356);
			}

			// Links the node between the sentinel and the old front, so [A] becomes [N, A]; the
			// next two lines point the neighbours back at it.
			node.next = this.sentinel.next;
			node.prev = this.sentinel;
			node.next.prev = node;
			node.prev.next = node;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zr.n(" + ')');
		}
	}

	public void insertBefore(LinkNode3 node, int unused) {
		try {
			if (null != node.next) {
				node.unlinkChecked(1779923346);
			}

			// Links the node between the old back and the sentinel, so [A] becomes [A, N].
			node.next = this.sentinel;
			node.prev = this.sentinel.prev;
			node.next.prev = node;
			node.prev.next = node;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zr.p(" + ')');
		}
	}

	public LinkNode3 takeFirst(int unused) {
		try {
			// Nothing is unlinked. With [A, B] this returns B and sets cursor to A; previousNode
			// then returns A, and on reaching the sentinel it returns null.
			LinkNode3 node = this.sentinel.prev;
			if (node == this.sentinel) {
				this.cursor = null;
				return null;
			} else {
				this.cursor = node.prev;
				return node;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zr.b(" + ')');
		}
	}

	public LinkNode3 previousNode() {
		// Expects a cursor set by takeFirst or a takeNext method; stepping onto the sentinel
		// clears it.
		LinkNode3 node = this.cursor;
		if (this.sentinel == node) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.prev;
			return node;
		}
	}

	/**
	 * Places node directly before anchor, so passing a list's sentinel appends at that list's
	 * back; linkAfter, insertSorted and replaceNode link in the same way.
	 */
	public static void linkBefore(LinkNode3 node, LinkNode3 anchor) {
		if (null != node.next) {
			node.unlinkChecked(1781397335);
		}

		node.next = anchor;
		node.prev = anchor.prev;
		node.next.prev = node;
		node.prev.next = node;
	}

	public boolean isEmpty(byte unused) {
		try {
			return this.sentinel.prev == this.sentinel;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zr.d(" + ')');
		}
	}

	public void appendNode(LinkNode3 node) {
		if (null != node.next) {
			node.unlinkChecked(1903651251);
		}

		node.next = this.sentinel.next;
		node.prev = this.sentinel;
		node.next.prev = node;
		node.prev.next = node;
	}

	public void addNodeTail(LinkNode3 node) {
		if (null != node.next) {
			node.unlinkChecked(1539132035);
		}

		node.next = this.sentinel.next;
		node.prev = this.sentinel;
		node.next.prev = node;
		node.prev.next = node;
	}

	public void addNodeHead(LinkNode3 node) {
		if (null != node.next) {
			node.unlinkChecked(2126568172);
		}

		node.next = this.sentinel;
		node.prev = this.sentinel.prev;
		node.next.prev = node;
		node.prev.next = node;
	}

	/**
	 * Unlinks and returns the back node, as takeLast does; the short argument is not used.
	 */
	public LinkNode3 peekFirst(short unused) {
		try {
			LinkNode3 node = this.sentinel.prev;
			if (node == this.sentinel) {
				return null;
			} else {
				node.unlinkChecked(1811590881);
				return node;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zr.g(" + ')');
		}
	}

	public NodeList3() {
		try {
			// The sentinel points to itself both ways, so the insert, remove and walk code needs
			// no null checks for an empty list.
			this.sentinel = new LinkNode3();
			this.sentinel.prev = this.sentinel;
			this.sentinel.next = this.sentinel;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zr.<init>(" + ')');
		}

	}

	public static void linkAfter(LinkNode3 node, LinkNode3 anchor) {
		if (null != node.next) {
			node.unlinkChecked(2101468614);
		}

		node.next = anchor;
		node.prev = anchor.prev;
		node.next.prev = node;
		node.prev.next = node;
	}

	public boolean isEmptyAb() {
		return this.sentinel.prev == this.sentinel;
	}

	public static void insertSorted(LinkNode3 node, LinkNode3 anchor) {
		if (null != node.next) {
			node.unlinkChecked(1471252431);
		}

		node.next = anchor;
		node.prev = anchor.prev;
		node.next.prev = node;
		node.prev.next = node;
	}

	public boolean isEmptyAg() {
		return this.sentinel.prev == this.sentinel;
	}

	public LinkNode3 takeLast() {
		LinkNode3 node = this.sentinel.prev;
		if (node == this.sentinel) {
			return null;
		} else {
			node.unlinkChecked(1548952565);
			return node;
		}
	}

	public LinkNode3 peekLast() {
		LinkNode3 node = this.sentinel.prev;
		if (node == this.sentinel) {
			return null;
		} else {
			node.unlinkChecked(1850038605);
			return node;
		}
	}

	/**
	 * Works as takeFirst does: it starts a backward walk from the back node without unlinking it.
	 */
	public LinkNode3 takeNext() {
		LinkNode3 node = this.sentinel.prev;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.prev;
			return node;
		}
	}

	public LinkNode3 takeNextAlt() {
		LinkNode3 node = this.sentinel.prev;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.prev;
			return node;
		}
	}

	/**
	 * Unlinks the back node, as takeLast does, and leaves cursor unchanged.
	 */
	public LinkNode3 takeNextZ() {
		LinkNode3 node = this.sentinel.prev;
		if (node == this.sentinel) {
			return null;
		} else {
			node.unlinkChecked(1255957636);
			return node;
		}
	}

	public LinkNode3 takeNextY() {
		LinkNode3 node = this.sentinel.prev;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.prev;
			return node;
		}
	}

	public LinkNode3 takeNextW() {
		LinkNode3 node = this.sentinel.prev;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.prev;
			return node;
		}
	}

	public LinkNode3 takeNextX() {
		LinkNode3 node = this.sentinel.prev;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.prev;
			return node;
		}
	}

	public static void replaceNode(LinkNode3 node, LinkNode3 anchor) {
		if (null != node.next) {
			node.unlinkChecked(1472437437);
		}

		node.next = anchor;
		node.prev = anchor.prev;
		node.next.prev = node;
		node.prev.next = node;
	}

	public boolean isEmptyAh() {
		return this.sentinel.prev == this.sentinel;
	}

	public boolean isEmptyAf() {
		return this.sentinel.prev == this.sentinel;
	}

	public void addLast(LinkNode3 node) {
		if (null != node.next) {
			node.unlinkChecked(1323309005);
		}

		node.next = this.sentinel;
		node.prev = this.sentinel.prev;
		node.next.prev = node;
		node.prev.next = node;
	}

	public LinkNode3 previousChecked(int unused) {
		try {
			LinkNode3 node = this.cursor;
			if (this.sentinel == node) {
				this.cursor = null;
				return null;
			} else {
				this.cursor = node.prev;
				return node;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zr.q(" + ')');
		}
	}

	public boolean isEmptyAl() {
		return this.sentinel.prev == this.sentinel;
	}

	public boolean isEmptyAo() {
		return this.sentinel.prev == this.sentinel;
	}

	public boolean isEmptyAt() {
		return this.sentinel.prev == this.sentinel;
	}

	static final void pushListLength(ScriptContext2 state, int unused) {
		try {
			int id = state.intStack[(state.intSp -= 1239022665) * 717927929];
			// An id outside ModelRef.contexts throws instead of pushing 0.
			if (ModelRef.contexts[id] == null) {
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
			} else {
				// A non-null context pushes the length of its defs array.
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ModelRef.contexts[id].defs.length;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zr.ast(" + ')');
		}
	}

	static void createSprite(int id, int first, int second, int unused) {
		try {
			// obtain2 is called with 11 and the id, and the message is reset before the two values
			// are stored, each multiplied by its own constant.
			Message2 message = Message2.obtain2(11, id);
			message.reset(1110721889);
			message.valueA = 1959780981 * first;
			message.valueB = second * 23247007;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zr.ar(" + ')');
		}

	}
}

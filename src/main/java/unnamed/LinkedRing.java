/*
 * Stores LinkNodes in a ring: the add methods put a node last in prev2 order, takeFirst or
 * removeFirst return the first node and park the cursor on its successor, and takeNext walks on
 * from there until the sentinel comes round again. Neither read unlinks anything; clearing unlinks
 * nodes one at a time until the sentinel is alone.
 */
package unnamed;

/**
 * Circular doubly linked list around a sentinel. prev2 points forward, next3 points back, and
 * the list is empty when the sentinel points at itself.
 */
public final class LinkedRing {

	public LinkNode sentinel;
	LinkNode cursor;

	public LinkNode takeFirst(final int unused) {
		try {
			final LinkNode linkNode2 = this.sentinel.prev2;
			if (linkNode2 == this.sentinel) {
				return this.cursor = null;
			}
			// This call must come before takeNext: cursor starts null, and takeNext dereferences
			// it unless it equals the sentinel.
			this.cursor = linkNode2.prev2;
			return linkNode2;
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zg.n(" + ')');
		}
	}

	public void addToTail(final LinkNode child, final byte unused) {
		try {
			// A node already in a ring is unlinked first, so it sits in only one place.
			if (child.next3 != null) {
				child.unlink((byte) 0);
			}
			// The child goes between the old last node (sentinel.next3) and the sentinel, so
			// adding A then B gives sentinel, A, B, sentinel along prev2.
			child.next3 = this.sentinel.next3;
			child.prev2 = this.sentinel;
			child.next3.prev2 = child;
			child.prev2.next3 = child;
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zg.t(" + ')');
		}
	}

	public LinkedRing() {
		try {
			this.sentinel = new LinkNode();
			this.sentinel.prev2 = this.sentinel;
			this.sentinel.next3 = this.sentinel;
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zg.<init>(" + ')');
		}
	}

	public LinkNode takeNext(final byte unused) {
		try {
			final LinkNode linkNode2 = this.cursor;
			// Reaching the sentinel ends the walk; cursor becomes null and a further walk needs a
			// new takeFirst.
			if (linkNode2 == this.sentinel) {
				return this.cursor = null;
			}
			this.cursor = linkNode2.prev2;
			return linkNode2;
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zg.p(" + ')');
		}
	}

	public void clearAll(final int unused) {
		try {
			while (true) {
				// The loop ends only because each unlink takes the first node out of the ring;
				// cursor is cleared because it may point at a removed node.
				final LinkNode linkNode2 = this.sentinel.prev2;
				if (this.sentinel == linkNode2) {
					this.cursor = null;
					return;
				}
				linkNode2.unlink((byte) 0);
			}
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zg.j(" + ')');
		}
	}

	public void appendNode(final LinkNode node) {
		if (node.next3 != null) {
			node.unlink((byte) 0);
		}
		node.next3 = this.sentinel.next3;
		node.prev2 = this.sentinel;
		node.next3.prev2 = node;
		node.prev2.next3 = node;
	}

	public void enqueueNode(final LinkNode node) {
		if (node.next3 != null) {
			node.unlink((byte) 0);
		}
		node.next3 = this.sentinel.next3;
		node.prev2 = this.sentinel;
		node.next3.prev2 = node;
		node.prev2.next3 = node;
	}

	public void addNode(final LinkNode node) {
		if (node.next3 != null) {
			node.unlink((byte) 0);
		}
		node.next3 = this.sentinel.next3;
		node.prev2 = this.sentinel;
		node.next3.prev2 = node;
		node.prev2.next3 = node;
	}

	public LinkNode removeFirst() {
		final LinkNode linkNode2 = this.sentinel.prev2;
		if (linkNode2 == this.sentinel) {
			return this.cursor = null;
		}
		this.cursor = linkNode2.prev2;
		return linkNode2;
	}

	public void clearList() {
		while (true) {
			final LinkNode linkNode2 = this.sentinel.prev2;
			if (this.sentinel == linkNode2) {
				this.cursor = null;
				return;
			}
			linkNode2.unlink((byte) 0);
		}
	}

	static final void checkCharValid(final ScriptContext2 context, final int unused) {
		try {
			final int value = context.intStack[(context.intSp -= 1239022665) * 717927929];
			// The int is narrowed to its low 16 bits as a char before the check, and 1 or 0 is
			// pushed in its place.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = Tile2.isValidCharacter((char) value, (byte) -113) ? 1 : 0;
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zg.adx(" + ')');
		}
	}

}

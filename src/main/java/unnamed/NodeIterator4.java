package unnamed;

import java.util.Iterator;

/**
 * Walks a NodeList2 from the node after its sentinel. At the end next() returns null instead of
 * throwing NoSuchElementException; first and start rewind and return the first node.
 */
public class NodeIterator4 implements Iterator {
	NodeList2 list;
	LinkedNode nextNode;
	LinkedNode lastNode;

	public NodeIterator4(NodeList2 list) {
		try {
			this.list = list;
			this.nextNode = this.list.sentinel.next;
			this.lastNode = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "NodeIterator4.<init>(" + ')');
		}
	}

	public LinkedNode first(int dummy) {
		try {
			this.nextNode = this.list.sentinel.next;
			this.lastNode = null;
			return (LinkedNode) this.next();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "NodeIterator4.first(" + ')');
		}
	}

	public LinkedNode start(int dummy) {
		try {
			return this.first(dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "NodeIterator4.start(" + ')');
		}
	}

	@Override
	public boolean hasNext() {
		try {
			return this.list.sentinel != this.nextNode;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "NodeIterator4.hasNext(" + ')');
		}
	}

	@Override
	public Object next() {
		try {
			LinkedNode current = this.nextNode;
			if (this.list.sentinel == current) {
				current = null;
				this.nextNode = null;
			} else {
				this.nextNode = current.next;
			}

			this.lastNode = current;
			return current;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "NodeIterator4.next(" + ')');
		}
	}

	/**
	 * Only the node last returned by next can be removed, and only once.
	 */
	@Override
	public void remove() {
		try {
			if (this.lastNode == null) {
				throw new IllegalStateException();
			} else {
				this.lastNode.unlinkChecked(1533211055);
				this.lastNode = null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "NodeIterator4.remove(" + ')');
		}
	}
}

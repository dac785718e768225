/*
 * Keeps a bounded cache of LinkNode2 entries keyed by long, using a NodeTable for lookup and a
 * NodeList for eviction order. Each insert method counts remaining down and, once it reaches zero,
 * evicts the queue head before adding. Lookups re-append hits at the tail, which puts them further
 * from eviction. reinit and clear empty both structures, replace the sentinel and refill remaining
 * from capacity.
 */
package unnamed;

public final class NodeStore {

	/**
	 * When an evicted head turns out to be this marker, a second node is also taken from the head.
	 */
	LinkNode2 sentinel;
	int capacity;
	int remaining;
	NodeTable table;
	NodeList queue;

	public void reinit(int dummy) {
		try {
			this.queue.clearAll(-2045747728);
			this.table.clearBuckets(2072640048);
			this.sentinel = new LinkNode2();
			this.remaining = 1699252213 * this.capacity;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ev.p(" + ')');
		}
	}

	public void put(LinkNode2 node, long key) {
		// With no room left, the head node is polled and unlinked through both unlinkChecked and
		// unlink before the new node is added; otherwise only the counter changes.
		if(remaining * -1439641501 == 0) {
			LinkNode2 evicted = this.queue.pollFirst(77257648);
			evicted.unlinkChecked(1210262069);
			evicted.unlink((byte)-39);
			if(this.sentinel == evicted) {
				evicted = this.queue.pollFirst(1051865928);
				evicted.unlinkChecked(431853245);
				evicted.unlink((byte)-124);
			}
		} else {
			this.remaining -= -2047856309;
		}

		// The node goes into the table first and is then appended at the tail, the end furthest
		// from eviction.
		this.table.insertNode(node, key);
		this.queue.insertAtTail(node, -1637005488);
	}

	public LinkNode2 peek(long key) {
		// A hit is re-appended at the tail so that reading it delays its eviction; a miss returns
		// null and leaves the order unchanged.
		LinkNode2 node = (LinkNode2)this.table.lookup(key);
		if(null != node) {
			this.queue.insertAtTail(node, -1744842875);
		}

		return node;
	}

	public void clear() {
		this.queue.clearAll(-1578288565);
		this.table.clearBuckets(2111609077);
		this.sentinel = new LinkNode2();
		this.remaining = 1699252213 * this.capacity;
	}

	public LinkNode2 lookup(long key) {
		try {
			LinkNode2 node = (LinkNode2)this.table.lookup(key);
			if(null != node) {
				this.queue.insertAtTail(node, -1800373583);
			}

			return node;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ev.t(" + ')');
		}
	}

	public NodeStore(int size) {
		try {
			this.sentinel = new LinkNode2();
			this.queue = new NodeList();
			// capacity is kept so reinit and clear can refill remaining, which each insert counts
			// down.
			this.capacity = 194137151 * size;
			this.remaining = -2047856309 * size;
			// bucket count: the smallest power of two whose double reaches the size
			int buckets;
			for(buckets = 1; buckets + buckets < size; buckets += buckets) {
				;
			}

			// Example: size 100 stops at 64 buckets because 64 + 64 = 128 is not below 100; a size
			// of 0 or 1 keeps one bucket.
			this.table = new NodeTable(buckets);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ev.<init>(" + ')');
		}
	}

	public void addNode(LinkNode2 node, long key) {
		// addNode, enqueue, addFirst and push all repeat put step for step, appending at the tail;
		// only push wraps exceptions.
		if(remaining * -1439641501 == 0) {
			LinkNode2 evicted = this.queue.pollFirst(-1449365010);
			evicted.unlinkChecked(-40166257);
			evicted.unlink((byte)-32);
			if(this.sentinel == evicted) {
				evicted = this.queue.pollFirst(-782068495);
				evicted.unlinkChecked(1435510056);
				evicted.unlink((byte)-13);
			}
		} else {
			this.remaining -= -2047856309;
		}

		this.table.insertNode(node, key);
		this.queue.insertAtTail(node, -759516335);
	}

	public void enqueue(LinkNode2 node, long key) {
		if(remaining * -1439641501 == 0) {
			LinkNode2 evicted = this.queue.pollFirst(401036510);
			evicted.unlinkChecked(-1817111960);
			evicted.unlink((byte)-101);
			if(this.sentinel == evicted) {
				evicted = this.queue.pollFirst(-4082955);
				evicted.unlinkChecked(-685063271);
				evicted.unlink((byte)-65);
			}
		} else {
			this.remaining -= -2047856309;
		}

		this.table.insertNode(node, key);
		this.queue.insertAtTail(node, -2021869857);
	}

	public void addFirst(LinkNode2 node, long key) {
		if(remaining * -1439641501 == 0) {
			LinkNode2 evicted = this.queue.pollFirst(-162040288);
			evicted.unlinkChecked(1671855253);
			evicted.unlink((byte)-43);
			if(this.sentinel == evicted) {
				evicted = this.queue.pollFirst(1879837964);
				evicted.unlinkChecked(114179859);
				evicted.unlink((byte)-95);
			}
		} else {
			this.remaining -= -2047856309;
		}

		this.table.insertNode(node, key);
		this.queue.insertAtTail(node, -1200283522);
	}

	public void push(LinkNode2 node, long key) {
		try {
			if(remaining * -1439641501 == 0) {
				LinkNode2 evicted = this.queue.pollFirst(1800184984);
				evicted.unlinkChecked(-1418615514);
				evicted.unlink((byte)-10);
				if(this.sentinel == evicted) {
					evicted = this.queue.pollFirst(682931848);
					evicted.unlinkChecked(-493611072);
					evicted.unlink((byte)-102);
				}
			} else {
				this.remaining -= -2047856309;
			}

			this.table.insertNode(node, key);
			this.queue.insertAtTail(node, -475364831);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ev.n(" + ')');
		}
	}

	static final void pushStringOp(ScriptContext2 context, int dummy) {
		try {
			// Resolves a string taken from the object stack through context.frame and writes the
			// resulting int onto the int stack.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = context.frame.resolve((String)context.objStack[(context.objSp -= 1600226731) * -520794877], 1897103140);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ev.aai(" + ')');
		}
	}

	public static MapSpawn decodeSpan(PacketBuffer buffer, int dummy) {
		try {
			MapSpawn spawn = Archive.readMapSpawn(buffer, -719790645);
			// The two ints are read after the spawn record, so they must follow it in the buffer;
			// the SizedWidget carries the spawn's fields plus both ints.
			int firstValue = buffer.readInt(615591296);
			int secondValue = buffer.readInt(-895926130);
			return new SizedWidget(spawn.category, spawn.placement, -1658519425 * spawn.originX, spawn.originY * -1924139657, spawn.width * 732946715, spawn.height * -973094999, 2021621295 * spawn.tileX, spawn.tileY * 201912255, spawn.rotation * -1503629071, firstValue, secondValue);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ev.b(" + ')');
		}
	}

	static final boolean checkFlagAt(LabelWidget widgets, int id, int flag, int dummy) {
		try {
			LocType entity = (LocType)widgets.lookup(id, -60615561);
			// Folds flag values before matching: 11 becomes 10, and 5 through 8 become 4, so flag
			// 7 is tested as 4; other values pass through unchanged.
			if(flag == 11) {
				flag = 10;
			}

			if(flag >= 5 && flag <= 8) {
				flag = 4;
			}

			return entity.matches(flag, 212022635);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ev.bf(" + ')');
		}
	}
}

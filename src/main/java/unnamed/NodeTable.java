/*
 * Hashes LinkedNode entries by a long key into buckets, each a circular list around its own
 * sentinel head. insertNode and its aliases append a node at its bucket's tail and store its key.
 * lookup starts a key search that lookupNext, removeCursor and popCursor continue through cursor
 * and hashKey. firstNode and the nextNode variants walk every node across buckets through
 * bucketIndex and pending. bucketCount, hashKey, bucketIndex and node keys are kept multiplied by
 * constants and read back through matching multipliers, so they must only be written the same way.
 */
package unnamed;

import java.util.Iterator;

public final class NodeTable implements Iterable {
	/**
	 * One head per bucket, never null; an empty bucket's head links to itself.
	 */
	LinkedNode[] buckets;
	int bucketCount;
	/**
	 * Node the key search resumes from, or null when no search is active; a match leaves it on the
	 * node after the match.
	 */
	LinkedNode cursor;
	long hashKey;
	/**
	 * Node the cross-bucket walk returns next within the current bucket; when it equals that
	 * bucket's head, the walk moves to later buckets.
	 */
	LinkedNode pending;
	/**
	 * Scaled walk position; the bucket being walked is the one just before the position it reads,
	 * and zero means the walk has not started.
	 */
	int bucketIndex;

	public int copyNodesInto(LinkedNode[] target, int unused) {
		try {
			int count = 0;

			// target needs a slot for every node, and countNodes gives that size beforehand; a
			// short array throws ArrayIndexOutOfBoundsException. Buckets holding 2 and 3 nodes
			// fill target[0] to target[4] and return 5.
			for (int bucket = 0; bucket < 1361072533 * this.bucketCount; ++bucket) {
				LinkedNode head = this.buckets[bucket];

				for (LinkedNode node = head.next; node != head; node = node.next) {
					target[count++] = node;
				}
			}

			return count;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zn.p(" + ')');
		}
	}

	/** The name ScriptOps3 and PositionMode use for lookup. */
	public LinkedNode get(long key) {
		return this.lookup(key);
	}

	/**
	 * Returns the first node with this key without unlinking it. hashKey and the cursor, which is
	 * left on the following node, let lookupNext find further nodes with the same key. With no
	 * match the cursor is null.
	 */
	public LinkedNode lookup(long key) {
		try {
			this.hashKey = key * -4990737163116640265L;
			// bucket count is a power of two, so the key is masked into a bucket
			LinkedNode head = this.buckets[(int) (key & (long) (1361072533 * this.bucketCount - 1))];

			for (this.cursor = head.next; head != this.cursor; this.cursor = this.cursor.next) {
				// The stored node key is multiplied back before the comparison, so it must have
				// been set by insertNode or putNode.
				if (-4849232331708333273L * this.cursor.key == key) {
					LinkedNode found = this.cursor;
					this.cursor = this.cursor.next;
					return found;
				}
			}

			this.cursor = null;
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zn.t(" + ')');
		}
	}

	public LinkedNode nextNode(int unused) {
		try {
			// Inside a started bucket, returns pending and steps along until pending comes back to
			// that bucket's head.
			if (1492913761 * this.bucketIndex > 0 && this.pending != this.buckets[1492913761 * this.bucketIndex - 1]) {
				LinkedNode current = this.pending;
				this.pending = current.next;
				return current;
			} else {
				// Otherwise moves bucketIndex on past empty buckets; the first node of the next
				// non-empty bucket is returned and its successor becomes pending, and null comes
				// back once every bucket has been passed.
				while (this.bucketIndex * 1492913761 < this.bucketCount * 1361072533) {
					this.bucketIndex += 1567430049;
					LinkedNode first = this.buckets[1492913761 * this.bucketIndex - 1].next;
					if (first != this.buckets[1492913761 * this.bucketIndex - 1]) {
						this.pending = first.next;
						return first;
					}
				}

				return null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zn.l(" + ')');
		}
	}

	/**
	 * Finds the first node with this key and leaves it linked, as lookup does, setting cursor and
	 * hashKey for lookupNext, removeCursor and popCursor.
	 */
	public LinkedNode removeByHash(long key) {
		this.hashKey = key * -4990737163116640265L;
		// Only the low bits of the key survive the mask: with a bucket count of 8, key 13 gives 13
		// & 7 = 5, and a negative key still lands in range.
		LinkedNode head = this.buckets[(int) (key & (long) (1361072533 * this.bucketCount - 1))];

		for (this.cursor = head.next; head != this.cursor; this.cursor = this.cursor.next) {
			if (-4849232331708333273L * this.cursor.key == key) {
				LinkedNode found = this.cursor;
				this.cursor = this.cursor.next;
				return found;
			}
		}

		this.cursor = null;
		return null;
	}

	public int countNodesShort(short unused) {
		try {
			int count = 0;

			for (int bucket = 0; bucket < 1361072533 * this.bucketCount; ++bucket) {
				LinkedNode head = this.buckets[bucket];

				for (LinkedNode node = head.next; node != head; node = node.next) {
					++count;
				}
			}

			return count;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zn.j(" + ')');
		}
	}

	public int countNodes() {
		int count = 0;

		for (int bucket = 0; bucket < 1361072533 * this.bucketCount; ++bucket) {
			LinkedNode head = this.buckets[bucket];

			for (LinkedNode node = head.next; node != head; node = node.next) {
				++count;
			}
		}

		return count;
	}

	public void clearBuckets(int unused) {
		try {
			// Each bucket is emptied by detaching its first node until the head links to itself;
			// cursor and pending are cleared afterwards, so no search or walk resumes from a
			// detached node.
			for (int bucket = 0; bucket < 1361072533 * this.bucketCount; ++bucket) {
				LinkedNode head = this.buckets[bucket];

				while (true) {
					LinkedNode node = head.next;
					if (head == node) {
						break;
					}

					node.unlinkChecked(1533211055);
				}
			}

			this.cursor = null;
			this.pending = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zn.b(" + ')');
		}
	}

	@Override
	public Iterator iterator() {
		try {
			// Each call builds a new NodeIterator3 over this table.
			return new NodeIterator3(this);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zn.iterator(" + ')');
		}
	}

	/** Priority calls insertNode by this name. */
	public void insert(LinkedNode node, long key) {
		insertNode(node, key);
	}
	/** ScriptOpcodeHandler calls insertNode by this name (ComponentDecoder inserts into subInterfaces with insertNode). */
	public void put(LinkedNode node, long key) { insertNode(node, key); }

	public void insertNode(LinkedNode node, long key) {
		try {
			// A node with a previous link goes through unlinkChecked before being relinked, so a
			// node moved to a new key is not left in its old bucket's chain.
			if (null != node.previous) {
				node.unlinkChecked(771667676);
			}

			LinkedNode head = this.buckets[(int) (key & (long) (1361072533 * this.bucketCount - 1))];
			// Appends before the head, at the bucket's tail, so lookup finds nodes that share a
			// key in insertion order.
			node.previous = head.previous;
			node.next = head;
			node.previous.next = node;
			node.next.previous = node;
			// Stored scaled; lookup multiplies it back and compares it with the plain key.
			node.key = -9171965245836510057L * key;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zn.g(" + ')');
		}
	}

	/**
	 * Continues the search begun by lookup or removeByHash from the cursor, using the stored
	 * hashKey. Returns null when no search is active or no further node matches, and then clears
	 * the cursor.
	 */
	public LinkedNode lookupNext(short unused) {
		try {
			if (null == this.cursor) {
				return null;
			} else {
				// Recomputes the bucket from the stored hashKey and scans on from cursor; the scan
				// stops at that bucket's head, so it searches one bucket only.
				LinkedNode head = this.buckets[(int) (-8809101368748447289L * this.hashKey & (long) (1361072533 * this.bucketCount - 1))];

				while (this.cursor != head) {
					if (this.cursor.key * -4849232331708333273L == -8809101368748447289L * this.hashKey) {
						LinkedNode found = this.cursor;
						this.cursor = this.cursor.next;
						return found;
					}

					this.cursor = this.cursor.next;
				}

				this.cursor = null;
				return null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zn.n(" + ')');
		}
	}

	public Iterator iteratorNew() {
		return new NodeIterator3(this);
	}

	public void clearAll() {
		for (int bucket = 0; bucket < 1361072533 * this.bucketCount; ++bucket) {
			LinkedNode head = this.buckets[bucket];

			while (true) {
				LinkedNode node = head.next;
				if (head == node) {
					break;
				}

				node.unlinkChecked(-826760703);
			}
		}

		this.cursor = null;
		this.pending = null;
	}

	public NodeTable(int size) {
		try {
			this.bucketIndex = 0;
			this.bucketCount = size * 1683845565;
			this.buckets = new LinkedNode[size];

			for (int bucket = 0; bucket < size; ++bucket) {
				// Each head starts linked to itself, which is what lets every scan stop on
				// reaching the head.
				LinkedNode head = this.buckets[bucket] = new LinkedNode();
				head.next = head;
				head.previous = head;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zn.<init>(" + ')');
		}

	}

	public LinkedNode firstNode(int unused) {
		try {
			// Zeroing bucketIndex makes nextNode skip its pending branch and start from the first
			// bucket. With bucket 0 empty and bucket 1 holding A then B, this returns A with B
			// pending, the next nextNode returns B, and the call after that moves on to later
			// buckets.
			this.bucketIndex = 0;
			return this.nextNode(-397355972);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zn.q(" + ')');
		}
	}

	public int copyNodes(LinkedNode[] target) {
		int count = 0;

		for (int bucket = 0; bucket < 1361072533 * this.bucketCount; ++bucket) {
			LinkedNode head = this.buckets[bucket];

			for (LinkedNode node = head.next; node != head; node = node.next) {
				target[count++] = node;
			}
		}

		return count;
	}

	public int copyNodesAlt(LinkedNode[] target) {
		int count = 0;

		for (int bucket = 0; bucket < 1361072533 * this.bucketCount; ++bucket) {
			LinkedNode head = this.buckets[bucket];

			for (LinkedNode node = head.next; node != head; node = node.next) {
				target[count++] = node;
			}
		}

		return count;
	}

	public int countAll() {
		int count = 0;

		for (int bucket = 0; bucket < 1361072533 * this.bucketCount; ++bucket) {
			LinkedNode head = this.buckets[bucket];

			for (LinkedNode node = head.next; node != head; node = node.next) {
				++count;
			}
		}

		return count;
	}

	public int countTotal() {
		int count = 0;

		for (int bucket = 0; bucket < 1361072533 * this.bucketCount; ++bucket) {
			LinkedNode head = this.buckets[bucket];

			for (LinkedNode node = head.next; node != head; node = node.next) {
				++count;
			}
		}

		return count;
	}

	/**
	 * Continues the search in the same way as lookupNext, returning the next node with the stored
	 * key without unlinking it.
	 */
	public LinkedNode removeCursor() {
		if (null == this.cursor) {
			return null;
		} else {
			LinkedNode head = this.buckets[(int) (-8809101368748447289L * this.hashKey & (long) (1361072533 * this.bucketCount - 1))];

			while (this.cursor != head) {
				if (this.cursor.key * -4849232331708333273L == -8809101368748447289L * this.hashKey) {
					LinkedNode found = this.cursor;
					this.cursor = this.cursor.next;
					return found;
				}

				this.cursor = this.cursor.next;
			}

			this.cursor = null;
			return null;
		}
	}

	/**
	 * Links the node in the same way as insertNode, without wrapping exceptions.
	 */
	public void putNode(LinkedNode node, long key) {
		if (null != node.previous) {
			node.unlinkChecked(-1392658633);
		}

		LinkedNode head = this.buckets[(int) (key & (long) (1361072533 * this.bucketCount - 1))];
		node.previous = head.previous;
		node.next = head;
		node.previous.next = node;
		node.next.previous = node;
		node.key = -9171965245836510057L * key;
	}

	/**
	 * Runs the same cursor search as lookupNext and removeCursor.
	 */
	public LinkedNode popCursor() {
		if (null == this.cursor) {
			return null;
		} else {
			LinkedNode head = this.buckets[(int) (-8809101368748447289L * this.hashKey & (long) (1361072533 * this.bucketCount - 1))];

			while (this.cursor != head) {
				if (this.cursor.key * -4849232331708333273L == -8809101368748447289L * this.hashKey) {
					LinkedNode found = this.cursor;
					this.cursor = this.cursor.next;
					return found;
				}

				this.cursor = this.cursor.next;
			}

			this.cursor = null;
			return null;
		}
	}

	public void resetAll() {
		for (int bucket = 0; bucket < 1361072533 * this.bucketCount; ++bucket) {
			LinkedNode head = this.buckets[bucket];

			while (true) {
				LinkedNode node = head.next;
				if (head == node) {
					break;
				}

				node.unlinkChecked(77884119);
			}
		}

		this.cursor = null;
		this.pending = null;
	}

	public void resetAllAlt() {
		for (int bucket = 0; bucket < 1361072533 * this.bucketCount; ++bucket) {
			LinkedNode head = this.buckets[bucket];

			while (true) {
				LinkedNode node = head.next;
				if (head == node) {
					break;
				}

				node.unlinkChecked(600403234);
			}
		}

		this.cursor = null;
		this.pending = null;
	}

	public LinkedNode firstNodeAlt() {
		this.bucketIndex = 0;
		return this.nextNode(803697532);
	}

	/**
	 * Runs the same walk step as nextNode, without wrapping exceptions.
	 */
	public LinkedNode nextBucketNode() {
		if (1492913761 * this.bucketIndex > 0 && this.pending != this.buckets[1492913761 * this.bucketIndex - 1]) {
			LinkedNode current = this.pending;
			this.pending = current.next;
			return current;
		} else {
			while (this.bucketIndex * 1492913761 < this.bucketCount * 1361072533) {
				this.bucketIndex += 1567430049;
				LinkedNode first = this.buckets[1492913761 * this.bucketIndex - 1].next;
				if (first != this.buckets[1492913761 * this.bucketIndex - 1]) {
					this.pending = first.next;
					return first;
				}
			}

			return null;
		}
	}

	public LinkedNode nextBucketNodeAlt() {
		if (1492913761 * this.bucketIndex > 0 && this.pending != this.buckets[1492913761 * this.bucketIndex - 1]) {
			LinkedNode current = this.pending;
			this.pending = current.next;
			return current;
		} else {
			while (this.bucketIndex * 1492913761 < this.bucketCount * 1361072533) {
				this.bucketIndex += 1567430049;
				LinkedNode first = this.buckets[1492913761 * this.bucketIndex - 1].next;
				if (first != this.buckets[1492913761 * this.bucketIndex - 1]) {
					this.pending = first.next;
					return first;
				}
			}

			return null;
		}
	}

	public static void removeFromTable(MobActor widget, int unused) {
		try {
			// find the entity bound to this widget and release it
			EntityModel entity;
			for (entity = (EntityModel) EntityModel.entities.first(1727675243); entity != null; entity = (EntityModel) EntityModel.entities.next(-780508018)) {
				if (widget == entity.mob) {
					break;
				}
			}

			if (entity == null) {
				return;
			}

			// The primary sprite is stopped and released to ScriptOps4.cache before the reference
			// is dropped; the entity's entry is then cleared whether or not it had a sprite.
			if (entity.primarySprite != null) {
				entity.primarySprite.stop(100, 2061758703);
				ScriptOps4.cache.release(entity.primarySprite, 1516235275);
				entity.primarySprite = null;
			}

			entity.clearEntry(1149454950);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zn.b(" + ')');
		}
	}

	static final void runHashOp(ScriptContext2 state, int unused) {
		try {
			// The popped value selects a context by its upper 16 bits: 0x00030005 picks
			// ModelRef.contexts[3]. The shift is signed, so a negative value yields a negative
			// index and throws.
			int value = state.intStack[(state.intSp -= 1239022665) * 717927929];
			AbstractActor.resetActorState(ItemLoader.lookup(value, (byte) 8), ModelRef.contexts[value >> 16], state, (byte) -72);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "zn.hw(" + ')');
		}

	}

	/** The live mouse (MouseInput.state is the same object); made on the canvas at start and by LocTemplate.resetClientView. */
	static MouseInput Constants;

	// EntityModel.playerEmitters walks the table under these names
	public LinkedNode first(int unused) { return this.firstNode(unused); }

	public LinkedNode advance(int unused) { return this.nextNode(unused); }

	// The camera controllers read a source group by this name (AnimatedSprite; Npc calls Tier2.fromValue)
	public static Tier2 forId(int value, byte dummy) { return Tier2.fromValue(value); }

	// Camera.resetCaches clears ConfigCache.table by this name
	public void reset(int unused) { this.clearBuckets(unused); }
}

/*
 * Keeps a weighted cache of values keyed by Owner, reachable two ways: NodeTable buckets found
 * from the owner's computeCrc hash, and the lruList NodeList, where new and refreshed nodes go to
 * the tail and evictions take the head. available holds the weight left out of capacity: each put
 * subtracts the new entry's weight, which is kept in the node's index, and each removal adds that
 * weight back. Lookups walk a hash chain with lookup then lookupNext, match with keyEquals, and
 * move a hit to the list tail. Expire passes age nodes that are not ready and swap them for
 * ExpiringRequest nodes, while clear and its twins empty both structures and restore available.
 */
package unnamed;

public class CacheTable2 {
	/**
	 * Weight still free out of capacity; inside a put it may go negative until evictions from the
	 * list head bring it back to zero or above.
	 */
	int        available;
	/**
	 * Largest total weight the cache holds; a put whose single weight is above it throws before
	 * any change.
	 */
	int        capacity;
	/**
	 * Hash buckets for lookups by owner; sized by the constructor from capacity.
	 */
	NodeTable table;
	/**
	 * Use order of live nodes: puts and hits append at the tail, so the head is the first node
	 * evicted when weight runs out.
	 */
	NodeList   lruList = new NodeList();

	/**
	 * Returns the value cached for requestedOwner, or null. The walk covers every node sharing the
	 * owner's hash: a matching node whose value resolves to null is dropped with its weight
	 * credited back, and the walk goes on; the first match with a value is refreshed at the list
	 * tail and ends the walk.
	 */
	public final Object fetch(final Owner requestedOwner) {
		final long        hash          = requestedOwner.computeCrc();
		Object object = null;
		// lookupNext is given no key, so the walk relies on the table continuing the chain that
		// this lookup began.
		PendingRequest pendingRequest = (PendingRequest) table.lookup(hash);
		while (pendingRequest != null) {
			if (pendingRequest.owner.keyEquals(requestedOwner)) {
				final Object value = pendingRequest.resolveValueOrNull();
				if (value == null) {
					// Both unlink calls come before the weight is credited, keeping available
					// equal to capacity minus the weight of linked nodes.
					pendingRequest.unlinkChecked(1904318593);
					pendingRequest.unlink((byte) -99);
					this.available += pendingRequest.index;
				} else {
					object = value;
					if (pendingRequest.isReady()) {
						// A ready node is replaced by a fresh ResolvedPendingRequest with the same
						// owner, value and weight; the old node's key times a fixed constant gives
						// the hash the new node is filed under.
						final PendingRequest resolved = new ResolvedPendingRequest(requestedOwner, value, pendingRequest.index);
						this.table.insertNode(resolved, pendingRequest.key * -4849232331708333273L);
						this.lruList.insertAtTail(resolved, -1737118221);
						// key2 is the aging counter read by the expire passes; zero restarts it.
						resolved.key2 = 0L;
						// The old node is unlinked only after its replacement is in the table and
						// list, so the entry is never missing from either.
						pendingRequest.unlinkChecked(-1055746129);
						pendingRequest.unlink((byte) -7);
					} else {
						// A node that is not ready is kept and only moved to the tail.
						this.lruList.insertAtTail(pendingRequest, -2060288903);
						pendingRequest.key2 = 0L;
					}
					break;
				}
			}
			pendingRequest = (PendingRequest) this.table.lookupNext((short) 255);
		}
		return object;
	}

	/**
	 * Same lookup, drop-dead-match and refresh steps as fetch, returning the first live value or
	 * null.
	 */
	public final Object get(final Owner requestedOwner) {
		final long        hash          = requestedOwner.computeCrc();
		Object object = null;
		PendingRequest pendingRequest = (PendingRequest) table.lookup(hash);
		while (pendingRequest != null) {
			if (pendingRequest.owner.keyEquals(requestedOwner)) {
				final Object value = pendingRequest.resolveValueOrNull();
				if (value == null) {
					pendingRequest.unlinkChecked(-1677563412);
					pendingRequest.unlink((byte) -119);
					this.available += pendingRequest.index;
				} else {
					object = value;
					if (pendingRequest.isReady()) {
						final PendingRequest resolved = new ResolvedPendingRequest(requestedOwner, value, pendingRequest.index);
						this.table.insertNode(resolved, pendingRequest.key * -4849232331708333273L);
						this.lruList.insertAtTail(resolved, -1780917864);
						resolved.key2 = 0L;
						pendingRequest.unlinkChecked(1421734554);
						pendingRequest.unlink((byte) -78);
					} else {
						this.lruList.insertAtTail(pendingRequest, -1341838677);
						pendingRequest.key2 = 0L;
					}
					break;
				}
			}
			pendingRequest = (PendingRequest) this.table.lookupNext((short) 255);
		}
		return object;
	}

	/**
	 * Same steps as fetch and get.
	 */
	public final Object getLocked(final Owner requestedOwner) {
		final long        hash          = requestedOwner.computeCrc();
		Object object = null;
		PendingRequest pendingRequest = (PendingRequest) table.lookup(hash);
		while (pendingRequest != null) {
			if (pendingRequest.owner.keyEquals(requestedOwner)) {
				final Object value = pendingRequest.resolveValueOrNull();
				if (value == null) {
					pendingRequest.unlinkChecked(-174617744);
					pendingRequest.unlink((byte) -6);
					this.available += pendingRequest.index;
				} else {
					object = value;
					if (pendingRequest.isReady()) {
						final PendingRequest resolved = new ResolvedPendingRequest(requestedOwner, value, pendingRequest.index);
						this.table.insertNode(resolved, pendingRequest.key * -4849232331708333273L);
						this.lruList.insertAtTail(resolved, -1668527252);
						resolved.key2 = 0L;
						pendingRequest.unlinkChecked(1943704010);
						pendingRequest.unlink((byte) -80);
					} else {
						this.lruList.insertAtTail(pendingRequest, -1597296563);
						pendingRequest.key2 = 0L;
					}
					break;
				}
			}
			pendingRequest = (PendingRequest) this.table.lookupNext((short) 255);
		}
		return object;
	}

	/**
	 * Removes the first node whose owner matches, crediting its weight; with no match nothing
	 * changes.
	 */
	final void removeByKey(final Owner owner) {
		final long        hash = owner.computeCrc();
		PendingRequest pendingRequest = (PendingRequest) table.lookup(hash);
		while (pendingRequest != null) {
			if (pendingRequest.owner.keyEquals(owner)) {
				this.removeNode(pendingRequest);
				break;
			}
			pendingRequest = (PendingRequest) this.table.lookupNext((short) 255);
		}
	}

	/**
	 * Unlinks the node and returns its weight to available; null is ignored.
	 */
	final void removeNode(final PendingRequest drawRequest) {
		if (drawRequest != null) {
			drawRequest.unlinkChecked(1569335125);
			drawRequest.unlink((byte) -35);
			this.available += drawRequest.index;
		}
	}

	/**
	 * Same unlink-and-credit steps as removeNode.
	 */
	final void evictNode(final PendingRequest drawRequest) {
		if (drawRequest != null) {
			drawRequest.unlinkChecked(-1384107756);
			drawRequest.unlink((byte) -107);
			this.available += drawRequest.index;
		}
	}

	/**
	 * Same chain walk and single removal as removeByKey.
	 */
	final void removeMatching(final Owner owner) {
		final long        hash = owner.computeCrc();
		PendingRequest pendingRequest = (PendingRequest) table.lookup(hash);
		while (pendingRequest != null) {
			if (pendingRequest.owner.keyEquals(owner)) {
				this.removeNode(pendingRequest);
				break;
			}
			pendingRequest = (PendingRequest) this.table.lookupNext((short) 255);
		}
	}

	/**
	 * Same chain walk and single removal as removeByKey.
	 */
	final void evictKey(final Owner owner) {
		final long        hash = owner.computeCrc();
		PendingRequest pendingRequest = (PendingRequest) table.lookup(hash);
		while (pendingRequest != null) {
			if (pendingRequest.owner.keyEquals(owner)) {
				this.removeNode(pendingRequest);
				break;
			}
			pendingRequest = (PendingRequest) this.table.lookupNext((short) 255);
		}
	}

	/**
	 * Same unlink-and-credit steps as removeNode.
	 */
	final void discardEntry(final PendingRequest drawRequest) {
		if (drawRequest != null) {
			drawRequest.unlinkChecked(-783800076);
			drawRequest.unlink((byte) -52);
			this.available += drawRequest.index;
		}
	}

	/**
	 * One aging pass from the list head. A ready node whose value resolves to null is dropped and
	 * its weight returned. Every node that is not ready has key2 advanced by a fixed step; once
	 * the scaled counter exceeds n, the node is replaced by an ExpiringRequest with the same
	 * owner, value and weight, placed just before it in the list and filed under the same hash,
	 * and the old node is unlinked.
	 */
	public final void expireEntries(final int n) {
		PendingRequest drawRequest = (PendingRequest) lruList.getFirst(-1550587110);
		while (drawRequest != null) {
			if (drawRequest.isReady()) {
				final Object value = drawRequest.resolveValueOrNull();
				if (value == null) {
					drawRequest.unlinkChecked(-1137288360);
					drawRequest.unlink((byte) -43);
					this.available += drawRequest.index;
				}
			} else {
				drawRequest.key2 += -7069004085892986779L;
				if (drawRequest.key2 * -5214225787304728211L > n) {
					final ExpiringRequest expiringRequest = new ExpiringRequest(drawRequest.owner, drawRequest.resolveValueOrNull(), drawRequest.index);
					this.table.insertNode(expiringRequest, drawRequest.key * -4849232331708333273L);
					NodeList.insertBefore(expiringRequest, drawRequest);
					drawRequest.unlinkChecked(-124245796);
					drawRequest.unlink((byte) -127);
				}
			}
			// Continues from the position getFirst set on the list.
			drawRequest = (PendingRequest) lruList.nextCursorNode(-1399421635);
		}
	}

	/**
	 * Same aging pass as expireEntries.
	 */
	public final void expireOld(final int n) {
		PendingRequest drawRequest = (PendingRequest) lruList.getFirst(-1550587110);
		while (drawRequest != null) {
			if (drawRequest.isReady()) {
				final Object value = drawRequest.resolveValueOrNull();
				if (value == null) {
					drawRequest.unlinkChecked(-1762653410);
					drawRequest.unlink((byte) -59);
					this.available += drawRequest.index;
				}
			} else {
				drawRequest.key2 += -7069004085892986779L;
				if (drawRequest.key2 * -5214225787304728211L > n) {
					final ExpiringRequest expiringRequest = new ExpiringRequest(drawRequest.owner, drawRequest.resolveValueOrNull(), drawRequest.index);
					this.table.insertNode(expiringRequest, drawRequest.key * -4849232331708333273L);
					NodeList.insertBefore(expiringRequest, drawRequest);
					drawRequest.unlinkChecked(426333204);
					drawRequest.unlink((byte) -89);
				}
			}
			drawRequest = (PendingRequest) lruList.nextCursorNode(1524700751);
		}
	}

	/**
	 * Stores o under owner with weight n. Any node with a matching key is removed first, crediting
	 * its weight, so replacing an entry does not count it twice. Then n is charged and head nodes
	 * are evicted until available is non-negative. Example: capacity 10, available 3, n 5:
	 * available becomes -2, and head nodes go until their weights add up to at least 2.
	 */
	final void putSized(final Object o, final Owner owner, final int n) {
		if (n > this.capacity) {
			throw new IllegalStateException();
		}
		final long        hash = owner.computeCrc();
		PendingRequest pendingRequest = (PendingRequest) table.lookup(hash);
		while (pendingRequest != null) {
			if (pendingRequest.owner.keyEquals(owner)) {
				this.removeNode(pendingRequest);
				break;
			}
			pendingRequest = (PendingRequest) this.table.lookupNext((short) 255);
		}
		this.available -= n;
		while (this.available < 0) {
			this.removeNode((PendingRequest) this.lruList.pollFirst(1963832315));
		}
		final PendingRequest created = new ResolvedPendingRequest(owner, o, n);
		// The new node is hashed by computeCrc directly, the same hash lookups use.
		this.table.insertNode(created, owner.computeCrc());
		this.lruList.insertAtTail(created, -1459045421);
		created.key2 = 0L;
	}

	/**
	 * Same replace, charge, evict and insert steps as putSized.
	 */
	final void putWithWeight(final Object o, final Owner owner, final int n) {
		if (n > this.capacity) {
			throw new IllegalStateException();
		}
		final long        hash = owner.computeCrc();
		PendingRequest pendingRequest = (PendingRequest) table.lookup(hash);
		while (pendingRequest != null) {
			if (pendingRequest.owner.keyEquals(owner)) {
				this.removeNode(pendingRequest);
				break;
			}
			pendingRequest = (PendingRequest) this.table.lookupNext((short) 255);
		}
		this.available -= n;
		while (this.available < 0) {
			this.removeNode((PendingRequest) this.lruList.pollFirst(1730982126));
		}
		final PendingRequest created = new ResolvedPendingRequest(owner, o, n);
		this.table.insertNode(created, owner.computeCrc());
		this.lruList.insertAtTail(created, -570974090);
		created.key2 = 0L;
	}

	/**
	 * Same steps as putSized; put, putEntry and putNew all route here with weight 1.
	 */
	final void putWeighted(final Object o, final Owner owner, final int n) {
		if (n > this.capacity) {
			throw new IllegalStateException();
		}
		final long        hash = owner.computeCrc();
		PendingRequest pendingRequest = (PendingRequest) table.lookup(hash);
		while (pendingRequest != null) {
			if (pendingRequest.owner.keyEquals(owner)) {
				this.removeNode(pendingRequest);
				break;
			}
			pendingRequest = (PendingRequest) this.table.lookupNext((short) 255);
		}
		this.available -= n;
		while (this.available < 0) {
			this.removeNode((PendingRequest) this.lruList.pollFirst(2116320015));
		}
		final PendingRequest created = new ResolvedPendingRequest(owner, o, n);
		this.table.insertNode(created, owner.computeCrc());
		this.lruList.insertAtTail(created, 124641233);
		created.key2 = 0L;
	}

	/**
	 * Same steps as putSized.
	 */
	final void putPriority(final Object o, final Owner owner, final int n) {
		if (n > this.capacity) {
			throw new IllegalStateException();
		}
		final long        hash = owner.computeCrc();
		PendingRequest pendingRequest = (PendingRequest) table.lookup(hash);
		while (pendingRequest != null) {
			if (pendingRequest.owner.keyEquals(owner)) {
				this.removeNode(pendingRequest);
				break;
			}
			pendingRequest = (PendingRequest) this.table.lookupNext((short) 255);
		}
		this.available -= n;
		while (this.available < 0) {
			this.removeNode((PendingRequest) this.lruList.pollFirst(1337561230));
		}
		final PendingRequest created = new ResolvedPendingRequest(owner, o, n);
		this.table.insertNode(created, owner.computeCrc());
		this.lruList.insertAtTail(created, -1602146824);
		created.key2 = 0L;
	}

	/**
	 * Same steps as putSized.
	 */
	final void putSizedLocked(final Object o, final Owner owner, final int n) {
		if (n > this.capacity) {
			throw new IllegalStateException();
		}
		final long        hash = owner.computeCrc();
		PendingRequest pendingRequest = (PendingRequest) table.lookup(hash);
		while (pendingRequest != null) {
			if (pendingRequest.owner.keyEquals(owner)) {
				this.removeNode(pendingRequest);
				break;
			}
			pendingRequest = (PendingRequest) this.table.lookupNext((short) 255);
		}
		this.available -= n;
		while (this.available < 0) {
			this.removeNode((PendingRequest) this.lruList.pollFirst(920155691));
		}
		final PendingRequest created = new ResolvedPendingRequest(owner, o, n);
		this.table.insertNode(created, owner.computeCrc());
		this.lruList.insertAtTail(created, -2002134964);
		created.key2 = 0L;
	}

	/**
	 * Same aging pass as expireEntries.
	 */
	public final void expireAged(final int n) {
		PendingRequest drawRequest = (PendingRequest) lruList.getFirst(-1550587110);
		while (drawRequest != null) {
			if (drawRequest.isReady()) {
				final Object value = drawRequest.resolveValueOrNull();
				if (value == null) {
					drawRequest.unlinkChecked(1323646804);
					drawRequest.unlink((byte) -15);
					this.available += drawRequest.index;
				}
			} else {
				drawRequest.key2 += -7069004085892986779L;
				if (drawRequest.key2 * -5214225787304728211L > n) {
					final ExpiringRequest expiringRequest = new ExpiringRequest(drawRequest.owner, drawRequest.resolveValueOrNull(), drawRequest.index);
					this.table.insertNode(expiringRequest, drawRequest.key * -4849232331708333273L);
					NodeList.insertBefore(expiringRequest, drawRequest);
					drawRequest.unlinkChecked(1047330164);
					drawRequest.unlink((byte) -57);
				}
			}
			drawRequest = (PendingRequest) lruList.nextCursorNode(-248267);
		}
	}

	/**
	 * Same aging pass as expireEntries.
	 */
	public final void expireIdle(final int n) {
		PendingRequest drawRequest = (PendingRequest) lruList.getFirst(-1550587110);
		while (drawRequest != null) {
			if (drawRequest.isReady()) {
				final Object value = drawRequest.resolveValueOrNull();
				if (value == null) {
					drawRequest.unlinkChecked(592782948);
					drawRequest.unlink((byte) -121);
					this.available += drawRequest.index;
				}
			} else {
				drawRequest.key2 += -7069004085892986779L;
				if (drawRequest.key2 * -5214225787304728211L > n) {
					final ExpiringRequest expiringRequest = new ExpiringRequest(drawRequest.owner, drawRequest.resolveValueOrNull(), drawRequest.index);
					this.table.insertNode(expiringRequest, drawRequest.key * -4849232331708333273L);
					NodeList.insertBefore(expiringRequest, drawRequest);
					drawRequest.unlinkChecked(-1014310112);
					drawRequest.unlink((byte) -50);
				}
			}
			drawRequest = (PendingRequest) lruList.nextCursorNode(1444088197);
		}
	}

	/**
	 * Weight 1 makes each entry count once, so capacity becomes a limit on the entry count.
	 */
	public final void put(final Object o, final Owner owner) {
		this.putWeighted(o, owner, 1);
	}

	public final void putEntry(final Object o, final Owner owner) {
		this.putWeighted(o, owner, 1);
	}

	public final void putNew(final Object o, final Owner owner) {
		this.putWeighted(o, owner, 1);
	}

	/**
	 * Empties list and buckets together, so available can go straight back to capacity with no
	 * per-node crediting.
	 */
	public final void clear() {
		lruList.clearAll(-2039560865);
		table.clearBuckets(2090710031);
		this.available = this.capacity;
	}

	public final void reset() {
		lruList.clearAll(-1257433750);
		table.clearBuckets(2063238117);
		this.available = this.capacity;
	}

	public final void resetAll() {
		lruList.clearAll(-1406397947);
		table.clearBuckets(2048580291);
		this.available = this.capacity;
	}

	/**
	 * Drops every ready node whatever its value, crediting weights; nodes that are not ready stay.
	 */
	public final void evictUnlocked() {
		PendingRequest drawRequest = (PendingRequest) lruList.getFirst(-1550587110);
		while (drawRequest != null) {
			if (drawRequest.isReady()) {
				drawRequest.unlinkChecked(1884357762);
				drawRequest.unlink((byte) -34);
				this.available += drawRequest.index;
			}
			drawRequest = (PendingRequest) this.lruList.nextCursorNode(-378922719);
		}
	}

	/**
	 * Example for the bucket loop: n 100 gives i = 1, 2, 4, …, 64, stopping since 64 + 64 = 128
	 * reaches 100, so 64 buckets; n of 2 or less leaves i at 1.
	 */
	public CacheTable2(final int n) {
		this.capacity = n;
		this.available = n;
		int i;
		// smallest power of two whose double reaches the capacity
		for (i = 1; i + i < n; i += i) {}
		this.table = new NodeTable(i);
	}
}

/*
 * Caches key-value pairs with an optional time-to-live and an optional capacity; either limit is
 * off when its field reads back as -1. Each KeyPair sits in the map and in an expiry queue ordered
 * by ExpiryComparator. When capacity is bounded, it also sits in a second queue whose head is
 * evicted when a new key arrives at full capacity. Every access first drops expired entries, then
 * touchEntry re-queues the touched entry with a fresh timestamp. The public methods lock on the
 * instance, and the unrelated static methods are script and world helpers.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public final class TimedLruCache {
	/**
	 * Decides how touchEntry sets priority for the capacity queue; it must be non-null only when
	 * capacity is bounded.
	 */
	final CacheMode policy;
	final Map map;
	/**
	 * Holds every live entry; expiry looks only at its head and stops at the first entry not yet
	 * past the cutoff.
	 */
	final IndexedPriorityQueue expiryQueue;
	final int capacity;
	final long ttlMillis;
	final Comparator comparator;
	/**
	 * Null when capacity is unbounded; otherwise it holds the same entries as the map, and its
	 * head is the eviction victim.
	 */
	final IndexedPriorityQueue lruQueue;
	static int[] scratchIndices;

	/**
	 * Throws IllegalStateException when no time-to-live is set, so callers check first. Entries
	 * touched before now - ttl are removed from the map and from both queues. Example: ttl 1000 at
	 * time 5000 gives cutoff 4000, so an entry touched at 3999 goes and one touched at 4000 stays.
	 */
	void evictExpired(int ignored) {
		try {
			if (-1L == -6849634421792430027L * this.ttlMillis) {
				throw new IllegalStateException("");
			} else {
				long now = System.currentTimeMillis();
				long cutoff = now - this.ttlMillis * -6849634421792430027L;

				while (!this.expiryQueue.isEmpty()) {
					KeyPair entry = (KeyPair) this.expiryQueue.peek();
					if (1764050934023832073L * entry.sequence >= cutoff) {
						return;
					}

					this.map.remove(entry.key);
					this.expiryQueue.remove(entry);
					if (this.isCapacityBounded(1150308924)) {
						this.lruQueue.remove(entry);
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pw.g(" + ')');
		}
	}

	/**
	 * Without a capacity bound, the map and expiry queue start at 64 and there is no capacity
	 * queue. With a bound, all three structures are sized to the capacity and a null policy is
	 * rejected.
	 */
	TimedLruCache(long ttlMillis, int capacity, CacheMode policy) {
		try {
			this.comparator = new ExpiryComparator(this);
			this.ttlMillis = ttlMillis * -5937080252508804579L;
			this.capacity = capacity * -2093270109;
			this.policy = policy;
			if (-1 == -1811886069 * this.capacity) {
				this.map = new HashMap<>(64);
				this.expiryQueue = new IndexedPriorityQueue(64, this.comparator);
				this.lruQueue = null;
			} else {
				if (null == this.policy) {
					throw new IllegalArgumentException("");
				}

				this.map = new HashMap<>(-1811886069 * this.capacity);
				this.expiryQueue = new IndexedPriorityQueue(this.capacity * -1811886069, this.comparator);
				this.lruQueue = new IndexedPriorityQueue(this.capacity * -1811886069);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pw.<init>(" + ')');
		}
	}

	/**
	 * The public form without expiry passes -1 as the time-to-live.
	 */
	public TimedLruCache(int capacity, CacheMode policy) {
		this(-1L, capacity, policy);
	}

	/**
	 * Expiry runs before the lookup, so an expired key reads as missing. A hit re-touches the
	 * entry, renewing its timestamp and capacity priority. A miss returns null, the same result as
	 * a stored null value.
	 */
	public Object get(Object key, int dummy) {
		try {
			synchronized (this) {
				if (-6849634421792430027L * this.ttlMillis != -1L) {
					this.evictExpired(1196431429);
				}

				KeyPair entry = (KeyPair) this.map.get(key);
				if (entry == null) {
					return null;
				} else {
					this.touchEntry(entry, false, 1738589);
					return entry.value;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pw.n(" + ')');
		}
	}

	/**
	 * Replacing an existing key returns its old value and re-touches it without any eviction. A
	 * new key returns null.
	 */
	public Object putEntry(Object key, Object value, byte ignored) {
		try {
			synchronized (this) {
				if (-1L != this.ttlMillis * -6849634421792430027L) {
					this.evictExpired(1807237159);
				}

				KeyPair keyPair = (KeyPair) this.map.get(key);
				if (keyPair != null) {
					Object previousValue = keyPair.value;
					keyPair.value = value;
					this.touchEntry(keyPair, false, 131932487);
					return previousValue;
				}

				// Eviction happens before insertion, and only when the map is exactly at capacity,
				// so the size never passes the bound.
				if (this.isCapacityBounded(829792566) && this.map.size() == -1811886069 * this.capacity) {
					KeyPair evicted = (KeyPair) this.lruQueue.remove();
					this.map.remove(evicted.key);
					this.expiryQueue.remove(evicted);
				}

				KeyPair newEntry = new KeyPair(value, key);
				this.map.put(key, newEntry);
				this.touchEntry(newEntry, true, 514818281);
				return null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pw.p(" + ')');
		}
	}

	/**
	 * An existing entry is first removed from both queues so it re-enters at its new position. If
	 * it is missing from the capacity queue, the structures disagree and IllegalStateException is
	 * thrown. In mode 0 priority grows by a fixed step on each touch; in mode 1 it is set from the
	 * new timestamp; any other mode leaves it unchanged.
	 */
	void touchEntry(KeyPair entry, boolean isNew, int ignored) {
		try {
			if (!isNew) {
				this.expiryQueue.remove(entry);
				if (this.isCapacityBounded(-595627293) && !this.lruQueue.remove(entry)) {
					throw new IllegalStateException("");
				}
			}

			// The timestamp and priority are set before the entry is re-added, so both queues
			// place it by the new values.
			entry.sequence = System.currentTimeMillis() * 6449902532473023545L;
			if (this.isCapacityBounded(1899759556)) {
				switch (-489636939 * this.policy.mode) {
				case 0:
					entry.priority += 2491811331258326751L;
					break;
				case 1:
					entry.priority = 5282582780039467991L * entry.sequence;
				}

				this.lruQueue.add(entry);
			}

			this.expiryQueue.add(entry);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pw.j(" + ')');
		}
	}

	boolean isCapacityBounded(int ignored) {
		try {
			return -1 != -1811886069 * this.capacity;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pw.t(" + ')');
		}
	}

	/**
	 * The same test as isCapacityBounded, without the error wrapper.
	 */
	boolean isBounded() {
		return -1 != -1811886069 * this.capacity;
	}

	/**
	 * Behaves like get, including the re-touch, so a peek also renews the entry's timestamp and
	 * priority.
	 */
	public Object peek(Object key) {
		synchronized (this) {
			if (-6849634421792430027L * this.ttlMillis != -1L) {
				this.evictExpired(751486772);
			}

			KeyPair entry = (KeyPair) this.map.get(key);
			if (entry == null) {
				return null;
			} else {
				this.touchEntry(entry, false, 490550287);
				return entry.value;
			}
		}
	}

	/**
	 * Behaves like putEntry, without the error wrapper.
	 */
	public Object put(Object key, Object value) {
		synchronized (this) {
			if (-1L != this.ttlMillis * -6849634421792430027L) {
				this.evictExpired(1232833934);
			}

			KeyPair keyPair = (KeyPair) this.map.get(key);
			if (keyPair != null) {
				Object previousValue = keyPair.value;
				keyPair.value = value;
				this.touchEntry(keyPair, false, 880214695);
				return previousValue;
			}

			if (this.isCapacityBounded(1880278270) && this.map.size() == -1811886069 * this.capacity) {
				KeyPair oldest = (KeyPair) this.lruQueue.remove();
				this.map.remove(oldest.key);
				this.expiryQueue.remove(oldest);
			}

			KeyPair newEntry = new KeyPair(value, key);
			this.map.put(key, newEntry);
			this.touchEntry(newEntry, true, 835775699);
			return null;
		}
	}

	/**
	 * Behaves like touchEntry, without the error wrapper.
	 */
	void refreshEntry(KeyPair entry, boolean isNew) {
		if (!isNew) {
			this.expiryQueue.remove(entry);
			if (this.isCapacityBounded(844032273) && !this.lruQueue.remove(entry)) {
				throw new IllegalStateException("");
			}
		}

		entry.sequence = System.currentTimeMillis() * 6449902532473023545L;
		if (this.isCapacityBounded(-657384253)) {
			switch (-489636939 * this.policy.mode) {
			case 0:
				entry.priority += 2491811331258326751L;
				break;
			case 1:
				entry.priority = 5282582780039467991L * entry.sequence;
			}

			this.lruQueue.add(entry);
		}

		this.expiryQueue.add(entry);
	}

	/**
	 * Behaves like evictExpired, without the error wrapper.
	 */
	void evictAllExpired() {
		if (-1L == -6849634421792430027L * this.ttlMillis) {
			throw new IllegalStateException("");
		} else {
			long now = System.currentTimeMillis();
			long cutoff = now - this.ttlMillis * -6849634421792430027L;
			while (!this.expiryQueue.isEmpty()) {
				KeyPair entry = (KeyPair) this.expiryQueue.peek();
				if (1764050934023832073L * entry.sequence >= cutoff) {
					return;
				}

				this.map.remove(entry.key);
				this.expiryQueue.remove(entry);
				if (this.isCapacityBounded(1882822667)) {
					this.lruQueue.remove(entry);
				}
			}
		}
	}

	static final void readNpcUpdate(SceneObjectDef sceneObject, ScriptContext script, ScriptContext2 script2, short add) {
		try {
			sceneObject.objectType = -849511901;
			sceneObject.modelRef = script2.intStack[(script2.intSp -= 1239022665) * 717927929] * -1761002431;
			TextLookup.invalidate(sceneObject, 1435904523);
			// The uid is refreshed only when hashSeed reads -1 and the script holds no strong
			// reference.
			if (sceneObject.hashSeed * 1835803215 == -1 && !script.strongReference) {
				FieldKindRegistry.refresh(sceneObject.uid * 306930455, (short) 23542);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pw.dm(" + ')');
		}
	}

	static final void dispatchAction(ScriptContext2 script, byte ignored) {
		try {
			SlotLoader extra = script.active ? script.secondaryLoader : script.primaryLoader;
			RemoteResource.resetInteraction(extra.entry, extra.group, script, 1665530093);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pw.gc(" + ')');
		}
	}

	static final void pushVarpValue(ScriptContext2 script, int ignored) {
		try {
			boolean enabled = true;
			int varpId = script.intStack[(script.intSp -= 1239022665) * 717927929];
			// A friend's world id is pushed only when the friend list state is 2 and the index is
			// below the friend count; otherwise 0 is pushed.
			if (2 != 1234694097 * client.friendListState || varpId >= client.friendCount * -1314218023) {
				enabled = false;
			}

			if (enabled) {
				script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = client.friends[varpId].worldId * 1761252257;
			} else {
				script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = 0;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pw.xz(" + ')');
		}
	}

	public static int computeChecksum(byte dummy) {
		try {
			// The probe result is flushed through ScriptHandlers before its result value is read.
			DetectionResult packet = SysInfoProbe.probeSystem((byte) -33);
			ScriptHandlers.flushOutput(packet, -1628727995);
			return packet.getResult(1912581477);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pw.p(" + ')');
		}
	}

	/**
	 * Returns the ground height at fine position (fineX, fineY) on plane, or 0 when there is no
	 * terrain. Below plane 3 it is also 0 when the centre tile lies outside the scene or the point's
	 * tile lies outside it or in its first row or column; on plane 3 the height map itself gives 0
	 * outside its grid (bilinearAt). fineX >> 9 gives the tile index, so
	 * 1536 gives tile 3.
	 */
	public static final int groundHeightAt(int fineX, int fineY, int centreTileX, int centreTileY, int plane, int dummy) {
		try {
			if (client.world.getTerrain((byte) 13) == null) {
				return 0;
			} else {
				int flags;
				if (plane < 3) {
					CollisionMap map = client.world.getCollisionMap((byte) 0);
					int tileX = fineX >> 9;
					int tileY = fineY >> 9;
					if (centreTileX >= 0 && centreTileY >= 0 && centreTileX <= client.world.getWidth((short) 17218) - 1 && centreTileY <= client.world.getLength(651960518) - 1) {
						// The point's tile must be at least 1 so that the neighbour at index - 1
						// exists.
						if (tileX >= 1 && tileY >= 1 && tileX <= client.world.getWidth((short) 11499) - 1 && tileY <= client.world.getLength(-39329055) - 1) {
							// Tiles with flag 2 take their height from the plane above
							flags = 0 != (map.flags[1][fineX >> 9][fineY >> 9] & 2) ? 1 : 0;
							// An x exactly on a tile edge (a multiple of 512) checks the tiles on
							// either side. When they disagree, the centre tile decides.
							if ((fineX & 511) == 0) {
								// Example: fineX 1536 lies on the edge between tiles 2 and 3, so
								// both of those tiles are checked.
								int westEdgeFlag = 0 != (map.flags[1][tileX - 1][fineY >> 9] & 2) ? 1 : 0;
								int eastEdgeFlag = 0 != (map.flags[1][tileX][fineY >> 9] & 2) ? 1 : 0;
								if (eastEdgeFlag != westEdgeFlag) {
									flags = 0 != (map.flags[1][centreTileX][centreTileY] & 2) ? 1 : 0;
								}
							}

							if ((fineY & 511) == 0) {
								int southEdgeFlag = 0 != (map.flags[1][fineX >> 9][tileY - 1] & 2) ? 1 : 0;
								int northEdgeFlag = 0 != (map.flags[1][fineX >> 9][tileY] & 2) ? 1 : 0;
								if (northEdgeFlag != southEdgeFlag) {
									flags = 0 != (map.flags[1][centreTileX][centreTileY] & 2) ? 1 : 0;
								}
							}

							// Planes under 3 move one plane up when flagged; plane 3 is read
							// directly.
							if (flags != 0) {
								// A flagged point on plane 2 reads heightMaps[3].
								++plane;
							}

							return client.world.getTerrain((byte) 26).heightMaps[plane].getHeight(fineX, fineY, 1460947409);
						} else {
							return 0;
						}
					} else {
						return 0;
					}
				} else {
					// Plane 3 and above skip the scene bounds and flag checks entirely.
					return client.world.getTerrain((byte) 26).heightMaps[plane].getHeight(fineX, fineY, 1460947409);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pw.je(" + ')');
		}
	}
}

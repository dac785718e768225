/*
 * Requests wrap a BitBuffer whose capacity follows the Category2 type value. Builders obtain
 * instances from DataAccessor.acquirePooled and reset source, sourceType and the buffer. Sized
 * builders also attach a SeededMixer stream, write the source's ordinalKey byte and zero count.
 * release and returnToPool push into a static 300-slot array and drop the instance once it is
 * full. takeFromPool and borrowFromPool pop from that array, or allocate when it is empty.
 */
package unnamed;

// A buffered request recycled through a static pool
public class PooledRequest extends LinkedNode {

	public int count;

	int sourceType;

	public BitBuffer nodeCache;

	Category2 source;

	public void release(byte dummy) {
		try {
			// A full pool silently discards the instance rather than growing.
			if (poolSize * 909619523 >= pool.length) {
				return;
			}

			pool[(poolSize -= 983276693) * 909619523 - 1] = this;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajw.j(" + ')');
		}
	}

	static PooledRequest[] pool;

	static int poolSize;

	PooledRequest() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajw.<init>(" + ')');
		}
	}

	public static PooledRequest createWithCache(Category2 packetType, SeededMixer buf, int dummy) {
		PooledRequest request = DataAccessor.acquirePooled((byte) 71);
		request.source = packetType;
		request.sourceType = packetType.flagValue * -530775725;
		// The type read from sourceType picks the capacity: -1 gives 260, -2 gives 10000, up to 18
		// gives 20, up to 98 gives 100, and larger values give 260. For example 40 gets 100, while
		// -5 falls into the 20 branch.
		if (request.sourceType * -857144775 == -1) {
			request.nodeCache = new BitBuffer(260);
		} else if (-2 == request.sourceType * -857144775) {
			request.nodeCache = new BitBuffer(10000);
		} else if (-857144775 * request.sourceType <= 18) {
			request.nodeCache = new BitBuffer(20);
		} else if (request.sourceType * -857144775 <= 98) {
			request.nodeCache = new BitBuffer(100);
		} else {
			request.nodeCache = new BitBuffer(260);
		}

		request.nodeCache.attachStream(buf, -1057190621);
		// The source's ordinalKey goes out as the buffer's first byte before count is zeroed.
		request.nodeCache.writeByte(647563927 * request.source.ordinalKey, -1319948689);
		request.count = 0;
		return request;
	}

	static PooledRequest takeFromPool() {
		// With the pool empty a fresh instance is returned; it joins the pool only when released.
		if (poolSize * 909619523 == 0) {
			return new PooledRequest();
		} else {
			return pool[(poolSize -= -983276693) * 909619523];
		}
	}

	static PooledRequest borrowFromPool() {
		if (poolSize * 909619523 == 0) {
			return new PooledRequest();
		} else {
			return pool[(poolSize -= -983276693) * 909619523];
		}
	}

	/**
	 * Unsized variant: no source, type 0, a 5000-byte buffer, no stream, no leading byte, and
	 * count is not set here.
	 */
	public static PooledRequest createEmpty() {
		PooledRequest request = DataAccessor.acquirePooled((byte) 95);
		request.source = null;
		request.sourceType = 0;
		request.nodeCache = new BitBuffer(5000);
		return request;
	}

	public static PooledRequest createSized(Category2 req, SeededMixer cache) {
		PooledRequest pooledRequest = DataAccessor.acquirePooled((byte) 32);
		pooledRequest.source = req;
		pooledRequest.sourceType = req.flagValue * -530775725;
		if (pooledRequest.sourceType * -857144775 == -1) {
			pooledRequest.nodeCache = new BitBuffer(260);
		} else if (-2 == pooledRequest.sourceType * -857144775) {
			pooledRequest.nodeCache = new BitBuffer(10000);
		} else if (-857144775 * pooledRequest.sourceType <= 18) {
			pooledRequest.nodeCache = new BitBuffer(20);
		} else if (pooledRequest.sourceType * -857144775 <= 98) {
			pooledRequest.nodeCache = new BitBuffer(100);
		} else {
			pooledRequest.nodeCache = new BitBuffer(260);
		}

		pooledRequest.nodeCache.attachStream(cache, 1580176437);
		pooledRequest.nodeCache.writeByte(647563927 * pooledRequest.source.ordinalKey, -1319948689);
		pooledRequest.count = 0;
		return pooledRequest;
	}

	public static PooledRequest createPlaceholder() {
		PooledRequest request = DataAccessor.acquirePooled((byte) 127);
		request.source = null;
		request.sourceType = 0;
		request.nodeCache = new BitBuffer(5000);
		return request;
	}

	public void returnToPool() {
		if (poolSize * 909619523 >= pool.length) {
			return;
		}

		pool[(poolSize -= 983276693) * 909619523 - 1] = this;
	}

	public static OpcodeDispatcher[] getAllValueTypes(short dummy) {
		try {
			// A new array is built on each call, listing the six constants in declaration order.
			return new OpcodeDispatcher[]{OpcodeDispatcher.FIRST, OpcodeDispatcher.SECOND, OpcodeDispatcher.THIRD, OpcodeDispatcher.FOURTH, OpcodeDispatcher.FIFTH, OpcodeDispatcher.SIXTH};
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajw.t(" + ')');
		}
	}

	static {
		// The pool holds at most 300 requests and starts empty.
		pool = new PooledRequest[300];
		poolSize = 0;
	}
}

/*
 * Node reused through a static pool via obtain, plus static helpers that push onto a script stack
 * and sleep.
 */
package unnamed;

public class PooledNode extends LinkNode3 {
	int depth;
	static NodeList3 pool;
	AbstractActor actor;
	int slot;
	static int poolCount;
	int level;
	int index;

	PooledNode() {
		super();
	}

	/**
	 * Returns the pool's first node, decrementing the encoded poolCount, or a new node when the
	 * pool is empty.
	 */
	static PooledNode obtain() {
		PooledNode node = (PooledNode) pool.peekFirst((short) 653);
		if (node != null) {
			poolCount -= 1007263943;
			return node;
		} else {
			return new PooledNode();
		}
	}

	static final void writeVersion(ScriptContext2 command, byte type) {
		try {
			command.intStack[(command.intSp += 1239022665) * 717927929 - 1] = Codes2.lookup((byte) 1).getValue();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aig.anc(" + ')');
		}
	}

	/**
	 * Sleeps time milliseconds, split as time-1 then 1 when time is a multiple of 10. For example,
	 * 20 sleeps 19 then 1, and 7 sleeps 7. Zero or negative time does nothing.
	 */
	public static final void flushTime(long time) {
		try {
			if (time > 0L) {
				if (0L == time % 10L) {
					ThreadUtil.sleepQuietly(time - 1L);
					ThreadUtil.sleepQuietly(1L);
				} else {
					ThreadUtil.sleepQuietly(time);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aig.t(" + ')');
		}
	}

	static {
		pool = new NodeList3();
		poolCount = 0;
	}
}

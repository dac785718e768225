/*
 * Holds two inclusive rectangles whose bounds are stored encoded and decoded on each read.
 * inBounds, inBoundsChecked, isInside and isWithin all test whether a point lies in either
 * rectangle. Static helpers push a value onto a script stack, return render results to a bounded
 * pool and configure or queue cached events.
 */
package unnamed;

public class RegionCheck extends LinkedNode {
	int maxX2;
	StreamState owner;
	int minY1;
	int maxY1;
	int maxX1;
	int minX2;
	int minY2;
	int maxY2;
	int minX1;
	static Sprite[] pool;

	// true if the point lies in either of the two rectangles
	boolean inBounds(int gridX, int gridY) {
		if (gridX >= this.minX1 * -1263752969 && gridX <= this.maxX1 * 69224879 && gridY >= this.minY1 * 1792611193 && gridY <= this.maxY1 * 1793847489) {
			return true;
		} else {
			if (gridX >= this.minX2 * -906587701 && gridX <= this.maxX2 * -887483321 && gridY >= this.minY2 * 1682554911 && gridY <= this.maxY2 * -1519865019) {
				return true;
			}
			return false;
		}
	}

	/**
	 * Same two-rectangle test as inBounds, applied to gridX and r1, with error wrapping.
	 */
	boolean inBoundsChecked(int gridX, int r1, int r2) {
		try {
			if (gridX >= this.minX1 * -1263752969 && gridX <= this.maxX1 * 69224879 && r1 >= this.minY1 * 1792611193 && r1 <= this.maxY1 * 1793847489) {
				return true;
			} else {
				if (gridX >= this.minX2 * -906587701 && gridX <= this.maxX2 * -887483321 && r1 >= this.minY2 * 1682554911 && r1 <= this.maxY2 * -1519865019) {
					return true;
				}
				return false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aif.t(" + ')');
		}
	}

	/**
	 * Each maximum starts at Integer.MIN_VALUE, which stays Integer.MIN_VALUE when multiplied by
	 * any odd read factor. A new region can therefore admit a point only if its coordinates equal
	 * Integer.MIN_VALUE.
	 */
	RegionCheck(StreamState a) {
		super();
		try {
			this.minX1 = 356869945;
			this.maxX1 = Integer.MIN_VALUE;
			this.minY1 = 2024151351;
			this.maxY1 = Integer.MIN_VALUE;
			this.minX2 = -1596656611;
			this.maxX2 = Integer.MIN_VALUE;
			this.minY2 = 1036665889;
			this.maxY2 = Integer.MIN_VALUE;
			this.owner = a;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aif.<init>(" + ')');
		}
	}

	boolean isInside(int x, int y) {
		if (x >= this.minX1 * -1263752969 && x <= this.maxX1 * 69224879 && y >= this.minY1 * 1792611193 && y <= this.maxY1 * 1793847489) {
			return true;
		} else {
			if (x >= this.minX2 * -906587701 && x <= this.maxX2 * -887483321 && y >= this.minY2 * 1682554911 && y <= this.maxY2 * -1519865019) {
				return true;
			}
			return false;
		}
	}

	boolean isWithin(int x, int y) {
		if (x >= this.minX1 * -1263752969 && x <= this.maxX1 * 69224879 && y >= this.minY1 * 1792611193 && y <= this.maxY1 * 1793847489) {
			return true;
		} else {
			if (x >= this.minX2 * -906587701 && x <= this.maxX2 * -887483321 && y >= this.minY2 * 1682554911 && y <= this.maxY2 * -1519865019) {
				return true;
			}
			return false;
		}
	}

	/**
	 * intSp is kept encoded: adding its step and decoding gives the new depth, and the decoded
	 * codec level is stored at depth - 1.
	 */
	static final void pushCodecValue(ScriptContext2 command, byte b) {
		try {
			command.intStack[(command.intSp += 1239022665) * 717927929 - 1] = 428595037 * SyncTracker.defaultCodec.level;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aif.axd(" + ')');
		}
	}

	/**
	 * Drops the model reference, then keeps the result in RenderResult.pool under its lock only
	 * while the pool holds fewer than 200 entries.
	 */
	static void releaseNode(RenderResult a, short s) {
		try {
			a.model = null;
			synchronized (RenderResult.pool) {
				if (RenderResult.pool.size() < 200) {
					RenderResult.pool.push(a);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aif.n(" + ')');
		}
	}

	public static void sendCommand(int command, int x) {
		try {
			ObjectType.getCachedEvent(23, command).enqueue(-1620688765);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aif.q(" + ')');
		}
	}

	static void setConfig(int data, int config, byte b) {
		try {
			// Resets the cached type-7 event for data, then stores config, encoded, in valueA.
			Message2 event = ObjectType.getCachedEvent(7, data);
			event.reset(1120727637);
			event.valueA = config * 1959780981;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aif.ai(" + ')');
		}
	}
}

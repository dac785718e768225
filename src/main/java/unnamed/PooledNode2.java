/*
 * Keeps a bounded, shared free list of records that hold a width, an index, a depth, a duration
 * and a height. obtain takes the most recently released instance from pool, or creates one when
 * the pool count is zero, and then overwrites all five fields. advanceState, setStateM, resetState
 * and clearState push this instance back. The count lives in PoseHandler.pendingCount and the
 * capacity in PoolConfig.limit, and each access to them here holds the pool array's lock. Getters
 * return fields multiplied by their read constants.
 */
package unnamed;

public final class PooledNode2 extends AbstractStatusCodes {
	long duration;

	int height;

	int index;

	int depth;

	int width;

	static PooledNode2[] pool;
	static {
		// Sized once from PoolConfig.limit when the class is initialised.
		pool = new PooledNode2[PoolConfig.limit * -233535597];
	}

	@Override
	public int getStateH() {
		return -1117185501 * index;
	}

	@Override
	public void advanceState() {
		synchronized (pool) {
			// A release is dropped once the count reaches one below the limit, so the top array
			// slot is never filled. Otherwise the count goes up and this instance goes into the
			// new top slot. Releasing the same instance twice stores it twice.
			if (PoseHandler.pendingCount * -88904217 < PoolConfig.limit * -233535597 - 1)
				pool[-88904217 * (PoseHandler.pendingCount += 1569150423) - 1] = this;
		}
	}

	@Override
	public void setStateM(byte unused) {
		try {
			synchronized (pool) {
				if (PoseHandler.pendingCount * -88904217 < PoolConfig.limit * -233535597 - 1)
					pool[-88904217 * (PoseHandler.pendingCount += 1569150423) - 1] = this;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqm.q(").append(')').toString());
		}
	}

	@Override
	public int getStateB(byte unused) {
		try {
			return depth * -1789392201;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqm.p(").append(')').toString());
		}
	}

	@Override
	public long getLongC(byte unused) {
		try {
			return 410347661216649275L * duration;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqm.g(").append(')').toString());
		}
	}

	static PooledNode2 obtain(int width, int index, int depth, long duration, int height) {
		synchronized (pool) {
			PooledNode2 result;
			// A zero count means the pool is empty, so a fresh instance is made. Otherwise the
			// count is lowered first and the slot it then names is taken, mirroring the release
			// step. That slot is not cleared afterwards.
			if (PoseHandler.pendingCount * -88904217 == 0)
				result = new PooledNode2();
			else
				result = pool[-88904217 * (PoseHandler.pendingCount -= 1569150423)];
			// All five fields are overwritten, so no value from the previous user survives reuse.
			result.width = width * 937744401;
			result.index = -1588238965 * index;
			result.depth = -285936889 * depth;
			result.duration = duration * 3028310771121342707L;
			result.height = 338327533 * height;
			return result;
		}
	}

	@Override
	public int getStateD() {
		return height * 147095013;
	}

	@Override
	public void resetState() {
		synchronized (pool) {
			if (PoseHandler.pendingCount * -88904217 < PoolConfig.limit * -233535597 - 1)
				pool[-88904217 * (PoseHandler.pendingCount += 1569150423) - 1] = this;
		}
	}

	@Override
	public int getStateE() {
		return -815851279 * width;
	}

	@Override
	public int getStateCount() {
		return -815851279 * width;
	}

	@Override
	public int getStateC(int unused) {
		try {
			return height * 147095013;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqm.j(").append(')').toString());
		}
	}

	@Override
	public int getStateG() {
		return -1117185501 * index;
	}

	@Override
	public long getLongA() {
		return 410347661216649275L * duration;
	}

	@Override
	public int getStateI() {
		return depth * -1789392201;
	}

	@Override
	public int getStateN() {
		return depth * -1789392201;
	}

	@Override
	public int getStateJ() {
		return depth * -1789392201;
	}

	@Override
	public long getLongB() {
		return 410347661216649275L * duration;
	}

	@Override
	public int getStateK(byte unused) {
		try {
			return -815851279 * width;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqm.t(").append(')').toString());
		}
	}

	@Override
	public int getStateA(int unused) {
		try {
			return -1117185501 * index;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqm.n(").append(')').toString());
		}
	}

	@Override
	public int getStateF() {
		return -815851279 * width;
	}

	@Override
	public int getStateL() {
		return height * 147095013;
	}

	@Override
	public void clearState() {
		synchronized (pool) {
			if (PoseHandler.pendingCount * -88904217 < PoolConfig.limit * -233535597 - 1)
				pool[-88904217 * (PoseHandler.pendingCount += 1569150423) - 1] = this;
		}
	}

	PooledNode2() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqm.<init>(").append(')').toString());
		}
	}
}

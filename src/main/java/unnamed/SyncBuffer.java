/*
 * Holds a NodeCache built in the constructor and the FileStore passed in, and runs every cache
 * call made here inside a lock on that cache, so these calls are serialized on one monitor. Each
 * instance method forwards to one of three cache calls: expireByTime with the caller's value,
 * purgeSome, or clearAll. The two limit setters also store a scaled value in cursor before
 * clearing. The static dispatchOp is separate: it pops a script argument and hands the resolved
 * definition and context to a loader.
 */
package unnamed;

public abstract class SyncBuffer implements ElementFactory {

	final NodeCache buffer;
	final FileStore owner;
	int cursor;

	void queueEntry(int npcId, int controller) {
		try {
			synchronized (buffer) {
				buffer.expireByTime(npcId, 502089539);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "yf.p(" + ')');
		}
	}

	void flushQueue() {
		synchronized (buffer) {
			buffer.purgeSome(239746222);
		}
	}

	void clearQueue(byte b) {
		try {
			synchronized (buffer) {
				buffer.clearAll(-1800366843);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "yf.n(" + ')');
		}
	}

	void reset() {
		synchronized (buffer) {
			buffer.clearAll(-1959869243);
		}
	}

	void drainOne(int i) {
		try {
			synchronized (buffer) {
				buffer.purgeSome(1639637690);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "yf.j(" + ')');
		}
	}

	void setLimit(int limit) {
		// cursor is written before the lock is taken, so only the clear is guarded.
		cursor = limit * 1827830631;
		synchronized (buffer) {
			buffer.clearAll(-1800721780);
		}
	}

	void rewind() {
		synchronized (buffer) {
			buffer.clearAll(-1103767922);
		}
	}

	void trimBuffer() {
		synchronized (buffer) {
			buffer.clearAll(-890113164);
		}
	}

	void removeAt(int ms) {
		synchronized (buffer) {
			buffer.expireByTime(ms, 1559311161);
		}
	}

	void setLimitAndReset(int limit, int ass) {
		try {
			cursor = limit * 1827830631;
			synchronized (buffer) {
				buffer.clearAll(-2123347138);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "yf.t(" + ')');
		}
	}

	void compact() {
		synchronized (buffer) {
			buffer.purgeSome(1759863715);
		}
	}

	void skipAhead() {
		synchronized (buffer) {
			buffer.purgeSome(-581660148);
		}
	}

	SyncBuffer(FileStore store) {
		try {
			buffer = new NodeCache(60);
			owner = store;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "yf.<init>(" + ')');
		}
	}

	static final void dispatchOp(ScriptContext2 con, int i) {
		try {
			// Decrements the int stack pointer and reads the slot it now points to, consuming one
			// argument.
			int cid = con.intStack[(con.intSp -= 1239022665) * 717927929];
			SceneObjectDef nt = ItemLoader.lookup(cid, (byte) -54);
			// The high 16 bits of cid select the context, e.g. cid 0x00030005 picks contexts[3].
			ScriptContext ct = ModelRef.contexts[cid >> 16];
			RangeDecoder2.loadIntoRegister(nt, ct, con, -2048351759);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "yf.kg(" + ')');
		}
	}

	// GraphicsUtil.drawOverlay's name for setLimitAndReset (ClientFlags.curFlag.setLimit(5, ...)).
	void setLimit(int limit, int dummy) {
		// Delegates, so both names run the same cursor update followed by clearAll under the lock.
		setLimitAndReset(limit, dummy);
	}
}

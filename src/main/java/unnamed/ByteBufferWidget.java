/*
 * A SpriteCache over Archive.BUFFERS that holds up to LARGE_SIZE entries. Its loader is a
 * FriendListHandler built on entryStore with DEFAULT_SIZE. Each flush, removal and clear override
 * first runs the superclass step and then the matching step on the loader's queue, which it
 * reaches by casting loader to ResourceHolder. The setBuffer methods resize the superclass cache
 * through resetCache and then replace that queue with a new NodeCache.
 */
package unnamed;

public class ByteBufferWidget extends SpriteCache {

	public static final int DEFAULT_SIZE = 64;
	public static final int LARGE_SIZE = 128;

	public static int instanceCount;

	public ByteBufferWidget(ConfigRef config, Language language, FileStore store, FileStore entryStore) {
		super(config, language, store, Archive.BUFFERS, LARGE_SIZE, new FriendListHandler(entryStore, DEFAULT_SIZE));
	}

	@Override
	public void flush(byte dummy) {
		try {
			// The superclass step runs first, and the queue is cleared only if that step returns,
			// because an exception skips the second line.
			super.flush((byte) 97);
			((ResourceHolder) this.loader).queue.clearAll(-1907157495);
		} catch (RuntimeException e) {
			// Any runtime failure is rethrown through ErrorWrapper.wrap with a fixed method tag;
			// every wrapped method in these files follows this pattern.
			throw ErrorWrapper.wrap(e,
					"amv.l(" + ')');
		}
	}

	@Override
	public void removeEntry(int entryIndex, short dummy) {
		try {
			super.removeEntry(entryIndex, (short) 255);
			((ResourceHolder) this.loader).queue.expireByTime(entryIndex, 229910751);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amv.m(" + ')');
		}
	}

	@Override
	public void clearAll(int dummy) {
		try {
			super.clearAll(-400851279);
			((ResourceHolder) this.loader).queue.purgeSome(1043109094);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amv.h(" + ')');
		}
	}

	/**
	 * These are the same two steps as flush, without the wrapping. evict and discard mirror
	 * removeEntry, and clearCache mirrors clearAll.
	 */
	@Override
	public void clearEntries() {
		super.flush((byte) 8);
		((ResourceHolder) this.loader).queue.clearAll(-2074143074);
	}

	@Override
	public void evict(int entryIndex) {
		super.removeEntry(entryIndex, (short) 255);
		((ResourceHolder) this.loader).queue.expireByTime(entryIndex, 419248674);
	}

	@Override
	public void discard(int entryIndex) {
		super.removeEntry(entryIndex, (short) 255);
		((ResourceHolder) this.loader).queue.expireByTime(entryIndex, -62862118);
	}

	@Override
	public void clearCache() {
		super.clearAll(-1267419153);
		((ResourceHolder) this.loader).queue.purgeSome(-1696432471);
	}

	public void setBufferA(int length, int queueSize) {
		super.resetCache(length, (byte) 96);
		((ResourceHolder) this.loader).queue = new NodeCache(queueSize);

	}

	public void setBufferB(int length, int queueSize) {
		super.resetCache(length, (byte) 61);
		((ResourceHolder) this.loader).queue = new NodeCache(queueSize);

	}

	public void setBufferC(int length, int queueSize, int dummy) {
		try {
			super.resetCache(length, (byte) 26);
			((ResourceHolder) this.loader).queue = new NodeCache(queueSize);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amv.f(" + ')');
		}
	}

	public void setBufferD(int length, int queueSize) {
		super.resetCache(length, (byte) 60);
		((ResourceHolder) this.loader).queue = new NodeCache(queueSize);

	}

	public void setBufferE(int length, int queueSize) {
		super.resetCache(length, (byte) 79);
		((ResourceHolder) this.loader).queue = new NodeCache(queueSize);

	}

	// The world map's reset (Category2.resetState) names for flush and for the one (length, queue size, dummy)
	// resize, setBufferC.
	public void trim(byte dummy) { this.flush(dummy); }

	public void setSize(int length, int queueSize, int dummy) { this.setBufferC(length, queueSize, dummy); }
}

/*
 * Loads ObjectDefinition3 records by id from group 0 of a FileStore and keeps them in a NodeCache
 * built with 64. Repeat requests for an id return the cached instance until clear, close or flush
 * empties the cache. Both synchronized create methods follow the same path: a cache hit is
 * returned, otherwise the bytes are read, decoded when present, passed through
 * computeDerivedChecked and then stored. The static helpers turn a script int into a
 * SceneObjectDef value and build a GameState from file data.
 */
package unnamed;

public class ArchiveCache2 implements RecordFactory {

	static GameState archiveLoader;

	NodeCache cache;

	FileStore store;

	public ArchiveCache2(FileStore store) {
		try {
			this.cache = new NodeCache(64);
			this.store = store;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "my.<init>(" + ')');
		}
	}

	public void clear() {
		this.cache.clearAll(-1367440579);
	}

	public void close(byte dummy) {
		try {
			this.cache.clearAll(-948316391);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "my.n(" + ')');
		}
	}

	@Override
	public synchronized ObjectDefinition3 createRecordFirst(int id) {
		ObjectDefinition3 record = (ObjectDefinition3) this.cache.takeValue(id);
		if (record != null) {
			return record;
		} else {
			byte[] data = this.store.getFileData(0, id, -907489254);
			record = new ObjectDefinition3();
			// A missing file still yields a record with its constructor defaults, and that record
			// is cached, so later calls for the id return it without another store read.
			if (null != data) {
				record.decodeBlock(new PacketBuffer(data), -416505824);
			}

			// Derived values are computed after decoding and before caching, so no record enters
			// the cache without them.
			record.computeDerivedChecked(-519211336);
			this.cache.putOne(record, id);
			return record;
		}
	}

	public void flush() {
		this.cache.clearAll(-1056511766);
	}

	@Override
	public synchronized ObjectDefinition3 createRecordSecond(int id, byte dummy) {
		try {
			ObjectDefinition3 record = (ObjectDefinition3) this.cache.takeValue(id);
			if (record != null) {
				return record;
			} else {
				byte[] bytes = this.store.getFileData(0, id, -1414922654);
				record = new ObjectDefinition3();
				if (null != bytes) {
					record.decodeBlock(new PacketBuffer(bytes), -1702027886);
				}

				record.computeDerivedChecked(537289749);
				this.cache.putOne(record, id);
				return record;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "my.t(" + ')');
		}
	}

	static final void runGetModelType(ScriptContext2 state, byte dummy) {
		try {
			// Takes a component id from the int stack, looks up its SceneObjectDef and writes that
			// definition's modeFlags value back onto the stack.
			SceneObjectDef def = ItemLoader.lookup(state.intStack[(state.intSp -= 1239022665) * 717927929], (byte) -54);
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = -695134203 * def.modeFlags;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "my.sc(" + ')');
		}
	}

	public static GameState loadArchive(FileStore store, int id, ModelLoader3 loader, byte dummy) {
		try {
			byte[] data = store.lookupFileData(id, -760470393);
			// Returns null when the store has no data for the id, so callers must check before
			// using the GameState.
			return data == null ? null : new GameState(data, loader);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "my.p(" + ')');
		}
	}

}

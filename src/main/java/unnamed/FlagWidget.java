/*
 * A SpriteCache over Archive.FLAGS with 64 entries, whose loader is a ClipboardReader used through
 * a cast to DataStore. The flush, removal and clear overrides run the superclass step and then the
 * matching eviction on the loader. The enabled setters change the loader's flag first and flush
 * the superclass cache afterwards. setValue only passes its value to the loader.
 */
package unnamed;

public class FlagWidget extends SpriteCache {

	public FlagWidget(ConfigRef config, Language language, boolean enabled, FileStore store,
			FileStore entryStore) {
		// The enabled flag, entryStore, language and config all go into the loader; the superclass
		// gets config, language and store directly.
		super(config, language, store, Archive.FLAGS, 64, new ClipboardReader(enabled, entryStore, language, config));

	}

	@Override
	public void flush(byte dummy) {
		try {
			super.flush((byte) -7);
			((DataStore) this.loader).evictEntries(-131895347);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amx.l(" + ')');
		}
	}

	@Override
	public void removeEntry(int entryIndex, short dummy) {
		try {
			super.removeEntry(entryIndex, (short) 255);
			((DataStore) this.loader).removeEntry(entryIndex, (byte) -78);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amx.m(" + ')');
		}
	}

	@Override
	public void clearAll(int dummy) {
		try {
			super.clearAll(395050914);
			((DataStore) this.loader).evictAll(874414315);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amx.h(" + ')');
		}
	}

	@Override
	public void clearEntries() {
		super.flush((byte) -16);
		((DataStore) this.loader).evictEntries(-957969068);
	}

	@Override
	public void evict(int entryIndex) {
		super.removeEntry(entryIndex, (short) 255);
		((DataStore) this.loader).removeEntry(entryIndex, (byte) -119);
	}

	@Override
	public void discard(int entryIndex) {
		super.removeEntry(entryIndex, (short) 255);
		((DataStore) this.loader).removeEntry(entryIndex, (byte) -19);
	}

	@Override
	public void clearCache() {
		super.clearAll(912159272);
		((DataStore) this.loader).evictAll(-1445997848);
	}

	public void setEnabled(boolean enabled) {
		((DataStore) this.loader).setEnabled(enabled, -625039141);
		super.flush((byte) -93);
	}

	public void setEnabledFlag(boolean enabled, byte dummy) {
		try {
			((DataStore) this.loader).setEnabled(enabled, -1339025218);
			super.flush((byte) -91);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amx.f(" + ')');
		}
	}

	public void setEnabledOther(boolean enabled) {
		((DataStore) this.loader).setEnabled(enabled, 1305424530);
		super.flush((byte) 42);
	}

	public void setEnabledAlt(boolean enabled) {
		((DataStore) this.loader).setEnabled(enabled, -452615755);
		super.flush((byte) 19);
	}

	public void setValue(int value, int dummy) {
		try {
			((DataStore) this.loader).setValue(value, -308576449);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amx.o(" + ')');
		}
	}


	// ClientLoop's name for setEnabledFlag (same arguments, byte dummy).
	public void setEnabled(boolean enabled, byte dummy) {
		this.setEnabledFlag(enabled, dummy);
	}
}

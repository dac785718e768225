package unnamed;

/**
 * One requirement of the loading screen: a native library, an archive or another resource whose
 * provider reports how far it has come. Every slot weighs the same, so the overall progress is
 * the mean of the slots' percentages.
 */
public class LoaderSlot {
	static final LoaderSlot jaclibSlot = new LoaderSlot(1);
	static final LoaderSlot primarySlot = new LoaderSlot(1);
	static final LoaderSlot jagglSlot = new LoaderSlot(1);
	static final LoaderSlot jagdxSlot = new LoaderSlot(1);
	static final LoaderSlot sw3dSlot = new LoaderSlot(1);
	static final LoaderSlot hw3dSlot = new LoaderSlot(1);
	static final LoaderSlot poolSlot = new LoaderSlot(1);
	static final LoaderSlot cacheSlot = new LoaderSlot(1);
	static final LoaderSlot sharedBufferSlot = new LoaderSlot(1);
	static final LoaderSlot voiceBankSlot = new LoaderSlot(1);
	static final LoaderSlot cacheFileSlot = new LoaderSlot(1);
	static final LoaderSlot sharedFileSlot = new LoaderSlot(1);
	static final LoaderSlot sharedStoreSlot = new LoaderSlot(1);
	static final LoaderSlot webcamSlot = new LoaderSlot(1);
	static final LoaderSlot soundConfigSlot = new LoaderSlot(1);
	static final LoaderSlot poolRefSlot = new LoaderSlot(1);
	static final LoaderSlot entrySlot = new LoaderSlot(1);
	static final LoaderSlot configTableSlot = new LoaderSlot(1);
	static final LoaderSlot dropdownSlot = new LoaderSlot(1);
	static final LoaderSlot notifierSlot = new LoaderSlot(1);
	static final LoaderSlot huffmanSlot = new LoaderSlot(1);
	static final LoaderSlot canvasSlot = new LoaderSlot(1);
	static final LoaderSlot archiveFileSlot = new LoaderSlot(1);
	static final LoaderSlot modelCacheSlot = new LoaderSlot(1);
	static final LoaderSlot progressSlot = new LoaderSlot(1);
	final int weight;
	IndexedNodeSource provider;

	LoaderSlot(int weight) {
		try {
			this.weight = weight;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "LoaderSlot.<init>(" + ')');
		}
	}

	/**
	 * A later call replaces the provider registered before.
	 */
	void register(IndexedNodeSource provider, byte unused) {
		try {
			this.provider = provider;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "LoaderSlot.register(" + ')');
		}
	}

	IndexedNodeSource getProvider(int unused) {
		return this.provider;
	}

	int getWeight(int unused) {
		return this.weight;
	}

	static LoaderSlot[] createSlots(int unused) {
		return new LoaderSlot[] {jaclibSlot, primarySlot, jagglSlot, jagdxSlot, sw3dSlot, hw3dSlot, poolSlot, cacheSlot, sharedBufferSlot, voiceBankSlot, cacheFileSlot, sharedFileSlot, sharedStoreSlot, webcamSlot, soundConfigSlot, poolRefSlot, entrySlot, configTableSlot, dropdownSlot, notifierSlot, huffmanSlot, canvasSlot, archiveFileSlot, modelCacheSlot, progressSlot};
	}

	// ComponentData.sanitizeText's per-character step of a name's canonical form: letters
	// lower-cased, the space-like characters (CharClass.isTrimmable) made one '_', everything else kept.
	static char normalize(char c, int dummy) {
		if (CharClass.isTrimmable(c, dummy)) {
			return '_';
		}
		return Character.toLowerCase(c);
	}
}

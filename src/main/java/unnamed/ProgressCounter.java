package unnamed;

/**
 * Creates the spot-animation definitions of CacheKey.sharedTable (ProgressBarWidget); the
 * models they draw come from the given store, cached in SyncBuffer's buffer.
 */
public class ProgressCounter extends SyncBuffer {

	ProgressCounter(FileStore modelStore) {
		super(modelStore);
	}

	@Override
	public Class getStorageClass() {
		return EffectDefinition.class;
	}

	@Override
	public Codec createElement(int index, ItemList sourceList, int archiveFlags) {
		try {
			return new EffectDefinition(index, this);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ProgressCounter.createElement(" + ')');
		}
	}

	@Override
	public Codec createPlaceholder(int index, ItemList sourceList) {
		return new EffectDefinition(index, this);
	}

	@Override
	public Class getPlaceholderClass() {
		return EffectDefinition.class;
	}

	@Override
	public Class getElementClass(short depthHint) {
		return EffectDefinition.class;
	}

	@Override
	public Class getFallbackClass() {
		return EffectDefinition.class;
	}
}

package unnamed;

// part ui: written from its caller. LabelWidget (the world's definition store, World.getLabelWidget) builds its
// elements with it; the callers read those elements as LocType (ClientUtil3's scene-object entries, MenuActions'
// entry icons), so it makes LocType, as ClipboardReader, the FLAGS loader of the same shape, does.
public class LabelSource extends DataStore {

	LabelSource(boolean enabled, FileStore store, Language language, ConfigRef config) {
		super(enabled, store, language, config);
	}

	@Override
	public Class getStorageClass() {
		return LocType.class;
	}

	@Override
	public Codec createElement(int id, ItemList list, int flag) {
		try {
			return new LocType(id, this, list);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "LabelSource.createElement(" + ')');
		}
	}

	@Override
	public Codec createPlaceholder(int id, ItemList list) {
		return new LocType(id, this, list);
	}

	@Override
	public Class getPlaceholderClass() {
		return LocType.class;
	}

	@Override
	public Class getElementClass(short flag) {
		return LocType.class;
	}

	@Override
	public Class getFallbackClass() {
		return LocType.class;
	}
}

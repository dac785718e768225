package unnamed;

/**
 * Creates the health-bar definitions (ObjectDefinition4) of a definition list and keeps what they
 * draw: the archive their sprites are read from and the cache of the sprites already built
 * (ObjectDefinition4 keys each sprite by its sprite id).
 */
public class DefinitionStore implements ElementFactory {

	final FileStore archive;
	NodeCache cache;

	DefinitionStore(FileStore archive, int cacheSize) {
		try {
			this.archive = archive;
			this.cache = new NodeCache(cacheSize);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "DefinitionStore.<init>(" + ')');
		}
	}

	@Override
	public Class getStorageClass() {
		return ObjectDefinition4.class;
	}

	@Override
	public Codec createElement(int index, ItemList sourceList, int archiveFlags) {
		return new ObjectDefinition4(index, this, sourceList);
	}

	@Override
	public Codec createPlaceholder(int index, ItemList sourceList) {
		return new ObjectDefinition4(index, this, sourceList);
	}

	@Override
	public Class getPlaceholderClass() {
		return ObjectDefinition4.class;
	}

	@Override
	public Class getElementClass(short depthHint) {
		return ObjectDefinition4.class;
	}

	@Override
	public Class getFallbackClass() {
		return ObjectDefinition4.class;
	}
}

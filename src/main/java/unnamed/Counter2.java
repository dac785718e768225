package unnamed;

// part scripts: members added by ui. SceneWidget's element factory (Archive.SCENE_WIDGET): it builds the
// DefinitionDecoder2 entries AbstractActor reads from ConfigIndex.cache, each given this store (the sprite
// archive, ItemLoader.itemArchive, and the sprite cache of ScriptOpcodes) as its owner, as FriendListHandler
// builds ConfigDefinition entries over a ResourceHolder.
public class Counter2 extends ScriptOpcodes implements ElementFactory {

	Counter2(FileStore spriteStore) {
		super(spriteStore);
	}

	@Override
	public Codec createElement(int id, ItemList list, int flags) {
		try {
			return new DefinitionDecoder2(id, this);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Counter2.createElement(" + ')');
		}
	}

	@Override
	public Codec createPlaceholder(int id, ItemList list) {
		return new DefinitionDecoder2(id, this);
	}

	@Override
	public Class getStorageClass() {
		return DefinitionDecoder2.class;
	}

	@Override
	public Class getPlaceholderClass() {
		return DefinitionDecoder2.class;
	}

	@Override
	public Class getElementClass(short depthHint) {
		return DefinitionDecoder2.class;
	}

	@Override
	public Class getFallbackClass() {
		return DefinitionDecoder2.class;
	}
}

package unnamed;

// The constructor the loading stage calls; other files call more members on this name.
/**
 * The hit mark types (ObjectDefinition4, AbstractActor's Resources.barDefinitions), a definition store the loading stage
 * builds over the config archive and the sprite archive (CREATE_DEFINITIONS; kept as MembershipState.itemSlotWidget,
 * which nothing reads). Its element reads its sprites from its store's archive into the store's cache
 * (ObjectDefinition4.loadChildren) as the health bar element does from the sprite archive the health bar store
 * SceneWidget is built with (DefinitionDecoder2, Counter2(ItemLoader.itemArchive)); this line hands the same archive.
 * The sprite cache's size is its twin's (ScriptOpcodes: 20). Group Archive.HITMARKS is a choice of this program.
 */
public class ItemSlotWidget extends SpriteCache {

	ItemSlotWidget(ConfigRef mode, Language language, FileStore store, FileStore itemStore) {
		super(mode, language, store, Archive.HITMARKS, 64, new DefinitionStore(itemStore, 20));
	}

	// The step SceneUpdateTask.updateWindowLayout and PacketSender.layoutWindow take after every relayout of the
	// canvas. only uncalled static (int) methods with an empty body are Login.stubReserved1..3 (three
	// copies): this is that empty step (the two callers pass only a dummy and read nothing back).
	static void reportClientState(int dummy) {
		Login.stubReserved1(dummy);
	}
}

package unnamed;

// part net: members added by ui (the constructor the loading stage calls; other files call more members on this name)
/**
 * A definition store the loading stage builds over the config archive and the item archive
 * (CREATE_DEFINITIONS) and keeps as MembershipState.itemSlotWidget. No line of the first commit
 * reads anything from the instance, so it only keeps what it is made with.
 */
public class ItemSlotWidget {
	final ConfigRef mode;
	final Language language;
	final FileStore store;
	final FileStore itemStore;

	ItemSlotWidget(ConfigRef mode, Language language, FileStore store, FileStore itemStore) {
		this.mode = mode;
		this.language = language;
		this.store = store;
		this.itemStore = itemStore;
	}

	// part scene: the step SceneUpdateTask.updateWindowLayout and PacketSender.layoutWindow take after every relayout of the
	// canvas. The first commit's only uncalled static (int) methods with an empty body are Login.stubReserved1..3 (three
	// copies): this is that empty step (the two callers pass only a dummy and read nothing back).
	static void reportClientState(int dummy) {
		Login.stubReserved1(dummy);
	}
}

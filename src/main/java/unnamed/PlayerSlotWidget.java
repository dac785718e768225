package unnamed;

/**
 * The menu key of a location's entries (ClientUtil3.buildMenuForTile). The handlers read only its high
 * half, masked to 31 bits, as the location type id (MenuActionHandler, MenuActions: key >>> 32 & 0x7fffffff) and get
 * the tile from the entry's own x and y; the low half keeps the tile (x | y << 14, both below 16384) so two
 * locations of one type on different tiles give different keys.
 * LoadingController/GameView also build a definition store under this name (PoolConfig2.playerSlotWidget); its
 * element type is not known, so that part is not written here.
 */
public class PlayerSlotWidget {
	// The store the loading stage builds (PoolConfig2.playerSlotWidget) keeps what it is made
	// with, as BankSlotWidget/ItemSlotWidget do; its element type is not known.
	final ConfigRef mode;
	final Language language;
	final FileStore store;
	final FileStore sourceStore;

	PlayerSlotWidget(ConfigRef mode, Language language, FileStore store, FileStore sourceStore) {
		this.mode = mode;
		this.language = language;
		this.store = store;
		this.sourceStore = sourceStore;
	}

	static long packModelKey(StateTracker location, int x, int y, byte dummy) {
		try {
			return (long) (location.getStep((short) -13769) & 0x7fffffff) << 32 | (long) (x | y << 14);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "PlayerSlotWidget.packModelKey(" + ')');
		}
	}

	// ClientEventListener.clearAllCaches clears every definition store in turn; this one keeps no entries
	// (only what it is made with), so there is nothing to drop.
	void clearCaches(int dummy) {
	}
}

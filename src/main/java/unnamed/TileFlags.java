package unnamed;

// The name Login.resetWorldStateC/D and TileGrid2.resetSession reset by. Their live twin,
// ClientHelper.clearGameState, runs the same three steps (ComponentRegistry.stateStore = null;
// MenuActionHandler.id = 0L; then a static reset(int)) under AssetKindB.reset, which ScriptHandler.resetSession
// also runs before it drops the menu's title sprites (GameUtil.clearReferences): the step that closes the menu.
public class TileFlags {

	/** Closes the open menu (MenuActions.closeMenu). */
	static void reset(int dummy) {
		try {
			MenuActions.closeMenu(dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "TileFlags.reset(" + ')');
		}
	}

	// The test-and-add ScriptRunner2.collectTiles (uncalled) runs for each tile of the scene, counting the
	// tiles it adds up to 512. The program does not carry what it does, so it throws as hv's default
	// case does for an opcode the program does not carry.
	static boolean tryAdd(Object data, int index, int x, int z, boolean flag, int dummy) {
		throw new RuntimeException();
	}
}

package unnamed;

public class FrameCallback {

	/**
	 * Value noise in 0..255 on a grid of the given cell size: the noise hash of the four grid
	 * points around (x, y) (Opcode.hashIndex), blended along x and then along y with the cosine
	 * blend (ScriptOps4.blendSample). A point on the grid gives its own hash.
	 */
	static final int noise(int x, int y, int scale, byte dummy) {
		try {
			int cellX = x / scale;
			int cellY = y / scale;
			int fracX = x % scale;
			int fracY = y % scale;
			int top = ScriptOps4.blendSample(Opcode.hashIndex(cellX, cellY, (byte) 0), Opcode.hashIndex(cellX + 1, cellY, (byte) 0), fracX, scale, 0);
			int bottom = ScriptOps4.blendSample(Opcode.hashIndex(cellX, cellY + 1, (byte) 0), Opcode.hashIndex(cellX + 1, cellY + 1, (byte) 0), fracX, scale, 0);
			return ScriptOps4.blendSample(top, bottom, fracY, scale, 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "FrameCallback.noise(" + ')');
		}
	}

	// A player's menu options (MenuActions.addPlayerOption), under the names ClientUtil3 and MenuActions call;
	// the mob twin is ActionRegistry.addMobOptions
	static void addPlayerOptions(Player player, boolean flag, int dummy) {
		MenuActions.addPlayerOption(player, flag);
	}

	static void update(Player player, boolean flag, int dummy) { addPlayerOptions(player, flag, dummy); }
	static void refreshPlayer(Player player, boolean flag, int dummy) { addPlayerOptions(player, flag, dummy); }
}

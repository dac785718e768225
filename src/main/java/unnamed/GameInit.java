package unnamed;

// TileCoord.pushLocationOp (hv op 1190, on a popped component id) calls
// handleOp; A component op the program does not carry. Like hv's default
// case for an opcode the program does not carry, it does not run.
public class GameInit implements ComponentAction {

	static void handleOp(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}

	// ClientStateUpdater.runFrameOpcode's step on the active component (hv op 11); A component op step the program does not carry. Like hv's
	// default case for an opcode the program does not carry, it does not run.
	static void openFrame(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}

	/**
	 * BitBuffer.walkToTarget hands the tile it found between the camera and the player (mode 0: the camera's
	 * own tile, 1: a tile on the line or the player's) with the scene's stamps (ObjectCache.handle). The tile and the
	 * tiles joined to it that carry bit 4 on the level being drawn (the bit the pass looks for) are stamped with the
	 * cycle on that level and the ones above it; the pass ages the stamps one column a cycle. The mode and the flag
	 * (false at every call) do not change the stamp.
	 */
	static void queueWalk(byte[][][] stamps, int mode, int x, int y, boolean flag, int dummy) {
		try {
			byte[][][] settings = client.world.getCollisionMap((byte) 0).flags;
			int level = SlotTrigger.sceneLimit * 1926870089;
			int width = stamps[0].length;
			int length = stamps[0][0].length;
			if (x < 0 || y < 0 || x >= width || y >= length) {
				return;
			}
			byte stamp = (byte) (client.frameCounter * -2032978979);
			boolean[][] seen = new boolean[width][length];
			int[] queue = new int[width * length];
			int head = 0;
			int tail = 0;
			seen[x][y] = true;
			queue[tail++] = x << 16 | y;
			while (head < tail) {
				int tileX = queue[head] >> 16;
				int tileY = queue[head++] & 0xffff;
				for (int plane = level; plane < 4; plane++) {
					stamps[plane][tileX][tileY] = stamp;
				}
				for (int side = 0; side < 4; side++) {
					int nextX = tileX + (side == 0 ? 1 : side == 1 ? -1 : 0);
					int nextY = tileY + (side == 2 ? 1 : side == 3 ? -1 : 0);
					if (nextX >= 0 && nextY >= 0 && nextX < width && nextY < length && !seen[nextX][nextY]
							&& (settings[level][nextX][nextY] & 0x4) != 0) {
						seen[nextX][nextY] = true;
						queue[tail++] = nextX << 16 | nextY;
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GameInit.queueWalk(" + ')');
		}
	}

	/**
	 * The first step of ClientHelper.clearGameState (the live logout's game-state clear), before the world's own
	 * reset: the loaded map data's reset under the one other static resetState(int) that logout paths run,
	 * ItemDefinition.resetState (WorldLoader.reset: drops the loaded map metadata and puts back the saved zoom). Inference
	 * from the name and the logout context.
	 */
	static void resetState(int dummy) {
		ItemDefinition.resetState(dummy);
	}

	// MessageRouter's clan-delta action 8 (see ChildAction for the four codes). Its layout is this program's own
	// choice, which the server stand-in shares: an entry read as ConfigEntry2 (code 5) reads a child (a 255 byte for no
	// key, else the key; the name), added to the group's entries (addEntry; action 7 removes one by index).
	MessageRouter router;
	Script entry;

	GameInit(MessageRouter router, PacketBuffer buffer) {
		try {
			this.router = router;
			boolean present = buffer.readUnsignedByte((byte) 3) != 255;
			if (present) {
				buffer.position -= 2015001547;
			}
			this.entry = new Script(buffer, present, true);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GameInit.<init>(" + ')');
		}
	}

	@Override
	public void onHover(ComponentGroup group) {
		group.addEntry(this.entry, 0);
	}

	@Override
	public void onPress(ComponentGroup group) {
		group.addEntry(this.entry, 0);
	}

	@Override
	public void onActivate(ComponentGroup group, int dummy) {
		try {
			group.addEntry(this.entry, dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GameInit.onActivate(" + ')');
		}
	}

	@Override
	public void onRelease(ComponentGroup group) {
		group.addEntry(this.entry, 0);
	}
}

package unnamed;

/**
 * The per-tile settings of the loaded map area, indexed [level][x][y]. Bit 2 on level 1 marks a
 * bridge: the tile is walked and drawn one level higher than the plane it stands on (bit 4 is read
 * by the walk code directly).
 */
public class CollisionMap {
    public byte[][][] flags;

    /**
     * True when the tile at (x, y) is a bridge, so callers on planes 0..2 sample the level above.
     */
    public boolean isBridge(int x, int y, short dummy) {
        try {
            // A map with no flags (the world before its first area, World.tileSettings) has no bridges.
            return null != this.flags && (this.flags[1][x][y] & 2) != 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "CollisionMap.isBridge(" + ')');
        }
    }

    // The packet handler's name for isBridge (the level above is used for a raised tile).
    public boolean isRaised(int x, int y, short dummy) { return this.isBridge(x, y, dummy); }

    /**
     * BitBuffer.walkToTarget's test of the player's tile: whether it carries bit 4 on the level being drawn
     * (SlotTrigger.sceneLimit), the bit the same pass tests on the camera's tile and along the line between them.
     */
    public boolean isBlockedAt(int x, int y, byte dummy) {
        try {
            return (this.flags[SlotTrigger.sceneLimit * 1926870089][x][y] & 0x4) != 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "CollisionMap.isBlockedAt(" + ')');
        }
    }

    // A plane's walk flags at (x, y) when this map holds one plane (ObjectCache.collisionMaps[plane]:
    // RegionLoader's console command 8).
    public int getFlag(int x, int y, byte dummy) {
        return this.flags[0][x][y];
    }

	// VoiceBank.dispatchTypedOp's hook before a player var's int write; the string write runs
	// ClientEventListener.notifyChange (= refreshSlot) at the same point: taken as the same hook.
	static void flagCollision(BaseDefinition definition, byte dummy) { ClientEventListener.refreshSlot(definition, dummy); }

	// op 705 (Opcode.queueSpawn: tile, extent << 2, style, duration) hands its spawn to this; nothing reads what it
	// queues (client.spawnsChanged has no reader): a step the program does not carry, as hv's
	// default case.
	static void spawnAt(int x, int y, int extent, int style, int duration, int dummy) {
		throw new RuntimeException();
	}

	// Clock2's tile test for the player's level and the one above (levels below always count): a tile
	// counts unless it carries bit 4, the bit isBlockedAt tests on the level being drawn (inference from that twin).
	public boolean isTileVisible(int level, int z, int x, int y, short dummy) {
		try {
			return z < level || (this.flags[z][x][y] & 0x4) == 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CollisionMap.isTileVisible(" + ')');
		}
	}
}

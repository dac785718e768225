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
            return (this.flags[1][x][y] & 2) != 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "CollisionMap.isBridge(" + ')');
        }
    }

    // part scripts: the packet handler's name for isBridge (the level above is used for a raised tile).
    public boolean isRaised(int x, int y, short dummy) { return this.isBridge(x, y, dummy); }
}

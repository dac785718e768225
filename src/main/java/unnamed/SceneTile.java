package unnamed;

/**
 * One tile of the scene on one plane: the entities placed on it (up to two walls, up to two
 * wall decorations, one ground decoration, one stack of ground items, and the objects whose footprint covers it), the
 * offset of its wall decorations, and, once a bridge is linked over it, the tile that lies
 * beneath the bridge.
 */
public class SceneTile {
    int plane;
    final int x;
    final int y;
    BaseEntity wall;
    BaseEntity wall2;
    BaseEntity wallDecor;
    BaseEntity wallDecor2;
    BaseEntity groundDecoration;
    /** The stack of ground items lying on the tile (TileCoord builds it). */
    BaseEntity itemPile;
    /** The objects covering this tile, first placed first. */
    FileStore3 parent;
    /** How far wall decorations stand out from their wall. */
    int wallDecorOffset;
    /** The tile under the bridge that was linked over this position. */
    SceneTile bridge;

    SceneTile(int plane, int x, int y) {
        this.plane = plane;
        this.x = x;
        this.y = y;
    }
}

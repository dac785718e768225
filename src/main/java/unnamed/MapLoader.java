package unnamed;

/**
 * The base of the region builders (SceneBuilder): the scene being built, the size of the area
 * in tiles and its number of planes, the corner heights and tile flags of each plane, the
 * shadow maps read with the terrain, and the per-tile settings of the area (mapData, bit 2 of
 * plane 1 marks a bridge).
 */
public abstract class MapLoader {
    ObjectCache scene;
    /** Size in tiles, encoded: sizeX * -2112239803 and sizeY * -828725691 are the size. */
    int sizeX;
    int sizeY;
    /** Number of planes, encoded by -1767130973. */
    int levelCount;
    /** Set for a builder of the secondary layer: it adds no occluders and plays no sounds. */
    boolean disabled;
    /** Whether locs cast shadows and play their sounds (shadow maps are built only then). */
    boolean showEffects;
    /** Corner heights, [plane][x][y] with x in 0..sizeX and y in 0..sizeY. */
    int[][][] heights;
    /** Per tile flags, [plane][x][y]; bit 4 marks a tile that may seed a flat occluder. */
    byte[][][] tileFlags;
    /** Shadow maps per plane, allocated on first use, (sizeX + 1) by (sizeY + 1). */
    byte[][][] shadows;
    CollisionMap mapData;

    MapLoader(ObjectCache scene, int sizeX, int sizeY, int levelCount, boolean disabled, CollisionMap mapData) {
        try {
            this.scene = scene;
            this.sizeX = sizeX * -954682483;
            this.sizeY = sizeY * 1614118029;
            this.levelCount = levelCount * 977320715;
            this.disabled = disabled;
            this.mapData = mapData;
            this.heights = new int[levelCount][sizeX + 1][sizeY + 1];
            this.tileFlags = new byte[levelCount][sizeX + 1][sizeY + 1];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "MapLoader.<init>(" + ')');
        }
    }
}

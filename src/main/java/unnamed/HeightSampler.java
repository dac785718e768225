package unnamed;

/**
 * The ground of one plane of the scene (ObjectCache.heightMaps[plane], the same array as GameUtil.grids): a
 * ScaledGrid of the heights of every tile corner, (sizeX + 1) by (sizeY + 1) of them, 512 units to a tile, and the
 * shadow strength that locs cast on each corner. Heights grow downwards (y points down in scene space).
 */
public class HeightSampler extends ScaledGrid {
    /** The ground height under the camera's look-at point, encoded by 1124026061. */
    static int lookY;

    /** Shadow strength per corner; the strongest shadow cast on a corner is kept. */
    final byte[][] shadows;

    HeightSampler(int sizeX, int sizeY, int[][] heights) {
        super(sizeX, sizeY, 512, heights);
        try {
            this.shadows = new byte[sizeX + 1][sizeY + 1];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "HeightSampler.<init>(" + ')');
        }
    }

    /** The height of tile corner (x, y) (getValueChecked). */
    int getTileHeight(int x, int y, byte dummy) {
        return this.getValueChecked(x, y, dummy);
    }

    /** The height of tile corner (x, y), clamped into the grid (clampedValue); SceneBuilder reads it for centrepieces. */
    int getGroundHeight(int x, int y, int dummy) {
        return this.clampedValue(x, y, dummy);
    }

    /**
     * The height at fine position (fineX, fineY), interpolated between the four corners of the tile that holds it
     * (bilinearAt; 0 outside the grid). Example: corners 0 and 512 along x give 256 in the middle of the tile.
     */
    int getHeight(int fineX, int fineY, int dummy) {
        return this.bilinearAt(fineX, fineY, dummy);
    }

    /** Casts a shadow of strength value on corner (x, y) (setTile). */
    void setTileValue(int x, int y, int value) {
        this.setTile(x, y, value);
    }

    /** Casts a shadow of strength value on corner (x, y); a weaker shadow leaves a stronger one. */
    public void setTile(int x, int y, int value) {
        try {
            if (value > this.shadows[x][y]) {
                this.shadows[x][y] = (byte) value;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "HeightSampler.setTile(" + ')');
        }
    }

    // The grid's drawing and marking members: no caller reaches them on the software path (the software toolkit
    // draws the ground from the scene's tiles); like hv's default case for an opcode the program does not carry,
    // they do not run.
    public void fillRow(Tween tween, int[] out) { throw new RuntimeException(); }
    public void shade(int x, int y, int z) { throw new RuntimeException(); }
    public void paintRegion(int x, int y, int[] vertexX, int[] vertexY, int[] vertexZ, int[] faceA, int[] faceB, int[] faceC, int[] colourA, int[] colourB, int[] colourC, int[] textures, int[] flags, FrameCallback callback, boolean flag) { throw new RuntimeException(); }
    public void reset() { throw new RuntimeException(); }
    public void markVisible(int x, int y, int z, boolean[][] visibility, boolean flag, int radius) { throw new RuntimeException(); }
    public void markTiles(int x, int y, int z, int sizeX, int sizeY, int offsetX, int offsetY, boolean[][] visibility) { throw new RuntimeException(); }
    public void markRange(int x, int y, int z, int sizeX, int sizeY, int offsetX, int offsetY, boolean[][] visibility) { throw new RuntimeException(); }
    public BaseRecord findPlane(int x, int y, BaseRecord record) { throw new RuntimeException(); }
    public void drawPlane(BaseRecord record, int x, int y, int z, int size, boolean flag) { throw new RuntimeException(); }
    public void drawFlat(BaseRecord record, int x, int y, int z, int size, boolean flag) { throw new RuntimeException(); }
    public boolean testPlane(BaseRecord record, int x, int y, int z, int size, boolean flag) { throw new RuntimeException(); }
    public void paintFully(int x, int y, int[] vertexX, int[] vertexY, int[] vertexZ, int[] faceA, int[] faceB, int[] faceC, int[] colourA, int[] colourB, int[] colourC, int[] textures, int[] flags, FrameCallback callback, boolean flag) { throw new RuntimeException(); }
    public void moveTo(int x, int y, int z) { throw new RuntimeException(); }
    public void clearAll() { throw new RuntimeException(); }
    public void flushAll() { throw new RuntimeException(); }
    public void fillColumn(Tween tween, int[] out) { throw new RuntimeException(); }
    public void markArea(int x, int y, int z, int sizeX, int sizeY, int offsetX, int offsetY, boolean[][] visibility) { throw new RuntimeException(); }
    public void markEdges(int x, int y, int z, int sizeX, int sizeY, int offsetX, int offsetY, boolean[][] visibility) { throw new RuntimeException(); }
    public BaseRecord getPlaneAt(int x, int y, BaseRecord record) { throw new RuntimeException(); }
    public BaseRecord takePlane(int x, int y, BaseRecord record) { throw new RuntimeException(); }
    public void paintBatch(int x, int y, int[] vertexX, int[] vertexY, int[] vertexZ, int[] faceA, int[] faceB, int[] faceC, int[] colours, int[] textures, FrameCallback callback, boolean flag) { throw new RuntimeException(); }
    public void drawOverlay(BaseRecord record, int x, int y, int z, int size, boolean flag) { throw new RuntimeException(); }
    public BaseRecord lookupPlane(int x, int y, BaseRecord record) { throw new RuntimeException(); }
    public void drawShadow(BaseRecord record, int x, int y, int z, int size, boolean flag) { throw new RuntimeException(); }
    public boolean isVisibleAt(BaseRecord record, int x, int y, int z, int size, boolean flag) { throw new RuntimeException(); }
    public boolean hasPlane(BaseRecord record, int x, int y, int z, int size, boolean flag) { throw new RuntimeException(); }
    public boolean canDrawPlane(BaseRecord record, int x, int y, int z, int size, boolean flag) { throw new RuntimeException(); }
    public void drawMarker(BaseRecord record, int x, int y, int z, int size, boolean flag) { throw new RuntimeException(); }
    public void fillLine(Tween tween, int[] out) { throw new RuntimeException(); }
    public void fillSpan(Tween tween, int[] out) { throw new RuntimeException(); }
    public void renderBatch(int x, int y, int[] vertexX, int[] vertexY, int[] vertexZ, int[] faceA, int[] faceB, int[] faceC, int[] colours, int[] textures, FrameCallback callback, boolean flag) { throw new RuntimeException(); }
    public void markCells(int x, int y, int z, boolean[][] visibility, boolean flag, int radius) { throw new RuntimeException(); }
    public void drawGlow(BaseRecord record, int x, int y, int z, int size, boolean flag) { throw new RuntimeException(); }
}

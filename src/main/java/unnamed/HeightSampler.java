package unnamed;

/**
 * The ground of one plane of the scene (ObjectCache.heightMaps[plane]): a height for every tile
 * corner, (sizeX + 1) by (sizeY + 1) of them, and the shadow strength that locs cast on each
 * corner. Heights grow downwards (y points down in scene space), 512 units to a tile.
 */
public class HeightSampler {
    /** The camera's height above the ground, encoded by 1124026061 (NewsFeed writes it). */
    static int cameraHeight;
    /** The ground height under the camera's look-at point, encoded by 1124026061. */
    static int lookY;

    final int sizeX;
    final int sizeY;
    /** Corner heights, [x][y] with x in 0..sizeX and y in 0..sizeY. */
    final int[][] heights;
    /** Shadow strength per corner; the strongest shadow cast on a corner is kept. */
    final byte[][] shadows;

    HeightSampler(int sizeX, int sizeY, int[][] heights) {
        try {
            this.sizeX = sizeX;
            this.sizeY = sizeY;
            this.heights = heights;
            this.shadows = new byte[sizeX + 1][sizeY + 1];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "HeightSampler.<init>(" + ')');
        }
    }

    /** The height of tile corner (x, y). */
    int getTileHeight(int x, int y, byte dummy) {
        try {
            return this.heights[x][y];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "HeightSampler.getTileHeight(" + ')');
        }
    }

    /** The height of tile corner (x, y), as getTileHeight; SceneBuilder reads it for centrepieces. */
    int getGroundHeight(int x, int y, int dummy) {
        try {
            return this.heights[x][y];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "HeightSampler.getGroundHeight(" + ')');
        }
    }

    /**
     * The height at fine position (fineX, fineY) inside the tile that holds it, interpolated
     * between the tile's four corners (512 units to a tile). Example: corners 0 and 512 along x
     * give 256 in the middle of the tile.
     */
    int getHeight(int fineX, int fineY, int dummy) {
        try {
            int tileX = fineX >> 9;
            int tileY = fineY >> 9;
            int fracX = fineX & 511;
            int fracY = fineY & 511;
            int south = this.heights[tileX][tileY] * (512 - fracX) + this.heights[tileX + 1][tileY] * fracX >> 9;
            int north = this.heights[tileX][tileY + 1] * (512 - fracX) + this.heights[tileX + 1][tileY + 1] * fracX >> 9;
            return south * (512 - fracY) + north * fracY >> 9;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "HeightSampler.getHeight(" + ')');
        }
    }

    /** Casts a shadow of strength value on corner (x, y); a weaker shadow leaves a stronger one. */
    void setTileValue(int x, int y, int value) {
        try {
            if (value > this.shadows[x][y]) {
                this.shadows[x][y] = (byte) value;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "HeightSampler.setTileValue(" + ')');
        }
    }
}

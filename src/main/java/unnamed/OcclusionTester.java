package unnamed;

/**
 * The scene's occlusion test (GameUtil.reachability): whether a tile, or a rectangle of tiles, can
 * be seen from the camera's tile (GameUtil.baseX/baseY), given the wall occluders SceneBuilder
 * recorded for the scene (ObjectCache.occluders, its finished set). A wall occluder hides a tile
 * when the line from the camera tile's centre to the tile's centre crosses it on the same plane and
 * it is at least as high as what stands there. True means visible.
 */
public class OcclusionTester {

    /** Visible unless a wall occluder on the plane lies between the camera and the tile. */
    boolean isReachable(int plane, int tileX, int tileY) {
        return this.visible(plane, tileX, tileY, 0, false);
    }

    /** As isReachable, for something of that height: lower walls do not hide it. */
    /** isReachable under the ground objects' name (MovingEntity2.canEnter; AbstractDirectionalTile asks isReachableFrom). */
    boolean canPass(int plane, int tileX, int tileY) {
        return this.isReachable(plane, tileX, tileY);
    }

    boolean canReachAt(int plane, int tileX, int tileY, int height) {
        return this.visible(plane, tileX, tileY, height, false);
    }

    /** As isReachable, for an entity standing on the tile: the walls of its own tile do not hide it. */
    boolean isReachableFrom(BaseEntity entity, int plane, int tileX, int tileY) {
        return this.visible(plane, tileX, tileY, 0, true);
    }

    /** Visible when any corner tile of the rectangle minX..maxX by minY..maxY is. */
    boolean checkRegion(int plane, int minX, int maxX, int minY, int maxY, Object model) {
        try {
            return this.visible(plane, minX, minY, 0, false) || this.visible(plane, maxX, minY, 0, false)
                || this.visible(plane, minX, maxY, 0, false) || this.visible(plane, maxX, maxY, 0, false);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "OcclusionTester.checkRegion(" + ')');
        }
    }

    boolean visible(int plane, int tileX, int tileY, int height, boolean skipOwnTile) {
        try {
            ObjectCache scene = client.world == null ? null : client.world.getScene((byte) 0);
            if (scene == null) {
                return true;
            }
            int[][] occluders = scene.occluders.finished;
            // Scene units, tile centres (a tile is 512 units).
            int fromX = (1980357015 * GameUtil.baseX << 9) + 256;
            int fromY = (-1890816403 * GameUtil.baseY << 9) + 256;
            int toX = (tileX << 9) + 256;
            int toY = (tileY << 9) + 256;
            for (int i = 0; i < occluders.length; ++i) {
                int[] record = occluders[i];
                // type, plane, minX, maxX, minY, maxY, minHeight, maxHeight, offset
                if (record[1] != plane || record[7] < height) {
                    continue;
                }
                if (skipOwnTile && record[2] >> 9 == tileX && record[4] >> 9 == tileY) {
                    continue;
                }
                int x0, y0, x1, y1;
                switch (record[0]) {
                    case 1: // west edge
                        x0 = x1 = record[2];
                        y0 = record[4];
                        y1 = record[5];
                        break;
                    case 2: // south edge
                        y0 = y1 = record[4];
                        x0 = record[2];
                        x1 = record[3];
                        break;
                    case 8: // diagonal, south-west to north-east
                        x0 = record[2];
                        y0 = record[4];
                        x1 = record[3];
                        y1 = record[5];
                        break;
                    case 16: // diagonal, north-west to south-east
                        x0 = record[2];
                        y0 = record[5];
                        x1 = record[3];
                        y1 = record[4];
                        break;
                    default:
                        continue;
                }
                if (crosses(fromX, fromY, toX, toY, x0, y0, x1, y1)) {
                    return false;
                }
            }
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "OcclusionTester.visible(" + ')');
        }
    }

    /** Whether segment a-b properly crosses segment c-d. */
    static boolean crosses(long ax, long ay, long bx, long by, long cx, long cy, long dx, long dy) {
        long d1 = side(cx, cy, dx, dy, ax, ay);
        long d2 = side(cx, cy, dx, dy, bx, by);
        long d3 = side(ax, ay, bx, by, cx, cy);
        long d4 = side(ax, ay, bx, by, dx, dy);
        return (d1 > 0 && d2 < 0 || d1 < 0 && d2 > 0) && (d3 > 0 && d4 < 0 || d3 < 0 && d4 > 0);
    }

    static long side(long ax, long ay, long bx, long by, long px, long py) {
        return (bx - ax) * (py - ay) - (by - ay) * (px - ax);
    }
}

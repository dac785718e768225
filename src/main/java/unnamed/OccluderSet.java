package unnamed;

import java.util.ArrayList;

/**
 * The occluders of the scene (ObjectCache.occluders) that SceneBuilder records while it places
 * locs: wall occluders along a tile edge or diagonal (type 1: west edge, 2: south edge, 8 and 16:
 * the two diagonals), with the wall's height and its offset along the edge, and flat occluders
 * (type 4) over a rectangle of roof or floor tiles in scene units. finish() ends a build: the
 * recorded occluders become the scene's finished set, until the next build adds or removes more.
 */
public class OccluderSet {
    /** Each record: type, plane, minX, maxX, minY, maxY, minHeight, maxHeight, offset. */
    final ArrayList records = new ArrayList();
    int[][] finished = new int[0][];

    void addWallOccluder(int type, int plane, int tileX, int tileY, int height, int offset) {
        try {
            int x = tileX << 9;
            int y = tileY << 9;
            this.records.add(new int[] {type, plane, x, x + 512, y, y + 512, 0, height, offset});
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "OccluderSet.addWallOccluder(" + ')');
        }
    }

    /** Removes the wall occluder of that type that was added on the tile, if any. */
    void removeWallOccluder(int type, int plane, int tileX, int tileY) {
        try {
            for (int i = 0; i < this.records.size(); ++i) {
                int[] record = (int[]) this.records.get(i);
                if (record[0] == type && record[1] == plane && record[2] == tileX << 9 && record[4] == tileY << 9) {
                    this.records.remove(i);
                    this.finish();
                    return;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "OccluderSet.removeWallOccluder(" + ')');
        }
    }

    void addOccluder(int type, int plane, int minX, int maxX, int minY, int maxY, int minHeight, int maxHeight) {
        try {
            this.records.add(new int[] {type, plane, minX, maxX, minY, maxY, minHeight, maxHeight, 0});
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "OccluderSet.addOccluder(" + ')');
        }
    }

    void finish() {
        this.finished = (int[][]) this.records.toArray(new int[this.records.size()][]);
    }
}

package unnamed;

/**
 * Ground heights of the loaded scene at fine positions (512 units to a tile).
 */
public class HeightCalc {

    HeightCalc() throws Throwable {
        throw new Error();
    }

    /**
     * The ground height at (fineX, fineY) on plane, interpolated inside its tile. A bridge tile
     * (CollisionMap.isBridge) is read from the plane above, up to plane 3. A position outside
     * the loaded area has height 0.
     */
    static int getHeight(int fineX, int fineY, int plane, int dummy) {
        try {
            int tileX = fineX >> 9;
            int tileY = fineY >> 9;
            if (tileX < 0 || tileY < 0 || tileX > client.world.getSizeX((short) 0) - 1 || tileY > client.world.getSizeY(0) - 1) {
                return 0;
            }

            int level = plane;
            if (level < 3 && client.world.getCollisionMap((byte) 0).isBridge(tileX, tileY, (short) 0)) {
                ++level;
            }

            return client.world.getScene((byte) 0).heightMaps[level].getHeight(fineX, fineY, 0);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "HeightCalc.getHeight(" + ')');
        }
    }
}

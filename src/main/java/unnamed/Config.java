// part start: members added by entities
package unnamed;

public class Config {

    /** The world coordinate of a local position, taken from WorldCoord's pool. */
    static WorldCoord toWorldCoord(int plane, int x, int y, int z, int dummy) {
        return WorldCoord.fromPoolAlt(plane, x, y, z);
    }
}

package unnamed;

/**
 * The scene of the loaded map area (client.world.getScene): its size in tiles and, per plane,
 * its ground (heightMaps). The entities placed in it keep it as their world.
 */
public class ObjectCache {
    /** Size of the area in tiles, encoded: width * -1102718643 and length * -532233529. */
    int width;
    int length;
    /** The ground of each plane; a plane whose terrain is not loaded yet is null. */
    HeightSampler[] heightMaps;

    ObjectCache(int planeCount, int width, int length) {
        try {
            this.width = width * -178714747;
            this.length = length * 153313015;
            this.heightMaps = new HeightSampler[planeCount];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ObjectCache.<init>(" + ')');
        }
    }
}

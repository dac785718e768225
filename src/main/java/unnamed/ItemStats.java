package unnamed;

// The world-map area record that NameHolder.readDefinition
// builds: its regions (Region, added in read order) map the area's map rectangle onto world squares.
public class ItemStats extends LinkNode2 {

    NodeList2 regions = new NodeList2();

    /**
     * Finds the first region whose map rectangle holds (x, y) and writes the world point there into
     * out (plane, x, y; Region.computeOrigin). Returns false, leaving out as it was, when none does.
     */
    boolean n(int x, int y, int[] out, int dummy) {
        try {
            for (Region region = (Region) regions.first(1060652177); null != region; region = (Region) regions.stepForward(1060652177)) {
                if (region.containsLevelRange(x, y, dummy)) {
                    region.computeOrigin(x, y, out, (byte) 0);
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ItemStats.n(" + ')');
        }
    }

    // Login's name for n (same arguments, same dummy -797499173).
    boolean lookup(int x, int y, int[] out, int dummy) { return n(x, y, out, dummy); }

    /**
     * The reverse of n: finds the first region whose world rectangle holds (plane, x, y) and writes
     * the map point there into out (0, x, y; Region.computeMinOffsets). Returns false when none does.
     * Category2 calls it project and CameraController3 findTile (same arguments, same (byte) 50).
     */
    boolean project(int plane, int x, int y, int[] out, byte dummy) {
        try {
            for (Region region = (Region) regions.first(1060652177); null != region; region = (Region) regions.stepForward(1060652177)) {
                if (region.containsWithMin(plane, x, y, dummy)) {
                    region.computeMinOffsetsChecked(x, y, out, dummy);
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ItemStats.project(" + ')');
        }
    }

    boolean findTile(int plane, int x, int y, int[] out, byte dummy) { return project(plane, x, y, out, dummy); }

    // The area's header as NameHolder.readDefinition reads it (id, two strings, two ints, a flag,
    // two bytes). Each int is stored under the pair its readers decode it by: id 2000200341 (ScriptRunner,
    // WorldDataLoader's objectId), value 840850175 (NodeLink), value2 537517007 (ScaleMode); which header int each
    // reader means is not shown: taken in read order. The bounds are the map rectangle the regions cover (initialize),
    // read by ConfigEntry as baseA - baseB (width) and bonusA - bonusB (height).
    int id;
    String name;
    String label;
    int value;
    int value2;
    boolean flag;
    int byteA;
    int byteB;
    int baseA;
    int baseB;
    int bonusA;
    int bonusB;

    ItemStats() {
    }

    ItemStats(int id, String name, String label, int value, int value2, boolean flag, int byteA, int byteB) {
        this.id = id * -1582688067;
        this.name = name;
        this.label = label;
        this.value = value * -1232558849;
        this.value2 = value2 * 1145391919;
        this.flag = flag;
        this.byteA = byteA;
        this.byteB = byteB;
    }

    /** Sets the bounds from the regions' map rectangles (offset .. span); none leaves them 0. */
    void initialize(int dummy) {
        try {
            boolean found = false;
            int minX = 0, minY = 0, maxX = 0, maxY = 0;
            for (Region region = (Region) regions.first(1060652177); null != region; region = (Region) regions.stepForward(1060652177)) {
                int left = -1398777301 * region.offsetX;
                int right = -863149005 * region.spanX;
                int bottom = -1543660953 * region.offsetZ;
                int top = 1989507867 * region.spanZ;
                if (!found || left < minX) minX = left;
                if (!found || right > maxX) maxX = right;
                if (!found || bottom < minY) minY = bottom;
                if (!found || top > maxY) maxY = top;
                found = true;
            }
            this.baseA = maxX * -194088831;
            this.baseB = minX * -1858829459;
            this.bonusA = maxY * 180419675;
            this.bonusB = minY * -1391671839;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ItemStats.initialize(" + ')');
        }
    }
}

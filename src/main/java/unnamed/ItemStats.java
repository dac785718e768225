package unnamed;

// part core: members added by scripts (hv op 28). The world-map area record that NameHolder.readDefinition
// builds: its regions (Region, added in read order) map the area's map rectangle onto world squares.
public class ItemStats {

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
}

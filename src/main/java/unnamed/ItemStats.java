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
}

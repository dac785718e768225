package unnamed;

/**
 * Static holder of the body-texture targets the defaults archive supplies (FieldDefinition's
 * tileTableC, set in GameView), indexed [slot][source][variant] alongside LightTable.lightTable,
 * and of the flag ImageDecoder.initCache sets once the caches are initialised.
 */
public class BrightnessTable {
    public static short[][][] brightnessTable;
    public static boolean initialized;

    // ComponentHelper.findById scans the level kinds (LevelKind, index pair -177612843).
    static LevelKind[] getPhaseConfigs(short dummy) {
        return new LevelKind[] {LevelKind.MINIMUM, LevelKind.LOW_END, LevelKind.MEDIUM, LevelKind.HIGH};
    }
}

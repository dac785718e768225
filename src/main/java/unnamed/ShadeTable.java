package unnamed;

/**
 * Static holder of the body-colour targets the defaults archive supplies (FieldDefinition's
 * tileTableA, set in GameView), indexed [slot][source][variant] alongside SceneHelper.tileColors,
 * and of the map sprites ModelLoader builds from the second sprite group.
 */
public class ShadeTable {
    public static short[][][] shadeTable;
    public static Sprite[] sprites;
}

package unnamed;

/**
 * Static holder of the body-texture sources the defaults archive supplies (FieldDefinition's
 * tileTableB, set in GameView), indexed [slot][source].
 */
public class LightTable {
    public static short[][] lightTable;
}

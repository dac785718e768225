package unnamed;

/**
 * The 65536-entry table from a packed hue/saturation/lightness colour to 0xRRGGBB, built once by
 * FieldDefinition.buildColorTables.
 */
public class HslTables {
    public static int[] rgbTable;
}

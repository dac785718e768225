package unnamed;

/**
 * The companion of HslTables.rgbTable with the red and blue channels swapped (0xBBGGRR), built by
 * FieldDefinition.buildColorTables in the same pass.
 */
public class SwappedTables {
    public static int[] buffer;
}

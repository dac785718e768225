package unnamed;

/**
 * A hint marker (client.markers): what it points at (type, and targetIndex for an actor), the
 * point (x, z) and range for a tile marker, and the sprite and model drawn for it. Each int is
 * stored encoded; readers multiply by the constant the drawing code uses.
 */
public class ConfigHolder {
    public int type;
    public int targetIndex;
    public int x;
    public int z;
    public int range;
    public int spriteId;
    public int modelId;
}

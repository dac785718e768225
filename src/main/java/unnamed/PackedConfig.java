/*
 * Holds one immutable configuration record; wide, tall and deep are narrowed to short and mode to
 * byte when stored.
 */
package unnamed;

public class PackedConfig {

    final int id;
    final int type;
    final int index;
    final int offset;
    final short wide;
    final short tall;
    final short deep;
    final byte mode;
    final boolean enabled;
    final int count;

    // The eighth and tenth parameters are accepted but not stored.
    PackedConfig(int id, int type, int index, int offset, int wide, int tall, int deep, int reserved, int mode, boolean flag, boolean enabled, int count) {
        this.id = id;
        this.type = type;
        this.index = index;
        this.offset = offset;
        // Narrowing keeps the low 16 bits, so 40000 is stored as -25536.
        this.wide = (short)wide;
        this.tall = (short)tall;
        this.deep = (short)deep;
        this.mode = (byte)mode;
        this.enabled = enabled;
        this.count = count;
    }
}

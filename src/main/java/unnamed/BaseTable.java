package unnamed;

/**
 * A clip mask that text and sprites are drawn through (RichText's clipped draws hand it to the
 * glyph drawing of each font); IntPairTable holds one as a start and a length per row. Also holds
 * the shared scratch packet that ItemSorter fills and checks.
 */
public abstract class BaseTable {
	static PacketBuffer packet;
}

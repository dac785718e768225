package unnamed;

/**
 * A definition that a LazyArrayList builds on first access: decode reads its record from the
 * archive's bytes, then init runs once, whether or not any bytes were read.
 */
public interface Codec {

	void decode(PacketBuffer buffer, byte dummy);

	void init(int dummy);
}

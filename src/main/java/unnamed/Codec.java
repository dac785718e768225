package unnamed;

/**
 * A definition that a LazyArrayList builds on first access: decode reads its record from the
 * archive's bytes, then init runs once, whether or not any bytes were read.
 */
public interface Codec {

	void decode(PacketBuffer buffer, byte dummy);

	void init(int dummy);

	/**
	 * One worn item's model override from a player's appearance block (Player): the block carries
	 * no format version, so the current layout (smart-coded, version above 1) is read.
	 */
	static ModelData decode(ObjectDefinition def, PacketBuffer buffer, int dummy) {
		return ModelData.decodeModel(def, buffer, 2);
	}

	/**
	 * The default sound-player counts SceneLayer.initScene copies into the backend
	 * (PoolRegistry.register). Every storage asks for group ONE (RegionLoader, ResourceBuffer), and the
	 * layer runs at most 50 entries (its only initScene calls pass 50), so ONE gets 50 players.
	 */
	PoolConfig3 instance = PoolConfig3.of(OpcodeGroup.ONE, 50);
}

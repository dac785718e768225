package unnamed;

/**
 * The level-4 (highest) graphics preset that the probes pick, next to TileGrid2.registerSettings
 * (3), PacketType.resetState (2) and ConfigDefinition.applyDefaults (1). Its values are those of
 * ClientStateUpdater.applyDefaultSettings (graphics preset 4).
 */
public class ResourceTierA {

	static void applyTier(int dummy) {
		try {
			ClientStateUpdater.applyDefaultSettings();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ResourceTierA.applyTier(" + ')');
		}
	}
}

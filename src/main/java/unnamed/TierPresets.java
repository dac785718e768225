package unnamed;

/**
 * ObjectActionTask's name for the level-4 graphics preset (ResourceTierA.applyTier in
 * ClientStateUpdater's twin of the same method).
 */
public class TierPresets {

	static void applyHighest(int dummy) {
		ResourceTierA.applyTier(dummy);
	}
}

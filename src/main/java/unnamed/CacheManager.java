package unnamed;

// ComponentData.changeClientState's reset on entering state 4 (resetCaches(int)): ClientStateUpdater.resetCaches
// (same name and dummy type, called by nothing else), which puts the login/session statics back to their start values.
public class CacheManager {
	static void resetCaches(int dummy) {
		ClientStateUpdater.resetCaches(dummy);
	}
}

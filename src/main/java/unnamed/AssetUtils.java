package unnamed;

// Holder of the widget table that the map metadata loaders read (WorldLoader.resetCacheState, ConfigIndex.ensureLoaded).
public class AssetUtils {
	static Widget[] widgets;
}

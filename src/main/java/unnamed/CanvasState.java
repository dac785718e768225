package unnamed;

/**
 * The item container under the name PacketType.lookup returns it by: one class with CacheEntry2,
 * whose table (instances) holds the containers ClientHelper.storeCacheEntry creates.
 */
public class CanvasState extends CacheEntry2 {
	static NodeTable instances = CacheEntry2.table;

	// The session resets' first step after the transient state (TileGrid2.resetSession, Login.resetWorldStateC/D;
	// same place, int dummy): the item containers dropped, as a new session's packets fill them again (inference from the
	// class's job; no line shows the body).
	static void reset(int dummy) {
		instances.clearBuckets(dummy);
	}
}

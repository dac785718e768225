package unnamed;

// part net: members added by start
/**
 * The item container under the name PacketType.lookup returns it by: one class with CacheEntry2,
 * whose table (instances) holds the containers ClientHelper.storeCacheEntry creates.
 */
public class CanvasState extends CacheEntry2 {
	static NodeTable instances = CacheEntry2.table;
}

package unnamed;

// client.cacheConfig's type (ImageDecoder.initCache, run by the console's memory command 19 between two heap
// figures): a primary store and an optional secondary one that CacheUtil.initialize prepares once.
// Nothing sets the two stores; a store left unset is skipped (initCache tests secondary for null).
public class CacheStoreConfig {
    FileStore primary;
    FileStore secondary;

    /** The configuration in force: client.cacheConfig itself (nothing else is ever assigned to it). */
    CacheStoreConfig get(byte dummy) {
        return this;
    }
}

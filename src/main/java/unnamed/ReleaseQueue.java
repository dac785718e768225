package unnamed;

// part entities: CacheEntry2.instance's type (SpriteCache2.flushQueue, which nothing calls, releases it).
// Absent from the first commit; no file shows what it holds or what releasing it does (a step the program does not carry,
// as hv's default case for an opcode it does not carry).
public class ReleaseQueue {

    void release(int dummy) {
        throw new RuntimeException();
    }
}

package unnamed;

// CacheEntry2.instance's type (SpriteCache2.flushQueue, which nothing calls, releases it).
// What it holds and what releasing it does are not known: a step the program does not carry, and, as hv's
// default case for an opcode it does not carry, it does not run.
public class ReleaseQueue {

    void release(int dummy) {
        throw new RuntimeException();
    }
}

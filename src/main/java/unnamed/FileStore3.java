package unnamed;

/**
 * One node of a scene tile's object list (SceneTile.parent): an object whose footprint covers
 * the tile, and the next node. Nodes are pooled: Mode3.obtainNode takes one from
 * BufferUtils.freeNodes and counts the pool down in pooledCount.
 */
public class FileStore3 {
    /** Size of the free list, encoded: stepped by -1831602539 per node taken. */
    static int pooledCount;
    WalkableEntity entity;
    FileStore3 next;
}

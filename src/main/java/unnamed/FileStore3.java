package unnamed;

/**
 * One node of a scene tile's object list (SceneTile.parent): an object whose footprint covers
 * the tile, and the next node. Nodes are pooled: Mode3.obtainNode takes one from
 * BufferUtils.freeNodes, ObjectCache.removeObject gives it back.
 */
public class FileStore3 {
    /** Pool count, encoded: each node taken (Mode3.obtainNode) subtracts -1831602539, each returned adds it. */
    static int pooledCount;
    WalkableEntity entity;
    FileStore3 next;

    // LocTemplate.resetClientView creates the keyboard handler (WebcamCommands.eventBus) on the canvas under
    // this name; the handler is OpcodeHandler's.
    static OpcodeHandler create(java.awt.Canvas canvas, int dummy) {
        return OpcodeHandler.create(canvas, dummy);
    }
}

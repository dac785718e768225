package unnamed;

/**
 * The kinds of camera attachment that AbstractStreamHandler.create and FileStore.createDecoder
 * build from a stream: WOBBLE gives a WobbleTransform and ROTATION a RotationOffset. Compared by
 * reference.
 */
public class HitSplatRenderer {
    static final HitSplatRenderer WOBBLE = new HitSplatRenderer();
    static final HitSplatRenderer ROTATION = new HitSplatRenderer();
}

package unnamed;

/**
 * The trigger a script is found under: SpriteCache2 keys a trigger's scripts by
 * typeId | id << 10, and ScriptRunner.buildScript fills the first locals by the trigger's kind.
 * The triggers themselves (POSITIONED, TARGETED, ...) are not written yet: their ids are not known
 * from the code.
 */
public class EventType2 {

    // Read as typeId * 374609381.
    final int typeId;

    EventType2(int typeId) {
        try {
            this.typeId = typeId * 1466769389;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "EventType2.<init>(" + ')');
        }
    }

    // part scene: the map-element hover triggers CameraController sends (FrameUpdater.drawBox with the element id and
    // its category): on entering a box, each frame while over it, on leaving. Their ids are this build's own
    // numbering (no file shows the original ones), taken from the top of the 10-bit range SpriteCache2 keys by.
    static final EventType2 HIGHLIGHT_ON = new EventType2(1021);
    static final EventType2 HIGHLIGHT_HOLD = new EventType2(1022);
    static final EventType2 HIGHLIGHT_OFF = new EventType2(1023);
}

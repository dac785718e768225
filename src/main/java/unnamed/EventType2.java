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
}

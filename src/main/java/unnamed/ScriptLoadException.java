/*
 * Checked exception carrying only a message, plus a static helper that resets the event returned
 * by ObjectType.getCachedEvent for 15 and the given slot.
 */
package unnamed;

public class ScriptLoadException extends Exception {

    public ScriptLoadException(String message) {
        super(message);

        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "anf.<init>(" + ')');
        }
    }

    public static void disposeSlot(int slot, int dummy) {
        try {
            ObjectType.getCachedEvent(15, slot).reset(-6544890);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "anf.ah(" + ')');
        }
    }
}

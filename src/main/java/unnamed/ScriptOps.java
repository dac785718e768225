/*
 * Small static helpers for script execution: a string-length helper, a push of a widget flag value
 * and an audio flush, in a class whose constructor always throws.
 */
package unnamed;

public class ScriptOps {

	public static final int SIZE = 5;

	ScriptOps() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aaq.<init>(").append(')').toString());
        }
    }

	public static int lengthPlusOne(String text, int dummy) {
        try {
            // Adds one to the length, e.g. "abc" gives 4; a null text throws NullPointerException,
            // which is wrapped.
            return text.length() + 1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aaq.y(").append(')').toString());
        }
    }

	static final void pushSetting(ScriptContext2 state, int dummy) {
        try {
            // The active flag chooses which loader's entry supplies the definition whose widget
            // flags are read and pushed.
            SceneObjectDef definition = (state.active ? state.secondaryLoader : state.primaryLoader).entry;
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = client.getWidgetFlags(definition).read(-1618355618);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aaq.qv(").append(')').toString());
        }
    }

	static final void flushAudio(ScriptContext2 state, int dummy) {
        try {
            if (client.audioActive) {
                // Does nothing unless client.audioActive is set.
                CommandType.TYPE_13.flushQuietly(1902429189);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aaq.auk(").append(')').toString());
        }
    }

}

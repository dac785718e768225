/*
 * Holds a message's text, a short type code and a creation time, and provides a script helper that
 * pushes a boolean setting onto an int stack as 1 or 0.
 */
package unnamed;

public class ChatMessage extends LinkedNode {

    String text;
    int timestamp;
    short type;

    ChatMessage(String text, int type) {
        try {
            // Clock.now is divided by 1000 and cast to int before the constant multiply, and that
            // multiply wraps in int arithmetic, so timestamp does not hold the plain seconds
            // value.
            this.timestamp = (int) (Clock.now(1896798022) / 1000L) * 859152933;
            this.text = text;
            this.type = (short) type;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aiy.<init>(" + ')');
        }
    }

    static final void pushSettingFlag(ScriptContext2 state, int dummy) {
        try {
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.flagSetting.isSet(-936891602) ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aiy.auj(" + ')');
        }
    }
}

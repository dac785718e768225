/*
 * A runtime exception with no message that also hosts one static int-stack handler for scripts.
 */
package unnamed;

public class ScriptOpException extends RuntimeException {

    ScriptOpException() {
        super();
        try {
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "arx.<init>(" + ')');
        }
    }

    static final void executeCall(ScriptContext2 ctx, int flag) {
        try {
            // Adjusts the int stack pointer and reads the two entries at it as definition id and
            // key. It then adjusts the pointer again and stores the definition's int value for
            // that key in the slot just below.
            int sp = ctx.intSp -= -1816921966;
            int paramA = ctx.intStack[sp * 717927929];
            int paramB = ctx.intStack[sp * 717927929 + 1];
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = client.definitionLoader.getDefinition(paramA, -529845077).getIntValue(paramB, 1979401238);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "arx.axe(" + ')');
        }
    }
}

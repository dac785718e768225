/*
 * Abstract base that ties an element factory to its FileStore and to a NodeCache whose capacity is
 * fixed at construction. Two static helpers sit alongside it: a script handler that resets a
 * widget, and a modulo that never returns a negative result.
 */
package unnamed;

public abstract class ResourceHolder implements ElementFactory {

    final FileStore owner;
    NodeCache queue;

    ResourceHolder(FileStore fileStore, int capacity) {
        try {
            this.owner = fileStore;
            this.queue = new NodeCache(capacity);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gg.<init>(" + ')');
        }
    }

    static final void processWidget(ScriptContext2 context, int unused) {
        try {
            int index = context.intStack[(context.intSp -= 1239022665) * 717927929];
            // The popped value is both the item lookup key and, through its upper 16 bits, the
            // index into ModelRef.contexts; for example 0x00030005 selects contexts[3].
            WebcamCommands.resetWidget(ItemLoader.lookup(index, (byte) -93),
                    ModelRef.contexts[index >> 16], context, (byte) -61);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gg.gr(" + ')');
        }
    }

    // non-negative remainder of i modulo divisor_
    static int wrapIndex(int i,int divisor_,byte unused) {
        try {
            // For negative i, adding i >>> 31 moves i one step toward zero before %, and (i >> 31)
            // & (divisor_ - 1) adds divisor_ - 1; for i = -1 and divisor_ 8 that is 0 % 8 + 7 = 7.
            return (((i >> 31) & (divisor_ - 1)) + ((i >>> 31) + i) % divisor_);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gg.q(" + ')');
        }
    }
}

/*
 * A weak reference that can sit in a singly linked chain through next and carries a scaled hash
 * fixed at creation. When the referent is cleared, the node is reported on the given queue.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakRefNode extends WeakReference {

    static int cacheCount;
    WeakRefNode next;
    final int hash;
    static int queueSize;

    WeakRefNode(Object obj, ReferenceQueue queue, int hash, Object data) {
        super(obj, queue);
        try {
            this.hash = -1117886709 * hash;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "arw.<init>(" + ')');
        }
    }

    static final void unlinkNode(ScriptContext2 ctx, short flag) {
        try {
            // Uses the secondary loader when the context is active, otherwise the primary, and
            // hands that loader's entry and group to the special op.
            SlotLoader loader = ctx.active ? ctx.secondaryLoader : ctx.primaryLoader;
            RichText.runSpecialOp(loader.entry, loader.group, ctx, -1784979326);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "arw.ko(" + ')');
        }
    }
}

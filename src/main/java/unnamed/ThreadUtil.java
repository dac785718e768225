/*
 * Sleep helpers that swallow interruption, alongside static script and network helpers that use
 * shared client state. The four pauseTicks variants are identical: a duration of zero or less
 * returns at once, and a multiple of 10 ms is slept as two calls, millis - 1 and then 1. The other
 * methods push values onto the ScriptContext2 int stack, send a packet that names two components,
 * resolve a component's parent and replace the shared RenderResult pool.
 */
package unnamed;

import java.util.Stack;

public class ThreadUtil {

    static PendingTasks pendingStack;
    static long lastSleepTime;

    static final void sleepQuietly(long millis) {
        try {
            // An interrupt ends the sleep early and is swallowed. Thread.sleep clears the thread's
            // interrupt flag before throwing, so the caller sees no trace of it.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
        }
    }

    public static final void pauseTicks(long millis) {
        if (millis <= 0L) {
            return;
        }

        // For example, 20 ms becomes sleeps of 19 ms and 1 ms, while 25 ms is a single sleep of 25
        // ms.
        if (0L == millis % 10L) {
            ThreadUtil.sleepQuietly(millis - 1L);
            ThreadUtil.sleepQuietly(1L);
        } else {
            ThreadUtil.sleepQuietly(millis);
        }
    }

    public static final void pauseTicksAlt(long millis) {
        if (millis <= 0L) {
            return;
        }

        if (0L == millis % 10L) {
            ThreadUtil.sleepQuietly(millis - 1L);
            ThreadUtil.sleepQuietly(1L);
        } else {
            ThreadUtil.sleepQuietly(millis);
        }
    }

    public static final void pauseTicksRetry(long millis) {
        if (millis <= 0L) {
            return;
        }

        if (0L == millis % 10L) {
            ThreadUtil.sleepQuietly(millis - 1L);
            ThreadUtil.sleepQuietly(1L);
        } else {
            ThreadUtil.sleepQuietly(millis);
        }
    }

    // static helpers only
    ThreadUtil() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "gq.<init>(" + ')');
        }
    }

    public static final void pauseTicksSafe(long millis) {
        if (millis <= 0L) {
            return;
        }

        if (0L == millis % 10L) {
            ThreadUtil.sleepQuietly(millis - 1L);
            ThreadUtil.sleepQuietly(1L);
        } else {
            ThreadUtil.sleepQuietly(millis);
        }
    }

    static final void sleepFor(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
        }
    }

    static final int zero(byte unused) {
        try {
            return 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "gq.t(" + ')');
        }
    }

    static final void pushFlagValue(ScriptContext2 context, int unused) {
        try {
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = client.flagSource.getFlag((short) 516);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "gq.axl(" + ')');
        }
    }

    static void sendPositionUpdate(SceneObjectDef source, SceneObjectDef target, int unused) {
        try {
            // The body is written in a fixed order and encoding: source uid as a middle-endian
            // int, source hashSeed as a little-endian short, source templateIndex as a short,
            // target hashSeed as a short, target uid as a middle-endian int and target
            // templateIndex as an added short. Changing the order or any encoding changes the
            // packet.
            PooledRequest request = PooledRequest.createWithCache(Category2.kind44, client.connection.sink, -1972649327);

            request.nodeCache.writeIntMiddleEndian(source.uid * 306930455, (byte) 75);
            request.nodeCache.writeShortLE(source.hashSeed * 1835803215, 859922058);
            request.nodeCache.writeShort(source.templateIndex * 1272672363, (byte) 85);
            request.nodeCache.writeShort(target.hashSeed * 1835803215, (byte) -101);
            request.nodeCache.writeIntMiddleEndian(target.uid * 306930455, (byte) 17);
            request.nodeCache.writeShortAdded(target.templateIndex * 1272672363, -531543857);

            // The request goes to the connection only after every field has been written into it.
            client.connection.transferNode(request, 1830515068);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "gq.kb(" + ')');
        }
    }

    public static final SceneObjectDef resolveActor(ScriptContext group, SceneObjectDef def, byte unused) {
        try {
            // A def whose parentId is not -1 resolves through group.fetchEntry. Otherwise, and
            // only for a group without strongReference, the open groups are scanned for one whose
            // width equals the upper 16 bits of the uid. A computed uid of 0x00070002, for
            // example, searches for group 7.
            if (-1027873541 * def.parentId != -1) {
                return group.fetchEntry(def.parentId * -1027873541, (byte) 57);
            }

            if (!group.strongReference) {
                // look for an opened sub-interface attached to this component's group
                int groupId = 306930455 * def.uid >>> 16;
                NodeIterator3 iterator = new NodeIterator3(client.openGroups);

                for (FlagDefinition node = (FlagDefinition) iterator.nextFromStart(-1324111195); node != null; node = (FlagDefinition) iterator
                        .next()) {
                    if (node.width * 905908359 == groupId) {
                        return ItemLoader.lookup((int) (node.key * -4849232331708333273L), (byte) -16);
                    }
                }
            }

            // Null results from three cases: no parent with a strongly referenced group, no open
            // group that matches, or an empty openGroups.
            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "gq.kj(" + ')');
        }
    }

    // VarBinder.releaseRenderer's name: the pooled render results belong to the renderer being dropped, so the
    // pool is replaced (resetStack: same class, same int dummy, no other caller).
    public static void clearCache(int unused) {
        resetStack(unused);
    }

    public static void resetStack(int unused) {
        try {
            // The monitor taken is the Stack being replaced, so code that synchronizes on
            // RenderResult.pool afterwards locks the new Stack instead.
            synchronized (RenderResult.pool) {
                RenderResult.pool = new Stack();
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "gq.p(" + ')');
        }
    }

    static void pushArrayLength(ScriptContext2 context, byte unused) {
        try {
            ObjectConfig config = (ObjectConfig) ScriptRegistry.pendingQueue.getEntry(context.intStack[(context.intSp -= 1239022665) * 717927929],
                    1475600628);

            // Pushes the length of the popped key's varbitIds, or 0 when that array is null. The
            // key must have an entry in ScriptRegistry.pendingQueue, because config is used
            // without a null check.
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = null == config.varbitIds ? 0
                    : config.varbitIds.length;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "gq.o(" + ')');
        }
    }
}

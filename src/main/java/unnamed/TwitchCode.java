/*
 * Wraps an integer code read from a packet buffer as a CodeLookup whose state accessors return
 * Orientation2.typeF whatever the code. Five factories read a nullable smart value and build an
 * instance, differing only in the argument passed to readSmartNullable. ensureSlot and
 * dispatchTwitchEvent are standalone static helpers for node tables and event forwarding.
 */
package unnamed;

import com.jagex.twitchtv.TwitchEvent;
import com.jagex.twitchtv.TwitchEventResult;

public class TwitchCode implements CodeLookup {

    public final int code;

    @Override
    public Orientation2 resolveState(int dummy) {
        try {
            return Orientation2.typeF;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "mq.n(" + ')');
        }
    }

    public static TwitchCode fromStreamA(PacketBuffer buffer) {
        int loweredCode = buffer.readSmartNullable((short) -21305);
        return new TwitchCode(loweredCode);
    }

    @Override
    public Orientation2 getState() {
        return Orientation2.typeF;
    }

    public static TwitchCode fromStreamB(PacketBuffer buffer) {
        int loweredCode = buffer.readSmartNullable((short) -5481);
        return new TwitchCode(loweredCode);
    }

    public static TwitchCode fromStreamC(PacketBuffer buffer) {
        int loweredCode = buffer.readSmartNullable((short) 11586);
        return new TwitchCode(loweredCode);
    }

    /**
     * The code is kept multiplied by a fixed constant, like the other stored ints in this program.
     */
    TwitchCode(int code) {
        try {
            this.code = 1204738619 * code;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "mq.<init>(" + ')');
        }
    }

    public static TwitchCode fromStreamD(PacketBuffer buffer) {
        int loweredCode = buffer.readSmartNullable((short) 2146);
        return new TwitchCode(loweredCode);
    }

    public static TwitchCode fromStreamE(PacketBuffer buffer) {
        int loweredCode = buffer.readSmartNullable((short) 18892);
        return new TwitchCode(loweredCode);
    }

    // Inserts an empty node for the slot unless the slot is -1 or already present.
    static final void ensureSlot(int slot, NodeTable table, int tag) {
        try {
            // The lookup runs before the insert, so a node already at the slot keeps its place and
            // nothing it holds is lost.
            if (-1 == slot) {
                return;
            } else if (table.lookup(slot) != null) {
                return;
            } else {
                table.insertNode(new LinkedNode(), slot);
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "mq.c(" + ')');
        }
    }

    /**
     * Builds a TwitchEventResult from the id and result. When n() on it gives null, nothing
     * further happens; otherwise the id of that value and the event go to
     * ArraySorter.populateEventFromCache.
     */
    static void dispatchTwitchEvent(int eventId, int result, byte dummy) {
        try {
            TwitchEvent event = new TwitchEventResult(eventId, result);
            ArrangementType twitchEvent = event.n();
            if (twitchEvent != null) {
                ArraySorter.populateEventFromCache(twitchEvent.getId(), event, 892353880);
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "mq.al(" + ')');
        }
    }
}

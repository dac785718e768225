/*
 * Drives audio players in a loop until the ConnectionPool is marked closing. Each pass takes the
 * pool's synchronized slot map, asks every player of each unflagged OpcodeGroup to yield audio,
 * then calls PooledNode.flushTime(25L) before checking closing again. Any exception ends the loop
 * and is passed to VarType.reportError.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

class UpdateLoop implements Runnable {

    final ConnectionPool pool;

    UpdateLoop(ConnectionPool connectionPool) {
        this.pool = connectionPool;
    }

    @Override
    public void run() {
        try {
            try {
                // closing is read only at the top of each pass, so a pass already under way
                // finishes before the loop stops.
                while (!this.pool.closing) {
                    HashMap slots = this.pool.getSlotMapSynced((byte) -17);
                    Set groups = slots.keySet();
                    for (OpcodeGroup group : (Set<OpcodeGroup>) groups) {
                        if (!group.flagged) {
                            MusicTrackPlayer[] players = (MusicTrackPlayer[]) slots.get(group);
                            for (int i = 0; i < players.length; ++i) {
                                players[i].yieldAudioChecked((byte) -87);
                            }
                        }
                    }
                    PooledNode.flushTime(25L);
                }
            } catch (Exception error) {
                VarType.reportError(null, error, 2043826505);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cf.run(" + ')');
        }
    }

    /**
     * Same loop as run but without the ErrorWrapper step; it runs on the calling thread until
     * closing is set.
     */
    public void runUpdates() {
        try {
            while (!this.pool.closing) {
                HashMap slots = this.pool.getSlotMapSynced((byte) -72);
                Set<OpcodeGroup> groups = slots.keySet();
                for (OpcodeGroup group : groups) {
                    if (!group.flagged) {
                        MusicTrackPlayer[] players = (MusicTrackPlayer[]) slots.get(group);
                        for (int i = 0; i < players.length; ++i) {
                            players[i].yieldAudioChecked((byte) -46);
                        }
                    }
                }
                PooledNode.flushTime(25L);
            }
        } catch (Exception error) {
            VarType.reportError(null, error, 2072496185);
        }
    }

    /**
     * Pushes 1 when client.clientFlag is set, else 0.
     */
    static final void pushClientFlag(ScriptContext2 context, int unused) {
        try {
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = client.clientFlag ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cf.aqu(" + ')');
        }
    }
}

/*
 * Runs the audio pump until the mixer's shutdown flag is set. Each pass prepares every Painter in
 * mixer.buffers, then pumps every MusicTrackPlayer of each unflagged channel in the mixer's
 * channel map. It then commits the Painters and calls PooledNode.flushTime(6L) before checking
 * shutdown again. An exception ends the loop after it is reported and printed. The static methods
 * reorder a scene definition within its sibling chain and set a definition string from the script
 * stack.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

class UpdateTask implements Runnable {

    final AudioMixer mixer;
    public static ResourceHandle sharedHandle;
    static int sharedCount;
    // The third value the loading stage hands to ConnectionHandler (GameView/LoadingController
    // INIT, beside the update server's address); ConnectionHandler does not read it and nothing
    // sets it, so it stays null (its type is not shown either).
    static Object sharedCache;

    /**
     * On every pass the task reads the buffers, the channel map and the shutdown flag from this
     * mixer.
     */
    UpdateTask(AudioMixer mixer) {
        this.mixer = mixer;
    }

    @Override
    public void run() {
        try {
            try {
                // shutdown is checked once per pass, so a pass that has started runs to its end
                // before the loop stops.
                while(!mixer.shutdown) {
                    for(Painter buffer : (List<Painter>) mixer.buffers) {
                        // Every Painter is prepared before any player is pumped, and commit runs
                        // only after all channels have been pumped.
                        buffer.prepare(-999486349);
                    }

                    HashMap<OpcodeGroup, MusicTrackPlayer[]> channelMap = mixer.getChannelMap((byte) 97);
                    for(OpcodeGroup channel : channelMap.keySet()) {
                        // A flagged channel is skipped only for this pass; the map is fetched
                        // again on the next pass, so the channel is pumped again once its flag
                        // clears.
                        if(channel.flagged) continue;

                        MusicTrackPlayer[] channelValues = channelMap.get(channel);
                        for (int i = 0; i < channelValues.length; i++) {
                            MusicTrackPlayer player = channelValues[i];

                            player.pumpSamples(-172122540);
                        }
                    }

                    for(Painter buffer : (List<Painter>) mixer.buffers) {
                        buffer.commit(1239022665);
                    }

                    PooledNode.flushTime(6L);
                }
            } catch (Exception exception) {
                VarType.reportError(null, exception, 1950499418);
                exception.printStackTrace();
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "tw.run(" + ')');
        }

    }

    /**
     * Same pass as run without the outer RuntimeException wrapping; it returns once shutdown is
     * set or after reporting the first exception.
     */
    public void runLoop() {
        try {
            while(!mixer.shutdown) {
                for(Painter buffer : (List<Painter>) mixer.buffers) {
                    buffer.prepare(-1928768112);
                }

                HashMap<OpcodeGroup, MusicTrackPlayer[]> channelMap = mixer.getChannelMap((byte) 110);
                for(OpcodeGroup channel : channelMap.keySet()) {
                    if(channel.flagged) continue;

                    MusicTrackPlayer[] channelValues = channelMap.get(channel);
                    for (int i = 0; i < channelValues.length; i++) {
                        MusicTrackPlayer player = channelValues[i];

                        player.pumpSamples(-1036978095);
                    }
                }

                for(Painter buffer : (List<Painter>) mixer.buffers) {
                    buffer.commit(1239022665);
                }

                PooledNode.flushTime(6L);
            }
        } catch (Exception exception) {
            VarType.reportError(null, exception, 2085948736);
            exception.printStackTrace();
        }

    }

    // moves def to the front of its parent's chain, or of the context's entries when it has no parent
    static void insertIntoChain(ScriptContext context, SceneObjectDef def, int extra) {
        try {
            if(null != def) {
                // A hashSeed other than -1 (after its multiplier) serves as the def's index in
                // parent.children; -1 sends the def to the context's top-level entries instead.
                if(def.hashSeed * 1835803215 != -1) {
                    // The low 16 bits of the multiplied parentId select the parent in
                    // context.defs; if there is no parent, nothing changes.
                    SceneObjectDef parent = context.defs[65535 & -1027873541 * def.parentId];
                    if(null != parent) {
                        // While childBuffer is the same array as children, a separate buffer is
                        // built so that children keeps its order. For children A, B, C, D with def
                        // C at index 2, childBuffer becomes C, A, B, D.
                        if(parent.children == parent.childBuffer) {
                            parent.childBuffer = new SceneObjectDef[parent.children.length];
                            parent.childBuffer[0] = def;
                            ArrayUtil2.copy(parent.children, 0, parent.childBuffer, 1, def.hashSeed * 1835803215);
                            ArrayUtil2.copy(parent.children, 1835803215 * def.hashSeed + 1, parent.childBuffer, def.hashSeed * 1835803215 + 1, parent.children.length - def.hashSeed * 1835803215 - 1);
                        } else {
                            int index;
                            // Otherwise childBuffer already holds a reordered chain, so def is
                            // searched for. If it is absent nothing changes; if found, the entries
                            // before it move back one slot and def takes slot 0.
                            for(index = 0; index < parent.childBuffer.length && def != parent.childBuffer[index]; ++index) {
                                ;
                            }

                            if(index >= parent.childBuffer.length) {
                                return;
                            }

                            ArrayUtil2.copy(parent.childBuffer, 0, parent.childBuffer, 1, index);
                            parent.childBuffer[0] = def;
                        }
                    }
                } else {
                    // Top-level defs follow the same search-and-shift rule within the array
                    // returned by context.getEntries.
                    SceneObjectDef[] entries = context.getEntries(-1350237444);

                    int index;
                    for(index = 0; index < entries.length && entries[index] != def; ++index) {
                        ;
                    }

                    if(index >= entries.length) {
                        return;
                    }

                    ArrayUtil2.copy(entries, 0, entries, 1, index);
                    entries[0] = def;
                }
            }

        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "tw.f(" + ')');
        }
    }

    /**
     * Works like setFdFromStack in EventQueue2 but writes stringFieldB. The popped text loses its
     * last character when readIntArray returns an array, and hooksSet is then raised.
     */
    static final void setGhFromStack(SceneObjectDef def, ScriptContext context, ScriptContext2 ctx, int extra) {
        try {
            String text = (String)ctx.objStack[(ctx.objSp -= 1600226731) * -520794877];
            int[] parsed = PlayerState.readIntArray(text, ctx, (short) 520);
            if(parsed != null) {
                text = text.substring(0, text.length() - 1);
            }

            def.stringFieldB = WidgetEffect.popArgs(text, ctx, (byte) 91);
            def.hooksSet = true;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "tw.pq(" + ')');
        }
    }
}

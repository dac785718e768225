/*
 * Runs an audio backend that keeps a fixed pool of playback slots for each group, plus a list of
 * rate converters that output streams attach to, and two worker threads that get this object. The
 * constructor sizes and fills the slot arrays from the config, adds a 44100 and a 22050 converter,
 * then starts both threads. Slot requests lock the slot map and hand out the first idle player.
 * The per-frame methods update and re-sort the slots, and the shutdown methods wait for every slot
 * to go idle before joining the threads. Static helpers in the same class step projectiles, read
 * an NPC movement bit block, answer a walk-direction script op and pick a colour tag for a numeric
 * difference.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The slot map, the converter list and the shutdown flag are reachable from the two Runnables
 * built in the constructor, because each one gets this instance.
 */
public class AudioMixer extends RenderBackend {
    /**
     * Holds the Painter converters that findNearestRate and findNearestSample scan in insertion
     * order. The constructor adds the 44100 converter first and the 22050 one second, and that
     * order decides ties.
     */
    List buffers;
    StatsHolder mixerControl;
    Thread mixThread;
    /**
     * Volatile, so the write made at the end of setLayer or flushFrame is visible to other threads
     * that read it without a lock.
     */
    volatile boolean shutdown;
    static final float defaultGain = 2.0f;
    Thread sampleThread;
    /**
     * Maps each OpcodeGroup to a MusicTrackPlayer array whose length is fixed in the constructor.
     * The slot lookups and the shutdown methods lock this map. The per-frame methods iterate it
     * and sort its arrays in place without taking that lock.
     */
    HashMap channelSlots;
    Runnable mixTask;
    Runnable sampleTask;

    @Override
    public MusicTrackPlayer createPlayer(OpcodeGroup group, byte unused) {
        try {
            // The state check and the stopPlaybackAlt call happen under one lock, so callers of
            // the slot methods handing out slots are serialized against each other and against the
            // shutdown loops.
            synchronized(this.channelSlots) {
                MusicTrackPlayer[] slots = (MusicTrackPlayer[])this.channelSlots.get(group);
                if (null != slots) {
                    for(int index = 0; index < slots.length; ++index) {
                        MusicTrackPlayer slot = slots[index];
                        if (slot.getCurrentStateAlt(-1369325982) == ColourMode.ONE) {
                            slot.stopPlaybackAlt((byte)100);
                            return slot;
                        }
                    }

                    return null;
                }

                return null;
            }
        } catch (RuntimeException ex) {
            // Any RuntimeException is rethrown through ErrorWrapper.wrap with a tag naming this
            // method. Every wrapped method in the class follows the same pattern.
            throw ErrorWrapper.wrap(ex, "aho.b(" + ')');
        }
    }

    @Override
    Object resolveNothing(CharSequenceUtil source) {
        return null;
    }

    @Override
    public void writeBuffer(Object stream, byte[] data, int offset, int length) {
        if (stream != null && stream instanceof CameraBuffer) {
            CameraBuffer buffer = (CameraBuffer)stream;
            synchronized(buffer.source) {
                buffer.copyPairsChecked(data, offset, length, (byte)-39);
            }
        }

    }

    @Override
    public int getFreeBytes(Object stream, int unused) {
        try {
            if (stream != null && stream instanceof CameraBuffer) {
                CameraBuffer buffer = (CameraBuffer)stream;
                synchronized(buffer.source) {
                    return buffer.getRemainingChecked(-1759249844);
                }
            }

            return 0;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aho.g(" + ')');
        }
    }

    @Override
    public MusicTrackPlayer acquireSlot(OpcodeGroup group) {
        synchronized(this.channelSlots) {
            MusicTrackPlayer[] slots = (MusicTrackPlayer[])this.channelSlots.get(group);

            if (null != slots) {
                for(int index = 0; index < slots.length; ++index) {
                    MusicTrackPlayer slot = slots[index];
                    if (slot.getCurrentStateAlt(-1369325982) == ColourMode.ONE) {
                        slot.stopPlaybackAlt((byte)75);
                        return slot;
                    }
                }

                return null;
            } else {
                return null;
            }
        }
    }

    @Override
    public void writeBuffer(Object stream, int unused) {
        try {
            if (null != stream && stream instanceof CameraBuffer) {
                CameraBuffer buffer = (CameraBuffer)stream;
                synchronized(buffer.source) {
                    buffer.source.detach(buffer, 205382038);
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aho.p(" + ')');
        }

    }

    @Override
    public int getAvailable(Object stream) {
        if (stream != null && stream instanceof CameraBuffer) {
            CameraBuffer buffer = (CameraBuffer)stream;
            synchronized(buffer.source) {
                return buffer.getRemainingChecked(-954003550);
            }
        } else {
            return 0;
        }
    }

    @Override
    public MusicTrackPlayer reserveSlot(OpcodeGroup group) {
        synchronized(this.channelSlots) {
            MusicTrackPlayer[] slots = (MusicTrackPlayer[])this.channelSlots.get(group);
            if (null != slots) {
                for(int index = 0; index < slots.length; ++index) {
                    MusicTrackPlayer slot = slots[index];
                    if (slot.getCurrentStateAlt(-1369325982) == ColourMode.ONE) {
                        slot.stopPlaybackAlt((byte)66);
                        return slot;
                    }
                }

                return null;
            } else {
                return null;
            }
        }
    }

    /**
     * Does a linear scan for the converter whose sampleRate is closest to rate. The first
     * candidate is always taken because bestRate starts at -1. Later candidates replace it only
     * when strictly closer, so a tie keeps the earlier entry. With 44100 and 22050 in the list, a
     * request of 32000 gives distances 12100 and 9950 and picks 22050. A request of 33075 is 11025
     * from both and keeps 44100. An empty list returns null.
     */
    Painter findNearestRate(float rate, byte unused) {
        try {
            float bestRate = -1.0F;
            float bestDistance = Float.MAX_VALUE;
            Painter best = null;
            Iterator iterator = this.buffers.iterator();

            while(iterator.hasNext()) {
                Painter candidate = (Painter)iterator.next();
                float candidateRate = candidate.sampleRate;
                float distance = Math.abs(candidateRate - rate);
                if (bestRate < 0.0F || distance < bestDistance) {
                    bestRate = candidateRate;
                    bestDistance = distance;
                    best = candidate;
                }
            }

            return best;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aho.ab(" + ')');
        }
    }

    /**
     * getChannelMap, getSlotMap and getSlotTable return this same map object, so a lock taken on
     * any of their results is the lock on channelSlots.
     */
    HashMap getChannelSlots() {
        return this.channelSlots;
    }

    @Override
    public StatsHolder getSoundSettings(byte unused) {
        try {
            return this.mixerControl;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aho.d(" + ')');
        }
    }

    @Override
    public void setLayer(int unused) {
        try {
            HashMap slotMap = this.getChannelMap((byte)87);
            boolean idle;
            synchronized(slotMap) {

                Iterator groupIterator = slotMap.keySet().iterator();

                while(groupIterator.hasNext()) {
                    OpcodeGroup group = (OpcodeGroup)groupIterator.next();
                    MusicTrackPlayer[] slots = (MusicTrackPlayer[])slotMap.get(group);
                    for(int index = 0; index < slots.length; ++index) {

                        if (slots[index].getCurrentStateAlt(-1369325982) != ColourMode.ONE) {
                            slots[index].updateStateAlt(-2117664730);
                            slots[index].requestRestart(-1811045213);
                        }
                    }
                }

                // Forces at least one polling pass, so the restarts just requested are checked
                // before the flag is set.
                idle = false;
            }

            // Wait until every slot has returned to the idle state.
            while(!idle) {
                // Each pass starts by assuming every slot is idle, and any slot still outside ONE
                // clears that assumption. The loop has no pass limit and ends only on a pass where
                // nothing is busy.
                idle = true;
                synchronized(slotMap) {
                    Iterator groupIterator = slotMap.keySet().iterator();

                    while(groupIterator.hasNext()) {
                        OpcodeGroup group = (OpcodeGroup)groupIterator.next();
                        MusicTrackPlayer[] slots = (MusicTrackPlayer[])slotMap.get(group);

                        for(int index = 0; index < slots.length; ++index) {
                            if (slots[index].getCurrentStateAlt(-1369325982) != ColourMode.ONE) {
                                // A slot that is still busy is advanced with updateState, which
                                // lets it progress toward ONE between passes.
                                slots[index].updateState(-726616849);
                                idle = false;
                            }
                        }
                    }
                }

                // Called outside the map lock, so slot requests and other holders of the map lock
                // can run between polling passes.
                PooledNode.flushTime(10L);
            }

            // Set only after every slot has reached ONE, so the joins below start once no slot is
            // still winding down.
            this.shutdown = true;

            try {
                // An InterruptedException is printed and that join is abandoned rather than
                // retried. The second join still runs.
                this.sampleThread.join();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }

            try {
                this.mixThread.join();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }

        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aho.l(" + ')');
        }
    }

    @Override
    public void clearBuffer() {
        if (null != this.mixerControl) {
            this.mixerControl.tick((byte)-5);
        }

        Iterator groupIterator = this.channelSlots.keySet().iterator();

        while(groupIterator.hasNext()) {
            OpcodeGroup group = (OpcodeGroup)groupIterator.next();
            MusicTrackPlayer[] slots = (MusicTrackPlayer[])this.channelSlots.get(group);

            if (!group.flagged) {
                boolean changed = false;
                for(int index = 0; index < slots.length; ++index) {

                    slots[index].updateState(-421385484);
                    // The bitwise or keeps calling isVolumeChanged on every slot, with no
                    // short-circuit, while recording whether any of them changed.
                    changed |= slots[index].isVolumeChanged((byte)1);
                }

                if (changed) {
                    // The sort reorders the shared array in place, and the two end-of-array passes
                    // below act on the order it leaves.
                    Arrays.sort(slots, new SortKeyComparator(this));
                }
            }

            // Sets how far the second pass reaches: only positions from slots.length minus six up
            // to the scan's stopping point are checked for state FIVE.
            int tailSize = 6;
            boolean done = false;

            // Walk back from the end, stopping silent slots until one with a non-negative volume is found.
            int position = slots.length - 1;
            // A slot with negative volume that is in state FIVE, THREE or FOUR gets
            // updateStateAlt, and other negative-volume slots are passed over. The scan stops at
            // the first slot whose volume is zero or more, or at the front of the array.
            while(!done) {

                float volume = slots[position].getCurrentVolume((byte)-10);
                ColourMode state = slots[position].getCurrentStateAlt(-1369325982);

                if (volume < 0.0F) {
                    if (ColourMode.FIVE == state || ColourMode.THREE == state || state == ColourMode.FOUR) {

                        slots[position].updateStateAlt(-2117879828);
                    }
                } else {
                    done = true;
                }

                // Position is decremented even on the stopping iteration, so the first
                // non-negative slot is left out of the pass below. For example, with 8 slots and
                // negative volumes at 7 and 6 but not at 5, the scan ends with position 4. The
                // threshold is 8 - 6 = 2, so positions 4, 3 and 2 are then checked for state FIVE.
                if (--position < 0) {
                    done = true;
                }
            }

            if (position >= slots.length - tailSize) {
                while(position >= slots.length - tailSize) {
                    if (slots[position].getCurrentStateAlt(-1369325982) == ColourMode.FIVE) {
                        slots[position].updateStateAlt(-2139237380);
                    }

                    --position;
                }
            }
        }
    }

    @Override
    public void setPosition(int unused) {
        try {

            if (null != this.mixerControl) {
                this.mixerControl.tick((byte)39);
            }

            Iterator groupIterator = this.channelSlots.keySet().iterator();

            while(groupIterator.hasNext()) {
                OpcodeGroup group = (OpcodeGroup)groupIterator.next();
                MusicTrackPlayer[] slots = (MusicTrackPlayer[])this.channelSlots.get(group);

                if (!group.flagged) {
                    boolean changed = false;
                    for(int index = 0; index < slots.length; ++index) {
                        slots[index].updateState(1873681816);
                        changed |= slots[index].isVolumeChanged((byte)1);

                    }

                    if (changed) {
                        Arrays.sort(slots, new SortKeyComparator(this));
                    }
                }

                int tailSize = 6;
                boolean done = false;

                int position = slots.length - 1;
                while(!done) {
                    float volume = slots[position].getCurrentVolume((byte)-4);
                    ColourMode state = slots[position].getCurrentStateAlt(-1369325982);


                    if (volume < 0.0F) {
                        if (ColourMode.FIVE == state || ColourMode.THREE == state || state == ColourMode.FOUR) {

                            slots[position].updateStateAlt(-2145862983);
                        }
                    } else {
                        done = true;
                    }

                    if (--position < 0) {
                        done = true;
                    }
                }

                if (position >= slots.length - tailSize) {
                    while(position >= slots.length - tailSize) {
                        if (slots[position].getCurrentStateAlt(-1369325982) == ColourMode.FIVE) {
                            slots[position].updateStateAlt(-2121745821);
                        }

                        --position;
                    }
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aho.t(" + ')');
        }
    }

    @Override
    public void write(Object stream, byte[] data, int offset, int length, byte unused) {
        try {
            if (stream != null && stream instanceof CameraBuffer) {
                CameraBuffer buffer = (CameraBuffer)stream;
                synchronized(buffer.source) {
                    buffer.copyPairsChecked(data, offset, length, (byte)-35);
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aho.j(" + ')');
        }

    }

    @Override
    public Object createBuffer(int minBuffers, int sampleRate, ScriptOps4 format, Channel2 channels, int bufferLength, float rateScale) {
        Painter painter = this.findNearestRate(rateScale * (float)sampleRate, (byte)-12);
        boolean largeFormat = format == ScriptOps4.LARGE || format == ScriptOps4.MEDIUM_SMALL;
        boolean mono = channels == Channel2.MONO;
        CameraBuffer buffer = new CameraBuffer(this, painter, bufferLength, (float)sampleRate * rateScale, 1968729145 * format.size, minBuffers < 2 ? 2 : minBuffers, largeFormat, mono);
        synchronized(buffer.source) {
            // Attach runs under the same source lock that the copy, size and detach methods take,
            // and the handle is returned only after it is attached.
            buffer.source.attach(buffer, -1249703392);
            return buffer;
        }
    }

    @Override
    public Object createStreamBuffer(int minBuffers, int sampleRate, ScriptOps4 format, Channel2 channels, int bufferLength, float rateScale) {
        Painter painter = this.findNearestRate(rateScale * (float)sampleRate, (byte)-15);
        boolean largeFormat = format == ScriptOps4.LARGE || format == ScriptOps4.MEDIUM_SMALL;
        boolean mono = channels == Channel2.MONO;
        CameraBuffer buffer = new CameraBuffer(this, painter, bufferLength, (float)sampleRate * rateScale, 1968729145 * format.size, minBuffers < 2 ? 2 : minBuffers, largeFormat, mono);
        synchronized(buffer.source) {
            buffer.source.attach(buffer, -1552316667);
            return buffer;
        }
    }

    @Override
    public void releaseBuffer(Object stream) {
        if (null != stream && stream instanceof CameraBuffer) {
            CameraBuffer buffer = (CameraBuffer)stream;
            synchronized(buffer.source) {
                buffer.source.detach(buffer, -974980717);
            }
        }

    }

    HashMap getChannelMap(byte unused) {
        try {
            return this.channelSlots;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aho.ag(" + ')');
        }
    }

    @Override
    public void writeSampleData(Object stream, byte[] data, int offset, int length) {
        if (stream != null && stream instanceof CameraBuffer) {
            CameraBuffer buffer = (CameraBuffer)stream;
            synchronized(buffer.source) {
                buffer.copyPairsChecked(data, offset, length, (byte)-100);
            }
        }

    }

    @Override
    public void endFrame() {
        if (null != this.mixerControl) {
            this.mixerControl.tick((byte)-31);
        }

        Iterator groupIterator = this.channelSlots.keySet().iterator();

        while(groupIterator.hasNext()) {
            OpcodeGroup group = (OpcodeGroup)groupIterator.next();
            MusicTrackPlayer[] slots = (MusicTrackPlayer[])this.channelSlots.get(group);

            if (!group.flagged) {
                boolean changed = false;
                for(int index = 0; index < slots.length; ++index) {
                    slots[index].updateState(-855070112);
                    changed |= slots[index].isVolumeChanged((byte)1);
                }

                if (changed) {
                    Arrays.sort(slots, new SortKeyComparator(this));
                }
            }

            int tailSize = 6;
            boolean done = false;

            int position = slots.length - 1;
            while(!done) {

                float volume = slots[position].getCurrentVolume((byte)-82);
                ColourMode state = slots[position].getCurrentStateAlt(-1369325982);

                if (volume < 0.0F) {
                    if (ColourMode.FIVE == state || ColourMode.THREE == state || state == ColourMode.FOUR) {

                        slots[position].updateStateAlt(-2146468552);
                    }
                } else {
                    done = true;
                }

                if (--position < 0) {
                    done = true;
                }
            }

            if (position >= slots.length - tailSize) {
                while(position >= slots.length - tailSize) {

                    if (slots[position].getCurrentStateAlt(-1369325982) == ColourMode.FIVE) {
                        slots[position].updateStateAlt(-2091361099);
                    }

                    --position;
                }
            }
        }
    }

    @Override
    Object loadNothing(CharSequenceUtil source, int unused) {
        try {
            return null;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aho.q(" + ')');
        }
    }

    /**
     * Order matters here. The fields and the two Runnables are created first, the slot arrays are
     * sized from config.slotCounts and then filled, and the converters are added. Both threads
     * start last, so every piece of state the tasks can reach through this exists before they run.
     */
    public AudioMixer(PoolConfig3 config) {
        super();
        try {
            this.shutdown = false;
            this.buffers = new ArrayList();
            this.mixTask = new UpdateTask(this);
            this.sampleTask = new UpdateLoop2(this);
            this.mixerControl = new StatsHolder(this);
            this.channelSlots = new HashMap();
            Iterator groupIterator = config.slotCounts.keySet().iterator();

            while(groupIterator.hasNext()) {
                OpcodeGroup group = (OpcodeGroup)groupIterator.next();
                // Each array starts filled with nulls, and its length comes from the Integer count
                // stored for that group. The next loop fills every position.
                this.channelSlots.put(group, new MusicTrackPlayer[(Integer)config.slotCounts.get(group)]);
            }

            // Fill every slot array with a freshly configured player.
            groupIterator = this.channelSlots.keySet().iterator();

            while(groupIterator.hasNext()) {
                OpcodeGroup group = (OpcodeGroup)groupIterator.next();
                MusicTrackPlayer[] slots = (MusicTrackPlayer[])this.channelSlots.get(group);
                for(int index = 0; index < slots.length; ++index) {
                    // Each player gets its own GainConfig built with gain 2.0 and configured for
                    // LARGE stereo, so no two slots share a device object.
                    AudioDevice channelConfig = new GainConfig(2.0F);
                    channelConfig.configure(0, ScriptOps4.LARGE, Channel2.STEREO, 2);
                    slots[index] = new MusicTrackPlayer(group, 8192, 3, channelConfig, this);
                }
            }

            Painter highRate = new Painter(this, 44100.0F, 32768);
            Painter lowRate = new Painter(this, 22050.0F, 16384);
            this.buffers.add(highRate);
            this.buffers.add(lowRate);
            this.sampleThread = new Thread(this.sampleTask);
            this.mixThread = new Thread(this.mixTask);
            // Priority 10 is Thread.MAX_PRIORITY, the highest level, for both workers.
            this.sampleThread.setPriority(10);
            this.mixThread.setPriority(10);
            this.sampleThread.start();
            this.mixThread.start();
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aho.<init>(" + ')');
        }
    }

    @Override
    Object produceNothing(CharSequenceUtil source) {
        return null;
    }

    @Override
    public Object createBuffer(int minBuffers, int sampleRate, ScriptOps4 format, Channel2 channels, int bufferLength, float rateScale, byte unused) {
        try {
            Painter painter = this.findNearestRate(rateScale * (float)sampleRate, (byte)-60);
            boolean largeFormat = format == ScriptOps4.LARGE || format == ScriptOps4.MEDIUM_SMALL;
            boolean mono = channels == Channel2.MONO;
            CameraBuffer buffer = new CameraBuffer(this, painter, bufferLength, (float)sampleRate * rateScale, 1968729145 * format.size, minBuffers < 2 ? 2 : minBuffers, largeFormat, mono);
            synchronized(buffer.source) {
                buffer.source.attach(buffer, -2053754781);
                return buffer;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aho.n(" + ')');
        }
    }

    @Override
    Object decodeNothing(CharSequenceUtil source) {
        return null;
    }

    @Override
    public StatsHolder getMixerControl() {
        return this.mixerControl;
    }

    @Override
    public StatsHolder getOutputControl() {
        return this.mixerControl;
    }

    @Override
    public StatsHolder getInputControl() {
        return this.mixerControl;
    }

    @Override
    public StatsHolder getStatusControl() {
        return this.mixerControl;
    }

    @Override
    public void flushFrame() {
        HashMap slotMap = this.getChannelMap((byte)72);
        boolean idle;
        synchronized(slotMap) {
            Iterator groupIterator = slotMap.keySet().iterator();

            while(true) {
                if (!groupIterator.hasNext()) {
                    idle = false;
                    break;
                }

                OpcodeGroup group = (OpcodeGroup)groupIterator.next();
                MusicTrackPlayer[] slots = (MusicTrackPlayer[])slotMap.get(group);

                for(int index = 0; index < slots.length; ++index) {

                    if (slots[index].getCurrentStateAlt(-1369325982) != ColourMode.ONE) {
                        slots[index].updateStateAlt(-2090842063);
                        slots[index].requestRestart(121289738);
                    }
                }
            }
        }

        // Wait until every slot has returned to the idle state.
        while(!idle) {
            idle = true;
            synchronized(slotMap) {
                Iterator groupIterator = slotMap.keySet().iterator();

                while(groupIterator.hasNext()) {
                    OpcodeGroup group = (OpcodeGroup)groupIterator.next();
                    MusicTrackPlayer[] slots = (MusicTrackPlayer[])slotMap.get(group);

                    for(int index = 0; index < slots.length; ++index) {
                        if (slots[index].getCurrentStateAlt(-1369325982) != ColourMode.ONE) {
                            slots[index].updateState(-534865215);
                            idle = false;
                        }
                    }
                }
            }

            PooledNode.flushTime(10L);
        }

        // Set only after every slot is back in ONE. The sample thread is then joined before the
        // mix thread, and an interrupt is printed rather than retried.
        this.shutdown = true;

        try {
            this.sampleThread.join();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }

        try {
            this.mixThread.join();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public MusicTrackPlayer reserveSlotAlt(OpcodeGroup group) {
        // Uses the same first-idle-slot scan as createPlayer, under the map lock, returning null
        // for an unknown group or when no slot is in state ONE.
        synchronized(this.channelSlots) {
            MusicTrackPlayer[] slots = (MusicTrackPlayer[])this.channelSlots.get(group);

            if (null != slots) {
                for(int index = 0; index < slots.length; ++index) {
                    MusicTrackPlayer slot = slots[index];
                    if (slot.getCurrentStateAlt(-1369325982) == ColourMode.ONE) {
                        slot.stopPlaybackAlt((byte)114);
                        return slot;
                    }
                }

                return null;
            } else {
                return null;
            }
        }
    }

    HashMap getSlotMap() {
        return this.channelSlots;
    }

    HashMap getSlotTable() {
        return this.channelSlots;
    }

    /**
     * Uses the same nearest-rate scan as findNearestRate without the error wrapper, with the same
     * rule that ties keep the earlier entry.
     */
    Painter findNearestSample(float rate) {
        float bestRate = -1.0F;
        float bestDistance = Float.MAX_VALUE;
        Painter best = null;
        Iterator iterator = this.buffers.iterator();

        while(iterator.hasNext()) {
            Painter candidate = (Painter)iterator.next();
            float candidateRate = candidate.sampleRate;
            float distance = Math.abs(candidateRate - rate);
            if (bestRate < 0.0F || distance < bestDistance) {
                bestRate = candidateRate;
                bestDistance = distance;
                best = candidate;
            }
        }

        return best;
    }

    /**
     * Once client.cycle passes an entity's end value, its binding is cleared and it is released.
     * An entity whose start value is still ahead is left untouched. Active entities re-aim at a
     * live target, step their motion and are placed in the scene.
     */
    // VarBinder's scene draw calls this per-frame step (placing the live projectiles in the scene) as
    // update: same class, same byte dummy, and updateLocations has no other caller.
    static final void update(byte unused) {
        updateLocations(unused);
    }

    /**
     * Walks client.projectiles from first through stepForward. The end test uses a strict
     * greater-than, so on the end cycle itself the entity is still stepped. The scaled lifeTicks
     * value selects the target. Zero means no re-aim, positive n means actor n - 1, and negative
     * -n means player n - 1.
     */
    static final void updateLocations(byte unused) {
        try {
            for(PanelBinder binder = (PanelBinder)client.projectiles.first(830956658); binder != null; binder = (PanelBinder)client.projectiles.stepForward(-1597857563)) {

                MobileEntity entity = binder.view;
                if (client.cycle > entity.radius * -108038505) {
                    binder.clearBinding(-1607947977);
                    entity.releaseModelTick(-977882301);
                } else if (client.cycle >= entity.mapLayer * -39303101) {
                    entity.updateTrailAt(-1301790773);

                    // Positive indices point at an actor target, negative ones at a player.
                    if (entity.lifeTicks * 1063966653 > 0) {
                        // When client.gameState is zero the actor comes from the group definitions,
                        // otherwise from nodeTable.
                        if (0 == 345087519 * client.gameState) {
                            AbstractActor actor = WorldLoader.groupDefs[entity.lifeTicks * 1063966653 - 1].getActor(-1012043543);
                            if (null != actor) {
                                Coordinates coords = actor.getPosition().position;
                                // The target is followed only when its position lies in 0 up to
                                // size * 512 on the x axis and in 0 up to sizeY * 512 on the y
                                // axis. The target height is the terrain height at that point
                                // minus the scaled ownerId. This branch reads the height on the
                                // actor's plane, while the other two read it on the entity's
                                // plane.
                                if ((int)coords.x >= 0 && (int)coords.x < client.world.getSize((short)8618) * 512 && (int)coords.y >= 0 && (int)coords.y < client.world.getSizeY(88367576) * 512) {

                                    entity.launchTo((int)coords.x, (int)coords.y, HeightCalc.getHeight((int)coords.x, (int)coords.y, actor.plane, -759833206) - 1004576393 * entity.ownerId, client.cycle, -976331621);
                                }
                            }
                        } else {
                            // For a positive value of 5, this looks up key 4 in npcTable, the same
                            // index groupDefs would use in the branch above. A missing entry
                            // leaves the current course unchanged.
                            PayloadHolder holder = (PayloadHolder)client.npcTable.lookup(1063966653 * entity.lifeTicks - 1);
                            if (null != holder) {
                                Coordinates coords = ((MobActor)holder.payload).getPosition().position;
                                if ((int)coords.x >= 0 && (int)coords.x < client.world.getSize((short)16954) * 512 && (int)coords.y >= 0 && (int)coords.y < client.world.getSizeY(1645022406) * 512) {

                                    entity.launchTo((int)coords.x, (int)coords.y, HeightCalc.getHeight((int)coords.x, (int)coords.y, entity.plane, -759833206) - entity.ownerId * 1004576393, client.cycle, -600795988);
                                }
                            }
                        }
                    }

                    if (1063966653 * entity.lifeTicks < 0) {
                        // Turns a negative value back into an index, so -3 becomes player 2. The
                        // local player's index maps to Placement.defaultTarget instead of the
                        // players array.
                        int playerIndex = -(entity.lifeTicks * 1063966653) - 1;

                        Player player;
                        if (-1453744879 * client.localPlayerIndex == playerIndex) {
                            player = Placement.defaultTarget;
                        } else {
                            player = client.players[playerIndex];
                        }

                        if (player != null) {
                            Coordinates coords = player.getPosition().position;
                            if ((int)coords.x >= 0 && (int)coords.x < client.world.getSize((short)28345) * 512 && (int)coords.y >= 0 && (int)coords.y < client.world.getSizeY(2030033831) * 512) {

                                entity.launchTo((int)coords.x, (int)coords.y, HeightCalc.getHeight((int)coords.x, (int)coords.y, entity.plane, -759833206) - entity.ownerId * 1004576393, client.cycle, 1450712817);
                            }
                        }
                    }

                    // Runs for every active entity, whether or not it was re-aimed, so motion
                    // advances and the entity is placed in the scene each cycle.
                    entity.stepMotion(-178309515 * client.motionTick, -1451336175);
                    client.world.getScene((byte)57).placeEntity(entity, true, 1567478138);
                }
            }

        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aho.ic(" + ')');
        }
    }

    /**
     * Rebuilds the pending NPC list from the session bit buffer. An 8-bit count says how many
     * current pending entries stay, and entries past that count go to deferred. A count above the
     * current pending count throws. Each kept entry reads a 1-bit update flag. Flag 0 keeps the
     * entry and stamps pathStep from sequenceSeed. Otherwise a 2-bit move type follows.
     */
    static final void readPlayerSync(int unused) {
        try {
            BitBuffer buffer = client.session.cache;
            buffer.resetBitPos(456456071);
            int count = buffer.readBits(8, (byte)-43);
            int i;
            if (count < -2065344127 * client.pendingCount) {
                for(i = count; i < client.pendingCount * -2065344127; ++i) {

                    client.deferred[(client.deferredCount += 1202438591) * -1261097409 - 1] = client.pendingIndices[i];
                }
            }

            if (count > client.pendingCount * -2065344127) {
                throw new RuntimeException();
            } else {
                // pendingIndices is read at i while it is refilled through the reset counter, so
                // the order of kept entries is preserved.
                client.pendingCount = 0;

                for(i = 0; i < count; ++i) {
                    int index = client.pendingIndices[i];
                    MobActor actor = (MobActor)((PayloadHolder)client.npcTable.lookup(index)).payload;
                    if (0 == buffer.readBits(1, (byte)-59)) {
                        client.pendingIndices[(client.pendingCount -= 1811618175) * -2065344127 - 1] = index;
                        actor.pathStep = -653015535 * client.sequenceSeed;
                    } else {
                        int moveType = buffer.readBits(2, (byte)-44);
                        // Type 0 keeps the entry and also records it in readyIndices.
                        if (moveType == 0) {
                            client.pendingIndices[(client.pendingCount -= 1811618175) * -2065344127 - 1] = index;
                            actor.pathStep = -653015535 * client.sequenceSeed;
                            client.readyIndices[(client.readyCount += 1904393989) * -141740595 - 1] = index;
                        } else if (moveType == 1) {
                            client.pendingIndices[(client.pendingCount -= 1811618175) * -2065344127 - 1] = index;
                            actor.pathStep = -653015535 * client.sequenceSeed;
                            actor.pushPathStep((TileKind)KeyPair.findById(ObjectDefinition4.getPalette((byte)119), buffer.readBits(3, (byte)-125), 646437025), ColorText.p.d, (byte)0);
                            if (buffer.readBits(1, (byte)-1) == 1) {
                                client.readyIndices[(client.readyCount += 1904393989) * -141740595 - 1] = index;
                            }
                        } else if (moveType == 2) {
                            client.pendingIndices[(client.pendingCount -= 1811618175) * -2065344127 - 1] = index;
                            actor.pathStep = -653015535 * client.sequenceSeed;
                            if (buffer.readBits(1, (byte)-4) == 1) {
                                actor.pushPathStep((TileKind)KeyPair.findById(ObjectDefinition4.getPalette((byte)122), buffer.readBits(3, (byte)-62), 698257473), ColorText.j.d, (byte)0);
                                actor.pushPathStep((TileKind)KeyPair.findById(ObjectDefinition4.getPalette((byte)111), buffer.readBits(3, (byte)-109), 1473950752), ColorText.j.d, (byte)0);
                            } else {
                                actor.pushPathStep((TileKind)KeyPair.findById(ObjectDefinition4.getPalette((byte)47), buffer.readBits(3, (byte)-26), 1298247860), ColorText.n.d, (byte)0);
                            }

                            if (1 == buffer.readBits(1, (byte)-74)) {
                                client.readyIndices[(client.readyCount += 1904393989) * -141740595 - 1] = index;
                            }
                        } else if (3 == moveType) {
                            client.deferred[(client.deferredCount += 1202438591) * -1261097409 - 1] = index;
                        }
                    }
                }

            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aho.jh(" + ')');
        }
    }

    /**
     * Implements a script op. It pops a height offset and requires the shared buffer to be ALWAYS
     * visible in SMALL play mode, throwing otherwise. It raises the NPC's destination by that
     * offset, takes the normalized difference between the camera entry point and the raised point,
     * and projects from the camera along it using the length of the NPC origin as the distance.
     * Two ints are pushed: first 0, then the angle from the NPC destination to the chosen target.
     */
    static final void computeWalkDirection(ScriptContext2 context, int unused) {
        try {
            // Reads the top int argument from intStack, lowering intSp by one scaled step.
            int heightOffset = context.intStack[(context.intSp -= 1239022665) * 717927929];
            if (MapScene.sharedBuffer.getVisibility((byte)-81) != Visibility.ALWAYS || MapScene.sharedBuffer.getPlayMode((byte)-94) != PlayMode.SMALL) {


                throw new RuntimeException();
            }

            Npc npc = (Npc)MapScene.sharedBuffer.syncFromClient(729549527);
            AnimatedSprite camera = (AnimatedSprite)MapScene.sharedBuffer.getActiveSprite((byte)122);
            Coordinates origin = npc.getDestination((byte)3);
            Coordinates raised = Coordinates.copyOf(origin);
            raised.z += (float)heightOffset;
            Coordinates direction = Coordinates.subtract(camera.findEntry(-1914997382), raised);
            direction.normalize();
            float distance = npc.getOrigin((byte)0).length();
            Projector.projectPoints(camera.findEntry(-1914997382), direction, origin, distance, GameConstants.targets);
            Coordinates target = null;
            // Projection may fill zero, one or two target entries. With none filled, the op
            // throws.
            if (null == GameConstants.targets[0]) {
                throw new RuntimeException("");
            } else {
                // Of two projected points, keep the one farther from the camera.
                if (GameConstants.targets[1] == null) {
                    target = GameConstants.targets[0];
                } else if (Coordinates.subtract(camera.findEntry(-1914997382), GameConstants.targets[0]).length() < Coordinates.subtract(camera.findEntry(-1914997382), GameConstants.targets[1]).length()) {
                    target = GameConstants.targets[1];
                } else {
                    target = GameConstants.targets[0];
                }

                float angle = MathHelpers.atan2Angle(origin.x - target.x, origin.y - target.y, -1623553020);
                context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 0;
                // The angle from atan2Angle is multiplied by a constant, truncated to int and
                // masked with 16383, so the pushed value always lies in 0 to 16383, even for
                // negative angles.
                context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = (int)(2607.5945876176133D * (double)angle) & 16383;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aho.alx(" + ')');
        }
    }

    /**
     * Returns a colour tag chosen by delta = value - base. Each side has four buckets three units
     * wide, and zero has its own tag. Negative buckets are below -9, -9 to -7, -6 to -4 and -3 to
     * -1. Positive buckets are above 9, 7 to 9, 4 to 6 and 1 to 3. For example, base 10 with value
     * 3 gives delta -7, which returns the second negative tag.
     */
    static String colorForDelta(int base, int value, int unused) {
        try {
            int delta = value - base;
            if (delta < -9) {
                return ScreenMode.colourTag(16711680, 9745);
            } else if (delta < -6) {
                return ScreenMode.colourTag(16723968, -2983);
            } else if (delta < -3) {
                return ScreenMode.colourTag(16740352, -12902);
            } else if (delta < 0) {
                return ScreenMode.colourTag(16756736, 18963);
            } else if (delta > 9) {
                return ScreenMode.colourTag(65280, 29991);
            } else if (delta > 6) {
                return ScreenMode.colourTag(4259584, 3701);
            } else if (delta > 3) {
                return ScreenMode.colourTag(8453888, -2426);
            } else {
                // Here delta is between 0 and 3. Values 1 to 3 take the first tag, and exactly 0
                // falls through to the last tag.
                return delta > 0 ? ScreenMode.colourTag(12648192, -14548) : ScreenMode.colourTag(16776960, 9399);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aho.bg(" + ')');
        }
    }
}

/*
 * Keeps a fixed set of MusicTrackPlayer objects per OpcodeGroup in slots, built by the constructor
 * from config.slotCounts, and runs reader and writer tasks on two minimum-priority threads that
 * start only after every slot is filled. The per-frame passes clearBuffer, setPosition and
 * endFrame update each player, re-sort a group when a volume changed, then change the state of
 * players at the end of the array. acquireSlot and its variants hand out the first player in
 * ColourMode.ONE under the slots lock. flushFrame and setLayer drive every player back to ONE, set
 * closing and join both threads. Most buffer and write overrides do nothing and return null, a
 * fresh Object or the shared stats; static helpers build service URLs, run two script opcodes and
 * print timestamped console lines.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class ConnectionPool extends RenderBackend {
    /**
     * Held multiplied by a constant. getFreeBytes and getAvailable read it back through a paired
     * constant, so any new read or write must use the same pair.
     */
    long lastTickTime;
    /**
     * Built in the constructor as a SceneUpdateTask over this pool and run on writerThread;
     * readerTask is likewise an UpdateLoop run on readerThread.
     */
    Runnable writerTask;
    Thread writerThread;

    /**
     * A single instance built with this pool. Every get...Control method and getSoundSettings
     * return it, and each per-frame pass refreshes it first when it is not null.
     */
    StatsHolder stats;
    Runnable readerTask;
    /**
     * Maps each OpcodeGroup to a player array whose length comes from config.slotCounts. Sorting
     * reorders an array in place but never replaces it. The acquire methods and the shutdown
     * methods synchronize on this map.
     */
    HashMap slots;
    static final float DEFAULT_SCALE = 2.0F;

    Thread readerThread;
    /**
     * Set to true only by flushFrame and setLayer, just before the joins. Being volatile, the
     * write becomes visible to other threads without a lock.
     */
    volatile boolean closing;

    /**
     * Per-frame pass over every group. A group with flagged set skips the update and sort, but the
     * tail walk below still runs for it.
     */
    @Override
    public void clearBuffer() {
        if(null != this.stats) {
            this.stats.refresh((byte) -43);
        }

        Iterator groups = this.slots.keySet().iterator();
        while(groups.hasNext()) {
            OpcodeGroup group = (OpcodeGroup) groups.next();
            MusicTrackPlayer[] players = (MusicTrackPlayer[]) this.slots.get(group);
            if(!group.flagged) {
                boolean changed = false;
                for(int idx = 0; idx < players.length; ++idx) {
                    players[idx].updateState(-81141303);
                    changed |= players[idx].isVolumeChanged((byte) 1);
                }
                // SortKeyComparator is applied only when at least one player reported a volume
                // change in this pass, so an unchanged group keeps its order.
                if(changed) {
                    Arrays.sort(players, new SortKeyComparator(this));
                }
            }

            int tailCount = 3;
            boolean done = false;

            // Walk back from the end while players report a negative volume
            int index;
            for(index = players.length - 1; !done; --index) {
                float volume = players[index].getCurrentVolume((byte) -94);
                ColourMode state = players[index].getCurrentStateAlt(-1369325982);
                // A negative-volume player in FIVE, THREE or FOUR gets updateStateAlt; one in any
                // other state is passed over and the walk goes on.
                if(volume < 0.0F) {
                    if(ColourMode.FIVE == state || ColourMode.THREE == state || ColourMode.FOUR == state) {
                        players[index].updateStateAlt(-2099345864);
                    }
                } else {
                    done = true;
                }

                // Stops the walk at index 0 even when every volume is negative.
                if(index <= 0) {
                    done = true;
                }
            }

            // The loop above decrements once more after done is set, so index ends one below the
            // last player examined. With five players, where index 4 is negative and index 3 is
            // not, index ends at 2. Since 2 >= 5 - 3, the pass below checks only index 2 and calls
            // updateStateAlt on it if it is in FIVE.
            if(index >= players.length - tailCount) {
                for(; index >= players.length - tailCount; --index) {
                    ColourMode tailState = players[index].getCurrentStateAlt(-1369325982);
                    if(ColourMode.FIVE == tailState) {
                        players[index].updateStateAlt(-2104043897);
                    }
                }
            }
        }

    }

    /**
     * Under the slots lock, returns the first player in ColourMode.ONE after calling
     * stopPlaybackAlt on it. Returns null when the group has no array or no player is in ONE. The
     * search starts at index 0 each time, so the array's current order decides which player is
     * picked.
     */
    @Override
    public MusicTrackPlayer acquireSlot(OpcodeGroup group) {
        synchronized(this.slots) {
            MusicTrackPlayer[] players = (MusicTrackPlayer[]) this.slots.get(group);
            if(players == null) {
                return null;
            }

            for(int idx = 0; idx < players.length; ++idx) {
                MusicTrackPlayer player = players[idx];
                if(ColourMode.ONE == player.getCurrentStateAlt(-1369325982)) {
                    player.stopPlaybackAlt((byte) 58);
                    return player;
                }
            }

            return null;
        }
    }

    /**
     * Same as acquireSlot apart from the byte passed to stopPlaybackAlt.
     */
    @Override
    public MusicTrackPlayer reserveSlot(OpcodeGroup group) {
        synchronized(this.slots) {
            MusicTrackPlayer[] players = (MusicTrackPlayer[]) this.slots.get(group);
            if(players == null) {
                return null;
            }

            for(int idx = 0; idx < players.length; ++idx) {
                MusicTrackPlayer player = players[idx];
                if(ColourMode.ONE == player.getCurrentStateAlt(-1369325982)) {
                    player.stopPlaybackAlt((byte) 90);
                    return player;
                }
            }

            return null;
        }
    }

    @Override
    public StatsHolder getMixerControl() {
        return this.stats;
    }

    /**
     * Same as acquireSlot; a RuntimeException is rethrown wrapped by ErrorWrapper.
     */
    @Override
    public MusicTrackPlayer createPlayer(OpcodeGroup group, byte flag) {
        try {
            synchronized(this.slots) {
                MusicTrackPlayer[] players = (MusicTrackPlayer[]) this.slots.get(group);
                if(players == null) {
                    return null;
                }

                for(int idx = 0; idx < players.length; ++idx) {
                    MusicTrackPlayer player = players[idx];
                    if(ColourMode.ONE == player.getCurrentStateAlt(-1369325982)) {
                        player.stopPlaybackAlt((byte) 58);
                        return player;
                    }
                }

                return null;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ahy.b(").append(')').toString());
        }
    }

    /**
     * Ignores its arguments; writeSampleData, write, the one-argument writeBuffer and
     * releaseBuffer likewise have no effect.
     */
    @Override
    public void writeBuffer(Object target, byte[] data, int offset, int length) {
    }

    /**
     * Same per-frame pass as clearBuffer, except that a RuntimeException is rethrown through
     * ErrorWrapper.
     */
    @Override
    public void setPosition(int flag) {
        try {
            if(null != this.stats) {
                this.stats.refresh((byte) -48);
            }

            Iterator groups = this.slots.keySet().iterator();
            while(groups.hasNext()) {
                OpcodeGroup group = (OpcodeGroup) groups.next();
                MusicTrackPlayer[] players = (MusicTrackPlayer[]) this.slots.get(group);
                if(!group.flagged) {
                    boolean changed = false;
                    for(int idx = 0; idx < players.length; ++idx) {
                        players[idx].updateState(757089209);
                        changed |= players[idx].isVolumeChanged((byte) 1);
                    }
                    if(changed) {
                        Arrays.sort(players, new SortKeyComparator(this));
                    }
                }

                int tailCount = 3;
                boolean done = false;

                int index;
                for(index = players.length - 1; !done; --index) {
                    float volume = players[index].getCurrentVolume((byte) -65);
                    ColourMode state = players[index].getCurrentStateAlt(-1369325982);
                    if(volume < 0.0F) {
                        if(state == ColourMode.FIVE || state == ColourMode.THREE || ColourMode.FOUR == state) {
                            players[index].updateStateAlt(-2135561324);
                        }
                    } else {
                        done = true;
                    }

                    if(index <= 0) {
                        done = true;
                    }
                }

                if(index >= players.length - tailCount) {
                    for(; index >= players.length - tailCount; --index) {
                        ColourMode tailState = players[index].getCurrentStateAlt(-1369325982);
                        if(ColourMode.FIVE == tailState) {
                            players[index].updateStateAlt(-2103695272);
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ahy.t(").append(')').toString());
        }

    }

    /**
     * Returns null for any handle; resolveNothing, decodeNothing and loadNothing do the same.
     */
    @Override
    Object produceNothing(CharSequenceUtil handle) {
        return null;
    }

    @Override
    public StatsHolder getOutputControl() {
        return this.stats;
    }

    /**
     * Returns the live slots map, not a copy, so flushFrame and setLayer lock the same object that
     * acquireSlot and its variants use.
     */
    HashMap getSlotMapSynced(byte flag) {
        try {
            return this.slots;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ahy.ag(").append(')').toString());
        }
    }

    /**
     * Shutdown sequence. Under the lock, every player not in ColourMode.ONE first gets
     * updateStateAlt and requestRestart. Polling passes then call updateState on each player still
     * outside ONE until a pass finds none; the lock is released between passes. The loop has no
     * limit, so this call returns only once every player reports ONE and both threads have ended.
     */
    @Override
    public void flushFrame() {
        HashMap slotMap = this.getSlotMapSynced((byte) -64);
        boolean settled;
        synchronized(slotMap) {
            Iterator groups = slotMap.keySet().iterator();
            while(groups.hasNext()) {
                OpcodeGroup group = (OpcodeGroup) groups.next();
                MusicTrackPlayer[] players = (MusicTrackPlayer[]) slotMap.get(group);
                for(int idx = 0; idx < players.length; ++idx) {
                    if(ColourMode.ONE != players[idx].getCurrentStateAlt(-1369325982)) {
                        players[idx].updateStateAlt(-2095105566);
                        players[idx].requestRestart(-1051821144);
                    }
                }
            }
            // Starting from false makes the polling loop run at least once;
            // PooledNode.flushTime(10L) runs after every pass, including the last.
            settled = false;
        }

        // Wait until every player has returned to the idle state
        while(!settled) {
            settled = true;
            synchronized(slotMap) {
                Iterator groups = slotMap.keySet().iterator();
                while(groups.hasNext()) {
                    OpcodeGroup group = (OpcodeGroup) groups.next();
                    MusicTrackPlayer[] players = (MusicTrackPlayer[]) slotMap.get(group);
                    for(int idx = 0; idx < players.length; ++idx) {
                        if(ColourMode.ONE != players[idx].getCurrentStateAlt(-1369325982)) {
                            players[idx].updateState(586648969);
                            settled = false;
                        }
                    }
                }
            }

            PooledNode.flushTime(10L);
        }

        // closing is set only after every player has reached ONE. Each join blocks until its
        // thread ends. An InterruptedException is printed and execution goes on to the next join,
        // so the writer thread is still joined.
        this.closing = true;
        try {
            this.readerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        try {
            this.writerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    @Override
    Object resolveNothing(CharSequenceUtil handle) {
        return null;
    }

    @Override
    Object decodeNothing(CharSequenceUtil handle) {
        return null;
    }

    @Override
    Object loadNothing(CharSequenceUtil handle, int flag) {
        try {
            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ahy.q(").append(')').toString());
        }
    }

    /**
     * Returns a fresh Object without reading any argument; the other createBuffer overload and
     * createStreamBuffer behave the same way.
     */
    @Override
    public Object createBuffer(int offset, int length, ScriptOps4 ops, Channel2 channel, int flags, float volume) {
        return new Object();
    }

    /**
     * Rate from the time since the previous call: 180000 divided by elapsed seconds. Clock.now
     * values are milliseconds, since printToConsole passes one to new Date. 1000 ms gives 180000
     * and 2000 ms gives 90000. A zero interval divides by 0.0F, giving Infinity, which the int
     * cast turns into Integer.MAX_VALUE. Each call resets the reference time, so getFreeBytes and
     * getAvailable share one interval.
     */
    @Override
    public int getFreeBytes(Object buffer, int flag) {
        try {
            long now = Clock.now(1926956756);
            long elapsed = now - this.lastTickTime * 5746386822442425159L;
            // If the previous call was 500 ms ago, elapsed is 500 and the rate is 180000 / 0.5 =
            // 360000.
            int rate = (int) (180000.0F / ((float) elapsed / 1000.0F));
            this.lastTickTime = -4095630446161518985L * now;
            return rate;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ahy.g(").append(')').toString());
        }
    }

    @Override
    public void writeSampleData(Object target, byte[] data, int offset, int length) {
    }

    HashMap getSlotMap() {
        return this.slots;
    }

    HashMap getSlotTable() {
        return this.slots;
    }

    HashMap getSlotsByGroup() {
        return this.slots;
    }

    @Override
    public void write(Object target, byte[] data, int offset, int length, byte flag) {
        try {
            return;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ahy.j(").append(')').toString());
        }
    }

    /**
     * Same computation as getFreeBytes, without the ErrorWrapper wrap.
     */
    @Override
    public int getAvailable(Object buffer) {
        long now = Clock.now(2065404020);
        long elapsed = now - this.lastTickTime * 5746386822442425159L;
        int rate = (int) (180000.0F / ((float) elapsed / 1000.0F));
        this.lastTickTime = -4095630446161518985L * now;
        return rate;
    }

    @Override
    public Object createBuffer(int offset, int length, ScriptOps4 ops, Channel2 channel, int flags, float volume, byte check) {
        try {
            return new Object();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ahy.n(").append(')').toString());
        }
    }

    /**
     * Same as acquireSlot apart from the byte passed to stopPlaybackAlt.
     */
    @Override
    public MusicTrackPlayer reserveSlotAlt(OpcodeGroup group) {
        synchronized(this.slots) {
            MusicTrackPlayer[] players = (MusicTrackPlayer[]) this.slots.get(group);
            if(players == null) {
                return null;
            }

            for(int idx = 0; idx < players.length; ++idx) {
                MusicTrackPlayer player = players[idx];
                if(ColourMode.ONE == player.getCurrentStateAlt(-1369325982)) {
                    player.stopPlaybackAlt((byte) 126);
                    return player;
                }
            }

            return null;
        }
    }

    @Override
    public Object createStreamBuffer(int offset, int length, ScriptOps4 ops, Channel2 channel, int flags, float volume) {
        return new Object();
    }

    @Override
    public void writeBuffer(Object buffer, int flag) {
        try {
            return;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ahy.p(").append(')').toString());
        }
    }

    @Override
    public StatsHolder getSoundSettings(byte flag) {
        try {
            return this.stats;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ahy.d(").append(')').toString());
        }
    }

    /**
     * Same shutdown sequence as flushFrame; a RuntimeException is wrapped by ErrorWrapper.
     */
    @Override
    public void setLayer(int flag) {
        try {
            HashMap slotMap = this.getSlotMapSynced((byte) -122);
            boolean settled;
            synchronized(slotMap) {
                Iterator groups = slotMap.keySet().iterator();
                while(groups.hasNext()) {
                    OpcodeGroup group = (OpcodeGroup) groups.next();
                    MusicTrackPlayer[] players = (MusicTrackPlayer[]) slotMap.get(group);
                    for(int idx = 0; idx < players.length; ++idx) {
                        if(ColourMode.ONE != players[idx].getCurrentStateAlt(-1369325982)) {
                            players[idx].updateStateAlt(-2103907075);
                            players[idx].requestRestart(118384980);
                        }
                    }
                }
                settled = false;
            }

            while(!settled) {
                settled = true;
                synchronized(slotMap) {
                    Iterator groups = slotMap.keySet().iterator();
                    while(groups.hasNext()) {
                        OpcodeGroup group = (OpcodeGroup) groups.next();
                        MusicTrackPlayer[] players = (MusicTrackPlayer[]) slotMap.get(group);
                        for(int idx = 0; idx < players.length; ++idx) {
                            if(ColourMode.ONE != players[idx].getCurrentStateAlt(-1369325982)) {
                                players[idx].updateState(-962533849);
                                settled = false;
                            }
                        }
                    }
                }

                PooledNode.flushTime(10L);
            }

            this.closing = true;
            try {
                this.readerThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            try {
                this.writerThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ahy.l(").append(')').toString());
        }

    }

    @Override
    public void releaseBuffer(Object buffer) {
    }

    /**
     * Order matters. The tasks and stats receive this pool first, then every slot array is sized
     * and filled, and the threads are created and started last, so their tasks start with all
     * players in place. lastTickTime is set to the construction time, so the first rate call
     * measures from here.
     */
    public ConnectionPool(PoolConfig3 config) {
        try {
            this.closing = false;
            this.lastTickTime = Clock.now(1998608269) * -4095630446161518985L;
            this.writerTask = new SceneUpdateTask(this);
            this.readerTask = new UpdateLoop(this);
            this.stats = new StatsHolder(this);
            this.slots = new HashMap();

            Iterator groups;
            OpcodeGroup group;
            // The update clause runs put only after the body has read group. It creates one array
            // per group, sized by its Integer count; a count of zero gives an empty array.
            for(groups = config.slotCounts.keySet().iterator(); groups.hasNext(); this.slots.put(group, new MusicTrackPlayer[((Integer) config.slotCounts.get(group)).intValue()])) {
                group = (OpcodeGroup) groups.next();
            }

            groups = this.slots.keySet().iterator();

            while(groups.hasNext()) {
                group = (OpcodeGroup) groups.next();
                MusicTrackPlayer[] players = (MusicTrackPlayer[]) this.slots.get(group);

                for(int idx = 0; idx < players.length; ++idx) {
                    // Each player gets its own GainConfig, built with 2.0F and configured before
                    // it goes to the MusicTrackPlayer constructor along with 32768 and 3.
                    AudioDevice sampler = new GainConfig(2.0F);
                    sampler.configure(0, ScriptOps4.LARGE, Channel2.DEFAULT, 2);
                    players[idx] = new MusicTrackPlayer(group, 32768, 3, sampler, this);
                }
            }

            this.readerThread = new Thread(this.readerTask);
            this.writerThread = new Thread(this.writerTask);
            // Priority 1 is Thread.MIN_PRIORITY, the lowest Java allows.
            this.readerThread.setPriority(1);
            this.writerThread.setPriority(1);

            this.readerThread.start();
            this.writerThread.start();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ahy.<init>(").append(')').toString());
        }
    }

    @Override
    public StatsHolder getInputControl() {
        return this.stats;
    }

    /**
     * Same per-frame pass as clearBuffer; only the numeric arguments passed to the players and
     * stats differ.
     */
    @Override
    public void endFrame() {
        if(null != this.stats) {
            this.stats.refresh((byte) 70);
        }

        Iterator groups = this.slots.keySet().iterator();
        while(groups.hasNext()) {
            OpcodeGroup group = (OpcodeGroup) groups.next();
            MusicTrackPlayer[] players = (MusicTrackPlayer[]) this.slots.get(group);
            if(!group.flagged) {
                boolean changed = false;
                for(int idx = 0; idx < players.length; ++idx) {
                    players[idx].updateState(-219707966);
                    changed |= players[idx].isVolumeChanged((byte) 1);
                }
                if(changed) {
                    Arrays.sort(players, new SortKeyComparator(this));
                }
            }

            int tailCount = 3;
            boolean done = false;

            int index;
            for(index = players.length - 1; !done; --index) {
                float volume = players[index].getCurrentVolume((byte) -48);
                ColourMode state = players[index].getCurrentStateAlt(-1369325982);
                if(volume < 0.0F) {
                    if(state == ColourMode.FIVE || state == ColourMode.THREE || ColourMode.FOUR == state) {
                        players[index].updateStateAlt(-2129995625);
                    }
                } else {
                    done = true;
                }

                if(index <= 0) {
                    done = true;
                }
            }

            if(index >= players.length - tailCount) {
                for(; index >= players.length - tailCount; --index) {
                    ColourMode tailState = players[index].getCurrentStateAlt(-1369325982);
                    if(ColourMode.FIVE == tailState) {
                        players[index].updateStateAlt(-2112130519);
                    }
                }
            }
        }

    }

    @Override
    public StatsHolder getStatusControl() {
        return this.stats;
    }

    static String buildServiceUrl(String host, boolean secure, int flag) {
        try {
            String scheme = secure ? "https://" : "http://";
            // Environment-specific host suffix
            if(PlatformType.RC == SlotLoader.sharedLoader) {
                host = host + "-wtrc";
            } else if(SlotLoader.sharedLoader == PlatformType.QA) {
                host = host + "-wtqa";
            } else if(SlotLoader.sharedLoader == PlatformType.WIP) {
                host = host + "-wtwip";
            } else if(SlotLoader.sharedLoader == PlatformType.WTI) {
                host = host + "-wti";
            } else if(SlotLoader.sharedLoader == PlatformType.DEMO) {
                host = host + "-demo";
            } else if(PlatformType.LOCAL == SlotLoader.sharedLoader) {
                host = "local";
            }
            // Stays empty unless client.launchParam is set, so by default the URL ends right after
            // the affiliate segment and its closing slash.
            String launchPart = "";
            if(client.launchParam != null) {
                launchPart = "/p=" + client.launchParam;
            }
            String domain = client.domain.name + ".com";
            return scheme + host + "." + domain + "/l=" + Language.current.id * 1736046843 + "/a=" + client.affiliateId * -1608791841 + launchPart + "/";
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ahy.nn(").append(')').toString());
        }
    }

    /**
     * Reads two values at the new stack top: the action type id, then the packed target. Both are
     * validated before anything is sent. The empty-message RuntimeExceptions are wrapped by
     * ErrorWrapper like any other failure.
     */
    static final void opSendTypedAction(ScriptContext2 state, int flag) {
        try {
            // The pointer is lowered before any check, so both values are consumed even when
            // validation throws or nothing is sent.
            state.intSp -= -1816921966;
            ColorText type = (ColorText) KeyPair.findById(ColorText.values(-1004289681), state.intStack[717927929 * state.intSp], 1734394062);
            Tile2 target = new Tile2(state.intStack[717927929 * state.intSp + 1]);
            if(-1 == -2013577247 * target.level) {
                throw new RuntimeException("");
            }
            // Only ColorText p, j and n pass; a null type also fails this check because it matches
            // none of the three.
            if(ColorText.p != type && type != ColorText.j && type != ColorText.n) {
                throw new RuntimeException("");
            }
            // Without a connection the action is dropped quietly after validation. Otherwise the
            // packet carries the type id as a byte, then x as a short, then y as an int.
            if(client.connection != null) {
                PooledRequest packet = PooledRequest.createWithCache(ClientOpcodes.TYPED_ACTION, client.connection.sink, -2111487215);
                packet.nodeCache.writeByte(type.getId(), (byte) -63);
                packet.nodeCache.writeShort(target.x * 961465569, (byte) 62);
                packet.nodeCache.writeInt(target.y * -173815201, -1623467461);
                client.connection.transferNode(packet, 246231913);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ahy.axv(").append(')').toString());
        }
    }

    /**
     * Replaces the top int with its table lookup. The pointer is lowered to read the id and raised
     * by the same step, so it ends where it started and the result lands in the slot just below
     * it.
     */
    static final void opLookupValue(ScriptContext2 state, int flag) {
        try {
            int id = state.intStack[(state.intSp -= 1239022665) * 717927929];
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.table.lookupValue(id, -1955030095);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ahy.avf(").append(')').toString());
        }
    }

    /**
     * Prepends one timestamped line per newline-separated part of message to ClientFlags.lines,
     * newest at index 0, and also writes each line to RangeDecoder.debugStream when that stream is
     * set.
     */
    public static void printToConsole(String message, byte flag) {
        try {
            if(null == ClientFlags.lines) {
                BitFlag.initClientTables(2019515460);
            }
            client.calendar.setTime(new Date(Clock.now(2104563971)));
            // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND. Each is written as
            // two digits through / 10 and % 10, so 9:05:03 becomes 09:05:03.
            int hours = client.calendar.get(11);
            int minutes = client.calendar.get(12);
            int seconds = client.calendar.get(13);
            String timestamp = Integer.toString(hours / 10) + hours % 10 + ":" + minutes / 10 + minutes % 10 + ":" + seconds / 10
                    + seconds % 10;
            String[] parts = TextSplitter.split(message, '\n', (byte) 2);
            // Parts are added in order and each is pushed to the top, so for a message a, newline,
            // b, line b ends at index 0 and a at index 1.
            for(int idx = 0; idx < parts.length; ++idx) {
                // Shift existing lines down to make room at the top
                for(int line = -1589365317 * ClientFlags.lineCount; line > 0; --line) {
                    // Copying starts at index lineCount, one past the last stored line; the count
                    // cap below keeps this index inside the array.
                    ClientFlags.lines[line] = ClientFlags.lines[line - 1];
                }
                ClientFlags.lines[0] = timestamp + ": " + parts[idx];
                // An IOException from the debug stream is swallowed, and the line stays in the
                // console either way.
                if(RangeDecoder.debugStream != null) {
                    try {
                        RangeDecoder.debugStream.write(UiHelpers.toCp1252Bytes(ClientFlags.lines[0] + "\n", 1168034245));
                    } catch (IOException e) {
                    }
                }
                // The count grows by one scaled step only while below lines.length - 1. Once the
                // console is full, the shift drops the oldest line instead. scrollOffset is
                // lowered by a scaled step while it is positive.
                if(-1589365317 * ClientFlags.lineCount < ClientFlags.lines.length - 1) {
                    ClientFlags.lineCount -= 527480973;
                    if(1727710133 * ClientFlags.scrollOffset > 0) {
                        ClientFlags.scrollOffset -= 819047779;
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ahy.a(").append(')').toString());
        }
    }

    /** The name Player and SceneNode call; the same service URL as buildServiceUrl. */
    static String buildUrl(String host, boolean secure, int flag) {
        return buildServiceUrl(host, secure, flag);
    }
}

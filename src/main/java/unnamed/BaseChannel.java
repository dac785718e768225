/*
 * Holds two bounded request queues, one high-priority and one low-priority, and leaves most
 * transport behaviour abstract for subclasses. Each queue is paired with a second NodeList whose
 * size counts toward the same cap: 100 for high and 20 for low. The enqueue, createItem and
 * createMessage methods build a Request from two ints, check that sum against the cap and append
 * at the tail. The count and full checks read the same sums, so they agree with the cap the
 * enqueue methods enforce. Static helpers work the script int stack, the viewport and cached
 * messages, and most catch RuntimeException and pass it through ErrorWrapper.wrap with a short
 * tag.
 */
package unnamed;

public abstract class BaseChannel {

    /**
     * Created with 6 in the constructor; nothing shown here reads it.
     */
    PacketBuffer pool;
    /**
     * Equals the high-priority cap, but every check compares against the literal 100, so changing
     * the cap means editing those literals too.
     */
    static final int CAPACITY = 100;
    byte state;
    static final int BUFFER_SIZE = 512;
    static final int BATCH = 5;
    NodeList lowQueue;
    NodeList highQueue;
    NodeList highCounter;
    static final int SPIN_LIMIT = 5;
    NodeList lowCounter;
    public volatile int phase;
    long seed;
    int flags;
    /**
     * Equals the low-priority cap, which the checks likewise write as the literal 20.
     */
    static final int QUEUE_LIMIT = 20;
    public volatile int cursor;
    public volatile int pending;
    static final int TYPE_COUNT = 3;
    public volatile int epoch;
    PacketBuffer outQueue;
    PacketBuffer inQueue;
    int count;
    Request current;

    public abstract void setLevel(byte level);

    /**
     * The trailing int is ignored; the helper tags passed to highCount and getLowCount are ignored
     * as well.
     */
    Request enqueue(int low, int high, byte output, boolean highPriority, int n) {
        try {
            // high is added as a signed value, so a negative high borrows from the upper half:
            // low=1, high=-1 gives 4294967296 - 1 = 4294967295, not 0x1FFFFFFFF.
            long combined = ((long)low << 32) + (long)high;
            Request item = new Request();
            // The stored key is the combined value times a fixed constant, and the product wraps
            // modulo 2^64.
            item.key = combined * -7069004085892986779L;
            item.padding = output;
            item.high = highPriority;
            if (highPriority) {
                // The cap is checked before insertion, so a full queue leaves the list unchanged;
                // items held in highCounter also use up room, e.g. 60 queued plus 40 counted gives
                // 100 and rejects the request.
                if (this.highCount(1435231131) >= 100) {
                    throw new RuntimeException();
                }
                this.highQueue.insertAtTail(item, -97370828);
            } else {
                if (this.getLowCount(1460608047) >= 20) {
                    throw new RuntimeException();
                }
                this.lowQueue.insertAtTail(item, -2014106357);
            }
            return item;
        }
        catch (RuntimeException runtimeException) {
            // The cap's RuntimeException is caught here too, so callers get ErrorWrapper.wrap's
            // result rather than the bare exception.
            throw ErrorWrapper.wrap(runtimeException, "pn.t(" + ')');
        }
    }

    /**
     * True under exactly the condition that makes a low-priority enqueue throw.
     */
    public boolean isFull(int n) {
        try {
            return this.getLowCount(1460608047) >= 20;
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "pn.n(" + ')');
        }
    }

    public boolean isHighFull(int n) {
        try {
            return this.highCount(1817236514) >= 100;
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "pn.p(" + ')');
        }
    }

    public abstract void setActive(boolean active, byte tag);

    /**
     * Every high-priority check in this class tests this sum against 100.
     */
    public int highCount(int n) {
        try {
            return this.highQueue.size(765753016) + this.highCounter.size(1220587246);
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "pn.g(" + ')');
        }
    }

    abstract void submit(int low, int high, byte tag);

    public abstract void flush();

    public abstract void setPriority(int priority);

    public abstract boolean tryAcquire(byte tag);

    /**
     * Same sum as getLowCount, without the wrapper.
     */
    int lowCount() {
        return this.lowQueue.size(1094883879) + this.lowCounter.size(1232493172);
    }

    public abstract void setPaused(boolean paused);

    public abstract void setSpeed(short speed);

    // The names other callers use. The console's commands 11 and 20 drop the connection
    // (setPriority closes it) and break its streams (setSpeed); setVisible is setActive.
    public void activate(int n) {
        this.setPriority(n);
    }

    public void deactivate(byte n) {
        this.setSpeed(n);
    }

    public void setVisible(boolean active, byte tag) {
        this.setActive(active, tag);
    }

    /**
     * Same steps as enqueue but with no catch, so a cap violation reaches the caller as a plain
     * RuntimeException.
     */
    Request createItem(int low, int high, byte output, boolean highPriority) {
        long combined = ((long)low << 32) + (long)high;
        Request item = new Request();
        item.key = combined * -7069004085892986779L;
        item.padding = output;
        item.high = highPriority;
        if (highPriority) {
            if (this.highCount(1397918891) >= 100) {
                throw new RuntimeException();
            }
            this.highQueue.insertAtTail(item, -1339505493);
        } else {
            if (this.getLowCount(1460608047) >= 20) {
                throw new RuntimeException();
            }
            this.lowQueue.insertAtTail(item, -920963442);
        }
        return item;
    }

    /**
     * Same steps as createItem; only the helper tags differ.
     */
    Request createMessage(int low, int high, byte output, boolean highPriority) {
        long combined = ((long)low << 32) + (long)high;
        Request item = new Request();
        item.key = combined * -7069004085892986779L;
        item.padding = output;
        item.high = highPriority;
        if (highPriority) {
            if (this.highCount(199865298) >= 100) {
                throw new RuntimeException();
            }
            this.highQueue.insertAtTail(item, 172690322);
        } else {
            if (this.getLowCount(1460608047) >= 20) {
                throw new RuntimeException();
            }
            this.lowQueue.insertAtTail(item, -1210539363);
        }
        return item;
    }

    /**
     * Same test as isHighFull, as are isBusy and isOverloaded.
     */
    public boolean isSaturated() {
        return this.highCount(-15565243) >= 100;
    }

    public abstract void write(Object data, boolean flag, int tag);

    public boolean isBusy() {
        return this.highCount(35571730) >= 100;
    }

    int lowBacklog() {
        return this.lowQueue.size(1580203032) + this.lowCounter.size(1992385871);
    }

    public boolean isOverloaded() {
        return this.highCount(2066848818) >= 100;
    }

    int lowLoad() {
        return this.lowQueue.size(1833682059) + this.lowCounter.size(1619805112);
    }

    int lowTotal() {
        return this.lowQueue.size(2146107138) + this.lowCounter.size(1918044092);
    }

    public int highTotal() {
        return this.highQueue.size(1834608694) + this.highCounter.size(1174564074);
    }

    public int highBacklog() {
        return this.highQueue.size(1206667646) + this.highCounter.size(1964700527);
    }

    public abstract void reset();

    abstract void setWindow(int low, int high);

    public abstract boolean isReady();

    /**
     * All four lists are created before anything else, because every count method dereferences
     * both lists of its pair.
     */
    BaseChannel() {
        try {
            this.highQueue = new NodeList();
            this.highCounter = new NodeList();
            this.lowQueue = new NodeList();
            this.lowCounter = new NodeList();
            this.pool = new PacketBuffer(6);
            this.state = 0;
            this.cursor = 0;
            this.pending = 0;
            this.phase = -865809307;
            this.epoch = 1724460415;
            this.outQueue = new PacketBuffer(5);
            this.inQueue = new PacketBuffer(5);
            this.count = 0;
            // Stays null until a subclass assigns it.
            this.current = null;
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "pn.<init>(" + ')');
        }
    }

    public abstract void writeFrame(Object data, boolean flag);

    public abstract void writeFlush(Object data, boolean flag);

    abstract void setOffset(int low, int high);

    public abstract void setEnabled(boolean enabled);

    public abstract void resume();

    /**
     * The low-priority cap in the three enqueue methods and isFull reads this sum.
     */
    int getLowCount(int n) {
        try {
            return this.lowQueue.size(1549838239) + this.lowCounter.size(1846706201);
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "pn.j(" + ')');
        }
    }

    public abstract void stop();

    public abstract boolean hasNext();

    public abstract void clear();

    static final void executeLookup(ScriptContext2 state, int n) {
        try {
            // The pointer is held scaled and every index multiplies it by 717927929; after
            // lowering it, the code reads the three slots p, p+1 and p+2.
            state.intSp -= -577899301;
            int paletteIndex = state.intStack[state.intSp * 717927929];
            int patternType = state.intStack[state.intSp * 717927929 + 1];
            // Only exactly 1 selects the secondary value; 0, 2 or -1 all select the primary one.
            boolean useSecondary = state.intStack[state.intSp * 717927929 + 2] == 1;
            CappedCounter result = StateCounter.sharedPalette.getChild(paletteIndex, -153140612).getSlot(patternType, (byte)1);
            // Raises the pointer and writes the single result into the slot just below the new
            // top.
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = useSecondary ? result.secondaryValue(-1021089896) : result.primaryValue(-1085946275);
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "pn.zw(" + ')');
        }
    }

    /**
     * Parses in base 10 with the flag set to true; the int argument is ignored.
     */
    public static int parseInt(CharSequence sequence, int n) {
        try {
            return BitFlag.parseRadix(sequence, 10, true, -1251686304);
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "pn.g(" + ')');
        }
    }

    public static void setViewport(int screenX, int screenY, int n) {
        try {
            // Both axes are stored relative to the map origin, each times its own constant.
            EntryFactory.count = 7573341 * (screenX - ClientFlags.originX);
            SceneRenderer.cameraHeight = -1406821639 * (screenY - ClientFlags.originY);
            ClientFlags.markerX = -847541453;
            ClientFlags.markerY = 1998421085;
            // The camera clamp runs last, so it sees the values stored just above.
            SlotTrigger.clampCameraBounds(-273187737);
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "pn.ef(" + ')');
        }
    }

    static void sendFlag(int key, boolean value, int n) {
        try {
            // Takes the cached message for type 23 and this key, resets it, and then stores true
            // as 1 and false as 0, each times a constant.
            Message2 message = ObjectType.getCachedMessage(23, key);
            message.reset(1890409903);
            message.valueA = (value ? 1 : 0) * 1959780981;
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "pn.ak(" + ')');
        }
    }

    static void sendValue(int key, int value, int n) {
        try {
            // Same as sendFlag, but with type 12 and the int stored times the same constant.
            Message2 message = ObjectType.getCachedMessage(12, key);
            message.reset(1152599777);
            message.valueA = value * 1959780981;
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "pn.ae(" + ')');
        }
    }

    // TaskQueue.queueAction's report reads the connection's two request loads under these names: the
    // high-priority count, then the low one (which is which is not shown).
    public int getLeft(int n) { return this.highCount(n); }

    public int getTop(int n) { return this.getLowCount(n); }

    // CameraController3.runHighlightTile's name for setViewport (centres the map on a tile; same dummy
    // -1257480855 as VarType's call).
    public static void highlightTile(int x, int y, int n) { setViewport(x, y, n); }
}

/*
 * A daemon thread started in the constructor takes DiskRequests from a shared NodeList, runs each
 * against its store outside the lock, and then clears its pending flag. Producers build requests
 * through the many new*Request methods and append them through enqueue or requeue, which wake the
 * waiting worker. The queue list guards both itself and pendingCount and is also the wait/notify
 * monitor. lookupRequest and findRequest first look for a queued type-2 request with the same key
 * and store and reuse its data; otherwise they read the store directly on the calling thread. Each
 * stop method sets stopped, wakes the thread, joins it and clears the worker field.
 */
package unnamed;

public class WorkerQueue implements Runnable {

    /**
     * Also the monitor for wait/notifyAll, and the lock for every read or change of pendingCount.
     */
    NodeList queue;
    /**
     * Kept scaled: enqueue subtracts 176359281 and the worker subtracts -176359281, so each taken
     * item undoes its enqueue; readers multiply by -1226496401.
     */
    int pendingCount;
    /**
     * Checked at the top of each loop pass and before waiting, so the worker finishes its current
     * request and then exits.
     */
    boolean stopped;
    Thread worker;

    /**
     * notifyAll under the lock wakes a worker blocked in wait so it rechecks stopped; an interrupt
     * during join ends the wait early, and the field is still cleared.
     */
    public void stopWorker() {
        this.stopped = true;
        NodeList nodeList = this.queue;
        synchronized (nodeList) {
            this.queue.notifyAll();
        }
        try {
            this.worker.join();
        }
        catch (InterruptedException interruptedException) {
        }
        this.worker = null;
    }

    /**
     * Returns a new request that is never queued; the int tag is ignored.
     */
    DiskRequest lookupRequest(int n, ComponentUpdater id, byte key) {
        try {
            DiskRequest matched = new DiskRequest();
            matched.type = -2028506919;
            NodeList nodeList = this.queue;
            synchronized (nodeList) {
                DiskRequest current = (DiskRequest)this.queue.getFirst(-1550587110);
                while (current != null) {
                    // Matches only a queued request of type 2 whose key, rescaled by the same
                    // constant run uses, equals n and whose store is the same object.
                    if (current.key * -5214225787304728211L == (long)n && id == current.store && 2 == 2050363241 * current.type) {
                        // Reuses the queued array itself, so a read issued before the worker has
                        // written still sees the data.
                        matched.data = current.data;
                        matched.pending = false;
                        return matched;
                    }
                    current = (DiskRequest)this.queue.nextCursorNode(-1026842248);
                }
            }
            // This direct read runs outside the lock, on the caller's thread, and is marked
            // direct.
            matched.data = id.read(n, (byte)21);
            matched.pending = false;
            matched.direct = true;
            return matched;
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "po.t(" + ')');
        }
    }

    public WorkerQueue() {
        try {
            this.queue = new NodeList();
            this.pendingCount = 0;
            this.stopped = false;
            // The thread is started inside the constructor, so run may already be looping before
            // setPriority, and before the constructor returns.
            this.worker = new Thread(this);
            this.worker.setDaemon(true);
            this.worker.start();
            // 1 is Thread.MIN_PRIORITY, so store access yields to the threads that enqueue.
            this.worker.setPriority(1);
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "po.<init>(" + ')');
        }
    }

    /**
     * Carries no data; the worker sets req.data on the same object it returns here.
     */
    DiskRequest newRequest(int n, ComponentUpdater id, byte value) {
        try {
            DiskRequest req = new DiskRequest();
            req.type = -1790553461;
            req.key = (long)n * -7069004085892986779L;
            req.store = id;
            req.direct = false;
            this.enqueue(req, (byte)-41);
            return req;
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "po.p(" + ')');
        }
    }

    /**
     * The tag is ignored; the insert, the count change and the wake-up all happen under one lock,
     * so the worker never sees the item without its count.
     */
    void enqueue(DiskRequest req, byte tag) {
        try {
            NodeList nodeList = this.queue;
            synchronized (nodeList) {
                this.queue.insertAtTail(req, -1299208647);
                this.pendingCount -= 176359281;
                this.queue.notifyAll();
            }
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "po.j(" + ')');
        }
    }

    @Override
    public void run() {
        try {
            while (!this.stopped) {
                DiskRequest req;
                NodeList nodeList = this.queue;
                synchronized (nodeList) {
                    // Removing the head under the lock ensures each request is taken by only one
                    // consumer.
                    req = (DiskRequest)this.queue.pollFirst(-1203743740);
                    if (null == req) {
                        try {
                            if (!this.stopped) {
                                this.queue.wait();
                            }
                        }
                        catch (InterruptedException interruptedException) {
                        }
                        // After a wake-up or an interrupt the loop goes back to re-check stopped
                        // before taking again.
                        continue;
                    }
                    this.pendingCount -= -176359281;
                }
                // Store I/O runs after the lock is released, so producers can keep appending while
                // a read or write is in progress.
                try {
                    // type 2 writes the request's data to the store, type 3 reads it back
                    if (2050363241 * req.type == 2) {
                        req.store.write((int)(-5214225787304728211L * req.key), req.data, req.data.length, 1514036356);
                    } else if (3 == 2050363241 * req.type) {
                        req.data = req.store.read((int)(-5214225787304728211L * req.key), (byte)21);
                    }
                }
                catch (Exception exception) {
                    // A failing store call is reported, and the request keeps whatever data it had
                    // before.
                    VarType.reportError(null, exception, 1823755753);
                }
                // Cleared whatever the outcome, including types that are neither 2 nor 3 and calls
                // that failed.
                req.pending = false;
            }
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "po.run(" + ')');
        }
    }

    /**
     * The caller's array reference is stored as is, so changes made to it before the worker runs
     * are what gets written.
     */
    DiskRequest newPutRequest(int n, byte[] bs, ComponentUpdater id, short c) {
        try {
            DiskRequest req = new DiskRequest();
            req.type = 237953458;
            req.key = (long)n * -7069004085892986779L;
            req.data = bs;
            req.store = id;
            req.direct = false;
            this.enqueue(req, (byte)12);
            return req;
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "po.n(" + ')');
        }
    }

    /**
     * Same steps as stopWorker, with the wrapper.
     */
    public void shutdownWorker(int n) {
        try {
            this.stopped = true;
            NodeList nodeList = this.queue;
            synchronized (nodeList) {
                this.queue.notifyAll();
            }
            try {
                this.worker.join();
            }
            catch (InterruptedException interruptedException) {
            }
            this.worker = null;
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "po.b(" + ')');
        }
    }

    /**
     * Runs the worker's loop on the calling thread and returns only once stopped is set; it
     * competes with the worker for items.
     */
    public void drainQueue() {
        while (!this.stopped) {
            DiskRequest req;
            NodeList nodeList = this.queue;
            synchronized (nodeList) {
                req = (DiskRequest)this.queue.pollFirst(-463114692);
                if (null == req) {
                    try {
                        if (!this.stopped) {
                            this.queue.wait();
                        }
                    }
                    catch (InterruptedException interruptedException) {
                    }
                    continue;
                }
                this.pendingCount -= -176359281;
            }
            try {
                if (2050363241 * req.type == 2) {
                    req.store.write((int)(-5214225787304728211L * req.key), req.data, req.data.length, 955958727);
                } else if (3 == 2050363241 * req.type) {
                    req.data = req.store.read((int)(-5214225787304728211L * req.key), (byte)21);
                }
            }
            catch (Exception exception) {
                VarType.reportError(null, exception, 1842602473);
            }
            req.pending = false;
        }
    }

    /**
     * Same scan and fallback as lookupRequest, without the wrapper.
     */
    DiskRequest findRequest(int n, ComponentUpdater id) {
        DiskRequest matched = new DiskRequest();
        matched.type = -2028506919;
        NodeList nodeList = this.queue;
        synchronized (nodeList) {
            DiskRequest current = (DiskRequest)this.queue.getFirst(-1550587110);
            while (current != null) {
                if (current.key * -5214225787304728211L == (long)n && id == current.store && 2 == 2050363241 * current.type) {
                    matched.data = current.data;
                    matched.pending = false;
                    return matched;
                }
                current = (DiskRequest)this.queue.nextCursorNode(1649346993);
            }
        }
        matched.data = id.read(n, (byte)21);
        matched.pending = false;
        matched.direct = true;
        return matched;
    }

    /**
     * Same shape as newRequest; this method and the data-carrying builders below differ only in
     * the tag passed to enqueue, which enqueue ignores.
     */
    DiskRequest newDeleteRequest(int n, ComponentUpdater id) {
        DiskRequest req = new DiskRequest();
        req.type = -1790553461;
        req.key = (long)n * -7069004085892986779L;
        req.store = id;
        req.direct = false;
        this.enqueue(req, (byte)-58);
        return req;
    }

    DiskRequest newWriteRequest(int n, byte[] bs, ComponentUpdater id) {
        DiskRequest req = new DiskRequest();
        req.type = 237953458;
        req.key = (long)n * -7069004085892986779L;
        req.data = bs;
        req.store = id;
        req.direct = false;
        this.enqueue(req, (byte)16);
        return req;
    }

    DiskRequest newSendRequest(int n, byte[] bs, ComponentUpdater id) {
        DiskRequest req = new DiskRequest();
        req.type = 237953458;
        req.key = (long)n * -7069004085892986779L;
        req.data = bs;
        req.store = id;
        req.direct = false;
        this.enqueue(req, (byte)-7);
        return req;
    }

    DiskRequest newReadRequest(int n, ComponentUpdater id) {
        DiskRequest req = new DiskRequest();
        req.type = -1790553461;
        req.key = (long)n * -7069004085892986779L;
        req.store = id;
        req.direct = false;
        this.enqueue(req, (byte)36);
        return req;
    }

    DiskRequest newPushRequest(int n, byte[] bs, ComponentUpdater id) {
        DiskRequest req = new DiskRequest();
        req.type = 237953458;
        req.key = (long)n * -7069004085892986779L;
        req.data = bs;
        req.store = id;
        req.direct = false;
        this.enqueue(req, (byte)-15);
        return req;
    }

    DiskRequest newFillRequest(int n, byte[] bs, ComponentUpdater id) {
        DiskRequest req = new DiskRequest();
        req.type = 237953458;
        req.key = (long)n * -7069004085892986779L;
        req.data = bs;
        req.store = id;
        req.direct = false;
        this.enqueue(req, (byte)68);
        return req;
    }

    /**
     * Reading under the lock keeps the value consistent with concurrent enqueues and takes.
     */
    public int getPendingCount(int n) {
        try {
            NodeList nodeList = this.queue;
            synchronized (nodeList) {
                return -1226496401 * this.pendingCount;
            }
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "po.g(" + ')');
        }
    }

    DiskRequest newUpdateRequest(int n, byte[] bs, ComponentUpdater id) {
        DiskRequest req = new DiskRequest();
        req.type = 237953458;
        req.key = (long)n * -7069004085892986779L;
        req.data = bs;
        req.store = id;
        req.direct = false;
        this.enqueue(req, (byte)-68);
        return req;
    }

    /**
     * Same steps as enqueue, without the tag or the wrapper.
     */
    void requeue(DiskRequest req) {
        NodeList nodeList = this.queue;
        synchronized (nodeList) {
            this.queue.insertAtTail(req, -522814439);
            this.pendingCount -= 176359281;
            this.queue.notifyAll();
        }
    }

    public int size() {
        NodeList nodeList = this.queue;
        synchronized (nodeList) {
            return -1226496401 * this.pendingCount;
        }
    }

    public int count() {
        NodeList nodeList = this.queue;
        synchronized (nodeList) {
            return -1226496401 * this.pendingCount;
        }
    }

    /**
     * Same steps as stopWorker, as is terminateWorker.
     */
    public void haltWorker() {
        this.stopped = true;
        NodeList nodeList = this.queue;
        synchronized (nodeList) {
            this.queue.notifyAll();
        }
        try {
            this.worker.join();
        }
        catch (InterruptedException interruptedException) {
        }
        this.worker = null;
    }

    public void terminateWorker() {
        this.stopped = true;
        NodeList nodeList = this.queue;
        synchronized (nodeList) {
            this.queue.notifyAll();
        }
        try {
            this.worker.join();
        }
        catch (InterruptedException interruptedException) {
        }
        this.worker = null;
    }

    static final void dispatchEvent(ScriptContext2 state, int n) {
        try {
            // Uses the secondary loader when the context is active, and the primary one otherwise.
            SlotLoader charter = state.active ? state.secondaryLoader : state.primaryLoader;
            XpTable.clearDialogue(charter.entry, charter.group, state, -1626937533);
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "po.eb(" + ')');
        }
    }

    static final void runCallback(ScriptContext2 state, byte tag) {
        try {
            int encoded = state.intStack[(state.intSp -= 1239022665) * 717927929];
            // The popped value's upper 16 bits pick the context: 0x00050003 >> 16 selects
            // contexts[5], while the whole value goes to ItemLoader.lookup.
            Orientation2.setNamedValue(ItemLoader.lookup(encoded, (byte)28), ModelRef.contexts[encoded >> 16], state, 2145426438);
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "po.ge(" + ')');
        }
    }

    static final void pushClientValue(ScriptContext2 state, int n) {
        try {
            int roomIndex = state.intStack[(state.intSp -= 1239022665) * 717927929];
            // Pushes the friend's platform only when the list state is 2 and the index falls
            // within the count; anything else pushes 0, so the stack always grows by one.
            if (client.friendListState * 1234694097 == 2 && roomIndex >= 0 && roomIndex < -1314218023 * client.friendCount) {
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = client.friends[roomIndex].platform * -938215239;
            } else {
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
            }
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "po.yv(" + ')');
        }
    }

    static final void runCopyBytes(ScriptContext2 state, int n) {
        try {
            state.intSp -= -577899301;
            // Each of the first two ints is cut to its low byte, e.g. 300 becomes 44, and wrapped
            // in a one-element array.
            byte[] sourceFile = new byte[]{(byte)state.intStack[state.intSp * 717927929]};
            byte[] sourceOffset = new byte[]{(byte)state.intStack[state.intSp * 717927929 + 1]};
            SceneObjectDef scriptContext = ItemLoader.lookup(state.intStack[state.intSp * 717927929 + 2], (byte)40);
            OpCodes.dispatchOp(scriptContext, sourceFile, sourceOffset, state, (byte)47);
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "po.kk(" + ')');
        }
    }

    static final void resetCounter(ScriptContext2 state, byte tag) {
        try {
            // The script context is not used.
            ModelTransform.sharedCount = 0;
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "po.aes(" + ')');
        }
    }

    /**
     * The third argument is stored as the username and the fourth as the password, and both are
     * stored before validation, so a call that returns false has still overwritten them.
     */
    static boolean configure(boolean secure, boolean saveMode, String oldPasswd, String newPasswd, long accountId) {
        try {
            Login.secureMode = secure;
            if (!saveMode) {
                Login.loginStage = 1168625563;
            }
            Login.autoLogin = saveMode;
            Login.username = oldPasswd;
            Login.password = newPasswd;
            Login.loginToken = accountId * -7408127865711447937L;
            // Empty credentials fail only when autoLogin is off; saved-login calls go ahead with
            // empty strings.
            if (!Login.autoLogin && (Login.username.equals("") || Login.password.equals(""))) {
                ScriptRunner2.setViewField(3, -607367357);
                ParamStore.sendMessageByLevel((short)23550);
                return false;
            }
            // The reconnect and backoff fields are kept when the login mode is 153 and reset in
            // every other mode.
            if (153 != -1132112883 * Login.loginMode) {
                Login.reconnectCount = 0;
                Login.retryInterval = 1721793801;
                Login.backoffDelay = 249656329;
            }
            Login.connection.active = false;
            ScriptRunner2.setViewField(-3, -617359955);
            Login.loginStatus = -374956199;
            Login.failedAttempts = 0;
            Login.pendingAttempts = 0;
            return true;
        }
        catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "po.f(" + ')');
        }
    }
}

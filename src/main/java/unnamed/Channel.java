/*
 * Queues entries that carry a position and a time, then encodes them in size-limited batches into
 * a request that is handed to client.connection. Each entry is written as its change from the last
 * written position plus elapsed 20-unit ticks, packed into a 2-, 3-, 5- or 6-byte form, followed
 * by a payload the subclass writes. After the batch, the length is written backward and two timing
 * bytes are patched in at the recorded start. lastX, lastY and lastPacked carry over between
 * calls, so deltas continue across batches until reset, resetAll or clear empties the queue and
 * restores the constructor's stored values. Static helpers at the end pop script stack values and
 * act on them.
 */
package unnamed;

public abstract class Channel {

    /**
     * Pending entries; the encoders consume them from the front and unlink each one once it is
     * written or dropped.
     */
    final NodeList2 queue;

    /**
     * Last written x, read back by multiplying by 1781806567; lastY is read back with -1249064541.
     */
    int lastX;

    int lastY;

    /**
     * Used only by the three read*Delta methods, separate from the batch timing in lastPacked.
     */
    long lastStamp;

    /**
     * Time of the last encoded entry, read back by multiplying by -1961510344977715613; when that
     * product is -1 the next entry is encoded as a first entry.
     */
    long lastPacked;

    // Field values are stored scrambled by constant multipliers.
    Channel() {
        try {
            queue = new NodeList2();
            lastStamp = 7285888321289092269L;
            lastPacked = 5998922238861999285L;
            lastX = -2080771543;
            lastY = 499076597;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("we.<init>(").append(')').toString());
        }
    }

    /**
     * Called at the end of both encode methods, including when nothing was pending.
     */
    abstract void flush(byte unused);

    /**
     * Without pending work this only calls flush. Otherwise it drains as many queued entries as
     * fit into one request, sends it, and leaves the rest queued for a later call.
     */
    void encodeUpdates() {
        if (hasPending(-2073702096)) {
            PooledRequest request = null;
            int start = 0;
            int timeRemainder = 0;
            int count = 0;

            for (AbstractStatusCodes entry : (Iterable<AbstractStatusCodes>) queue) {
                // The size check runs only once a request exists. It stops when the bytes written
                // since start reach 252 minus (6 + slot count), for example 236 bytes when
                // getSlotCount returns 10.
                if (null != request && -185904669 * request.nodeCache.position - start >= 252 - (6 + getSlotCount((byte) -16))) {
                    break;
                }

                entry.refresh(532463590);
                int y = entry.getY((byte) 3);
                // Clamping keeps a coordinate within 16 bits for the (y << 16) | x word; anything
                // below -1 becomes -1, which the long forms write as Integer.MIN_VALUE.
                if (y < -1) {
                    y = -1;
                } else if (y > 65534) {
                    y = 65534;
                }

                int x = entry.getX(-1236136691);
                if (x < -1) {
                    x = -1;
                } else if (x > 65534) {
                    x = 65534;
                }

                // An entry at the last written position is dropped.
                if (1781806567 * lastX == x && -1249064541 * lastY == y) {
                    // A dropped entry is not counted and does not advance lastPacked, so the next
                    // entry's ticks span from the last entry actually written.
                    entry.unlinkChecked((byte) -102);
                    continue;
                }

                // The request is created lazily by the first kept entry, so a pass in which every
                // entry is dropped sends nothing. start marks where the length is measured from
                // and where the two timing bytes are patched later.
                if (request == null) {
                    request = allocBuffer(1091117566);
                    request.nodeCache.writeByte(0, (byte) -3);
                    start = -185904669 * request.nodeCache.position;
                    request.nodeCache.position -= 264964202;
                    timeRemainder = 0;
                    count = 0;
                }

                int dx;
                int dy;
                int ticks;
                // With a known previous time, the delta is taken from the last written position,
                // and the elapsed time is split into whole 20-unit ticks and a remainder that is
                // summed for the batch; for example an elapsed 47 gives ticks 2 and adds 7.
                if (-1961510344977715613L * lastPacked != -1L) {
                    dx = x - 1781806567 * lastX;
                    dy = y - -1249064541 * lastY;
                    ticks = (int) ((entry.getTime((byte) 112) - lastPacked * -1961510344977715613L) / 20L);
                    timeRemainder = (int) (timeRemainder + (entry.getTime((byte) 62) - -1961510344977715613L * lastPacked) % 20L);
                } else {
                    dx = x;
                    dy = y;
                    // With no previous time, the position is absolute and MAX_VALUE forces the
                    // widest form.
                    ticks = Integer.MAX_VALUE;
                }

                // The new position is stored before the form is chosen; dx and dy already hold the
                // deltas.
                lastX = x * 2080771543;
                lastY = -499076597 * y;
                // The delta and elapsed ticks are packed into the smallest form that fits.
                if (ticks < 8 && dx >= -32 && dx <= 31 && dy >= -32 && dy <= 31) {
                    dx += 32;
                    dy += 32;
                    // The two-byte value stays below 32768, while the other forms start with 128
                    // to 159, 192 to 223, or a short of 57344 and above. Example: ticks 3, dx -1,
                    // dy 2 become 31 and 34, giving 1984 + 12288 + 34 = 14306.
                    request.nodeCache.writeShort((dx << 6) + (ticks << 12) + dy, (byte) -58);
                } else if (ticks < 32 && dx >= -128 && dx <= 127 && dy >= -128 && dy <= 127) {
                    dx += 128;
                    dy += 128;
                    request.nodeCache.writeByte(128 + ticks, (byte) -68);
                    // Each delta is biased by 128 into 0 to 255, with dx in the high byte; for
                    // example dx -100 and dy 50 give 28 * 256 + 178 = 7346.
                    request.nodeCache.writeShort(dy + (dx << 8), (byte) -46);
                } else if (ticks < 32) {
                    request.nodeCache.writeByte(192 + ticks, (byte) -100);
                    if (-1 != x && y != -1) {
                        // Absolute position with y in the upper 16 bits; if either coordinate was
                        // clamped to -1, Integer.MIN_VALUE is written instead.
                        request.nodeCache.writeInt((y << 16) | x, 2007085752);
                    } else {
                        request.nodeCache.writeInt(Integer.MIN_VALUE, 2108652211);
                    }
                } else {
                    // Ticks are kept to 13 bits; the first-entry MAX_VALUE becomes 8191, giving
                    // 65535, and larger gaps wrap modulo 8192.
                    request.nodeCache.writeShort((ticks & 8191) + 57344, (byte) 46);
                    if (-1 != x && -1 != y) {
                        request.nodeCache.writeInt((y << 16) | x, 2101077666);
                    } else {
                        request.nodeCache.writeInt(Integer.MIN_VALUE, 2119598453);
                    }
                }

                // count is at least 1 once a request exists, because the entry that creates it is
                // always written in the same iteration, so the division below cannot be by zero.
                ++count;
                // The subclass payload follows the movement bytes of the same entry.
                writeEntry(request.nodeCache, entry, -1418143615);
                lastPacked = -5998922238861999285L * entry.getTime((byte) 123);
                entry.unlinkChecked((byte) -7);
            }

            if (null != request) {
                // Writes the batch length, measured from start, back into the buffer; the position
                // is then moved to start for the timing bytes and restored to end before sending.
                request.nodeCache.writeShortBackward(-185904669 * request.nodeCache.position - start, (byte) 45);
                int end = -185904669 * request.nodeCache.position;
                request.nodeCache.position = 2015001547 * start;
                // The summed remainders are sent as an average and a leftover; for example 23 over
                // 5 entries gives 4 and 3.
                request.nodeCache.writeByte(timeRemainder / count, (byte) 67);
                request.nodeCache.writeByte(timeRemainder % count, (byte) 15);
                request.nodeCache.position = end * 2015001547;
                client.connection.transferNode(request, 1252568014);
            }

        }
        flush((byte) 10);
    }

    /**
     * Adds an entry to the queue that encodeUpdates and encodeAll drain.
     */
    void enqueue(AbstractStatusCodes entry) {
        queue.insertBefore(entry, (byte) -38);
    }

    abstract void commit();

    abstract void prepare();

    abstract boolean isReady();

    abstract void finishPass();

    /**
     * Empties the queue and restores the stored values the constructor sets, so later deltas do
     * not continue from earlier batches; clear does the same, and resetAll does it with exception
     * wrapping.
     */
    void reset() {
        queue.clearList((byte) -80);
        lastStamp = 7285888321289092269L;
        lastPacked = 5998922238861999285L;
        lastX = -2080771543;
        lastY = 499076597;
    }

    void resetAll(int unused) {
        try {
            queue.clearList((byte) -76);
            lastStamp = 7285888321289092269L;
            lastPacked = 5998922238861999285L;
            lastX = -2080771543;
            lastY = 499076597;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("we.n(").append(')').toString());
        }
    }

    /** The name NodeCache.resetWorld calls resetAll by. */
    void reset(int dummy) { this.resetAll(dummy); }

    /**
     * Same queue insertion as enqueue; submitFrame below also wraps any RuntimeException with a
     * context label.
     */
    void submitPending(AbstractStatusCodes entry) {
        queue.insertBefore(entry, (byte) -9);
    }

    void submitFrame(AbstractStatusCodes entry, int unused) {
        try {
            queue.insertBefore(entry, (byte) 58);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("we.p(").append(')').toString());
        }
    }

    abstract void startPass();

    void clear() {
        queue.clearList((byte) -20);
        lastStamp = 7285888321289092269L;
        lastPacked = 5998922238861999285L;
        lastX = -2080771543;
        lastY = 499076597;
    }

    abstract PooledRequest allocBuffer(int unused);

    /**
     * Runs the same batch encoding as encodeUpdates, with its own size limit and header bytes, but
     * any RuntimeException is wrapped with a context label before it propagates.
     */
    void encodeAll(byte unused) {
        try {
            if (hasPending(-2073702096)) {
                PooledRequest request = null;
                int start = 0;
                int timeRemainder = 0;
                int count = 0;

                for (AbstractStatusCodes entry : (Iterable<AbstractStatusCodes>) queue) {
                    // Same limit as in encodeUpdates: bytes since start against 252 minus (6 +
                    // slot count).
                    if (null != request && -185904669 * request.nodeCache.position - start >= 252 - (6 + getSlotCount((byte) -49))) {
                        break;
                    }

                    entry.refresh(-2004516809);
                    int y = entry.getY((byte) 3);
                    if (y < -1) {
                        y = -1;
                    } else if (y > 65534) {
                        y = 65534;
                    }

                    int x = entry.getX(-1236136691);
                    if (x < -1) {
                        x = -1;
                    } else if (x > 65534) {
                        x = 65534;
                    }

                    // An entry at the last written position is dropped.
                    if (1781806567 * lastX == x && -1249064541 * lastY == y) {
                        entry.unlinkChecked((byte) -10);
                        continue;
                    }

                    if (request == null) {
                        request = allocBuffer(-1848500784);
                        request.nodeCache.writeByte(0, (byte) -52);
                        start = -185904669 * request.nodeCache.position;
                        request.nodeCache.position -= 264964202;
                        timeRemainder = 0;
                        count = 0;
                    }

                    int dx;
                    int dy;
                    int ticks;
                    if (-1961510344977715613L * lastPacked != -1L) {
                        dx = x - 1781806567 * lastX;
                        dy = y - -1249064541 * lastY;
                        ticks = (int) ((entry.getTime((byte) 79) - lastPacked * -1961510344977715613L) / 20L);
                        timeRemainder = (int) (timeRemainder + (entry.getTime((byte) 104) - -1961510344977715613L * lastPacked) % 20L);
                    } else {
                        dx = x;
                        dy = y;
                        ticks = Integer.MAX_VALUE;
                    }

                    lastX = x * 2080771543;
                    lastY = -499076597 * y;
                    // The delta and elapsed ticks are packed into the smallest form that fits.
                    if (ticks < 8 && dx >= -32 && dx <= 31 && dy >= -32 && dy <= 31) {
                        dx += 32;
                        dy += 32;
                        request.nodeCache.writeShort((dx << 6) + (ticks << 12) + dy, (byte) 42);
                    } else if (ticks < 32 && dx >= -128 && dx <= 127 && dy >= -128 && dy <= 127) {
                        dx += 128;
                        dy += 128;
                        request.nodeCache.writeByte(128 + ticks, (byte) 45);
                        request.nodeCache.writeShort(dy + (dx << 8), (byte) 16);
                    } else if (ticks < 32) {
                        request.nodeCache.writeByte(192 + ticks, (byte) -53);
                        if (-1 != x && y != -1) {
                            request.nodeCache.writeInt((y << 16) | x, 2040016924);
                        } else {
                            request.nodeCache.writeInt(Integer.MIN_VALUE, 2115676674);
                        }
                    } else {
                        request.nodeCache.writeShort((ticks & 8191) + 57344, (byte) 75);
                        if (-1 != x && -1 != y) {
                            request.nodeCache.writeInt((y << 16) | x, 2123839612);
                        } else {
                            request.nodeCache.writeInt(Integer.MIN_VALUE, 2099276093);
                        }
                    }

                    ++count;
                    writeEntry(request.nodeCache, entry, -1605862460);
                    lastPacked = -5998922238861999285L * entry.getTime((byte) 7);
                    entry.unlinkChecked((byte) -107);
                }

                if (null != request) {
                    request.nodeCache.writeShortBackward(-185904669 * request.nodeCache.position - start, (byte) 18);
                    int end = -185904669 * request.nodeCache.position;
                    request.nodeCache.position = 2015001547 * start;
                    request.nodeCache.writeByte(timeRemainder / count, (byte) -61);
                    request.nodeCache.writeByte(timeRemainder % count, (byte) 91);
                    request.nodeCache.position = end * 2015001547;
                    client.connection.transferNode(request, 290554184);
                }

            }
            flush((byte) 96);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("we.t(").append(')').toString());
        }
    }

    /**
     * Returns the time since lastStamp capped at max, or max when the stored stamp reads back as
     * -1, then records the entry's time. For example, a stamp of 1000, an entry time of 1030 and a
     * max of 20 return 20. A negative difference is returned unchanged; readBoundedDelta and
     * readLimitedDelta do the same without wrapping.
     */
    int readClampedDelta(AbstractStatusCodes entry, int max, int unused) {
        try {
            long delta;
            if (-1L == -7368301318134843173L * lastStamp) {
                delta = max;
            } else {
                delta = entry.getTime((byte) 19) - -7368301318134843173L * lastStamp;
                if (delta > max) {
                    delta = max;
                }
            }

            lastStamp = entry.getTime((byte) 127) * -7285888321289092269L;
            return (int) delta;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("we.j(").append(')').toString());
        }
    }

    abstract boolean hasPending(int unused);

    abstract int getCapacity();

    abstract int getEntryCount();

    abstract int getActiveCount();

    abstract void writeEntry(PacketBuffer buffer, AbstractStatusCodes entry, int unused);

    abstract void writeHeader(PacketBuffer buffer, AbstractStatusCodes entry);

    abstract void writeBody(PacketBuffer buffer, AbstractStatusCodes entry);

    abstract void writeFooter(PacketBuffer buffer, AbstractStatusCodes entry);

    abstract int getSlotCount(byte unused);

    int readBoundedDelta(AbstractStatusCodes entry, int max) {
        long delta;
        if (-1L == -7368301318134843173L * lastStamp) {
            delta = max;
        } else {
            delta = entry.getTime((byte) 117) - -7368301318134843173L * lastStamp;
            if (delta > max) {
                delta = max;
            }
        }

        lastStamp = entry.getTime((byte) 21) * -7285888321289092269L;
        return (int) delta;
    }

    abstract PooledRequest currentBuffer();

    int readLimitedDelta(AbstractStatusCodes entry, int max) {
        long delta;
        if (-1L == -7368301318134843173L * lastStamp) {
            delta = max;
        } else {
            delta = entry.getTime((byte) 25) - -7368301318134843173L * lastStamp;
            if (delta > max) {
                delta = max;
            }
        }

        lastStamp = entry.getTime((byte) 60) * -7285888321289092269L;
        return (int) delta;
    }

    /**
     * Pops an int id, looks up an item for it, and selects a context by its upper 16 bits (id >>
     * 16); both are passed on with the script context.
     */
    static final void popAndDispatch(ScriptContext2 context, int unused) {
        try {
            int id = context.intStack[(context.intSp -= 1239022665) * 717927929];
            SceneObjectDef.popStringToEntity(ItemLoader.lookup(id, (byte) -121), ModelRef.contexts[id >> 16], context, (byte) -19);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("we.mz(").append(')').toString());
        }
    }

    static final void applyStringArg(SceneObjectDef target, ScriptContext script, ScriptContext2 context, byte unused) {
        try {
            // Pops the top object-stack entry, which must be a String or the cast throws.
            String text = (String) context.objStack[(context.objSp -= 1600226731) * -520794877];
            // When PlayerState.readIntArray yields an array for the text, the last character is
            // removed before the arguments are parsed.
            if (PlayerState.readIntArray(text, context, (short) 520) != null) {
                text = text.substring(0, text.length() - 1);
            }

            // The parsed arguments replace handlerArgs, and hooksSet is set even if popArgs
            // returns null; the script parameter is not read.
            target.handlerArgs = WidgetEffect.popArgs(text, context, (byte) -24);
            target.hooksSet = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("we.po(").append(')').toString());
        }
    }

    /**
     * endpoints and flag are not read. LIVE always maps to 443 whatever port is given. Otherwise
     * the port is offset by 50000, for example 3 gives 50003.
     */
    public static int portFor(PlatformType platform, StateKind2 endpoints, int port, byte flag) {
        try {
            if (PlatformType.LIVE == platform) {
                return 443;
            }
            return 50000 + port;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("we.n(").append(')').toString());
        }
    }

    /**
     * Pops two ints, base and percent, and pushes base + base * percent / 100. Long arithmetic
     * keeps the product from overflowing before the cast, for example base 200 and percent 15 give
     * 230. Division truncates toward zero, so base 7 and percent -50 give 7 - 3 = 4.
     */
    static final void computeScaled(ScriptContext2 context, byte unused) {
        try {
            context.intSp -= -1816921966;
            long base = context.intStack[717927929 * context.intSp];
            long percent = context.intStack[context.intSp * 717927929 + 1];
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = (int) (base + percent * base / 100L);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("we.acm(").append(')').toString());
        }
    }

    // The name ClientSync/ScriptOps8 queue an entry for the next batch by (dummy -872860961)
    void enqueue(AbstractStatusCodes entry, int dummy) {
        enqueue(entry);
    }
}

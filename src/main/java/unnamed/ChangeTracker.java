/*
 * Wraps a slot store so that each write is handled by the slot's Variant, taken from the
 * definition defaults at construction. Variant.SECOND writes raise refreshed, Variant.THIRD writes
 * that change a value record the slot index, and other writes are only stored. A timed flush
 * copies the recorded indexes, with their current values, into pending and sends them in
 * size-limited packets, advancing pendingCursor until the batch is done. A trim or clear call must
 * then drop the finished batch before a new one can be built. The full-state writers save each
 * Variant.SECOND entry as a version byte, an entry count and codec records, and the readers parse
 * that layout back.
 */
package unnamed;

import java.awt.datatransfer.Clipboard;
import java.io.EOFException;
import java.util.HashSet;
import java.util.Set;

/**
 * Data accessor that records which Variant.THIRD slots change and sends those slots in
 * batches, at most once per SEND_INTERVAL_MS, through PooledRequest.createWithCache.
 * <p>
 * A write to a Variant.SECOND slot sets {@code refreshed}; the Variant.SECOND slots are
 * written to and read from a stream as a full state.
 */
public final class ChangeTracker
  extends DataAccessor {

    /**
     * The length of time between each sync packet for this instance, in milliseconds.
     */
    private static final long SEND_INTERVAL_MS = 1000;
    /**
     * The format version that is written, and the highest one that is accepted on read.
     */
    private static final byte DIFF_VERSION = 1;

    /**
     * Pending bytes of the stream above which no new batch is started.
     */
    private static final int MAX_BYTES_PER_SECOND = 1200;

    /**
     * Builds the per-slot Variant table and the empty tracking state, so every later write can be
     * classified by slot index.
     */
    public ChangeTracker(final AbstractRecordCodec codec) {
        super(codec);
        try {
            this.codec = codec;
            refreshed = false;
            lastSyncTime = -6953023136523251951L;
            dirty = false;
            nextSendTime = -5828789005743495957L;
            pendingCursor = 0;
            // One Variant per slot, read from each definition's defaultValue, decides how later
            // writes to that slot are tracked; the codec's size call bounds this array, so a slot
            // index outside it throws in every write and read method.
            slotTypes = new Variant[codec.size((short) 3553)];
            for (int i = 0; i < codec.size((short) 3553); i++) {
                slotTypes[i] = ((BaseDefinition) codec.getEntry(i, -277944064))
                  .defaultValue;
            }
            // Sized to the slot count because the set can hold each slot index at most once.
            dirtyIndices = new HashSet<>(codec.size((short) 3553));
        } catch (final RuntimeException e) {
            // Any runtime failure here, such as an entry that is not a BaseDefinition, is rethrown
            // wrapped with a tag naming the constructor.
            throw ErrorWrapper.wrap(e, "add.<init>(" + ')');
        }
    }

    /**
     * Stores the given rate in SceneModelObject and resets the definition cache.
     */
    public static void setRate(final int updateRate, final byte guard) {
        try {
            SceneModelObject.instanceCounter = updateRate * -1014589837;
            // Runs only after the counter store above; a failure in either step is rethrown
            // wrapped.
            SceneObjectDef.dbCache.clearAll(-1169578009);
        } catch (final RuntimeException e) {
            throw ErrorWrapper.wrap(e, "add.f(" + ')');
        }
    }

    /**
     * Pushes the sequence and the packed position of the next entry, or -1 twice if there is none.
     */
    static final void encodeSlot(final ScriptContext2 ctx, final int guard) {
        try {
            // A null result means no entry is available, and the script still receives two values,
            // so its stack layout is the same in both branches.
            final StreamState state = FieldDecoder.nextAvailableEntry((byte) 35);
            if (null == state) {
                // Each push first advances intSp and then writes one slot below the new top, so
                // the two -1 values occupy two consecutive slots in push order.
                ctx.intStack[((ctx.intSp += 1239022665) * 717927929) - 1] = -1;
                ctx.intStack[((ctx.intSp += 1239022665) * 717927929) - 1] = -1;
            } else {
                // The sequence is pushed first, so the packed position below ends up on top of the
                // stack.
                ctx.intStack[((ctx.intSp += 1239022665) * 717927929) - 1] = -123895777 * state.sequence;

                // Shifts bind looser than + and *, so three terms are combined with OR: the scaled
                // offset from bit 28 up, baseX plus the cursor term from bit 14, and baseY plus
                // the capacity term in the low bits; terms of 1, 3200 and 3200 give 268435456 +
                // 52428800 + 3200 = 320867456.
                int packed = -2053073269 * state.offset << 28
                  | WorldMap.baseX + state.cursor * -1196920295 << 14
                  | WorldMap.baseY + 1481938899 * state.capacity;
                ctx.intStack[((ctx.intSp += 1239022665) * 717927929) - 1] = packed;
            }
        } catch (final RuntimeException e) {
            throw ErrorWrapper.wrap(e, "add.ahe(" + ')');
        }
    }

    /**
     * Reads a full state from the stream and applies the Variant.SECOND entries whose
     * value type matches the slot.
     */
    public void readFullState(final StreamHandle stream, final int guard) {
        // Parses the layout written by writeFull and the other full-state writers and applies only
        // the entries that fit the slot table.
        try {
            {
                try {
                    // The stream's reported length sizes the buffer; a zero length gives an empty
                    // payload that the first size check rejects.
                    final byte[] payload = new byte[(int) stream.length(-1948026529)];
                    // read may return fewer bytes than asked, so the loop keeps reading at
                    // bytesRead until the buffer is full; -1 before that means the stream ended
                    // early.
                    for (int bytesRead = 0; bytesRead < payload.length;) {
                        final int result = stream.read(payload, bytesRead, payload.length - bytesRead, 2058624851);
                        if (result == -1) {
                            // The catch below swallows this EOFException, so a short stream leaves
                            // the store untouched and just closes the stream.
                            throw new EOFException();
                        }
                        bytesRead += result;
                    }
                    final PacketBuffer packet = new PacketBuffer(payload);
                    // Each header check compares the buffer length with the read position, so a
                    // truncated header returns quietly instead of throwing.
                    if (packet.buffer.length - packet.position * -185904669 < 1) {
                        return;
                    }
                    final int version = packet.readUnsignedByte((byte) 23);
                    // Only versions 0 and 1 are accepted; any higher version skips the whole
                    // payload rather than misreading it.
                    if (version < 0 || version > 1) {
                        return;
                    }
                    if (packet.buffer.length - packet.position * -185904669 < 2) {
                        return;
                    }
                    final int count = packet.readUnsignedShort(188471521);
                    // Requires a minimum of six bytes per entry before any entry is parsed; a
                    // count of 10 needs at least 60 bytes after the three header bytes, or nothing
                    // is applied.
                    if (packet.buffer.length - packet.position
                      * -185904669 < 6
                      * count) {
                        return;
                    }
                    for (int i = 0; i < count; i++) {
                        // readRecordAt moves the packet position, so every entry is read in order
                        // even when it is then skipped.
                        final ValueHolder entry = this.codec.readRecordAt(packet, 1178452487);
                        // An entry is kept only when its slot is Variant.SECOND and the value's
                        // class fits the definition's parameter type; a slot index out of range or
                        // a null value throws, the catch returns, and entries applied before it
                        // stay in place.
                        if (slotTypes[entry.key
                          * 1862601893] == Variant.SECOND && ((BaseDefinition) this.codec
                          .getEntry(
                          entry.key
                            * 1862601893, -125579143)).model
                          .getParamType(-1090038235).javaType
                          .isAssignableFrom(entry.value.getClass())) {
                            // Stores straight into store rather than through this class's write
                            // overrides, so loading neither sets refreshed nor marks any slot
                            // dirty.
                            store.setObjectWithInt(entry.key
                              * 1862601893,
                              entry.value, -910460415);
                        }
                    }
                }
                catch (final Exception ignored) {
                    // Any failure ends the read without reporting it to the caller.
                    return;
                }
                finally {
                    try {
                        // Closing runs on every path, including the early returns inside the try.
                        stream.close((byte) 52);
                    }
                    catch (final Exception ignored) {
                    }
                }
            }
        } catch (final RuntimeException e) {
            throw ErrorWrapper.wrap(e, "add.y(" + ')');
        }
    }

    /**
     * Pops one packed id from the script stack and hands the looked-up item and the context picked
     * by the id's upper bits to TileGrid2.pullPosition.
     */
    static final void decodeSlot(final ScriptContext2 ctx, final byte guard) {
        try {
            // The pop decrements intSp first and then reads the slot at the new pointer.
            int packedId = ctx.intStack[((ctx.intSp -= 1239022665) * 717927929)];
            // packedId >> 16 picks the contexts entry while the lookup gets the whole id, so an id
            // of 0x00030005 uses contexts[3].
            TileGrid2.pullPosition(ItemLoader.lookup(packedId, (byte) -15), ModelRef.contexts[packedId >> 16], ctx, -1625944704);
        } catch (final RuntimeException e) {
            throw ErrorWrapper.wrap(e, "add.fo(" + ')');
        }
    }

    /**
     * Turns the pending updated fields into a batch, and if there are pending fields,
     * sends a packet at most once per interval over the stream. If the message cant be
     * sent, it is sent on a later tick.
     */
    public void flushPending() {
        // dont send unless its time
        if (Clock.currentTimeMillis(2123812744) < nextSendTime
          * -5183281828275725251L) {
            // Returning here keeps packets at most one per SEND_INTERVAL_MS; nothing after this
            // runs, so dirty slots simply wait for a later call.
            return;
        }

        // if theres no pending, and no state has changed, just return
        if (pending == null) {
            // With no batch in flight and nothing changed since the last snapshot, nothing is
            // built.
            if (!dirty) {
                return;
            }

            // create pending, copy dirty state and clear
            pending = new ValueHolder[dirtyIndices.size()];
            // Values are read from store now, not at write time, so several writes to one slot
            // between flushes send only the latest value; the set's iteration order sets the entry
            // order.
            int write = 0;
            for (final Integer indexBoxed : (Set<Integer>) dirtyIndices) {
                final int index = indexBoxed;
                pending[write++] = new ValueHolder(
                  index, store.getObjectAt(index, (byte) 28));
            }
            // Clearing dirtyIndices together with the snapshot lets writes made after this point
            // start the next batch instead of joining this one.
            pendingCursor = 0;
            dirty = false;
            dirtyIndices.clear();
        }

        // if theres nothing left to send in the pending batch, do nothing
        if (null == pending) {
            return;
        }
        // A finished batch stays in pending until clearPendingIfDone or a trim method drops it;
        // until then this return also holds back any slots dirtied since.
        if (pendingCursor
          * 835279043 >= pending.length) {
            return;
        }

        // if we cant send, wait until next tick to try again
        final BufferedStreamWriter s = ModelData3.getActiveWorld((byte) 66);
        // Above MAX_BYTES_PER_SECOND queued bytes, say 1300, no packet is built and nextSendTime
        // is left alone, so the very next call tries again.
        if (s.pendingBytes
          * 204132229 > MAX_BYTES_PER_SECOND) {
            return;
        }

        // write entries until the stream buffer would pass its limit
        final PooledRequest request = PooledRequest.createWithCache(Category2.kind51, s.sink, -2078083352);
        // Two placeholder bytes for the body length come first, then one reserved flag byte;
        // bodyStart is the position of that flag byte.
        request.nodeCache.writeShort(0, (byte) -19);
        final int bodyStart = request.nodeCache.position * -185904669;
        request.nodeCache.position += 2015001547; // completion flag byte

        // pack into the buffer starting from the cursor
        while (pendingCursor
          * 835279043 < pending.length) {

            // if there is no room, stop adding to the batch
            final ValueHolder entry = pending[pendingCursor
              * 835279043];
            // The limit counts this packet, the bytes already queued on the stream and the next
            // entry's encoded size; with 900, 400 and 250 the sum of 1550 passes 1500, so that
            // entry waits for a later packet.
            if (request.nodeCache.position
              * -185904669 + s.pendingBytes
              * 204132229 + this.codec.valueSize(entry, 789512357) > 1500) {
                break;
            }

            // The cursor moves only after an entry is written, so a loop stopped by the size limit
            // resumes at the first unsent entry.
            this.codec.writeRecord(request.nodeCache, entry, 838131432);
            pendingCursor += 1390811115;
        }

        // write the body length into the buffer
        request.nodeCache.writeShortBackward(request.nodeCache.position
          * -185904669 - bodyStart, -1932303861);

        // mark the batch complete if every pending entry has been written
        if (pendingCursor
          * 835279043 >= pending.length) {
            // For a batch of 5 entries where only 3 fit, this packet gets 0 and a later timed call
            // sends the other 2 with 1.
            request.nodeCache.buffer[bodyStart] = 1;
        } else {
            request.nodeCache.buffer[bodyStart] = 0;
        }

        // enqueue the written buffer and record the time
        s.transferNode(request, 2094458941);
        // Only a call that sends reaches this line, so the interval runs from the last packet
        // sent; a send at 10000 ms holds the next one until 11000 ms.
        nextSendTime = (Clock.currentTimeMillis(1907680580) + SEND_INTERVAL_MS)
          * 5828789005743495957L;
    }

    /**
     * Resets the Variant.FIRST and Variant.THIRD slots and all tracking.
     */
    public void resetAll() {
        // Variant.SECOND slots are kept, so the state the full-state writers save survives this
        // reset.
        for (int i = 0; i < slotTypes.length; i++) {
            if (slotTypes[i] == Variant.FIRST || Variant.THIRD == slotTypes[i]) {
                store.removeAt(i);
            }
        }
        // pendingCursor is left as is; the flush methods set it to 0 when they build the next
        // batch.
        this.dirtyIndices.clear();
        this.dirty = false;
        this.pending = null;
        // Restores the starting value the constructor gives nextSendTime.
        this.nextSendTime = -5828789005743495957L;
    }

    /**
     * Write to the backing store the value, and mark field as dirty if it is different
     * from its value if it is Variant.THIRD
     */
    @Override
    public void writeLong(final BaseDefinition def, final long value) {
        try {
            // A Variant.SECOND write sets refreshed whether or not the value changed.
            if (slotTypes[def.slot
              * -1285823079] == Variant.SECOND) {
                refreshed = true;
            } else {
                if (Variant.THIRD == slotTypes[def.slot
                  * -1285823079]) {
                    // The comparison reads the store before super.writeLong below, so it sees the
                    // old value; writing first would make every write look unchanged.
                    if (getLong(def, -2120249244) != value) {
                        dirty = true;
                        dirtyIndices.add(
                          -1285823079
                            * def.slot);
                    }
                }
            }
            // Every variant is stored, including slots that are not tracked at all.
            super.writeLong(def, value);
        }
        catch (final RuntimeException e) {
            throw ErrorWrapper.wrap(e, "add.p(" + ')');
        }
    }

    /**
     * Write to the backing store the value, and mark field as dirty if it is different
     * from its value if it is Variant.THIRD
     */
    @Override
    public void writeLongTail(final BaseDefinition def, final long value) {
        // Same tracking as writeLong but without the wrapping try, so failures reach the caller
        // unwrapped; the store write still goes through super.writeLong.
        if (slotTypes[def.slot
          * -1285823079] == Variant.SECOND) {
            refreshed = true;
        } else {
            if (Variant.THIRD == slotTypes[def.slot
              * -1285823079]) {
                if (getLong(def, -1834932948) != value) {
                    dirty = true;
                    dirtyIndices.add(
                      -1285823079
                        * def.slot);
                }
            }
        }
        super.writeLong(def, value);
    }

    /**
     * Writes the Variant.SECOND entries as a full state into the stream.
     */
    public void writeFull(final StreamHandle stream) {
        try {
            // 3 covers the version byte and the two count bytes, and each Variant.SECOND entry
            // adds its codec size, so two entries of 5 and 7 bytes give 15.
            int size = 3;
            int count = 0;
            // Both passes over store must see the same entries, or the count and buffer size will
            // not match what the second pass writes.
            for (final ValueHolder entry : (Iterable<ValueHolder>) store) {
                if (slotTypes[entry.key
                  * 1862601893] == Variant.SECOND) {
                    size += this.codec.valueSize(entry, 1692431459);
                    count++;
                }
            }

            final PacketBuffer packet = new PacketBuffer(size);
            packet.writeByte(DIFF_VERSION, (byte) 16);
            // The readers take the count as an unsigned short, so this layout carries up to 65535
            // entries.
            packet.writeShort(count, (byte) -89);
            for (final ValueHolder entry : (Iterable<ValueHolder>) store) {
                if (slotTypes[entry.key
                  * 1862601893] == Variant.SECOND) {
                    this.codec.writeRecord(packet, entry, 838131432);
                }
            }

            // Only position bytes are written, which equals size when valueSize matches what
            // writeRecord produces.
            stream.write(packet.buffer, 0, packet.position
              * -185904669, -652337993);
        }
        catch (final Exception ignored) {
        }
        finally {
            try {
                // The stream is closed on every path, and any write error is dropped.
                stream.close((byte) 23);
            }
            catch (final Exception ignored) {
            }
        }

        // Runs after the finally whether or not the write worked, so refreshed is cleared and
        // lastSyncTime updated either way.
        lastSyncTime = (Clock.currentTimeMillis(
          2037396048)
          * 6953023136523251951L);
        refreshed = false;
    }

    /**
     * Same as flushPending, with errors wrapped for reporting.
     */
    public void flushSome(final byte guard) {
        // Same timing gate as flushPending; both methods share pending and pendingCursor, so
        // either one continues a batch the other started.
        try {
            if (Clock.currentTimeMillis(1910830028) < nextSendTime
              * -5183281828275725251L) {
                return;
            }
            if (pending == null) {
                if (!dirty) {
                    return;
                }
                // Builds the snapshot exactly as flushPending does, reading current values and
                // clearing dirtyIndices with it.
                pending = new ValueHolder[dirtyIndices.size()];
                int write = 0;
                for (final Integer indexBoxed : (Set<Integer>) dirtyIndices) {
                    final int index = indexBoxed;
                    pending[write++] = new ValueHolder(
                      index, store.getObjectAt(index, (byte) 110));
                }
                pendingCursor = 0;
                dirty = false;
                dirtyIndices.clear();
            }
            if (null == pending) {
                return;
            }
            if (pendingCursor
              * 835279043 >= pending.length) {
                return;
            }

            // Same backlog check; only the wrapping of runtime failures differs from flushPending.
            final BufferedStreamWriter s = ModelData3.getActiveWorld((byte) 75);
            if (s.pendingBytes
              * 204132229 > MAX_BYTES_PER_SECOND) {
                return;
            }

            final PooledRequest request = PooledRequest.createWithCache(Category2.kind51, s.sink, -2101933522);
            request.nodeCache.writeShort(0, (byte) 106);
            final int bodyStart = request.nodeCache.position * -185904669;
            request.nodeCache.position += 2015001547; // completion flag byte

            while (pendingCursor
              * 835279043 < pending.length) {
                final ValueHolder entry = pending[pendingCursor
                  * 835279043];
                // Same 1500-byte budget over packet, stream backlog and next entry as in
                // flushPending.
                if (request.nodeCache.position
                  * -185904669 + s.pendingBytes
                  * 204132229 + this.codec.valueSize(entry, 927475872) > 1500) {
                    break;
                }

                this.codec.writeRecord(request.nodeCache, entry, 838131432);
                pendingCursor += 1390811115;
            }

            // The length is measured from bodyStart, so it counts the flag byte and the entries
            // but not the two length bytes.
            request.nodeCache.writeShortBackward(request.nodeCache.position
              * -185904669 - bodyStart, 1727805990);
            if (pendingCursor
              * 835279043 >= pending.length) {
                request.nodeCache.buffer[bodyStart] = 1;
            } else {
                request.nodeCache.buffer[bodyStart] = 0;
            }

            s.transferNode(request, 2065659687);
            // Sets the next allowed send time only after a packet has been handed to the stream.
            nextSendTime = (Clock.currentTimeMillis(1932307165) + SEND_INTERVAL_MS)
              * 5828789005743495957L;
        }
        catch (final RuntimeException e) {
            throw ErrorWrapper.wrap(e, "add.ag(" + ')');
        }
    }

    /**
     * Drops the pending batch once every entry of it has been sent.
     */
    public void clearPendingIfDone(final int guard) {
        try {
            // A batch still being sent is kept so the next flush continues it; once done, dropping
            // it lets the next flush snapshot new dirty slots.
            if (null != pending
              && pendingCursor
              * 835279043 >= pending.length) {
                pending = null;
                pendingCursor = 0;
            }
        } catch (final RuntimeException e) {
            throw ErrorWrapper.wrap(e, "add.ab(" + ')');
        }
    }

    /**
     * Writes to full state
     */
    public void writeFullState(final StreamHandle stream) {
        try {
            // Produces the same layout as writeFull: version, count, then each Variant.SECOND
            // record in store order.
            int size = 3;
            int count = 0;
            for (final ValueHolder entry : (Iterable<ValueHolder>) store) {
                if (slotTypes[entry.key
                  * 1862601893] == Variant.SECOND) {
                    size += this.codec.valueSize(entry, 1103239097);
                    count++;
                }
            }

            final PacketBuffer packet = new PacketBuffer(size);
            packet.writeByte(DIFF_VERSION, (byte) 3);
            packet.writeShort(count, (byte) 11);
            for (final ValueHolder entry : (Iterable<ValueHolder>) store) {
                if (slotTypes[entry.key
                  * 1862601893] == Variant.SECOND) {
                    this.codec.writeRecord(packet, entry, 838131432);
                }
            }

            stream.write(packet.buffer, 0, packet.position
              * -185904669, -118253644);
        }
        catch (final Exception ignored) {
        }
        finally {
            try {
                stream.close((byte) 50);
            }
            catch (final Exception ignored) {
            }
        }

        // Updated even after a failed write, as in writeFull.
        lastSyncTime = (Clock.currentTimeMillis(2037702185)
          * 6953023136523251951L);
        refreshed = false;
    }

    /**
     * Reads a full state off of the stream and applies it.
     */
    public void readState(final StreamHandle stream) {
        {
            {
                try {
                    // Same parsing and filtering as readFullState, without the wrapping of runtime
                    // failures.
                    final byte[] payload = new byte[(int) stream.length(-2139990408)];
                    for (int bytesRead = 0; bytesRead < payload.length;) {
                        final int result = stream.read(payload, bytesRead, payload.length - bytesRead, 2053648951);
                        if (result == -1) {
                            throw new EOFException();
                        }
                        bytesRead += result;
                    }
                    final PacketBuffer packet = new PacketBuffer(payload);
                    if (packet.buffer.length - packet.position * -185904669 < 1) {
                        return;
                    }
                    final int version = packet.readUnsignedByte((byte) 67);
                    // Accepts the same range as readFullState, 0 through DIFF_VERSION.
                    if (version < 0 || version > DIFF_VERSION) {
                        return;
                    }
                    if (packet.buffer.length - packet.position * -185904669 < 2) {
                        return;
                    }
                    final int count = packet.readUnsignedShort(-1808962415);
                    if (packet.buffer.length - packet.position
                      * -185904669 < 6
                      * count) {
                        return;
                    }
                    for (int i = 0; i < count; i++) {
                        final ValueHolder entry = this.codec.readRecordAt(packet, 1182611780);
                        if (slotTypes[entry.key
                          * 1862601893] == Variant.SECOND && ((BaseDefinition) this.codec
                          .getEntry(
                          entry.key
                            * 1862601893, 1592807888)).model
                          .getParamType(1375616446).javaType
                          .isAssignableFrom(entry.value.getClass())) {
                            // As in readFullState, the value goes straight into store and no
                            // tracking is touched.
                            store.setObjectWithInt(entry.key
                              * 1862601893,
                              entry.value, -1723745429);
                        }
                    }
                }
                catch (final Exception ignored) {
                    return;
                }
                finally {
                    try {
                        stream.close((byte) 112);
                    }
                    catch (final Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * Reads a full state off of the stream and applies it.
     */
    public void readUpdate(final StreamHandle stream) {
        {
            {
                try {
                    // Reads the full-state layout, not a change list: only Variant.SECOND entries
                    // whose value type fits are applied.
                    final byte[] payload = new byte[(int) stream.length(-1940664696)];
                    for (int bytesRead = 0; bytesRead < payload.length;) {
                        final int result = stream.read(payload, bytesRead, payload.length - bytesRead, 1990318790);
                        if (result == -1) {
                            throw new EOFException();
                        }
                        bytesRead += result;
                    }
                    final PacketBuffer packet = new PacketBuffer(payload);
                    if (packet.buffer.length - packet.position * -185904669 < 1) {
                        return;
                    }
                    final int version = packet.readUnsignedByte((byte) 73);
                    // A version above 1 returns before the count is read, leaving the store as it
                    // was.
                    if (version < 0 || version > 1) {
                        return;
                    }
                    if (packet.buffer.length - packet.position * -185904669 < 2) {
                        return;
                    }
                    final int count = packet.readUnsignedShort(-833731350);
                    if (packet.buffer.length - packet.position
                      * -185904669 < 6
                      * count) {
                        return;
                    }
                    for (int i = 0; i < count; i++) {
                        final ValueHolder entry = this.codec.readRecordAt(packet, 1948849898);
                        if (slotTypes[entry.key
                          * 1862601893] == Variant.SECOND && ((BaseDefinition) this.codec
                          .getEntry(
                          entry.key
                            * 1862601893, -1674270665)).model
                          .getParamType(1970702802).javaType
                          .isAssignableFrom(entry.value.getClass())) {
                            // Entries before a failing one remain applied, since the catch only
                            // returns.
                            store.setObjectWithInt(entry.key
                              * 1862601893,
                              entry.value, 663537550);
                        }
                    }
                }
                catch (final Exception ignored) {
                    return;
                }
                finally {
                    try {
                        stream.close((byte) 57);
                    }
                    catch (final Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * Resets tracking
     */
    public void resetTracking() {
        for (int i = 0; i < slotTypes.length; i++) {
            if (slotTypes[i] == Variant.FIRST || Variant.THIRD == slotTypes[i]) {
                store.removeAt(i);
            }
        }
        this.dirtyIndices.clear();
        this.dirty = false;
        this.pending = null;
        this.nextSendTime = -5828789005743495957L;
    }

    /**
     * Reads in a full state from the stream, and applies it
     */
    public void readSnapshot(final StreamHandle stream) {
        {
            {
                try {
                    // Same full-state parsing as readFullState; a stream that ends early is closed
                    // and ignored.
                    final byte[] payload = new byte[(int) stream.length(-2072832860)];
                    for (int bytesRead = 0; bytesRead < payload.length;) {
                        final int result = stream.read(payload, bytesRead, payload.length - bytesRead, 2057838878);
                        if (result == -1) {
                            throw new EOFException();
                        }
                        bytesRead += result;
                    }
                    final PacketBuffer packet = new PacketBuffer(payload);
                    if (packet.buffer.length - packet.position * -185904669 < 1) {
                        return;
                    }
                    final int version = packet.readUnsignedByte((byte) 5);
                    if (version < 0 || version > 1) {
                        return;
                    }
                    if (packet.buffer.length - packet.position * -185904669 < 2) {
                        return;
                    }
                    final int count = packet.readUnsignedShort(-1681441632);
                    if (packet.buffer.length - packet.position
                      * -185904669 < 6
                      * count) {
                        // The six-bytes-per-entry check is only a lower bound; a record that runs
                        // past the end still throws inside the loop and is caught.
                        return;
                    }
                    for (int i = 0; i < count; i++) {
                        final ValueHolder entry = this.codec.readRecordAt(packet, 1493643454);
                        if (slotTypes[entry.key
                          * 1862601893] == Variant.SECOND && ((BaseDefinition) this.codec
                          .getEntry(
                          entry.key
                            * 1862601893, 550792345)).model
                          .getParamType(236251057).javaType
                          .isAssignableFrom(entry.value.getClass())) {
                            store.setObjectWithInt(entry.key
                              * 1862601893,
                              entry.value, -2113115510);
                        }
                    }
                }
                catch (final Exception ignored) {
                    return;
                }
                finally {
                    try {
                        stream.close((byte) 79);
                    }
                    catch (final Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * Clears tracked
     */
    public void clearTracked() {
        for (int i = 0; i < slotTypes.length; i++) {
            if (slotTypes[i] == Variant.FIRST || Variant.THIRD == slotTypes[i]) {
                store.removeAt(i);
            }
        }
        this.dirtyIndices.clear();
        this.dirty = false;
        this.pending = null;
        this.nextSendTime = -5828789005743495957L;
    }

    /**
     * Resets values
     */
    public void resetValues() {
        for (int i = 0; i < slotTypes.length; i++) {
            if (slotTypes[i] == Variant.FIRST || Variant.THIRD == slotTypes[i]) {
                store.removeAt(i);
            }
        }
        this.dirtyIndices.clear();
        this.dirty = false;
        this.pending = null;
        this.nextSendTime = -5828789005743495957L;
    }

    /**
     * Reads a full state off of the stream and applies it.
     */
    public void readDiff(final StreamHandle stream) {
        {
            {
                try {
                    // Same full-state parsing as readFullState, accepting versions up to
                    // DIFF_VERSION.
                    final byte[] payload = new byte[(int) stream.length(-2030013494)];
                    for (int bytesRead = 0; bytesRead < payload.length;) {
                        final int result = stream.read(payload, bytesRead, payload.length - bytesRead, 2037480916);
                        if (result == -1) {
                            throw new EOFException();
                        }
                        bytesRead += result;
                    }
                    final PacketBuffer packet = new PacketBuffer(payload);
                    if (packet.buffer.length - packet.position * -185904669 < 1) {
                        return;
                    }
                    final int version = packet.readUnsignedByte((byte) 53);
                    if (version < 0 || version > DIFF_VERSION) {
                        return;
                    }
                    if (packet.buffer.length - packet.position * -185904669 < 2) {
                        return;
                    }
                    final int count = packet.readUnsignedShort(388916429);
                    if (packet.buffer.length - packet.position
                      * -185904669 < 6
                      * count) {
                        return;
                    }
                    for (int i = 0; i < count; i++) {
                        final ValueHolder entry = this.codec.readRecordAt(packet, 1777626256);
                        if (slotTypes[entry.key
                          * 1862601893] == Variant.SECOND && ((BaseDefinition) this.codec
                          .getEntry(
                          entry.key
                            * 1862601893, 17364245)).model
                          .getParamType(2137364329).javaType
                          .isAssignableFrom(entry.value.getClass())) {
                            // Only Variant.SECOND slots are filled, so a Variant.THIRD entry in
                            // the payload is read and skipped.
                            store.setObjectWithInt(entry.key
                              * 1862601893,
                              entry.value, 370424348);
                        }
                    }
                }
                catch (final Exception ignored) {
                    return;
                }
                finally {
                    try {
                        stream.close((byte) 79);
                    }
                    catch (final Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * Resets the pending batch cursor so writes restart from the beginning.
     */
    public void resetIndex() {
        // With a batch already partly sent, the next flush starts again from its first entry and
        // sends every entry of it again.
        pendingCursor = 0;
    }

    /**
     * Writes the Variant.SECOND entries as a full state into the stream.
     */
    public void writeDiff(final StreamHandle stream) {
        try {
            // Writes the full-state layout, not a diff: every Variant.SECOND entry in store,
            // whatever has changed.
            int size = 3;
            int count = 0;
            for (final ValueHolder entry : (Iterable<ValueHolder>) store) {
                if (slotTypes[entry.key
                  * 1862601893] == Variant.SECOND) {
                    size += this.codec.valueSize(entry, 2093726147);
                    count++;
                }
            }

            final PacketBuffer packet = new PacketBuffer(size);
            packet.writeByte(DIFF_VERSION, (byte) 52);
            packet.writeShort(count, (byte) 68);
            for (final ValueHolder entry : (Iterable<ValueHolder>) store) {
                if (slotTypes[entry.key
                  * 1862601893] == Variant.SECOND) {
                    this.codec.writeRecord(packet, entry, 838131432);
                }
            }

            stream.write(packet.buffer, 0, packet.position
              * -185904669, -1286979953);
        }
        catch (final Exception ignored) {
        }
        finally {
            try {
                stream.close((byte) 24);
            }
            catch (final Exception ignored) {
            }
        }

        lastSyncTime = (Clock.currentTimeMillis(2005748776)
          * 6953023136523251951L);
        // Cleared even if the write failed, since this runs after the finally.
        refreshed = false;
    }

    /**
     * Resets the Variant.FIRST and Variant.THIRD slots and the change tracking, and
     * clears the pending buffer.
     */
    public void clearAll(final byte guard) {
        try {
            // Same reset as resetAll, with runtime failures wrapped; Variant.SECOND values stay in
            // store.
            for (int i = 0; i < slotTypes.length; i++) {
                if (slotTypes[i] == Variant.FIRST || Variant.THIRD == slotTypes[i]) {
                    store.removeAt(i);
                }
            }
            this.dirtyIndices.clear();
            this.dirty = false;
            this.pending = null;
            // Restoring the starting value lets the next flush build a batch without waiting out
            // the old interval.
            this.nextSendTime = -5828789005743495957L;
        }
        catch (final RuntimeException e) {
            throw ErrorWrapper.wrap(e, "add.z(" + ')');
        }
    }

    /**
     * Write to the backing store the value, and mark field as dirty if it is different
     * from its value if it is Variant.THIRD
     */
    @Override
    public void writeIntTail(final BaseDefinition def, final int value) {
        // Same tracking as writeInt without the wrapping try; the store write goes through
        // super.writeInt.
        if (slotTypes[def.slot
          * -1285823079] == Variant.SECOND) {
            refreshed = true;
        } else {
            if (Variant.THIRD == slotTypes[def.slot
              * -1285823079]) {
                // Read before the store write so the comparison sees the old value.
                if (getInt(def, (byte) -6) != value) {
                    dirty = true;
                    dirtyIndices.add(-1285823079
                      * def.slot);
                }
            }
        }
        super.writeInt(def, value, -1987069267);
    }

    public void reset(final byte guard) {
        try {
            // Only the cursor changes; pending is kept, so the next flush resends it from its
            // first entry.
            pendingCursor = 0;
        } catch (final RuntimeException e) {
            throw ErrorWrapper.wrap(e, "add.u(" + ')');
        }
    }

    /**
     * Resets the pending cursor so repacking restarts the batch.
     */
    public void resetCursor() {
        // Same effect as resetIndex.
        pendingCursor = 0;
    }

    /**
     * Write to the backing store the value, and mark field as dirty if it is different
     * from its value if it is Variant.THIRD
     */
    @Override
    public void writeInt(final BaseDefinition def, final int value, final int guard) {
        try {
            // A Variant.SECOND write raises refreshed even when the value is unchanged.
            if (slotTypes[def.slot
              * -1285823079] == Variant.SECOND) {
                refreshed = true;
            } else {
                if (slotTypes[def.slot
                  * -1285823079] == Variant.THIRD) {
                    // An equal value leaves the slot unmarked, so writing 5 over 5 sends nothing.
                    if (getInt(def, (byte) 1) != value) {
                        dirty = true;
                        dirtyIndices.add(-1285823079
                          * def.slot);
                    }
                }
            }
            // Stored for every variant after tracking is decided.
            super.writeInt(def, value, -1292689067);
        }
        catch (final RuntimeException e) {
            throw ErrorWrapper.wrap(e, "add.t(" + ')');
        }
    }

    /**
     * Writes the Variant.SECOND entries as a full state into the stream.
     */
    public void writeState(final StreamHandle stream, final int guard) {
        // Same layout as writeFull, with runtime failures from the bookkeeping after the stream
        // work wrapped.
        try {
            try {
                int size = 3;
                int count = 0;
                for (final ValueHolder entry : (Iterable<ValueHolder>) store) {
                    if (slotTypes[entry.key
                      * 1862601893] == Variant.SECOND) {
                        size += this.codec.valueSize(entry, 1804188142);
                        count++;
                    }
                }

                final PacketBuffer packet = new PacketBuffer(size);
                packet.writeByte(DIFF_VERSION, (byte) -120);
                packet.writeShort(count, (byte) 24);
                for (final ValueHolder entry : (Iterable<ValueHolder>) store) {
                    if (slotTypes[entry.key
                      * 1862601893] == Variant.SECOND) {
                        this.codec.writeRecord(packet, entry, 838131432);
                    }
                }

                stream.write(packet.buffer, 0, packet.position
                  * -185904669, 705591572);
            }
            catch (final Exception ignored) {
            }
            finally {
                try {
                    stream.close((byte) 20);
                }
                catch (final Exception ignored) {
                }
            }

            // Updated after the stream is closed, whether or not the write succeeded.
            lastSyncTime = (Clock.currentTimeMillis(
              2120827789)
              * 6953023136523251951L);
            refreshed = false;
        } catch (final RuntimeException e) {
            throw ErrorWrapper.wrap(e, "add.af(" + ')');
        }
    }

    /**
     * Clears the pending batch if every value has been flushed.
     */
    public void trimAll() {
        // Leaves a partly sent batch alone; only a finished one is dropped and its cursor reset.
        if (null != pending
          && pendingCursor
          * 835279043 >= pending.length) {
            pending = null;
            pendingCursor = 0;
        }
    }

    /**
     * Clears the pending batch if every value has been flushed.
     */
    public void trimDone() {
        // Same check as clearPendingIfDone, without the wrapping.
        if (null != pending
          && pendingCursor
          * 835279043 >= pending.length) {
            pending = null;
            pendingCursor = 0;
        }
    }

    /**
     * Clears the pending batch if every value has been flushed.
     */
    public void trimPending() {
        // Same check as clearPendingIfDone, without the wrapping.
        if (null != pending
          && pendingCursor
          * 835279043 >= pending.length) {
            pending = null;
            pendingCursor = 0;
        }
    }

    /**
     * Clears the pending batch if every value has been flushed.
     */
    public void trimComplete() {
        // Same check as clearPendingIfDone, without the wrapping.
        if (null != pending
          && pendingCursor
          * 835279043 >= pending.length) {
            pending = null;
            pendingCursor = 0;
        }
    }

    /**
     * Write to the backing store the value, and mark field as dirty if it is different
     * from its value if it is Variant.THIRD. Strings are cut to 80 characters first.
     */
    @Override
    public void writeObjectTail(final BaseDefinition def, Object value) {
        if (slotTypes[def.slot
          * -1285823079] == Variant.SECOND) {
            refreshed = true;
        } else {
            if (Variant.THIRD == slotTypes[def.slot
              * -1285823079]) {
                // Only Variant.THIRD values are cut; a Variant.SECOND string is stored at full
                // length.
                if (value instanceof String) {
                    final String str = (String) value;
                    if (str.length() > 80) {
                        // A 100-character string keeps its first 80 characters; if the stored
                        // value already equals those 80, no change is recorded.
                        value = str.substring(0, 80);
                    }
                }
                // current comes from getString and is compared as an Object through equals.
                final Object current = getString(def, 1050933780);
                if (null != value && null != current && !value.equals(current)) {
                    dirty = true;
                    dirtyIndices.add(-1285823079
                      * def.slot);
                } else {
                    // Exactly one null side counts as a change and two nulls do not: null over
                    // "abc" marks the slot, null over null does not.
                    if (null == value != (null == current)) {
                        dirty = true;
                        dirtyIndices.add(-1285823079
                          * def.slot);
                    }
                }
            }
        }
        // The possibly cut value, not the original, is what gets stored.
        super.writeString(def, value, -1939007169);
    }

    /**
     * Write to the backing store the value, and mark field as dirty if it is different
     * from its value if it is Variant.THIRD. Strings are cut to 80 characters first.
     */
    @Override
    public void setValue(final BaseDefinition def, Object value) {
        // Same tracking and cutting as writeObjectTail, without the wrapping try.
        if (slotTypes[def.slot
          * -1285823079] == Variant.SECOND) {
            refreshed = true;
        } else {
            if (Variant.THIRD == slotTypes[def.slot
              * -1285823079]) {
                if (value instanceof String) {
                    final String str = (String) value;
                    if (str.length() > 80) {
                        value = str.substring(0, 80);
                    }
                }
                final Object current = getString(def, 1411745558);
                if (null != value && null != current && !value.equals(current)) {
                    dirty = true;
                    dirtyIndices.add(-1285823079
                      * def.slot);
                } else {
                    if (null == value != (null == current)) {
                        dirty = true;
                        dirtyIndices.add(-1285823079
                          * def.slot);
                    }
                }
            }
        }
        // Stores the possibly cut value through the inherited writeString.
        super.writeString(def, value, -1939007169);
    }

    /**
     * Write to the backing store the value, and mark field as dirty if it is different
     * from its value if it is Variant.THIRD. Strings are cut to 80 characters first.
     */
    @Override
    public void writeString(final BaseDefinition def, Object value, final int guard) {
        try {
            // Same tracking and cutting as writeObjectTail, with runtime failures wrapped.
            if (slotTypes[def.slot
              * -1285823079] == Variant.SECOND) {
                refreshed = true;
            } else {
                if (Variant.THIRD == slotTypes[def.slot
                  * -1285823079]) {
                    if (value instanceof String) {
                        final String str = (String) value;
                        if (str.length() > 80) {
                            value = str.substring(0, 80);
                        }
                    }
                    final Object current = getString(def, 1918987986);
                    // Compared after cutting, so a value that differs only past character 80
                    // counts as unchanged.
                    if (null != value && null != current && !value.equals(current)) {
                        dirty = true;
                        dirtyIndices.add(-1285823079
                          * def.slot);
                    } else {
                        if (null == value != (null == current)) {
                            dirty = true;
                            dirtyIndices.add(-1285823079
                              * def.slot);
                        }
                    }
                }
            }
            // Stored for every variant; only Variant.THIRD values may have been cut.
            super.writeString(def, value, -1939007169);
        }
        catch (final RuntimeException e) {
            throw ErrorWrapper.wrap(e, "add.g(" + ')');
        }
    }

    /**
     * Set from the clock each time a full-state writer finishes, whether or not its write
     * succeeded.
     */
    public long lastSyncTime;
    /**
     * Integer slot indexes of Variant.THIRD slots changed since the last snapshot; each slot
     * appears once however often it changed.
     */
    Set dirtyIndices;
    /**
     * Fixed at construction; every write and read method indexes it by slot.
     */
    final Variant[] slotTypes;
    final AbstractRecordCodec codec;
    /**
     * Raised together with additions to dirtyIndices and cleared with it when a batch is built or
     * tracking is reset.
     */
    boolean dirty;
    /**
     * Raised by any Variant.SECOND write and lowered after a full-state write, so callers can see
     * whether the saved state is behind.
     */
    public boolean refreshed;
    /**
     * Earliest time the flush methods may send the next packet; the reset methods restore its
     * starting value.
     */
    long nextSendTime;
    /**
     * Snapshot of changed slots being sent; null when no batch is in flight.
     */
    ValueHolder[] pending;
    /**
     * Position of the next unsent entry in pending; set to 0 when a batch is built and by
     * resetIndex, reset and resetCursor.
     */
    int pendingCursor;
    static final int KIND_WRITE = 1;
    public static Codec defaultCodec = null;
    public static Clipboard systemClipboard = null;

    // The names AssetLoader.textMeasurer's callers use (the saved per-player variables: ClientLoop's login entries,
    // ComponentType.openSettings and LoadingController.sendLoginPacket on preferences file "2"). table is the slot store
    // (a ParamStore, as DataAccessor(codec) makes it); apply reads the file's state, applyHandle writes it.
    final ParamStore table = (ParamStore) this.store;

    /**
     * Loads a saved full state through readFullState, passing guard along unchanged.
     */
    public void apply(final StreamHandle stream, final int guard) {
        this.readFullState(stream, guard);
    }

    /**
     * Saves the full state through writeState, which also closes the stream and clears refreshed.
     */
    public void applyHandle(final StreamHandle stream, final int guard) {
        this.writeState(stream, guard);
    }

    // TileGrid2's name (logout) for flushSome: the pending changes go out before the session ends.
    public void flush(final byte guard) {
        // Sends at most one packet; a batch larger than one packet keeps the rest for later calls.
        this.flushSome(guard);
    }

    // PacketType's interface-change handler (messages 1 and 2) and Message2.fillFromDefinition write and read a
    // player variable under these names: the int and string writes above and the int read.
    public void updateValue(final BaseDefinition def, final int value, final int guard) {
        // Goes through writeInt, so the write is tracked according to the slot's variant.
        this.writeInt(def, value, guard);
    }

    public void updateText(final BaseDefinition def, final String value, final int guard) {
        // Goes through writeString, so a Variant.THIRD value longer than 80 characters is cut
        // before storing.
        this.writeString(def, value, guard);
    }

    public int measure(final BaseDefinition def, final byte guard) {
        // Reads through the inherited getInt; reading never touches the tracking state.
        return this.getInt(def, guard);
    }
}

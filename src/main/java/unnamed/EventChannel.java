/*
 * Buffers ClickEvents in a FIFO capped at ten, where adding an eleventh drops the oldest, and
 * sends them one at a time. flush, startPass, finishPass, prepare and commit each poll the head
 * and, if there is one, write an EVENT_SINGLE request through client.packetWriter, then call
 * setStateM on that event. hasPending and isReady report work while the queue is non-empty, or
 * once 2000 ms have passed since the stored time. The write hooks that take an AbstractStatusCodes
 * cast it to ClickEvent and emit one byte of its extra flags. The events queue is the only
 * instance field declared here, and all these methods share it without locking. Three static
 * helpers do not use the queue: one sends a style request picked by a kind number, one builds
 * triangle and half-plane byte masks, and one moves values on a script context's int stack.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Queue;

public class EventChannel extends Channel {
    /**
     * FIFO of ClickEvent, assigned once in the constructor. Events leave it only through poll,
     * either in a send hook or when the cap pushes out the head.
     */
    final Queue events;

    // Keeps at most the 10 most recent events.
    void enqueue(ClickEvent event) {
        // The add comes before the trim, so size briefly reaches 11 and poll removes the head. For
        // example, with e1..e10 queued, adding e11 drops e1 and leaves e2..e11.
        events.add(event);
        if (events.size() > 10)
            events.poll();
    }

    /**
     * Same ten-entry cap as enqueue, with runtime failures rethrown through ErrorWrapper.wrap.
     * If poll fails after the add has succeeded, the new event stays queued.
     */
    void enqueueChecked(ClickEvent event, int unused) {
        try {
            events.add(event);
            if (events.size() > 10)
                events.poll();
        } catch (RuntimeException ex) {
            // Every catch in this class rethrows what ErrorWrapper.wrap returns, tagged with a
            // fixed label for that method. No RuntimeException leaves these methods unwrapped.
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("akn.ag(").append(')').toString());
        }
    }

    /**
     * Fixed at 1, as are getSlotCount, getActiveCount and getEntryCount. None of them depends on
     * how many events are queued.
     */
    @Override int getCapacity() {
        return 1;
    }

    // Pending while events are queued or once 2000 ms have passed since the stored time.
    @Override boolean hasPending(int unused) {
        try {
            // The queue test short-circuits, so Clock.now is read only when the queue is empty.
            // For example, with the scaled stored time at 10000 and now at 12500, 10000 < 10500
            // holds, so the channel reports pending.
            return !events.isEmpty() || lastPacked * -1961510344977715613L < Clock.now(1901015948) - 2000L;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("akn.d(").append(')').toString());
        }
    }

    /**
     * Builds a new EVENT_BATCH request on every call, from the shared client writer's sink.
     * currentBuffer builds the same kind of request without the wrapping.
     */
    @Override PooledRequest allocBuffer(int unused) {
        try {
            return PooledRequest.createWithCache(Category2.EVENT_BATCH, client.packetWriter.sink, -2026604230);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("akn.l(").append(')').toString());
        }
    }

    /**
     * The int from getExtraFlagsChecked goes out as a single byte. writeEntry, writeHeader,
     * writeBody and writeFooter all route through here, so each of them writes just that one byte.
     */
    void writeEvent(PacketBuffer buffer, ClickEvent event, int unused) {
        try {
            buffer.writeByte(event.getExtraFlagsChecked(-1515674384), (byte) 49);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("akn.ab(").append(')').toString());
        }
    }

    @Override int getSlotCount(byte unused) {
        try {
            return 1;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("akn.g(").append(')').toString());
        }
    }

    /**
     * A status that is not a ClickEvent fails this cast with a ClassCastException. That is a
     * RuntimeException, so it leaves through the wrap below.
     */
    @Override void writeEntry(PacketBuffer buffer, AbstractStatusCodes status, int unused) {
        try {
            writeEvent(buffer, (ClickEvent) status, -155510052);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("akn.b(").append(')').toString());
        }
    }

    @Override void flush(byte unused) {
        try {
            // The head is removed before the request is built. If a later write or the send
            // throws, the event is already out of the queue.
            ClickEvent event = (ClickEvent) events.poll();
            // An empty queue returns before any request is allocated, so nothing is sent.
            if (event == null)
                return;
            PooledRequest request = PooledRequest.createWithCache(Category2.EVENT_SINGLE, client.packetWriter.sink, -2036704196);
            // stateB goes into the upper half and stateA is ORed into the lower bits. For example,
            // stateA 300 and stateB 2 give (2 << 16) | 300 = 131072 | 300 = 131372, which is then
            // written in middle-endian byte order.
            request.nodeCache.writeIntMiddleEndian(event.getStateA(-1236136691) | event.getStateB((byte) 3) << 16, (byte) 100);
            // The result is written with writeShort, and 65535 is the largest unsigned value that
            // 16-bit field can hold.
            request.nodeCache.writeShort(readClampedDelta(event, 65535, 1814120710), (byte) 43);
            // Shift binds tighter than &, and & binds tighter than |, so this is (kind << 1) |
            // (flags & 1). For example, kind 3 with flags 5 gives 6 | 1 = 7 before the negated
            // byte write.
            request.nodeCache.writeByteNegated(event.getKind((byte) 43) << 1 | event.getExtraFlagsChecked(237018141) & 1, 2116817991);
            // setStateM runs only after send returns, so an event whose send threw does not reach
            // that state change.
            client.packetWriter.send(request, 2030944479);
            event.setStateM((byte) -17);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("akn.q(").append(')').toString());
        }
    }

    @Override PooledRequest currentBuffer() {
        return PooledRequest.createWithCache(Category2.EVENT_BATCH, client.packetWriter.sink, -1867955514);
    }

    /**
     * Sends at most one event, exactly as flush does, but without the wrapping try. A failure here
     * escapes as the raw RuntimeException.
     */
    @Override void startPass() {
        ClickEvent event = (ClickEvent) events.poll();
        if (event == null)
            return;
        PooledRequest request = PooledRequest.createWithCache(Category2.EVENT_SINGLE, client.packetWriter.sink, -2124867791);
        request.nodeCache.writeIntMiddleEndian(event.getStateA(-1236136691) | event.getStateB((byte) 3) << 16, (byte) 111);
        request.nodeCache.writeShort(readClampedDelta(event, 65535, -405602741), (byte) -5);
        request.nodeCache.writeByteNegated(event.getKind((byte) 35) << 1 | event.getExtraFlagsChecked(137944224) & 1, 2095819617);
        client.packetWriter.send(request, 437017333);
        event.setStateM((byte) -93);
    }

    /**
     * Same single-event send as startPass. Each of these hooks drains at most one queued event per
     * call, so emptying a full queue takes ten calls.
     */
    @Override void finishPass() {
        ClickEvent event = (ClickEvent) events.poll();
        if (event == null)
            return;
        PooledRequest request = PooledRequest.createWithCache(Category2.EVENT_SINGLE, client.packetWriter.sink, -1916964514);
        request.nodeCache.writeIntMiddleEndian(event.getStateA(-1236136691) | event.getStateB((byte) 3) << 16, (byte) 61);
        request.nodeCache.writeShort(readClampedDelta(event, 65535, -203934703), (byte) 11);
        request.nodeCache.writeByteNegated(event.getKind((byte) 127) << 1 | event.getExtraFlagsChecked(-108229099) & 1, 2117575790);
        client.packetWriter.send(request, 2129078790);
        event.setStateM((byte) -101);
    }

    /**
     * Same single-event send as flush. It differs only in the fixed arguments passed to the writer
     * calls.
     */
    @Override void prepare() {
        ClickEvent event = (ClickEvent) events.poll();
        if (event == null)
            return;
        PooledRequest request = PooledRequest.createWithCache(Category2.EVENT_SINGLE, client.packetWriter.sink, -2133306706);
        request.nodeCache.writeIntMiddleEndian(event.getStateA(-1236136691) | event.getStateB((byte) 3) << 16, (byte) 46);
        request.nodeCache.writeShort(readClampedDelta(event, 65535, 905969213), (byte) -50);
        request.nodeCache.writeByteNegated(event.getKind((byte) 12) << 1 | event.getExtraFlagsChecked(-189678011) & 1, 2113746799);
        client.packetWriter.send(request, 2011856664);
        event.setStateM((byte) -93);
    }

    /**
     * Same single-event send as flush. It too leaves the event already polled if building or
     * sending fails.
     */
    @Override void commit() {
        ClickEvent event = (ClickEvent) events.poll();
        if (event == null)
            return;
        PooledRequest request = PooledRequest.createWithCache(Category2.EVENT_SINGLE, client.packetWriter.sink, -2125923720);
        request.nodeCache.writeIntMiddleEndian(event.getStateA(-1236136691) | event.getStateB((byte) 3) << 16, (byte) 37);
        request.nodeCache.writeShort(readClampedDelta(event, 65535, -879739892), (byte) -80);
        request.nodeCache.writeByteNegated(event.getKind((byte) 90) << 1 | event.getExtraFlagsChecked(313530476) & 1, 2098442940);
        client.packetWriter.send(request, 759238405);
        event.setStateM((byte) -52);
    }

    @Override int getActiveCount() {
        return 1;
    }

    /**
     * Same test as hasPending, without the wrap, so errors here are not tagged.
     */
    @Override boolean isReady() {
        return !events.isEmpty() || lastPacked * -1961510344977715613L < Clock.now(2028568297) - 2000L;
    }

    @Override void writeHeader(PacketBuffer buffer, AbstractStatusCodes status) {
        writeEvent(buffer, (ClickEvent) status, 867802855);
    }

    /**
     * Writes the same single byte as writeEvent, straight from the event's extra flags.
     */
    void writeExtra(PacketBuffer buffer, ClickEvent event) {
        buffer.writeByte(event.getExtraFlagsChecked(-31970798), (byte) 40);
    }

    /**
     * Also writes only the extra-flags byte, the same value writeEvent writes.
     */
    void writeKindOnly(PacketBuffer buffer, ClickEvent event) {
        buffer.writeByte(event.getExtraFlagsChecked(-75594408), (byte) -10);
    }

    /**
     * events is final and set only here, so each channel owns its own queue.
     */
    EventChannel() {
        super();
        try {
            events = new LinkedList();
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("akn.<init>(").append(')').toString());
        }
    }

    /**
     * One more writer of the same extra-flags byte as writeEvent.
     */
    void writeAux(PacketBuffer buffer, ClickEvent event) {
        buffer.writeByte(event.getExtraFlagsChecked(-680909265), (byte) 36);
    }

    @Override int getEntryCount() {
        return 1;
    }

    /**
     * Same capped append as enqueue. Overload resolution matters here, because the two-argument
     * enqueueEvent goes to Channel.enqueue instead of this queue.
     */
    void enqueueEvent(ClickEvent event) {
        events.add(event);
        if (events.size() > 10)
            events.poll();
    }

    @Override void writeBody(PacketBuffer buffer, AbstractStatusCodes status) {
        writeEvent(buffer, (ClickEvent) status, -1947849240);
    }

    @Override void writeFooter(PacketBuffer buffer, AbstractStatusCodes status) {
        writeEvent(buffer, (ClickEvent) status, -699686208);
    }

    // Sends one of ten request types, chosen by kind (1..10); other kinds send nothing.
    static void sendStyleUpdate(BufferedStreamWriter writer, SceneObjectDef def, int kind, int x, int y, int unused) {
        try {
            // Each branch builds a request in its own STYLE_UPDATE category, applies x, y and the
            // scaled templateIndex via StyleUtil.applyStyle, then sends. For example, kind 3 sends
            // one STYLE_UPDATE_3 request, while kind 0 or 11 sends nothing and raises no error.
            if (kind == 1) {
                PooledRequest request = PooledRequest.createWithCache(Category2.STYLE_UPDATE_1, writer.sink, -2043833633);
                StyleUtil.applyStyle(request, x, y, def.templateIndex * 1272672363, (byte) -2);
                writer.send(request, 610535686);
            }
            if (kind == 2) {
                PooledRequest request = PooledRequest.createWithCache(Category2.STYLE_UPDATE_2, writer.sink, -2024242737);
                StyleUtil.applyStyle(request, x, y, 1272672363 * def.templateIndex, (byte) -77);
                writer.send(request, 1105124480);
            }
            if (3 == kind) {
                PooledRequest request = PooledRequest.createWithCache(Category2.STYLE_UPDATE_3, writer.sink, -1907941927);
                StyleUtil.applyStyle(request, x, y, def.templateIndex * 1272672363, (byte) -48);
                writer.send(request, 1599856863);
            }
            if (4 == kind) {
                PooledRequest request = PooledRequest.createWithCache(Category2.STYLE_UPDATE_4, writer.sink, -2063487287);
                StyleUtil.applyStyle(request, x, y, def.templateIndex * 1272672363, (byte) 29);
                writer.send(request, 196665365);
            }
            if (kind == 5) {
                PooledRequest request = PooledRequest.createWithCache(Category2.STYLE_UPDATE_5, writer.sink, -2140707770);
                StyleUtil.applyStyle(request, x, y, def.templateIndex * 1272672363, (byte) -36);
                writer.send(request, 249712516);
            }
            if (6 == kind) {
                PooledRequest request = PooledRequest.createWithCache(Category2.STYLE_UPDATE_6, writer.sink, -2091754862);
                StyleUtil.applyStyle(request, x, y, def.templateIndex * 1272672363, (byte) -35);
                writer.send(request, 922337111);
            }
            if (7 == kind) {
                PooledRequest request = PooledRequest.createWithCache(Category2.STYLE_UPDATE_7, writer.sink, -1968727889);
                StyleUtil.applyStyle(request, x, y, def.templateIndex * 1272672363, (byte) -46);
                writer.send(request, 592156663);
            }
            if (kind == 8) {
                PooledRequest request = PooledRequest.createWithCache(Category2.STYLE_UPDATE_8, writer.sink, -2023888390);
                StyleUtil.applyStyle(request, x, y, 1272672363 * def.templateIndex, (byte) 0);
                writer.send(request, 894020755);
            }
            if (9 == kind) {
                PooledRequest request = PooledRequest.createWithCache(Category2.STYLE_UPDATE_9, writer.sink, -1919392883);
                StyleUtil.applyStyle(request, x, y, 1272672363 * def.templateIndex, (byte) 31);
                writer.send(request, 1194323313);
            }
            if (kind == 10) {
                PooledRequest request = PooledRequest.createWithCache(Category2.STYLE_UPDATE_10, writer.sink, -2082418263);
                StyleUtil.applyStyle(request, x, y, def.templateIndex * 1272672363, (byte) 40);
                writer.send(request, 521937163);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("akn.kx(").append(')').toString());
        }
    }

    // Builds 8 groups of 4 oriented masks for a square of the given size; filled cells are -1.
    public static byte[][][] buildMasks(int size, byte unused) {
        try {
            // Inner arrays start null, and all 32 slots are filled below before return. Size 0
            // yields 32 empty arrays. A negative size squares to a positive length but runs no
            // loop body, so every mask comes back all zero.
            byte[][][] masks = new byte[8][4][];
            int width = size;
            int height = size;
            byte[] mask1 = new byte[width * height];
            // pos counts cells in visiting order, so the first stored row is whichever row the
            // outer loop visits first. Reversing a row or column loop therefore mirrors the mask.
            int pos1 = 0;
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    // For size 3 this stores rows [-1,0,0], [-1,-1,0] and [-1,-1,-1], a lower-left
                    // triangle that includes the diagonal.
                    if (col <= row) {
                        mask1[pos1] = -1;
                    }
                    pos1++;
                }
            }
            masks[0][0] = mask1;
            byte[] mask2 = new byte[height * width];
            int pos2 = 0;
            // Same test as mask1 with rows visited bottom-up. For size 3 the stored rows are
            // [-1,-1,-1], [-1,-1,0] and [-1,0,0].
            for (int row = height - 1; row >= 0; row--) {
                for (int col = 0; col < height; col++) {
                    if (col <= row) {
                        mask2[pos2] = -1;
                    }
                    pos2++;
                }
            }
            masks[0][1] = mask2;
            byte[] mask3 = new byte[height * width];
            int pos3 = 0;
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    // col >= row keeps the diagonal and everything right of it. For size 3:
                    // [-1,-1,-1], [0,-1,-1], [0,0,-1].
                    if (col >= row) {
                        mask3[pos3] = -1;
                    }
                    pos3++;
                }
            }
            masks[0][2] = mask3;
            byte[] mask4 = new byte[width * height];
            int pos4 = 0;
            for (int row = height - 1; row >= 0; row--) {
                for (int col = 0; col < width; col++) {
                    if (col >= row) {
                        mask4[pos4] = -1;
                    }
                    pos4++;
                }
            }
            masks[0][3] = mask4;
            byte[] mask5 = new byte[width * height];
            int pos5 = 0;
            for (int row = height - 1; row >= 0; row--) {
                for (int col = 0; col < width; col++) {
                    // Half-slope boundary, since row >> 1 halves the row. For size 4, rows 3 down
                    // to 0 allow cols up to 1, 1, 0, 0, giving stored rows [-1,-1,0,0],
                    // [-1,-1,0,0], [-1,0,0,0], [-1,0,0,0].
                    if (col <= row >> 1) {
                        mask5[pos5] = -1;
                    }
                    pos5++;
                }
            }
            masks[1][0] = mask5;
            byte[] mask6 = new byte[height * width];
            int pos6 = 0;
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    // pos6 counts exactly width * height cells, so it stays within 0..length-1 for
                    // every cell. Both branches advance it by one.
                    if (pos6 >= 0 && pos6 < mask6.length) {
                        // Double-slope boundary. For size 4, row 0 fills all four cells, row 1
                        // fills cols 2 and 3, and rows 2 and 3 fill none.
                        if (col >= row << 1) {
                            mask6[pos6] = -1;
                        }
                        pos6++;
                    } else {
                        pos6++;
                    }
                }
            }
            masks[1][1] = mask6;
            byte[] mask7 = new byte[width * height];
            int pos7 = 0;
            for (int row = 0; row < height; row++) {
                // Columns visited right to left mirror mask5's shape horizontally, and the rows
                // here run top-down.
                for (int col = width - 1; col >= 0; col--) {
                    if (col <= row >> 1) {
                        mask7[pos7] = -1;
                    }
                    pos7++;
                }
            }
            masks[1][2] = mask7;
            byte[] mask8 = new byte[width * height];
            int pos8 = 0;
            for (int row = height - 1; row >= 0; row--) {
                for (int col = width - 1; col >= 0; col--) {
                    // Both loops run in reverse, which rotates mask6's shape by a half turn.
                    if (col >= row << 1) {
                        mask8[pos8] = -1;
                    }
                    pos8++;
                }
            }
            masks[1][3] = mask8;
            byte[] mask9 = new byte[height * width];
            int pos9 = 0;
            for (int row = height - 1; row >= 0; row--) {
                for (int col = width - 1; col >= 0; col--) {
                    if (col <= row >> 1) {
                        mask9[pos9] = -1;
                    }
                    pos9++;
                }
            }
            masks[2][0] = mask9;
            byte[] mask10 = new byte[height * width];
            int pos10 = 0;
            for (int row = height - 1; row >= 0; row--) {
                for (int col = 0; col < width; col++) {
                    if (col >= row << 1) {
                        mask10[pos10] = -1;
                    }
                    pos10++;
                }
            }
            masks[2][1] = mask10;
            byte[] mask11 = new byte[width * height];
            int pos11 = 0;
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    // Same half-slope test as mask5, but with rows top-down and columns left to
                    // right.
                    if (col <= row >> 1) {
                        mask11[pos11] = -1;
                    }
                    pos11++;
                }
            }
            masks[2][2] = mask11;
            byte[] mask12 = new byte[height * width];
            int pos12 = 0;
            for (int row = 0; row < height; row++) {
                for (int col = width - 1; col >= 0; col--) {
                    if (col >= row << 1) {
                        mask12[pos12] = -1;
                    }
                    pos12++;
                }
            }
            masks[2][3] = mask12;
            byte[] mask13 = new byte[height * width];
            int pos13 = 0;
            for (int row = height - 1; row >= 0; row--) {
                for (int col = 0; col < width; col++) {
                    // Complement side of the half-slope boundary. Cells on the boundary itself
                    // fall in both this group and group 2.
                    if (col >= row >> 1) {
                        mask13[pos13] = -1;
                    }
                    pos13++;
                }
            }
            masks[3][0] = mask13;
            byte[] mask14 = new byte[width * height];
            int pos14 = 0;
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    // col <= row << 1 includes the double-slope boundary cells, so for size 4 row
                    // 0 fills only col 0 and row 1 fills cols 0 to 2.
                    if (col <= row << 1) {
                        mask14[pos14] = -1;
                    }
                    pos14++;
                }
            }
            masks[3][1] = mask14;
            byte[] mask15 = new byte[height * width];
            int pos15 = 0;
            for (int row = 0; row < height; row++) {
                for (int col = width - 1; col >= 0; col--) {
                    if (col >= row >> 1) {
                        mask15[pos15] = -1;
                    }
                    pos15++;
                }
            }
            masks[3][2] = mask15;
            byte[] mask16 = new byte[width * height];
            int pos16 = 0;
            for (int row = height - 1; row >= 0; row--) {
                for (int col = width - 1; col >= 0; col--) {
                    if (col <= row << 1) {
                        mask16[pos16] = -1;
                    }
                    pos16++;
                }
            }
            masks[3][3] = mask16;
            byte[] mask17 = new byte[height * width];
            int pos17 = 0;
            for (int row = height - 1; row >= 0; row--) {
                for (int col = width - 1; col >= 0; col--) {
                    // Same half-slope complement as mask13, with both loops reversed.
                    if (col >= row >> 1) {
                        mask17[pos17] = -1;
                    }
                    pos17++;
                }
            }
            masks[4][0] = mask17;
            byte[] mask18 = new byte[width * height];
            int pos18 = 0;
            for (int row = height - 1; row >= 0; row--) {
                for (int col = 0; col < width; col++) {
                    // Same double-slope test as mask14, visited bottom-up.
                    if (col <= row << 1) {
                        mask18[pos18] = -1;
                    }
                    pos18++;
                }
            }
            masks[4][1] = mask18;
            byte[] mask19 = new byte[width * height];
            int pos19 = 0;
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    if (col >= row >> 1) {
                        mask19[pos19] = -1;
                    }
                    pos19++;
                }
            }
            masks[4][2] = mask19;
            byte[] mask20 = new byte[width * height];
            int pos20 = 0;
            for (int row = 0; row < height; row++) {
                for (int col = width - 1; col >= 0; col--) {
                    if (col <= row << 1) {
                        mask20[pos20] = -1;
                    }
                    pos20++;
                }
            }
            masks[4][3] = mask20;
            byte[] mask21 = new byte[height * width];
            int pos21 = 0;
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    // Integer division makes the halves uneven or overlapping. For size 4, width /
                    // 2 is 2, so cols 0 to 2 fill, three of four.
                    if (col <= width / 2) {
                        mask21[pos21] = -1;
                    }
                    pos21++;
                }
            }
            masks[5][0] = mask21;
            byte[] mask22 = new byte[width * height];
            int pos22 = 0;
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    // Top rows 0 through height / 2 fill. For size 5 that is rows 0 to 2, three of
                    // five.
                    if (row <= height / 2) {
                        mask22[pos22] = -1;
                    }
                    pos22++;
                }
            }
            masks[5][1] = mask22;
            byte[] mask23 = new byte[height * width];
            int pos23 = 0;
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    // For size 4, cols 2 and 3 fill. Together with mask21, column width / 2 is
                    // filled in both.
                    if (col >= width / 2) {
                        mask23[pos23] = -1;
                    }
                    pos23++;
                }
            }
            masks[5][2] = mask23;
            byte[] mask24 = new byte[height * width];
            int pos24 = 0;
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    // Bottom rows from height / 2 down. For size 5 that is rows 2 to 4, so row 2
                    // is shared with mask22.
                    if (row >= height / 2) {
                        mask24[pos24] = -1;
                    }
                    pos24++;
                }
            }
            masks[5][3] = mask24;
            byte[] mask25 = new byte[height * width];
            int pos25 = 0;
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    // The boundary is shifted down by half the height. For size 4 (half 2), rows 0
                    // and 1 fill nothing, row 2 fills col 0, and row 3 fills cols 0 and 1.
                    if (col <= row - height / 2) {
                        mask25[pos25] = -1;
                    }
                    pos25++;
                }
            }
            masks[6][0] = mask25;
            byte[] mask26 = new byte[width * height];
            int pos26 = 0;
            for (int row = height - 1; row >= 0; row--) {
                for (int col = 0; col < width; col++) {
                    // Same shifted test as mask25 with rows bottom-up, so the filled corner moves
                    // to the top of the stored array.
                    if (col <= row - height / 2) {
                        mask26[pos26] = -1;
                    }
                    pos26++;
                }
            }
            masks[6][1] = mask26;
            byte[] mask27 = new byte[height * width];
            int pos27 = 0;
            for (int row = height - 1; row >= 0; row--) {
                for (int col = width - 1; col >= 0; col--) {
                    // Both loops reversed, which rotates mask25's corner by a half turn.
                    if (col <= row - height / 2) {
                        mask27[pos27] = -1;
                    }
                    pos27++;
                }
            }
            masks[6][2] = mask27;
            byte[] mask28 = new byte[width * height];
            int pos28 = 0;
            for (int row = 0; row < height; row++) {
                for (int col = width - 1; col >= 0; col--) {
                    // Columns reversed only, which mirrors mask25's corner to the right edge.
                    if (col <= row - height / 2) {
                        mask28[pos28] = -1;
                    }
                    pos28++;
                }
            }
            masks[6][3] = mask28;
            byte[] mask29 = new byte[width * height];
            int pos29 = 0;
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    // Covers the complement of mask25 plus its boundary cells. For size 4, rows 0
                    // and 1 fill fully, row 2 fills all four cells, and row 3 fills cols 1 to 3.
                    if (col >= row - height / 2) {
                        mask29[pos29] = -1;
                    }
                    pos29++;
                }
            }
            masks[7][0] = mask29;
            byte[] mask30 = new byte[height * width];
            int pos30 = 0;
            for (int row = height - 1; row >= 0; row--) {
                for (int col = 0; col < width; col++) {
                    // Rows bottom-up version of mask29.
                    if (col >= row - height / 2) {
                        mask30[pos30] = -1;
                    }
                    pos30++;
                }
            }
            masks[7][1] = mask30;
            byte[] mask31 = new byte[height * width];
            int pos31 = 0;
            for (int row = height - 1; row >= 0; row--) {
                for (int col = width - 1; col >= 0; col--) {
                    // Both loops reversed version of mask29.
                    if (col >= row - height / 2) {
                        mask31[pos31] = -1;
                    }
                    pos31++;
                }
            }
            masks[7][2] = mask31;
            byte[] mask32 = new byte[width * height];
            int pos32 = 0;
            for (int row = 0; row < height; row++) {
                for (int col = width - 1; col >= 0; col--) {
                    // Columns reversed only version of mask29, the last of the 32 masks.
                    if (col >= row - height / 2) {
                        mask32[pos32] = -1;
                    }
                    pos32++;
                }
            }
            masks[7][3] = mask32;
            return masks;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("akn.p(").append(')').toString());
        }
    }

    // Pops one int, then pushes the three values of client.lastVector.
    static final void pushMouseState(ScriptContext2 state, int unused) {
        try {
            // The value read here goes, with state.scene and true, to BaseEntry.pushFrame before
            // any of the three writes below, so those writes happen only after the frame call
            // returns.
            BaseEntry.pushFrame(state.scene, state.intStack[(state.intSp -= 1239022665) * 717927929], true, 2137698312);
            // client.lastVector is written in index order 0, 1, 2. An array shorter than three
            // fails with an index exception, which is wrapped below.
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = client.lastVector[0];
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = client.lastVector[1];
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = client.lastVector[2];
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("akn.awl(").append(')').toString());
        }
    }

    // ClientSync.drainQueueWithLocation and ScriptOps8 hand a click over under these
    // names. Kind -1 goes to the batched queue (Channel.enqueue, the dummy -872860961 both pass), any
    // other accepted kind to the ten-entry single-event list (enqueueChecked).
    void enqueueEvent(ClickEvent event, int dummy) {
        // Passes dummy through unchanged to Channel.enqueue and does not go through this class's
        // enqueue methods or its ten-entry cap.
        super.enqueue(event, dummy);
    }

    void dispatchEvent(ClickEvent event, int dummy) {
        // Identical to the two-argument enqueueEvent, forwarding to Channel.enqueue.
        super.enqueue(event, dummy);
    }

    void enqueueEventFirst(ClickEvent event, int dummy) {
        // Appends at the tail like every other enqueue here. The dummy reaches enqueueChecked,
        // which ignores it.
        enqueueChecked(event, dummy);
    }

    void handleEvent(ClickEvent event, int dummy) {
        // Identical to enqueueEventFirst, a capped append to events through enqueueChecked.
        enqueueChecked(event, dummy);
    }

    // ClientSync.sendClientUpdates flushes this channel under this name, right after the
    // other channel's flush (its requestHandler.flush).
    void flushEvents(byte unused) {
        // Forwards the byte to flush, so each call sends at most one queued event and wraps any
        // runtime failure.
        this.flush(unused);
    }
}

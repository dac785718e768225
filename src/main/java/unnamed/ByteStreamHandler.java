/*
 * Runs a request and reply exchange over a SocketAdapter. Requests waiting in a high and a low
 * send queue are announced to the peer by key and moved to matching waiting lists. Replies are
 * then read back in pieces and matched to those lists by key. A socket only arrives through write,
 * writeFlush or writeFrame; until then the pumps (tryAcquire, isReady, hasNext) do no I/O, and
 * these three share one logic. Partial header and body state is kept between calls in outQueue,
 * inQueue, current and count. Control messages are six bytes built in the shared pool buffer, and
 * every IOException handler drops the link and changes cursor and pending by the same amounts.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

public class ByteStreamHandler extends BaseChannel {
    /**
     * Current socket. Null means no link: the senders then return early and the pumps only report
     * whether both queues are empty. Every I/O failure path sets it back to null.
     */
    SocketAdapter connection;

    /**
     * Sends opcode 6 followed by writeMedium(3) and writeShort(0), built from the start of the
     * pool. It does nothing without a socket, and on IOException it drops the link like the other
     * senders.
     */
    void sendHandshakePacket() {
        if (this.connection == null) {
            return;
        }

        try {
            // Writing restarts at position 0 so the message occupies the front of the pool; the
            // pool's entire buffer is then passed to writeBytesWithFlag, not just the bytes
            // written.
            super.pool.position = 0;
            super.pool.writeByte(6, (byte) 14);
            super.pool.writeMedium(3, (byte) 28);
            super.pool.writeShort(0, (byte) 77);
            this.connection.writeBytesWithFlag(super.pool.buffer, 0, super.pool.buffer.length, (byte) -78);
        } catch (IOException e) {
            try {
                this.connection.setTimeout(-1051249221);
            } catch (Exception ignored) {
            }

            this.connection = null;
            super.cursor -= 1968474927;
            super.pending = -2046535122;
        }
    }

    /**
     * Builds the same opcode 6 message as sendHandshakePacket. The three reconnect methods call
     * this one right after installing a new socket, and the int argument is not read.
     */
    void sendHandshake(int i) {
        try {
            if (null == this.connection) {
                return;
            }

            try {
                super.pool.position = 0;
                super.pool.writeByte(6, (byte) -26);
                super.pool.writeMedium(3, (byte) 28);
                super.pool.writeShort(0, (byte) -22);
                this.connection.writeBytesWithFlag(super.pool.buffer, 0, super.pool.buffer.length, (byte) -57);
            } catch (IOException e) {
                try {
                    this.connection.setTimeout(-1051249221);
                } catch (Exception ignored) {
                }

                this.connection = null;
                super.cursor -= 1968474927;
                super.pending = -2046535122;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ahc.ak(").append(')').toString());
        }
    }

    /**
     * Drops any link and prepares state for the next one: cursor and pending change, a new XOR
     * byte is chosen, and phase and epoch are set from the two arguments. The byte argument is not
     * read.
     */
    @Override
    void submit(int first, int second, byte b) {
        try {
            if (this.connection != null) {
                try {
                    this.connection.setTimeout(-1051249221);
                } catch (Exception ignored) {
                }
                // Only the reference is cleared here; cursor and pending below change even when no
                // socket existed.
                this.connection = null;
            }
            super.cursor -= 1968474927;
            super.pending = 1124216087;
            // Math.random() is below 1.0, so the int lies between 1 and 255 and its byte cast is
            // never 0. For example 0.6 gives 154, stored as the byte -102. A nonzero state turns
            // on XOR decoding in the pumps and makes the reconnect methods send it to the peer.
            this.state = (byte) (int) (Math.random() * 255.0 + 1.0);
            this.phase = first * 865809307;
            this.epoch = second * -1724460415;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahc.b(" + ')');
        }
    }

    /**
     * One pump step: time out an idle link, announce newly queued requests, then read reply data.
     * It returns true while the link stays up. Once the link is gone it returns true only if
     * highCount and getLowCount are both 0.
     */
    @Override
    public boolean tryAcquire(byte b) {
        try {
            if (this.connection != null) {
                // Elapsed time is measured against seed, then seed is set to now. Elapsed is
                // capped at 200, so one long gap adds at most 200 to the idle total.
                long now = Clock.now(1976116261);
                int elapsed = (int) (now - this.seed * -2704121734505982559L);
                this.seed = 4464610825229667937L * now;
                if (elapsed > 200) {
                    elapsed = 200;
                }
                // flags accumulates idle time across calls and is cleared whenever reply bytes
                // arrive. When its value read through 1407975779 exceeds 30000, the link is
                // dropped without touching cursor or pending.
                this.flags += 605390923 * elapsed;
                if (this.flags * 1407975779 > 30000) {
                    try {
                        this.connection.setTimeout(-1051249221);
                    } catch (Exception ignored) {
                    }
                    this.connection = null;
                }
            }
            if (null == this.connection) {
                // With no link no I/O happens; true means nothing remains in either queue.
                return super.highCount(1292764290) == 0 && this.getLowCount(1460608047) == 0;
            }
            try {
                Request candidate;
                // Each high-priority request is announced with opcode 1 and its five-byte key,
                // then appended to highCounter, the list that replies without the top key bit are
                // matched against.
                for (Request request = (Request) super.highQueue.getFirst(-1550587110); request != null; request = (Request) super.highQueue.nextCursorNode(-1420894823)) {
                    super.pool.position = 0;
                    super.pool.writeByte(1, (byte) -72);
                    super.pool.writeFiveByteLong(request.key * -5214225787304728211L);
                    this.connection.writeBytesWithFlag(super.pool.buffer, 0, super.pool.buffer.length, (byte) 4);
                    super.highCounter.insertAtTail(request, 299211187);
                }
                // Low-priority requests differ only in opcode 0 and in going to lowCounter, which
                // replies with the top key bit set are matched against.
                for (Request request = (Request) super.lowQueue.getFirst(-1550587110); request != null; request = (Request) super.lowQueue.nextCursorNode(1873819364)) {
                    super.pool.position = 0;
                    super.pool.writeByte(0, (byte) 85);
                    super.pool.writeFiveByteLong(-5214225787304728211L * request.key);
                    this.connection.writeBytesWithFlag(super.pool.buffer, 0, super.pool.buffer.length, (byte) -50);
                    super.lowCounter.insertAtTail(request, -669544657);
                }
                // At most 100 pieces are handled per call. Each piece is part of a 5-byte key
                // header, part of a 5-byte length header, or a body chunk, depending on current
                // and current.data.
                for (int attempt = 0; attempt < 100; attempt++) {
                    // The value is used as the count of bytes ready. A negative value is handled
                    // as a broken link, and zero ends the call with true.
                    int available = this.connection.readUnsignedByte(-1136832749);
                    if (available < 0) {
                        throw new IOException();
                    }
                    if (0 == available) {
                        return true;
                    }
                    // Any arriving data resets the idle total.
                    this.flags = 0;
                    // With no current request, the bytes belong to a 5-byte key header, gathered
                    // in outQueue over as many calls as needed.
                    if (null == super.current) {
                        // Only the missing header bytes are read, bounded by what is available.
                        // Positions are read through -185904669 and advanced through 2015001547,
                        // the pairing used for every position in this file.
                        int toRead = 5 - super.outQueue.position * -185904669;
                        if (toRead > available) {
                            toRead = available;
                        }
                        this.connection.readBytes(super.outQueue.buffer, super.outQueue.position * -185904669, toRead, -1993199528);
                        // Incoming bytes are XORed with state in place before anything parses
                        // them.
                        if (this.state != 0) {
                            for (int index = 0; index < toRead; index++) {
                                super.outQueue.buffer[super.outQueue.position * -185904669 + index] ^= this.state;
                            }
                        }
                        super.outQueue.position += toRead * 2015001547;
                        if (super.outQueue.position * -185904669 >= 5) {
                            // Header complete, so it is parsed from offset 0. The top bit of the
                            // 4-byte part selects the low list and is stripped from the key. For
                            // example, keyHigh 2 and keyLow 0x80000010 select the low list and key
                            // 2 << 32 | 0x10 = 8589934608.
                            super.outQueue.position = 0;
                            int keyHigh = super.outQueue.readUnsignedByte((byte) 111);
                            int keyLow = super.outQueue.readInt(-1768834288);
                            boolean lowPriority = 0 != (keyLow & -2147483648);
                            long key = (long) keyHigh << 32 | (long) (keyLow & 2147483647);
                            // Only the selected list is searched, and the first request whose key
                            // matches becomes current.
                            if (lowPriority) {
                                for (Iterator iterator = super.lowCounter.iterator(); iterator.hasNext(); ) {
                                    Request request = (Request) iterator.next();
                                    if (-5214225787304728211L * request.key == key) {
                                        super.current = request;
                                        break;
                                    }
                                }
                            } else {
                                Iterator iterator = super.highCounter.iterator();
                                while (iterator.hasNext()) {
                                    candidate = (Request) iterator.next();
                                    if (key == candidate.key * -5214225787304728211L) {
                                        super.current = candidate;
                                        break;
                                    }
                                }
                            }
                            // A key that matches no waiting request throws, which drops the link
                            // through the handler below.
                            if (null == super.current) {
                                throw new IOException();
                            }
                            // count restarts for the new block, and both header buffers are
                            // rewound so the next header starts at offset 0.
                            super.count = 2005140997;
                            super.outQueue.position = 0;
                            super.inQueue.position = 0;
                        }
                    } else {
                        // With a current request but no data yet, the next 5 bytes are its length
                        // header: a compression byte and a 4-byte length.
                        PacketBuffer data = super.current.data;
                        if (data == null) {
                            int toRead = 5 - super.inQueue.position * -185904669;
                            if (toRead > available) {
                                toRead = available;
                            }
                            this.connection.readBytes(super.inQueue.buffer, -185904669 * super.inQueue.position, toRead, -1560776847);
                            if (0 != this.state) {
                                for (int index = 0; index < toRead; index++) {
                                    super.inQueue.buffer[index + super.inQueue.position * -185904669] ^= this.state;
                                }
                            }
                            super.inQueue.position += toRead * 2015001547;
                            if (super.inQueue.position * -185904669 >= 5) {
                                super.inQueue.position = 0;
                                int compression = super.inQueue.readUnsignedByte((byte) 88);
                                int length = super.inQueue.readInt(-851710706);
                                // Rejects negative lengths and any length whose buffer size would
                                // overflow int. For example, with padding 2 the largest accepted
                                // length is Integer.MAX_VALUE - 11.
                                if (length < 0 || length > Integer.MAX_VALUE - 9 - super.current.padding) {
                                    throw new IOException();
                                }
                                // compressed payloads carry an extra 4-byte length in the header
                                data = super.current.data = new PacketBuffer((compression != CompressionType.NONE.id() ? 9 : 5) + length + super.current.padding);
                                // The compression byte and the length are written into data
                                // itself, ahead of the body. For example, compression NONE, length
                                // 100 and padding 2 give a 107-byte buffer whose readable end is
                                // 105.
                                data.writeByte(compression, (byte) -20);
                                data.writeInt(length, 2088091502);
                                super.count += 2005140997;
                            }
                        } else {
                            // total excludes the trailing padding, so those bytes are never filled
                            // from the socket. Each read is bounded by what remains of the
                            // 512-byte block, of the body and of the available bytes.
                            int total = data.buffer.length - super.current.padding;
                            int toRead = 512 - 1011036673 * super.count;
                            if (toRead > total - -185904669 * data.position) {
                                toRead = total - -185904669 * data.position;
                            }
                            if (toRead > available) {
                                toRead = available;
                            }
                            this.connection.readBytes(data.buffer, data.position * -185904669, toRead, -1293913433);
                            if (0 != this.state) {
                                for (int index = 0; index < toRead; index++) {
                                    data.buffer[index + data.position * -185904669] ^= this.state;
                                }
                            }
                            data.position += toRead * 2015001547;
                            super.count += -1316958719 * toRead;
                            // Body complete: the request is unlinked, marked not waiting and
                            // released, so the next piece is a new key header.
                            if (total == data.position * -185904669) {
                                super.current.unlink((byte) -104);
                                super.current.waiting = false;
                                super.current = null;
                            } else if (super.count * 1011036673 == 512) {
                                super.count = 0;
                                super.current = null;
                            }
                        }
                    }
                }
                // After 100 pieces the call returns true even if more data is waiting; the rest is
                // read on a later call.
                return true;
            } catch (IOException e) {
                try {
                    this.connection.setTimeout(-1051249221);
                } catch (Exception ignored) {
                }
                this.connection = null;
                super.cursor -= 1968474927;
                super.pending = -2046535122;
                return super.highCount(8252683) == 0 && this.getLowCount(1460608047) == 0;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ahc.q(").append(')').toString());
        }
    }

    /**
     * Installs a new socket and restarts the exchange. It drops the old socket, sends the opening
     * messages, discards partial reply state, puts every waiting request back on its send queue
     * and sends the XOR byte. The int argument is not read.
     */
    @Override
    public void write(Object socket, boolean active, int i) {
        try {
            if (this.connection != null) {
                try {
                    this.connection.setTimeout(-1051249221);
                } catch (Exception ignored) {
                }

                this.connection = null;
            }

            this.connection = (SocketAdapter) socket;
            // The handshake is sent before setActive. setActive returns early if the handshake
            // write failed and cleared the socket.
            this.sendHandshake(2124893108);
            this.setActive(active, (byte) 31);
            // Reply state from the old link is discarded, so the first bytes on the new one are
            // read as a key header.
            super.outQueue.position = 0;
            super.inQueue.position = 0;
            super.current = null;
            Request request;
            // Waiting requests move back to their send queue with data cleared. The next pump
            // resends their keys, and any partly received body restarts from its length header.
            while ((request = (Request) super.highCounter.pollFirst(14913724)) != null) {
                request.data = null;
                super.highQueue.insertAtTail(request, -1149431947);
            }

            while ((request = (Request) super.lowCounter.pollFirst(862066292)) != null) {
                request.data = null;
                super.lowQueue.insertAtTail(request, -730973667);
            }

            // The XOR byte is sent only when nonzero, as opcode 4, the byte and an int 0; with
            // state 0 the pumps use incoming bytes unchanged.
            if (this.state != 0) {
                try {
                    super.pool.position = 0;
                    super.pool.writeByte(4, (byte) -14);
                    super.pool.writeByte(this.state, (byte) -38);
                    super.pool.writeInt(0, 2118428233);
                    this.connection.writeBytesWithFlag(super.pool.buffer, 0, super.pool.buffer.length, (byte) 48);
                } catch (IOException e) {
                    try {
                        this.connection.setTimeout(-1051249221);
                    } catch (Exception ignored) {
                    }

                    this.connection = null;
                    super.cursor -= 1968474927;
                    super.pending = -2046535122;
                }
            }

            // The idle total and timestamp restart, so time before the reconnect is not charged to
            // the new link.
            this.flags = 0;
            this.seed = 4464610825229667937L * Clock.now(2034358880);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahc.d(" + ')');
        }
    }

    /**
     * Sends opcode 7 with a zero five-byte key when connected; stop, reset and resume send the
     * same message. The byte argument is not read.
     */
    @Override
    public void setLevel(byte b) {
        try {
            if (null == this.connection) {
                return;
            }

            try {
                super.pool.position = 0;
                super.pool.writeByte(7, (byte) -97);
                super.pool.writeFiveByteLong(0L);
                this.connection.writeBytesWithFlag(super.pool.buffer, 0, super.pool.buffer.length, (byte) -3);
            } catch (IOException e) {
                try {
                    this.connection.setTimeout(-1051249221);
                } catch (Exception ignored) {
                }

                this.connection = null;
                super.cursor -= 1968474927;
                super.pending = -2046535122;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ahc.m(").append(')').toString());
        }
    }

    /**
     * Calls setTimeout on the socket but, unlike the failure paths, keeps the reference and does
     * not catch exceptions.
     */
    @Override
    public void flush() {
        if (null != this.connection) {
            this.connection.setTimeout(-1051249221);
        }
    }

    /**
     * Makes the same setTimeout call as flush, inside the tagging wrapper. The int argument is not
     * read.
     */
    @Override
    public void setPriority(int i) {
        try {
            if (null != this.connection) {
                this.connection.setTimeout(-1051249221);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ahc.h(").append(')').toString());
        }
    }

    /**
     * Passes a fixed value to setReadLimit when a socket exists. The short argument is not read.
     */
    @Override
    public void setSpeed(short s) {
        try {
            if (this.connection != null) {
                this.connection.setReadLimit(-1414490852);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahc.a(" + ')');
        }
    }

    /**
     * Sends opcode 2 when active is true and 3 otherwise, followed by a zero key; setPaused and
     * setEnabled map their flag the same way.
     */
    @Override
    public void setActive(boolean active, byte b) {
        try {
            if (this.connection == null) {
                return;
            }

            try {
                super.pool.position = 0;
                // The opcode choice is the only part of this message that depends on the argument.
                super.pool.writeByte(active ? 2 : 3, (byte) -6);
                super.pool.writeFiveByteLong(0L);
                this.connection.writeBytesWithFlag(super.pool.buffer, 0, super.pool.buffer.length, (byte) -76);
            } catch (IOException e) {
                try {
                    this.connection.setTimeout(-1051249221);
                } catch (Exception ignored) {
                }

                this.connection = null;
                super.cursor -= 1968474927;
                super.pending = -2046535122;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahc.l(" + ')');
        }
    }

    /**
     * Performs the same reset as submit without the runtime wrapper: drop the link, change cursor
     * and pending, pick a new nonzero XOR byte, and store phase and epoch from the arguments.
     */
    @Override
    void setWindow(int first, int second) {
        if (this.connection != null) {
            try {
                this.connection.setTimeout(-1051249221);
            } catch (Exception ignored) {
            }
            this.connection = null;
        }
        super.cursor -= 1968474927;
        super.pending = 1124216087;
        this.state = (byte) (int) (Math.random() * 255.0 + 1.0);
        this.phase = first * 865809307;
        this.epoch = second * -1724460415;
    }

    /**
     * Repeats the tryAcquire pump step for step, with only the constant arguments differing, so a
     * change to one pump belongs in all three.
     */
    @Override
    public boolean isReady() {
        if (null != this.connection) {
            long now = Clock.now(2035198247);
            // Elapsed is the difference between now and seed read through -2704121734505982559L,
            // while seed is stored through 4464610825229667937L, the same pairing the reconnect
            // methods use.
            int elapsed = (int) (now - -2704121734505982559L * this.seed);
            this.seed = now * 4464610825229667937L;
            if (elapsed > 200) {
                elapsed = 200;
            }
            this.flags += 605390923 * elapsed;
            if (this.flags * 1407975779 > 30000) {
                try {
                    this.connection.setTimeout(-1051249221);
                } catch (Exception ignored) {
                }
                this.connection = null;
            }
        }
        // Disconnected: true only when both queues report zero.
        if (this.connection == null) {
            return super.highCount(388575683) == 0 && this.getLowCount(1460608047) == 0;
        }
        try {
            Request request;
            // Announcements go out before any reading, so requests queued since the last call are
            // already in the waiting lists when their replies are matched.
            for (request = (Request) super.highQueue.getFirst(-1550587110); request != null; request = (Request) super.highQueue.nextCursorNode(-1517553449)) {
                super.pool.position = 0;
                super.pool.writeByte(1, (byte) 49);
                super.pool.writeFiveByteLong(request.key * -5214225787304728211L);
                this.connection.writeBytesWithFlag(super.pool.buffer, 0, super.pool.buffer.length, (byte) -23);
                super.highCounter.insertAtTail(request, -692818283);
            }
            for (request = (Request) super.lowQueue.getFirst(-1550587110); request != null; request = (Request) super.lowQueue.nextCursorNode(-925394423)) {
                super.pool.position = 0;
                super.pool.writeByte(0, (byte) -5);
                super.pool.writeFiveByteLong(-5214225787304728211L * request.key);
                this.connection.writeBytesWithFlag(super.pool.buffer, 0, super.pool.buffer.length, (byte) -5);
                super.lowCounter.insertAtTail(request, -1132090744);
            }
            for (int attempt = 0; attempt < 100; attempt++) {
                // Negative availability throws into the handler below; zero returns true at once.
                int available = this.connection.readUnsignedByte(-723375986);
                if (available < 0) {
                    throw new IOException();
                }
                if (0 == available) {
                    return true;
                }
                this.flags = 0;
                if (null == super.current) {
                    int toRead = 5 - super.outQueue.position * -185904669;
                    if (toRead > available) {
                        toRead = available;
                    }
                    this.connection.readBytes(super.outQueue.buffer, super.outQueue.position * -185904669, toRead, -1677425193);
                    if (this.state != 0) {
                        for (int index = 0; index < toRead; index++) {
                            super.outQueue.buffer[index + super.outQueue.position * -185904669] ^= this.state;
                        }
                    }
                    super.outQueue.position += toRead * 2015001547;
                    // Five key-header bytes are gathered; the list and key are parsed as in
                    // tryAcquire, using the top bit of the 4-byte part.
                    if (super.outQueue.position * -185904669 >= 5) {
                        super.outQueue.position = 0;
                        int keyHigh = super.outQueue.readUnsignedByte((byte) 64);
                        int keyLow = super.outQueue.readInt(-707397197);
                        boolean lowPriority = 0 != (keyLow & -2147483648);
                        long key = (long) keyHigh << 32 | (long) (keyLow & 2147483647);
                        if (lowPriority) {
                            for (Iterator iterator = super.lowCounter.iterator(); iterator.hasNext(); ) {
                                Request found = (Request) iterator.next();
                                if (-5214225787304728211L * found.key == key) {
                                    super.current = found;
                                    break;
                                }
                            }
                        } else {
                            Iterator iterator = super.highCounter.iterator();
                            while (iterator.hasNext()) {
                                Request found = (Request) iterator.next();
                                if (key == found.key * -5214225787304728211L) {
                                    super.current = found;
                                    break;
                                }
                            }
                        }
                        // A reply for a key in neither waiting list ends the link.
                        if (null == super.current) {
                            throw new IOException();
                        }
                        super.count = 2005140997;
                        super.outQueue.position = 0;
                        super.inQueue.position = 0;
                    }
                } else {
                    PacketBuffer packetBuffer = super.current.data;
                    if (packetBuffer == null) {
                        int toRead = 5 - super.inQueue.position * -185904669;
                        if (toRead > available) {
                            toRead = available;
                        }
                        this.connection.readBytes(super.inQueue.buffer, -185904669 * super.inQueue.position, toRead, -1549497417);
                        if (0 != this.state) {
                            for (int index = 0; index < toRead; index++) {
                                super.inQueue.buffer[index + super.inQueue.position * -185904669] ^= this.state;
                            }
                        }
                        super.inQueue.position += toRead * 2015001547;
                        if (super.inQueue.position * -185904669 >= 5) {
                            super.inQueue.position = 0;
                            int compression = super.inQueue.readUnsignedByte((byte) 10);
                            int length = super.inQueue.readInt(1001122738);
                            // Applies the same overflow guard; with padding 0 the largest accepted
                            // length is Integer.MAX_VALUE - 9.
                            if (length < 0 || length > Integer.MAX_VALUE - 9 - super.current.padding) {
                                throw new IOException();
                            }
                            // Compressed replies reserve 9 header bytes and others 5, plus length
                            // and padding. For example, compressed with length 50 and padding 0
                            // gives 59.
                            packetBuffer = super.current.data = new PacketBuffer((compression != CompressionType.NONE.id() ? 9 : 5) + length + super.current.padding);
                            packetBuffer.writeByte(compression, (byte) 8);
                            packetBuffer.writeInt(length, 2096432035);
                            super.count += 2005140997;
                        }
                    } else {
                        int total = packetBuffer.buffer.length - super.current.padding;
                        // The block budget is 512 minus count, so a body longer than one block is
                        // split across several key headers.
                        int toRead = 512 - 1011036673 * super.count;
                        if (toRead > total - -185904669 * packetBuffer.position) {
                            toRead = total - -185904669 * packetBuffer.position;
                        }
                        if (toRead > available) {
                            toRead = available;
                        }
                        this.connection.readBytes(packetBuffer.buffer, packetBuffer.position * -185904669, toRead, -1682242087);
                        if (0 != this.state) {
                            for (int index = 0; index < toRead; index++) {
                                packetBuffer.buffer[index + packetBuffer.position * -185904669] ^= this.state;
                            }
                        }
                        packetBuffer.position += toRead * 2015001547;
                        super.count += -1316958719 * toRead;
                        // Body complete: the request leaves its waiting list and current is
                        // released.
                        if (total == packetBuffer.position * -185904669) {
                            super.current.unlink((byte) -118);
                            super.current.waiting = false;
                            super.current = null;
                        } else if (super.count * 1011036673 == 512) {
                            super.count = 0;
                            super.current = null;
                        }
                    }
                }
            }
            return true;
        } catch (IOException e) {
            try {
                this.connection.setTimeout(-1051249221);
            } catch (Exception ignored) {
            }
            this.connection = null;
            super.cursor -= 1968474927;
            super.pending = -2046535122;
            return super.highCount(611197179) == 0 && this.getLowCount(1460608047) == 0;
        }
    }

    /**
     * Third copy of the tryAcquire pump, with only the constant arguments differing. It times out
     * idle links, announces queued requests, and reads up to 100 reply pieces.
     */
    @Override
    public boolean hasNext() {
        if (this.connection != null) {
            long now = Clock.now(1998773297);
            int elapsed = (int) (now - this.seed * -2704121734505982559L);
            this.seed = now * 4464610825229667937L;
            if (elapsed > 200) {
                elapsed = 200;
            }
            // Each call without data adds at most 200 to the idle total before the 30000 check.
            this.flags += elapsed * 605390923;
            if (this.flags * 1407975779 > 30000) {
                try {
                    this.connection.setTimeout(-1051249221);
                } catch (Exception ignored) {
                }
                this.connection = null;
            }
        }
        if (this.connection == null) {
            return super.highCount(488203556) == 0 && this.getLowCount(1460608047) == 0;
        }
        try {
            Request request;
            // High-priority requests are announced first with opcode 1, then low-priority ones
            // with opcode 0.
            for (request = (Request) super.highQueue.getFirst(-1550587110); request != null; request = (Request) super.highQueue.nextCursorNode(1377195983)) {
                super.pool.position = 0;
                super.pool.writeByte(1, (byte) 28);
                super.pool.writeFiveByteLong(request.key * -5214225787304728211L);
                this.connection.writeBytesWithFlag(super.pool.buffer, 0, super.pool.buffer.length, (byte) 41);
                super.highCounter.insertAtTail(request, -114347242);
            }
            for (request = (Request) super.lowQueue.getFirst(-1550587110); request != null; request = (Request) super.lowQueue.nextCursorNode(71000079)) {
                super.pool.position = 0;
                super.pool.writeByte(0, (byte) 31);
                super.pool.writeFiveByteLong(-5214225787304728211L * request.key);
                this.connection.writeBytesWithFlag(super.pool.buffer, 0, super.pool.buffer.length, (byte) 91);
                super.lowCounter.insertAtTail(request, -85139651);
            }
            for (int attempt = 0; attempt < 100; attempt++) {
                int available = this.connection.readUnsignedByte(-222736303);
                if (available < 0) {
                    throw new IOException();
                }
                if (0 == available) {
                    return true;
                }
                // Any received data clears the idle total before the piece is parsed.
                this.flags = 0;
                if (null == super.current) {
                    int toRead = 5 - super.outQueue.position * -185904669;
                    if (toRead > available) {
                        toRead = available;
                    }
                    this.connection.readBytes(super.outQueue.buffer, super.outQueue.position * -185904669, toRead, -1859455191);
                    if (this.state != 0) {
                        for (int index = 0; index < toRead; index++) {
                            super.outQueue.buffer[super.outQueue.position * -185904669 + index] ^= this.state;
                        }
                    }
                    super.outQueue.position += 2015001547 * toRead;
                    if (super.outQueue.position * -185904669 >= 5) {
                        super.outQueue.position = 0;
                        int keyHigh = super.outQueue.readUnsignedByte((byte) 94);
                        int keyLow = super.outQueue.readInt(671700696);
                        boolean lowPriority = 0 != (keyLow & -2147483648);
                        // For example, keyHigh 0 and keyLow 0x00000007 keep the top bit clear, so
                        // highCounter is searched for key 7.
                        long key = (long) keyHigh << 32 | (long) (keyLow & 2147483647);
                        if (lowPriority) {
                            for (Iterator iterator = super.lowCounter.iterator(); iterator.hasNext(); ) {
                                Request found = (Request) iterator.next();
                                if (-5214225787304728211L * found.key == key) {
                                    super.current = found;
                                    break;
                                }
                            }
                        } else {
                            for (Iterator iterator = super.highCounter.iterator(); iterator.hasNext(); ) {
                                Request found = (Request) iterator.next();
                                if (key == found.key * -5214225787304728211L) {
                                    super.current = found;
                                    break;
                                }
                            }
                        }
                        if (null == super.current) {
                            throw new IOException();
                        }
                        super.count = 2005140997;
                        super.outQueue.position = 0;
                        super.inQueue.position = 0;
                    }
                } else {
                    PacketBuffer packetBuffer = super.current.data;
                    if (packetBuffer == null) {
                        int toRead = 5 - super.inQueue.position * -185904669;
                        if (toRead > available) {
                            toRead = available;
                        }
                        this.connection.readBytes(super.inQueue.buffer, -185904669 * super.inQueue.position, toRead, -1592800586);
                        if (0 != this.state) {
                            for (int index = 0; index < toRead; index++) {
                                super.inQueue.buffer[index + super.inQueue.position * -185904669] ^= this.state;
                            }
                        }
                        super.inQueue.position += toRead * 2015001547;
                        if (super.inQueue.position * -185904669 >= 5) {
                            super.inQueue.position = 0;
                            int compression = super.inQueue.readUnsignedByte((byte) 11);
                            int length = super.inQueue.readInt(-582270768);
                            // Guards against negative lengths and int overflow in the buffer size
                            // below.
                            if (length < 0 || length > Integer.MAX_VALUE - 9 - super.current.padding) {
                                throw new IOException();
                            }
                            packetBuffer = super.current.data = new PacketBuffer((compression != CompressionType.NONE.id() ? 9 : 5) + length + super.current.padding);
                            packetBuffer.writeByte(compression, (byte) 19);
                            packetBuffer.writeInt(length, 2032968109);
                            super.count += 2005140997;
                        }
                    } else {
                        // Padding at the end of the buffer is excluded from the bytes read off the
                        // socket.
                        int total = packetBuffer.buffer.length - super.current.padding;
                        int toRead = 512 - 1011036673 * super.count;
                        if (toRead > total - -185904669 * packetBuffer.position) {
                            toRead = total - -185904669 * packetBuffer.position;
                        }
                        if (toRead > available) {
                            toRead = available;
                        }
                        this.connection.readBytes(packetBuffer.buffer, packetBuffer.position * -185904669, toRead, -1565556970);
                        if (0 != this.state) {
                            for (int index = 0; index < toRead; index++) {
                                packetBuffer.buffer[index + packetBuffer.position * -185904669] ^= this.state;
                            }
                        }
                        packetBuffer.position += toRead * 2015001547;
                        super.count += -1316958719 * toRead;
                        // When the readable end is reached, the request is unlinked and no longer
                        // waiting.
                        if (total == packetBuffer.position * -185904669) {
                            super.current.unlink((byte) -121);
                            super.current.waiting = false;
                            super.current = null;
                        } else if (super.count * 1011036673 == 512) {
                            super.count = 0;
                            super.current = null;
                        }
                    }
                }
            }
            return true;
        } catch (IOException e) {
            try {
                this.connection.setTimeout(-1051249221);
            } catch (Exception ignored) {
            }

            this.connection = null;
            super.cursor -= 1968474927;
            super.pending = -2046535122;
            return super.highCount(722527547) == 0 && this.getLowCount(1460608047) == 0;
        }
    }

    /**
     * Sends opcode 7 with a zero key when connected, the same message as setLevel, reset and
     * resume.
     */
    @Override
    public void stop() {
        if (null == this.connection) {
            return;
        }

        try {
            super.pool.position = 0;
            super.pool.writeByte(7, (byte) -35);
            super.pool.writeFiveByteLong(0L);
            this.connection.writeBytesWithFlag(super.pool.buffer, 0, super.pool.buffer.length, (byte) 32);
        } catch (IOException e) {
            try {
                this.connection.setTimeout(-1051249221);
            } catch (Exception ignored) {
            }

            this.connection = null;
            super.cursor -= 1968474927;
            super.pending = -2046535122;
        }

    }

    /**
     * Repeats the write reconnect sequence without the runtime wrapper: install the socket, send
     * the handshake and setActive, requeue waiting requests, send a nonzero XOR byte, and restart
     * idle timing.
     */
    @Override
    public void writeFlush(Object socket, boolean active) {
        if (this.connection != null) {
            try {
                this.connection.setTimeout(-1051249221);
            } catch (Exception ignored) {
            }

            this.connection = null;
        }

        this.connection = (SocketAdapter) socket;
        this.sendHandshake(1986428742);
        this.setActive(active, (byte) -57);
        super.outQueue.position = 0;
        super.inQueue.position = 0;
        super.current = null;

        Request request;
        // Cleared data means a resumed reply is read again from its length header.
        while ((request = (Request) super.highCounter.pollFirst(385805482)) != null) {
            request.data = null;
            super.highQueue.insertAtTail(request, -993274742);
        }

        while ((request = (Request) super.lowCounter.pollFirst(-989575107)) != null) {
            request.data = null;
            super.lowQueue.insertAtTail(request, -877681025);
        }

        // Opcode 4 carries the XOR byte that the pumps apply to every received byte.
        if (this.state != 0) {
            try {
                super.pool.position = 0;
                super.pool.writeByte(4, (byte) 6);
                super.pool.writeByte(this.state, (byte) -55);
                super.pool.writeInt(0, 2046474022);
                this.connection.writeBytesWithFlag(super.pool.buffer, 0, super.pool.buffer.length, (byte) -103);
            } catch (IOException e) {
                try {
                    this.connection.setTimeout(-1051249221);
                } catch (Exception ignored) {
                }

                this.connection = null;
                super.cursor -= 1968474927;
                super.pending = -2046535122;
            }
        }

        this.flags = 0;
        this.seed = 4464610825229667937L * Clock.now(1920629895);
    }

    /**
     * Sends opcode 2 when paused is true and 3 otherwise, with a zero key, matching setActive.
     */
    @Override
    public void setPaused(boolean paused) {
        if (this.connection == null) {
            return;
        }

        try {
            super.pool.position = 0;
            super.pool.writeByte(paused ? 2 : 3, (byte) 3);
            super.pool.writeFiveByteLong(0L);
            this.connection.writeBytesWithFlag(super.pool.buffer, 0, super.pool.buffer.length, (byte) 38);
        } catch (IOException e) {
            try {
                this.connection.setTimeout(-1051249221);
            } catch (Exception ignored) {
            }

            this.connection = null;
            super.cursor -= 1968474927;
            super.pending = -2046535122;
        }

    }

    /**
     * Sends the same opcode 2 or 3 message as setPaused, chosen by the flag.
     */
    @Override
    public void setEnabled(boolean paused) {
        if (this.connection == null) {
            return;
        }

        try {
            super.pool.position = 0;
            super.pool.writeByte(paused ? 2 : 3, (byte) 114);
            super.pool.writeFiveByteLong(0L);
            this.connection.writeBytesWithFlag(super.pool.buffer, 0, super.pool.buffer.length, (byte) 72);
        } catch (IOException e) {
            try {
                this.connection.setTimeout(-1051249221);
            } catch (Exception ignored) {
            }

            this.connection = null;
            super.cursor -= 1968474927;
            super.pending = -2046535122;
        }

    }

    /**
     * Sends opcode 7 with a zero key when connected.
     */
    @Override
    public void reset() {
        if (null == this.connection) {
            return;
        }

        try {
            super.pool.position = 0;
            super.pool.writeByte(7, (byte) -25);
            super.pool.writeFiveByteLong(0L);
            this.connection.writeBytesWithFlag(super.pool.buffer, 0, super.pool.buffer.length, (byte) -15);
        } catch (IOException e) {
            try {
                this.connection.setTimeout(-1051249221);
            } catch (Exception ignored) {
            }

            this.connection = null;
            super.cursor -= 1968474927;
            super.pending = -2046535122;
        }

    }

    /**
     * Another copy of the reconnect sequence in writeFlush. The order matters: the old socket is
     * dropped, the new one is installed, then messages are sent, state is reset and requests are
     * requeued.
     */
    @Override
    public void writeFrame(Object socket, boolean active) {
        if (this.connection != null) {
            try {
                this.connection.setTimeout(-1051249221);
            } catch (Exception ignored) {
            }

            this.connection = null;
        }

        this.connection = (SocketAdapter) socket;
        this.sendHandshake(2118921949);
        this.setActive(active, (byte) -11);
        super.outQueue.position = 0;
        super.inQueue.position = 0;
        super.current = null;

        Request request;
        // Requests are taken from the head of each waiting list until it is empty, keeping their
        // order on the send queues.
        while ((request = (Request) super.highCounter.pollFirst(1653482014)) != null) {
            request.data = null;
            super.highQueue.insertAtTail(request, 22603895);
        }

        while ((request = (Request) super.lowCounter.pollFirst(1847224948)) != null) {
            request.data = null;
            super.lowQueue.insertAtTail(request, -2126436965);
        }

        if (this.state != 0) {
            try {
                super.pool.position = 0;
                super.pool.writeByte(4, (byte) -83);
                super.pool.writeByte(this.state, (byte) 0);
                super.pool.writeInt(0, 2139486116);
                this.connection.writeBytesWithFlag(super.pool.buffer, 0, super.pool.buffer.length, (byte) -113);
            } catch (IOException e) {
                try {
                    this.connection.setTimeout(-1051249221);
                } catch (Exception ignored) {
                }

                this.connection = null;
                super.cursor -= 1968474927;
                super.pending = -2046535122;
            }
        }

        // The idle timer restarts from the reconnect time.
        this.flags = 0;
        this.seed = 4464610825229667937L * Clock.now(2089414147);
    }

    /**
     * Sends opcode 7 with a zero key when connected.
     */
    @Override
    public void resume() {
        if (null == this.connection) {
            return;
        }

        try {
            super.pool.position = 0;
            super.pool.writeByte(7, (byte) 35);
            super.pool.writeFiveByteLong(0L);
            this.connection.writeBytesWithFlag(super.pool.buffer, 0, super.pool.buffer.length, (byte) 16);
        } catch (IOException e) {
            try {
                this.connection.setTimeout(-1051249221);
            } catch (Exception ignored) {
            }

            this.connection = null;
            super.cursor -= 1968474927;
            super.pending = -2046535122;
        }

    }

    /**
     * Sends the opcode 6 handshake message with its own flag byte, silently skipping when
     * disconnected.
     */
    void writeHandshakePacket() {
        if (this.connection == null) {
            return;
        }

        try {
            super.pool.position = 0;
            super.pool.writeByte(6, (byte) -10);
            super.pool.writeMedium(3, (byte) 28);
            super.pool.writeShort(0, (byte) -107);
            this.connection.writeBytesWithFlag(super.pool.buffer, 0, super.pool.buffer.length, (byte) 96);
        } catch (IOException e) {
            try {
                this.connection.setTimeout(-1051249221);
            } catch (Exception ignored) {
            }

            this.connection = null;
            super.cursor -= 1968474927;
            super.pending = -2046535122;
        }
    }

    /**
     * Builds the same opcode 6 handshake message as the other three handshake senders; only the
     * constant arguments differ.
     */
    void writeHandshake() {
        if (this.connection == null) {
            return;
        }

        try {
            super.pool.position = 0;
            super.pool.writeByte(6, (byte) -63);
            super.pool.writeMedium(3, (byte) 28);
            super.pool.writeShort(0, (byte) 100);
            this.connection.writeBytesWithFlag(super.pool.buffer, 0, super.pool.buffer.length, (byte) -23);
        } catch (IOException e) {
            try {
                this.connection.setTimeout(-1051249221);
            } catch (Exception ignored) {
            }

            this.connection = null;
            super.cursor -= 1968474927;
            super.pending = -2046535122;
        }
    }

    /**
     * Performs the same reset as setWindow: drop the link, change cursor and pending, pick a new
     * nonzero XOR byte, and set phase and epoch from the two arguments.
     */
    @Override
    void setOffset(int first, int second) {
        if (this.connection != null) {
            try {
                this.connection.setTimeout(-1051249221);
            } catch (Exception ignored) {
            }
            this.connection = null;
        }
        super.cursor -= 1968474927;
        super.pending = 1124216087;
        this.state = (byte) (int) (Math.random() * 255.0 + 1.0);
        this.phase = first * 865809307;
        this.epoch = second * -1724460415;
    }

    /**
     * Makes the same setReadLimit call as setSpeed, with a different constant and no wrapper.
     */
    @Override
    public void clear() {
        if (this.connection != null) {
            this.connection.setReadLimit(-1425536199);
        }
    }
}

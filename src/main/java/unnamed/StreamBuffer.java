/*
 * Buffers bytes from an InputStream in a ring buffer that a background daemon thread, started by
 * the constructor, keeps filling while callers drain it without blocking. The buffer, both
 * positions and the stored error are shared between that producer and the readers, and they are
 * only touched inside synchronized(this). Readers call notifyAll after consuming or checking,
 * which wakes a producer that is waiting for free space. A read failure, the end of the stream, or
 * a call to close or shutdown is recorded in the error field; this stops the producer and is
 * rethrown to readers. The static methods are separate helpers for script stacks, name lookup and
 * decoding entity movement from a bit buffer.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class StreamBuffer implements Runnable {
    int capacity;
    /**
     * Like readIndex and capacity, every access multiplies this field by a fixed constant before
     * it is used as an array position.
     */
    int writeIndex;
    InputStream input;
    /**
     * Holds the first failure the producer saw, or the marker set by close or shutdown. No code
     * here clears it once it is set.
     */
    IOException error;
    byte[] buffer;
    Thread thread;
    public static ParamTable2 sharedRef;
    /**
     * Next position a reader copies from. When it equals the write position, the available count
     * is 0.
     */
    int readIndex;

    /**
     * Returns whether at least count bytes are buffered. count must lie between 1 and capacity
     * minus one, or an IOException is thrown. The available count is write minus read when read is
     * not ahead; otherwise it wraps: with a 10-byte array, read 7 and write 2 give 10 - 7 + 2 = 5.
     */
    boolean hasAvailableBytes(int count, int unused) throws IOException {
        try {
            if (count > 0 && count < this.capacity * 1491645999) {
                synchronized (this) {
                    int available = 1157051265 * this.readIndex <= -1099475661 * this.writeIndex
                            ? this.writeIndex * -1099475661 - 1157051265 * this.readIndex
                            : this.capacity * 1491645999 - 1157051265 * this.readIndex + this.writeIndex * -1099475661;
                    if (available < count) {
                        // The stored error is reported only when the request cannot be met, so
                        // bytes already buffered can still be consumed after the producer has
                        // stopped.
                        if (null != this.error) {
                            throw new IOException(this.error.toString());
                        }
                        this.notifyAll();
                        return false;
                    }
                    return true;
                }
            }
            throw new IOException();
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ts.t(" + ')');
        }
    }

    /**
     * Swaps the source stream. The producer picks it up on its next read, and a read already in
     * progress finishes on the old stream.
     */
    void initInput() {
        this.input = new StallingInputStream();
    }

    /**
     * Unlike readBytes, this throws as soon as an error is stored, even while buffered bytes
     * remain.
     */
    int getAvailable() throws IOException {
        int result;
        synchronized (this) {
            int available = 1157051265 * this.readIndex <= -1099475661 * this.writeIndex
                    ? -1099475661 * this.writeIndex - 1157051265 * this.readIndex
                    : this.writeIndex * -1099475661 + (1491645999 * this.capacity - 1157051265 * this.readIndex);
            if (null != this.error) {
                throw new IOException(this.error.toString());
            }
            this.notifyAll();
            result = available;
        }
        return result;
    }

    @Override
    public void run() {
        try {
            int space;
            while (true) {
                synchronized (this) {
                    while (true) {
                        if (null != this.error) {
                            return;
                        }

                        // free space in the ring buffer, keeping one byte apart from the read position
                        if (0 == this.readIndex * 1157051265) {
                            // With read at 0, the writer must stop one slot short of the array
                            // end; otherwise write would wrap to 0 and a full buffer would look
                            // empty. With a 10-byte array and write 4 this gives 5 free slots.
                            space = this.capacity * 1491645999 - -1099475661 * this.writeIndex - 1;
                        } else if (this.readIndex * 1157051265 <= this.writeIndex * -1099475661) {
                            // Here the reader is not ahead, so free space runs to the array end,
                            // and the wrap to the start happens on a later pass: with read 3,
                            // write 7 and a 10-byte array there are 3 slots.
                            space = 1491645999 * this.capacity - this.writeIndex * -1099475661;
                        } else {
                            // Here the reader is ahead, so the writer may fill up to one slot
                            // before it: read 7 and write 2 give 4 slots.
                            space = this.readIndex * 1157051265 - -1099475661 * this.writeIndex - 1;
                        }

                        if (space > 0) {
                            break;
                        }

                        try {
                            // Woken by notifyAll from readers or from close. An interrupt is
                            // ignored, and space and error are checked again.
                            this.wait();
                        } catch (InterruptedException ignored) {
                        }
                    }
                }

                int bytesRead;
                try {
                    // In each case space ends at or before the array end, so the read stays inside
                    // buffer.
                    bytesRead = this.input.read(this.buffer, -1099475661 * this.writeIndex, space);
                    // End of stream is turned into an EOFException so that it is stored and
                    // reported like any other failure.
                    if (bytesRead == -1) {
                        throw new EOFException();
                    }
                } catch (IOException readError) {
                    synchronized (this) {
                        this.error = readError;
                    }

                    return;
                }

                synchronized (this) {
                    // The write position wraps to 0 when the read ended exactly at the array end.
                    this.writeIndex = 1508158971 * ((-1099475661 * this.writeIndex + bytesRead) % (1491645999 * this.capacity));
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ts.run(" + ')');
        }
    }

    /**
     * Non-blocking read: copies up to length bytes, fewer if less is buffered, and returns the
     * count. The count is 0 when nothing is buffered and no error is stored. Bounds outside target
     * throw IOException.
     */
    int readBytes(byte[] target, int offset, int length, int unused) throws IOException {
        try {
            if (length >= 0 && offset >= 0 && length + offset <= target.length) {
                int result;
                synchronized (this) {
                    int available = 1157051265 * this.readIndex <= -1099475661 * this.writeIndex ? -1099475661 * this.writeIndex - 1157051265 * this.readIndex
                            : this.writeIndex * -1099475661 + (1491645999 * this.capacity - 1157051265 * this.readIndex);
                    if (length > available) {
                        length = available;
                    }

                    // The stored error is thrown only once the buffer is drained, so data read
                    // before the failure is still delivered.
                    if (0 == length && this.error != null) {
                        throw new IOException(this.error.toString());
                    }

                    if (length + 1157051265 * this.readIndex <= this.capacity * 1491645999) {
                        System.arraycopy(this.buffer, 1157051265 * this.readIndex, target, offset, length);
                    } else {
                        // the data wraps around the end of the ring buffer
                        int firstPart = 1491645999 * this.capacity - 1157051265 * this.readIndex;
                        System.arraycopy(this.buffer, 1157051265 * this.readIndex, target, offset, firstPart);
                        System.arraycopy(this.buffer, 0, target, offset + firstPart, length - firstPart);
                    }

                    // Advancing and wrapping the read position frees space, and notifyAll then
                    // wakes a producer waiting in the fill loop.
                    this.readIndex = 1736772737 * ((length + 1157051265 * this.readIndex) % (1491645999 * this.capacity));
                    this.notifyAll();
                    result = length;
                }

                return result;
            } else {
                throw new IOException();
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ts.p(" + ')');
        }
    }

    /**
     * Stores a marker error if none is set. This makes the producer loop return at its next check
     * and makes readers throw once the buffer is drained. It then waits for the producer thread to
     * end; if the producer is inside the stream's read, join waits until that read returns.
     */
    void shutdown(int unused) {
        try {
            synchronized (this) {
                if (this.error == null) {
                    this.error = new IOException("");
                }

                this.notifyAll();
            }

            try {
                this.thread.join();
            } catch (InterruptedException ignored) {
            }

        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ts.j(" + ')');
        }
    }

    void clearInput(byte unused) {
        try {
            this.input = new StallingInputStream();
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ts.g(" + ')');
        }
    }

    /**
     * Same fill loop as run, but it runs on the calling thread and does not wrap RuntimeException.
     * It returns once an error is stored, including after its own read fails.
     */
    public void fillBuffer() {
        int space;
        while (true) {
            synchronized (this) {
                while (true) {
                    if (null != this.error) {
                        return;
                    }

                    if (0 == this.readIndex * 1157051265) {
                        space = this.capacity * 1491645999 - -1099475661 * this.writeIndex - 1;
                    } else if (this.readIndex * 1157051265 <= this.writeIndex * -1099475661) {
                        space = 1491645999 * this.capacity - this.writeIndex * -1099475661;
                    } else {
                        space = this.readIndex * 1157051265 - -1099475661 * this.writeIndex - 1;
                    }

                    if (space > 0) {
                        break;
                    }

                    try {
                        this.wait();
                    } catch (InterruptedException ignored) {
                    }
                }
            }

            int bytesRead;
            try {
                bytesRead = this.input.read(this.buffer, -1099475661 * this.writeIndex, space);
                if (bytesRead == -1) {
                    throw new EOFException();
                }
            } catch (IOException readError) {
                synchronized (this) {
                    this.error = readError;
                }

                return;
            }

            synchronized (this) {
                this.writeIndex = 1508158971 * ((-1099475661 * this.writeIndex + bytesRead) % (1491645999 * this.capacity));
            }
        }
    }

    /**
     * Same check as hasAvailableBytes, without the RuntimeException wrapping.
     */
    boolean canReadBytes(int count) throws IOException {
        if (count > 0 && count < this.capacity * 1491645999) {
            synchronized (this) {
                int available = 1157051265 * this.readIndex <= -1099475661 * this.writeIndex
                        ? this.writeIndex * -1099475661 - 1157051265 * this.readIndex
                        : this.capacity * 1491645999 - 1157051265 * this.readIndex + this.writeIndex * -1099475661;
                if (available < count) {
                    if (null != this.error) {
                        throw new IOException(this.error.toString());
                    }
                    this.notifyAll();
                    return false;
                }
                return true;
            }
        }
        throw new IOException();
    }

    /**
     * The capacity field is derived from size + 1 and sets the array size. The daemon thread does
     * not keep the JVM alive and starts filling immediately.
     */
    StreamBuffer(InputStream input, int size) {
        try {
            this.readIndex = 0;
            this.writeIndex = 0;
            this.input = input;
            this.capacity = -671461169 * (size + 1);
            this.buffer = new byte[this.capacity * 1491645999];
            this.thread = new Thread(this);
            this.thread.setDaemon(true);
            this.thread.start();
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ts.<init>(" + ')');
        }
    }

    /**
     * Same steps as shutdown, without the exception wrapping.
     */
    void close() {
        synchronized (this) {
            if (this.error == null) {
                this.error = new IOException("");
            }

            this.notifyAll();
        }

        try {
            this.thread.join();
        } catch (InterruptedException ignored) {
        }
    }

    int getAvailableCount() throws IOException {
        int result;
        synchronized (this) {
            int available = 1157051265 * this.readIndex <= -1099475661 * this.writeIndex
                    ? -1099475661 * this.writeIndex - 1157051265 * this.readIndex
                    : this.writeIndex * -1099475661 + (1491645999 * this.capacity - 1157051265 * this.readIndex);
            if (null != this.error) {
                throw new IOException(this.error.toString());
            }
            this.notifyAll();
            result = available;
        }
        return result;
    }

    int getAvailableBytes(byte unused) throws IOException {
        try {
            int result;
            synchronized (this) {
                int available = 1157051265 * this.readIndex <= -1099475661 * this.writeIndex
                        ? -1099475661 * this.writeIndex - 1157051265 * this.readIndex
                        : this.writeIndex * -1099475661 + (1491645999 * this.capacity - 1157051265 * this.readIndex);
                if (null != this.error) {
                    throw new IOException(this.error.toString());
                }
                this.notifyAll();
                result = available;
            }
            return result;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ts.n(" + ')');
        }
    }

    void resetInput() {
        this.input = new StallingInputStream();
    }

    /**
     * Reads an id from the int stack after moving its pointer down, and resolves it through
     * StateCounter.sharedPalette and fetchModel. It then moves the pointer back up and writes the
     * resulting id below it.
     */
    static final void applyTransform(ScriptContext2 ctx, byte unused) {
        try {
            int palId = ctx.intStack[(ctx.intSp -= 1239022665) * 717927929];
            ScriptDef pal = StateCounter.sharedPalette.getChild(palId, -1640429116);
            ScriptOpcode result = pal.fetchModel(-855860302);
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = result.getId();
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ts.za(" + ')');
        }
    }

    /**
     * Moves the int stack pointer up and writes the id of the object returned by
     * TextLayoutEntry.getActiveMode into the slot below it.
     */
    static final void pushLookupResult(ScriptContext2 ctx, int unused) {
        try {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = TextLayoutEntry.getActiveMode(1670899009).getId();
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ts.ang(" + ')');
        }
    }

    /**
     * Lowers the object stack pointer and passes the strings at the new position and the one after
     * it to ObjectPool.sendMessage. A non-String entry fails with ClassCastException, which is
     * wrapped like other RuntimeExceptions.
     */
    static final void callWithStrings(ScriptContext2 ctx, byte unused) {
        try {
            ctx.objSp -= -1094513834;
            String first = (String) ctx.objStack[ctx.objSp * -520794877];
            String second = (String) ctx.objStack[ctx.objSp * -520794877 + 1];
            ObjectPool.sendMessage(first, second, (byte) 32);

        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ts.yr(" + ')');
        }
    }

    /**
     * Case-insensitive linear search of client.nameList up to the count derived from friendCount.
     * It returns the first matching index, or -1 for null or for no match.
     */
    public static final int findIndexByName(String name, int padding) {
        try {
            if (name == null) {
                return -1;
            }

            for (int i = 0; i < -1314218023 * client.friendCount; ++i) {
                if (name.equalsIgnoreCase(client.nameList[i].name)) {
                    return i;
                }
            }
            return -1;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ts.la(" + ')');
        }
    }

    /**
     * Reads one entity's update from the bit buffer, field by field in order. A 1-bit flag queues
     * entityIndex in PlayerSync.updateIndices. A 2-bit type follows: 0 removes the player, 1 steps
     * one tile, 2 steps two tiles, and 3 moves to a relative or wrapped coordinate.
     */
    static void decodeEntityUpdate(BitBuffer buf, int entityIndex, int padding) {
        try {
            Tile2 anchorA = client.world.getBase(1273279609);

            boolean isNew = buf.readBits(1, (byte) -26) == 1;
            if (isNew) {
                PlayerSync.updateIndices[(PlayerSync.pendingCount += 781549791) * -2062664929 - 1] = entityIndex;
            }

            int updateType = buf.readBits(2, (byte) -84);
            Player player = client.players[entityIndex];

            // Removal: a flagged entity is kept, and removing the local player throws.
            if (0 == updateType) {
                if (isNew) {
                    return;
                }
                if (-1453744879 * client.localPlayerIndex == entityIndex) {
                    throw new RuntimeException();
                }

                PlayerSlot snapshot = PlayerSync.npcSnapshots[entityIndex] = new PlayerSlot();
                ColorText.values(-291195383);

                // position packed as plane << 28 | x << 14 | y, in units of 64 tiles
                int x = player.pathX[0] + anchorA.x * 961465569 >> 6;
                int y = -173815201 * anchorA.y + player.pathY[0] >> 6;
                snapshot.packedPosition = ((x << 14) + (player.plane << 28) + y) * 1856682187;

                // Facing uses the stored value unless it reads as -1; in that case it uses the
                // path queue's angle.
                if (-1 != player.lastTick2 * 1063002723) {
                    snapshot.facing = -819689689 * player.lastTick2;
                } else {
                    snapshot.facing = player.pathQueue.getAngle(-1776266371) * 1660060013;
                }
                snapshot.interactionTarget = player.lastUpdate * -1414292471;

                snapshot.viewMode = player.moveMode;
                snapshot.hidden = player.busy;

                if (player.moveFlag * -645857965 > 0) {
                    ActorTracker.untrack(player, 1607711012);
                }

                client.players[entityIndex] = null;

                // A further bit says whether an extra update for this slot follows, which
                // PingTask.decodeUpdate decodes.
                if (buf.readBits(1, (byte) -90) != 0) {
                    PingTask.decodeUpdate(buf, entityIndex, -39854434);
                }

            } else if (1 == updateType) {
                int dirEncoded = buf.readBits(3, (byte) -109);
                int extra = buf.readBits(1, (byte) -4);

                // x and y are read before the optional extra step, so the main step is applied
                // from this starting tile and not from where the extra step went.
                int x = player.pathX[0];
                int y = player.pathY[0];

                if (1 == extra) {
                    // Extra step codes: 0 is y+1, 1 is x-1, 2 is x+1, 3 is y-1.
                    switch (buf.readBits(2, (byte) -108)) {
                        case 0:
                            player.moveTo(x, y + 1, PlayerSync.stepDirections[entityIndex], 205235963);
                            break;
                        case 1:
                            player.moveTo(x - 1, y, PlayerSync.stepDirections[entityIndex], 1868990126);
                            break;
                        case 2:
                            player.moveTo(x + 1, y, PlayerSync.stepDirections[entityIndex], 1801565078);
                            break;
                        case 3:
                            player.moveTo(x, y - 1, PlayerSync.stepDirections[entityIndex], -2087930875);
                            break;
                    }
                }

                // Codes 0-7 cover the eight neighbouring tiles row by row from y-1 to y+1, left to
                // right, skipping the centre: code 3 is (-1,0) and code 7 is (+1,+1).
                if (0 == dirEncoded) {
                    x--;
                    y--;
                } else if (dirEncoded == 1) {
                    y--;
                } else if (2 == dirEncoded) {
                    x++;
                    y--;
                } else if (dirEncoded == 3) {
                    x--;
                } else if (4 == dirEncoded) {
                    x++;
                } else if (5 == dirEncoded) {
                    x--;
                    y++;
                } else if (dirEncoded == 6) {
                    y++;
                } else if (dirEncoded == 7) {
                    x++;
                    y++;
                }

                player.moveTo(x, y, PlayerSync.stepDirections[entityIndex], -938917351);

            } else if (updateType == 2) {
                int dirEncoded = buf.readBits(4, (byte) -63);
                int x = player.pathX[0];
                int y = player.pathY[0];

                // Codes 0-15 cover the sixteen tiles at distance two, row by row from y-2 to y+2,
                // left to right: code 5 is (-2,-1) and code 10 is (+2,+1).
                if (0 == dirEncoded) {
                    x -= 2;
                    y -= 2;
                } else if (1 == dirEncoded) {
                    x--;
                    y -= 2;
                } else if (dirEncoded == 2) {
                    y -= 2;
                } else if (3 == dirEncoded) {
                    x++;
                    y -= 2;
                } else if (dirEncoded == 4) {
                    x += 2;
                    y -= 2;
                } else if (dirEncoded == 5) {
                    x -= 2;
                    y--;
                } else if (dirEncoded == 6) {
                    x += 2;
                    y--;
                } else if (7 == dirEncoded) {
                    x -= 2;
                } else if (dirEncoded == 8) {
                    x += 2;
                } else if (dirEncoded == 9) {
                    x -= 2;
                    y++;
                } else if (10 == dirEncoded) {
                    x += 2;
                    y++;
                } else if (11 == dirEncoded) {
                    x -= 2;
                    y += 2;
                } else if (12 == dirEncoded) {
                    x--;
                    y += 2;
                } else if (13 == dirEncoded) {
                    y += 2;
                } else if (14 == dirEncoded) {
                    x++;
                    y += 2;
                } else if (dirEncoded == 15) {
                    x += 2;
                    y += 2;
                }

                player.moveTo(x, y, PlayerSync.stepDirections[entityIndex], -1360548762);

            } else {
                // Short form: 15 bits hold a 3-bit movement code in bits 12-14, a plane delta in
                // bits 10-11, and x and y offsets in bits 5-9 and 0-4.
                if (0 == buf.readBits(1, (byte) -97)) {
                    int encoded = buf.readBits(15, (byte) -112);
                    int spec = (encoded >> 12 & 7);
                    int orientation = (byte) (encoded >> 10) & 3;

                    // signed 5-bit offsets
                    int dx = encoded >> 5 & 0x1F;
                    // Values above 15 are negative, so raw 20 becomes -12 and offsets range from
                    // -16 to 15.
                    if (dx > 15) {
                        dx -= 32;
                    }

                    int dy = encoded & 0x1F;
                    if (dy > 15) {
                        dy -= 32;
                    }

                    int targetX = dx + player.pathX[0];
                    int targetY = dy + player.pathY[0];

                    // A code equal to the ColorText.teleport id term teleports the player. Any
                    // other code, minus one, is stored as the step direction before walking.
                    if (2076868623 * ColorText.teleport.id == spec) {
                        player.teleport(targetX, targetY, 563005846);
                    } else {
                        PlayerSync.stepDirections[entityIndex] = (byte) (spec - 1);
                        player.moveTo(targetX, targetY, PlayerSync.stepDirections[entityIndex], 1549287964);
                    }

                    // The plane delta wraps within four planes, so plane 3 plus 2 gives 1.
                    // renderLevel starts equal to plane and rises by one on a bridge tile.
                    player.plane = player.renderLevel = (byte) (player.plane + orientation & 3);

                    if (client.world.getCollisionMap((byte) 0).isBridge(targetX, targetY, (short) -2423)) {
                        player.renderLevel++;
                    }

                    // For the local player, sceneLimit is rewritten only when it differs from the
                    // new plane.
                    if (-1453744879 * client.localPlayerIndex == entityIndex && player.plane != 1926870089 * SlotTrigger.sceneLimit) {
                        SlotTrigger.sceneLimit = -1552384519 * player.plane;
                    }

                } else {
                    // Long form: a 3-bit movement code, then 30 bits holding a plane delta in bits
                    // 28-29 and 14-bit x and y fields.
                    int dirCode = buf.readBits(3, (byte) -45);
                    int encoded = buf.readBits(30, (byte) -103);
                    int orientation = encoded >> 28 & 3;

                    // The field is added to the path position plus the anchor term and masked to
                    // 14 bits, so it acts as a delta modulo 16384. For example, a sum of 3200 with
                    // field 16380 gives 19580, which masks to 3196, four tiles back. The anchor
                    // term is then removed again.
                    int localX = encoded >> 14 & 0x3FFF;
                    localX += player.pathX[0] + 961465569 * anchorA.x;
                    localX &= 0x3FFF;
                    localX -= anchorA.x * 961465569;

                    int localY = encoded & 0x3FFF;
                    localY += anchorA.y * -173815201 + player.pathY[0];
                    localY &= 0x3FFF;
                    localY -= anchorA.y * -173815201;

                    if (ColorText.teleport.id * 2076868623 == dirCode) {
                        player.teleport(localX, localY, -1046143054);
                    } else {
                        PlayerSync.stepDirections[entityIndex] = (byte) (dirCode - 1);
                        player.moveTo(localX, localY, PlayerSync.stepDirections[entityIndex], 1469124776);
                    }

                    player.plane = player.renderLevel = (byte) (player.plane + orientation & 3);

                    if (client.world.getCollisionMap((byte) 0).isBridge(localX, localY, (short) -3402)) {
                        player.renderLevel++;
                    }

                    // Unlike the short form, sceneLimit is rewritten for the local player every
                    // time.
                    if (-1453744879 * client.localPlayerIndex == entityIndex) {
                        SlotTrigger.sceneLimit = -1552384519 * player.plane;
                    }
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ts.g(" + ')');
        }
    }
}

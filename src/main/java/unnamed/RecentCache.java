/*
 * Keeps up to ten long-to-int pairs in insertion order and persists them through the preferences
 * stream opened with key "3" and the current game name. load reads the whole stream into a
 * PacketBuffer and decodes it in readEntries, falling back to an empty cache when an Exception
 * occurs. Each insert evicts the oldest entry if the cache is full and then rewrites the file
 * through flush, which serializes with writeTo. The stored form is one version byte (1), one count
 * byte, then an 8-byte key and a 4-byte value per entry. Several methods perform the same lookup,
 * membership test, insert or write under different names.
 */
package unnamed;

import java.io.EOFException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RecentCache {

    /**
     * The key must be present: for an absent key the map returns null, and unboxing it throws
     * NullPointerException, so test with has or an equivalent first.
     */
    int find(long key) {
        return (Integer) entries.get(key);
    }

    /**
     * Cache capacity; the insert methods evict once the size reaches ten.
     */
    static final int MAX_SIZE = 10;

    /**
     * Format version written by encode, and the only version readEntries accepts.
     */
    static final int VERSION = 1;

    /**
     * Insertion-ordered map from Long to Integer; the first entry in iteration is the oldest and
     * is the one evicted, and re-putting an existing key keeps its position.
     */
    LinkedHashMap entries;

    /**
     * Opens the preferences stream with the third argument true, as every writer here does (load
     * passes false), then serializes with writeTo and writes the buffer. An Exception is swallowed
     * after a best-effort close, so a failed write leaves the in-memory map as it is and reports
     * nothing. Other throwables still close the handle and propagate.
     */
    void submit() {
        StreamHandle h = null;
        try {
            h = TwitchEventHandler.openPreferences("3", client.currentGame.name, true, (byte) -53);
            // 5000 bytes exceeds the largest encoding, which is 2 + 10 × 12 = 122 bytes for a full
            // cache.
            PacketBuffer buf = new PacketBuffer(5000);
            writeTo(buf, -1459816731);
            h.write(buf.buffer, 0, 0 + buf.position * -185904669, 942394413);
        } catch (Exception ignore) {
            try {
                if (null != h) {
                    h.close((byte) 65);
                }
            } catch (Exception closeFailure) {
            }
            return;
        } catch (Throwable t) {
            try {
                if (null != h) {
                    h.close((byte) 27);
                }
            } catch (Exception closeFailure) {
            }
            throw t;
        }
        try {
            if (null != h) {
                h.close((byte) 105);
            }
        } catch (Exception closeFailure) {
        }
    }

    RecentCache(PacketBuffer buf) {
        this.readEntries(buf);
    }

    /**
     * Same write sequence as submit.
     */
    void upload() {
        StreamHandle h = null;
        try {
            h = TwitchEventHandler.openPreferences("3", client.currentGame.name, true, (byte) 8);
            PacketBuffer buf = new PacketBuffer(5000);
            writeTo(buf, -794112864);
            h.write(buf.buffer, 0, 0 + buf.position * -185904669, -1876127544);
        } catch (Exception ignore) {
            try {
                if (null != h) {
                    h.close((byte) 114);
                }
            } catch (Exception closeFailure) {
            }
            return;
        } catch (Throwable t) {
            try {
                if (null != h) {
                    h.close((byte) 7);
                }
            } catch (Exception closeFailure) {
            }
            throw t;
        }
        try {
            if (null != h) {
                h.close((byte) 108);
            }
        } catch (Exception closeFailure) {
        }
    }

    /**
     * Every insert method calls this, so each change rewrites the whole file through the same
     * sequence as submit.
     */
    void flush(int ignored) {
        try {
            StreamHandle h = null;
            try {
                h = TwitchEventHandler.openPreferences("3", client.currentGame.name, true, (byte) 91);
                PacketBuffer buf = new PacketBuffer(5000);
                writeTo(buf, -22683589);
                h.write(buf.buffer, 0, 0 + buf.position * -185904669, -1662725530);
            } catch (Exception ignore) {
                try {
                    if (null != h) {
                        h.close((byte) 51);
                    }
                } catch (Exception closeFailure) {
                }
                return;
            } catch (Throwable t) {
                try {
                    if (null != h) {
                        h.close((byte) 6);
                    }
                } catch (Exception closeFailure) {
                }
                throw t;
            }
            try {
                if (null != h) {
                    h.close((byte) 78);
                }
            } catch (Exception closeFailure) {
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("o.b(").append(')').toString());
        }
    }

    /**
     * Reads the entire stored stream and decodes it. If opening, reading or decoding throws an
     * Exception, an empty cache is returned instead, so only a non-Exception throwable reaches the
     * caller.
     */
    public static RecentCache load() {
        StreamHandle h = null;
        RecentCache result;
        try {
            try {
                h = TwitchEventHandler.openPreferences("3", client.currentGame.name, false, (byte) 37);
                // The array is sized from the stream length, so the loop below fills it exactly.
                byte[] data = new byte[(int) h.length(-1919324700)];
                // read may return fewer bytes than requested, so the loop continues from offset
                // until the array is full. A -1 before then means the data is shorter than the
                // reported length; it becomes an EOFException, and the catch turns that into an
                // empty cache.
                for (int offset = 0; offset < data.length; ) {
                    int read = h.read(data, offset, data.length - offset, 2012821111);
                    if (-1 == read) {
                        throw new EOFException();
                    }
                    offset += read;
                }
                result = new RecentCache(new PacketBuffer(data));
            } catch (Exception ex) {
                RecentCache empty = new RecentCache();
                try {
                    if (null != h) {
                        h.close((byte) 101);
                    }
                } catch (Exception closeFailure) {
                }
                return empty;
            }
        } catch (Throwable t) {
            try {
                if (null != h) {
                    h.close((byte) 45);
                }
            } catch (Exception closeFailure) {
            }
            throw t;
        }
        // On success the handle is closed here, after the try, so the decoded result is returned
        // with the stream released.
        try {
            if (null != h) {
                h.close((byte) 48);
            }
        } catch (Exception closeFailure) {
        }
        return result;
    }

    /**
     * Evicts only when the cache is full and the key is new. With k1..k10 stored, putting k11
     * removes k1 first, while putting k5 just replaces its value in place. The flush follows every
     * put, including value-only updates.
     */
    void putEntry(long key, int value, int ignored) {
        try {
            if (entries.size() >= 10 && !entries.containsKey(key)) {
                Iterator iterator = entries.entrySet().iterator();
                iterator.next();
                iterator.remove();
            }
            entries.put(key, value);
            flush(842088442);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("o.n(").append(')').toString());
        }
    }

    /**
     * Same lookup as find; a RuntimeException, such as the NullPointerException for a missing key,
     * is wrapped with a location tag.
     */
    int get(long key) {
        try {
            return (Integer) entries.get(key);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("o.j(").append(')').toString());
        }
    }

    /**
     * Membership test; a true result is required before any of the unboxing lookups.
     */
    boolean has(long key) {
        try {
            return entries.containsKey(key);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("o.p(").append(')').toString());
        }
    }

    boolean hasKey(long key) {
        return entries.containsKey(key);
    }

    /**
     * Calls decayHint on each non-null local player and on each pending key that still has a
     * holder in actorTable. Only when the game-state check yields zero does it also call decayHint
     * on the active model of every initialized group slot. Null players and missing table entries
     * are skipped rather than failing.
     */
    static final void updateClientState(int ignored) {
        try {
            int[] indices = PlayerSync.localIndices;
            for (int i = 0; i < 1087758653 * PlayerSync.localCount; ++i) {
                Player player = client.players[indices[i]];
                if (player != null) {
                    player.decayHint(1154335551);
                }
            }

            // The listed NPCs (read here once as client.actorCount/actorKeys, pair -2065344127 = pendingCount).
            for (int i = 0; i < -2065344127 * client.pendingCount; ++i) {
                long key = client.pendingIndices[i];
                PayloadHolder holder = (PayloadHolder) client.actorTable.lookup(key);
                if (null != holder) {
                    ((AbstractActor) holder.payload).decayHint(-1830395217);
                }
            }

            if (0 == client.gameState * 345087519) {
                for (int i = 0; i < WorldLoader.groupDefs.length; ++i) {
                    ModelSlot slot = WorldLoader.groupDefs[i];
                    if (slot.initialized) {
                        slot.getActiveModelChecked(-1012043543).decayHint(412991259);
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("o.gw(").append(')').toString());
        }
    }

    /**
     * Produces the same layout as writeTo, but takes the version from VERSION. The count goes into
     * a single byte, which the ten-entry cap keeps in range.
     */
    void encode(PacketBuffer buffer) {
        buffer.writeByte(VERSION, (byte) -36);
        buffer.writeByte(entries.size(), (byte) -55);
        for (Object obj : entries.entrySet()) {
            Map.Entry<Long, Integer> entry = (Map.Entry<Long, Integer>) obj;
            buffer.writeLong(entry.getKey());
            buffer.writeInt(entry.getValue(), 2028069934);
        }
    }

    int getValue(long key) {
        return (Integer) entries.get(key);
    }

    /**
     * Same persistence sequence as submit.
     */
    void save() {
        StreamHandle h = null;
        try {
            h = TwitchEventHandler.openPreferences("3", client.currentGame.name, true, (byte) -49);
            PacketBuffer buf = new PacketBuffer(5000);
            writeTo(buf, -1309619199);
            h.write(buf.buffer, 0, buf.position * -185904669, -374703458);
        } catch (Exception ignore) {
            try {
                if (null != h) {
                    h.close((byte) 9);
                }
            } catch (Exception closeFailure) {
            }
            return;
        } catch (Throwable t) {
            try {
                if (null != h) {
                    h.close((byte) 93);
                }
            } catch (Exception closeFailure) {
            }
            throw t;
        }
        try {
            if (null != h) {
                h.close((byte) 49);
            }
        } catch (Exception closeFailure) {
        }
    }

    /**
     * Same evict, put and flush sequence as putEntry.
     */
    void setEntry(long key, int value) {
        if (entries.size() >= 10 && !entries.containsKey(key)) {
            Iterator iterator = entries.entrySet().iterator();
            iterator.next();
            iterator.remove();
        }

        entries.put(key, value);
        flush(1857135167);
    }

    /**
     * Starts with an empty map, because readEntries is run on null.
     */
    RecentCache() {
        this.initEmpty();
    }

    /**
     * Same persistence sequence as submit.
     */
    void sync() {
        StreamHandle h = null;
        try {
            h = TwitchEventHandler.openPreferences("3", client.currentGame.name, true, (byte) -72);
            PacketBuffer buf = new PacketBuffer(5000);
            writeTo(buf, -300998679);
            h.write(buf.buffer, 0, buf.position * -185904669, -166547225);
        } catch (Exception ignore) {
            try {
                if (null != h) {
                    h.close((byte) 76);
                }
            } catch (Exception closeFailure) {
            }
            return;
        } catch (Throwable t) {
            try {
                if (null != h) {
                    h.close((byte) 28);
                }
            } catch (Exception closeFailure) {
            }
            throw t;
        }
        try {
            if (null != h) {
                h.close((byte) 126);
            }
        } catch (Exception closeFailure) {
        }
    }

    boolean check(long key) {
        return entries.containsKey(key);
    }

    void insertEntry(long key, int value) {
        if (entries.size() >= 10 && !entries.containsKey(key)) {
            Iterator iterator = entries.entrySet().iterator();
            iterator.next();
            iterator.remove();
        }

        entries.put(key, value);
        flush(-1159766571);
    }

    int readValue(long key) {
        return (Integer) entries.get(key);
    }

    boolean contains(long key) {
        return entries.containsKey(key);
    }

    /**
     * Writes entries in iteration order, oldest first, so a reload through readEntries restores
     * the same eviction order. Three entries take 2 + 3 × 12 = 38 bytes.
     */
    void writeTo(PacketBuffer buffer, int ignored) {
        try {
            buffer.writeByte(1, (byte) 66);
            buffer.writeByte(entries.size(), (byte) 44);

            for (Object obj : entries.entrySet()) {
                Map.Entry entry = (Map.Entry) obj;
                buffer.writeLong((Long) entry.getKey());
                buffer.writeInt((Integer) entry.getValue(), 2013460728);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("o.t(").append(')').toString());
        }
    }

    void addEntry(long key, int value) {
        if (entries.size() >= 10 && !entries.containsKey(key)) {
            Iterator iterator = entries.entrySet().iterator();
            iterator.next();
            iterator.remove();
        }

        entries.put(key, value);
        flush(-1898524550);
    }

    boolean exists(long key) {
        return entries.containsKey(key);
    }

    /**
     * Always replaces entries with a fresh map first, so a null buffer, a null backing array or an
     * unknown version leaves the cache empty instead of failing. The count is read as an unsigned
     * byte (0 to 255), and pairs are put in stored order; a repeated key keeps its first position
     * and takes the later value.
     */
    private void readEntries(PacketBuffer buf) {
        try {
            this.entries = new LinkedHashMap();
            if (null != buf && null != buf.buffer) {
                int version = buf.readUnsignedByte((byte) 93);
                // Only version 1 passes; 0 and 2..255 skip all entry data.
                if (version > 0 && version <= 1) {
                    int numEntries = buf.readUnsignedByte((byte) 41);

                    for (int i = 0; i < numEntries; ++i) {
                        long key = buf.readLong(771973092);
                        int value = buf.readInt(-899786861);
                        this.entries.put(key, value);
                    }

                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("o.<init>(").append(')').toString());
        }
    }


    private void initEmpty() {
        try {
            this.readEntries(null);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("o.<init>(").append(')').toString());
        }
    }

    // SystemInfo's name for putEntry (the only long/int entry writer; same dummy slot).
    void schedule(long key, int value, int ignored) {
        this.putEntry(key, value, ignored);
    }
}

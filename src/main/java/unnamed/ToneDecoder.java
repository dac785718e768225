/*
 * Decodes a byte array into per-channel volume, pitch and pan values, using the types array of a
 * TileDefinitions to decide how each index is read. Two cursors walk the same bytes: buf reads a
 * version byte, a count and one flags byte per index, while buf2 starts just past those flags
 * bytes and reads the values that the flags call for. Results first go into static 500-entry
 * scratch arrays shared by every instance, then get copied into per-instance arrays sized to the
 * number of channels found. Any exception, including a buf2 that does not end exactly at the last
 * byte, leaves the decoder with channelCount 0.
 */
package unnamed;

public class ToneDecoder {
    static final int ENVELOPE_SIZE = 2;

    short[] channelIds;
    short[] volumes;
    short[] pitches;
    short[] pans;
    short[] channelStarts;
    byte[] channelModes;
    boolean hasLoop;
    boolean hasNoiseChannel;
    boolean hasFilter;
    /**
     * Scratch space shared by all instances; more than 500 channels overflows these arrays, and
     * the constructor's catch turns that into an empty decoder.
     */
    static short[] channelIdScratch;
    static short[] volumeScratch;
    static short[] pitchTable;
    static short[] panTable;
    static short[] startOffsets;
    static byte[] volumeTable;
    TileDefinitions envelopeSource = null;
    int channelCount;
    static final int MODE_LOOP = 1;
    static final int ENVELOPE_FLAG = 2;

    static {
        channelIdScratch = new short[500];
        volumeScratch = new short[500];
        pitchTable = new short[500];
        panTable = new short[500];
        startOffsets = new short[500];
        volumeTable = new byte[500];
    }

    ToneDecoder(byte[] bytes, TileDefinitions defs) {
        this.channelCount = 0;
        this.hasLoop = false;
        this.hasNoiseChannel = false;
        this.hasFilter = false;
        this.envelopeSource = defs;

        try {
            PacketBuffer buf = new PacketBuffer(bytes);
            PacketBuffer buf2 = new PacketBuffer(bytes);
            int version = buf.readUnsignedByte((byte) 72);
            buf.position -= 264964202;
            int count = buf.readUnsignedShort(-2089364694);
            int written = 0;
            int lastZero = -1;
            int prevZero = -1;
            // Places buf2 right after the count flags bytes that buf is about to read, so the
            // value stream begins where the flags end.
            buf2.position = (buf.position * -185904669 + count) * 2015001547;

            for (int idx = 0; idx < count; ++idx) {
                int type = this.envelopeSource.types[idx];
                // lastZero tracks the most recent index of type 0, whatever its flags; prevZero
                // marks a type-0 index that is already used, either because it had flags itself or
                // because it was assigned as a start below.
                if (type == 0) {
                    lastZero = idx;
                }

                int flags = buf.readUnsignedByte((byte) 3);
                if (flags > 0) {
                    if (type == 0) {
                        prevZero = idx;
                    }

                    channelIdScratch[written] = (short) idx;
                    int defaultVal = 0;
                    // An absent value defaults to 128 for types 3 and 10 and to 0 for every other
                    // type.
                    if (type == 3 || type == 10) {
                        defaultVal = 128;
                    }

                    // From version 2 on, each present value of a type-7 channel is followed by a
                    // second value that is read and dropped, keeping buf2 aligned.
                    if (version >= 2 && type == 7) {
                        if ((flags & 1) != 0) {
                            volumeScratch[written] = (short) buf2.readSmartSigned(-2045994835);
                            buf2.readSmartSigned(-1409871655);
                        } else {
                            volumeScratch[written] = (short) defaultVal;
                        }

                        if ((flags & 2) != 0) {
                            pitchTable[written] = (short) buf2.readSmartSigned(-1620126511);
                            buf2.readSmartSigned(-1800215650);
                        } else {
                            pitchTable[written] = (short) defaultVal;
                        }

                        if ((flags & 4) != 0) {
                            panTable[written] = (short) buf2.readSmartSigned(-1817734608);
                            buf2.readSmartSigned(-1919226713);
                        } else {
                            panTable[written] = (short) defaultVal;
                        }
                    } else {
                        if ((flags & 1) != 0) {
                            volumeScratch[written] = (short) buf2.readSmartSigned(-1285828350);
                        } else {
                            volumeScratch[written] = (short) defaultVal;
                        }

                        if ((flags & 2) != 0) {
                            pitchTable[written] = (short) buf2.readSmartSigned(-2041372388);
                        } else {
                            pitchTable[written] = (short) defaultVal;
                        }

                        if ((flags & 4) != 0) {
                            panTable[written] = (short) buf2.readSmartSigned(-1214614046);
                        } else {
                            panTable[written] = (short) defaultVal;
                        }
                    }

                    // Bits 3 and 4 of the flags byte give a mode from 0 to 3.
                    volumeTable[written] = (byte) (flags >>> 3 & 3);
                    // For types 2 and 9 the values are multiplied by 4 and kept to 14 bits: 5000
                    // becomes 20000, and 20000 & 16383 is 3616.
                    if (type == 2 || type == 9) {
                        volumeScratch[written] = (short) (volumeScratch[written] << 2 & 16383);
                        pitchTable[written] = (short) (pitchTable[written] << 2 & 16383);
                        panTable[written] = (short) (panTable[written] << 2 & 16383);
                    }

                    startOffsets[written] = -1;
                    // A channel of type 1, 2 or 3 takes lastZero as its start only when that index
                    // has not been used. Example: index 0 of type 0 with flags 0 and index 1 of
                    // type 1 give start 0; a later type-2 channel with no new type-0 index gets
                    // -1.
                    if (type != 1 && type != 2 && type != 3) {
                        if (type == 5) {
                            this.hasLoop = true;
                        } else if (type == 7) {
                            this.hasNoiseChannel = true;
                        } else if (type == 9 || type == 10 || type == 8) {
                            this.hasFilter = true;
                        }
                    } else if (lastZero > prevZero) {
                        startOffsets[written] = (short) lastZero;
                        prevZero = lastZero;
                    }

                    ++written;
                }
            }

            // buf2 must land exactly on the end of the data; fewer or extra bytes count as
            // malformed input.
            if (buf2.position * -185904669 != bytes.length) {
                throw new RuntimeException();
            }

            this.channelCount = written;
            this.channelIds = new short[written];
            this.volumes = new short[written];
            this.pitches = new short[written];
            this.pans = new short[written];
            this.channelStarts = new short[written];
            this.channelModes = new byte[written];

            for (int idx = 0; idx < written; ++idx) {
                this.channelIds[idx] = channelIdScratch[idx];
                this.volumes[idx] = volumeScratch[idx];
                this.pitches[idx] = pitchTable[idx];
                this.pans[idx] = panTable[idx];
                this.channelStarts[idx] = startOffsets[idx];
                this.channelModes[idx] = volumeTable[idx];
            }
        } catch (Exception ex) {
            // hasFilter is not reset here, and the per-channel arrays stay unassigned when the
            // failure comes before they are created, so callers should check channelCount.
            this.channelCount = 0;
            this.hasLoop = false;
            this.hasNoiseChannel = false;
        }

    }
}

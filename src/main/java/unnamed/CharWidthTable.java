package unnamed;

public class CharWidthTable extends LinkNode2 {

    public int[] secondaryValues;

    public int findPrimary(char target) {
        if (null != this.primaryValues) {
            for (int i = 0; i < this.primaryValues.length; i++)
                if (target == this.primaryKeys[i]) {
                    return this.primaryValues[i];
                }
        }
        return -1;
    }

    public int findPrimaryAlt(char target) {
        if (null != this.primaryValues) {
            for (int i = 0; i < this.primaryValues.length; i++)
                if (target == this.primaryKeys[i]) {
                    return this.primaryValues[i];
                }
        }
        return -1;
    }

    public int findSecondary(char target) {
        if (null != this.secondaryValues) {
            for (int i = 0; i < this.secondaryValues.length; i++)
                if (target == this.secondaryKeys[i]) {
                    return this.secondaryValues[i];
                }
        }
        return -1;
    }

    public char[] primaryKeys;

    public int[] primaryValues;

    public String label;

    public char[] secondaryKeys;

    void setFlagBitsAlt() {
        if (this.primaryValues != null) {
            for (int index = 0; index < this.primaryValues.length; index++) {
                this.primaryValues[index] |= 32768;
            }
        }
        if (this.secondaryValues != null) {
            for (int index = 0; index < this.secondaryValues.length; index++) {
                this.secondaryValues[index] |= 32768;
            }
        }
    }

    public int findPrimaryWithDefault(char target, int unused) {
        try {
            if (null != this.primaryValues) {
                for (int i = 0; i < this.primaryValues.length; i++)
                    if (target == this.primaryKeys[i]) {
                        return this.primaryValues[i];
                    }
            }
            return -1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqb.j(" + ')');
        }
    }

    CharWidthTable() {
        super();
    }

    void setFlagBits() {
        if (this.primaryValues != null) {
            for (int index = 0; index < this.primaryValues.length; index++) {
                this.primaryValues[index] |= 32768;
            }
        }
        if (this.secondaryValues != null) {
            for (int index = 0; index < this.secondaryValues.length; index++) {
                this.secondaryValues[index] |= 32768;
            }
        }
    }

    void readChunk(PacketBuffer buffer, int type, int unusedFlag) {
        try {
            if (1 == type) {
                this.label = buffer.readCString(1676372688);
            } else if (2 == type) {
                int count = buffer.readUnsignedByte((byte) 52);
                this.secondaryValues = new int[count];
                this.secondaryKeys = new char[count];
                for (int index = 0; index < count; index++) {
                    this.secondaryValues[index] = buffer.readUnsignedShort(356051546);
                    byte keyByte = buffer.readByte(-1595001360);
                    this.secondaryKeys[index] = 0 == keyByte ? '\u0000' : EntityRenderer.decodeCharacter(keyByte, 2012803956);
                }
            } else if (3 == type) {
                int count = buffer.readUnsignedByte((byte) 61);
                this.primaryValues = new int[count];
                this.primaryKeys = new char[count];
                for (int index = 0; index < count; index++) {
                    this.primaryValues[index] = buffer.readUnsignedShort(83675598);
                    byte keyByte = buffer.readByte(-1280284825);
                    this.primaryKeys[index] = 0 == keyByte ? '\u0000' : EntityRenderer.decodeCharacter(keyByte, -510016877);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqb.n(" + ')');
        }
    }

    void readAllChunks(PacketBuffer buffer) {
        while (true) {
            int chunkType = buffer.readUnsignedByte((byte) 22);
            if (0 == chunkType) {
                break;
            }
            this.readChunk(buffer, chunkType, 1247164594);
        }
    }

    void markFlagged(byte unused) {
        try {
            if (this.primaryValues != null) {
                for (int i = 0; i < this.primaryValues.length; i++)
                    this.primaryValues[i] |= 32768;
            }
            if (this.secondaryValues != null) {
                for (int i = 0; i < this.secondaryValues.length; i++)
                    this.secondaryValues[i] |= 32768;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqb.g(" + ')');
        }
    }

    void readChunksChecked(PacketBuffer buffer, int unused) {
        try {
            while (true) {
                int chunkType = buffer.readUnsignedByte((byte) 7);
                if (0 == chunkType) {
                    break;
                }
                this.readChunk(buffer, chunkType, 670190017);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqb.t(" + ')');
        }
    }

    public int findSecondaryWithDefault(char target, int unused) {
        try {
            if (null != this.secondaryValues) {
                for (int i = 0; i < this.secondaryValues.length; i++)
                    if (target == this.secondaryKeys[i]) {
                        return this.secondaryValues[i];
                    }
            }
            return -1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqb.p(" + ')');
        }
    }

}

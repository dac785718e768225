/*
 * Defines six priority constants, each pairing a sort position with an id, plus two aliases. It
 * also holds static helpers unrelated to priority: a mode resolver, login packet building, config
 * storage, entry registration and a digest routine. buildPacket picks one credential value,
 * records it, and appends it to a new buffer with the password, session id, seed and an RSA block.
 * registerEntry keeps one pool per hash, creating it on first use, and indexes each acquired item
 * in two shared collections.
 */
package unnamed;

/**
 * Fixed set of priority constants, each holding a sort position and an id. Every IdEntity
 * getter in this class returns the same stored id value.
 */
public class Priority implements IdEntity {

    public static final Priority MINIMAL;
    public static final Priority LOW;
    public static final Priority URGENT = new Priority(4, 0);
    public static final Priority CRITICAL;
    public static final Priority NORMAL = new Priority(2, 1);
    public static final Priority HIGH;
    public final int sortIndex;
    final int id;
    public static int instanceCount;

    static {
        // These four are assigned here, after URGENT and NORMAL in textual order; the aliases
        // further down read CRITICAL and MINIMAL, which would still be null if the aliases were
        // moved above this block.
        LOW = new Priority(1,2);
        CRITICAL = new Priority(5,3);
        MINIMAL = new Priority(0,4);
        HIGH = new Priority(3,5);
    }

    // TaskQueue's names for the two text sources that read the script's channel list
    // (ScriptOpcodes.setWidgetValue, sort positions 5 and 0); declared after the block above.
    static final Priority MAXIMUM = CRITICAL;
    static final Priority NONE = MINIMAL;

    Priority(int sortIndex_, int id_) {
        try {
            this.sortIndex = -1363652027*sortIndex_;
            this.id = -1399239951*id_;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gb.<init>(" + ')');
        }
    }

    @Override
    public int getId() {
        try {
            return -648649199*this.id;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gb.n(" + ')');
        }
    }


    /**
     * Returns 0 when i is not KIND_NINE's id; otherwise bit 0 of flags decides, giving 1 when
     * clear and 2 when set, so flags 6 gives 1 and flags 7 gives 2.
     */
    static byte resolveMode(int i, int flags, int unused) {
        try {
            if (i != 1922173025*Category4.KIND_NINE.id)
                return (byte) 0;
            if ((flags & 0x1) == 0)
                return (byte) 1;
            return (byte) 2;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gb.be(" + ')');
        }
    }

    @Override
    public int getSlot() {
        return -648649199*this.id;
    }
    static PacketBuffer buildPacket(int i) {
        try {
            PacketBuffer response = PingScheduler.createRandomSeed((byte) 1);
            long encodedCredentials;
            // The first case that applies wins: a login stage other than -1; otherwise the
            // username's hash when the token is -1; otherwise the token itself.
            if (-1 != 1871118701*Login.loginStage)
                encodedCredentials = 1871118701*Login.loginStage;
            else if (-1L == Login.loginToken * -9152589463575654529L)
                encodedCredentials = ComponentType.hashString(Login.username, -289324303);
            else
                encodedCredentials = Login.loginToken * -9152589463575654529L;
            // The chosen value is also kept in ThreadUtil.lastSleepTime before it is written.
            ThreadUtil.lastSleepTime = -1489602343244240495L*encodedCredentials;
            // Fields are appended in a fixed sequence: credentials, password, session id, seed
            // and, last, the RSA block.
            Login.writeLoginCredentialsC(response, encodedCredentials);
            response.writeCStringChecked(Login.password, -1936289654);
            response.writeLong(-5723296372089232599L* Login.sessionId);
            response.writeLong(-5833773103864383205L*client.loginSeed);
            response.writeRsa(RsaKeys.fixedExponent, RsaKeys.modulus, 728270902);
            return response;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gb.w(" + ')');
        }
    }

    @Override
    public int getHash() {
        return -648649199*this.id;
    }

    @Override
    public int getBits() {
        return -648649199*this.id;
    }

               static void storeConfig(ShortLevel config,byte unused) {
        try {
            WidgetEffect.sharedModel = config;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gb.e(" + ')');
        }
    }

    public static void registerEntry(int hash, int slot, String title, String subtitle, String description, String author, String category, int damage, ModeType mode, int maxStack) {
        try {
                 // One pool per hash: a missing pool is created and stored before use, so later
                 // calls with the same hash reuse it.
                 ObjectPool objectPool = (ObjectPool) ConfigCache.poolsByHash.get(hash);
                 if (null == objectPool) {
                         objectPool = new ObjectPool();
                     ConfigCache.poolsByHash.put(hash, objectPool);
                 }
                 ItemInfo itemInfo = objectPool.acquireTimed(hash, slot, title, subtitle, description, author, category, damage, mode, 1389991658);
                 // The acquired item is indexed by its revision and also queued in pendingEntries,
                 // and the current cycle is then stamped into client.lastEntryCycle.
                 ConfigCache.entriesByRevision.insert(itemInfo, 1394353867 * itemInfo.revision);
                 ConfigCache.pendingEntries.add(itemInfo, -1017417936);
                 client.lastEntryCycle = client.cycle * 1931111673;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gb.g(" + ')');
        }
    }

    @Override
    public int getLevel() {
        return -648649199*this.id;
    }

    @Override
    public int getMask() {
        return this.id * -648649199;
    }

    public static byte[] computeHash(byte[] data, int offset, int length, int unused) {
        try {
            byte[] input;
            // A copy is made only when offset is positive; with offset 0 the caller's array is
            // hashed directly, from its first length bytes.
            if (offset > 0) {
                input = new byte[length];
                for (int i = 0; i < length; i++)
                    input[i] = data[offset + i];
            } else
                input = data;
            HashState state = new HashState();
            state.reset((byte) -8);
            // The state is reset before any input is given; update takes a bit count, hence length
            // * 8, so 10 bytes are passed as 80.
            state.update(input, length * 8);
            // finish fills this 64-byte array from position 0, and that array is what the caller
            // gets back.
            byte[] digest = new byte[64];
            state.finish(digest, 0, 873563674);
            return digest;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gb.g(" + ')');
        }
    }
}

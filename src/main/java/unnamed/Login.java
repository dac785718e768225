/*
 * Holds the client's login state in static fields and the steps that act on it. The
 * setCredentials* and setLoginTarget* setters store a name, password or stage and switch the
 * client state. startRequestedLogin then starts the matching attempt: attemptLogin* picks a writer
 * and mode, and beginLoginSession* prepares it. buildLoginRequest* choose a session key from the
 * stage, token or hashed username and save its encoding in ThreadUtil.lastSleepTime.
 * readLoginReply* later file a returned int under that key in ModelLoader.recentCache, where
 * writeLoginCredentials* look it up on the next request. Each numeric field is read through one
 * multiplier and written through another, so new code must use the same pair.
 */
package unnamed;

import java.awt.Canvas;
import java.security.SecureRandom;

/**
 * Login state and handshake helpers. Most numeric fields are stored multiplied
 * by fixed constants and are decoded by multiplying them back before use.
 */
public class Login {

    static final int STATE_CODE_57 = 57;
    static final int STATE_CODE_107 = 107;
    static final int STATE_CODE_122 = 122;
    static final int STATE_CODE_4 = 4;
    static final int STATE_CODE_155 = 155;
    static final int STATE_CODE_264 = 264;
    static final int STATE_CODE_81 = 81;
    static final int STATE_CODE_66 = 66;
    static final int STATE_CODE_185 = 185;
    static final int STATE_CODE_217 = 217;
    static final int STATE_CODE_170 = 170;
    static final int STATE_CODE_153 = 153;
    static final int STATE_CODE_203 = 203;
    static final int STATE_CODE_246 = 246;
    static final int STATE_CODE_75 = 75;
    static final int STATE_CODE_220 = 220;
    static final int STATE_CODE_4_B = 4;
    static final int STATE_CODE_265 = 265;
    static final int STATE_CODE_91 = 91;
    static final int STATE_CODE_135 = 135;
    static final int STATE_CODE_15 = 15;
    static final int STATE_CODE_42 = 42;
    static final int STATE_CODE_195 = 195;
    static final int STATE_CODE_116 = 116;
    static final int STATE_CODE_35 = 35;
    static final int STATE_CODE_231 = 231;
    static final int STATE_CODE_142 = 142;
    static final int STATE_CODE_161 = 161;
    static final int STATE_CODE_257 = 257;

    /**
     * One generator serves both seeded handshake builders, and each build draws four doubles from
     * it.
     */
    private static final SecureRandom SEED_RANDOM = new SecureRandom();

    /**
     * The writer chosen by the most recent attemptLogin* call: client.streamWriter or
     * client.hopStreamWriter. beginLoginSession*, logoutIfActive* and resetWorldState* dereference
     * it, so one of those attempt calls has to have set it first.
     */
    static BufferedStreamWriter connection;
    static boolean pendingFlag;
    /**
     * Copied from isReconnect by beginLoginSession*; while true, an empty username or password
     * does not stop the session from starting.
     */
    static boolean autoLogin = false;
    /**
     * Kept encoded: setLoginTarget* store stage times -1168625563, and readers multiply by
     * 1871118701 and test the result against -1 to mean that no stage is set. A stage of -1 is
     * stored as 1168625563, the value the initializer and resetLoginFields write.
     */
    static int loginStage;
    /**
     * Kept encoded: beginLoginSession* store token times -7408127865711447937L, and readers
     * multiply by -9152589463575654529L and treat -1 as no token. A token of -1 stores
     * -7408127865711447937L * -1 = 7408127865711447937L, the initializer's value.
     */
    static long loginToken;
    /**
     * When exactly six characters long, it is parsed with Integer.parseInt and sent as a number by
     * writeLoginCredentials*. Any other length, or null, makes the credential type depend on the
     * token cache instead.
     */
    static String loginMessage;
    public static int retryDelay;
    /**
     * Compared after multiplying by -1132112883 against 153 and 265. The attempt methods store
     * 540606397 for the main writer and -944458259 for the hop writer.
     */
    static int loginMode;
    static boolean secureMode = false;
    /**
     * Replaced with a new four-element array on every seeded handshake build, so it always holds
     * the seeds of the latest handshake.
     */
    static int[] seedValues;
    /**
     * Read through the multiplier -111028825. A decoded 4 is the state in which
     * startRequestedLogin may start a login and logoutIfActive* do nothing, and a decoded 107 is
     * what tryResetPendingStatus* act on.
     */
    static int loginStatus;
    /**
     * Written into the login request after multiplying by -5723296372089232599L; the initial 0
     * stays 0 under any multiplier.
     */
    static long sessionId;
    public static String username;
    public static String password;
    static int failedAttempts;
    static int pendingAttempts;
    /**
     * setHostOrPort writes this field only when the decoded mode is 153.
     */
    public static int hostWorld;
    /**
     * setHostOrPort writes this field only when the decoded mode is 265.
     */
    public static int portNumber;
    public static int connectTimeout;
    /**
     * Chooses between the two credential types used for a six-character loginMessage, and
     * clearCredentials sets it back to true.
     */
    static boolean canLogin;
    public static int buildNumber;
    public static int reconnectCount;
    public static int backoffDelay;
    static boolean queuedReconnect;
    public static int lastErrorCode;
    public static int pendingCount;
    public static int retryInterval;

    static {
        // These are the encoded starting values. resetConnectionState and resetLoginFields write
        // the same literals back, so changing one here means changing it there too.
        loginStage = 1168625563;
        loginToken = 7408127865711447937L;
        loginStatus = -1245312932;
        sessionId = 0L;
        username = "";
        password = "";
        loginMessage = "";
        canLogin = true;
        failedAttempts = 0;
        pendingAttempts = 0;
        hostWorld = -762511274;
        portNumber = 592408594;
        connectTimeout = -1351928130;
        retryDelay = -1451823167;
        buildNumber = 1975712837;
        reconnectCount = 0;
        backoffDelay = 249656329;
        retryInterval = 1721793801;
        lastErrorCode = 0;
        queuedReconnect = false;
        pendingCount = 0;
        pendingFlag = false;
    }

    /**
     * Every construction throws java.lang.Error. The catch clause accepts only RuntimeException,
     * so the Error reaches the caller without being wrapped.
     */
    Login() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e1) {
            throw ErrorWrapper.wrap(e1, new StringBuilder().append("p.<init>(").append(')').toString());
        }
    }

    /**
     * Stores the session flags and credentials, and rejects a fresh login that has an empty name
     * or password. On success it clears the counters, marks the current connection inactive and
     * sets a new login status; the return value says whether the session was started. The
     * parameter loginToken shadows the field, so the field is written through Login.loginToken.
     */
    static boolean beginLoginSession(boolean preserve, boolean isReconnect, String name, String passwme, long loginToken) {
        secureMode = preserve;
        // Only a fresh login clears the stage, back to the encoding of -1. A reconnect keeps the
        // stored stage, so buildLoginRequest can key on it again.
        if (!isReconnect)
            loginStage = 1168625563;
        autoLogin = isReconnect;
        username = name;
        password = passwme;
        // Example: passing -1 stores 7408127865711447937L, so a later read finds no token and the
        // session key falls back to the username's hash.
        Login.loginToken = -7408127865711447937L * loginToken;
        // String.equals is called on the stored fields, so a null name or password throws a
        // NullPointerException here. A rejection returns before the connection, status and
        // counters are touched.
        if (!autoLogin && (username.equals("") || password.equals(""))) {
            ScriptRunner2.setViewField(3, -1388856934);
            ParamStore.sendMessageByLevel((short) 7413);
            return false;
        }

        // Outside decoded mode 153, every new session restarts reconnectCount, retryInterval and
        // backoffDelay from their initializer values; in mode 153 they carry over between
        // attempts.
        if (153 != -1132112883 * loginMode) {
            reconnectCount = 0;
            retryInterval = 1721793801;
            backoffDelay = 249656329;
        }
        connection.active = false;
        ScriptRunner2.setViewField(-3, -806608707);
        // This is not the status that decodes to 4, so isStateNotIdle reports true from now until
        // the status changes again.
        loginStatus = -374956199;
        failedAttempts = 0;
        pendingAttempts = 0;
        return true;
    }

    /**
     * Selects the main writer and its encoded mode, then passes both strings to
     * WorkerQueue.configure with two false flags and a token of -1L. attemptLoginAlt and
     * attemptLoginB repeat this exactly.
     */
    static boolean attemptLogin(String host, String cachePath) {
        loginMode = 540606397;
        connection = client.streamWriter;
        return WorkerQueue.configure(false, false, host, cachePath, -1L);
    }

    /**
     * Same steps as attemptLogin: main writer, the same encoded mode and a -1L token.
     */
    static boolean attemptLoginAlt(String host, String cachePath) {
        loginMode = 540606397;
        connection = client.streamWriter;
        return WorkerQueue.configure(false, false, host, cachePath, -1L);
    }

    /**
     * Same steps as attemptLogin: main writer, the same encoded mode and a -1L token.
     */
    static boolean attemptLoginB(String host, String cachePath) {
        loginMode = 540606397;
        connection = client.streamWriter;
        return WorkerQueue.configure(false, false, host, cachePath, -1L);
    }

    /**
     * The hop-writer counterpart of attemptLogin. hasPendingLogin passes the stored username and
     * password as the two strings.
     */
    static boolean attemptLoginWithHop(String host, String cachePath) {
        loginMode = -944458259;
        connection = client.hopStreamWriter;
        return WorkerQueue.configure(false, false, host, cachePath, -1L);
    }
    /**
     * Logs in on the hop writer with the decoded stored token and empty strings. The first flag is
     * true exactly when that decoded token is -1, which means no token is held.
     */
    static boolean attemptLoginWithToken() {
        loginMode = -944458259;
        connection = client.hopStreamWriter;
        return WorkerQueue.configure(-1L == loginToken * -9152589463575654529L, true, "", "", -9152589463575654529L * loginToken);
    }

    /**
     * Same as attemptLoginWithToken, but on the main writer with the main writer's encoded mode.
     */
    static boolean attemptLoginOnReconnect() {
        loginMode = 540606397;
        connection = client.streamWriter;
        return WorkerQueue.configure(-9152589463575654529L * loginToken == -1L, true, "", "", loginToken * -9152589463575654529L);
    }

    /**
     * Identical to beginLoginSession apart from the message level it sends on rejection and the
     * second argument of each setViewField call.
     */
    static boolean beginLoginSessionWithToken(boolean preserve, boolean isReconnect, String name, String passwme, long loginToken) {
        secureMode = preserve;

        if (!isReconnect)
            loginStage = 1168625563;
        autoLogin = isReconnect;
        username = name;
        password = passwme;
        Login.loginToken = -7408127865711447937L * loginToken;
        if (!autoLogin && (username.equals("") || password.equals(""))) {
            ScriptRunner2.setViewField(3, -2075429967);
            ParamStore.sendMessageByLevel((short) 7403);
            return false;
        }
        if (153 != -1132112883 *  loginMode) {
            reconnectCount = 0;
            retryInterval = 1721793801;
            backoffDelay = 249656329;
        }
        connection.active = false;
        ScriptRunner2.setViewField(-3, -761194859);
        loginStatus = -374956199;
        failedAttempts = 0;
        pendingAttempts = 0;
        return true;
    }

    /**
     * Identical to beginLoginSession apart from the message level and the setViewField arguments.
     */
    static boolean beginLoginSessionAlt(boolean preserve, boolean isReconnect, String name, String passwme, long loginToken) {
        secureMode = preserve;
        if (!isReconnect)
            loginStage = 1168625563;
        autoLogin = isReconnect;
        username = name;
        password = passwme;
        Login.loginToken = -7408127865711447937L * loginToken;
        if (!autoLogin && (username.equals("") || password.equals(""))) {
            ScriptRunner2.setViewField(3, -682778043);
            ParamStore.sendMessageByLevel((short) 15134);
            return false;
        }
        if (153 != -1132112883 * loginMode) {
            reconnectCount = 0;
            retryInterval = 1721793801;
            backoffDelay = 249656329;
        }
        connection.active = false;
        ScriptRunner2.setViewField(-3, -2108666325);
        loginStatus = -374956199;
        failedAttempts = 0;
        pendingAttempts = 0;
        return true;
    }

    /**
     * Does nothing unless SessionGate allows it. A changed stage also discards the stored token,
     * because the token belongs to the old stage. Then the stage, message and flag are stored and
     * the client goes to state 2 with the writer left open. Example: a stored stage of 5 and an
     * argument of 5 keep the token.
     */
    public static void setLoginTargetA(int loginStage, String loginMessage, boolean canLogin) {
        if (!SessionGate.isAllowed(-1606272893))
            return;
        // The argument is raw and the field is encoded, so the field is decoded before it is
        // compared.
        if (1871118701 * Login.loginStage != loginStage)
            Login.loginToken = 7408127865711447937L;
        Login.loginStage = -1168625563 * loginStage;
        Login.loginMessage = loginMessage;
        Login.canLogin = canLogin;
        ComponentData.changeClientState(2, 2130003981);
    }

    /**
     * Same as setLoginTargetA, including state 2 and the open writer.
     */
    public static void setLoginTargetB(int loginStage, String loginMessage, boolean canLogin) {
        if (!SessionGate.isAllowed(637990062))
            return;
        if (1871118701 * Login.loginStage != loginStage)
            Login.loginToken = 7408127865711447937L;
        Login.loginStage = -1168625563 * loginStage;
        Login.loginMessage = loginMessage;
        Login.canLogin = canLogin;
        ComponentData.changeClientState(2, 2130003981);
    }

    /**
     * Like setLoginTargetA, but closes the main writer before switching to state 10.
     */
    public static void setLoginTargetC(int loginStage, String loginMessage, boolean canLogin) {
        if (!SessionGate.isAllowed(-1905305681))
            return;
        if (loginStage != 1871118701 * Login.loginStage)
            Login.loginToken = 7408127865711447937L;
        Login.loginStage = loginStage * -1168625563;
        Login.loginMessage = loginMessage;
        Login.canLogin = canLogin;
        // The writer is closed before the state changes, so the next login in state 10 starts on a
        // closed writer.
        client.streamWriter.close(-568886979);
        ComponentData.changeClientState(10, 2130003981);
    }

    /**
     * Same as setLoginTargetC: closes the main writer and switches to state 10.
     */
    public static void setLoginTargetD(int loginStage, String loginMessage, boolean canLogin) {
        if (!SessionGate.isAllowed(491357953))
            return;
        if (loginStage != 1871118701 * Login.loginStage)
            Login.loginToken = 7408127865711447937L;
        Login.loginStage = loginStage * -1168625563;
        Login.loginMessage = loginMessage;
        Login.canLogin = canLogin;
        client.streamWriter.close(109285248);
        ComponentData.changeClientState(10, 2130003981);
    }

    /**
     * Same as setLoginTargetA: no close, and a switch to state 2.
     */
    public static void setLoginTargetE(int loginStage, String loginMessage, boolean canLogin) {
        if (!SessionGate.isAllowed(362805788))
            return;
        if (1871118701 * Login.loginStage != loginStage)
            Login.loginToken = 7408127865711447937L;
        Login.loginStage = -1168625563 * loginStage;
        Login.loginMessage = loginMessage;
        Login.canLogin = canLogin;
        ComponentData.changeClientState(2, 2130003981);
    }

    /**
     * Same as setLoginTargetA: no close, and a switch to state 2.
     */
    public static void setLoginTargetF(int loginStage, String loginMessage, boolean canLogin) {
        if (!SessionGate.isAllowed(-1432599762))
            return;
        if (1871118701 * Login.loginStage != loginStage)
            Login.loginToken = 7408127865711447937L;
        Login.loginStage = -1168625563 * loginStage;
        Login.loginMessage = loginMessage;
        Login.canLogin = canLogin;
        ComponentData.changeClientState(2, 2130003981);
    }

    /**
     * A name longer than 320 characters is ignored without any effect, and a null name throws on
     * length(). Past the gate, it closes the main writer, resets game state, stores the four
     * values and switches to state 10. The values are stored after the reset call, so that call
     * cannot overwrite them.
     */
    public static void setCredentialsA(String username, String password, String loginMessage, boolean canLogin) {
        if (username.length() > 320)
            return;
        if (!SessionGate.isAllowed(-307747629))
            return;
        client.streamWriter.close(-1006094179);
        GameConstants.resetGameState(-905166323);
        Login.username = username;
        Login.password = password;
        Login.loginMessage = loginMessage;
        Login.canLogin = canLogin;
        ComponentData.changeClientState(10, 2130003981);
    }

    /**
     * Same as setCredentialsA: closes the main writer and ends in state 10.
     */
    public static void setCredentialsB(String username, String password, String loginMessage, boolean canLogin) {
        if (username.length() > 320)
            return;
        if (!SessionGate.isAllowed(-1999395163))
            return;
        client.streamWriter.close(-596816810);
        GameConstants.resetGameState(-905166323);
        Login.username = username;
        Login.password = password;
        Login.loginMessage = loginMessage;
        Login.canLogin = canLogin;
        ComponentData.changeClientState(10, 2130003981);
    }

    /**
     * Same as setCredentialsA: closes the main writer and ends in state 10.
     */
    public static void setCredentialsC(String username, String password, String loginMessage, boolean canLogin) {
        if (username.length() > 320)
            return;
        if (!SessionGate.isAllowed(752109153))
            return;
        client.streamWriter.close(-1627254556);
        GameConstants.resetGameState(-905166323);
        Login.username = username;
        Login.password = password;
        Login.loginMessage = loginMessage;
        Login.canLogin = canLogin;
        ComponentData.changeClientState(10, 2130003981);
    }

    /**
     * Unlike setCredentialsA, it leaves the main writer open and ends in state 2.
     */
    public static void setCredentialsD(String username, String password, String loginMessage, boolean canLogin) {
        if (username.length() > 320)
            return;
        if (!SessionGate.isAllowed(-948221360))
            return;
        GameConstants.resetGameState(-905166323);
        Login.username = username;
        Login.password = password;
        Login.loginMessage = loginMessage;
        Login.canLogin = canLogin;
        ComponentData.changeClientState(2, 2130003981);
    }

    /**
     * Same as setCredentialsA: closes the main writer and ends in state 10.
     */
    public static void setCredentialsE(String username, String password, String loginMessage, boolean canLogin) {
        if (username.length() > 320)
            return;
        if (!SessionGate.isAllowed(-915381168))
            return;
        client.streamWriter.close(1036164891);
        GameConstants.resetGameState(-905166323);
        Login.username = username;
        Login.password = password;
        Login.loginMessage = loginMessage;
        Login.canLogin = canLogin;
        ComponentData.changeClientState(10, 2130003981);
    }

    /**
     * Same as setCredentialsD: the writer stays open and it ends in state 2.
     */
    public static void setCredentialsF(String username, String password, String loginMessage, boolean canLogin) {
        if (username.length() > 320)
            return;
        if (!SessionGate.isAllowed(-1488105784))
            return;
        GameConstants.resetGameState(-905166323);
        Login.username = username;
        Login.password = password;
        Login.loginMessage = loginMessage;
        Login.canLogin = canLogin;
        ComponentData.changeClientState(2, 2130003981);
    }

    /**
     * Fills a 518-byte buffer with a leading byte and four random ints, and keeps the ints in
     * seedValues. nextDouble lies in [0, 1), so each product is below 99999999 and the int cast
     * gives 0 to 99999998. Example: 0.5 becomes 49999999.
     */
    static PacketBuffer buildSeededHandshakeAlt() {
        PacketBuffer buf = new PacketBuffer(518);
        seedValues = new int[4];
        seedValues[0] = (int) (SEED_RANDOM.nextDouble() * 9.9999999E07);
        seedValues[1] = (int) (SEED_RANDOM.nextDouble() * 9.9999999E07);
        seedValues[2] = (int) (SEED_RANDOM.nextDouble() * 9.9999999E07);
        seedValues[3] = (int) (SEED_RANDOM.nextDouble() * 9.9999999E07);
        buf.writeByte(10, (byte) 87);
        buf.writeInt(seedValues[0], 2064067359);
        buf.writeInt(seedValues[1], 2049620400);
        buf.writeInt(seedValues[2], 2123770741);
        buf.writeInt(seedValues[3], 2073793911);
        return buf;
    }

    /**
     * Same as buildSeededHandshakeAlt; only the second argument of each write differs.
     */
    static PacketBuffer buildSeededHandshake() {
        PacketBuffer buf = new PacketBuffer(518);
        seedValues = new int[4];
        seedValues[0] = (int) (SEED_RANDOM.nextDouble() * 9.9999999E07);
        seedValues[1] = (int) (SEED_RANDOM.nextDouble() * 9.9999999E07);
        seedValues[2] = (int) (SEED_RANDOM.nextDouble() * 9.9999999E07);
        seedValues[3] = (int) (SEED_RANDOM.nextDouble() * 9.9999999E07);
        buf.writeByte(10, (byte)-22);
        buf.writeInt(seedValues[0], 2024164350);
        buf.writeInt(seedValues[1], 2016749540);
        buf.writeInt(seedValues[2], 2003604836);
        buf.writeInt(seedValues[3], 2009951758);
        return buf;
    }

    /**
     * Session key priority: the stored stage if it is set, otherwise the username's hash when no
     * token is held, otherwise the token. Example: stage -1, token -1 and username "abc" give
     * hashString("abc"). The key is then saved encoded, and the credentials, password, session id,
     * session time and the RSA step are written in that order.
     */
    static PacketBuffer buildLoginRequest() {
        PacketBuffer buf = PingScheduler.createRandomSeed((byte) 1);
        long sessionKey;
        if (-1 != loginStage * 1871118701) {
            sessionKey = 1871118701 * loginStage;
        } else if (-1L == -9152589463575654529L * loginToken) {
            sessionKey = ComponentType.hashString(username, -1111254670);
        } else {
            sessionKey = -9152589463575654529L * loginToken;
        }

        // readLoginReply* decode this value with 846658696245770097L to get the key for a returned
        // token, so the key must be saved before any reply is read.
        ThreadUtil.lastSleepTime = -1489602343244240495L * sessionKey;
        // Writes the credential type and payload for this key before the password, so the type
        // byte comes first in the block.
        writeLoginCredentialsC(buf, sessionKey);
        buf.writeCStringChecked(password, -1936289654);
        buf.writeLong(-5723296372089232599L * sessionId);
        buf.writeLong(-5833773103864383205L * client.sessionTime);
        // Runs after every field is written, so any field added later must go before this line to
        // be covered.
        buf.writeRsa(RsaKeys.fixedExponent, RsaKeys.modulus,  728270902);
        return buf;
    }

    /**
     * Same as buildLoginRequest; only the junk argument to hashString differs.
     */
    static PacketBuffer buildLoginRequestA() {
        PacketBuffer buf = PingScheduler.createRandomSeed((byte) 1);
        long sessionKey;
        if (-1 != loginStage * 1871118701) {
            sessionKey = 1871118701 * loginStage;
        } else if (-1L == -9152589463575654529L * loginToken) {
            sessionKey = ComponentType.hashString(username, -15937978);
        } else {
            sessionKey = -9152589463575654529L * loginToken;
        }

        ThreadUtil.lastSleepTime = -1489602343244240495L * sessionKey;
        writeLoginCredentialsC(buf, sessionKey);
        buf.writeCStringChecked(password, -1936289654);
        buf.writeLong(-5723296372089232599L * sessionId);
        buf.writeLong(-5833773103864383205L * client.sessionTime);
        buf.writeRsa(RsaKeys.fixedExponent, RsaKeys.modulus, 728270902);
        return buf;
    }

    /**
     * Same as buildLoginRequest; only the junk argument to hashString differs.
     */
    static PacketBuffer buildLoginRequestB() {
        PacketBuffer buf = PingScheduler.createRandomSeed((byte) 1);
        long sessionKey;
        if (-1 != loginStage * 1871118701) {
            sessionKey = 1871118701 * loginStage;
        } else if (-1L == -9152589463575654529L * loginToken) {
            sessionKey = ComponentType.hashString(username, 569891450);
        } else {
            sessionKey = -9152589463575654529L * loginToken;
        }

        ThreadUtil.lastSleepTime = -1489602343244240495L * sessionKey;
        writeLoginCredentialsC(buf, sessionKey);
        buf.writeCStringChecked(password, -1936289654);
        buf.writeLong(-5723296372089232599L * sessionId);
        buf.writeLong(-5833773103864383205L * client.sessionTime);
        buf.writeRsa(RsaKeys.fixedExponent, RsaKeys.modulus, 728270902);
        return buf;
    }

    /**
     * canLogin returns to true, so a later six-character message selects DateStyle.SECOND until a
     * setter changes the flag.
     */
    static void clearCredentials() {
        loginMessage = "";
        password = "";
        username = "";
        canLogin = true;
    }

    /**
     * Starts a login on the hop writer: with a stage set through the stored token, otherwise with
     * the stored username and password.
     */
    static boolean hasPendingLogin() {
        if (loginStage * 1871118701 != -1)
            return LinkNode.beginLogin(-1660278304);
        return attemptLoginWithHop(username, password);
    }

    /**
     * Twin of hasPendingLogin: token login when a stage is stored, otherwise name and password on
     * the hop writer.
     */
    static boolean hasPendingLoginAlt() {
        if (loginStage * 1871118701 != -1)
            return LinkNode.beginLogin(-1660278304);
        return attemptLoginWithHop(username, password);
    }

    /**
     * A first byte of exactly 1 means four more bytes follow. They are joined big-endian, so 01 02
     * 03 04 gives 0x01020304, and the result is filed under the session key the last login request
     * saved. Any other first byte ends the read after one byte.
     */
    static void readLoginReplyA(BitBuffer bits) {
        boolean hasToken;
        if (bits.readUnsignedByteArg((byte) 79) == 1)
            hasToken = true;
        else
            hasToken = false;

        if (hasToken) {
            int offset = 0;
            int token = bits.readUnsignedByteArg(-1519986249) << 24 | bits.readUnsignedByteArg(1593217125) << 16
                    | bits.readUnsignedByteArg(-1136485226) << 8 | bits.readUnsignedByteArg(1800767625);
            ModelLoader.recentCache.putEntry(ThreadUtil.lastSleepTime * 846658696245770097L, token, 1276862571);
        }
    }

    /**
     * Same layout and effect as readLoginReplyA.
     */
    static void readLoginReplyB(BitBuffer bits) {
        boolean hasToken;
        if (bits.readUnsignedByteArg((byte) 70) == 1)
            hasToken = true;
        else
            hasToken = false;

        if (hasToken) {
            int offset = 0;
            int token = bits.readUnsignedByteArg(-1713345341) << 24 | bits.readUnsignedByteArg(-884208560) << 16
                    | bits.readUnsignedByteArg(671848787) << 8 | bits.readUnsignedByteArg(1632247349);
            ModelLoader.recentCache.putEntry(ThreadUtil.lastSleepTime * 846658696245770097L, token, 1276862571);
        }
    }

    /**
     * Same as readLoginReplyA without the temporary flag.
     */
    static void readLoginReplyC(BitBuffer bits) {
        if (bits.readUnsignedByteArg((byte) 90) == 1) {
            int offset = 0;
            int token = bits.readUnsignedByteArg(1195429887) << 24 | bits.readUnsignedByteArg(-801333543) << 16
                    | bits.readUnsignedByteArg(557843587) << 8 | bits.readUnsignedByteArg(1962509734);
            ModelLoader.recentCache.putEntry(ThreadUtil.lastSleepTime * 846658696245770097L, token, 1276862571);
        }
    }

    /**
     * Same as readLoginReplyC.
     */
    static void readLoginReplyD(BitBuffer bits) {
        if (bits.readUnsignedByteArg((byte) 94) == 1) {
            int offset = 0;
            int token = bits.readUnsignedByteArg(-558756306) << 24 | bits.readUnsignedByteArg(1188558120) << 16
                    | bits.readUnsignedByteArg(-420701969) << 8 | bits.readUnsignedByteArg(1321986410);
            ModelLoader.recentCache.putEntry(ThreadUtil.lastSleepTime * 846658696245770097L, token, 1276862571);
        }
    }

    /**
     * Switches the client to the screen that fits the current client state.
     */
    static void showLoginError() {
        // A member-type state goes to 12 when the main writer still has a stream and to 10
        // otherwise. States 10, 2 and 0 go to 8, and every other state is left unchanged.
        if (ModeType2.isMemberType(client.clientState * 175711435, (byte) -42))
            if (client.streamWriter.getStream((byte) 28) == null)
                ComponentData.changeClientState(10, 2130003981);
            else
                ComponentData.changeClientState(12, 2130003981);
        else if (10 == client.clientState * 175711435 || 2 == client.clientState * 175711435)
            ComponentData.changeClientState(8, 2130003981);
        else if (client.clientState * 175711435 == 0)
            ComponentData.changeClientState(8, 2130003981);
    }

    /**
     * Only a status that decodes to 107 is replaced; every other status, including 4, stays.
     */
    public static void tryResetPendingStatus() {
        if (107 != loginStatus * -111028825)
            return;
        loginStatus = -1754336660;
    }

    /**
     * Twin of tryResetPendingStatus.
     */
    public static void tryResetPendingStatusAlt() {
        if (107 != loginStatus * -111028825)
            return;
        loginStatus = -1754336660;
    }

    /**
     * Same state choice as showLoginError: 12 or 10 for member-type states, 8 for states 10, 2 and
     * 0.
     */
    static void showConnectionErrorA() {
        if (ModeType2.isMemberType(client.clientState * 175711435, (byte) -4))
            if (client.streamWriter.getStream((byte) 41) == null)
                ComponentData.changeClientState(10, 2130003981);
            else
                ComponentData.changeClientState(12, 2130003981);
        else if (10 == client.clientState * 175711435 || 2 == client.clientState * 175711435)
            ComponentData.changeClientState(8, 2130003981);
        else if (client.clientState * 175711435 == 0)
            ComponentData.changeClientState(8, 2130003981);
    }

    /**
     * Same state choice as showLoginError.
     */
    static void showConnectionErrorB() {
        if (ModeType2.isMemberType(client.clientState * 175711435, (byte)-95))
            if (client.streamWriter.getStream((byte) 51) == null)
                ComponentData.changeClientState(10, 2130003981);
            else
                ComponentData.changeClientState(12, 2130003981);
        else if (10 == client.clientState * 175711435 || 2 == client.clientState * 175711435)
            ComponentData.changeClientState(8, 2130003981);
        else if (client.clientState * 175711435 == 0)
            ComponentData.changeClientState(8, 2130003981);
    }

    /**
     * Closes the connection and resets related state unless the login status is 4.
     */
    public static final void logoutIfActive() {
        if (4 != -111028825 * loginStatus) {
            // Acts on the writer the last attempt selected, so a logout after a hop login closes
            // the hop writer.
            connection.close(551688800);
            TwitchEventHandler.resetDefaults(357957043);
            ParamStore.sendMessageByLevel((short) 30797);
        }
    }

    /**
     * Twin of logoutIfActive with different message and close arguments.
     */
    public static final void logoutIfActiveAlt() {
        if (4 != -111028825 * loginStatus) {
            connection.close(1204974653);
            TwitchEventHandler.resetDefaults(-1484253060);
            ParamStore.sendMessageByLevel((short) 9254);
        }
    }

    /**
     * True for every status except the one that decodes to 4, including the fresh status
     * beginLoginSession* set.
     */
    public static final boolean isStateNotIdle() {
        return 4 != loginStatus * -111028825;
    }

    /**
     * Twin of isStateNotIdle.
     */
    public static final boolean isStateNotIdleAlt() {
        return 4 != loginStatus * -111028825;
    }

    /**
     * Writes back the initializer's encoded status, port and host, but leaves the stage and token
     * alone.
     */
    public static final void resetConnectionState() {
        loginStatus = -1245312932;
        portNumber = 592408594;
        hostWorld = -762511274;
    }

    /**
     * Restores the token and stage to the encodings of -1 and zeroes sessionId, so the next
     * request keys on the username's hash.
     */
    static final void resetLoginFields() {
        loginToken = 7408127865711447937L;
        sessionId = 0L;
        loginStage = 1168625563;
    }

    static void stubReserved1(int value) {
        ;
    }

    static void stubReserved2(int value) {
        ;
    }

    static void stubReserved3(int value) {
        ;
    }

    /**
     * Writes the value of every setting key except the excluded one; missing values are written as 0.
     */
    static void sendSettingsA(BitBuffer bits) {
        ColorEnum[] keys = CacheKey.values(146049478);
        for (int i = 0; i < keys.length; i++) {
            ColorEnum key = keys[i];
            if (key != ColorEnum.EXCLUDED) {
                FileStore value = (FileStore) SegmentData.cache.get(key);
                if (value == null) {
                    bits.writeInt(0, 2073174688);
                } else {
                    bits.writeInt(value.getRevisionNumber(438659691), 2004441760);
                }
            }
        }
    }

    /**
     * Twin of sendSettingsA: one int per non-excluded key, and 0 where the cache has no entry.
     */
    static void sendSettingsB(BitBuffer bits) {
        ColorEnum[] keys = CacheKey.values(146049478);
        for (int i = 0; i < keys.length; i++) {
            ColorEnum key = keys[i];
            if (key != ColorEnum.EXCLUDED) {
                FileStore value = (FileStore) SegmentData.cache.get(key);
                if (value == null) {
                    bits.writeInt(0, 2122301516);
                } else {
                    bits.writeInt(value.getRevisionNumber(438659691), 2019375964);
                }
            }
        }
    }

    /**
     * The connection's queue and per-connection fields are cleared first, and the settings packet
     * is sent last. Sending it earlier would put it in a queue this method then empties.
     */
    static void resetWorldStateA() {
        connection.clearQueue((short) 6650);
        connection.cache.position = 0;
        connection.cursor = null;
        connection.primary = null;
        connection.secondary = null;
        connection.state = 0;
        client.dataTick = 0;
        Camera.resetCaches(1313980414);
        client.viewX = 0;
        client.viewY = 0;
        client.viewZ = 0;
        client.statusRef = null;
        ChannelMembers.count = 0;
        ChannelMemberList.members = null;
        StreamBuffer.sharedRef = null;
        CacheEntry.handle = null;
        NodeCache.resetWorld((byte)8);
        // Each slot gets a new CappedCounter built from the file at its own index, zeroed and
        // marked 0. No object from the previous session stays in the slot array.
        for(int i = 0; i < TaskQueue.activeSession.slots.length; ++i) {
            CappedCounter slot = new CappedCounter(SpriteLoader.sharedLoader.loadFile(i, 1914835642), false);
            slot.setValueAndRefresh(0, -396355123);
            slot.assignMark(0, (byte)-16);
            TaskQueue.activeSession.slots[i] = slot;
        }

        TaskQueue.activeSession.nodes.resetAll(1085356195);
        RequestWorker.resetCaches(1572665758);
        Projectile.sendSettingsPacket(connection, (byte)87);
    }

    /**
     * Same sequence as resetWorldStateA with different junk arguments.
     */
    static void resetWorldStateB() {
        connection.clearQueue((short) -8286);
        connection.cache.position = 0;
        connection.cursor = null;
        connection.primary = null;
        connection.secondary = null;
        connection.state = 0;
        client.dataTick = 0;
        Camera.resetCaches(31730719);
        client.viewX = 0;
        client.viewY = 0;
        client.viewZ = 0;
        client.statusRef = null;
        ChannelMembers.count = 0;
        ChannelMemberList.members = null;
        StreamBuffer.sharedRef = null;
        CacheEntry.handle = null;
        NodeCache.resetWorld((byte) 102);
        for (int i = 0; i < TaskQueue.activeSession.slots.length; ++i) {
            CappedCounter slot = new CappedCounter(SpriteLoader.sharedLoader.loadFile(i, 1914835642), false);
            slot.setValueAndRefresh(0, 1344816797);
            slot.assignMark(0, (byte) -32);
            TaskQueue.activeSession.slots[i] = slot;
        }

        TaskQueue.activeSession.nodes.resetAll(-712512060);
        RequestWorker.resetCaches(1572665758);
        Projectile.sendSettingsPacket(connection, (byte) 51);
    }

    /**
     * A wider reset than resetWorldStateA. It also clears lastNode and mode, empties all 2048
     * local NPC slots, stamps every actor's lastUpdate, switches to state 9 and marks all 102
     * sections for redraw. The settings packet is sent after the queue is cleared.
     */
    static void resetWorldStateC() {
        connection.clearQueue((short) 26360);
        connection.cache.position = 0;
        connection.lastNode = null;
        connection.cursor = null;
        connection.primary = null;
        connection.secondary = null;
        connection.mode = 0;
        connection.state = 0;

        client.dataTick = 0;
        Visibility.resetTransient((byte) 108);
        CanvasState.reset(-393475888);
        for (int i1 = 0; i1 < 2048; i1++) {
            client.localNpcs[i1] = null;
        }
        Placement.defaultTarget = null;

        // The list length is decoded with -693122579. Entries whose payload is null are skipped,
        // but each actorList element itself is dereferenced.
        for (int i1 = 0; i1 < client.actorListSize * -693122579; i1++) {
            AbstractActor actor = (AbstractActor) client.actorList[i1].payload;
            if (actor != null) {
                actor.lastUpdate = -1577001447;
            }
        }

        ClientUtil3.reset(-909704874);

        ConfigIndex.resetClientState(LayoutEntry.getLayoutMode(-1900149088), -2026066366);

        // The layout is reset before state 9 is entered, so that state starts from the fresh
        // layout mode.
        ComponentData.changeClientState(9, 2130003981);

        for (int i1 = 0; i1 < 102; i1++) {
            client.sectionFlags[i1] = true;
        }

        Projectile.sendSettingsPacket(connection, (byte)-6);
        ComponentRegistry.stateStore = null;
        MenuActionHandler.id = 0L;
        TileFlags.reset(873678571);
        AssetLoader.textMeasurer.flush((byte) 0);
    }

    /**
     * Same sequence as resetWorldStateC.
     */
    static void resetWorldStateD() {
        connection.clearQueue((short) 14413);
        connection.cache.position = 0;
        connection.lastNode = null;
        connection.cursor = null;
        connection.primary = null;
        connection.secondary = null;
        connection.mode = 0;
        connection.state = 0;
        client.dataTick = 0;
        Visibility.resetTransient((byte) 90);
        CanvasState.reset(-640400090);
        for(int i = 0; i < 2048; ++i) {
            client.localNpcs[i] = null;
        }

        Placement.defaultTarget = null;
        for(int i = 0; i < client.actorListSize * -693122579; ++i) {
            AbstractActor actor = (AbstractActor)client.actorList[i].payload;
            if(actor != null) {
                actor.lastUpdate = -1577001447;
            }
        }
        ClientUtil3.reset(-909704874);
        ConfigIndex.resetClientState(LayoutEntry.getLayoutMode(-2110732825), -1562461170);
        ComponentData.changeClientState(9, 2130003981);
        for(int i = 0; i < 102; ++i) {
            client.sectionFlags[i] = true;
        }
        Projectile.sendSettingsPacket(connection, (byte)-36);
        ComponentRegistry.stateStore = null;
        MenuActionHandler.id = 0L;
        TileFlags.reset(-2100123615);
        AssetLoader.textMeasurer.flush((byte) 0);
    }

    /**
     * Writes the same values as resetLoginFields.
     */
    static final void resetWorldStateX() {
        loginToken = 7408127865711447937L;
        sessionId = 0L;
        loginStage = 1168625563;
    }

    /**
     * Twin of sendSettingsA.
     */
    static void sendSettingsX(BitBuffer bits) {
        ColorEnum[] keys = CacheKey.values(146049478);
        for (int i = 0; i < keys.length; i++) {
            ColorEnum key = keys[i];
            if (key != ColorEnum.EXCLUDED) {
                FileStore value = (FileStore) SegmentData.cache.get(key);
                if (value == null) {
                    bits.writeInt(0, 2016258354);
                } else {
                    bits.writeInt(value.getRevisionNumber(438659691), 2012297344);
                }
            }
        }
    }

    /**
     * Writes the credential type and its payload: a six-character login message is
     * written as a number, otherwise a stored token for the session key is used if present.
     */
    static void writeLoginCredentialsC(PacketBuffer buf, long sessionKey) {
        try {
            DateStyle credentialType;
            // A null message skips the length check and falls to the token cache branch, so
            // parseInt never sees null.
            if (loginMessage != null && loginMessage.length() == 6) {
                if (canLogin) {
                    credentialType = DateStyle.SECOND;
                } else {
                    credentialType = DateStyle.FOURTH;
                }
            } else {
                if (ModelLoader.recentCache.contains(sessionKey)) {
                    credentialType = DateStyle.FIRST;
                } else {
                    credentialType = DateStyle.THIRD;
                }
            }

            buf.writeByte(credentialType.getId(), (byte)-13);
            // The switch runs on the type's decoded code. Codes 0 and 2 send the message as a
            // 3-byte number: six digits are at most 999999, which fits below 16777215. A
            // non-numeric six-character message throws NumberFormatException, which is rethrown
            // wrapped. Code 1 sends the cached int for the key, and code 3 only adjusts the
            // position.
            switch (credentialType.code * -1876413137) {
                case 0:
                case 2:
                    buf.writeMedium(Integer.parseInt(loginMessage), (byte) 28);
                    // position is encoded, so this adds a fixed encoded amount instead of a
                    // readable byte count.
                    buf.position += 2015001547;
                    break;
                case 1:
                    buf.writeInt(ModelLoader.recentCache.get(sessionKey), 2120139002);
                    break;
                case 3:
                    buf.position -= 529928404;
            }
        } catch (RuntimeException e1) {
            throw ErrorWrapper.wrap(e1, new StringBuilder().append("p.r(").append(')').toString());
        }
    }
    /**
     * Same choice and payload as writeLoginCredentialsC, but without the wrapper, so a
     * NumberFormatException from parseInt reaches the caller as it is.
     */
    static void writeLoginCredentialsB(PacketBuffer buf, long sessionKey) {
        DateStyle credentialType;
        if (loginMessage != null && loginMessage.length() == 6) {
            if (canLogin) {
                credentialType = DateStyle.SECOND;
            } else {
                credentialType = DateStyle.FOURTH;
            }
        } else {
            if (ModelLoader.recentCache.contains(sessionKey)) {
                credentialType = DateStyle.FIRST;
            } else {
                credentialType = DateStyle.THIRD;
            }
        }

        buf.writeByte(credentialType.getId(), (byte)0);
        switch (credentialType.code * -1876413137) {
            case 0:
            case 2:
                buf.writeMedium(Integer.parseInt(loginMessage), (byte) 28);
                buf.position += 2015001547;
                break;
            case 1:
                buf.writeInt(ModelLoader.recentCache.get(sessionKey), 2121428644);
                break;
            case 3:
                buf.position -= 529928404;
        }
    }
    /**
     * Same as writeLoginCredentialsB, without the wrapper.
     */
    static void writeLoginCredentialsA(PacketBuffer buf, long sessionKey) {
        DateStyle credentialType;
        if (loginMessage != null && loginMessage.length() == 6) {
            if (canLogin) {
                credentialType = DateStyle.SECOND;
            } else {
                credentialType = DateStyle.FOURTH;
            }
        } else {
            if (ModelLoader.recentCache.contains(sessionKey)) {
                credentialType = DateStyle.FIRST;
            } else {
                credentialType = DateStyle.THIRD;
            }
        }

        buf.writeByte(credentialType.getId(), (byte)86);
        switch (credentialType.code * -1876413137) {
            case 0:
            case 2:
                buf.writeMedium(Integer.parseInt(loginMessage), (byte) 28);
                buf.position += 2015001547;
                break;
            case 1:
                buf.writeInt(ModelLoader.recentCache.get(sessionKey), 2021033109);
                break;
            case 3:
                buf.position -= 529928404;
        }
    }

    /**
     * Stores world in hostWorld under decoded mode 153 and in portNumber under mode 265, each with
     * its own encoding factor. Any other mode changes nothing.
     */
    static void setHostOrPort(int world) {
        if (153 == loginMode * -1132112883)
            hostWorld = -1766228011 * world;
        else if (-1132112883 * loginMode == 265)
            portNumber = world * 1851279351;
    }

    /**
     * True only in client state 8 while neither of the two checked conditions holds.
     */
    static boolean canReconnect() {
        if (175711435 * client.clientState != 8)
            return false;
        else return !Widget.isNotLowDetail(-1712965615) && !NamedEntryList.isLibraryReady(-1172521793);
    }

    /**
     * Renders the queued entries, either straight onto the given renderer or, when
     * the scene queue is non-empty, through a small offscreen canvas renderer created on first use.
     */
    static void drawAnimations(Renderer r, int ignored) {
        try {
            // An empty queue returns before any renderer is created or any setting is read.
            if (CanvasHolder.pendingQueue.countNodes(1748950080) == 0) {
                return;
            }

            // With the display setting at 0, each entry is drawn straight onto r with
            // SpriteDefinition.richText and unlinked, which empties the queue. Client flags are
            // enabled after the loop.
            if (ScriptOps7.sharedState.displaySettings.getValue(-1824619963) == 0) {
                for (PendingObject entry = (PendingObject) CanvasHolder.pendingQueue.first(1231724013);
                     entry != null; entry = (PendingObject) CanvasHolder.pendingQueue.stepForward(154066745)) {
                    // A highlighted entry needs Placement.defaultTarget to be set, and the reset
                    // methods set it to null.
                    ClientConstants.modelCache.drawModel(r, r, entry.x * -266767583,
                            entry.y * -26010427, -1816961849 * entry.z,
                            entry.colour * 1305737185, false, false,
                            -401504967 * entry.size, SpriteDefinition.richText,
                            entry.highlighted ? Placement.defaultTarget.animator : null, ListRemover.sharedHandler, (short) -13524);
                    entry.unlinkChecked(-193312977);
                }
                MessageSender2.enableClientFlags(-901888096);
            } else {
                // The offscreen renderer and its definition are built once, on a 36x32 canvas, and
                // then cached. The definition uses SceneState2.sceneX as it was at that moment and
                // is not rebuilt when that value changes.
                if (CanvasHolder.renderer == null) {
                    Canvas canvas = new Canvas();
                    canvas.setSize(36, 32);
                    CanvasHolder.renderer = CanvasWidget.createWidget(0, canvas, DisplayMode.displayHandler,
                            NewsFeed.shared, ScriptHandlers.inputState, SlotLoader.sharedStore,
                            ClientHelper.sharedLog, Mode3.pool, 0, 1192834531);
                    CanvasHolder.rendererDef = CanvasHolder.renderer.createFont(AssetLoader.loadSprite(ModelCache2.cacheRef, 1259358021 * SceneState2.sceneX,
                            0, 1086430886), SpriteFactory2.decodeSprite(ItemLoader.itemArchive,
                            SceneState2.sceneX * 1259358021, 0), true);
                }
                // Every entry is drawn through the cached offscreen renderer onto r and then
                // unlinked, as in the direct branch.
                for (PendingObject entry = (PendingObject) CanvasHolder.pendingQueue.first(2137449504);
                     null != entry; entry = (PendingObject) CanvasHolder.pendingQueue.stepForward(340150689)) {
                    ClientConstants.modelCache.drawModel(CanvasHolder.renderer, r, entry.x * -266767583,
                            entry.y * -26010427, entry.z * -1816961849,
                            1305737185 * entry.colour, false, false,
                            entry.size * -401504967, CanvasHolder.rendererDef, entry.highlighted ? Placement.defaultTarget.animator : null,
                            ListRemover.sharedHandler, (short) -9844);
                    entry.unlinkChecked(2017549564);
                }

            }
        } catch (RuntimeException e1) {
            throw ErrorWrapper.wrap(e1, new StringBuilder().append("p.n(").append(')').toString());
        }
    }

    /**
     * getSlot is called on the result of ConfigCache.groups.get, so an unknown group throws a
     * NullPointerException, which is rethrown wrapped.
     */
    public static ItemInfo lookupGroupEntry(int groupId, int entryId, byte ignored) {
        try {
            return ((ObjectPool) ConfigCache.groups.get(groupId)).getSlot(entryId, (byte) 0);
        } catch (RuntimeException e1) {
            throw ErrorWrapper.wrap(e1, new StringBuilder().append("p.b(").append(')').toString());
        }
    }

    /**
     * Replaces the top of the int stack with 1 or 0, depending on the setting it refers to.
     */
    static void invokeScriptHandler(ScriptContext2 state, byte ignored) {
        try {
            // Replaces the top value in place, so the stack depth is unchanged. At least one value
            // must be present, and the lookup result must be an ObjectConfig or a
            // ClassCastException is rethrown wrapped.
            state.intStack[state.intSp * 717927929 - 1] =
                    ((ObjectConfig) ScriptRegistry.pendingQueue.getEntry(state.intStack[state.intSp * 717927929 - 1], 51677221))
                            .meetsAnyVarpMin(TaskQueue.activeSession, -353005885) ? 1 : 0;
        } catch (RuntimeException e1) {
            throw ErrorWrapper.wrap(e1, new StringBuilder().append("p.r(").append(')').toString());
        }
    }

    /**
     * Pops a packed value (two 14-bit parts), looks it up and pushes two results, or -1 twice if none.
     */
    static final void executeHitTestOpcode(ScriptContext2 state, byte ignored) {
        try {
            // Pops one value: intSp is encoded, so subtracting 1239022665 lowers the decoded depth
            // by one. Bits 14 to 27 and bits 0 to 13 are passed as the two parts. Example: (3 <<
            // 14) | 7 = 49159 gives 3 and 7.
            int packed = state.intStack[(state.intSp -= 1239022665) * 717927929];
            ItemStats stats = ClientEventListener.getDefaultStats((byte)70);
            if (stats != null) {
                // On success the lookup leaves its results in xe.j_2, and elements 1 and 2 are
                // pushed. The net effect on the stack is one pop and two pushes.
                if (stats.lookup(packed >> 14 & 16383, packed & 16383, xe.j_2, -797499173)) {
                    state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = xe.j_2[1];
                    state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = xe.j_2[2];
                } else {
                    state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = -1;
                    state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = -1;
                }
            } else {
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = -1;
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = -1;
            }
        } catch (RuntimeException e1) {
            throw ErrorWrapper.wrap(e1, new StringBuilder().append("p.aht(").append(')').toString());
        }
    }

    static final void executeLookupOpcode(ScriptContext2 state, byte ignored) {
        try {
            // Pops one value, whose top 16 bits index ModelRef.contexts; 0x00030007 gives index
            // 3. A negative packed value gives a negative index and throws.
            int packed = state.intStack[(state.intSp -= 1239022665) * 717927929];
            SceneObjectDef target = ItemLoader.lookup(packed, (byte)-78);
            ScriptContext idsAsString = ModelRef.contexts[packed >> 16];
            TextUtil.setNameFromStack(target, idsAsString, state, (byte)-101);
        } catch (RuntimeException e1) {
            throw ErrorWrapper.wrap(e1, new StringBuilder().append("p.ld(").append(')').toString());
        }
    }

    /**
     * Resets the client's game state after a logout.
     */
    static void resetForLogout() {
        // State 7 is left before anything is closed, so leaving it still sees the open writer.
        if (7 == client.clientState * 175711435) {
            ClientHelper.leaveState((byte) 2);
        }
        client.streamWriter.close(-396414920);
        client.resetState((byte) 31);
        GameShell.fullRedraw = true;
        RegionLoader.reset(131246187);
        for (int i = 0; i < client.regionMaps.length; i++) {
            client.regionMaps[i] = null;
        }
        client.regionLoaded = false;
        // Each offset is a random integer in a fixed range: shakeX from -50 to 49, shakeY from -55
        // to 54, shakeZ from -40 to 39, minimapZoom from -20 to 9. Each value is then encoded with
        // its own multiplier.
        client.shakeX = ((int) (Math.random() * 100.0) - 50) * 552264339;
        client.shakeY = ((int) (Math.random() * 110.0) - 55) * 109622459;
        client.shakeZ = ((int) (Math.random() * 80.0) - 40) * 1726500747;
        client.minimapAngleOffset = ((int) (Math.random() * 120.0) - 60) * 947149107;
        client.minimapZoom = ((int) (Math.random() * 30.0) - 20) * 624294669;
        // The mask wraps negative values into 0 to 16383, so -80 becomes 16304. jitterRotation is
        // stored without an encoding multiplier.
        client.jitterRotation = (int) (Math.random() * 160.0) - 80 & 0x3fff;
        Variant.clearScene((byte) -105);
        for (int i = 0; i < 2048; i++) {
            client.localNpcs[i] = null;
        }
        Placement.defaultTarget = null;
        client.localEntityCount = 0;
        client.activeEntityCount = 0;
        client.projectileQueue.clear();
        client.graphicsQueue.reset((byte) -85);
        client.soundQueue.clear();
        client.spawnQueue.purge(585182326);
        client.hintQueue.clear();
        ChatLog.publicLog = new MessageLog();
        ChatLog.privateLog = new MessageLog();
        FrameTracker.count = 0;
        SpriteTracker.count = 0;
        ModelTracker.count = 0;
        SoundTracker.count = 0;
        WidgetTracker.count = 0;
        ScriptTracker.count = 0;
        ObjectTracker.count = 0;
        ItemTracker.count = 0;
        NpcTracker.count = 0;
        TileTracker.count = 0;
        // The root interface is unloaded only when one is set, and its id is then replaced with
        // the encoded default. A new NodeTable of size 8 replaces the open-interface table after
        // every entry is closed.
        if (-1 != 2088127151 * client.rootInterface) {
            InterfaceLoader.unload(client.rootInterface * 2088127151, -757283107);
        }
        for (FlagDefinition node = (FlagDefinition) client.openInterfaces.firstNode(-1942855841); null != node; node = (FlagDefinition) client.openInterfaces.nextNode(-1096018638)) {
            // Restart from the first entry when the current one was unlinked
            if (!node.isLinked(-219181626)) {
                node = (FlagDefinition) client.openInterfaces.firstNode(-1942855841);
                if (node == null) {
                    break;
                }
            }
            PhaseConfig.closeInterface(node, true, false, 310401640);
        }
        client.rootInterface = -345853007;
        client.openInterfaces = new NodeTable(8);
        ObserverList.initArrays(-2091045928);
        client.focusedWidget = null;
        // All 8 player option slots are emptied, and their ids set to -1.
        for (int i = 0; i < 8; i++) {
            client.playerOptions[i] = null;
            client.playerOptionFlags[i] = false;
            client.playerOptionIds[i] = -1;
        }
        ClientUtil3.reset(-909704874);
        client.redrawAll = true;
        for (int i = 0; i < 102; i++) {
            client.sectionFlags[i] = true;
        }
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 8; j++) {
                client.componentGrid[i][j] = new ComponentData();
            }
        }
        client.preferences.getStore(-430676104).reset(2102748851);
        client.settingsDirty = true;
        // One 256-entry array is shared by the three colour tables, so a write through any of them
        // is seen by all three.
        short[] sharedTable = new short[256];
        ColourTables.primary = sharedTable;
        TextureColours.table = sharedTable;
        ModelColours.table = sharedTable;
        FontHolder.font = FontLoader.instance.load(FontIds.main, (byte) 102);
        ScriptOps7.sharedState.update(ScriptOps7.sharedState.baseValue, ScriptOps7.sharedState.current.getValue(-1423784975), 1949279658);
        client.tickCounter = 0;
        Visibility.resetTransient((byte) 93);
        ComponentRegistry.stateStore = null;
        MenuActionHandler.id = 0L;
    }

    /**
     * Same sequence as resetForLogout with different junk arguments.
     */
    static void resetForLogoutAlt() {
        if (7 == client.clientState * 175711435) {
            ClientHelper.leaveState((byte) 2);
        }
        client.streamWriter.close(35330315);
        client.resetState((byte) -118);
        GameShell.fullRedraw = true;
        RegionLoader.reset(1798370745);
        for (int i = 0; i < client.regionMaps.length; i++) {
            client.regionMaps[i] = null;
        }
        client.regionLoaded = false;
        client.shakeX = ((int) (Math.random() * 100.0) - 50) * 552264339;
        client.shakeY = ((int) (Math.random() * 110.0) - 55) * 109622459;
        client.shakeZ = ((int) (Math.random() * 80.0) - 40) * 1726500747;
        client.minimapAngleOffset = ((int) (Math.random() * 120.0) - 60) * 947149107;
        client.minimapZoom = ((int) (Math.random() * 30.0) - 20) * 624294669;
        client.jitterRotation = (int) (Math.random() * 160.0) - 80 & 0x3fff;
        Variant.clearScene((byte) -126);
        for (int i = 0; i < 2048; i++) {
            client.localNpcs[i] = null;
        }
        Placement.defaultTarget = null;
        client.localEntityCount = 0;
        client.activeEntityCount = 0;
        client.projectileQueue.clear();
        client.graphicsQueue.reset((byte) -123);
        client.soundQueue.clear();
        client.spawnQueue.purge(-1034352182);
        client.hintQueue.clear();
        ChatLog.publicLog = new MessageLog();
        ChatLog.privateLog = new MessageLog();
        FrameTracker.count = 0;
        SpriteTracker.count = 0;
        ModelTracker.count = 0;
        SoundTracker.count = 0;
        WidgetTracker.count = 0;
        ScriptTracker.count = 0;
        ObjectTracker.count = 0;
        ItemTracker.count = 0;
        NpcTracker.count = 0;
        TileTracker.count = 0;
        if (-1 != 2088127151 * client.rootInterface) {
            InterfaceLoader.unload(client.rootInterface * 2088127151, -757283107);
        }
        for (FlagDefinition node = (FlagDefinition) client.openInterfaces.firstNode(-1942855841); null != node; node = (FlagDefinition) client.openInterfaces.nextNode(-210904190)) {
            // Restart from the first entry when the current one was unlinked
            if (!node.isLinked(-219181626)) {
                node = (FlagDefinition) client.openInterfaces.firstNode(-1942855841);
                if (node == null) {
                    break;
                }
            }
            PhaseConfig.closeInterface(node, true, false, -1294510517);
        }
        client.rootInterface = -345853007;
        client.openInterfaces = new NodeTable(8);
        ObserverList.initArrays(-423935663);
        client.focusedWidget = null;
        for (int i = 0; i < 8; i++) {
            client.playerOptions[i] = null;
            client.playerOptionFlags[i] = false;
            client.playerOptionIds[i] = -1;
        }
        ClientUtil3.reset(-909704874);
        client.redrawAll = true;
        for (int i = 0; i < 102; i++) {
            client.sectionFlags[i] = true;
        }
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 8; j++) {
                client.componentGrid[i][j] = new ComponentData();
            }
        }
        client.preferences.getStore(-1873506878).reset(-405620467);
        client.settingsDirty = true;
        short[] sharedTable = new short[256];
        ColourTables.primary = sharedTable;
        TextureColours.table = sharedTable;
        ModelColours.table = sharedTable;
        FontHolder.font = FontLoader.instance.load(FontIds.main, (byte) 102);
        ScriptOps7.sharedState.update(ScriptOps7.sharedState.baseValue, ScriptOps7.sharedState.current.getValue(1191677853), 1273897559);
        client.tickCounter = 0;
        Visibility.resetTransient((byte) 58);
        ComponentRegistry.stateStore = null;
        MenuActionHandler.id = 0L;
    }

    /**
     * Resets only client.resetState, without the scene, interface and table work that
     * resetForLogout does.
     */
    static void resetClient() {
        client.resetState((byte) -59);
    }

    /**
     * The player sync's movement section (PlayerSync.verifySyncEnd): the four bit-packed passes
     * over the local and removal lists.
     */
    static void readMovement(BitBuffer bits, int dummy) {
        ObjectConfig.partitionEntities(bits, dummy);
    }

    // WidgetDecoder.pushLocationInfo looks an entry up by the two ints it pops (group
    // type, index), as ConfigCache.getChildNode does.
    static ItemInfo lookupCacheEntry(int type, int index, byte dummy) {
        return ConfigCache.getChildNode(type, index);
    }

    // read by the script op that pushes it (ClassLoaderUtil.pushSessionValue); nothing sets it
    static int sessionValue;
    // What a timeline restart resets (GameLoop.processGameTick, state 3).
    static TimelineReset timeline = new TimelineReset();

    // The loop's step that starts the login a client state asks for. Nothing else
    // calls a login entry point: the credential ops and setters (setCredentials*, setLoginTarget*, WidgetFlagTask.
    // setCredentials, ValueHelper.openUrl, LoadingController's reload) only store the name, password or stage and
    // switch to state 10, 2 or 13, and every status-4 reset of ClientLoop.processLoginState leaves those states, so a
    // state of 10, 2, 13 or 19 with an idle status is a login asked for and not yet begun. Mode 153 (the lobby,
    // success goes to 12) for 10: setCredentialsA/C close its writer first and entering 12 from 10 reloads as from the
    // title; mode 265 (the world) for 2 and 13/19 (one gate, Tile2.checkReady, in changeClientState; setCredentialsD
    // keeps the lobby writer open). Each mode's pair: a stored stage logs in with the token, otherwise with the stored
    // name and password (hasPendingLogin; verifyLinkState/matchesName are its twins on the main writer).
    // SessionManager.processLogin, the login-server exchange of state 4, asks to be run once a tick and returns while
    // UrlLauncher.applet is unset.
    // A lobby login by name and password is to go on from the lobby into the world (startRequestedLogin)
    static boolean worldRequested;

    static void startRequestedLogin() {
        // processLogin runs on every call, before the status check, so the state-4 exchange
        // advances even when no new login starts.
        SessionManager.processLogin();
        int state = client.clientState * 175711435;
        if (4 != loginStatus * -111028825)
            return;
        // In the lobby (12) a login by name and password goes on into the world: ValueHelper.openUrl is the
        // lobby's step to state 13 (the world login, mode 265, to ItemSorter.pendingTarget), which nothing calls.
        if (12 == state && worldRequested) {
            worldRequested = false;
            ValueHelper.openUrl(loginMessage, canLogin, 0);
            return;
        }
        // In state 10, a stored stage starts the token login on the main writer. Otherwise the
        // result of the name-and-password login is kept in worldRequested, so success in the lobby
        // goes on into the world.
        if (10 == state) {
            if (loginStage * 1871118701 != -1)
                TileLocator.verifyLinkState(0);
            else
                worldRequested = Orientation.matchesName(username, password, (byte) 0);
        } else if (2 == state || 13 == state || 19 == state || 1 == state) {
            // State 1 (the game left by a toolkit switch, ModeType2.resetClientState) logs into the world again on a new
            // game connection: the login's reply enters the game (TileGrid2.resetSession) and the world is built on the
            // new toolkit.
            if (1 == state)
                client.session.close(0);
            // States other than 12, 10, 2, 13, 19 and 1 start nothing here.
            hasPendingLogin();
        }
    }
}

/*
 * Runs a login handshake and the few requests sent after login, all through static state shared
 * with the rest of the client. processLogin is called repeatedly and keeps its stage in
 * UrlLauncher.applet. At ScriptOps5.defaultInstance it opens the connection and writes one login
 * block, keeping the returned key seeds in xteaKey. At altInstance it polls for a one-byte reply
 * and sets up both stream mixers on acceptance. The send methods act only in client state 14,
 * encrypt their string bodies with xteaKey and set a "requested" marker, which setters here move
 * on and getters read back. The reset methods return every marker to idle and rearm the handshake.
 */
package unnamed;

import java.io.IOException;
import java.security.SecureRandom;

public class SessionManager {

    static final int MAX_STEPS = 3;
    /**
     * Four key seeds returned while the login block is built; they encrypt that block's tail and
     * every later string body and seed both stream mixers. Null until the first block is built.
     */
    static int[] xteaKey;
    /**
     * Advanced on every processLogin call while a handshake is pending and cleared by the retry
     * methods; compared against the 250 or 2000 threshold.
     */
    static int tickCounter = 0;
    /**
     * Changed only by retryConnect and retryConnectAlt. A zero scaled value picks the short wait,
     * and once it reaches 2 the next retry fails the login instead.
     */
    static int retryCounter = 0;
    /**
     * Result of the last login reply, or idle or failed as set by the reset and retry paths;
     * getLoginState maps null to SlotType2.none.
     */
    static SlotType2 loginState;
    /**
     * Stored by setStatusOne or setStatusTwo together with Mode4.received; cleared by the resets
     * and by the close and logout requests.
     */
    static String statusText;
    public static SessionHook hook;

    // Source of the session key seeds sent in the RSA block
    private static final SecureRandom KEY_RANDOM = new SecureRandom();

    /**
     * Does nothing when no handshake is pending. Otherwise it handles one stage per stage value:
     * defaultInstance sends, altInstance waits for the reply, and null means finished.
     */
    static void processLogin() {
        if (UrlLauncher.applet == null) {
            return;
        }

        try {
            int interval;
            // Timeout threshold: 250 while retryCounter reads zero, 2000 after a retry.
            if (-1760365733 * SessionManager.retryCounter == 0) {
                interval = 250;
            } else {
                interval = 2000;
            }

            tickCounter += 344837253;
            // Past the threshold the timeout goes to AccountState.onLoginButton, yet this call
            // still carries on with the current stage.
            if (-1598403507 * tickCounter > interval) {
                AccountState.onLoginButton((byte) 56);
            }

            // Open the connection and send the login block
            if (ScriptOps5.defaultInstance == UrlLauncher.applet) {
                client.connection.openWith(SocketAdapter.wrapSocket(LoginSession.current.openChecked(1056353131), 15000), LoginSession.current.host, 223720242);
                client.connection.clearQueue((short) -14065);
                PooledRequest request = PackedHeader.newBuffer(-1449171982);
                // Header: one byte with the current mode's code, then a two-byte size placeholder
                // that is filled in at the end.
                request.nodeCache.writeByte(-257442419 * ModeType2.current.code, (byte) -57);
                request.nodeCache.writeShort(0, (byte) -77);
                // Marks where the size-covered part begins, just after the placeholder.
                int offset = -185904669 * request.nodeCache.position;
                request.nodeCache.writeShort(857, (byte) 12);
                request.nodeCache.writeShort(1, (byte) 93);
                // xteaKey must be set before the section below, because that section is encrypted
                // with it and later requests reuse it.
                xteaKey = PacketSender.createSeedPacket(request, -1878286363);
                // Start of the range encryptRange covers; everything written before it, including
                // the output of createSeedPacket, stays as written.
                int pos = -185904669 * request.nodeCache.position;
                request.nodeCache.writeCStringChecked(client.sessionKey, -1936289654);
                request.nodeCache.writeShort(-1608791841 * client.worldId, (byte) -30);
                request.nodeCache.writeInt(-402082287 * client.clientFlags, 2141049841);
                request.nodeCache.writeInt(client.clientSettings * 1442051623, 2085243676);
                request.nodeCache.writeCStringChecked(SlotList.cachedText, -1936289654);
                request.nodeCache.writeByte(Language.current.id, (byte) 43);
                request.nodeCache.writeByte(-352215983 * client.hostInfo.id, (byte) 69);
                CommandType.writeSeedTo(request.nodeCache, (byte) -102);
                String authToken = client.authToken;
                // A flag byte of 0 or 1 tells the reader whether a token string follows, so a null
                // token adds only that byte.
                request.nodeCache.writeByte(null == authToken ? 0 : 1, (byte) 24);
                if (null != authToken) {
                    request.nodeCache.writeCStringChecked(authToken, -1936289654);
                }
                ModelLoader.recentCache.writeTo(request.nodeCache, -2041520834);
                request.nodeCache.position += 1220108941;
                // Encrypts in place from pos to the current end with the seeds just obtained.
                request.nodeCache.encryptRange(xteaKey, pos, request.nodeCache.position * -185904669, 16711935);
                // The length after the size placeholder, position minus offset, is written back
                // into it; for example, 300 bytes past offset gives 300.
                request.nodeCache.writeShortBackward(-185904669 * request.nodeCache.position - offset, -1987682084);
                client.connection.transferNode(request, 1275798399);
                client.connection.flushBuffer(366411973);
                // Moves to the waiting stage, so the next call skips the send and polls for the
                // reply.
                UrlLauncher.applet = ScriptOps5.altInstance;
            }

            // A stage value other than altInstance leaves here, including the case where the send
            // step above was not taken.
            if (UrlLauncher.applet != ScriptOps5.altInstance) {
                return;
            }

            // A missing stream is handled like a timeout.
            if (client.connection.getStream((byte) 102) == null) {
                AccountState.onLoginButton((byte) -56);
                return;
            }

            // Wait for the one-byte login response
            if (client.connection.getStream((byte) 36).hasAvailable(1, -676836283)) {
                client.connection.getStream((byte) 42).readBytes(client.connection.cache.buffer, 0, 1, -1765858815);
                // The reply byte, taken unsigned (0 to 255), is looked up among the SlotType2
                // values.
                loginState = (SlotType2) KeyPair.findById(WidgetType.getTypes(-2058360443), client.connection.cache.buffer[0] & 255, 737671864);

                if (SlotType2.accepted == loginState) {
                    // sink, used to build every later request, is seeded with xteaKey.
                    client.connection.sink = new SeededMixer(xteaKey);

                    // The incoming mixer uses each seed plus 50; for example, 1234 becomes 1284.
                    int[] isaac2Keys = new int[4];
                    for (int i = 0; i < 4; i++) {
                        isaac2Keys[i] = xteaKey[i] + 50;
                    }

                    client.connection.alternate = new SeededMixer(isaac2Keys);
                    new SeededMixer(isaac2Keys);
                    client.connection.cache.attachStream(client.connection.alternate, 786797792);

                    // Enters client state 14, which every send method requires, then clears the
                    // queue and the read position and packet bookkeeping, so the session starts
                    // with nothing pending.
                    ComponentData.changeClientState(14, 2130003981);
                    client.connection.clearQueue((short) -3397);

                    client.connection.cache.position = 0;
                    client.connection.cursor = null;
                    client.connection.primary = null;
                    client.connection.secondary = null;
                    client.connection.state = 0;
                    // Resets session nodes and caches so nothing from an earlier session carries
                    // over.
                    TaskQueue.activeSession.nodes.resetAll(-1218075480);
                    RequestWorker.resetCaches(1572665758);
                } else {
                    // Any other reply closes the connection. The stage is still cleared below, so
                    // a new attempt needs a reset or retry to rearm it.
                    client.connection.close(-166133340);
                }

                client.connection.lastNode = null;
                // Reply handled; null makes later calls return at once.
                UrlLauncher.applet = null;
            }
        } catch (IOException e) {
            // I/O errors from any stage are handled like a timeout.
            AccountState.onLoginButton((byte) -26);
        }

    }

    /**
     * setScene and setModeTwo both store into InteractionHelper.cachedLevel, which getCurrentScene
     * reads back.
     */
    static void setScene(Level sceneType) {
        InteractionHelper.cachedLevel = sceneType;
    }

    /**
     * Acts only in client state 8. It drops to state 4 when both isNotLowDetail and isLibraryReady
     * return false, and otherwise does nothing. checkLobbyEntryAlt is the same.
     */
    public static void checkLobbyEntry() {
        if (8 != client.clientState * 175711435) {
            return;
        }
        if (!Widget.isNotLowDetail(-1712965615) && !NamedEntryList.isLibraryReady(1944930075)) {
            ComponentData.changeClientState(4, 2130003981);
            return;
        }
    }

    /**
     * Sends a kind50 request holding one action byte through sink; outside state 14 it is dropped
     * silently. sendActionTwo to sendActionFour build the same request.
     */
    public static void sendActionOne(int action) {
        if (14 != client.clientState * 175711435) {
            return;
        }
        PooledRequest request = PooledRequest.createWithCache(Category2.kind50, client.connection.sink, -2105648024);
        request.nodeCache.writeByte(action, (byte) 54);
        client.connection.transferNode(request, 839183491);
    }

    /**
     * Rearms the handshake, so the next processLogin sends a fresh login block, sets every marker
     * to idle and clears statusText. resetStateTwo to resetStateFour do the same.
     */
    static void resetStateOne() {
        UrlLauncher.applet = ScriptOps5.defaultInstance;
        loginState = SlotType2.idle;
        InteractionHelper.cachedLevel = Level.idle;
        WidgetEffect.sharedModel = ShortLevel.idle;
        ConfigEntry.cacheRef = Mode4.idle;
        FrameTimer.phase = IntTag.idle;
        statusText = null;
    }

    static void resetStateTwo() {
        UrlLauncher.applet = ScriptOps5.defaultInstance;
        loginState = SlotType2.idle;
        InteractionHelper.cachedLevel = Level.idle;
        WidgetEffect.sharedModel = ShortLevel.idle;
        ConfigEntry.cacheRef = Mode4.idle;
        FrameTimer.phase = IntTag.idle;
        statusText = null;
    }

    static void resetStateThree() {
        UrlLauncher.applet = ScriptOps5.defaultInstance;
        loginState = SlotType2.idle;
        InteractionHelper.cachedLevel = Level.idle;
        WidgetEffect.sharedModel = ShortLevel.idle;
        ConfigEntry.cacheRef = Mode4.idle;
        FrameTimer.phase = IntTag.idle;
        statusText = null;
    }

    /**
     * True while a handshake is in any stage; isBusy is identical.
     */
    static boolean hasPendingState() {
        return UrlLauncher.applet != null;
    }

    static boolean isBusy() {
        return UrlLauncher.applet != null;
    }

    /**
     * The body is a two-byte size placeholder, then the name encrypted with xteaKey, then the size
     * written back. It relies on xteaKey from a login block and marks WidgetEffect.sharedModel as
     * requested.
     */
    public static void sendNameRequest(String name) {
        if (14 != client.clientState * 175711435) {
            return;
        }
        PooledRequest request = PooledRequest.createWithCache(Category2.kind8, client.connection.sink, -1870537917);
        request.nodeCache.writeShort(0, (byte) 24);
        // The encrypted range starts right after the placeholder, so the size counts only the
        // encrypted name.
        int offset = request.nodeCache.position * -185904669;
        request.nodeCache.writeCStringChecked(name, -1936289654);
        request.nodeCache.position += 1220108941;
        request.nodeCache.encryptRange(xteaKey, offset, -185904669 * request.nodeCache.position, 16711935);
        request.nodeCache.writeShortBackward(-185904669 * request.nodeCache.position - offset, 516515146);
        client.connection.transferNode(request, 789852404);
        WidgetEffect.sharedModel = ShortLevel.requested;
    }

    /**
     * Builds the same bytes as sendNameRequest.
     */
    public static void sendNameRequestAlt(String name) {
        if (14 != client.clientState * 175711435) {
            return;
        }
        PooledRequest request = PooledRequest.createWithCache(Category2.kind8, client.connection.sink, -2095830297);
        request.nodeCache.writeShort(0, (byte) -37);
        int offset = request.nodeCache.position * -185904669;
        request.nodeCache.writeCStringChecked(name, -1936289654);
        request.nodeCache.position += 1220108941;
        request.nodeCache.encryptRange(xteaKey, offset, -185904669 * request.nodeCache.position, 16711935);
        request.nodeCache.writeShortBackward(-185904669 * request.nodeCache.position - offset, -1603029086);
        client.connection.transferNode(request, 1283909410);
        WidgetEffect.sharedModel = ShortLevel.requested;
    }

    /**
     * Always closes the connection. While the scaled count is below 2 it moves LoginSession to its
     * next target, zeroes the timer and rearms the send stage. Otherwise it stops the handshake
     * with loginState failed and client state 8.
     */
    static void retryConnect() {
        client.connection.close(731240119);
        if (-1760365733 * retryCounter < 2) {
            LoginSession.current.next(2084412216);
            tickCounter = 0;
            retryCounter -= 2030304045;
            UrlLauncher.applet = ScriptOps5.defaultInstance;
        } else {
            UrlLauncher.applet = null;
            loginState = SlotType2.failed;
            ComponentData.changeClientState(8, 2130003981);
        }
    }

    /**
     * Like sendNameRequest but with a one-byte size field written back by writeByteBackward; marks
     * FrameTimer.phase as requested. sendChatTwo to sendChatFour build the same request.
     */
    public static void sendChatOne(String text) {
        if (client.clientState * 175711435 != 14) {
            return;
        }
        PooledRequest request = PooledRequest.createWithCache(Category2.kind10, client.connection.sink, -1918037152);
        request.nodeCache.writeByte(0, (byte) -65);
        int offset = -185904669 * request.nodeCache.position;
        request.nodeCache.writeCStringChecked(text, -1936289654);
        request.nodeCache.position += 1220108941;
        request.nodeCache.encryptRange(xteaKey, offset, request.nodeCache.position * -185904669, 16711935);
        request.nodeCache.writeByteBackward(request.nodeCache.position * -185904669 - offset, (byte) 92);
        client.connection.transferNode(request, 639433850);
        FrameTimer.phase = IntTag.requested;
    }

    public static void sendChatTwo(String text) {
        if (client.clientState * 175711435 != 14) {
            return;
        }
        PooledRequest request = PooledRequest.createWithCache(Category2.kind10, client.connection.sink, -2071487727);
        request.nodeCache.writeByte(0, (byte) 13);
        int offset = -185904669 * request.nodeCache.position;
        request.nodeCache.writeCStringChecked(text, -1936289654);
        request.nodeCache.position += 1220108941;
        request.nodeCache.encryptRange(xteaKey, offset, request.nodeCache.position * -185904669, 16711935);
        request.nodeCache.writeByteBackward(request.nodeCache.position * -185904669 - offset, (byte) 14);
        client.connection.transferNode(request, 1185182784);
        FrameTimer.phase = IntTag.requested;
    }

    public static void sendChatThree(String text) {
        if (client.clientState * 175711435 != 14) {
            return;
        }
        PooledRequest request = PooledRequest.createWithCache(Category2.kind10, client.connection.sink, -2046998918);
        request.nodeCache.writeByte(0, (byte) -29);
        int offset = -185904669 * request.nodeCache.position;
        request.nodeCache.writeCStringChecked(text, -1936289654);
        request.nodeCache.position += 1220108941;
        request.nodeCache.encryptRange(xteaKey, offset, request.nodeCache.position * -185904669, 16711935);
        request.nodeCache.writeByteBackward(request.nodeCache.position * -185904669 - offset, (byte) 58);
        client.connection.transferNode(request, 496497735);
        FrameTimer.phase = IntTag.requested;
    }

    /**
     * A kind33 request has no body. Dropping the old statusText means getStatusText returns null
     * until setStatusOne or setStatusTwo stores the answer.
     */
    public static void sendCloseOne() {
        if (client.clientState * 175711435 != 14) {
            return;
        }
        PooledRequest request = PooledRequest.createWithCache(Category2.kind33, client.connection.sink, -1959010794);
        client.connection.transferNode(request, 635213560);
        ConfigEntry.cacheRef = Mode4.requested;
        statusText = null;
    }

    public static void sendCloseTwo() {
        if (client.clientState * 175711435 != 14) {
            return;
        }
        PooledRequest request = PooledRequest.createWithCache(Category2.kind33, client.connection.sink, -1913705953);
        client.connection.transferNode(request, 1719810351);
        ConfigEntry.cacheRef = Mode4.requested;
        statusText = null;
    }

    /**
     * Never returns null: an unset level reads as Level.idle; getCurrentSceneAlt is the same.
     */
    public static Level getCurrentScene() {
        if (InteractionHelper.cachedLevel == null) {
            return Level.idle;
        }
        return InteractionHelper.cachedLevel;
    }

    public static void sendActionTwo(int action) {
        if (14 != client.clientState * 175711435) {
            return;
        }
        PooledRequest request = PooledRequest.createWithCache(Category2.kind50, client.connection.sink, -1906364275);
        request.nodeCache.writeByte(action, (byte) 39);
        client.connection.transferNode(request, 1155658908);
    }

    public static void checkLobbyEntryAlt() {
        if (8 != client.clientState * 175711435) {
            return;
        }
        if (!Widget.isNotLowDetail(-1712965615) && !NamedEntryList.isLibraryReady(199164124)) {
            ComponentData.changeClientState(4, 2130003981);
            return;
        }
    }

    /**
     * Null unless a status was stored after the last close, logout or reset.
     */
    public static String getStatusText() {
        return statusText;
    }

    static void resetStateFour() {
        UrlLauncher.applet = ScriptOps5.defaultInstance;
        loginState = SlotType2.idle;
        InteractionHelper.cachedLevel = Level.idle;
        WidgetEffect.sharedModel = ShortLevel.idle;
        ConfigEntry.cacheRef = Mode4.idle;
        FrameTimer.phase = IntTag.idle;
        statusText = null;
    }

    public static void sendChatFour(String text) {
        if (client.clientState * 175711435 != 14) {
            return;
        }
        PooledRequest request = PooledRequest.createWithCache(Category2.kind10, client.connection.sink, -2017482274);
        request.nodeCache.writeByte(0, (byte) -93);
        int offset = -185904669 * request.nodeCache.position;
        request.nodeCache.writeCStringChecked(text, -1936289654);
        request.nodeCache.position += 1220108941;
        request.nodeCache.encryptRange(xteaKey, offset, request.nodeCache.position * -185904669, 16711935);
        request.nodeCache.writeByteBackward(request.nodeCache.position * -185904669 - offset, (byte) 11);
        client.connection.transferNode(request, 638055036);
        FrameTimer.phase = IntTag.requested;
    }

    /**
     * Sends the same kind33 request as sendCloseOne, with the same marker changes.
     */
    public static void sendLogout() {
        if (client.clientState * 175711435 != 14) {
            return;
        }
        PooledRequest request = PooledRequest.createWithCache(Category2.kind33, client.connection.sink, -1971175121);
        client.connection.transferNode(request, 471311395);
        ConfigEntry.cacheRef = Mode4.requested;
        statusText = null;
    }

    public static Level getCurrentSceneAlt() {
        if (InteractionHelper.cachedLevel == null) {
            return Level.idle;
        }
        return InteractionHelper.cachedLevel;
    }

    /**
     * A null marker reads as Mode4.idle.
     */
    public static Mode4 getLoginMode() {
        if (null == ConfigEntry.cacheRef) {
            return Mode4.idle;
        }
        return ConfigEntry.cacheRef;
    }

    /**
     * Null, meaning never set, reads as SlotType2.none, which differs from the idle value the
     * resets store.
     */
    public static SlotType2 getLoginState() {
        if (loginState == null) {
            return SlotType2.none;
        }
        return loginState;
    }

    // Writes the RSA-encrypted block (key seeds plus padding) and returns the key seeds
    static int[] buildHandshakeOne(PooledRequest request) {
        // The plain block holds the byte 10, the four seeds, ten random ints and a random short
        // before writeRsa; only the seeds are returned.
        PacketBuffer buffer = new PacketBuffer(518);
        int[] keys = new int[4];

        for (int i = 0; i < 4; ++i) {
            // Each seed lies in 0 to 99999998.
            keys[i] = KEY_RANDOM.nextInt(99999999);
        }

        buffer.writeByte(10, (byte) -60);
        buffer.writeInt(keys[0], 2138866887);
        buffer.writeInt(keys[1], 2122568034);
        buffer.writeInt(keys[2], 2138812717);
        buffer.writeInt(keys[3], 2101814123);

        for (int i = 0; i < 10; ++i) {
            buffer.writeInt((int) (Math.random() * 9.9999999E7D), 2030099479);
        }

        buffer.writeShort((int) (Math.random() * 9.9999999E7D), (byte) -31);
        buffer.writeRsa(RsaKeys.fixedExponent, RsaKeys.modulus, 728270902);
        // Appends the buffer up to its position after whatever the request already holds.
        request.nodeCache.writeBytes(buffer.buffer, 0, -185904669 * buffer.position, -1971651572);
        return keys;
    }

    static void setModeTwo(Level level) {
        InteractionHelper.cachedLevel = level;
    }

    /**
     * Stores the marker that the name requests set to requested; setModeTwoAlt is the same.
     */
    static void setModeOne(ShortLevel newMode) {
        WidgetEffect.sharedModel = newMode;
    }

    static void setModeTwoAlt(ShortLevel newMode) {
        WidgetEffect.sharedModel = newMode;
    }

    /**
     * Stores the marker that the chat requests set to requested.
     */
    static void setSubMode(IntTag newMode) {
        FrameTimer.phase = newMode;
    }

    /**
     * Sets the received marker and its message together, so getLoginMode and getStatusText agree;
     * setStatusTwo is the same.
     */
    static void setStatusOne(String msg) {
        ConfigEntry.cacheRef = Mode4.received;
        SessionManager.statusText = msg;
    }

    static void setStatusTwo(String msg) {
        ConfigEntry.cacheRef = Mode4.received;
        SessionManager.statusText = msg;
    }

    /**
     * Same request as sendActionOne.
     */
    public static void sendActionThree(int action) {
        if (14 != client.clientState * 175711435) {
            return;
        }
        PooledRequest request = PooledRequest.createWithCache(Category2.kind50, client.connection.sink, -1882160042);
        request.nodeCache.writeByte(action, (byte) -35);
        client.connection.transferNode(request, 1715265692);
    }

    public static void sendActionFour(int action) {
        if (14 != client.clientState * 175711435) {
            return;
        }
        PooledRequest request = PooledRequest.createWithCache(Category2.kind50, client.connection.sink, -2097930726);
        request.nodeCache.writeByte(action, (byte) -44);
        client.connection.transferNode(request, 1218551217);
    }

    /**
     * Builds the same block as buildHandshakeOne with fresh seeds.
     */
    static int[] buildHandshakeTwo(PooledRequest request) {
        PacketBuffer buffer = new PacketBuffer(518);
        int[] keys = new int[4];

        for (int i = 0; i < 4; ++i) {
            keys[i] = KEY_RANDOM.nextInt(99999999);
        }

        buffer.writeByte(10, (byte) 19);
        buffer.writeInt(keys[0], 2100205348);
        buffer.writeInt(keys[1], 2033979706);
        buffer.writeInt(keys[2], 2029918346);
        buffer.writeInt(keys[3], 2016513123);

        for (int i = 0; i < 10; ++i) {
            buffer.writeInt((int) (Math.random() * 9.9999999E7D), 2039819150);
        }

        buffer.writeShort((int) (Math.random() * 9.9999999E7D), (byte) 19);
        buffer.writeRsa(RsaKeys.fixedExponent, RsaKeys.modulus, 728270902);
        request.nodeCache.writeBytes(buffer.buffer, 0, -185904669 * buffer.position, 360775942);
        return keys;
    }

    /**
     * Builds the same block as buildHandshakeOne with fresh seeds.
     */
    static int[] buildHandshakeThree(PooledRequest request) {
        PacketBuffer buffer = new PacketBuffer(518);
        int[] keys = new int[4];

        for (int i = 0; i < 4; ++i) {
            keys[i] = KEY_RANDOM.nextInt(99999999);
        }

        buffer.writeByte(10, (byte) -33);
        buffer.writeInt(keys[0], 2110128196);
        buffer.writeInt(keys[1], 2085020386);
        buffer.writeInt(keys[2], 2137590371);
        buffer.writeInt(keys[3], 2110383396);

        for (int i = 0; i < 10; ++i) {
            buffer.writeInt((int) (Math.random() * 9.9999999E7D), 2034628390);
        }

        buffer.writeShort((int) (Math.random() * 9.9999999E7D), (byte) -76);
        buffer.writeRsa(RsaKeys.fixedExponent, RsaKeys.modulus, 728270902);
        request.nodeCache.writeBytes(buffer.buffer, 0, -185904669 * buffer.position, -1864491510);
        return keys;
    }

    /**
     * Always throws the Error. It is not a RuntimeException, so the catch never runs and the class
     * is used only through its static members.
     */
    SessionManager() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException error) {
            throw ErrorWrapper.wrap(error, "k.<init>(" + ')');
        }
    }

    /**
     * Behaves exactly like retryConnect.
     */
    static void retryConnectAlt() {
        client.connection.close(-888034281);
        if (-1760365733 * retryCounter < 2) {
            LoginSession.current.next(-488698116);
            tickCounter = 0;
            retryCounter -= 2030304045;
            UrlLauncher.applet = ScriptOps5.defaultInstance;
        } else {
            UrlLauncher.applet = null;
            loginState = SlotType2.failed;
            ComponentData.changeClientState(8, 2130003981);
        }
    }

    /**
     * Polls ScriptOps4.cache, then, if isTypeFlag accepts the client state, bumps each
     * connection's counter. On reaching 50, or at once with forceUpdate, it resets the counter and
     * sends an empty kind116 request.
     */
    public static void updateEntities(boolean forceUpdate, int pass) {
        try {
            ScriptOps4.cache.poll(-362154873);
            if (!FieldDefinition.isTypeFlag(175711435 * client.clientState, (byte) -111)) {
                return;
            }

            BufferedStreamWriter[] streams = client.connections;

            for (int i = 0; i < streams.length; i++) {
                BufferedStreamWriter stream = streams[i];
                stream.writeOffset += 1455852407;
                // A connection still below 50 without forceUpdate ends the whole method, skipping
                // the later connections and the second poll.
                if (stream.writeOffset * -918831545 < 50 && !forceUpdate) {
                    return;
                }
                stream.writeOffset = 0;
                // Closed or stream-less connections send nothing, but their counter has already
                // been reset.
                if (!stream.closed && stream.getStream((byte) 93) != null) {
                    // No body: kind116 (size 0), as the twin FrameUpdater.updateClients sends (kind34 declares 3 bytes).
                    stream.transferNode(PooledRequest.createWithCache(Category2.kind116, stream.sink, -2017071788), 1645635111);
                    try {
                        stream.flushBuffer(1125532097);
                    } catch (IOException e) {
                        // A failed flush marks only this connection closed; the loop goes on to
                        // the next one.
                        stream.closed = true;
                    }
                }
            }

            ScriptOps4.cache.poll(-362154873);
        } catch (RuntimeException error) {
            throw ErrorWrapper.wrap(error, "k.t(" + ')');
        }
    }


    /**
     * Reads four ints from the lowered int stack pointer: two are stored into component fields and
     * two are alignments clamped to 0 to 5, so 7 becomes 5 and -2 becomes 0.
     */
    static final void executeScript(SceneObjectDef component, ScriptContext context, ScriptContext2 state, int paramCount) {
        try {
            state.intSp -= 661123364;
            component.widthBase = state.intStack[state.intSp * 717927929] * 2068004849;
            component.ambientDepth = state.intStack[1 + state.intSp * 717927929] * 510958421;

            int alignHorizontal = state.intStack[2 + state.intSp * 717927929];
            if (alignHorizontal < 0) {
                alignHorizontal = 0;
            } else if (alignHorizontal > 5) {
                alignHorizontal = 5;
            }

            int alignVertical = state.intStack[3 + state.intSp * 717927929];
            if (alignVertical < 0) {
                alignVertical = 0;
            } else if (alignVertical > 5) {
                alignVertical = 5;
            }

            component.animCountE = (byte) alignHorizontal;
            component.animMode = (byte) alignVertical;

            // The component is refreshed and laid out again after its fields change; type 0
            // components also go through sendMenuAction.
            TextLookup.refresh(component, 1435904523);
            LayoutHelper.apply(context, component, -2025544239);

            if (component.type * -319431967 == 0) {
                AssetLoader.sendMenuAction(context, component, false, -1590494924);
            }

            // A command is sent only for components with slot -1, and never when the context has
            // strongReference set.
            if (-1 == 1835803215 * component.hashSeed && !context.strongReference) {
                Visibility.sendCommand(306930455 * component.uid, (byte) 24);
            }
        } catch (RuntimeException error) {
            throw ErrorWrapper.wrap(error, "k.bs(" + ')');
        }
    }

	// set by LoadingController / GameView in the loading stages
	public static FileStore activeSession;
}

package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The login as the client runs it: a name and password typed into the title screen's login form (state 8; DataGen.typing's
 * form, its key hook run by the interface pass WidgetRegistry.runHooks, calls the login op), Login.startRequestedLogin
 * begins the lobby login (mode 153), ClientLoop.processLoginState speaks it
 * with the game server stand-in on loopback, the lobby (12) goes on into the world it names (ValueHelper.openUrl,
 * state 13, mode 265 on the game connection), the first game packet (SCENE_LOAD_FULL) places the
 * local player and enters the game (9), and the next packet is read off the game connection. It runs in a class loader of its own: the client keeps its
 * state in statics, and its login key (RsaKeys, from the unnamed.rsakey setting) is fixed when the
 * class loads.
 */
public class LoginJobTest {

    static final int TILE_X = 3200;
    static final int TILE_Y = 3205;

    @Test
    public void theLoginRunsFromTheTitleScreenIntoTheWorld() throws Exception {
        Map<String, Object> seen = run("unnamed.LoginJobTest$Run");
        assertEquals(9, seen.get("state"));
        assertEquals(265, seen.get("mode"));
        assertEquals(12000, seen.get("world alternate port"));
        assertEquals(TILE_X, seen.get("x"));
        assertEquals(TILE_Y, seen.get("y"));
        assertEquals("test", seen.get("lobby name"));
        assertEquals("Welcome, test (game server stand-in).", seen.get("first message"));
    }

    @Test
    public void anEmptyPasswordTypedOnTheTitleScreenIsRefused() throws Exception {
        Map<String, Object> seen = run("unnamed.LoginJobTest$Empty");
        assertEquals(8, seen.get("state"));
        assertEquals(3, seen.get("reply"));
        assertEquals(false, seen.get("world requested"));
    }

    @Test
    public void aRefusedWorldLoginFallsBackToTheLobby() throws Exception {
        Map<String, Object> seen = run("unnamed.LoginJobTest$Refused");
        assertEquals(13, seen.get("asked"));
        assertEquals(12, seen.get("state"));
        assertEquals(4, seen.get("status"));
        assertEquals(3, seen.get("reply"));
        assertEquals(false, seen.get("world connection open"));
        assertEquals(true, seen.get("lobby connection open"));
    }

    @Test
    public void aToolkitSwitchInTheGameLogsIntoTheWorldAgain() throws Exception {
        Map<String, Object> seen = run("unnamed.LoginJobTest$Rejoin");
        assertEquals(9, seen.get("state"));
        assertEquals(265, seen.get("mode"));
        assertEquals(TILE_X, seen.get("x"));
        assertEquals(true, seen.get("new connection"));
    }

    /**
     * Into the world as Run, then the toolkit switch's step out of the game (ModeType2.resetClientState: 9 to 1, and in 1
     * the login reset): the client logs into the world again on a new game connection.
     */
    public static class Rejoin extends Run {
        public Map<String, Object> call() throws Exception {
            super.call();
            SocketAdapter first = client.session.getStream((byte) 0);
            ComponentData.changeClientState(1, 2130003981);
            LoginHandler.reset(false, (byte) 63);
            Map<String, Object> seen = new HashMap<String, Object>();
            for (int tick = 0; tick < 1500 && 9 != client.clientState * 175711435; tick++) {
                tick();
                Thread.sleep(2);
            }
            seen.put("state", client.clientState * 175711435);
            seen.put("mode", Login.loginMode * -1132112883);
            seen.put("x", Placement.defaultTarget.pathX[0] + client.world.getBase(0).x * 961465569);
            seen.put("new connection", null != client.session.getStream((byte) 0) && first != client.session.getStream((byte) 0));
            return seen;
        }
    }

    /** Runs the named Callable in a class loader that loads the client's and the stand-ins' classes anew. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> run(String runner) throws Exception {
        final ClassLoader parent = LoginJobTest.class.getClassLoader();
        URL[] urls = {LoginJobTest.class.getProtectionDomain().getCodeSource().getLocation(),
                client.class.getProtectionDomain().getCodeSource().getLocation(),
                server.GameServer.class.getProtectionDomain().getCodeSource().getLocation()};
        ClassLoader own = new URLClassLoader(urls, parent) {
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.startsWith("unnamed.") && !name.startsWith("server.")) {
                    return super.loadClass(name, resolve);
                }
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    return null != loaded ? loaded : findClass(name);
                }
            }
        };
        // The key setting is the JVM's: it is put back once the run's RsaKeys has read it.
        String key = System.getProperty("unnamed.rsakey");
        try {
            return ((Callable<Map<String, Object>>) own.loadClass(runner).newInstance()).call();
        } finally {
            if (null == key) {
                System.clearProperty("unnamed.rsakey");
            } else {
                System.setProperty("unnamed.rsakey", key);
            }
        }
    }

    /** The login, from the title screen to the world (loaded by run). */
    public static class Run implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            startServerAndLeaveTheStart();
            Map<String, Object> seen = new HashMap<String, Object>();
            open(1);
            type("test", "secret");
            for (int tick = 0; tick < 1500 && 9 != client.clientState * 175711435; tick++) {
                tick();
                if (12 == client.clientState * 175711435) {
                    seen.put("lobby name", Placement.defaultTarget.displayName);
                }
                Thread.sleep(2);
            }
            // The game packets after the login come on the game connection GameLoop reads (client.session), each
            // from its own opcode: the stand-in's first is its welcome game message, filed in the chat list.
            for (int tick = 0; tick < 1500 && null == ConfigCache.groups.get(0); tick++) {
                try {
                    ScriptOpcodeHandler.readPacket(client.session, (byte) 0);
                } catch (WrappedException e) {
                    throw new AssertionError(e.context, e.cause);
                }
                Thread.sleep(2);
            }
            seen.put("first message", ((ObjectPool) ConfigCache.groups.get(0)).getSlot(0, (byte) 0).tag);
            seen.put("state", client.clientState * 175711435);
            // the world the lobby reply named (the stand-in: its own, alternate port 12000 + id) is the one entered
            seen.put("world alternate port", ItemSorter.pendingTarget.altPort * -1255012695 - ItemSorter.targetEntry.id * 2027542149);
            seen.put("mode", Login.loginMode * -1132112883);
            seen.put("x", Placement.defaultTarget.pathX[0] + client.world.getBase(0).x * 961465569);
            seen.put("y", Placement.defaultTarget.pathY[0] + client.world.getBase(0).y * -173815201);
            return seen;
        }
    }

    /** The name and an empty password typed on the title screen: the login the lobby reply 3 refuses, back to the title. */
    public static class Empty implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            leaveTheStart(1);
            open(1);
            type("test", "");
            tick();
            Map<String, Object> seen = new HashMap<String, Object>();
            seen.put("state", client.clientState * 175711435);
            seen.put("reply", Login.hostWorld * 693748093);
            seen.put("world requested", Login.worldRequested);
            return seen;
        }
    }

    /**
     * Opens an interface group as the client opens its root (RootLoader.load runs the components' load hooks) from
     * DataGen's interfaces and scripts with typing()'s login form and chat box and friendLine()'s friend line: 1 the
     * title's, 0 the game's.
     */
    static void open(int group) throws IOException {
        Map<Integer, Map<Integer, byte[]>> groups = new TreeMap<Integer, Map<Integer, byte[]>>();
        for (int archive : new int[] {5, 14, 15}) {
            groups.put(archive, new TreeMap<Integer, byte[]>());
        }
        groups.get(15).put(2, server.DataGen.defaults());
        server.DataGen.interfaces(groups);
        server.DataGen.title(groups);
        server.DataGen.typing(groups);
        server.DataGen.friendLine(groups);
        RenderHelper.initStores(new FileStore(new ScriptsJobTest.Groups(groups.get(5), 5, false), false, 0), null, null, null, 0);
        ArchiveStore.archive = ScriptsJobTest.archive(groups.get(14));
        client.rootInterface = group * 345853007;
        RootLoader.load(group, null, 0);
    }

    /** Types each line and Return as the canvas queues keys (GameShell.keyPressed), then runs one game tick. */
    static void type(String... lines) {
        for (String line : lines) {
            for (char typed : (line + "\n").toCharArray()) {
                GameShell.keyQueue.add(new PlayerEntity('\n' == typed ? 84 : -1, typed, 0));
            }
        }
        GameShell.takeKeyEvents();
        GameLoop.processGameTick(0);
    }

    /**
     * From the lobby (12, its connection open) into the world, whose server answers the handshake and
     * then refuses the login (reply code 3): the client closes the world connection and goes back to
     * the lobby (Login.showLoginError's rule for states 13 and 19), keeping the code for the screens.
     */
    public static class Refused implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            leaveTheStart(1);
            ServerSocket lobby = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            client.streamWriter.openWith(SocketAdapter.wrapSocket(new Socket(InetAddress.getLoopbackAddress(), lobby.getLocalPort()), 5000), "127.0.0.1", 0);
            final ServerSocket world = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            Thread refusing = new Thread() {
                public void run() {
                    try {
                        Socket connection = world.accept();
                        connection.getOutputStream().write(new byte[] {0, 3});
                        Thread.sleep(5000);
                        connection.close();
                    } catch (Exception e) {
                    }
                }
            };
            refusing.setDaemon(true);
            refusing.start();
            ItemSorter.setPendingEntry(1100, "127.0.0.1", world.getLocalPort(), world.getLocalPort());
            Login.username = "test";
            Login.password = "secret";
            Login.worldRequested = true;
            client.clientState = 12 * -779018013;
            Map<String, Object> seen = new HashMap<String, Object>();
            tick();
            seen.put("asked", client.clientState * 175711435);
            for (int tick = 0; tick < 1500 && 13 == client.clientState * 175711435; tick++) {
                tick();
                Thread.sleep(2);
            }
            seen.put("state", client.clientState * 175711435);
            seen.put("status", Login.loginStatus * -111028825);
            seen.put("reply", Login.portNumber * -1852659257);
            seen.put("world connection open", null != client.hopStreamWriter.getStream((byte) 0));
            seen.put("lobby connection open", null != client.streamWriter.getStream((byte) 0));
            return seen;
        }
    }

    /** One login step; a failure comes out with the trace names and the cause ErrorWrapper kept. */
    static void tick() {
        try {
            ClientLoop.processLoginState((byte) 0);
        } catch (WrappedException e) {
            throw new AssertionError(e.context, e.cause);
        }
    }

    /**
     * Starts the game server stand-in on a free world's port with a new key the client takes (the
     * unnamed.rsakey setting), and sets what the start leaves (leaveTheStart).
     */
    static void startServerAndLeaveTheStart() throws Exception {
        final File key = File.createTempFile("login", ".key");
        key.deleteOnExit();
        server.GameServer.main(new String[] {"keygen", key.getPath()});
        System.setProperty("unnamed.rsakey", key.getPath());
        int world = 1000;
        while (!free(51099 + world)) {
            world++;
        }
        final int port = 51099 + world;
        Thread serving = new Thread() {
            public void run() {
                try {
                    server.GameServer.main(new String[] {"key=" + key.getPath(), "port=" + port, "tile=" + TILE_X + "," + TILE_Y + ",0"});
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        };
        serving.setDaemon(true);
        serving.start();
        while (free(port)) {
            Thread.sleep(10);
        }
        leaveTheStart(world);
    }

    /**
     * Sets what the start (client.openStart) and the loading stages leave that the login reads: the
     * tick rate, the game and its settings, the lobby and world addresses, the region worker, the scene's camera, the
     * definition stores the world reply sets members on, the defaults (15/2, 15/6: the actor sizes and
     * the body layout), the var store, the interfaces, the client vars, the preferences cache, the codec
     * and archive table the login block sends, and the title screen's player.
     */
    static void leaveTheStart(int world) throws Exception {
        Config3.tickRate = GameShell.TICK_NANOS * -757010006022962087L;
        ConfigRef game = new ConfigRef();
        game.name = "unnamed";
        client.hostInfo = game;
        client.gameContext = game;
        client.launchSettings = game;
        ScriptOps7.sharedState = new SceneState(game, 0);
        ClientSettings2.settings = ScriptOps7.sharedState;
        ServerAddress address = client.serverAddress("127.0.0.1", world);
        ClientLoop.setSessionInfo("127.0.0.1", world, 0);
        ItemSorter.setPendingEntry(1099 + world, "127.0.0.1", address.altPort * -1255012695, address.port * 1401645101);
        ItemSorter.secondaryTarget = address;
        client.jobQueue = new RequestWorker();
        MapScene.sharedBuffer = new MapScene(ScriptOps3.typeZero, null);
        SceneHelper.keyMap = client.jobQueue;
        FileStore none = ScriptsJobTest.archive(new TreeMap<Integer, byte[]>());
        LabelWidget locs = new LabelWidget(game, Language.current, true, none, null);
        client.world.add(locs, 0);
        client.jobQueue.register(locs, 0);
        StateSync.cacheRef = new FlagWidget(game, Language.current, true, none, none);
        ClientConstants.modelCache = new AnimatedWidget(game, Language.current, true, new ItemWidget(game, Language.current, none), none, none);
        ListRemover.sharedHandler = new FieldDefinition(ScriptsJobTest.archive(file(Tier3.active.id * -2082684943, new byte[] {0})));
        new EntryComparator(ScriptsJobTest.archive(file(Tier3.TIER_SIX.value * -2082684943, new byte[] {1, 0, 0})));
        FontRegistry.nodeTable = new PlayerVarDefinitions(game, VarType.NODE, Language.current, none);
        TaskQueue.activeSession = new ResourceIndex(FontRegistry.nodeTable, null, 0);
        ModelDataLoader.sharedArchive = none;
        ModelLoader.recentCache = new RecentCache();
        AssetLoader.textMeasurer = new ChangeTracker(new ArchiveCache(game, VarType.PRIMARY, Language.current, none));
        SyncTracker.defaultCodec = new SyncCodec(true);
        SegmentData.cache = new HashMap();
        Placement.defaultTarget = new Player(null);
        client.clientState = 8 * -779018013;
    }

    static Map<Integer, byte[]> file(int id, byte[] data) {
        Map<Integer, byte[]> files = new TreeMap<Integer, byte[]>();
        files.put(id, data);
        return files;
    }

    static boolean free(int port) {
        try {
            new Socket(InetAddress.getLoopbackAddress(), port).close();
            return false;
        } catch (IOException e) {
            return true;
        }
    }
}

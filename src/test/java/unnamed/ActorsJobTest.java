package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import server.GameServer.Bits;

/**
 * The players of the world as the game connection moves them: the local player placed by the world login
 * (EntityUpdate2.initLocalPlayers), the player update packet (EXTRA_DATA: ExtraData.decode, the movement passes and
 * the update blocks) read into it, and the client cycles walking it there (WorldTicker.tick, then the player and NPC
 * steps of the world view); an NPC added by the stand-in's NPC_UPDATE, moved and dropped by the NPC update reader
 * (Npc.validateEntityLists). The bits are written with the game server stand-in's writer (GameServer.Bits).
 */
public class ActorsJobTest {

    static final int LOCAL = 1;

    /** A buffer BitBuffer reads the bytes from. */
    static BitBuffer buffer(byte[] bytes) {
        BitBuffer buffer = new BitBuffer(bytes.length + 8);
        System.arraycopy(bytes, 0, buffer.buffer, 0, bytes.length);
        return buffer;
    }

    /** The bits as the game server stand-in writes them (GameServer.Bits), ended at a whole byte. */
    static byte[] bytes(Bits bits) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bits.flush(out);
        return out.toByteArray();
    }

    World world;
    Tile2 base;
    CollisionMap settings;
    ObjectCache scene;
    int sizeX;
    int sizeZ;
    FieldDefinition defaults;
    BodyLayout layout;
    short[][][] shades;
    short[][][] textures;
    StatusWidget animationSets;
    MapScene camera;
    Player target;
    int localIndex;

    @Before
    public void setUp() throws IOException {
        this.world = client.world;
        this.base = client.world.base;
        this.settings = client.world.tileSettings;
        this.scene = client.world.scene;
        this.sizeX = client.world.sizeX;
        this.sizeZ = client.world.sizeZ;
        this.defaults = ListRemover.sharedHandler;
        this.layout = BodyLayout.current;
        this.shades = ShadeTable.shadeTable;
        this.textures = BrightnessTable.brightnessTable;
        this.animationSets = OpcodeType.statusWidget;
        this.camera = MapScene.sharedBuffer;
        this.target = Placement.defaultTarget;
        this.localIndex = client.localPlayerIndex;

        // The defaults archive as the loading stages read it: 15/2 with the body colour tables (opcodes 7 and 23,
        // every cell empty), 15/6 the body layout (opcode 1: no slots).
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        for (int opcode : new int[] {7, 23}) {
            file.write(opcode);
            for (int cell = 0; cell < 40; cell++) {
                file.write(new byte[] {-1, -1, 0, 0});
            }
        }
        file.write(0);
        Map<Integer, byte[]> files = new TreeMap<Integer, byte[]>();
        files.put(2, file.toByteArray());
        files.put(6, new byte[] {1, 0, 0});
        FileStore store = ScriptsJobTest.archive(files);
        ListRemover.sharedHandler = new FieldDefinition(store);
        new EntryComparator(store);
        ShadeTable.shadeTable = ListRemover.sharedHandler.tileTableA;
        BrightnessTable.brightnessTable = ListRemover.sharedHandler.tileTableC;
        OpcodeType.statusWidget = new StatusWidget(null, Language.current, ScriptsJobTest.archive(new TreeMap<Integer, byte[]>()));
        MapScene.sharedBuffer = new MapScene(ScriptOps3.typeZero, new SourceTable());
        // A loaded area of 104 x 104 tiles whose local (52, 52) is tile 3200, 3205.
        client.world.base = new Tile2(0, 3200 - 52, 3205 - 52);
        client.world.tileSettings = new CollisionMap();
        client.world.tileSettings.flags = new byte[4][104][104];
        client.world.scene = new ObjectCache(4, 104, 104);
        client.world.sizeX = client.world.sizeZ = 104;
        client.localPlayerIndex = LOCAL * -909315087;

        // SCENE_LOAD_FULL's player part: the local player at 3200, 3205, plane 0, every other slot at 0.
        Bits login = new Bits().put(3200 << 14 | 3205, 30);
        for (int slot = 2; slot < server.GameServer.PLAYER_SLOTS; slot++) {
            login.put(0, 18);
        }
        EntityUpdate2.initLocalPlayers(buffer(bytes(login)), (byte) -52);
    }

    @After
    public void tearDown() {
        client.world = this.world;
        client.world.base = this.base;
        client.world.tileSettings = this.settings;
        client.world.scene = this.scene;
        client.world.sizeX = this.sizeX;
        client.world.sizeZ = this.sizeZ;
        ListRemover.sharedHandler = this.defaults;
        BodyLayout.current = this.layout;
        ShadeTable.shadeTable = this.shades;
        BrightnessTable.brightnessTable = this.textures;
        OpcodeType.statusWidget = this.animationSets;
        MapScene.sharedBuffer = this.camera;
        Placement.defaultTarget = this.target;
        client.localPlayerIndex = this.localIndex;
        client.players[LOCAL] = null;
        PlayerSync.localCount = 0;
        PlayerSync.removalCount = 0;
    }

    /**
     * The first pass with the local player taking one step (3-bit direction), with or without an update block; then a pass
     * of run slots none of which has an update (the 2046 others, whichever pass they stand in).
     */
    static ByteArrayOutputStream step(int direction, boolean block, int run) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Bits().put(1, 1).put(block ? 1 : 0, 1).put(1, 2).put(direction, 3).put(0, 1).flush(out);
        new Bits().skipRun(run, out);
        return out;
    }

    /** One client cycle's actor steps as the game tick runs them in the world's view (timeline state 4). */
    static void cycle() {
        WorldTicker.tick((byte) 0);
        TextUtil.refreshEntities(1260021185);
        UrlLauncher.update((byte) 70);
    }

    static void read(ByteArrayOutputStream packet) {
        ExtraData.decode(buffer(packet.toByteArray()), packet.size(), -1028863852);
    }

    @Test
    public void playerUpdateWalksTheLocalPlayer() {
        Player local = client.players[LOCAL];
        assertSame(local, Placement.defaultTarget);
        assertEquals(52, local.pathX[0]);

        // First update: a step east (direction 4) with the appearance block (mask 0x80); the other 2046 slots were
        // not skipped before, so they stand in the fourth pass.
        ByteArrayOutputStream first = step(4, true, 2046);
        byte[] appearance = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -1, -1, 'a', 'l', 'i', 'c', 'e', 0, 3, 3, 0, 0};
        first.write(0x80);
        first.write(128 - appearance.length);
        for (int i = appearance.length - 1; i >= 0; i--) {
            first.write(appearance[i]);
        }
        read(first);
        assertEquals(53, local.pathX[0]);
        assertEquals(52, local.pathY[0]);
        assertEquals("alice", local.name);
        assertEquals(52 * 512 + 256, (int) local.getTransform().position.x);

        // The client cycles walk it to the middle of its new tile, a part of a tile a cycle.
        int x = (int) local.getTransform().position.x;
        for (int cycle = 0; cycle < 200; cycle++) {
            cycle();
            int now = (int) local.getTransform().position.x;
            assertTrue(now >= x && now - x < 512);
            x = now;
        }
        assertEquals(53 * 512 + 256, x);

        // Second update: the others were skipped last time, so now they stand in the third pass; a step back west.
        read(step(3, false, 2046));
        assertEquals(52, local.pathX[0]);
    }

    @Test
    public void localPlayerWithNoBodyPartsIsBuiltAndDrawn() {
        SceneState settings = ScriptOps7.sharedState;
        SceneState options = ClientSettings2.settings;
        short[][] colours = SceneHelper.tileColors;
        short[][] lights = LightTable.lightTable;
        try {
            Renderer renderer = drawingSetUp();
            ClientSettings2.settings = ScriptOps7.sharedState;
            Player local = client.players[LOCAL];
            // The body layout has no slots, so the model is joined from no parts (MessageSender2: one mesh a slot).
            local.prepare(renderer, 0);
            assertTrue(local.render(renderer, 0) != null);
        } finally {
            ScriptOps7.sharedState = settings;
            ClientSettings2.settings = options;
            SceneHelper.tileColors = colours;
            LightTable.lightTable = lights;
        }
    }

    /** The settings, tile tables, flat height maps and a small software renderer a player's model is built with. */
    static Renderer drawingSetUp() {
        ScriptOps7.sharedState = new SceneState(new ConfigRef(), 0);
        SceneHelper.tileColors = ListRemover.sharedHandler.tileIds;
        LightTable.lightTable = ListRemover.sharedHandler.tileTableB;
        for (int plane = 0; plane < 4; plane++) {
            client.world.scene.heightMaps[plane] = new HeightSampler(104, 104, new int[105][105]);
        }
        java.awt.Canvas canvas = new java.awt.Canvas();
        canvas.setSize(16, 16);
        return CanvasWidget.createWidget(0, canvas, (RenderConfig) null, (PixelSource) null, (ComponentFactory2) null,
                (RecordFactory) null, (SpriteFactory3) null, (FileStore) null, 0, 1192834531);
    }

    /** One NPC update as Npc.validateEntityLists reads it from the game connection (5-bit offsets for new NPCs). */
    static void readNpcs(Bits packet) {
        byte[] bytes = bytes(packet);
        client.connection.cache = buffer(bytes);
        client.connection.mode = bytes.length * 1550680307;
        Npc.validateEntityLists(5, 0);
    }

    /**
     * The stand-in's NPC (GameServer.npcUpdate: NPC_UPDATE, type192, var-short) read as GameLoop reads the game connection
     * (ScriptOpcodeHandler.readPacket): its handler runs the NPC update reader, which lists the NPC two tiles west of the
     * local player with its type decoded from DataGen's definition; later updates move it and drop it.
     */
    @Test
    public void npcUpdateAddsMovesAndDropsAnNpc() throws Exception {
        BufferedStreamWriter connection = client.connection;
        BufferedStreamWriter session = client.session;
        SceneState settings = ScriptOps7.sharedState;
        FlagWidget types = StateSync.cacheRef;
        SeededMixer cipher = client.packetWriter.sink;
        ViewRegistry bindings = LoadingController.stateHolder;
        BufferedStreamWriter game = new BufferedStreamWriter();
        Socket stand = ChatJobTest.Run.open(game);
        try {
            Map<Integer, Map<Integer, byte[]>> groups = new TreeMap<Integer, Map<Integer, byte[]>>();
            groups.put(20, new TreeMap<Integer, byte[]>());
            server.DataGen.npcs(groups);
            ScriptOps7.sharedState = new SceneState(new ConfigRef(), 0);
            StateSync.cacheRef = new FlagWidget(null, Language.current, true, ScriptsJobTest.archive(groups.get(20)), null);
            int[] serverSeeds = ChatJobTest.Run.serverSeeds();
            client.connection = client.session = game;
            ChatJobTest.Run.send(stand.getOutputStream(), new server.GameServer.Isaac(serverSeeds), PacketType.NPC_UPDATE, -2, server.GameServer.npcUpdate());
            ChatJobTest.Run.readOne();
            MobActor npc = (MobActor) ((PayloadHolder) client.npcTable.get(server.GameServer.NPC_INDEX)).payload;
            assertEquals(1, client.pendingCount * -2065344127);
            assertSame(npc, client.actorList[0].payload);
            assertEquals(50, npc.pathX[0]);
            assertEquals(52, npc.pathY[0]);
            assertEquals(0, npc.current.modelIds[0]);
            // Its type's level (opcode 51) reads back for the menu label; the minimap draws its dot (isClippable, opcode 28).
            assertEquals(2, npc.lastFrame * -807024423);
            assertTrue(npc.current.isClippable);

            // Its one option (opcode 10) is listed with its name (opcode 2), and choosing it sends the NPC option request (Category2.kind3, declared
            // 3 bytes: the index as a short, a byte).
            MenuActions.resetMenu();
            MenuActions.addNpcOptions(npc, false);
            TimedRecord entry = (TimedRecord) MenuActions.entryList.first(708291093);
            assertEquals("Talk", entry.host);
            assertTrue(entry.path, entry.path.endsWith("2" + Config.closer));
            assertTrue(entry.path, entry.path.contains("Guide"));
            client.packetWriter.sink = new SeededMixer(new int[] {1, 2, 3, 4});
            LoadingController.stateHolder = new ViewRegistry(ScriptsJobTest.archive(new TreeMap<Integer, byte[]>()));
            MenuActionHandler.dispatchMenuOption(entry, 10, 10, false, 0);
            PooledRequest request = (PooledRequest) client.packetWriter.queue.lastNode();
            assertSame(Category2.kind3, request.source);
            assertEquals(1 + 3, request.count * 1203414759);
            PacketBuffer sent = new PacketBuffer(request.nodeCache.buffer);
            sent.position = 2015001547;
            assertEquals(server.GameServer.NPC_INDEX, sent.readUnsignedShort(0));

            // A scripted camera that follows the NPC looks it up again through the scene's source table on each NPC update.
            Npc follow = (Npc) MapScene.sharedBuffer.initMovement(Visibility.NPC, true, 0);
            follow.setupNpc(npc, new Coordinates(), new Matrix42(), false, 0, null, null, 0, 0, 0);

            // The listed NPC takes one step (move kind 1, direction 4 of palette: z - 1).
            readNpcs(new Bits().put(1, 8).put(1, 1).put(1, 2).put(4, 3).put(0, 1).put(32767, 15));
            assertEquals(51, npc.pathY[0]);
            assertSame(npc, follow.animation);
            for (int cycle = 0; cycle < 200; cycle++) {
                cycle();
            }
            assertEquals(51 * 512 + 256, (int) npc.getTransform().position.z);

            // Move kind 3 drops it from the list and the table.
            readNpcs(new Bits().put(1, 8).put(1, 1).put(3, 2).put(32767, 15));
            assertEquals(null, client.npcTable.get(server.GameServer.NPC_INDEX));
            assertEquals(0, client.pendingCount * -2065344127);
            assertEquals(0, client.actorListSize * -693122579);
            assertEquals(null, follow.animation);
        } finally {
            stand.close();
            game.close(0);
            while (client.packetWriter.queue.takeFirst(0) != null) {
            }
            client.packetWriter.sink = cipher;
            LoadingController.stateHolder = bindings;
            MenuActions.resetMenu();
            client.connection = connection;
            client.session = session;
            ScriptOps7.sharedState = settings;
            StateSync.cacheRef = types;
        }
    }

    @Test
    public void updateThatDisagreesWithItsLengthIsRefused() {
        ByteArrayOutputStream packet = step(4, false, 2046);
        try {
            ExtraData.decode(buffer(packet.toByteArray()), packet.size() + 1, 0);
            fail("an update shorter than its packet was taken");
        } catch (RuntimeException expected) {
        }

        // A skip run may not reach past its pass: 2046 others, a run of 2047.
        try {
            read(step(4, false, 2047));
            fail("a skip run past the end of its pass was taken");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void playerAddedBackGetsItsKeptSlotBlock() {
        // Slot 5 left the area earlier: its snapshot (region 50, 50 of plane 0) and its last slot block (mask 0x200:
        // slot 0 holds id 9, value 300) are kept.
        PlayerSync.npcSnapshots[5].packedPosition = (50 << 14 | 50) * 1856682187;
        PlayerSync.cachedBlobs[5] = new PacketBuffer(new byte[] {1, 9, 1, 44});
        try {
            // Added back (kind 0): no nested update, 2 and 7 tiles into the region, no update block.
            assertTrue(PingTask.decodeUpdate(buffer(bytes(new Bits().put(0, 2).put(0, 1).put(2, 6).put(7, 6).put(0, 1))), 5, 0));
            Player other = client.players[5];
            assertEquals(50 * 64 + 2 - 3148, other.pathX[0]);
            assertEquals(50 * 64 + 7 - 3153, other.pathY[0]);
            assertEquals(9, other.slotIds[0]);
            assertEquals(300, other.slotValues[0]);
            assertEquals(-1, other.slotIds[1]);
        } finally {
            client.players[5] = null;
            PlayerSync.cachedBlobs[5] = null;
        }
    }

    @Test
    public void localPlayerIsNeverRemoved() {
        // Movement kind 0 with no update block removes a player; for the local player the stream is corrupt.
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        new Bits().put(1, 1).put(0, 1).put(0, 2).flush(packet);
        new Bits().skipRun(2046, packet);
        try {
            read(packet);
            fail("the local player was removed");
        } catch (RuntimeException expected) {
        }
        assertTrue(client.players[LOCAL] != null);
    }

    @Test
    public void forcedMoveIsTimedOnTheCycleTheActorsStepOn() {
        // A step east with a forced move (mask 0x1, CacheIterator): to 2 tiles east of the new tile (dx, dy), then
        // 4, 0; two plane bytes; arriving 10 cycles from now and ending 20 from now (shorts + 128 on the low byte,
        // added to client.cycle); facing 1536.
        Player local = client.players[LOCAL];
        for (int plane = 0; plane < 4; plane++) {
            client.world.scene.heightMaps[plane] = new HeightSampler(104, 104, new int[105][105]);
        }
        ByteArrayOutputStream update = step(4, true, 2046);
        byte[] block = {1, 2, 0, 4, 0, 0, 0, 0, (byte) (10 + 128), 0, (byte) (20 + 128), 6, 0};
        update.write(block, 0, block.length);
        read(update);
        // handleMovement and TrackPlayer.updatePosition time it on the cycle WorldTicker steps: a ninth of the way
        // each cycle, there on the ninth; then it stays until the move ends.
        int target = 55 * 512 + 256;
        for (int cycle = 1; cycle <= 20; cycle++) {
            cycle();
            assertEquals(cycle < 9 ? "on its way" : "there", cycle < 9, (int) local.getTransform().position.x < target);
        }
        assertEquals(target, (int) local.getTransform().position.x);
    }

    /**
     * The stand-in's overhead text update (GameServer.overheadText): a block behind a three-byte mask (0x40 and 0x4000
     * announce the second and third byte, 0x400000 the text) sets the local player's overhead text, which the game tick's
     * chat step (ChatUpdater.update) counts down: 3 seconds of the 50 ticks a second (the defaults' duration).
     */
    @Test
    public void overheadTextFromTheServerLastsItsTicks() throws IOException {
        long tickRate = Config3.tickRate;
        int gameState = client.gameState;
        try {
            Config3.tickRate = GameShell.TICK_NANOS * -757010006022962087L;
            client.gameState = 975796092;
            byte[] packet = server.GameServer.overheadText("hi");
            ExtraData.decode(buffer(packet), packet.length, 0);
            Player local = client.players[LOCAL];
            assertEquals("hi", local.getHintAt(0).text);
            for (int tick = 1; tick < 150; tick++) {
                ChatUpdater.update(0);
            }
            assertEquals("hi", local.getHintAt(0).text);
            ChatUpdater.update(0);
            assertEquals(null, local.getHintAt(0));
        } finally {
            Config3.tickRate = tickRate;
            client.gameState = gameState;
        }
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.awt.event.MouseEvent;
import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The right-click menu as a game tick runs it: the tick resets the menu to its Cancel entry
 * (GameUtil.resetGameState, the entry ModelLoader.openConnection makes when the world loads), the
 * tile builder adds the walk entry (opcode 23, as ClientUtil3.buildMenuForTile adds it), and the tick's
 * menu step (MenuBuilder.rebuild: MenuActions.processInput) opens the menu on a right-click; a left
 * click on the walk row runs it (MenuActionHandler.dispatchMenuOption): the walk request goes out on
 * the game connection, the click cross is set where the tick and the cross's draw read it, and the
 * menu closes. The first test's mouse bindings (ViewRegistry: left and right press) and click events are the
 * test's; the canvas test takes both as the program makes them: the defaults file's bindings, and a press on the
 * canvas that the live mouse queues and the tick's input step (InputState.update) hands to client.mouseEvents.
 */
public class MenusJobTest {

    static final int LEFT_PRESS = ClickEvent.KIND_513;
    static final int RIGHT_PRESS = ClickEvent.KIND_516;

    static void click(int kind, int x, int y) {
        while (client.mouseEvents.takeFirst(0) != null) {
        }
        client.mouseEvents.add(ClickEvent.obtain(x, y, kind, 0), (byte) 0);
        MenuBuilder.rebuild(-603878595);
    }

    ViewRegistry bindings;
    GameState font;
    SeededMixer cipher;
    int root;

    @Before
    public void setUp() throws Exception {
        this.bindings = LoadingController.stateHolder;
        // No root interface: the tick's root step then adds only the tile's entries.
        this.root = client.rootInterface;
        client.rootInterface = -345853007;
        this.font = ArchiveCache2.archiveLoader;
        this.cipher = client.packetWriter.sink;
        // The game connection's cipher, as the world login sets it.
        client.packetWriter.sink = new SeededMixer(new int[] {1, 2, 3, 4});
        // The menu font's metrics as the loading stages read them (DataGen's: advance 6, ascent 12, descent 3).
        ArchiveCache2.archiveLoader = new GameState(server.DataGen.metrics(), null);
        LoadingController.stateHolder = new ViewRegistry(ScriptsJobTest.archive(new TreeMap<Integer, byte[]>()));
        LoadingController.stateHolder.queueKey = new SizePair(0, 1);
        LoadingController.stateHolder.primaryKey = new SizePair(0, 1);
        LoadingController.stateHolder.ctrlKey = new SizePair(2, 1);
        ModelLoader.openConnection(0);
        GameUtil.resetGameState(95190825);
    }

    @After
    public void tearDown() {
        LoadingController.stateHolder = this.bindings;
        ArchiveCache2.archiveLoader = this.font;
        client.packetWriter.sink = this.cipher;
        client.rootInterface = this.root;
        client.timelineId = -258800089;
        while (client.mouseEvents.takeFirst(0) != null) {
        }
        while (client.packetWriter.queue.takeFirst(0) != null) {
        }
        MenuActions.resetMenu();
    }

    /**
     * A flat 104 x 104 area (ground height 0) with the local player on plane 0, drawn as the frame's scene draw
     * (VarBinder.drawScene) draws it at (10, 20), 100 x 100: an eye 1000 above tile (52, 40) looking along z. Returns
     * where the renderer draws tile (52, 44)'s centre (below the middle: y down).
     */
    static float[] flatView(Canvas canvas) throws Exception {
        client.world = new World();
        client.world.base = new Tile2(0, 3136, 3200);
        client.world.tileSettings = new CollisionMap();
        client.world.tileSettings.flags = new byte[4][104][104];
        client.world.scene = new ObjectCache(4, 104, 104);
        client.world.scene.heightMaps[0] = new HeightSampler(104, 104, new int[105][105]);
        client.world.sizeX = client.world.sizeZ = 104;
        Map<Integer, byte[]> files = new TreeMap<Integer, byte[]>();
        files.put(2, new byte[] {0});
        files.put(6, new byte[] {1, 0, 0});
        ListRemover.sharedHandler = new FieldDefinition(ScriptsJobTest.archive(files));
        new EntryComparator(ScriptsJobTest.archive(files));
        Placement.defaultTarget = new Player(client.world.scene);
        DefinitionList.tileSet = CanvasWidget.createWidget(0, canvas, (RenderConfig) null, (PixelSource) null, (ComponentFactory2) null,
                (RecordFactory) null, (SpriteFactory3) null, (FileStore) null, 0, 1192834531);
        Matrix4 projection = new Matrix4();
        projection.setPerspective(50.0F, 50.0F, 50.0F, 50.0F, 50.0F, 8000.0F, 100.0F, 100.0F);
        Matrix43 camera = new Matrix43();
        camera.setTranslation(-(52 * 512 + 256), 1000.0F, -(40 * 512 + 256));
        CameraSync.setOrigin(10, 20, (byte) 0);
        RangeDecoder.syncCamera(camera, projection, 100, 100, 0);
        DefinitionList.tileSet.setViewport(10, 20, 100, 100);
        DefinitionList.tileSet.setCameraMatrix(camera);
        DefinitionList.tileSet.setProjection(projection);
        float[] drawn = new float[3];
        DefinitionList.tileSet.projectPoint(52 * 512 + 256, 0.0F, 44 * 512 + 256, drawn);
        return drawn;
    }

    static void addWalkEntry() {
        MenuActions.addEntry(ScaledGrid.tag, "", -1, 23, -1, 0L, 5, 6, true, false, 5L << 32 | 6, true, 0);
    }

    @Test
    public void rightClickOpensTheMenuAndTheWalkEntryRunsOnClick() throws Exception {
        addWalkEntry();
        assertEquals(2, MenuActions.entryCount * -1024340783);

        click(RIGHT_PRESS, 100, 80);
        assertTrue(MenuActions.inputLocked);
        int top = LazyArrayList.instanceCounter * 684569813;
        int left = MenuLayout.menuX * -2002292621;

        click(LEFT_PRESS, left + 4, top + 26);
        assertFalse(MenuActions.inputLocked);
        PooledRequest walk = (PooledRequest) client.packetWriter.queue.lastNode();
        assertSame(Category2.kind88, walk.source);
        PacketBuffer body = new PacketBuffer(walk.nodeCache.buffer);
        body.position = 1 * 2015001547;
        Tile2 base = client.world.getBase(1273279609);
        assertEquals(6 + base.y * -173815201, body.readUnsignedShort(0));
        assertEquals(5 + base.x * 961465569, body.readUnsignedShort(0));
        assertEquals(1, client.crossColor * 1341659413);
        assertEquals(left + 4, client.crossX * -740223033);
        assertEquals(top + 26, client.crossY * 2134586505);
    }

    /**
     * A press on a row's text, drawn as LayoutUtil draws it (the row's baseline top + 31 + its slot times rowSpacing, the
     * glyphs line spacing above it), runs that row: with the stand-in data's font the rows stand as far apart as the
     * band a row is hit in. Slots run top-down from the last entry added: (7, 8), then (5, 6), then Cancel.
     */
    @Test
    public void aPressOnARowsTextRunsThatRow() {
        addWalkEntry();
        MenuActions.addEntry(ScaledGrid.tag, "", -1, 23, -1, 0L, 7, 8, true, false, 7L << 32 | 8, true, 0);
        click(RIGHT_PRESS, 100, 80);
        int top = LazyArrayList.instanceCounter * 684569813;
        GameState font = ArchiveCache2.archiveLoader;
        click(LEFT_PRESS, MenuLayout.menuX * -2002292621 + 3, top + 31 + MenuActions.rowSpacing * -812992221 - font.lineSpacing * -167621951);
        PacketBuffer body = new PacketBuffer(((PooledRequest) client.packetWriter.queue.lastNode()).nodeCache.buffer);
        body.position = 1 * 2015001547;
        assertEquals(6 + client.world.getBase(1273279609).y * -173815201, body.readUnsignedShort(0));
    }

    /**
     * A press made outside the game state (here while loading) is taken by that state's tick (client.mainLogic), so the
     * first game tick's input step (InputState.update) hands the menu none.
     */
    @Test
    public void aPressOutsideTheGameStateIsNotHandedToTheFirstGameTick() {
        PendingTask screen = AssetCatalog.manager;
        MouseInput live = NodeTable.Constants;
        int state = client.clientState;
        Canvas canvas = new Canvas();
        NodeTable.Constants = (MouseInput) GameView.create(canvas, true);
        try {
            ConfigRef game = new ConfigRef();
            game.name = "unnamed";
            ScriptOps7.sharedState = new SceneState(game, 0);
            LoadingController.stages = LoadingStage.values((byte) 0);
            LoadingState.currentStage = LoadingStage.COMPLETE;
            LoadingController.activeLoader = new NetTask();
            client.clientState = 0;
            canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0L, 0, 20, 20, 1, false, MouseEvent.BUTTON1));
            new client().mainLogic();
            InputState.update(0);
            assertTrue(client.mouseEvents.isEmptyList((byte) 0));
        } finally {
            NodeTable.Constants.dispose();
            NodeTable.Constants = live;
            client.clientState = state;
            LoadingController.activeLoader = null;
            LoadingController.stages = null;
            LoadingState.currentStage = null;
            AssetCatalog.manager = screen;
        }
    }

    @Test
    public void aRightPressOnTheCanvasOpensTheMenuWithTheDefaultsBindings() throws Exception {
        // The defaults file 15/3 as DataGen writes it: select and default entry on a left press, open on a right press.
        Map<Integer, byte[]> defaults = new TreeMap<Integer, byte[]>();
        defaults.put(3, new byte[] {1, 1, 0, 1, 2, 1, 0, 1, 4, 1, 2, 1, 0});
        LoadingController.stateHolder = new ViewRegistry(ScriptsJobTest.archive(defaults));
        MouseInput live = NodeTable.Constants;
        Canvas canvas = new Canvas();
        NodeTable.Constants = (MouseInput) GameView.create(canvas, true);
        try {
            addWalkEntry();
            canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0L, 0, 20, 20, 1, false, MouseEvent.BUTTON3));
            InputState.update(0);
            MenuBuilder.rebuild(-603878595);
            assertTrue(MenuActions.inputLocked);
            assertEquals(20, ((AbstractStatusCodes) client.mouseEvents.first(0)).getX(0));

            // The next tick's input step drops the press: no new event, and the release does not select.
            canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, 0L, 0, 20, 20, 1, false, MouseEvent.BUTTON3));
            InputState.update(0);
            MenuBuilder.rebuild(-603878595);
            assertTrue(MenuActions.inputLocked);
            assertEquals(5, ((AbstractStatusCodes) client.mouseEvents.first(0)).getStateK((byte) 0));
        } finally {
            NodeTable.Constants.dispose();
            NodeTable.Constants = live;
        }
    }

    @Test
    public void aRightPressOverTheViewportOpensTheMenuWithTheTilesWalkEntry() throws Exception {
        World world = client.world;
        Player target = Placement.defaultTarget;
        Renderer renderer = DefinitionList.tileSet;
        SceneObjectDef viewport = client.viewportWidget;
        MouseInput live = NodeTable.Constants;
        FieldDefinition defaults = ListRemover.sharedHandler;
        BodyLayout layout = BodyLayout.current;
        Matrix4 view = MenuActions.hoverTarget;
        Canvas canvas = new Canvas();
        canvas.setSize(200, 200);
        try {
            float[] drawn = flatView(canvas);
            client.viewportWidget = new SceneObjectDef();
            NodeTable.Constants = (MouseInput) GameView.create(canvas, true);

            // The tick as GameLoop runs it: input step, root interface step, menu step.
            canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0L, 0, (int) drawn[0], (int) drawn[1], 1, false, MouseEvent.BUTTON3));
            InputState.update(0);
            WidgetRegistry.process(InterfaceRoots.root, InterfaceLayout.bounds, 0);
            MenuBuilder.rebuild(-603878595);
            assertTrue(MenuActions.inputLocked);
            assertEquals(2, MenuActions.entryCount * -1024340783);
            // Cancel, then the walk entry (opcode 23) on the tile the ray meets: the one drawn there.
            MenuActions.entryList.first(0);
            TimedRecord walk = (TimedRecord) MenuActions.entryList.stepForward(0);
            assertEquals(23, walk.slot * 382057983);
            assertEquals(52, walk.level * 517389195);
            assertEquals(44, walk.priority * 1000490939);
        } finally {
            if (NodeTable.Constants != live) {
                NodeTable.Constants.dispose();
            }
            NodeTable.Constants = live;
            if (DefinitionList.tileSet != renderer) {
                DefinitionList.tileSet.dispose(-1372793801);
            }
            DefinitionList.tileSet = renderer;
            client.viewportWidget = viewport;
            Placement.defaultTarget = target;
            ListRemover.sharedHandler = defaults;
            BodyLayout.current = layout;
            MenuActions.hoverTarget = view;
            client.world = world;
        }
    }

    /**
     * The stand-in's ground item (GameServer.groundItem: ZONE_BASE, then SCENE_SHOW) read as GameLoop reads the game
     * connection: the client keeps it in its piles and places the tile's scene object at the height its ground grid (the
     * scene's HeightSampler) gives; the pile's third option (opcode 20, as the tile menu lists it), chosen, sends the take
     * request, which the stand-in reads as item 0 on that tile (GameServer.take). At its next world entry (the client keeps
     * its piles across a logout) the stand-in clears the item's zone (ZONE_CLEAR) before it places the item again, which
     * the tile then lists once.
     */
    @Test
    public void theStandInsGroundItemIsPlacedAndItsTakeEntrySendsTheTakeRequest() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.MenusJobTest$Taken");
        assertEquals(0, seen.get("pile"));
        assertEquals("0 at -80", seen.get("placed"));
        assertEquals("48: item 0 at 3200,3203", seen.get("take"));
        assertEquals(1, seen.get("listed again"));
    }

    public static class Taken implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket stand = ChatJobTest.Run.connect();
            new ActorsJobTest().setUp();
            // The area the stand-in's region load gives for its start tile 3200, 3205 (13 chunks from chunk 394, 394).
            client.world.base = new Tile2(0, 3152, 3152);
            int[][] corners = new int[105][105];
            for (int[] row : corners) {
                java.util.Arrays.fill(row, -80);
            }
            client.world.scene.heightMaps[0] = new HeightSampler(104, 104, corners);

            OutputStream out = stand.getOutputStream();
            server.GameServer.Isaac toClient = new server.GameServer.Isaac(ChatJobTest.Run.serverSeeds());
            byte[][] bodies = server.GameServer.groundItem(3200, 3205, 0, 0, 1);
            DefinitionsJobTest.send(out, toClient, PacketType.ZONE_BASE, 3, bodies[0]);
            DefinitionsJobTest.send(out, toClient, PacketType.SCENE_SHOW, 5, bodies[1]);
            Map<String, Object> seen = new HashMap<String, Object>();
            SceneHolder pile = (SceneHolder) client.itemPiles.get(3200 | 3203 << 14);
            seen.put("pile", ((TaggedEntry) pile.store.first(0)).key3 * -48406585);
            SceneObject2 placed = (SceneObject2) client.world.scene.tiles[0][48][51].itemPile;
            seen.put("placed", placed.primaryId * -1767769201 + " at " + (int) placed.getPosition().position.y);

            LoadingController.stateHolder = new ViewRegistry(ScriptsJobTest.archive(new TreeMap<Integer, byte[]>()));
            MenuActionHandler.dispatchMenuOption(new TimedRecord("Take", "", -1, 20, -1, 0L, 48, 51, true, false, 0L, false), 0, 0, false, 0);
            client.session.flushBuffer(0);
            DataInputStream in = new DataInputStream(stand.getInputStream());
            int kind = in.readUnsignedByte() - new SeededMixer(ChatJobTest.SEEDS.clone()).takeIntAt(0) & 255;
            byte[] body = new byte[7];
            in.readFully(body);
            seen.put("take", kind + ": " + server.GameServer.take(body));

            DefinitionsJobTest.send(out, toClient, PacketType.ZONE_CLEAR, 3, server.GameServer.zoneClear(bodies[0], 0));
            DefinitionsJobTest.send(out, toClient, PacketType.ZONE_BASE, 3, bodies[0]);
            DefinitionsJobTest.send(out, toClient, PacketType.SCENE_SHOW, 5, bodies[1]);
            seen.put("listed again", ((SceneHolder) client.itemPiles.get(3200 | 3203 << 14)).store.countNodes(0));
            stand.close();
            return seen;
        }
    }

    @Test
    public void aLoneCancelEntryOpensNoMenu() {
        ClientPrefs.instance.showSingleEntryMenus = false;
        click(RIGHT_PRESS, 100, 80);
        assertFalse(MenuActions.inputLocked);
    }

    @Test
    public void aLeftClickOnNoMenuRunsTheDefaultEntryButNotDuringAWorldHop() {
        addWalkEntry();
        client.timelineId = 3 * 258800089;
        click(LEFT_PRESS, 100, 80);
        assertTrue(client.packetWriter.queue.isEmptyList((byte) 0));

        client.timelineId = -258800089;
        click(LEFT_PRESS, 100, 80);
        assertSame(Category2.kind88, ((PooledRequest) client.packetWriter.queue.lastNode()).source);
        assertFalse(MenuActions.inputLocked);
    }
}

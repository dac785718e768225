package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Canvas;
import java.net.Socket;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * The game interface's overlays as the frame draws them: the mouse-over text component (DataGen.mouseOverText, content
 * type InterfaceRenderer.MOUSE_OVER_TEXT) becomes, when the frame's interface pass draws it, the box the frame's menu
 * step (ClientLoop.drawInterface -> MenuActions.drawOverlay -> PingTask.updateStatus) writes the default entry's label
 * in; and the rule a component's options rest on: its own decoded flags offer them until the server sets its flags.
 */
public class OverlaysJobTest {

    static byte[] bar() throws Exception {
        Map<Integer, Map<Integer, byte[]>> data = new TreeMap<Integer, Map<Integer, byte[]>>();
        data.put(5, new TreeMap<Integer, byte[]>());
        server.DataGen.interfaces(data);
        return data.get(5).get(0);
    }

    /** The pixels of the 320 x 30 canvas that are not the black it was cleared to. */
    static int drawnPixels(Renderer renderer) {
        int count = 0;
        for (int pixel : renderer.readPixels(0, 0, 320, 30)) {
            count += pixel != 0xff000000 ? 1 : 0;
        }
        return count;
    }

    @Test
    public void theMouseOverTextComponentShowsTheDefaultEntrysLabel() throws Exception {
        FileStore interfaces = ModelDataLoader.sharedArchive;
        FileStore components = ComponentStore.archive;
        Renderer frame = DefinitionList.tileSet;
        int root = client.rootInterface;
        int width = ValueHolder.canvasWidth;
        int height = Config3.canvasHeight;
        ResourceCache2 fonts = ClientEventListener.resourceCache;
        RichText font = FontType.defaultFont;
        GameState menuMetrics = ArchiveCache2.archiveLoader;
        ViewRegistry bindings = LoadingController.stateHolder;
        MouseInput live = NodeTable.Constants;
        Canvas canvas = new Canvas();
        canvas.setSize(320, 30);
        Renderer renderer = CanvasWidget.createWidget(0, canvas, (RenderConfig) null, (PixelSource) null, (ComponentFactory2) null,
                (RecordFactory) null, (SpriteFactory3) null, (FileStore) null, 0, 1192834531);
        try {
            Map<Integer, byte[]> groups = new TreeMap<Integer, byte[]>();
            groups.put(0, server.DataGen.mouseOverText(bar()));
            RenderHelper.initStores(ScriptsJobTest.archive(groups), null, null, null, 0);
            // No font file: the component's font (0) is not found and the menu's font draws the label.
            FileStore none = ScriptsJobTest.archive(new TreeMap<Integer, byte[]>());
            ClientEventListener.resourceCache = new ResourceCache2(renderer, none, none, null);
            ArchiveCache2.archiveLoader = new GameState(server.DataGen.metrics(), null);
            FontType.defaultFont = renderer.createRichText(ArchiveCache2.archiveLoader,
                    SpriteFactory2.decodeFrames(server.DataGen.sprite(256)), false);
            NodeTable.Constants = (MouseInput) GameView.create(canvas, true);
            LoadingController.stateHolder = new ViewRegistry(none);
            ValueHolder.canvasWidth = 320 * 1161376205;
            Config3.canvasHeight = 30 * -1380560103;
            client.rootInterface = 0;
            InterfaceState.reset(false, 0);

            // The tick: Cancel and a walk entry, the menu step picks the default entry.
            ModelLoader.openConnection(0);
            GameUtil.resetGameState(95190825);
            MenusJobTest.addWalkEntry();
            MenuBuilder.rebuild(-603878595);

            // The frame: the interface pass places the mouse-over text; the menu step writes the label there.
            DefinitionList.tileSet = renderer;
            renderer.fillTile(0, 0, 320, 30, 0xff000000, 0);
            ScriptOps6.clearPendingSelection((short) 716);
            assertSame(ItemLoader.lookup(0, (byte) 0), MenuActions.lastInput);
            assertEquals(4, MenuActions.seedA * -2023083031);
            assertEquals(0, drawnPixels(renderer));
            ClientLoop.drawInterface(renderer, 0);
            // One dot a glyph (DataGen's glyphs are single pixels) of the walk entry's label, in the menu's font.
            assertEquals(ScaledGrid.tag.length(), drawnPixels(renderer));
        } finally {
            NodeTable.Constants.dispose();
            NodeTable.Constants = live;
            renderer.dispose(-1372793801);
            ModelDataLoader.sharedArchive = interfaces;
            ComponentStore.archive = components;
            DefinitionList.tileSet = frame;
            client.rootInterface = root;
            ValueHolder.canvasWidth = width;
            Config3.canvasHeight = height;
            ClientEventListener.resourceCache = fonts;
            FontType.defaultFont = font;
            ArchiveCache2.archiveLoader = menuMetrics;
            LoadingController.stateHolder = bindings;
            MenuActions.lastInput = null;
            MenuActions.resetMenu();
        }
    }

    /** The canvas' pixels of the colour (ARGB). */
    static int pixels(Renderer renderer, int colour) {
        int count = 0;
        for (int pixel : renderer.readPixels(0, 0, 200, 200)) {
            count += pixel == colour ? 1 : 0;
        }
        return count;
    }

    /**
     * The overheads' world as the scene draw reads it: MenusJobTest's flat view (at 10, 20 on a 200 x 200 canvas) with the
     * local player on tile (52, 44) of its area (base 3136, 3200), DataGen's hit mark (a 20 x 20 red sprite, text "%1") and
     * health bar (30 x 5, green filled, dark red empty) types, and a font of one-dot glyphs; close() restores the rest.
     */
    static class View {
        final ActorsJobTest actors = new ActorsJobTest();
        final Renderer renderer = DefinitionList.tileSet;
        final SpriteCache marks = Resources.barDefinitions;
        final SceneWidget bars = ConfigIndex.cache;
        final RichText font = Tier.handler;
        final int cycle = client.cycle;
        final long tickRate = Config3.tickRate;
        final Map<Integer, Map<Integer, byte[]>> groups = new TreeMap<Integer, Map<Integer, byte[]>>();

        View() throws Exception {
            actors.setUp();
            Config3.tickRate = GameShell.TICK_NANOS * -757010006022962087L;
            Canvas canvas = new Canvas();
            canvas.setSize(200, 200);
            MenusJobTest.flatView(canvas);
            groups.put(0, new TreeMap<Integer, byte[]>());
            groups.put(3, new TreeMap<Integer, byte[]>());
            server.DataGen.hitMarks(groups);
            server.DataGen.healthBars(groups);
            server.DataGen.hintArrows(groups);
            Resources.barDefinitions = new ItemSlotWidget(null, Language.current, ScriptsJobTest.archive(groups.get(3)), ScriptsJobTest.archive(groups.get(0)));
            ConfigIndex.cache = new SceneWidget(null, Language.current, ScriptsJobTest.archive(groups.get(3)), ScriptsJobTest.archive(groups.get(0)));
            Tier.handler = DefinitionList.tileSet.createRichText(new GameState(server.DataGen.metrics(), null),
                    SpriteFactory2.decodeFrames(server.DataGen.sprite(256)), false);
            server.GameServer.Bits login = new server.GameServer.Bits().put(3188 << 14 | 3244, 30);
            for (int slot = 2; slot < server.GameServer.PLAYER_SLOTS; slot++) {
                login.put(0, 18);
            }
            EntityUpdate2.initLocalPlayers(ActorsJobTest.buffer(ActorsJobTest.bytes(login)), (byte) 0);
        }

        /** The stand-in's player updates, read as the player update packet's handler reads them. */
        void read(byte[]... updates) {
            for (byte[] update : updates) {
                ExtraData.decode(ActorsJobTest.buffer(update), update.length, 0);
            }
        }

        /** The canvas cleared to grey and the overheads drawn over it. */
        void draw() {
            DefinitionList.tileSet.fillTile(0, 0, 200, 200, 0xff808080, 0);
            ActorPlacement.drawOverheads(10, 20);
        }

        void close() {
            DefinitionList.tileSet.dispose(-1372793801);
            DefinitionList.tileSet = renderer;
            Resources.barDefinitions = marks;
            ConfigIndex.cache = bars;
            Tier.handler = font;
            client.cycle = cycle;
            Config3.tickRate = tickRate;
            actors.tearDown();
        }
    }

    /**
     * The overheads as the scene draw draws them (ActorPlacement.drawOverheads): the local player gets the stand-in's
     * overhead text and hit mark (GameServer.overheadText and hitMark, DataGen.hitMarks' type 0) in its player updates. The
     * text's two glyphs and the mark's sprite with its value (one dot a glyph, each with a black shadow dot) are drawn
     * while the mark lives; once its duration (70 cycles) has passed, only the text.
     */
    @Test
    public void overheadTextAndAHitMarkAreDrawnOverThePlayerWhileTheMarkLives() throws Exception {
        View view = new View();
        try {
            view.read(server.GameServer.overheadText("hi"), server.GameServer.hitMark(0, 7));
            view.draw();
            assertEquals(20 * 20 - 2, pixels(DefinitionList.tileSet, 0xffc00000));
            assertEquals(1, pixels(DefinitionList.tileSet, 0xffffffff));
            assertEquals(2 + 2 + 1, pixels(DefinitionList.tileSet, 0xff000000));

            client.cycle += 70;
            view.draw();
            assertEquals(0, pixels(DefinitionList.tileSet, 0xffc00000));
            assertEquals(2 + 2, pixels(DefinitionList.tileSet, 0xff000000));
        } finally {
            view.close();
        }
    }

    /**
     * The stand-in's health bar (GameServer.hitMark's second list: DataGen.healthBars' type 0 at health 160 of 255) is drawn
     * over the player: the empty sprite whole and the filled one over it, cut at 160 / 255 of its 30 pixels (18), while
     * the bar lives (its type's linger, 70 cycles).
     */
    @Test
    public void theHealthBarIsDrawnFilledAsItsHealthGivesWhileItLives() throws Exception {
        View view = new View();
        try {
            view.read(server.GameServer.hitMark(0, 7, 3, 0, 160));
            view.draw();
            assertEquals(18 * 5, pixels(DefinitionList.tileSet, 0xff00c000));
            assertEquals(12 * 5, pixels(DefinitionList.tileSet, 0xff600000));

            client.cycle += 70;
            view.draw();
            assertEquals(0, pixels(DefinitionList.tileSet, 0xff00c000) + pixels(DefinitionList.tileSet, 0xff600000));
        } finally {
            view.close();
        }
    }

    /**
     * The stand-in's double hit mark (marker 32767: type 0 with 7, then type 0 with 3) is drawn as two marks side by side:
     * two sprites, each with its value's one glyph (a white dot and its black shadow).
     */
    @Test
    public void aDoubleHitMarkDrawsBothValues() throws Exception {
        View view = new View();
        try {
            view.read(server.GameServer.hitMark(0, 7, 3, 0, 160));
            view.draw();
            assertEquals(2 * (20 * 20 - 2), pixels(DefinitionList.tileSet, 0xffc00000));
            assertEquals(2, pixels(DefinitionList.tileSet, 0xffffffff));
        } finally {
            view.close();
        }
    }

    /** The lowest row of the arrow's blue (DataGen.hintArrows) in the canvas and its leftmost column there. */
    static int[] arrowTip(Renderer renderer) {
        int[] pixels = renderer.readPixels(0, 0, 200, 200);
        int[] tip = {-1, -1};
        for (int i = 0; i < pixels.length; i++) {
            if (0xff0060ff == pixels[i] && i / 200 > tip[1]) {
                tip[0] = i % 200;
                tip[1] = i / 200;
            }
        }
        return tip;
    }

    /**
     * The stand-in's hint arrows, read as GameLoop reads the game connection (HINT_ARROW, GameServer.npcArrow over its NPC
     * and tileArrow over tile (52, 44)), each drawn by the view's overlay pass (SyncTask.drawOverlay, the view's corner
     * given) with the tip of DataGen.hintArrows' triangle (its lowest pixels, 3 rows above its bottom edge, the first
     * column 1 left of its middle) over the point the renderer draws the NPC's overlay height and the tile's centre at.
     */
    @Test
    public void hintArrowsAreDrawnOverTheNpcAndTheTile() throws Exception {
        View view = new View();
        BufferedStreamWriter connection = client.connection;
        BufferedStreamWriter session = client.session;
        SceneState settings = ScriptOps7.sharedState;
        FlagWidget types = StateSync.cacheRef;
        Sprite[] arrows = ScriptDef.components;
        int loopCycle = client.loopCycle;
        int cross = client.crossColor;
        BufferedStreamWriter game = new BufferedStreamWriter();
        Socket stand = ChatJobTest.Run.open(game);
        try {
            view.groups.put(20, new TreeMap<Integer, byte[]>());
            server.DataGen.npcs(view.groups);
            ScriptOps7.sharedState = new SceneState(new ConfigRef(), 0);
            StateSync.cacheRef = new FlagWidget(null, Language.current, true, ScriptsJobTest.archive(view.groups.get(20)), null);
            ScriptDef.components = new Sprite[] {DefinitionList.tileSet.createSprite(SpriteFactory2.decodeFrames(view.groups.get(0).get(3))[0], true)};
            client.connection = client.session = game;
            server.GameServer.Isaac cipher = new server.GameServer.Isaac(ChatJobTest.Run.serverSeeds());
            ChatJobTest.Run.send(stand.getOutputStream(), cipher, PacketType.NPC_UPDATE, -2, server.GameServer.npcUpdate());
            ChatJobTest.Run.readOne();
            ChatJobTest.Run.send(stand.getOutputStream(), cipher, PacketType.HINT_ARROW, 14, server.GameServer.npcArrow(0, server.GameServer.NPC_INDEX));
            ChatJobTest.Run.readOne();
            client.cycle = client.loopCycle = client.crossColor = 0;
            MobActor npc = (MobActor) ((PayloadHolder) client.npcTable.get(server.GameServer.NPC_INDEX)).payload;
            Coordinates position = npc.getTransform().position;
            float[] point = new float[3];
            DefinitionList.tileSet.projectPoint(position.x, -npc.getHeight(0), position.z, point);
            view.draw();
            SyncTask.drawOverlay(10, 20, 100, 100, 0);
            assertArrayEquals(new int[] {(int) point[0] - 1, (int) point[1] - 3}, arrowTip(DefinitionList.tileSet));

            client.markers[0] = null;
            ChatJobTest.Run.send(stand.getOutputStream(), cipher, PacketType.HINT_ARROW, 14, server.GameServer.tileArrow(1, 3136 + 52, 3200 + 44, 0));
            ChatJobTest.Run.readOne();
            DefinitionList.tileSet.projectPoint(52 * 512 + 256, 0.0F, 44 * 512 + 256, point);
            view.draw();
            SyncTask.drawOverlay(10, 20, 100, 100, 0);
            assertArrayEquals(new int[] {(int) point[0] - 1, (int) point[1] - 3}, arrowTip(DefinitionList.tileSet));
        } finally {
            stand.close();
            game.close(0);
            client.connection = connection;
            client.session = session;
            ScriptOps7.sharedState = settings;
            StateSync.cacheRef = types;
            ScriptDef.components = arrows;
            client.loopCycle = loopCycle;
            client.crossColor = cross;
            java.util.Arrays.fill(client.markers, null);
            view.close();
        }
    }

    @Test
    public void aComponentsOwnFlagsOfferItsOptionUntilTheServerSetsItsFlags() throws Exception {
        SceneObjectDef button = new SceneObjectDef();
        button.uid = 0;
        button.decode(new PacketBuffer(server.DataGen.button(bar())), 0);
        long key = ((long) 0 << 32) + -1L;
        try {
            ModelLoader.openConnection(0);
            GameUtil.resetGameState(95190825);
            MessageSender.showEntityMenu(button, 0, 0, 0);
            assertEquals(2, MenuActions.entryCount * -1024340783);
            MenuActions.entryList.first(0);
            TimedRecord option = (TimedRecord) MenuActions.entryList.stepForward(0);
            assertEquals(57, option.slot * 382057983);
            assertEquals(1L, option.duration * 1856775008213551683L);

            // The server's flags for the component (as its range packets store them): no option enabled.
            client.widgetTargets.put(new PackedFlags(0, -1), key);
            GameUtil.resetGameState(95190825);
            MessageSender.showEntityMenu(button, 0, 0, 0);
            assertEquals(1, MenuActions.entryCount * -1024340783);
        } finally {
            PackedFlags set = (PackedFlags) client.widgetTargets.lookup(key);
            if (set != null) {
                set.unlink(0);
            }
            MenuActions.resetMenu();
        }
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Canvas;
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
     * The overheads as the scene draw draws them (ActorPlacement.drawOverheads) over MenusJobTest's flat view: the local
     * player, on the tile the view shows, gets the stand-in's overhead text and hit mark (GameServer.overheadText and
     * hitMark, DataGen.hitMarks' type 0: a 20 x 20 red sprite, text "%1") in its player updates. The text's two glyphs and
     * the mark's sprite with its value (one dot a glyph, each with a black shadow dot) are drawn while the mark lives; once
     * its duration (70 cycles) has passed, only the text.
     */
    @Test
    public void overheadTextAndAHitMarkAreDrawnOverThePlayerWhileTheMarkLives() throws Exception {
        ActorsJobTest actors = new ActorsJobTest();
        actors.setUp();
        Renderer renderer = DefinitionList.tileSet;
        SpriteCache marks = Resources.barDefinitions;
        RichText font = Tier.handler;
        int cycle = client.cycle;
        long tickRate = Config3.tickRate;
        try {
            Config3.tickRate = GameShell.TICK_NANOS * -757010006022962087L;
            Canvas canvas = new Canvas();
            canvas.setSize(200, 200);
            MenusJobTest.flatView(canvas);
            Map<Integer, Map<Integer, byte[]>> groups = new TreeMap<Integer, Map<Integer, byte[]>>();
            groups.put(0, new TreeMap<Integer, byte[]>());
            groups.put(3, new TreeMap<Integer, byte[]>());
            server.DataGen.hitMarks(groups);
            Resources.barDefinitions = new ItemSlotWidget(null, Language.current, ScriptsJobTest.archive(groups.get(3)), ScriptsJobTest.archive(groups.get(0)));
            Tier.handler = DefinitionList.tileSet.createRichText(new GameState(server.DataGen.metrics(), null),
                    SpriteFactory2.decodeFrames(server.DataGen.sprite(256)), false);
            // The local player on tile (52, 44) of the view's area (base 3136, 3200).
            server.GameServer.Bits login = new server.GameServer.Bits().put(3188 << 14 | 3244, 30);
            for (int slot = 2; slot < 2048; slot++) {
                login.put(0, 18);
            }
            EntityUpdate2.initLocalPlayers(ActorsJobTest.buffer(ActorsJobTest.bytes(login)), (byte) 0);
            for (byte[] update : new byte[][] {server.GameServer.overheadText("hi"), server.GameServer.hitMark(0, 7)}) {
                ExtraData.decode(ActorsJobTest.buffer(update), update.length, 0);
            }

            int grey = 0xff808080;
            DefinitionList.tileSet.fillTile(0, 0, 200, 200, grey, 0);
            ActorPlacement.drawOverheads();
            assertEquals(20 * 20 - 2, pixels(DefinitionList.tileSet, 0xffc00000));
            assertEquals(1, pixels(DefinitionList.tileSet, 0xffffffff));
            assertEquals(2 + 2 + 1, pixels(DefinitionList.tileSet, 0xff000000));

            client.cycle += 70;
            DefinitionList.tileSet.fillTile(0, 0, 200, 200, grey, 0);
            ActorPlacement.drawOverheads();
            assertEquals(0, pixels(DefinitionList.tileSet, 0xffc00000));
            assertEquals(2 + 2, pixels(DefinitionList.tileSet, 0xff000000));
        } finally {
            DefinitionList.tileSet.dispose(-1372793801);
            DefinitionList.tileSet = renderer;
            Resources.barDefinitions = marks;
            Tier.handler = font;
            client.cycle = cycle;
            Config3.tickRate = tickRate;
            actors.tearDown();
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
            PackedFlags set = (PackedFlags) client.widgetTargets.removeByKey(key);
            if (set != null) {
                set.unlink(0);
            }
            MenuActions.resetMenu();
        }
    }
}

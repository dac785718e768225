package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * Target mode as a tick runs it: DataGen's target component (DataGen.targetButton: a target mask with the tile bit and
 * a verb) laid out as the root gives the pointer over it its target entry (opcode 25, WidgetRegistry.walk ->
 * MessageSender.showEntityMenu); a left click runs it (MenuActionHandler -> ColorMath.selectTarget): target mode on,
 * its verb and cursor set, its target-begin hook (the second decoded hook list, selectListener) run: script 90 sends
 * public chat (DataGen.targetHook, op 972); the tile under the pointer then gets the target-on-tile entry (opcode 59,
 * ClientUtil3.buildMenuForTile) instead of walk, and a left click sends its request (Category2.widgetOnTile, 12 bytes as
 * declared) and ends target mode (ParamTable.clearPending).
 */
public class TargetJobTest {

    /**
     * The chat Huffman code the loading stages build from "huffman" (DataGen's: 8 bits a value), and interface group 0
     * laid out as the root interface over a 765 x 503 canvas.
     */
    static void layOutRoot() {
        byte[] lengths = new byte[256];
        java.util.Arrays.fill(lengths, (byte) 8);
        ClassLoaderUtil.setTarget(new FileLoader(lengths), 0);
        ValueHolder.canvasWidth = 765 * 1161376205;
        Config3.canvasHeight = 503 * -1380560103;
        client.rootInterface = 0;
        InterfaceState.reset(false, 0);
    }

    @Test
    public void theComponentsTargetEntryStartsTargetModeAndTheTileEntrySendsItsRequestAndEndsIt() throws Exception {
        FileStore interfaces = ModelDataLoader.sharedArchive;
        FileStore components = ComponentStore.archive;
        FileStore scripts = ArchiveStore.archive;
        FileLoader huffman = BufferUtils.streamLoader;
        int width = ValueHolder.canvasWidth;
        int height = Config3.canvasHeight;
        World world = client.world;
        Player player = Placement.defaultTarget;
        Renderer renderer = DefinitionList.tileSet;
        FieldDefinition defaults = ListRemover.sharedHandler;
        BodyLayout layout = BodyLayout.current;
        Matrix4 view = MenuActions.hoverTarget;
        Canvas canvas = new Canvas();
        canvas.setSize(200, 200);
        // The menu font, bindings and game connection of MenusJobTest.
        MenusJobTest menu = new MenusJobTest();
        menu.setUp();
        try {
            // DataGen's target component as the root interface's one component, at (620, 0), 60 x 20.
            Map<Integer, byte[]> groups = new TreeMap<Integer, byte[]>();
            groups.put(0, server.DataGen.targetButton(OverlaysJobTest.bar()));
            RenderHelper.initStores(ScriptsJobTest.archive(groups), null, null, null, 0);
            Map<Integer, byte[]> hooks = new TreeMap<Integer, byte[]>();
            server.DataGen.targetHook(hooks);
            ArchiveStore.archive = ScriptsJobTest.archive(hooks);
            SpriteCache2.clearCache();
            layOutRoot();

            // Tick 1: the pointer over the component; a left click runs its target entry (the default one).
            WidgetRegistry.walk(ModelRef.contexts[0].getEntries(0), -1, 0, 0, null, 640, 10, true);
            assertEquals(2, MenuActions.entryCount * -1024340783);
            MenusJobTest.click(MenusJobTest.LEFT_PRESS, 640, 10);
            assertTrue(client.isSelecting);
            assertEquals("target", client.selectedAction);
            assertEquals(2, client.selectionMask * -1902678583);
            // Its mask reaches the tile, the local and other players and NPCs (MenuActions.addPlayerOption tests bit 8).
            assertEquals(64 | 16 | 8 | 2, FieldDecoder2.instanceCount * -856748185);
            assertSame(Category2.kind10, ((PooledRequest) client.packetWriter.queue.lastNode()).source);

            // Tick 2: the pointer over tile (52, 44) of a flat area (MenusJobTest's viewport fixture).
            float[] drawn = MenusJobTest.flatView(canvas);
            GameUtil.resetGameState(95190825);
            ClientUtil3.buildMenuForTile(DefinitionList.tileSet, (int) drawn[0], (int) drawn[1], (byte) 0);
            assertEquals(2, MenuActions.entryCount * -1024340783);
            MenusJobTest.click(MenusJobTest.LEFT_PRESS, (int) drawn[0], (int) drawn[1]);

            PooledRequest request = (PooledRequest) client.packetWriter.queue.lastNode();
            assertSame(Category2.widgetOnTile, request.source);
            assertEquals(1 + 12, request.count * 1203414759);
            PacketBuffer body = new PacketBuffer(request.nodeCache.buffer);
            body.position = 7 * 2015001547;
            assertEquals(3200 + 44, body.readUnsignedShort(0));
            assertFalse(client.isSelecting);
            assertEquals(-1, client.selectionMask * -1902678583);
        } finally {
            if (DefinitionList.tileSet != renderer) {
                DefinitionList.tileSet.dispose(-1372793801);
            }
            DefinitionList.tileSet = renderer;
            ModelDataLoader.sharedArchive = interfaces;
            ComponentStore.archive = components;
            ArchiveStore.archive = scripts;
            BufferUtils.streamLoader = huffman;
            SpriteCache2.clearCache();
            ValueHolder.canvasWidth = width;
            Config3.canvasHeight = height;
            client.world = world;
            Placement.defaultTarget = player;
            ListRemover.sharedHandler = defaults;
            BodyLayout.current = layout;
            MenuActions.hoverTarget = view;
            ParamTable.clearPending(0);
            client.selectedAction = null;
            menu.tearDown();
        }
    }
}

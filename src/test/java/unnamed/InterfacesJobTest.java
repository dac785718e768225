package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Canvas;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * The root interface as the game server opens it: ROOT_INTERFACE (PacketType.type50), read as GameLoop
 * reads the game connection (ScriptOpcodeHandler.readPacket), loads its group from the interface archive
 * (RenderHelper.initStores' store; the component in SceneObjectDef.decode's layout, as DataGen.interfaces
 * writes it), lays it out over the canvas, and the frame's interface pass (ScriptOps6.clearPendingSelection,
 * ChannelRedSource.resetClientState's step) draws it into the renderer.
 */
public class InterfacesJobTest {

    static final int[] SEEDS = {5, 6, 7, 8};

    /**
     * DataGen's interface groups (archive 5), as the stand-in serves them: 0 the game's root (a grey filled rectangle
     * the canvas's width, 20 high: DataGen.interfaces), 1 the title's login interface (DataGen.title).
     */
    static Map<Integer, byte[]> interfaceGroups() throws IOException {
        Map<Integer, Map<Integer, byte[]>> groups = new TreeMap<Integer, Map<Integer, byte[]>>();
        groups.put(5, new TreeMap<Integer, byte[]>());
        groups.put(15, new TreeMap<Integer, byte[]>());
        groups.get(15).put(2, server.DataGen.defaults());
        server.DataGen.interfaces(groups);
        server.DataGen.title(groups);
        return groups.get(5);
    }

    @Test
    public void theRootInterfaceTheServerOpensIsLaidOutAndDrawn() throws Exception {
        FileStore interfaces = ModelDataLoader.sharedArchive;
        ResourceIndex session = TaskQueue.activeSession;
        PlayerVarDefinitions vars = FontRegistry.nodeTable;
        Renderer frame = DefinitionList.tileSet;
        int root = client.rootInterface;
        int width = ValueHolder.canvasWidth;
        int frameHeight = Config3.canvasHeight;
        ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Socket socket = new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort());
        Socket stand = listener.accept();
        listener.close();
        Canvas canvas = new Canvas();
        canvas.setSize(40, 30);
        Renderer renderer = CanvasWidget.createWidget(0, canvas, (RenderConfig) null, (PixelSource) null, (ComponentFactory2) null,
                (RecordFactory) null, (SpriteFactory3) null, (FileStore) null, 0, 1192834531);
        try {
            Map<Integer, byte[]> groups = new TreeMap<Integer, byte[]>();
            groups.put(0, interfaceGroups().get(0));
            RenderHelper.initStores(ScriptsJobTest.archive(groups), null, null, null, 0);
            FontRegistry.nodeTable = new PlayerVarDefinitions(null, VarType.NODE, Language.current, ScriptsJobTest.archive(new TreeMap<Integer, byte[]>()));
            TaskQueue.activeSession = new ResourceIndex(FontRegistry.nodeTable, null, 0);
            ValueHolder.canvasWidth = 40 * 1161376205;
            Config3.canvasHeight = 30 * -1380560103;
            BufferedStreamWriter game = new BufferedStreamWriter();
            game.openWith(SocketAdapter.wrapSocket(socket, 5000), "127.0.0.1", 0);
            int[] serverSeeds = {55, 56, 57, 58};
            game.alternate = new SeededMixer(serverSeeds.clone());
            game.cache.attachStream(game.alternate, 0);

            // The stand-in's root interface packet: group 0, no key.
            ChatJobTest.Run.send(stand.getOutputStream(), new server.GameServer.Isaac(serverSeeds.clone()), PacketType.ROOT_INTERFACE, 19,
                    server.GameServer.rootInterface(0));
            for (int tick = 0; tick < 2500 && !ScriptOpcodeHandler.readPacket(game, (byte) 0); tick++) {
                Thread.sleep(2);
            }

            assertEquals(0, client.rootInterface * 2088127151);
            SceneObjectDef component = ItemLoader.lookup(0, (byte) 0);
            assertEquals(3, component.type * -319431967);
            assertEquals(40, component.computedW * -1352480433);
            assertEquals(20, component.computedH * 1661025435);

            DefinitionList.tileSet = renderer;
            renderer.fillTile(0, 0, 40, 30, 0xff000000, 0);
            ScriptOps6.clearPendingSelection((short) 716);
            assertEquals(0xff808080, renderer.readPixels(39, 19, 1, 1)[0]);
            assertEquals(0xff000000, renderer.readPixels(0, 20, 1, 1)[0]);
        } finally {
            stand.close();
            socket.close();
            renderer.dispose(-1372793801);
            ModelDataLoader.sharedArchive = interfaces;
            TaskQueue.activeSession = session;
            FontRegistry.nodeTable = vars;
            DefinitionList.tileSet = frame;
            client.rootInterface = root;
            ValueHolder.canvasWidth = width;
            Config3.canvasHeight = frameHeight;
        }
    }

    /**
     * The older component layout (version byte 255): a layer keeps its flip in a byte of its own (the flags byte's
     * bit 1 counts only from version 0), and the extra id, the params and the eleventh hook list are absent; the
     * stored parent index takes the component's own group.
     */
    @Test
    public void theOlderLayoutReadsTheLayersFlipByteAndStopsBeforeTheNewerFields() {
        byte[] data = new byte[19 + 5 + 11 + 20 + 5];
        byte[] head = {-1, 0, 0, 0, 0, 0, 0, 0, 0, 10, 0, 10, 0, 0, 0, 0, 0, 2, 2, 0, 50, 0, 60, 0};
        System.arraycopy(head, 0, data, 0, head.length);
        SceneObjectDef layer = new SceneObjectDef();
        layer.uid = (3 << 16 | 5) * 1521091751;
        PacketBuffer buffer = new PacketBuffer(data);
        layer.decode(buffer, 0);
        assertEquals(data.length, buffer.position * -185904669);
        assertEquals(3 << 16 | 2, layer.parentId * -1027873541);
        assertEquals(50, layer.layerValueA * -1428356149);
        assertEquals(false, layer.animFlip);
        assertEquals(-1, layer.extraIdC * -1715270145);

        // Version 0: the flip is the flags byte's bit 1; the extra id (65535: none) and the param counts follow.
        data[0] = 0;
        byte[] newer = new byte[23 + 11 + 2 + 2 + 21 + 5];
        System.arraycopy(data, 0, newer, 0, 23);
        newer[34] = -1;
        newer[35] = -1;
        layer = new SceneObjectDef();
        layer.uid = 0;
        buffer = new PacketBuffer(newer);
        layer.decode(buffer, 0);
        assertEquals(newer.length, buffer.position * -185904669);
        assertEquals(true, layer.animFlip);
    }
}

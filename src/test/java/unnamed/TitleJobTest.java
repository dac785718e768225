package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * The title screen: in the title state (8) each redraw (client.mainRedraw -> drawTitleFrame) draws the interface frame
 * (ChannelRedSource.resetClientState) with the login interface as the root, into the software renderer the
 * toolkit switch makes over the canvas (Renderer.create mode 0, as ClientEvent.begin), and presents it: the
 * renderer's surface is drawn onto the canvas. The canvas here hands out the graphics of an image in place
 * of a window's, so the presented pixels can be read without a display.
 */
public class TitleJobTest {

    @Test
    public void theTitleFrameShowsTheLoginInterfaceOnTheCanvas() throws Exception {
        FileStore interfaces = ModelDataLoader.sharedArchive;
        ScriptContext[] opened = ModelRef.contexts;
        boolean[] loaded = BaseEntry.flags;
        boolean[] groupsLoaded = GroupFlags.loaded;
        FileStore components = ComponentStore.archive;
        Renderer frame = DefinitionList.tileSet;
        Canvas shown = CanvasHolder.canvas;
        ViewRegistry colours = LoadingController.stateHolder;
        int state = client.clientState;
        int root = client.rootInterface;
        int width = ValueHolder.canvasWidth;
        int height = Config3.canvasHeight;
        final BufferedImage window = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        Canvas canvas = new Canvas() {
            public Graphics getGraphics() {
                return window.createGraphics();
            }
        };
        canvas.setSize(40, 30);
        Renderer renderer = Renderer.create(0, canvas, DisplayMode.displayHandler, NewsFeed.shared, ScriptHandlers.inputState,
                SlotLoader.sharedStore, ClientHelper.sharedLog, Mode3.pool, 0);
        try {
            Map<Integer, byte[]> groups = new TreeMap<Integer, byte[]>();
            groups.put(1, InterfacesJobTest.interfaceGroups().get(1)); // DataGen.title's: dark grey, the screen's size
            RenderHelper.initStores(ScriptsJobTest.archive(groups), null, null, null, 0);
            LoadingController.stateHolder = new ViewRegistry(ScriptsJobTest.archive(new TreeMap<Integer, byte[]>()));
            DefinitionList.tileSet = renderer;
            CanvasHolder.canvas = canvas;
            ValueHolder.canvasWidth = 40 * 1161376205;
            Config3.canvasHeight = 30 * -1380560103;
            client.rootInterface = 1 * 345853007;
            DataStore.refresh(false, 0);
            renderer.fillTile(0, 0, 40, 30, 0xffff0000, 0);

            client shell = new client();
            client.clientState = 7 * -779018013;
            shell.mainRedraw();
            assertEquals(0, window.getRGB(39, 29) & 0xffffff);

            client.clientState = 8 * -779018013;
            shell.mainRedraw();
            assertEquals(0x404040, window.getRGB(0, 0) & 0xffffff);
            assertEquals(0x404040, window.getRGB(39, 29) & 0xffffff);
        } finally {
            renderer.dispose(-1372793801);
            ModelDataLoader.sharedArchive = interfaces;
            ComponentStore.archive = components;
            ModelRef.contexts = opened;
            BaseEntry.flags = loaded;
            GroupFlags.loaded = groupsLoaded;
            DefinitionList.tileSet = frame;
            CanvasHolder.canvas = shown;
            LoadingController.stateHolder = colours;
            client.clientState = state;
            client.rootInterface = root;
            ValueHolder.canvasWidth = width;
            Config3.canvasHeight = height;
        }
    }
}

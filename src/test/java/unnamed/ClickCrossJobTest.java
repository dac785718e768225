package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Canvas;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * The click cross as the program joins it: the walk click (MenuActionHandler, through the menu as MenusJobTest opens it)
 * sets the cross at the clicked point, the game tick (GameLoop.processGameTick) steps its timer 20 a tick and clears it
 * at 400, and the frame's overlay pass after the scene (SyncTask.drawOverlay -> XpTable.drawCompass) draws frame
 * timer / 100 of DataGen's cross sprite (16 by 16, arms shrinking one pixel a frame) centred on the point.
 */
public class ClickCrossJobTest {

    static int at(Renderer renderer, int x, int y) {
        return renderer.readPixels(0, 0, 320, 240)[y * 320 + x] & 0xffffff;
    }

    @Test
    public void theWalkClicksCrossIsSteppedEachTickAndDrawnAtThePointUntilItEnds() throws Exception {
        MenusJobTest menu = new MenusJobTest();
        menu.setUp();
        int state = client.clientState;
        long report = ReportSchedule.nextReportTime;
        SceneLayer keepAlive = ScriptOps4.cache;
        MouseInput live = NodeTable.Constants;
        ChangeTracker vars = AssetLoader.textMeasurer;
        Renderer frame = DefinitionList.tileSet;
        Sprite[] sprites = LongObjectSorter.sorter;
        int width = ValueHolder.canvasWidth;
        int height = Config3.canvasHeight;
        Canvas canvas = new Canvas();
        canvas.setSize(320, 240);
        Renderer renderer = CanvasWidget.createWidget(0, canvas, (RenderConfig) null, (PixelSource) null, (ComponentFactory2) null,
                (RecordFactory) null, (SpriteFactory3) null, (FileStore) null, 0, 1192834531);
        try {
            // What the loading stages and the world login leave for the tick: the game state, its stores and the mouse.
            client.clientState = 9 * -779018013;
            ReportSchedule.nextReportTime = (Long.MAX_VALUE / 2) * 1440296647038234043L;
            ScriptOps4.cache = new SceneLayer();
            NodeTable.Constants = (MouseInput) GameView.create(canvas, true);
            FileStore none = ScriptsJobTest.archive(new TreeMap<Integer, byte[]>());
            AssetLoader.textMeasurer = new ChangeTracker(new ArchiveCache(client.gameContext, VarType.PRIMARY, Language.current, none));
            // The cross sprite as ModelLoader.loadModels makes it from the sprite archive.
            Map<Integer, Map<Integer, byte[]>> data = new TreeMap<Integer, Map<Integer, byte[]>>();
            data.put(0, new TreeMap<Integer, byte[]>());
            BaseBitmap[] bitmaps = SpriteFactory2.decodeFrames(server.DataGen.clickCross(data));
            LongObjectSorter.sorter = new Sprite[bitmaps.length];
            for (int k = 0; k < bitmaps.length; k++) {
                LongObjectSorter.sorter[k] = renderer.createSprite(bitmaps[k], true);
            }
            DefinitionList.tileSet = renderer;
            ValueHolder.canvasWidth = 320 * 1161376205;
            Config3.canvasHeight = 240 * -1380560103;

            // The walk click.
            MenusJobTest.addWalkEntry();
            MenusJobTest.click(MenusJobTest.RIGHT_PRESS, 100, 80);
            int x = MenuLayout.menuX * -2002292621 + 4;
            int y = LazyArrayList.instanceCounter * 684569813 + 26;
            MenusJobTest.click(MenusJobTest.LEFT_PRESS, x, y);

            // One tick: frame 0, arms 7 long, in type 1's colour.
            GameLoop.processGameTick(0);
            renderer.fillTile(0, 0, 320, 240, 0xff000000, 0);
            SyncTask.drawOverlay(0, 0, 320, 240, 0);
            assertEquals(0xffff00, at(renderer, x, y));
            assertEquals(0xffff00, at(renderer, x + 7, y + 7));
            // Five ticks: frame 1, arms one shorter.
            for (int tick = 1; tick < 5; tick++) {
                GameLoop.processGameTick(0);
            }
            renderer.fillTile(0, 0, 320, 240, 0xff000000, 0);
            SyncTask.drawOverlay(0, 0, 320, 240, 0);
            assertEquals(0, at(renderer, x + 7, y + 7));
            assertEquals(0xffff00, at(renderer, x - 6, y + 6));
            // Twenty ticks: the cross has ended and nothing is drawn.
            for (int tick = 5; tick < 20; tick++) {
                GameLoop.processGameTick(0);
            }
            renderer.fillTile(0, 0, 320, 240, 0xff000000, 0);
            SyncTask.drawOverlay(0, 0, 320, 240, 0);
            assertEquals(0, at(renderer, x, y));
        } finally {
            client.clientState = state;
            ReportSchedule.nextReportTime = report;
            ScriptOps4.cache = keepAlive;
            NodeTable.Constants.dispose();
            NodeTable.Constants = live;
            AssetLoader.textMeasurer = vars;
            DefinitionList.tileSet = frame;
            LongObjectSorter.sorter = sprites;
            ValueHolder.canvasWidth = width;
            Config3.canvasHeight = height;
            client.crossColor = 0;
            renderer.dispose(-1372793801);
            menu.tearDown();
        }
    }
}

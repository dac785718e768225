package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Canvas;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * A drag as the tick's interface pass runs it (WidgetRegistry.process): DataGen's box (DataGen.drag: 40 x 40 at
 * (560, 200), no parent, so the canvas is its area) pressed with the left button runs its press hook, whose script
 * starts the drag (op 513, Mode4.setActiveScene); once the pointer moves, the drag loop (Placement2.updateDrag) runs the
 * drag-held hook each tick and the box is drawn at the pointer less the grab point, kept within the canvas (the dragged
 * component's draw offsets); the release runs the drag-released hook and ends the drag. Each hook says its line as
 * public chat (Category2.kind10).
 */
public class DragJobTest {

    @Test
    public void pressingMovingAndReleasingTheBoxRunsItsDragHooksAndDrawsItWithinTheCanvas() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.DragJobTest$Run");
        assertEquals(true, seen.get("pressed: the box dragged"));
        assertEquals("drag held", seen.get("moved: said"));
        assertEquals((620 - 560) + "," + (230 - 200), seen.get("moved: drawn offset"));
        assertEquals((765 - 40 - 560) + "," + (503 - 40 - 200), seen.get("past the corner: drawn offset"));
        assertEquals("drag released", seen.get("released: said"));
        assertEquals(null, seen.get("released: dragged"));
    }

    public static class Run implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            // The menu font, bindings and game connection of MenusJobTest.
            new MenusJobTest().setUp();
            Map<Integer, Map<Integer, byte[]>> groups = new TreeMap<Integer, Map<Integer, byte[]>>();
            groups.put(5, new TreeMap<Integer, byte[]>());
            groups.put(14, new TreeMap<Integer, byte[]>());
            server.DataGen.interfaces(groups);
            server.DataGen.drag(groups);
            RenderHelper.initStores(new FileStore(new ScriptsJobTest.Groups(groups.get(5), 5, false), false, 0), null, null, null, 0);
            ArchiveStore.archive = ScriptsJobTest.archive(groups.get(14));
            TargetJobTest.layOutRoot();
            MouseInput pointer = (MouseInput) GameView.create(new Canvas(), true);
            NodeTable.Constants = pointer;
            Map<String, Object> seen = new HashMap<String, Object>();

            // The left press 20, 20 into the box.
            pointer.x = 580;
            pointer.y = 220;
            pointer.left = true;
            client.mouseEvents.add(ClickEvent.obtain(580, 220, MenusJobTest.LEFT_PRESS, 0), (byte) 0);
            WidgetRegistry.process(0, null, 0);
            client.mouseEvents.takeFirst(0);
            seen.put("pressed: the box dragged", ItemLoader.lookup(1, (byte) 0) == client.selectedActor);
            // The next ticks: moved, held; past the canvas' bottom right corner; released.
            pointer.x = 640;
            pointer.y = 250;
            WidgetRegistry.process(0, null, 0);
            seen.put("moved: said", said());
            seen.put("moved: drawn offset", DataStore.offsetX * 1642816321 + "," + SocketConnectorImpl.offsetY * 1570889407);
            pointer.x = 900;
            pointer.y = 650;
            WidgetRegistry.process(0, null, 0);
            seen.put("past the corner: drawn offset", DataStore.offsetX * 1642816321 + "," + SocketConnectorImpl.offsetY * 1570889407);
            pointer.left = false;
            WidgetRegistry.process(0, null, 0);
            seen.put("released: said", said());
            seen.put("released: dragged", client.selectedActor);
            pointer.dispose();
            return seen;
        }

        /** The text of the last request queued on the game connection as public chat (colour, effect, length, Huffman). */
        static String said() throws Exception {
            PooledRequest request = (PooledRequest) client.packetWriter.queue.lastNode();
            if (Category2.kind10 != request.source) {
                return null;
            }
            byte[] text = new byte[request.nodeCache.buffer[4]];
            BufferUtils.streamLoader.decode(request.nodeCache.buffer, 5, text, 0, text.length, (short) 0);
            return new String(text, "windows-1252");
        }
    }
}

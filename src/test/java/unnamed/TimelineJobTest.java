package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The timeline job as the game connection starts it: the server's timeline start (the packet named WORLD_HOP: the
 * timeline id, a short, a byte count and that many bytes), read as GameLoop reads the connection
 * (ScriptOpcodeHandler.readPacket), sets timeline state 1 and asks the timeline store (MessageDispatcher.loginMessage:
 * here the test's own, opened as the stages open archive 41; LoadJobTest checks they leave 41 there) for its group; GameLoop's load (TimelineTrigger.isReady =
 * ConfigIndex.ensureLoaded) decodes it; its one event, type 15 (SyncTask) at time 0, ends the timeline: state 2 and
 * Category2.kind65 (one byte, 1) to the server.
 */
public class TimelineJobTest {

    @Test
    public void theStartedTimelineLoadsFromItsStoreAndItsEndEventEndsIt() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.TimelineJobTest$Run");
        assertEquals("[0]", seen.get("requested"));
        assertEquals("1 0", seen.get("state, id"));
        assertEquals("SyncTask 0", seen.get("event, time"));
        assertEquals("2 65 1", seen.get("ended"));
    }

    public static class Run implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket stand = ChatJobTest.Run.connect();
            final List<Integer> requested = new ArrayList<Integer>();
            Map<Integer, byte[]> files = new TreeMap<Integer, byte[]>();
            // The plainest timeline: header end (255), no packed headers, layers, tracks, entries or sectors, one event.
            // Timeline 0: its end runs no trigger script (EffectSpawner.logout looks one up for a positive id only).
            files.put(0, new byte[] {(byte) 255, 0, 0, 0, 0, 0, 1, 15, 0, 0});
            MessageDispatcher.loginMessage = new FileStore(new ScriptsJobTest.Groups(files) {
                void writeBytes(int id, byte check) {
                    requested.add(id);
                }
            }, true, 1);
            OutputStream out = stand.getOutputStream();
            server.GameServer.Isaac toClient = new server.GameServer.Isaac(ChatJobTest.Run.serverSeeds());
            ChatJobTest.Run.send(out, toClient, PacketType.WORLD_HOP, 6, new byte[] {5, 0, 0, 0, 0, 0});
            for (int tick = 0; tick < 2500 && 1 != client.gameState * 345087519; tick++) {
                ScriptOpcodeHandler.readPacket(client.session, (byte) 0);
                Thread.sleep(2);
            }
            Map<String, Object> seen = new HashMap<String, Object>();
            seen.put("requested", requested.toString());
            seen.put("state, id", client.gameState * 345087519 + " " + client.timelineId * 76543593);
            // GameLoop's timeline steps: load while in state 1, then fire each event whose time has come.
            for (int tick = 0; tick < 100 && !TimelineTrigger.isReady(client.timelineId * 76543593, (byte) 91); tick++) {
                Thread.sleep(2);
            }
            Widget event = AssetUtils.widgets[0];
            seen.put("event, time", event.getClass().getSimpleName() + " " + event.id * 629066277);
            event.fire((byte) 90);
            client.session.flushBuffer(0);
            SeededMixer fromClient = new SeededMixer(ChatJobTest.SEEDS.clone());
            DataInputStream in = new DataInputStream(stand.getInputStream());
            int kind = in.readUnsignedByte() - fromClient.takeIntAt(0) & 255;
            seen.put("ended", client.gameState * 345087519 + " " + kind + " " + in.readUnsignedByte());
            stand.close();
            return seen;
        }
    }
}

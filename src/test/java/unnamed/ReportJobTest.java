package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * A report queued in TaskQueue.pending (ErrorReport: a native library that failed to load) goes out on the game
 * connection at the next logic tick of a state that has one (client.mainLogic -> TaskQueue.processPending), as
 * Category2.kind43: the source's id, the label, the code, the platform and the message flag. The action a start on
 * the software toolkit or in safe mode queues (ObjectPoolFactory.spawnObject: an ObjectActionTask with the reason's
 * id) goes out the same way, its one byte under a kind declared one byte long (57), so a server that reads by the
 * declared sizes finds the next request's kind right after it.
 */
public class ReportJobTest {

    @Test
    public void aQueuedReportGoesOutOnTheGameConnectionAtTheNextTick() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.ReportJobTest$Run");
        assertEquals("43 4 jaclib 7 0", seen.get("sent"));
    }

    @Test
    public void aQueuedActionGoesOutInItsKindsDeclaredSize() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.ReportJobTest$Action");
        assertEquals("57 2 43", seen.get("sent"));
    }

    public static class Run implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket stand = ChatJobTest.Run.connect();
            stand.setSoTimeout(5000);
            TaskQueue.queueErrorReport(Priority.MINIMAL, "jaclib", 7, null);
            DataInputStream in = tick(stand);
            SeededMixer fromClient = new SeededMixer(ChatJobTest.SEEDS.clone());
            int kind = in.readUnsignedByte() - fromClient.takeIntAt(0) & 255;
            byte[] body = new byte[in.readUnsignedByte()];
            in.readFully(body);
            DataInputStream fields = new DataInputStream(new java.io.ByteArrayInputStream(body));
            StringBuilder sent = new StringBuilder().append(kind).append(' ').append(fields.readUnsignedByte()).append(' ');
            for (int c = fields.read(); c != 0; c = fields.read()) {
                sent.append((char) c);
            }
            sent.append(' ').append(fields.readInt()).append(' ').append(body[body.length - 1]);
            Map<String, Object> seen = new HashMap<String, Object>();
            seen.put("sent", sent.toString());
            stand.close();
            return seen;
        }

        /** The next logic tick in state 1 (logging in again, its game connection open) sends the queue; the server's end. */
        static DataInputStream tick(Socket stand) throws Exception {
            client.clientState = 1 * -779018013;
            Login.loginStatus = 107 * -311328233;
            new client().mainLogic();
            client.session.flushBuffer(0);
            return new DataInputStream(stand.getInputStream());
        }
    }

    public static class Action implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket stand = ChatJobTest.Run.connect();
            stand.setSoTimeout(5000);
            ObjectPoolFactory.spawnObject(ClientEvent.SETTING_CLEARED, 0);
            TaskQueue.queueErrorReport(Priority.MINIMAL, "jaclib", 7, null);
            DataInputStream in = Run.tick(stand);
            SeededMixer fromClient = new SeededMixer(ChatJobTest.SEEDS.clone());
            int kind = in.readUnsignedByte() - fromClient.takeIntAt(0) & 255;
            int id = in.readUnsignedByte();
            int next = in.readUnsignedByte() - fromClient.takeIntAt(0) & 255;
            Map<String, Object> seen = new HashMap<String, Object>();
            seen.put("sent", kind + " " + id + " " + next);
            stand.close();
            return seen;
        }
    }
}

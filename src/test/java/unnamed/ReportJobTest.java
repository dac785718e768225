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
 * Category2.kind43: the source's id, the label, the code, the platform and the message flag.
 */
public class ReportJobTest {

    @Test
    public void aQueuedReportGoesOutOnTheGameConnectionAtTheNextTick() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.ReportJobTest$Run");
        assertEquals("43 4 jaclib 7 0", seen.get("sent"));
    }

    public static class Run implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket stand = ChatJobTest.Run.connect();
            stand.setSoTimeout(5000);
            TaskQueue.queueErrorReport(Priority.MINIMAL, "jaclib", 7, null);
            client.clientState = 1 * -779018013;
            Login.loginStatus = 107 * -311328233;
            new client().mainLogic();
            client.session.flushBuffer(0);
            SeededMixer fromClient = new SeededMixer(ChatJobTest.SEEDS.clone());
            DataInputStream in = new DataInputStream(stand.getInputStream());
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
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The logout from the world (ChatJobTest.Run.connect's game connection): script op 192 (ViewMode2.handleSendPacket)
 * sends the body-less logout request (Category2.kind106); the server's LOGOUT, read as GameLoop reads the connection,
 * closes the connections and shows the title (state 8).
 */
public class LogoutJobTest {

    @Test
    public void theLogoutRequestIsAnsweredAndTheClientReturnsToTheTitle() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.LogoutJobTest$Run");
        assertEquals(106, seen.get("sent kind"));
        assertEquals(8, seen.get("state"));
        assertEquals(false, seen.get("game connection open"));
    }

    public static class Run implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket stand = ChatJobTest.Run.connect();
            client.clientState = 9 * -779018013;
            // The stores the loading stages make that the logout's resets clear.
            FileStore none = ScriptsJobTest.archive(new java.util.TreeMap<Integer, byte[]>());
            ScriptRunner.sharedCache2 = new ParamCache(client.gameContext, Language.current, none, new HashMap());
            ViewMode2.handleSendPacket(null, 0);
            client.session.flushBuffer(0);
            Map<String, Object> seen = new HashMap<String, Object>();
            SeededMixer fromClient = new SeededMixer(ChatJobTest.SEEDS.clone());
            seen.put("sent kind", new DataInputStream(stand.getInputStream()).readUnsignedByte() - fromClient.takeIntAt(0) & 255);
            // LOGOUT (type 137, no body): its type as a two-byte smart, each byte enciphered.
            SeededMixer toClient = new SeededMixer(ChatJobTest.Run.serverSeeds());
            stand.getOutputStream().write(new byte[] {(byte) (128 + toClient.takeIntAt(0)), (byte) (137 + toClient.takeIntAt(0))});
            for (int tick = 0; tick < 2500 && 8 != client.clientState * 175711435; tick++) {
                FriendsJobTest.Run.read();
            }
            seen.put("state", client.clientState * 175711435);
            seen.put("game connection open", null != client.session.getStream((byte) 0));
            stand.close();
            return seen;
        }
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The server's REQUEST_RESPONSE (two ints, size 8), read as GameLoop reads the game connection
 * (ScriptOpcodeHandler.readPacket), is answered with Category2.RESPONSE: the client's frame rate (client.fps, the
 * one field of its pair 296883021) as a byte, then the two ints back, little-endian.
 */
public class NetRequestResponseTest {

    @Test
    public void theReplyCarriesTheFrameRateAndBothValues() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.NetRequestResponseTest$Run");
        assertEquals("85 50 305419896 -2", seen.get("reply"));
    }

    public static class Run implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket stand = ChatJobTest.Run.connect();
            client.fps = 50 * 1155358085;
            OutputStream out = stand.getOutputStream();
            server.GameServer.Isaac toClient = new server.GameServer.Isaac(ChatJobTest.Run.serverSeeds());
            ChatJobTest.Run.send(out, toClient, PacketType.REQUEST_RESPONSE, 8, new byte[] {0x12, 0x34, 0x56, 0x78, -1, -1, -1, -2});
            ChatJobTest.Run.readOne();
            client.session.flushBuffer(0);
            SeededMixer fromClient = new SeededMixer(ChatJobTest.SEEDS.clone());
            DataInputStream in = new DataInputStream(stand.getInputStream());
            int kind = in.readUnsignedByte() - fromClient.takeIntAt(0) & 255;
            int rate = 128 - in.readByte() & 255;
            int first = Integer.reverseBytes(in.readInt());
            int second = Integer.reverseBytes(in.readInt());
            Map<String, Object> seen = new HashMap<String, Object>();
            seen.put("reply", kind + " " + rate + " " + first + " " + second);
            stand.close();
            return seen;
        }
    }
}

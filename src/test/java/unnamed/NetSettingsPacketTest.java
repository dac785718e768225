package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The settings packet the login sends on the game connection (Projectile.sendSettingsPacket, Category2.kind70: byte,
 * short, short, byte) carries the view's size: the width (ValueHolder.canvasWidth) and the height, Config3.canvasHeight
 * (the one field of its pair -2142152407, set where the view is laid out).
 */
public class NetSettingsPacketTest {

    @Test
    public void thePacketCarriesTheViewWidthAndHeight() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.NetSettingsPacketTest$Run");
        assertEquals("70 765 503", seen.get("packet"));
    }

    public static class Run implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket stand = ChatJobTest.Run.connect();
            ValueHolder.canvasWidth = 765 * 1161376205;
            Config3.canvasHeight = 503 * -1380560103;
            Projectile.sendSettingsPacket(client.session, (byte) 0);
            client.session.flushBuffer(0);
            SeededMixer fromClient = new SeededMixer(ChatJobTest.SEEDS.clone());
            DataInputStream in = new DataInputStream(stand.getInputStream());
            int kind = in.readUnsignedByte() - fromClient.takeIntAt(0) & 255;
            in.readByte();
            int width = in.readUnsignedShort();
            int height = in.readUnsignedShort();
            Map<String, Object> seen = new HashMap<String, Object>();
            seen.put("packet", kind + " " + width + " " + height);
            stand.close();
            return seen;
        }
    }
}

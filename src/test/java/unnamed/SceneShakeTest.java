package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The server's CAMERA_SHAKE (type55, 6 bytes, in the stand-in's layout), read as GameLoop reads the game connection
 * (ScriptOpcodeHandler.readPacket), turns on the shake slot the scene draw reads (client.shakeEnabled, shakeAmplitude,
 * ...: VarBinder.drawScene, CameraBuffer's pitch floor), and a camera mode change (ConfigIndex.resetClientState, which
 * turns off the five camera effect slots) turns it off again.
 */
public class SceneShakeTest {

    @Test
    public void aCameraModeChangeEndsTheShakeTheServerStarted() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.SceneShakeTest$Run");
        assertEquals("true 200 7 3 9", seen.get("shake"));
        assertEquals(false, seen.get("after a mode change"));
    }

    public static class Run implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket stand = ChatJobTest.Run.connect();
            OutputStream out = stand.getOutputStream();
            server.GameServer.Isaac toClient = new server.GameServer.Isaac(ChatJobTest.Run.serverSeeds());
            ChatJobTest.Run.send(out, toClient, PacketType.CAMERA_SHAKE, 6, server.GameServer.cameraShake(4, 3, 200, 7, 9));
            ChatJobTest.Run.readOne();
            Map<String, Object> seen = new HashMap<String, Object>();
            seen.put("shake", client.shakeEnabled[4] + " " + client.shakeAmplitude[4] + " " + client.shakeFrequency[4] + " "
                    + client.shakeIntensity[4] + " " + client.shakeSpeed[4]);
            ConfigIndex.resetClientState(4, 0);
            seen.put("after a mode change", client.shakeEnabled[4]);
            stand.close();
            return seen;
        }
    }
}

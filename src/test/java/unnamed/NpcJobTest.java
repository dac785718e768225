package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * An NPC as the game server stand-in sends it: NPC_UPDATE (type192, var-short) read as GameLoop reads the game connection
 * (ScriptOpcodeHandler.readPacket), whose handler runs the NPC update reader (Npc.validateEntityLists) over the packet;
 * the NPC is listed with its type decoded from DataGen's NPC definition. The reader's own layouts are ActorsJobTest's.
 */
public class NpcJobTest {

    @Test
    public void theServersNpcIsListedBesideThePlayer() throws Exception {
        ActorsJobTest actors = new ActorsJobTest();
        actors.setUp();
        BufferedStreamWriter connection = client.connection;
        BufferedStreamWriter session = client.session;
        BitBuffer cache = connection.cache;
        int mode = connection.mode;
        SceneState settings = ScriptOps7.sharedState;
        FlagWidget types = StateSync.cacheRef;
        ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Socket socket = new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort());
        Socket stand = listener.accept();
        listener.close();
        try {
            Map<Integer, Map<Integer, byte[]>> groups = new TreeMap<Integer, Map<Integer, byte[]>>();
            groups.put(20, new TreeMap<Integer, byte[]>());
            server.DataGen.npcs(groups);
            ScriptOps7.sharedState = new SceneState(new ConfigRef(), 0);
            StateSync.cacheRef = new FlagWidget(null, Language.current, true, ScriptsJobTest.archive(groups.get(20)), null);

            BufferedStreamWriter game = new BufferedStreamWriter();
            game.openWith(SocketAdapter.wrapSocket(socket, 5000), "127.0.0.1", 0);
            int[] serverSeeds = {55, 56, 57, 58};
            game.alternate = new SeededMixer(serverSeeds.clone());
            game.cache.attachStream(game.alternate, 0);
            client.connection = client.session = game;
            SeededMixer toClient = new SeededMixer(serverSeeds.clone());
            byte[] body = server.GameServer.npcUpdate();
            ByteArrayOutputStream packet = new ByteArrayOutputStream();
            packet.write(128 + toClient.takeIntAt(0));
            packet.write(PacketType.NPC_UPDATE.opcode * 1548242725 + toClient.takeIntAt(0));
            packet.write(body.length >> 8);
            packet.write(body.length);
            packet.write(body);
            OutputStream out = stand.getOutputStream();
            out.write(packet.toByteArray());
            out.flush();
            for (int tick = 0; tick < 2500 && !ScriptOpcodeHandler.readPacket(game, (byte) 0); tick++) {
                Thread.sleep(2);
            }

            MobActor npc = (MobActor) ((PayloadHolder) client.npcTable.get(server.GameServer.NPC_INDEX)).payload;
            assertEquals(1, client.pendingCount * -2065344127);
            assertSame(npc, client.actorList[0].payload);
            Player local = client.players[ActorsJobTest.LOCAL];
            assertEquals(local.pathX[0] - 2, npc.pathX[0]);
            assertEquals(local.pathY[0], npc.pathY[0]);
            assertEquals(0, npc.current.modelIds[0]);
        } finally {
            stand.close();
            socket.close();
            client.connection = connection;
            client.session = session;
            if (client.npcTable.get(server.GameServer.NPC_INDEX) != null) {
                // The listed NPC leaves (move kind 3).
                ActorsJobTest.readNpcs(new ActorsJobTest.Bits().put(1, 8).put(1, 1).put(3, 2).put(32767, 15).end());
            }
            connection.cache = cache;
            connection.mode = mode;
            ScriptOps7.sharedState = settings;
            StateSync.cacheRef = types;
            actors.tearDown();
        }
    }
}

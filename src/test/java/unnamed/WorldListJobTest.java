package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The world list that the worlds are pinged from, as the game connection carries it: script op 987
 * (StateKind.opRequestReconnect) sends Category2.RECONNECT with the checksum of the list held (0: none), and
 * the list comes back in PacketType.RAW_DATA chunks (a flag byte, 1 on the last), read as GameLoop reads the
 * connection (ScriptOpcodeHandler.readPacket -> DataReceiver.receive -> ItemSorter.loadItemsFromBytes), which
 * decodes it once the last chunk is in. The list is the game server stand-in's (GameServer.worldListChunk). Once
 * a lobby script turns them on (read from the lobby connection by the logic tick in the lobby), the logic tick pings
 * the listed worlds (client.mainLogic -> MessageDispatcher). At a later world entry the client asks with the checksum
 * of the list it holds; the stand-in's short form of it (GameServer.worldListUpdate) keeps the world and clears the
 * flag op 987 sets, so that the entry after asks again.
 */
public class WorldListJobTest {

    @Test
    public void theRequestedListArrivesInChunksAndIsDecodedAtTheLast() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.WorldListJobTest$Run");
        assertEquals("52 0 0", seen.get("request"));
        assertEquals("null 0", seen.get("after the first chunk"));
        assertEquals("1129 127.0.0.1 0 -1 1", seen.get("world"));
        assertEquals(1, seen.get("listed"));
        int ping = (Integer) seen.get("ping");
        assertTrue("ping " + ping, ping >= 0 && ping < 1000);
        assertEquals(true, seen.get("asked again"));
        assertEquals("false 1 127.0.0.1", seen.get("after the short form"));
    }

    public static class Run implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket stand = ChatJobTest.Run.connect();
            client.clientState = 9 * -779018013;
            Login.loginStatus = 4 * -311328233;
            Map<String, Object> seen = new HashMap<String, Object>();

            ScriptContext2 script = new ScriptContext2();
            StateKind.opRequestReconnect(script, 0);
            client.session.flushBuffer(0);
            SeededMixer fromClient = new SeededMixer(ChatJobTest.SEEDS.clone());
            DataInputStream in = new DataInputStream(stand.getInputStream());
            int kind = in.readUnsignedByte() - fromClient.takeIntAt(0) & 255;
            seen.put("request", kind + " " + in.readInt() + " " + script.intStack[0]);

            byte[] list = server.GameServer.worldListChunk(1129, "127.0.0.1");
            int half = list.length / 2;
            byte[] first = Arrays.copyOfRange(list, 0, half);
            first[0] = 0;
            byte[] last = new byte[1 + list.length - half];
            last[0] = 1;
            System.arraycopy(list, half, last, 1, list.length - half);
            server.GameServer.Isaac toClient = new server.GameServer.Isaac(ChatJobTest.Run.serverSeeds());
            ChatJobTest.Run.send(stand.getOutputStream(), toClient, PacketType.RAW_DATA, -1, first);
            read(1);
            seen.put("after the first chunk", WorldDataLoader.getEntry(1129) + " " + (ItemSorter.items == null ? 0 : ItemSorter.items.length));
            ChatJobTest.Run.send(stand.getOutputStream(), toClient, PacketType.RAW_DATA, -1, last);
            read(1);
            ItemDefinition world = WorldDataLoader.getEntry(1129);
            seen.put("world", world.width * -336009345 + " " + world.description + " " + world.sortKey * 1759698505 + " "
                    + world.typeId * 1955028611 + " " + SortKeyComparator.counter * -129861059);
            seen.put("listed", ItemSorter.items.length);

            // In the lobby (12) the logic tick reads the lobby connection: the stand-in's script 5 there turns the pings on
            // (op 1077); the tick then pings each listed world on the ping worker, and op 992 reads the round trip.
            client.nameResolver = new PingScheduler();
            client.clientState = 12 * -779018013;
            Map<Integer, Map<Integer, byte[]>> groups = new HashMap<Integer, Map<Integer, byte[]>>();
            groups.put(14, new HashMap<Integer, byte[]>());
            server.DataGen.worlds(groups);
            ArchiveStore.archive = ScriptsJobTest.archive(groups.get(14));
            Socket lobby = ChatJobTest.Run.open(client.lobbyConnection);
            ChatJobTest.Run.send(lobby.getOutputStream(), new server.GameServer.Isaac(ChatJobTest.Run.serverSeeds()), PacketType.RUN_SCRIPT, -2,
                    server.GameServer.scriptCall(5));
            client shell = new client();
            for (int tick = 0; tick < 2500 && -1 == world.typeId * 1955028611; tick++) {
                shell.mainLogic();
                Thread.sleep(2);
            }
            script.intStack[0] = 1129;
            script.intSp = 1239022665;
            ModeType2.pushItemInfo(script, 0);
            seen.put("ping", script.intStack[3]);

            // The next world entry, a second or more after the list came.
            client.clientState = 9 * -779018013;
            SortState.sortTimestamp = 0L;
            StateKind.opRequestReconnect(script, 0);
            seen.put("asked again", ItemSorter.loaded);
            ChatJobTest.Run.send(stand.getOutputStream(), toClient, PacketType.RAW_DATA, -1, server.GameServer.worldListUpdate());
            read(1);
            seen.put("after the short form", ItemSorter.loaded + " " + ItemSorter.items.length + " " + WorldDataLoader.getEntry(1129).description);
            stand.close();
            lobby.close();
            return seen;
        }

        /** Reads game packets until the given number has been read (five seconds at most). */
        static void read(int packets) throws Exception {
            for (int tick = 0; tick < 2500 && packets > 0; tick++) {
                while (packets > 0 && ScriptOpcodeHandler.readPacket(client.session, (byte) 0)) {
                    packets--;
                }
                Thread.sleep(2);
            }
            if (packets > 0) {
                throw new AssertionError("the chunk was not read");
            }
        }
    }
}

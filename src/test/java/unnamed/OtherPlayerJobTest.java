package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * Another player as the game server stand-in shows it: the first player update adds it in the unlisted slots' pass
 * (PingTask.decodeUpdate: a region move, then its tile, then its appearance block), MENU_OPTION (read as GameLoop reads
 * the game connection, ScriptOpcodeHandler.readPacket) names player option 1, the menu lists that option for the added
 * player (MenuActions.addPlayerOption, which the pointer's actor-hit listing calls) and choosing it sends the player
 * option request (MenuActionHandler.dispatchMenuOption: Category2.kind49, declared 3 bytes: a byte and the slot as a short).
 */
public class OtherPlayerJobTest {

    @Test
    public void theServersOtherPlayerIsListedWithItsOptionAndTheChoiceIsSent() throws Exception {
        ActorsJobTest actors = new ActorsJobTest();
        actors.setUp();
        SeededMixer cipher = client.packetWriter.sink;
        ViewRegistry bindings = LoadingController.stateHolder;
        BufferedStreamWriter game = new BufferedStreamWriter();
        Socket stand = ChatJobTest.Run.open(game);
        try {
            Map<Integer, Map<Integer, byte[]>> groups = new TreeMap<Integer, Map<Integer, byte[]>>();
            for (int archive : new int[] {3, 15}) {
                groups.put(archive, new TreeMap<Integer, byte[]>());
            }
            server.DataGen.body(groups);
            new EntryComparator(ScriptsJobTest.archive(groups.get(15)));

            // The stand-in's first update with the local player at 3201, 3205: the other player two tiles north.
            byte[] update = server.GameServer.playerUpdate(0, "test", 0, 3201, 3205);
            BitBuffer bits = new BitBuffer(update.length + 8);
            System.arraycopy(update, 0, bits.buffer, 0, update.length);
            ExtraData.decode(bits, update.length, 0);
            Player other = client.players[server.GameServer.OTHER_INDEX];
            assertEquals("other", other.displayName);
            Tile2 base = client.world.getBase(1273279609);
            assertEquals(3201, other.pathX[0] + base.x * 961465569);
            assertEquals(3207, other.pathY[0] + base.y * -173815201);
            assertEquals(2, PlayerSync.localCount * 1087758653);

            int[] serverSeeds = ChatJobTest.Run.serverSeeds();
            ChatJobTest.Run.send(stand.getOutputStream(), new server.GameServer.Isaac(serverSeeds.clone()), PacketType.MENU_OPTION, -1,
                    server.GameServer.menuOption(1, "Option"));
            for (int tick = 0; tick < 2500 && !ScriptOpcodeHandler.readPacket(game, (byte) 0); tick++) {
                Thread.sleep(2);
            }
            assertEquals("Option", client.optionNames[0]);

            MenuActions.resetMenu();
            MenuActions.addPlayerOption(other, false);
            TimedRecord entry = (TimedRecord) MenuActions.entryList.first(708291093);
            assertEquals("Option", entry.host);
            assertFalse(entry.path, entry.path.contains("null"));
            assertEquals(44, entry.slot * 382057983);

            client.packetWriter.sink = new SeededMixer(new int[] {1, 2, 3, 4});
            LoadingController.stateHolder = new ViewRegistry(ScriptsJobTest.archive(new TreeMap<Integer, byte[]>()));
            MenuActionHandler.dispatchMenuOption(entry, 10, 10, false, 0);
            PooledRequest request = (PooledRequest) client.packetWriter.queue.lastNode();
            assertSame(Category2.kind49, request.source);
            PacketBuffer sent = new PacketBuffer(request.nodeCache.buffer);
            sent.position = 2 * 2015001547;
            assertEquals(2, sent.readUnsignedShort(0));
            assertEquals(1 + 3, request.count * 1203414759);
        } finally {
            stand.close();
            game.close(0);
            while (client.packetWriter.queue.takeFirst(0) != null) {
            }
            client.packetWriter.sink = cipher;
            LoadingController.stateHolder = bindings;
            MenuActions.resetMenu();
            client.optionNames[0] = null;
            client.players[server.GameServer.OTHER_INDEX] = null;
            PlayerSync.appearanceBlobs[ActorsJobTest.LOCAL] = PlayerSync.appearanceBlobs[server.GameServer.OTHER_INDEX] = null;
            actors.tearDown();
        }
    }
}

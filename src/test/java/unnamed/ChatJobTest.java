package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * Chat over the game connection as the world login leaves it (client.session, ISAAC both ways: the
 * client's packets with the seeds, the server's with each seed plus 50). A game message
 * (PacketType.CHAT_MESSAGE) and a player's public chat (PUBLIC_CHAT, its text in the chat Huffman
 * code of the "huffman" file), read as GameLoop reads the connection (ScriptOpcodeHandler.readPacket),
 * land in the chat list (ConfigCache: types 0 and 2); a line typed into the game interface's chat box (DataGen.typing's:
 * its key hook, run by the tick's interface pass, calls the script op Category4.parseCommandPrefix on Return) goes out
 * as Category2.kind10 with its colour, effect and text, and its echo is listed in the chat box (the chat-list hook).
 */
public class ChatJobTest {

    @Test
    public void messagesArriveInTheChatListAndATypedLineGoesOutAndIsListed() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.ChatJobTest$Run");
        assertEquals("Welcome.", seen.get("game message"));
        assertEquals(10, seen.get("sent kind"));
        assertEquals("0 0 hello world", seen.get("sent"));
        assertEquals("hello world", seen.get("public chat"));
        assertEquals("test", seen.get("public chat from"));
        assertEquals("hello world", seen.get("chat box"));
    }

    @Test
    public void publicChatOfAPlayerTheClientDoesNotKnowIsDropped() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.ChatJobTest$Unknown");
        assertEquals("after", seen.get("game message"));
        assertEquals(false, seen.get("public chat listed"));
    }

    /** PUBLIC_CHAT from a player slot that holds no player (ScriptOpcodeHandler: target null) lists nothing. */
    public static class Unknown implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket stand = Run.connect();
            server.GameServer.Isaac toClient = new server.GameServer.Isaac(Run.serverSeeds());
            Run.send(stand.getOutputStream(), toClient, PacketType.PUBLIC_CHAT, -1, server.GameServer.publicChat(5, 0, "hi".getBytes("windows-1252")));
            Run.send(stand.getOutputStream(), toClient, PacketType.CHAT_MESSAGE, -1, server.GameServer.gameMessage("after"));
            Map<String, Object> seen = new HashMap<String, Object>();
            seen.put("game message", Run.read(0).tag);
            seen.put("public chat listed", null != ConfigCache.groups.get(2));
            stand.close();
            return seen;
        }
    }

    static final int[] SEEDS = {11, 22, 33, 44};

    public static class Run implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket stand = connect();
            FileLoader huffman = BufferUtils.streamLoader;
            server.GameServer.Isaac toClient = new server.GameServer.Isaac(serverSeeds());
            OutputStream out = stand.getOutputStream();
            send(out, toClient, PacketType.CHAT_MESSAGE, -1, server.GameServer.gameMessage("Welcome."));
            Map<String, Object> seen = new HashMap<String, Object>();
            seen.put("game message", read(0).tag);

            LoginJobTest.open(0);
            LoginJobTest.type("hello world");
            client.session.flushBuffer(0);
            SeededMixer fromClient = new SeededMixer(SEEDS.clone());
            DataInputStream in = new DataInputStream(stand.getInputStream());
            seen.put("sent kind", in.readUnsignedByte() - fromClient.takeIntAt(0) & 255);
            byte[] sent = new byte[in.readUnsignedByte()];
            in.readFully(sent);
            byte[] decoded = new byte[sent[2]];
            huffman.decode(sent, 3, decoded, 0, decoded.length, (short) 0);
            seen.put("sent", sent[0] + " " + sent[1] + " " + new String(decoded, "windows-1252"));

            // The stand-in's echo, a tick later: the chat box's newest line (component 2, after the bar and the input line).
            client.cycle++;
            send(out, toClient, PacketType.PUBLIC_CHAT, -1, server.GameServer.publicChat(client.localPlayerIndex * -1453744879, 0, decoded));
            ItemInfo chat = read(2);
            seen.put("public chat", chat.tag);
            seen.put("public chat from", chat.title);
            LoginJobTest.type();
            seen.put("chat box", ItemLoader.lookup(2, (byte) 0).label);
            stand.close();
            return seen;
        }

        /**
         * The state a world login leaves: the game connection (client.session) open on a loopback
         * socket with both ciphers, the chat Huffman code the loading stages build from "huffman"
         * (DataGen's: 8 bits a value), and the local player as its first appearance update leaves it.
         * Answers the server's end of the socket.
         */
        static Socket connect() throws Exception {
            LoginJobTest.leaveTheStart(1);
            byte[] lengths = new byte[256];
            java.util.Arrays.fill(lengths, (byte) 8);
            ClassLoaderUtil.setTarget(new FileLoader(lengths), 0);
            Socket stand = open(client.session);
            Player local = new Player(null);
            local.name = "test";
            local.animator = new MessageSender2();
            Placement.defaultTarget = local;
            return stand;
        }

        /** Opens the connection to a loopback socket with the login's ciphers; returns the stand-in's end. */
        static Socket open(BufferedStreamWriter game) throws Exception {
            ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            Socket socket = new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort());
            Socket stand = listener.accept();
            listener.close();
            game.openWith(SocketAdapter.wrapSocket(socket, 5000), "127.0.0.1", 0);
            game.sink = new SeededMixer(SEEDS.clone());
            game.alternate = new SeededMixer(serverSeeds());
            game.cache.attachStream(game.alternate, 0);
            return stand;
        }

        static int[] serverSeeds() {
            int[] seeds = new int[4];
            for (int i = 0; i < 4; i++) {
                seeds[i] = SEEDS[i] + 50;
            }
            return seeds;
        }

        /** A server packet framed and enciphered as the game server stand-in sends it (GameServer.packet). */
        static void send(OutputStream out, server.GameServer.Isaac cipher, PacketType type, int size, byte[] body) throws IOException {
            out.write(server.GameServer.packet(cipher, type.opcode * 1548242725, size, body));
            out.flush();
        }

        /** Reads the game connection as GameLoop does until a packet has been handled (up to five seconds). */
        static void readOne() throws Exception {
            for (int tick = 0; tick < 2500 && !ScriptOpcodeHandler.readPacket(client.session, (byte) 0); tick++) {
                Thread.sleep(2);
            }
        }

        /** Reads game packets for up to five seconds until the chat list holds an entry of the type. */
        static ItemInfo read(int type) throws Exception {
            for (int tick = 0; tick < 2500; tick++) {
                try {
                    while (ScriptOpcodeHandler.readPacket(client.session, (byte) 0)) {
                    }
                } catch (WrappedException e) {
                    throw new AssertionError(e.context, e.cause);
                }
                ObjectPool pool = (ObjectPool) ConfigCache.groups.get(type);
                if (null != pool && null != pool.getSlot(0, (byte) 0)) {
                    return pool.getSlot(0, (byte) 0);
                }
                Thread.sleep(2);
            }
            throw new AssertionError("no chat entry of type " + type);
        }
    }
}

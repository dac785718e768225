package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The friend list and private messages over the game connection as the world login leaves it (ChatJobTest.Run.connect):
 * FRIENDS_LOADING and FRIEND_LIST, read as GameLoop reads the connection (ScriptOpcodeHandler.readPacket), fill
 * client.friends and its state; a private message (PRIVATE_MESSAGE) lands in the chat list as type 3; adding a friend
 * (FriendListHandler.addFriend) sends Category2.kind35 with the name, or refuses with a message and sends nothing.
 */
public class FriendsJobTest {

    @Test
    public void theListFillsMessagesArriveAndAFriendIsAsked() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.FriendsJobTest$Run");
        assertEquals(1, seen.get("state while loading"));
        assertEquals(2, seen.get("state"));
        assertEquals("friend on 20, offline 0: 2", seen.get("list"));
        assertEquals("Hello.", seen.get("private message"));
        assertEquals("friend", seen.get("private message from"));
        assertEquals("35 bob", seen.get("sent"));
        assertEquals("selfMessage", seen.get("add oneself"));
        assertEquals("friendalreadyListedMessage", seen.get("add a listed friend"));
    }

    public static class Run implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket server = ChatJobTest.Run.connect();
            // What the world login reply sets: the world the client is on (the list sorts its friends on it first), the local
            // player's display name.
            ItemSorter.activeTarget = new ServerAddress();
            ItemSorter.activeTarget.id = 20 * 1068151373;
            Placement.defaultTarget.displayName = "test";
            SeededMixer toClient = new SeededMixer(ChatJobTest.Run.serverSeeds());
            OutputStream out = server.getOutputStream();
            Map<String, Object> seen = new HashMap<String, Object>();
            send(out, toClient, PacketType.FRIENDS_LOADING, 0, new byte[0]);
            readUntil(1);
            seen.put("state while loading", client.friendListState * 1234694097);
            ByteArrayOutputStream list = new ByteArrayOutputStream();
            list.write(entry("offline", 0));
            list.write(entry("friend", 20));
            send(out, toClient, PacketType.FRIEND_LIST, -2, list.toByteArray());
            readUntil(2);
            seen.put("state", client.friendListState * 1234694097);
            seen.put("list", client.friends[0].name + " on " + client.friends[0].worldId * 1761252257 + ", " + client.friends[1].name
                    + " " + client.friends[1].worldId * 1761252257 + ": " + client.friendCount * -1314218023);

            ByteArrayOutputStream message = new ByteArrayOutputStream();
            DataOutputStream fields = new DataOutputStream(message);
            fields.writeByte(0);
            fields.write("friend\0".getBytes("windows-1252"));
            fields.writeShort(0);
            fields.writeLong(1L);
            fields.writeByte(0);
            byte[] text = "Hello.".getBytes("windows-1252");
            fields.writeByte(text.length);
            byte[] coded = new byte[text.length];
            fields.write(coded, 0, BufferUtils.streamLoader.encode(text, 0, text.length, coded, 0, 0));
            send(out, toClient, PacketType.PRIVATE_MESSAGE, -1, message.toByteArray());
            ItemInfo received = ChatJobTest.Run.read(3);
            seen.put("private message", received.tag);
            seen.put("private message from", received.title);

            FriendListHandler.addFriend("test", 0);
            seen.put("add oneself", lastMessage());
            FriendListHandler.addFriend("friend", 0);
            seen.put("add a listed friend", lastMessage());
            FriendListHandler.addFriend("bob", 0);
            client.session.flushBuffer(0);
            SeededMixer fromClient = new SeededMixer(ChatJobTest.SEEDS.clone());
            DataInputStream in = new DataInputStream(server.getInputStream());
            int kind = in.readUnsignedByte() - fromClient.takeIntAt(0) & 255;
            byte[] sent = new byte[in.readUnsignedByte()];
            in.readFully(sent);
            seen.put("sent", kind + " " + new String(sent, 0, sent.length - 1, "windows-1252"));
            server.close();
            return seen;
        }

        /** The newest entry of the chat list's type 4 (the friend list's messages). */
        static String lastMessage() {
            return ((ObjectPool) ConfigCache.groups.get(4)).getSlot(0, (byte) 0).tag;
        }

        /** One FRIEND_LIST entry: not renamed, no previous name, the world, rank and options 0, the world's fields, no comment. */
        static byte[] entry(String name, int world) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeByte(0);
            out.write((name + "\0\0").getBytes("windows-1252"));
            out.writeShort(world);
            out.writeShort(0);
            if (world > 0) {
                out.write((world + "\0").getBytes("windows-1252"));
                out.writeByte(0);
                out.writeInt(0);
            }
            out.writeByte(0);
            return bytes.toByteArray();
        }

        /** A server packet: its type as a smart (two bytes from 128), each byte plus the next ISAAC value, a byte (size -1) or short (-2) length, the body. */
        static void send(OutputStream out, SeededMixer cipher, PacketType type, int size, byte[] body) throws IOException {
            int opcode = type.opcode * 1548242725;
            if (opcode >= 128) {
                out.write((opcode >> 8) + 128 + cipher.takeIntAt(0));
            }
            out.write(opcode + cipher.takeIntAt(0));
            if (-2 == size) {
                out.write(body.length >> 8);
            }
            if (size < 0) {
                out.write(body.length);
            }
            out.write(body);
            out.flush();
        }

        static void readUntil(int state) throws Exception {
            for (int tick = 0; tick < 2500 && client.friendListState * 1234694097 != state; tick++) {
                read();
            }
        }

        /** One game tick's reading of the connection, then a pause. */
        static void read() throws Exception {
            try {
                while (ScriptOpcodeHandler.readPacket(client.session, (byte) 0)) {
                }
            } catch (WrappedException e) {
                throw new AssertionError(e.context, e.cause);
            }
            Thread.sleep(2);
        }
    }

    /**
     * The list packet's rules: a renamed entry is found by its previous name and renamed in place; a friend's world
     * change queues a notice, and the opposite change before it is posted cancels it; the script ops read the list
     * the packet filled (its state, count, names).
     */
    @Test
    public void renamesAndWorldChangesUpdateTheListInPlace() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.FriendsJobTest$Changes");
        assertEquals("b was a, 1 friend", seen.get("renamed"));
        assertEquals(20, seen.get("notice"));
        assertEquals(0, seen.get("notices after going offline again"));
        assertEquals("b a 1", seen.get("script ops"));
    }

    /**
     * The ignore list: the packet fills it; adding an ignored name as a friend shows the other-list message and sends
     * nothing; a private message from an ignored name, and one whose id was seen before, are dropped.
     */
    @Test
    public void ignoredNamesAndRepeatedMessagesAreRefused() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.FriendsJobTest$Ignore");
        assertEquals("otherListPrefixFoeotherListSuffix", seen.get("add an ignored name"));
        assertEquals("35 ok", seen.get("first sent"));
        assertEquals("end x null", seen.get("private messages"));
    }

    /** A full list refuses with the limit's message (200, or 400 with the extended limits); removing sends kind41 and closes the gap. */
    @Test
    public void aFullListRefusesAndRemovingClosesTheGap() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.FriendsJobTest$Limits");
        assertEquals("listFullMessage", seen.get("full"));
        assertEquals("listFullExtendedMessage", seen.get("full, extended"));
        assertEquals("41 A, left c 2", seen.get("removed"));
    }

    public static class Changes implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket server = ChatJobTest.Run.connect();
            ItemSorter.activeTarget = new ServerAddress();
            SeededMixer toClient = new SeededMixer(ChatJobTest.Run.serverSeeds());
            OutputStream out = server.getOutputStream();
            Map<String, Object> seen = new HashMap<String, Object>();
            Run.send(out, toClient, PacketType.FRIEND_LIST, -2, Run.entry("a", 0));
            Run.readUntil(2);
            client.friendListState = 0;
            // Renamed (1), now b, before a, offline, rank and options 0, no comment.
            byte[] renamed = {1, 'b', 0, 'a', 0, 0, 0, 0, 0, 0};
            Run.send(out, toClient, PacketType.FRIEND_LIST, -2, renamed);
            Run.readUntil(2);
            seen.put("renamed", client.friends[0].name + " was " + client.friends[0].previousName + ", " + client.friendCount * -1314218023 + " friend");
            ScriptContext2 script = new ScriptContext2();
            script.intStack[0] = 0;
            script.intSp = 1239022665;
            NewsFeed.pushListEntryName(script, 0);
            script.intStack[0] = 0;
            script.intSp = 1239022665;
            RandomSizes.pushPlayerNames(script, (byte) 0);
            PlayerState.pushClientCount(script, (byte) 0);
            seen.put("script ops", script.objStack[0] + " " + script.objStack[2] + " " + script.intStack[0]);
            client.friendListState = 0;
            Run.send(out, toClient, PacketType.FRIEND_LIST, -2, Run.entry("b", 20));
            Run.readUntil(2);
            seen.put("notice", ((FriendNotice) client.friendNotices.first(0)).worldId);
            client.friendListState = 0;
            Run.send(out, toClient, PacketType.FRIEND_LIST, -2, Run.entry("b", 0));
            Run.readUntil(2);
            seen.put("notices after going offline again", null == client.friendNotices.first(0) ? 0 : 1);
            server.close();
            return seen;
        }
    }

    public static class Ignore implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket server = ChatJobTest.Run.connect();
            Placement.defaultTarget.displayName = "test";
            SeededMixer toClient = new SeededMixer(ChatJobTest.Run.serverSeeds());
            OutputStream out = server.getOutputStream();
            Map<String, Object> seen = new HashMap<String, Object>();
            Run.send(out, toClient, PacketType.IGNORE_LIST, -2, new byte[] {0, 'f', 'o', 'e', 0, 0, 0});
            for (int tick = 0; tick < 2500 && 0 == client.secondaryCount; tick++) {
                Run.read();
            }
            FriendListHandler.addFriend("Foe", 0);
            seen.put("add an ignored name", Run.lastMessage());
            FriendListHandler.addFriend("ok", 0);
            client.session.flushBuffer(0);
            SeededMixer fromClient = new SeededMixer(ChatJobTest.SEEDS.clone());
            DataInputStream in = new DataInputStream(server.getInputStream());
            int kind = in.readUnsignedByte() - fromClient.takeIntAt(0) & 255;
            byte[] sent = new byte[in.readUnsignedByte()];
            in.readFully(sent);
            seen.put("first sent", kind + " " + new String(sent, 0, sent.length - 1, "windows-1252"));

            Run.send(out, toClient, PacketType.PRIVATE_MESSAGE, -1, message("foe", 1, "ignored"));
            Run.send(out, toClient, PacketType.PRIVATE_MESSAGE, -1, message("friend", 2, "x"));
            Run.send(out, toClient, PacketType.PRIVATE_MESSAGE, -1, message("friend", 2, "again"));
            Run.send(out, toClient, PacketType.PRIVATE_MESSAGE, -1, message("friend", 3, "end"));
            ObjectPool chat = null;
            for (int tick = 0; tick < 2500 && (null == chat || !"end".equals(chat.getSlot(0, (byte) 0).tag)); tick++) {
                Run.read();
                chat = (ObjectPool) ConfigCache.groups.get(3);
            }
            ItemInfo third = chat.getSlot(2, (byte) 0);
            seen.put("private messages", chat.getSlot(0, (byte) 0).tag + " " + chat.getSlot(1, (byte) 0).tag + " " + (null == third ? null : third.tag));
            server.close();
            return seen;
        }

        /** PRIVATE_MESSAGE's body: no display name, the name, the id as a short and a long, icon 0, the coded text. */
        static byte[] message(String from, long id, String message) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream fields = new DataOutputStream(bytes);
            fields.writeByte(0);
            fields.write((from + "\0").getBytes("windows-1252"));
            fields.writeShort(0);
            fields.writeLong(id);
            fields.writeByte(0);
            byte[] text = message.getBytes("windows-1252");
            fields.writeByte(text.length);
            byte[] coded = new byte[text.length];
            fields.write(coded, 0, BufferUtils.streamLoader.encode(text, 0, text.length, coded, 0, 0));
            return bytes.toByteArray();
        }
    }

    public static class Limits implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket server = ChatJobTest.Run.connect();
            Map<String, Object> seen = new HashMap<String, Object>();
            client.friendCount = 200 * 600961129;
            FriendListHandler.addFriend("x", 0);
            seen.put("full", Run.lastMessage());
            client.extendedLimits = true;
            client.friendCount = 400 * 600961129;
            FriendListHandler.addFriend("x", 0);
            seen.put("full, extended", Run.lastMessage());

            client.friendCount = 3 * 600961129;
            String[] names = {"b", "a", "c"};
            for (int i = 0; i < 3; i++) {
                client.friends[i] = new FriendEntry();
                client.friends[i].name = names[i];
            }
            MessageSender2.removeFriend("A", 0);
            client.session.flushBuffer(0);
            SeededMixer fromClient = new SeededMixer(ChatJobTest.SEEDS.clone());
            DataInputStream in = new DataInputStream(server.getInputStream());
            int kind = in.readUnsignedByte() - fromClient.takeIntAt(0) & 255;
            byte[] sent = new byte[in.readUnsignedByte()];
            in.readFully(sent);
            seen.put("removed", kind + " " + new String(sent, 0, sent.length - 1, "windows-1252") + ", left " + client.friends[1].name
                    + " " + client.friendCount * -1314218023);
            server.close();
            return seen;
        }
    }
}

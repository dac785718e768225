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
        assertEquals("otherListPrefixFoeotherListSuffix", seen.get("add an ignored name"));
    }

    public static class Run implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket stand = ChatJobTest.Run.connect();
            // What the world login reply sets: the world the client is on (the list sorts its friends on it first), the local
            // player's display name.
            ItemSorter.activeTarget = new ServerAddress();
            ItemSorter.activeTarget.id = 20 * 1068151373;
            Placement.defaultTarget.displayName = "test";
            server.GameServer.Isaac toClient = new server.GameServer.Isaac(ChatJobTest.Run.serverSeeds());
            OutputStream out = stand.getOutputStream();
            Map<String, Object> seen = new HashMap<String, Object>();
            ChatJobTest.Run.send(out, toClient, PacketType.FRIENDS_LOADING, 0, new byte[0]);
            readUntil(1);
            seen.put("state while loading", client.friendListState * 1234694097);
            ByteArrayOutputStream list = new ByteArrayOutputStream();
            list.write(server.GameServer.friendEntry("offline", 0));
            list.write(server.GameServer.friendEntry("friend", 20));
            ChatJobTest.Run.send(out, toClient, PacketType.FRIEND_LIST, -2, list.toByteArray());
            readUntil(2);
            seen.put("state", client.friendListState * 1234694097);
            seen.put("list", client.friends[0].name + " on " + client.friends[0].worldId * 1761252257 + ", " + client.friends[1].name
                    + " " + client.friends[1].worldId * 1761252257 + ": " + client.friendCount * -1314218023);

            ChatJobTest.Run.send(out, toClient, PacketType.PRIVATE_MESSAGE, -1, server.GameServer.privateMessage("friend", 1, "Hello."));
            ItemInfo received = ChatJobTest.Run.read(3);
            seen.put("private message", received.tag);
            seen.put("private message from", received.title);

            FriendListHandler.addFriend("test", 0);
            seen.put("add oneself", lastMessage());
            FriendListHandler.addFriend("friend", 0);
            seen.put("add a listed friend", lastMessage());
            ChatJobTest.Run.send(out, toClient, PacketType.IGNORE_LIST, -2, new byte[] {0, 'f', 'o', 'e', 0, 0, 0});
            for (int tick = 0; tick < 2500 && 0 == client.secondaryCount; tick++) {
                read();
            }
            FriendListHandler.addFriend("Foe", 0);
            seen.put("add an ignored name", lastMessage());
            FriendListHandler.addFriend("bob", 0);
            client.session.flushBuffer(0);
            SeededMixer fromClient = new SeededMixer(ChatJobTest.SEEDS.clone());
            DataInputStream in = new DataInputStream(stand.getInputStream());
            int kind = in.readUnsignedByte() - fromClient.takeIntAt(0) & 255;
            byte[] sent = new byte[in.readUnsignedByte()];
            in.readFully(sent);
            seen.put("sent", kind + " " + new String(sent, 0, sent.length - 1, "windows-1252"));
            stand.close();
            return seen;
        }

        /** The newest entry of the chat list's type 4 (the friend list's messages). */
        static String lastMessage() {
            return ((ObjectPool) ConfigCache.groups.get(4)).getSlot(0, (byte) 0).tag;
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

    /** A private message from a name the ignore list holds, and one whose id was seen before, are dropped. */
    @Test
    public void ignoredNamesAndRepeatedMessagesAreRefused() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.FriendsJobTest$Ignore");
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

    /**
     * The game interface's friend line (DataGen.friendLine, opened as LoginJobTest.open opens the game's root): the tick's
     * interface pass runs its timer hook, which shows the first friend's name; its option, offered to the pointer over it
     * (WidgetRegistry.walk) and chosen, runs op 658 (MessageSender2.removeFriend): the remove request (Category2.kind41)
     * reaches the stand-in's reader (GameServer.removedName) with the name, and the next tick empties the line.
     */
    @Test
    public void theFriendLinesOptionSendsTheRemoveRequestTheStandInReads() throws Exception {
        Map<String, Object> seen = LoginJobTest.run("unnamed.FriendsJobTest$Removed");
        assertEquals("friend", seen.get("line"));
        assertEquals("41: friend", seen.get("read"));
        assertEquals("'' 0", seen.get("after"));
    }

    public static class Removed implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket stand = ChatJobTest.Run.connect();
            stand.setSoTimeout(5000);
            ChatJobTest.Run.send(stand.getOutputStream(), new server.GameServer.Isaac(ChatJobTest.Run.serverSeeds()), PacketType.FRIEND_LIST, -2,
                    server.GameServer.friendEntry("friend", 0));
            Run.readUntil(2);
            LoginJobTest.open(0);
            // Laid out over the client's 765 by 503 canvas, as TargetJobTest lays out its root.
            ValueHolder.canvasWidth = 765 * 1161376205;
            Config3.canvasHeight = 503 * -1380560103;
            InterfaceState.reset(false, 0);
            LoginJobTest.type();
            SceneObjectDef[] components = ModelRef.contexts[0].getEntries(0);
            SceneObjectDef line = components[components.length - 1];
            Map<String, Object> seen = new HashMap<String, Object>();
            seen.put("line", line.label);
            MenuActions.resetMenu();
            WidgetRegistry.walk(components, -1, 0, 0, null, 680, 136, true);
            MenuActionHandler.dispatchMenuOption((TimedRecord) MenuActions.entryList.first(0), 680, 136, false, 0);
            client.session.flushBuffer(0);
            DataInputStream in = new DataInputStream(stand.getInputStream());
            int kind = in.readUnsignedByte() - new SeededMixer(ChatJobTest.SEEDS.clone()).takeIntAt(0) & 255;
            byte[] body = new byte[in.readUnsignedByte()];
            in.readFully(body);
            seen.put("read", kind + ": " + server.GameServer.removedName(body));
            LoginJobTest.type();
            seen.put("after", "'" + line.label + "' " + client.friendCount * -1314218023);
            stand.close();
            return seen;
        }
    }

    public static class Changes implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket stand = ChatJobTest.Run.connect();
            ItemSorter.activeTarget = new ServerAddress();
            server.GameServer.Isaac toClient = new server.GameServer.Isaac(ChatJobTest.Run.serverSeeds());
            OutputStream out = stand.getOutputStream();
            Map<String, Object> seen = new HashMap<String, Object>();
            ChatJobTest.Run.send(out, toClient, PacketType.FRIEND_LIST, -2, server.GameServer.friendEntry("a", 0));
            Run.readUntil(2);
            client.friendListState = 0;
            // Renamed (1), now b, before a, offline, rank and options 0, no comment.
            byte[] renamed = {1, 'b', 0, 'a', 0, 0, 0, 0, 0, 0};
            ChatJobTest.Run.send(out, toClient, PacketType.FRIEND_LIST, -2, renamed);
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
            ChatJobTest.Run.send(out, toClient, PacketType.FRIEND_LIST, -2, server.GameServer.friendEntry("b", 20));
            Run.readUntil(2);
            seen.put("notice", ((FriendNotice) client.friendNotices.first(0)).worldId);
            client.friendListState = 0;
            ChatJobTest.Run.send(out, toClient, PacketType.FRIEND_LIST, -2, server.GameServer.friendEntry("b", 0));
            Run.readUntil(2);
            seen.put("notices after going offline again", null == client.friendNotices.first(0) ? 0 : 1);
            stand.close();
            return seen;
        }
    }

    public static class Ignore implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket stand = ChatJobTest.Run.connect();
            server.GameServer.Isaac toClient = new server.GameServer.Isaac(ChatJobTest.Run.serverSeeds());
            OutputStream out = stand.getOutputStream();
            Map<String, Object> seen = new HashMap<String, Object>();
            ChatJobTest.Run.send(out, toClient, PacketType.IGNORE_LIST, -2, new byte[] {0, 'f', 'o', 'e', 0, 0, 0});
            ChatJobTest.Run.send(out, toClient, PacketType.PRIVATE_MESSAGE, -1, server.GameServer.privateMessage("foe", 1, "ignored"));
            ChatJobTest.Run.send(out, toClient, PacketType.PRIVATE_MESSAGE, -1, server.GameServer.privateMessage("friend", 2, "x"));
            ChatJobTest.Run.send(out, toClient, PacketType.PRIVATE_MESSAGE, -1, server.GameServer.privateMessage("friend", 2, "again"));
            ChatJobTest.Run.send(out, toClient, PacketType.PRIVATE_MESSAGE, -1, server.GameServer.privateMessage("friend", 3, "end"));
            ObjectPool chat = null;
            for (int tick = 0; tick < 2500 && (null == chat || !"end".equals(chat.getSlot(0, (byte) 0).tag)); tick++) {
                Run.read();
                chat = (ObjectPool) ConfigCache.groups.get(3);
            }
            ItemInfo third = chat.getSlot(2, (byte) 0);
            seen.put("private messages", chat.getSlot(0, (byte) 0).tag + " " + chat.getSlot(1, (byte) 0).tag + " " + (null == third ? null : third.tag));
            stand.close();
            return seen;
        }
    }

    public static class Limits implements Callable<Map<String, Object>> {
        public Map<String, Object> call() throws Exception {
            Socket stand = ChatJobTest.Run.connect();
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
            DataInputStream in = new DataInputStream(stand.getInputStream());
            int kind = in.readUnsignedByte() - fromClient.takeIntAt(0) & 255;
            byte[] sent = new byte[in.readUnsignedByte()];
            in.readFully(sent);
            seen.put("removed", kind + " " + new String(sent, 0, sent.length - 1, "windows-1252") + ", left " + client.friends[1].name
                    + " " + client.friendCount * -1314218023);
            stand.close();
            return seen;
        }
    }
}
